/*
 * Backs a chat list with ConversationData rows. Messages added locally get temporary negative ids
 * counting down from ID_START; messages with server ids are added with a duplicate check, and
 * SetConversationSended later swaps a temporary id for the real one and returns a JSON record of
 * the message. Every notifyDataSetChanged sorts the rows with compareTo, so any change that
 * redraws also reorders. getView picks the local or other side by m_site, wraps text to a width
 * derived from the screen, and shows a time label only where TimeDivCheck finds a break from the
 * previous row.
 */
package net.torbevan.app2.features.friends.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.torbevan.app2.R;
import net.torbevan.app2.base.VAdapterB;
import net.torbevan.app2.data.LetswinParams;
import net.torbevan.app2.tools.LogUtil;
import net.torbevan.app2.tools.StringCtrl;

import org.json.JSONObject;

//---------------------------------------------------------------------------------------------------
public class ConversationAdapter extends VAdapterB
{
	/**
	 * One chat row: m_id is the message id (negative while temporary), m_stu 0 shows the status
	 * marker, m_site 0 is the local side, and m_time is the timestamp text.
	 */
	public class ConversationData implements Comparable<ConversationData>
	{
		public int 		m_id;
		public int 		m_stu;
		public String 	m_text;
		public int		m_site;
		public String	m_time;
		
		public ConversationData()
		{
			m_id = 0;
			m_stu= 0;
			m_text=""; 
			m_site=0;
			m_time="";
		}
		
		public ConversationData(int id, int stu, String txt, int site)
		{
			m_id = id;
			m_stu= stu;
			m_text=txt; 
			m_site=site;
			m_time="";
		}
		
		public ConversationData(int id, int stu, String txt, int site, String time)
		{
			m_id = id;
			m_stu= stu;
			m_text=txt; 
			m_site=site;
			m_time=time;
		}

		@Override
		public int compareTo(ConversationData another) 
		{
			// Puts non-negative ids first in ascending order, then negative ids from highest to
			// lowest. Example: 3 and 5 give 3, 5; -1024 and -1025 give -1024 first, so temporary
			// rows keep the order they were added; 5 against -1024 puts 5 first.
			if(another.m_id == m_id)
				return 0;
			else if(m_id < 0 && another.m_id > m_id)
				return 1;
			else if(m_id >= 0 && another.m_id >= 0 && m_id >= another.m_id)
				return 1;
			else
				return -1;
		}
	}
	
	private final LetswinParams  m_lparams;
	private Bitmap	m_localIcon, m_netIcon;
	private int		m_nextid;
	/**
	 * Screen width minus 160 dp, the wrap width getView hands to AutoNewLine.
	 */
	private final int	m_maxconversationwidth;
	private static final int ID_START = -1024;
//---------------------------------------------------------------------------------------------------	
	public static String AutoNewLine(String str, Paint textPaint, int width)
	{
	    // Carriage returns are dropped and the text is split into lines; split removes trailing
	    // empty strings, so "a\n\n" comes back as "a".
	    String temp = str.replaceAll("\r", "");
	    str = temp;
	    String[] pp = str.split("\n");
	    StringBuilder sb = new StringBuilder();
	    for(int p = 0; p < pp.length; p ++)
	    {
	    	// Only lines wider than width are rewrapped, character by character. A break goes in
	    	// before character i once the run from pos to i-1 measures wider than width, and that
	    	// character starts the next run. chars[0] exists here because a line wider than width
	    	// is not empty.
	    	if(textPaint.measureText(pp[p]) > width)
	    	{
	    		int pos = 0;
		        char[] chars = pp[p].toCharArray();
		        sb.append(chars[0]);
		        for (int i = 1; i < chars.length; i++) {
		            float measureText = textPaint.measureText(chars, pos , i  - pos);
		            if (measureText > width) {
		                sb.append("\n");
		                pos = i;
		                sb.append(chars[pos]);
		            } else {
		                sb.append(chars[i]);
		            }
		        }
	    	}
	    	else
	    		sb.append(pp[p]);
	    	// Line separators are restored between lines but not after the last one.
	    	if(p < pp.length-1)
	    		sb.append("\n");
	    }
	    
	    return sb.toString();
	}
	
