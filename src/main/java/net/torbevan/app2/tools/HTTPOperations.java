/*
 * Wraps HttpURLConnection calls to the app's PHP API, whose base URL comes from a string resource.
 * Most endpoint methods build a query or form string and pass it to GetMsg (GET) or PostMsg
 * (POST). These join the status code, the DIV marker and the body into one string. GetWebPicture
 * downloads and decodes bitmaps, and it can store a cookie that PostMsg sends when asked. Two
 * multipart uploaders send byte arrays or an image file.
 */
package net.torbevan.app2.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.torbevan.app2.R;
import net.torbevan.app2.base.VApplication;
import net.torbevan.app2.data.VNameValuePair;

public class HTTPOperations {

	public static final String SERVERJAVA = "http://api.dartsapp.example:8080/";
	/**
	 * Read from resources when the class is first loaded, so the application context must already
	 * exist by then. Relative paths such as MemberAPI/... are appended directly, so the resource
	 * value must end with a slash.
	 */
	public static final String SERVER = VApplication.Companion.getAppContext().getString(R.string.server);
	public static final String TESTSERVER = VApplication.Companion.getAppContext().getString(R.string.testServer);
	/**
	 * Marker placed between the status code and the body in the response strings, e.g.
	 * 200</div>{...}.
	 */
	public static final String DIV = "</div>";
	
	/**
	 * Set by GetWebPicture(url, true) from the Set-Cookie header. PostMsg sends it only when its
	 * cookie flag is true and this field is non-null.
	 */
	private String cookie;
	
	//インスタンス
	private static HTTPOperations m_instance = null;
	
	//内部タイムアウト数
	private final int m_timeout = 20000;
	
	private HTTPOperations(){}
	
	/**
	 * インスタンス取得
	 * @return
	 */
	public static HTTPOperations GetInstance()
	{
		// Created lazily on the first call; all callers share this object and therefore its stored
		// cookie.
		if ( m_instance==null ){
			m_instance = new HTTPOperations();
		}
		
		return m_instance;
	}
	
	/**
	 * ファイルアップロード
	 * 
	 * @param       actionUrl 上传路径
	 * @return		String 戻り値
	 */
	public static String PostWithFileBytes(String actionUrl, Map<String, String> params, Map<String, byte[]> files) {

		// A fresh random boundary for each request, so it is unlikely to appear inside any part's
		// content.
		String boundary = UUID.randomUUID().toString(); // 边界标识 随机生成
		String PREFIX = "--"; // 内容分割符
		String LINE_END = "\r\n"; // 换行
		String CONTENT_TYPE = "multipart/form-data"; // 内容类型
		String CHARSET = "UTF-8";
		String rmsg = "";

		try {
			URL uri = new URL(actionUrl);
			HttpURLConnection conn = (HttpURLConnection) uri.openConnection();
			// Only a 5-second read timeout is set; the connect timeout stays at the connection's
			// default.
			conn.setReadTimeout(5 * 1000); // 读取超时
			conn.setDoInput(true);// 允许输入
			conn.setDoOutput(true);// 允许输出
			conn.setUseCaches(false); // 不允许使用缓存
			conn.setRequestMethod("POST");
			conn.setRequestProperty("connection", "keep-alive");
			conn.setRequestProperty("Charsert", "UTF-8");
			conn.setRequestProperty("Content-Type", CONTENT_TYPE + ";boundary="
					+ boundary);
			conn.setRequestProperty("Accept", "*/*");
			conn.setRequestProperty("Expect", "100-continue");

			// 首先组拼文本类型的参数
			StringBuilder sb = new StringBuilder();
			
			// Each text parameter becomes one part: the boundary line, disposition and type
			// headers, a blank line, then the value. params must be non-null; a null map throws
			// inside the try, and the method then returns an empty string.
			for (Map.Entry<String, String> entry : params.entrySet()) {
				sb.append(PREFIX);
				sb.append(boundary);
				sb.append(LINE_END);
				sb.append("Content-disposition: form-data; name=\""
						+ entry.getKey() + "\"" + LINE_END);
				sb.append("Content-Type: text/plain; charset=" + CHARSET
						+ LINE_END);
				sb.append(LINE_END);
				sb.append(entry.getValue());
				sb.append(LINE_END);
			}

			DataOutputStream outStream = new DataOutputStream(conn
					.getOutputStream());
			
			outStream.write(sb.toString().getBytes());

			InputStream in = null;

			// 发送文件数据
			if (files != null) {
				// Each file entry becomes a binary part. Its field name is the map key and its
				// filename is always test.jpg. A CRLF follows the bytes before the next delimiter.
				for (Map.Entry<String, byte[]> file : files.entrySet()) {
					StringBuilder sb1 = new StringBuilder();
					sb1.append(PREFIX);
					sb1.append(boundary);
					sb1.append(LINE_END);
					sb1.append("Content-Type: application/octet-stream;")
							.append(LINE_END);

					sb1.append("Content-disposition: form-data; name=\""
							+ file.getKey() + "\";" + " filename=\"test.jpg\""
							+ LINE_END);
					sb1.append(LINE_END);
					
					outStream.write(sb1.toString().getBytes());
					outStream.write(file.getValue());
					
					outStream.write(LINE_END.getBytes());
				}
			}

				// The closing --boundary-- delimiter ends the multipart body; without it the last
				// part has no terminator.
				byte[] end_data = (PREFIX + boundary + PREFIX + LINE_END)
						.getBytes();
				outStream.write(end_data);
				outStream.flush();

				// 验证请求响应，支持get,post
				int res = conn.getResponseCode();
				// The code and DIV are added before the body is considered, so a non-200 reply
				// gives just, e.g., 500</div>.
				rmsg = rmsg + res;

				rmsg = rmsg + DIV;
				
				if (res == 200) {
					in = conn.getInputStream();
					int ch;
					StringBuilder sb2 = new StringBuilder();
					// Each byte read is appended as one char, with no charset decoding.
					while ((ch = in.read()) != -1) {
						sb2.append((char) ch);
					}
					rmsg = rmsg + sb2.toString();
				}
				// 关闭流
				outStream.close();
				conn.disconnect();
		} catch (Exception e) {
			// An exception before the response code leaves rmsg empty. An exception while reading
			// the body leaves only the code and DIV.
			LogUtil.d("post", e.getMessage());
		}
		return rmsg;
	}
	
