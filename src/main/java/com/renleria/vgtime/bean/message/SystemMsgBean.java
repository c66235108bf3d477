package com.renleria.vgtime.bean.message;

import java.io.Serializable;

/**
 * One row of the system message list. The list screen only counts the rows; the members a row
 * shows are the ones the list's adapter reads.
 */
public class SystemMsgBean implements Serializable {
}
