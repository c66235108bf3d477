package com.renleria.vgtime.bean.common_list;

import com.renleria.vgtime.bean.channel.ItemGameBean;

import java.io.Serializable;

/**
 * What a comment or message was written under. source_type tells the kind of source (3 is a game,
 * given in game_object); jump_id and type identify the source to open. user_id, user_name, title
 * and images describe the source for display.
 */
public class CommonListCommentSourceBean implements Serializable {
   public int jump_id;
   public int source_type;
   public int type;
   public int user_id;
   public String user_name;
   public String title;
   /**
    * Held as one String; the list splits the URL-decoded value on commas.
    */
   public String images;
   public ItemGameBean game_object;

   public int getJump_id() {
      return jump_id;
   }

   public int getSource_type() {
      return source_type;
   }

   public int getType() {
      return type;
   }

   public int getUser_id() {
      return user_id;
   }

   public String getUser_name() {
      return user_name;
   }

   public String getTitle() {
      return title;
   }

   public String getImages() {
      return images;
   }

   public ItemGameBean getGame_object() {
      return game_object;
   }

   public void setJump_id(int jump_id) {
      this.jump_id = jump_id;
   }

   public void setSource_type(int source_type) {
      this.source_type = source_type;
   }

   public void setType(int type) {
      this.type = type;
   }

   public void setUser_id(int user_id) {
      this.user_id = user_id;
   }

   public void setUser_name(String user_name) {
      this.user_name = user_name;
   }

   public void setTitle(String title) {
      this.title = title;
   }

   public void setImages(String images) {
      this.images = images;
   }

   public void setGame_object(ItemGameBean game_object) {
      this.game_object = game_object;
   }
}