	/**
	 * PHPデータをJavaに変換
	 */
	public static String translatePHPtoJava(String szSurveillance){

		// Replaces each hex digit with two decimal digits: 0-9 become 30-39 and a-f or A-F become
		// 61-66. So "a1" becomes "6131", and the output is twice the input length.
		int i;
		
		int tmp;
		StringBuilder strVar2 = new StringBuilder();
		
		for(i=0; i<szSurveillance.length();i++){
			// A character that is not a hex digit makes Integer.valueOf throw
			// NumberFormatException, which this method does not catch.
			tmp = Integer.valueOf(String.valueOf(szSurveillance.charAt(i)), 16);
			if (tmp < 10)
				tmp = tmp + 30;
			else 
				tmp = tmp + 51;
			strVar2.append(String.format("%02d", tmp));
		}
		return strVar2.toString();
	}
	
	/**
	 * 友達検索
	 * 
	 * @param keyword:名前
	 * @param nation:地域
	 * @param gender:性別
	 * @param offset:ページ数
	 * @param tk:Token
	 * @return String
	 */
	public String FrendsSearch(String keyword, String nation, String gender, int offset, String tk)
	{
		  // keyword, nation and gender must be non-null. Each is added only when it is longer than
		  // one character, and only keyword is URL-encoded. For example, keyword "ab" with empty
		  // nation and gender and offset 2 gives memberQuery.php?token=T&keywords=ab&offset=2.
		  String url = SERVER + "MemberAPI/memberQuery.php?";

		  //パラメータセット
		  String s = "token=" + tk;

		  //名前
		  if( keyword.length() > 1 ){
		    // s already holds token=..., so every length check here is true and each parameter
		    // gets a leading &.
		    if ( s.length() > 1)
		      s = s + "&";
		    s = s + "keywords=";
		    s = s + UrlEncode(keyword);
		  }

		  //地域
		  if ( nation.length() > 1 ){
		    if (s.length() > 1)
		      s = s + "&";
		    s = s + "nation=";
		    s = s + nation;
		  }

		  //性別
		  if ( gender.length() > 1 ){
		    if (s.length() > 1)
		      s = s + "&";
		    s = s + "gender=";
		    s = s + gender;
		  }

		  if ( s.length() > 1 )
		    s = s + "&";

		  s = s + "offset=";
		  //offset
		  s = s + String.valueOf(offset);
		  url = url + s;

		return GetMsg( url );
	}

