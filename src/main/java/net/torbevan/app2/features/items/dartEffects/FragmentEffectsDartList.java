/*
 * Shows the dart effects the user owns for one effect type and lets the user pick which one is in
 * use. onShown loads owned and in-use entries through Volley. A THREAD_GET_LIST job then fetches
 * the effects catalog, keeps the owned items of the current type, marks the in-use one and posts
 * MSG_SHOW_LIST. Showing the list starts a THREAD_DOWNLOAD_DARTS job that caches preview pictures
 * and posts MSG_UPDATED refreshes. setBackground runs a THREAD_SET_DART request whose result
 * returns as MSG_DART_SET and, on success, reloads everything; jobs come back through stopThread,
 * messages through onHandleMsg, all sharing the three lists below.
 */
package net.torbevan.app2.features.items.dartEffects;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.torbevan.app2.R;
import net.torbevan.app2.base.VFragment;
import net.torbevan.app2.data.CustomDartsData;
import net.torbevan.app2.data.CustomMallData;
import net.torbevan.app2.data.ItemPersonalData;
import net.torbevan.app2.data.ItemUsedData;
import net.torbevan.app2.data.LetswinParams;
import net.torbevan.app2.features.items.commonEffectsFooter.EffectsFooter;
import net.torbevan.app2.features.items.dartEffects.adapter.EffectsDartAdapter;
import net.torbevan.app2.features.mall.dartEffects.FragmentMallDartEffects;
import net.torbevan.app2.tools.BitmapCompress;
import net.torbevan.app2.tools.HTTPOperations;
import net.torbevan.app2.tools.LogUtil;
import net.torbevan.app2.tools.StringCtrl;
import net.torbevan.app2.tools.writeFile.WriteFileUtils;
import net.torbevan.app2.volleys.TokenRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 飞镖特效列表
 */
public class FragmentEffectsDartList extends VFragment {
    private final LetswinParams params = LetswinParams.getInstance();
    /**
     * Job codes passed to setSingleThread and dispatched in stopThread; the MSG_ codes below are a
     * separate set handled in onHandleMsg.
     */
    private final int THREAD_GET_LIST = 1024;
    private final int THREAD_SET_DART = 1026;
    private final int THREAD_DOWNLOAD_DARTS = 1025;

    private final int MSG_PROCESS = 0x300; // 进度条
    private final int MSG_SHOW_LIST = 0x301; // 显示列表
    private final int MSG_UPDATED = 0x302; // 更新
    private final int MSG_DART_SET = 0x303; // 设置结果

    private EffectsDartAdapter m_adapter; // 列表Adapter

    /**
     * Owned (personal) and in-use (used) entries, both refilled by getDartUsed; m_alShowData holds
     * the catalog items setListData derives from them and is the list handed to the adapter.
     */
    private ArrayList<ItemPersonalData> m_alPersonalData;
    private ArrayList<ItemUsedData> m_alUsedData;
    private ArrayList<CustomDartsData> m_alShowData;

    /**
     * Set in onShown from mDartEffectCode; setListData keeps and selects only items of exactly
     * this type, and codes outside 0 to 8 leave it at its previous value.
     */
    private String m_strType = "";

