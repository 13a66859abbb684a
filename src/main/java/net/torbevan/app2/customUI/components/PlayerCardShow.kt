/*
 * A player card that inflates the card layout to fill this LinearLayout and exposes one setter.
 * The setter fills a bitmap logo, a region flag, a name and a rating text.
 */
package net.torbevan.app2.customUI.components

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import java.util.Locale

import net.torbevan.app2.R
import net.torbevan.app2.data.LetswinParams

class PlayerCardShow(context: Context,attr: AttributeSet) : LinearLayout(context,attr)  {
    private val mContent: FrameLayout
    private val mIvIcon: ImageView
    private val mIvRegion: ImageView
    private val mTvName: TextView
    private val mTvRating: TextView

    init {
        mContent = View.inflate(context, R.layout.player_card,null) as FrameLayout
        // addView must come before the layoutParams changes, because inflating with a null root
        // leaves them null until the view is attached here.
        addView(mContent)
        mContent.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        mContent.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        mIvIcon =  findViewById(R.id.playercard_logo) as ImageView
        mIvRegion = findViewById(R.id.playercard_reigon) as ImageView
        mTvName = findViewById(R.id.playercard_name) as TextView
        mTvRating = findViewById(R.id.playercard_rating) as TextView
    }

    /**
     * The flag is looked up by name as "flag_" plus the region in lower case, so "DE" resolves to
     * drawable "flag_de" in the package named by LetswinParams. getIdentifier returns 0 when no
     * drawable of that name exists.
     */
    fun setPlayerData( icon: Bitmap,  reigon: String,  name: String,  ratingstr: String){
        mIvIcon.setImageBitmap(icon)
        var id = resources.getIdentifier("flag_"+reigon.lowercase(Locale.getDefault()), "drawable",
            LetswinParams.getInstance().PackageName
        )
        mIvRegion.setImageResource(id)
        mTvName.text = name
        mTvRating.text = ratingstr

    }

}