  /**
   * 友達の状態変更
   *
   * Type:1 ---> 「友達」に変更
   * Type:-1 ---> 「会す」に変更
   * Type:0 ---> 友達登録リクエスト
   * Type:-2 ---> ブラックリストに変更する（操作成功、ブラックリストを投入）
   * その他 ---> 空文字を返す
   *
   * @param:Token
   * @param:Friend Id
   * @param:Status
   * @retun:Msg
   */
  public String FriendsChange(String tk, String id, int type){
    String msg = "";
    String url;
    // Types 1 and -1 both post to memberDelete.php and pass the type as status. Type 0 posts to
    // memberFriend.php and -2 to memberBlacklist.php, and neither sends a status.
    String paras;

    // リクエスト設定
    if ( type == 1 || type == -1 ) {
      //---------------------------------
      //種別：友達変更
      //---------------------------------
      //Uri
      url = SERVER + "MemberAPI/memberDelete.php";
      //パラメータ
      paras = "token=" + tk + "&member=" + id + "&status=" + type;
    }else if ( type == 0 ){
      //Uri
      url = SERVER + "MemberAPI/memberFriend.php";
      //パラメータ
      paras = "token=" + tk + "&member=" + id;
    }else if ( type == -2 ){
          //Uri
          url = SERVER + "MemberAPI/memberBlacklist.php";
          //パラメータ
          paras = "token=" + tk + "&member=" + id;
          //----------------------
          //ブラックリスト投入
          //----------------------
    }else{
      // Any other type returns an empty string without sending a request.
      return msg;
    }

    msg  = PostMsg( url, paras );
    return msg;
  }

  /**
   * 友達会話取得
   *
   * @param Token
   * @param Frien ID
   * return　context
   */
  public String FriendsConversationGet(String tk, String id, int offset)
  {
	    //Uri
	    String url =  SERVER + "MemberAPI/memberChat.php?";
	    //パラメータ
	    String paras = "token=" + tk + "&member=" + id +  "&offset=" + offset;

	    // The parameters follow the '?' already in url; token and id are sent as given, without
	    // encoding.
	    String msg = GetMsg( url + paras );

	    return msg;
  }

  /**
   * 会話既読設定
   * @param Token
   * @param memberId
   * @param msgId 会話タスクId
   */
  public String FriendsConversationReaded(String tk, String memberId,String msgId)
  {
    //Uri
    String url = SERVER + "MemberAPI/memberChat.php";
    //パラメータ
    String paras = "token=" + tk + "&member=" + memberId +  "&id=" + msgId;

    // Same memberChat.php script as the fetch and send calls; this POST carries an id field
    // instead of offset or content.
    String msg = PostMsg( url, paras );

    return msg;
  }

  /**
   * 会話
   *
   * @param Token
   * @param Id
   * @param content
   */
  public String FriendsConversationSend(String tk, String id, String content)
  {
	  //Uri
	  String url = SERVER + "MemberAPI/memberChat.php";

	  //パラメータ
	  String paras = "token=" + tk + "&member=" + id +  "&content=" + UrlEncode(content);

	  // Only content is URL-encoded, so free text containing & or = cannot break the form; token
	  // and id go in unencoded.
	  String msg = PostMsg( url, paras );

	  return msg;
  }


  /**
   * 友達詳細を取得
   * @param Friend ID
   * @param Token
   */
  public String FriendsDetail(String id, String tk)
  {
	  String url =  SERVER + "MemberAPI/memberQuery.php?member=";
	  String s = url + id + "&token=" + tk;
	  
	  return GetMsg(s);
  }

  /**
   * ブラックリスト取得
   * @param Token
   */
  public String FriendsGetBlackList(String tk){
	  // Same script that FriendsChange type -2 posts to, but here a GET with only the token.
	  String url =  SERVER + "MemberAPI/memberBlacklist.php?";
	  String s = url + "token=" + tk;
	  return GetMsg(s);
  }

  /**
   * 友達リストを取得
   * @param String token
   */
  public String FriendsGetFriends(String token){
	  // GET on memberFriend.php, the script that FriendsChange type 0 posts to.
	  String url = SERVER + "MemberAPI/memberFriend.php?";
	  String s =url + "token=" + token;
	  return GetMsg(s);
  }

