/*
 * Loads user portrait bitmaps from the member image folder given by LetswinParams. If no cached
 * image is found, it downloads through HTTPOperations and saves the result for next time. Names
 * are checked with isFileName before being used as file names. In GetUserHeadImage a rejected name
 * is still downloaded but never cached.
 */
package net.torbevan.app2.tools;

import android.graphics.Bitmap;

import net.torbevan.app2.data.LetswinParams;
import net.torbevan.app2.tools.writeFile.WriteFileUtils;

/**
 * ビットマップダウンロードキャシュシステム
 *
 * 起動->停止の期間中有効にすること
 */
public class PicDownloadManager {

	//インスタンス
	private static PicDownloadManager m_instance; 
	
	//http
	private final HTTPOperations m_http;
	
	//パラメータ
	private final LetswinParams m_lparams;
	
	private final WriteFileUtils mWriteFileUtils;
	
	/**
	 * 設定
	 * 外部が勝手にインスタンスすることはできません
	 */
	private PicDownloadManager(){
		// Takes the shared HTTP, parameter and file helpers once, so every call reuses them.
		m_http = HTTPOperations.GetInstance();					
		m_lparams = LetswinParams.getInstance();
		mWriteFileUtils = WriteFileUtils.Companion.getInstance();
	}
	
	/**
	 * インスタンス取得
	 */
	/**
	 * 画像名がキャッシュフォルダ内の1階層の名前であるか確認
	 */
	private static boolean isFileName(String name) {
		// Same single-path-element rule as ConversationRecord: '/', the platform separator and
		// ".." are rejected, and null passes.
		return name == null || ( name.indexOf('/') < 0 && name.indexOf(java.io.File.separatorChar) < 0 && !name.equals("..") );
	}
	
	public static PicDownloadManager GetInstance(){
		if ( m_instance==null ){
			m_instance = new PicDownloadManager();
		}
		
		return m_instance;
	}
	
	/**
	 * ビットマップ取得
	 * 
	 * @param id ユニークな画像名
	 * @return Bitmap
	 */
	public Bitmap GetSavedHeadImage(String id){
		Bitmap bitMap = null;
		// A rejected name returns null without touching the disk.
		if ( !isFileName(id) ) return bitMap;
		
		//キャッシュ名
		final String saveID = m_lparams.GetMemberImageDir() + id;
		//キャッシュで読み込む
		bitMap = mWriteFileUtils.ReadImageFile(saveID);
		
		return bitMap;
	}
	
	/**
	 * ユーザーiconを取得
	 * 
	 * @param id
	 * @param useCache
	 * @return
	 */
	public Bitmap GetUserHeadImage(String id, boolean useCache){
		Bitmap bitMap = null;
		
		// With useCache false the cache read is skipped, so the image is always downloaded and
		// written to the cache again.
		if ( useCache && isFileName(id) ){
			//キャッシュ画像名
			final String saveID = m_lparams.GetMemberImageDir() + id;
			//キャッシュで読み込む
			bitMap = mWriteFileUtils.ReadImageFile(saveID);
		}
		
		//キャッシュから取得できない場合
		if ( bitMap == null ){
			//サーバ上の画像URL
			String picUrl = HTTPOperations.SERVER + "download/picture/portrait/" + id;

			//ファイルを読み込む
			bitMap = m_http.GetWebPicture(picUrl);
			//ユーザーアイコン保存
			if ( bitMap != null && isFileName(id) )
				mWriteFileUtils.WriteImageFile(m_lparams.GetMemberImageDir() + id, bitMap);
		}
		
		// Null when neither the cache nor the download produced an image.
		return bitMap;
	}
}
