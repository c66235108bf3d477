/*
 * Four public city name strings per instance, plus two static screen sizes shared by the whole
 * class.
 */
package com.renleria.vgtime.bean;

public class CityInfo
{

    public String name;
    public String shortName;
    public String codeName;
    public String pName;
    public static int WIDTH_SCREEN;
    public static int HEIGHT_SCREEN;

}