  /**
   * 友達の通知を取得
   * @param Token
   * @param 配列ページ数
   */
  public String FriendsNotificationGet(String token, int offset){
	  // GET for a page of notifications chosen by offset; FriendsNotificationSet posts to the same
	  // script.
	  String url =  SERVER + "MemberAPI/memberNotification.php?";
	  String s = url + "token=" + token + "&offset=" + offset;
	  return GetMsg(s);
  }

  /**
   * システムプッシュ登録
   * @param Token
   * @param Push ID
   */
  public String FriendsNotificationSet(String token, String pushId){
	  String url =  SERVER + "MemberAPI/memberNotification.php";
	  // The push ID is encoded so characters such as + or = in it reach the server intact.
	  String paras = "token=" + token + "&push_id=" + UrlEncode(pushId);
	  return PostMsg( url, paras );
  }

  /**
   * お薦め、友達受付
   * @param token
   * @return
   */
  public String FriendsRecommend(String token){
	  String url = SERVER + "MemberAPI/memberRecommend.php?";
	  String s =   url + "token=" + token;
	  return GetMsg(s);
  }

  /**
   * Paged variant of FriendsRecommend. Offset 20 gives memberRecommend.php?token=T&offset=20.
   */
  public String FriendsRecommend(String token, int offset){
	  String url = String.format("%sMemberAPI/memberRecommend.php?token=%s&offset=%d", SERVER, token, offset);
	  return GetMsg(url);
  }

  /**
   * ロケーションを取得
   *
   * 市、政府、行政レポートを取得
   * @params String
   */
  public String GetCityNames(String nationCode){
	// nationCode is appended without encoding.
	String url = SERVER +  "MemberAPI/companyListGet.php?nation_code=";
	String s = url + nationCode;
    return GetMsg(s);
  }

  /**
   * 店舗画像ダウンロード
   */
  public Bitmap GetDealerPic(String name){
    // The shop name is appended to the download path without encoding, so it must already be
    // URL-safe.
    return GetWebPicture( SERVER + "download/shop/" + name );
  }

  /**
   * Httpにリクエスト(GET):
   * 
   * Get送信ための汎用機能。
   * 
   * @param  urlStr:Uri文字列
   * @return Str:戻り値
   */
  public String GetMsg(String urlStr) {
	// LogUtil.e discards the text but dereferences it, so a null urlStr throws here before any
	// request is made.
	LogUtil.e("url check", urlStr);
	return  GetMsg(urlStr, null);
  }

  /**
   * Performs the GET and returns the code, DIV and body lines joined without newlines. With
   * headers, Content-type is set first, so a header of that name in the list replaces it.
   * HttpURLConnection throws from getInputStream for error statuses, so those calls reach the
   * catch and return an empty string with no code.
   */
  public String GetMsg(String urlStr, List<VNameValuePair> headers){
      //----------------------------
      // ログを取得
      //----------------------------
	  LogUtil.d("[Http Get]", urlStr);
	  
	  String msg = "";
      HttpURLConnection httpConnection;
      
      try{
          //---------------------------------
          // URL, HTTPのコネクション形成
          //---------------------------------
		  URL url = new URL(urlStr);
          httpConnection = (HttpURLConnection)
                                 url.openConnection();
          //---------------------------------
          // リクエスト設定：メソッド、超過
          //---------------------------------
          httpConnection.setRequestMethod("GET");
          httpConnection.setInstanceFollowRedirects(true);
          // Uses m_timeout (20 seconds) for reads only; the connect timeout stays at its default.
          httpConnection.setReadTimeout( m_timeout );
          
          // ヘッダー設定
          if ( headers != null ){
        	  httpConnection.setRequestProperty("Content-type", "application/x-java-serialized-object");
        	  for ( int i=0;i<headers.size();i++ ){
        		  httpConnection.setRequestProperty(headers.get(i).GetName(), headers.get(i).GetValue() );
        	  }
          }

          //---------------------------------
          // データ接続関連
          //---------------------------------
          BufferedReader reader = new BufferedReader( new InputStreamReader(httpConnection.getInputStream()));
          // Jsonデータを取得
          String line = "";
          // readLine strips line breaks, so a multi-line body comes back as a single line.
          while ((line = reader.readLine()) != null) {
              msg += line;
          }
          int code =  httpConnection.getResponseCode();
          
          // For example 200</div>[{...}].
          msg = code + DIV + msg;
          
          reader.close();
          httpConnection.disconnect();
          
      } catch ( Exception e ){
          //--------------------------------------------------
          // 例外発生、処理メッセージ
          //--------------------------------------------------
          e.printStackTrace();
      }

	  LogUtil.d("[Http Get Res]", msg);
	  
      return msg;
  }

