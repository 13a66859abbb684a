/*
 * Binds a list of sound entries into list rows for FragmentEffectsSoundList. Each row shows a play
 * image, the entry name, its expiry date and a use/remove button. The adapter keeps its own copy
 * of the entries, which setData replaces wholesale. Callers read the entries back through getItem,
 * or as a comma-joined url string from GetPicStrs. Rows are recycled: each inflated row gets one
 * ViewHolder and one OnClick listener, both stored as tags on the row, and every getView call
 * rebinds the listener's position so clicks send the current entry to the fragment.
 */
package net.torbevan.app2.features.items.soundEffects.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import net.torbevan.app2.R;
import net.torbevan.app2.base.VAdapterB;
import net.torbevan.app2.base.forMallAndItem.sound.FragmentSoundDetail;
import net.torbevan.app2.data.CustomMallData;
import net.torbevan.app2.data.CustomSoundData;
import net.torbevan.app2.features.items.soundEffects.FragmentEffectsSoundList;
import net.torbevan.app2.tools.UIDefine;

public class EffectsSoundAdapter extends VAdapterB {

    /**
     * One listener is shared by the two clickable views of a row. Because rows are recycled,
     * position is overwritten on each bind, and a click acts on whatever entry the row shows at
     * that moment.
     */
    class OnClick implements View.OnClickListener {

