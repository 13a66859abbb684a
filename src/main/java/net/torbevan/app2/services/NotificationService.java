/*
 * Runs a bound background poller that fetches friend notifications and friend recommendations for
 * the current user and surfaces them. A Timer fires UpdateTask six seconds after creation and then
 * every thirty minutes, and RefreshNotification can queue an extra one-off run. Each run calls
 * DownloadNotification, which pages new items into m_notificationdatas, acknowledges their push
 * ids to the server, persists them through ConversationRecord, notifies the bound handler, posts a
 * system notification and then calls DownloadFriendsRecommend. Nothing is fetched until a client
 * sets a token through NSBinder, and messages reach the client only while its handler is set.
 */
package net.torbevan.app2.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.torbevan.app2.R;
import net.torbevan.app2.data.LetswinParams;
import net.torbevan.app2.data.VNameValuePair;
import net.torbevan.app2.features.settings.notification.FragmentSwitch;
import net.torbevan.app2.features.splash.SplashActivity;
import net.torbevan.app2.tools.ConversationRecord;
import net.torbevan.app2.tools.HTTPOperations;
import net.torbevan.app2.tools.LogUtil;
import net.torbevan.app2.tools.StringCtrl;

import org.json.JSONArray;
import org.json.JSONObject;

public class NotificationService extends Service {
    /**
     * Set by NSBinder.SetHandler and cleared in onUnbind; sendOutMsg drops messages while it is
     * null.
     */
    public Handler m_outhandler;

    private final NSBinder m_binder = new NSBinder();
    private final HTTPOperations m_http = HTTPOperations.GetInstance();

    @Override
    public void onCreate() {
        super.onCreate();
        InitTimer();
        initNotification();
    }

    @Override
    public @Nullable
    IBinder onBind(Intent intent) {
        return m_binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        m_outhandler = null;
        return super.onUnbind(intent);
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onDestroy() {
        StopTimer();
        super.onDestroy();
    }

    /**
     * Builds one notification record as a JSON object string in the same shape as server items,
     * with push_id -1, type 1, empty content, and status and relation 0; nickname, member and
     * create_time are inserted as given.
     */
    private String GenerateNotificationStr(String nickname, String account, String createtime) {
        String t = "";
        t = String.format("{\"push_id\":\"%d\",\"nickname\":\"%s\",\"member\":\"%s\",\"type\":\"%d\",\"create_time\":\"%s\",\"content\":\"%s\",\"status\":\"%d\",\"relation\":\"%d\"}",
                -1,
                nickname,
                account,
                1,
                createtime,
                "",
                0,
                0);
        return t;
    }

    private Timer m_timer;
    private TimerTask m_task;
    private TimerTask m_task2;

    private Notification m_notification;
    private NotificationManager m_notificationmanager;
    private int m_notificationid;

    private Intent m_messageIntent = null;
    private PendingIntent m_messagePendingIntent = null;

    private String m_usertoken = "";
    private String m_userid = "";

    /**
     * Collects every new server item since creation or since the last ClearNotificationList;
     * NSBinder hands out this same array, and its length is the count reported when a handler
     * attaches.
     */
    private JSONArray m_notificationdatas;

    /**
     * Start time of the last poll or the last scheduled refresh, in epoch milliseconds;
     * RefreshNotification uses it to throttle extra polls.
     */
    private long m_lastupdate = 0;

    private static final String TAG = "TorbeVan Notification ";
    private static final String NOTIFICATION_CHANNEL_ID = "notification";

    private class UpdateTask extends TimerTask {
        @Override
        public void run() {
            DownloadNotification();
        }
    }

    private void InitTimer() {
        m_timer = new Timer();
        m_task = new UpdateTask();

        // First run after 6000 ms, then with a fixed delay of 1000 * 60 * 30 = 1,800,000 ms, i.e.
        // every thirty minutes, on the timer's own background thread.
        m_timer.schedule(m_task, 6000, 1000 * 60 * 30);

        m_notificationdatas = new JSONArray();
    }

    private void StopTimer() {

        if (m_timer != null) {
            // Cancelling the timer also discards the periodic task and any pending one-off task
            // scheduled by RefreshNotification.
            m_timer.cancel();
        }

        if (m_notificationdatas != null) {
            m_notificationdatas = null;
        }
    }

    private void initNotification() {
        m_notificationmanager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // From API 26 a notification must be posted to a channel, so the channel is created here
        // once.
        if (Build.VERSION.SDK_INT >= 26) {
            m_notificationmanager.createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL_ID, "TorbeVanAPP", NotificationManager.IMPORTANCE_DEFAULT));
        }
        m_messageIntent = new Intent(this, SplashActivity.class);
        int TBF_IMMUTABLE = 0;
        // FLAG_IMMUTABLE exists only from API 23; on older versions only FLAG_UPDATE_CURRENT is
        // passed.
        if (Build.VERSION.SDK_INT >= 23) {
            TBF_IMMUTABLE = PendingIntent.FLAG_IMMUTABLE;
        }
        m_messagePendingIntent = PendingIntent.getActivity(this, 0, m_messageIntent, TBF_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // A fixed id means each post replaces the previous notification, and HideNodification
        // cancels it by the same id.
        m_notificationid = 12345;
    }

