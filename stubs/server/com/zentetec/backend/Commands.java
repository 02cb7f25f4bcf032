// Stands in for the app's backend (http://203.0.113.10:8060//protocol_enc): the commands, worked
// out from the in-memory state and the request. Reply keys follow the app's ProtocolDecryptor.
package com.zentetec.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class Commands {
	private static final long DAY = 24 * 3600 * 1000L;
	private final JSONObject seed;
	private final Map<Integer, String> apkMd5;// app id -> MD5 hex of the served APK
	private final Map<String, User> users = new HashMap<String, User>();// uid -> user
	private final Map<String, String> devices = new HashMap<String, String>();// imei -> uid
	private final Map<Long, JSONObject> draws = new HashMap<Long, JSONObject>();// lottery period -> draw
	private final Random random = new Random();
	private int nextMid;

	Commands(JSONObject seed, Map<Integer, String> apkMd5) throws JSONException {
		this.seed = seed;
		this.apkMd5 = apkMd5;
		nextMid = seed.getJSONObject("user").getInt("mid");
	}

	synchronized JSONObject reply(JSONObject q) throws Exception {
		int cmd = q.optInt("cmd");
		if (cmd == 10001) {
			return newDevice(q.optString("imei"), q.optString("channel"));
		}
		if (q.isNull("uid")) {
			return err(402);
		}
		User u = user(q.getString("uid"), "");
		drawLottery();
		switch (cmd) {
		case 10002: return userInfo(u);
		case 10003: return saveProfile(u, q);
		case 10004: return ok().put("list", seed.getJSONArray("exchanges"));
		case 10005: return redeem(u, q.optInt("id"), q.optString("pw"));
		case 10006: return changePassword(u, q.optString("old_pw"), q.optString("new_pw"));
		case 10007: return links(u, q.optInt("op"));
		case 10008: return u.password.equalsIgnoreCase(q.optString("pw")) ? ok() : err(105);
		case 20001: case 20002: case 20005: return appList(u, cmd, q.optInt("page", 1));
		case 20003: return trial(u, q.optInt("appid"));
		case 20004: return download(u, q.optInt("appid"), q.optString("app_md5"));
		case 30001: case 30003: case 30006: return income(u, cmd % 10, false, q.optInt("page", 1));
		case 30101: case 30103: case 30106: return income(u, cmd % 10, true, q.optInt("page", 1));
		case 30002: return orders(u, q.optInt("page", 1));
		case 30004: return promotion(u, false);
		case 30104: return promotion(u, true);
		case 30005: return firstLevels(u, false, q.optInt("page", 1));
		case 30105: return firstLevels(u, true, q.optInt("page", 1));
		case 40001: return version();
		case 40003: return notice();
		case 50001: return lotteryCenter(u);
		case 50002: return lastLottery(u);
		case 50003: return buyLottery(u, q.optInt("num", -1));
		case 50010: return spin(u, q.optInt("coins"));
		case 60001: return ok().put("list", page(seed.getJSONArray("events"), q.optInt("page", 1)));
		case 70001: return ok().put("wall", rows(ads(u).getJSONArray("wall"))).put("ad", rows(ads(u).getJSONArray("ad")));
		case 70002: return adReward(u, q.optInt("id"));
		default: return err(402);
		}
	}

	synchronized void clearEvents() throws JSONException {
		seed.put("events", new JSONArray());
	}

	// ---- users ----

	/** 10001: the same imei keeps its uid; a new one gets a copy of the seed user. */
	private JSONObject newDevice(String imei, String channel) throws Exception {
		String uid = devices.get(imei);
		if (uid == null) {
			while (users.containsKey(String.valueOf(nextMid))) {
				nextMid++;
			}
			uid = String.valueOf(nextMid);
			devices.put(imei, uid);
		}
		user(uid, channel);
		return ok().put("uid", uid);
	}

	/** The user of a uid; a uid the server has not seen yet gets a fresh copy of the seed user. */
	private User user(String uid, String channel) throws Exception {
		User u = users.get(uid);
		if (u == null) {
			JSONObject s = seed.getJSONObject("user");
			String mid = String.valueOf(nextMid++);
			u = new User(mid);
			u.channel = channel;
			u.coins = s.getInt("coins");
			u.password = Backend.md5(s.getString("password").getBytes("UTF-8"));
			u.vipLevel = s.getInt("vip_level");
			u.vip = s.getBoolean("vip");
			u.tickets = s.getInt("tickets");
			long now = System.currentTimeMillis();
			JSONArray orders = s.getJSONArray("orders");// past orders, newest first; a failed one (state 2) gave its coins back
			for (int i = 0; i < orders.length(); i++) {
				JSONObject o = orders.getJSONObject(i);
				u.orders.add(new JSONObject().put("date", date(now - o.getInt("days_ago") * DAY)).put("type", o.getInt("type"))
						.put("amount", o.getInt("amount")).put("coins", o.getInt("coins")).put("state", o.getInt("state")));
				u.exchanged += o.getInt("state") == 2 ? 0 : o.getInt("coins");
			}
			JSONArray members = seed.getJSONArray("members");
			for (int i = members.length() - 1; i >= 0; i--) {// oldest first, so the newest ends on top
				JSONObject m = new JSONObject(members.getJSONObject(i).toString());
				m.put("time", now - m.getInt("days_ago") * DAY);
				u.members.add(0, m);
				if (m.getInt("coins") > 0) {
					u.credit(3, m.getBoolean("ios"), m.getString("project"), m.getString("member"), m.getInt("coins"), m.getLong("time"));
				}
			}
			users.put(uid, u);
		}
		return u;
	}

	private JSONObject userInfo(User u) throws JSONException {
		int captains = 0, todayCaptains = 0, todayMembers = 0;
		for (JSONObject m : u.members) {
			boolean today = isToday(m.getLong("time"));
			captains += m.getBoolean("captain") ? 1 : 0;
			todayCaptains += m.getBoolean("captain") && today ? 1 : 0;
			todayMembers += today ? 1 : 0;
		}
		return ok().put("mid", u.mid).put("a_coins", u.coins).put("e_coins", u.exchanged)
				.put("vip_level", u.vipLevel).put("vip", u.vip).put("nickname", u.nickname)
				.put("QQ", u.qq).put("number", u.phone).put("zfb_ac", u.alipay)
				.put("myapp_url", u.appLink).put("myweb_url", u.webLink)
				.put("captains", String.valueOf(captains)).put("today_captains", String.valueOf(todayCaptains))
				.put("members", String.valueOf(u.members.size())).put("today_members", String.valueOf(todayMembers));
	}

	/** 10003: only the fields sent are changed. */
	private JSONObject saveProfile(User u, JSONObject q) throws JSONException {
		u.nickname = q.optString("nickname", u.nickname);
		u.qq = q.optString("QQ", u.qq);
		u.phone = q.optString("number", u.phone);
		u.alipay = q.optString("zfb_ac", u.alipay);
		return ok();
	}

	/** 10005: password, then balance; the order waits as state 0 (being exchanged). */
	private JSONObject redeem(User u, int id, String pw) throws JSONException {
		JSONObject option = find(seed.getJSONArray("exchanges"), id);
		if (option == null) {
			return err(402);
		}
		if (!u.password.equalsIgnoreCase(pw)) {
			return err(105);
		}
		int price = option.getInt("coins");
		if (u.coins < price) {
			return err(104);
		}
		u.coins -= price;
		u.exchanged += price;
		u.orders.add(0, new JSONObject().put("date", date(System.currentTimeMillis())).put("type", option.getInt("type"))
				.put("amount", option.getInt("amount")).put("coins", price).put("state", 0));
		return ok();
	}

	private JSONObject changePassword(User u, String oldPw, String newPw) {
		if (!u.password.equalsIgnoreCase(oldPw)) {
			return err(105);
		}
		if (newPw.length() == 0) {
			return err(402);
		}
		u.password = newPw;
		return ok();
	}

	/** 10007: op 1 reads both links, op 2 makes the phone link, op 3 the web link; "" = not made yet. */
	private JSONObject links(User u, int op) throws JSONException {
		if (op < 1 || op > 3) {
			return err(402);
		}
		JSONObject s = seed.getJSONObject("user");
		if (op == 2) {
			u.appLink = s.getString("app_link").replace("{mid}", u.mid);
		} else if (op == 3) {
			u.webLink = s.getString("web_link").replace("{mid}", u.mid);
		}
		return ok().put("urls", new JSONArray().put(u.appLink).put(u.webLink));
	}

	// ---- apps ----

	/**
	 * 20001 download list without the apps whose download the user reported; those join the
	 * 20002 trial list. 20002 and 20005 (sign) leave out the apps the user was rewarded for.
	 */
	private JSONObject appList(User u, int cmd, int page) throws JSONException {
		JSONArray apps = seed.getJSONObject("apps").getJSONArray(String.valueOf(cmd));
		List<JSONObject> shown = new ArrayList<JSONObject>();
		if (cmd == 20002) {
			for (int id : u.downloads.keySet()) {
				if (app(id, "20001") != null) {
					shown.add(app(id, "20001"));
				}
			}
		}
		for (int i = 0; i < apps.length(); i++) {
			shown.add(apps.getJSONObject(i));
		}
		JSONArray list = new JSONArray();
		for (JSONObject a : shown) {
			int id = a.getInt("id");
			if (cmd == 20001 ? u.downloads.containsKey(id) : u.rewarded.contains(id)) {
				continue;
			}
			list.put(new JSONObject().put("id", String.valueOf(id)).put("name", a.getString("name"))
					.put("money", a.getInt("coins") + "金币").put("icon_url", a.getString("icon"))
					.put("image_urls", a.getJSONArray("images")).put("size", a.getString("size"))
					.put("version", a.getString("version")).put("update_time", a.getString("date"))
					.put("introduce", a.getString("introduce")).put("detail", a.getString("detail"))
					.put("today_count", downloadsToday(id)).put("today_limit", a.getInt("today_limit"))
					.put("first_limit", a.getInt("first_limit")).put("first_bonus", a.getInt("first_bonus"))
					.put("download_url", a.getString("apk")).put("package_name", a.getString("package"))
					.put("type", a.optInt("type", 0)).put("state", 0).put("remaining_seconds", a.getInt("trial"))
					.put("limit_seconds", a.getInt("trial")).put("used_seconds", 0).put("trial_seconds", a.getInt("trial")));
		}
		return ok().put("page", page).put("list", page(list, page));
	}

	/**
	 * 20003: a trial of a 20002/20005 app, or of a 20001 app the user downloaded, pays its coins
	 * (plus first_bonus while fewer than first_limit users have had it) and a lottery ticket, once
	 * per user and app.
	 */
	private JSONObject trial(User u, int appid) throws JSONException {
		JSONObject app = app(appid, "20002", "20005");
		if (app == null && u.downloads.containsKey(appid)) {
			app = app(appid, "20001");
		}
		if (app == null) {
			return err(101);
		}
		if (u.rewarded.contains(appid)) {
			return err(103);
		}
		int earlier = 0;
		for (User other : users.values()) {
			earlier += other.rewarded.contains(appid) ? 1 : 0;
		}
		int coins = app.getInt("coins") + (earlier < app.getInt("first_limit") ? app.getInt("first_bonus") : 0);
		u.rewarded.add(appid);
		u.tickets++;
		u.credit(1, false, app.getString("name"), null, coins, System.currentTimeMillis());
		return ok().put("coins", coins);
	}

	/** 20004: the MD5 must be that of the served APK; today's quota (today_limit) must not be used up. */
	private JSONObject download(User u, int appid, String md5) throws JSONException {
		JSONObject app = app(appid, "20001", "20002", "20005");
		if (app == null || !md5.equalsIgnoreCase(apkMd5.get(appid))) {
			return err(402);
		}
		if (!u.downloads.containsKey(appid) && downloadsToday(appid) >= app.getInt("today_limit")) {
			return err(106);
		}
		u.downloads.put(appid, System.currentTimeMillis());
		return ok();
	}

	private JSONObject app(int id, String... cmds) throws JSONException {
		for (String cmd : cmds) {
			JSONObject app = find(seed.getJSONObject("apps").getJSONArray(cmd), id);
			if (app != null) {
				return app;
			}
		}
		return null;
	}

	private int downloadsToday(int appid) {
		int n = 0;
		for (User u : users.values()) {
			Long time = u.downloads.get(appid);
			n += time != null && isToday(time) ? 1 : 0;
		}
		return n;
	}

	// ---- records ----

	/** 30x01 trials, 30x03 promotions, 30x06 the rest (x: 0 Android, 1 iOS); sums are in coins. */
	private JSONObject income(User u, int kind, boolean ios, int page) throws JSONException {
		int[] total = new int[7], today = new int[7];
		JSONArray list = new JSONArray();
		for (User.Income in : u.income) {
			if (in.ios != ios) {
				continue;
			}
			total[in.kind] += in.coins;
			today[in.kind] += isToday(in.time) ? in.coins : 0;
			if (in.kind == kind) {
				JSONObject row = new JSONObject().put("name", in.name).put("date", date(in.time)).put("money", String.valueOf(in.coins));
				list.put(in.member == null ? row : row.put("member", in.member));
			}
		}
		return ok().put("exp_income", String.valueOf(total[1])).put("exp_today", String.valueOf(today[1]))
				.put("cap_income", String.valueOf(total[3])).put("cap_today", String.valueOf(today[3]))
				.put("act_income", String.valueOf(total[6])).put("act_today", String.valueOf(today[6]))
				.put("list", page(list, page));
	}

	private JSONObject orders(User u, int page) throws JSONException {
		return ok().put("list", page(new JSONArray(u.orders), page));
	}

	/** 30004/30104: members brought in (valid = they have earned coins), in all and today. */
	private JSONObject promotion(User u, boolean ios) throws JSONException {
		int visibleTotal = 0, visibleToday = 0, total = 0, today = 0;
		JSONArray todayList = new JSONArray(), totalList = new JSONArray();
		for (JSONObject m : u.members) {
			if (m.getBoolean("ios") != ios) {
				continue;
			}
			boolean isToday = isToday(m.getLong("time"));
			boolean valid = m.getInt("coins") > 0;
			JSONObject row = new JSONObject().put("mid", m.getString("member")).put("date", date(m.getLong("time"))).put("coins", m.getInt("coins"));
			total++;
			today += isToday ? 1 : 0;
			visibleTotal += valid ? 1 : 0;
			visibleToday += valid && isToday ? 1 : 0;
			totalList.put(row);
			if (isToday) {
				todayList.put(row);
			}
		}
		return ok().put("visible_total", visibleTotal).put("visible_today", visibleToday).put("total", total)
				.put("today", today).put("today_list", todayList).put("total_list", totalList);
	}

	/** 30005/30105: the first-level members, paged. */
	private JSONObject firstLevels(User u, boolean ios, int page) throws JSONException {
		JSONArray list = new JSONArray();
		for (JSONObject m : u.members) {
			if (m.getBoolean("ios") == ios) {
				list.put(new JSONObject().put("mid", m.getString("member")).put("nickname", m.getString("name")).put("coins", m.getInt("coins")));
			}
		}
		return ok().put("list", page(list, page));
	}

	// ---- version, notice ----

	private JSONObject version() throws JSONException {
		JSONObject v = seed.getJSONObject("version");
		return ok().put("title", v.getString("name")).put("content", v.getString("content")).put("url", v.getString("url"));
	}

	/** 40003: persons = accounts and their members; captains = accounts with members and captain members. */
	private JSONObject notice() throws JSONException {
		JSONObject n = seed.getJSONObject("notice");
		int persons = 0, captains = 0;
		for (User u : users.values()) {
			persons += 1 + u.members.size();
			captains += u.members.isEmpty() ? 0 : 1;
			for (JSONObject m : u.members) {
				captains += m.getBoolean("captain") ? 1 : 0;
			}
		}
		return ok().put("persons", persons).put("captains", captains).put("qqs", n.getJSONArray("qq"))
				.put("groups", n.getJSONArray("groups")).put("notice", n.getString("text"));
	}

	// ---- lottery and wheel ----

	private long periodMillis() throws JSONException {
		return seed.getJSONObject("lottery").getInt("period_seconds") * 1000L;
	}

	private long period(long time) throws JSONException {
		return time / periodMillis();
	}

	private String periodName(long period) throws JSONException {
		return new SimpleDateFormat("yyyyMMddHHmm").format(new Date(period * periodMillis()));
	}

	/** Pool of a period: the seed pool plus per_number for each number bought in it. */
	private int pool(long period) throws JSONException {
		JSONObject l = seed.getJSONObject("lottery");
		int bought = 0;
		for (User u : users.values()) {
			List<Integer> numbers = u.numbers.get(period);
			bought += numbers == null ? 0 : numbers.size();
		}
		return l.getInt("pool") + bought * l.getInt("per_number");
	}

	/**
	 * Draws every past period that has bought numbers and no draw yet (and always the last one):
	 * the lucky number is one of the numbers bought (any 00-99 if none), winners share the pool.
	 */
	private void drawLottery() throws JSONException {
		long current = period(Backend.now());
		List<Long> due = new ArrayList<Long>();
		due.add(current - 1);
		for (User u : users.values()) {
			for (long p : u.numbers.keySet()) {
				if (p < current && !due.contains(p)) {
					due.add(p);
				}
			}
		}
		for (long p : due) {
			if (draws.containsKey(p)) {
				continue;
			}
			List<Integer> bought = new ArrayList<Integer>();
			for (User u : users.values()) {
				if (u.numbers.containsKey(p)) {
					bought.addAll(u.numbers.get(p));
				}
			}
			int lucky = bought.isEmpty() ? random.nextInt(100) : bought.get(random.nextInt(bought.size()));
			int pool = pool(p);
			int share = pool / Math.max(1, Collections.frequency(bought, lucky));
			JSONArray winners = new JSONArray();
			for (User u : users.values()) {
				List<Integer> numbers = u.numbers.get(p);
				for (int i = 0; numbers != null && i < Collections.frequency(numbers, lucky); i++) {
					winners.put(new JSONObject().put("id", u.mid).put("name", u.displayName()).put("number", lucky));
					u.credit(6, false, "彩票中奖", null, share, Backend.now());
				}
			}
			draws.put(p, new JSONObject().put("period", periodName(p)).put("lucky_number", lucky).put("coins", pool).put("winners", winners));
		}
	}

	/** 50001: this period's remaining buying time, the user's tickets and numbers, past draws. */
	private JSONObject lotteryCenter(User u) throws JSONException {
		long now = Backend.now();
		long p = period(now);
		JSONObject l = seed.getJSONObject("lottery");
		long remaining = ((p + 1) * periodMillis() - now) / 1000 - l.getInt("closed_seconds");
		List<Long> past = new ArrayList<Long>(draws.keySet());
		Collections.sort(past, Collections.reverseOrder());
		JSONArray awards = new JSONArray();
		for (int i = 0; i < past.size() && i < seed.getInt("page_size"); i++) {
			JSONObject d = draws.get(past.get(i));
			awards.put(new JSONObject().put("period", d.getString("period")).put("lucky_number", d.getInt("lucky_number")).put("coins", d.getInt("coins")));
		}
		return ok().put("period", periodName(p)).put("remaining_seconds", Math.max(0, remaining)).put("tickets", u.tickets)
				.put("coins", pool(p)).put("my_numbers", numbers(u, p)).put("awards", awards);
	}

	private JSONObject lastLottery(User u) throws JSONException {
		long p = period(Backend.now()) - 1;
		JSONObject d = draws.get(p);
		boolean winner = false;
		JSONArray winners = d.getJSONArray("winners");
		for (int i = 0; i < winners.length(); i++) {
			winner |= winners.getJSONObject(i).getString("id").equals(u.mid);
		}
		return ok().put("period", d.getString("period")).put("bought_numbers", numbers(u, p)).put("lucky_number", d.getInt("lucky_number"))
				.put("coins", d.getInt("coins")).put("winner", winner).put("winners", winners);
	}

	/** 50003: one ticket buys one number 00-99 of the open period (201 once buying has closed). */
	private JSONObject buyLottery(User u, int num) throws JSONException {
		long now = Backend.now();
		long p = period(now);
		if ((p + 1) * periodMillis() - now <= seed.getJSONObject("lottery").getInt("closed_seconds") * 1000L) {
			return err(201);
		}
		if (num < 0 || num > 99 || u.tickets <= 0) {
			return err(402);
		}
		u.tickets--;
		if (!u.numbers.containsKey(p)) {
			u.numbers.put(p, new ArrayList<Integer>());
		}
		u.numbers.get(p).add(num);
		return ok().put("tickets", u.tickets).put("number", num);
	}

	private JSONArray numbers(User u, long period) {
		return new JSONArray(u.numbers.containsKey(period) ? u.numbers.get(period) : new ArrayList<Integer>());
	}

	/** 50010: stake between min and max and within the balance; a sector of 0% pays a lottery ticket. */
	private JSONObject spin(User u, int stake) throws JSONException {
		JSONObject w = seed.getJSONObject("wheel");
		if (stake < w.getInt("min") || stake > w.getInt("max")) {
			return err(402);
		}
		if (stake > u.coins) {
			return err(104);
		}
		JSONArray percents = w.getJSONArray("percents");
		int sector = random.nextInt(percents.length());
		int prize = stake * percents.getInt(sector) / 100;
		u.coins -= stake;
		if (prize == 0) {
			u.tickets++;
		} else {
			u.credit(6, false, "幸运转盘", null, prize, System.currentTimeMillis());
		}
		return ok().put("sector", sector).put("prize", prize).put("coins", u.coins);
	}

	// ---- task centre ----

	private JSONObject ads(User u) throws JSONException {
		JSONObject all = seed.getJSONObject("ads");
		return all.has(u.channel) ? all.getJSONObject(u.channel) : all.getJSONObject("default");
	}

	private static JSONArray rows(JSONArray ads) throws JSONException {
		JSONArray rows = new JSONArray();
		for (int i = 0; i < ads.length(); i++) {
			rows.put(new JSONObject().put("type", ads.getJSONObject(i).getInt("type")).put("name", ads.getJSONObject(i).getString("name")));
		}
		return rows;
	}

	/** 70002: the ad row's coins, at most its limit times a day (106 after that). */
	private JSONObject adReward(User u, int type) throws JSONException {
		JSONObject ad = null;
		JSONArray rows = ads(u).getJSONArray("ad");
		for (int i = 0; i < rows.length(); i++) {
			ad = rows.getJSONObject(i).getInt("type") == type ? rows.getJSONObject(i) : ad;
		}
		if (ad == null) {
			return err(402);
		}
		String key = date(System.currentTimeMillis()).substring(0, 10) + "/" + type;
		int times = u.adRewards.containsKey(key) ? u.adRewards.get(key) : 0;
		if (times >= ad.getInt("limit")) {
			return err(106);
		}
		u.adRewards.put(key, times + 1);
		u.credit(6, false, ad.getString("name"), null, ad.getInt("coins"), System.currentTimeMillis());
		return ok().put("coins", ad.getInt("coins"));
	}

	// ---- ranking files ----

	/**
	 * [ios_]coins_rank.json ranks accounts by coins (iOS: by coins earned on iOS);
	 * day (yesterday), week and month rank them by members brought in during that time.
	 */
	synchronized JSONObject ranking(String file) throws JSONException {
		boolean ios = file.startsWith("ios_");
		String kind = file.substring(ios ? 4 : 0, file.length() - "_rank.json".length());
		long today = startOfToday();
		long from, to = today;
		if (kind.equals("day")) {
			from = today - DAY;
		} else if (kind.equals("week")) {
			from = today - 7 * DAY;
		} else if (kind.equals("month")) {
			from = today - 30 * DAY;
		} else if (kind.equals("coins")) {
			from = 0;
		} else {
			return null;
		}
		List<Object[]> rows = new ArrayList<Object[]>();
		for (User u : users.values()) {
			int value = 0;
			if (kind.equals("coins") && !ios) {
				value = u.coins;
			} else if (kind.equals("coins")) {
				for (User.Income in : u.income) {
					value += in.ios ? in.coins : 0;
				}
			} else {
				for (JSONObject m : u.members) {
					long t = m.getLong("time");
					value += m.getBoolean("ios") == ios && t >= from && t < to ? 1 : 0;
				}
			}
			rows.add(new Object[] { u, value });
		}
		Collections.sort(rows, (a, b) -> (Integer) b[1] - (Integer) a[1]);
		JSONObject r = seed.getJSONObject("ranking");
		JSONArray list = new JSONArray();
		for (int i = 0; i < rows.size() && i < r.getInt("size"); i++) {
			User u = (User) rows.get(i)[0];
			JSONObject item = new JSONObject().put("code", u.mid).put("name", u.displayName());
			list.put(item.put(kind.equals("coins") ? "coins" : "person", String.valueOf(rows.get(i)[1])));
		}
		return new JSONObject().put("list", list).put("content", r.optString(kind, ""))
				.put("footer", "统计时间：" + date(System.currentTimeMillis()));
	}

	// ---- helpers ----

	private JSONArray page(JSONArray all, int page) throws JSONException {
		int size = seed.getInt("page_size");
		JSONArray part = new JSONArray();
		for (int i = (page - 1) * size; i >= 0 && i < all.length() && i < page * size; i++) {
			part.put(all.get(i));
		}
		return part;
	}

	private static JSONObject find(JSONArray list, int id) throws JSONException {
		for (int i = 0; i < list.length(); i++) {
			if (list.getJSONObject(i).getInt("id") == id) {
				return list.getJSONObject(i);
			}
		}
		return null;
	}

	private static long startOfToday() {
		java.util.Calendar c = java.util.Calendar.getInstance();
		c.set(java.util.Calendar.HOUR_OF_DAY, 0);
		c.set(java.util.Calendar.MINUTE, 0);
		c.set(java.util.Calendar.SECOND, 0);
		c.set(java.util.Calendar.MILLISECOND, 0);
		return c.getTimeInMillis();
	}

	private static boolean isToday(long time) {
		return time >= startOfToday() && time < startOfToday() + DAY;
	}

	private static String date(long time) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
	}

	private static JSONObject ok() {
		return err(0);
	}

	private static JSONObject err(int code) {
		try {
			return new JSONObject().put("err", code);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
