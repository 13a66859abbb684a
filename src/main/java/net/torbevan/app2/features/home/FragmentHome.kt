/*
 * Runs the app's home screen: a two-column grid of feature tiles, a header with nickname, coin
 * balance and avatar, a vertical marquee of prize messages, and a rotating ad flipper. Lifecycle
 * callbacks such as onResume and onHiddenChanged fire HomePresenter requests, while the public
 * show* and update* methods take results handed in from outside and update the views or open
 * dialogs. Handler messages arriving in onHandleMsg drive the marquee, the loading indicator and
 * the user header. Each tile is identified by its drawable id in mIDrawableResArray, which
 * refreshView fills and onItemClick and changeFunIcon read. QR scanning runs checkPermission, then
 * onRequestPermissionsResult if needed, then QRScanActivity, then onActivityResult with request
 * code 123.
 */
package net.torbevan.app2.features.home

import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide

import net.torbevan.app2.R
import net.torbevan.app2.activity.QRScanActivity
import net.torbevan.app2.base.VFragment
import net.torbevan.app2.customUI.components.VCoinRelativeLayout
import net.torbevan.app2.customUI.dialogFragment.DialogDailyBonus
import net.torbevan.app2.customUI.dialogFragment.DialogGiftForInstallApp
import net.torbevan.app2.customUI.dialogFragment.DialogShopNewProduct
import net.torbevan.app2.customUI.scrollView.CustomScrollView
import net.torbevan.app2.customUI.verticalMarqueeView.CustomVerticalMarqueeView
import net.torbevan.app2.customUI.viewFlipper.CustomViewFlipper
import net.torbevan.app2.data.LetswinParams
import net.torbevan.app2.data.VersionInfo
import net.torbevan.app2.features.card.FragmentCardsList
import net.torbevan.app2.features.friends.FragmentFriendDetail
import net.torbevan.app2.features.gift.FragmentGift
import net.torbevan.app2.features.home.adapter.HomeMainGridAdapter
import net.torbevan.app2.features.items.itemsShop.FragmentItemsShop
import net.torbevan.app2.features.leagueVCrown.FragmentLeagueV2
import net.torbevan.app2.features.mail.mail.FragmentMail
import net.torbevan.app2.features.mall.PhysicalGoods.FragmentPhysicalGoods
import net.torbevan.app2.features.mall.mallShop.FragmentMall
import net.torbevan.app2.features.news.DialogNewsList
import net.torbevan.app2.features.rank.FragmentRankDetail
import net.torbevan.app2.features.rating.FragmentRating
import net.torbevan.app2.features.settings.modify.Version3FragmentUserData
import net.torbevan.app2.features.shop.FragmentShop
import net.torbevan.app2.features.version.DialogVersionCheck
import net.torbevan.app2.tools.LogUtil
import net.torbevan.app2.tools.StringCtrl
import net.torbevan.app2.tools.VersionState

