/*
 * Keeps a reference to the image list screen but overrides no AdListener callbacks, so every ad
 * event gets the base class's default handling.
 */
package com.dortavo.myselfiecameraphotoeffect.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dortavo.myselfiecameraphotoeffect.util.FontApplier;
import com.dortavo.myselfiecameraphotoeffect.utils.BitmapUtils;

import java.util.ArrayList;

/**
 * One small picture per saved image. A tap opens the photo pager at that picture.
 */
class ImageGridAdapter extends BaseAdapter {
    final CreatedImageList activity;
    private final ArrayList<String> imagePaths;

    /**
     * The list is kept by reference, not copied, and the same list is handed to the pager on every
     * tap.
     */
    ImageGridAdapter(CreatedImageList activity, ArrayList<String> imagePaths) {
        this.activity = activity;
        this.imagePaths = imagePaths;
    }

    @Override
    public int getCount() {
        return imagePaths.size();
    }

    @Override
    public Object getItem(int position) {
        return imagePaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The cell side is worked out again on every call from 100 dp, so at a density of 2 each
        // cell is a 200 x 200 px square.
        final int size = FontApplier.dpToPx(activity, 100);
        ImageView cell = (ImageView) convertView;
        // A recycled cell already has its layout params and scale type, so only a newly created
        // cell gets them.
        if (cell == null) {
            cell = new ImageView(activity);
            cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
            cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Each call decodes the whole file and scales it to fit inside size x size, keeping its
        // proportions, and CENTER_CROP then fills the square. A 40x30 picture at size 200 gives
        // min(200/40, 200/30) = 5, so 200x150.
        cell.setImageBitmap(BitmapUtils.scaleBitmap(BitmapUtils.decodeFile(imagePaths.get(position)), size, size));
        // The listener is set again on every call because a recycled cell still holds the listener
        // for the position it showed before.
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, EditPhotoPagerActivity.class);
                // The full path list goes to the pager with the tapped index as "pos", so the
                // pager opens on this picture and can page through all the others.
                intent.putStringArrayListExtra("ImageArray", imagePaths);
                intent.putExtra("pos", position);
                activity.startActivity(intent);
            }
        });
        return cell;
    }
}
