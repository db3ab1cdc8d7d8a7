/*
 * Asks the platform media scanner to index one file by its absolute path, using the context given
 * at construction, with no MIME type and no completion callback.
 */
package com.dortavo.myselfiecameraphotoeffect.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

public class MediaScanHelper {

	private final Context context;

	public MediaScanHelper(Context context) {
		this.context = context;
	}

	public void scan(File file) {
		MediaScannerConnection.scanFile(context, new String[] { file.getAbsolutePath() }, null, null);
	}
}
