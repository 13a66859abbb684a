/*
 * Holds one user's profile, balances, cards, ranks and session token in public mutable fields,
 * filled from server JSON strings. The constructor calls initUserData so most fields start as
 * empty strings, zeros or empty lists. SetUserLoginData stores the token, ids, vpoint and balances
 * from a login response. setUserData fills the profile, cards and ranks, copies the nation into
 * the shared LetswinParams singleton and then recomputes m_uuid from the picture path through
 * UpdateUUID. SetUserCards replaces the card list, while SetCardData and SetCustomText write
 * custom texts into mCurrentEditCard, which callers must assign first. The JSON parsers catch
 * their failures and report them through their return values.
 */
package net.torbevan.app2.data;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import net.torbevan.app2.tools.LogUtil;
import net.torbevan.app2.tools.StringCtrl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * class for storage user data
 * */
public class UserData {
	// User data
	public String m_account;
	public String m_password;
	public String m_email;
	public String m_nickname;
	/**
	 * Holds 1 (GENDER_MALE) when setUserData reads exactly "male", otherwise 0 (GENDER_FEMALE).
	 */
	public int m_gender;
	public String m_nation;
	/**
	 * setUserData resets this to 0; only SetUserLoginData reads it, from the "pay.vch" balance
	 * key.
	 */
	public int m_balance_vch;
	/**
	 * Read from "balance" in setUserData, or from "pay.gft" in SetUserLoginData.
	 */
	public int m_balance_gif;
	public int m_vcoinRecharged;
	public int m_vcointGifted;
	public boolean m_islock;
	public String m_pic;
	/**
	 * Replaced by setUserData only when the profile's "card" array is non-empty, and always
	 * replaced by SetUserCards.
	 */
	public ArrayList<UserCard> m_card;
	public String m_phone;
	public String m_birthday;
	public String m_address;
	public String m_language;
	public String m_realname;
	public Bitmap m_userpicbitmap;
	public Bitmap mPicRegion;
	/**
	 * Target of SetCardData and SetCustomText; initUserData sets it to null, so it must be
	 * assigned before either is called.
	 */
	public UserCard mCurrentEditCard;
	public String mCurrentEditGame;
	public String mCurrentEditProperty;
	public String m_id;
	/**
	 * Derived from m_pic by UpdateUUID, and left empty when the picture path does not qualify.
	 */
	public String m_uuid;
	/**
	 * Taken from the login response's "uuid"; it is kept separately from m_uuid.
	 */
	public String m_user_uuid;
	/**
	 * The three rank fields come from the "average", "2" and "3" entries of the profile's "rank"
	 * array.
	 */
	public String rank_avg;
	public String rank_oi;
	public String rank_cr;

	/**
	 * Set only after SetUserLoginData accepts a token of at least 15 characters.
	 */
	public String m_token;
	public ArrayList<String> m_friends;
	public ArrayList<String> m_blacklist;


	//User choice
	public final static int GENDER_FEMALE = 0;
	public final static int GENDER_MALE = 1;
	public int mDartEffectCode = -1; 	//-1 : no Dart Effect selected
	public String mDartEffectTitle;
	public String mSoundRatio;

	public int m_vpoint;		//v-point

	/**
	 * constructor
	 * */
	public UserData() {
		// init user data
		initUserData();
	}

