/*
 * Keeps the Context passed to its constructor in a private field.
 */
package com.renleria.vgtime.base;

import android.content.Context;

public class LoginQQ {
      private Context context;
      public LoginQQ(Context context){
         this.context = context;
         
      }
      
      private void loginqq(){
      }
}
