/*
 * Shows a ranking list picked with two radio groups, one for offline or online play and one for
 * the game. Each group's latest checked button is remembered. Once both groups have a choice, the
 * pair of view ids is looked up in mParamsMap to get a game code, and that code selects a per-code
 * list cache. An empty cache starts a token request whose JSON response fills that list, while a
 * filled cache is shown at once through a new RankAdapter. show() checks the default buttons,
 * which starts the first load and brings back the default pair each time the fragment is shown
 * again.
 */
package net.torbevan.app2.features.rank;

import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;

import java.util.ArrayList;
import java.util.HashMap;

import net.torbevan.app2.R;
import net.torbevan.app2.base.VFragment;
import net.torbevan.app2.data.RankData;
import net.torbevan.app2.features.rank.adapter.RankAdapter;
import net.torbevan.app2.volleys.BasicErrorListener;
import net.torbevan.app2.volleys.TokenRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

///////////////////////////////////////////////////
// UP : Count Up , G1 : 01 Game
///////////////////////////////////////////////////
//101 : Offline   102 : Online
//202 : Offline   208 : Online
//301 : Offline   308 : Online
//603 : Offline   604 : Online
///////////////////////////////////////////////////
public class FragmentRankDetail extends VFragment implements View.OnClickListener,CompoundButton.OnCheckedChangeListener, AbsListView.OnScrollListener{
    /**
     * Code for count-up offline. The same constant is a map value and a switch label, so the two
     * stay in step.
     */
    public static final String COUNT_UP_OFFLINE = "101";

    /**
     * Per-code row caches. Each is created the first time its code is selected and kept in this
     * fragment, so going back to a filled one reuses its rows without a new request.
     */
    private ArrayList<RankData> list101,list102,list202,list208,list301,list308,list603,list604;
    /**
     * The cache for the current selection. getRank compares against it so a response for a
     * selection the user has left is not displayed.
     */
    private ArrayList<RankData> currentList;

    /**
     * Maps the game button id followed by the net button id, joined as decimal strings, to a game
     * code.
     */
    private HashMap<String,String> mParamsMap;
    private TextView tv_title;
    private ListView mListView;

    private RadioButton mBtnOff, mBtnOn, mBtnCU, mBtnG1, mBtnCR, mBtnSN;
    /**
     * The latest checked button in the net group and in the game group. Both stay null until their
     * group has had a check.
     */
    private RadioButton netCheck, nameCheck;
    private RadioGroup gameNet,gameName;

    private RankAdapter mAdapter;
    private boolean on_off;

