package com.dortavo.myselfiecameraphotoeffect.activity;

import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.dortavo.myselfiecameraphotoeffect.R;
import com.dortavo.myselfiecameraphotoeffect.utils.ImageLoaderOptions;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

/** Adapter class that pages the view when changing the current page */
class EditPhotoPagerAdapter extends PagerAdapter {

	final EditPhotoPagerActivity activity;

    EditPhotoPagerAdapter(EditPhotoPagerActivity activity) {
        this.activity = activity;
    }

	/*
	 * (non-Javadoc)
	 * @see android.support.v4.view.PagerAdapter#getCount()
	 */
	@Override
	public int getCount() {
		// The page count follows imagePaths, so any change to that list must be followed by
		// setAdapter or notifyDataSetChanged.
		return activity.imagePaths.size();
	}

	/*
	 * (non-Javadoc)
	 * @see android.support.v4.view.PagerAdapter#instantiateItem(android.view.View, int)
	 */
	@Override
	public Object instantiateItem(View collection, int position) {

		View view;

        // Set up image for show it on screen
		view = LayoutInflater.from(activity.context).inflate(R.layout.photo, null);
		view.setTag(activity.imagePaths.get(position));

		((ViewPager) collection).addView(view);

		// FIT_IF_BIGGER leaves smaller images at their own size and scales only larger ones down
		// to fit.
		final ImageViewTouch photoView = (ImageViewTouch)view.findViewById(R.id.photo);
		photoView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_IF_BIGGER);

		// Load the image asynchronously into the view
        activity.imageLoader.displayImage("file://" + activity.imagePaths.get(position), photoView, ImageLoaderOptions.displayOptions, new PhotoLoadListener(this));

        // This grey, rgb 192,192,192, shows around images that do not fill the page.
        photoView.setBackgroundColor(Color.rgb(192, 192, 192));

		return view;
	}

	/*
	 * (non-Javadoc)
	 * @see android.support.v4.view.PagerAdapter#destroyItem(android.view.View, int,
	 * java.lang.Object)
	 */
	@Override
	public void destroyItem(View collection, int position, Object obj) {
		// instantiateItem returns the page view itself as the key, which is why isViewFromObject
		// compares by identity.
		View view = (View) obj;
		((ViewPager) collection).removeView(view);

	}

	/*
	 * (non-Javadoc)
	 * @see android.support.v4.view.PagerAdapter#isViewFromObject(android.view.View,
	 * java.lang.Object)
	 */
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return (view == object);
	}
}
