/*
 * A SpreadQueryTask with android set to false, so getIosPromoSummary is called and android=false
 * is passed on.
 */
package com.zentetec.home.activity.spreadcenter;

/**
 * 获取IOS推广明细后打开查询记录页面
 */
class IosSpreadQueryTask extends SpreadQueryTask {

	IosSpreadQueryTask(SpreadCenter center) {
		super(center, false);
	}
}
