/*
 * Builds a UserInfo from a JSON reply, copying only mid, a_coins, e_coins and myapp_url. A missing
 * key, a wrong type or malformed JSON raises JSONException, which is caught and turned into a null
 * result.
 */
package com.zentetec.personal.user;

import com.zentetec.personal.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoParser {
    public static UserInfo parseUserInfo(String resp) {
        try {
            JSONObject obj = new JSONObject(resp);
            UserInfo userInfo = new UserInfo();
            userInfo.setMid(obj.getString("mid"));
            userInfo.setACoins(obj.getInt("a_coins"));
            userInfo.setECoins(obj.getInt("e_coins"));
            userInfo.setMyAppUrl(obj.getString("myapp_url"));
            return userInfo;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