        int position;

        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.ivBackground:
                    // Opens the detail fragment by class name and passes it the entry serialized
                    // by ToJsonStr.
                    m_Fragment.goInFragment(FragmentSoundDetail.class.getName(), m_alList.get(position).ToJsonStr());
                    break;
                case R.id.llBtn:
                    // Hands the entry's i18n_index to the fragment; the button shows either use or
                    // remove, but the same call is made in both cases.
                    m_Fragment.setBackground(m_alList.get(position).i18n_index);
                    break;
            }
        }
        public void setPosition(int position){
            this.position=position;
        }
    }

    /**
     * Caches a row's child views once per inflated row, so rebinding a recycled row needs no
     * findViewById lookups.
     */
    private class ViewHolder {
        public ImageView ivBackground;
        public RelativeLayout rlBackgroundDetail;
        public TextView tvThemeName, tvThemeType, tvThemeDurationTitle, tvThemeDuration;
        public LinearLayout llBtn;
        public ImageView ivIcon;
        public TextView tvBtnText;
        public RelativeLayout rlBtn;
    }

    private final ArrayList<CustomSoundData> m_alList;
    private final FragmentEffectsSoundList m_Fragment;
    /**
     * Today's date as yyyy-MM-dd, computed once when the adapter is built and compared as a string
     * with each entry's expiry_date.
     */
    private String m_strNowDate;


    public EffectsSoundAdapter(Context mContext, FragmentEffectsSoundList mFragment, ArrayList<CustomSoundData> m_alList) {
        super(mContext);

        context = mContext;
        m_Fragment = mFragment;
        uiDefine = UIDefine.getInstance(context);

        // Copies the caller's entries into a list the adapter owns, so later changes to the
        // caller's list show up only after setData.
        this.m_alList = new ArrayList<>();
        this.m_alList.addAll(m_alList);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String nowTime = sdf.format(new Date(System.currentTimeMillis()));
        // Keeps the first ten characters of the formatted timestamp, which are exactly the
        // yyyy-MM-dd part.
        m_strNowDate = nowTime.substring(0, 10);
    }

    /**
     * Joins every entry's url with commas and no trailing separator: urls a, b and c give "a,b,c",
     * and an empty list gives an empty string.
     */
    public String GetPicStrs() {
        String pics = "";
        for (int i = 0; i < getCount(); i++) {
            if (i > 0) {
                pics += ",";
            }
            pics += m_alList.get(i).url;
        }
        return pics;
    }

    @Override
    public int getCount() {
        return (m_alList != null) ? m_alList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Any index outside 0 to getCount()-1 returns null instead of throwing.
        if (m_alList == null || position >= getCount() || position < 0) {
            return null;
        }
        return m_alList.get(position);
    }

    @Override
    @SuppressLint("InflateParams")
    public View getView(int position, View convertView, ViewGroup parent) {

        if (position < 0 || position > getCount() - 1) {
            return null;
        }

        CustomMallData data = m_alList.get(position);
        OnClick onClick;
        ViewHolder holder;

        if (convertView == null) {
            // A freshly inflated row gets its own listener, registered on both the image and the
            // button, so one object serves both click targets.
            onClick=new OnClick();

            convertView = inflater.inflate(R.layout.adapter_custom_sound, null);

            holder = new ViewHolder();
            holder.ivBackground = (ImageView) convertView.findViewById(R.id.ivBackground);
            // Sizing, padding and text sizes are set only when a row is inflated; recycled rows
            // keep them, so none of them may depend on the entry being shown.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.ivBackground.getLayoutParams();
            params.width = uiDefine.getLayoutWidth(36.0);
            params.height = uiDefine.getLayoutWidth(24.0);
            holder.ivBackground.setLayoutParams(params);
            holder.ivBackground.setOnClickListener(onClick);

            holder.rlBackgroundDetail = (RelativeLayout) convertView.findViewById(R.id.rlBackgroundDetail);
            holder.rlBackgroundDetail.setPadding(0, 0, uiDefine.getLayoutWidth(2.0), 0);

            holder.tvThemeName = (TextView) convertView.findViewById(R.id.tvThemeName);
            uiDefine.setTextSize(5.0, holder.tvThemeName);

            holder.tvThemeType = (TextView) convertView.findViewById(R.id.tvThemeType);
            uiDefine.setTextSize(4.7, holder.tvThemeType);

            holder.tvThemeDurationTitle = (TextView) convertView.findViewById(R.id.tvThemeDurationTitle);
            uiDefine.setTextSize(4.7, holder.tvThemeDurationTitle);

            holder.tvThemeDuration = (TextView) convertView.findViewById(R.id.tvThemeDuration);
            uiDefine.setTextSize(4.7, holder.tvThemeDuration);

            holder.llBtn = (LinearLayout) convertView.findViewById(R.id.llBtn);
            holder.llBtn.setOnClickListener(onClick);

            holder.ivIcon = (ImageView) convertView.findViewById(R.id.ivIcon);

            holder.tvBtnText = (TextView) convertView.findViewById(R.id.tvBtnText);
            uiDefine.setTextSize(5.3, holder.tvBtnText);

            convertView.setTag(holder);
            // The listener is stored under the image's id as the key, and the holder in the
            // default tag, so the recycle branch can fetch both.
            convertView.setTag(holder.ivBackground.getId(), onClick);
        }else{
            holder = (ViewHolder) convertView.getTag();
            onClick = (OnClick) convertView.getTag(holder.ivBackground.getId());
        }

        // This must run on both branches, because a recycled row's listener still holds the
        // position it was last bound to.
        onClick.setPosition(position);

        holder.tvThemeName.setText(data.name);
        holder.tvThemeDuration.setText(data.expiry_date);
        // This is an exact string match, so the date turns red only when expiry_date equals
        // today's date; any other value, in any format, stays white.
        if (m_strNowDate.equals(data.expiry_date)) {
            holder.tvThemeDuration.setTextColor(context.getResources().getColor(R.color.custom_background_adapter_enable_red));
        } else {
            holder.tvThemeDuration.setTextColor(context.getResources().getColor(R.color.white));
        }
        // Entries whose name contains "bak" get the static label and all others the dynamic one;
        // the label is then set to GONE.
        if (data.name.contains("bak")) {
            holder.tvThemeType.setText(context.getString(R.string.purchase_bg_static));
        } else {
            holder.tvThemeType.setText(context.getString(R.string.purchase_bg_dynamic));
        }
        holder.tvThemeType.setVisibility(View.GONE);

        // Selected entries get the remove style and text, others the use style; each branch sets
        // both values, so a recycled row never keeps the previous entry's button.
        if (data.isSelect){
            holder.llBtn.setBackground(context.getResources().getDrawable(R.drawable.version3_custom_background_remove));
            holder.tvBtnText.setText(context.getString(R.string.effects_background_remove_title));
        }else {
            holder.llBtn.setBackground(context.getResources().getDrawable(R.drawable.version3_custom_background_use));
            holder.tvBtnText.setText(context.getString(R.string.effects_background_use_title));
        }

        holder.ivBackground.setImageResource(R.drawable.effects_play);

        return convertView;
    }

    /**
     * Replaces all entries in place and asks the list to redraw; m_alList stays the same object.
     */
    public void setData(ArrayList<CustomSoundData> mData) {
        m_alList.clear();
        m_alList.addAll(mData);
        notifyDataSetChanged();
    }
}
