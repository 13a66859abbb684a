/*
 * Holds app-wide shared state and helpers behind one lazily created instance from getInstance().
 * init(Context) must run before most other calls, because it stores the Context, opens the shared
 * preferences, reads the screen metrics, lists installed packages and creates the image cache
 * folders. Later calls read these back: DpToPx uses the stored density, GetGameName and the
 * image-dir getters use the Context, and GetSPstr/SetSPstr go through the preferences. The
 * constructor alone fills the country code and name lists that GetNationName pairs by index.
 * Notifications are kept as a JSONArray that SyncNotification appends to and NotificationReaded
 * edits in place.
 */
package net.torbevan.app2.data;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Point;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

import net.torbevan.app2.R;
import net.torbevan.app2.tools.LogUtil;
import net.torbevan.app2.tools.StringCtrl;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Params - The common parameters
 */
public class LetswinParams {

    /**
     * Pages the app can open, each with a title and value. Enum constants are single shared
     * objects, so a setter call changes that constant for every later reader in the process.
     */
    public enum WebPage {
        use,
        privacy,
        privacy_check,
        password,
        web_page,
        webNotice,
        webRecharge,
        lottery;

        String tittle;
        String value;

        public String getTittle() {
            return tittle;
        }

        public String getValue() {
            return value;
        }

        public void setTittle(String tittle) {
            this.tittle = tittle;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Built by SyncNotification and edited by NotificationReaded; it is null until the first sync
     * and again after ClearNotification.
     */
    public JSONArray m_notifications;
    public String[] strPrizeMsgArray;
    public String CountryCode;
    public String nationCode = "US";
    public String PackageName;
    public String strPushPlatform = "FCM";
    public String strDeviceToken = "";
    public String androidApp = "app";
    public String system = "android";
    public ShopData m_shop;
    public WebPage webPage;
    public Context m_context;
    public UserData m_user = new UserData();
    /**
     * Sorted "code, name" strings whose indexes line up with codeList; GetNationName depends on
     * that pairing.
     */
    public List<String> nationList = new ArrayList<>();
    public List<String> codeList = new ArrayList<>();


    public static final String SP_NAME = "app.torbevan.net";
    public static final String SP_LANG = "language";

    public static final String SP_USER_ACCOUNT = "User_account";
    public static final String SP_USER_PSW = "User_password";

    /**
     * Message codes with distinct consecutive values, used to tell message kinds apart.
     */
    public static final int MSG_POPTOAST = 10032;
    public static final int MSG_CHANGEPAGE = 10033;
    public static final int MSG_LOGOUT = 10034;
    public static final int MSG_SHOWMENU = 10035;
    public static final int MSG_HIDEMENU = 10036;
    public static final int MSG_UPDATEPIC = 10037;
    public static final int MSG_UPDATE = 10038;
    public static final int MSG_LOCATION = 10039;
    public static final int MSG_CHANGESCENE = 10040;
    public static final int MSG_PROCESSSHOW = 10041;
    public static final int MSG_PROCESSHIDE  = 10042;
    public static final int MSG_LOCATIONGET = 10043;
    public static final int MSG_NAVTIPSSHOW  = 10044;
    public static final int MSG_NAVTIPSHIDE = 10045;
    public static final int MSG_NOTIFICATION = 10046;
    public static final int MSG_NOTIFICATIONREADED  = 10047;
    public static final int MSG_NOTIFICATIONUPDATE = 10048;
    public static final int MSG_POPTOASTCOLORED = 10049;
    public static final int MSG_GET_V_POINTS = 10050;
    public static final int MSG_V_VOINS_RECHARGE = 10051;
    public static final int MSG_CHANGEPAGE_WITHOUTNAVIGATIONBAR = 10052;

    /**
     * Game codes turned into display names by GetGameName; codes it does not list give an empty
     * name.
     */
    public static final int GAMECODE_COUNTUP = 101;
    public static final int GAMECODE_301 = 201;
    public static final int GAMECODE_501 = 202;
    public static final int GAMECODE_701 = 203;
    public static final int GAMECODE_901 = 204;
    public static final int GAMECODE_1101 = 205;
    public static final int GAMECODE_1501 = 207;

    public static final int GAMECODE_N501 = 208;
    public static final int GAMECODE_N701 = 209;

    public static final int GENDER_MALE = 1;
    public static final int GENDER_FEMALE = 0;

	public static final int GAMECODE_01S = 2;

	public static final int GAMECODE_CRS = 3;

    public static final int GAMECODE_CRICKET = 301;
    public static final int GAMECODE_CRICKETLOW = 302;
    public static final int GAMECODE_CRICKETHIDDEN = 303;
    public static final int GAMECODE_CRICKETCT = 304;
    public static final int GAMECODE_CRICKETWILD = 305;
    public static final int GAMECODE_CRICKETHAMMER = 306;
    public static final int GAMECODE_CRICKETTEAM = 307;
    public static final int GAMECODE_NCRICKET = 308;
    public static final int GAMECODE_CRICKET200 = 309;

    private static LetswinParams m_instance;

    public static ArrayList<String> shortMonths;
    public static ArrayList<String> longMonths;


    private String m_absdir;
    private String m_localdir;
    private String m_membercachefolder;
    private String[] m_citys;


    private SharedPreferences m_sp;
    /**
     * Both coordinates start at 200.0, outside the valid latitude and longitude ranges, until
     * SetLocation replaces them.
     */
    private double m_latitude;
    private double m_Longitude;
    private List<String> m_packagenames;

    /**
     * Display density from init; it stays 1 until then, so DpToPx returns dp unchanged.
     */
    private float m_scale = 1;
    private int m_screenwidth;
    private int m_screenheight;

    /**
     * Builds the country lists before any Context exists, so they come from the JVM locales alone.
     */
    private LetswinParams() {
        getNationsList();
		m_Longitude = 200.0;
        m_latitude = 200.0;
    }

	/**
	 * Creates the instance on its first call and hands back that same object on every later call.
	 */
	public static LetswinParams getInstance()
    {
        if (m_instance == null)
           m_instance = new LetswinParams();

        return m_instance;
    }

    private void getNationsList() {
        Locale[] locales = Locale.getAvailableLocales();

        LinkedHashSet<String> codeSet = new LinkedHashSet<>();
        LinkedHashSet<String> nationSet = new LinkedHashSet<>();
        for( Locale locale : locales ) {
            // Keeps only one- or two-character country codes, which drops locales with no country
            // and three-digit region codes.
            if(locale.getCountry().length() > 0 && locale.getCountry().length() < 3) {
                codeSet.add(locale.getCountry());
                nationSet.add(locale.getCountry() + ", " + locale.getDisplayCountry());
            }
        }

        // Both sets are sorted here; since each nation string begins with its code and a comma,
        // the two sorted lists normally end up in the same order.
        Set<String> codes= new TreeSet<>(codeSet);
        this.codeList.addAll(codes);
        Set<String> nations= new TreeSet<>(nationSet);
        this.nationList.addAll(nations);
    }

    private void initpackages(Context context)
    {
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);
        m_packagenames = new ArrayList<>();
        if(packages != null)
        {
            // A failure on one entry is logged and skipped, so the names that could be read are
            // still stored.
            for(int i=0; i < packages.size(); i++)
            {
                try
                {
                    m_packagenames.add(packages.get(i).packageName);
                }
                catch(Exception ex)
                {
                    LogUtil.d("package name", ex.getMessage());
                }
            }
        }
    }


