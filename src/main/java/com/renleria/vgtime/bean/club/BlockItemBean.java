/*
 * Holds the summary of one block as plain data: a title, cover, counters, a follow flag and a list
 * of excellent topics. The public fields and their plain getters and setters are two equal ways to
 * reach the same state. It is Serializable, so serializing it also serializes each ItemArticleBean
 * in excellent_topics.
 */
package com.renleria.vgtime.bean.club;

import com.renleria.vgtime.bean.channel.ItemArticleBean;

import java.io.Serializable;
import java.util.List;

public class BlockItemBean implements Serializable {

   public String cover;
   public String description;
   /**
    * excellent_topic_count is stored apart from excellent_topics; no code here keeps the count
    * equal to the list size, and the list may be null while the count is 0 or more.
    */
   public int excellent_topic_count;
   public List<ItemArticleBean> excellent_topics;
   public int follower_count;
   public boolean is_followed;
   public int object_id;
   public String title;
   public int topic_count;

   public String getCover() {
      return cover;
   }

   public String getDescription() {
      return description;
   }

   public int getExcellent_topic_count() {
      return excellent_topic_count;
   }

   public List<ItemArticleBean> getExcellent_topics() {
      return excellent_topics;
   }

   public int getFollower_count() {
      return follower_count;
   }

   public boolean getIs_followed() {
      return is_followed;
   }

   public int getObject_id() {
      return object_id;
   }

   public String getTitle() {
      return title;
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

   public void setExcellent_topic_count(int excellent_topic_count) {
      this.excellent_topic_count = excellent_topic_count;
   }

   public void setExcellent_topics(List<ItemArticleBean> excellent_topics) {
      this.excellent_topics = excellent_topics;
   }

   public void setFollower_count(int follower_count) {
      this.follower_count = follower_count;
   }

   public void setIs_followed(boolean is_followed) {
      this.is_followed = is_followed;
   }

   public void setObject_id(int object_id) {
      this.object_id = object_id;
   }

   public void setTitle(String title) {
      this.title = title;
   }

   public void setTopic_count(int topic_count) {
      this.topic_count = topic_count;
   }
}
