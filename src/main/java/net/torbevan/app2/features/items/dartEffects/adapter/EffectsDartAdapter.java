/*
 * Binds a list of CustomDartsData entries to rows that show a preview image, a name, an expiry
 * date and a use or remove button, and reports taps on a row back to the owning
 * FragmentEffectsDartList. The constructor copies the given entries and records today's date once.
 * getView reuses each row's ViewHolder and keeps one OnClick per row view, pointing that listener
 * at the current position on every bind. Tapping the image opens the detail fragment with the
 * entry as ToJsonStr text, and tapping the button passes the entry's i18n_index to the fragment's
 * setBackground. setData swaps the entries in place and triggers a redraw.
 */
package net.torbevan.app2.features.items.dartEffects.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import net.torbevan.app2.R;
import net.torbevan.app2.base.VAdapterB;
import net.torbevan.app2.base.forMallAndItem.dart.FragmentDartDetail;
import net.torbevan.app2.data.CustomDartsData;
import net.torbevan.app2.data.LetswinParams;
import net.torbevan.app2.features.items.dartEffects.FragmentEffectsDartList;
import net.torbevan.app2.tools.BitmapCompress;
import net.torbevan.app2.tools.UIDefine;

public class EffectsDartAdapter extends VAdapterB {
    /**
     * Private copy of the entries, filled in the constructor and changed only through setData, so
     * later edits to the caller's list are not shown.
     */
    private final ArrayList<CustomDartsData> m_alList;

    /**
     * Today's date as a yyyy-MM-dd string, computed once at construction; getView compares it with
     * each entry's expiry_date.
     */
    private String m_strNowDate;

    // UI設定
    private final FragmentEffectsDartList m_Fragment;

    public EffectsDartAdapter(Context context, FragmentEffectsDartList fragment_, ArrayList<CustomDartsData> alList_) {
        super(context);
        this.context = context;
        this.m_Fragment = fragment_;
        uiDefine = UIDefine.getInstance(context);

        // ListData
        m_alList = new ArrayList<>();
        // Copies the elements instead of keeping the caller's list, so the clear in setData never
        // empties the caller's list.
        m_alList.addAll(alList_);

        // 取現在日期字串
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//設置日期格式

        m_strNowDate = df.format(new Date(System.currentTimeMillis()));// new Date()為獲取當前系統時間

        // Keeps the first ten characters, the year-month-day part of the yyyy-MM-dd HH:mm:ss
        // pattern, so the comparison in getView ignores the time of day.
        m_strNowDate = m_strNowDate.substring(0, 10);
    }

    /**
     * Joins every entry's url with commas in list order; for example, urls a, b and c give
     * "a,b,c", and no entries give an empty string.
     */
    public String GetPicStrs() {
        StringBuilder sbPicStrs = new StringBuilder();

        for (int cc_i = 0; cc_i < getCount(); cc_i++) {
            if (cc_i > 0) {
                sbPicStrs.append(",");
            }
            sbPicStrs.append(m_alList.get(cc_i).url);
        }

        return sbPicStrs.toString();
    }

