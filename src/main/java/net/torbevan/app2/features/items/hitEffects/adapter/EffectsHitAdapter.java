/*
 * Adapts a list of CustomHitsData into rows that each show a preview image loaded from local
 * storage, the item name, its expiry date and a use/remove button. The constructor copies the
 * caller's entries into m_alList and shares that list with the inherited items field. setData
 * later replaces the contents in place and notifies the view. getView inflates and sizes a row
 * once, caches its widgets in a ViewHolder and its click listener in a keyed tag, and on every
 * bind rebinds text, colours and the image for the current position. Taps go back to the owning
 * FragmentEffectsHit, which either opens the detail screen or receives the item's i18n_index.
 */
package net.torbevan.app2.features.items.hitEffects.adapter;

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
import net.torbevan.app2.base.forMallAndItem.hit.FragmentHitDetail;
import net.torbevan.app2.data.CustomHitsData;
import net.torbevan.app2.data.LetswinParams;
import net.torbevan.app2.features.items.hitEffects.FragmentEffectsHit;
import net.torbevan.app2.tools.BitmapCompress;
import net.torbevan.app2.tools.UIDefine;

public class EffectsHitAdapter extends VAdapterB
{
	/**
	 * Backing rows, shared with the inherited items field. The object is never replaced, only
	 * cleared and refilled.
	 */
	private final ArrayList<CustomHitsData> m_alList;
 
    private final FragmentEffectsHit m_Fragment;
	
	/**
	 * Today's date as yyyy-MM-dd, fixed when the adapter is built. getView compares each
	 * expiry_date against it as a plain string.
	 */
	private String m_strNowDate;
 
    public EffectsHitAdapter (Context context, FragmentEffectsHit fragment, ArrayList<CustomHitsData> list)
    {
        super(context);
		this.context = context;
        
        this.m_Fragment = fragment;
        
        uiDefine = UIDefine.getInstance(context);
        
        m_alList = new ArrayList<>();
        // Assigned before filling so that items and m_alList are one list object, and changes made
        // through either are visible through both.
        items = m_alList;
        // Copies the entries instead of keeping the caller's list, so later changes to that list
        // reach the rows only through setData.
        m_alList.addAll(list);
        
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date curDate = new Date(System.currentTimeMillis());  // 获取当前时间
        String strNowDate = sdf.format(curDate);
        // The first ten characters of the yyyy-MM-dd HH:mm:ss pattern are exactly the date part,
        // without the space and time.
        m_strNowDate = strNowDate.substring(0,10);
    }
	
