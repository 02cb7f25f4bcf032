/*
 * Turns encrypted server replies into model objects. Each public parser calls open, which decrypts
 * with the shared appKey, parses a JSON object and checks err. A nonzero err goes to
 * AppState.handleErrorCode, and the parser then returns null, or false for the boolean ones.
 * Fields are read with getString, getInt and getJSONArray, so a missing or mistyped required field
 * throws JSONException. The parser catches it and returns null, dropping the whole reply rather
 * than only the bad entry. Only the rank file skips the err check.
 */
package com.zentetec.tools;

import android.content.Context;
import android.util.Base64;

import com.zentetec.home.activity.gamecenter.TripleIntHolder;
import com.zentetec.home.model.AdItem;
import com.zentetec.home.model.AppInfo;
import com.zentetec.home.model.EventItem;
import com.zentetec.home.model.FirstLevel;
import com.zentetec.home.model.LastLottery;
import com.zentetec.home.model.LotteryAward;
import com.zentetec.home.model.LotteryCenter;
import com.zentetec.home.model.LotteryTicket;
import com.zentetec.home.model.LuckyWinner;
import com.zentetec.home.model.PromoSummary;
import com.zentetec.home.model.QueryRecord;
import com.zentetec.home.model.RankItem;
import com.zentetec.home.model.RankResult;
import com.zentetec.personal.model.ExchangeOption;
import com.zentetec.personal.model.FeedItem;
import com.zentetec.personal.model.IncomeRecord;
import com.zentetec.personal.model.Member;
import com.zentetec.personal.model.VersionInfo;
import com.zentetec.personal.model.TaskBundle;
import com.zentetec.personal.model.ExchangeRecord;
import com.zentetec.personal.model.UserInfo;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务器返回数据的解密与解析。
 * 返回数据为加密的JSON对象{"err":int, ...}，err为0表示成功，
 * 否则交给AppState.handleErrorCode处理，解析方法返回null或false。
 */
public class ProtocolDecryptor {

	// 解密：Base64解码后与密钥循环异或
	public static String decrypt(String text) {
		// A null body passes through as null. The body is trimmed so surrounding whitespace or a
		// trailing newline never reaches the Base64 decoder.
		if (text == null) {
			return null;
		}
		return new String(AssetFileReader.xor(Base64.decode(text.trim(), Base64.NO_WRAP)), StandardCharsets.UTF_8);
	}

	// 解密并检查err，出错时返回null
	private static JSONObject open(String text) throws JSONException {
		// The decrypted text must be a JSON object, not an array.
		JSONObject obj = new JSONObject(decrypt(text));
		// A missing or non-numeric err throws JSONException, so the caller returns null without
		// any message reaching the home page.
		int err = obj.getInt("err");
		if (err != 0) {
			AppState.handleErrorCode(err);
			return null;
		}
		return obj;
	}

	private static int[] toIntArray(JSONArray array) throws JSONException {
		int[] numbers = new int[array.length()];
		for (int i = 0; i < array.length(); i++) {
			// getInt also accepts numeric strings, so "7" in the array becomes 7. Any other
			// element aborts the whole parse.
			numbers[i] = array.getInt(i);
		}
		return numbers;
	}

	private static ArrayList<String> toStringList(JSONArray array) throws JSONException {
		ArrayList<String> list = new ArrayList<String>();
		for (int i = 0; i < array.length(); i++) {
			list.add(array.getString(i));
		}
		return list;
	}

