/*
 * Shows the signed-in user's friend list and keeps it in step with pending notifications.
 * refreshView binds the views, builds the FriendlistAdapter and calls RefreshFriendList, which
 * starts THREAD_GETFRIENDS; stopThread runs the worker method for each id given to
 * setSingleThread. Worker code reports back by passing the MSG_ codes to goInFragment, and
 * onHandleMsg handles them: it fills the adapter, applies cached avatars, starts THREAD_GETICONS
 * for downloads and rewrites the user's friend id list. Lists of ids travel as single strings
 * joined with "</div>", which is also the separator inside fragment parameters.
 */
package net.torbevan.app2.features.friends;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import net.torbevan.app2.R;
import net.torbevan.app2.base.VFragment;
import net.torbevan.app2.customUI.components.NavigationBar;
import net.torbevan.app2.customUI.components.SideNavigationBar;
import net.torbevan.app2.data.FriendData;
import net.torbevan.app2.data.LetswinParams;
import net.torbevan.app2.features.friends.adapter.FriendlistAdapter;
import net.torbevan.app2.interfaces.CustomEventRecver;
import net.torbevan.app2.tools.ConversationRecord;
import net.torbevan.app2.tools.HTTPOperations;
import net.torbevan.app2.tools.LogUtil;
import net.torbevan.app2.tools.PicDownloadManager;
import net.torbevan.app2.tools.StringCtrl;

import org.json.JSONObject;

/**
 * @Discription: Fragment-好友信息
 */
