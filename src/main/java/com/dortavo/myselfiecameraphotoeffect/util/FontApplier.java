/*
 * Static helpers that give text views the platform sans-serif typeface and convert dp to pixels
 * for the current screen.
 */
package com.dortavo.myselfiecameraphotoeffect.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Applies the app's one typeface. No font file ships with the app, so it is the platform's
 * sans-serif face.
 */
public class FontApplier {

	public static void setFont(Context context, TextView textView) {
		textView.setTypeface(Typeface.SANS_SERIF);
	}

	public static void setFontById(Activity activity, int id) {
		// The view with this id must be a TextView, or the cast throws ClassCastException.
		setFont(activity, (TextView) activity.findViewById(id));
	}

	// 50 dp at a density of 2 gives 100 px.
	public static int dpToPx(Context context, int dp) {
		// Math.round rounds half up, so 33 dp at a density of 1.5 is 49.5 px and becomes 50.
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}
}
