/*
 * Shows a shop list fetched from the server and lets the user switch between a default list,
 * nearby shops, shops in a chosen city and a name search, page in more shops, open a shop's
 * details and upvote shops. Network work is started with setSingleThread and a thread id, which
 * stopThread maps to a worker method. The workers report back through goInFragment and the
 * handler, using the codes that onHandleMsg dispatches on to update the views and the list
 * adapter. m_mode, m_morestep, m_defaultshopliststr, m_shoppreviews and m_shopprevdownloadcounter
 * are shared between these paths. refreshView must run first, since it creates the views, adapters
 * and HTTP helper that every other method uses.
 */
package net.torbevan.app2.features.shop;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.concurrent.FutureTask;

import net.torbevan.app2.R;
import net.torbevan.app2.base.VFragment;
import net.torbevan.app2.customUI.dialog.VpopDlg;
import net.torbevan.app2.data.LetswinParams;
import net.torbevan.app2.data.ShopData;
import net.torbevan.app2.features.shop.adapter.ShopListAdapter;
import net.torbevan.app2.features.shop.adapter.ShopSpinnerAdapter;
import net.torbevan.app2.interfaces.CustomEventRecver;
import net.torbevan.app2.tools.HTTPOperations;
import net.torbevan.app2.tools.LogUtil;
import net.torbevan.app2.tools.StringCtrl;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Receives its own view clicks, and also adapter and dialog events through onEvent, which tells
 * them apart by the event view id.
 */
public class FragmentShop extends VFragment implements View.OnClickListener, CustomEventRecver, AdapterView.OnItemClickListener {
	
	/**
	 * Shared singleton set in refreshView; it supplies the location, country codes, the user token
	 * and the stored city names.
	 */
	LetswinParams letswinParams;
	HTTPOperations httpOperations;
	
	// views
	private TextView c_title;
	private ImageView c_titleback;
	private ImageView c_search;
	private View c_nearby;
	private ListView c_shoplist;
	private Spinner c_cityspinner;	
	
	// adapters
	private ShopListAdapter m_shoplistadapter;
	private ShopSpinnerAdapter m_cityadapter;	
	
	// modes
	private static final int MODE_DEFAULT = 10086;
	private static final int MODE_NEARBY  = 10087;
	private static final int MODE_SEARCH  = 10088;
	private int m_mode;
	
	// msgs
	private static final int MSG_REFRESHLIST 	= 768;
	private static final int MSG_SETPREVIEW  	= 769;
	private static final int MSG_SETCITYLIST 	= 770;
	private static final int MSG_SETMODE	 	= 771;
	private static final int MSG_UPVOTESHOW	 	= 772;
	private static final int MSG_UPVOTESET	 	= 773;
	// data
	private Bitmap[] m_shoppreviews;
	/**
	 * Body of the last successful default (method 0) list, restored when the spinner returns to
	 * position 0 or when back leaves search or nearby mode.
	 */
	private String m_defaultshopliststr;
	/**
	 * Current shop_type for paging; 'more' requests run only while it is 0 to 3 and stop once it
	 * reaches 4.
	 */
	private int m_morestep;
	
	// threads
	private static final int THREAD_GETSHOPLIST_DEFAULT 	 = 1024;
	private static final int THREAD_GETSHOPPIC 				 = 1025;
	private static final int THREAD_GETSHOPLIST_NEARBY 		 = 1026;
	private static final int THREAD_GETSHOPLIST_CITY 		 = 1027;
	private static final int THREAD_GETCITY 				 = 1028;
	private static final int THREAD_GETSHOPDETAIL 			 = 1029;
	private static final int THREAD_SHOPUPVOTE 				 = 1030;
	private static final int THREAD_GETSHOPUPVOTED 			 = 1031;
	private static final int THREAD_GETSHOPLIST_NAME 		 = 1032;
	private static final int THREAD_GETSHOPLIST_MORE 		 = 1033;
	
	//vars
	private int m_shopprevdownloadcounter = 0;
	private int m_shoplistcounter;
		
	private static final int MSG_ONSEARCH = 17012517;
	
	/**
	 * Goes through the handler so SetDisplayMode, which changes views, runs from onHandleMsg
	 * rather than on the calling worker.
	 */
	private void SendModeChange(int mode) {
		Message msg = handler.obtainMessage(MSG_SETMODE);
		Bundle data = new Bundle();
		data.putInt("MODE", mode);
		msg.setData(data);
		handler.sendMessage(msg);
	}
	
