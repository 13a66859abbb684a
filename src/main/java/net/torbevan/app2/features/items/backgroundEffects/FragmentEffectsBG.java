/*
 * Shows the background images the user can apply to each of three game tabs, marks the one in use
 * for the current tab, downloads missing preview images, and lets the user set or delete a
 * background. refreshView builds the views and calls getBgUsed, which fetches the used backgrounds
 * into m_hmGameData and then starts the THREAD_GETBACKGROUNDLIST command. That command fetches the
 * catalog, and setListData parses and sorts it into m_list and posts MSG_SHOWBGS. showBgList then
 * marks the selected entry and starts THREAD_DOWNLOADBACKGROUNDS, which posts MSG_BGUPDATED so the
 * list redraws. Setting a background runs THREAD_SETBACKGROUND, whose result reaches
 * onBgSetResult, which reloads the used map; all requests key on params.m_user.mCurrentEditGame,
 * which the checked tab sets.
 */
package net.torbevan.app2.features.items.backgroundEffects;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;

import net.torbevan.app2.R;
import net.torbevan.app2.base.VFragment;
import net.torbevan.app2.data.CustomBgData;
import net.torbevan.app2.data.UserData;
import net.torbevan.app2.data.LetswinParams;
import net.torbevan.app2.features.items.backgroundEffects.adapter.EffectsBackgroundAdapter;
import net.torbevan.app2.features.items.commonEffectsFooter.EffectsFooter;
import net.torbevan.app2.features.mall.backgroundEffects.FragmentMallBG;
import net.torbevan.app2.tools.BitmapCompress;
import net.torbevan.app2.tools.HTTPOperations;
import net.torbevan.app2.tools.LogUtil;
import net.torbevan.app2.tools.StringCtrl;
import net.torbevan.app2.tools.writeFile.WriteFileUtils;
import net.torbevan.app2.volleys.BasicErrorListener;
import net.torbevan.app2.volleys.TokenRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own checked-change listener for the three game tabs, so one handler updates
 * the edited game key, tab text sizes and selection marks.
 */
public class FragmentEffectsBG extends VFragment implements CompoundButton.OnCheckedChangeListener {
    /**
     * Shared singleton; its m_user.mCurrentEditGame holds the game key (gam.01g, gam.crk or
     * gam.cup) used for map lookups and for the set and delete requests.
     */
    private final LetswinParams params = LetswinParams.getInstance();

    //////////////////////////////////////////////////////////////////////////
    // Private Value                                                        //
    //////////////////////////////////////////////////////////////////////////
    private EffectsBackgroundAdapter m_adapter;

    // view
    private TextView tv_title;
    private RadioButton m_rb01, m_rbCR, m_rbCU;

    // data
    private HashMap<String, String[]> m_hmGameData; // [game key, String[url, expiry_date]]
    /**
     * Stays null until the first catalog parse; checkSettingBg and clearSettingBg return -1 while
     * it is null.
     */
    private ArrayList<CustomBgData> m_list;

    // THREAD
    private final int THREAD_GETBACKGROUNDLIST = 0x00000400;
    /**
     * THREAD_ codes go to setSingleThread and come back through stopThread, which runs the
     * matching thread_ method; MSG_ codes are posted with goInFragment and handled in onHandleMsg.
     */
    private final int THREAD_DOWNLOADBACKGROUNDS = 0x00000401;
    private final int THREAD_SETBACKGROUND = 0x00000402;
    private final int MSG_PROCESS = 0x00000300;
    private final int MSG_SHOWBGS = 0x00000301;
    private final int MSG_BGUPDATED = 0x00000302;
    private final int MSG_BGSETTED = 0x00000303;


    //////////////////////////////////////////////////////////////////////////
    // OVERRIDE function                                                    //
    //////////////////////////////////////////////////////////////////////////