	/**
	 * @return 1=合并 -1=不合并 0=没时间
	 */
	private int TimeDivCheck(String curstr, String nextstr)
	{
		// Returns 0 unless both strings fully match yyyy-MM-dd HH:mm:ss. On the same date, hours
		// and minutes become minutes and seconds are ignored: 10:02:59 and 10:06:00 give 602 and
		// 606, a gap of 4, so 1. Different dates, or a gap of 5 minutes or more, give -1.
		int rst = -1;
		
		Pattern ptn = Pattern.compile("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d");
		Matcher m = ptn.matcher(curstr);
		boolean bcur = m.matches();
		m = ptn.matcher(nextstr);
		boolean bnext= m.matches();
		if(!bcur || !bnext)
			rst = 0;
		else
		{
			String sdate = StringCtrl.GetPart(curstr, " ");
			String edate = StringCtrl.GetPart(nextstr, " ");
			if(sdate.compareTo(edate) == 0)
			{
				String mintime = StringCtrl.CutPart(curstr, " ");
				String[] mintime2 = mintime.split(":");
				int minute1 = Integer.valueOf(mintime2[0])*60 + Integer.valueOf(mintime2[1]);
				
				mintime = StringCtrl.CutPart(nextstr, " ");
				mintime2 = mintime.split(":");
				int minute2 = Integer.valueOf(mintime2[0])*60 + Integer.valueOf(mintime2[1]);
				int df = Math.abs(minute1 - minute2);
				if(df < 5)
					rst = 1;
				else
					rst = -1;
			}
			else
				rst = -1;
		}
		
		return rst;
	}
	
//---------------------------------------------------------------------------------------------------
	public ConversationAdapter(Context ctx)
	{
		super(ctx);
		items = new ArrayList<>();
		m_lparams = LetswinParams.getInstance();
		m_nextid = ID_START;
		m_maxconversationwidth = m_lparams.getScreenWidth() - LetswinParams.getInstance().DpToPx(160);
	}
	
	public int AddConversation(int stu, String text, int site)
	{
		return AddConversation(stu, text, site, false);
	}
	
	public int AddConversation(int stu, String text, int site, boolean refresh)
	{
		// m_nextid starts at ID_START, and again at ID_START after ClearConversation.
		int lastid = m_nextid;
		if(items == null)
			items = new ArrayList<>();
		// Without refresh nothing is sorted or redrawn yet.
		items.add(new ConversationData(m_nextid, stu, text, site));
		m_nextid --;
		if(refresh)
			notifyDataSetChanged();
		
		// The returned temporary id is the key SetConversationSended and SetConversationStu look
		// the row up by.
		return lastid;
	}
	
	public int AddConversation(int stu, String text, int site, boolean refresh, int id, String time)
	{
		if(items == null)
			items = new ArrayList<>();
		int addid = id;
		// Linear scan: an id already present makes the method return -1 and add nothing; otherwise
		// the given id is returned.
		for(int i = 0; i < items.size(); i ++)
		{
			ConversationData data = (ConversationData) items.get(i);
			if(data.m_id == id)
			{
				addid = -1;
				break;
			}
		}
		
		if(addid != -1)
		{
			items.add(new ConversationData(id, stu, text, site, time));
			if(refresh)
				notifyDataSetChanged();
		}
		
		return addid;
	}
	
	public void ClearConversation()
	{
		if(getCount() > 0)
		{
			// The id counter resets only when there were rows; an empty adapter keeps its current
			// counter.
			items.clear();
			notifyDataSetChanged();
			m_nextid = ID_START;
		}
	}
	
	public String SetConversationSended(int tempid, int realid, String time, String recver)
	{
		if(getCount() > 0)
		{
			for(int i = 0; i < getCount(); i ++)
			{
				ConversationData data = (ConversationData) items.get(i);
				if(data.m_id == tempid)
				{
					// Marks the row sent and gives it the server id and time; the notify re-sorts,
					// moving it from the negative block into id order. The JSON names the current
					// user as sender; "" comes back when no row has tempid or building the JSON
					// fails.
					data.m_stu = 1;
					data.m_id = realid;
					data.m_time = time;
					notifyDataSetChanged();
					
					try {
						JSONObject json = new JSONObject();
						json.put("id", data.m_id);
						json.put("sender", m_lparams.m_user.m_id);
						json.put("receiver", recver);
						json.put("create_time", time);
						json.put("status", "1");
						json.put("content", data.m_text);
						return json.toString();
					} catch (Exception e) {
						LogUtil.d("JSON", e.getMessage());
					}
	
					break;
				}
			}
		}
		
		return "";
	}
	
