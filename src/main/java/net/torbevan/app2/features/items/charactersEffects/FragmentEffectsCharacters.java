package net.torbevan.app2.features.items.charactersEffects;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.torbevan.app2.R;
import net.torbevan.app2.base.VFragment;
import net.torbevan.app2.customUI.dialog.VpopDlg;
import net.torbevan.app2.data.VNameValuePair;
import net.torbevan.app2.data.LetswinParams;
import net.torbevan.app2.features.items.charactersEffects.adapter.EffectsCharactersAdapter;
import net.torbevan.app2.interfaces.CustomEventRecver;
import net.torbevan.app2.tools.HTTPOperations;
import net.torbevan.app2.tools.LogUtil;
import net.torbevan.app2.tools.StringCtrl;
import net.torbevan.app2.volleys.BasicErrorListener;
import net.torbevan.app2.volleys.TokenRequest;

public class FragmentEffectsCharacters extends VFragment implements AdapterView.OnItemClickListener, CustomEventRecver
{
	private final LetswinParams params = LetswinParams.getInstance();
	private final static int MSG_REFRESHTEXT = 768;
	private final static int MSG_PROCESSSHOW = 769;
	private final static int MSG_PROCSEEHIDE = 770;
	private final static int THREAD_DELETETEXT = 1024;
	private final static int CUSTOMID = 10086;
	
	private ListView mListView;
	private EffectsCharactersAdapter mAdapter;
	private TextView tv_title;
	private int mPositionModify = -1;
	private String mData = "";
	private final HTTPOperations m_http = HTTPOperations.GetInstance();
	
	
	private void ShowPopEdit(int id, int hind, String strValue, String strTitle)
	{
		VpopDlg popDialog = new VpopDlg(getActivity());

		popDialog.setEventId(id+CUSTOMID);
		popDialog.setEventListener(this);
		popDialog.setContentType(1025, String.format("%d,%s", Integer.valueOf(hind), strValue));
		popDialog.setBtns(new String[] { getString(R.string.back),getString(R.string.ok) });
		
		popDialog.setDlgTitle(strTitle);
		popDialog.show();
	}
	
	private void getCharacters(String card)
	{
		mListView.setVisibility(View.INVISIBLE);
		showProcess();
		String strSpe = "";
		if(card.isEmpty() == false)
			strSpe = "?card="+card;

		TokenRequest list = new TokenRequest(getAddress()+getString(R.string.api_effects_used_get)+strSpe,
				new Response.Listener<String>()
				{
					@Override
					public void onResponse(String res)
					{
						if(null != res && res.length() >= 3)
						{
							if(params.m_user.SetCardData(res))
							{
								ArrayList<VNameValuePair> datas = new ArrayList<VNameValuePair>();
								datas.add(new VNameValuePair("Bull",params.m_user.mCurrentEditCard.getMBull()));
								datas.add(new VNameValuePair("Double bull",params.m_user.mCurrentEditCard.getMDoubleBull()));
								datas.add(new VNameValuePair("Low Ton",params.m_user.mCurrentEditCard.getMLowTon()));
								datas.add(new VNameValuePair("Hat Trick",params.m_user.mCurrentEditCard.getMHatTrick()));
								datas.add(new VNameValuePair("High Ton",params.m_user.mCurrentEditCard.getMHighTon()));
								datas.add(new VNameValuePair("Ton 80",params.m_user.mCurrentEditCard.getMTon80()));
								datas.add(new VNameValuePair("White Horse",params.m_user.mCurrentEditCard.getMWhiteHorse()));
								datas.add(new VNameValuePair("Three in the black",params.m_user.mCurrentEditCard.getMThreeInTheBlack()));
								datas.add(new VNameValuePair("Three in a bed",params.m_user.mCurrentEditCard.getMThreeInABed()));
								
								mAdapter =new EffectsCharactersAdapter(datas, getActivity(), R.layout.item_effects_award);
						        mListView.setAdapter(mAdapter);
						        mListView.setVisibility(View.VISIBLE);
						        
								hideProcess();
								return;
							}
							showPopToast(R.string.unknownerror);
						}
						else
						{
							showPopToast(R.string.str_text_used_failed);
						}
						mListView.setVisibility(View.VISIBLE);
						hideProcess();
					}
				},
				BasicErrorListener.getInstance(this));
		requestQueue.add(list);
	}
	
