/*
 * Adapter that shows a list of GiftDetailData rows, each with a network-loaded picture, a prize
 * badge, a name and a date. The constructor copies the given list and sets up a Volley ImageLoader
 * on the application's shared request queue, using a BitmapCache built from the device's memory
 * class. getView sizes the row's views through UIDefine only when it inflates a new row, then
 * binds text, badge and image on every call. setData replaces the contents and refreshes the list.
 */
package net.torbevan.app2.features.gift.adapter;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.concurrent.CopyOnWriteArrayList;

import net.torbevan.app2.R;
import net.torbevan.app2.base.VApplication;
import net.torbevan.app2.features.gift.GiftDetailData;
import net.torbevan.app2.tools.HTTPOperations;
import net.torbevan.app2.tools.UIDefine;
import net.torbevan.app2.volleys.BitmapCache;

public class GiftDetailAdapter extends BaseAdapter {

	private final Context mContext;
	private final CopyOnWriteArrayList<GiftDetailData> mAlData;
	private final UIDefine mUIDefine;
	private final RequestQueue m_RequestQueue;
	private final BitmapCache mCache;
	private final ImageLoader m_ImageLoader;
	private boolean m_bApply;

	public GiftDetailAdapter(Context context, CopyOnWriteArrayList<GiftDetailData> listSet) {
		mContext = context;
		// The caller's list is copied into a new one, so later changes to the caller's list do not
		// reach the adapter until setData is called.
		mAlData = new CopyOnWriteArrayList<GiftDetailData>();
		mAlData.addAll(listSet);

		mUIDefine = UIDefine.getInstance(context);

		m_RequestQueue = VApplication.Companion.getRequestQueue();
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getMemoryClass reports the per-app heap limit in megabytes, and that figure is passed to
        // BitmapCache.
        mCache = new BitmapCache(am.getMemoryClass());
        m_ImageLoader = new ImageLoader(m_RequestQueue,mCache);
	}

