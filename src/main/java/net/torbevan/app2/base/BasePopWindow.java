/*
 * Base for popup windows that share the dialog fragments' messaging model: internal work is posted
 * to handler and ends in onHandleMsg, and requests for the host go to m_outhandler as one "DATA"
 * string built by sendOutMsg. m_aActivity must be set before initTools, the keyboard and dimming
 * helpers, or sendOutMsg are used. dimBackground and onDismiss change the activity window's
 * opacity as a pair, and a static progress dialog, worker threads and Volley listener classes
 * round it out.
 */
package net.torbevan.app2.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

import net.torbevan.app2.customUI.dialog.CustomProsessDlg;
import net.torbevan.app2.data.LetswinParams;
import net.torbevan.app2.tools.HTTPOperations;
import net.torbevan.app2.tools.LogUtil;
import net.torbevan.app2.tools.StringCtrl;
import net.torbevan.app2.tools.UIDefine;
import net.torbevan.app2.volleys.BitmapCache;

public class BasePopWindow extends PopupWindow implements PopupWindow.OnDismissListener {
    public final String getAddress() {
        return HTTPOperations.SERVER;
    }
    public void closeKeyboard(final EditText ev){
        // Uses the field's window token, so ev must be attached to a window; a null manager just
        // skips the hiding.
        InputMethodManager imm = (InputMethodManager) m_aActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(ev.getWindowToken(), 0);
        }
        // The redraw is posted to the UI thread so the field repaints after the keyboard goes
        // away.
        m_aActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ev.invalidate();
            }
        });
    }

    protected abstract class SimpleStringRes{
        abstract void onResult(int code, String res);

    }

    /**
     * Turns a Volley success into onResult(200, body); callback must be assigned first.
     */
    static class PostResponseListener implements Response.Listener<String> {
        BasePopWindow.SimpleStringRes callback;

        PostResponseListener() {
        }

        public void onResponse(String res) {
            LogUtil.d("PostRes", res);
            this.callback.onResult(200, res);
        }
    }

    static class PostErrorListener implements Response.ErrorListener {
        BasePopWindow.SimpleStringRes callback;

        PostErrorListener() {
        }

        /**
         * Passes the server's status code when a reply came back and -1 when there was none; the
         * body is empty on every error.
         */
        public void onErrorResponse(VolleyError error) {
            if (error.networkResponse != null) {
                LogUtil.d("PostErr", "" + error.networkResponse.statusCode);
                this.callback.onResult(error.networkResponse.statusCode, "");
                return;
            }
            LogUtil.d("PostErr", "null");
            this.callback.onResult(-1, "");
        }
    }

    static class PostFormRequest extends StringRequest {
        /**
         * Returned as-is from getParams, so it must be filled before the request is queued.
         */
        Map map;

        protected PostFormRequest() {
            super(null, null, null);
        }

        @Override
        protected Map<String, String> getParams() {
            return this.map;
        }
    }
    public Activity m_aActivity;
    public Handler m_outhandler;

    /**
     * Static and private to this class: one progress dialog shared by every pop window, apart from
     * the one in BaseDialogFragment.
     */
    private static CustomProsessDlg m_processdlg = null;
    protected RequestQueue requestQueue;
    protected ImageLoader imageLoader;
    protected BitmapCache bitmapCache;
    protected LetswinParams letswinParams;
    protected UIDefine uiDefine;
    protected String code;

    /**
     * Takes the app's request queue and builds its own cache and loader; m_aActivity must be set first.
     */
    public void initTools(){
        requestQueue = VApplication.Companion.getRequestQueue();
        ActivityManager am = (ActivityManager) m_aActivity.getSystemService(Context.ACTIVITY_SERVICE);
        bitmapCache = new BitmapCache(am.getMemoryClass());
        imageLoader = new ImageLoader(requestQueue, bitmapCache);

        letswinParams = LetswinParams.getInstance();
        uiDefine = UIDefine.getInstance(m_aActivity);
    }
    public void goInFragment(int msgType) {
        // Queued on the window's own handler, so onHandleMsg sees it later on that handler's
        // looper.
        Message message = handler.obtainMessage(msgType);
        handler.sendMessage(message);
    }

    public void goInFragment(int msgType, String param) {
        Message message = handler.obtainMessage(msgType);
        // No "DATA" bundle is attached for a null or empty param.
        if (param != null && param.length() > 0) {
            Bundle data = new Bundle();
            data.putString("DATA", param);
            message.setData(data);
        }
        handler.sendMessage(message);
    }

    public boolean goInFragment(String className, String param) {
        // Example: ("a.B", "x") reaches the host as "a.B,<this class name>:x".
        return sendOutMsg(LetswinParams.MSG_CHANGEPAGE, className, param);
    }

    /**
     * Reduces supcode with StringCtrl.GetPart on ":" and then on ","; code is set only when what
     * remains is longer than four characters, otherwise it keeps its last value.
     */
    public void setCode(String supcode) {
        if (supcode.contains(":")) {
            String tmpstr = StringCtrl.CutPart(supcode, ":");
            String cmd = StringCtrl.GetPart(supcode, ":");
            supcode = cmd;
        }
        if (supcode.contains(",")) {
            String tmpstr = StringCtrl.CutPart(supcode, ",");
            int nn = 0;
            if (tmpstr != null)
                nn = tmpstr.length();
            String cmd = StringCtrl.GetPart(supcode, ",");
            if (cmd == null || cmd.length() <= 4)
                return;
            supcode = cmd;
        } else if (supcode == "" || supcode.length() <= 4) {
            return;
        }
        code = supcode;
    }
    /**
     * Drops the whole activity window to 40% opacity while the popup is up; onDismiss sets it back
     * to 1.
     */
    protected void dimBackground() {
        final WindowManager.LayoutParams params = m_aActivity.getWindow().getAttributes();
        params.alpha = 0.4f;
        m_aActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        m_aActivity.getWindow().setAttributes(params);
    }
    /**
     * Undoes dimBackground by restoring full opacity on the activity window.
     */
    public void onDismiss(){
        final WindowManager.LayoutParams params = m_aActivity.getWindow().getAttributes();
        params.alpha = 1f;
        m_aActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        m_aActivity.getWindow().setAttributes(params);
    }
    public void hideProcess() {
        if (m_processdlg != null) {
            if (m_processdlg.isShowing())
                m_processdlg.cancel();
        }
    }

    /**
     * Cancels an earlier dialog before making a new one, so only one shows; flag lets a touch
     * outside close it.
     */
    public void showProcess(boolean flag) {
        if (m_processdlg != null) {
            m_processdlg.cancel();
        }
        m_processdlg = new CustomProsessDlg(m_aActivity);
        m_processdlg.setCanceledOnTouchOutside(flag);
        m_processdlg.show();
    }

    public void showPopToast(String popMsg) {
        sendOutMsg(LetswinParams.MSG_POPTOAST, popMsg);
    }

    /**
     * Built when the window object is constructed, so it uses the looper of that thread.
     */
    protected Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            onHandleMsg(msg);
        }
    };

    /*thread section*/
    public void setSingleThread(int nType, String sParam) {
        // A new thread per call, each running handleThread with its own type and param.
        LetswinSingleThread t = new LetswinSingleThread(nType, sParam);
        t.start();
    }

    public class LetswinSingleThread extends Thread {
        private final int m_threadoperationtype;
        private final String m_threadoperationparam;
        public boolean m_flag;

        public LetswinSingleThread(int nType, String sParam) {
            m_threadoperationtype = nType;
            m_threadoperationparam = sParam;
        }

        public void run() {
            // This runs on the worker thread; UI changes must go back through handler.
            handleThread(m_threadoperationtype, m_threadoperationparam, this);
            super.run();
        }
    }

    protected void handleThread(int nType, String param, LetswinSingleThread t) {
        t.m_flag = false;
    }

    public void onHandleMsg(Message msg) {
    }

    public Handler getHandler() {
        return handler;
    }

    public void setHandler(Handler handler) {
        // Replaces m_outhandler, where sendOutMsg delivers, not handler.
        m_outhandler = handler;
    }

    /*send msg to parent*/
    public boolean sendOutMsg(int what, String param) {
        return sendOutMsg(what, param, "");
    }

    public boolean sendOutMsg(int what, String param, String mp3) {
        // Called before the null check, so m_aActivity must be set even when m_outhandler is null.
        InputMethodManager imm = (InputMethodManager) m_aActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (m_outhandler == null)
            return false;
        // For MSG_CHANGEPAGE a bare target gets ",sender class" added, so the parent sees who
        // asked.
        if (what == LetswinParams.MSG_CHANGEPAGE) {
            // param must be non-null; "a.B" turns into "a.B,<sender class>", but a value already
            // holding "," is left as is.
            if (!param.contains(",")) {
                //classname
                param = param + "," + this.getClass().getName();

            }
        }
        String tstr = param;
        // mp3 must be non-null; a non-empty value is added after ":".
        if (!mp3.isEmpty())
            tstr = tstr + ":" + mp3;
        Message msg = m_outhandler.obtainMessage(what);
        Bundle bundle = new Bundle();
        bundle.putString("DATA", tstr);
        msg.setData(bundle);
        m_outhandler.sendMessage(msg);
        return true;
    }

    public boolean sendOutMsg(Class<?> cls) {
        return sendOutMsg(cls, "");
    }

    public boolean sendOutMsg(Class<?> cls, String param) {
        // Sends the class's full name as the page target, with param as the extra.
        return sendOutMsg(LetswinParams.MSG_CHANGEPAGE, cls.getName(), param);
    }
}