    @Override
    protected void refreshView(View view) {
        // get view
        tv_title = (TextView) view.findViewById(R.id.letswinTitle);

        RadioGroup rgGroup = (RadioGroup) view.findViewById(R.id.rgGroup);
        rgGroup.getLayoutParams().height = getUiDefine().getLayoutWidth(13.61);

        m_rb01 = (RadioButton) view.findViewById(R.id.game01);
        // The checked tab uses text size 5.7 and the others 5.3; onCheckedChanged swaps these
        // sizes when the tab changes.
        getUiDefine().setTextSize(5.7, m_rb01);

        m_rbCR = (RadioButton) view.findViewById(R.id.criket_200);
        getUiDefine().setTextSize(5.3, m_rbCR);

        m_rbCU = (RadioButton) view.findViewById(R.id.count_up);
        getUiDefine().setTextSize(5.3, m_rbCU);

        // The first tab is checked before any listener is attached, so no onCheckedChanged
        // callback fires during setup.
        m_rb01.setChecked(true);
        m_rbCR.setOnCheckedChangeListener(this);
        m_rb01.setOnCheckedChangeListener(this);
        m_rbCU.setOnCheckedChangeListener(this);

        // list view
        ListView lvCustom = (ListView) view.findViewById(R.id.lvCustom);
        EffectsFooter footer = new EffectsFooter(getActivity());
        // The footer is added before setAdapter is called, because older ListView versions reject
        // footers added after an adapter is set.
        lvCustom.addFooterView(footer.getView());
        footer.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The footer row opens the mall background fragment.
                goInFragment(FragmentMallBG.class.getName(), "MALL");
            }
        });
        m_adapter = new EffectsBackgroundAdapter(getActivity(), this);
        lvCustom.setAdapter(m_adapter);
        lvCustom.setDividerHeight(getUiDefine().getLayoutHeight(1.5));

        // This local params hides the field of the same name, so within this block it means the
        // list's layout params, not the shared singleton.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lvCustom.getLayoutParams();
        params.bottomMargin = getUiDefine().getLayoutHeight(10.0);
        lvCustom.setLayoutParams(params);
        // Starts the load chain: used backgrounds first, then the catalog, then the image
        // downloads.
        getBgUsed();
    }

    @Override
    protected void stopThread(int uiCommand, String strDatas, LetswinSingleThread pCall) {
        super.stopThread(uiCommand, strDatas, pCall);
        switch (uiCommand) {
            case THREAD_GETBACKGROUNDLIST:
                thread_getBackgroundList();
                break;

            case THREAD_DOWNLOADBACKGROUNDS:
                thread_downloadBackgrounds(strDatas);
                break;

            case THREAD_SETBACKGROUND:
                thread_setBackground(strDatas);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_effects_background;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // RadioGroup also fires for the button being unchecked with isChecked false; ignoring that
        // call makes each tab switch act once.
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.criket_200:
                    params.m_user.mCurrentEditGame = "gam.crk";
                    getUiDefine().setTextSize(5.3, m_rb01);
                    getUiDefine().setTextSize(5.7, m_rbCR);
                    getUiDefine().setTextSize(5.3, m_rbCU);
                    break;
                case R.id.count_up:
                    params.m_user.mCurrentEditGame = "gam.cup";
                    getUiDefine().setTextSize(5.3, m_rb01);
                    getUiDefine().setTextSize(5.3, m_rbCR);
                    getUiDefine().setTextSize(5.7, m_rbCU);
                    break;
                default:
                    params.m_user.mCurrentEditGame = "gam.01g";
                    getUiDefine().setTextSize(5.7, m_rb01);
                    getUiDefine().setTextSize(5.3, m_rbCR);
                    getUiDefine().setTextSize(5.3, m_rbCU);
                    break;

            }

            // Needs m_hmGameData, which onStart creates; element 0 is the used background url, and
            // a game with no entry clears every selection mark.
            String[] gameBgList = m_hmGameData.get(params.m_user.mCurrentEditGame);
            if (gameBgList != null)
                checkSettingBg(gameBgList[0]);
            else
                clearSettingBg();
        }
    }

    @Override
    public void onHandleMsg(Message msg) {
        switch (msg.what) {
            case MSG_PROCESS:
                Bundle bundle = msg.getData();
                String data = bundle.getString("DATA");
                // TRUE shows the progress view and blocks touches on the window; any other value
                // hides it and allows touches again.
                if (data.compareTo("TRUE") == 0) {
                    showProcess();
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } else {
                    hideProcess();
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
                break;
            case MSG_SHOWBGS:
                showBgList();
                break;
            case MSG_BGUPDATED:
                // Redraws only while the fragment is visible, because download progress can arrive
                // after it is hidden.
                if (isVisible())
                    m_adapter.notifyDataSetChanged();
                break;
            case MSG_BGSETTED:
                bundle = msg.getData();
                onBgSetResult(bundle.getString("DATA"));
                break;
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        // Reloading when the fragment is shown again refreshes the used map, which in turn reloads
        // the catalog and marks.
        if (!hidden) {
            getBgUsed();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start sets the edited game from the checked tab, so it matches the list shown, and
        // drops the used map, and getBgUsed fills it again.
        if (m_rbCR.isChecked())
            params.m_user.mCurrentEditGame = "gam.crk";
        else if (m_rbCU.isChecked())
            params.m_user.mCurrentEditGame = "gam.cup";
        else
            params.m_user.mCurrentEditGame = "gam.01g";
        m_hmGameData = new HashMap<>();
    }


    //////////////////////////////////////////////////////////////////////////
    // Local function                                                       //
    //////////////////////////////////////////////////////////////////////////

    private int checkSettingBg(String url) {
        // Marks each entry selected only when its url equals the given url; for urls a, b, c and
        // url b, only b ends up selected. The adapter's setBgList result is passed back to
        // showBgList.
        if (m_list == null)
            return -1;

        for (CustomBgData data : m_list) {
            data.m_isSelected = data.m_url.equals(url);
        }
        int poss = m_adapter.setBgList(m_list);
        m_adapter.notifyDataSetChanged();
        return poss;
    }

    /**
     * Same as checkSettingBg, but it unmarks every entry, for games with no background in use.
     */
    private int clearSettingBg() {
        if (m_list == null)
            return -1;

        for (CustomBgData data : m_list) {
            data.m_isSelected = false;
        }
        int poss = m_adapter.setBgList(m_list);
        m_adapter.notifyDataSetChanged();
        return poss;
    }

    /**
     * The listener fills m_hmGameData with game key to url and expiry date, and only after a
     * successful parse does it start the catalog thread.
     */
    private void getBgUsed() {
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Responses shorter than three characters count as failure; an empty JSON object
                // "{}" is two characters and is rejected here.
                if (response == null || response.length() < 3) {
                    showPopToast(R.string.str_text_used_failed);
                    return;
                }

                // Clearing first means games that no longer have a background drop out of the map
                // instead of keeping stale urls.
                m_hmGameData.clear();
                try {
                    LogUtil.e("checkSelect", response);
                    JSONObject main = new JSONObject(response);
                    JSONObject bgList;
                    // The bak, dbg and mbg sections are parsed the same way into one map, so a
                    // game key found in more than one section keeps the value from the last
                    // section read (mbg over dbg over bak).
                    if (main.has("bak") && !main.isNull("bak")) {
                        bgList = new JSONObject(response).getJSONObject("bak");
                        Iterator<String> keys = bgList.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            JSONObject item = bgList.getJSONObject(key);
                            String url = item.getString("url");
                            String expiry_date = item.getString("expiry_date");
                            m_hmGameData.put(key, new String[]{url, expiry_date});
                        }
                    }

                    if (main.has("dbg") && !main.isNull("dbg")) {
                        bgList = new JSONObject(response).getJSONObject("dbg");
                        Iterator<String> keys = bgList.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            JSONObject item = bgList.getJSONObject(key);
                            String url = item.getString("url");
                            String expiry_date = item.getString("expiry_date");
                            m_hmGameData.put(key, new String[]{url, expiry_date});
                        }
                    }

                    if (main.has("mbg") && !main.isNull("mbg")) {
                        bgList = new JSONObject(response).getJSONObject("mbg");
                        Iterator<String> keys = bgList.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            JSONObject item = bgList.getJSONObject(key);
                            String url = item.getString("url");
                            String expiry_date = item.getString("expiry_date");
                            m_hmGameData.put(key, new String[]{url, expiry_date});
                        }
                    }

                    // Reached only when every section parsed; a JSONException skips the catalog
                    // load and can leave the map partly filled.
                    setSingleThread(THREAD_GETBACKGROUNDLIST, "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        TokenRequest request = new TokenRequest(getAddress() + getString(R.string.api_effects_used_get), listener);
        requestQueue.add(request);
    }

    /**
     * delete background of the current game
     *
     * @param isDel value sent as is_del
     */
    public void delete(int isDel) {
        // After the server answers, the used map is reloaded so the selection marks match the
        // server.
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtil.d("delete", "response=" + response);
                getBgUsed();
            }
        };

        // The request carries is_del as given and the game key of the tab being edited.
        TokenRequest request = new TokenRequest(getAddress() + getString(R.string.api_effects_bg_delete) + "?is_del=" + isDel
                + "&gam_val=" + params.m_user.mCurrentEditGame, listener, BasicErrorListener.getInstance(this));
        requestQueue.add(request);
    }

    /**
     * Clears the progress view and touch block that setBackground set up, whatever the outcome.
     */
    private void onBgSetResult(String strData) {
        hideProcess();
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        // thread_setBackground passes an empty string on any failed call, so those failures show
        // the server-disconnect toast here.
        if (strData == null || strData.length() < 3) {
            // server abnormal
            showPopToast(R.string.pop_serverdisconnect);
        } else {
            try {
                JSONObject jsonObject = new JSONObject(strData);
                int bgErrorCode = jsonObject.getInt("status");
                // Only status 1 counts as success and triggers a reload of the used map; any other
                // status or a parse error shows the failure toast.
                if (bgErrorCode == 1) {
                    showPopToast(R.string.pop_operationsuccess);
                    getBgUsed();
                } else {
                    showPopToast(R.string.pop_operationfail);
                }
            } catch (Exception e) {
                LogUtil.d("JSON", e.getMessage());
                showPopToast(R.string.pop_operationfail);
            }
        }
    }

    private void showBgList() {
        // Marks the used background for the current tab, then starts downloading preview images
        // only when the adapter reports a positive value; -1 (no list yet) and 0 skip the
        // download.
        String[] bgGame = m_hmGameData.get(params.m_user.mCurrentEditGame);
        int id = bgGame != null ? checkSettingBg(bgGame[0]) : clearSettingBg();

        if (id > 0) {
            setSingleThread(THREAD_DOWNLOADBACKGROUNDS, m_adapter.GetPicStrs());
        }
    }

    //////////////////////////////////////////////////////////////////////////
    // PUBLIC function                                                      //
    //////////////////////////////////////////////////////////////////////////

    public void setBackground(String bgId) {
        // Blocks touches until MSG_BGSETTED reaches onBgSetResult, so the user cannot start a
        // second set while one is running.
        setSingleThread(THREAD_SETBACKGROUND, bgId);
        showProcess();
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    public void setListData(String response, boolean bNewFile) {
        // Creating an empty list on the first call means a failed first parse still leaves
        // checkSettingBg with a list, so it does not return -1.
        if (m_list == null)
            m_list = new ArrayList<CustomBgData>();

        try {
            //list is CustomBgData
            ArrayList<CustomBgData> listModified = new ArrayList<>();
            JSONObject main = new JSONObject(response);
            JSONObject dataList = main.getJSONObject("list");
            Iterator<String> keys = dataList.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                LogUtil.d("json key", key);
                JSONObject item = dataList.getJSONObject(key);
                CustomBgData data;
                // Entries whose version is the literal text null use the constructor without a
                // version; the others pass the version string as well.
                if (item.get("version") == null || item.getString("version").compareTo("null") == 0)
                    data = new CustomBgData(key, item.getString("name"), item.getString("url"),
                            item.getString("expiry_date"), item.getString("whether_buy").compareTo("t") == 0,
                            item.getInt("price"), item.optInt("order", -1), item.getString("style"), item.getString("price_array"));
                else {
                    data = new CustomBgData(key, item.getString("name"), item.getString("url"),
                            item.getString("expiry_date"), item.getString("whether_buy").compareTo("t") == 0,
                            item.getInt("price"), item.getString("version"), item.optInt("order", -1), item.getString("style"), item.getString("price_array"));
                }
                // Overrides the constructor's price array with the raw price_array text, with each
                // double quote escaped as a backslash and quote; a missing field gives an empty
                // string.
                data.m_strPriceArray = item.optString("price_array", "").replace("\"", "\\\"");
                // Entries that fail IsValid are left out of the list shown.
                if (data.IsValid())
                    listModified.add(data);
            }

            // Sorts ascending by m_iOrder; a missing order becomes -1 and so comes first, for
            // example orders 3, -1, 1 become -1, 1, 3.
            Collections.sort(listModified, new Comparator<CustomBgData>() {
                @Override
                public int compare(CustomBgData lhs, CustomBgData rhs) {
                    // ascending by order
                    return rhs.m_iOrder > lhs.m_iOrder ? -1 : (rhs.m_iOrder < lhs.m_iOrder) ? 1 : 0;
                }
            });

            // The list is replaced only after the whole parse succeeds; an exception keeps the
            // previous list.
            m_list = listModified;
        } catch (Exception e) {
            LogUtil.d("effects bg list", e.getMessage());
        }

        // MSG_SHOWBGS is posted even when parsing failed, so showBgList still runs against
        // whatever list is held.
        goInFragment(MSG_SHOWBGS);

    }

    //////////////////////////////////////////////////////////////////////////
    // Thread function                                                      //
    //////////////////////////////////////////////////////////////////////////

    private void thread_getBackgroundList() {
        String data;
        String response = "";
        // The progress view and touch block stay on for the whole catalog fetch and are released
        // by the FALSE message at the end.
        goInFragment(MSG_PROCESS, "TRUE");

        response = HTTPOperations.GetInstance().MallBGGet(params.m_user.m_token);
        if (response != null) {
            if (response.contains("</div>")) {
                // The text before the </div> marker is read as a status code; only 200 continues,
                // and any other code ends quietly without a toast.
                int code = Integer.valueOf(StringCtrl.GetPart(response, "</div>"));
                if (code == 200) {
                    data = StringCtrl.CutPart(response, "</div>");
                    // A payload of five characters or fewer is treated as no data and shows a
                    // toast instead of being parsed.
                    if (data.length() > 5) {
                        setListData(data, true);
                    } else {
                        showPopToast(R.string.pop_nodata);
                    }
                }
            }
        }

        goInFragment(MSG_PROCESS, "FALSE");
    }

    private void thread_downloadBackgrounds(String strData) {
        // strData is a comma-separated list of picture names from the adapter; input shorter than
        // five characters is ignored.
        if (strData == null || strData.length() < 5)
            return;

        String[] pics = strData.split(",");
        String path;
        HTTPOperations htOperation = HTTPOperations.GetInstance();
        int i = 0;
        for (i = 0; i < pics.length; i++) {
            // Each picture is stored as name.png under the app path plus the bg_dir folder, and
            // files already present are not downloaded again.
            path = params.getAbsolutePath() + getString(R.string.bg_dir) + "/" + pics[i] + ".png";
            if (params.hasFile(path)) {
                LogUtil.d("file", path + "\n Already Exist.");
                continue;
            } else {
                LogUtil.d("file", path + "\n now Downloading...");
                String url = getAddress() + getString(R.string.api_bg);
                url += pics[i] + ".png";
                Bitmap bm = htOperation.GetWebPicture(url, true);
                if (bm != null) {
                    // Downloaded images are compressed with the arguments 480 and 360 before being
                    // written; a failed download writes nothing.
                    WriteFileUtils.Companion.getInstance().WriteImageFile(path, BitmapCompress.compressImage(bm, 480, 360));
                }
                // refresh screen
                if (i % 3 == 1) {
                    goInFragment(MSG_BGUPDATED);
                }
            }
        }

        // A final refresh after the loop, so files written after the last in-loop refresh show.
        goInFragment(MSG_BGUPDATED);

    }

    private void thread_setBackground(String strData) {
        String response = "";
        HTTPOperations httpOperations = HTTPOperations.GetInstance();
        UserData user = params.m_user;
        // Sends the user token, the chosen background id and the current game key.
        response = httpOperations.MallBGSet(user.m_token, strData, user.mCurrentEditGame);

        if (response != null) {
            if (response.contains("</div>")) {
                int code = Integer.valueOf(StringCtrl.GetPart(response, "</div>"));
                if (code == 200) {
                    String data = StringCtrl.CutPart(response, "</div>");
                    // Only a payload longer than three characters is forwarded; every other path
                    // sends an empty string, which onBgSetResult reports as a server-disconnect
                    // failure.
                    if (data != null && data.length() > 3) {
                        goInFragment(MSG_BGSETTED, data);
                        return;
                    }
                }
            }
        }
        goInFragment(MSG_BGSETTED, "");
    }
}
