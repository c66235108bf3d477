/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.renleria.vgtime.bean.mycollect.mygamedetails;

public class HotHuitieList {
}