    public void ClearNotification()
    {
        m_notifications = null;
    }

    /**
     * Adds 0.5 before the cast so the result rounds to the nearest pixel, e.g. 10 dp at density
     * 2.625 gives 26.25 + 0.5 = 26.75, stored as 26.
     */
    public int DpToPx(int dp) {
        return (int) (dp * m_scale + 0.5f);
    }

    public String[] GetCitys()
    {
        return m_citys;
    }

    public String GetCurrentDate()
    {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return sDateFormat.format(new Date());
    }

    public String GetCurrentDateTime()
    {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        return sDateFormat.format(new Date());
    }

    public String GetDealerImageDir()
    {
        return m_context.getExternalCacheDir().getAbsolutePath() + "/ShopImages/";
    }

    /**
     * Both GAMECODE_CRS and GAMECODE_CRICKET return the same game_cr string; any code not listed
     * returns "".
     */
    public String GetGameName(int gameCode)
    {
        switch(gameCode)
        {
            case GAMECODE_COUNTUP:
                return m_context.getString(R.string.game_countup);
            case GAMECODE_01S:
                return m_context.getString(R.string.game_01);
            case GAMECODE_CRS:
                return m_context.getString(R.string.game_cr);
            case GAMECODE_301:
                return m_context.getString(R.string.game_301);
            case GAMECODE_501:
                return m_context.getString(R.string.game_501);
            case GAMECODE_701:
                return m_context.getString(R.string.game_701);
            case GAMECODE_901:
                return m_context.getString(R.string.game_901);
            case GAMECODE_1101:
                return m_context.getString(R.string.game_1101);
            case GAMECODE_1501:
                return m_context.getString(R.string.game_1501);
            case GAMECODE_N501:
                return m_context.getString(R.string.game_n501);
            case GAMECODE_N701:
                return m_context.getString(R.string.game_n701);
            case GAMECODE_CRICKET:
                return m_context.getString(R.string.game_cr);
            case GAMECODE_CRICKETLOW:
                return m_context.getString(R.string.game_crlow);
            case GAMECODE_CRICKETHIDDEN:
                return m_context.getString(R.string.game_crhidden);
            case GAMECODE_CRICKETCT:
                return m_context.getString(R.string.game_crct);
            case GAMECODE_CRICKETWILD:
                return m_context.getString(R.string.game_crwild);
            case GAMECODE_CRICKETHAMMER:
                return m_context.getString(R.string.game_crhammer);
            case GAMECODE_CRICKETTEAM:
                return m_context.getString(R.string.game_crteam);
            case GAMECODE_CRICKET200:
                return m_context.getString(R.string.game_cr200);
            case GAMECODE_NCRICKET:
                return m_context.getString(R.string.game_ncr);
            default:
                return "";

        }
    }