  /**
   * バーの詳細を取得
   *
   * @params shop id
   */
  public String GetShopDetail(String id){
	  String url = SERVER + "MemberAPI/companyGet.php?companyId=";
      return GetMsg( url + id );
  }

  /**
   * バーリストを取得
   *
   * @param  City
   */
  public String GetShopListByCity(String city){
	  // City names may contain spaces or non-ASCII text, so they are encoded; URLEncoder turns a
	  // space into +.
	  String str = UrlEncode(city);
	  String url = SERVER + "MemberAPI/companyListGet.php?city=";
	  return GetMsg( url + str );
  }

  /**
   * バー名によりバーのリストを取得
   *
   * @param 店名
   */
  public String GetShopListByName(String name){
	  String str = UrlEncode(name);
	  String url = SERVER + "MemberAPI/companyListGet.php?name=";
      return GetMsg( url + str );
  }

  /**
   * バー名によりバーのリストを取得
   *
   * @param 店名
   * @param nation
   */
  public String GetShopListByName(String name, String nation) {
	  // Only the name is encoded; nation is appended as given.
	  String str = UrlEncode(name);
	  String url = SERVER + "MemberAPI/companyListGet.php?name=";
	  return GetMsg( url + str + "&nation=" + nation );
  }

  /**
   * お気に入りのバーのリストを取得します。
   * @param token トークン
   */
  public String GetShopUpvoted(String token){
	  // Same companyListGet.php script as the city and name searches, queried with only the token.
	  String url = SERVER + "MemberAPI/companyListGet.php?token=";
	  return GetMsg( url + token );
  }


	/**
	 * 文字列データを取得
	 * @param wUriStr ウェブUri
	 * @return HTTP のレスポンスズが成功された場合、Stringでデータを戻します、失敗の場合は空文字である
	 */
	public String GetWebFileStr(String wUriStr){
		// Unlike GetMsg, this sets a 6-second connect timeout and no read timeout. It reads raw
		// bytes rather than lines, so line breaks are kept.
		InputStream inputStream;
		String dataStr = "";

		try {
			URL url = new URL(wUriStr);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			// 6秒でコネクション切断
			conn.setConnectTimeout( 6 * 1000 );
			// GET リクエスト送信を設定
			conn.setRequestMethod( "GET" );
			// HTTP の返信コードが成功する場合、再データを読み込む。
			if ( conn.getResponseCode() == 200 ) {
				// Reached only for status 200; any other code leaves dataStr empty.
				inputStream = conn.getInputStream();
				// データバッファを作成
 				byte[] data = new byte[1024];
				// Bytes are collected here and converted once at the end, so a multi-byte
				// character split across two 1024-byte reads stays whole.
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				int count;
				// データ取得 -1:最後のデータまで読み取られる
				while ( ( count = inputStream.read( data ) ) != -1 ) {
					bytes.write( data, 0, count );
					//データ初期化
					for ( int idx=0;idx<1024;idx++ ){
						data[idx] = 0;
					}
				}
				// ByteArrayOutputStream.toString() decodes with the platform default charset.
				dataStr = bytes.toString();
				// データクローズ
				inputStream.close();
			}
		} catch (MalformedURLException e) {
			 e.printStackTrace();
		} catch (IOException e) {
			 e.printStackTrace();
		}

		// Empty string for a non-200 status or a caught exception.
		return dataStr;
	}

  /** Webの画像を取得するし、Bitmapにキャストして返します。
   * <br>同様で下記の面法を参考にします。
   * <br><br><font color="red">GetWebPicture(String, boolean);
   *
   * @param picUriStr　画像Uri
   * @return Bitmap ビットマップ
   */
  public Bitmap GetWebPicture(String picUriStr){
	  // Cookie flag false, so the stored cookie is left unchanged.
	  return GetWebPicture( picUriStr, false );
  }