	private void getData() {
	}
	
	/**
	 * Fills the spinner with a "select city" placeholder at position 0 followed by the stored
	 * cities, so cities {A, B} become entries 0 placeholder, 1 A, 2 B; the listener treats
	 * position 0 as the default list.
	 */
	private void refreshcity() {
		if(letswinParams.GetCitys() == null || letswinParams.GetCitys().length <= 0) {
			c_cityspinner.setVisibility(View.INVISIBLE);
		} else {
			m_cityadapter.clear();
			m_cityadapter.add(getString(R.string.selectCity));
			c_cityspinner.setVisibility(View.VISIBLE);
			for(int i = 0; i < letswinParams.GetCitys().length; i ++) {
				m_cityadapter.add(letswinParams.GetCitys()[i]);
			}
			m_cityadapter.notifyDataSetChanged();
			c_cityspinner.setSelection(0);
		}
	}
	
	/**
	 * Fetches city names for a country code. The reply carries a status code, read through
	 * StringCtrl at the "</div>" marker, and on 200 a JSON array of objects. Each object's "city"
	 * value is kept and objects without it are skipped. The cities are stored and the spinner
	 * refresh is posted only when at least one was found.
	 */
	private void thread_GetCityList(String countrycode) {
		goInFragment(THREAD_GETSHOPPIC, "SHOW");
		String res = httpOperations.GetCityNames(countrycode);		
		// An empty or malformed reply ends the request with the indicator hidden.
		int rescode;
		try {
			rescode = Integer.valueOf(StringCtrl.GetPart(res, "</div>"));
		} catch (Exception e) {
			goInFragment(THREAD_GETSHOPPIC, "HIDE");
			return;
		}
		String jsonstr = "";
		if(rescode == 200) {
			jsonstr = StringCtrl.CutPart(res, "</div>");
			// Bodies of five characters or fewer are taken as empty and leave the stored cities
			// unchanged.
			if(jsonstr.length() > 5) {
				try {
					JSONArray jsonCountryArray = new JSONArray(jsonstr);
					if(jsonCountryArray.length() > 0) {						
						ArrayList<String> _citys = new ArrayList<String>();
						for(int i = 0; i < jsonCountryArray.length(); i ++) {
							if(jsonCountryArray.getJSONObject(i) != null) {
								JSONObject jsonObject = jsonCountryArray.getJSONObject(i);
								if(jsonObject.has("city")) {
									_citys.add(jsonObject.getString("city"));
								}
							}
						}
						if(_citys.size() > 0) {
							letswinParams.SetCitys(_citys.toArray(new String[_citys.size()]));
							goInFragment(MSG_SETCITYLIST);
						}
					}
				} catch (Exception e) {						
					goInFragment(THREAD_GETSHOPPIC, "HIDE");
					e.printStackTrace();					
				}				
			}
		}
		goInFragment(THREAD_GETSHOPPIC, "HIDE");
	}
	
	private void thread_GetShopList(int method) {
		thread_GetShopList(method, "");
	}
	
