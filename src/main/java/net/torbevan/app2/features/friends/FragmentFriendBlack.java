/*
 * Shows the user's blacklist. refreshView builds the list and requests THREAD_GETBLACKLIST, which
 * stopThread routes to thread_getblacklist. That method fetches the list from the server and
 * passes it back as MSG_SHOWBLACKLIST, between MSG_PROCESS "TRUE" and "FALSE" messages that show
 * and hide progress. onshowblacklist loads the adapter, copies its uuids into
 * app.m_user.m_blacklist and toggles the empty-list tip. Tapping a row opens FragmentFriendDetail,
 * and the list is fetched again each time the fragment is shown again.
 */
package net.torbevan.app2.features.friends;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Message;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import net.torbevan.app2.R;
import net.torbevan.app2.base.VFragment;
import net.torbevan.app2.data.FriendData;
import net.torbevan.app2.features.friends.adapter.FriendlistAdapter;
import net.torbevan.app2.tools.HTTPOperations;
import net.torbevan.app2.tools.StringCtrl;

public class FragmentFriendBlack extends VFragment {
    private final static int MSG_PROCESS = 1024;
    private final static int MSG_SHOWBLACKLIST = 1025;
    private TextView c_tips;
    private ListView c_list;
    private TextView tv_title;

    private static final int THREAD_GETBLACKLIST = 768;
    private HTTPOperations m_http;
    private FriendlistAdapter m_adapter;
    private void thread_getblacklist(String token)
    {
        // Progress is shown before the request and hidden at the end on every path, including
        // failures.
        goInFragment(MSG_PROCESS, "TRUE");

        String friendresult = m_http.FriendsGetBlackList(app.m_user.m_token);
        // Replies of 5 characters or fewer, without a separator, or with a code other than 200
        // leave the list unchanged.
        if (null != friendresult && friendresult.length() > 5 && friendresult.contains("</div>")) {
            int errcode = Integer.valueOf(StringCtrl.GetPart(friendresult, "</div>"));
            if (errcode == 200) {
                friendresult = StringCtrl.CutPart(friendresult, "</div>");
                int resultlen = friendresult.length();
                goInFragment(MSG_SHOWBLACKLIST, friendresult);
                // A short payload is still passed on so an emptied blacklist clears the screen; it
                // also triggers the no-data toast.
                if (resultlen <= 5) {
                    showPopToast(R.string.pop_nodata);
                }
            }
        }

        goInFragment(MSG_PROCESS, "FALSE");
    }

    private void onshowblacklist(String data)
    {
        m_adapter.SetFriendList(data);
        //更新本地用户的链表信息
        String tmpuuids = m_adapter.GetUUids();
        // The local blacklist is replaced when there are uuids, and an empty server result
        // clears the old local copy.
        if (tmpuuids.length() > 5) {
            // The adapter joins uuids with "</div>", so each split piece is one uuid.
            String[] tmpuuidarray = tmpuuids.split("</div>");
            ArrayList<String> tmpblacklist = app.m_user.m_blacklist;
            if (null != tmpblacklist && tmpblacklist.size() > 0) {
                app.m_user.m_blacklist.clear();
            }
            for (int i = 0; i < tmpuuidarray.length; i++) {
                app.m_user.m_blacklist.add(tmpuuidarray[i]);
            }
        } else if (null != app.m_user.m_blacklist) {
            app.m_user.m_blacklist.clear();
        }
        m_adapter.notifyDataSetChanged();

        // 如果列表相应位置没有数据，则显示相应的提示信息
        if (m_adapter.getCount() < 1) {
            c_tips.setVisibility(View.VISIBLE);
        } else {
            c_tips.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void refreshView(View rootView) {
        super.refreshView(rootView);
        tv_title = (TextView) rootView.findViewById(R.id.decommissioning_header);
        ViewTreeObserver vto2 = tv_title.getViewTreeObserver();
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                LinearGradient myLinearGradient = new LinearGradient(0, 0,
                        tv_title.getWidth() / 2, 0, getResources().getColor(R.color.title_start_color),
                        getResources().getColor(R.color.title_end_color), Shader.TileMode.MIRROR);
                tv_title.getPaint().setShader(myLinearGradient);
            }
        });
        c_tips = (TextView)rootView.findViewById(R.id.blacklist_tips);
        c_list = (ListView)rootView.findViewById(R.id.blacklist_listView);

        c_tips.setVisibility(View.INVISIBLE);
        m_adapter = new FriendlistAdapter(getActivity());
        m_adapter.SetShowType(1);
        c_list.setAdapter(m_adapter);

        c_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                FriendData friend = (FriendData)m_adapter.getItem(i);
                if (null != friend) {
                    // The detail screen receives "-1</div>" followed by the friend id; id 42 gives
                    // "-1</div>42".
                    String datas = "-1</div>" + friend.GetID();
                    goInFragment(FragmentFriendDetail.class.getName() ,datas);
                }
            }
        });

        m_http = HTTPOperations.GetInstance();
        setSingleThread(THREAD_GETBLACKLIST, app.m_user.m_token);
    }

    @Override
    protected void stopThread(int what, String param, LetswinSingleThread singlethread) {
        super.stopThread(what, param, singlethread);
        switch (what) {
            // Only THREAD_GETBLACKLIST has work here; other ids fall to the empty default.
            case THREAD_GETBLACKLIST:
                thread_getblacklist(param);
                break;

            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_friendblacklist;
    }

    @Override
    public void onHandleMsg(Message msg) {
        switch (msg.what) {
            case MSG_SHOWBLACKLIST:
                onshowblacklist(msg.getData().getString("DATA"));
                break;

            case MSG_PROCESS:
                if (msg.getData().getString("DATA").compareToIgnoreCase("TRUE") == 0) {
                    showProcess();
                } else {
                    hideProcess();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {  //显示的时候重刷一次
            // The list is fetched from the server again every time the fragment becomes visible.
            setSingleThread(THREAD_GETBLACKLIST, app.m_user.m_token);
        }
    }
}
