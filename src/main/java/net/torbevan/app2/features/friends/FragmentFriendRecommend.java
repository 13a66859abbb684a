/*
 * Lists stored friend notifications for the current account and opens a member's detail page when
 * one is tapped. ShowNotifications runs when the view is built and again each time the fragment is
 * shown. It clears the adapter and rebuilds it from the stored records, one JSON object per line.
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

import net.torbevan.app2.R;
import net.torbevan.app2.base.VFragment;
import net.torbevan.app2.features.friends.adapter.FriendNotificationAdapter;
import net.torbevan.app2.tools.ConversationRecord;
import net.torbevan.app2.tools.LogUtil;

import org.json.JSONObject;

public class FragmentFriendRecommend extends VFragment implements AdapterView.OnItemClickListener  {

    private TextView tv_title;
    private ListView c_list;
    private TextView c_tips;
    private FriendNotificationAdapter m_adapter;

    private void ShowNotifications() {

        m_appData.ClearNotification();

        m_adapter.ClearDatas();

        // The stored text is read per account, so switching users shows only that user's records.
        String list = ConversationRecord.GetInstance().ReadNotification(m_appData.m_user.m_account);

        // Text of 5 characters or fewer is treated as no notifications, and the empty-list tip is
        // shown.
        if (list != null && list.length() > 5) {
            String[] conlist = list.split("\n");
            if (conlist.length > 0) {
                for (int i = 0;i < conlist.length; i++) {
                    try {
                        if (conlist[i] != null && conlist[i].length() > 5) {
                            JSONObject json = new JSONObject(conlist[i]);
                            // Lines without "push_id" or "member" are skipped without being
                            // logged; type "3" and members already in the friend or blacklist sets
                            // are filtered next.
                            if (json.has("push_id") && json.has("member")) {
                                if (json.getString("type").compareTo("3") == 0) {
                                    continue;
                                }
                                if (m_appData.m_user.m_friends.contains(json.getString("member"))
                                        || m_appData.m_user.m_blacklist.contains(json.getString("member"))) {
                                    continue;
                                }
                                // Missing keys or non-numeric "type" or "relation" values throw.
                                // The catch below logs and skips only that line, so the other
                                // lines still load.
                                m_adapter.AddNotificationData(json.getString("push_id"),
                                        json.getString("nickname"),
                                        json.getString("member"),
                                        Integer.valueOf(json.getString("type")),
                                        json.getString("create_time"),
                                        json.getString("content"),
                                        Integer.valueOf(json.getString("relation")));
                            }
                        }
                    } catch (Exception e) {
                        LogUtil.d("Notification", e.getMessage());
                    }
                }
                m_adapter.notifyDataSetChanged();
            }
        }

        if (m_adapter.getCount() < 1) {
            c_tips.setVisibility(View.VISIBLE);
        } else {
            c_tips.setVisibility(View.INVISIBLE);
        }
        // Scrolls to the last entry so the newest record added is in view.
        c_list.smoothScrollToPosition(m_adapter.getCount() - 1);
    }

    @Override
    protected void refreshView(View container) {
        super.refreshView(container);

        tv_title = (TextView) container.findViewById(R.id.common_title);
        tv_title.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                LinearGradient linearGradient = new LinearGradient(0, 0, tv_title.getWidth() / 2, 0, getResources().getColor(R.color.title_start_color), getResources().getColor(R.color.title_end_color), Shader.TileMode.MIRROR);
                tv_title.getPaint().setShader(linearGradient);
            }
        });
        c_tips = (TextView) container.findViewById(R.id.fnotification_tips);
        c_list = (ListView) container.findViewById(R.id.fnotification_list);

        m_adapter = new FriendNotificationAdapter(getActivity());
        c_list.setAdapter(m_adapter);
        c_list.setOnItemClickListener(this);

        ShowNotifications();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_friendnotification;
    }

    @Override
    public void onHandleMsg(Message msg) {

    }

    @Override
    public void onHiddenChanged(boolean hide) {
        super.onHiddenChanged(hide);
        if (!hide) {
            ShowNotifications();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == c_list) {
            FriendNotificationAdapter.NotificationData data = (FriendNotificationAdapter.NotificationData) m_adapter.getItem(position);
            if (data != null) {
                // Passes relationship 0 with no notice part; FragmentFriendDetail corrects the
                // relationship from the local friend and blacklist sets.
                String params = "0</div>" + data.m_membnerid;
                goInFragment(FragmentFriendDetail.class.getName(), params);
            }
        }
    }
}
