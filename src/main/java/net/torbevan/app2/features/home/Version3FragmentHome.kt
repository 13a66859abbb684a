/*
 * Drives the home screen: a grid of feature shortcuts, the user's name, points and avatar, an ad
 * flipper, a prize marquee and several pop-up dialogs, with requests and news state delegated to
 * Version3HomePresenter. refreshView binds the views and builds two index-aligned lists, icon
 * resource ids and labels, which feed the grid adapter; onItemClick later maps the tapped icon id
 * back to a destination. onResume and onHiddenChanged fire presenter requests, and public methods
 * such as updateAds, updateVCoin and the show...Dialog methods update the screen from outside the
 * fragment. Handler messages arrive through onHandleMsg, which sets up the marquee, refreshes
 * points and toggles the progress indicator. refreshView must run before any method that touches
 * the lateinit views.
 */
package net.torbevan.app2.features.home

import android.Manifest.permission.CAMERA
import android.annotation.TargetApi
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.preference.PreferenceManager
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide

import net.torbevan.app2.R
import net.torbevan.app2.activity.QRScanActivity
import net.torbevan.app2.base.VFragment
import net.torbevan.app2.customUI.dialogFragment.DialogDailyBonus
import net.torbevan.app2.customUI.dialogFragment.DialogGiftForInstallApp
import net.torbevan.app2.customUI.dialogFragment.DialogGifts
import net.torbevan.app2.customUI.verticalMarqueeView.CustomVerticalMarqueeView
import net.torbevan.app2.customUI.viewFlipper.CustomViewFlipper
import net.torbevan.app2.data.LetswinParams
import net.torbevan.app2.data.VersionInfo
import net.torbevan.app2.databinding.Version3FragmentHomeBinding
import net.torbevan.app2.features.card.FragmentCardsList
import net.torbevan.app2.features.friends.FragmentFriendDetail
import net.torbevan.app2.features.gift.FragmentGift
import net.torbevan.app2.features.home.adapter.Version3HomeMainGridAdapter
import net.torbevan.app2.features.items.itemsShop.FragmentItemsShop
import net.torbevan.app2.features.leagueVCrown.FragmentLeagueV2
import net.torbevan.app2.features.mail.mail.FragmentMail
import net.torbevan.app2.features.mall.PhysicalGoods.FragmentPhysicalGoods
import net.torbevan.app2.features.news.DialogNewsList
import net.torbevan.app2.features.rank.FragmentRankDetail
import net.torbevan.app2.features.rating.FragmentRating
import net.torbevan.app2.features.settings.modify.Version3FragmentUserData
import net.torbevan.app2.features.version.DialogVersionCheck
import net.torbevan.app2.tools.LogUtil
import net.torbevan.app2.tools.StringCtrl
import net.torbevan.app2.tools.VersionState

class Version3FragmentHome : VFragment(), View.OnClickListener, AdapterView.OnItemClickListener{

    /**
     * Built when the fragment is constructed, with a reference back to this fragment; it also
     * supplies the news state (newsCheck, getNewList) the screen reads.
     */
    private val mPresenter: Version3HomePresenter = Version3HomePresenter(this)

    /**
     * These lateinit views are assigned only in refreshView; calling showUserInfo, updateVCoin or
     * updateAds before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: Version3FragmentHomeBinding
    private lateinit var iv_head_shot: ImageView
    private lateinit var tv_user_nickname: TextView
    private lateinit var mLlAds: LinearLayout
    private lateinit var tv_vcoin: TextView

    /**
     * Grid icon ids, kept index-aligned with strFuncArray; onItemClick and changeFunIcon also use
     * the icon id as the key of an entry, so each id must appear at most once.
     */
    private var mIDrawableResArray = ArrayList<Int>()
    /**
     * Switch per grid slot: index i enables the entry built by case i in refreshView.
     */
    private lateinit var mISwitchResArray: BooleanArray

