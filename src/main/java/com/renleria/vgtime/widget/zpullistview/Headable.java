package com.renleria.vgtime.widget.zpullistview;

import android.content.Context;
import android.graphics.Canvas;

public interface Headable {

    /**
     * State codes returned by getState and passed as oldState to stateChange. Keep every value
     * distinct.
     */
    int STATE_REST = 0;
    int STATE_LOADING = 1;
    int STATE_SUCCESS = 2;
    int STATE_FAIL = 3;
    int STATE_PULL = 4;
    int STATE_RELEASE = 5;

    /**
     * 显示区域的高度
     * @return
     */
    int getHeight();

    /**
     * 绘制
     * @param canvas
     * @param x
     * @param y
     * @param w
     * @param h
     * @return
     */
    boolean draw(Canvas canvas, int x, int y, int w, int h);

    /**
     * 状态改变
     * @param oldState
     * @param msg
     */
    void stateChange(int oldState, String msg);

    int getState();

    void toastResultInOtherWay(Context context, int result);
}
