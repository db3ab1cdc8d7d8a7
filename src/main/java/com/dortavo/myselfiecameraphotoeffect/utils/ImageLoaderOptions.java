/*
 * One DisplayImageOptions instance, built once when the class loads, for callers to pass to
 * Universal Image Loader when they display pictures.
 */
package com.dortavo.myselfiecameraphotoeffect.utils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class ImageLoaderOptions {

	// Both caches are on: RotatePhotoTask clears a rotated picture from each.
	public static final DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisk(true).build();
}
