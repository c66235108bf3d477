/*
 * Holds a private int status, default 0, and a String Error, default null.
 */
package com.renleria.vgtime.bean.register;

public class RegisterSuccessBean {
	private int status;
	private String Error;
	
}
