/*
 * Sends one encrypted POST asking for the user in AppState.uid and turns the reply into a UserInfo
 * through UserInfoParser. The body is the string form of a KeyValue list passed through
 * AssetFileReader.encrypt, and the reply text goes to the parser as read. A network error, a
 * non-200 status or a parse failure all give null, so callers must check the result. The call
 * blocks on network I/O and has to run off the main thread.
 */
package com.zentetec.personal.user;

import android.app.Activity;
import android.util.Log;

import com.zentetec.personal.model.UserInfo;
import com.zentetec.tools.AppState;
import com.zentetec.tools.AssetFileReader;
import com.zentetec.tools.KeyValue;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * UserInfoFetcher retrieves user information from the server and returns a UserInfo instance.
 */
public class UserInfoFetcher {

    /**
     * Fetch user information from server
     * @return	A UserInfo instance filled with server-side user information, or null if errors occur on the network or server-side.
     */
    public static UserInfo fetchUserInfo(Activity activity) {
        try {
            URL url = new URL("http://203.0.113.10:8060//protocol_enc");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // Only the connect step is limited to 5 s; no read timeout is set, so a stalled reply
            // can block the caller.
            connection.setConnectTimeout(5000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);

            List<KeyValue> params = new ArrayList<KeyValue>();
            params.add(new KeyValue("cmd", 10002));
            // uid is read from AppState when the call runs, so it must be set before this method
            // is used.
            params.add(new KeyValue("uid", AppState.uid));

            // The wire text is whatever List.toString builds from each KeyValue's toString, so
            // changing KeyValue changes the request body.
            String postParameters = params.toString();
            Log.i("个人信息josn--------->",postParameters);

            String data = AssetFileReader.encrypt(postParameters);

            OutputStream outStream = connection.getOutputStream();
            outStream.write(data.getBytes());
            outStream.flush();
            outStream.close();
            StringBuilder responseText = new StringBuilder("");
            int respCode = connection.getResponseCode();
            if (respCode == 200) {
                InputStream inputStream = connection.getInputStream();
                byte[] buffer = new byte[1024];
                int len = 0;
                // Reads in 1024-byte chunks until read returns -1 or 0, and decodes each chunk
                // separately with the platform charset.
                while ((len = inputStream.read(buffer)) > 0) {
                    responseText.append(new String(buffer, 0, len));
                }
                Log.i("个人信息返回json", responseText.toString());
                inputStream.close();

                return UserInfoParser.parseUserInfo(responseText.toString());
            } else {
                // Any other status skips the body and falls through to return null.
                Log.i("状态", "异常");

            }
        } catch (MalformedURLException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }
}
