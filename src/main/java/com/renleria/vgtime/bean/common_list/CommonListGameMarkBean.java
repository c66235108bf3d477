/*
 * Holds one game mark entry as plain data: the author's details and badges, a game object, its
 * platform list, the user's comment, score and duration, counts of likes and replies, and a nested
 * list of CommentListItemBean entries. Every field is public with a getter and setter that only
 * return or store it, so no value is checked or copied. Being Serializable, an instance serializes
 * its nested game, platforms, badges and comments with it.
 */
package com.renleria.vgtime.bean.common_list;

import com.renleria.vgtime.bean.channel.ItemGameBean;
import com.renleria.vgtime.bean.comment.CommentListItemBean;
import com.renleria.vgtime.bean.games.GamePlatformListItemBean;
import com.renleria.vgtime.bean.users.BadgeBean;

import java.io.Serializable;
import java.util.List;

public class CommonListGameMarkBean implements Serializable {

   public List<BadgeBean> award_list;
   /**
    * comment_list holds full CommentListItemBean objects, so each nested comment carries its own
    * boxed Integer fields that may be null.
    */
   public List<CommentListItemBean> comment_list;
   /**
    * contains_spoiler defaults to false; the flag is only stored here and does not alter
    * user_comment.
    */
   public boolean contains_spoiler;
   public long create_at;
   public String display_language_string;
   public String display_type_string;
   public ItemGameBean game_object;
   /**
    * is_liked and like_num are set independently; setIs_liked does not adjust the count.
    */
   public boolean is_liked;
   /**
    * like_num and reply_num are ints, unlike the same-named boxed fields in CommentListItemBean,
    * so they read as 0 rather than null when never set.
    */
   public int like_num;
   public int object_id;
   public List<GamePlatformListItemBean> platforms;
   public int reply_num;
   /**
    * status_type, user_duration and user_score are boxed Integer values that stay null when never
    * set; unboxing one while it is null throws a NullPointerException, so test for null before
    * using them as ints.
    */
   public Integer status_type;
   public int type;
   public String user_avatar;
   public String user_comment;
   public Integer user_duration;
   public int user_id;
   public int user_level;
   public String user_name;
   public Integer user_score;
   public String user_wear_title;
   public String verify_info;
   public int verify_type;

   public List<BadgeBean> getAward_list() {
      return award_list;
   }

   /**
    * Returns the stored list itself, so changes made through it reach this bean; null if never
    * set.
    */
   public List<CommentListItemBean> getComment_list() {
      return comment_list;
   }

   public boolean getContains_spoiler() {
      return contains_spoiler;
   }

   public long getCreate_at() {
      return create_at;
   }

   public String getDisplay_language_string() {
      return display_language_string;
   }

   public String getDisplay_type_string() {
      return display_type_string;
   }

   public ItemGameBean getGame_object() {
      return game_object;
   }

   public boolean getIs_liked() {
      return is_liked;
   }

   public int getLike_num() {
      return like_num;
   }

   public int getObject_id() {
      return object_id;
   }

   /**
    * Returns the stored platform list itself, which is null if never set.
    */
   public List<GamePlatformListItemBean> getPlatforms() {
      return platforms;
   }

   public int getReply_num() {
      return reply_num;
   }

   public Integer getStatus_type() {
      return status_type;
   }

   public int getType() {
      return type;
   }

   public String getUser_avatar() {
      return user_avatar;
   }

   public String getUser_comment() {
      return user_comment;
   }

   public Integer getUser_duration() {
      return user_duration;
   }

   public int getUser_id() {
      return user_id;
   }

   public int getUser_level() {
      return user_level;
   }

   public String getUser_name() {
      return user_name;
   }

   /**
    * May return null; assigning the result to an int without a check throws a
    * NullPointerException.
    */
   public Integer getUser_score() {
      return user_score;
   }

   public String getUser_wear_title() {
      return user_wear_title;
   }

   public String getVerify_info() {
      return verify_info;
   }

   public int getVerify_type() {
      return verify_type;
   }

   public void setAward_list(List<BadgeBean> award_list) {
      this.award_list = award_list;
   }

   public void setComment_list(List<CommentListItemBean> comment_list) {
      this.comment_list = comment_list;
   }

   public void setContains_spoiler(boolean contains_spoiler) {
      this.contains_spoiler = contains_spoiler;
   }

   public void setCreate_at(long create_at) {
      this.create_at = create_at;
   }

   public void setDisplay_language_string(String display_language_string) {
      this.display_language_string = display_language_string;
   }

   public void setDisplay_type_string(String display_type_string) {
      this.display_type_string = display_type_string;
   }

   public void setGame_object(ItemGameBean game_object) {
      this.game_object = game_object;
   }

   public void setIs_liked(boolean is_liked) {
      this.is_liked = is_liked;
   }

   public void setLike_num(int like_num) {
      this.like_num = like_num;
   }

   public void setObject_id(int object_id) {
      this.object_id = object_id;
   }

   public void setPlatforms(List<GamePlatformListItemBean> platforms) {
      this.platforms = platforms;
   }

   public void setReply_num(int reply_num) {
      this.reply_num = reply_num;
   }

   public void setStatus_type(Integer status_type) {
      this.status_type = status_type;
   }

   public void setType(int type) {
      this.type = type;
   }

   public void setUser_avatar(String user_avatar) {
      this.user_avatar = user_avatar;
   }

   public void setUser_comment(String user_comment) {
      this.user_comment = user_comment;
   }

   public void setUser_duration(Integer user_duration) {
      this.user_duration = user_duration;
   }

   public void setUser_id(int user_id) {
      this.user_id = user_id;
   }

   public void setUser_level(int user_level) {
      this.user_level = user_level;
   }

   public void setUser_name(String user_name) {
      this.user_name = user_name;
   }

   public void setUser_score(Integer user_score) {
      this.user_score = user_score;
   }

   public void setUser_wear_title(String user_wear_title) {
      this.user_wear_title = user_wear_title;
   }

   public void setVerify_info(String verify_info) {
      this.verify_info = verify_info;
   }

   public void setVerify_type(int verify_type) {
      this.verify_type = verify_type;
   }
}
