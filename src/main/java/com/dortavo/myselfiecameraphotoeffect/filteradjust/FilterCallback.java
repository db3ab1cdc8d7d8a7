/*
 * One-method callback that accepts a GPUImageFilter. populateFilters hands one to each tile's
 * click listener.
 */
package com.dortavo.myselfiecameraphotoeffect.filteradjust;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

public interface FilterCallback {
	void accept(final GPUImageFilter filter);
}
