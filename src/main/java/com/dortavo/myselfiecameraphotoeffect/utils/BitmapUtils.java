/*
 * Loads a picture file whole and makes a proportion-keeping copy that fits a box. Callers chain
 * the two calls, as the image grid does.
 */
package com.dortavo.myselfiecameraphotoeffect.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtils {

	public static Bitmap decodeFile(String path) {
		return BitmapFactory.decodeFile(path);
	}

	/**
	 * A copy scaled to fit inside maxWidth x maxHeight, keeping its proportions.
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
		// Takes the smaller of the two ratios so that both sides fit, and scales up as well as
		// down. A 64x48 picture in a 100x100 box gives min(1.5625, 2.083) = 1.5625, so 100x75. The
		// bitmap must not be null and must have nonzero sides.
		float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
		// The Math.max(1, ...) keeps a very thin picture from rounding a side down to 0, which
		// createScaledBitmap rejects.
		return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
				Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
	}
}
