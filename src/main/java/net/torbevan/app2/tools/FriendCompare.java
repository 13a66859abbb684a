/*
 * Orders FriendData first by the index SideNavigationBar gives each entry's sort character.
 * Entries with the same character are then ordered by the natural String order of their sort
 * strings, clamped to -1, 0 or 1.
 */
package net.torbevan.app2.tools;

import java.util.Comparator;

import net.torbevan.app2.customUI.components.SideNavigationBar;
import net.torbevan.app2.data.FriendData;

public class FriendCompare implements Comparator<FriendData> {
	/**
	 * 文字列シーケンス比較
	 * 
	 * 「A,ア」から「Ｚ,ウ」の並び順
	 * 
	 * @param s1 比較文字列1
	 * @param s2 比較文字列2
	 */
	private int compareByString(String s1, String s2){
		//文字列比較
		int value = s1.compareTo(s2);
		
		//戻り値
		return value > 0 ? 1 : (value == 0) ? 0 : -1;
	}
	
	/** 
	 * 「A,ア」から「Ｚ,ウ」の並び順
	 */
	@Override
	public int compare(FriendData o1, FriendData o2) {
		//文字種取得
		final char sort1 = o1.GetSortChar();
		final char sort2 = o2.GetSortChar();
		
		// Different characters whose indexes are equal fall through to -1. So do a lower first
		// index: indexes 3 and 5 give -1, while 5 and 3 give 1.
		if ( sort1 == sort2 ) { //文字種同じ
			//文字列比較
			return compareByString( o1.GetSortStr(), o2.GetSortStr() );
		}
		else {
			//文字種の順番を確認
			if ( SideNavigationBar.GetIndex(sort1) > SideNavigationBar.GetIndex(sort2) ) {
				return 1;
			}
		}
		
		return -1;
	}
}