    @Override
    protected void refreshView(View v) {
        tv_title = (TextView) v.findViewById(R.id.tv_title);

        mParamsMap = new HashMap<>();
        // Keys put the game button id first and the net button id second, matching the order
        // onCheckedChanged builds them in; swapping either side would make every lookup miss.
        mParamsMap.put(R.id.count_up+""+R.id.offline, COUNT_UP_OFFLINE);
        mParamsMap.put(R.id.count_up+""+R.id.online, "102");
        mParamsMap.put(R.id.game01+""+R.id.offline, "202");
        mParamsMap.put(R.id.game01+""+R.id.online, "208");
        mParamsMap.put(R.id.criket_200+""+R.id.offline, "301");
        mParamsMap.put(R.id.criket_200+""+R.id.online, "308");
        mParamsMap.put(R.id.sniper+""+R.id.offline, "603");
        mParamsMap.put(R.id.sniper+""+R.id.online, "604");

        mListView = (ListView) v.findViewById(R.id.listView);

        // Lets onScrollStateChanged tell the adapter when the list is flinging.
        mListView.setOnScrollListener(this);

        mBtnOff =(RadioButton) v.findViewById(R.id.offline);
        mBtnOn =(RadioButton) v.findViewById(R.id.online);
        mBtnCU = (RadioButton) v.findViewById(R.id.count_up);
        mBtnG1 = (RadioButton) v.findViewById(R.id.game01);
        mBtnCR = (RadioButton) v.findViewById(R.id.criket_200);
        mBtnSN = (RadioButton) v.findViewById(R.id.sniper);

        // Listeners are attached before show() runs, so its setChecked calls reach
        // onCheckedChanged and start the first load.
        mBtnOff.setOnCheckedChangeListener(this);
        mBtnOn.setOnCheckedChangeListener(this);
        mBtnCU.setOnCheckedChangeListener(this);
        mBtnG1.setOnCheckedChangeListener(this);
        mBtnCR.setOnCheckedChangeListener(this);
        mBtnSN.setOnCheckedChangeListener(this);

        gameNet = (RadioGroup)v.findViewById(R.id.game_net);
        gameName = (RadioGroup)v.findViewById(R.id.account);

        show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rank_detail;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onHandleMsg(Message msg) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            show();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton b, boolean checked) {
            // This runs for the button losing its check as well as the one gaining it, so both are
            // recoloured: white when checked, gray otherwise.
            b.setTextColor(getResources()
                    .getColor(checked ? R.color.white : R.color.sidebar_text_gray));

            if (checked) {
                // The offline and online buttons form the net group; any other button is treated
                // as a game button.
                if (b == mBtnOff || b == mBtnOn) {
                    netCheck = (RadioButton) b;
                } else {
                    nameCheck = (RadioButton) b;
                }

                if (netCheck != null && nameCheck != null) {
                    // Progress shows and the list hides here; refreshRankList reverses both once
                    // rows are ready.
                    showProcess(false);

                    mListView.setVisibility(View.INVISIBLE);

                    String key = nameCheck.getId() + "" + netCheck.getId();
                    final String gameCode = mParamsMap.get(key);
                    // Each code's cache is created on first use. For example, Online with game01
                    // gives code 208, which creates list208 if needed and makes it current.
                    switch (gameCode) {
                        case COUNT_UP_OFFLINE:
                            if (list101 == null)
                                list101 = new ArrayList<>();
                            currentList = list101;
                            break;
                        case "102":
                            if (list102 == null)
                                list102 = new ArrayList<>();
                            currentList = list102;
                            break;
                        case "202":
                            if (list202 == null)
                                list202 = new ArrayList<>();
                            currentList = list202;
                            break;
                        case "208":
                            if (list208 == null)
                                list208 = new ArrayList<>();
                            currentList = list208;
                            break;
                        case "301":
                            if (list301 == null)
                                list301 = new ArrayList<>();
                            currentList = list301;
                            break;
                        case "308":
                            if (list308 == null)
                                list308 = new ArrayList<>();
                            currentList = list308;
                            break;
                        case "603":
                            if (list603 == null)
                                list603 = new ArrayList<>();
                            currentList = list603;
                            break;
                        case "604":
                            if (list604 == null)
                                list604 = new ArrayList<>();
                            currentList = list604;
                            break;
                        default:
                            throw new IllegalArgumentException("unknow game!");
                    }

                    // An empty cache means nothing has loaded yet, or the last load left no rows,
                    // so it is fetched again.
                    if (currentList.size() == 0) {
                        getRank(gameCode);
                    } else {
                        refreshRankList();
                    }
                }
            }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        // The adapter is null until rows are first shown, and each new adapter starts with isIdle
        // true.
        if(mAdapter!=null)
            mAdapter.isIdle =  i != AbsListView.OnScrollListener.SCROLL_STATE_FLING;
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {

    }

    /**
     * The request asks for entries 0 to 99 and image links. Its response replaces the rows of
     * the list that was current when the request was made, and is shown only if that list is
     * still current.
     */
    private synchronized void getRank(String game) {
        String url = getAddress() + getString(R.string.api_rank)
                + "?game=" + game
                + "&limitStart=0"
                + "&limitEnd=99"
                + "&imgUrl=1";

        // Captured now because currentList may point at another cache by the time the response
        // arrives.
        final ArrayList<RankData> target = currentList;
        Request<String> request = new TokenRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // A response shorter than three characters is handled as a lost server connection
                // and only raises a toast.
                if (response != null && response.length() >= 3) {
                    try {
                        JSONObject j = new JSONObject(response);
                        // The 'self' object is parsed first and becomes row 0. The cache is
                        // cleared only after it parses, so a malformed 'self' leaves the old rows
                        // in place.
                        JSONObject obj = j.getJSONObject("self");
                        String n = obj.getString("nation");
                        RankData d = new RankData(obj.getString("rank"), obj.getString("nickname"), n, obj.getString("score"));
                        target.clear();
                        target.add(d);
                        if (j.get("list").toString() != "null") {
                            JSONArray arr = j.getJSONArray("list");
                            // Each list entry adds a row with its logo. A parse error partway
                            // through stops the loop but keeps the rows already added.
                            for (int i1 = 0; i1 < arr.length(); i1++) {
                                obj = arr.getJSONObject(i1);
                                String nation = obj.getString("nation");
                                d = new RankData(obj.getString("rank"), obj.getString("nickname"), nation, obj.getString("score"), obj.getString("logo"));
                                target.add(d);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Rows stay in the cache even if the user has moved on, so returning to this
                    // selection later shows them without a request.
                    if (target == currentList)
                        refreshRankList();
                } else {
                    showPopToast(R.string.pop_serverdisconnect);
                }
            }
        }, BasicErrorListener.getInstance(this)
        );

        // 30 second timeout with one retry. With a backoff multiplier of 1, Volley raises the
        // retry's timeout to 60 seconds.
        request.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 1, 1f));
        requestQueue.add(request);

    }

    private void refreshRankList() {

        // A new adapter is built for each display. Detail mode stops RankAdapter from capping the
        // list at six rows.
        mAdapter = new RankAdapter(getActivity(), currentList, true);
        mListView.setAdapter(mAdapter);
        mListView.setVisibility(View.VISIBLE);

        hideProcess();
    }

    /**
     * setChecked only notifies when the state changes, so nothing reloads if Online and game01 are
     * already checked. If both change, the first callback pairs Online with the previous game, so
     * that pair may load before game01 is selected.
     */
    private void show() {
        on_off = true;
        mBtnOn.setChecked(true);
        mBtnG1.setChecked(true);
        on_off = false;
    }
}
