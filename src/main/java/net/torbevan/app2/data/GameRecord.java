/*
 * Parses one game record from JSON into public fields, classifies it as offline or online by its
 * game type code, and can build a score-ordered player list. SetData must run first, since
 * checkGameType reads game_type and sortPlayersScore reads the players map that SetData fills.
 */
package net.torbevan.app2.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;

import net.torbevan.app2.tools.LogUtil;
import net.torbevan.app2.tools.StringCtrl;

import org.json.JSONArray;
import org.json.JSONObject;

public class GameRecord {
	
	private static final int SINGLE = 0x0000;
	private static final int NETWORK = 0x0001;
	private static final int LEAGUE = 0x0002;

	public String id;
	public String game_type;
	public String score;
	public String handicap_score;// 让棋赛
	public String rating;
	public String play_time;
	public String m_strWinner; 
	/**
	 * Receives play_time with its separators removed, so a "yyyy-MM-dd HH:mm:ss" value becomes
	 * "yyyyMMddHHmmss"; SetData appends to it, so repeated calls add the digits again.
	 */
	public String m_strTime = "";
	public int m_iConnectType = -1; // 0:单机 1:个人赛
	public boolean monthTag = false;
	public int m_iYear = 0;
	public int m_iMonth = 0;
	public int m_iDay = 0;
	
	/**
	 * Keys compare by reference, so two entries whose names are equal but are distinct String
	 * objects both stay.
	 */
	public IdentityHashMap<String, String> players = new IdentityHashMap<String, String>();
	public ArrayList<HashMap<String,String>> m_alSortedPlayerData;
	public HashMap<String, String> effect = new HashMap<String, String>();
	
	/**
	 * Returns false on the first missing key or bad number; fields set before that point keep
	 * their values.
	 */
	public boolean SetData(JSONObject json) {
		boolean ret = true;
		try	{
			String[] dt;
			
			id	= json.optString("id", "");
			game_type	= json.getString("game_type");
			checkGameType();
			score = json.getString("score");
			handicap_score = json.getString("handicap_score");
			rating = json.getString("rating");
			play_time = json.getString("play_time");
			m_strWinner = json.optString("winner", "win");
			dt = play_time.split("-|:|\\s");
			for(String now : dt) {
				m_strTime += now;
			}
			
			// The part GetPart returns is split on '-' and must give at least three numeric
			// fields, otherwise the exception path returns false.
			dt = StringCtrl.GetPart(play_time, " ").split("-");
			m_iYear = Integer.parseInt(dt[0]);
			m_iMonth = Integer.parseInt(dt[1]);
			m_iDay = Integer.parseInt(dt[2]);
			
			JSONArray jsonArray = json.getJSONArray("players");
			for(int i = 0; i < jsonArray.length(); ++i){
				JSONObject info = jsonArray.getJSONObject(i);
				// Each players element is taken as a one-key object mapping a name to its score;
				// only its first key is read.
				String key = info.keys().next().toString();
				players.put(key, info.getString(key));
			}
			
			JSONObject jsonEffect = json.getJSONObject("effect");
			Iterator<String> it = jsonEffect.keys();
			while(it.hasNext()) {
				String k = it.next();
				String v = jsonEffect.getString(k);
				// Only effects with a positive integer value are kept; a non-numeric value aborts
				// the whole parse.
				if (Integer.valueOf(v).intValue() > 0) {
					effect.put(k, v);
				}
			}
			
		} catch(Exception e) {
			ret = false;
			LogUtil.d("PARSE GAMERECORD", "EXCEPTION");
			LogUtil.d("GAMERECORD", e.toString());
		}
		return ret;
	}
	
	public void checkGameType() {
		
		// Codes not listed leave m_iConnectType at its current value, which is -1 for a new
		// record.
		switch(game_type) {
		// 单机记录
		case "101":
		case "201":
		case "203":
		case "204":
		case "205":
		case "206":
		case "207":
		case "211":
		case "212":
		case "213":
		case "214":
		case "215":
		case "216":
		case "217":
		case "202":
		case "301":
		case "304":
		case "306":
		case "303":
		case "305":
		case "307":
		case "309":
		case "998":
		case "503":
		case "504":
		case "506":
		case "507":
		case "508":
		case "509":
		case "601":
		case "602":
		case "603":
		case "302":
		case "403":
		case "401":
		case "402":
			m_iConnectType = SINGLE;
			break;
		// 在线记录
		case "102":
		case "208":
		case "209":
		case "604":
		case "405":
		case "308":
			m_iConnectType = NETWORK;
			break;
		}
	}
	
	/**
	 * Sorts scores in descending order and then matches players back by value. Players with tied
	 * scores are each added once, in map iteration order.
	 */
	public void sortPlayersScore() {
		
		m_alSortedPlayerData = new ArrayList<HashMap<String, String>>();
		ArrayList<String> al = new ArrayList<String>();
		
		for(Map.Entry<String, String> entry : players.entrySet()) {
			
			String key = entry.getKey();
			String value = players.get(key);
			al.add(value);
		}
		
		// Sorts numerically in descending order, so "30" comes before "10"; a non-numeric score
		// throws.
		Collections.sort(al, new Comparator<String>() {
			
			@Override
			public int compare(String p1, String p2) {
				
				int score1 = Integer.parseInt(p1);
				int score2 = Integer.parseInt(p2);
				if (score1 < score2) {
					return 1;
				} else if (score1 == score2) {
					return 0;
				} else {
					return -1;
				}
			}
		});

		// Example: scores A=10, B=30, C=10 sort to 30,10,10; the first pass adds B, the second
		// adds A and C, and the third is skipped as a repeat.
		for(int i = 0; i < al.size(); ++i){
			if (i > 0 && al.get(i).equals(al.get(i - 1))) {
				continue;
			}
			for(Map.Entry<String, String> entry : players.entrySet()) {
				
				String key = entry.getKey();
				String value = players.get(key);
				if(value.equals(al.get(i))) {
					HashMap<String, String> map = new HashMap<String, String>();
					map.put(key, value);
					m_alSortedPlayerData.add(map);
				}
			}
		}
	}
}