	// 应用列表 20001/20002/20005
	public static ArrayList<AppInfo> parseAppList(String text) {
		// Builds a fresh list on each call, which is empty when the reply's list is empty.
		try {
			JSONObject obj = open(text);
			if (obj == null) {
				return null;
			}
			ArrayList<AppInfo> apps = new ArrayList<AppInfo>();
			// Every item must carry every field read below. One incomplete item makes the method
			// return null for the whole list.
			JSONArray list = obj.getJSONArray("list");
			for (int i = 0; i < list.length(); i++) {
				JSONObject item = list.getJSONObject(i);
				AppInfo app = new AppInfo();
				app.setId(item.getString("id"));
				app.setName(item.getString("name"));
				app.setMoney(item.getString("money"));
				app.setIconUrl(item.getString("icon_url"));
				// image_urls must be an array, even an empty one, which becomes an empty String[].
				app.setImageUrls(toStringList(item.getJSONArray("image_urls")).toArray(new String[0]));
				app.setSize(item.getString("size"));
				app.setVersion(item.getString("version"));
				app.setUpdateTime(item.getString("update_time"));
				app.setIntroduce(item.getString("introduce"));
				app.setDetail(item.getString("detail"));
				// The daily count and limit, the first limit and the first bonus are ints, so each
				// must be a number or a numeric string.
				app.setTodayCount(item.getInt("today_count"));
				app.setTodayLimit(item.getInt("today_limit"));
				app.setFirstLimit(item.getInt("first_limit"));
				app.setFirstBonus(item.getInt("first_bonus"));
				app.setDownloadUrl(item.getString("download_url"));
				app.setPackageName(item.getString("package_name"));
				app.setType(item.getInt("type"));
				app.setState(item.getInt("state"));
				// page comes from the reply's top level, so every app in one reply gets the same
				// page value.
				app.setAppPage(obj.getString("page"));
				// remaining_seconds is kept as a string, while the other second counts are ints.
				// getString also turns a number into its text.
				app.setRemainingSeconds(item.getString("remaining_seconds"));
				app.setLimitSeconds(item.getInt("limit_seconds"));
				app.setUsedSeconds(item.getInt("used_seconds"));
				app.setTrialSeconds(item.getInt("trial_seconds"));
				apps.add(app);
			}
			return apps;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	// 个人信息 10002
	public static UserInfo parseUserInfo(String text) {
		try {
			JSONObject obj = open(text);
			if (obj == null) {
				return null;
			}
			UserInfo userInfo = new UserInfo();
			// The same mid field is stored as both the id and the invite code.
			userInfo.setMid(obj.getString("mid"));
			userInfo.setInviteCode(obj.getString("mid"));
			userInfo.setACoins(obj.getInt("a_coins"));
			userInfo.setECoins(obj.getInt("e_coins"));
			userInfo.setVipLevel(obj.getInt("vip_level"));
			// The boolean vip key sets the verified flag, while the numeric level comes from
			// vip_level.
			userInfo.setVerified(obj.getBoolean("vip"));
			userInfo.setNickname(obj.getString("nickname"));
			// Keys differ from the setter names: QQ is upper case, the phone number comes from
			// number, and the setAlipayAccount value comes from zfb_ac.
			userInfo.setQq(obj.getString("QQ"));
			userInfo.setPhoneNumber(obj.getString("number"));
			userInfo.setAlipayAccount(obj.getString("zfb_ac"));
			userInfo.setMyAppUrl(obj.getString("myapp_url"));
			userInfo.setMyWebUrl(obj.getString("myweb_url"));
			userInfo.setCaptains(obj.getString("captains"));
			userInfo.setTodayCaptains(obj.getString("today_captains"));
			userInfo.setMembers(obj.getString("members"));
			userInfo.setTodayMembers(obj.getString("today_members"));
			return userInfo;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	// 会员信息 10007 (getWithdrawInfo)
	public static Member parseMember(String text) {
		try {
			JSONObject obj = open(text);
			if (obj == null) {
				return null;
			}
			Member member = new Member();
			member.setLevel(obj.getInt("level"));
			member.setNickname(obj.getString("nickname"));
			member.setAvatar(obj.getString("avatar"));
			return member;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	// 兑换选项 10004：id、类型(1 Q币 2 话费 3 支付宝)、数额与所需金币
	public static ArrayList<ExchangeOption> parseExchangeOptions(String text) {
		try {
			JSONObject obj = open(text);
			if (obj == null) {
				return null;
			}
			ArrayList<ExchangeOption> options = new ArrayList<ExchangeOption>();
			JSONArray list = obj.getJSONArray("list");
			for (int i = 0; i < list.length(); i++) {
				JSONObject item = list.getJSONObject(i);
				ExchangeOption option = new ExchangeOption();
				option.setId(item.getInt("id"));
				option.setType(item.getInt("type"));
				option.setAmount(item.getInt("amount"));
				option.setCoins(item.getInt("coins"));
				options.add(option);
			}
			return options;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	// 只回err的命令：修改个人信息 10003、确认兑换 10005、修改密码 10006
	public static boolean parseSuccess(String text) {
		try {
			// Returns true only when the reply decrypts, parses and has err 0. A nonzero err has
			// already been reported through AppState by the time false comes back.
			return open(text) != null;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}

	// 推广链接 10007：[手机链接, 网页链接]
	public static ArrayList<String> parsePromoteOptions(String text) {
		try {
			JSONObject obj = open(text);
			if (obj == null) {
				return null;
			}
			// Returns the urls array as given, so the order of the two links is the server's
			// order.
			return toStringList(obj.getJSONArray("urls"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	// 收入记录 30001/30003/30006 (iOS 30101/30103/30106)：每条记录有名称、日期、金额，推广收入另有队员编号
	public static IncomeRecord parseIncomeRecord(String text) {
		try {
			JSONObject obj = open(text);
			if (obj == null) {
				return null;
			}
			IncomeRecord income = new IncomeRecord();
			// The six totals are kept as strings exactly as sent, and getString turns numbers into
			// text.
			income.setExptIncome(obj.getString("exp_income"));
			income.setExpTodayIncome(obj.getString("exp_today"));
			income.setCaptIncome(obj.getString("cap_income"));
			income.setCapTodayIncome(obj.getString("cap_today"));
			income.setActIncome(obj.getString("act_income"));
			income.setActTodayIncome(obj.getString("act_today"));
			ArrayList<FeedItem> records = new ArrayList<FeedItem>();
			// Entries become FeedItem rows in reply order.
			JSONArray list = obj.getJSONArray("list");
			for (int i = 0; i < list.length(); i++) {
				JSONObject item = list.getJSONObject(i);
				FeedItem feedItem = new FeedItem();
				feedItem.setName(item.getString("name"));
				feedItem.setDate(item.getString("date"));
				feedItem.setMoney(item.getString("money"));
				// member is optional. Records without it get null instead of failing the parse.
				feedItem.setMember(item.optString("member", null));
				records.add(feedItem);
			}
			income.setRecords(records);
			return income;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	// 兑换记录 30002：日期、类型、数额、金币与状态(0 兑换中 1 成功 2 失败)
	public static ArrayList<ExchangeRecord> parseExchangeRecords(String text) {
		try {
			JSONObject obj = open(text);
			if (obj == null) {
				return null;
			}
			ArrayList<ExchangeRecord> records = new ArrayList<ExchangeRecord>();
			JSONArray list = obj.getJSONArray("list");
			for (int i = 0; i < list.length(); i++) {
				JSONObject item = list.getJSONObject(i);
				ExchangeRecord record = new ExchangeRecord();
				record.setDate(item.getString("date"));
				record.setType(item.getInt("type"));
				record.setAmount(item.getInt("amount"));
				record.setCoins(item.getInt("coins"));
				// state is stored as the 0-2 code described above. The records screen maps it to
				// text by index.
				record.setState(item.getInt("state"));
				records.add(record);
			}
			return records;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	// 版本信息 40001：title为版本名，content为更新说明，url为安装包地址
	public static VersionInfo parseVersionInfo(String text) {
		try {
			JSONObject obj = open(text);
			if (obj == null) {
				return null;
			}
			VersionInfo versionInfo = new VersionInfo();
			versionInfo.setTitle(obj.getString("title"));
			versionInfo.setContent(obj.getString("content"));
			versionInfo.setUrl(obj.getString("url"));
			return versionInfo;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	// 领取奖励 40002：奖励金币
	public static String parseRewardResult(String text) {
		try {
			JSONObject obj = open(text);
			if (obj == null) {
				return null;
			}
			// coins is returned as text even when the server sends a number.
			return obj.getString("coins");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	// 公告 40003：人数、队长数、客服QQ、QQ群与公告
	public static TaskBundle parseNotice(Context context, String text) {
		try {
			JSONObject obj = open(text);
			if (obj == null) {
				return null;
			}
			TaskBundle notice = new TaskBundle();
			// Only persons and captains are ints. qqs and groups are string arrays, and the notice
			// text is stored as the title.
			notice.setPersons(obj.getInt("persons"));
			notice.setCaptains(obj.getInt("captains"));
			notice.setQqs(toStringList(obj.getJSONArray("qqs")));
			notice.setGroups(toStringList(obj.getJSONArray("groups")));
			notice.setTitle(obj.getString("notice"));
			return notice;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	// 本期彩票 50001
	public static LotteryCenter parseLotteryCenter(String text) {
		try {
			JSONObject obj = open(text);
			if (obj == null) {
				return null;
			}
			LotteryCenter lottery = new LotteryCenter();
			lottery.setPeriod(obj.getString("period"));
			// remaining_seconds is an int here, unlike the string field of the same name in the
			// app list.
			lottery.setRemainingSeconds(obj.getInt("remaining_seconds"));
			lottery.setTickets(obj.getInt("tickets"));
			lottery.setCoins(obj.getInt("coins"));
			// An empty my_numbers array gives a zero-length int[], not null.
			lottery.setMyNumbers(toIntArray(obj.getJSONArray("my_numbers")));
			ArrayList<LotteryAward> awards = new ArrayList<LotteryAward>();
			// Each award carries its own period, lucky number and coin prize.
			JSONArray list = obj.getJSONArray("awards");
			for (int i = 0; i < list.length(); i++) {
				JSONObject item = list.getJSONObject(i);
				LotteryAward award = new LotteryAward();
				award.setPeriod(item.getString("period"));
				award.setLuckyNumber(item.getInt("lucky_number"));
				award.setCoins(item.getInt("coins"));
				awards.add(award);
			}
			lottery.setAwards(awards);
			return lottery;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	// 上期开奖 50002
	public static LastLottery parseLastLottery(String text) {
		try {
			JSONObject obj = open(text);
			if (obj == null) {
				return null;
			}
			LastLottery lastLottery = new LastLottery();
			lastLottery.setPeriod(obj.getString("period"));
			// bought_numbers, the lucky number, coins and the winner flag all sit at the top
			// level; only the winners list is nested.
			lastLottery.setBoughtNumbers(toIntArray(obj.getJSONArray("bought_numbers")));
			lastLottery.setLuckyNumber(obj.getInt("lucky_number"));
			lastLottery.setCoins(obj.getInt("coins"));
			// winner must be a JSON boolean or the string true or false, because getBoolean
			// rejects 0 and 1.
			lastLottery.setWinner(obj.getBoolean("winner"));
			ArrayList<LuckyWinner> winners = new ArrayList<LuckyWinner>();
			JSONArray list = obj.getJSONArray("winners");
			for (int i = 0; i < list.length(); i++) {
				JSONObject item = list.getJSONObject(i);
				LuckyWinner winner = new LuckyWinner();
				winner.setId(item.getString("id"));
				winner.setName(item.getString("name"));
				winner.setNumber(item.getInt("number"));
				winners.add(winner);
			}
			lastLottery.setWinners(winners);
			return lastLottery;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	// 购买彩票 50003
	public static LotteryTicket parseLotteryTicket(String text) {
		try {
			JSONObject obj = open(text);
			if (obj == null) {
				return null;
			}
			LotteryTicket ticket = new LotteryTicket();
			ticket.setTickets(obj.getInt("tickets"));
			ticket.setNumber(obj.getInt("number"));
			return ticket;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	// 活动列表 60001
	public static ArrayList<EventItem> parseEventItems(String text) {
		try {
			JSONObject obj = open(text);
			if (obj == null) {
				return null;
			}
			ArrayList<EventItem> events = new ArrayList<EventItem>();
			JSONArray list = obj.getJSONArray("list");
			for (int i = 0; i < list.length(); i++) {
				JSONObject item = list.getJSONObject(i);
				EventItem event = new EventItem();
				event.setTitle(item.getString("title"));
				event.setContent(item.getString("content"));
				event.setDate(item.getString("date"));
				events.add(event);
			}
			return events;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	// 转盘 50010：first为停止的扇区(0-5)，second为奖励金币(0为彩票)，third为转后余额
	public static TripleIntHolder parseWheelResult(String text) {
		try {
			JSONObject obj = open(text);
			if (obj == null) {
				return null;
			}
			TripleIntHolder result = new TripleIntHolder();
			// The reply keys sector, prize and coins map to first, second and third, in that
			// order.
			result.setFirst(obj.getInt("sector"));
			result.setSecond(obj.getInt("prize"));
			result.setThird(obj.getInt("coins"));
			return result;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	// 推广查询 30004/30104
	public static PromoSummary parsePromoSummary(String text) {
		try {
			JSONObject obj = open(text);
			if (obj == null) {
				return null;
			}
			PromoSummary summary = new PromoSummary();
			// The visible counts and the full counts are read separately, and the summary keeps
			// both pairs.
			summary.setVisibleTotal(obj.getInt("visible_total"));
			summary.setVisibleToday(obj.getInt("visible_today"));
			summary.setTotal(obj.getInt("total"));
			summary.setToday(obj.getInt("today"));
			// today_list and total_list share parseQueryRecords, so both need mid, date and coins
			// on every entry.
			summary.setTodayRecords(parseQueryRecords(obj.getJSONArray("today_list")));
			summary.setTotalRecords(parseQueryRecords(obj.getJSONArray("total_list")));
			return summary;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Throws rather than catching, so a bad entry makes the calling parser return null.
	 */
	private static ArrayList<QueryRecord> parseQueryRecords(JSONArray list) throws JSONException {
		ArrayList<QueryRecord> records = new ArrayList<QueryRecord>();
		for (int i = 0; i < list.length(); i++) {
			JSONObject item = list.getJSONObject(i);
			QueryRecord record = new QueryRecord();
			record.setMid(item.getString("mid"));
			record.setDate(item.getString("date"));
			record.setCoins(item.getInt("coins"));
			records.add(record);
		}
		return records;
	}

	// 一级下家列表
	public static ArrayList<FirstLevel> parseFirstLevels(String text) {
		try {
			JSONObject obj = open(text);
			if (obj == null) {
				return null;
			}
			ArrayList<FirstLevel> firstLevels = new ArrayList<FirstLevel>();
			JSONArray list = obj.getJSONArray("list");
			for (int i = 0; i < list.length(); i++) {
				JSONObject item = list.getJSONObject(i);
				FirstLevel firstLevel = new FirstLevel();
				firstLevel.setMid(item.getString("mid"));
				firstLevel.setNickname(item.getString("nickname"));
				firstLevel.setCoins(item.getInt("coins"));
				firstLevels.add(firstLevel);
			}
			return firstLevels;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	// 任务中心开关 70001："wall"应用墙，"ad"广告
	public static HashMap<String, ArrayList<AdItem>> parseChannelSwitches(String text) {
		try {
			JSONObject obj = open(text);
			if (obj == null) {
				return null;
			}
			HashMap<String, ArrayList<AdItem>> switches = new HashMap<String, ArrayList<AdItem>>();
			// Only these two keys are read, and any other key in the reply is ignored.
			String[] keys = { "wall", "ad" };
			for (String key : keys) {
				// An absent key leaves no map entry, so get returns null. A present but empty
				// array maps to an empty list, so callers can tell the two cases apart.
				if (obj.has(key)) {
					ArrayList<AdItem> items = new ArrayList<AdItem>();
					JSONArray list = obj.getJSONArray(key);
					for (int i = 0; i < list.length(); i++) {
						JSONObject item = list.getJSONObject(i);
						AdItem adItem = new AdItem();
						// Each entry needs an int type and a name.
						adItem.setType(item.getInt("type"));
						adItem.setName(item.getString("name"));
						items.add(adItem);
					}
					switches.put(key, items);
				}
			}
			return switches;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	// 广告奖励 70002：奖励金币
	public static String parseAdReward(String text) {
		try {
			JSONObject obj = open(text);
			if (obj == null) {
				return null;
			}
			return obj.getString("coins");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	// 验证提现密码 10008
	public static boolean parsePasswordRewardResult(String text) {
		// Shares parseSuccess, so the result is true only for err 0.
		return parseSuccess(text);
	}

	// 排行榜文件（加密的JSON，无err）
	public static RankResult parseRankResult(String text) {
		try {
			// The rank file carries no err, so decrypt goes straight to JSONObject without open,
			// and nothing is reported to the home page. A parse failure just returns null.
			JSONObject obj = new JSONObject(decrypt(text));
			RankResult rank = new RankResult();
			rank.setContent(obj.getString("content"));
			rank.setFooter(obj.getString("footer"));
			ArrayList<RankItem> items = new ArrayList<RankItem>();
			JSONArray list = obj.getJSONArray("list");
			for (int i = 0; i < list.length(); i++) {
				JSONObject item = list.getJSONObject(i);
				RankItem rankItem = new RankItem();
				// code and name are required on every row.
				rankItem.setCode(item.getString("code"));
				rankItem.setName(item.getString("name"));
				// coins and person are optional per row and become null when absent.
				rankItem.setCoins(item.optString("coins", null));
				rankItem.setPerson(item.optString("person", null));
				items.add(rankItem);
			}
			rank.setItems(items);
			return rank;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