  /**
   * ビットマップ取得
   *
   * @param picUriStr 画像Uri
   * @param getCookie 次からの接続時、互換性対応
   */
  public Bitmap GetWebPicture(String picUriStr, boolean getCookie) {
      //ログを取得
	  LogUtil.d("[Pic download]", picUriStr);
	  
	  Bitmap bitmap = null;
	  URLConnection conn;

	  URL url;
		try {
			url = new URL(picUriStr);
		    conn = url.openConnection();
		    //20秒で読み込みタイムアウト
			conn.setReadTimeout(20000);
			//戻り情報からCOOKIE分析
			if(getCookie){
				// Reading a header makes the connection send the request. The header value goes
				// through StringCtrl.GetPart with ";", and the result replaces any earlier cookie.
				String rawCookies = conn.getHeaderField("Set-Cookie");
				cookie = StringCtrl.GetPart(rawCookies, ";" );
			}
	    	InputStream in = conn.getInputStream();
	    	//ビットマップ回復
	    	bitmap = BitmapFactory.decodeStream(in);
		} catch (Exception e) {
			e.printStackTrace();
		}
      
	    // Null when the download threw, or when BitmapFactory could not decode the bytes as an
	    // image.
	    return bitmap;
	}

	/**
	 * ゲーム、アイテム選択
	 * @param token
	 * @return
	 */
	public String MallBGGet(String token) {
		// The fixed flags are sent with every call, and token is not encoded.
		String url = SERVER + "MemberAPI/fxGetAllBak2.php?is_show_price=t&token=" + token + "&price_json=1&show_style=1";
		return GetMsg(url);
	}

	/**
	 * ゲーム、戦歴所持と、背景選択肢
	 * @param imgIndex
	 * @param token
	 * @param gameValue
	 * @return
	 */
	public String MallBGSet(String token, String imgIndex, String gameValue) {
		// This change is sent as a GET, with all values unencoded.
		String url = SERVER + "MemberAPI/fxUsedEdit.php?crk_01g_cup=t" +
				 "&img_index=" + imgIndex +
				 "&token=" + token +
				 "&gam_val=" + gameValue;
		return GetMsg(url);
	}

	/**
	 * ダーツ取得
	 * @param token
	 * @param language
	 * @return
	 */
	public String MallDartsGet(String token, String language) {
		// Same fxPersonal.php call as the other Mall*Get methods; only the type value differs,
		// fx_.vid here.
		String url = SERVER + "MemberAPI/fxPersonal.php?type=fx_.vid&token=" + token + "&is_expiry_date=1&language=" + language + "&price_json=1&show_style=1";
		return GetMsg(url);
	}

	/**
	 * フレーム取得
	 * @param token トークン
	 * @param language 国籍
	 * @return 取得結果
	 */
	public String MallFrameGet(String token, String language) {
		// Same call with type fx_.plb; the parameter order differs but the set of parameters is
		// the same.
		String url = SERVER + "MemberAPI/fxPersonal.php?type=fx_.plb&token=" + token + "&language=" + language + "&is_expiry_date=1&price_json=1&show_style=1";
		return GetMsg(url);
	}

	/**
	 * 戦歴取得
	 * @param token トークン
	 * @param language 国籍
	 * @return 取得結果
	 */
	public String MallHitsGet(String token, String language) {
		// Same call with type fx_.hit.
		String url = SERVER + "MemberAPI/fxPersonal.php?type=fx_.hit&token=" + token + "&is_expiry_date=1&language=" + language + "&price_json=1&show_style=1";
		return GetMsg(url);
	}

	/**
	 * サウンド取得
	 * @param token トークン
	 * @param language 国籍
	 * @return 取得結果
	 */
	public String MallSoundGet(String token, String language) {
		// Same call with type fx_.wav.
		String url = SERVER + "MemberAPI/fxPersonal.php?type=fx_.wav&token=" + token + "&is_expiry_date=1&language=" + language + "&price_json=1&show_style=1";
		return GetMsg(url);
	}
	
