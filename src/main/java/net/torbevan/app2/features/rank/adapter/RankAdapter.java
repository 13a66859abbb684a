/*
 * Binds ranking rows to list items. Ranks 1, 2 and 3 get their own head background, star and
 * gradient name text, and every other rank gets plain styling. Row 0 shows the current user's
 * picture, rows 1 to 5 load each entry's logo through MainActivity, and later rows use a default
 * icon; MainActivity also sets the flag. Outside detail mode only six rows are reported to the
 * list.
 */
package net.torbevan.app2.features.rank.adapter;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Objects;

import net.torbevan.app2.R;
import net.torbevan.app2.activity.MainActivity;
import net.torbevan.app2.base.VAdapterA;
import net.torbevan.app2.data.LetswinParams;
import net.torbevan.app2.data.RankData;

public class RankAdapter extends VAdapterA {
    /**
     * The context must be a MainActivity, because pictures and flags are loaded through it.
     */
    private final MainActivity mActivity;
    private final boolean mIsDetail;

    private final Shader shaderNo1;
    private final Shader shaderNo2;
    private final Shader shaderNo3;

    // false while the list is flinging
    public boolean isIdle;

    public RankAdapter(Context context, List lt, boolean isDetail) {
        super(context, lt);
        mActivity = (MainActivity)context;
        Objects.requireNonNull(mActivity);
        context.getString(R.string.api_nation_icon_offical);
        mIsDetail = isDetail;

        isIdle = true;

        // Each gradient runs horizontally over the first 200 pixels of the name text, and CLAMP
        // holds the end colour beyond that.
        shaderNo1 = new LinearGradient(0, 0, 200, 0,
                context.getResources().getColor(R.color.rank_no1_center_color),
                context.getResources().getColor(R.color.rank_no1_end_color),
                Shader.TileMode.CLAMP);//shader类型
        shaderNo2 = new LinearGradient(0, 0, 200, 0,
                context.getResources().getColor(R.color.rank_no2_center_color),
                context.getResources().getColor(R.color.rank_no2_end_color),
                Shader.TileMode.CLAMP);
        shaderNo3 = new LinearGradient(0, 0, 200, 0,
                context.getResources().getColor(R.color.rank_no3_center_color),
                context.getResources().getColor(R.color.rank_no3_end_color),
                Shader.TileMode.CLAMP);
    }

    @Override
    public int getCount() {
        // For example, 10 rows report 6 outside detail mode and 10 in detail mode.
        return !this.mIsDetail && super.getCount() > 6 ? 6 : super.getCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View convertView1;
        ViewHolder viewH;
        // A new item view is inflated once and keeps its child views in a ViewHolder tag, and a
        // recycled view reuses that holder.
        if (convertView == null) {
            viewH = new ViewHolder();
            convertView1 = inflater.inflate(R.layout.item_rank2, null);

            viewH.nameText = (TextView) convertView1.findViewById(R.id.tv_name);
            viewH.scoreText = (TextView) convertView1.findViewById(R.id.tv_score);

            viewH.headBackground = (TextView) convertView1.findViewById(R.id.background_head_shot);
            viewH.flagImage = (ImageView) convertView1.findViewById(R.id.iv_flag);
            viewH.headShot = (ImageView) convertView1.findViewById(R.id.iv_head_shot);
            viewH.starImage = (ImageView) convertView1.findViewById(R.id.iv_star);

            convertView1.setTag(viewH);
        } else {
            convertView1 = convertView;
            viewH = (ViewHolder) convertView.getTag();
        }

        // Rank is compared as a string, so only exact "1", "2" and "3" get top styling.
        switch (((RankData) getItem(position)).getMRank()) {
            case "1":
                viewH.headBackground.setBackgroundResource(R.drawable.background_head_shot_no1);

                viewH.starImage.setImageResource(R.drawable.ic_star_no1);
                viewH.starImage.setVisibility(View.VISIBLE);

                // When a paint has a shader, the shader sets the drawn colours instead of the text
                // colour, so the gradient replaces it.
                viewH.nameText.getPaint().setShader(shaderNo1);
                break;

            case "2":
                viewH.headBackground.setBackgroundResource(R.drawable.background_head_shot_no2);

                viewH.starImage.setImageResource(R.drawable.ic_star_no2);
                viewH.starImage.setVisibility(View.VISIBLE);

                viewH.nameText.getPaint().setShader(shaderNo2);
                break;

            case "3":
                viewH.headBackground.setBackgroundResource(R.drawable.background_head_shot_no3);

                viewH.starImage.setImageResource(R.drawable.ic_star_no3);
                viewH.starImage.setVisibility(View.VISIBLE);

                viewH.nameText.getPaint().setShader(shaderNo3);
                break;

            default:
                viewH.headBackground.setBackgroundResource(R.drawable.background_head_shot_normal);

                viewH.starImage.setVisibility(View.INVISIBLE);

                // A recycled view may still carry a top-rank shader and star. This branch clears
                // the shader, hides the star and resets the colour.
                viewH.nameText.getPaint().setShader(null);
                viewH.nameText.setTextColor(mActivity.getResources().getColor(R.color.white));
                break;
        }

        viewH.scoreText.setText(((RankData) getItem(position)).getMScore());

        viewH.nameText.setText(((RankData) getItem(position)).getMNickName());

        // Row 0 holds the 'self' entry that FragmentRankDetail adds first, so it shows the bitmap
        // stored for m_user in LetswinParams rather than a logo.
        if (0 == position) {
            viewH.headShot.setImageBitmap(LetswinParams.getInstance().m_user.m_userpicbitmap);
        } else {
            // For example, position 6 gets the default icon, while positions 1 to 5 fetch their
            // logo.
            if (position > 5) {//前6名
                viewH.headShot.setImageResource(R.drawable.defaulticon);
            } else {
                String imgTemp = ((RankData) getItem(position)).getMLogo();
                mActivity.setPic(imgTemp, viewH.headShot);
            }
        }
        String img = ((RankData) getItem(position)).getMRegion();
        mActivity.setFlag(img, viewH.flagImage);

        return convertView1;
    }

    /**
     * Holds one item's child views so getView does not repeat findViewById calls when a view is
     * recycled.
     */
    private class ViewHolder {
        TextView headBackground;
        ImageView flagImage;
        ImageView headShot;
        ImageView starImage;
        TextView nameText;
        TextView scoreText;
    }

}