public class FragmentFriends extends VFragment
    implements AdapterView.OnItemClickListener, CustomEventRecver, View.OnClickListener
{
	/**
	 * Codes handled by onHandleMsg; any payload arrives as the "DATA" string in the message
	 * bundle.
	 */
	private static final int MSG_SHOWFRIENDS = 1024;
	private static final int MSG_PROCESSSHOW = 1025;
	private static final int MSG_PROCESSHIDE = 1026;
	private static final int MSG_ADDNOTIC	 = 1027;
	private static final int MSG_ICONDOWNLOAD= 1028;
	
	/**
	 * Ids given to setSingleThread; stopThread maps each one back to its worker method.
	 */
	private static final int THREAD_GETFRIENDS = 768;
	private static final int THREAD_GETICONS   = 769;

	private LetswinParams		 m_lparams;
	private HTTPOperations		 m_http;
	
	private TextView 			 tv_title;
	private ListView			 c_friendlist;
	private ImageView			 c_search, c_add, c_addnotic;
	private FriendlistAdapter	 m_friendadapter;
	private SideNavigationBar 	 c_sideBar;
	
	public FragmentFriends() { }
	
	@Override
	public int getLayoutId() {
		return R.layout.fragment_friend;
	}
//---------------------------------------------------------------------------------------------------
	@Override
	protected void onShown()
	{
		setHiddenNavShow(false);
	}

	@Override
	protected void refreshView(View view)
	{
		tv_title     = (TextView) view.findViewById(R.id.navigation_title);
		c_friendlist = (ListView) view.findViewById(R.id.friend_listView);
		c_sideBar= (SideNavigationBar) view.findViewById(R.id.c_friends_sidebar);
		c_search = (ImageView) view.findViewById(R.id.friends_searchicon);
		c_add	 = (ImageView) view.findViewById(R.id.friends_add);
		c_addnotic = (ImageView) view.findViewById(R.id.friends_add_notic);
		// The new-friend badge stays hidden until MSG_ADDNOTIC reports a positive count.
		c_addnotic.setVisibility(View.INVISIBLE);
	    c_add.setOnClickListener(this);
	    // Side bar events reach onEvent with the side bar's id as controlID.
	    c_sideBar.SetEventRecver((CustomEventRecver) this);
	    //---------------------------------------------------------------------------------------------------
	    m_friendadapter = new FriendlistAdapter(getActivity());
	    // Adapter events carry the list's id, which is how onEvent tells them apart from side bar
	    // events.
	    m_friendadapter.SetCustomEventRecver(this, c_friendlist.getId());
	    c_friendlist.setAdapter(m_friendadapter);
	    c_friendlist.setOnItemClickListener(this);
	    view.setOnTouchListener(this);
	    c_sideBar.ResetShow();
	    //---------------------------------------------------------------------------------------------------
	    m_lparams= LetswinParams.getInstance();
	    m_http = HTTPOperations.GetInstance();
	    c_search.setClickable(true);
	    c_search.setOnClickListener(this);
	    //---------------------------------------------------------------------------------------------------
	    RefreshFriendList();
	}	
	
	@Override
	protected void stopThread(int stopid, String params,
			LetswinSingleThread thread)
	{
		if(stopid == THREAD_GETFRIENDS)
			thread_getfriends();
		else if(stopid == THREAD_GETICONS)
			thread_geticons(params);
	}	
//---------------------------------------------------------------------------------------------------
	@Override
	public void onClick(View c) {
		// The search icon opens search directly; the add icon goes through OnNewFriend, which
		// chooses between recommendations and search.
		if(c == c_search)
			goInFragment(FragmentFriendSearch.class.getName(), "");
		else if(c == c_add)
			OnNewFriend();
	}

	@Override
	public void onEvent(int controlID, int param, String extra) {
		if(controlID == c_sideBar.getId())
		{
			// A side bar param of 1 means a letter was chosen, and extra holds that letter.
			if(param == 1)
				RollToNavSelect(extra);		
		}
		else if(controlID == 10086)
		{
			
		}
		else if(controlID == c_friendlist.getId())
		{
			// The tapped friend's notice is cleared and redrawn before the conversation opens with
			// its id, name and logo.
			FriendData data = (FriendData) m_friendadapter.getItem(param);
			m_friendadapter.SetNotic(data.GetID(), 0);
			m_friendadapter.notifyDataSetChanged();
			
			if(data != null)
			{
				OnFriendConversation(data.GetID(), data.GetName(), data.GetLogo());
			}
		}
	}

	@Override
	public void onHandleMsg(Message msg) {
		if(msg.what == MSG_PROCESSSHOW)
			showProcess();
		else if(msg.what == MSG_PROCESSHIDE)
			hideProcess();
		else if(msg.what == MSG_SHOWFRIENDS)
		{
			// DATA is the friend list payload from thread_getfriends with the status prefix
			// already removed.
			m_friendadapter.SetFriendList(msg.getData().getString("DATA"));
			ShowNotifications();
			
			// Cached head images are applied first so known avatars show at once; the same id
			// string then goes to THREAD_GETICONS to fetch images. A string of five characters or
			// fewer is treated as holding no ids.
			String icons = m_friendadapter.GetIcons();
			if(icons.length() > 5)
			{
				String[] icon= icons.split("</div>");
				if(icon != null && icon.length > 0)
				{
					for(int i = 0; i < icon.length; i ++)
					{
						Bitmap map = PicDownloadManager.GetInstance().GetSavedHeadImage(icon[i]);
						m_friendadapter.SetUserIcon(icon[i], map);
					}  
					setSingleThread(THREAD_GETICONS, icons);
				}
			}
			
			m_friendadapter.notifyDataSetChanged();
			
			// The user's shared friend id list is replaced, not merged: existing entries are
			// cleared, then each id from the adapter is added.
			String uuids = m_friendadapter.GetUUids();
			if(uuids.length() > 5)
			{
				String[] uids = uuids.split("</div>");
				if(m_lparams.m_user.m_friends != null && m_lparams.m_user.m_friends.size() > 0)
					m_lparams.m_user.m_friends.clear();
				for(int j = 0; j < uids.length; j ++)
				{
					m_lparams.m_user.m_friends.add(uids[j]);
				}
			}
		}
		else if(msg.what == MSG_ADDNOTIC)
		{
			// Integer.valueOf throws NumberFormatException if DATA is not a number.
			int notics = Integer.valueOf(msg.getData().getString("DATA"));
			if(notics > 0)
				c_addnotic.setVisibility(View.VISIBLE);
			else
				c_addnotic.setVisibility(View.INVISIBLE);
		}
		else if(msg.what == MSG_ICONDOWNLOAD)
		{
			String uuid = msg.getData().getString("DATA");
			Bitmap map  = PicDownloadManager.GetInstance().GetSavedHeadImage(uuid);
			// Only a true result from SetUserIcon triggers a redraw.
			if(m_friendadapter.SetUserIcon(uuid, map))
			{
				m_friendadapter.notifyDataSetChanged();
			}
		}
		else if(msg.what == LetswinParams.MSG_NOTIFICATION)
		{
			ShowNotifications();
		}
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Reloads every time the fragment becomes visible again, not only when its view is first
		// built.
		if(hidden == false)
			RefreshFriendList();
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long itemid)
	{
		if(adapter == c_friendlist)
		{
			String params = "";
			// Rows 0 and 1 are the fixed new-friend and blacklist entries; friends start at
			// position 2.
			if(position == 0)
			{
				OnNewFriend();
			}
			else if(position == 1)
			{
				goInFragment(FragmentFriendBlack.class.getName(), "");
			}
			else
			{
				FriendData data = (FriendData)m_friendadapter.getItem(position);
				// A pending notice for this friend is cleared, marked read in LetswinParams, and
				// passed to the detail screen as flag "1".
				if (m_friendadapter.HasNotic(position)) 
				{
					m_friendadapter.SetNotic(data.GetID(), 0);
					m_friendadapter.notifyDataSetChanged();
					m_lparams.NotificationReaded(0, data.GetID());
					params = "1";
				}
				else
					params = "0";
				
				// For friend id "u7" with a notice this gives "1</div>u7</div>1".
				params = "1" + "</div>" + data.GetID() + "</div>" + params;

				goInFragment(FragmentFriendDetail.class.getName(), params);
			}
		}
	}
//---------------------------------------------------------------------------------------------------
	private void OnFriendConversation(String uuid)
	{
		goInFragment(FragmentConversation.class.getName(), uuid);
	}
	
	private void OnFriendConversation(String uuid, String name, String logo)
	{
		// The conversation screen gets the id, then "</div>", then a JSON object with nickname and
		// logo. The values are inserted unescaped, so a quote in one makes the JSON invalid.
		uuid = uuid+"</div>"+"{\"nickname\":\""+name+"\",\"logo\":\""+logo+"\"}";
		goInFragment(FragmentConversation.class.getName(), uuid);
	}
	
	private void OnNewFriend()
	{
		// The stored notification data for the account picks the target: more than five characters
		// opens recommendations with that data, otherwise search. The "0" notice and the badge are
		// cleared either way.
		String notificdata = ConversationRecord.GetInstance().ReadNotification(m_lparams.m_user.m_account);
		m_friendadapter.SetNotic("0", 0);
		c_addnotic.setVisibility(View.INVISIBLE);
		if(notificdata != null && notificdata.length() > 5)
			goInFragment(FragmentFriendRecommend.class.getName(), notificdata);
		else
			goInFragment(FragmentFriendSearch.class.getName(), "");
	}
	
	private void RefreshFriendList()
	{
		// Sets the member id on the adapter, hides the friends tab tip, marks notifications read,
		// starts the list fetch and asks for a notification update, in that order.
		m_friendadapter.SetMemberID(m_lparams.m_user.m_account);
		sendOutMsg(LetswinParams.MSG_NAVTIPSHIDE, String.valueOf(NavigationBar.Companion.getNAV_FRIEND()));
		sendOutMsg(LetswinParams.MSG_NOTIFICATIONREADED, "");
		setSingleThread(THREAD_GETFRIENDS, "");
		sendOutMsg(LetswinParams.MSG_NOTIFICATIONUPDATE, "");
	}
	
	private void RollToNavSelect(String zm)
	{
		LogUtil.d("Nav", zm);
		// The first side bar entry scrolls to the top; other letters jump to the adapter's index
		// for their first character, and an index of 0 or less leaves the list where it is.
		if(zm.compareTo(SideNavigationBar.m_selectchars[0]) == 0)
			c_friendlist.setSelection(0);
		else
		{
			int navloc = m_friendadapter.GetNavLoc(zm.charAt(0));
			if(navloc > 0)
				c_friendlist.setSelection(navloc);
		}
	}
	
	private void ShowNotifications()
	{
		// Type 3 entries flag the sender's row; types 1 and 2 flag the "0" row and raise the
		// new-friend badge through MSG_ADDNOTIC. An exception, such as a missing or non-numeric
		// type, ends the loop and leaves later entries unapplied.
		if(m_lparams.m_notifications != null && m_lparams.m_notifications.length() >= 1)
		{
			try {
				for(int i = 0; i < m_lparams.m_notifications.length(); i ++)
				{
					JSONObject obj = m_lparams.m_notifications.getJSONObject(i);
					if(obj != null && obj.has("member"))
					{
						int ty = Integer.valueOf(obj.getString("type"));
						if(ty == 3)
							m_friendadapter.SetNotic(obj.getString("member"), 1);
						else if(ty == 2 || ty == 1)
						{
							m_friendadapter.SetNotic("0", 1);
							goInFragment(MSG_ADDNOTIC, "1");
						}
					}
				}
			} catch (Exception e) {
				LogUtil.d("ShowNotification", e.getMessage());
			}
			
		}
	}
	
	private void thread_getfriends()
	{
		// The response is expected as "status</div>payload"; only status 200 posts the payload, so
		// "200</div>[...]" sends "[...]".
		goInFragment(MSG_PROCESSSHOW);
		String data = m_http.FriendsGetFriends(m_lparams.m_user.m_token);
		if(data != null && data.length() > 5)
		{
			int pos = data.indexOf("</div>");
			if(pos > -1)
			{
				// Integer.valueOf throws if the text before the first separator is not a number.
				int result = Integer.valueOf(StringCtrl.GetPart(data, "</div>"));
				if(result == 200)
				{
					data = StringCtrl.CutPart(data, "</div>");
					int datalen = data.length();
					goInFragment(MSG_SHOWFRIENDS, data);
					// Short payloads are still posted to onHandleMsg; the no-data toast is added
					// when five characters or fewer remain.
					if (datalen <= 5) 
						showPopToast(R.string.pop_nodata);
				}
			}	
		}
		// Sent whether or not the status was 200, so the progress indicator shown above is hidden
		// again.
		goInFragment(MSG_PROCESSHIDE);
	}
	
	private void thread_geticons(String uuids)
	{
		// Each id is downloaded in turn; only ids that produced a bitmap are posted as
		// MSG_ICONDOWNLOAD, after which onHandleMsg reads the saved image.
		String[] uid = uuids.split("</div>");
		if(uid != null && uid.length > 0)
		{
			for(int i = 0; i < uid.length; i ++)
			{
				Bitmap map = PicDownloadManager.GetInstance().GetUserHeadImage(uid[i], true);
				if(map != null)
					goInFragment(MSG_ICONDOWNLOAD, uid[i]);
			}
		}
	}

}
