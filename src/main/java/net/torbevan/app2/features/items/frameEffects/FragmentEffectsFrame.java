/*
 * Shows the frame effects the user owns for one of three game modes, marks the one applied to that
 * mode, and applies a frame the user picks. getFrameUsed fetches owned ("personal") and applied
 * ("used") items and fills two lists. It then starts THREAD_GET_LIST, and threadGetList fetches
 * the frame catalogue. setListData joins that catalogue to the owned items, posts MSG_SHOW_LIST,
 * and showList starts THREAD_DOWNLOAD_FRAME to cache preview images. setBackground posts the
 * chosen frame through threadSetFrame, and onBgSetResult reloads everything on success. The mode
 * key in params.m_user.mCurrentEditGame is set by the radio buttons and read both when marking the
 * selection and when posting the choice.
 */
package net.torbevan.app2.features.items.frameEffects;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.torbevan.app2.R;
import net.torbevan.app2.base.VFragment;
import net.torbevan.app2.data.CustomFrameData;
import net.torbevan.app2.data.ItemPersonalData;
import net.torbevan.app2.data.ItemUsedData;
import net.torbevan.app2.data.UserData;
import net.torbevan.app2.data.LetswinParams;
import net.torbevan.app2.features.items.commonEffectsFooter.EffectsFooter;
import net.torbevan.app2.features.items.frameEffects.adapter.EffectsFrameAdapter;
import net.torbevan.app2.features.mall.frameEffects.FragmentMallFrameEffects;
import net.torbevan.app2.tools.BitmapCompress;
import net.torbevan.app2.tools.HTTPOperations;
import net.torbevan.app2.tools.LogUtil;
import net.torbevan.app2.tools.StringCtrl;
import net.torbevan.app2.tools.writeFile.WriteFileUtils;
import net.torbevan.app2.volleys.TokenRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentEffectsFrame extends VFragment implements CompoundButton.OnCheckedChangeListener {
    /**
     * Shared singleton; its m_user carries the token and the mode key that every request and
     * selection check in this fragment reads.
     */
    private final LetswinParams params = LetswinParams.getInstance();
    /**
     * Ids passed to setSingleThread; stopThread routes each one back to its worker method.
     */
    private final int THREAD_GET_LIST           = 1024;
    private final int THREAD_DOWNLOAD_FRAME     = THREAD_GET_LIST + 1;
    private final int THREAD_SET_FRAME          = THREAD_GET_LIST + 2;

    /**
     * Message codes routed by onHandleMsg; they range from 768 to 771, so they stay apart from the
     * thread ids at 1024 to 1026.
     */
    private final int MSG_PROCESS               = 768;
    private final int MSG_SHOW_LIST             = MSG_PROCESS + 1;
    private final int MSG_LIST_UPDATED          = MSG_PROCESS + 2;
    private final int MSG_FRAME_SETTED          = MSG_PROCESS + 3;

    /**
     * Rows given to the adapter; setListData replaces this reference with a new list, and showList
     * then passes it on through setBgList.
     */
    private ArrayList<CustomFrameData> m_alShowData;
    /**
     * Owned frame items and per-target applied items, both refilled by getFrameUsed and read by
     * setListData.
     */
    private ArrayList<ItemPersonalData> m_alPersonalData;
    private ArrayList<ItemUsedData> m_alUsedData;
    private EffectsFrameAdapter m_adapter;
    private RadioButton m_rb01;
    private RadioButton m_rbCR;
    private RadioButton m_rbCU;

    /**
     * Requests the personal/used item lists and, once both parse, chains into the catalogue fetch;
     * called on show, on each mode switch and after a successful set.
     */
    private void getFrameUsed() {
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // A body under 3 characters, such as a two-character "{}", is treated as a failed
                // load and nothing is cleared.
                if (response == null || response.length() < 3) {
                    showPopToast(R.string.str_text_used_failed);
                    return;
                }

                LogUtil.e("frame debug", response);
                // The lists are emptied before parsing, so a reload never keeps rows from the
                // previous mode or request.
                m_alPersonalData.clear();
                m_alUsedData.clear();
                m_alShowData.clear();

                try {
                    int i;
                    {
                        // Personal entries are kept only when "type" equals "fx_.plb" exactly. A
                        // missing "type" key throws, which skips the rest of the parse and the
                        // catalogue fetch.
                        final JSONArray people = new JSONObject(response).getJSONArray("personal");
                        for (i = 0; i < people.length(); i++) {
                            final JSONObject person = people.getJSONObject(i);
                            if (person.getString("type").equals("fx_.plb")) {
                                ItemPersonalData itemPersonalData = new ItemPersonalData();
                                itemPersonalData.setFx(person.optString("fx",""));
                                itemPersonalData.setExpiry_date(person.optString("expiry_date",""));
                                itemPersonalData.setTarget(person.optString("target",""));
                                itemPersonalData.setType(person.optString("type",""));
                                m_alPersonalData.add(itemPersonalData);
                            }
                        }
                    }

                    {
                        final JSONArray people = new JSONObject(response).getJSONArray("used");
                        for (i = 0; i < people.length(); i++) {
                            final JSONObject person = people.getJSONObject(i);
                            // Used entries are matched more loosely than personal ones: any "fx"
                            // value containing "fx_.plb" is kept.
                            if (person.getString("fx").contains("fx_.plb")) {
                                ItemUsedData itemUsedData = new ItemUsedData();
                                itemUsedData.setFx(person.optString("fx",""));
                                itemUsedData.setTarget(person.optString("target",""));
                                itemUsedData.setType(person.optString("type",""));
                                m_alUsedData.add(itemUsedData);
                            }
                        }
                    }

                    // Reached only when both arrays parsed without error; stopThread then runs
                    // threadGetList.
                    setSingleThread(THREAD_GET_LIST, "");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        // The same endpoint also receives the "used" POST in threadSetFrame.
        TokenRequest equest = new TokenRequest(getAddress() + getString(R.string.api_effects_personal_get), listener);
        requestQueue.add(equest);
    }

    @Override
    protected void onShown() {
        super.onShown();

        getFrameUsed();
    }

    @Override
    protected void refreshView(View v) {
        // Default mode key, matching m_rb01 being checked below.
        params.m_user.mCurrentEditGame = "gam_01g";
        m_alPersonalData = new ArrayList<>();
        m_alUsedData = new ArrayList<>();
        m_alShowData = new ArrayList<>();

        RadioGroup radioGroup = v.findViewById(R.id.rgGroup);
        radioGroup.getLayoutParams().height = getUiDefine().getLayoutWidth(13.61);

        TextView textView = v.findViewById(R.id.tvTitle);
        textView.setText(getString(R.string.effects_frame_function_name));

        m_rb01 = v.findViewById(R.id.game01);
        getUiDefine().setTextSize(5.7, m_rb01);
        m_rbCR = v.findViewById(R.id.criket_200);
        getUiDefine().setTextSize(5.3, m_rbCR);
        m_rbCU = v.findViewById(R.id.count_up);
        getUiDefine().setTextSize(5.3, m_rbCU);

        // Checked before the listeners are attached, so no change event fires here; the first load
        // comes from onShown instead.
        m_rb01.setChecked(true);

        m_rbCR.setOnCheckedChangeListener(this);
        m_rb01.setOnCheckedChangeListener(this);
        m_rbCU.setOnCheckedChangeListener(this);

        ListView listView = v.findViewById(R.id.lvCustom);
        EffectsFooter effectsFooter = new EffectsFooter(getActivity());
        // The footer links to the mall screen and is added before setAdapter.
        listView.addFooterView(effectsFooter.getView());
        effectsFooter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goInFragment(FragmentMallFrameEffects.class.getName(), "MALL");
            }
        });
        m_adapter = new EffectsFrameAdapter(getActivity(), this, m_alShowData);
        listView.setAdapter(m_adapter);
        listView.setDividerHeight(getUiDefine().getLayoutHeight(0.83));
        LinearLayout.LayoutParams vp = (LinearLayout.LayoutParams)listView.getLayoutParams();
        vp.bottomMargin = getUiDefine().getLayoutHeight(10.0);
        listView.setLayoutParams(vp);
    }

    @Override
    protected void stopThread(int threadId, String tData, LetswinSingleThread singleThread) {
        super.stopThread(threadId, tData, singleThread);

        // Dispatches the finished thread id to its worker, passing along the data string given to
        // setSingleThread.
        if (threadId == THREAD_GET_LIST) {
            threadGetList();
        } else if (threadId == THREAD_DOWNLOAD_FRAME) {
            threadDownloadImage(tData);
        } else if (threadId == THREAD_SET_FRAME) {
            threadSetFrame(tData);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_effects_background;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Switching radio buttons also fires for the button being unchecked; only the checked
        // event is handled, so each switch reloads once.
        if (isChecked) {
            // Any id other than the two listed, which in practice is game01, falls to default. The
            // active button gets size 5.7 and the others 5.3.
            switch (buttonView.getId()) {
                case R.id.count_up:
                    params.m_user.mCurrentEditGame = "gam_cup";
                    getUiDefine().setTextSize(5.3, m_rb01);
                    getUiDefine().setTextSize(5.3, m_rbCR);
                    getUiDefine().setTextSize(5.7, m_rbCU);
                    break;
                case R.id.criket_200:
                    params.m_user.mCurrentEditGame = "gam_crk";
                    getUiDefine().setTextSize(5.3, m_rb01);
                    getUiDefine().setTextSize(5.7, m_rbCR);
                    getUiDefine().setTextSize(5.3, m_rbCU);
                    break;
                default:
                    params.m_user.mCurrentEditGame = "gam_01g";
                    getUiDefine().setTextSize(5.7, m_rb01);
                    getUiDefine().setTextSize(5.3, m_rbCR);
                    getUiDefine().setTextSize(5.3, m_rbCU);
                    break;
            }
            getFrameUsed();
        }
    }

    @Override
    public void onHandleMsg(Message msg) {
        switch (msg.what) {
            case MSG_PROCESS:
                Bundle bundle = msg.getData();
                // threadGetList brackets its work with "TRUE" and "FALSE" under the "DATA" key to
                // toggle the progress indicator.
                if (bundle.getString("DATA").compareTo("TRUE") == 0)
                    showProcess();
                else
                    hideProcess();
                break;
            case MSG_LIST_UPDATED:
                // Skipped when the fragment is hidden, so download progress does not redraw an
                // off-screen list.
                if (isVisible()) m_adapter.notifyDataSetChanged();
                break;
            case MSG_SHOW_LIST:
                showList();
                break;
            case MSG_FRAME_SETTED:
                onBgSetResult(msg.getData().getString("DATA"));
                break;
            default:
                break;
        }
    }

    /**
     * Starts the set request for frame id bid. The progress indicator is hidden again in
     * onBgSetResult or in the error listener.
     */
    public void setBackground(String bid) {
        setSingleThread(THREAD_SET_FRAME, bid);
        showProcess();
    }

    /**
     * Builds one row for each pair of catalogue entry and owned item whose fx equals the entry's
     * "i18n_index", so an id owned twice yields two rows. getString throws on any missing key,
     * which ends the loop, but the rows built so far are still published below.
     */
    public void setListData(String list) {
        ArrayList<CustomFrameData> alShowData = new ArrayList<>();

        try {
            final JSONArray people = new JSONArray(list);

            for (int i = 0; i < people.length(); i++) {
                final JSONObject person = people.getJSONObject(i);

                for (ItemPersonalData itemPersonalData : m_alPersonalData) {
                    if (itemPersonalData.getFx().equals(person.getString("i18n_index"))) {
                        CustomFrameData customFrameData = new CustomFrameData();
                        customFrameData.i18n_index = person.getString("i18n_index");
                        customFrameData.type = person.getString("type");
                        customFrameData.url = person.getString("url");
                        customFrameData.price = person.getString("price");
                        customFrameData.game_ver = person.getString("game_ver");
                        customFrameData.price2 = person.getString("price2");
                        customFrameData.price3 = person.getString("price3");
                        customFrameData.target = person.getString("target");
                        customFrameData.name = person.getString("name");
                        customFrameData.expiry_date = person.getString("expiry_date");

                        customFrameData.price_array = person.optString("price_array","");
                        // Escapes quotes inside price_array, for example [1,"a"] becomes
                        // [1,\"a\"].
                        customFrameData.price_array = customFrameData.price_array.replace("\"","\\\"");

                        alShowData.add(customFrameData);
                    }
                }
            }

            // Turns the underscore mode key into the dotted target form used in the used list, for
            // example "gam_crk" becomes "gam.crk". An unknown key keeps "gam.01g".
            String strTarget = "gam.01g";
            switch (params.m_user.mCurrentEditGame) {
                case "gam_01g":
                    strTarget = "gam.01g";
                    break;
                case "gam_crk":
                    strTarget = "gam.crk";
                    break;
                case "gam_cup":
                    strTarget = "gam.cup";
                    break;
                default:
                    break;
            }

            // A row is selected only when some used entry matches both its id and the current
            // target; break stops at the first match. With an empty used list, isSelect is never
            // assigned here.
            for (CustomFrameData customFrameData : alShowData) {
                for (ItemUsedData itemUsedData : m_alUsedData) {
                    if (itemUsedData.getFx().equals(customFrameData.i18n_index) && itemUsedData.getTarget().equals(strTarget)) {
                        customFrameData.isSelect = true;
                        break;
                    } else {
                        customFrameData.isSelect = false;
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Published even after a JSON error, so a partial or empty list replaces the previous one.
        m_alShowData = alShowData;
        goInFragment(MSG_SHOW_LIST);
    }

    /**
     * The response starts with a numeric status followed by "</div>". With no marker, status stays
     * 0 and nothing is shown, though the indicator is still hidden at the end.
     */
    private void threadGetList() {
        goInFragment(MSG_PROCESS, "TRUE");

        HTTPOperations oHTTP = HTTPOperations.GetInstance();

        UserData cu = params.m_user;
        int status = 0;
        String str = oHTTP.MallFrameGet(cu.m_token, cu.getCountry(getActivity()));
        if (str != null) {
            if (str.contains("</div>"))
                status = Integer.valueOf(StringCtrl.GetPart(str, "</div>"));

            if (status == 200) {
                str = StringCtrl.CutPart(str, "</div>");
                // A payload of 5 characters or fewer is reported as no data and leaves the old
                // list in place.
                if (str.length() > 5) {
                    setListData(str);
                } else {
                    showPopToast(R.string.pop_nodata);
                }
            }
        }

        goInFragment(MSG_PROCESS, "FALSE");
    }

    /**
     * Gets a comma-separated id list from the adapter. A string under 5 characters returns at
     * once, with no final list refresh.
     */
    private void threadDownloadImage(String ids) {
        if (ids == null || ids.length() < 5)
            return;

        String[] idsList = ids.split(",");

        HTTPOperations oHTTP = HTTPOperations.GetInstance();

        Bitmap shpot = null;
        String path;

        int i;
        for (i = 0; i < idsList.length; i++) {
            // Images are cached under the bg directory as <id>.png, and existing files are not
            // downloaded again.
            path = params.getAbsolutePath() + getString(R.string.bg_dir) + "/" + idsList[i] + ".png";
            if (params.hasFile(path)) {
                LogUtil.d("file", path + "\n Already Exist.");
            } else {
                LogUtil.d("file", path + "\n now Downloading...");
                shpot = oHTTP.GetWebPicture(getAddress() + getString(R.string.api_bg) + idsList[i] + ".png", true);

                if (shpot != null) {
                    // Stores a copy of the downloaded image compressed with the arguments 480 and
                    // 360.
                    WriteFileUtils.Companion.getInstance().WriteImageFile(path, BitmapCompress.compressImage(shpot, 480, 360));
                }

                // Posts a refresh at indices 1, 4, 7 and so on, but only when that index needed a
                // download.
                if (i % 3 == 1) {
                    goInFragment(MSG_LIST_UPDATED);
                }
            }
        }
        // After the loop, a final refresh is always posted so the last images are shown.
        goInFragment(MSG_LIST_UPDATED);
    }

    /**
     * POSTs action "used" with the frame id, token and mode key to the same endpoint used by
     * getFrameUsed.
     */
    private void threadSetFrame(String thread_data) {
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtil.e("threadSetFrame", response);
                goInFragment(MSG_FRAME_SETTED, response);
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtil.e("threadSetFrame", error.getMessage());
                // An empty string makes onBgSetResult show the server-disconnect toast.
                goInFragment(MSG_FRAME_SETTED, "");
                hideProcess();
            }
        };

        Map<String, String> post = new HashMap<>();
        post.put("action", "used");
        post.put("i18n_index", thread_data);
        post.put("token", params.m_user.m_token);
        // gam_val sends the underscore form of the mode key, not the dotted target form used for
        // matching.
        post.put("gam_val", params.m_user.mCurrentEditGame);

        TokenRequest equest = new TokenRequest(post, getAddress() + getString(R.string.api_effects_personal_get), listener, errorListener);
        requestQueue.add(equest);
    }

    ////// MSG_SHOW_LIST /////////////////
    private void showList() {
        // Runs on MSG_SHOW_LIST after setListData; the image ids are taken from the adapter once
        // it holds the new rows.
        m_adapter.setBgList(m_alShowData);
        setSingleThread(THREAD_DOWNLOAD_FRAME, m_adapter.GetPicStrs());
    }
    ///////////////////////////////////////
    ///////// MSG_FRAME_SETTED /////////
    private void onBgSetResult(String response) {
        hideProcess();
        // Under 3 characters means no usable reply, including the empty string from the error
        // listener.
        if (response == null || response.length() < 3) {
            showPopToast(R.string.pop_serverdisconnect);
            return;
        }

        try {
            JSONObject oJson = new JSONObject(response);
            // Status 1 triggers a full reload so the selection marks follow the new frame. A
            // missing or non-integer status throws and is reported as a failed operation.
            if (oJson.getInt("status") == 1) {
                showPopToast(R.string.pop_operationsuccess);
                getFrameUsed();
            }
            else
                showPopToast(R.string.pop_operationfail);
        } catch (Exception e) {
            LogUtil.d("JSON", e.getMessage());
            showPopToast(R.string.pop_operationfail);
        }
    }
////////////////////////////////////////
}
