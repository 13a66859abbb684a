/*
 * Shows one shop's detail page. On resume or unhide, Reset takes the shop id from params and
 * starts a background fetch. stopThread sends each thread code to a thread_ worker, which
 * downloads through HTTPOperations and posts a message code that onHandleMsg applies to the views.
 * Worker and handler share bitmaps through m_shopads, m_playerpics and m_mapdata, and each message
 * names the slot or logo URL to use. A good detail response starts the map download, and
 * ShowShopData then starts the player-logo and shop-picture downloads. The navigate button lists
 * the map apps found in refreshView, and the chosen entry comes back through onEvent to
 * onNavigation, which builds an intent for that app.
 */
package net.torbevan.app2.features.shop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

import net.torbevan.app2.R;
import net.torbevan.app2.base.VFragment;
import net.torbevan.app2.customUI.components.AdsBanner;
import net.torbevan.app2.customUI.components.PlayerView1;
import net.torbevan.app2.customUI.dialog.VSelectDlg;
import net.torbevan.app2.data.LetswinParams;
import net.torbevan.app2.features.friends.FragmentFriendDetail;
import net.torbevan.app2.interfaces.CustomEventRecver;
import net.torbevan.app2.tools.HTTPOperations;
import net.torbevan.app2.tools.LogUtil;
import net.torbevan.app2.tools.StringCtrl;

import org.json.JSONArray;
import org.json.JSONObject;

public class FragmentShopdetail extends VFragment implements CustomEventRecver, View.OnClickListener {

    /**
     * Map ids that onEvent maps from the selected label and onNavigation switches on; 0 means no
     * label matched and nothing is launched.
     */
    public static final int MAP_BAIDU = 9527;
    public static final int MAP_GOOGLE = 9528;
    public static final int MAP_LINZHILING = 9529;
    public static final int MAP_QQ = 9530;

    /**
     * Codes for setSingleThread; each one comes back to stopThread with its parameter string.
     * THREAD_GETSHOPADS is also used as a message code that shows or hides the progress indicator.
     */
    private static final int THREAD_GETSHOPDETAIL = 1024;
    private static final int THREAD_GETSHOPADS = 1025;
    private static final int THREAD_GETPLAYERPICS = 1026;
    private static final int THREAD_GETSHOPMAP = 1027;

    /**
     * Message codes posted by the workers through goInFragment and handled in onHandleMsg, where
     * the string payload is read from the "DATA" bundle key.
     */
    private static final int MSG_REFRESHSHOPDATA = 768;
    private static final int MSG_SETSHOPADS = 769;
    private static final int MSG_SETPLAYERPIC = 770;
    private static final int MSG_SHOWSHOPMAP = 771;

    /**
     * Set from the shop JSON in ShowShopData; onClick dials it only when it has more than one
     * character.
     */
    private String m_phone;
    /**
     * The id taken from params in Reset; it prefixes every shop picture path, as in
     * "<id>/<picture>.jpg".
     */
    private String m_shopid;
    /**
     * Kept as the raw JSON strings and passed unchanged to onNavigation as the destination.
     */
    private String m_shopLongitude;
    private String m_shopLatitude;

    private AdsBanner c_shopads;
    private View c_shopmap;
    private ImageView c_shopmappic;
    private Button c_shopmapnav;

    private TextView c_shopname;
    private TextView c_shopmachine;
    private TextView c_shophours;
    private TextView c_shoptype;
    private TextView c_shopaddr;
    private TextView c_shopphone;
    private Button c_call;

    private View c_shopplayerstitle;
    private View c_shopplayerscontainer;
    private LinearLayout c_recentplayerscontainer;
    /**
     * Rebuilt for each shop response with one slot per JSON player; slots for entries without
     * "account" stay null, and onHandleMsg skips those.
     */
    private PlayerView1[] c_recentplayers;

    /**
     * Display labels of the map apps offered in the selection dialog; onEvent tells them apart by
     * comparing the returned string to the same resources.
     */
    private ArrayList<String> m_maparr;

