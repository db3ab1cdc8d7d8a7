/*
 * Click handler for one effect item in the camera screen's effect bar. A click records the item's
 * index from the view tag and marks only this item as selected. It then slides the bar out of
 * view, builds the filter for the registry entry at this listener's position and hands it to the
 * callback.
 */
package com.dortavo.myselfiecameraphotoeffect.activity;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.dortavo.myselfiecameraphotoeffect.R;
import com.dortavo.myselfiecameraphotoeffect.filteradjust.FilterCallback;
import com.dortavo.myselfiecameraphotoeffect.filteradjust.FilterFactory;
import com.dortavo.myselfiecameraphotoeffect.filteradjust.FilterRegistry;

/**
 * Event be fired when an fx be clicked
 */
class CameraFilterClickListener implements View.OnClickListener {
    final ActivityCamera activity;
    private final LinearLayout layout;
    private final FilterCallback callback;
    private final FilterRegistry registry;
    private final int position;

    CameraFilterClickListener(ActivityCamera activity, LinearLayout layout, FilterCallback callback, FilterRegistry registry, int pos) {
        this.activity = activity;
        this.layout = layout;
        this.callback = callback;
        this.registry = registry;
        position = pos;
    }

    /**
     * Handles on click event.
     */
    @Override
    public void onClick(View v) {
        // The tag must be an Integer; a missing tag fails when it is unboxed. The tag is 1-based,
        // so a tag of 3 leaves selectedFilter at 2 after the next line.
        activity.selectedFilter = ((Integer) v.getTag());
        activity.selectedFilter--;

        // Reidentify selectedfilter state
        for (LinearLayout item : activity.filterLayouts) {
            item.setSelected(false);
        }
        this.layout.setSelected(true);

        View fxBar = activity.findViewById(R.id.fx_bar);
        fxBar.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_right_hide));
        fxBar.setVisibility(View.GONE);

        // The filter is built from the stored position, not from the tag, so the two are separate
        // inputs.
        callback.accept(FilterFactory.create(activity, registry.entries.get(position)));
    }
}