	/**
	 * Loads a shop list by method: 0 is the default (nearby when a location is known, otherwise
	 * the country's shop_type 1 list), 1 is nearby, 2 is by city name in param, 3 is by shop name
	 * in param and 4 is the next shop_type page. Every return sends the HIDE indicator message
	 * that balances the SHOW at the start.
	 */
	private void thread_GetShopList(int method, String param) {
		goInFragment(THREAD_GETSHOPPIC, "SHOW");
		String res = "";
		
		if(method == 0) {
			double lon = letswinParams.GetLongitude();
			double lat = letswinParams.GetLatitude();
			// Coordinates must lie strictly inside ±180 and ±90 to be used. Anything else falls
			// back to the country list and moves m_morestep on, for example from 0 to 1, matching
			// the shop_type just fetched.
			if(lon < 180 && lon > -180 && lat < 90 && lat > -90) {
				res = httpOperations.GetMsg(HTTPOperations.SERVER + getString(R.string.api_shop_list) + "?shop_longitude=" + lon + "&shop_latitude=" + lat);
			} else { //get default shops.
				res = httpOperations.GetMsg(HTTPOperations.SERVER + getString(R.string.api_shop_list) + "?nation=" + letswinParams.CountryCode + "&shop_type=1");
				m_morestep ++;
			}
			//show more button.
			m_shoplistadapter.SetMoreShow(true);
		} else if(method == 1) {
			double lon = letswinParams.GetLongitude();
			double lat = letswinParams.GetLatitude();			
			// Nearby search needs a usable location; out-of-range coordinates stop here with a
			// toast and no request.
			if(lon > 180 || lon < -180 || lat > 90 || lat < -90) {
				showPopToast("No Location Service.");
				goInFragment(THREAD_GETSHOPPIC, "HIDE");
				return;
			}
			res = httpOperations.GetMsg(HTTPOperations.SERVER + getString(R.string.api_shop_list) + "?shop_longitude=" + lon + "&shop_latitude=" + lat);
			//dis show more button.
			m_shoplistadapter.SetMoreShow(false);
		} else if(method == 2) {
			res = httpOperations.GetShopListByCity(param);
			//dis show more button.
			m_shoplistadapter.SetMoreShow(false);
		} else if(method == 3) {
			res = httpOperations.GetShopListByName(param, letswinParams.CountryCode);
			//dis show more button.
			m_shoplistadapter.SetMoreShow(false);
		} else if(method == 4) {
			//'more' 
			if((m_morestep <= -1 || m_morestep >= 4) == false) {
				// With m_morestep at 1, three more calls fetch shop_type 2, 3 and 4. The call that
				// reaches 4 hides the more button, and any further call returns without a request.
				m_morestep ++;
				res = httpOperations.GetMsg(HTTPOperations.SERVER + getString(R.string.api_shop_list) + "?nation=" + letswinParams.CountryCode + "&shop_type=" + m_morestep);				
				if(m_morestep > 3) {
					//dis show more buttons.
					m_shoplistadapter.SetMoreShow(false);
				}
			} else {
				//stop 'more' thread.
				goInFragment(THREAD_GETSHOPPIC, "HIDE");
				return;
			}			
		} else {
			goInFragment(THREAD_GETSHOPPIC, "HIDE");
			return;
		}
		// Replies shorter than five characters are treated as failures.
		if(res == null || res.length() < 5) {
			showPopToast(R.string.pop_operationfail);
			goInFragment(THREAD_GETSHOPPIC, "HIDE");
			return;
		}		
		LogUtil.d("[get shop list]", res);		
		
		//parse received data...
		int rescode;
		try {
			rescode = Integer.valueOf(StringCtrl.GetPart(res, "</div>"));
		} catch (Exception e) {
			showPopToast(R.string.pop_operationfail);
			goInFragment(THREAD_GETSHOPPIC, "HIDE");
			return;
		}
		String jsonstr = "";
		if(rescode == 200) {
			jsonstr = StringCtrl.CutPart(res, "</div>");
			// The body must exceed ten characters and be a JSON object with a non-empty "company"
			// array; otherwise a toast is shown and the list is left as it was.
			if(jsonstr.length() > 10) {
				String errorstr = "";
				if(jsonstr.length() > 5) {
					try {
						JSONObject jsonObject = new JSONObject(jsonstr);
						if(jsonObject.has("company")) {
							JSONArray jsonArray = jsonObject.getJSONArray("company");
							if(jsonArray != null && jsonArray.length() > 0) {
								errorstr = "";
							} else {
								errorstr = "No Shops Found.";
								showPopToast(errorstr);
								goInFragment(THREAD_GETSHOPPIC, "HIDE");
								return;
							}
						} else {
							errorstr = getString(R.string.request_failed);
							showPopToast(errorstr);
							goInFragment(THREAD_GETSHOPPIC, "HIDE");
							return;
						}
					} catch (Exception e) {
						goInFragment(THREAD_GETSHOPPIC, "HIDE");
						e.printStackTrace();
						return;
					}
				}
				
				// Method 4 appends to the current list, while every other method replaces it. The
				// list changes on the UI thread, with its notify, and this thread waits for that.
				final String listdatas = jsonstr;
				FutureTask<Void> update = new FutureTask<Void>(new Runnable() {
					@Override
					public void run() {
						if(method == 4) {
							//add to shop list.
							m_shoplistadapter.AddShoplistDatas(listdatas);
						} else {
							m_shoplistadapter.SetShoplistDatas(listdatas);
						}
						m_shoplistadapter.notifyDataSetChanged();
					}
				}, null);
				handler.post(update);
				try {
					update.get();
				} catch (Exception e) {
					e.printStackTrace();
				}
				//record data
				if(method == 0) {
					// Only method 0 records its body as the default list. Nearby and name searches
					// switch the title bar mode, while city results and more pages leave the mode
					// unchanged.
					m_defaultshopliststr = jsonstr;
				} else if(method == 1) {
					SendModeChange(MODE_NEARBY);
				} else if(method == 3) {
					SendModeChange(MODE_SEARCH);
				}
				//refresh
				goInFragment(MSG_REFRESHLIST);
				//download shop pics.
				String shoppics = m_shoplistadapter.GetShopPics();
				// The bitmap array is sized to the new shop count before the download starts;
				// thread_ShopPicDownload also checks each index against its length.
				m_shoppreviews = new Bitmap[m_shoplistadapter.GetShopNum()];
				setSingleThread(THREAD_GETSHOPPIC, shoppics);
			} else {
				jsonstr = "no shop found";
				showPopToast(jsonstr);
			}
		} else {
			jsonstr = getString(R.string.pop_serverdisconnect);
			showPopToast(jsonstr);
		}
		
		// Every path that does not return early gets here, including server errors and an empty
		// result, so the upvote state is then refetched with the user's token.
		goInFragment(THREAD_GETSHOPPIC, "HIDE");
		//get upvoted.
		setSingleThread(THREAD_GETSHOPUPVOTED, letswinParams.m_user.m_token);
	}
	
