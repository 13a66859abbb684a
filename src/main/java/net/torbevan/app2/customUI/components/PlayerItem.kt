/*
 * A compound view that shows one player's result row. It inflates item_player into itself, looks
 * up its child views once, and sizes the result badge from UIDefine. Callers fill it through
 * setPlayerData, which sets the name, scores, avatar and flag, and picks a win, draw or lose style
 * from the sign of winstu. updatePic swaps only the avatar, and startAnimation/stopAnimation pulse
 * it. Both constructors run initViews, so every lateinit view field is set before any public
 * method can be called.
 */
package net.torbevan.app2.customUI.components

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import net.torbevan.app2.R
import net.torbevan.app2.tools.UIDefine
import java.util.Locale

class PlayerItem : LinearLayout {
    private lateinit var mUIDefine: UIDefine
    private lateinit var mTvNickName: TextView
    private lateinit var mTvScore1: TextView
    private lateinit var mTvScore2: TextView
    private lateinit var mIvFrame: ImageView
    private lateinit var mIvPic: ImageView
    private lateinit var mIvFlag: ImageView
    private lateinit var mTvGameStatus: TextView
    private lateinit var mIvGameStatus: ImageView

    constructor(context: Context) : super(context) {
        // mUIDefine must be assigned before initViews, because initViews reads it to size the
        // badge.
        mUIDefine = UIDefine.getInstance(context)
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mUIDefine = UIDefine.getInstance(context)
        initViews(context)
    }

    @SuppressLint("InflateParams")
    private fun initViews(context: Context) {
        val mInflater = LayoutInflater.from(context)
        // The view is inflated without a parent, so its root gets layout params only when addView
        // assigns defaults; reading them below depends on addView coming first.
        val mDialogView =
            mInflater.inflate(R.layout.item_player, null) as LinearLayout
        addView(mDialogView)

        val mMatchParrent = mDialogView.layoutParams
        mMatchParrent.width = ViewGroup.LayoutParams.MATCH_PARENT
        mMatchParrent.height = ViewGroup.LayoutParams.MATCH_PARENT
        mDialogView.layoutParams = mMatchParrent

        // These casts assume item_player declares each id with this view type; a missing id or a
        // different type throws while the view is being constructed.
        mTvGameStatus = mDialogView.findViewById<View>(R.id.pitem_win) as TextView
        mTvNickName = mDialogView.findViewById<View>(R.id.pitem_name) as TextView
        mTvScore1 = mDialogView.findViewById<View>(R.id.pitem_score1) as TextView
        mTvScore2 = mDialogView.findViewById<View>(R.id.pitem_score2) as TextView
        mIvFrame = mDialogView.findViewById<View>(R.id.pitem_frame) as ImageView
        mIvPic = mDialogView.findViewById<View>(R.id.pitem_head) as ImageView
        mIvFlag = mDialogView.findViewById<View>(R.id.pitem_flag) as ImageView
        mIvGameStatus = mDialogView.findViewById<View>(R.id.imgWin) as ImageView

        // The badge size and margins come from UIDefine.getLayoutWidth, so they follow its scaling
        // instead of fixed dimensions.
        val imgwinparams = LinearLayout.LayoutParams(
            mUIDefine.getLayoutWidth(14.29),
            mUIDefine.getLayoutWidth(5.88)
        )
        imgwinparams.setMargins(0, mUIDefine.getLayoutWidth(1.43), 0, mUIDefine.getLayoutWidth(1.25))
        mIvGameStatus.layoutParams = imgwinparams

        // This cast requires the name TextView's parent in the layout to be a RelativeLayout.
        val textParams = mTvNickName.layoutParams as RelativeLayout.LayoutParams
        textParams.setMargins(0, 0, 0, mUIDefine.getLayoutWidth(1.25))
        mTvNickName.layoutParams = textParams
    }

