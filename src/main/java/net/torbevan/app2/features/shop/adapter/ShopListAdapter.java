/*
 * Adapter that turns shop JSON into list rows, one row per shop. It keeps parallel per-shop state:
 * the ShopData list, the ImageView each row currently shows and a loaded logo bitmap per row.
 * SetShoplistDatas replaces the list and AddShoplistDatas appends to it; both resize the two
 * preview arrays to match the shop count. getView binds rows and records their logo views, so
 * SetShopPic can later push a bitmap straight into a visible row. Clicks are passed to the
 * CustomEventRecver set by SetCustomEventRecver, tagged with the id set by SetViewId.
 */
package net.torbevan.app2.features.shop.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import net.torbevan.app2.R;
import net.torbevan.app2.data.ShopData;
import net.torbevan.app2.interfaces.CustomEventRecver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * List适配器
 * */
public class ShopListAdapter extends BaseAdapter {

	/**
	 * Added to the row position for name and address clicks, so the receiver can tell them apart
	 * from like clicks (plain position) and the more button (-1).
	 */
	public static final int SHOP_STARTNUM = 10086;
	
	//Context
    private final Context m_context;
    
    //店铺的数量
    private int m_shopnum;
    
    //店铺的各种数据
    private ArrayList<ShopData> m_shopdatas;
    
    //预览图
    private ImageView[] m_previews;
    //预览位图
    private Bitmap[] m_previewbitmaps;
    
    //赞同的Drawable
    private final Drawable[] m_upvoteddrawable;
    
    //事件回调
    private CustomEventRecver m_recver;
    
    //关联的Id
    private int m_viewId;
    
    //出现 more 的按钮
    private boolean m_morebtnshow;

    public ShopListAdapter(Context context){
        m_context = context;
        m_shopnum = 0;
        
        // Index 0 is the not-liked icon and index 1 the liked icon, chosen in getView by
        // ShopData.m_upvoted.
        m_upvoteddrawable = new Drawable[2];
        m_upvoteddrawable[0] = m_context.getResources().getDrawable(R.drawable.like);
        m_upvoteddrawable[1] = m_context.getResources().getDrawable(R.drawable.like01);
        // setCompoundDrawables in getView draws a drawable only within its bounds, so each bound
        // is fixed here at the drawable's minimum size.
        m_upvoteddrawable[0].setBounds(0, 0, 
        		m_upvoteddrawable[0].getMinimumWidth(), 
        		m_upvoteddrawable[0].getMinimumHeight());
        m_upvoteddrawable[1].setBounds(0, 0, 
        		m_upvoteddrawable[1].getMinimumWidth(), 
        		m_upvoteddrawable[1].getMinimumHeight());
        
        m_morebtnshow = false;
    }
    