class FragmentHome : VFragment(), View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Drawable ids of the visible tiles in grid order, index-aligned with strFuncArray; the id
     * doubles as the tile's identity for onItemClick and changeFunIcon.
     */
    private val mIDrawableResArray = ArrayList<Int>()
    /**
     * Tile labels, kept index-aligned with mIDrawableResArray; both lists are handed to
     * HomeMainGridAdapter.
     */
    private val strFuncArray = ArrayList<String>()
    private var mBIsInit = true
    /**
     * One switch per tile slot 0 to 10; only slots set true in refreshView produce a tile.
     */
    private lateinit var mISwitchResArray: BooleanArray
    private lateinit var mVCoinLayout: VCoinRelativeLayout
    private lateinit var mLlMarquee: LinearLayout
    private lateinit var mLlAds: LinearLayout
    private lateinit var mAdapter: HomeMainGridAdapter
    /**
     * Read by the next onResume to tell the presenter whether to show news; starts true so the
     * first resume asks for it, and is set again by the "open_notification_center" preference.
     */
    private var mShouldShowNews = true
    /**
     * Limits the new-product dialog to one showing per fragment instance.
     */
    private var didShowNewProductAlert = false
    /**
     * Limits the version dialog to one showing per fragment instance.
     */
    private var didShowUpdateNotification = false
    private val mPresenter = HomePresenter(this)
    /**
     * Current ad flipper; null until the first updateAds call, then replaced on every call.
     */
    private var vfView: CustomViewFlipper? = null
    /**
     * Built lazily on the first 770 message and reused for later messages.
     */
    private var mCustomMarquee: CustomVerticalMarqueeView? = null

    //UI mapping
    private lateinit var tv_user_nickname: TextView
    private lateinit var tv_vcoin: TextView
    private lateinit var iv_head_shot: ImageView
    private lateinit var cv_head_shot_bg: CardView
    private lateinit var cv_head_shot: CardView


    /**
     * On Android M and later without camera permission, only the request is made and the flow
     * resumes in onRequestPermissionsResult; otherwise the scanner starts at once with request
     * code 123, which onActivityResult matches.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private fun checkPermission() {
        if (VersionState.VERSION_ATLEAST_M && ContextCompat.checkSelfPermission(activity!!, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), MY_PERMISSIONS_REQUEST_CAMERA)
        } else {
            val intent = Intent(activity, QRScanActivity::class.java)
            startActivityForResult(intent, 123)
        }
    }

    /**
     * Restarts scrolling of the current flipper; does nothing before updateAds has built one.
     */
    private fun resetAds() {
        if (vfView != null) {
            vfView!!.startScroll(true)
        }
    }

    private fun startReaudians() {
    }

    override fun onShown() {
        super.onShown()
        // The header refresh goes through the handler as MSG_SHOW_USER_INFO, so it runs inside
        // onHandleMsg rather than directly here.
        var msg = handler.obtainMessage(MSG_SHOW_USER_INFO)
        handler.sendMessage(msg)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun refreshView(reValue: View) {
        // Slots 0 to 7 are on and 8 to 10 off, so the grid gets 8 tiles; the order of enabled
        // slots is the grid order.
        mISwitchResArray = booleanArrayOf(true, true, true, true, true, true, true, true, false, false, false)
        // Both lists are cleared first so that repeated refreshView calls do not duplicate tiles.
        mIDrawableResArray.clear()
        strFuncArray.clear()
        for (i in mISwitchResArray.indices) {
            if (mISwitchResArray[i]) {
                when (i) {
                    0 -> {
                        mIDrawableResArray.add(R.drawable.ic_main_item)
                        strFuncArray.add(getString(R.string.main_func_goods))
                    }
                    1 -> {
                        mIDrawableResArray.add(R.drawable.ic_main_news)
                        strFuncArray.add(getString(R.string.main_func_news))
                    }
                    2 -> {
                        mIDrawableResArray.add(R.drawable.ic_main_vcrown)
                        strFuncArray.add(getString(R.string.league_title))
                    }
                    3 -> {
                        mIDrawableResArray.add(R.drawable.ic_main_mail)
                        strFuncArray.add(getString(R.string.main_mail))
                    }
                    4 -> {
                        mIDrawableResArray.add(R.drawable.ic_main_score)
                        strFuncArray.add(getString(R.string.main_img_label_score))
                    }
                    5 -> {
                        mIDrawableResArray.add(R.drawable.ic_main_rank)
                        strFuncArray.add(getString(R.string.ranking))
                    }
                    6 -> {
                        mIDrawableResArray.add(R.drawable.ic_main_member_card)
                        strFuncArray.add(getString(R.string.my_cards))
                    }
                    7 -> {
                        mIDrawableResArray.add(R.drawable.ic_main_gift)
                        strFuncArray.add(getString(R.string.main_img_label_gift))
                    }
                    8 -> {
                        mIDrawableResArray.add(R.drawable.main_icon_shop)
                        strFuncArray.add(getString(R.string.my_shop))
                    }
                    9 -> {
                        mIDrawableResArray.add(R.drawable.main_icon_qrcode)
                        strFuncArray.add(getString(R.string.qrlogin))
                    }
                    10 -> {
                        mIDrawableResArray.add(R.drawable.main_icon_physicalgoods)
                        strFuncArray.add(getString(R.string.main_physicalgoods))
                    }
                }
            }
        }

        //init UI
        tv_user_nickname = reValue.findViewById<View>(R.id.tv_user_nickname) as TextView
        tv_vcoin = reValue.findViewById<View>(R.id.tv_vcoin) as TextView

        iv_head_shot = reValue.findViewById<View>(R.id.iv_head_shot) as ImageView
        cv_head_shot_bg = reValue.findViewById<View>(R.id.cv_head_shot_bg) as CardView
        // The background card is a square of getLayoutWidth(16.5) with a radius of half its side,
        // which makes it a circle; the inner card uses 15.0, so the background shows as a ring
        // around the avatar.
        cv_head_shot_bg.layoutParams.width = uiDefine.getLayoutWidth(16.5)
        cv_head_shot_bg.layoutParams.height = uiDefine.getLayoutWidth(16.5)
        cv_head_shot_bg.radius = uiDefine.getLayoutWidth(16.5) / 2f
        cv_head_shot = reValue.findViewById<View>(R.id.cv_head_shot) as CardView
        cv_head_shot.layoutParams.width = uiDefine.getLayoutWidth(15.0)
        cv_head_shot.layoutParams.height = uiDefine.getLayoutWidth(15.0)
        cv_head_shot.radius = uiDefine.getLayoutWidth(15.0) / 2f


        mLlAds = reValue.findViewById<View>(R.id.llDynamicAds) as LinearLayout
        mLlMarquee = reValue.findViewById<View>(R.id.llMarquee) as LinearLayout
        mLlMarquee.layoutParams.height = uiDefine.getLayoutHeight(2.0)
        mLlMarquee.visibility = View.VISIBLE
        // The local RelativeLayout shadows the field of the same name; it is wrapped in a
        // VCoinRelativeLayout and stored in that field.
        val mVCoinLayout = reValue.findViewById<View>(R.id.rlVCoins) as RelativeLayout
        this.mVCoinLayout = VCoinRelativeLayout(activity!!, mVCoinLayout)
        val GVBarMain = reValue.findViewById<View>(R.id.gvView) as GridView
        mAdapter = HomeMainGridAdapter(activity!!, strFuncArray, mIDrawableResArray)
        GVBarMain.adapter = mAdapter
        GVBarMain.numColumns = 2
        GVBarMain.onItemClickListener = this
        // Grid height is rows times row height: with 8 tiles, ceil(8 / 2.0) = 4 rows, each
        // getLayoutWidth(37.4) + getLayoutHeight(1.0) tall; 7 tiles would also give 4 rows.
        GVBarMain.layoutParams.height = Math.ceil(mIDrawableResArray.size / 2.0).toInt() * (uiDefine.getLayoutWidth(37.4) + uiDefine.getLayoutHeight(1.0))

        scrollView = reValue.findViewById<View>(R.id.svMain) as CustomScrollView
        var listLayoutparams = scrollView.layoutParams as LinearLayout.LayoutParams

        reValue.findViewById<View>(R.id.iv_head_shot).setOnClickListener(this)
        reValue.findViewById<View>(R.id.ll_coins).setOnClickListener(this)
        reValue.findViewById<View>(R.id.iv_qr_code).setOnClickListener(this)
        listLayoutparams.bottomMargin = uiDefine.getLayoutHeight(0.0)
        scrollView.layoutParams = listLayoutparams
        // Every refreshView ends by asking the presenter for the install-app gift.
        mPresenter.sendGiftForInstallAppRequest()
    }


    // Switches the news icon between its read and unread state
    fun changeFunIcon(unread: Boolean) {
        // funcCount is the last index; with an empty list it is -1 and the scan is skipped.
        val funcCount = mIDrawableResArray.size - 1
        var resPos = -1
        if (funcCount >= 0) {
            for (i in 0..funcCount) {
                // Either news drawable counts as the news tile, so the tile is found whether it
                // currently shows read or unread.
                when (mIDrawableResArray[i]) {
                    R.drawable.ic_main_news -> resPos = i
                    R.drawable.ic_main_news_notice -> resPos = i
                }
                if (i == funcCount) {
                    break
                }
            }
        }
        // If no news tile is visible, the icons stay as they are but the adapter is still told to
        // refresh.
        if (resPos >= 0) {
            val resID = if (unread) R.drawable.ic_main_news_notice else R.drawable.ic_main_news
            mIDrawableResArray[resPos] = resID
        }
        // Needs refreshView to have run first, since mAdapter is lateinit and throws
        // UninitializedPropertyAccessException before that.
        mAdapter.notifyDataSetChanged()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only scanner results with request code 123, RESULT_OK and a non-null intent are handled;
        // all others are ignored.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK && data != null) {
            val extras = data.extras
            val scanResult: String? = extras?.getString("ScanResult")
            // A missing "ScanResult" extra or the text "empty" ends handling with no toast.
            if (scanResult != null && "empty" != scanResult) {
                // Text that starts with "TorbeVanQRLogin" and contains "=" is cut with
                // StringCtrl.CutPart and the result is sent to the presenter as a QR login.
                if (scanResult.startsWith("TorbeVanQRLogin") && scanResult.contains("=")) {
                    val qrtext = StringCtrl.CutPart(scanResult, "=")
                    mPresenter.sendQRLogin(qrtext)
                } else if (scanResult.startsWith("TorbeVanMemberID") && scanResult.contains("=")) {
                    val mID = StringCtrl.CutPart(scanResult, "=")
                    // A member id of 20 characters or fewer is dropped silently; only longer ids
                    // open the friend detail page.
                    if (mID.length > 20) {
                        goInFragment(FragmentFriendDetail::class.java.name, "0</div>" + mID)
                    }
                } else {
                    // Any other scanned text, including a known prefix without "=", ends in the
                    // failure toast.
                    showPopToast("QRLogin Fail.")
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The coin area opens recharge, the avatar opens the user data page, and the QR icon
            // starts the camera permission flow.
            R.id.ll_coins -> openRecharge()
            R.id.iv_head_shot -> sendOutMsg(Version3FragmentUserData::class.java, "")
            R.id.iv_qr_code -> checkPermission()
            else -> {
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onHandleMsg(msg: Message) {
        when (msg.what) {
            LetswinParams.MSG_UPDATEPIC -> resetAds()

            // Reads the "DATA" string extra: exactly "SHOW" shows the progress indicator and any
            // other value hides it; a missing extra throws because of the !! assertion.
            1025 -> {
                val command = msg.data.getString("DATA")!!
                if (command.compareTo("SHOW") == 0) {
                    showProcess()
                } else {
                    hideProcess()
                }
            }
            // Builds and styles the marquee on first use, then loads appData.strPrizeMsgArray into
            // it, commits, starts scrolling and refreshes the point balance.
            770 -> {
                if (mCustomMarquee == null) {
                    mCustomMarquee = CustomVerticalMarqueeView(activity)
                    mCustomMarquee!!.whiteFocus(false)
                    mCustomMarquee!!.color(Color.TRANSPARENT)
                    mCustomMarquee!!.textSize(uiDefine.getTextSize(4.0))
                    mCustomMarquee!!.setFocusApperience(resources.getColor(R.color.black), uiDefine.getTextSize(3.0))
                    mLlMarquee.addView(mCustomMarquee)
                }
                mCustomMarquee!!.datas(appData.strPrizeMsgArray)
                mCustomMarquee!!.commit()
                mCustomMarquee!!.startScroll()
                mPresenter.getVPoint()
            }
            // Only refreshes the point balance, without touching the marquee.
            771 -> mPresenter.getVPoint()
            MSG_SHOW_GIFT_COUNT -> {
                if (mBIsInit) {
                    mBIsInit = false
                }
                LogUtil.e("sendGetNewList", "sendGetNewList")
            }
            MSG_SHOW_USER_INFO -> showUserInfo()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When shown again, ads restart, points and prizes are re-requested and the page scrolls
        // to the top; when hidden, only the marquee stops, and the ad flipper is stopped in
        // onPause.
        if (!hidden) {
            resetAds()
            mPresenter.checkVPoint()
            mPresenter.sendPrizeListRequest()
            scrollToTop()
        } else {
            if (mCustomMarquee != null) {
                mCustomMarquee!!.stopScroll()
            }

        }
    }

    override fun onItemClick(adapterView: AdapterView<*>, view: View, i: Int, l: Long) {
        val cla: Class<*>
        // Dispatch goes by drawable id rather than position, so turning slots on or off in
        // refreshView keeps each tile's target right; an unknown id does nothing.
        when (mIDrawableResArray[i]) {
            R.drawable.ic_main_mail -> cla = FragmentMail::class.java
            R.drawable.ic_main_gift -> cla = FragmentGift::class.java
            R.drawable.ic_main_item -> cla = FragmentItemsShop::class.java
            R.drawable.ic_main_score -> cla = FragmentRating::class.java
            R.drawable.ic_main_vcrown -> cla = FragmentLeagueV2::class.java
            R.drawable.ic_main_rank -> cla = FragmentRankDetail::class.java
            // Both news drawables open the news dialog, whichever read state the icon shows.
            R.drawable.ic_main_news, R.drawable.ic_main_news_notice -> {
                showNewListDialog()
                return
            }
            R.drawable.main_icon_qrcode -> {
                checkPermission()
                return
            }
            R.drawable.ic_main_member_card -> cla = FragmentCardsList::class.java
            R.drawable.main_icon_shop -> cla = FragmentShop::class.java
            R.drawable.main_icon_physicalgoods -> cla = FragmentPhysicalGoods::class.java
            else -> return
        }
        sendOutMsg(cla)
    }

    override fun onPause() {
        super.onPause()
        // The marquee and the flipper are both stopped here; onResume restarts the flipper through
        // resetAds.
        if (mCustomMarquee != null) {
            mCustomMarquee!!.stopScroll()
        }
        if (vfView != null) {
            vfView!!.startScroll(false)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
            // Only the first result is checked, since checkPermission requests the camera
            // permission alone; an empty result array counts as denied.
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val intent = Intent(activity, QRScanActivity::class.java)
                startActivityForResult(intent, 123)
            } else {
                showPopToast("Please Check Camera Permission In Application Setting")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        resetAds()
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        // The preference flag is read and then cleared, so a single setting forces the news
        // display on only one resume.
        if (prefs.getBoolean("open_notification_center", false)) {
            mShouldShowNews = true
            prefs.edit().putBoolean("open_notification_center", false).apply()
        }

        mPresenter.checkVersion()
        mPresenter.checkVPoint()
        mPresenter.sendPrizeListRequest()
        mPresenter.getAds()
        // The presenter gets the current flag before it is reset, so news is requested for display
        // on the first resume and after the preference flag, and not on other resumes.
        mPresenter.sendGetNewList(mShouldShowNews)
        mShouldShowNews = false
        scrollToTop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scrollToTop()
    }

    fun showDailyBonusDialog(vPoint: Int) {
        // A vPoint of 50 gives the dialog title "+50".
        val dailyTitle = "+$vPoint"
        val ft = replaceTaggedFragment("Daily")
        val dialogDailyBonus = DialogDailyBonus(activity!!, dailyTitle)
        dialogDailyBonus.setDismissListener(object :
                DialogDailyBonus.OnDismissListener {
            override fun onDismiss(myDialogFragment: DialogDailyBonus) {
                // Closing the bonus dialog moves on to the presenter's gift request.
                mPresenter.getGift()
            }
        })
        dialogDailyBonus.show(ft, "Daily")
    }

    fun showGiftForInstallApp() {
        val ft = replaceTaggedFragment("GiftForInstallApp")
        val dialogGiftForInstallApp = DialogGiftForInstallApp()
        dialogGiftForInstallApp.setCloseListener(object : DialogGiftForInstallApp.OnCloseListener {
            override fun onClose() {
                // Closing the gift dialog triggers a point check.
                mPresenter.checkVPoint()
            }
        })
        // A failure while showing the dialog is logged and otherwise ignored.
        try {
            dialogGiftForInstallApp.show(ft, "GiftForInstallApp")
        } catch (e: Exception) {
            LogUtil.e("FragmentHome", e.toString())
        }

    }

    fun showNewListDialog() {
        val ft = replaceTaggedFragment("NewsList")
        // The dialog gets the presenter's current news list at the time of the call.
        val dialogNewsList = DialogNewsList(activity, mPresenter.getNewList())
        dialogNewsList.setDismissListener(object : DialogNewsList.OnDismissListener {
            override fun onDismiss(myDialogFragment: DialogNewsList) {
                mPresenter.checkVPoint()
            }
        })
        try {
            dialogNewsList.show(ft, "NewsList")
        } catch (e: Exception) {
            LogUtil.e("FragmentHome", e.toString())
        }

    }

    fun showShopNewProduct() {
        // There are three outcomes: already shown on this instance, or opted out through the
        // stored "true" string, both just check points; otherwise the dialog opens and the point
        // check runs when it is dismissed.
        if (!didShowNewProductAlert) {
            val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
            val shouldStopAlert = prefs.getString("should_stop_show_shop_new_product_alert", "")
            if (shouldStopAlert != "true") {
                val ft = replaceTaggedFragment("GiftCount")
                val dialogNewProductAlert = DialogShopNewProduct(activity!!)
                // The flag is set before show, so a show that throws is not tried again on this
                // instance.
                didShowNewProductAlert = true
                dialogNewProductAlert.setDismissListener(object : DialogShopNewProduct.OnDismissListener {
                    override fun onDismiss(myDialogFragment: DialogShopNewProduct) {
                        mPresenter.checkVPoint()
                    }

                    override fun onToShopSelected(myDialogFragment: DialogShopNewProduct) {
                        // Choosing the shop sends a page change to FragmentMall instead of opening
                        // it directly.
                        sendOutMsg(LetswinParams.MSG_CHANGEPAGE, FragmentMall::class.java.name)
                    }

                    override fun onStopAlertSelected(myDialogFragment: DialogShopNewProduct) {
                        // The opt-out is stored as the string "true", which the check above
                        // compares against, so it lasts across instances.
                        prefs.edit().putString("should_stop_show_shop_new_product_alert", "true").apply()
                    }
                })
                try {
                    dialogNewProductAlert.show(ft, "NewProduct")
                } catch (e: Exception) {
                    LogUtil.e("FragmentHome", e.toString())
                }

            } else {
                mPresenter.checkVPoint()
            }
        } else {
            mPresenter.checkVPoint()
        }
    }

    fun showUserInfo() {
        tv_user_nickname.text = appData.m_user.m_nickname
        tv_vcoin.text = appData.m_user.m_vpoint.toString()

        // With no bitmap the avatar view is left alone, so any image it already shows stays.
        if (appData.m_user.m_userpicbitmap != null) {
            iv_head_shot.setImageBitmap(appData.m_user.m_userpicbitmap)
        }
    }

    fun showVersionCheck(info: VersionInfo) {
        // Returns at once after the first call on this instance; the flag is set before show, so a
        // failed show is not retried.
        if (didShowUpdateNotification) return
        val ft = replaceTaggedFragment("GiftCount")
        val dialogVersionCheck = DialogVersionCheck(activity!!, info)
        didShowUpdateNotification = true
        dialogVersionCheck.setDismissListener(object : DialogVersionCheck.OnDismissListener {
            override fun onDismiss(myDialogFragment: DialogVersionCheck) {

            }
        })
        try {
            dialogVersionCheck.show(ft, "VersionCheck")
        } catch (e: Exception) {
            LogUtil.e("FragmentHome", e.toString())
        }

    }

    fun updateAds(data: ArrayList<String>, arrayUrl: ArrayList<String>) {
        // Every call stops and removes the previous flipper, then creates a new one and adds it
        // to mLlAds. vfView always points at the latest one.
        if (vfView != null) {
            vfView!!.startScroll(false)
            mLlAds.removeView(vfView)
        }
        vfView = CustomViewFlipper(activity!!)
        // A tapped ad's URL is opened with an ACTION_VIEW intent.
        vfView!!.setOnClickSendUrlListener { url ->
            val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
            startActivity(intent)
        }
        val rlParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        rlParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        // One ImageView per image URL in data, loaded through Glide and stretched with FIT_XY;
        // click targets come from arrayUrl through setGoWeb. Empty data still adds and starts a
        // flipper with no children.
        val iv = arrayOfNulls<ImageView>(data.size)
        for (i in iv.indices) {
            iv[i] = ImageView(activity)
            Glide.with(activity!!).load(data[i]).into(iv[i]!!)
            iv[i]?.scaleType = ImageView.ScaleType.FIT_XY
            vfView!!.addView(iv[i], rlParams)
        }
        mLlAds.addView(vfView, rlParams)
        vfView!!.startScroll(true)
        vfView!!.setGoWeb(arrayUrl)
    }

    fun updateVCoin(point: String) {
        // Shows the string exactly as given, with no number formatting.
        tv_vcoin.text = point
    }

    companion object {
        private const val APP_TITLE = "TORBEVAN"
        /**
         * Permission request code, separate from the activity request code 123 used for the
         * scanner.
         */
        private const val MY_PERMISSIONS_REQUEST_CAMERA = 10001
        /**
         * Handler message codes for this fragment, matched in onHandleMsg.
         */
        private const val MSG_SHOW_GIFT_COUNT = 10263
        private const val MSG_SHOW_USER_INFO = 10264
    }
}
