/*
 * Holds profile values as private fields, each behind a getter and setter. No serialVersionUID is
 * declared, so Java serialization derives one from the class's shape. Adding, removing or retyping
 * a field changes that value, and copies stored earlier then fail to load with
 * InvalidClassException.
 */
package com.renleria.vgtime.bean.login;

import java.io.Serializable;

/**
 * The logged-in user of the older screens (base.BaseActivity / base.BaseFragment). It is kept by
 * BaseApplication and written to local storage, so it is Serializable.
 */
public class UserBeanDateUser implements Serializable {
    private int id;
    private String userName;
    private String nickName;
    private String email;
    private String mobile;
    /**
     * 性别;0-表示女性,1-表示男性,3-表示保密
     */
    private String sex;
    private String area;
    private String avatarUrl;
    private String signText;
    /**
     * Seven comma-separated 0/1 flags, one per game platform.
     */
    private String master;
    /**
     * A count kept as text, so it must be parsed before any arithmetic and may be null.
     */
    private String mySoreZanCount;
    /**
     * Also text rather than a number; null unless set.
     */
    private String vgtimeDay;
    /**
     * Like isPush and isNopic, an int that reads 0 when the value was never set.
     */
    private int registType;
    private int isPush;
    private int isNopic;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Returns the code as a String, so compare it against "0", "1" or "3" with equals, not as
     * numbers.
     */
    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getSignText() {
        return signText;
    }

    public void setSignText(String signText) {
        this.signText = signText;
    }

    /**
     * Returns the raw list, such as "1,0,0,1,0,0,0"; splitting it on "," gives seven entries, each
     * "0" or "1".
     */
    public String getMaster() {
        return master;
    }

    public void setMaster(String master) {
        this.master = master;
    }

    public String getMySoreZanCount() {
        return mySoreZanCount;
    }

    public void setMySoreZanCount(String mySoreZanCount) {
        this.mySoreZanCount = mySoreZanCount;
    }

    public String getVgtimeDay() {
        return vgtimeDay;
    }

    public void setVgtimeDay(String vgtimeDay) {
        this.vgtimeDay = vgtimeDay;
    }

    public int getRegistType() {
        return registType;
    }

    public void setRegistType(int registType) {
        this.registType = registType;
    }

    public int getIsPush() {
        return isPush;
    }

    public void setIsPush(int isPush) {
        this.isPush = isPush;
    }

    public int getIsNopic() {
        return isNopic;
    }

    public void setIsNopic(int isNopic) {
        this.isNopic = isNopic;
    }
}