    private void SendNotofication() {
        // The user's notification switch is stored as text; only the exact value "false"
        // suppresses the post.
        if (LetswinParams.getInstance().GetSPstr(FragmentSwitch.Companion.getTYPE_NOTIFICATION()).compareTo("false") == 0) {
            return;
        }

        Notification.Builder builder = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(this, NOTIFICATION_CHANNEL_ID) : new Notification.Builder(this);
        m_notification = builder
                .setSmallIcon(R.drawable.launcher_icon)
                .setContentTitle("TorbeVanAPP")
                .setContentText(getString(R.string.NotificationContent))
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentIntent(m_messagePendingIntent)
                .build();

        // Assigning flags replaces those the builder set; ONLY_ALERT_ONCE keeps a repost under the
        // same id from alerting again while the previous one is still shown.
        m_notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONLY_ALERT_ONCE;

        m_notificationmanager.notify(m_notificationid, m_notification);//使用自己的id
    }

    private void HideNodification() {
        m_notificationmanager.cancel(m_notificationid);
    }

    /**
     * Filters out candidate pairs already stored for m_userid: each stored line with a "member"
     * field removes the first remaining pair whose GetName() equals it. Returns null rather than
     * an empty array when nothing is left. Example: candidates A, B, C and stored members B and D
     * leave A and C.
     */
    private VNameValuePair[] CheckNotificationRepect(VNameValuePair[] p) {
        List<VNameValuePair> l = new ArrayList<VNameValuePair>(Arrays.asList(p));

        String record = ConversationRecord.GetInstance().ReadNotification(m_userid);
        // Records of five characters or fewer are treated as having no entries.
        if (record != null && record.length() > 5) {

            String notes[] = record.split("\n");

            if (notes.length > 0) {
                for (int i = 0; i < notes.length; i++) {
                    try {
                        // Each line must parse as JSON; a bad line is logged and skipped without
                        // stopping the scan.
                        if (notes[i] != null && notes[i].length() > 5 && l.size() > 0) {
                            JSONObject jo = new JSONObject(notes[i]);
                            if (jo.has("member")) {
                                for (int j = 0; j < l.size(); j++) {
                                    if (jo.getString("member").compareTo(l.get(j).GetName()) == 0) {
                                        l.remove(j);
                                        break;
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        LogUtil.d("Notification", e.getMessage());
                    }
                }
            }
        }


        if (l.size() > 0) {
            VNameValuePair t[] = new VNameValuePair[l.size()];
            l.toArray(t);
            return t;
        } else {
            return null;
        }
    }

    /**
     * Fetches page 0 of recommendations and keeps entries whose status is the text "null" or
     * parses to 0. Repeated uuids and uuids already recorded are dropped, and each remaining entry
     * is appended as a synthetic record to the stored notifications. These records are not added
     * to m_notificationdatas and send no message or system notification.
     */
    private void DownloadFriendsRecommend() {

        String res = m_http.FriendsRecommend(m_usertoken, 0);
        String tmp = "";

        // Responses carry a status code before the first "</div>" and the body after it; only code
        // 200 yields a body.
        if (res != null && res.length() > 5 && res.contains("</div>")) {
            // A non-numeric prefix throws NumberFormatException here, which is logged.
            try {
                int rescode = Integer.valueOf(StringCtrl.GetPart(res, "</div>"));
                if (rescode == 200) {
                    tmp = StringCtrl.CutPart(res, "</div>");
                }
            } catch (Exception e) {
                LogUtil.e("Friendsrecommend", e.getMessage());
            }
        }

        // Bodies of ten characters or fewer, such as an empty array, are ignored.
        if (tmp.length() > 10) {

            List<VNameValuePair> r = new ArrayList<VNameValuePair>();
            List<String> ids = new ArrayList<String>();

            try {
                JSONArray ja = new JSONArray(tmp);

                if (ja.length() > 0) {
                    for (int i = 0; i < ja.length(); i++) {

                        JSONObject jo = ja.getJSONObject(i);

                        // A status that is neither "null" nor an integer throws, and the catch
                        // below abandons the rest of the array.
                        if (jo.getString("status") == null || jo.getString("status").compareTo("null") == 0 || Integer.valueOf(jo.getString("status")) == 0) {
                            if (!ids.contains(jo.getString("uuid"))) {
                                ids.add(jo.getString("uuid"));
                                // The pair holds the uuid first and the nickname second; its
                                // GetName() is later written as the member field, which is what
                                // CheckNotificationRepect matches, so a recommended user is stored
                                // only once across polls.
                                r.add(new VNameValuePair(jo.getString("uuid"), jo.getString("nickname")));
                            }
                        }
                    }

                    if (r.size() > 0) {
                        VNameValuePair t[] = new VNameValuePair[r.size()];
                        r.toArray(t);

                        VNameValuePair b[] = CheckNotificationRepect(t);

                        if (b != null) {
                            tmp = "";
                            for (int i = 0; i < b.length; i++) {
                                String t1 = "";
                                // create_time is left empty for recommendation records.
                                t1 = GenerateNotificationStr(b[i].GetValue(), b[i].GetName(), "");
                                tmp += t1;
                                tmp += "\n";
                            }

                            if (tmp.length() > 5) {
                                ConversationRecord.GetInstance().AddNotification(m_userid, tmp);
                                ConversationRecord.GetInstance().CheckNotificationLimit(m_userid);
                            }
                        }
                    }


                }

            } catch (Exception e) {
                LogUtil.e("Friendsrecommend", e.getMessage());
            }
        }
    }

    /**
     * Does nothing until the token is longer than five characters. It requests page 0 each time
     * and repeats while a page holds exactly 20 items, after acknowledging the new push ids with
     * FriendsNotificationSet. Example: the first call returns 20 new items, which are
     * acknowledged, and the loop repeats; the next call returns 7, so size is 7, the loop ends and
     * count is 27.
     */
    public void DownloadNotification() {
        if (m_usertoken != null && m_usertoken.length() > 5) {

            String res = "";
            String tmp = "";
            int size = 0;
            int count = 0;

            JSONObject jo = null;
            // Set at the start so that RefreshNotification skips requests during the following
            // minute.
            m_lastupdate = System.currentTimeMillis();
            tmp = "";
            int rescode = 0;
            String save = "";
            // Push ids taken during this run; a page that only repeats ids already taken sets size
            // to 0 and ends the loop.
            List<String> seen = new ArrayList<String>();

            do {
                // a failed request must not repeat the previous full page forever
                size = 0;
                try {
                    res = m_http.FriendsNotificationGet(m_usertoken, 0);

                    if (res != null && res.contains("</div>")) {
                        // A null response, a missing marker or a non-numeric code leaves size at
                        // 0, which ends the loop.
                        rescode = Integer.valueOf(StringCtrl.GetPart(res, "</div>"));
                        if (rescode == 200) {
                            tmp = "";
                            tmp = StringCtrl.CutPart(res, "</div>");

                            try {

                                JSONArray ja = new JSONArray(tmp);
                                tmp = "";
                                size = ja.length();

                                for (int i = 0; i < ja.length(); i++) {
                                    jo = ja.getJSONObject(i);
                                    if (jo != null && jo.has("push_id") && !seen.contains(jo.getString("push_id"))) {
                                        seen.add(jo.getString("push_id"));
                                        if (tmp.length() > 0) {
                                            tmp += ",";
                                        }
                                        tmp += jo.getString("push_id");
                                        // Each new item is kept whole in memory and also appended
                                        // to save as one JSON line.
                                        m_notificationdatas.put(jo);
                                        count++;

                                        save += jo.toString();
                                        save += "\n";
                                    }
                                }

                                if (tmp.length() > 0) {
                                    // Acknowledges the new ids as one comma-separated list, e.g.
                                    // "12,13,14".
                                    m_http.FriendsNotificationSet(m_usertoken, tmp);
                                } else {
                                    size = 0;
                                }

                            } catch (Exception e) {
                                LogUtil.d("Notification", e.getMessage());
                            }
                        }
                    }
                } catch (Exception e) {
                    LogUtil.d("Notification", e.getMessage());
                }

            } while (size == 20);

            if (count > 0) {
                // The UI receives MSG_NOTIFICATION with the total count for this poll as text.
                sendOutMsg(LetswinParams.MSG_NOTIFICATION, String.valueOf(count));

                // The system notification, the stored records and the limit check all depend on at
                // least one new item having arrived.
                SendNotofication();

                ConversationRecord.GetInstance().AddNotification(m_userid, save);
                ConversationRecord.GetInstance().CheckNotificationLimit(m_userid);
            }

            // Recommendations are fetched on every run that has a token, whether or not new
            // notifications arrived.
            DownloadFriendsRecommend();
        }
    }

    /**
     * Delivers what together with the text under key "DATA" to the bound handler; without a
     * handler the message is dropped, not queued.
     */
    private void sendOutMsg(int what, String data) {
        if (m_outhandler != null) {
            Message m = new Message();
            m.what = what;

            Bundle b = new Bundle();
            b.putString("DATA", data);

            m.setData(b);
            m_outhandler.sendMessage(m);
        }
    }

    public final static int MSG_GETNOTIFICATION = 9527;

    /**
     * Client-facing interface returned by onBind; it sets the handler, user and token that the
     * timer-driven polls read, and it exposes the collected items.
     */
    public class NSBinder extends Binder {
        /**
         * Reports the number of items already collected as soon as a handler attaches, so a client
         * that binds after a poll still learns of them.
         */
        public void SetHandler(Handler h) {
            m_outhandler = h;

            // get first notification
            if (m_notificationdatas.length() > 0) {
                sendOutMsg(LetswinParams.MSG_NOTIFICATION, String.valueOf(m_notificationdatas.length()));
            }
        }

        /**
         * Key for the ConversationRecord reads and writes; polls made before this is set use the
         * empty string.
         */
        public void SetUser(String u) {
            m_userid = u;
        }

        public void SetToken(String t) {
            m_usertoken = t;
        }

        /**
         * Returns the live array, so later polls append to what the caller holds until
         * ClearNotificationList swaps in a new one.
         */
        public JSONArray GetNotificationList() {
            return m_notificationdatas;
        }

        /**
         * Replaces the array rather than emptying it, so an array obtained earlier keeps its
         * items.
         */
        public void ClearNotificationList() {
            try {
                if (m_notificationdatas.length() > 0) {
                    m_notificationdatas = new JSONArray();
                }
            } catch (Exception e) {
                LogUtil.d(TAG, e.getMessage());
            }
        }

        public void HideNotificationShow() {
            HideNodification();
        }

        /**
         * Schedules one extra poll three seconds later if more than 60,000 ms have passed since
         * the last one, cancelling any pending extra poll. m_lastupdate is set immediately, so
         * calls within the next minute do nothing.
         */
        public void RefreshNotification() {
            long diff = System.currentTimeMillis() - m_lastupdate;
            if (diff > 1000 * 60) {
                if (m_task2 != null) {
                    m_task2.cancel();
                }
                m_task2 = new UpdateTask();
                m_lastupdate = System.currentTimeMillis();
                m_timer.schedule(m_task2, 1000 * 3);
            }
        }
    }
}