    @Override
    public int getCount() {
        return m_alList != null ? m_alList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Positions outside 0 to getCount()-1 give null instead of throwing.
        if (m_alList != null && (position < getCount()) && position > -1) {
            return m_alList.get(position);
        } else {
            return null;
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position_, View view, ViewGroup viewGroup) {
        CustomDartsData data;
        OnClick onclick;

        // Positions outside the list give no row at all.
        if (position_ < 0 || position_ > getCount() - 1) {
            return null;
        }

        data = m_alList.get(position_);

        final ViewHolder holder;
        // A row is inflated and sized only when no recycled view is passed in; its sizes, padding
        // and text sizes then stay with the view for later reuse.
        if (view == null) {
            onclick = new OnClick();
            view = inflater.inflate(R.layout.adapter_custom_dart, null);

            holder = new ViewHolder();

            holder.ivBackground = view.findViewById(R.id.ivBackground);
            // Sets the preview's width and height from uiDefine.getLayoutWidth with 36.0 and 24.0;
            // ivPlay below gets the same values so both images match in size.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.ivBackground.getLayoutParams();
            lp.width = uiDefine.getLayoutWidth(36.0);
            lp.height = uiDefine.getLayoutWidth(24.0);
            holder.ivBackground.setLayoutParams(lp);
            // The same OnClick serves both the preview and llBtn; it tells them apart by view id.
            holder.ivBackground.setOnClickListener(onclick);

            holder.ivPlay = view.findViewById(R.id.ivPlay);
            RelativeLayout.LayoutParams lp3 = (RelativeLayout.LayoutParams) holder.ivPlay.getLayoutParams();
            lp3.width = uiDefine.getLayoutWidth(36.0);
            lp3.height = uiDefine.getLayoutWidth(24.0);
            holder.ivPlay.setLayoutParams(lp3);

            holder.rlBackgroundDetail = view.findViewById(R.id.rlBackgroundDetail);
            int iPadding = uiDefine.getLayoutWidth(2.0);
            holder.rlBackgroundDetail.setPadding(0, 0, iPadding, 0);

            holder.tvThemeName = view.findViewById(R.id.tvThemeName);
            uiDefine.setTextSize(5.0, holder.tvThemeName);

            holder.tvThemeType = view.findViewById(R.id.tvThemeType);
            uiDefine.setTextSize(4.7, holder.tvThemeType);

            holder.tvThemeDurationTitle = view.findViewById(R.id.tvThemeDurationTitle);
            uiDefine.setTextSize(4.7, holder.tvThemeDurationTitle);

            holder.tvThemeDuration = view.findViewById(R.id.tvThemeDuration);
            uiDefine.setTextSize(4.7, holder.tvThemeDuration);

            holder.llBtn = view.findViewById(R.id.llBtn);
            holder.llBtn.setOnClickListener(onclick);

            holder.ivIcon = view.findViewById(R.id.ivIcon);

            holder.tvBtnText = view.findViewById(R.id.tvBtnText);
            uiDefine.setTextSize(5.3, holder.tvBtnText);

            view.setTag(holder);
            // Stores the listener as a keyed tag under ivBackground's id next to the holder, so a
            // recycled row can recover the same OnClick in the else branch.
            view.setTag(holder.ivBackground.getId(), onclick);
        } else {
            holder = (ViewHolder) view.getTag();
            onclick = (OnClick) view.getTag(holder.ivBackground.getId());
        }// if

        // Must run on every bind, because a recycled row keeps its old listener; without it a tap
        // would act on the entry the row showed before.
        onclick.setPosition(position_);

        holder.tvThemeName.setText(data.name);
        // 到期時間
        holder.tvThemeDuration.setText(data.expiry_date);
        // 是否過期
        if (m_strNowDate.equals(data.expiry_date)) {
            holder.tvThemeDuration.setTextColor(context.getResources().getColor(R.color.custom_background_adapter_enable_red));
        } else {
            holder.tvThemeDuration.setTextColor(context.getResources().getColor(R.color.white));
        }

        // Names containing "bak" are labelled static and all others dynamic; the label is set but
        // then hidden just below.
        if (data.name.contains("bak")) {
            holder.tvThemeType.setText(context.getString(R.string.purchase_bg_static));
        } else {
            holder.tvThemeType.setText(context.getString(R.string.purchase_bg_dynamic));
        }
        // 先隱藏
        holder.tvThemeType.setVisibility(View.GONE);

        // select button
        if (data.isSelect) {
            holder.llBtn.setBackground(context.getResources().getDrawable(R.drawable.version3_custom_background_remove));
            holder.tvBtnText.setText(context.getString(R.string.effects_background_remove_title));
        } else {
            holder.llBtn.setBackground(context.getResources().getDrawable(R.drawable.version3_custom_background_use));
            holder.tvBtnText.setText(context.getString(R.string.effects_background_use_title));
        }

        // The preview is read from the absolute path plus the bg_media string, a slash, and then
        // url followed by ".jpg"; when that file is absent, a placeholder drawable is shown
        // instead.
        File fileMovie = new File(LetswinParams.getInstance().getAbsolutePath() + context.getString(R.string.bg_media) + "/", data.url + ".jpg");

        if (!fileMovie.exists()) {
            holder.ivBackground.setImageResource(R.drawable.comingsoonshop);
        } else {
            // The image is decoded through BitmapCompress.getimage on every bind, including for
            // recycled rows.
            Bitmap bitmap = BitmapCompress.getimage(fileMovie.getPath());
            holder.ivBackground.setImageBitmap(bitmap);
        }

        return view;
    }

    /**
     * Replaces the entries in place and redraws; the listeners of rows that are rebound get their
     * positions refreshed by getView.
     */
    public void setData(ArrayList<CustomDartsData> alList_) {
        m_alList.clear();
        m_alList.addAll(alList_);

        notifyDataSetChanged();
    }

    /**
     * One instance per inflated row view, serving both the preview and the button; getView sets
     * position before the row is shown.
     */
    class OnClick implements View.OnClickListener {
        int position;

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ivBackground:
                    // Opens the detail fragment and passes it the tapped entry as ToJsonStr text.
                    m_Fragment.goInFragment(FragmentDartDetail.class.getName(), m_alList.get(position).ToJsonStr());

                    break;
                case R.id.llBtn:
                    // Hands the entry's i18n_index to the fragment's setBackground; the adapter
                    // itself does not change isSelect here.
                    m_Fragment.setBackground(m_alList.get(position).i18n_index);

                    break;
            }
        }

        public void setPosition(int position_) {
            position = position_;
        }
    }

    private class ViewHolder {
        ImageView ivBackground;
        ImageView ivPlay;

        RelativeLayout rlBtn;
        LinearLayout llBtn;

        RelativeLayout rlBackgroundDetail;
        TextView tvThemeName;
        TextView tvThemeType;
        TextView tvThemeDurationTitle;
        TextView tvThemeDuration;

        ImageView ivIcon;

        TextView tvBtnText;
    }
}
