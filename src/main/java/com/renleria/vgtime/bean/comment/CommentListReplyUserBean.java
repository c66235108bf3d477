/*
 * Holds the target of a comment reply, its id and name, in public fields with plain accessors.
 */
package com.renleria.vgtime.bean.comment;

import java.io.Serializable;

/**
 * The user a comment replies to: id and name.
 */
public class CommentListReplyUserBean implements Serializable {
   /**
    * A boxed Integer, so it reads null rather than 0 when the key is absent.
    */
   public Integer user_id;
   public String user_name;

   public Integer getUser_id() {
      return user_id;
   }

   public String getUser_name() {
      return user_name;
   }

   public void setUser_id(Integer user_id) {
      this.user_id = user_id;
   }

   public void setUser_name(String user_name) {
      this.user_name = user_name;
   }
}
