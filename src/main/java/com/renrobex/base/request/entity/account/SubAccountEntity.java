/*
 * Describes a sub-account: its username, its nickname and three sharing flags. Gson's
 * SerializedName maps the flags from snake-case keys, and they are kept as ints. Each flag has two
 * readers: a getter that returns the raw int and an is-method that turns it into a boolean.
 */
package com.renrobex.base.request.entity.account;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubAccountEntity implements Serializable {

    /**
     * username :
     * nickname :
     * is_share_send : 0
     * is_share_temp : 0
     * is_share_image : 1
     */

    private String username;
    private String nickname;
    /**
     * The three flags arrive as numbers, not booleans, in the sample, which is why these fields
     * are int.
     */
    @SerializedName("is_share_send")
    private int isShareSend;
    @SerializedName("is_share_temp")
    private int isShareTemp;
    @SerializedName("is_share_image")
    private int isShareImage;

    public int getIsShareImage() {
        return isShareImage;
    }

    public int getIsShareSend() {
        return isShareSend;
    }

    public int getIsShareTemp() {
        return isShareTemp;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Only exactly 1 counts as true, and 0, 2 or -1 all give false. A new nonzero code would
     * therefore read as not shared.
     */
    public boolean isShareImage() {
        return isShareImage == 1;
    }

    public boolean isShareSend() {
        return isShareSend == 1;
    }

    public boolean isShareTemp() {
        return isShareTemp == 1;
    }

    public void setIsShareImage(int isShareImage) {
        this.isShareImage = isShareImage;
    }

    public void setIsShareSend(int isShareSend) {
        this.isShareSend = isShareSend;
    }

    public void setIsShareTemp(int isShareTemp) {
        this.isShareTemp = isShareTemp;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
