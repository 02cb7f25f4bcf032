/*
 * Holds one earn-center app: what the server describes, plus the download and trial flags the
 * client changes. It is Serializable so it can travel between screens, and equality and hashing go
 * only by id, so a copy still matches its list entry. Reward state is derived elsewhere:
 * AppInitializer.checkStatus compares limitSeconds with usedSeconds, and setStatus stores the
 * answer in rewardable.
 */
package com.zentetec.home.model;

import java.io.Serializable;

/**
 * 赚钱中心的应用：服务器下发的信息，加上下载与体验的状态
 */
public class AppInfo implements Serializable {

	private String id;// 应用id
	private String name;// 名称
	private String money;// 奖励说明
	private String iconUrl;// 图标地址
	/**
	 * The getter returns this same array, so changes a caller makes to it show up in this object.
	 */
	private String[] imageUrls;// 截图地址
	private String size;// 大小(M)
	private String version;// 版本
	private String updateTime;// 更新时间
	private String introduce;// 简介
	private String detail;// 详情
	private int todayCount;// 今日已领取数
	private int todayLimit;// 今日限量
	private int firstLimit;// 首次体验名额
	private int firstBonus;// 首次体验奖励金币
	private String downloadUrl;// 安装包地址
	private String packageName;// 包名
	private int type;// 类型：3为无需上报直接安装
	private int state;// 状态：0未下载，1已下载，2待领取奖励，3已领取
	private String appPage;// 所在列表页
	/**
	 * Kept as a String, unlike the int second counters below.
	 */
	private String remainingSeconds;// 剩余体验秒数
	/**
	 * Trial seconds allowed. checkStatus needs it to exceed usedSeconds before coins can be
	 * earned.
	 */
	private int limitSeconds;
	/**
	 * Trial seconds already spent. With limitSeconds 300, a value of 120 still earns coins, and
	 * 300 does not.
	 */
	private int usedSeconds;
	private int trialSeconds;// 本次体验秒数
	private boolean rewardable;// 体验完成后可领取金币
	private boolean finished;// 本次体验已结束
	private boolean downloading;// 下载中
	private boolean waiting;// 等待下载
	private String filePath;// 安装包路径
	private boolean pending;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String[] getImageUrls() {
		return imageUrls;
	}

	public void setImageUrls(String[] imageUrls) {
		this.imageUrls = imageUrls;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getIntroduce() {
		return introduce;
	}

	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public int getTodayCount() {
		return todayCount;
	}

	public void setTodayCount(int todayCount) {
		this.todayCount = todayCount;
	}

	public int getTodayLimit() {
		return todayLimit;
	}

	public void setTodayLimit(int todayLimit) {
		this.todayLimit = todayLimit;
	}

	public int getFirstLimit() {
		return firstLimit;
	}

	public void setFirstLimit(int firstLimit) {
		this.firstLimit = firstLimit;
	}

	public int getFirstBonus() {
		return firstBonus;
	}

	public void setFirstBonus(int firstBonus) {
		this.firstBonus = firstBonus;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getAppPage() {
		return appPage;
	}

	public void setAppPage(String appPage) {
		this.appPage = appPage;
	}

	public String getRemainingSeconds() {
		return remainingSeconds;
	}

	public void setRemainingSeconds(String remainingSeconds) {
		this.remainingSeconds = remainingSeconds;
	}

	public int getLimitSeconds() {
		return limitSeconds;
	}

	public void setLimitSeconds(int limitSeconds) {
		this.limitSeconds = limitSeconds;
	}

	public int getUsedSeconds() {
		return usedSeconds;
	}

	public void setUsedSeconds(int usedSeconds) {
		this.usedSeconds = usedSeconds;
	}

	public int getTrialSeconds() {
		return trialSeconds;
	}

	public void setTrialSeconds(int trialSeconds) {
		this.trialSeconds = trialSeconds;
	}

	public boolean isRewardable() {
		return rewardable;
	}

	// 体验/签到时设定本次体验是否可领取金币
	public void setStatus(boolean rewardable) {
		this.rewardable = rewardable;
	}

	public void setFinished(boolean finished) {
		this.finished = finished;
	}

	/**
	 * Returns the finished flag set through setFinished. No separate rewarded field exists.
	 */
	public boolean isRewarded() {
		return finished;
	}

	public boolean isDownloading() {
		return downloading;
	}

	public void setDownloading(boolean downloading) {
		this.downloading = downloading;
	}

	public boolean isWaiting() {
		return waiting;
	}

	public void setWaiting(boolean waiting) {
		this.waiting = waiting;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public void setPending(boolean pending) {
		this.pending = pending;
	}

	// 同一应用（按id）视为相等：Intent传来的副本也能从列表中移除
	@Override
	public boolean equals(Object o) {
		// instanceof is false for null, so equals(null) returns false without reading id.
		if (!(o instanceof AppInfo)) {
			return false;
		}
		// Precondition: this object's id is set, because id.equals is called on it. Two objects
		// with the same id are equal whatever their other fields hold.
		return id.equals(((AppInfo) o).id);
	}

	@Override
	public int hashCode() {
		// Agrees with equals by hashing only id, so hash-based collections find a copy with the
		// same id. This also needs id to be non-null.
		return id.hashCode();
	}
}
