/*
 * Adapter for a friends ListView that builds its rows from a JSON friend array. When the show type
 * is 0, two fixed rows (new friends, then blacklist) come before the sorted friends, and a letter
 * header appears wherever the sort character changes. Any other show type lists only the friends,
 * with no headers or notice dots. SetFriendList fills and sorts the list, SetNotic and SetUserIcon
 * mark entries, and GetNavLoc maps a letter to a row. Only SetMemberID calls notifyDataSetChanged,
 * so callers must refresh the list after the other setters.
 */
package net.torbevan.app2.features.friends.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;

import net.torbevan.app2.R;
import net.torbevan.app2.data.FriendData;
import net.torbevan.app2.data.LetswinParams;
import net.torbevan.app2.interfaces.CustomEventRecver;
import net.torbevan.app2.tools.ChineseToEnglish;
import net.torbevan.app2.tools.FriendCompare;
import net.torbevan.app2.tools.LogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class FriendlistAdapter extends BaseAdapter {

	private static final int TAG_NEW = 0;
	private static final int TAG_BLACK = 1;
	/**
	 * Offset between adapter positions and list indexes in show type 0; every position conversion
	 * below adds or subtracts it.
	 */
	private static final int m_defaultcount = 2;	//為 Friehd new & Black 兩個預設項目
	public Context m_context;
	private CustomEventRecver m_ceventrecver;
	private int m_id;
	/**
	 * Counts parsed friends and is kept equal to m_frienddatas.size() by SetFriendList and
	 * SetMemberID; getCount and the icon/id getters read it.
	 */
	private int m_friendcount;
	/**
	 * Notice count for the new-friend row, written by SetNotic("0", n).
	 */
	private int m_newfriendnotic;
	private int m_showtype;
	private final ArrayList<FriendData> m_frienddatas ;
	private final FriendCompare m_compareitor;
	private String m_memberid;
	
	public FriendlistAdapter(Context c) {
		m_context = c;
		m_frienddatas = new ArrayList<FriendData>();
		m_friendcount = 0;
		m_showtype = 0;
		m_compareitor = new FriendCompare();
		m_newfriendnotic = 0;
		m_memberid = "";
	}
	
	/**
	 * Joins every friend's logo name, adding the "</div>" separator before an entry once the
	 * string built so far is longer than two characters.
	 */
	public String GetIcons(){
		String _icons = "";
		if( m_friendcount > 0 ){
			for( int i = 0; i < m_frienddatas.size(); ++i){
				if( _icons.length() > 2 ){
					_icons += "</div>";
				}
				_icons += m_frienddatas.get(i).GetLogo();
			}
		}
		return _icons;
	}
	
	/**
	 * Returns the adapter position of the first friend whose sort character matches, e.g. the
	 * first 'B' friend at list index 3 gives 2 + 3 = 5. The list is sorted, so that row is the
	 * start of the letter's section. Returns -1 when nothing matches or the show type is not 0.
	 */
	public int GetNavLoc( char _navchar ){
		if( m_showtype == 0 ){
			if( m_frienddatas.size() > 0 ){
				for(int i=0;i<m_frienddatas.size();i++){
					if( m_frienddatas.get(i).GetSortChar() == _navchar ){
						return m_defaultcount + i;
					}
				}	
			}
		}
		return -1;
	}
	
	/**
	 * Builds the friend IDs into one string in the same way GetIcons builds logos.
	 */
	public String GetUUids(){
		String _uuids = "";
		if( m_friendcount > 0 ){
			for( int i = 0; i < m_frienddatas.size(); ++i){
				if( _uuids.length() > 2 ){
					_uuids += "</div>";
				}
				_uuids += m_frienddatas.get(i).GetID();
			}
		}
		return _uuids;
	}
	
	/**
	 * Takes an adapter position. Position 0 is lit when new-friend notices exist, position 1 never
	 * is, and later rows use the friend's own notice count.
	 */
	public boolean HasNotic( int _pos ){
		if( m_showtype == 0 ){
			if( _pos < m_defaultcount ){
				if( _pos == TAG_NEW && m_newfriendnotic > 0 )
					return true;
			}else{
				_pos = _pos - m_defaultcount;
				if( _pos >= getCount() )
					return false;
				
				if( m_frienddatas.get(_pos).GetNotic() > 0 )
					return true;
			}
		}else{
			//邀請時不顯示提醒
		}
		return false;
	}
	
	public void SetCustomEventRecver( final CustomEventRecver _ceventrecver, final int _id ){
		m_ceventrecver = _ceventrecver;
		m_id = _id;
	}
	
	/**
	 * Replaces the whole list. The list is cleared first, so a parse failure leaves only the
	 * entries added before the exception.
	 */
	public boolean SetFriendList( final String _friendlist ){
		m_friendcount = 0;
		m_frienddatas.clear();
		try {
			JSONArray friends = new JSONArray(_friendlist);
			if( friends.length() > 0 ){
				JSONObject jfriend;
				for( int i = 0; i < friends.length(); ++i )
				{
					if( friends.getJSONObject(i) != null ){
						jfriend = friends.getJSONObject(i);
						if( jfriend != null ){
							FriendData aFriend = new FriendData(jfriend.getString("uuid"),
																jfriend.getString("nickname"),
																jfriend.getString("logo"));
							// The sort string comes from ChineseToEnglish applied to the nickname.
							// FriendCompare and the section headers rely on it.
							aFriend.SetSortStr( ChineseToEnglish.getEnglishLetters(aFriend.GetName()) );
							m_frienddatas.add(aFriend);
							m_friendcount++;
						}
					}
				}
				// Sorting must happen here: getView and GetNavLoc assume friends sharing a sort
				// character sit next to each other.
				if( m_frienddatas.size() > 1 )
					Collections.sort(m_frienddatas, m_compareitor);
			}else{
				m_frienddatas.clear();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	public void SetMemberID( final String _memberid ){
		// Data is dropped only when the member ID changes. Repeating the same ID keeps the current
		// list.
		if( m_memberid.compareTo(_memberid) != 0 ){
			if( m_frienddatas != null ){
				m_frienddatas.clear();
				m_friendcount = 0;
				notifyDataSetChanged();
				m_memberid = _memberid;
			}
		}
	}
	
	public void SetNotic(final JSONArray _notics) {
		try {
			JSONObject jnotic;
			String _fid;
			// Each notice element's "member" field is matched against friend IDs, and the first
			// match is set to 1. A malformed element ends the loop, so later notices are not
			// applied.
			for( int i = 0; i < _notics.length(); ++i )
			{
				jnotic = _notics.getJSONObject(i);
				_fid = jnotic.getString("member");
				
				for( int j = 0; j < m_frienddatas.size(); ++j ){
					if( m_frienddatas.get(j).GetID().compareTo(_fid) == 0 ){
						//好友名單有提醒
						m_frienddatas.get(j).SetNotic(1);
						break;
					}
				}
			}
		} catch (Exception e) {
			LogUtil.d("SetNotic", e.getMessage());
		}
	}
	
	/**
	 * The ID "0" addresses the new-friend row rather than a friend. Returns true in that case, and
	 * otherwise only when a friend with that ID exists.
	 */
	public boolean SetNotic( String _fid, int _notic ){
		if( _fid.compareTo("0") != 0 ){
			for( int j = 0; j < m_frienddatas.size(); ++j ){
				if( m_frienddatas.get(j).GetID().compareTo(_fid) == 0 ){
					//有好友有提醒
					m_frienddatas.get(j).SetNotic(_notic);
					return true;
				}
			}
		}else{
			m_newfriendnotic = _notic;
			return true;
		}	
		
		return false;
	}
	
	public void SetShowType(final int _type){
		m_showtype = _type;
	}
	
	/**
	 * Every friend whose logo name equals _imgname gets the bitmap, so several friends sharing one
	 * logo are all updated.
	 */
	public boolean SetUserIcon(String _imgname, Bitmap _bmp) {
		if( m_friendcount > 0 ){
			for( int j = 0; j < m_frienddatas.size(); ++j ){
				if( m_frienddatas.get(j).GetLogo().compareTo(_imgname) == 0 ){
					m_frienddatas.get(j).SetLogoBitmap(_bmp);
				}	
			}
		}
		return false;
	}

	/**
	 * Show type 0 adds the two fixed rows, e.g. 5 friends give 7 rows.
	 */
	public int getCount() {
		if( m_showtype == 0 )
			return m_friendcount + m_defaultcount;
		else
			return m_friendcount;
	}

	/**
	 * Returns null for the two fixed rows and for positions past the list. Otherwise the position
	 * is converted to a list index.
	 */
	public Object getItem(int _pos) {
		if( m_showtype == 0 ){
			if( _pos < m_defaultcount )
				return null;
			_pos = _pos - m_defaultcount;
			if( _pos >= m_frienddatas.size() )
				return null;
		}else{
			if( _pos >= m_frienddatas.size() )
				return null;
		}
		return m_frienddatas.get(_pos);
	}

	public long getItemId(int _pos) {
		return 0;
	}

	public View getView(final int _pos, View convertView, ViewGroup parent) {
		// Check if an existing view is being reused, otherwise inflate the view
		if( _pos > -1 && _pos < getCount() ){	
			ViewHolder holder;
		    if (convertView == null) {
		    	// A new row starts at 50dp high. The binding code below resets the height on every
		    	// bind because recycled rows may still carry the 68dp header height.
		    	convertView = LayoutInflater.from(m_context).inflate(R.layout.frienditem,null);
		    	AbsListView.LayoutParams myParams = new AbsListView.LayoutParams(
		    			AbsListView.LayoutParams.MATCH_PARENT,
		    			LetswinParams.getInstance().DpToPx(50));
		    	convertView.setLayoutParams(myParams);
		        holder = new ViewHolder();
		        holder.avatarImage = (ImageView)convertView.findViewById(R.id.friend_imageView_avatar);
		        holder.nameText = (TextView)convertView.findViewById(R.id.friend_textView_name);
		        holder.typeText = (TextView)convertView.findViewById(R.id.friend_type);
		        
		        holder.noticIcon = (ImageView)convertView.findViewById(R.id.friend_notic);
		        // The listener is made once per inflated row and reads the position stored on the
		        // icon at each bind, so a recycled row reports the position it now shows.
		        holder.noticIcon.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						if( m_ceventrecver != null ){
							m_ceventrecver.onEvent(m_id, (Integer) v.getTag(), "");		//位置_pos是否要減去2?
						}
					}
				});

		        convertView.setTag(holder);
		    } else {
		        holder = (ViewHolder) convertView.getTag();
		    }
		    // The position is stored on every bind, including reused rows, so the click listener
		    // reports the current position.
		    holder.noticIcon.setTag(_pos);

		    // Populate the data into the template view using the data object

			boolean _isshowtype = false;
			boolean _isshownotic = false;
			FriendData _tempfriednd = null;
			
			
			
			// Fixed rows bind from resources. The header flag stays false, so they always get the
			// 50dp height.
			if( m_showtype == 0 && _pos < m_defaultcount ){
				if( _pos == TAG_NEW ){
					holder.avatarImage.setImageResource(R.drawable.friend_new);
					holder.nameText.setText(R.string.friend_new);
					if( m_newfriendnotic > 0 )
						_isshownotic = true;
				}else if( _pos == TAG_BLACK ){
					holder.avatarImage.setImageResource(R.drawable.friend_hide);
					holder.nameText.setText(R.string.blacklist);
				}
			}else{
				if( m_showtype == 0 ){
					int _rpos = _pos - m_defaultcount;
					_tempfriednd = m_frienddatas.get(_rpos);
					// A header is shown for the first friend and wherever the sort character
					// differs from the previous friend's, e.g. sort characters A,A,B put headers
					// on list indexes 0 and 2.
					if( _rpos == 0 ){
						_isshowtype = true;
					} else if( _tempfriednd.GetSortChar() != m_frienddatas.get(_rpos-1).GetSortChar() ){
						_isshowtype = true;
					}
					
					if( _isshowtype )
						holder.typeText.setText(String.valueOf(_tempfriednd.GetSortChar()));
					
					if( _tempfriednd.GetNotic() > 0 ){
						_isshownotic = true;
					}
				}else{
					// Other show types use the position directly as the list index and never show
					// headers.
					_tempfriednd = m_frienddatas.get(_pos);
				}
				
				if( _tempfriednd.GetLogoBitmap() != null ){
					holder.avatarImage.setImageBitmap(_tempfriednd.GetLogoBitmap());
				}else{
					// The default avatar is set when no bitmap has arrived, so a recycled row does
					// not keep the previous friend's picture.
					holder.avatarImage.setImageResource(R.drawable.friend_avatar);
				}
				holder.nameText.setText(_tempfriednd.GetName());
				
				//全部好友，若有好友為提醒則主要提醒顯示點會顯示
				if( _tempfriednd.GetNotic() > 0 ){
					_isshownotic = true;
				}
			}
			
			// A header row is 68dp high and a plain row is 50dp, both converted through
			// LetswinParams.DpToPx.
			if( _isshowtype ){
				holder.typeText.setVisibility(View.VISIBLE);
				AbsListView.LayoutParams myParams = new AbsListView.LayoutParams(
		    			AbsListView.LayoutParams.MATCH_PARENT,
		    			LetswinParams.getInstance().DpToPx(68));
				convertView.setLayoutParams(myParams);
			}else{
				holder.typeText.setVisibility(View.GONE);
				AbsListView.LayoutParams myParams = new AbsListView.LayoutParams(
		    			AbsListView.LayoutParams.MATCH_PARENT,
		    			LetswinParams.getInstance().DpToPx(50));
				convertView.setLayoutParams(myParams);
			}
			
			if( _isshownotic ){
				holder.noticIcon.setVisibility(View.VISIBLE);
			}else{
				holder.noticIcon.setVisibility(View.GONE);
			}
			
			if( holder.typeText.getVisibility() == View.VISIBLE ){
				LogUtil.d("friendlist", "Position " + _pos + " is show type");
			}
				
		    // Return the completed view to render on screen
		    return convertView;
		}
		return null;
	}
	
    private static final class ViewHolder {
        ImageView avatarImage;
        ImageView noticIcon;
        TextView nameText;
        TextView typeText;
    }

}
