/*
 * Serializable user record holding identity and contact data, linked account ids, award and
 * currency counters, experience and level values, social counts, a password, a token and several
 * flags. Every field is private and is reached only through the accessor methods. These copy
 * values in and out without checks or derived results, so unset fields keep Java defaults of 0,
 * false and null. The boolean fields use mixed accessor names, and two of them can be written
 * through either of two setters.
 */
package com.renleria.vgtime.bean.users;

import java.io.Serializable;

public class UserBaseBean implements Serializable {

    /**
     * userId defaults to 0 until setUserId runs, so 0 cannot be told apart from an unset id here.
     */
    private int userId;

    private String email;

    /**
     * password is a plain, non-transient String, so getPassword returns it as stored and Java
     * serialization of this bean writes it out.
     */
    private  String password;

    private String name;

    /**
     * gender is an int code; this class defines no meaning for its values.
     */
    private int gender;

    private String avatarUrl;

    private String mobile;

    private String area;

    /**
     * androidGold and iosgold are separate counters; nothing here adds them into one total.
     */
    private  int androidGold;

    private int silverAward;

    private int copperAward;

    private  int couponCount;

    private int goldAward;

    /**
     * awardCount is stored on its own and is not computed from goldAward, silverAward and
     * copperAward. With those set to 2, 3 and 4, it stays 0 unless setAwardCount is called.
     */
    private int awardCount;

    private int iosgold;

    private String psnId;

    private String tencentId;

    private String wechatId;

    private String sinaId;

    /**
     * vgExp and vgNextLevelExp are kept as raw ints. A progress ratio such as 150 of 200 giving
     * 0.75 is left to callers, which must handle vgNextLevelExp still being 0.
     */
    private  int vgExp;

    private int vgNextLevelExp;

    private int vgpoint;

    private int level;

    private int status;

    private String inviteCode;

    private int heroValue;

    private int demonValue;

    /**
     * token, like password, is a non-transient String and is written out when the bean is
     * serialized.
     */
    private  String token;

    /**
     * isSynced is written by both setIsSynced and setSynced.
     */
    private boolean isSynced;

    /**
     * Read through isHighlight() and written through setIsHighlight.
     */
    private boolean isHighlight;

    private boolean isPerfect;

    /**
     * isTourist is written by both setIsTourist and setTourist.
     */
    private boolean isTourist;

    private int followerCount;

    private int followCount;

    /**
     * relation is an int code; its values are not defined in this class.
     */
    private int relation;

    private int myCollectNum;

    private int myTimeLineNum;

    private  int myScoreNum;

    private String bandCode;

    /**
     * inviteCount is separate from inviteCode; nothing here counts uses of the code.
     */
    private  int inviteCount;

    private String master;

    /**
     * followerDate is kept as a String and never parsed here, so its format is whatever the setter
     * received.
     */
    private String followerDate;

    public int getAndroidGold() {
        return androidGold;
    }

    public String getArea() {
        return area;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getAwardCount() {
        return awardCount;
    }

    public String getBandCode() {
        return bandCode;
    }

    public int getCopperAward() {
        return copperAward;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public int getDemonValue() {
        return demonValue;
    }

    public String getEmail() {
        return email;
    }

    public int getFollowCount() {
        return followCount;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public String getFollowerDate() {
        return followerDate;
    }

    public int getGender() {
        return gender;
    }

    public int getGoldAward() {
        return goldAward;
    }

    public int getHeroValue() {
        return heroValue;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public int getInviteCount() {
        return inviteCount;
    }

    public int getIosgold() {
        return iosgold;
    }

    /**
     * Boolean getter with a get prefix; setIsPerfect writes the same field, so name-based
     * introspection sees them as one isPerfect property.
     */
    public boolean getIsPerfect() {
        return isPerfect;
    }

    public int getLevel() {
        return level;
    }

    public String getMaster() {
        return master;
    }

    public String getMobile() {
        return mobile;
    }

    public int getMyCollectNum() {
        return myCollectNum;
    }

    public int getMyScoreNum() {
        return myScoreNum;
    }

    public int getMyTimeLineNum() {
        return myTimeLineNum;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public String getPsnId() {
        return psnId;
    }

    public int getRelation() {
        return relation;
    }

    public int getSilverAward() {
        return silverAward;
    }

    public String getSinaId() {
        return sinaId;
    }

    public int getStatus() {
        return status;
    }

    public String getTencentId() {
        return tencentId;
    }

    public String getToken() {
        return token;
    }

    public int getUserId() {
        return userId;
    }

    public int getVgExp() {
        return vgExp;
    }

    public int getVgNextLevelExp() {
        return vgNextLevelExp;
    }

    public int getVgpoint() {
        return vgpoint;
    }

    public String getWechatId() {
        return wechatId;
    }

    /**
     * Under JavaBeans naming this getter exposes a property called highlight, while setIsHighlight
     * exposes isHighlight. Name-based introspection therefore does not treat the two as one
     * read-write property.
     */
    public boolean isHighlight() {
        return isHighlight;
    }

    public void setAndroidGold(int androidGold) {
        this.androidGold = androidGold;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setAwardCount(int awardCount) {
        this.awardCount = awardCount;
    }

    public void setBandCode(String bandCode) {
        this.bandCode = bandCode;
    }

    public void setCopperAward(int copperAward) {
        this.copperAward = copperAward;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public void setDemonValue(int demonValue) {
        this.demonValue = demonValue;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    public void setFollowerDate(String followerDate) {
        this.followerDate = followerDate;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGoldAward(int goldAward) {
        this.goldAward = goldAward;
    }

    public void setHeroValue(int heroValue) {
        this.heroValue = heroValue;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setInviteCount(int inviteCount) {
        this.inviteCount = inviteCount;
    }

    public void setIosgold(int iosgold) {
        this.iosgold = iosgold;
    }

    public void setIsHighlight(boolean isHighlight) {
        this.isHighlight = isHighlight;
    }

    public void setIsPerfect(boolean isPerfect) {
        this.isPerfect = isPerfect;
    }

    public void setIsSynced(boolean isSynced) {
        this.isSynced = isSynced;
    }

    public void setIsTourist(boolean isTourist) {
        this.isTourist = isTourist;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMaster(String master) {
        this.master = master;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMyCollectNum(int myCollectNum) {
        this.myCollectNum = myCollectNum;
    }

    public void setMyScoreNum(int myScoreNum) {
        this.myScoreNum = myScoreNum;
    }

    public void setMyTimeLineNum(int myTimeLineNum) {
        this.myTimeLineNum = myTimeLineNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPsnId(String psnId) {
        this.psnId = psnId;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public void setSilverAward(int silverAward) {
        this.silverAward = silverAward;
    }

    public void setSinaId(String sinaId) {
        this.sinaId = sinaId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Assigns the same field as setIsSynced.
     */
    public void setSynced(boolean isSynced) {
        this.isSynced = isSynced;
    }

    public void setTencentId(String tencentId) {
        this.tencentId = tencentId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Assigns the same field as setIsTourist.
     */
    public void setTourist(boolean isTourist) {
        this.isTourist = isTourist;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVgExp(int vgExp) {
        this.vgExp = vgExp;
    }

    public void setVgNextLevelExp(int vgNextLevelExp) {
        this.vgNextLevelExp = vgNextLevelExp;
    }

    public void setVgpoint(int vgpoint) {
        this.vgpoint = vgpoint;
    }

    public void setWechatId(String wechatId) {
        this.wechatId = wechatId;
    }
}