    fun setPlayerData(
        name: String, score1: String?, score2: String?,
        country: String?, headpic: Bitmap?, winstu: Int
    ) {
        mTvNickName.text = name
        // A null score leaves the previous text in place, so a reused item keeps its old score,
        // while the name is always overwritten.
        if (score1 != null) mTvScore1.text = score1
        if (score2 != null) mTvScore2.text = score2
        if (headpic != null) {
            mIvPic.setImageBitmap(headpic)
        } else {
            mIvPic.setImageResource(R.drawable.defaulticon)
        }

        if (country != null) {
            // The resource name is built from the lowercased code, so "DE" looks up flag_de.
            // getIdentifier returns 0 when no drawable has that name.
            val imgFlag = resources.getIdentifier("flag_" + country.lowercase(Locale.getDefault()), "drawable", "net.torbevan.app2")
            mIvFlag.setImageResource(imgFlag)
            mIvFlag.visibility = View.VISIBLE
        } else {
            mIvFlag.visibility = View.GONE
        }

        // Only the sign matters: 2 counts as a win just like 1, and -1 is a loss. Win and draw
        // share the frame and colour and differ only in the text and badge.
        if (winstu > 0) {
            mIvFrame.setImageResource(R.drawable.win_3_4)
            mIvFrame.setPadding(0, 0, 0, 0)
            mTvNickName.setTextColor(resources.getColor(R.color.color_main))
            mTvScore1.setTextColor(resources.getColor(R.color.color_main))
            mTvScore2.setTextColor(resources.getColor(R.color.color_main))
            mTvGameStatus.setTextColor(resources.getColor(R.color.color_main))
            mTvGameStatus.text = GAME_WIN
            mIvGameStatus.background = resources.getDrawable(R.drawable.icon_record_win)
        } else if (winstu == 0) {
            mIvFrame.setImageResource(R.drawable.win_3_4)
            mIvFrame.setPadding(0, 0, 0, 0)
            mTvNickName.setTextColor(resources.getColor(R.color.color_main))
            mTvScore1.setTextColor(resources.getColor(R.color.color_main))
            mTvScore2.setTextColor(resources.getColor(R.color.color_main))
            mTvGameStatus.setTextColor(resources.getColor(R.color.color_main))
            mTvGameStatus.text = GAME_DRAW
            mIvGameStatus.background = resources.getDrawable(R.drawable.icon_record_draw)
        } else {
            // The lose frame uses non-zero pixel padding. The other branches reset the padding to
            // 0, so an item can switch from lose back to win cleanly.
            mIvFrame.setImageResource(R.drawable.lose_3_4)
            mIvFrame.setPadding(22, 27, 3, 3)
            mTvNickName.setTextColor(resources.getColor(R.color.lose))
            mTvScore1.setTextColor(resources.getColor(R.color.lose))
            mTvScore2.setTextColor(resources.getColor(R.color.lose))
            mTvGameStatus.setTextColor(resources.getColor(R.color.lose))
            mTvGameStatus.text = GAME_LOSE
            mIvGameStatus.background = resources.getDrawable(R.drawable.icon_record_lose)
        }
    }

    fun startAnimation() {
        // Fades from full to 30% opacity over 2000 ms and restarts endlessly until stopAnimation
        // clears it; only the avatar animates.
        val alphaAnimation = AlphaAnimation(1f, 0.3f)
        alphaAnimation.duration = 2000
        alphaAnimation.repeatCount = Animation.INFINITE
        mIvPic.startAnimation(alphaAnimation)
    }

    fun stopAnimation() {
        mIvPic.clearAnimation()
    }

    /**
     * This uses the same default-icon fallback as setPlayerData when no bitmap is given.
     */
    fun updatePic(bm: Bitmap?) {
        if (bm != null) {
            mIvPic.setImageBitmap(bm)
        } else {
            mIvPic.setImageResource(R.drawable.defaulticon)
        }
    }

    companion object {
        /**
         * These strings are shown as the status text as they stand.
         */
        const val GAME_WIN = "WIN"
        const val GAME_DRAW = "DRAW"
        const val GAME_LOSE = "LOSE"
    }
}
