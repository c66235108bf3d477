package com.renleria.vgtime.listener;

import android.os.Handler;
import android.view.View;

import com.renleria.vgtime.bean.timeline.TimeLineBaseBean;

/**
 * What a list screen offers its rows: a click on a view of the row, and the "more" menu of a
 * timeline item, whose choice is sent to the given handler.
 */
public interface ClickCallback {
    void onClick(View v);

    void showTimeLineMore(int itemPosition, TimeLineBaseBean timeLineBaseBean, Handler handler);
}
