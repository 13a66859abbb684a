/*
 * Holds a mutable name and value pair; the constructor stores String.valueOf of each argument,
 * turning null into "null", while the setters store their arguments unchanged.
 */
package net.torbevan.app2.data;

/**
 * class for Name-Value pair data model
 */
public class VNameValuePair {
	private String m_name;
	private String m_value;
	
	public VNameValuePair(String name, String value) {
		this.m_name = String.valueOf(name);
		this.m_value = String.valueOf(value);
	}
	
	public String GetName(){
		return m_name;
	}
	
	public String GetValue() {
		return m_value;
	}
	
	public void SetName(String name){
		this.m_name = name;
	}
	
	public void SetValue(String value) {
		this.m_value = value;
	}

}
