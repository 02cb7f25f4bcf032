/*
 * A serializable profile of the current user as the server reports it. The captain and member
 * counts and their same-day variants are strings that start as "0", so they can be shown before
 * any update. The coin counts and vipLevel are ints that start at 0. UserInfoParser fills only
 * mid, the two coin counts and myAppUrl, so after a fetch every other field keeps these defaults
 * or stays null.
 */
package com.zentetec.personal.model;

import java.io.Serializable;

public class UserInfo implements Serializable {

	private String mid; // 用户id
	/**
	 * Both coin counts start at 0 and are overwritten together by UserInfoParser.
	 */
	private int aCoins = 0; // 金币数量
	private int eCoins = 0;
	private int vipLevel = 0;
	private String nickname; // 昵称
	private String myAppUrl; // 分销下载地址
	private String myWebUrl; // 分销网页地址
	private String qq; // 用户QQ
	private String phoneNumber; // 绑定号码
	private String captains = "0"; // 下家数量
	private String members = "0"; // 队员数量
	private String alipayAccount; // 支付宝账号
	private String todayCaptains = "0";
	private String todayMembers = "0";
	/**
	 * Starts false and changes only through setVerified.
	 */
	private boolean verified = false;

	/**
	 * Has no default and stays null until setInviteCode is called.
	 */
	private String inviteCode;

	public int getVipLevel() {
		return vipLevel;
	}

	public void setVipLevel(int vipLevel) {
		this.vipLevel = vipLevel;
	}

	public String getTodayCaptains() {
		return todayCaptains;
	}

	public void setTodayCaptains(String todayCaptains) {
		this.todayCaptains = todayCaptains;
	}

	public boolean isVerified() {
		return verified;
	}

	public void setVerified(boolean verified) {
		this.verified = verified;
	}

	public String getTodayMembers() {
		return todayMembers;
	}

	public void setTodayMembers(String todayMembers) {
		this.todayMembers = todayMembers;
	}

	public int getACoins() {
		return aCoins;
	}

	public void setACoins(int aCoins) {
		this.aCoins = aCoins;
	}

	public int getECoins() {
		return eCoins;
	}

	public void setECoins(int eCoins) {
		this.eCoins = eCoins;
	}

	public String getInviteCode() {
		return inviteCode;
	}

	public void setInviteCode(String inviteCode) {
		this.inviteCode = inviteCode;
	}

	public String getMyWebUrl() {
		return myWebUrl;
	}

	public void setMyWebUrl(String myWebUrl) {
		this.myWebUrl = myWebUrl;
	}

	public String getCaptains() {
		return captains;
	}

	public void setCaptains(String captains) {
		this.captains = captains;
	}

	public String getMembers() {
		return members;
	}

	public void setMembers(String members) {
		this.members = members;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getAlipayAccount() {
		return alipayAccount;
	}

	public void setAlipayAccount(String alipayAccount) {
		this.alipayAccount = alipayAccount;
	}

	public String getMid() {
		return mid;
	}

	public void setMid(String mid) {
		this.mid = mid;
	}

	public String getMyAppUrl() {
		return myAppUrl;
	}

	public void setMyAppUrl(String myAppUrl) {
		this.myAppUrl = myAppUrl;
	}

	/**
	 * Debug string. It omits vipLevel, the two today counts, verified and inviteCode, and several
	 * of its labels differ from the field names, so it can't be matched to fields by name.
	 */
	@Override
	public String toString() {
		return "User [mid=" + mid + ", aCoins=" + aCoins + ", eConis="
				+ eCoins + ", nickname=" + nickname + ", myAppUrl=" + myAppUrl
				+ ", myWebUrl=" + myWebUrl + ", QQ=" + qq + ", number="
				+ phoneNumber + ", zfb_ac=" + alipayAccount + ", captains="
				+ captains + ", members=" + members + "]";
	}

}
