/*
 * Feeds a grid of shop entries from two parallel arrays: each position takes its label from the
 * string array and its image from the drawable id at the same index. getCount follows the string
 * array, so the drawable array must be at least as long. Row views are inflated once and their
 * widgets cached in a ViewHolder tag for reuse.
 */
package net.torbevan.app2.features.items.itemsShop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import net.torbevan.app2.R;
import net.torbevan.app2.tools.UIDefine;

public class ItemGridAdapter extends BaseAdapter
{ 
	private final Context m_context;

	private final String[] m_strFuncArray;
	/**
	 * Drawable ids indexed in step with m_strFuncArray.
	 */
	private final int[] m_iDrawableResArray;

	private final UIDefine mUIDefine;
	
	private boolean m_bIsMall = false;

	public ItemGridAdapter(Context context, String[] strFuncArray, int[] iDrawableResArray, boolean bIsMall)
	{
		m_context = context;
		m_strFuncArray = strFuncArray;
		m_iDrawableResArray = iDrawableResArray;
		mUIDefine = UIDefine.getInstance(context);
		
		m_bIsMall = bIsMall;
	}

	@Override
	public int getCount()
	{
		return m_strFuncArray.length;
	}

	@Override
	public Object getItem(int position)
	{
		// No item object is exposed. Callers work with the position, which getItemId returns
		// unchanged.
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder = null;
		View view;
		
		if (convertView == null)
		{
			holder = new ViewHolder();
			view = LayoutInflater.from(m_context).inflate(R.layout.version3_item_item, null);
			holder.ivBackground = (ImageView) view.findViewById(R.id.iv_background);

			holder.tvName = (TextView) view.findViewById(R.id.tvFName);
			
			view.setTag(holder);
		}
		else
		{
			view = convertView;
			holder = (ViewHolder) view.getTag();
		}

		holder.tvName.setText(m_strFuncArray[position]);
		holder.ivBackground.setImageResource(m_iDrawableResArray[position]);
		
		// An entry whose label equals the localised item_coming text is coloured as coming soon;
		// all other labels keep the layout's colour as set here.
		if (m_strFuncArray[position].equals(m_context.getString(R.string.item_coming)))
		{
			holder.tvName.setTextColor(m_context.getResources().getColor(R.color.item_coming_soon));
		}
		
		return view;
	}
	
	private class ViewHolder
	{		
		ImageView ivBackground;

		TextView tvName;
	}

}
