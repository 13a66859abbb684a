/*
 * The mall home screen: a title bar, a coin balance with recharge buttons, a two-column grid of
 * shop categories, a rotating ad banner and a vertical prize marquee, all inside a scroll view.
 * refreshView binds these views and creates the MallPresenter, which is then asked for coins,
 * prizes, ads and styles again on resume and, in part, when the fragment is unhidden. The public
 * update methods replace the coin text, marquee, ad flipper and stored style list. mStyleList is
 * what a grid tap serializes with Gson and hands to the chosen category fragment.
 */
package net.torbevan.app2.features.mall.mallShop

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.AdapterView
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.google.gson.Gson

import net.torbevan.app2.R
import net.torbevan.app2.base.VFragment
import net.torbevan.app2.customUI.components.VCoinRelativeLayout
import net.torbevan.app2.customUI.scrollView.CustomScrollView
import net.torbevan.app2.customUI.verticalMarqueeView.CustomVerticalMarqueeView
import net.torbevan.app2.customUI.viewFlipper.CustomViewFlipper
import net.torbevan.app2.data.CustomEffectStyleListData
import net.torbevan.app2.data.EffectStyle
import net.torbevan.app2.features.leagueVCrown.vCrownHostGame.FragmentVCrownHostGame
import net.torbevan.app2.features.mall.HotEffects.FragmentHotEffects
import net.torbevan.app2.features.mall.backgroundEffects.FragmentMallBG
import net.torbevan.app2.features.mall.dartEffects.FragmentMallDartEffects
import net.torbevan.app2.features.mall.mallShop.adapter.MallGridAdapter
import net.torbevan.app2.features.mall.soundEffects.FragmentMallSoundEffects

class FragmentMall : VFragment(), AdapterView.OnItemClickListener, View.OnClickListener {
    private lateinit var tv_title: TextView
    private lateinit var ll_title: LinearLayout
    private lateinit var iv_back: ImageView
    /**
     * Icons for the grid cells, also used by onItemClick as the key that picks the target
     * fragment, so the icon at a position decides where a tap goes.
     */
    private lateinit var iDrawableResArray: IntArray
    private lateinit var strFuncArray: Array<String>
    /**
     * Only the first entry, the hot products cell, is flagged for the hot tag.
     */
    private lateinit var shouldShowHotTag: BooleanArray
    private lateinit var mLlAds: LinearLayout
    private lateinit var mVCoinLayout: VCoinRelativeLayout
    /**
     * Null until the first updateAds call, so the start and stop calls in the lifecycle methods do
     * nothing before ads have arrived.
     */
    private var vfView: CustomViewFlipper? = null
    private lateinit var mPresenter: MallPresenter
    /**
     * Null until the first prize list arrives in updateMarqueeView.
     */
    private var mCVMV: CustomVerticalMarqueeView? = null
    /**
     * Style list
     */
    var mStyleList: ArrayList<EffectStyle> = ArrayList()
    override fun getLayoutId(): Int {
        return R.layout.fragment_mall
    }