  /**
   * ビットマップアップロード
   *
   * @param picUriStr アップロード先Uri
   * @param imgPath 画像ファイルパス
   * @param headers 追加ヘッダー
   * @return
   */
  public String PostHeadImage(String picUriStr, String imgPath, List<VNameValuePair> headers) {
	  	// Uploads the file at imgPath as one part named file, with filename head.jpg and type
	  	// image/png whatever the file's real format. Extra headers are applied after the defaults,
	  	// so they can replace them.
	  	String msg = "";
		// Fixed boundary; the Content-Type header and every delimiter written below must use this
		// same string.
		String BOUNDARY = "---------kjh8hk7o9khkkl87654567";
		
		try{
			URL url = new URL(picUriStr);
			
			// 接続
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			// 接続設定
			conn.setDoInput(true);
			conn.setDoOutput(true); 
			conn.setUseCaches(false);
			conn.setRequestMethod("POST");
			// 接続ヘッダー情報追加
			conn.setRequestProperty("Connection", "Keep-Alive");
			conn.setRequestProperty("Charset", "UTF-8");
			conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + BOUNDARY);
			
			// 追加ヘッダーがある場合
			if ( headers != null && headers.size()>0 ){
				for ( int loop=0;loop<headers.size();loop++ ){
					conn.setRequestProperty( headers.get(loop).GetName(), headers.get(loop).GetValue() );
				}
			}

			// 出力ストリームを取得
			DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
			dos.writeBytes("--" + BOUNDARY + "\r\n");
			dos.writeBytes("Content-Disposition: form-data; name=\"file\"; filename=\"head.jpg\"" + "\r\n");
			dos.writeBytes("Content-Type: image/png" + "\r\n");
			dos.writeBytes("\r\n");
			
			// 画像データ
			FileInputStream fStream = new FileInputStream( imgPath );
			// Streams the file in 8 KB chunks, so the whole image is never held in memory at once.
			int buffSize = 8 * 1024;
			byte[] buffer = new byte[buffSize];
			int length = -1;
			while((length = fStream.read(buffer)) != -1){
				dos.write(buffer, 0 , length);
			}
			fStream.close();
			dos.writeBytes("\r\n");
			
			// The closing delimiter adds -- after the boundary to end the body.
			dos.writeBytes("--" + BOUNDARY + "--" + "\r\n");
			dos.flush();
			
			// 戻り情報（http）
			InputStream is = conn.getInputStream();
			InputStreamReader isr = new InputStreamReader(is, StandardCharsets.UTF_8);
			BufferedReader br = new BufferedReader(isr);
			// Only the first line of the response body is kept.
			String responseStr = br.readLine();
			int resCode = conn.getResponseCode();
			// For example 200</div>{...}.
			msg = resCode + DIV + responseStr;
			
			br.close();
			isr.close();
			dos.close();
			is.close();
		} catch ( Exception e ){
			// A missing file, a failed connection or an error status (where getInputStream throws)
			// ends here, and the method returns an empty string.
			LogUtil.e( "HTTP:", "Upload error:" + e.getMessage() );
		}

