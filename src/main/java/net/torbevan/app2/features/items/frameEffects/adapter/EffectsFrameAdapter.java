/*
 * Shows a list of owned frame effects as rows, each with a thumbnail, name, expiry date and a
 * use-or-remove button. The constructor copies the caller's list into the adapter's own list and
 * takes today's date once. getView builds or reuses a row and fills it from the entry at that
 * position. A click handler kept with each row sends thumbnail taps to the detail page and button
 * taps to the owning fragment. setBgList replaces the rows, and GetPicStrs joins the image names
 * so the caller can fetch the missing image files.
 */
package net.torbevan.app2.features.items.frameEffects.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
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
import net.torbevan.app2.base.forMallAndItem.frame.FragmentFrameDetail;
import net.torbevan.app2.data.CustomFrameData;
import net.torbevan.app2.data.LetswinParams;
import net.torbevan.app2.features.items.frameEffects.FragmentEffectsFrame;
import net.torbevan.app2.tools.BitmapCompress;
import net.torbevan.app2.tools.UIDefine;

public class EffectsFrameAdapter extends VAdapterB
{
	/**
	 * The adapter's own copy of the rows. It is also assigned to the base class's items, so the
	 * two names share one list, and setBgList must clear and refill it rather than replace it.
	 */
	private final ArrayList<CustomFrameData> m_alList;
	private final FragmentEffectsFrame m_Fragment;
    /**
     * Today's date as "yyyy-MM-dd", taken once in the constructor. It is not refreshed, so an
     * adapter kept past midnight still compares expiry dates against the day it was created.
     */
    private String m_strNowDate;

    public EffectsFrameAdapter(Context context, FragmentEffectsFrame frag, ArrayList<CustomFrameData> userInfoBean)
    {
        super(context);
        this.context = context;
        m_Fragment = frag;
        uiDefine = UIDefine.getInstance(context);
        m_alList = new ArrayList<>();
        // Points the base class at the same list that is filled next, so setBgList changes show up
        // in both.
        items = m_alList;
        m_alList.addAll(userInfoBean);

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
        m_strNowDate = df.format(new Date(System.currentTimeMillis()));// new Date()为获取当前系统时间
        // Keeps the first ten characters, the date part. For example, "2020-03-05 14:22:10"
        // becomes "2020-03-05", which can then be compared directly with expiry_date.
        m_strNowDate = m_strNowDate.substring(0,10);
    }

    /**
     * Joins the url of each row, for every index below getCount(), with commas and no trailing
     * comma. Urls "a", "b" and "c" give "a,b,c", and an empty list gives "".
     */
    public String GetPicStrs()
    {
        StringBuilder sb = new StringBuilder();
        for(int i = 0; i < getCount(); i++)
        {
            if(i > 0)
                sb.append(",");
            sb.append(m_alList.get(i).url);
        }
        return sb.toString();
    }

    @SuppressLint("InflateParams")
	@Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        final CustomFrameData data;
        ViewHolder holder;
        OnClick click;
        
        // Returns null for any position outside 0 to getCount() - 1, instead of throwing on the
        // list lookup.
        if (position < 0 || position > getCount() -1)
        {
        	return null;
        }

        data = m_alList.get(position);
        
        // A new row gets its views sized through uiDefine and one OnClick, which is shared by the
        // thumbnail and the button. A reused row only has its content rebound below.
        if (convertView == null)
        {
        	click = new OnClick();;
        	
        	convertView = inflater.inflate(R.layout.adapter_custom_background,
                    null);
            holder = new ViewHolder();

            holder.ivBackground = (ImageView) convertView.findViewById(R.id.ivBackground);
            LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) holder.ivBackground.getLayoutParams();
            llp.width = uiDefine.getLayoutWidth(48);
            llp.height = uiDefine.getLayoutWidth(32);
            holder.ivBackground.setLayoutParams(llp);
            holder.ivBackground.setOnClickListener(click);

            holder.rlBackgroundDetail = (RelativeLayout) convertView.findViewById(R.id.rlBackgroundDetail);
            holder.rlBackgroundDetail.setPadding(0,0,uiDefine.getLayoutWidth(2),0);
            holder.tvThemeName = (TextView) convertView.findViewById(R.id.tvThemeName);
            uiDefine.setTextSize(5.0, holder.tvThemeName);
            holder.tvThemeType = (TextView) convertView.findViewById(R.id.tvThemeType);
            uiDefine.setTextSize(4.7, holder.tvThemeType);
            holder.tvThemeDurationTitle = (TextView) convertView.findViewById(R.id.tvThemeDurationTitle);
            uiDefine.setTextSize(4.7, holder.tvThemeDurationTitle);
            holder.tvThemeDuration = (TextView) convertView.findViewById(R.id.tvThemeDuration);
            uiDefine.setTextSize(4.7, holder.tvThemeDuration);

            holder.rlBtn = (RelativeLayout) convertView.findViewById(R.id.rlBtn);
            llp = (LinearLayout.LayoutParams) holder.rlBtn.getLayoutParams();
            llp.bottomMargin = uiDefine.getLayoutWidth(1);
            llp.topMargin = uiDefine.getLayoutWidth(0.5);
            llp.height = uiDefine.getLayoutHeight(4);
            llp.width = uiDefine.getLayoutWidth(27);
            holder.rlBtn.setLayoutParams(llp);
            holder.rlBtn.setOnClickListener(click);