    public double GetLatitude()
    {
        return m_latitude;
    }

    public double GetLongitude()
    {
        return m_Longitude;
    }
	
	public String GetMemberCacheFolder()
    {
        return m_membercachefolder;
    }

    public String GetMemberImageDir()
    {
        return m_context.getExternalCacheDir().getAbsolutePath() + "/MemberImages/";
    }


    /**
     * Returns the code itself when it is not in codeList; for "US" it finds the "US, ..." entry at
     * the same index in nationList and passes it to StringCtrl.CutPart with ",".
     */
    public String GetNationName(String code)
    {
        String nation = code;

        int index = codeList.contains(code)?codeList.indexOf(code):-1;
        // The upper bound check stops a mismatch in list sizes from throwing.
        if (index > -1 && index < nationList.size())
        {
            nation = StringCtrl.CutPart(nationList.get(index), ",");
        }
        return nation;
    }

    /**
     * Returns "" both when init has not set the preferences and when the key is absent.
     */
    public String GetSPstr(String key)
    {
        if(m_sp != null)
            return m_sp.getString(key, "");
        else
            return "";
    }

    public SharedPreferences GetSp()
    {
        return m_sp;
    }

    /**
     * Returns false before init has run or when no package names were read.
     */
    public boolean HasPackage(String name)
    {
        if(m_packagenames != null)
        {
            if(m_packagenames.size() > 0)
                return m_packagenames.contains(name);
        }

        return false;
    }

    /**
     * mkdir makes only the last folder of each path, so the external cache directory itself must
     * already exist.
     */
    public void InitCacheDirectory()
    {
        String imageFolder = m_context.getExternalCacheDir().getAbsolutePath() + "/MemberImages/";
        String dealerFolder = m_context.getExternalCacheDir().getAbsolutePath() + "/ShopImages/";

        File folder = new File(imageFolder);
        if(!folder.exists())
            folder.mkdir();

        folder = new File(dealerFolder);
        if(!folder.exists())
            folder.mkdir();

        // The trailing slash lets InitMemberFolder append a folder name directly.
        m_membercachefolder =  m_context.getExternalCacheDir().getAbsolutePath() + "/Members/";

        folder = new File(m_membercachefolder);
        if(!folder.exists())
            folder.mkdir();
    }

    /**
     * Needs InitCacheDirectory to have set m_membercachefolder first; fname becomes a subfolder of
     * the Members cache folder.
     */
    public void InitMemberFolder(String fname)
    {

        File folder = new File(m_membercachefolder + fname);
        if(!folder.exists())
            folder.mkdir();
    }

    /**
     * Only flag 0 does anything: each notification whose "member" equals oid gets "type" set to
     * "0". An entry that fails, for example with no "member" key, is logged and the loop goes on.
     */
    public void NotificationReaded(int flag, String oid)
    {
        if(m_notifications != null)
        {
            for(int i=0; i < m_notifications.length(); i++)
            {
                try
                {
                    JSONObject json = m_notifications.getJSONObject(i);
                    if(flag == 0)
                    {
                        if(json.getString("member").compareTo(oid) == 0)
                            json.put("type", "0");
                    }
                }
                catch(Exception ex)
                {
                    LogUtil.d("NotificationReaded", ex.getMessage());
                }
            }
        }
    }

    public void SetCitys(String[] citys)
    {
        m_citys = citys;
    }

