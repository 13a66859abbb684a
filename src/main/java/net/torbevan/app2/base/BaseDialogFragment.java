/*
 * Base for dialog fragments that talk to their host only through Android Handler messages. Work
 * inside the fragment is posted to its own handler and arrives in onHandleMsg, while requests for
 * the host, such as page changes and toasts, go through sendOutMsg to m_outhandler as one string
 * under "DATA". setTools or setHandler must supply m_outhandler before anything reaches the host,
 * and m_aActivity must be set before onCreate or sendOutMsg run. Subclasses override onHandleMsg
 * and handleThread, the latter running on a fresh thread from setSingleThread.
 */
package net.torbevan.app2.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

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

public class BaseDialogFragment extends DialogFragment {

    public Activity m_aActivity;
    public Handler m_outhandler;
    /**
     * Static, so one progress dialog is shared by every instance of this class; showing it from
     * one fragment cancels another's.
     */
    private static CustomProsessDlg m_processdlg = null;

    protected String code;
    protected UIDefine uiDefine;
    /**
     * Only the outgoing handler is kept; the queue, loader and cache arguments are not stored
     * here.
     */
    public void setTools(Handler outhandler, RequestQueue requestQueue, ImageLoader imageLoader, BitmapCache bitmapCache){
        m_outhandler = outhandler ;
    }
    public void goInFragment(int msgType){
        // Posted rather than called directly, so onHandleMsg runs later on the looper the handler
        // was created on.
        Message message = handler.obtainMessage(msgType);
        handler.sendMessage(message);
    }
    public void goInFragment(int msgType, String param){
        Message message = handler.obtainMessage(msgType);
        // A null or empty param sends the message with no "DATA" entry, so the receiver must allow
        // a missing string.
        if (param != null && param.length()>0) {
            Bundle data = new Bundle();
            data.putString("DATA", param);
            message.setData(data);
        }
        handler.sendMessage(message);
    }
    public boolean goInFragment(String className, String param){
        // The page name rides in param and the extra in mp3, so ("a.B", "x") reaches the host as
        // "a.B,<this class name>:x".
        return sendOutMsg(LetswinParams.MSG_CHANGEPAGE, className, param);
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A dialog that the system re-creates (after a rotation) gets its activity here.
        m_aActivity = activity;
    }
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LetswinParams.getInstance();
        // m_aActivity is set by the constructor or onAttach before onCreate.
        ActivityManager am = (ActivityManager) m_aActivity.getSystemService(Context.ACTIVITY_SERVICE);
        new BitmapCache(am.getMemoryClass());
        uiDefine = UIDefine.getInstance(m_aActivity);
    }
    /**
     * Draws an opaque rounded rectangle as a mask, then draws input over it with SRC_IN so only
     * pixels inside the mask survive; pixels is the corner radius. The result is a new ARGB_4444
     * bitmap the size of input.
     */
    public Bitmap getRoundedCornerBitmap(Bitmap input, int pixels) {
        Bitmap output = Bitmap.createBitmap(input.getWidth(), input.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, input.getWidth(), input.getHeight());
        final RectF rectF = new RectF(rect);
        final float roundPx = pixels;

        paint.setAntiAlias(true);
        // Clears the canvas to fully transparent, so the corners outside the rounded rectangle
        // stay see-through.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // SRC_IN keeps the source only where the destination, the mask, is opaque.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(input, rect, rect, paint);

        return output;
    }
    /**
     * Keeps what StringCtrl.GetPart returns for ":" and then for ","; code changes only when the
     * result is longer than four characters, otherwise it keeps its old value. A null supcode
     * throws at the first contains call.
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

    public void hideProcess(){
        if (m_processdlg != null) {
            if (m_processdlg.isShowing())
                m_processdlg.cancel();
        }
    }
    /**
     * Any earlier dialog is cancelled first so only one is on screen; flag decides whether a touch
     * outside closes it.
     */
    public void showProcess(boolean flag){
        if (m_processdlg!=null){
            m_processdlg.cancel();
        }
        m_processdlg = new CustomProsessDlg(m_aActivity);
        m_processdlg.setCanceledOnTouchOutside(flag);
        m_processdlg.show();
    }
    public void showPopToast(String popMsg){
        sendOutMsg(LetswinParams.MSG_POPTOAST, popMsg);
    }
    /**
     * Created with the fragment, so it is tied to the looper of the thread that constructed it,
     * normally the main thread.
     */
    protected Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            onHandleMsg(msg);
        }
    };

    /*thread section*/
    public void setSingleThread(int nType, String sParam){
        // Each call starts a new thread; nothing limits how many run at once.
        LetswinSingleThread t = new LetswinSingleThread(nType, sParam);
        t.start();
    }
    protected class LetswinSingleThread extends Thread {
        private final int m_threadoperationtype;
        private final String m_threadoperationparam;
        public boolean m_flag;
        public LetswinSingleThread(int nType, String sParam) {
            m_threadoperationtype = nType;
            m_threadoperationparam = sParam;
        }

        public void run() {
            // Runs off the UI thread, so overrides must post back through handler before touching
            // views. The Thread.run() after it does nothing, since no Runnable was given.
            handleThread(m_threadoperationtype, m_threadoperationparam, this);
            super.run();
        }
    }
    protected void handleThread(int nType, String param, LetswinSingleThread t){
        t.m_flag = false;
    }
    public void onHandleMsg(Message msg){}
    public Handler getHandler() {
        return handler;
    }
    public void setHandler(Handler handler) {
        // Sets the outgoing handler, not the one getHandler returns.
        m_outhandler = handler;
    }
    /*send msg to parent*/
    public boolean sendOutMsg(int what, String param){
        return sendOutMsg(what, param, "");
    }
    public boolean sendOutMsg(int what, String param, String mp3){
        // m_aActivity must be non-null even when there is no outgoing handler, because this call
        // comes first.
        InputMethodManager imm = (InputMethodManager) m_aActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(m_outhandler == null)
            return false;
        // For MSG_CHANGEPAGE a param without "," gets the sender's class name added, so the parent
        // can tell who asked.
        if (what == LetswinParams.MSG_CHANGEPAGE){
            // param must not be null here. Example: "a.B" becomes "a.B,<sender class>", while
            // "a.B,c.D" passes unchanged.
            if (!param.contains(",")){
                //classname
                param = param + "," + this.getClass().getName();

            }
        }
        String tstr = param;
        // mp3 must not be null; "x" adds ":x" after the page string.
        if(!mp3.isEmpty())
            tstr=tstr+":"+mp3;
        Message msg = m_outhandler.obtainMessage(what);
        Bundle bundle = new Bundle();
        bundle.putString("DATA", tstr);
        msg.setData(bundle);
        m_outhandler.sendMessage(msg);
        return true;
    }
    public boolean sendOutMsg(Class<?> cls){
        return sendOutMsg(cls, "");
    }
    public boolean sendOutMsg(Class<?> cls, String param){
        // Example: sendOutMsg(Foo.class) sends MSG_CHANGEPAGE with Foo's full class name and an
        // empty extra.
        return sendOutMsg(LetswinParams.MSG_CHANGEPAGE, cls.getName(), param);
    }

    public final String getAddress() {
        return HTTPOperations.SERVER;
    }

    /*Volley*/
    protected abstract class SimpleStringRes {
        abstract void onResult(int code, String res);
    }

    /**
     * callback must be assigned before Volley delivers a response, or onResponse throws.
     */
    static class PostResponseListener implements Response.Listener<String> {
        BaseDialogFragment.SimpleStringRes callback;

        PostResponseListener() {
        }

        public void onResponse(String res) {
            LogUtil.d("PostRes", res);
            // Success is always reported as 200; the real status is not read.
            this.callback.onResult(200, res);
        }
    }

    static class PostErrorListener implements Response.ErrorListener {
        BaseDialogFragment.SimpleStringRes callback;

        PostErrorListener() {
        }

        public void onErrorResponse(VolleyError error) {
            // With a server reply its status goes up with an empty body; with none, as on a
            // timeout or no connection, the code is -1.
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
        Map map;

        protected PostFormRequest() {
            super(null, null, null);
        }

        @Override
        protected Map<String, String> getParams() {
            // Hands Volley the map field, which must be filled before the request is queued.
            return this.map;
        }
    }
}