	@Override
	public int getCount() {
		return mAlData.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Returns null for an empty list. A non-empty list with an out-of-range position still
		// throws from get.
		if( (mAlData == null) || (mAlData.size() <= 0) ){
			return null;
		}
		return mAlData.get(arg0);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolder mHolder;
		// All sizes and margins are UIDefine-scaled values applied only when a row is inflated.
		// Recycled rows keep them, so only data-dependent properties are set further down.
		if( view == null ){
			mHolder = new ViewHolder();
			view = LayoutInflater.from(mContext).inflate(R.layout.gift_detail_item, null);
			mHolder.contentLayout = (RelativeLayout) view.findViewById(R.id.rlContent);
			mHolder.itemImage = (NetworkImageView) view.findViewById(R.id.ivItem);
			mHolder.priceBadge = (ImageView) view.findViewById(R.id.ivPrice);
			mHolder.priceText = (TextView) view.findViewById(R.id.tvPrice);
			mHolder.itemNameText = (TextView) view.findViewById(R.id.tvItemName);
			mHolder.dateText = (TextView) view.findViewById(R.id.tvItemDate);
			mHolder.actionButton = (ImageView) view.findViewById(R.id.ivBtn);
			
			// The row height comes from getLayoutHeight, while the picture, badge and button sizes
			// come from getLayoutWidth, so their proportions follow screen width rather than
			// height.
			mHolder.contentLayout.getLayoutParams().height = (int)mUIDefine.getLayoutHeight(18.18);
			
			mHolder.itemImage.getLayoutParams().height = (int)mUIDefine.getLayoutWidth(22.22);
			mHolder.itemImage.getLayoutParams().width = (int)mUIDefine.getLayoutWidth(29.63);
			RelativeLayout.LayoutParams itemImageParams = (RelativeLayout.LayoutParams)mHolder.itemImage.getLayoutParams();
			itemImageParams.leftMargin = (int)mUIDefine.getLayoutWidth(7.69);
			mHolder.itemImage.setLayoutParams(itemImageParams);
			
			mHolder.priceBadge.getLayoutParams().height = (int)mUIDefine.getLayoutWidth(6.67);
			mHolder.priceBadge.getLayoutParams().width = (int)mUIDefine.getLayoutWidth(6.67);
			RelativeLayout.LayoutParams priceBadgeParams = (RelativeLayout.LayoutParams)mHolder.priceBadge.getLayoutParams();
			priceBadgeParams.leftMargin = (int)mUIDefine.getLayoutWidth(3.33);
			// The negative top margin pulls the badge slightly upward from its layout-defined
			// position.
			priceBadgeParams.topMargin = -(int)mUIDefine.getLayoutHeight(0.5);
			mHolder.priceBadge.setLayoutParams(priceBadgeParams);
			
			mUIDefine.setTextSize(4.7, mHolder.itemNameText);
			RelativeLayout.LayoutParams itemNameTextParams = (RelativeLayout.LayoutParams)mHolder.itemNameText.getLayoutParams();
			itemNameTextParams.leftMargin = (int)mUIDefine.getLayoutWidth(5.88);
			mHolder.itemNameText.setLayoutParams(itemNameTextParams);
			
			mUIDefine.setTextSize(4.0, mHolder.dateText);
			RelativeLayout.LayoutParams dateTextParams = (RelativeLayout.LayoutParams)mHolder.dateText.getLayoutParams();
			dateTextParams.leftMargin = (int)mUIDefine.getLayoutWidth(5.88);
			mHolder.dateText.setLayoutParams(dateTextParams);
			
			mUIDefine.setTextSize(4.4, mHolder.priceText);
			RelativeLayout.LayoutParams priceTextParams = (RelativeLayout.LayoutParams)mHolder.priceText.getLayoutParams();
			priceTextParams.leftMargin = (int)mUIDefine.getLayoutWidth(1.67);
			priceTextParams.topMargin = -(int)mUIDefine.getLayoutHeight(0.22);
			mHolder.priceText.setLayoutParams(priceTextParams);
			
			mHolder.actionButton.getLayoutParams().height = (int)mUIDefine.getLayoutWidth(5.56);
			mHolder.actionButton.getLayoutParams().width = (int)mUIDefine.getLayoutWidth(5.56);
			RelativeLayout.LayoutParams actionButtonParams = (RelativeLayout.LayoutParams)mHolder.actionButton.getLayoutParams();
			actionButtonParams.rightMargin = (int)mUIDefine.getLayoutWidth(5.88);
			mHolder.actionButton.setLayoutParams(actionButtonParams);
			
			view.setTag(mHolder);
		}
		else{
			mHolder = (ViewHolder) view.getTag();
		}
		
		GiftDetailData data = mAlData.get(position);
		
		// The price text is hidden on every bind, even though the switch below still sets its
		// color.
		mHolder.priceText.setVisibility(View.GONE);
		
		mHolder.itemNameText.setText(data.getItemName());
		// Name width is capped so long names do not push into the action button.
		mHolder.itemNameText.setMaxWidth((int)mUIDefine.getLayoutWidth(55));
		// The length is counted in bytes of the default charset, so multi-byte characters reach
		// the 30 limit sooner than ASCII. Longer names drop to size 3.5, and shorter ones are set
		// back to 4.7 because a recycled row may still carry 3.5.
		if( mHolder.itemNameText.getText().toString().getBytes().length > 30 )
			mUIDefine.setTextSize(3.5, mHolder.itemNameText);
		else
			mUIDefine.setTextSize(4.7, mHolder.itemNameText);
		
		mHolder.dateText.setText(data.getDate());
		
		//獎項標籤圖
		switch( data.getPrice() ){
		case "1":
			mHolder.priceBadge.setImageDrawable(mContext.getResources().getDrawable(R.drawable.mark_1st_prize));
			mHolder.priceText.setTextColor(Color.parseColor("#fdc400"));
			mHolder.priceBadge.setVisibility(View.VISIBLE);
			break;
		case "2":
			mHolder.priceBadge.setImageDrawable(mContext.getResources().getDrawable(R.drawable.mark_2nd_prize));
			mHolder.priceText.setTextColor(Color.parseColor("#252525"));
			mHolder.priceBadge.setVisibility(View.VISIBLE);
			break;
		case "3":
			mHolder.priceBadge.setImageDrawable(mContext.getResources().getDrawable(R.drawable.mark_3rd_prize));
			mHolder.priceText.setTextColor(Color.parseColor("#ce9a54"));
			mHolder.priceBadge.setVisibility(View.VISIBLE);
			break;
		default:
			mHolder.priceBadge.setVisibility(View.INVISIBLE);
			break;
		}

		String imageUrl;
		
		// A URL is built only when the picture name exists and both the list image path and the
		// uuid are non-empty.
		if( data.getItemPic() != null && !data.getListImgPath().equals("") && !data.getUuid().equals("") ){
			// The last character of SERVER is dropped before the image path is appended, followed
			// by the uuid, a slash and the picture name.
			imageUrl = HTTPOperations.SERVER.substring(0,HTTPOperations.SERVER.length()-1) + data.getListImgPath() + data.getUuid() + "/" + data.getItemPic();
			mHolder.itemImage.setImageUrl(imageUrl, m_ImageLoader);
		}
		else{
			// The default image is set before the URL is cleared. Clearing the URL stops a
			// recycled row from still loading or showing the previous gift's picture.
			mHolder.itemImage.setDefaultImageResId(R.drawable.icon_no_image);
			mHolder.itemImage.setImageUrl(null, m_ImageLoader);
			mHolder.itemImage.setImageResource(R.drawable.icon_no_image);
		}
		
		return view;
	}

	public void setApplyUI(boolean isApply) {
		m_bApply = isApply;
	}
	
	/**
	 * The contents are replaced in place, so the adapter keeps its own list object, and the
	 * ListView is told to rebind.
	 */
	public void setData(CopyOnWriteArrayList<GiftDetailData> listSet){
		mAlData.clear();
		mAlData.addAll(listSet);
		notifyDataSetChanged();
	}
	
	private class ViewHolder {
		RelativeLayout contentLayout;
		NetworkImageView itemImage;
		ImageView priceBadge;
		TextView priceText;
		TextView itemNameText;
		TextView dateText;
		ImageView actionButton;
	}
}
