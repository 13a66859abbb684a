/*
 * Binds a list of custom background items to rows that show a thumbnail, theme name, static or
 * dynamic type, date and a use/remove button. getView inflates each row once, caches its views in
 * a ViewHolder and stores one OnClick listener per row, updating only its position on reuse.
 * Clicks go back to the owning FragmentEffectsBG, which opens the detail screen, applies a
 * background or deletes an item. GetPicStrs exposes the item URLs as one comma-joined string.
 */
package net.torbevan.app2.features.items.backgroundEffects.adapter;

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
import net.torbevan.app2.base.forMallAndItem.background.FragmentBackgroundDetail;
import net.torbevan.app2.data.CustomBgData;
import net.torbevan.app2.data.LetswinParams;
import net.torbevan.app2.features.items.backgroundEffects.FragmentEffectsBG;
import net.torbevan.app2.tools.BitmapCompress;
import net.torbevan.app2.tools.UIDefine;

public class EffectsBackgroundAdapter extends VAdapterB
{
	private final FragmentEffectsBG m_Fragment;
	/**
	 * Today's date as the first ten characters of "yyyy-MM-dd HH:mm:ss", i.e. the yyyy-MM-dd part;
	 * it is computed once here, so an adapter kept across midnight still compares against the day
	 * it was built.
	 */
	private String m_strNowDate;
	public EffectsBackgroundAdapter(Context mContext,FragmentEffectsBG mfrg)
	{
		super(mContext);
		context = mContext;
		this.m_Fragment = mfrg;
		items = new ArrayList<CustomBgData>();
		uiDefine = UIDefine.getInstance(mContext);

		SimpleDateFormat formatter   =   new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date curDate =   new   Date(System.currentTimeMillis());//获取当前时间
		m_strNowDate = formatter.format(curDate);
		m_strNowDate = m_strNowDate.substring(0, 10);
	}
	
	/**
	 * Joins each item's m_url with commas, placing a comma before every entry but the first: items
	 * with URLs a, b, c give "a,b,c", and an empty list gives "".
	 */
	public String GetPicStrs()
	{
		StringBuilder pics = new StringBuilder();
		for(int i = 0; i < getCount(); i ++)
		{
			if(i > 0)
			{
				pics.append(",");
			}
			CustomBgData item = (CustomBgData)items.get(i);
			pics.append(item.m_url);
		}
		return pics.toString();
	}
	
