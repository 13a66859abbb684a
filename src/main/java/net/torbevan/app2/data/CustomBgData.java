/*
 * Holds one background theme entry and turns it back into a JSON string; the constructors fill the
 * public fields, IsValid checks ownership and expiry, and ToJsonStr serializes the fields.
 */
package net.torbevan.app2.data;

import net.torbevan.app2.tools.LogUtil;

public class CustomBgData {
	public boolean m_isSelected = false;
	public String m_themeName;
	public String m_url;
	public String m_date;
	public boolean m_isbuyed;
	public int m_price;
	public String m_version;
	public int m_iOrder;
	public String m_style;
	public String m_strPriceArray = "";
	public String m_name;
	public String mRewardSecondName;
	public String mRewardThirdName;
	public String mRewardWinnerName;
	
	// The first three parameters are not used.
	public CustomBgData(String unused1, String unused2, 
			String unused3, String themeName, String url, String date, 
			boolean isBuyed, int price, String version, 
			int order, String style,  String price_array) {
		m_themeName = themeName;
		m_url = url;
		m_date = date;
		m_isbuyed = isBuyed;
		m_price = price;
		m_version = version;
		m_iOrder = order;
		m_style = style;
		m_strPriceArray = price_array;
	}
	/**
	 * Delegates to the ten-argument constructor with an empty version string.
	 */
	public CustomBgData(String index, String theme_name, String url,
			String expiry_date, boolean isBuyed, 
			int price, int order, String style, String price2) {
		this(index, theme_name, url, expiry_date, isBuyed, price, 
				"", order, style, price2);
	}
	public CustomBgData(String index, String themeName, String url, String expiry_date,
			 boolean state, int price, 
			String version, int myOrder, 
			String style, String price2) {
		m_name = index;
		m_themeName = themeName;
		m_url = url;
		m_date = expiry_date;
		m_isbuyed = state;
		m_price = price;
		m_version = version;
		m_iOrder = myOrder;
		m_style = style;
		m_strPriceArray = price2;
	}

	/**
	 * True only when the entry is bought and the date string has more than three characters;
	 * m_date must be non-null or this throws.
	 */
	public boolean IsValid() {
		return (m_isbuyed)
				&& (m_date.length() > 3);
	}
	
	/**
	 * Values go into the template as they are: the bought flag becomes "t" or "f", price is
	 * written unquoted, m_name fills "index" and m_themeName fills "name".
	 */
	public String ToJsonStr() {
		String strBgUrl = String.format(
				"{\"index\":\"%s\",\"style\":\"%s\",\"whether_buy\":\"%s\","
						+ "\"expiry_date\":\"%s\",\"url\":\"%s\",\"price\":%d,"
						+ "\"version\":\"%s\",\"name\":\"%s\",\"price_array\":\"%s\"}",
				m_name, 
				m_style, m_isbuyed ? "t" : "f", m_date, m_url,
				m_price,
				m_version,
				m_themeName, m_strPriceArray);
		LogUtil.d("JSON", strBgUrl);
		return strBgUrl;
	}
}
