package com.zentetec.home.activity.gamecenter;

import android.os.AsyncTask;
import android.os.Message;

import com.zentetec.api.ProtocolClient;
import com.zentetec.tools.AppState;

class PasswordVerifyTask extends
		AsyncTask<String, Void, Boolean> {
	final TurnTable turnTable;

	PasswordVerifyTask(TurnTable turnTable) {
		this.turnTable = turnTable;
	}

	@Override
	protected void onPreExecute() {
		Message msg = new Message();
		msg.what = 1;
		turnTable.verifyHandler.sendMessage(msg);
	}

	@Override
	protected Boolean doInBackground(String... params) {
		return ProtocolClient.verifyPasswordReward(params[0]);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		// A true result is kept in AppState so later spins skip the password step; on failure the
		// dialog is only dismissed. The dismiss is queued before the spin's own dialog message.
		Message msg = new Message();
		msg.what = 2;
		turnTable.verifyHandler.sendMessage(msg);
		if (result) {
			AppState.passwordVerified = true;
			turnTable.validateAndStart();
		}
	}
}