	@Override
	protected void refreshView(View v) 
	{
		tv_title = (TextView) v.findViewById(R.id.main_title_textView);
		
		mListView = (ListView) v.findViewById(R.id.customstyle_listView);
		
		LinearLayout.LayoutParams lp_listview = (LinearLayout.LayoutParams) mListView.getLayoutParams();
		lp_listview.bottomMargin = getUiDefine().getLayoutHeight(14.0);
		mListView.setLayoutParams(lp_listview);
		
		mListView.setOnItemClickListener(this);
	}
	
	
	@Override
	protected void stopThread(int id, String msg, VFragment.LetswinSingleThread thd)
	{
		super.stopThread(id, msg, thd);
		switch(id)
		{
		case THREAD_DELETETEXT :
		{
			String weburl = HTTPOperations.SERVER+getString(R.string.api_effects_characters);
			String param = "token="+params.m_user.m_token
					+"&type="+msg;
			LogUtil.e("text url", weburl);
			String strReturn = m_http.PostMsg(weburl, param);
			LogUtil.e("text res", strReturn);
			if(null == strReturn || strReturn.length() <= 3 || !strReturn.contains("</div>"))
			{
				showPopToast(R.string.pop_operationfail);
			}
			else
			{
				int iReturn = Integer.valueOf(StringCtrl.GetPart(strReturn, "</div>"));
				if(iReturn == 200)
				{
					if(msg.equals("fx_.txt.bul"))
						msg = "Bull";
					else if(msg.equals("fx_.txt.dbl"))
						msg = "Double bull";
					else if(msg.equals("fx_.txt.ltn"))
						msg = "Low Ton";
					else if(msg.equals("fx_.txt.htk"))
						msg = "Hat Trick";
					else if(msg.equals("fx_.txt.htn"))
						msg = "High Ton";
					else if(msg.equals("fx_.txt.ton"))
						msg = "Ton 80";
					else if(msg.equals("fx_.txt.whs"))
						msg = "White Horse";
					else if(msg.equals("fx_.txt.bed"))
						msg = "Three in a bed";
					else if(msg.equals("fx_.txt.bak"))
						msg = "Three in the black";
					goInFragment(MSG_REFRESHTEXT, msg+"</div> ");
				}
				else
					showPopToast(R.string.pop_operationfail);
			}
			goInFragment(MSG_PROCSEEHIDE);
		}break;
		}
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.fragment_effects_characters;
	}

