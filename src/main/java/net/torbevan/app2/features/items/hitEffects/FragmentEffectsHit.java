/*
 * Lists the hit effects the user owns for the selected game and lets one be switched on or off.
 * onShown, or a change of game, sends a request for the owned ("personal") and in-use ("used")
 * effects. Its reply starts a worker step that fetches the mall's hit list. That list is posted
 * back, joined with the owned effects, marked where already in use, and passed to the adapter. The
 * thumbnails are then downloaded on a worker thread, and the list is refreshed along the way.
 * Worker steps return to the UI through onHandleMsg message codes. Setting an effect sends a
 * request whose success reloads everything from the start.
 */
package net.torbevan.app2.features.items.hitEffects;

import android.graphics.Bitmap;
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

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.torbevan.app2.R;
import net.torbevan.app2.base.VFragment;
import net.torbevan.app2.data.CustomHitsData;
import net.torbevan.app2.data.CustomMallData;
import net.torbevan.app2.data.ItemPersonalData;
import net.torbevan.app2.data.ItemUsedData;
import net.torbevan.app2.data.LetswinParams;
import net.torbevan.app2.features.items.commonEffectsFooter.EffectsFooter;
import net.torbevan.app2.features.items.hitEffects.adapter.EffectsHitAdapter;
import net.torbevan.app2.features.mall.hitEffects.FragmentMallHitEffects;
import net.torbevan.app2.tools.BitmapCompress;
import net.torbevan.app2.tools.HTTPOperations;
import net.torbevan.app2.tools.LogUtil;
import net.torbevan.app2.tools.StringCtrl;
import net.torbevan.app2.tools.writeFile.WriteFileUtils;
import net.torbevan.app2.volleys.TokenRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentEffectsHit extends VFragment implements CompoundButton.OnCheckedChangeListener
{
    private final LetswinParams params = LetswinParams.getInstance();
    /**
     * Operation codes passed to setSingleThread and routed by stopThread to the matching worker
     * method.
     */
    private static final int THREAD_GET_LIST = 1024;
    private static final int THREAD_DOWNLOAD_FRAME = 1025;
    private static final int THREAD_SET_FRAME = 1026;
    /**
     * Message codes handled in onHandleMsg. Each one carries its payload as a string under "DATA".
     */
    private static final int MSG_PROCESS = 768;
    private static final int MSG_SHOW_LIST = 769;
    private static final int MSG_LIST_UPDATED = 770;
    private static final int MSG_FRAME_SETTED = 771;
    private static final int MSG_SET_LIST = 772;

    /**
     * Owned hit effects of type "fx_.hit", filled by getHitUsed.
     */
    private ArrayList<ItemPersonalData> m_alPersonalData;
    /**
     * Used-effect records whose fx contains "fx_.hit". setListData checks them to mark which entry
     * is selected for the current game.
     */
    private ArrayList<ItemUsedData> m_alUsedData;
    /**
     * Rows shown in the list, rebuilt by setListData. The same list object is given to the
     * adapter.
     */
    private ArrayList<CustomHitsData> m_alShowData;
    private EffectsHitAdapter m_adapter;
    private RadioButton m_rb01, m_rbCR, m_rbCU;

    /**
     * Fetches the owned and used effects, rebuilds the first two lists, and then starts the mall
     * list fetch. A reply shorter than three characters shows the failure toast and leaves all
     * lists as they were.
     */
    private void getHitUsed()
    {
        Response.Listener<String> listener = new Response.Listener<String>()
        {
            @Override
            public void onResponse(String response)
            {
                if(response == null || response.length() < 3)
                {
                    showPopToast(R.string.str_text_used_failed);
                    return;
                }
                LogUtil.e("Hit Effects Fragment", response);
                // All three lists are cleared before parsing, so a reload replaces the entries
                // instead of adding to them.
                m_alPersonalData.clear();
                m_alUsedData.clear();
                m_alShowData.clear();
                JSONArray jarry;
                try
                {
                    jarry = (new JSONObject(response)).getJSONArray("personal");
                    for (int i = 0; i < jarry.length(); i++)
                    {
                        JSONObject obj = jarry.getJSONObject(i);
                        // Owned entries must have a type exactly equal to "fx_.hit". A used entry
                        // only needs "fx_.hit" somewhere in its fx.
                        if(obj.getString("type").equals("fx_.hit"))
                        {
                            ItemPersonalData frag = new ItemPersonalData();
                            frag.setFx(obj.optString("fx",""));
                            frag.setExpiry_date(obj.optString("expiry_date",""));
                            frag.setTarget(obj.optString("target",""));
                            frag.setType(obj.optString("type",""));
                            m_alPersonalData.add(frag);
                        }
                    }
                    // The reply is parsed a second time here to read the "used" array.
                    jarry = (new JSONObject(response)).getJSONArray("used");
                    for (int i = 0; i < jarry.length(); i++)
                    {
                        JSONObject obj = jarry.getJSONObject(i);
                        if(obj.getString("fx").contains("fx_.hit"))
                        {
                            ItemUsedData frag = new ItemUsedData();
                            frag.setFx(obj.optString("fx",""));
                            frag.setTarget(obj.optString("target",""));
                            frag.setType(obj.optString("type",""));
                            m_alUsedData.add(frag);
                        }
                    }
                    // The mall fetch starts only when both arrays parsed. A missing key throws
                    // JSONException, which stops the chain with partly filled lists and no list
                    // refresh.
                    setSingleThread(THREAD_GET_LIST, "");
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        };

        TokenRequest request = new TokenRequest(getAddress() + getString(R.string.api_effects_personal_get), listener);
        requestQueue.add(request);
    }

    /**
     * Handles the reply to a set request. The progress indicator is hidden first, whatever the
     * outcome. Only status 1 counts as success, and it triggers a full reload so the selected
     * marks match the server.
     */
    private void onHitSetResult(String result)
    {
        hideProcess();
        // An empty string comes from the error listener in threadSetHit. Like any reply shorter
        // than three characters, it is reported as a lost connection.
        if(result == null || result.length() < 3)
        {
            showPopToast(R.string.pop_serverdisconnect);
            return;
        }
        try
        {
            JSONObject jo = new JSONObject(result);
            if (jo.getInt("status") == 1)
            {
                showPopToast(R.string.pop_operationsuccess);
                getHitUsed();
            }
            else
            {
                showPopToast(R.string.pop_operationfail);
            }
        } catch (Exception e)
        {
            LogUtil.d("JSON", e.getMessage());
            showPopToast(R.string.pop_operationfail);
        }
    }

    private void showList()
    {
        // Gives the rows to the adapter, then starts the background download of the thumbnails
        // they name.
        m_adapter.setData(m_alShowData);
        setSingleThread(THREAD_DOWNLOAD_FRAME, m_adapter.GetPicStrs());
    }

    private void threadDownloadImage(String str)
    {
        // A string shorter than five characters, including the empty one from an empty list,
        // downloads nothing and sends no refresh.
        if(str == null || str.length() < 5)
        {
            return;
        }
        String[] pics = str.split(",");
        String path;
        int i;
        String dir = params.getAbsolutePath() + getString(R.string.bg_dir);
        HTTPOperations httpOperations = HTTPOperations.GetInstance();
        for(i = 0; i < pics.length; i++)
        {
            path = dir + "/" + pics[i] + ".png";
            // A name that resolves outside the image folder is skipped. For example, a name of
            // "../x" gives a path whose canonical form sits one level above dir.
            if (!isInsideDir(dir, path))
            {
                LogUtil.d("file", path + "\n Skipped.");
                continue;
            }
            if (params.hasFile(path))
            {
                LogUtil.d("file", path + "\n Already Exist.");
            }
            else
            {
                LogUtil.d("file", path + "\n now Downloading...");
                Bitmap bm = httpOperations.GetWebPicture(
                        getAddress()
                                + getString(R.string.api_bg) + pics[i]
                                + ".png", true);
                // A failed download writes nothing. Images are scaled through compressImage with
                // limits 480 and 360 before being saved.
                if(bm != null)
                {
                    bm = BitmapCompress.compressImage(bm, 480, 360);
                    WriteFileUtils.Companion.getInstance().WriteImageFile(path, bm);
                }
                // Refreshes the list after downloads at indexes 1, 4, 7 and so on, so images
                // appear in batches during a long download.
                if((i % 3) == 1)
                {
                    goInFragment(MSG_LIST_UPDATED);
                }
            }
        }
        // A final refresh after the loop. Files skipped or already present do not trigger the
        // in-loop refresh.
        goInFragment(MSG_LIST_UPDATED);
    }

    /**
     * Compares canonical paths, which resolves "..", ".", and links on the file system. The base
     * gets a trailing separator first, so a folder "/a/bg" does not accept "/a/bg2/x.png". A
     * resolution failure counts as outside.
     */
    private static boolean isInsideDir(String dir, String path)
    {
        try
        {
            String base = new File(dir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        }
        catch (IOException e)
        {
            return false;
        }
    }

    /**
     * Runs on a worker thread. The reply is a status code, then "</div>", then the JSON, and only
     * a status of 200 counts. A non-numeric status counts as a failure.
     */
    private void threadGetList()
    {
        boolean getSucceed = true;
        // Shows the progress indicator. The "FALSE" message at the end runs on every path, so it
        // is always hidden again.
        goInFragment(MSG_PROCESS, "TRUE");
        HTTPOperations httpOperations = HTTPOperations.GetInstance();
        String str = httpOperations.MallHitsGet(params.m_user.m_token,
                params.m_user.getCountry(getActivity()));
        if (str == null || !str.contains("</div>"))
        {
            getSucceed = false;
        }
        else
        {
            String statusStr = StringCtrl.GetPart(str, "</div>");
            try
            {
                if (Integer.valueOf(statusStr) != 200)
                {
                    getSucceed = false;
                }
            }
            catch (NumberFormatException e)
            {
                getSucceed = false;
            }
        }
        if (getSucceed)
        {
            String json = StringCtrl.CutPart(str, "</div>");
            // A body of five characters or fewer is treated as no data. A status other than 200
            // ends without any message.
            if (json.length() > 5)
            {
                goInFragment(MSG_SET_LIST, json);
            } else
            {
                showPopToast(R.string.pop_nodata);
            }
        }
        goInFragment(MSG_PROCESS, "FALSE");
    }

    /**
     * Despite the "thread" name, this only queues a Volley request. The reply comes back through
     * the message handler as MSG_FRAME_SETTED.
     */
    private void threadSetHit(final String i18nIndex)
    {
        Response.Listener<String> listener = new Response.Listener<String>()
        {
            @Override
            public void onResponse(String response)
            {
                LogUtil.e("threadSetHit", response);
                goInFragment(MSG_FRAME_SETTED, response);
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                LogUtil.e("threadSetHit", error.getMessage());
                // A failed request sends an empty reply, which onHitSetResult reports as a lost
                // connection.
                goInFragment(MSG_FRAME_SETTED, "");
                hideProcess();
            }
        };

        // Asks the same endpoint that getHitUsed reads to mark this effect as used for the game
        // being edited.
        Map<String, String> param = new HashMap<>();
        param.put("action", "used");
        param.put("i18n_index", i18nIndex);
        param.put("token", params.m_user.m_token);
        param.put("gam_val", params.m_user.mCurrentEditGame);
        TokenRequest stringRequest = new TokenRequest(param, getAddress() + getString(R.string.api_effects_personal_get),
                listener, errorListener);
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onShown()
    {
        super.onShown();
        getHitUsed();
    }

    /**
     * Each call resets the edited game to "gam_01g" and creates new empty lists. This matches the
     * first radio button being checked below.
     */
    @Override
    protected void refreshView(View rootView)
    {
        params.m_user.mCurrentEditGame = "gam_01g";
        m_alPersonalData = new ArrayList<>();
        m_alUsedData = new ArrayList<>();
        m_alShowData = new ArrayList<>();
        LinearLayout.LayoutParams llp;
        RadioGroup group = (RadioGroup) rootView.findViewById(R.id.rgGroup);
        group.getLayoutParams().height = getUiDefine().getLayoutWidth(13.61);

        TextView textView = (TextView) rootView.findViewById(R.id.tvMenuTitle);
        textView.setText(getString(R.string.effects_hit_function_name));
        m_rb01 = (RadioButton) rootView.findViewById(R.id.game01);
        getUiDefine().setTextSize(5.7, m_rb01);
        m_rbCR = (RadioButton) rootView.findViewById(R.id.criket_200);
        getUiDefine().setTextSize(5.3, m_rbCR);
        m_rbCU = (RadioButton) rootView.findViewById(R.id.count_up);
        getUiDefine().setTextSize(5.3, m_rbCU);

        // Checked before the listeners are attached, so this initial selection does not trigger an
        // extra reload through onCheckedChanged.
        m_rb01.setChecked(true);
        m_rbCR.setOnCheckedChangeListener(this);
        m_rb01.setOnCheckedChangeListener(this);
        m_rbCU.setOnCheckedChangeListener(this);

        ListView lvCategory = (ListView) rootView.findViewById(R.id.lvCustom);
        EffectsFooter footer = new EffectsFooter(getActivity());
        lvCategory.addFooterView(footer.getView());
        footer.setClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The footer opens the hit-effects mall page and passes "MALL".
                goInFragment(FragmentMallHitEffects.class.getName(), "MALL");
            }
        });
        m_adapter = new EffectsHitAdapter(getActivity(), this, m_alShowData);
        lvCategory.setAdapter(m_adapter);
        lvCategory.setDividerHeight(getUiDefine().getLayoutHeight(.83));

        llp = (LinearLayout.LayoutParams) lvCategory.getLayoutParams();
        llp.bottomMargin = getUiDefine().getLayoutHeight(10);
        lvCategory.setLayoutParams(llp);
    }

    /**
     * Routes a worker operation code to its method, passing along the string given to
     * setSingleThread. Unknown codes do nothing beyond the base class.
     */
    @Override
    protected void stopThread(int operation, String param, LetswinSingleThread thread)
    {
        super.stopThread(operation, param, thread);
        if(operation == THREAD_GET_LIST)
        {
            threadGetList();
        }
        else if(operation == THREAD_DOWNLOAD_FRAME)
        {
            threadDownloadImage(param);
        }
        else if(operation == THREAD_SET_FRAME)
        {
            threadSetHit(param);
        }
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_effects_background;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // Switching buttons in the group also fires for the button being unchecked. Only the newly
        // checked one is handled, so each switch sends one reload.
        if (isChecked)
        {
            switch (buttonView.getId())
            {
                // Each button sets the game code used for requests and for the selected check, and
                // enlarges its own label to 5.7 while the others go back to 5.3.
                case R.id.game01:
                    params.m_user.mCurrentEditGame = "gam_01g";
                    getUiDefine().setTextSize(5.7, m_rb01);
                    getUiDefine().setTextSize(5.3, m_rbCR);
                    getUiDefine().setTextSize(5.3, m_rbCU);
                    break;
                case R.id.criket_200:
                    params.m_user.mCurrentEditGame = "gam_crk";
                    getUiDefine().setTextSize(5.3, m_rb01);
                    getUiDefine().setTextSize(5.7, m_rbCR);
                    getUiDefine().setTextSize(5.3, m_rbCU);
                    break;
                case R.id.count_up:
                    params.m_user.mCurrentEditGame = "gam_cup";
                    getUiDefine().setTextSize(5.3, m_rb01);
                    getUiDefine().setTextSize(5.3, m_rbCR);
                    getUiDefine().setTextSize(5.7, m_rbCU);
                    break;
            }
            getHitUsed();
        }
    }

    @Override
    public void onHandleMsg(Message msg)
    {
        switch (msg.what)
        {
            case MSG_PROCESS:
                if (msg.getData().getString("DATA").equals("TRUE"))
                {
                    showProcess();
                } else
                {
                    hideProcess();
                }
                break;
            case MSG_SHOW_LIST:
                showList();
                break;
            // Download progress refreshes only a visible fragment.
            case MSG_LIST_UPDATED:
                if (isVisible())
                {
                    m_adapter.notifyDataSetChanged();
                }
                break;
            case MSG_SET_LIST:
                setListData(msg.getData().getString("DATA"));
                break;
            case MSG_FRAME_SETTED:
                onHitSetResult(msg.getData().getString("DATA"));
                break;
        }
    }

    /**
     * Queues the set request for the given effect, then shows the progress indicator, which
     * onHitSetResult or the error listener hides.
     */
    public void setBackground(String i18nIndex)
    {
        setSingleThread(THREAD_SET_FRAME, i18nIndex);
        showProcess();
    }

    /**
     * Joins the mall list in the JSON with the owned effects. A row is added once for each owned
     * record whose fx equals the entry's i18n_index, so two owned records with the same fx give
     * two rows.
     */
    public void setListData(String json)
    {
        if(m_alShowData.size() > 0)
        {
            m_alShowData.clear();
        }
        try
        {
            JSONArray jarry = new JSONArray(json);
            for (int i = 0; i < jarry.length(); i++)
            {
                JSONObject obj = jarry.getJSONObject(i);
                for(ItemPersonalData item : m_alPersonalData)
                {
                    if(item.getFx().equals(obj.getString("i18n_index")))
                    {
                        CustomHitsData Data = new CustomHitsData();
                        Data.i18n_index = obj.getString("i18n_index");
                        Data.type = obj.getString("type");
                        Data.url = obj.getString("url");
                        Data.price = obj.getString("price");
                        Data.game_ver = obj.getString("game_ver");
                        Data.price2 = obj.getString("price2");
                        Data.price3 = obj.getString("price3");
                        Data.target = obj.getString("target");
                        Data.name = obj.getString("name");
                        Data.expiry_date = obj.getString("expiry_date");
                        Data.price_array = obj.optString("price_array","");
                        // Escapes each double quote in price_array with a backslash, so ["1"]
                        // becomes [\"1\"].
                        Data.price_array = Data.price_array.replace("\"","\\\"");
                        m_alShowData.add(Data);
                    }
                }
            }
            // A row is selected when a used record has its fx and a target equal to the current
            // game code with "_" replaced by ".", so "gam_crk" matches "gam.crk". Each
            // non-matching record resets the flag until a match breaks the loop. With no used
            // records, the flag is left unchanged.
            for(CustomMallData data : m_alShowData)
            {
                for(ItemUsedData item : m_alUsedData)
                {
                    if(item.getFx().equals(data.i18n_index)
                            && item.getTarget().equals(params.m_user.mCurrentEditGame.replace("_","."))){
                        data.isSelect = true;
                        break;
                    }
                    data.isSelect = false;
                }
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        // Sent even after a parse error, so whatever rows were built before the error are still
        // shown.
        goInFragment(MSG_SHOW_LIST);
    }
}
