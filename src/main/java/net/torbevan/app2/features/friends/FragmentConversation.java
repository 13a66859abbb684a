/*
 * Runs a one-to-one chat screen with a single friend. InitConversation reads the friend's uuid and
 * profile JSON from params, loads saved history and starts two worker loops. Thread_recv polls the
 * server for new messages, saves them through ConversationRecord and marks them read. Thread_send
 * drains m_sendbuff, which onBtnSend fills. The workers pass results to the screen with
 * goInFragment as MSG_RECV or MSG_SENDED, and onHandleMsg applies them to the ConversationAdapter.
 * The shared m_isactive flag keeps both loops running until onKeyBack or onDestroy clears it, and
 * every change to m_sendbuff happens under its lock.
 */
package net.torbevan.app2.features.friends;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Message;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import net.torbevan.app2.R;
import net.torbevan.app2.base.VFragment;
import net.torbevan.app2.features.friends.adapter.ConversationAdapter;
import net.torbevan.app2.tools.ConversationRecord;
import net.torbevan.app2.tools.HTTPOperations;
import net.torbevan.app2.tools.LogUtil;
import net.torbevan.app2.tools.PicDownloadManager;
import net.torbevan.app2.tools.StringCtrl;

import org.json.JSONArray;
import org.json.JSONObject;

public class FragmentConversation extends VFragment {
    /**
     * Message codes dispatched in onHandleMsg; MSG_PROCESS carries "TRUE" or another value to show
     * or hide the progress display.
     */
    private final static int MSG_PROCESS = 1025;
    private final static int MSG_RECV = 1024;
    private final static int MSG_SENDED = 1026;

    /**
     * Work ids passed to setSingleThread and matched in stopThread to choose the receive or send
     * loop.
     */
    private static final int THREAD_RECV = 768;
    private static final int THREAD_SEND = 769;
    private TextView c_title;
    private ImageView c_avatar;
    private ListView c_listconversation;
    private Button c_btnsend;
    private EditText c_inputtext;

    private HTTPOperations m_http;
    /**
     * The friend's uuid, taken from params, is sent with every server call and keys the saved
     * history together with the account.
     */
    private String m_memberuuid;
    private String m_memberdatas;

    /**
     * Read by both worker loops without a lock; set true in InitConversation and false in
     * onKeyBack and onDestroy, which ends both loops.
     */
    private boolean m_isactive;
    /**
     * Outgoing queue of "localId</div>text" entries; onBtnSend appends, Thread_send removes from
     * the head, each under this list's own lock.
     */
    private ArrayList<String> m_sendbuff;
    private ConversationAdapter m_adapterconversation;
    private ConversationRecord m_conversationrecorder;

    // 加载本地保存的历史会话记录
    private void LoadHistory() {
        // Saved history holds one JSON object per line; a result of 5 characters or fewer counts
        // as no history.
        String tmpconversations = m_conversationrecorder.GetConversation(app.m_user.m_account, m_memberuuid);
        if (null != tmpconversations && tmpconversations.length() > 5) {
            String[] tmpsplit = tmpconversations.split("\n");
            // Rebuilds a JSON array for onRecv, so lines {a} and {b} become "[{a},{b}]".
            String tmpconversation = "[";
            for (int i = 0; i < tmpsplit.length; i++) {
                if (null != tmpsplit && tmpsplit.length > 0) {
                    try {
                        JSONObject jobj = new JSONObject(tmpsplit[i]);
                        // Lines without create_time, or lines that fail to parse, are skipped, so
                        // one bad line does not lose the rest.
                        if (jobj.has("create_time")) {
                            // A comma goes in only once an object follows the "[": before the
                            // first object the length is 1, after it more than 3.
                            if (tmpconversation.length() > 3) {
                                tmpconversation += ",";
                            }
                            tmpconversation += jobj.toString();
                        }
                    } catch (Exception e) {
                        LogUtil.d("JSON", e.getMessage());
                    }
                }
            }

            tmpconversation += "]";
            // History goes through the same MSG_RECV path as live messages, so both are shown the
            // same way.
            goInFragment(MSG_RECV, tmpconversation);
        }
    }

