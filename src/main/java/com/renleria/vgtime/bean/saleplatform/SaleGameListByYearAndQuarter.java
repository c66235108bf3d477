package com.renleria.vgtime.bean.saleplatform;

/**
 * One game of a sales list grouped by year and quarter. id is the game's id as text,
 * sendId the id of its post. score is shown as sent, timeStr is the sale date, fengmian holds the
 * cover paths separated by commas.
 */
public class SaleGameListByYearAndQuarter extends SaleGameListByDay {
}
