// Stands in for the app's backend (http://203.0.113.10:8060//protocol_enc): what the backend keeps per uid.
package com.zentetec.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/** One user's account, made from the seed user template. */
class User {
	final String mid;// user id shown as the invite code
	String channel = "";// from 10001; picks the task centre rows
	int coins;
	int exchanged;
	String password;// MD5 hex, as the app sends it
	int vipLevel;
	boolean vip;
	String nickname = "", qq = "", phone = "", alipay = "";
	String appLink = "", webLink = "";// made by 10007 op 2 / op 3
	int tickets;
	final List<JSONObject> orders = new ArrayList<JSONObject>();// exchange orders, newest first
	final List<Income> income = new ArrayList<Income>();// what the server credited, newest first
	final List<JSONObject> members = new ArrayList<JSONObject>();// promotion members (seed rows)
	final Map<Integer, Long> downloads = new LinkedHashMap<Integer, Long>();// app id -> time its download was reported
	final Set<Integer> rewarded = new HashSet<Integer>();// app ids whose trial was rewarded
	final Map<String, Integer> adRewards = new HashMap<String, Integer>();// "day/type" -> times
	final Map<Long, List<Integer>> numbers = new HashMap<Long, List<Integer>>();// period -> bought numbers

	User(String mid) {
		this.mid = mid;
	}

	/** Credits coins and records why. kind: 1 trial, 3 promotion, 6 more (ads, wheel, lottery). */
	void credit(int kind, boolean ios, String name, String member, int coins, long time) {
		this.coins += coins;
		income.add(0, new Income(kind, ios, name, member, coins, time));
	}

	String displayName() {
		return nickname.length() > 0 ? nickname : "用户" + mid;
	}

	static class Income {
		final int kind;
		final boolean ios;
		final String name, member;
		final int coins;
		final long time;

		Income(int kind, boolean ios, String name, String member, int coins, long time) {
			this.kind = kind;
			this.ios = ios;
			this.name = name;
			this.member = member;
			this.coins = coins;
			this.time = time;
		}
	}
}
