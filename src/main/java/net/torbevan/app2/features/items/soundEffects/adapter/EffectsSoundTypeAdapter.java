/*
 * Lists name/value pairs as fixed-height rows with two texts, using a layout the caller chooses,
 * and finds a pair's index by its name. The layout id passed to the constructor is inflated for
 * each new row and must contain the setdata_textView_title and setdata_textView_content views.
 */
package net.torbevan.app2.features.items.soundEffects.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import java.util.ArrayList;

import net.torbevan.app2.R;
import net.torbevan.app2.base.VAdapterA;
import net.torbevan.app2.data.LetswinParams;
import net.torbevan.app2.data.VNameValuePair;

public class EffectsSoundTypeAdapter extends VAdapterA {

	private class ViewHolder {
		TextView title;
		TextView content;
	}

	private final int mId;

	public EffectsSoundTypeAdapter(ArrayList<VNameValuePair> mList, Activity mActivity, int id) {
		this.mList = mList;
		inflater = LayoutInflater.from(mActivity);
		this.mId = id;
	}

	/**
	 * A linear search by name that returns the first index whose name equals item, or -1 when the
	 * list is null, empty or has no match. With names A, B, A, looking up A gives 0.
	 */
	public int GetItemLoc(String item) {
		int loc = -1;
		if (mList == null) {
			return loc;
		}
		if (mList.size() <= 0) {
			return loc;
		}
		for (int i = 0; i < mList.size(); i++) {
			VNameValuePair data = (VNameValuePair) mList.get(i);
			if (data.GetName().equals(item)) {
				loc = i;
				break;
			}
		}
		return loc;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();

			convertView = inflater.inflate(mId, null);
			// Every row is forced to full width and 50dp high, with DpToPx converting the height
			// to pixels.
			AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, LetswinParams.getInstance().DpToPx(50));
			convertView.setLayoutParams(params);
			holder.title = (TextView) convertView.findViewById(R.id.setdata_textView_title);
			holder.content = (TextView) convertView.findViewById(R.id.setdata_textView_content);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Both texts are rebound on every call, whether the row is new or recycled.
		holder.title.setText(((VNameValuePair) mList.get(position)).GetName());
		holder.content.setText(((VNameValuePair) mList.get(position)).GetValue());
		return convertView;
	}
}
