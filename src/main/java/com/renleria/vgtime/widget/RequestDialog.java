/*
 * A full-screen loading overlay built as a RelativeLayout rather than a Dialog. It shows a
 * rotating arrow centred on a translucent black background, with bold white text below it. It
 * consumes every touch, so views underneath cannot be used while it is attached. setText replaces
 * the default message.
 */
package com.renleria.vgtime.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renleria.vgtime.R;

public class RequestDialog extends RelativeLayout {
	private TextView tv;
	public RequestDialog(Context context) {
		super(context);
		init();

	}

	private void init() {
		setBackgroundColor(Color.parseColor("#90000000"));
		ImageView iv=new ImageView(getContext());
		RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		iv.setLayoutParams(params);
		iv.setImageResource(R.drawable.rotate_arrow);
		// RelativeLayout rules refer to siblings by id, so the arrow needs an id for the text to
		// be placed BELOW it.
		iv.setId(1);
		RelativeLayout.LayoutParams params2=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params2.addRule(RelativeLayout.BELOW,iv.getId());
		params2.addRule(RelativeLayout.CENTER_HORIZONTAL,iv.getId());
		tv=new TextView(getContext());
		tv.setLayoutParams(params2);
		// A 4 dp top gap converted to pixels; at density 2.0 getDIP gives 8.0, cast to 8.
		tv.setPadding(0,(int)getDIP(4,getContext()),0,0);
		tv.setTypeface(Typeface.DEFAULT_BOLD);
		tv.setText("正在请求数据……");
		// The text appearance carries its own colour, so the white colour is set after it to take
		// effect.
		tv.setTextAppearance(getContext(), android.R.style.TextAppearance_Medium);
		tv.setTextColor(Color.WHITE);
		addView(iv);
		addView(tv);
		iv.setAnimation(getRotateAnimation());
	}

	private RotateAnimation getRotateAnimation() {
		RotateAnimation anim = (RotateAnimation)AnimationUtils.loadAnimation(getContext(), R.anim.rotate_360);
		return anim;
	}


	/**
	 * Converts dp to pixels using the display density of the given context.
	 */
	public static float getDIP(int value, Context context){
		DisplayMetrics metrics = context.getResources()
				.getDisplayMetrics();
		float result = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				value, metrics);

		return result;
	}
	/**
	 * Returning true without calling super consumes every touch, and child views never receive
	 * one.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return true;

	}
	public void setText(CharSequence s){
		tv.setText(s);
	}
}
