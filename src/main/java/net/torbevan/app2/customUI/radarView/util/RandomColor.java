/*
 * Hands out colors from a map of color to use count, drawing keys at random until one matches the
 * accepted count, so less-used colors come first; each pick raises its count.
 */
package net.torbevan.app2.customUI.radarView.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class RandomColor {

	private final HashMap<Integer, Integer> BrightColor = new HashMap<Integer, Integer>();
	private final HashMap<Integer, Integer> LightColor = new HashMap<Integer, Integer>();

	public RandomColor () {

		LightColor.put(0xFF00ECF9, 0);
		
	}

	/**
	 * 随机取一个颜色，优先返回使用次数最少的颜色
	 */
	public int randomColor() {
		List<Integer> tmpColor = new ArrayList<Integer>(LightColor.keySet());
		int level = 0;
		int i=0;
		int color;
		while (true) {
			color = tmpColor.get(new Random().nextInt(tmpColor.size()));
			i++;
			// After more draws than keys, each further draw accepts counts one higher.
			if(i > tmpColor.size())
				level++;
			if(LightColor.get(color) == level)
				break;
		}
		LightColor.put(color, LightColor.get(color)+1);
		return color;
	}
}
