/*
 * A SpreadRankingTask with android set to false, so the opened screen receives android=false.
 */
package com.zentetec.home.activity.spreadcenter;

/**
 * 获取公告后打开苹果排行榜选择页面
 */
class IosRankingTask extends SpreadRankingTask {

	IosRankingTask(SpreadCenter center) {
		super(center, false);
	}
}
