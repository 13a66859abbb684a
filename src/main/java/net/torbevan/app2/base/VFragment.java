/*
 * Base for the app's page fragments: it inflates the subclass layout, wires the back button and
 * talks to the hosting activity only through Message objects. Outbound messages go to
 * m_outhandler, which setTools supplies, with a Bundle whose DATA string is built as
 * target,source:extra. setCode splits codes on the same ':' and ',' separators into primaryCode,
 * pendingCode and params, and onKeyBack sends pendingCode back as the page to open. Messages
 * posted to the internal handler reach the subclass's onHandleMsg. The LetswinParams singleton
 * bound in onCreate holds shared user state, such as the token requestVPoint sends.
 */
package net.torbevan.app2.base;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.Service;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.torbevan.app2.R;
import net.torbevan.app2.activity.MainActivity;
import net.torbevan.app2.customUI.components.NavigationBar;
import net.torbevan.app2.customUI.components.VCoinRelativeLayout;
import net.torbevan.app2.customUI.scrollView.CustomScrollView;
import net.torbevan.app2.data.LetswinParams;
import net.torbevan.app2.features.FragmentWebPage;
import net.torbevan.app2.features.friends.FragmentFriends;
import net.torbevan.app2.features.home.FragmentHome;
import net.torbevan.app2.features.login.FragmentLogin;
import net.torbevan.app2.features.mall.mallShop.FragmentMall;
import net.torbevan.app2.features.settings.setting.FragmentSetting;
import net.torbevan.app2.tools.HTTPOperations;
import net.torbevan.app2.tools.LogUtil;
import net.torbevan.app2.tools.StringCtrl;
import net.torbevan.app2.tools.UIDefine;
import net.torbevan.app2.volleys.BitmapCache;

import org.json.JSONObject;

/**
 * Base Fragment
 * Contain key sets(e.g. postion、name、pointValue、type) and net work interfaces
 *
 */

public abstract class VFragment extends BaseFragment implements View.OnTouchListener {
    /**
     * Activity-side handler set by setTools; while it is null every sendOutMsg overload returns
     * false and sends nothing.
     */
    public Handler m_outhandler;
    /**
     * Internal handler built in the constructor; every message sent to it, as goInFragment(int)
     * does, is handed to onHandleMsg.
     */
    protected Handler handler;

    /**
     * Activity views looked up in onCreateView; onTouch uses them to keep the wrapper from taking
     * over gestures.
     */
    private HorizontalScrollView mContainer;
    private NavigationBar m_navigationbar;

    public Handler getHandler() {
        return handler;
    }

    // current fragment
    public String params;
    /**
     * Page codes filled by setCode; pendingCode is what onKeyBack sends as the page to return to.
     * Both accept only values longer than 4 characters.
     */
    protected String primaryCode;
    protected String pendingCode;
    protected String extraData;
    protected String messageType;

    // main screen scroller
    protected CustomScrollView scrollView;

    // back button of the page
    protected View backButton;

    // Network request library object
    protected RequestQueue requestQueue;

    // Picture catches library 
    protected BitmapCache bitmapCache;

    // Constant classes
    protected LetswinParams letswinParams;
    // The same object under the names older pages read it by
    protected LetswinParams mLParams, appData, m_appData, app, spHelper;
    /**
     * Time in ms of the last back press that showed the exit toast; it starts at 0, so the first
     * press always shows it.
     */
    private long oldT;