    /**
     * 追加实质的店铺数据
     * */
    public boolean AddShoplistDatas(String objstr) {
    	// Any string under 5 characters is rejected before parsing, as is null.
    	if ((null == objstr) || (objstr.length() < 5)) {
    		return false;
    	}
    	
    	try {
	    	JSONObject allobjs = new JSONObject(objstr);
	    	if (!allobjs.has("company")) {
	    		return false;
	    	}
	    	
	    	JSONArray company = allobjs.getJSONArray("company");
	        if ((null != company) && (company.length() > 0)) {
	        	// Starts the list on first use, so appending also works when SetShoplistDatas has
	        	// never been called.
	        	if (null == m_shopdatas) {
	        		m_shopdatas = new ArrayList<ShopData>();
	        		m_shopnum = 0;
	        	}
	        	
	        	for (int i = 0; i < company.length(); i++) {
		        	JSONObject obj = company.getJSONObject(i);
		        	
		        	// Entries without an "id" are skipped. Any other missing field, or a bad
		        	// "dis", throws and lands in the catch, keeping the shops already added.
		        	if ((null != obj) && obj.has("id")) {
		        		ShopData addshopdata = new ShopData();
		        		
		        		addshopdata.m_id = obj.getString("id");
		        		addshopdata.m_name = obj.getString("name");
		        		addshopdata.m_logo = addshopdata.m_id + "/" + obj.getString("logo");
		        		addshopdata.m_addr = obj.getString("address");
		        		addshopdata.m_praisenum = obj.getInt("upvote_num");
		        		if (obj.has("dis")) {
			        		// Distance is rounded to one decimal, e.g. "2.37" becomes 23.7, rounds
			        		// to 24 and gives 2.4. Without "dis", -1 marks it unknown and getView
			        		// shows a blank.
			        		float dis = Float.parseFloat(obj.getString("dis"));
			        		addshopdata.m_distance =  Math.round(dis * 10) / ((float)10.0);
		        		} else {
			        		addshopdata.m_distance = (float)-1;
		        		}
		        		
		        		//检測是否含有相同的
		        		boolean hadsame = false;
		        		// Linear search by id so a shop already in the list is not added twice. An
		        		// append with only known ids leaves the count unchanged.
		        		for (int k = 0; k < m_shopdatas.size(); k++) {
		        			if (m_shopdatas.get(k).m_id.compareTo(addshopdata.m_id) == 0) {
		        				hadsame = true;
		        				break;
		        			}
		        		}
		        		if (!hadsame) {
		        			m_shopdatas.add(addshopdata);
		        			m_shopnum++;
		        		}
		        		
		        	}
		        }
	        	
	        	//复制
	    		int oldshopnum = (m_previews != null) ? m_previews.length : 0;
	    		// New shops are only appended, so old previews and bitmaps keep their indexes.
	    		// They are copied into arrays resized to the new count.
	    		ImageView[] old_previews = new ImageView[oldshopnum];
	    		Bitmap[] old_previewbitmaps = new Bitmap[(m_previewbitmaps != null) ? m_previewbitmaps.length : 0];
	    		for (int i = 0; i < oldshopnum; i++) {
	    			old_previews[i] = m_previews[i];
	    			old_previewbitmaps[i] = m_previewbitmaps[i];
	    		}
	    		//重新定义
	    		m_previews = new ImageView[m_shopnum];
	    		m_previewbitmaps = new Bitmap[m_shopnum];
	    		//重新复制
	    		for (int i = 0; i < oldshopnum; i++) {
	    			m_previews[i] = old_previews[i];
	    			m_previewbitmaps[i] = old_previewbitmaps[i];
	    		}
	        	
	        }
    	} catch(Exception e) {
    		e.printStackTrace();
    		// Shops parsed before the failure are already in the list, so the preview arrays are
    		// resized to match the count getView indexes with.
    		regrowPreviews();
    		return false;
    	}
    	
    	return true;
    }
    
    /**
     * 获得相应的店数据
     * */
    public ShopData GetShopData(int index) {
    	// Out-of-range indexes, including negatives, give null instead of throwing.
    	if ((index > -1) && (index < m_shopnum)) {
    		return m_shopdatas.get(index);
    	} else {
    		return null;
    	}
    }
    
    /**
     * 获得店总数
     * */
    public int GetShopNum() {
    	return m_shopnum;
    }

    /**
     * 按店铺数调整预览数组，保留已有的位置
     * */
    private void regrowPreviews() {
    	ImageView[] previews = new ImageView[m_shopnum];
    	Bitmap[] bitmaps = new Bitmap[m_shopnum];
    	// Copies up to the shorter of the old arrays and the new count, so the arrays can shrink
    	// or grow. The bitmap array is read with the preview array's length.
    	for (int i = 0; (m_previews != null) && (i < m_previews.length) && (i < m_shopnum); i++) {
    		previews[i] = m_previews[i];
    		bitmaps[i] = m_previewbitmaps[i];
    	}
    	m_previews = previews;
    	m_previewbitmaps = bitmaps;
    }

    /**
     * 获得所有店的logo，以逗号分隔
     * */
    public String GetShopPics() {
    	String result = "";
    	
    	if ((m_shopnum > 0) && (m_shopdatas != null)) {
    		for (int i = 0; i < m_shopnum; i++) {
    			// Logos of 2 characters or fewer are skipped. A comma goes before every logo but
    			// the first, e.g. "a/x.png,b/y.png".
    			if (m_shopdatas.size() > i) {
	    			if ((m_shopdatas.get(i) != null) && 
	    					(m_shopdatas.get(i).m_logo != null) && 
	    					(m_shopdatas.get(i).m_logo.length() > 2)) {
	    				if (result.length() > 1) {
	    					result += ",";
	    				}
	        			result += m_shopdatas.get(i).m_logo;
	    			}
    			}
    		}
    	}
    	
    	return result;
    }

    /**
     * 是否有指定的pic
     * */
    public boolean HadShopPic(String shopid) {
    	// Only the first shop with this id is checked. True means getView has bound that row's
    	// logo view and no other row has since taken it.
    	for (int i = 0; i < m_shopnum; i++) {
    		if ((m_shopdatas.get(i).m_id.compareTo(shopid) == 0)) {
    			if (m_previews[i] != null) {
    				return true;
    			} else {
    				break;
    			}
    		}
    	}
    	return false;
    }

    /**
     * 设置相应的回调
     * */
    public void SetCustomEventRecver(CustomEventRecver recver) {
    	m_recver = recver;
    }