    private var cv_head_shot_bg: CardView? = null
    private var cv_head_shot: CardView? = null

    /**
     * Grid labels, position-matched to mIDrawableResArray; both lists are passed to the adapter in
     * refreshView.
     */
    private var strFuncArray = ArrayList<String>()

    private lateinit var mAdapter: Version3HomeMainGridAdapter

    private var mLlMarquee: LinearLayout ?= null


    /**
     * Created lazily on the first 770 message and reused afterwards, so it is added to llMarquee
     * only once.
     */
    private var mCustomMarquee: CustomVerticalMarqueeView ?= null

    private var mBIsInit = true
    /**
     * Starts true so the first onResume asks the presenter to show news; onResume clears it after
     * each request and the "open_notification_center" preference can set it again.
     */
    private var mShouldShowNews = true


    /**
     * On M and later without camera permission this only issues the request and returns; the
     * scanner starts from here only when permission is already held or the device is below M.
     * Request code 123 must match the check in onActivityResult.
     */
    @TargetApi(23)
    private fun checkPermission() {
        // 检测该权限是否已经获取
        if (VersionState.VERSION_ATLEAST_M
            && ContextCompat.checkSelfPermission(activity, CAMERA)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // 若不具有该权限，请求
            requestPermissions(arrayOf(CAMERA), MY_PERMISSIONS_REQUEST_CAMERA)
        } else {
            // 启动
            startActivityForResult(Intent(activity, QRScanActivity::class.java), 123)
        }
    }


    private fun resetAds(){
    }

    private var vfView: CustomViewFlipper? = null

    /**
     * 刷新广告
     */
    fun updateAds(data: ArrayList<String>, arrayUrl: ArrayList<String>) {
        // Every call stops and removes the previous flipper, then builds a new one and appends it
        // to mLlAds.
        if (vfView != null) {
            vfView!!.startScroll(false)
            mLlAds.removeView(vfView)
        }
        vfView = CustomViewFlipper(activity)
        // A tapped ad opens its URL through ACTION_VIEW, so whichever app handles that URI takes
        // over.
        vfView!!.setOnClickSendUrlListener(object : CustomViewFlipper.OnClickSendUrlListener {
            override fun onClickUrl(url: String) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            }
        })
        // The same LayoutParams instance is used for every image and for the flipper itself.
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        params.addRule(RelativeLayout.CENTER_IN_PARENT)

        // One ImageView per image URL; Glide loads each one asynchronously, so images can appear
        // after scrolling has started. An empty data list adds a flipper with no children.
        val iv = arrayOfNulls<ImageView>(data.size)
        for (i in data.indices) {
            iv[i] = ImageView(activity)
            Glide.with(activity).load(data[i]).into(iv[i]!!)
            iv[i]?.scaleType = ImageView.ScaleType.FIT_XY    //设置的图片是让它满屏显示
            vfView!!.addView(iv[i], params)
        }
        mLlAds.addView(vfView, params)

        vfView!!.startScroll(true)