	/**
	 * Downloads missing preview pictures from a comma-separated list, skipping entries of three
	 * characters or fewer and pictures the adapter already has. After each download it compares
	 * its snapshot of m_shopprevdownloadcounter with the current value. If call 1 is still
	 * fetching when call 2 starts, the counter becomes 2 and call 1 returns without posting more
	 * pictures. Each bitmap is stored at its list index, and MSG_SETPREVIEW carries that index
	 * together with the name part that GetPart takes at "/".
	 */
	private void thread_ShopPicDownload(String datas) {
		int callnumber = m_shopprevdownloadcounter;
		if(datas.length() < 3) {
			return;
		}
		String[] shoppics = datas.split(",");
		Bitmap bitmap = null;
		for(int i = 0; i < shoppics.length; i ++) {
			if(shoppics[i].length() > 3) {
				if(m_shoplistadapter.HadShopPic(shoppics[i]) == false) {
					//no pic, download.
					bitmap = httpOperations.GetDealerPic(shoppics[i]);
					if(callnumber != m_shopprevdownloadcounter) {
						return; //a newer download call has started.
					}
					if(bitmap != null && i < m_shoppreviews.length) {
						m_shoppreviews[i] = bitmap;
						//msg
						Message msg = handler.obtainMessage(MSG_SETPREVIEW);
						Bundle data = new Bundle();
						data.putString("DATA", StringCtrl.GetPart(shoppics[i], "/"));
						data.putInt("LOC", i);
						msg.setData(data);
						handler.sendMessage(msg);						
					}
				}
			}
		}
	}
	
	/**
	 * Fetches the shops the user has upvoted. A reply needs more than five characters and the
	 * "</div>" marker; on status 200 the body goes to RefreshShopUpvoted through MSG_UPVOTESHOW.
	 */
	private void thread_getshopupvoted(String user) {
		goInFragment(THREAD_GETSHOPPIC, "SHOW");
		String res = "";
		res = httpOperations.GetShopUpvoted(user);
		if(res.length() > 5 && res.contains("</div>")) {
			int rescode = Integer.parseInt(StringCtrl.GetPart(res, "</div>"));
			if(rescode == 200) {
				//done.
				goInFragment(MSG_UPVOTESHOW, StringCtrl.CutPart(res, "</div>"));
			} else {
				showPopToast(getString(R.string.pop_operationfail));
			}
		} else {
			showPopToast(getString(R.string.pop_serverdisconnect));
		}
		goInFragment(THREAD_GETSHOPPIC, "HIDE");
	}
	