    /**
     * Three slots, one per banner; a worker fills slot i and posts i so the handler copies just
     * that bitmap.
     */
    private Bitmap[] m_shopads;
    /**
     * Written by the map worker before it posts MSG_SHOWSHOPMAP, and set to null by Reset so the
     * old shop's map is hidden.
     */
    private Bitmap m_mapdata;

    /**
     * Indexed in parallel with c_recentplayers: picture i belongs to the player view at position
     * i.
     */
    private Bitmap[] m_playerpics;

    HTTPOperations http;

    private LetswinParams m_lparams;

    /**
     * Binds the views and builds the map-app list; Reset, ShowShopData and onClick all depend on
     * these fields being set first.
     */
    @Override
    protected void refreshView(View fragment) {
        http = HTTPOperations.GetInstance();

        m_lparams = LetswinParams.getInstance();

        c_shopname = (TextView)fragment.findViewById(R.id.shopdetail_name);
        c_shopmachine = (TextView)fragment.findViewById(R.id.shopdetail_machine);
        c_shophours = (TextView)fragment.findViewById(R.id.shopdetail_time);
        c_shoptype = (TextView)fragment.findViewById(R.id.shopdetail_type);
        c_shopaddr = (TextView)fragment.findViewById(R.id.shopdetail_addr);
        c_shopphone = (TextView)fragment.findViewById(R.id.shopdetail_phone);
        c_call = (Button)fragment.findViewById(R.id.shopdetail_call);
        c_call.setOnClickListener(this);

        c_recentplayerscontainer = (LinearLayout)fragment.findViewById(R.id.shopdetail_players);

        c_shopads = (AdsBanner)fragment.findViewById(R.id.c_shopdetail_ads);
        m_shopads = new Bitmap[3];

        c_shopmap = fragment.findViewById(R.id.shopdetail_map);
        c_shopmappic = (ImageView)fragment.findViewById(R.id.shopdetail_mappic);
        c_shopmapnav = (Button)fragment.findViewById(R.id.shopdetail_navigate);
        c_shopmapnav.setOnClickListener(this);

        // Gives the map area a 4:3 shape from the screen width; width 1080 gives floor(1080/4)*3 =
        // 270*3 = 810 pixels high.
        int width = m_lparams.getScreenWidth();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)c_shopmap.getLayoutParams();
        params.height = (int)(Math.floor(width/4)*3);
        c_shopmap.setLayoutParams(params);

        // Map apps are offered only when their package is installed, while the last entry is
        // always added because its route opens a web URL.
        m_maparr = new ArrayList<String>();
        if(m_lparams.HasPackage("com.baidu.BaiduMap"))
            m_maparr.add(getString(R.string.map_baidu));
        if(m_lparams.HasPackage("com.autonavi.minimap"))
            m_maparr.add(getString(R.string.map_amap));
        if(m_lparams.HasPackage("com.google.android.apps.maps"))
            m_maparr.add(getString(R.string.map_google));
        m_maparr.add(getString(R.string.map_qq));

