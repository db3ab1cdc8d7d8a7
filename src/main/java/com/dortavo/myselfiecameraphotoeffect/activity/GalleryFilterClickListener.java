/*
 * Click handler for one effect item in the gallery's effect bar. A click stores the item's index
 * from the view tag and marks only this item selected. It then hides the bar with a slide
 * animation, builds the filter for the registry entry at this listener's position and passes it to
 * the callback.
 */
package com.dortavo.myselfiecameraphotoeffect.activity;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.dortavo.myselfiecameraphotoeffect.R;
import com.dortavo.myselfiecameraphotoeffect.filteradjust.FilterCallback;
import com.dortavo.myselfiecameraphotoeffect.filteradjust.FilterFactory;
import com.dortavo.myselfiecameraphotoeffect.filteradjust.FilterRegistry;

class GalleryFilterClickListener implements View.OnClickListener {
    final ActivityGallery activity;
    private final LinearLayout layout;
    private final FilterCallback callback;
    private final FilterRegistry registry;
    private final int position;

    GalleryFilterClickListener(ActivityGallery activity, LinearLayout layout, FilterCallback callback, FilterRegistry registry, int pos){
        this.activity = activity;
        this.layout = layout;
        this.callback = callback;
        this.registry = registry;
        position = pos;
    }

    @Override
    public void onClick(View v) {
        // The tag must be an Integer and is 1-based, so a tag of 1 leaves selectedFxIndex at 0.
        activity.selectedFxIndex = ((Integer) v.getTag());
        activity.selectedFxIndex--;
        // Reidentify selected fx state
        for (LinearLayout item : activity.fxItemViews) {
            item.setSelected(false);
        }
        layout.setSelected(true);

        View fxBar = activity.findViewById(R.id.fx_bar);
        fxBar.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_right_hide));
        fxBar.setVisibility(View.GONE);

        // The filter comes from position, not from the tag.
        callback.accept(FilterFactory.create(activity, registry.entries.get(position)));
    }
}
