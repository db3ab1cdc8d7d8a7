/*
 * View pager that lets a zoomable image keep horizontal drags while it can still scroll in that
 * direction. Once the image can no longer scroll that way, the pager takes the drag and changes
 * pages.
 */
package com.dortavo.myselfiecameraphotoeffect.activity;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class MyViewPager extends ViewPager {

	/**
	 * X of the last ACTION_DOWN, compared with later moves to tell drag direction.
	 */
	private float touchStartX;
	private ImageViewTouch imageView;

	public MyViewPager(Context context) {
		super(context);
	}

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		boolean res = false;
		switch(event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				touchStartX = event.getX();
				res = super.onInterceptTouchEvent(event);
				break;
			case MotionEvent.ACTION_MOVE:
				// A move at or to the right of the start counts as rightward and checks
				// canScroll(1); a leftward move checks canScroll(-1).
				if(event.getX() >= touchStartX) {
					// Moving to right
					if(!imageView.canScroll(1)) res = super.onInterceptTouchEvent(event);
				} else {
					//Moving to left
					if(!imageView.canScroll(-1)) res = super.onInterceptTouchEvent(event);
				}
				break;
			// Up, cancel and other actions go straight to the pager.
			default:
				res = super.onInterceptTouchEvent(event);
				break;
		}
		return res;
	}
	
	/**
	 * Moves read imageView without a null check, so this must be called before any drag.
	 */
	public void setImage(ImageViewTouch imageView) {
		this.imageView = imageView;
	}
}
