/*
 * Lists the sound effects the user owns and marks the one in use for the current game and the
 * selected sound ratio. Each time the fragment is shown it fetches the user's personal and used
 * items, then starts the THREAD_GET_LIST worker. That worker downloads the mall sound listing,
 * keeps listings that match an owned item, flags the used one and posts MSG_SHOW_LIST to hand
 * m_alShowData to the adapter. setBackground starts THREAD_SET_SOUND, whose reply arrives as
 * MSG_SOUND_SET and, on success, triggers a fresh fetch. stopThread dispatches worker ids to their
 * methods, and onHandleMsg applies the posted message codes to the screen.
 */
package net.torbevan.app2.features.items.soundEffects;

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
import net.torbevan.app2.data.CustomSoundData;
import net.torbevan.app2.data.ItemPersonalData;
import net.torbevan.app2.data.ItemUsedData;
import net.torbevan.app2.data.LetswinParams;
import net.torbevan.app2.features.items.commonEffectsFooter.EffectsFooter;
import net.torbevan.app2.features.items.soundEffects.adapter.EffectsSoundAdapter;
import net.torbevan.app2.features.mall.soundEffects.FragmentMallSoundEffects;
import net.torbevan.app2.tools.HTTPOperations;
import net.torbevan.app2.tools.LogUtil;
import net.torbevan.app2.tools.StringCtrl;
import net.torbevan.app2.volleys.TokenRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sound Effects主界面
 */

public class FragmentEffectsSoundList extends VFragment{
    /**
     * Shared user state: mSoundRatio, m_token and mCurrentEditGame drive the title and every
     * request.
     */
    private final LetswinParams params = LetswinParams.getInstance();
    /**
     * Used entries from the last fetch whose fx contains fx_.wav. setListData reads them to set
     * isSelect.
     */
    private ArrayList<ItemUsedData> m_alUsedData;
    /**
     * Owned entries of type fx_.wav. Only mall listings whose i18n_index matches one of these
     * reach the list.
     */
    private ArrayList<ItemPersonalData> m_alPersonalData;

    /**
     * Rows handed to the adapter, rebuilt by setListData from the mall listing.
     */
    private ArrayList<CustomSoundData> m_alShowData;

    private EffectsSoundAdapter m_adapter;

    private TextView m_tvMenuTitle;
    private TextView tv_title;

    /**
     * Worker ids passed to setSingleThread and dispatched again in stopThread.
     */
    private final int THREAD_GET_LIST = 1024;
    private final int THREAD_SET_SOUND = 1026;

