/*
 * Serializable record for one feed entry, combining string fields, int flags and counts, Long
 * timestamps and nested objects for an article, a game, an evaluation, a video and pictures. The
 * nested objects are built at construction, so their getters return objects until a setter passes
 * null, while the scalar fields start null or 0. toString reports only title and yinyongId.
 * Setters store the given references without copying, so later changes to a passed list or object
 * show through this bean.
 */
package com.renleria.vgtime.bean.topLine;

import com.renleria.vgtime.bean.rcmGame.ArticleBean;
import com.renleria.vgtime.bean.rcmGame.EvaluatingBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Serializable, so every nested object held in a non-transient field must itself be
 * serializable for Java serialization of this bean to succeed; TextGameList already is.
 */
public class SendListBean implements Serializable {

	private String fengmianUrl, title, tbUrl, pointTitle, pointUrl, pointTbUrl,
			zhaiyao, tag, fengmian1Url, fengmian2Url, fengmian3Url, author,
			authorUrl, videoTime, timeString;
	private ArticleBean article = new ArticleBean();
	/**
	 * isNewMassage is an int here, unlike the String of the same name in SearchGameVoBean and
	 * SearchList; all five default to 0.
	 */
	private int id, ispoint, quanzhong, yinyongId,isNewMassage;
	private int type, status;
	private int huitieNum;
	/**
	 * Boxed Long rather than long, so both times are null until set, and auto-unboxing an unset
	 * one throws NullPointerException.
	 */
	private Long createdTime, updateTime;
	private TextGameList game = new TextGameList();
	/**
	 * Starts as an empty ArrayList; getPicList hands back this same list object, typed as a raw
	 * List.
	 */
	private List<PicListBean> picList = new ArrayList<PicListBean>();
	private EvaluatingBean evaluating = new EvaluatingBean();
	private VideoBean video = new VideoBean();
	
	
	@Override
	public String toString() {
		// Only title and yinyongId appear, so two entries with equal title and yinyongId print the
		// same even when other fields differ.
		return "SendListBean [title=" + title + ", yinyongId=" + yinyongId
				+ "]";
	}

	/**
	 * Empty no-argument constructor; the field initializers above already build the nested objects
	 * and the empty picture list.
	 */
	public SendListBean() {

	}

	public ArticleBean getArticle() {
		return article;
	}

	public void setArticle(ArticleBean article) {
		this.article = article;
	}

	public EvaluatingBean getEvaluating() {
		return evaluating;
	}

	public void setEvaluating(EvaluatingBean evaluating) {
		this.evaluating = evaluating;
	}

	public String getFengmianUrl() {
		return fengmianUrl;
	}

	public void setFengmianUrl(String fengmianUrl) {
		this.fengmianUrl = fengmianUrl;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getIspoint() {
		return ispoint;
	}

	public void setIspoint(int ispoint) {
		this.ispoint = ispoint;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getFengmian1Url() {
		return fengmian1Url;
	}

	public void setFengmian1Url(String fengmian1Url) {
		this.fengmian1Url = fengmian1Url;
	}

	public String getFengmian2Url() {
		return fengmian2Url;
	}

	public void setFengmian2Url(String fengmian2Url) {
		this.fengmian2Url = fengmian2Url;
	}

	public String getFengmian3Url() {
		return fengmian3Url;
	}

	public void setFengmian3Url(String fengmian3Url) {
		this.fengmian3Url = fengmian3Url;
	}

	public String getTbUrl() {
		return tbUrl;
	}

	public void setTbUrl(String tbUrl) {
		this.tbUrl = tbUrl;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getAuthorUrl() {
		return authorUrl;
	}

	public void setAuthorUrl(String authorUrl) {
		this.authorUrl = authorUrl;
	}

	public String getPointTitle() {
		return pointTitle;
	}

	public void setPointTitle(String pointTitle) {
		this.pointTitle = pointTitle;
	}

	public String getPointUrl() {
		return pointUrl;
	}

	public void setPointUrl(String pointUrl) {
		this.pointUrl = pointUrl;
	}

	public String getPointTbUrl() {
		return pointTbUrl;
	}

	public void setPointTbUrl(String pointTbUrl) {
		this.pointTbUrl = pointTbUrl;
	}

	public int getQuanzhong() {
		return quanzhong;
	}

	public void setQuanzhong(int quanzhong) {
		this.quanzhong = quanzhong;
	}

	public int getYinyongId() {
		return yinyongId;
	}

	public void setYinyongId(int yinyongId) {
		this.yinyongId = yinyongId;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getZhaiyao() {
		return zhaiyao;
	}

	public void setZhaiyao(String zhaiyao) {
		this.zhaiyao = zhaiyao;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	/**
	 * Returns the boxed value, which is null when createdTime was never set.
	 */
	public Long getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(Long createdTime) {
		this.createdTime = createdTime;
	}

	public Long getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Long updateTime) {
		this.updateTime = updateTime;
	}

	public String getVideoTime() {
		return videoTime;
	}

	public void setVideoTime(String videoTime) {
		this.videoTime = videoTime;
	}

	public int getHuitieNum() {
		return huitieNum;
	}

	public void setHuitieNum(int huitieNum) {
		this.huitieNum = huitieNum;
	}

	public TextGameList getGame() {
		return game;
	}

	public void setGame(TextGameList game) {
		this.game = game;
	}

	public String getTimeString() {
		return timeString;
	}

	public void setTimeString(String timeString) {
		this.timeString = timeString;
	}

    public int getIsNewMassage() {
        return isNewMassage;
    }

    public void setIsNewMassage(int isNewMassage) {
        this.isNewMassage = isNewMassage;
    }

    public List getPicList() {
		return picList;
	}

	public void setPicList(List<PicListBean> picList) {
		this.picList = picList;
	}

	public VideoBean getVideo() {
		return video;
	}

	public void setVideo(VideoBean video) {
		this.video = video;
	}

}
