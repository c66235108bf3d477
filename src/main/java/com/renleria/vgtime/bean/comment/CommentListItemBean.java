/*
 * Holds one comment as plain data: its text and images, author details, like, dislike and reply
 * counts, state flags such as hot, top and liked, the user it replies to, its source and a vote
 * option. Each field is public and has a getter and setter that only return or store it, without
 * checks or copies. The class is Serializable, so serializing it also walks award_list, reply_user
 * and source.
 */
package com.renleria.vgtime.bean.comment;

import com.renleria.vgtime.bean.common_list.CommonListCommentSourceBean;
import com.renleria.vgtime.bean.users.BadgeBean;

import java.io.Serializable;
import java.util.List;

public class CommentListItemBean implements Serializable {
   public List<BadgeBean> award_list;
   public String content;
   /**
    * create_at is a long with no unit fixed by this class; it defaults to 0 when never set.
    */
   public long create_at;
   /**
    * dislike_num, like_num, object_id, reply_num, type, user_id and vote_option are boxed Integer
    * values that stay null until set; unboxing one into an int while it is null throws a
    * NullPointerException, so callers should test for null first.
    */
   public Integer dislike_num;
   public String display_type_string;
   /**
    * images holds one String, not a list, and no parsing of it happens in this class.
    */
   public String images;
   public boolean is_allow_comment;
   /**
    * is_liked and is_disliked are independent booleans; nothing here stops both from being true,
    * and setting either leaves like_num and dislike_num unchanged.
    */
   public boolean is_disliked;
   public boolean is_hot;
   public boolean is_liked;
   /**
    * is_top and is_top_by_manual are separate flags; setting one does not change the other.
    */
   public boolean is_top;
   public boolean is_top_by_manual;
   public boolean is_valuable;
   public Integer like_num;
   public Integer object_id;
   public Integer reply_num;
   public CommentListReplyUserBean reply_user;
   public boolean show_bestanswer;
   public CommonListCommentSourceBean source;
   public Integer type;
   public String user_avatar;
   public Integer user_id;
   /**
    * user_level and verify_type are plain ints, unlike user_id, so they read as 0 rather than null
    * when never set.
    */
   public int user_level;
   public String user_name;
   public String user_wear_title;
   public String verify_info;
   public int verify_type;
   public Integer vote_option;

   /**
    * Returns the stored list itself, so adding or removing badges through it changes this comment;
    * it is null if never set.
    */
   public List<BadgeBean> getAward_list() {
      return award_list;
   }

   public String getContent() {
      return content;
   }

   public long getCreate_at() {
      return create_at;
   }

   /**
    * Returns the boxed value as is, which may be null.
    */
   public Integer getDislike_num() {
      return dislike_num;
   }

   public String getDisplay_type_string() {
      return display_type_string;
   }

   public String getImages() {
      return images;
   }

   public boolean getIs_allow_comment() {
      return is_allow_comment;
   }

   public boolean getIs_disliked() {
      return is_disliked;
   }

   public boolean getIs_hot() {
      return is_hot;
   }

   public boolean getIs_liked() {
      return is_liked;
   }

   public boolean getIs_top() {
      return is_top;
   }

   public boolean getIs_top_by_manual() {
      return is_top_by_manual;
   }

   public boolean getIs_valuable() {
      return is_valuable;
   }

   public Integer getLike_num() {
      return like_num;
   }

   public Integer getObject_id() {
      return object_id;
   }

   public Integer getReply_num() {
      return reply_num;
   }

   public CommentListReplyUserBean getReply_user() {
      return reply_user;
   }

   public boolean getShow_bestanswer() {
      return show_bestanswer;
   }

   public CommonListCommentSourceBean getSource() {
      return source;
   }

   public Integer getType() {
      return type;
   }

   public String getUser_avatar() {
      return user_avatar;
   }

   public Integer getUser_id() {
      return user_id;
   }

   public int getUser_level() {
      return user_level;
   }

   public String getUser_name() {
      return user_name;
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

   public Integer getVote_option() {
      return vote_option;
   }

   public void setAward_list(List<BadgeBean> award_list) {
      this.award_list = award_list;
   }

   public void setContent(String content) {
      this.content = content;
   }

   /**
    * Stores the value as given, with no check on its sign or range.
    */
   public void setCreate_at(long create_at) {
      this.create_at = create_at;
   }

   public void setDislike_num(Integer dislike_num) {
      this.dislike_num = dislike_num;
   }

   public void setDisplay_type_string(String display_type_string) {
      this.display_type_string = display_type_string;
   }

   public void setImages(String images) {
      this.images = images;
   }

   public void setIs_allow_comment(boolean is_allow_comment) {
      this.is_allow_comment = is_allow_comment;
   }

   public void setIs_disliked(boolean is_disliked) {
      this.is_disliked = is_disliked;
   }

   public void setIs_hot(boolean is_hot) {
      this.is_hot = is_hot;
   }

   public void setIs_liked(boolean is_liked) {
      this.is_liked = is_liked;
   }

   public void setIs_top(boolean is_top) {
      this.is_top = is_top;
   }

   public void setIs_top_by_manual(boolean is_top_by_manual) {
      this.is_top_by_manual = is_top_by_manual;
   }

   public void setIs_valuable(boolean is_valuable) {
      this.is_valuable = is_valuable;
   }

   public void setLike_num(Integer like_num) {
      this.like_num = like_num;
   }

   /**
    * Accepts null, which returns object_id to its unset state.
    */
   public void setObject_id(Integer object_id) {
      this.object_id = object_id;
   }

   public void setReply_num(Integer reply_num) {
      this.reply_num = reply_num;
   }

   public void setReply_user(CommentListReplyUserBean reply_user) {
      this.reply_user = reply_user;
   }

   public void setShow_bestanswer(boolean show_bestanswer) {
      this.show_bestanswer = show_bestanswer;
   }

   public void setSource(CommonListCommentSourceBean source) {
      this.source = source;
   }

   public void setType(Integer type) {
      this.type = type;
   }

   public void setUser_avatar(String user_avatar) {
      this.user_avatar = user_avatar;
   }

   public void setUser_id(Integer user_id) {
      this.user_id = user_id;
   }

   public void setUser_level(int user_level) {
      this.user_level = user_level;
   }

   public void setUser_name(String user_name) {
      this.user_name = user_name;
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

   public void setVote_option(Integer vote_option) {
      this.vote_option = vote_option;
   }
}