    private void InitConversation() {
        m_isactive = true;
        // params must look like "uuid</div>{json}" and the JSON needs logo and nickname; otherwise
        // getString throws and the screen closes through onKeyBack.
        if (params.length() > 0 && params.contains("</div>")) {
            try {
                m_memberuuid = StringCtrl.GetPart(params, "</div>");
                m_memberdatas = StringCtrl.CutPart(params, "</div>");
                JSONObject jmembers = new JSONObject(m_memberdatas);
                String tmplogo = jmembers.getString("logo");
                c_title.setText(jmembers.getString("nickname"));
                Bitmap tmpmemberlogobitmap = PicDownloadManager.GetInstance().GetSavedHeadImage(tmplogo);
                m_adapterconversation.SetIcons(app.m_user.m_userpicbitmap, tmpmemberlogobitmap);
                c_avatar.setImageBitmap(tmpmemberlogobitmap);
                // This runs again each time the fragment is shown, so the old rows and any pending
                // sends are dropped first.
                m_adapterconversation.ClearConversation();
                m_adapterconversation.notifyDataSetChanged();
                synchronized (m_sendbuff) {
                    m_sendbuff.clear();
                }

                // Both loops start with an empty parameter and read the friend from the fields set
                // just above.
                setSingleThread(THREAD_RECV, "");
                setSingleThread(THREAD_SEND, "");
                LoadHistory();
            } catch (Exception e) {
                onKeyBack();
                LogUtil.d("conversation init", e.getMessage());
            }
        } else {
            onKeyBack();
        }
    }

    private void Thread_recv() {
        LogUtil.d("Conversation", "Thread_recv started");
        // Each round fetches, shows, saves and acknowledges new messages, then waits.
        while (m_isactive) {
            try {
                String tmpresult = m_http.FriendsConversationGet(app.m_user.m_token, m_memberuuid, 0);
                if (null != tmpresult && tmpresult.length() > 0 && tmpresult.contains("</div>")) {
                    int tmperrcode = Integer.valueOf(StringCtrl.GetPart(tmpresult, "</div>"));
                    if (tmperrcode == 200) {
                        String tmpdata = StringCtrl.CutPart(tmpresult, "</div>");
                        JSONArray jarray = new JSONArray(tmpdata);
                        // Ends as the largest id in the batch; ids 7, 9, 8 give 9, sent to
                        // FriendsConversationReaded. If no object has an id it stays -1 and no
                        // read call is made.
                        int tmpminid = -1;
                        if (null != jarray && jarray.length() > 0) {
                            // The raw array goes to the screen first; the loop below only builds
                            // the text to save.
                            goInFragment(MSG_RECV, tmpdata);
                            JSONObject jobj = null;
                            String tmpconversation = "";
                            for (int i = 0; i < jarray.length(); i++) {
                                jobj = jarray.getJSONObject(i);
                                if (null != jobj && jobj.has("id")) {
                                    int tmpid = Integer.valueOf(jobj.getString("id"));
                                    if (tmpid > tmpminid) {
                                        tmpminid = tmpid;
                                    }

                                    // Saved in the one-object-per-line form that LoadHistory
                                    // splits on "\n".
                                    tmpconversation += jobj.toString();
                                    tmpconversation += "\n";
                                }
                            }

                            if (tmpconversation.length() > 0) {
                                m_conversationrecorder.AddConversation(app.m_user.m_account, m_memberuuid, tmpconversation);
                            }

                            if (tmpminid > -1) {
                                tmpresult = m_http.FriendsConversationReaded(app.m_user.m_token, m_memberuuid, String.valueOf(tmpminid));
                                if (null != tmpresult && tmpresult.length() > 0 && tmpresult.contains("</div>")) {
                                    tmperrcode = Integer.valueOf(StringCtrl.GetPart(tmpresult, "</div>"));
                                }
                            }
                        }
                    }
                }
                // sleep
                for (int i = 0; i < 60 && m_isactive; i++) {
                    Thread.sleep(500);
                }
            } catch (Exception e) {
                // Network, number or JSON failures are logged and polling continues on the next
                // round.
                LogUtil.d("Conversation_recv", e.getMessage());
            }
        }
        LogUtil.d("Conversation", "Thread_recv ended");
    }

