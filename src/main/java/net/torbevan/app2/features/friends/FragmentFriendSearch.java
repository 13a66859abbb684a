/*
 * Searches members by keyword and lists the matches; tapping a match opens its detail page.
 * onClick checks the keyword and starts THREAD_SEARCH. stopThread runs the search, and a non-empty
 * result is posted as MSG_SHOWRESULT for onHandleMsg to load into the adapter.
 */
package net.torbevan.app2.features.friends;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import net.torbevan.app2.R;
import net.torbevan.app2.base.VFragment;
import net.torbevan.app2.data.FriendData;
import net.torbevan.app2.features.friends.adapter.FriendlistAdapter;
import net.torbevan.app2.tools.HTTPOperations;
import net.torbevan.app2.tools.StringCtrl;

public class FragmentFriendSearch extends VFragment implements View.OnClickListener {


    private static final int THREAD_SEARCH = 768;
    private static final int MSG_PROCESS = 1024;
    private static final int MSG_SHOWRESULT = 1025;

    private EditText c_keyword;
    private ImageView c_search;
    private ListView c_searchresult;
    private TextView c_tips;

    private FriendlistAdapter m_adapter;
    private HTTPOperations m_http;

    /**
     * Region and gender are passed through to the request; callers here always pass empty strings
     * and subid 0. Only code 200 with a payload longer than 5 characters fills the list. A shorter
     * payload gets a toast, and other codes or a bad reply change nothing.
     */
    private void thread_search(final String keyword, final String region,
                               final String gender, final int subid) {
        String result = m_http.FrendsSearch(keyword, region, gender, subid, m_appData.m_user.m_token);
        if (result != null && result.length() > 5 && result.contains("</div>")) {
            int code = Integer.valueOf(StringCtrl.GetPart(result, "</div>"));
            if (code == 200) {
                String datas = StringCtrl.CutPart(result, "</div>");
                if (datas.length() > 5) {
                    goInFragment(MSG_SHOWRESULT, datas);
                } else {
                    showPopToast("No users founded.");
                }
            }
        }
    }

    @Override
    protected void refreshView(View container) {
        super.refreshView(container);
        c_search = (ImageView) container.findViewById(R.id.friendsearch_search);
        c_keyword = (EditText) container.findViewById(R.id.friendsearch_edit);
        c_searchresult = (ListView) container.findViewById(R.id.friendsearch_result);
        c_tips = (TextView) container.findViewById(R.id.friendsearch_tips);

        c_keyword.setHintTextColor(getResources().getColor(R.color.text_gray));

        c_tips.setVisibility(View.INVISIBLE);
        c_search.setClickable(true);
        c_search.setOnClickListener(this);

        m_http = HTTPOperations.GetInstance();

        m_adapter = new FriendlistAdapter(getActivity());
        m_adapter.SetShowType(1);

        c_searchresult.setAdapter(m_adapter);
        c_searchresult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FriendData data = (FriendData) m_adapter.getItem(position);
                if (data != null) {
                    // Passes relationship 0; the detail page replaces it from the local friend and
                    // blacklist sets.
                    String params = "0</div>" + data.GetID();
                    goInFragment(FragmentFriendDetail.class.getName(), params);
                }
            }
        });
    }

    @Override
    protected void stopThread(int id, String params, LetswinSingleThread plugin) {
        super.stopThread(id, params, plugin);
        if (id == THREAD_SEARCH) {
            // Searches by keyword alone, with no region or gender filter.
            thread_search(params, "", "",0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_friendsearch;
    }

    @Override
    public void onClick(View v) {
        if (v == c_search) {
            String keyword = c_keyword.getEditableText().toString();
            int msgid = 0;
            // The keyword must have 1 to 10 characters and none of ' " ! @ # $ % ^ & * ( ) /. (?s)
            // lets the check also match across line breaks. Example: "tom#1" is rejected with the
            // format message, and "tom" starts a search.
            if (keyword.length() < 1) {
                msgid = R.string.pop_inputempty;
            } else if (keyword.length() > 10) {
                msgid = R.string.pop_inputtoolong;
            } else if (keyword.matches("(?s).*[\\'\\\"\\!\\@\\#\\$\\%\\^\\&\\*\\(\\)\\/].*")) {
                msgid = R.string.pop_formaterr;
            } else {
                setSingleThread(THREAD_SEARCH, keyword);
            }

            if (msgid != 0) {
                showPopToast(msgid);
            }
        }
    }

    @Override
    public void onHandleMsg(Message msg) {
        int what = msg.what;
        if (what == MSG_PROCESS) {
            if (msg.getData().getString("DATA").compareTo("TRUE") == 0) {
                showProcess();
            } else {
                hideProcess();
            }
        } else if (what == MSG_SHOWRESULT) {
            String data = msg.getData().getString("DATA");
            // Replaces the list with the new result; the tip appears when the parsed list is
            // empty.
            m_adapter.SetFriendList(data);
            m_adapter.notifyDataSetChanged();

            if (m_adapter.getCount() < 1) {
                c_tips.setVisibility(View.VISIBLE);
            } else {
                c_tips.setVisibility(View.INVISIBLE);
            }
        }
    }
}
