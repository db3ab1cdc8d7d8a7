/*
 * Two static pass-throughs under the caller's tag: log writes at info level and error writes at
 * error level.
 */
package com.dortavo.myselfiecameraphotoeffect.util;

import android.util.Log;

/**
 * The app's one logger, writing to android.util.Log.
 */
public class Logger {

	public static void log(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void error(String tag, String msg) {
		Log.e(tag, msg);
	}
}