    public void SetLocation(double lng, double lat)
    {
        LogUtil.d("[Location]", lng + "," + lat);
        m_Longitude = lng;
        m_latitude = lat;
    }

    public void SetSP(SharedPreferences sp)
    {
        m_sp = sp;
    }

    /**
     * apply() saves asynchronously, and nothing is written if init has not set the preferences.
     */
    public void SetSPstr(String key, String val)
    {
        if(m_sp != null)
            m_sp.edit().putString(key,val).apply();
    }

    public void SetScreenDensity(float density)
    {
        m_scale = density;
    }

    /**
     * Appends entries with no duplicate check. If reading fails partway, entries added before the
     * failure stay and the rest are dropped; a null argument is caught the same way, but leaves an
     * empty array behind.
     */
    public void SyncNotification(JSONArray snotification)
    {
        if(m_notifications == null)
            m_notifications= new JSONArray();

        try
        {
            for(int i= 0; i < snotification.length(); i++)
                m_notifications.put(snotification.getJSONObject(i));
        }
        catch (Exception ex)
        {
            LogUtil.d("SyncNotification", ex.getMessage());
        }
    }

    public String getAbsolutePath()
    {
        return m_absdir;
    }

    public String getFileDir() {
        return m_localdir;
    }

    /**
     * Looks the file up in MediaStore images by its path and builds a content URI from the row id.
     * If no row is found it inserts one for an existing file and returns the new URI, or returns
     * null when the file is missing.
     */
    public  Uri getImageContentUri(File imageFile, Context context) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] { MediaStore.Images.Media._ID },
                MediaStore.Images.Media.DATA + "=? ",
                new String[] { filePath }, null);

        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    public int getScreenHeight()
    {
        return m_screenheight;
    }

    public int getScreenWidth()
    {
        return m_screenwidth;
    }

    public boolean hasFile(String path)
    {
        File file = new File(path);
        return file.exists();
    }

    /**
     * Sets the preferences, file paths and screen values first, then stores the Context, which
     * InitCacheDirectory needs, before listing packages and creating the cache folders.
     */
    public void init(Context context)
    {
        SetSP(context.getSharedPreferences(SP_NAME, context.MODE_MULTI_PROCESS));
        setFileDir(context.getFilesDir().toString());
        setAbsolutePath(context.getFilesDir().getAbsolutePath());
        SetScreenDensity(context.getResources().getDisplayMetrics().density);

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Point size = new  Point(metrics.widthPixels, metrics.heightPixels);
        setScreenSize(size.x, size.y);

        m_context = context;
        initpackages(context);
        InitCacheDirectory();
    }

    /**
     * Fills the static month lists in January-to-December order, so index 0 is January; both lists
     * read the same R.string.may entry for May.
     */
    public void initMonths(Context context) {
        shortMonths = new ArrayList<>();
        shortMonths.add(context.getString(R.string.jan));
        shortMonths.add(context.getString(R.string.feb));
        shortMonths.add(context.getString(R.string.mar));
        shortMonths.add(context.getString(R.string.apr));
        shortMonths.add(context.getString(R.string.may));
        shortMonths.add(context.getString(R.string.jun));
        shortMonths.add(context.getString(R.string.jul));
        shortMonths.add(context.getString(R.string.aug));
        shortMonths.add(context.getString(R.string.sep));
        shortMonths.add(context.getString(R.string.oct));
        shortMonths.add(context.getString(R.string.nov));
        shortMonths.add(context.getString(R.string.dec));

        longMonths = new ArrayList<>();
        longMonths.add(context.getString(R.string.january));
        longMonths.add(context.getString(R.string.february));
        longMonths.add(context.getString(R.string.march));
        longMonths.add(context.getString(R.string.april));
        longMonths.add(context.getString(R.string.may));
        longMonths.add(context.getString(R.string.june));
        longMonths.add(context.getString(R.string.july));
        longMonths.add(context.getString(R.string.august));
        longMonths.add(context.getString(R.string.september));
        longMonths.add(context.getString(R.string.october));
        longMonths.add(context.getString(R.string.november));
        longMonths.add(context.getString(R.string.december));
    }

    public void setAbsolutePath(String absdir)
    {
        m_absdir = absdir;
    }

    public void setFileDir(String dir)
    {
        LogUtil.e("setFileDir", dir);
        m_localdir = dir;
    }

    public void setScreenSize(int width, int height)
    {
        LogUtil.e("ScreenSize", width + " x " + height);
        m_screenwidth = width;
        m_screenheight = height;
    }
}
