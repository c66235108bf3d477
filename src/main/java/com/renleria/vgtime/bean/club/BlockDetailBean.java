/*
 * Holds the details of one block as plain data: counters, text, a follow flag, a linked game and a
 * list of top topics. Every field is public, so callers may read or write it directly as well as
 * through the matching getter and setter. Those getters and setters only return or store the
 * field, with no checks or copies. The class is Serializable, so Java serialization of an instance
 * also walks the game and each topic in top_topics, and fails if any of them is not serializable.
 */
package com.renleria.vgtime.bean.club;

import com.renleria.vgtime.bean.channel.ItemArticleBean;
import com.renleria.vgtime.bean.channel.ItemGameBean;

import java.io.Serializable;
import java.util.List;

public class BlockDetailBean implements Serializable {
   public String cover;
   public String description;
   /**
    * The int counters default to 0 when never set, so a zero cannot be told apart from a value
    * that was never filled in.
    */
   public int excellent_count;
   public int follower_count;
   public ItemGameBean game;
   public int hotest_count;
   /**
    * is_followed defaults to false, and setIs_followed only stores the new value; nothing here
    * updates follower_count to match.
    */
   public boolean is_followed;
   public int object_id;
   public int question_count;
   public int recent_count;
   public int recent_reply_count;
   public String share_url;
   public String title;
   /**
    * May be null when never set; getTop_topics hands back this same list, so changes made through
    * it show up in the bean.
    */
   public List<ItemArticleBean> top_topics;
   public int topic_count;

   public String getCover() {
      return cover;
   }

   public String getDescription() {
      return description;
   }

   public int getExcellent_count() {
      return excellent_count;
   }

   public int getFollower_count() {
      return follower_count;
   }

   public ItemGameBean getGame() {
      return game;
   }

   public int getHotest_count() {
      return hotest_count;
   }

   public boolean getIs_followed() {
      return is_followed;
   }

   public int getObject_id() {
      return object_id;
   }

   public int getQuestion_count() {
      return question_count;
   }

   public int getRecent_count() {
      return recent_count;
   }

   public int getRecent_reply_count() {
      return recent_reply_count;
   }

   public String getShare_url() {
      return share_url;
   }

   public String getTitle() {
      return title;
   }

   public List<ItemArticleBean> getTop_topics() {
      return top_topics;
   }

   public int getTopic_count() {
      return topic_count;
   }

   public void setCover(String cover) {
      this.cover = cover;
   }

   public void setDescription(String description) {
      this.description = description;
   }

   public void setExcellent_count(int excellent_count) {
      this.excellent_count = excellent_count;
   }

   public void setFollower_count(int follower_count) {
      this.follower_count = follower_count;
   }

   public void setGame(ItemGameBean game) {
      this.game = game;
   }

   public void setHotest_count(int hotest_count) {
      this.hotest_count = hotest_count;
   }

   public void setIs_followed(boolean is_followed) {
      this.is_followed = is_followed;
   }

   public void setObject_id(int object_id) {
      this.object_id = object_id;
   }

   public void setQuestion_count(int question_count) {
      this.question_count = question_count;
   }

   public void setRecent_count(int recent_count) {
      this.recent_count = recent_count;
   }

   public void setRecent_reply_count(int recent_reply_count) {
      this.recent_reply_count = recent_reply_count;
   }

   public void setShare_url(String share_url) {
      this.share_url = share_url;
   }

   public void setTitle(String title) {
      this.title = title;
   }

   public void setTop_topics(List<ItemArticleBean> top_topics) {
      this.top_topics = top_topics;
   }

   public void setTopic_count(int topic_count) {
      this.topic_count = topic_count;
   }
}