	@SuppressLint("InflateParams") @Override
	public View getView(int position, View arg1, ViewGroup arg2) 
	{
		// Positions outside 0..getCount()-1 produce a null row instead of an index error from
		// items.get.
		if(position < 0 || position > getCount()-1)
		{
			
			return null;
		}
		ViewHolder holder;
		View convertView = arg1;
		OnClick ocl;
		CustomBgData item = (CustomBgData)items.get(position);
		if (convertView == null) 
		{
			ocl = new OnClick();
			// First use of a row: views are looked up and sized once, and a single OnClick serves
			// both the thumbnail and the button.
			convertView = (View) inflater.inflate(R.layout.adapter_custom_background, null);		
			holder = new ViewHolder();

			holder.ivBackground = (ImageView) convertView.findViewById(R.id.ivBackground);
			LinearLayout.LayoutParams lp_ivBackground = (LinearLayout.LayoutParams) holder.ivBackground.getLayoutParams();
			lp_ivBackground.width = uiDefine.getLayoutWidth(36.0);
			lp_ivBackground.height = uiDefine.getLayoutWidth(24.0);
			holder.ivBackground.setLayoutParams(lp_ivBackground);
			holder.ivBackground.setOnClickListener(ocl);

			holder.rlBackgroundDetail = (RelativeLayout) convertView.findViewById(R.id.rlBackgroundDetail);
			
			holder.tvThemeName = (TextView) convertView.findViewById(R.id.tvThemeName);
			uiDefine.setTextSize(5.0, holder.tvThemeName);
			
			holder.tvThemeType = (TextView) convertView.findViewById(R.id.tvThemeType);
			uiDefine.setTextSize(3.8, holder.tvThemeType);
			
			holder.tvThemeDurationTitle = (TextView) convertView.findViewById(R.id.tvThemeDurationTitle);
			uiDefine.setTextSize(3.8, holder.tvThemeDurationTitle);
			
			holder.tvThemeDuration = (TextView) convertView.findViewById(R.id.tvThemeDuration);
			uiDefine.setTextSize(3.8, holder.tvThemeDuration);

			holder.llBtn = (LinearLayout) convertView.findViewById(R.id.llBtn);
			holder.llBtn.setOnClickListener(ocl);
			
			holder.ivIcon = (ImageView) convertView.findViewById(R.id.ivIcon);
			
			holder.tvBtnText = (TextView) convertView.findViewById(R.id.tvBtnText);
			uiDefine.setTextSize(5.3, holder.tvBtnText);
			
			convertView.setTag(holder);			
			// The listener is stored under the thumbnail's id as a key, so it sits beside the
			// holder in the default tag and can be retrieved when the row is recycled.
			convertView.setTag(holder.ivBackground.getId(), ocl);
		}
		else
		{
			holder = (ViewHolder)convertView.getTag();
			ocl = (OnClick)convertView.getTag(holder.ivBackground.getId());
		}
		// Recycled rows move to new positions, so the shared listener's position must be refreshed
		// on every bind, or clicks would act on the row's old item.
		ocl.setPosition(position);
		
		holder.tvThemeName.setText(item.m_themeName);
		holder.tvThemeDuration.setText(item.m_date);
		
		// An item whose date equals today's yyyy-MM-dd is drawn in red; all others are drawn in
		// white.
		if(m_strNowDate.equals(item.m_date))
			holder.tvThemeDuration.setTextColor(context.getResources().getColor(R.color.custom_background_adapter_enable_red));
		else
			holder.tvThemeDuration.setTextColor(context.getResources().getColor(R.color.side_text_white));
		
		// Any name containing "bak" is labelled static; every other name is labelled dynamic.
		if(item.m_name.contains("bak"))
			holder.tvThemeType.setText(context.getString(R.string.purchase_bg_static));
		else
			holder.tvThemeType.setText(context.getString(R.string.purchase_bg_dynamic));

		// A selected item offers removal, and an unselected one offers use; OnClick makes the same
		// choice from m_isSelected.
		if(item.m_isSelected)
		{
			holder.llBtn.setBackground(context.getResources().getDrawable(R.drawable.version3_custom_background_remove));
			holder.tvBtnText.setText(context.getString(R.string.effects_background_remove_title));
		}
		else
		{
			holder.llBtn.setBackground(context.getResources().getDrawable(R.drawable.version3_custom_background_use));
			holder.tvBtnText.setText(context.getString(R.string.effects_background_use_title));
		}
		
		File back = null;
		LetswinParams p = LetswinParams.getInstance();
		// The thumbnail is expected at <absolute path><bg_dir>/<m_url>.png; if no such file
		// exists, a placeholder drawable is shown instead.
		back = new File(p.getAbsolutePath()+context.getString(R.string.bg_dir), item.m_url+".png");
		if(!back.exists())
		{
			holder.ivBackground.setImageResource(R.drawable.comingsoonshop);
		}
		else
		{
			Bitmap bm = BitmapCompress.getimage(back.getPath());
			holder.ivBackground.setImageBitmap(bm);
		}
		return convertView;
	}
	
	private class ViewHolder 
	{
	    public ImageView ivBackground;
	    public RelativeLayout rlBackgroundDetail;
	    public TextView tvThemeName;
	    public TextView tvThemeType;
	    public TextView tvThemeDurationTitle;
	    public TextView tvThemeDuration;
	    public RelativeLayout rlBtn;
	    public LinearLayout llBtn;
	    public ImageView ivIcon;
	    public TextView tvBtnText;
	}
	
	/**
	 * Replaces the list with the caller's own list object and returns its size.
	 */
	public int setBgList(ArrayList<CustomBgData> bglist)
	{
		items = bglist;
		return bglist.size();
	}
	class OnClick implements View.OnClickListener
	{
		int position;
		@Override
		public void onClick(View v) 
		{
			switch(v.getId())
			{
			case R.id.ivBackground:
				// The thumbnail opens the detail fragment, passing the item as a JSON string.
				m_Fragment.goInFragment(FragmentBackgroundDetail.class.getName(), ((CustomBgData)items.get(position)).ToJsonStr());
				break;
			case R.id.llBtn:
				// The button applies an unselected item by name, or asks the fragment to delete
				// the selected item at this position.
				if(!((CustomBgData)items.get(position)).m_isSelected)
				{
					m_Fragment.setBackground(((CustomBgData)items.get(position)).m_name);
				}
				else
				{
					m_Fragment.delete(position);
				}
				break;
			}
		}
		public void setPosition(int location)
		{
			position = location;
		}
	}
}