		LogUtil.e( "HTTP:", "Upload reValue:" + msg );
		return msg;
  }

  /**
   * サーバにPostします。
   * <br>注意：データー(request)添付リクエストは未だない。
   *
   * @param url urlパラメータ
   * @param paras String 転送情報
   */
  public String PostMsg(String url, String paras) {
	  // No extra headers and no cookie.
	  return PostMsg(url, paras, null);
  }

  /**
   * Cookie flag false, so this overload never sends the stored cookie.
   */
  public String PostMsg(String url, String paras, List<VNameValuePair> headers){
      //--------------------------------------------------------
      //要求サーバURIを生成する
      //--------------------------------------------------------
      return PostMsg(url, paras, headers, false);
  }
  
  /**
   * Performs the POST for every overload. paras must already be a key=value&key=value string, with
   * values encoded by the caller. The body is read only for status 200, so another status gives
   * just, e.g., 404</div>. An exception skips the prefix, giving an empty string or only the lines
   * read so far.
   */
  public String PostMsg(String url, String paras, List<VNameValuePair> headers, boolean cookie){
	//-----------------------------
    // ログを取得
    //-----------------------------
 	String s = "[Http Post]";
 	LogUtil.d(s, url + " params: " + paras);

 	//--------------------------------------------------------
  	//要求サーバURIを生成する
  	//--------------------------------------------------------
  	String re_val = "";
  	String tmpS;
  	
  	try{
  		//--------------------------------------------------------------------------
  		// 1:サーバに接続
  		// 2:要求/戻り　による受信・印刷 連絡ステップ
  		//--------------------------------------------------------------------------
  	    //WEBサーバアクセス
  	    HttpURLConnection urlconn = (HttpURLConnection) (new URL(url)).openConnection();
  	    //URLコネクション の形成
  	    urlconn.setRequestMethod("POST");
  	    //POST送信の設定(POST リクエスト送信のボディ)
  	    urlconn.setDoInput(true);
  	    urlconn.setDoOutput(true);
  	    urlconn.setUseCaches(false);
  	    urlconn.setInstanceFollowRedirects(true);
  	    // Read timeout from m_timeout only, as in GetMsg.
  	    urlconn.setReadTimeout( m_timeout );
        
  	    
  	    // ヘッダー設定
        if ( headers != null ){
      	  	// Set before the caller's headers, so a Content-type entry in the list replaces it.
      	  	urlconn.setRequestProperty("Content-type", "application/x-java-serialized-object");
      	  	for ( int i=0;i<headers.size();i++ ){
      	  		urlconn.setRequestProperty(headers.get(i).GetName(), headers.get(i).GetValue() );
      	  	}
        }
        
  	    // POSTパラメータ
  	    //   フォーマットは「key1=value1&key2=value2」
  	    
  	    // COOKIEを利用するの から、COOKIEを渡す必要があります。
  	    if ( cookie && this.cookie!=null )
  	    	urlconn.setRequestProperty("Cookie", this.cookie);
  	    
  	    //接続実施
  	    urlconn.connect();
        
  	  	//POST実施
  	  	DataOutputStream out = new DataOutputStream(urlconn.getOutputStream());

        //-------------------------------------------------------
  		// URLリクエストパラメータ(post被送信文)の書き込み
        //-------------------------------------------------------
        out.write( paras.getBytes() );
        // paras.getBytes() uses the platform default charset; flush sends the body before
        // getResponseCode waits for the reply.
        out.flush();

        //-------------------------------------------------------------------------------
        //以下戻りデータ読み込み
        //-------------------------------------------------------------------------------
        //送信結果の確認(成功して、それからデータの読み込み完了)
  	    int res = urlconn.getResponseCode();

	    //---------------------------------------------------------------------------------
	    // サーバ戻りデータの読み込み
	    //---------------------------------------------------------------------------------
	    if ( res == 200 ) {
	        //記憶エリア(input stream, reader, bufferedreader)の用意
	        InputStream in = urlconn.getInputStream();
	        InputStreamReader isr=new InputStreamReader(in);
	        BufferedReader bufrd=new BufferedReader(isr);
	        //Webサーバからのinstream読み込み(バッファ書く込み読み込み按配済み)
	        while ((tmpS = bufrd.readLine())!= null){
	        	// Lines are joined without line breaks.
	        	re_val = re_val + tmpS;
	        }
	        //関与ハンドル閉じる
	        bufrd.close();
	        in.close();
	        isr.close();
	        
	        //관계 한들 닫기
	        tmpS = null;
	        bufrd=null;
	        in=null;
	        isr=null;
	    }
	    
	    //Connection 切断
		out.close();
		urlconn.disconnect();
		// The prefix is added last, so a non-200 reply still carries its code.
		re_val = res + DIV + re_val;
		
	}catch( Exception e ){
	  //--------------------------------------------------
	  // 例外発生、処理メッセージ
	  //--------------------------------------------------
	  e.printStackTrace();
	}
    
    LogUtil.d( "Http Post Res", re_val );
  	//データを返す
    return re_val;
  }

  /**
   * Cookie variant without extra headers.
   */
  public String PostMsg(String url, String paras, boolean cookie){
	  return PostMsg(url, paras, null, cookie);
  }
  
  /** 店舗に投票する。
   *
   * @param id 店舗ID
   * @param token user's token
   * @param value 国籍
   */
  public String ShopUpvote( String id, String token, String value ){
	  String url = SERVER + "MemberAPI/companyUpvote.php?token=";
	  
      // token, id and value are appended unencoded, and the upvote is sent as a GET.
      return GetMsg( url + token + "&companyId=" + id + "&nation=" + value );
  }
  
  /**
   * Encodes with UTF-8, and a space becomes +. If encoding throws, the input is returned
   * unchanged; a null input is returned as null.
   */
  public String UrlEncode(String inStr){
  	String str = inStr;
      try{
          str = URLEncoder.encode( inStr, "UTF-8");
      } catch(Exception e){
    	  LogUtil.d("UrlEncode", e.getMessage());
      }
      
      return str;
  }

	/**
	 * Cookie取得
	 */
	public String getCookie(){
		// Null until GetWebPicture has been called with getCookie true.
		return this.cookie;
	}
}
