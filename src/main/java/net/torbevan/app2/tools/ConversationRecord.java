/*
 * Keeps each member's chat and notification text as files under the member cache folder taken from
 * LetswinParams. There is one file per conversation partner, named after the target ID, and one
 * Notifications.json per member. Every public method first checks the IDs with isFileName, then
 * builds the path and passes the read, write or delete to WriteFileUtils. CheckNotificationLimit
 * reads the notification file back and rewrites it with only its newest lines once it grows large.
 */
package net.torbevan.app2.tools;

import net.torbevan.app2.data.LetswinParams;
import net.torbevan.app2.tools.writeFile.WriteFileUtils;

/**
 * 会話、通知システムキャッシュ記録
 * 会話キャッシュ：ファイル
 * 通知キャッシュ：ファイル
 *
 */
public class ConversationRecord {
	/**
	 * Line count the notification file must exceed before CheckNotificationLimit trims it; this
	 * test runs only after the text is longer than 5000 characters.
	 */
	private final static int MAX_LINES = 200; // 通知が最大行
	/**
	 * Number of newest lines kept when trimming; it must not exceed MAX_LINES, or the copy loop
	 * would index before the start of the line array.
	 */
	private final static int SAV_LINES = 100; // 保存行数
	/**
	 * Shared instance, created by the first GetInstance call and returned by every later call.
	 */
	private static ConversationRecord m_instance;
	private final LetswinParams m_lparams = LetswinParams.getInstance(); // ファイルパス
	
	/**
	 * 設定
	 * 外部が勝手にインスタンスすることはできません
	 */
	private ConversationRecord(){}
	
	/**
	 * パス要素がキャッシュフォルダ内の1階層の名前であるか確認
	 */
	private static boolean isFileName(String name) {
		// Accepts only a single path element: a name containing '/' or the platform separator, or
		// equal to "..", is rejected. For example "123" passes and "../x" fails. A null name
		// passes.
		return name == null || ( name.indexOf('/') < 0 && name.indexOf(java.io.File.separatorChar) < 0 && !name.equals("..") );
	}
	
	/**
	 * インスタンス取得
	 */
	public static ConversationRecord GetInstance(){
		if ( m_instance==null ){
			ConversationRecord tmpIC = new ConversationRecord();
			m_instance = tmpIC;
		}
		
		return m_instance;
	}
	
	/**
	 * 会話追加
	 * 
	 * @param memberID  顧客名
	 * @param targetID  対象会員ID
	 * @param msg 会話
	 */
	public void AddConversation(String memberID, String targetID, String msg) {
		// A rejected ID returns without writing; memberID "m1" and targetID "t2" give the path
		// <member cache folder>m1/t2.json.
		if ( !isFileName(memberID) || !isFileName(targetID) ) return;
		//会話ファイル存在パス確認
		final String filePath = m_lparams.GetMemberCacheFolder() + memberID +"/" +
								targetID + ".json";
		//会話の追加
		WriteFileUtils.Companion.getInstance().writeStrToSDcardFile(filePath, msg, false);
	}
	
	/**
	 * 通知追加
	 * @param memberID 顧客名
	 * @param msg 通知文
	 */
	public void AddNotification(String memberID, String msg){
		// All three notification methods build this same Notifications.json path, so they always
		// act on one file per member.
		if ( !isFileName(memberID) ) return;
		//通知ファイル存在パス確認
		final String filePath = m_lparams.GetMemberCacheFolder() + memberID +"/Notifications.json";
		//通知の追加
		WriteFileUtils.Companion.getInstance().writeStrToSDcardFile(filePath, msg, false);
	}
	
	/**
	 * 通知フィアル最大限確認
	 * 
	 * @param memberID　顧客名
	 */
	public void CheckNotificationLimit(String memberID)
	{
		if ( !isFileName(memberID) ) return;
		//ファイル存在パス参照
		final String filePath = m_lparams.GetMemberCacheFolder() + memberID +"/Notifications.json";
		//ファイル内容		
        String s = WriteFileUtils.Companion.getInstance().readStrFromSDCardFile(filePath);
		//ファイルサイズ確認(5000文字超)
		if ( s!=null ){
			// A null result from the reader, or text of 5000 characters or fewer, leaves the file
			// untouched.
			if ( s.length() > 5000 ){
				//行数確認
				final String[] allLines = s.split("\n");
				// Both limits must hold; for example 6000 characters spread over 150 lines is not
				// trimmed.
				if ( allLines.length > MAX_LINES ){
					//行数超過：最新行保存
					String saveS = "";
					for ( int loop=0;loop<SAV_LINES;loop++ ){
						// Copies the last SAV_LINES lines in order. With 250 lines the loop reads
						// indexes 150 to 249, and each line gets back the newline that split
						// removed.
						saveS += allLines[allLines.length - SAV_LINES + loop];
						saveS += "\n";
					}
					//ファイル内容を新しく保存
					WriteFileUtils.Companion.getInstance().writeStrToSDcardFile(filePath, saveS, true);					
				}
			}
		}		
	}

	/**
	 * 通知クリア
	 * @param memberID
	 */
	public void ClearNotification(String memberID){
		// Removes the whole file rather than writing empty text into it.
		if ( !isFileName(memberID) ) return;
		//ファイル存在パス参照
		final String filePath = m_lparams.GetMemberCacheFolder() + memberID +"/Notifications.json";
		//ファイル削除
		WriteFileUtils.Companion.getInstance().deleteFile(filePath);
	}
	
	/**
	 * 会話削除
	 * 
	 * @param memberID　顧客
	 * @param targetID　削除対象者
	 */
	public void DelConversation(String memberID, String targetID){
		if ( !isFileName(memberID) || !isFileName(targetID) ) return;
		//会話存在パスを取得する
		final String filePath = m_lparams.GetMemberCacheFolder() + memberID +"/" + targetID + ".json";
		//目標ファイルを削除する
		WriteFileUtils.Companion.getInstance().deleteFile(filePath);
	}

	/**
	 * チャットキャッシュ型会話取得　
	 *
	 * @param memberID 会話主体
	 * @param targetID 会話相手
	 * @return String 会話文
	 */
	public String GetConversation(String memberID, String targetID) {
		// A rejected ID returns null rather than an empty string, so callers must handle null.
		if ( !isFileName(memberID) || !isFileName(targetID) ) return null;
		String filePath = m_lparams.GetMemberCacheFolder() + memberID +"/" + targetID + ".json";
        return WriteFileUtils.Companion.getInstance().readStrFromSDCardFile(filePath);
	}
	
	/**
	 * 通知取得
	 * @param memberID
	 * @return String 通知文
	 */
	public String ReadNotification(String memberID)
	{
		if ( !isFileName(memberID) ) return null;
		String filePath = m_lparams.GetMemberCacheFolder() + memberID +"/Notifications.json";
        return WriteFileUtils.Companion.getInstance().readStrFromSDCardFile(filePath);
	}
}