    private TextView tvMenuTitle;
    private TextView tv_title;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_effects_dart_list;
    }

    @Override
    protected void refreshView(View v) {
        m_alPersonalData = new ArrayList<>();
        m_alUsedData = new ArrayList<>();
        m_alShowData = new ArrayList<>();

        tv_title = v.findViewById(R.id.data_leagues_title);

        tvMenuTitle = v.findViewById(R.id.tvMenuTitle);
        tvMenuTitle.setText(params.m_user.mDartEffectTitle);
        uiDefine.setTextSize(5.7, tvMenuTitle);

        ListView lvCustom = v.findViewById(R.id.lvCustom);

        EffectsFooter footer = new EffectsFooter(getActivity());
        lvCustom.addFooterView(footer.getView());
        footer.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The footer button opens the mall's dart effects page under the tag MALL.
                goInFragment(FragmentMallDartEffects.class.getName(), "MALL");
            }
        });

        m_adapter = new EffectsDartAdapter(getActivity(), this, m_alShowData);
        lvCustom.setAdapter(m_adapter);
        lvCustom.setDividerHeight(getUiDefine().getLayoutHeight(.83));

        LinearLayout.LayoutParams paramsList = (LinearLayout.LayoutParams) lvCustom.getLayoutParams();
        paramsList.bottomMargin = (int) getUiDefine().getLayoutHeight(10);
        lvCustom.setLayoutParams(paramsList);
    }

    @Override
    protected void stopThread(int nWhat, String data,
                              VFragment.LetswinSingleThread second) {
        // The base class handles the job first; only this fragment's three job codes are
        // dispatched here.
        super.stopThread(nWhat, data, second);

        switch (nWhat) {
            case THREAD_GET_LIST:
                threadGetList();
                break;

            case THREAD_DOWNLOAD_DARTS:
                threadDownloadPreviewPic(data);
                break;

            case THREAD_SET_DART:
                threadSetDart(data);
                break;
        }
    }

    @Override
    public void onHandleMsg(Message msg) {
        switch (msg.what) {
            case MSG_PROCESS:
                // "TRUE" shows the progress indicator; any other DATA value hides it.
                if (msg.getData().getString("DATA").compareTo("TRUE") == 0)
                    showProcess();
                else
                    hideProcess();
                break;

            case MSG_SHOW_LIST:
                showDartList();
                break;

            case MSG_DART_SET:
                onDartSetResult(msg.getData().getString("DATA"));
                break;

            case MSG_UPDATED:
                // Refreshes only while visible; pictures that finish downloading while hidden stay
                // on disk and appear on the next redraw.
                if (isVisible())
                    m_adapter.notifyDataSetChanged();
                break;
        }
    }

    // 获取用户已经拥有的数据
    private void getDartUsed() {
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Responses under three characters count as failure and leave the lists untouched;
                // a usable response clears all three before parsing.
                if (response != null && response.length() >= 3) {
                    m_alPersonalData.clear();
                    m_alUsedData.clear();
                    m_alShowData.clear();

                    LogUtil.e("getDartUsed", response);

                    try {
                        JSONObject jsonObject = new JSONObject(response);

                        JSONArray subJsonArray1 = jsonObject.getJSONArray("personal");
                        for (int i = 0; i < subJsonArray1.length(); i++) {
                            JSONObject obj = subJsonArray1.getJSONObject(i);
                            // Personal entries are filtered on their type and used entries on
                            // their fx field, both by the substring "fx_.vid"; narrowing to the
                            // current m_strType happens later in setListData.
                            if (obj.getString("type").contains("fx_.vid")) {
                                ItemPersonalData item = new ItemPersonalData();
                                item.setFx(obj.optString("fx", ""));
                                item.setExpiry_date(obj.optString("expiry_date", ""));
                                item.setTarget(obj.optString("target", ""));
                                item.setType(obj.optString("type", ""));

                                m_alPersonalData.add(item);
                            }
                        }

                        JSONArray subJsonArray2 = jsonObject.getJSONArray("used");
                        for (int i = 0; i < subJsonArray2.length(); i++) {
                            JSONObject obj = subJsonArray2.getJSONObject(i);
                            if (obj.getString("fx").contains("fx_.vid")) {
                                ItemUsedData item = new ItemUsedData();
                                item.setFx(obj.optString("fx", ""));
                                item.setTarget(obj.optString("target", ""));
                                item.setType(obj.optString("type", ""));

                                m_alUsedData.add(item);
                            }
                        }

                        // The catalog is fetched only once both owned lists are filled, because
                        // setListData matches catalog items against them.
                        setSingleThread(THREAD_GET_LIST, "");

                    } catch (JSONException e) {
                        // A parse error is only logged: the lists stay cleared and no catalog
                        // fetch starts, so the shown list is not rebuilt.
                        e.printStackTrace();
                    }

                } else {
                    showPopToast(R.string.str_text_used_failed);
                }
            }

        };

        TokenRequest request = new TokenRequest(getAddress()
                + getString(R.string.api_effects_personal_get),
                listener);
        requestQueue.add(request);
    }


    private void onDartSetResult(String result) {
        hideProcess(); // 隐藏进度条

        // The empty string sent by threadSetDart's error listener also lands here and shows the
        // disconnect toast.
        if (result == null || result.length() < 3) { // 连接失败
            showPopToast(R.string.pop_serverdisconnect);
            return;
        }

        try {
            JSONObject jsonMessage = new JSONObject(result);
            int nStatus = jsonMessage.getInt("status");
            // Only status 1 counts as success; reloading owned data refreshes the in-use mark
            // through the same chain onShown starts.
            if (nStatus == 1) {
                showPopToast(R.string.pop_operationsuccess);

                getDartUsed();
            } else {
                showPopToast(R.string.pop_operationfail);
            }
        } catch (Exception e) {
            // A missing status field or malformed JSON is reported as a failed operation.
            LogUtil.d("JSON", e.getMessage());
            showPopToast(R.string.pop_operationfail);
        }
    }

    // 显示飞镖列表
    private void showDartList() {
        m_adapter.setData(m_alShowData);
        // GetPicStrs supplies the picture names as one comma-separated string for the download
        // job.
        String strTmp = m_adapter.GetPicStrs();

        setSingleThread(THREAD_DOWNLOAD_DARTS, strTmp); // 开启新的线程取数据
    }

    // 下载预览图片
    private void threadDownloadPreviewPic(String strFuncPicstrs) {
        // Strings under five characters are treated as holding no picture names.
        if (strFuncPicstrs == null || strFuncPicstrs.length() < 5) {
            return;
        }

        int i;
        String fileLoca;

        String[] strarrFuncPicstrs = strFuncPicstrs.split(",");
        for (i = 0; i < strarrFuncPicstrs.length; i++) {
            // Each name maps to absolutePath + bg_media + "/name.jpg" on disk and address +
            // api_medias + "name.jpg" on the server; names already on disk are skipped.
            fileLoca = params.getAbsolutePath() + getString(R.string.bg_media)
                    + "/" + strarrFuncPicstrs[i] + ".jpg";

            if (!params.hasFile(fileLoca)) {
                Bitmap bitmap = HTTPOperations.GetInstance().GetWebPicture(
                        getAddress() + getString(R.string.api_medias)
                                + strarrFuncPicstrs[i] + ".jpg", true);

                // A failed download writes nothing; a fetched picture is compressed with 480 and
                // 360 before it is written.
                if (bitmap != null) {
                    WriteFileUtils.Companion.getInstance()
                            .WriteImageFile(
                                    fileLoca,
                                    BitmapCompress.compressImage(bitmap, 480,
                                            360));
                }

                // Intermediate refreshes fire at indices 1, 4, 7 and so on, and only for names
                // that needed a download, so the list redraws as pictures arrive.
                if ((i % 3) == 1) {
                    goInFragment(MSG_UPDATED);
                }
            }
        }

        // A final refresh after the loop, so files written after the last in-loop refresh show.
        goInFragment(MSG_UPDATED);
    }

    // 启动线程，取列表
    private void threadGetList() {
        // Progress is shown here and hidden at the end whether the request fails, returns another
        // code or succeeds.
        goInFragment(MSG_PROCESS, "TRUE");

        String result = HTTPOperations.GetInstance().MallDartsGet(
                params.m_user.m_token,
                params.m_user.getCountry(getActivity()));

        // The result must contain "</div>"; GetPart yields the status code, which must parse as an
        // int or Integer.valueOf throws NumberFormatException, and CutPart yields the JSON body.
        // Codes other than 200 end silently.
        if (result != null && result.contains("</div>")) {
            String strCode = StringCtrl.GetPart(result, "</div>");
            int nCode = Integer.valueOf(strCode).intValue();
            if (nCode == 200) {
                String strContent = StringCtrl.CutPart(result, "</div>");

                // A body of five characters or fewer, such as "[]", counts as no data.
                if (strContent.length() > 5) {
                    setListData(strContent);
                } else {
                    showPopToast(R.string.pop_nodata);
                }
            }
        }

        goInFragment(MSG_PROCESS, "FALSE");
    }

    @Override
    protected void onShown() {
        super.onShown();

        tvMenuTitle.setText(params.m_user.mDartEffectTitle);
        // The request runs asynchronously; m_strType set below is the value setListData later
        // filters on.
        getDartUsed();

        switch (params.m_user.mDartEffectCode) {
            case (0):
                m_strType = "fx_.vid.bul";
                break;

            case (1):
                m_strType = "fx_.vid.dbl";
                break;

            case (2):
                m_strType = "fx_.vid.ton";
                break;

            case (3):
                m_strType = "fx_.vid.bak";
                break;

            case (4):
                m_strType = "fx_.vid.htk";
                break;

            case (5):
                m_strType = "fx_.vid.bed";
                break;

            case (6):
                m_strType = "fx_.vid.htn";
                break;

            case (7):
                m_strType = "fx_.vid.ltn";
                break;

            case (8):
                m_strType = "fx_.vid.whs";
                break;

            default:
                break;
        }
    }

    // 通过网络更新设置
    public void setBackground(String drawItem) {
        // drawItem is sent as the effect's i18n_index; progress stays visible until
        // onDartSetResult or the error listener hides it.
        setSingleThread(THREAD_SET_DART, drawItem);
        showProcess();
    }

    private void threadSetDart(String i18n_index) {
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtil.e("threadSetHit", response);
                // The raw response is forwarded unparsed; onDartSetResult decides success.
                goInFragment(MSG_DART_SET, response);
            }
        };

        Response.ErrorListener error = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtil.e("threadSetHit", error.getMessage());
                goInFragment(MSG_DART_SET, "");
                hideProcess();
            }
        };

        // Form fields for the "used" action: the effect index, the user token and the game being
        // edited, which setListData also compares with each used entry's target.
        Map<String, String> map = new HashMap<>();
        map.put("action", "used");
        map.put("i18n_index", i18n_index);
        map.put("token", params.m_user.m_token);
        map.put("gam_val", params.m_user.mCurrentEditGame);
        // Same endpoint as getDartUsed, here with posted parameters.
        TokenRequest request = new TokenRequest(
                map,
                getAddress() + getString(R.string.api_effects_personal_get),
                listener,
                error);

        requestQueue.add(request);
    }

    // 通过type取列表内容
    public void setListData(String rawData) {
        m_alShowData.clear();

        try {
            JSONArray rawArray = new JSONArray(rawData);
            for (int i = 0; i < rawArray.length(); i++) {
                JSONObject item = rawArray.getJSONObject(i);

                // One shown entry is added per owned entry with the same i18n_index, so an effect
                // owned twice appears twice; catalog items of other types or not owned are
                // dropped.
                for (ItemPersonalData itemPersonalData : m_alPersonalData) {
                    if (itemPersonalData.getFx().equals(item.getString("i18n_index"))
                            && item.getString("type").equals(m_strType)) {
                        // getString throws on any missing required field, which abandons the
                        // remaining catalog items.
                        CustomMallData objData = new CustomDartsData();
                        objData.i18n_index = item.getString("i18n_index");
                        objData.type = item.getString("type");
                        objData.url = item.getString("url");
                        objData.price = item.getString("price");
                        objData.game_ver = item.getString("game_ver");
                        objData.price2 = item.getString("price2");
                        objData.price3 = item.getString("price3");
                        objData.target = item.getString("target");
                        objData.name = item.getString("name");
                        objData.expiry_date = item.getString("expiry_date");
                        objData.addtion = item.optString("addtion", "");
                        objData.price_array = item.optString("price_array", "");
                        // Escapes double quotes, so {"a":1} becomes {\"a\":1}.
                        objData.price_array = objData.price_array.replace("\"", "\\\"");

                        m_alShowData.add((CustomDartsData) objData);
                    }
                }
            }

            for (CustomMallData customMallData : m_alShowData) {
                for (ItemUsedData itemUsedData : m_alUsedData) {
                    // The inner loop stops at the first used entry matching type, fx and current
                    // game, leaving isSelect true; with no match it ends false, and with no used
                    // entries isSelect keeps its previous value.
                    customMallData.isSelect = itemUsedData.getType().equals(m_strType)
                            && itemUsedData.getFx().equals(customMallData.i18n_index)
                            && itemUsedData.getTarget().equals(params.m_user.mCurrentEditGame);

                    if (customMallData.isSelect) {
                        break;
                    }
                }
            }

        } catch (JSONException e) {
            // Entries added before a parse error are still shown, since MSG_SHOW_LIST is posted
            // below either way.
            e.printStackTrace();
        }

        goInFragment(MSG_SHOW_LIST); // 显示列表
    }
}