	/**
	 * set user information from input json, if successful return true otherwise return false.
	 * update uuid also
	 * @return boolean
	 * @param usersData String
	 * */
	public boolean setUserData(String usersData){
		boolean bRet = true;
		LogUtil.e("setUserData boolean",usersData);
		try {
			// Any missing key or wrong type from here on jumps to the catch, which returns false;
			// fields assigned before the failing key keep their new values.
			JSONObject userJSONObject = new JSONObject(usersData);

			m_account = userJSONObject.getString("account");
			m_email = userJSONObject.getString("email");
			m_nickname = userJSONObject.getString("nickname");

			//for User bounding
			if(userJSONObject.get("balance").getClass().toString().equals("class org.json.JSONObject$1")){
				//no value
				m_balance_gif=0;
			}else {
				//with value
				m_balance_gif = userJSONObject.getInt("balance");
			}
			// The voucher balance is cleared here, not read; only the login response sets it.
			m_balance_vch = 0;

			m_islock = false;
			m_pic = userJSONObject.getString("logo");
			m_phone = userJSONObject.getString("phone");
			m_birthday = userJSONObject.getString("birthday");
			m_address = userJSONObject.getString("address");
			m_nation = userJSONObject.getString("nation");

			//update LetswinParams
			LetswinParams.getInstance().CountryCode = m_nation;
			LetswinParams.getInstance().nationCode = m_nation;

			m_language = userJSONObject.getString("language");
			m_realname = userJSONObject.getString("realname");
			// The comparison is exact and case-sensitive, so "Male" or "female" both give 0.
			if(userJSONObject.getString("gender").compareTo("male")==0){
				m_gender=1;
			} else {
				m_gender=0;
			}

			//card
			JSONArray cardJSONArray = userJSONObject.getJSONArray("card");
			// An empty card array leaves the previous m_card in place rather than clearing it.
			if ((cardJSONArray != null) && (cardJSONArray.length() > 0)) {
				m_card = new ArrayList<UserCard>();
				UserCard userCard;
				JSONObject cardJSONObject;
				for (int i = 0; i < cardJSONArray.length(); i++) {
					cardJSONObject = cardJSONArray.getJSONObject(i);
					// Entries lacking either "no" or "is_locked" are skipped without ending the
					// loop.
					if ((cardJSONObject != null) && (cardJSONObject.has("no")) && (cardJSONObject.has("is_locked"))) {
						String noStr = cardJSONObject.getString("no");
						if (noStr!="null"){
							userCard = new UserCard(cardJSONObject.getString("no"), cardJSONObject.getBoolean("is_locked"));
							m_card.add(userCard);
						}else {
							break;
						}
					}
				}
			}

			//rank
			JSONArray rankJSONArray = userJSONObject.getJSONArray("rank");
			for (int i = 0; i < rankJSONArray.length(); i++) {
				// Only the first key of each element is used, so each element is expected to hold
				// a single key. For [{"average":"4.5"},{"2":"3.1"}], rank_avg becomes "4.5",
				// rank_oi becomes "3.1", and rank_cr keeps its old value.
				String key = rankJSONArray.getJSONObject(i).keys().next();

				switch (key){
					case "average" :
						rank_avg = rankJSONArray.getJSONObject(i).getString("average");
						break;
					case "2" :
						rank_oi = rankJSONArray.getJSONObject(i).getString("2");
						break;
					case "3" :
						rank_cr = rankJSONArray.getJSONObject(i).getString("3");
						break;
				}
			}
		}
		catch (Exception e) {
			bRet = false;
			e.printStackTrace();
			return bRet;
		}
		// This runs in its own try block, so a failure while deriving the UUID does not turn the
		// result false. It has to run after m_pic is set above.
		try{
			//update uuid, based on the m_pic set above
			this.UpdateUUID();
		}catch (Exception e) {
			e.printStackTrace();
		}

		return bRet;
	}

	/**
	 * get String language code for the country of the input context
	 * @return String
	 * @param context Context
	 * */
	public String getCountry(Context context) {
		Locale locale = context.getResources().getConfiguration().locale;

		String country = locale.getCountry();
		// The country, not the language, picks the code; for example a locale with country "TW"
		// gives "zh-tw", and any unlisted country gives "en-us".
		switch (country) {
			case "CN":
				return "zh-cn";
			case "TW":
				return "zh-tw";
			case "JP":
				return "ja-jp";
			default:
				return "en-us";
		}
	}

	/**
	 * derive m_uuid from the file name of m_pic
	* @return void
	 * */
	public void UpdateUUID(){
		// Cleared first, so every path that does not qualify leaves the UUID empty.
		m_uuid = "";
		if(m_pic!=null) {
			// The path must be longer than 10 characters and contain a "/"; otherwise fileName
			// stays empty and no UUID is derived.
			if (m_pic.length() > 10) {
				String fileName = "";
				if (m_pic.contains("/")) {
					String[] tempFramePic = m_pic.split("/");
					if (tempFramePic != null) {
						if ((tempFramePic.length > 0) && (tempFramePic[tempFramePic.length - 1] != null)) {
							fileName = tempFramePic[tempFramePic.length - 1];
						}
					}
				}
				// Only a last segment longer than 20 characters is passed on. For
				// "a/b/0123456789abcdefghijk.png" the segment is 25 characters long and qualifies,
				// while "a/b/short.png" does not.
				if(fileName.length()>20){
					m_uuid = StringCtrl.GetPart(fileName, ".");
				}
			}
		}
		LogUtil.d("UUID","uuid update: "+m_uuid);
	}

