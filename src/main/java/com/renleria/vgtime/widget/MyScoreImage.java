package com.renleria.vgtime.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseApplication;

import java.util.Locale;

import app.config.AppConstants;

/**
 * A game's score as a small image: the number in white on a rounded blue badge, in the day or
 * night colours. setScore draws it; updateTheme draws it again after the day/night mode changed.
 */
public class MyScoreImage extends AppCompatImageView {

    private static final float TEXT_SIZE_SP = 13f;
    private static final float TEXT_SIZE_LARGE_SP = 20f;

    private float score;
    private boolean large;
    private boolean decimal;
    private boolean scoreSet;

    public MyScoreImage(Context context) {
        super(context);
    }

    public MyScoreImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScoreImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param score   the score, 0 to 10
     * @param large   the big badge of a detail page rather than the small one of a list
     * @param decimal with one decimal (8.5, 9.0) rather than rounded to a whole number
     */
    public void setScore(float score, boolean large, boolean decimal) {
        this.score = score;
        this.large = large;
        this.decimal = decimal;
        this.scoreSet = true;
        draw();
    }

    /**
     * Draws the score again in the colours of the current day/night mode.
     */
    public void updateTheme() {
        if (scoreSet) {
            draw();
        }
    }

    private void draw() {
        boolean day = BaseApplication.get(AppConstants.KEY_DAY_MODE, true);
        String text = decimal ? String.format(Locale.US, "%.1f", score) : String.valueOf(Math.round(score));

        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                large ? TEXT_SIZE_LARGE_SP : TEXT_SIZE_SP, getResources().getDisplayMetrics()));
        textPaint.setColor(ContextCompat.getColor(getContext(), day ? R.color.white : R.color.night_white));
        Paint.FontMetrics metrics = textPaint.getFontMetrics();

        float density = getResources().getDisplayMetrics().density;
        float paddingH = (large ? 8 : 5) * density;
        float paddingV = (large ? 3 : 1) * density;
        int width = (int) Math.ceil(textPaint.measureText(text) + paddingH * 2);
        int height = (int) Math.ceil(metrics.descent - metrics.ascent + paddingV * 2);

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        badgePaint.setColor(ContextCompat.getColor(getContext(), day ? R.color.text_blue : R.color.night_text_blue));
        float corner = 3 * density;
        canvas.drawRoundRect(new RectF(0, 0, width, height), corner, corner, badgePaint);
        canvas.drawText(text, paddingH, paddingV - metrics.ascent, textPaint);
        setImageDrawable(new BitmapDrawable(getResources(), bitmap));
    }
}