    /**
     * 设置出现 more 的按钮
     * */
    public void SetMoreShow(boolean show) {
    	m_morebtnshow = show;
    }

    /**
     * 设置相应的店图片（总是返回false）
     * */
    public boolean SetShopPic(String shopid, Bitmap bitmap) {
    	// Updates the first shop with this id. A row on screen gets the bitmap at once, and the
    	// stored copy is used when getView next binds that row.
    	for (int i = 0; i < m_shopnum; i++) {
    		if ((m_shopdatas.get(i).m_id.compareTo(shopid) == 0)) {
    			if (m_previews[i] != null) {
    				m_previews[i].setImageBitmap(bitmap);
    			}
    			if (m_previewbitmaps.length > i) {
    				m_previewbitmaps[i] = bitmap;
    			}
    			break;
    		}
    	}
    	
    	return false;
    }

    /**
     * 设定店铺的实质数据
     * */
    public boolean SetShoplistDatas(String objstr) {
    	if ((null == objstr) || (objstr.length() < 5)) {
    		return false;
    	}
    	
    	try {
	    	JSONObject allobjs = new JSONObject(objstr);
	    	if (!allobjs.has("company")) {
	    		return false;
	    	}
	    	
	    	JSONArray company = allobjs.getJSONArray("company");
	        if ((null != company) && (company.length() > 0)) {
	        	m_shopdatas = new ArrayList<ShopData>();
	        	m_shopnum = 0;
	        	// Emptied at once so the preview arrays never hold slots from the old list while
	        	// parsing. They are resized to the final count afterwards.
	        	m_previews = new ImageView[0];
	        	m_previewbitmaps = new Bitmap[0];
	        	
	        	for (int i = 0; i < company.length(); i++) {
		        	JSONObject obj = company.getJSONObject(i);
		        	
		        	if ((null != obj) && obj.has("id")) {
		        		ShopData addshopdata = new ShopData();
		        		
		        		addshopdata.m_id = obj.getString("id");
		        		addshopdata.m_name = obj.getString("name");
		        		addshopdata.m_logo = addshopdata.m_id + "/" + obj.getString("logo");
		        		addshopdata.m_addr = obj.getString("address");
		        		addshopdata.m_praisenum = obj.getInt("upvote_num");
		        		if (obj.has("dis")) {
			        		float dis = Float.parseFloat(obj.getString("dis"));
			        		addshopdata.m_distance =  Math.round(dis * 10) / ((float)10.0);
		        		} else {
			        		addshopdata.m_distance = (float)-1;
		        		}
		        		
		        		m_shopdatas.add(addshopdata);
		        		m_shopnum++;
		        	}
		        }
	        	
	        	//重新定义
	    		m_previews = new ImageView[m_shopnum];
	    		m_previewbitmaps = new Bitmap[m_shopnum];
	        	
	        }
    	} catch(Exception e) {
    		e.printStackTrace();
    		regrowPreviews();
    		return false;
    	}
    	
    	return true;
    }
    
    /**
     * 设置赞同变更出现 shopid:店的Id
     * */
    public void SetUpvotedChange(String shopid) {
    	// Toggles the like state of the first shop with this id and moves its count to match:
    	// liking adds 1, unliking takes 1 away.
    	for (int i = 0; i < m_shopnum; i++) {
    		ShopData newdata = m_shopdatas.get(i);
    		if (newdata.m_id.compareTo(shopid) == 0) {
    			//赞同变更
    			newdata.m_upvoted = !newdata.m_upvoted;
    			if (newdata.m_upvoted){
        			newdata.m_praisenum++;
    			} else {
    				newdata.m_praisenum--;
    			}
    			m_shopdatas.set(i, newdata);
    			break;
    		}
    	}
    }
    
    /**
     * 设置赞同出现 shopids:店的Id数组
     * */
    public void SetUpvotedShow(String[] shopids) {
    	// Each shop is marked liked only if its id is in shopids. A null or empty array clears the
    	// mark on every shop.
    	for (int i = 0; i < m_shopnum; i++) {
    		if ((shopids != null) && (shopids.length >= 1)) {
    			int k = 0;
    			for (k = 0; k < shopids.length; k++) {
    				if (m_shopdatas.get(i).m_id.compareTo(shopids[k]) == 0) {
        				ShopData newdata = m_shopdatas.get(i);
        				newdata.m_upvoted = true;
        				m_shopdatas.set(i, newdata);
    					break;
    				}
    			}
    			// k reaches the array length only when the inner loop ended without a match.
    			if (k == shopids.length) {
    				ShopData newdata = m_shopdatas.get(i);
    				newdata.m_upvoted = false;
    				m_shopdatas.set(i, newdata);
    			}
    		} else {
				ShopData newdata = m_shopdatas.get(i);
				newdata.m_upvoted = false;
				m_shopdatas.set(i, newdata);
    		}
    	}
    }
    