            holder.llBtn = (LinearLayout) convertView.findViewById(R.id.llBtn);
            RelativeLayout.LayoutParams rllp = (RelativeLayout.LayoutParams) holder.llBtn.getLayoutParams();
            rllp.leftMargin = uiDefine.getLayoutWidth(6.4);
            holder.llBtn.setLayoutParams(rllp);

            holder.ivIcon = (ImageView) convertView.findViewById(R.id.ivIcon);
            llp = (LinearLayout.LayoutParams) holder.ivIcon.getLayoutParams();
            llp.height = uiDefine.getLayoutWidth(7.4);
            llp.width = uiDefine.getLayoutWidth(7.4);
            holder.ivIcon.setLayoutParams(llp);

            holder.tvBtnText = (TextView) convertView.findViewById(R.id.tvBtnText);
            llp = (LinearLayout.LayoutParams) holder.tvBtnText.getLayoutParams();
            llp.leftMargin = uiDefine.getLayoutWidth(1.5);
            holder.tvBtnText.setLayoutParams(llp);
            uiDefine.setTextSize(5.3, holder.tvBtnText);
            
            convertView.setTag(holder);
            // Stores the click handler under the thumbnail's view id, next to the holder, so a
            // reused row gets back the same handler object.
            convertView.setTag(holder.ivBackground.getId(), click);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
            click = (OnClick) convertView.getTag(holder.ivBackground.getId());
        }
        
        // Must run on every bind, new or reused, because a recycled row would otherwise act on the
        // position it showed before.
        click.setPosition(position);

        holder.tvThemeName.setText(data.name);
        holder.tvThemeDuration.setText(data.expiry_date);
        // An expiry date equal to today's date is shown in red. Every other date, earlier or
        // later, is shown in black.
        if(m_strNowDate.equals(data.expiry_date))
        {
            holder.tvThemeDuration.setTextColor(context.getResources().getColor(R.color.custom_background_adapter_enable_red));
        }
        else
        {
            holder.tvThemeDuration.setTextColor(context.getResources().getColor(R.color.new_black));
        }
        // A name containing "bak" gets the static label, and any other name gets the dynamic one.
        // The label is then made invisible, so it still takes up its space in the layout.
        if(data.name.contains("bak"))
        {
            holder.tvThemeType.setText(context.getString(R.string.purchase_bg_static));
        }
        else
        {
            holder.tvThemeType.setText(context.getString(R.string.purchase_bg_dynamic));
        }
        holder.tvThemeType.setVisibility(View.INVISIBLE);

        // A selected entry shows the remove style and text, and an unselected one shows the use
        // style. The button's click always calls setBackground with the entry's i18n_index.
        if(data.isSelect)
        {
            holder.rlBtn.setBackground(context.getResources().getDrawable(R.drawable.custom_background_remove));
            holder.ivIcon.setImageResource(R.drawable.custom_background_icon_remove);
            holder.tvBtnText.setText(context.getString(R.string.effects_background_remove_title));
        }
        else
        {
            holder.rlBtn.setBackground(context.getResources().getDrawable(R.drawable.custom_background_use));
            holder.ivIcon.setImageResource(R.drawable.custom_background_icon_use);
            holder.tvBtnText.setText(context.getString(R.string.effects_background_use_title));
        }

        // The thumbnail is read from bg_dir under the app's absolute path, named by the url plus
        // ".png". If that file is missing, a placeholder image is shown until the file exists and
        // the row is bound again.
        File localFile = new File(LetswinParams.getInstance().getAbsolutePath()
                + context.getString(R.string.bg_dir), data.url + ".png");
        if (!localFile.exists())
        {
        	holder.ivBackground.setImageResource(R.drawable.comingsoonshop);
        }
        else
        {
        	// The bitmap is decoded through BitmapCompress on every bind, and not cached, so
        	// scrolling reloads the file each time.
        	Bitmap bit = BitmapCompress.getimage(localFile.getPath());
        	holder.ivBackground.setImageBitmap(bit);
        }
        
        return convertView;
    }

    /**
     * Holds the row's child views so a reused row skips the findViewById lookups.
     */
    private class ViewHolder
    {
        public TextView tvThemeName;
        public TextView tvThemeDurationTitle;
        public TextView tvThemeDuration;
        public ImageView ivBackground;
        public RelativeLayout rlBackgroundDetail;
        public RelativeLayout rlBtn;
        public LinearLayout llBtn;
        public ImageView ivIcon;
        public TextView tvBtnText;
        public TextView tvThemeType;
    }

    public void setBgList(ArrayList<CustomFrameData> userInfoBean)
    {
        m_alList.clear();
        m_alList.addAll(userInfoBean);
        
        // Tells the list to redraw with the new rows.
        this.notifyDataSetChanged();
    }

    /**
     * One handler per row view. It acts on whichever position was last set on it, and picks the
     * action from the id of the clicked view.
     */
    class OnClick implements View.OnClickListener
    {
        int position;

        @Override
        public void onClick(View v)
        {
            switch (v.getId())
            {
                case R.id.ivBackground:
                    // Opens the frame detail page and passes the whole entry as a JSON string.
                    m_Fragment.goInFragment(FragmentFrameDetail.class.getName(), m_alList.get(position).ToJsonStr());
                    break;
                case R.id.rlBtn:
                    m_Fragment.setBackground(m_alList.get(position).i18n_index);
                    break;
            }
        }

        public void setPosition(int position)
        {
            this.position = position;
        }
    }
}