        //player list part
        c_shopplayerstitle = (View)fragment.findViewById(R.id.shopdetail_playerstitle);
        c_shopplayerscontainer = (View)fragment.findViewById(R.id.shopdetail_playerscontainer);

    }

    /**
     * Runs each download on the worker the code names, so none of these thread_ methods may touch
     * views directly; they post messages instead.
     */
    @Override
    protected void stopThread(int code, String param, LetswinSingleThread thread) {
        super.stopThread(code, param, thread);

        if(code == THREAD_GETSHOPDETAIL) {
            thread_getshopdata(param);

        } else if(code == THREAD_GETSHOPADS) {
            thread_getshoppics(param);

        } else if(code == THREAD_GETPLAYERPICS) {
            thread_getplayerlogos(param);

        } else if(code == THREAD_GETSHOPMAP) {
            // The map parameter is built as "longitude,latitude" in thread_getshopdata, so
            // "113.3,23.1" gives ll[0]="113.3" as longitude and ll[1]="23.1" as latitude.
            String[] ll = param.split(",");//first is longitude, latitude

            thread_getshopmappic(ll[0], ll[1]);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shopdetail;
    }

    @Override
    public void onClick(View v) {
        if(v == c_call) {
            // A phone value of zero or one character is ignored, so an empty field does not open
            // the dialer.
            if(m_phone!=null && m_phone.length()>1)
                dial(m_phone);

        } else if(v == c_shopmapnav) {
            double longitude = m_lparams.GetLongitude();
            double latitude = m_lparams.GetLatitude();
            // Any device position outside ±180 longitude or ±90 latitude is taken to mean there is
            // no location fix, and the dialog is not shown.
            if(longitude>180||longitude<-180||latitude>90||latitude< -90) {
                showPopToast("No Location Service.");
                return;
            }

            VSelectDlg mapselect = new VSelectDlg(getActivity());
            // 10086 is the event id that onEvent checks to recognize this dialog's answer.
            mapselect.SetEventRecver(this, 10086);

            String[] arr = new String[m_maparr.size()];
            m_maparr.toArray(arr);

            mapselect.SetSelection(arr);
            mapselect.show();
        }
    }

    /**
     * Handles both the map dialog and, separately, events whose param equals 1701221433, which
     * open the friend detail page with "0</div>" put in front of the string.
     */
    @Override
    public void onEvent(int eventid, int param, String str) {
        if(eventid == 10086) {
            //param is the position of the string selected
            if(param<0)
                return;

            // The location is checked again because it can change between opening the dialog and
            // choosing an app.
            double longitude = m_lparams.GetLongitude();
            double latitude = m_lparams.GetLatitude();
            if(longitude>180||longitude<-180||latitude>90||latitude< -90) {
                showPopToast("No Location Service.");

                return;
            }
            String lng = String.valueOf(longitude);
            String lat = String.valueOf(latitude);
            // mapid stays 0 when the chosen label matches none of the four resources, and then no
            // navigation starts.
            int mapid = 0;

            if(str.compareTo(getString(R.string.map_baidu)) == 0)
                mapid = MAP_BAIDU;
            else if(str.compareTo(getString(R.string.map_amap)) == 0)
                mapid = MAP_LINZHILING;
            else if(str.compareTo(getString(R.string.map_google)) == 0)
                mapid = MAP_GOOGLE;
            else if(str.compareTo(getString(R.string.map_qq)) == 0)
                mapid = MAP_QQ;

            if(mapid > 0) {
                onNavigation(mapid,
                        "MyLocation",
                        lng,
                        lat,
                        c_shopname.getText().toString(),
                        m_shopLongitude,
                        m_shopLatitude);
            }
        } else if(param == 1701221433) {
            // This branch tests param, not eventid, so any event carrying that value opens the
            // friend page with str as its tail.
            goInFragment(FragmentFriendDetail.class.getName(), "0</div>" + str);
        }
    }

    /**
     * Runs the UI updates that the workers request; each case reads only what its worker stored
     * before posting.
     */
    @Override
    public void onHandleMsg(Message msg) {
        switch(msg.what) {
            case MSG_REFRESHSHOPDATA:
                ShowShopData(msg.getData().getString("DATA"));
                break;

            case MSG_SETSHOPADS:
                LogUtil.d("[MSG_SETSHOPADS]", msg.getData().getString("DATA"));

                // The payload is the slot index as text; an index outside 0 to 2, or an empty
                // slot, leaves the default banner in place.
                int id = Integer.valueOf(msg.getData().getString("DATA"));
                if(id>-1
                        && id<m_shopads.length
                        && m_shopads[id]!=null)

                    c_shopads.SetAdsPicBitmap(id, m_shopads[id]);
                break;

            case MSG_SETPLAYERPIC:
                String dir = msg.getData().getString("DATA");

                // Each view whose logo URL equals the posted one gets the bitmap at its own index,
                // so two players with the same URL each take their own slot.
                for(int i = 0; i < c_recentplayers.length; i ++) {
                    if(   c_recentplayers[i]!=null
                            && c_recentplayers[i].GetLogoDir().compareTo(dir) == 0 ) {
                        if( i < m_playerpics.length
                                && m_playerpics[i] != null)
                            c_recentplayers[i].SetPlayerLogo(m_playerpics[i]);
                    }
                }
                break;

            case MSG_SHOWSHOPMAP:
                ShowShopMap(m_mapdata);
                break;

            // "SHOW" turns on the progress indicator, and any other non-null value such as "HIDE"
            // turns it off.
            case THREAD_GETSHOPADS:
                String param = msg.getData().getString("DATA");

                if(param!=null)
                    if(param.equals("SHOW"))
                        showProcess(false);
                    else
                        hideProcess();
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if(hidden==false) {
            LogUtil.d("onHiddenChange", "FragmentShopdetail");
            Reset();
        }
    }

    /**
     * Hides any progress indicator still showing before the default back handling.
     */
    @Override
    public boolean onKeyBack() {
        goInFragment(THREAD_GETSHOPADS, "HIDE");
        return super.onKeyBack();
    }

    /**
     * Builds a route to the shop for the chosen app. The two cases that need the intent limited to
     * one package break to setPackage at the end, and the other two start their own activity and
     * return.
     */
    public void onNavigation(
            int mapid,
            String nameStart,
            String startlng,
            String startlat,
            String nameEnd,
            String endlng,
            String endlat) {
        Intent intent = null;
        String pkname = "";

        switch(mapid) {
            case MAP_GOOGLE:
                pkname = "com.google.android.apps.maps";

                // Returns without any feedback if the app has been removed since the list was
                // built.
                if(!m_lparams.HasPackage(pkname))
                    return;

                Uri mUri = Uri.parse("google.navigation:q="+endlat+","+endlng);
                intent = new Intent(Intent.ACTION_VIEW, mUri);
                break;
            case MAP_BAIDU:
                pkname = "com.baidu.BaiduMap";

                if(!m_lparams.HasPackage(pkname))
                    return;
                // The start is named by nameStart with "latlng:" in latitude,longitude order; for
                // example startlat 23.1 and startlng 113.3 give
                // "origin=name:MyLocation|latlng:23.1,113.3".
                String url = "baidumap://map/direction?";
                url += "&origin=name:";
                url += nameStart;
                url += "|latlng:";
                url += startlat;
                url += ",";
                url += startlng;
                url += "&destination=name:";
                url += nameEnd;
                url += "|latlng:";
                url += endlat;
                url += ",";
                url += endlng;
                url += "&mode=walking";


                LogUtil.e("baidumap", url);
                Intent baiduIntent = new Intent();
                // Starting the activity here is wrapped so a failed launch is only logged instead
                // of crashing the fragment.
                try {
                    baiduIntent.setData(Uri.parse(url));
                    startActivity(baiduIntent);

                } catch(Exception e) {
                    LogUtil.e("baidumap", e.getMessage());
                }
                return;

            case MAP_LINZHILING:
                pkname = "com.autonavi.minimap";

                if (!m_lparams.HasPackage(pkname))
                    return;

                String linzhiling = "androidamap://navi?sourceApplication=SampleApp";
                linzhiling += "&poiname=";
                linzhiling += nameEnd;
                linzhiling += "&lat=";
                linzhiling += endlat;
                linzhiling += "&lon=";
                linzhiling += endlng;
                linzhiling += "&dev=";
                linzhiling += "0";

                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linzhiling));

                break;

            // Has no package check: a plain web route URL is opened with ACTION_VIEW, so whatever
            // handles the link shows it.
            case MAP_QQ:
                String content = "http://apis.map.qq.com/uri/v1/routeplan";
                content += "?type=walk";
                content += "&referer=SampleApp";
                content += "&from=" + nameStart;
                content += "&fromcoord=";
                content += startlat;
                content += ",";
                content += startlng;
                content += "&to=";
                content += nameEnd;
                content += "&tocoord=";
                content += endlat;
                content += ",";
                content += endlng;
                content += "&";
                content += "policy=0";

                LogUtil.d("qqmap", content);
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(content)));
                return;
        }

        // Reached only by the cases that break, which built an intent and set pkname.
        if(intent != null) {
            intent.setPackage(pkname);

            startActivity(intent);
        }
    }

    /**
     * Reset also runs from onHiddenChanged, so it has to do nothing when called a second time for
     * the same shop.
     */
    @Override
    public void onResume() {
        super.onResume();

        LogUtil.d("onResume", "FragmentShopdetail");
        Reset();
    }

    private void Reset() {
        // params is the argument given to this fragment; anything of five characters or fewer is
        // not treated as a shop id.
        if(params!=null && params.length() > 5) {

            //thread to download shop data
            setSingleThread(THREAD_GETSHOPDETAIL, params);
            m_shopid = params;

            // Clearing params means later resumes or unhides do not fetch the same shop again
            // until a new id is passed in.
            params = "";
            m_mapdata = null;

            //set ads default
            c_shopads.SetAdsPicResources(0, R.drawable.banner1);
            c_shopads.SetAdsPicResources(1, R.drawable.banner2);
            c_shopads.SetAdsPicResources(2, R.drawable.banner3);

            // With m_mapdata null this hides the map area until the new map bitmap arrives.
            ShowShopMap(m_mapdata);
        }
    }

    /**
     * Fills the page from the JSON that thread_getshopdata posted, renders the player row and
     * starts the logo and picture downloads. Any missing key or wrong type jumps to the catch and
     * shows the failure toast, possibly after the player row is already drawn.
     */
    private void ShowShopData(String shopjson) {
        try{
            JSONObject data = new JSONObject(shopjson);
            JSONObject shop = data.getJSONObject("shop");

            //player list
            String templist = data.get("players").toString();
            // A text form of three characters or fewer, such as "[]", hides the players section
            // without parsing it.
            if(templist!=null && templist.length() > 3) {
                JSONArray playerlist = data.getJSONArray("players");
                if(playerlist.length() > 0) {
                    c_shopplayerstitle.setVisibility(View.VISIBLE);
                    c_shopplayerscontainer.setVisibility(View.VISIBLE);

                    if(c_recentplayerscontainer.getChildCount() > 0) {
                        c_recentplayerscontainer.removeAllViews();
                    }

                    if(c_recentplayers!=null)
                        c_recentplayers=null;
                    // Sized to the JSON array, so index i of the array, of this view array and of
                    // the logo download all refer to the same player.
                    c_recentplayers = new PlayerView1[playerlist.length()];

                    //add the player views and collect the logo urls to request
                    String logoreq= "";
                    for(int i = 0; i < playerlist.length(); i ++) {
                        if(playerlist.getJSONObject(i)!=null) {
                            JSONObject playerelement = playerlist.getJSONObject(i);
                            if (playerelement.has("account")) {
                                c_recentplayers[i] = new PlayerView1(getActivity());

                                String acc = playerelement.getString("account");
                                String nick = playerelement.getString("nickname");
                                String logo = playerelement.getString("logo");
                                // Only the exact string "male" gives 1; any other value gives 0.
                                int gender = playerelement.getString("gender").compareTo("male") == 0 ? 1 : 0;

                                c_recentplayers[i].SetPlayerData(acc, nick, gender, logo);
                                c_recentplayers[i].SetCustomEventRecver(this);

                                c_recentplayerscontainer.addView(c_recentplayers[i]);

                                //refresh layout
                                LinearLayout.LayoutParams param = (LinearLayout.LayoutParams)c_recentplayers[i].getLayoutParams();
                                param.setMargins(10, 0, 0, 0);
                                param.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                                param.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                                c_recentplayers[i].setLayoutParams(param);

                                //add to the logo request list
                                if(logoreq.length() > 0)
                                    logoreq += ",";

                                // Logo URLs are joined in order, for example "a.png,b.png", and
                                // thread_getplayerlogos splits them back into slots 0 and 1.
                                logoreq += logo;
                            }
                        }
                    }

                    //start down load logos thread
                    if(logoreq.length() > 0)
                        setSingleThread(THREAD_GETPLAYERPICS, logoreq);

                } else {
                    c_shopplayerstitle.setVisibility(View.GONE);
                    c_shopplayerscontainer.setVisibility(View.GONE);
                }
            } else {
                c_shopplayerstitle.setVisibility(View.GONE);
                c_shopplayerscontainer.setVisibility(View.GONE);
            }

            //the shop must have a logo entry
            shop.getString("logo");

            //set shop data
            c_shopname.setText(shop.getString("name"));
            c_shopaddr.setText(shop.getString("address"));

            m_phone = shop.getString("phone");
            c_shopphone.setText(m_phone);
            c_shophours.setText(shop.getString("hours"));
            m_shopLatitude = shop.getString("latitude");
            m_shopLongitude = shop.getString("longitude");

            //shop type
            String type = "Bar";
            // A type outside 1 to 4 keeps the literal "Bar" label.
            switch(shop.getInt("type")) {
                case 1:
                    type = getString(R.string.shop_type1);
                    break;
                case 2:
                    type = getString(R.string.shop_type2);
                    break;
                case 3:
                    type = getString(R.string.shop_type3);
                    break;
                case 4:
                    type = getString(R.string.shop_type4);
                    break;
            }
            c_shoptype.setText(type);

            c_shopmachine.setText(String.valueOf(shop.getInt("machinenum")));

            //get shop default pictures
            String ad = shop.getString("picture");

            // The picture field is a comma list of picture names that thread_getshoppics turns
            // into paths under m_shopid.
            if(ad!=null && ad.length() > 0) {
                setSingleThread(THREAD_GETSHOPADS, ad);
            }

        } catch(Exception e) {
            e.printStackTrace();

            showPopToast(getString(R.string.request_failed));
        }
    }

    /**
     * Shows or hides the whole map block, not only the image, so a failed or pending download
     * leaves no empty frame.
     */
    private void ShowShopMap(Bitmap img) {
        if(img!=null) {
            c_shopmap.setVisibility(View.VISIBLE);
            c_shopmappic.setImageBitmap(img);

        } else
            c_shopmap.setVisibility(View.GONE);
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still has to start the
     * call.
     */
    private void dial(String phone) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /**
     * Runs on the worker thread, downloading each logo in list order and posting its URL, which
     * onHandleMsg matches against the views' logo URLs.
     */
    private void thread_getplayerlogos(String logos) {
        if(logos.length() > 0) {

            // A single logo has no comma and takes the else branch with a one-slot array.
            if(logos.contains(",")) {
                String[] imgarr = logos.split(",");
                m_playerpics = new Bitmap[imgarr.length];

                for(int i = 0; i < imgarr.length; i ++) {
                    // This bound cannot trigger while the array is sized from imgarr, but it keeps
                    // the index inside m_playerpics.
                    if(i>=m_playerpics.length)
                        break;
                    if(imgarr[i] == null || imgarr[i].length() <= 0)
                        continue;

                    //get images
                    Bitmap logo = http.GetWebPicture(imgarr[i]);
                    if(logo!=null) {
                        m_playerpics[i] = logo;
                        // Posted after the bitmap is stored, so the handler finds it in
                        // m_playerpics[i].
                        goInFragment(MSG_SETPLAYERPIC, imgarr[i]);
                    }
                }
            } else {
                m_playerpics = new Bitmap[1];
                Bitmap logo = http.GetWebPicture(logos);
                if(logo != null) {
                    m_playerpics[0] = logo;
                    goInFragment(MSG_SETPLAYERPIC, logos);
                }
            }
        }
    }

    /**
     * Fetches the shop detail for the id on a worker thread. Success hands the JSON to the UI and
     * starts the map download, and every failure path shows a toast and goes back through
     * onKeyBack.
     */
    private void thread_getshopdata(String param) {
        // Shows the progress indicator through the same message code that onKeyBack and the
        // success branch use to hide it.
        goInFragment(THREAD_GETSHOPADS, "SHOW");

        String result = http.GetShopDetail(param);
        // Ten characters or fewer cannot hold both the status prefix and a JSON body, so such
        // results are treated as failures.
        if(result != null && result.length() > 10) {
            // The response is expected to be "<code></div><json>". A part before the first
            // "</div>" that does not parse as an integer is treated as a failed request.
            int code = 0;
            try {
                code = Integer.valueOf(StringCtrl.GetPart(result, "</div>"));
            } catch(NumberFormatException e) {
                e.printStackTrace();
            }

            // For example "200</div>{...}" gives code 200; a non-numeric prefix leaves code at 0
            // and ends in the failure toast.
            if(code == 200) {
                LogUtil.d("[get shop detail]", result);

                // What remains after the first "</div>" is parsed as the JSON body.
                result = StringCtrl.CutPart(result, "</div>");

                try {
                    JSONObject json = new JSONObject(result);

                    // A body without both keys falls out of this block to the final failure toast
                    // and onKeyBack.
                    if(json.has("shop")&&json.has("players")) {
                        goInFragment(THREAD_GETSHOPADS, "HIDE");
                        goInFragment(MSG_REFRESHSHOPDATA, result);

                        //get shop map
                        JSONObject shop = json.getJSONObject("shop");
                        String longitude = shop.getString("longitude");
                        String latitude = shop.getString("latitude");

                        // Packs the coordinates as "longitude,latitude", the order stopThread
                        // splits them in.
                        setSingleThread(THREAD_GETSHOPMAP, longitude+","+latitude);

                        return;
                    }
                } catch(Exception e) {
                    // A parse failure hides the progress indicator and shows the toast, but
                    // returns without calling onKeyBack.
                    goInFragment(THREAD_GETSHOPADS, "HIDE");
                    e.printStackTrace();

                    showPopToast(getString(R.string.request_failed));
                    return;
                }
            }
        }

        // Reached for a missing or short result, a non-200 code, or a body missing "shop" or
        // "players".
        showPopToast(getString(R.string.request_failed));

        // Also posts the HIDE message, so the progress indicator shown at the start is turned off.
        onKeyBack();
    }

    /**
     * Builds a 400x300 static map URL at zoom 15 for the shop and stores the bitmap for
     * MSG_SHOWSHOPMAP; a null download leaves the map hidden.
     */
    private void thread_getshopmappic(String lng, String lat) {
        String url = "";

        //use the baidu static map in China, the google one elsewhere
        boolean inGoogle = Locale.getDefault().getCountry().compareTo("CN")==0 ?false: true;

        // The two services take opposite coordinate orders: for lng 113.3 and lat 23.1 the
        // resource URL gets center=23.1,113.3, while the other gets center=113.3,23.1 and a marker
        // at the same point.
        if(inGoogle)
            url = getString(R.string.url_static_map) + "?zoom=15&size=400x300&center="+lat+","+lng;
        else
            url = String.format(
                "http://api.map.baidu.com/staticimage?width=400&height=300&zoom=%d&center=%s,%s&markers=%s,%s",
                    15,
                    lng,
                    lat,
                    lng,
                    lat);

        // Ran on the worker thread; only a non-null bitmap is kept and reported.
        Bitmap map = http.GetWebPicture(url);
        if(map!=null) {
            m_mapdata = map;
            goInFragment(MSG_SHOWSHOPMAP);
        }
    }

    /**
     * Downloads up to three shop pictures named in the comma list and posts each slot index as it
     * is filled.
     */
    private void thread_getshoppics(String idlist) {
        if(idlist.length() > 0) {
            if(idlist.contains(",")) {
                String[] idarr = idlist.split(",");

                for(int i = 0; i < idarr.length; i ++) {
                    // Keeps at most three pictures; for "p1,p2,p3,p4" the fourth name is ignored.
                    if(i>=m_shopads.length)
                        break;
                    if(idarr[i] == null || idarr[i].length() <= 0)
                        continue;

                    //get images
                    Bitmap pic = http.GetDealerPic(m_shopid + "/" + idarr[i] + ".jpg");

                    // A failed download leaves that slot null, so the handler keeps the default
                    // banner there.
                    if(pic!=null) {
                        m_shopads[i] = pic;
                        goInFragment(MSG_SETSHOPADS, String.valueOf(i));
                    }
                }
            } else {
                // A single picture name without a comma always goes into slot 0.
                Bitmap pic = http.GetDealerPic(m_shopid + "/" + idlist + ".jpg");

                if(pic!=null) {
                    m_shopads[0] = pic;

                    goInFragment(MSG_SETSHOPADS, "0");
                }
            }
        }
    }
}