	/**
	 * Sends an upvote for shopId with the user's token and country code; on status 200 the same id
	 * is posted as MSG_UPVOTESET so the adapter updates that shop's mark.
	 */
	private void thread_shopupvote(String shopId) {
		goInFragment(THREAD_GETSHOPPIC, "SHOW");
		String res = "";
		res = httpOperations.ShopUpvote(shopId, letswinParams.m_user.m_token, letswinParams.CountryCode);
		if(res.length() > 5 && res.contains("</div>")) {
			int rescode = Integer.parseInt(StringCtrl.GetPart(res, "</div>"));
			if(rescode == 200) {
				//done.
				showPopToast(getString(R.string.pop_operationsuccess));
				goInFragment(MSG_UPVOTESET, shopId);
			} else {
				showPopToast(getString(R.string.pop_operationfail));
			}
		} else {
			showPopToast(getString(R.string.pop_serverdisconnect));
		}
		goInFragment(THREAD_GETSHOPPIC, "HIDE");
	}

	/**
	 * Applies the view visibility and title for a mode only when it differs from m_mode. Default
	 * mode hides the back arrow, shows the spinner, search and nearby controls, and shows the more
	 * button only while m_morestep is below 4. Nearby and search modes show the back arrow and
	 * hide the spinner. An unknown value changes no views but is still stored.
	 */
	public void SetDisplayMode(int _mode) {
		if ( m_mode != _mode ) {
			if(_mode == MODE_DEFAULT) {
				c_titleback.setVisibility(View.GONE);
				c_title.setText(getString(R.string.shop));
				c_cityspinner.setVisibility(View.VISIBLE);
				c_search.setVisibility(View.VISIBLE);
				c_nearby.setVisibility(View.VISIBLE);
				//show more buttons.
				if(m_morestep < 4) {
					m_shoplistadapter.SetMoreShow(true);
				}
			} else if(_mode == MODE_NEARBY) {
				c_titleback.setVisibility(View.VISIBLE);
				c_title.setText(getString(R.string.shops_nearby));
				c_cityspinner.setVisibility(View.GONE);
				c_search.setVisibility(View.INVISIBLE);
				c_nearby.setVisibility(View.GONE);
			} else if(_mode == MODE_SEARCH) {
				c_titleback.setVisibility(View.VISIBLE);
				c_title.setText(getString(R.string.shop_search));
				c_cityspinner.setVisibility(View.GONE);
				c_search.setVisibility(View.VISIBLE);
				c_nearby.setVisibility(View.GONE);
			}
			m_mode = _mode;
		}
	}
	
	/**
	 * Expects a JSON object whose "member" array holds objects with a "shop" id. The ids are
	 * joined with commas and split again, so [{"shop":"12"},{"shop":"34"}] gives ["12","34"]. An
	 * empty array clears the marks with null, and a missing "member" key leaves them unchanged.
	 * The list is redrawn in every case, even after a parse error.
	 */
	private void RefreshShopUpvoted(String jsonstr) {
		try {
			JSONObject jsonObject = new JSONObject(jsonstr);
			if(jsonObject.has("member")) {
				JSONArray jsonArray = jsonObject.getJSONArray("member");
				if(jsonArray != null && jsonArray.length() > 0) {
					JSONObject upvobj = null;
					String result = "";
					for(int i = 0; i < jsonArray.length(); i ++) {
						upvobj = jsonArray.getJSONObject(i);
						if(upvobj != null && upvobj.has("shop")) {
							if(result.length() > 1) {
								result += ",";
							}
							result += upvobj.getString("shop");
						}
					}
					m_shoplistadapter.SetUpvotedShow(result.split(","));
				} else {
					m_shoplistadapter.SetUpvotedShow(null);
				}
			}
		} catch (Exception e) {			
			e.printStackTrace();
		}
		m_shoplistadapter.notifyDataSetChanged();
	}
	