        // arrayUrl is passed through unchanged; the flipper reports the chosen URL back through
        // the click listener set above.
        vfView!!.setGoWeb(arrayUrl)
    }



    /**
     * The count is wrapped in dashes, so "3" becomes "-3-". FragmentGift opens on dismiss only
     * when the dialog reports it was clicked; exceptions from show are logged and not rethrown.
     */
    private fun showGiftDialog(strCount: String) {
        val GiftDialogTAG = "GiftCount"
        val args = "-$strCount-"

        val fragmentTransaction = replaceTaggedFragment(GiftDialogTAG)
        val mFragment = DialogGifts(activity, args)
        mFragment.setDismissListener(object : DialogGifts.OnDismissListener {
            override fun onDismiss(myDialogFragment: DialogGifts) {

                if (myDialogFragment.getClickStatus()) {
                    sendOutMsg(FragmentGift::class.java)
                }

            }
        })
        try {
            mFragment.show(fragmentTransaction, GiftDialogTAG)
        } catch (e: Exception) {
            LogUtil.e("FragmentHome", e.toString())
        }
    }

    /**
     * User info is posted through the handler rather than applied here, so it runs on a later pass
     * of the handler's looper.
     */
    override fun onShown() {
        super.onShown()
        val message: Message = handler.obtainMessage(MSG_SHOW_USER_INFO)
        handler.sendMessage(message)

        setHiddenNavShow(false)

    }

    /**
     * Rebuilds both grid lists on every call; they are cleared first so repeated calls do not
     * duplicate entries.
     */
    override fun refreshView(reValue: View) {
        binding = Version3FragmentHomeBinding.bind(reValue)

        // Eleven switches, but only indices 0 to 7 have cases; index 8 is true yet falls into else
        // -> continue, and 9 and 10 are off, so the grid gets eight entries.
        mISwitchResArray = booleanArrayOf(
            true, true, true, true,
            true, true, true, true,
            true, false, false
        )

        mIDrawableResArray.clear()
        strFuncArray.clear()
        val length: Int = mISwitchResArray.size
        for (i in 0 until length) {
            if (mISwitchResArray.get(i)) {
                // Starts at 0, but every path that reaches getString below has set it in a
                // matching case.
                @StringRes var resString = 0
                when (i) {
                    0 -> {
                        // The news icon is chosen from the presenter's newsCheck at build time;
                        // changeFunIcon swaps it later.
                        val isNewsCheck = mPresenter.newsCheck
                        if (isNewsCheck) {
                            mIDrawableResArray.add(R.drawable.version3_main_item_news_ic_on)
                        }
                        else{
                            mIDrawableResArray.add(R.drawable.version3_main_item_news_ic)
                        }
                        resString = R.string.main_func_news
                    }
                    1 -> {
                        mIDrawableResArray.add(R.drawable.version3_main_item_vcrown_icon)
                        resString = R.string.league_title
                    }
                    2 -> {
                        mIDrawableResArray.add(R.drawable.version3_main_item_mail_ic)
                        resString = R.string.main_mail
                    }
                    3 -> {
                        mIDrawableResArray.add(R.drawable.version3_main_my_item_ic)
                        resString = R.string.main_func_goods
                    }

                    4 -> {
                        mIDrawableResArray.add(R.drawable.version3_main_item_score_ic)
                        resString = R.string.main_img_label_score
                    }
                    5 -> {
                        mIDrawableResArray.add(R.drawable.version3_main_item_rank_ic)
                        resString = R.string.ranking
                    }
                    6 -> {
                        mIDrawableResArray.add(R.drawable.version3_main_item_member_card_ic)
                        resString = R.string.my_cards
                    }
                    7 -> {
                        mIDrawableResArray.add(R.drawable.version3_main_item_gift_ic)
                        resString = R.string.main_img_label_gift
                    }
                    else -> continue
                }

                // Reached only after a case added an icon, so labels and icons grow together and
                // stay aligned.
                strFuncArray.add(getString(resString))
            }
        }

        // Marquee
        binding.llMarquee.layoutParams.height =
            uiDefine.getLayoutHeight(3.0)
        binding.llMarquee.visibility = View.VISIBLE

        // Each rating label is the localized title, a colon and a line break, followed by the
        // value from appData.m_user.
        binding.tvRatingAvg.text = reValue.context.getString(R.string.average_level) +": \n"+ appData.m_user.rank_avg
        binding.tvRating01.text = reValue.context.getString(R.string.user_level01) +": \n"+ appData.m_user.rank_oi
        binding.tvRatingCr.text = reValue.context.getString(R.string.user_levelcr) +": \n"+ appData.m_user.rank_cr

        iv_head_shot = binding.ivHeadShot

        tv_user_nickname = reValue.findViewById<View>(R.id.tv_user_nickname) as TextView

        mLlAds = reValue.findViewById<View>(R.id.llDynamicAds) as LinearLayout
        tv_vcoin = reValue.findViewById<View>(R.id.tv_vcoin) as TextView

        // With eight entries and three columns the grid shows rows of 3, 3 and 2.
        val gridView = binding.gvView
        mAdapter = Version3HomeMainGridAdapter(activity, strFuncArray, mIDrawableResArray)
        gridView.adapter = mAdapter
        gridView.numColumns = 3
        gridView.onItemClickListener = this

        (reValue.findViewById<View>(R.id.iv_head_shot) as ImageView).setOnClickListener(object :
            View.OnClickListener {
            // Avatar taps open the user data screen; this listener is separate from onClick below.
            override fun onClick(v: View) {
                sendOutMsg(Version3FragmentUserData::class.java)
            }
        })

        (reValue.findViewById<View>(R.id.ll_coins) as LinearLayout).setOnClickListener(this)

        (reValue.findViewById<View>(R.id.iv_qr_code) as ImageView).setOnClickListener(this)

        // The install-gift request is sent each time the view is refreshed.
        mPresenter.sendGiftForInstallAppRequest()

    }

    /**
     * Scans the whole list and keeps the last matching news icon, either variant, so it can switch
     * in both directions. An empty list gives the range 0..-1, no match, and nothing changes; only
     * the list entry is rewritten here.
     */
    fun changeFunIcon(unread: Boolean) {

        var position = -1
        val size = mIDrawableResArray.size - 1

        for (i in 0..size) {
            if (mIDrawableResArray[i] == R.drawable.version3_main_item_news_ic || mIDrawableResArray[i] == R.drawable.version3_main_item_news_ic_on) {
                position = i
            }
        }

        if (position >= 0) {
            if (unread) {
                mIDrawableResArray[position] = R.drawable.version3_main_item_news_ic_on
            } else {
                mIDrawableResArray[position] = R.drawable.version3_main_item_news_ic
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.version3_fragment_home

    /**
     * Handles only request code 123 with RESULT_OK, reading the "ScanResult" extra; null or
     * "empty" is ignored silently. A login-prefixed code containing "=" sends the part
     * StringCtrl.CutPart returns to sendQRLogin. A member-ID code opens the friend detail only if
     * that part is longer than 20 characters, otherwise nothing happens. Any other text shows the
     * failure toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 123 && resultCode == RESULT_OK) {
            //从扫码页面返回
            if (data != null) {
                val bundle = data.extras
                val scanResult = bundle?.getString("ScanResult")
                if (!(scanResult == null || scanResult == "empty")) {
                    when {
                        scanResult.startsWith("TorbeVanQRLogin") && scanResult.contains("=") -> {
                            val qrString = StringCtrl.CutPart(scanResult, "=")
                            mPresenter.sendQRLogin(qrString)
                        }
                        scanResult.startsWith("TorbeVanMemberID") && scanResult.contains("=") -> {
                            val qrString = StringCtrl.CutPart(scanResult, "=")
                            if (qrString.length > 20) {
                                goInFragment(
                                    FragmentFriendDetail::class.java.name,
                                    "0</div>$qrString"
                                )
                            }
                        }
                        else -> {
                            showPopToast("QRLogin Fail.")
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the coins row and the QR icon use this listener; the avatar has its own.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_qr_code -> {
                checkPermission()
            }
            R.id.ll_coins -> {
                openRecharge()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 1025 reads the "DATA" string: exactly "SHOW" shows the progress indicator, any other value
     * hides it.
     */
    override fun onHandleMsg(msg: Message) {

        when(msg.what) {
            MSG_SHOW_GIFT_COUNT -> {
                LogUtil.e("sendGetNewList", "sendGetNewList")
            }

            MSG_SHOW_USER_INFO -> {
                showUserInfo()
            }

            // show or hide the progress indicator
            1025 -> {
                val strLock =
                    msg.data.getString("DATA")
                if (strLock!!.compareTo("SHOW") == 0) {
                    showProcess()
                } else {
                    hideProcess()
                }
            }

            // Creates and attaches the marquee on the first 770, then on every 770 reloads the
            // prize messages from appData, commits them, restarts scrolling and refreshes points.
            770 -> {
                if (mCustomMarquee == null) {
                    mCustomMarquee = CustomVerticalMarqueeView(activity)
                    mCustomMarquee!!.whiteFocus(false)
                    mCustomMarquee!!.color(0)
                    mCustomMarquee!!.textSize(uiDefine.getTextSize(4.0))
                    mCustomMarquee!!.setFocusApperience(
                        resources.getColor(R.color.white),
                        uiDefine.getTextSize(3.0)
                    )

                    binding.llMarquee.addView(mCustomMarquee)
                }

                // 設定資料
                mCustomMarquee!!.datas(appData.strPrizeMsgArray)
                mCustomMarquee!!.commit()

                // 開始scroll
                mCustomMarquee!!.startScroll()

                mPresenter.getVPoint()
            }

            // 771 only refreshes points, with no marquee work.
            771 -> {

                mPresenter.getVPoint()
            }

            LetswinParams.MSG_UPDATEPIC -> {
                resetAds()
            }
        }
    }

    /**
     * When shown, points and the prize list are requested again; when hidden, the marquee stops
     * scrolling, which is skipped if no 770 message has created it yet.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            resetAds()

            mPresenter.checkVPoint()

            mPresenter.sendPrizeListRequest()

        }
        else{
            if (mCustomMarquee != null) {
                mCustomMarquee!!.stopScroll()
            }
        }
    }
    /**
     * The destination is chosen by the icon id at the tapped position, not by the position, so
     * reordering the lists in refreshView needs no change here. An unknown id returns without
     * navigating.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val toFragment: Class<out VFragment?>?

        when(mIDrawableResArray[position]) {
            R.drawable.version3_main_item_score_ic -> toFragment = FragmentRating::class.java
            R.drawable.version3_main_item_vcrown_icon -> toFragment = FragmentLeagueV2::class.java
            R.drawable.version3_main_my_item_ic -> toFragment = FragmentItemsShop::class.java
            R.drawable.version3_main_item_gift_ic -> toFragment = FragmentGift::class.java
            R.drawable.version3_main_item_mail_ic -> toFragment = FragmentMail::class.java
            R.drawable.version3_main_item_rank_ic -> toFragment = FragmentRankDetail::class.java
            R.drawable.version3_main_item_member_card_ic -> toFragment = FragmentCardsList::class.java
            R.drawable.version3_main_item_news_ic, R.drawable.version3_main_item_news_ic_on -> {
                showNewListDialog()
                return
            }
            R.drawable.version3_icon_qr_code -> {
                checkPermission()
                return
            }
            R.drawable.main_icon_physicalgoods->{
                toFragment = FragmentPhysicalGoods::class.java
            }
            else -> {
                return
            }
        }
        sendOutMsg(toFragment)
    }


    /**
     * The "open_notification_center" flag is consumed by writing false back, so it forces news
     * only once. Example: the first resume sends true, later resumes send false unless the
     * preference was set again in between.
     */
    override fun onResume() {
        super.onResume()
        resetAds()
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        val wasOpenMainCommutityDialog = prefs.getBoolean("open_notification_center",false)
        if (wasOpenMainCommutityDialog) {
            mShouldShowNews = true
            prefs.edit().putBoolean("open_notification_center",false).apply()
        }

        mPresenter.checkVersion()
        mPresenter.checkVPoint()
        mPresenter.sendPrizeListRequest()
        mPresenter.getAds()
        mPresenter.sendGetNewList(mShouldShowNews)
        mShouldShowNews = false

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }



    /**
     * Points get a plus prefix, so 50 becomes "+50". Dismissal asks the presenter for the gift;
     * unlike the other dialogs, an exception from show propagates to the caller.
     */
    fun showDailyBonusDialog(vPoint: Int) {
        val DailyDialogTAG = "Daily"
        val args = "+$vPoint"

        val fragmentTransaction = replaceTaggedFragment(DailyDialogTAG)
        val mDialogFragment = DialogDailyBonus(activity, args)
        mDialogFragment.setDismissListener(object : DialogDailyBonus.OnDismissListener {
            override fun onDismiss(myDialogFragment: DialogDailyBonus) {
                mPresenter.getGift()
            }
        })
        mDialogFragment.show(fragmentTransaction, DailyDialogTAG)
    }

    private var didShowNewProductAlert = false

    /**
     * Set before show is attempted, so the version dialog appears at most once per fragment
     * instance, even when show throws.
     */
    private var didShowUpdateNotification = false

    /**
     * Closing the dialog makes the presenter recheck points.
     */
    fun showGiftForInstallApp() {

        val GiftDialogTAG = "GiftForInstallApp"

        val fragmentTransaction = replaceTaggedFragment(GiftDialogTAG)
        val mFragment = DialogGiftForInstallApp()

        mFragment.setCloseListener(object : DialogGiftForInstallApp.OnCloseListener {
            override fun onClose() {
                mPresenter.checkVPoint()
            }

        })
        try {
            mFragment.show(fragmentTransaction, GiftDialogTAG)
        } catch (e: Exception) {
            LogUtil.e("FragmentHome", e.toString())
        }
    }

    /**
     * The dialog receives the presenter's news list as it is when opened; dismissal rechecks
     * points.
     */
    fun showNewListDialog() {
        val NewListDialogTAG = "NewsList"
        val fragmentTransaction = replaceTaggedFragment(NewListDialogTAG)
        val mFragment = DialogNewsList(activity, mPresenter.getNewList())
        mFragment.setDismissListener(object : DialogNewsList.OnDismissListener {

            override fun onDismiss(myDialogFragment: DialogNewsList) {
                mPresenter.checkVPoint()
            }
        })


        try {
            mFragment.show(fragmentTransaction, NewListDialogTAG)
        } catch (e: Exception) {
            LogUtil.e("FragmentHome", e.toString())
        }
    }
    /**
     * The avatar is replaced only when a bitmap exists, so a null bitmap leaves the current image
     * in place.
     */
    fun showUserInfo() {

        tv_user_nickname.text = appData.m_user.m_nickname
        tv_vcoin.text = appData.m_user.m_vpoint.toString()

        if (appData.m_user.m_userpicbitmap != null) {
            iv_head_shot.setImageBitmap(appData.m_user.m_userpicbitmap)
        }
    }

    fun showVersionCheck(info: VersionInfo) {

        if (didShowUpdateNotification) {
            return
        }

        val DialogTAG = "GiftCount"

        val fragmentTransaction = replaceTaggedFragment(DialogTAG)
        val mFragment = DialogVersionCheck(activity, info)

        didShowUpdateNotification = true

        mFragment.setDismissListener(object : DialogVersionCheck.OnDismissListener {
            override fun onDismiss(myDialogFragment: DialogVersionCheck) {

            }
        })
        try {
            mFragment.show(fragmentTransaction, "VersionCheck")
        } catch (e: Exception) {
            LogUtil.e("FragmentHome", e.toString())
        }
    }


    /**
     * Writes the text directly, so refreshView must already have bound tv_vcoin.
     */
    fun updateVCoin(point : String){
        tv_vcoin.text = point
    }
    companion object{
        /**
         * Handler message codes, checked in onHandleMsg next to the literal codes 770, 771 and 1025
         * and to LetswinParams.MSG_UPDATEPIC.
         */
        private const val MSG_SHOW_USER_INFO = 10264

        /**
         * Passed to requestPermissions in checkPermission.
         */
        private const val MY_PERMISSIONS_REQUEST_CAMERA: Int = 10001

        private const val APP_TITLE = "TORBEVAN"

        private const val MSG_SHOW_GIFT_COUNT = 10263
    }
}