	public void SetConversationStu(int id, int stu)
	{
		if(getCount() > 0)
		{
			for(int i = 0; i < getCount(); i ++)
			{
				ConversationData data = (ConversationData) items.get(i);
				if(data.m_id == id)
				{
					data.m_stu = stu;
					notifyDataSetChanged();
					break;
				}
			}
		}
	}
	
	public void SetIcons(Bitmap local, Bitmap net)
	{
		m_localIcon = local;
		m_netIcon = net;
	}
//---------------------------------------------------------------------------------------------------	
	
	@Override
	public View getView(int position, View view, ViewGroup arg2)
	{
		// Out-of-range positions return null.
		if(position > -1 && position < getCount())
		{
			ConversationData data = (ConversationData) items.get(position);
			
			ImageView avater, textbg;
			TextView  text, time;
			ImageView stu;
			
			if(view == null)
				view = inflater.inflate(R.layout.item_conversation, null);
			
			LinearLayout conversationa = (LinearLayout) view.findViewById(R.id.dialog_local);
			LinearLayout conversationb = (LinearLayout) view.findViewById(R.id.dialog_other);
			time = (TextView) view.findViewById(R.id.dialog_time);
			
			// m_site 0 uses the local layout and icon, any other value the other side; a recycled
			// view keeps its previous avatar when the matching icon is null. The status marker
			// then shows only for m_stu 0.
			if(data.m_site == 0)
			{
				conversationa.setVisibility(View.VISIBLE);
				conversationb.setVisibility(View.GONE);
				avater = (ImageView) view.findViewById(R.id.dialog_avatar0);
				text   = (TextView) view.findViewById(R.id.dialog_text0);
				stu	   = (ImageView) view.findViewById(R.id.dialog_stu0);
				textbg = (ImageView) view.findViewById(R.id.dialog_textbg0);
				if(m_localIcon != null)
					avater.setImageBitmap(m_localIcon);
			}
			else
			{
				conversationa.setVisibility(View.GONE);
				conversationb.setVisibility(View.VISIBLE);
				avater = (ImageView) view.findViewById(R.id.dialog_avatar1);
				text   = (TextView) view.findViewById(R.id.dialog_text1);
				stu	   = (ImageView) view.findViewById(R.id.dialog_stu1);
				textbg = (ImageView) view.findViewById(R.id.dialog_textbg1);
				if(m_netIcon != null)
					avater.setImageBitmap(m_netIcon);
			}
			
			//-----------------------------------------------------------------------------------
			if(data.m_stu == 0)
				stu.setVisibility(View.VISIBLE);
			else
				stu.setVisibility(View.INVISIBLE);
			text.setText(AutoNewLine(data.m_text, text.getPaint(), m_maxconversationwidth));
			//-----------------------------------------------------------------------------------
			if(data.m_time.length() > 0)
			{
				// The first row always shows its time; later rows show it only when TimeDivCheck
				// returns -1, so unparsable times (0) and rows within five minutes on the same day
				// (1) hide the label.
				if(position > 0)
				{
					ConversationData pre = (ConversationData) items.get(position-1);
					if(TimeDivCheck(data.m_time, pre.m_time) == -1)
					{
						time.setVisibility(View.VISIBLE);
						time.setText(data.m_time);
					}
					else
						time.setVisibility(View.GONE);
				}
				else
				{
					time.setVisibility(View.VISIBLE);
					time.setText(data.m_time);
				}
			}
			else
				time.setVisibility(View.GONE);
		}
		else
			return null;

		return view;
	}
	
	@Override
	public void notifyDataSetChanged() 	{
		// Sorting here means every mutator that notifies also reorders items by compareTo.
		Collections.sort(items);
		super.notifyDataSetChanged();
	}
}
