/*
 * A serializable holder for a member's display data: a numeric level plus nickname and avatar
 * strings, with no validation; level is 0 until set.
 */
package com.zentetec.personal.model;

import java.io.Serializable;

public class Member implements Serializable{

    private int level;
    private String nickname;
    private String avatar;



    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
