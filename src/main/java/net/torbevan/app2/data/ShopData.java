/*
 * Plain data record for one shop, with empty strings, zero counts and -1 distance as defaults
 * until they are filled in.
 */
package net.torbevan.app2.data;

public class ShopData {
    public  String m_id = "";
    public  String m_name = "";
    public  String m_account = "";
    public  String m_nationCode = "";
    public  String m_nationstr = "";
    public  String m_phone = "";
    public  String m_city = "";
    public  String m_addr = "";
    public  String m_email = "";
    public  String  m_contact = "";
    public  double  m_longitude = 113.323284;
    public  double  m_latitude = 23.159590;
    public int m_machinenum = 0;
    public int m_praisenum= 0;
    public  float   m_distance = -1;
    public  String m_logo = "";
    public boolean m_upvoted = false;
}
