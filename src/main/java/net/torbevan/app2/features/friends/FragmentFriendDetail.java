/*
 * Shows one member's profile and lets the user change their friend or blacklist relationship with
 * that member. refreshView binds the views and calls LoadMemberData, which parses the inherited
 * params string and starts the detail fetch. stopThread routes each thread id to a thread_ method,
 * and each of those reports back by posting MSG_ ids through goInFragment; onHandleMsg applies
 * them to the views. m_relationship, m_memberuuid and m_memberdatastr are shared between these
 * steps. m_memberuuid is set only after a successful detail fetch, so relationship changes and the
 * conversation page depend on that fetch having finished first.
 */
package net.torbevan.app2.features.friends;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Message;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import net.torbevan.app2.R;
import net.torbevan.app2.base.VFragment;
import net.torbevan.app2.customUI.dialog.VSelectDlg;
import net.torbevan.app2.data.LetswinParams;
import net.torbevan.app2.interfaces.CustomEventRecver;
import net.torbevan.app2.tools.HTTPOperations;
import net.torbevan.app2.tools.LogUtil;
import net.torbevan.app2.tools.PicDownloadManager;
import net.torbevan.app2.tools.StringCtrl;

import org.json.JSONObject;

public class FragmentFriendDetail extends VFragment implements View.OnClickListener,
        CustomEventRecver {
    /**
     * Thread ids passed to setSingleThread and matched again in stopThread.
     */
    private static final int THREAD_GETUSERDATA = 768;
    private static final int THREAD_CHANGERELATIONSHIP = 769;
    private static final int THREAD_GETUSERICON = 770;

    /**
     * Message ids posted through goInFragment and handled in onHandleMsg; MSG_PROCESS carries
     * "TRUE" or "FALSE" to show or hide the progress indicator.
     */
    private static final int MSG_PROCESS = 1024;
    private static final int MSG_SHOWUSERDATA = 1025;
    private static final int MSG_BACK = 1026;
    private static final int MSG_SHOWICON = 1027;


    private TextView tv_title;
    private ImageView c_pic;
    private ImageView c_option;
    private ImageView c_notic;
    private TextView c_name;
    private TextView c_ratingAvg;
    private TextView c_ratingOI;
    private TextView c_ratingCR;
    private TextView c_reigonname;
    private TextView c_gender;
    private Button c_conversation;

    private HTTPOperations m_http;
    private String[] m_gender;
    private String m_memberuuid;
    private String m_memberdatastr;
    /**
     * 1 means friend, 0 means no relation and -1 means blacklisted; this value picks the
     * conversation button text and the option menu entries.
     */
    private int m_relationship;
    private boolean m_noticflag;

    /**
     * Resets every field to a placeholder, then reads params as
     * "relationship</div>memberId[</div>notice]". When params has 3 characters or fewer, the
     * placeholders stay and nothing is fetched.
     */
    private void LoadMemberData() {
        c_pic.setImageResource(R.drawable.friend_avatar);
        c_name.setText("N/A");
        c_gender.setText("N/A");
        c_reigonname.setText("N/A");
        c_ratingAvg.setText("N/A");
        c_ratingOI.setText("N/A");
        c_ratingCR.setText("N/A");

        m_noticflag = false;
        c_notic.setVisibility(View.INVISIBLE);
        c_option.setVisibility(View.INVISIBLE);

        if (params != null && params.length() > 3) {
            String[] tmp = params.split("</div>");
            if (tmp.length > 1) {
                // A non-numeric first part makes Integer.valueOf throw, and nothing in this method
                // catches it.
                m_relationship = Integer.valueOf(tmp[0]);
                String membersid = tmp[1];

                if (tmp.length > 2) {
                    int not = Integer.valueOf(tmp[2]);
                    if (not > 0) {
                        m_noticflag = true;
                    }

                    // Drops the notice part, so the reload in onHiddenChanged does not show the
                    // notice again. Example: "0</div>abc</div>2" sets the flag and becomes
                    // "0</div>abc".
                    params = String.format("%d%s%s", m_relationship, "</div>", membersid);
                }

                // The local friend and blacklist sets take priority over the relationship passed
                // by the caller, so callers that always pass 0 still get the right state.
                if (m_appData.m_user.m_friends.contains(membersid)) {
                    m_relationship = 1;
                } else if (m_appData.m_user.m_blacklist.contains(membersid)) {
                    m_relationship = -1;
                }

                setSingleThread(THREAD_GETUSERDATA, membersid);

                if (m_relationship == 1) {
                    c_conversation.setVisibility(View.VISIBLE);
                    c_conversation.setText(R.string.Conversation);
                } else if (m_relationship == 0) {
                    c_conversation.setVisibility(View.VISIBLE);
                    c_conversation.setText(R.string.AddToFriend);
                } else {
                    // Blacklisted members, and any other relationship value, get no conversation
                    // button.
                    c_conversation.setVisibility(View.GONE);
                }
            } else {
                showPopToast("Data error...");
                onKeyBack();
            }
        }

    }

    /**
     * Fills the views from the member JSON; m_memberdatastr keeps the raw text so the conversation
     * page can get it. Any missing key or parse error shows a failure toast and leaves the page.
     */
    private void ShowMemberData(final String data) {
        try {
            m_memberdatastr = data;
            JSONObject json = new JSONObject(data);
            c_name.setText(json.getString("nickname"));
            // Only "male", in any letter case, gets the second symbol; every other value,
            // including an empty one, gets the first.
            if (json.getString("gender").compareToIgnoreCase("male") == 0) {
                c_gender.setTextColor(0xFF66CCFF);
                c_gender.setText(m_gender[1]);
            } else {
                c_gender.setTextColor(0xFFFE11FE);
                c_gender.setText(m_gender[0]);
            }
            c_reigonname.setText(m_appData.GetNationName(json.getString("nation")));
            c_ratingAvg.setText(json.getJSONObject("rating").getString("average"));
            c_ratingOI.setText(json.getJSONObject("rating").getString("2"));
            c_ratingCR.setText(json.getJSONObject("rating").getString("3"));

            String icon = json.getString("logo");
            // Shows any cached head image right away; the download thread then posts MSG_SHOWICON
            // to replace it once a fresh copy exists.
            c_pic.setImageBitmap(PicDownloadManager.GetInstance().GetSavedHeadImage(icon));
            setSingleThread(THREAD_GETUSERICON, icon);

            if (m_noticflag) {
                c_notic.setVisibility(View.VISIBLE);
            }
            // The option menu stays hidden when the profile is the user's own, so the user cannot
            // befriend or block themselves.
            if (m_appData.m_user.m_id.compareTo(m_memberuuid) == 0) {
                c_option.setVisibility(View.INVISIBLE);
            } else {
                c_option.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            LogUtil.d("getmenberdetail", e.getMessage());
            showPopToast(R.string.pop_operationfail);

            onKeyBack();
        }
    }

    /**
     * Expects the reply as a status code and a payload separated by "</div>". A reply of 5
     * characters or fewer, or one without the separator, counts as a lost connection. Every
     * failure sends MSG_BACK, and the progress indicator is hidden on every path.
     */
    private void thread_getmemberdetail(final String membersid) {
        goInFragment(MSG_PROCESS, "TRUE");
        boolean back = false;
        String result = m_http.FriendsDetail(membersid, m_appData.m_user.m_token);
        if (result != null && result.length() > 5 && result.contains("</div>")) {
            int code = Integer.valueOf(StringCtrl.GetPart(result, "</div>"));
            if (code == 200) {
                String datas = StringCtrl.CutPart(result, "</div>");

                // Set before posting the data, because ShowMemberData and later relationship
                // changes read it.
                m_memberuuid = membersid;
                goInFragment(MSG_SHOWUSERDATA, datas);
            } else {
                showPopToast(R.string.pop_operationfail);
                back = true;
            }
        } else {
            showPopToast(R.string.pop_serverdisconnect);
            back = true;
        }
        if (back) {
            goInFragment(MSG_BACK);
        }
        goInFragment(MSG_PROCESS, "FALSE");
    }

    /**
     * option 1 removes a friend, 0 adds one, -1 removes from the blacklist and -2 adds to it. The
     * local sets change only when the server replies with code 200 and an empty "error" string.
     */
    private void thread_changerelationship(final String Authorization, final String membersid,
                                           int option) {
        goInFragment(MSG_PROCESS, "TRUE");

        String result = m_http.FriendsChange(Authorization, membersid, option);
        if (result != null && result.length() > 5 && result.contains("</div>")) {
            int code = Integer.valueOf(StringCtrl.GetPart(result, "</div>"));
            if (code == 200) {
                String datas = StringCtrl.CutPart(result, "</div>");
                try {
                    JSONObject json = new JSONObject(datas);
                    if (json.getString("error").length() < 1) {
                        switch (option) {
                            case 1:
                                m_appData.m_user.m_friends.remove(m_memberuuid);
                                break;
                            case 0:
                                m_appData.m_user.m_friends.add(m_memberuuid);
                                break;
                            case -1:
                                m_appData.m_user.m_blacklist.remove(m_memberuuid);
                                break;
                            case -2:
                                m_appData.m_user.m_blacklist.add(m_memberuuid);
                                break;
                        }
                        showPopToast(R.string.pop_operationsuccess);
                    } else {
                        showPopToast(json.getString("error"));
                    }
                    // Leaves the page after any parsed reply, success or server error, so the list
                    // page shows the new state; parse failures and bad codes stay on the page.
                    goInFragment(MSG_BACK);
                } catch (Exception e) {
                    LogUtil.d("changerelationship", e.getMessage());
                    showPopToast(R.string.pop_operationfail);
                }
            } else {
                showPopToast(R.string.pop_operationfail);
            }
        } else {
            showPopToast(R.string.pop_serverdisconnect);
        }

        goInFragment(MSG_PROCESS, "FALSE");
    }

    /**
     * Posts MSG_SHOWICON only when the download returns a bitmap; the handler then loads it again
     * from the saved file by the same name.
     */
    private void thread_geticon(final String url) {
        if (PicDownloadManager.GetInstance().GetUserHeadImage(url, false) != null) {
            goInFragment(MSG_SHOWICON, url);
        }
    }

    @Override
    protected void refreshView(View container) {
        tv_title = (TextView) container.findViewById(R.id.common_title);
        tv_title.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Rebuilt on every layout pass because the gradient spans half the title's current
                // width and mirrors across the rest.
                LinearGradient linearGradient = new LinearGradient(0, 0, tv_title.getWidth() / 2, 0, getResources().getColor(R.color.title_start_color), getResources().getColor(R.color.title_end_color), Shader.TileMode.MIRROR);
                tv_title.getPaint().setShader(linearGradient);
            }
        });
        c_option = (ImageView) container.findViewById(R.id.frienddetail_option);
        c_pic = (ImageView) container.findViewById(R.id.frienddetail_pic);
        c_name = (TextView) container.findViewById(R.id.frienddetail_name);
        c_ratingAvg = (TextView) container.findViewById(R.id.frienddetail_rating);
        c_gender = (TextView) container.findViewById(R.id.frienddetail_gender);
        c_reigonname = (TextView) container.findViewById(R.id.frienddetail_reigon);
        c_ratingOI = (TextView) container.findViewById(R.id.frienddetail_rating01);
        c_ratingCR = (TextView) container.findViewById(R.id.frienddetail_ratingcr);
        c_conversation = (Button) container.findViewById(R.id.frienddetail_conversation);
        c_notic = (ImageView) container.findViewById(R.id.frienddetail_notic);

        m_http = HTTPOperations.GetInstance();

        LoadMemberData();

        c_option.setClickable(true);
        c_option.setOnClickListener(this);
        c_conversation.setOnClickListener(this);

        // Index 0 is the female symbol and index 1 the male one, as ShowMemberData expects.
        m_gender = new String[]{"♀", "♂"};
        c_pic.setImageResource(R.drawable.friend_avatar);
    }

    @Override
    protected void stopThread(int id, String params, LetswinSingleThread plugin) {
        super.stopThread(id, params, plugin);
        if (id == THREAD_GETUSERDATA) {
            thread_getmemberdetail(params);
        } else if (id == THREAD_GETUSERICON) {
            thread_geticon(params);
        } else if (id == THREAD_CHANGERELATIONSHIP) {
            // The thread parameter holds only the option number; the token and member id are read
            // here when the request starts.
            thread_changerelationship(m_appData.m_user.m_token, m_memberuuid,
                    Integer.valueOf(params));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_frienddetail;
    }


    @Override
    public void onClick(View v) {
        // Offers the two actions that fit the current relationship. "delete" later maps to the
        // relationship value itself: 1 removes the friend and -1 clears the blacklist entry.
        if (v == c_option) {
            String[] options = null;
            VSelectDlg dlg = new VSelectDlg(getActivity());
            if (m_relationship == 1) {
                options = new String[] {getString(R.string.AddToBlack), getString(R.string.delete)};
            } else if (m_relationship == -1) {
                options = new String[] {getString(R.string.AddToFriend), getString(R.string.delete)};
            } else if (m_relationship == 0) {
                options = new String[] {getString(R.string.AddToFriend), getString(R.string.AddToBlack)};
            }

            if (options != null) {
                dlg.SetSelection(options);
                // Event id 10086 makes the dialog's choice arrive in onEvent.
                dlg.SetEventRecver(this, 10086);
                dlg.show();
            }
        } else if (v == c_conversation) {
            // With no relation, the button sends the same add-friend request as the menu entry.
            if (m_relationship == 0) {
                onEvent(10086, 0, getString(R.string.AddToFriend));
            } else {
                // Otherwise it opens the conversation page with "memberId</div>memberJson".
                String params = m_memberuuid + "</div>" + m_memberdatastr;
                goInFragment(FragmentConversation.class.getName(), params);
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
        } else if (what == MSG_BACK) {
            onKeyBack();
        } else if (what == MSG_SHOWUSERDATA) {
            String data = msg.getData().getString("DATA");
            ShowMemberData(data);
        } else if (what == MSG_SHOWICON) {
            String filename = msg.getData().getString("DATA");
            c_pic.setImageBitmap(PicDownloadManager.GetInstance().GetSavedHeadImage(filename));
        }
    }

    @Override
    public boolean onKeyBack() {
        // Always returns to the friends list page and reports the key as handled.
        sendOutMsg(LetswinParams.MSG_CHANGEPAGE, FragmentFriends.class.getName());
        return true;
    }

    @Override
    public void onEvent(int id, int iParam, String sParam) {
        // Turns the chosen label back into an option by comparing strings. Example: choosing
        // "delete" while m_relationship is 1 sends option 1, which removes the friend. An unknown
        // label gets -5, and no request is sent.
        if (id == 10086) {
            int option = 0;
            if (sParam.compareTo(getString(R.string.AddToBlack)) == 0) {
                option = -2;
            } else if (sParam.compareTo(getString(R.string.AddToFriend)) == 0) {
                option = 0;
            } else if (sParam.compareTo(getString(R.string.delete)) == 0) {
                option = m_relationship;
            } else {
                option = -5;
            }

            if (option != -5) {
                setSingleThread(THREAD_CHANGERELATIONSHIP, "" + option);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hide) {
        super.onHiddenChanged(hide);
        // Reloads each time the page is shown again, since params may now name a different member.
        if (!hide) {
            LoadMemberData();
        }
    }
}