	/**
	 * Joins the url of every row with commas and no trailing separator. Rows with urls a, b and c
	 * give "a,b,c", one row gives just its url, and no rows give an empty string.
	 */
	public String GetPicStrs ()
	{
		StringBuilder sbPicStrs = new StringBuilder();
		for ( int i=0; i<getCount(); i++ )
		{
			if ( i > 0 )
			{
				sbPicStrs.append(",");
			}
			
			sbPicStrs.append(m_alList.get(i).url);
		}
        
        return sbPicStrs.toString();
	}
 
 
    @Override
    @SuppressLint("InflateParams")
    public View getView (int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder = null;
        OnClick onClick = null;
        
        // Positions outside 0..getCount()-1 yield null instead of a row; for example, with three
        // rows, position 3 returns null.
        if (position < 0 || position > getCount()-1)
		{
			return null;
		}
        else
		{
			CustomHitsData data = m_alList.get(position);
            View view;
            
			// A row is inflated only when there is nothing to recycle, so all sizing and listener
			// wiring happens once per row view, not once per bind.
			if (convertView == null)
			{
                // One listener per row view serves both the preview image and the button, and
                // onClick tells them apart by view id.
                onClick = new OnClick();
                view = inflater.inflate(R.layout.adapter_custom_background, null);
                holder = new ViewHolder();
                
                holder.ivBackground = (ImageView) view.findViewById(R.id.ivBackground);
                LinearLayout.LayoutParams 					ivBackgroundLP 				= (LinearLayout.LayoutParams) holder.ivBackground.getLayoutParams();
                // Both dimensions come from getLayoutWidth, so the preview keeps its 48:32, that
                // is 3:2, aspect ratio on any screen.
                ivBackgroundLP.width = uiDefine.getLayoutWidth(48);
                ivBackgroundLP.height = uiDefine.getLayoutWidth(32);
                holder.ivBackground.setLayoutParams(ivBackgroundLP);
                holder.ivBackground.setOnClickListener(onClick);
                
                holder.rlBackgroundDetail = (RelativeLayout) view.findViewById(R.id.rlBackgroundDetail);
                holder.rlBackgroundDetail.setPadding(0, 0, uiDefine.getLayoutWidth(2), 0);
                
                holder.tvThemeName = (TextView) view.findViewById(R.id.tvThemeName);
                RelativeLayout.LayoutParams 				tvThemeNameLP 				= (RelativeLayout.LayoutParams) holder.tvThemeName.getLayoutParams();
                tvThemeNameLP.leftMargin = uiDefine.getLayoutWidth(7.8 - 0.1);
                tvThemeNameLP.topMargin = uiDefine.getLayoutWidth(1.1);
                holder.tvThemeName.setLayoutParams(tvThemeNameLP);
                uiDefine.setTextSize(5, holder.tvThemeName);
                
                holder.tvThemeType = (TextView) view.findViewById(R.id.tvThemeType);
                RelativeLayout.LayoutParams 				tvThemeTypeLP 				= (RelativeLayout.LayoutParams) holder.tvThemeType.getLayoutParams();
                tvThemeTypeLP.leftMargin = uiDefine.getLayoutWidth(7.8 - 0.1);
                tvThemeTypeLP.topMargin = uiDefine.getLayoutWidth(0.74);
                holder.tvThemeType.setLayoutParams(tvThemeTypeLP);
                uiDefine.setTextSize(4.7, holder.tvThemeType);
                
                holder.tvThemeDurationTitle = (TextView) view.findViewById(R.id.tvThemeDurationTitle);
                uiDefine.setTextSize(4.7, holder.tvThemeDurationTitle);
                
                holder.tvThemeDuration = (TextView) view.findViewById(R.id.tvThemeDuration);
                uiDefine.setTextSize(4.7, holder.tvThemeDuration);
                
                holder.rlBtn = (RelativeLayout) view.findViewById(R.id.rlBtn);
                LinearLayout.LayoutParams 					rlBtnLP 					= (LinearLayout.LayoutParams) holder.rlBtn.getLayoutParams();
                rlBtnLP.bottomMargin = uiDefine.getLayoutWidth(1);
                rlBtnLP.topMargin = uiDefine.getLayoutWidth(0.5);
                // The height is scaled from the screen height while the width is scaled from the
                // screen width, so the button's proportions follow the screen's.
                rlBtnLP.height = uiDefine.getLayoutHeight(4);
                rlBtnLP.width = uiDefine.getLayoutWidth(27);
                holder.rlBtn.setLayoutParams(rlBtnLP);
                holder.rlBtn.setOnClickListener(onClick);
                
                holder.llBtn = (LinearLayout) view.findViewById(R.id.llBtn);
                RelativeLayout.LayoutParams                 llBtnLP                     = (android.widget.RelativeLayout.LayoutParams) holder.llBtn.getLayoutParams();
                llBtnLP.leftMargin = uiDefine.getLayoutWidth(6.4);
                holder.llBtn.setLayoutParams(llBtnLP);
                
                holder.ivIcon = (ImageView) view.findViewById(R.id.ivIcon);
                LinearLayout.LayoutParams 					ivIconLP 					= (LinearLayout.LayoutParams) holder.ivIcon.getLayoutParams();
                // Scaling both sides from the width keeps the icon square.
                ivIconLP.height = uiDefine.getLayoutWidth(7.4);
                ivIconLP.width = uiDefine.getLayoutWidth(7.4);
                holder.ivIcon.setLayoutParams(ivIconLP);
                
                holder.tvBtnText = (TextView) view.findViewById(R.id.tvBtnText);
                LinearLayout.LayoutParams 					tvBtnTextLP 				= (LinearLayout.LayoutParams) holder.tvBtnText.getLayoutParams();
                tvBtnTextLP.leftMargin = uiDefine.getLayoutWidth(1.5);
                holder.tvBtnText.setLayoutParams(tvBtnTextLP);
                uiDefine.setTextSize(5.3, holder.tvBtnText);
                
                view.setTag(holder);
                // The listener is stored under a keyed tag because the plain tag already holds the
                // holder. Android requires tag keys to be resource ids, and the id of ivBackground
                // is one.
                view.setTag(holder.ivBackground.getId(), onClick);
			}
			else
			{
                view = convertView;
				holder = (ViewHolder) view.getTag();
                // A recycled row gets back the same holder and listener it was created with.
                onClick = (OnClick) view.getTag(holder.ivBackground.getId());
			}
            
            // This must run on every bind, because a recycled row keeps its old listener, which
            // would otherwise act on the position that row last showed.
            onClick.setPosition(position);
            
            holder.tvThemeName.setText(data.name);
            holder.tvThemeDuration.setText(data.expiry_date);
            // The date turns red only on an exact string match with today's yyyy-MM-dd. The black
            // branch is set explicitly because a recycled row keeps its previous colour.
            if (m_strNowDate.equals(data.expiry_date))
            {
                holder.tvThemeDuration.setTextColor(context.getResources().getColor(R.color.custom_background_adapter_enable_red));
            }
            else
            {
                holder.tvThemeDuration.setTextColor(context.getResources().getColor(R.color.new_black));
            }
            // The static/dynamic label depends on whether the name contains "bak", but the view is
            // set INVISIBLE right after on every bind.
            if (data.name.contains("bak"))
            {
                holder.tvThemeType.setText(context.getString(R.string.purchase_bg_static));
            }
            else
            {
                holder.tvThemeType.setText(context.getString(R.string.purchase_bg_dynamic));
            }
            holder.tvThemeType.setVisibility(View.INVISIBLE);
            
            // isSelect switches the button between its remove and use drawable, icon and label.
            // Both branches set all three, so a recycled row never keeps the other state.
            if (data.isSelect)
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
            
			// The preview is looked up as url plus ".png" inside the bg_dir folder under the app's
			// absolute path, and a missing file shows the comingsoonshop placeholder.
			File file = new File(LetswinParams.getInstance().getAbsolutePath() + context.getString(R.string.bg_dir), data.url + ".png");
			if(!file.exists())
			{
				holder.ivBackground.setImageResource(R.drawable.comingsoonshop);
			}
			else
			{
				// The bitmap is decoded from disk through BitmapCompress on each bind of a row
				// whose file exists.
				Bitmap bitmap = BitmapCompress.getimage(file.getPath());
				holder.ivBackground.setImageBitmap(bitmap);
			}
			
			return view;
		}
    }
	
