// Stand-in for EaseUI's com.hyphenate.easeui.domain.EaseUser.
package com.hyphenate.easeui.domain;

/** A chat contact (or group) by its chat username, with a display name and an avatar URL. */
public class EaseUser {

    private final String username;
    private String nickname;
    private String avatar;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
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