	/**
	 * Binds the views, creates both adapters and the HTTP helper, then starts the default list and
	 * city requests. The adapter is given the list's view id, so events it raises arrive in
	 * onEvent under c_shoplist's id.
	 */
	@Override
	protected void refreshView(View contentview) {
		letswinParams = LetswinParams.getInstance();
		
		String countryCode;
		
		//set dis
		c_title = (TextView)contentview.findViewById(R.id.shoplist_title);
		c_titleback = (ImageView)contentview.findViewById(R.id.shoplist_back);
		c_search = (ImageView)contentview.findViewById(R.id.shoplist_search);
		c_shoplist = (ListView)contentview.findViewById(R.id.shoplist_listView);
		LinearLayout.LayoutParams shoplistparm = (LinearLayout.LayoutParams)c_shoplist.getLayoutParams();
		// Leaves a bottom gap under the list, sized from the UI definition's height unit 6.0.
		shoplistparm.bottomMargin = getUiDefine().getLayoutHeight(6.0);
		c_shoplist.setLayoutParams(shoplistparm);
		c_nearby = (View)contentview.findViewById(R.id.shoplist_nearby);
		c_cityspinner = (Spinner)contentview.findViewById(R.id.shoplist_citys_pinner);			
		
		countryCode = letswinParams.nationCode;
		
		m_shoplistadapter = new ShopListAdapter(getActivity());
		m_shoplistadapter.SetViewId(c_shoplist.getId());
		m_shoplistadapter.SetCustomEventRecver(this);
		c_shoplist.setAdapter(m_shoplistadapter);
		httpOperations = HTTPOperations.GetInstance();
		
		//set events
		c_nearby.setClickable(true);
		c_nearby.setOnClickListener(this);
		c_search.setOnClickListener(this);	
		c_titleback.setOnClickListener(this);
		
		m_cityadapter = new ShopSpinnerAdapter(getActivity());
		c_cityspinner.setAdapter(m_cityadapter);		
		c_cityspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Position 0 is the placeholder, so choosing it restores the saved default list
				// and resets paging; any other position loads that city's shops.
				if(position == 0) {					
					goInFragment(MSG_REFRESHLIST, m_defaultshopliststr);
					SendModeChange(MODE_DEFAULT);
					m_morestep = 0;
					m_shoplistadapter.SetMoreShow(true);
				} else {
					//send get shop list by city thread.
					String city = (String) m_cityadapter.getItem(position);
					setSingleThread(THREAD_GETSHOPLIST_CITY, city);
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		//init..
		m_defaultshopliststr = "";
		// Shows or hides the spinner from the cities already stored; the THREAD_GETCITY request
		// below refreshes them through MSG_SETCITYLIST.
		refreshcity();
		//get shop list
		setSingleThread(THREAD_GETSHOPLIST_DEFAULT, "");
		setSingleThread(THREAD_GETCITY, countryCode);
		
		//init vars
		m_shoplistcounter = 0;
		//init first page's display mode.
		SetDisplayMode(MODE_DEFAULT);
		m_morestep = 0;
	}

	/**
	 * Handles messages posted by the workers and by SendModeChange. A list refresh replaces the
	 * adapter's data with the DATA string and restarts the picture download for the new list.
	 */
	@Override
	public void onHandleMsg(Message msg) {
		if(msg.what == MSG_REFRESHLIST) {
			m_shoplistadapter.SetShoplistDatas(msg.getData().getString("DATA"));
			m_shoplistadapter.notifyDataSetChanged();
			m_shoplistcounter ++;
			//send download shop pics thread.
			setSingleThread(THREAD_GETSHOPPIC, m_shoplistadapter.GetShopPics());
		} else if(msg.what == THREAD_GETSHOPPIC) {
			String temp = msg.getData().getString("DATA");
			if(temp != null) {
				// The indicator code carries "SHOW" to show the process view; any other non-null
				// text hides it.
				if(temp.equals("SHOW")) {
					showProcess(false);
				} else {
					hideProcess();
				}
			}
		} else if(msg.what == MSG_SETPREVIEW) {
			// LOC indexes m_shoppreviews, which thread_ShopPicDownload filled before posting this
			// message.
			m_shoplistadapter.SetShopPic(msg.getData().getString("DATA"), 
					m_shoppreviews[msg.getData().getInt("LOC")]);
			m_shoplistadapter.notifyDataSetChanged();
		} else if(msg.what == MSG_SETCITYLIST) {
			refreshcity();
		} else if(msg.what == MSG_SETMODE) {
			SetDisplayMode(msg.getData().getInt("MODE"));
		} else if(msg.what == MSG_UPVOTESHOW) {
			//to refresh shop upvoted, init
			RefreshShopUpvoted(msg.getData().getString("DATA"));
		} else if(msg.what == MSG_UPVOTESET) {
			//to refresh shop upvoted, change
			m_shoplistadapter.SetUpvotedChange(msg.getData().getString("DATA"));
			m_shoplistadapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View v) {
		// The location is checked here as well as in method 1, so no nearby request starts without
		// usable coordinates.
		if(v == c_nearby) {
			//change mode to searching nearby, if success to get the geo.
			double lon = letswinParams.GetLongitude();
			double lat = letswinParams.GetLatitude();
			if(lon > 180 || lon < -180 || lat > 90 || lat < -90) {
				showPopToast("No Location Service.");
				goInFragment(THREAD_GETSHOPPIC, "HIDE");
				return;
			}
			setSingleThread(THREAD_GETSHOPLIST_NEARBY, "");
		} else if(v == c_titleback) {
			onKeyBack();
		} else if(v == c_search) {
			// The dialog reports back through onEvent with c_search's id as its event id, which is
			// how the search text is recognised there.
			VpopDlg searchdlg = new VpopDlg(getActivity());
			searchdlg.setEventListener(this);
			searchdlg.setContentType(THREAD_GETSHOPPIC, String.valueOf(1));
			searchdlg.setBtns(new String[] {getString(R.string.cancel), getString(R.string.ok)});
			searchdlg.setDlgTitle(getString(R.string.search));
			searchdlg.setEventId(c_search.getId());
			searchdlg.show();
		}
	}

	@Override
	public void onEvent(int eventViewId, int eventType, String info) {
		// Events from the list adapter: -1 asks for more shops, and values from 10086 up are item
		// positions offset by 10086 (10088 opens item 2's details with its m_id). Any other value
		// is an upvote, with the shop id in info.
		if(eventViewId == c_shoplist.getId()) {
			if(eventType == -1) {
				//more
				setSingleThread(THREAD_GETSHOPLIST_MORE, "");
			} else {
				if(eventType >= 10086) {
					//view shop details with data id.
					LogUtil.d("[shop]", String.valueOf(eventType));
					
					ShopData _dealerdata = (ShopData) m_shoplistadapter.getItem(eventType - 10086);
					goInFragment(FragmentShopdetail.class.getName(), _dealerdata.m_id);	
				} else {
					//upvote				
					LogUtil.d("[like]", String.valueOf(eventType));
					setSingleThread(THREAD_SHOPUPVOTE, info);
				}
			}			
		} else if(eventViewId == c_search.getId()) {
			// Only event type 0 from the search dialog starts a name search with the entered text.
			if(eventType == 0) {
				LogUtil.d("search", info);
				setSingleThread(THREAD_GETSHOPLIST_NAME, info);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_shop;
	}
	
	/**
	 * From search or nearby mode, back restores the saved default list, resets paging and consumes
	 * the key; in default mode the key is left to the base class.
	 */
	@Override
	public boolean onKeyBack() {
		if(m_mode == MODE_SEARCH || m_mode == MODE_NEARBY) {
			goInFragment(MSG_REFRESHLIST, m_defaultshopliststr);
			SendModeChange(MODE_DEFAULT);
			m_morestep = 0;
			m_shoplistadapter.SetMoreShow(true);
			return true;
		}
		return super.onKeyBack();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * Maps each worker id to its method after the base class handling. The message string is the
	 * parameter each worker takes: the city, shop name, country code, token, shop id or picture
	 * list.
	 */
	@Override
	protected void stopThread(int threadId, String message,
			LetswinSingleThread thread) {
		super.stopThread(threadId, message, thread);
		switch(threadId) {
			case THREAD_GETSHOPLIST_DEFAULT:
				thread_GetShopList(0);
				break;
			case THREAD_GETSHOPLIST_NEARBY:
				thread_GetShopList(1);
				break;
			case THREAD_GETSHOPLIST_CITY:
				//search by city
				thread_GetShopList(2, message);
				break;
			case THREAD_GETSHOPPIC:
				//increment the download counter, and download shop pics.
				m_shopprevdownloadcounter ++;
				thread_ShopPicDownload(message);
				break;
			case THREAD_GETCITY:
				thread_GetCityList(message);
				break;
			case THREAD_SHOPUPVOTE:
				thread_shopupvote(message);
				break;
			case THREAD_GETSHOPUPVOTED:
				thread_getshopupvoted(message);
				break;
			case THREAD_GETSHOPLIST_NAME:
				thread_GetShopList(3, message);
				break;
			case THREAD_GETSHOPLIST_MORE:
				thread_GetShopList(4);
				break;
		}
	}
}