	/**
	 * Holds the row's widgets so that rebinding a recycled row needs no findViewById calls.
	 */
	private class ViewHolder
    {
        public TextView tvThemeName;
        public TextView tvThemeType;
        public TextView tvThemeDurationTitle;
        public TextView tvThemeDuration;
        
        public RelativeLayout rlBackgroundDetail;
        
        public RelativeLayout rlBtn;
        public LinearLayout llBtn;
        public ImageView ivIcon;
        public TextView tvBtnText;
        
        public ImageView ivBackground;
    }
    
    /**
     * Click handler bound to one row view. position is the row it currently shows and is refreshed
     * by getView before each bind.
     */
    class OnClick implements View.OnClickListener
    {
        int position;
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ivBackground:
                    // Opens FragmentHitDetail with the tapped row serialised by ToJsonStr as its
                    // argument.
                    m_Fragment.goInFragment(FragmentHitDetail.class.getName(), m_alList.get(position).ToJsonStr());
                    break;
                case R.id.rlBtn:
                    // The same call is made whether the row shows use or remove; only the
                    // i18n_index is passed, and the fragment handles the rest.
                    m_Fragment.setBackground(m_alList.get(position).i18n_index);
                    break;
                default:
            }
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
	
	/**
	 * Replaces the rows in place, keeping m_alList as the instance shared with items, then tells
	 * attached views to redraw.
	 */
	public void setData(ArrayList<CustomHitsData> alNew)
	{
		m_alList.clear();
		m_alList.addAll(alNew);
		notifyDataSetChanged();
	}
}
