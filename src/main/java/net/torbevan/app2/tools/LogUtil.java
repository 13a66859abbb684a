/*
 * Logging facade whose methods all discard their messages, so nothing reaches the system log.
 */
package net.torbevan.app2.tools;

import com.android.billingclient.api.SkuDetailsResult;

public class LogUtil {
	//长度
	private final static int LOG_MAXLENGTH = 2000;
	
	//アプリ名
	private final static String APP_NAME = "TORBEVAN_";
	
	/** デバッグ
	 *	ログ出力は無効
	 *
	 *@param tag
	 *@param msg
	 */
	public static void d(String tag, String msg) {
		// Only dereferences msg, so a null message still throws NullPointerException even though
		// nothing is printed.
		msg.length();
	}
	
	/** デバッグ
	*/	
	public static void d(String msg){
	}	
	
	/** エラー
	*/	
	public static void e(String tag, String msg) {
		msg.length();
	}
	
	/** 情報
	*/	
	public static void i(String tag, String msg) {
		msg.length();
	}
	
	/** 警告
	*/	
	public static void w(String tag, String msg) {
		msg.length();
	}
	
	public static void obj(SkuDetailsResult obj){
	}
}
