/*
 * Contact entry whose five String fields all have public getters and setters, so it can be built
 * or filled in code as well as from a response. pinYin and firstPinYin stay null until they are
 * set.
 */
package com.dorrerix.cnooc.baileina.bean;

/**
 * 聊天联系人；pinYin/firstPinYin 在本地按名字算出，用于排序和索引
 */
public class EMUserBean {
    private String Username;
    private String Name;
    private String Image;
    private String pinYin;
    private String firstPinYin;

    public String getUsername() {
        return Username;
    }

    public void setUsername(String Username) {
        this.Username = Username;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String Image) {
        this.Image = Image;
    }

    public String getPinYin() {
        return pinYin;
    }

    /**
     * Nothing in this class derives pinYin from Name, so whoever sets Name must also set these two
     * fields.
     */
    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }

    public String getFirstPinYin() {
        return firstPinYin;
    }

    public void setFirstPinYin(String firstPinYin) {
        this.firstPinYin = firstPinYin;
    }
}