    public VFragment() {
        super();
        MainActivity activity = (MainActivity) getActivity();
        messageType = "fx_.type.All";

        // A no-argument Handler binds to the looper of the thread running the constructor, so
        // onHandleMsg runs on that thread, normally the main one.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                onHandleMsg(msg);
            }
        };

        oldT = 0;
    }

    /**
     * 设置Extra
     */
    public void SetExtraData(String openIDSaved) {
        extraData = openIDSaved;
    }

    /**
     * Returns an uncommitted transaction that already removes any fragment with this tag and is on
     * the back stack; the caller must add the new fragment and commit.
     */
    protected FragmentTransaction replaceTaggedFragment(String tag) {
        FragmentManager manager = this.getActivity().getFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();

        Fragment f = getActivity().getFragmentManager().findFragmentByTag(tag);
        if (f != null) {
            fragmentTransaction.remove(f);
        }
        fragmentTransaction.addToBackStack(null);
        return fragmentTransaction;
    }

    protected void openRecharge() {
        // The page to load is stored on the shared params, not in the message; the message only
        // names FragmentWebPage as the page to open.
        this.letswinParams.webPage = LetswinParams.WebPage.webRecharge;
        sendOutMsg(FragmentWebPage.class);
    }

	/*
     * 方法名(拿取BackButton)：bindBackButton
	 * 功能：为BackButton绑定监听器
	 * 参数：父级View
	 */

    protected View bindBackButton(View parent) {

        // Layouts without R.id.back get no listener; a click runs onKeyBack, so its page switch or
        // exit toast applies.
        backButton = parent.findViewById(R.id.back);
        if (backButton != null) {
            backButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onKeyBack();
                }
            });
        }
        onShown();
        return parent;
    }

    //后台线程调用的操作，子类可重写；默认清除线程标志
    protected void stopThread(int type, String param, LetswinSingleThread thread) {
        // Default worker body: it runs on the LetswinSingleThread and only clears that thread's
        // m_flag; subclasses override it to do their own work off the main thread.
        thread.m_flag = false;
    }

    public abstract int getLayoutId();

    public final String getAddress() {
        return HTTPOperations.SERVER;
    }

    public abstract void onHandleMsg(Message msg);

	/*
	 * 方法名(切换Fragment)：goInFragment
	 * 功能：将Message 通过handler 发送出去
	 * 参数1：msg.what 属性值
	 * 参数2：msg.data 属性值
	 * 备注：切换Fragment 时传递Fragment 名
	 */

    public void goInFragment(int what) {
        // Posted to this fragment's own handler, so onHandleMsg sees it on a later loop turn, not
        // during this call.
        Message message = handler.obtainMessage(what);
        handler.sendMessage(message);
    }

    public void goInFragment(int what, String value) {
        Message message = handler.obtainMessage(what);
        // A null or empty value sends the message with no Bundle, so onHandleMsg must treat a
        // missing DATA key as no value.
        if (value != null && value.length() > 0) {
            Bundle b = new Bundle();
            b.putString("DATA", value);
            message.setData(b);
        }
        handler.sendMessage(message);
    }

    /*
	 * 方法名(通过消息发出切换Fragment命令)：goInFragment
	 * 功能：发送页面切换命令
	 * 参数1：String 类型，对象路径(class name)。
	 * 参数2：String 类型，改变参数。
	 */
    public boolean goInFragment(String code, String param) {
        // MSG_CHANGEPAGE is the page switch message type that sendOutMsg and setCode also handle.
        return sendOutMsg(LetswinParams.MSG_CHANGEPAGE, code, param);
    }


	/*
	 * 方法名(通过消息发出切换Fragment命令)：goInFragment
	 * 功能：发送页面切换命令
	 * 参数1：String 类型，对象路径(class name)。
	 * 参数2：ArrayList 类型，参数。
	 */

    public <T> boolean goInFragment(String code, ArrayList<T> bundle) {
        return sendOutMsg(LetswinParams.MSG_CHANGEPAGE, code, bundle);
    }
	
	/*
	 * 提交签到并更新V点显示
	 */

    protected void requestVPoint(final VCoinRelativeLayout tipView) {
        // Sign-in POST whose form carries action=sign and the user token; requestQueue must
        // already be set by setTools.
        String url = HTTPOperations.SERVER + getString(R.string.api_vpointadd);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Bodies of 3 characters or fewer are ignored; longer ones are parsed as JSON, and
                // only a vpoint key updates the stored user value and the tip view. Volley
                // delivers this on the main thread, so the view can be updated here.
                if (response.length() > 3) {
                    LogUtil.d("VPoint", response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.has("vpoint")) {
                            int vpoint = Integer.valueOf(jsonObject.getString("vpoint"));
                            LogUtil.e("vpoint", String.valueOf(vpoint));
                            letswinParams.m_user.m_vpoint = vpoint;
                            tipView.updateVCoins(String.valueOf(vpoint));
                        }
                    } catch (Exception ex) {
                        // Malformed JSON or a non-numeric vpoint ends here, leaving the stored
                        // value and the view unchanged.
                        LogUtil.d("JSON", ex.getMessage());
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("action", "sign");
                params.put("token", VFragment.this.letswinParams.m_user.m_token);
                return params;
            }
        };

        requestQueue.add(stringRequest);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every alias field points at this one singleton, so a write through any of them shows
        // through all.
        letswinParams = LetswinParams.getInstance();
        mLParams = appData = m_appData = app = spHelper = letswinParams;
        uiDefine = net.torbevan.app2.tools.UIDefine.getInstance(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with no parent; the fragment machinery attaches the returned view.
        View parent = inflater.inflate(this.getLayoutId(), null);

        this.refreshView(parent);

        // Looked up in the activity's layout, not this fragment's; either can be null if the
        // activity lacks the id.
        mContainer = (HorizontalScrollView) getActivity().findViewById(R.id.wrapper);
        m_navigationbar = (NavigationBar) getActivity().findViewById(R.id.main_navigationbar);
        parent = bindBackButton(parent);

        return parent;
    }

	/*
	 * 方法名(按后退键处理)：onKeyBack
	 */

    public boolean onKeyBack() {

        // Returns true when the back press is consumed. Example: with pendingCode x.FragmentHome
        // it sends DATA x.FragmentHome, and the trailing comma stops sendOutMsg from appending
        // this class as the source.
        String code = this.pendingCode;

        if (code != null && code.length() > 4) {
            String frontPageCode = this.getClass().getName();

            // The five root pages never navigate back; they go straight to the double-press exit
            // check.
            if (frontPageCode.equals(FragmentLogin.class.getName())
                    || frontPageCode.equals(FragmentHome.class.getName())
                    || frontPageCode.equals(FragmentFriends.class.getName())
                    || frontPageCode.equals(FragmentMall.class.getName())
                    || frontPageCode.equals(FragmentSetting.class.getName())) {
                // 自身已处于主页
                return exit();
            }

            sendOutMsg(LetswinParams.MSG_CHANGEPAGE, this.pendingCode + ",");
            return true;
        } else {
            return exit();
        }

    }

    private boolean exit() {
        // A press within 1500 ms of the last toast returns false so the caller lets the exit go
        // on. Example: toast at 10000 ms, next press at 11200 gives 1200 < 1500, so false; at
        // 12000 the gap is 2000, so a new toast and true.
        long curT = System.currentTimeMillis();

        if (curT - oldT < 1500) {
            // exit
            return false;
        } else {
            oldT = curT;
            showPopToast(R.string.str_key_back);
            return true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((VActivity) getActivity()).setTools(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Acts only when the navigation bar was found and has an id: DOWN stops the wrapper from
        // intercepting this gesture and UP lets it intercept again. The event is always passed on
        // to the touched view's own onTouchEvent.
        if (m_navigationbar != null && m_navigationbar.getId() != 0) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mContainer.requestDisallowInterceptTouchEvent(true);
                    break;

                case MotionEvent.ACTION_UP:
                    mContainer.requestDisallowInterceptTouchEvent(false);
                    break;
            }

        }
        return v.onTouchEvent(event);
    }

    /**
     * 置顶scrollView
     */
    public void scrollToTop() {
        // Posted so the scroll runs after pending layout; the subclass must set scrollView before
        // calling.
        scrollView.post(new Runnable() {

            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }

	/*
	 * 向MainActivity发送消息
	 */

    public boolean sendOutMsg(int msgtype, String msgvalue) {
        return sendOutMsg(msgtype, msgvalue, "");
    }

    public boolean sendOutMsg(int msgtype, String msgvalue, String msgvalue1) {
        // The soft keyboard is hidden first, even when m_outhandler is null and nothing gets sent.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Service.INPUT_METHOD_SERVICE);

        View view = this.getView();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        if (m_outhandler == null) {
            return false;
        }
        // A page change with no comma gets this class's name appended as the source. Example: from
        // x.FragmentB, sendOutMsg(MSG_CHANGEPAGE, x.FragmentA, 5) sends DATA
        // x.FragmentA,x.FragmentB:5 with TYPE set to messageType.
        if (msgtype == LetswinParams.MSG_CHANGEPAGE && !msgvalue.contains(",")) {
            msgvalue = msgvalue + "," + this.getClass().getName();
        }
        // The extra is appended after ':' only when it is not empty; msgvalue1 must not be null.
        if (!msgvalue1.isEmpty()) {
            msgvalue = msgvalue + ":" + msgvalue1;
        }

        Message m = m_outhandler.obtainMessage(msgtype);
        Bundle bundle = new Bundle();
        bundle.putString("DATA", msgvalue);

        bundle.putString("TYPE", messageType);

        m.setData(bundle);

        m_outhandler.sendMessage(m);
        return true;
    }

    /**
     * Same routing as the string form, but with no ':' extra and no TYPE key; the list goes under
     * LIST as a Serializable.
     */
    public <T> boolean sendOutMsg(int msgtype, String msgvalue, ArrayList<T> list) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Service.INPUT_METHOD_SERVICE);

        View view = this.getView();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        if (m_outhandler == null) {
            return false;
        }
        if (msgtype == LetswinParams.MSG_CHANGEPAGE && !msgvalue.contains(",")) {
            msgvalue = msgvalue + "," + this.getClass().getName();
        }

        Message m = m_outhandler.obtainMessage(msgtype);
        Bundle bundle = new Bundle();
        bundle.putString("DATA", msgvalue);
        bundle.putSerializable("LIST", list);
        m.setData(bundle);
        m_outhandler.sendMessage(m);
        return true;
    }

    public boolean sendOutMsg(Class src) {
        return sendOutMsg(src, "");
    }


    public boolean sendOutMsg(Class src, String strtemp) {
        return sendOutMsg(LetswinParams.MSG_CHANGEPAGE, src.getName(), strtemp);
    }

    /**
     * Parses codes shaped like those sendOutMsg builds: StringCtrl first splits on ':', keeping
     * one part in params and the other as the code, then splits that on ','. Each part replaces
     * its field only when longer than 4 characters, so short or empty parts keep the old value; a
     * code with no comma sets both fields to the same value.
     */
    public void setCode(String code) {

        if (code.contains(":")) {
            params = StringCtrl.CutPart(code, ":");
            code = StringCtrl.GetPart(code, ":");
        }

        if (code.contains(",")) {
            String prev = StringCtrl.CutPart(code, ",");

            if (prev != null && prev.length() > 4) {
                this.primaryCode = prev;
            }

            prev = StringCtrl.GetPart(code, ",");

            if (prev != null && prev.length() > 4) {
                this.pendingCode = prev;
            }
        } else {
            if (code != "" && code.length() > 4) {
                this.pendingCode = code;
                this.primaryCode = code;
            }

        }


    }

    public void setHiddenNavShow(boolean hide) {
        // Does nothing when the host is any activity other than MainActivity.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setNavigationShow(hide);
        }
    }

    //启动一个后台worker-thread

    public void setSingleThread(int type, String param) {
        // Each call starts a new thread, whose run calls stopThread with these arguments.
        new LetswinSingleThread(type, param).start();
    }

    //设置工作线程

    public void setTools(Handler handler, RequestQueue requestQueue, ImageLoader imageLoader, BitmapCache bitmapCache) {

        // Until this runs, sendOutMsg returns false and requestVPoint has no queue to add to.
        this.m_outhandler = handler;
        this.requestQueue = requestQueue;
        this.bitmapCache = bitmapCache;
    }

    //指定消息类型

    public void setType(String type) {
        this.messageType = type;
    }

    //弹出提示Tip

    public void showPopToast(int resId) {
        // The resource is resolved here, so the activity receives plain text.
        this.showPopToast(getString(resId));
    }

    public void showPopToast(String msg) {
        // MSG_POPTOAST asks the activity handler to show msg as a toast.
        sendOutMsg(LetswinParams.MSG_POPTOAST, msg);
    }

    //工作线程

    public class LetswinSingleThread extends Thread {

        /**
         * Public so stopThread overrides can read or change it; the default body only sets it
         * false.
         */
        public boolean m_flag;
        private final int m_threadoperationtype;
        private final String m_threadoperationparam;

        public LetswinSingleThread(int threadoperationtype, String threadoperationparam) {
            this.m_threadoperationtype = threadoperationtype;
            this.m_threadoperationparam = threadoperationparam;
        }

        @Override
        public void run() {
            // Runs the outer fragment's stopThread on this worker thread; super.run adds nothing,
            // since no Runnable was passed in.
            stopThread(m_threadoperationtype, m_threadoperationparam, this);
            super.run();
        }

    }

}