    override fun refreshView(reValue: View) {
        ll_title = reValue.findViewById(R.id.ll_title)
        tv_title = ll_title.findViewById(R.id.tv_title)
        tv_title.text = getString(R.string.props_mall)
        iv_back = ll_title.findViewById(R.id.back)
        iv_back.visibility = View.INVISIBLE
        // The presenter is created here, so onResume and onHiddenChanged rely on refreshView
        // having run first.
        mPresenter = MallPresenter(this)
        iDrawableResArray = intArrayOf(
            R.drawable.version3_ic_mall_hot,
            R.drawable.version3_ic_mall_background,
            R.drawable.version3_ic_mall_dart,
            R.drawable.version3_ic_mall_sound
        )
        strFuncArray = arrayOf(
            getString(R.string.hot_product_title),
            getString(R.string.backgrounds),
            getString(R.string.effects_dart_function_name),
            getString(R.string.effects_sound_function_name)
        )
        shouldShowHotTag = booleanArrayOf(
            true,
            false,
            false,
            false,
            false,
            false
        )

        //Ads
        mLlAds = reValue.findViewById(R.id.llDynamicAds)
        mLlAds.layoutParams.height = uiDefine.getLayoutWidth(32.0)
        var rlContent = reValue.findViewById<RelativeLayout>(R.id.rlVCoins)
        // Coin balance updates go through this wrapper, so updateVCoin depends on this line having
        // run.
        mVCoinLayout = VCoinRelativeLayout(activity, rlContent)
        rlContent.visibility = View.VISIBLE
        rlContent.findViewById<View>(R.id.ivRecharge).setOnClickListener(this)
        rlContent.findViewById<View>(R.id.rlVCoinsCharge).setOnClickListener(this)
        var gvView = reValue.findViewById<GridView>(R.id.gvView)
        val adapter =
            MallGridAdapter(
                activity,
                strFuncArray,
                iDrawableResArray,
                shouldShowHotTag,
                true
            )
        gvView.adapter = adapter
        gvView.numColumns = 2
        gvView.onItemClickListener = this
        // A GridView inside a scroll view does not grow to its content, so its height is fixed
        // here as four times one cell unit: a width-based size plus a one-unit height-based gap.
        gvView.layoutParams.height =
            (uiDefine.getLayoutWidth(27.0) + uiDefine.getLayoutHeight(1.0)) * 4
        //Scroll view
        scrollView = reValue.findViewById<CustomScrollView>(R.id.svMain)
        // The cast requires the scroll view's parent to be a LinearLayout; any other parent throws
        // ClassCastException.
        var param = scrollView.layoutParams as LinearLayout.LayoutParams
        param.bottomMargin = uiDefine.getLayoutHeight(10.0)
        scrollView.layoutParams = param
        scrollToTop()
        // Prizes are requested right away; onResume sends the same request again.
        mPresenter.sendPrizeListRequest()
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        var goClass: Class<*>? = null
        // The style list is serialized before the target is known, so an empty mStyleList still
        // produces JSON with an empty list.
        var oldData = CustomEffectStyleListData(mStyleList)
        Gson().toJson(oldData).let {
            // For example, position 2 holds the dart icon and opens FragmentMallDartEffects.
            when (iDrawableResArray[position]) {
                R.drawable.icon_coupon -> {
                    goClass = FragmentVCrownHostGame::class.java
                }
                R.drawable.version3_ic_mall_hot -> {
                    goClass = FragmentHotEffects::class.java
                }
                R.drawable.version3_ic_mall_background -> {
                    goClass = FragmentMallBG::class.java
                }
                R.drawable.version3_ic_mall_dart -> {
                    goClass = FragmentMallDartEffects::class.java
                }
                R.drawable.version3_ic_mall_sound -> {
                    goClass = FragmentMallSoundEffects::class.java
                }
                else -> {
                    // This return is inside an inlined let, so it leaves onItemClick and no
                    // fragment is opened.
                    return
                }
            }
            // goClass is assigned in every branch that reaches this call, so the non-null
            // assertion does not throw here.
            goInFragment(
                goClass!!.name,
                it
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scrollToTop()
    }

    override fun onStart() {
        super.onStart()
        vfView?.startScroll(true)
    }

    override fun onShown() {
        super.onShown()
        setHiddenNavShow(false)
    }

    override fun onResume() {
        super.onResume()
        // Each resume refreshes the coin balance, prize list, ads and styles, then resets the
        // scroll position.
        mPresenter.checkVPoint()
        mPresenter.sendPrizeListRequest()
        mPresenter.getAds()
        mPresenter.getStyle()
        scrollToTop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Messages delivered to this fragment are ignored.
     */
    override fun onHandleMsg(msg: Message) {
    }

    override fun onPause() {
        super.onPause()
        // Ad flipping stops while paused; onStart turns it back on.
        vfView?.startScroll(false)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivRecharge, R.id.rlVCoinsCharge -> {
                openRecharge()
            }
        }
    }

    fun updateVCoin(point: String) {
        mVCoinLayout.updateVCoins(point)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When unhidden, the coin balance and prize list are refreshed, but ads and styles are
        // not; when hidden, only the marquee is stopped.
        if (!hidden) {
            scrollToTop()
            mPresenter.checkVPoint()
            mPresenter.sendPrizeListRequest()
            vfView?.startScroll(true)
        } else {
            mCVMV?.stopScroll()
        }
    }

    fun updateMarqueeView(strPrizeMsgArray:Array<String?>) {
        // mCVMV is built and added to the marquee strip on the first prize list, as on the home
        // page, so it is measured with its data.
        if (mCVMV == null) {
            mCVMV = CustomVerticalMarqueeView(activity)
            // view!! throws if this runs after the fragment's view has been destroyed.
            view!!.findViewById<LinearLayout>(R.id.llMarquee).addView(mCVMV)
        }
        mCVMV!!.datas(strPrizeMsgArray)
        mCVMV!!.commit()
        mCVMV!!.startScroll()
    }

    fun updateAds(data: ArrayList<String>, arrayUrl: ArrayList<String>) {
        // Each call stops and removes the previous flipper, then builds a new one in the ad strip,
        // with one full-size image per URL in data. arrayUrl is attached after the images so that
        // a tap on image i opens its matching link.
        vfView?.let {
            it.startScroll(false)
            mLlAds.removeView(it)
        }
        vfView = CustomViewFlipper(activity)
        vfView!!.setOnClickSendUrlListener(object : CustomViewFlipper.OnClickSendUrlListener {
            override fun onClickUrl(url: String) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            }
        })
        val config = RelativeLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        config.addRule(RelativeLayout.CENTER_IN_PARENT)
        // When data is empty, the loop adds no images, but an empty flipper is still added and
        // started.
        val arrayFrameImg : Array<ImageView?> = arrayOfNulls(data.size)
        for (index in arrayFrameImg.indices){
            arrayFrameImg[index] = ImageView(activity)
            Glide.with(activity)
                .load(data[index])
                .into(arrayFrameImg[index]!!)
            arrayFrameImg[index]?.scaleType = ImageView.ScaleType.FIT_XY
            // The same layout params object is shared by every image and by the flipper itself.
            vfView!!.addView(arrayFrameImg[index], config)
        }
        mLlAds.addView(vfView, config)
        vfView!!.startScroll(true)
        // The URLs are attached after the flipper has started, so tap i maps to arrayUrl entry i.
        vfView!!.setGoWeb(arrayUrl)
    }

    fun updateStyleList(style: ArrayList<EffectStyle>) {
        // The caller's list is stored by reference, so later changes to it show up in the next
        // grid tap's JSON.
        mStyleList = style
    }
}
