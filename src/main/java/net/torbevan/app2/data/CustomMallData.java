/*
 * Abstract base for store items read through Gson field mappings; subclasses decide validity, and
 * ToJsonStr writes most fields back into a JSON string.
 */
package net.torbevan.app2.data;

import com.google.gson.annotations.SerializedName;

import net.torbevan.app2.tools.LogUtil;

public abstract class CustomMallData {
	/**
	 * Starting every string at "" and order at 0 gives any field the input does not set an empty
	 * value rather than null whenever this constructor runs.
	 */
	public CustomMallData() {
		index = "";
		i18n_index = "";
		type = "";
		url = "";
		price = "";
		game_ver = "";
		price2 = "";
		price3 = "";
		target = "";
		name = "";
		status = "";
		expiry_date = "";
		price_array = "";
		addtion = "";
		order = 0;
		isSelect = false;
		style = "";
	}
	
	@SerializedName("index")
	public String index;
	@SerializedName("i18n_index")
	public String i18n_index;
	@SerializedName("type")
	public String type;
	@SerializedName("url")
	public String url;
	@SerializedName("price")
	public String price;
	@SerializedName("game_ver")
	public String game_ver;
	@SerializedName("price2")
	public String price2;
	@SerializedName("price3")
	public String price3;
	@SerializedName("target")
	public String target;
	@SerializedName("name")
	public String name;
	/**
	 * No SerializedName here, so Gson uses the field name itself as the JSON key.
	 */
	public String status;
	@SerializedName("expiry_date")
	public String expiry_date;
	@SerializedName("price_array")
	public String price_array;
	@SerializedName("addtion")
	public String addtion;
	@SerializedName("order")
	public Integer order;
	public boolean isSelect;
	@SerializedName("style")
	public String style;
	
	/**
	 * Each subclass defines which items count as usable.
	 */
	public abstract boolean IsValid();
	
	/**
	 * Every value, order included, is written as a quoted string; status, addtion and isSelect are
	 * left out.
	 */
	public String ToJsonStr() {
		String strBgUrl = String.format(
				"{\"index\":\"%s\",\"i18n_index\":\"%s\","
						+ "\"style\":\"%s\",\"type\":\"%s\","
						+ "\"url\":\"%s\",\"price\":\"%s\","
						+ "\"game_ver\":\"%s\",\"price2\":\"%s\","
						+ "\"price3\":\"%s\",\"target\":\"%s\",\"name\":\"%s\","
								+ "\"expiry_date\":\"%s\",\"price_array\":\"%s\",\"order\":\"%s\"}",
				index, i18n_index, 
				style, type, 
				url, price, 
				game_ver, price2, 
				price3, target, name, 
				expiry_date, price_array, order);
		LogUtil.d("CustomData JSON", strBgUrl);
		return strBgUrl;
	}
}
