/*
 * Keeps the edit screen's 1-based current position and its page counter in step with the pager;
 * scroll events are ignored.
 */
package com.dortavo.myselfiecameraphotoeffect.activity;

import android.support.v4.view.ViewPager;

class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {
    final EditPhotoPagerActivity activity;
    PhotoPageChangeListener(EditPhotoPagerActivity activity){
        this.activity = activity;
    }

    // LISTENER FOR CHECKING THE PHOTO WHICH IS DISPLAYING
    @Override
    public void onPageSelected(int position) {
        // The current position is 1-based
        activity.currentPosition = position + 1;

        // Selecting page 0 of 5 sets position 1 and shows "1/5".
        activity.pageNumView.setText(activity.currentPosition + "/" + activity.imagePaths.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
