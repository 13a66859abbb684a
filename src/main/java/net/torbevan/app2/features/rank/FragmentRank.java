/*
 * Shows two short leaderboards, offline and online, each switched between four games by its own
 * radio group. Checking a button maps it to a game code and to a lazily created list cached per
 * game. An empty list triggers a token-authenticated fetch of the top entries, while a filled list
 * is shown at once. onStart checks the first game in both groups, which starts the first two
 * loads. The "more" buttons copy the selected side's game code into the public params field and
 * then ask for the detail page.
 */
package net.torbevan.app2.features.rank;

import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import java.util.ArrayList;

import net.torbevan.app2.R;
import net.torbevan.app2.base.VFragment;
import net.torbevan.app2.data.LetswinParams;
import net.torbevan.app2.data.RankData;
import net.torbevan.app2.features.rank.adapter.RankAdapter;
import net.torbevan.app2.volleys.TokenRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentRank extends VFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * These point at the cached list currently selected on each side. refreshRankList compares
     * against them by identity to decide which list view to fill.
     */
    private ArrayList<RankData> offlineList, onlineList;
    /**
     * Per-game caches, created on first selection and kept for the fragment's lifetime, so each
     * game is fetched only while its list is empty.
     */
    private ArrayList<RankData> list101, list301, list202, list603;
    private ArrayList<RankData> list102, list308, list208, list604;
    private ListView mOfflineListView;
    private ListView mOnlineListView;

    private ScrollView mScrollView;

    private RadioGroup mOfflineGame;
    private View mOfflineMore;
    private View mOnlineMore;
    private RadioButton mOfflineGame01;
    private RadioButton mOfflineCountUp;
    private RadioButton mOfflineCriket200;
    private RadioButton mOfflineSniper;

    private RadioButton mOnlineGame01;
    private RadioButton mOnlineCountUp;
    private RadioButton mOnlineCriket200;
    private RadioButton mOnlineSniper;
    /**
     * Set in onClick to the selected game code just before the page-change message is sent.
     */
    public String params;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rank;
    }

    @Override
    protected void refreshView(View rootView) {
        mScrollView = (ScrollView) rootView.findViewById(R.id.scrollView);
        // This local variable shadows the public params field inside this method.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mScrollView.getLayoutParams();
        params.bottomMargin = getUiDefine().getLayoutHeight(6.0);
        mScrollView.setLayoutParams(params);
        mOfflineListView = (ListView) rootView.findViewById(R.id.offline_rank);
        mOnlineListView = (ListView) rootView.findViewById(R.id.online_rank);
        mOfflineGame = (RadioGroup) rootView.findViewById(R.id.offline);

        mOfflineMore = rootView.findViewById(R.id.offline_more);
        mOnlineMore = rootView.findViewById(R.id.online_more);

        mOnlineMore.setOnClickListener(this);
        mOfflineMore.setOnClickListener(this);

        mOfflineGame01 = (RadioButton) rootView.findViewById(R.id.offline_game01);
        mOfflineCountUp = (RadioButton) rootView.findViewById(R.id.offline_count_up);
        mOfflineCriket200 = (RadioButton) rootView.findViewById(R.id.offline_criket_200);
        mOfflineSniper = (RadioButton) rootView.findViewById(R.id.offline_sniper);

        mOnlineGame01 = (RadioButton) rootView.findViewById(R.id.online_game01);
        mOnlineCountUp = (RadioButton) rootView.findViewById(R.id.online_count_up);
        mOnlineCriket200 = (RadioButton) rootView.findViewById(R.id.online_criket_200);
        mOnlineSniper = (RadioButton) rootView.findViewById(R.id.online_sniper);

        mOfflineGame01.setOnCheckedChangeListener(this);
        mOfflineCountUp.setOnCheckedChangeListener(this);
        mOfflineCriket200.setOnCheckedChangeListener(this);
        mOfflineSniper.setOnCheckedChangeListener(this);

        mOnlineGame01.setOnCheckedChangeListener(this);
        mOnlineCountUp.setOnCheckedChangeListener(this);
        mOnlineCriket200.setOnCheckedChangeListener(this);
        mOnlineSniper.setOnCheckedChangeListener(this);
    }

    @Override
    public void onHandleMsg(Message msg) {

    }

    /**
     * The last game code selected on each side. Each stays null until a button on that side has
     * been checked.
     */
    private String onlineChecked, offlineChecked;

    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The colour is set on uncheck as well, because the radio group unchecks the previous
        // button, and that button also reaches this method with false.
        button.setTextColor(getResources().getColor(isChecked ? R.color.color_main : R.color.black));
        if (!isChecked) {
            return;
        }
        String gameCode;
        // The side is chosen by the parent view: any button whose parent is not mOfflineGame is
        // treated as online.
        ViewGroup parent = (ViewGroup) button.getParent();
        int id = button.getId();
        // The progress indicator started here is hidden by refreshRankList or by the request's
        // error listener.
        showProcess(false);

        if (parent == mOfflineGame) {
            // The list stays hidden until refreshRankList shows the loaded data.
            mOfflineListView.setVisibility(View.INVISIBLE);
            switch (id) {
                case R.id.offline_count_up:
                    if (list101 == null) {
                        list101 = new ArrayList<RankData>();
                    }
                    offlineList = list101;
                    gameCode = "101";
                    break;

                case R.id.offline_criket_200:
                    if (list301 == null) {
                        list301 = new ArrayList<RankData>();
                    }
                    offlineList = list301;
                    gameCode = "301";
                    break;

                case R.id.offline_game01:
                    if (list202 == null) {
                        list202 = new ArrayList<RankData>();
                    }
                    offlineList = list202;
                    gameCode = "202";
                    break;

                case R.id.offline_sniper:
                    if (list603 == null) {
                        list603 = new ArrayList<RankData>();
                    }
                    offlineList = list603;
                    gameCode = "603";
                    break;
                default:
                    throw new IllegalArgumentException("unknow game!");
            }
            offlineChecked = gameCode;
            // After a parsed response the list holds at least the user's own row. An empty list
            // therefore means the game was never loaded, or parsing failed before the rows were
            // added, so it is fetched again.
            if (offlineList.size() == 0) {
                getRank(gameCode, offlineList);
            } else {
                refreshRankList(offlineList);
            }
        } else {
            mOnlineListView.setVisibility(View.INVISIBLE);
            switch (id) {
                case R.id.online_count_up:
                    if (list102 == null) {
                        list102 = new ArrayList<RankData>();
                    }
                    onlineList = list102;
                    gameCode = "102";
                    break;

                case R.id.online_criket_200:
                    if (list308 == null) {
                        list308 = new ArrayList<RankData>();
                    }
                    onlineList = list308;
                    gameCode = "308";
                    break;

                case R.id.online_game01:
                    if (list208 == null) {
                        list208 = new ArrayList<RankData>();
                    }
                    onlineList = list208;
                    gameCode = "208";
                    break;

                case R.id.online_sniper:
                    if (list604 == null) {
                        list604 = new ArrayList<RankData>();
                    }
                    onlineList = list604;
                    gameCode = "604";
                    break;

                default:
                    throw new IllegalArgumentException("unknow game!");
            }
            onlineChecked = gameCode;
            // Same rule as the offline side: an empty cached list for this game triggers a fetch.
            if (onlineList.size() == 0) {
                getRank(gameCode, onlineList);
            } else {
                refreshRankList(onlineList);
            }
        }
    }

    private void getRank(final String game, final ArrayList<RankData> list) {
        // For game 202 the query becomes ?game=202&limitStart=0&limitEnd=5&imgUrl=1, asking for
        // the first ranks and their image URLs.
        String url = getAddress() + getString(R.string.api_rank) + "?game=" + game + "&limitStart=0&limitEnd="
                + 5 + "&imgUrl=1";
        Request<String> request = new TokenRequest(url, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // A response without "self" throws before the list is cleared, so the list
                        // keeps its earlier rows.
                        JSONObject jsonObjectSelf = jsonObject.getJSONObject("self");
                        String nation = jsonObjectSelf.getString("nation");
                        RankData self = new RankData(jsonObjectSelf.getString("rank"),
                                                     jsonObjectSelf.getString("nickname"),
                                                     nation,
                                                     jsonObjectSelf.getString("score"),
                            FragmentRank.super.letswinParams.m_user.m_pic);
                        // The user's own row goes first, ahead of the ranked entries; it uses the
                        // local user's picture rather than a logo from the response. A second
                        // answer for the same list replaces the rows of the first.
                        list.clear();
                        list.add(0, self);

                        // A missing "list" key throws JSONException here, leaving only the user's
                        // own row in the list.
                        Object objectList = jsonObject.get("list");

                        if (objectList.toString() != "null") {
                            JSONArray jsonArray = jsonObject.getJSONArray("list");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                                nation = jsonObject2.getString("nation");
                                // Ranked entries use the logo from the response as their image,
                                // unlike the self row.
                                RankData rankData = new RankData(jsonObject2.getString("rank"),
                                                                 jsonObject2.getString("nickname"),
                                    nation,
                                                                 jsonObject2.getString("score"),
                                                                 jsonObject2.getString("logo"));
                                list.add(rankData);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // This runs even after a parse error, so the spinner is hidden and whatever
                    // the list holds is shown.
                    refreshRankList(list);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On failure the spinner is hidden, but the list view stays invisible until a
                    // later successful load.
                    hideProcess();
                    if (error instanceof TimeoutError) {
                        showPopToast(R.string.time_out);
                    } else if (error instanceof NoConnectionError) {
                        showPopToast(R.string.no_connection);
                    } else {
                        NetworkResponse response = error.networkResponse;
                        // A 500 status gets the request-failed message. Any other status, or no
                        // response at all, falls through to the unknown-error message.
                        if (response != null && response.statusCode == 500) {
                            showPopToast(R.string.request_failed);
                        } else {
                            showPopToast(R.string.unknownerror);
                        }
                    }
                }
            });
        // Allows 30 seconds for the first attempt, with Volley's default retry count and backoff
        // multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }

    private void refreshRankList(ArrayList<RankData> list) {
        // A new adapter is built on every refresh, even when a cached list is reshown.
        RankAdapter adapter = new RankAdapter(getActivity(), list, false);
        // Compared by identity, so the list passed in must be the one currently selected for its
        // side; a response for a game that is no longer selected is not shown.
        if (list == offlineList) {
            mOfflineListView.setAdapter(adapter);
            mOfflineListView.setVisibility(View.VISIBLE);
        } else if (list == onlineList) {
            mOnlineListView.setAdapter(adapter);
            mOnlineListView.setVisibility(View.VISIBLE);
        }

        // Every refresh scrolls the whole page back to the top.
        mScrollView.scrollTo(0, 0);
        hideProcess();
    }

    public void onClick(View v) {
        // Any clicked view other than the offline "more" button is treated as the online one.
        if (v == mOfflineMore) {
            params = offlineChecked;
        } else {
            params = onlineChecked;
        }
        sendOutMsg(LetswinParams.MSG_CHANGEPAGE, FragmentRankDetail.class.getName());
    }

    @Override
    public void onStart() {
        super.onStart();
        // On first start, checking these buttons fires onCheckedChanged and loads both boards. If
        // a button is already checked, the state does not change and no listener is called.
        mOfflineGame01.setChecked(true);
        mOnlineGame01.setChecked(true);
    }
}
