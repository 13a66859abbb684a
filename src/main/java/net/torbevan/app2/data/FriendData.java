/*
 * Holds one friend's id, nickname, logo and notice count, plus a single sort character derived
 * from a sort string.
 */
package net.torbevan.app2.data;

import android.graphics.Bitmap;

public class FriendData {
	private String m_id;
	private String m_nickname;
	private String m_logo;
	private Bitmap m_logobitmap;
	private String m_sortstr;
	private char m_sortchar;
	private int m_notic;
	
	public FriendData() {
		m_id = "";
		m_nickname = "";
		m_logo = "";
		m_sortstr = "";
		// '#' is the same fallback SetSortStr uses when the first character is not a digit or
		// letter.
		m_sortchar = '#';
		m_notic = 0;
		m_logobitmap = null;
	}
	public FriendData(String id, String nickname, String logo) {
		m_id = id;
		m_nickname = nickname;
		m_logo = logo;
		m_sortstr = "";
		m_sortchar = '#';
		m_notic = 0;
		m_logobitmap = null;
	}
	
	public String GetID() { return m_id; }
	public String GetLogo() { return m_logo; }
	public Bitmap GetLogoBitmap() { return m_logobitmap; }
	public String GetName() { return m_nickname; }
	public int GetNotic() { return m_notic; }
	public char GetSortChar() { return m_sortchar; }
	public String GetSortStr() { return m_sortstr; }
	
	public void SetID(String id) {m_id = id;}
	public void SetLogo(String logo) {m_logo = logo;}
	public void SetLogoBitmap(Bitmap bitmap) {m_logobitmap = bitmap;}
	public void SetName(String name)	{m_nickname = name;}
	public void SetNotic(int notic) {m_notic = notic;}
	/**
	 * Derives the sort key from the first character: digits become char 9312, uppercase letters
	 * stay, lowercase letters move to uppercase, anything else gives '#'; an empty string throws.
	 */
	public void SetSortStr(String sortstr) {
		char c;
		m_sortstr = sortstr;
		c = sortstr.charAt(0);
		if(c > 47 && c < 58)	// 0-9
			c = 9312; // circled digit one
		else	if(c > 64 && c < 91)	// A-Z
			;
		else	if(c > 96 && c < 123) {	// a-z
			// Lowercase and uppercase ASCII letters differ by 32, so 'b' (98) becomes 'B' (66).
			c -= 32;
		} else 
			c = '#';
		m_sortchar = c;
	}
}