    /**
     * Message codes handled in onHandleMsg: 768 toggles the progress indicator, 769 shows the
     * list, and 771 carries the set-sound reply.
     */
    private final int MSG_PROCESS = 768;
    private final int MSG_SHOW_LIST = 1+MSG_PROCESS;
    private final int MSG_SOUND_SET = 3+MSG_PROCESS;
    @Override
    protected void refreshView(View view) {
        // New lists are created on each refreshView, so data held for a previous view is dropped.
        m_alPersonalData = new ArrayList<>();
        m_alUsedData = new ArrayList<>();

        m_alShowData = new ArrayList<>();
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        m_tvMenuTitle = (TextView) view.findViewById(R.id.tvMenuTitle);
        m_tvMenuTitle.setText(params.m_user.mSoundRatio);
        uiDefine.setTextSize(5.7,m_tvMenuTitle);
        ListView rlShopList = (ListView) view.findViewById(R.id.lvCustom);
        EffectsFooter effectsFooter = new EffectsFooter(getActivity());
        // The footer is added before setAdapter, an order that older Android ListView versions
        // require. Tapping it opens the mall sound-effects fragment with the "MALL" argument.
        rlShopList.addFooterView(effectsFooter.getView());
        effectsFooter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                goInFragment(FragmentMallSoundEffects.class.getName(),"MALL");
            }
        });
        // The adapter is built on m_alShowData while the list is still empty, so rows appear only
        // once showList runs.
        m_adapter = new EffectsSoundAdapter(getActivity(), this, m_alShowData);
        rlShopList.setAdapter(m_adapter);
        
        // The divider and the bottom margin are both scaled from the screen height.
        rlShopList.setDividerHeight(getUiDefine().getLayoutHeight(0.83));
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rlShopList.getLayoutParams();
        lp.bottomMargin = getUiDefine().getLayoutHeight(10);
        rlShopList.setLayoutParams(lp);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_effects_sound_list;
    }

    @Override
    protected void onShown()
    {
        super.onShown();
 
        // Re-reads the ratio title and re-fetches data each time the fragment is shown, not only
        // once after creation.
        m_tvMenuTitle.setText(params.m_user.mSoundRatio);
        getSoundUsed();
    }
    
    @Override
    public void onHandleMsg(Message msg) {
        switch (msg.what) {

            case MSG_PROCESS:
                // The indicator is shown only when DATA is exactly "TRUE"; any other value hides
                // it.
                if (msg.getData().getString("DATA").compareTo("TRUE") == 0) {
                    showProcess();
                } else {
                    hideProcess();
                }
                break;

            case MSG_SHOW_LIST:
                showList();
                break;

            case MSG_SOUND_SET:
                onSoundSetResult(msg.getData().getString("DATA"));
                break;

            default:
        }
    }

	@Override
	protected void stopThread(int threadid, String data,
			LetswinSingleThread onethread)
	{
		super.stopThread(threadid, data, onethread);
		
		// Routes each worker id to its method; any other id gets only the base handling.
		if ( threadid == THREAD_GET_LIST )
		{
			threadGetList();
		}
		else if ( threadid == THREAD_SET_SOUND )
		{
			threadSetSound(data);
		}
	}

    /**
     * Starts the set-sound worker with the chosen item's i18n_index and shows the progress
     * indicator, which onSoundSetResult hides again.
     */
    public void setBackground(String data) {
        setSingleThread(THREAD_SET_SOUND,data);
        showProcess();
    }

    private void onSoundSetResult(String data) {
        hideProcess();
        // A reply shorter than three characters counts as no server reply. For example, the empty
        // string posted by the error listener shows pop_serverdisconnect.
        if (data != null && data.length() >= 3) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                // Only status 1 counts as success, and then the used list is fetched again so the
                // selection mark moves. A reply that is not JSON, or has no status key, lands in
                // the catch and is reported as a failure.
                if (jsonObject.getInt("status") == 1) {
                    showPopToast(R.string.pop_operationsuccess);
                    getSoundUsed();
                } else {
                    showPopToast(R.string.pop_operationfail);
                }
            } catch (Exception e) {
                LogUtil.d("JSON", e.getMessage());
                showPopToast(R.string.pop_operationfail);
            }
        } else {
            showPopToast(R.string.pop_serverdisconnect);
        }
    }

    private void threadSetSound (String i18n_index)
    {
        Response.Listener<String> listener = new Response.Listener<String>()
        {
            @Override
            public void onResponse(String response)
            {
                LogUtil.e("threadSetHit", response);
                // The raw reply is posted as MSG_SOUND_SET, so onSoundSetResult runs from
                // onHandleMsg.
                goInFragment(MSG_SOUND_SET, response);
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                LogUtil.e("threadSetHit", error.getMessage());
                // Posting an empty string sends the failure through onSoundSetResult's no-reply
                // branch.
                goInFragment(MSG_SOUND_SET, "");
                hideProcess();
            }
        };

        // Maps the displayed ratio text to a used_type code. A ratio matching none of the four
        // strings sends an empty used_type; setListData repeats the same mapping.
        String ratio = "";
        if (params.m_user.mSoundRatio.equals(getString(R.string.effects_sound_0_ratio_text)))
        {
            ratio = "fx_.wav.mis";
        }
        else if (params.m_user.mSoundRatio.equals(getString(R.string.effects_sound_1_ratio_text)))
        {
            ratio = "fx_.wav.sle";
        }
        else if (params.m_user.mSoundRatio.equals(getString(R.string.effects_sound_2_ratio_text)))
        {
            ratio = "fx_.wav.dle";
        }
        else if (params.m_user.mSoundRatio.equals(getString(R.string.effects_sound_3_ratio_text)))
        {
            ratio = "fx_.wav.tle";
        }
        Map<String, String> paramMap = new HashMap<String, String>();
        // Goes to the same api_effects_personal_get endpoint that getSoundUsed reads, with
        // action=used plus the item, token, game and ratio code.
        paramMap.put("action", "used");
        paramMap.put("i18n_index", i18n_index);
        paramMap.put("token", params.m_user.m_token);
        paramMap.put("gam_val", params.m_user.mCurrentEditGame);
        paramMap.put("used_type", ratio);
        TokenRequest request = new TokenRequest(paramMap, getAddress() + getString(R.string.api_effects_personal_get), listener, errorListener);
        requestQueue.add(request);
    }

    private void getSoundUsed() {
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // A reply shorter than three characters is treated as a failed fetch and leaves
                // the lists untouched.
                if (response != null && response.length() >= 3) {
                    LogUtil.e("sound Effects Fragment", response);
                    //填充数据
                    m_alPersonalData.clear();
                    // All three lists are cleared before parsing, so a JSONException part-way
                    // leaves them partly filled and skips the list fetch.
                    m_alUsedData.clear();
                    m_alShowData.clear();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray personalArray = jsonObject.getJSONArray("personal");
                        for (int i = 0; i < personalArray.length(); i++) {
                            jsonObject = personalArray.getJSONObject(i);
                            // Personal entries need type exactly equal to fx_.wav, while used
                            // entries below only need fx_.wav somewhere in their fx value.
                            if (jsonObject.getString("type").equals("fx_.wav"))
                            {
                                ItemPersonalData itemPersonalData = new ItemPersonalData();
                                itemPersonalData.setFx(jsonObject.optString("fx", ""));
                                itemPersonalData.setExpiry_date(jsonObject.optString("expiry_date", ""));
                                itemPersonalData.setTarget(jsonObject.optString("target", ""));
                                itemPersonalData.setType(jsonObject.optString("type", ""));
                                m_alPersonalData.add(itemPersonalData);
                            }
                        }
                        // The whole reply is parsed again because jsonObject was reused for array
                        // elements above.
                        jsonObject = new JSONObject(response);
                        JSONArray usedArray = jsonObject.getJSONArray("used");
                        for (int i = 0; i < usedArray.length(); i++) {
                            jsonObject = usedArray.getJSONObject(i);
                            if (jsonObject.getString("fx").contains("fx_.wav"))
                            {
                                ItemUsedData itemUsedData = new ItemUsedData();
                                itemUsedData.setFx(jsonObject.optString("fx", ""));
                                itemUsedData.setTarget(jsonObject.optString("target", ""));
                                itemUsedData.setType(jsonObject.optString("type", ""));
                                m_alUsedData.add(itemUsedData);
                            }
                        }
                        // Reached only after both arrays parse. The mall listing is then loaded by
                        // the THREAD_GET_LIST worker through stopThread.
                        setSingleThread(THREAD_GET_LIST, "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    showPopToast(R.string.str_text_used_failed);
                }
            }
        };
        TokenRequest request = new TokenRequest(getAddress() + getString(R.string.api_effects_personal_get), listener);
        requestQueue.add(request);
    }

    /**显示数据*/
    private void showList() {
        m_adapter.setData(m_alShowData);
    }

	/**线程获取列表*/
    private void threadGetList() {
        // Progress is shown at the start and hidden at the end on every normal path, including a
        // non-200 status or an empty result.
        goInFragment(MSG_PROCESS, "TRUE");

        // The reply is used only if it contains a "</div>" marker. StringCtrl.GetPart takes the
        // status from it, and only 200 continues.
        String data = HTTPOperations.GetInstance().MallSoundGet(params.m_user.m_token, params.m_user.getCountry(getActivity()));

        if (data != null && data.contains("</div>")) {
        	int iState = Integer.valueOf(StringCtrl.GetPart(data, "</div>")).intValue();
	        if ( iState==200 )
	        {
	             String replacedData =StringCtrl.CutPart(data,"</div>");
	             // After CutPart strips the status, five characters or fewer count as no data; an
	             // empty JSON array "[]", at two characters, shows pop_nodata.
	             if (replacedData.length() > 5) {
	                 setListData(replacedData);
	             } else {
	                 showPopToast(R.string.pop_nodata);
	             }
	        }
        }
        
        goInFragment(MSG_PROCESS, "FALSE");
    }

    /**
     * Rebuilds m_alShowData from a JSON array of mall listings, using the personal and used lists
     * from the last getSoundUsed, then posts MSG_SHOW_LIST.
     */
    public void setListData(String strResult) {
        m_alShowData.clear();
        try {
            JSONArray jsonArray = new JSONArray(strResult);
            String ratio = "";
        	if (params.m_user.mSoundRatio.equals(getString(R.string.effects_sound_0_ratio_text)))
            {
                ratio = "fx_.wav.mis";
            }
            else if (params.m_user.mSoundRatio.equals(getString(R.string.effects_sound_1_ratio_text)))
            {
                ratio = "fx_.wav.sle";
            }
            else if (params.m_user.mSoundRatio.equals(getString(R.string.effects_sound_2_ratio_text)))
            {
                ratio = "fx_.wav.dle";
            }
            else if (params.m_user.mSoundRatio.equals(getString(R.string.effects_sound_3_ratio_text)))
            {
                ratio = "fx_.wav.tle";
            }
            // Each mall listing is added once for every owned entry whose fx equals its
            // i18n_index; listings with no owned match are dropped.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                for (ItemPersonalData itemPersonalData : m_alPersonalData) {
                    if (itemPersonalData.getFx().equals(jsonObject.getString("i18n_index"))) {
                        CustomSoundData customSoundData = new CustomSoundData();
                        customSoundData.i18n_index = jsonObject.getString("i18n_index");
                        customSoundData.type = jsonObject.getString("type");
                        customSoundData.url = jsonObject.getString("url");
                        customSoundData.price = jsonObject.getString("price");
                        customSoundData.game_ver = jsonObject.getString("game_ver");
                        customSoundData.price2 = jsonObject.getString("price2");
                        customSoundData.price3 = jsonObject.getString("price3");
                        customSoundData.target = jsonObject.getString("target");
                        customSoundData.name = jsonObject.getString("name");
                        customSoundData.expiry_date = jsonObject.getString("expiry_date");
                        customSoundData.price_array = jsonObject.optString("price_array", "");
                        // Escapes double quotes, so a price_array of ["1","2"] becomes
                        // [\"1\",\"2\"].
                        customSoundData.price_array = customSoundData.price_array.replace("\"", "\\\"");

                        m_alShowData.add(customSoundData);
                    }
                }
            }
            // A row is selected when some used entry has the current ratio code as type, the row's
            // i18n_index as fx and the edited game as target; the first match ends the search for
            // that row.
            for (CustomSoundData customSoundData : m_alShowData) {
                customSoundData.isSelect = false;
                for (ItemUsedData itemUsedData : m_alUsedData) {
                    if (itemUsedData.getType().equals(ratio)
                            && itemUsedData.getFx().equals(customSoundData.i18n_index)
                            && itemUsedData.getTarget().equals(params.m_user.mCurrentEditGame)) {
                        customSoundData.isSelect = true;
                        break;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posted even after a JSONException, so the list shows whatever rows were built before the
        // error.
        goInFragment(MSG_SHOW_LIST);
    }
}