    private void Thread_send() {
        LogUtil.d("Conversation", "Thread_send started");
        try {
            Thread.sleep(1000);    // 延时1秒处理发送请求
        } catch (Exception ee) {
        }

        while (m_isactive) {
            try {
                // 如果当前会话页面被激活
                while (m_sendbuff.size() > 0 && isVisible()) {
                    String tmpbuffdata;
                    synchronized (m_sendbuff) {
                        if (m_sendbuff.isEmpty()) {
                            break;
                        }
                        tmpbuffdata = m_sendbuff.remove(0);
                    }
                    // Splits the entry back into the adapter's local id and the text.
                    String tmpsendid = StringCtrl.GetPart(tmpbuffdata, "</div>");
                    String tmpsenddata = StringCtrl.CutPart(tmpbuffdata, "</div>");

                    String tmpresult = m_http.FriendsConversationSend(app.m_user.m_token, m_memberuuid, tmpsenddata);
                    if (null != tmpresult && tmpresult.length() > 0 && tmpresult.contains("</div>")) {
                        int tmperrcode = Integer.valueOf(StringCtrl.GetPart(tmpresult, "</div>"));
                        if (tmperrcode == 200) {
                            String tmpdata = StringCtrl.CutPart(tmpresult, "</div>");
                            JSONObject tmpjdata = new JSONObject(tmpdata);
                            String tmperrmsg = tmpjdata.getString("error");
                            // An "error" text longer than one character is shown as a toast; only
                            // a reply with both id and time confirms the send.
                            if (null != tmperrmsg && tmperrmsg.length() > 1) {
                                showPopToast(tmperrmsg);
                            } else if (tmpjdata.has("id") && tmpjdata.has("time")) {
                                // Packs "localId</div>serverId</div>time" for onSended; local 3,
                                // server 58 and time t give "3</div>58</div>t".
                                tmpdata = tmpsendid + "</div>" + tmpjdata.getString("id") + "</div>" + tmpjdata.getString("time");
                                goInFragment(MSG_SENDED, tmpdata);
                            } else {
                                showPopToast(R.string.pop_operationfail);
                            }
                        } else {
                            showPopToast(R.string.pop_operationfail);
                        }
                    } else {
                        showPopToast(R.string.pop_serverdisconnect);
                    }
                }

                // Pause between queue checks while nothing can be sent.
                Thread.sleep(500);
            } catch (Exception e) {
                LogUtil.d("Conversation Send", e.getMessage());
            }
        }
        LogUtil.d("Conversation", "Thread_send end");
    }

    private void onBtnSend() {
        if (c_inputtext.getText().length() > 0) {
            String tmpsenddata = c_inputtext.getText().toString();
            // The message is shown at once; the id the adapter returns is what later links the
            // server's confirmation to this row.
            int tmpcid = m_adapterconversation.AddConversation(0, tmpsenddata, 0, true);
            if (tmpsenddata.contains("</div>")) {
                tmpsenddata.replaceAll("</div>", "</DIV>");
            }
            synchronized (m_sendbuff) {
                // The entry format Thread_send expects; id 3 and "hi" give "3</div>hi".
                m_sendbuff.add(tmpcid + "</div>" + tmpsenddata);
            }
            // 更新listview对话列表界面
            c_listconversation.setSelection(m_adapterconversation.getCount() - 1);

            c_inputtext.setText("");
            c_inputtext.clearFocus();
            // Hides the soft keyboard after each send.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            showPopToast(R.string.pop_inputempty);
        }
    }

    // 处理MSG_RECV消息,把收到的新内容显示出来
    private void onRecv(String data) {
        try {
            JSONArray jarray = new JSONArray(data);
            if (null != jarray && jarray.length() > 0) {
                JSONObject jobj = null;
                int tmpposition = 0;
                for (int i = 0; i < jarray.length(); i++) {
                    jobj = jarray.getJSONObject(i);
                    // A sender equal to the friend's uuid gives position 1; any other sender gives
                    // 0.
                    if (0 == jobj.getString("sender").compareTo(m_memberuuid)) {
                        tmpposition = 1;
                    } else {
                        tmpposition = 0;
                    }

                    // Objects without content are skipped; id must be numeric text and create_time
                    // must be present, or the rest of the batch is dropped by the catch below.
                    if (jobj.has("content")) {
                        m_adapterconversation.AddConversation(1,
                                jobj.getString("content"), tmpposition, false, Integer.valueOf(jobj.getString("id")), jobj.getString("create_time"));
                    }
                }
                m_adapterconversation.notifyDataSetChanged();
                // 更新listview对话列表界面
                c_listconversation.setSelection(m_adapterconversation.getCount() - 1);
            }
        } catch (Exception e) {
        }
    }