	@Override
	public void onEvent(int eid, int res,String value) 
	{
		if( res == 1)
		{
			return;
		}
		eid = eid-CUSTOMID;
		if(!value.equals((String)((VNameValuePair)mAdapter.getItem(eid)).GetValue()))
		{
			boolean bNull = false;
			if(value.length() < 1)
				bNull = true;
			else if(value.matches(".*['\"\\u0000-\\u001f\\u007f]+.*"))
			{
				//非法字符
				showPopToast(R.string.pop_formaterr);
				return;
			}
			else if(value.length() > 15)
			{
				showPopToast(R.string.pop_formaterr);
				return;
			}

			final String strType;
			switch (eid)
			{
			case 0:
				strType = "fx_.txt.bul";
				break;
			case 1:
				strType = "fx_.txt.dbl";
				break;
			case 2:
				strType = "fx_.txt.ltn";
				break;
			case 3:
				strType = "fx_.txt.htk";
				break;
			case 4:
				strType = "fx_.txt.htn";
				break;
			case 5:
				strType = "fx_.txt.ton";
				break;
			case 6:
				strType = "fx_.txt.whs";
				break;
			case 7:
				strType = "fx_.txt.bak";
				break;
			case 8:
				strType = "fx_.txt.bed";
				break;
			default:
				strType = "";
				break;
			}
			
			showProcess();

			mPositionModify = eid;
			mData = value;
			
			final 	String key = strType;

			if(bNull == false || key.length() < 1)
			{
				TokenRequest ruesq = new TokenRequest(
		  				Request.Method.POST, getAddress()+getString(R.string.api_effects_characters_edit),
		  				new Response.Listener<String>() 
		  				{
		  					@Override
		  					public void onResponse(String response) 
		  					{
		  						hideProcess();
		  						notifyDataChanged();
		  					}
		  				}, 
		  				BasicErrorListener.getInstance(this))
		  		{
		  			@Override
		  			protected Map<String, String> getParams()
		  			{
		  				Map<String, String> params = new HashMap<String, String>();
		  				if(!"".equals(FragmentEffectsCharacters.this.params.m_user.mCurrentEditCard.getM_CardNo()))
		  				{
		  					params.put("card", FragmentEffectsCharacters.this.params.m_user.mCurrentEditCard.getM_CardNo());
		  				}
		  				params.put("type", key);
		  				params.put("text", value);
		  				return params;
		  			}
		  		};
				requestQueue.add(ruesq);
			}
			else
				setSingleThread(THREAD_DELETETEXT, strType);
		}
	}

	private void notifyDataChanged()
	{
		switch (mPositionModify)
		{
		case 0:
			params.m_user.mCurrentEditCard.setMBull(mData);
			break;
		case 1:
			params.m_user.mCurrentEditCard.setMDoubleBull(mData);
			break;
		case 2:
			params.m_user.mCurrentEditCard.setMLowTon(mData);
			break;
		case 3:
			params.m_user.mCurrentEditCard.setMHatTrick(mData);
			break;
		case 4:
			params.m_user.mCurrentEditCard.setMHighTon(mData);
			break;
		case 5:
			params.m_user.mCurrentEditCard.setMTon80(mData);
			break;
		case 6:
			params.m_user.mCurrentEditCard.setMWhiteHorse(mData);
			break;
		case 7:
			params.m_user.mCurrentEditCard.setMThreeInTheBlack(mData);
			break;
		case 8:
			params.m_user.mCurrentEditCard.setMThreeInABed(mData);
			break;
		default:
			break;
		}
		((VNameValuePair)mAdapter.getItem(mPositionModify)).SetValue(mData);
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onHandleMsg(Message msg)
	{
		switch(msg.what)
		{
		case MSG_REFRESHTEXT:
			String strReturn = msg.getData().getString("DATA");
			String strST = StringCtrl.GetPart(strReturn, "</div>");
			String strData = StringCtrl.CutPart(strReturn, "</div>");
			params.m_user.SetCustomText(strST, strData);
			int iLoc = mAdapter.GetItemLoc(strST);
			if(iLoc > -1)
			{
				((VNameValuePair)mAdapter.getItem(iLoc)).SetValue(strData);
				mAdapter.notifyDataSetChanged();
			}
			break;
		case MSG_PROCESSSHOW:
			showProcess();
			break;
		case MSG_PROCSEEHIDE:
			hideProcess();
			break;
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) 
	{
		super.onHiddenChanged(hidden);
		if(!hidden)
		{			
			getCharacters(params.m_user.mCurrentEditCard.getM_CardNo());
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
			long arg3)
	{
		ShowPopEdit(arg2, 1,
				(String)((VNameValuePair)mAdapter.getItem(arg2)).GetValue(),
				(String)((VNameValuePair)mAdapter.getItem(arg2)).GetName());
	}

	@Override
	public void onStart() 
	{
		super.onStart();
		getCharacters(params.m_user.mCurrentEditCard.getM_CardNo());
	}
	
}