    /**
     * 设定关联Id
     * */
    public void SetViewId(int viewid) {
    	m_viewId = viewid;
    }
    
    /**
     * 获得item数
     * */
    @Override
    public int getCount() {
    	return m_shopnum;
    }

    /**
     * 获得item
     * */
    @Override
    public Object getItem(int position) {
    	if ((position > -1) && (position < m_shopnum)) {
    		return m_shopdatas.get(position);
    	} else {
    		return null;
    	}
    }

    /**
     * 获得item的id
     * */
    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    /**
     * 获得View
     * */
    @Override
    public View getView(final int position, final View convertView, ViewGroup parent){
    	
        // Positions past the shop count get the given view back unchanged.
        if (position >= m_shopnum) {
        	return convertView;
        }
        
        View v = convertView;
        if (null == v) {
            LayoutInflater inflater = LayoutInflater.from(m_context);
            // Inflated with no parent, so the list layout params are set here by hand.
            v = inflater.inflate(R.layout.item_shop2, null);
            AbsListView.LayoutParams p=new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT); 
            v.setLayoutParams(p);
        }

        final ImageView shoplogo = (ImageView)v.findViewById(R.id.shopitem_logo);
        final TextView shopname = (TextView)v.findViewById(R.id.shopitem_name);
        final TextView shopaddr = (TextView)v.findViewById(R.id.shopitem_addr);
        final TextView shopdistance = (TextView)v.findViewById(R.id.shopitem_distance);
        final TextView shopupvoted = (TextView)v.findViewById(R.id.shopitem_like);
        final TextView shopmorebtn = (TextView)v.findViewById(R.id.shopitem_more);
        
        // Each bind attaches fresh listeners that capture this row's position and shop, so
        // recycled views never report the shop they showed before.
        final ShopData shopdata = m_shopdatas.get(position);
        
        //显示位图
        if ((null != m_previewbitmaps) && (m_previewbitmaps.length > position) &&
            (null != m_previewbitmaps[position])) {
        		shoplogo.setImageBitmap(m_previewbitmaps[position]);
        } else {
        		shoplogo.setImageResource(R.drawable.shop_default);
        }
        shopname.setText(shopdata.m_name);
        shopaddr.setText(shopdata.m_addr);
        shopupvoted.setText(" " + shopdata.m_praisenum);
        shopupvoted.setCompoundDrawables(
        		(shopdata.m_upvoted)? m_upvoteddrawable[1] : m_upvoteddrawable[0], 
        		null, null, null);
        
        // A negative distance is the unknown marker from parsing. A space is shown in place of a
        // number.
        if (shopdata.m_distance < (float)0) {
        		shopdistance.setText(" ");
        } else {
        		// Shows the rounded value with the km string, e.g. 2.4 followed by it.
        		shopdistance.setText(shopdata.m_distance + m_context.getString(R.string.km));
        }
        
        //添加监听器
        shopupvoted.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                m_recver.onEvent(m_viewId, position, shopdata.m_id);
            }
        });
        shopname.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                m_recver.onEvent(m_viewId, position + SHOP_STARTNUM, shopdata.m_id);
            }
        });
        shopaddr.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                m_recver.onEvent(m_viewId, position + SHOP_STARTNUM, shopdata.m_id);
            }
        });
        
        shopmorebtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                m_recver.onEvent(m_viewId, -1, shopdata.m_id);
            }
        });
        
        // Records which ImageView now shows this row so SetShopPic can update it directly. When
        // views are recycled, any older slot still pointing to the same view is cleared first.
        for (int i = 0; i < m_previews.length; i++) {
        	if (m_previews[i] == shoplogo) {
        		m_previews[i] = null;
        	}
        }
        // The slot is indexed by position and the arrays are sized to the shop count, so position
        // is always within range here.
        m_previews[position] = shoplogo;
        
        //屏蔽赞同
        shopupvoted.setVisibility(View.INVISIBLE);
        
        // The more button shows only on the last row, and only after SetMoreShow(true).
        if (m_morebtnshow && (position == (m_shopnum - 1))) {
        		//出现more按钮
        		shopmorebtn.setVisibility(View.VISIBLE);
        } else {
        		//不出现more按钮
        		shopmorebtn.setVisibility(View.GONE);
        }
        
        return v;
    }
    
}
