/*
 * Holds friend notifications parsed from a JSON array and draws one row per entry.
 * SetNotificationDatas replaces the rows from JSON text, AddNotificationData and ClearDatas change
 * them directly, and getView picks the icon and text from the entry's type, with types 3, 2 and 1
 * each getting their own pair. GetMemberID maps a row position back to the member id stored for
 * it.
 */
package net.torbevan.app2.features.friends.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.torbevan.app2.R;
import net.torbevan.app2.base.VAdapterB;
import net.torbevan.app2.tools.LogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class FriendNotificationAdapter extends VAdapterB
{
	public class NotificationData
	{
		public String m_id;
		public String m_membername;
		public String m_membnerid;
		public int    m_type;
		public String m_timestr;
		public String m_content;
		public int	  m_relationship;
		
		public NotificationData()
		{
			m_id = "";
			m_membername = "";
			m_membnerid = "";
			m_type = 0;
			m_timestr = "";
			m_content = "";
			m_relationship = 0;
		}
		
		public NotificationData(String id, String mname, String mid, int type, String time, String content, int relation)
		{
			m_id = id;
			m_membername = mname;
			m_membnerid  = mid;
			m_type = type;
			m_timestr = time;
			m_content = content;
			m_relationship = relation;
		}
	}
	
	public FriendNotificationAdapter(Context ctx)
	{
		super(ctx);
		items = new ArrayList<>();
	}
	
	public void AddNotificationData(String id, String mname, String mid, int type, String time, String content, int relation)
	{
		NotificationData data = new NotificationData(id, mname, mid, type, time, content, relation);
		if(items == null)
			items = new ArrayList<>();
		// Neither this nor ClearDatas calls notifyDataSetChanged.
		items.add(data);
	}
	
	public void ClearDatas()
	{
		if(items == null)
			items = new ArrayList<>();
		else if(items.size() > 0)
		{
			items.clear();
		}
	}
	
	public String GetMemberID(int pos)
	{
		if(items != null && pos > -1 && pos < items.size())
		{
			NotificationData data = (NotificationData) items.get(pos);
			return data.m_membnerid;
		}
		
		return "";
	}
	
	public int SetNotificationDatas(String data)
	{
		try {
			// The array is parsed before the old rows are cleared, so text that is not a JSON
			// array leaves the previous rows in place.
			JSONArray array = new JSONArray(data);
			if(items == null)
				items = new ArrayList<>();
			else if(items.size() > 0)
			{
				items.clear();
			}
			for(int i = 0; i < array.length(); i ++)
			{
				JSONObject obj = array.getJSONObject(i);
				// Objects without push_id are skipped. A missing field or a non-numeric type or
				// relation throws, ending the loop with the rows added so far kept.
				if(obj!= null && obj.has("push_id"))
				{
					NotificationData newdata = new NotificationData(
							obj.getString("push_id"),
							obj.getString("nickname"),
							obj.getString("member"),
							Integer.valueOf(obj.getString("type")),
							obj.getString("create_time"),
							obj.getString("content"),
							Integer.valueOf(obj.getString("relation")));
					items.add(newdata);
				}
			}
		} catch (Exception e) {
			LogUtil.d("Notification", e.getMessage());
		}
		
		// Returns 0 whether or not parsing succeeded.
		return 0;
	}
	
	@Override
	public Object getItem(int position)
	{
		// Returns null for any position outside the list instead of throwing.
		if(items != null && items.size() > position && position > -1)
			return items.get(position);
		else
			return null;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// Positions outside the list fall through to the base adapter's getView.
		if(position > -1 && position < items.size())
		{
			ImageView	icon;
			TextView	title, content, time;
			View div;
			if(convertView == null)
				convertView = inflater.inflate(R.layout.item_friendnotification, null);
			
			icon  = (ImageView) convertView.findViewById(R.id.fnotification_icon);
			title = (TextView) convertView.findViewById(R.id.fnotification_title);
			content = (TextView) convertView.findViewById(R.id.fnotification_content);
			time  = (TextView) convertView.findViewById(R.id.fnotification_time);
			div   = (View) convertView.findViewById(R.id.fnotification_div);
			// The divider is hidden on the first row only.
			div.setVisibility(position==0?View.INVISIBLE:View.VISIBLE);
			
			NotificationData data = (NotificationData) items.get(position);
			// Types other than 1, 2 and 3 set no icon or content, so a recycled view keeps the
			// previous row's.
			if(data.m_type == 3)
			{
				icon.setImageResource(R.drawable.friend_avatar);
				content.setText(R.string.notic_sendmsg);
			}
			else if(data.m_type == 2)
			{
				icon.setImageResource(R.drawable.friend_new);
				content.setText(R.string.notic_addfriend);
			}
			else if(data.m_type == 1)
			{
				icon.setImageResource(R.drawable.friend_group);
				content.setText(R.string.notic_friendrecommend);
			}
			
			title.setText(data.m_membername);
			time.setText(data.m_timestr);
			
			return convertView;
		}
		else
			return super.getView(position, convertView, parent);
		
	}
}