    // 处理MSG_SENDED消息
    private void onSended(String data) {
        // 发送成功消息
        if (data.contains("</div>")) {
            String[] tmpdata = data.split("</div>");
            // All three parts are needed; a shorter payload changes no row.
            if (null != tmpdata && tmpdata.length > 2) {
                int tmplocalid = Integer.valueOf(tmpdata[0]);
                int tmpserverid = Integer.valueOf(tmpdata[1]);
                String tmptime = tmpdata[2];
                // The adapter returns the record to persist; only text longer than one character
                // is saved, as a new line.
                String tmprecord = m_adapterconversation.SetConversationSended(tmplocalid, tmpserverid, tmptime, m_memberuuid);
                if (tmprecord.length() > 1) {
                    m_conversationrecorder.AddConversation(app.m_user.m_account, m_memberuuid, tmprecord + "\n");
                }
            }
        }
        else {
            // Data with no separator is read as a bare local id, and that row's state is set to 1.
            m_adapterconversation.SetConversationStu(Integer.valueOf(data), 1);
        }
        m_adapterconversation.notifyDataSetChanged();
    }

    @Override
    protected void refreshView(View rootView) {
        super.refreshView(rootView);
        m_conversationrecorder = ConversationRecord.GetInstance();
        c_listconversation = (ListView) rootView.findViewById(R.id.conversation_list);
        c_btnsend = (Button) rootView.findViewById(R.id.conversation_send);
        c_inputtext = (EditText) rootView.findViewById(R.id.conversation_edit);
        c_avatar = (ImageView) rootView.findViewById(R.id.conversation_avatar);

        c_btnsend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBtnSend();
            }
        });

        // The adapter and the queue must exist before InitConversation, which uses the adapter and
        // locks the queue.
        m_adapterconversation = new ConversationAdapter(getActivity());
        c_listconversation.setAdapter(m_adapterconversation);

        c_title = (TextView) rootView.findViewById(R.id.conversation_title);
        ViewTreeObserver vto = c_title.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                // The gradient spans half the title width and mirrors, giving start, end and start
                // colours across the full width; it is rebuilt on every layout pass, so it follows
                // width changes.
                LinearGradient myLinearGradient = new LinearGradient(0, 0,
                        c_title.getWidth() / 2, 0, getResources().getColor(R.color.title_start_color),
                        getResources().getColor(R.color.title_end_color), Shader.TileMode.MIRROR);
                c_title.getPaint().setShader(myLinearGradient);
            }
        });
        LinearLayout tmpodel = (LinearLayout) rootView.findViewById(R.id.llConversationInput);
        LinearLayout.LayoutParams mlp = (LinearLayout.LayoutParams) tmpodel.getLayoutParams();
        // Bottom margin is 10% of the screen height; a 1920 px screen gives 192 px.
        mlp.bottomMargin = app.getScreenHeight() * 10 / 100; //重设bottom margin
        tmpodel.setLayoutParams(mlp);

        m_memberuuid = "";
        m_memberdatas = "";
        m_http = HTTPOperations.GetInstance();
        m_sendbuff = new ArrayList<String>();
        InitConversation();
    }

    @Override
    protected void stopThread(int what, String param, LetswinSingleThread singlethread) {
        super.stopThread(what, param, singlethread);
        // The selected loop runs inside this call and returns only after m_isactive becomes false.
        switch (what) {
            case THREAD_RECV:
                Thread_recv();
                break;

            case THREAD_SEND:
                Thread_send();

            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_conversation;
    }

    @Override
    public void onDestroy() {
        // Clearing the flag lets both loops exit after their current step.
        m_isactive = false;
        super.onDestroy();
    }

    @Override
    public void onHandleMsg(Message msg) {
        switch (msg.what) {
            case MSG_RECV:
                onRecv(msg.getData().getString("DATA"));
                break;

            case MSG_PROCESS:
                // "TRUE" in any letter case shows the progress display; any other value hides it.
                if (msg.getData().getString("DATA").compareToIgnoreCase("TRUE") == 0) {
                    showProcess();
                } else {
                    hideProcess();
                }
                break;

            case MSG_SENDED:
                onSended(msg.getData().getString("DATA"));
                break;

            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {  //显示的时候重刷一次
            // Re-reads params and restarts both loops for the friend now passed in.
            InitConversation();
        }
    }

    @Override
    public boolean onKeyBack() {
        // Stops both worker loops before the screen is left.
        m_isactive = false;
        return super.onKeyBack();
    }
}