	/**
	 * set UserCard list with input json
	* @return boolean success or false
	 * @param jsonCardList String
	 * */
	public boolean SetUserCards(String jsonCardList) {
		boolean result = true;

		try {
			JSONArray outerArray = new JSONArray(jsonCardList);
			// The list is replaced before the loop, so a JSONException part way through leaves
			// m_card holding the cards parsed so far. A parse failure on the outer array leaves
			// m_card unchanged.
			m_card = new ArrayList<UserCard>();
			for (int i = 0; i < outerArray.length(); i++) {
				JSONObject JSONRespBody = outerArray.getJSONObject(i);
				UserCard userCard = new UserCard();
				// Only "no" is read from each entry.
				userCard.setM_CardNo(JSONRespBody.getString("no"));
				m_card.add(userCard);
			}
		} catch (JSONException e) {
			result = false;
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * set userData from inputData, update m_token, m_user_uuid, vpoint also
	 * @param inputData String
	* @return String "1" on success, "0" on failure, or the error message / "-1" when locked or token invalid
	 * */
	public String SetUserLoginData(String inputData) {
		String theRet = "0";
		try {
			LogUtil.e("user data", inputData);
			JSONObject inputJSONObject = new JSONObject(inputData);
			String is_locked = inputJSONObject.getString("is_locked");
			String token = inputJSONObject.getString("token");
			// A locked account or a token shorter than 15 characters returns before any field
			// changes. For example, a token "abc" (length 3) returns the "error_msg" text if
			// present, otherwise "-1".
			if ((is_locked.compareToIgnoreCase("true") == 0) || (token == null) || token.length() < 15) {
				if (inputJSONObject.has("error_msg")) {
					theRet = inputJSONObject.getString("error_msg");
				} else {
					theRet = "-1";
				}
				return theRet;
			}

			//token
			m_token = inputJSONObject.getString("token");
			m_user_uuid = inputJSONObject.getString("uuid");

			JSONObject member_loginJSONObject = inputJSONObject.getJSONObject("member_login");
			JSONObject balanceJSONObject = member_loginJSONObject.getJSONObject("balance");
			m_account = member_loginJSONObject.getString("account");
			m_id = member_loginJSONObject.getString("member_id");
			m_nickname = member_loginJSONObject.getString("nickname");
			// "vpoint" is read from the top level first, then from "member_login"
			if (inputJSONObject.has("vpoint")) {
				m_vpoint = inputJSONObject.getInt("vpoint");
			}else if (member_loginJSONObject.has("vpoint")) {
				m_vpoint = member_loginJSONObject.getInt("vpoint");
			}

			if(balanceJSONObject !=null) {
				//savings
				if (balanceJSONObject.has("pay.vch")) {
					m_balance_vch = balanceJSONObject.getInt("pay.vch");
				}
				if (balanceJSONObject.has("pay.gft")) {
					m_balance_gif = balanceJSONObject.getInt("pay.gft");
				}
			}
			theRet = "1";
		} catch (Exception e) {
			theRet = "0";
			e.printStackTrace();
		}
		return theRet;
	}

	/**
	 * init user data
	* @return void
	 * */
	public void initUserData() {
		// Leaves m_user_uuid, mPicRegion, the vcoin counters and the dart effect and sound fields
		// untouched.
		this.m_token = "";
		this.m_account = "";
		this.m_password = "";
		this.m_email = "";
		this.m_nickname = "";
		this.m_balance_gif = 0;
		this.m_balance_vch = 0;
		this.m_islock = false;
		this.m_pic = "";
		this.rank_avg = "";
		this.rank_oi = "";
		this.rank_cr = "";
		this.m_nation = "";
		this.m_card = new ArrayList<UserCard>();
		this.m_phone = "";
		this.m_birthday = "";
		this.m_address = "";
		this.m_gender = 0;
		this.m_language = "";
		this.m_realname = "";
		this.m_userpicbitmap = null;
		this.mCurrentEditCard = null;
		this.mCurrentEditGame = "";
		this.mCurrentEditProperty = "";
		this.m_id = "";
		this.m_uuid = "";
		this.m_friends = new ArrayList<String>();
		this.m_blacklist = new ArrayList<String>();
		this.m_vpoint = 0;
	}

	/**
	 * Returns false without reading or writing any field; Save below does the same.
	 */
	public boolean Load() {
		return false;
	}


	public boolean Save() {
		return false;
	}

	/**
	 * set userCard custom texts with input json:
	 * {"txt":{"fx_.txt.bul":"the Bull is a name","fx_.txt.dbl":"the DoubleBull is a name"}}
	* @return boolean success or false
	 * @param customTexts {@link String}
	 * */
	public boolean SetCardData(String customTexts) {
		boolean result = false;
		try {
			JSONObject outerObject = new JSONObject(customTexts);
			// get throws when "txt" is absent, which ends in the catch and returns false.
			Object text = outerObject.get("txt");
			// A JSON null "txt" equals null under org.json, so it counts as success with no text
			// changed.
			if(text.equals(null)) {
				result = true;
			}else {
				JSONObject txtObj = (JSONObject)text;
				//get the keys of txtObj
				Iterator<String> iter = txtObj.keys();
				while(iter.hasNext()){
					// Unknown keys are ignored. If mCurrentEditCard is null, the first matching
					// key throws and the method returns false; texts written before a failure stay
					// on the card.
					String key = (String)iter.next();
					String value = txtObj.getString(key);
					//keys : "fx_.txt.bul", "fx_.txt.dbl","fx_.txt.whs", "fx_.txt.bed", "fx_.txt.ton", "fx_.txt.bak", "fx_.txt.htk", "fx_.txt.htn","fx_.txt.ltn"
					switch (key){
						case "fx_.txt.bul":
							mCurrentEditCard.setMBull(value);
							break;
						case "fx_.txt.dbl":
							mCurrentEditCard.setMDoubleBull(value);
							break;
						case "fx_.txt.whs":
							mCurrentEditCard.setMWhiteHorse(value);
							break;
						case "fx_.txt.bed":
							mCurrentEditCard.setMThreeInABed(value);
							break;
						case "fx_.txt.ton":
							mCurrentEditCard.setMTon80(value);
							break;
						case "fx_.txt.bak":
							mCurrentEditCard.setMThreeInTheBlack(value);
							break;
						case "fx_.txt.htk":
							mCurrentEditCard.setMHatTrick(value);
							break;
						case "fx_.txt.htn":
							mCurrentEditCard.setMHighTon(value);
							break;
						case "fx_.txt.ltn":
							mCurrentEditCard.setMLowTon(value);
							break;
					}
				}
				result = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}


	/**
	 * set Custom Text to mCurrentEditCard according to the input key, key: "fx_.txt.bul", "fx_.txt.dbl","fx_.txt.whs", "fx_.txt.bed", "fx_.txt.ton", "fx_.txt.bak", "fx_.txt.htk", "fx_.txt.htn","fx_.txt.ltn"
	 * @param key          {@link String}
	 * @param value        {@link String}
	 * */
	public void SetCustomText(String key, String value) {
		// Uses the same key-to-setter mapping as SetCardData but catches nothing, so a null key or
		// a null mCurrentEditCard throws to the caller. Unknown keys change nothing.
		switch (key) {
			case "fx_.txt.bul":
				mCurrentEditCard.setMBull(value);
				break;
			case "fx_.txt.dbl":
				mCurrentEditCard.setMDoubleBull(value);
				break;
			case "fx_.txt.whs":
				mCurrentEditCard.setMWhiteHorse(value);
				break;
			case "fx_.txt.bed":
				mCurrentEditCard.setMThreeInABed(value);
				break;
			case "fx_.txt.ton":
				mCurrentEditCard.setMTon80(value);
				break;
			case "fx_.txt.bak":
				mCurrentEditCard.setMThreeInTheBlack(value);
				break;
			case "fx_.txt.htk":
				mCurrentEditCard.setMHatTrick(value);
				break;
			case "fx_.txt.htn":
				mCurrentEditCard.setMHighTon(value);
				break;
			case "fx_.txt.ltn":
				mCurrentEditCard.setMLowTon(value);
				break;
		}
	}
}
