/*
 * Buys one ticket in the background for the number passed as the first execute argument. It sends
 * message 1 to show the buying dialog before the request and message 2 after it. On success it
 * toasts, shows the ticket count the server returned, and adds the ticket's number to
 * myLotteryText.
 */
package com.zentetec.home.activity.gamecenter;

import android.os.AsyncTask;
import android.os.Message;
import android.widget.Toast;

import com.zentetec.api.ProtocolClient;
import com.zentetec.home.model.LotteryTicket;

class LotteryBuyTask extends AsyncTask<Integer, Void, LotteryTicket> {
	final LotteryActivity lotteryActivity;

	LotteryBuyTask(LotteryActivity lotteryActivity) {
		this.lotteryActivity = lotteryActivity;
	}

	@Override
	protected void onPreExecute() {
		Message msg = new Message();
		msg.what = 1;
		lotteryActivity.updateHandler.sendMessage(msg);
	}

	@Override
	protected LotteryTicket doInBackground(Integer... params) {
		// Only params[0] is read, so execute must be given at least one Integer.
		return ProtocolClient.buyLottery(params[0]);
	}

	@Override
	protected void onPostExecute(LotteryTicket lotteryTicket) {
		Message msg = new Message();
		msg.what = 2;
		lotteryActivity.updateHandler.sendMessage(msg);
		if (lotteryTicket != null) {
			Toast.makeText(lotteryActivity, "购买成功", Toast.LENGTH_LONG).show();
			lotteryActivity.ticketsText.setText(""
					+ lotteryTicket.getTickets());
			// The placeholder text means nothing has been bought this round, so the first number
			// replaces it instead of being appended.
			if (lotteryActivity.myLotteryText.getText().toString()
					.equals("本期未下注")) {
				// Numbers below 10 get a leading zero. A first buy of 7 shows "07", and a later
				// buy of 12 makes it "07 , 12".
				if (lotteryTicket.getNumber() < 10) {
					lotteryActivity.myLotteryText.setText("0"
							+ lotteryTicket.getNumber());
				} else {
					lotteryActivity.myLotteryText.setText(""
							+ lotteryTicket.getNumber());
				}

			} else {
				if (lotteryTicket.getNumber() < 10) {
					lotteryActivity.myLotteryText.append(" , 0"
							+ lotteryTicket.getNumber());
				} else {
					lotteryActivity.myLotteryText.append(" , "
							+ lotteryTicket.getNumber());
				}
			}
		}
	}

}
