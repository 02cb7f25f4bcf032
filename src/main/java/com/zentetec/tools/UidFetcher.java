/*
 * Obtains the user id by POSTing the device id, the subscriber id and AppState.channel as an
 * encrypted parameter array, then reading uid from the decrypted reply. The request uses
 * AssetFileReader.encrypt and the reply uses ProtocolDecryptor.decrypt, so AppState.appKey and
 * channel must be set first. Any failure returns null, including an exception, a non-200 status or
 * a nonzero err. Unlike ProtocolDecryptor.open, this method does not send a nonzero err to the
 * home page.
 */
package com.zentetec.tools;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取用户标识：以设备号、SIM卡号和渠道向服务器换取uid，失败返回null
 */
public class UidFetcher {

	public static String fetchUid(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		try {
			URL url = new URL("http://203.0.113.10:8060//protocol_enc");
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(10000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);

			List<KeyValue> paraList = new ArrayList<KeyValue>();
			paraList.add(new KeyValue("cmd", 10001));
			paraList.add(new KeyValue("imei", tm.getDeviceId()));
			paraList.add(new KeyValue("imsi", tm.getSubscriberId()));
			paraList.add(new KeyValue("channel", AppState.channel));

			OutputStream os = conn.getOutputStream();
			// paraList.toString() yields a JSON array such as [{"cmd":10001}, {"imei":...}], and a
			// null id prints as JSON null inside it.
			os.write(AssetFileReader.encrypt(paraList.toString()).getBytes());
			os.flush();
			os.close();
			if (conn.getResponseCode() == 200) {
				InputStream is = conn.getInputStream();
				StringBuilder datas = new StringBuilder();
				byte[] by = new byte[1024];
				int len = 0;
				while ((len = is.read(by)) > 0) {
					datas.append(new String(by, 0, len));
				}
				is.close();
				JSONObject json = new JSONObject(ProtocolDecryptor.decrypt(datas.toString()));
				if (json.getInt("err") == 0) {
					return json.getString("uid");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
