package com.dortavo.myselfiecameraphotoeffect.activity;

import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.dortavo.myselfiecameraphotoeffect.R;
import com.dortavo.myselfiecameraphotoeffect.utils.MediaScanHelper;

import java.io.File;

class DeletePhotoClickListener implements View.OnClickListener {
    final EditPhotoPagerActivity activity;
    private final Dialog dialog;

    DeletePhotoClickListener(EditPhotoPagerActivity activity, Dialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    // Click OK button accept to delete
    @Override
    public void onClick(View v) {
        boolean isSuccess = false;

        // Get the file which we want to delete
        File deletedFile = new File(activity.imagePaths.get(activity.currentPosition - 1));
        // isSuccess holds the file delete result. It is overwritten by the folder delete when the
        // folder ends up empty.
        isSuccess = deletedFile.delete();

        // Reload the deleted file from media store on API level 11 or higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            MediaScanHelper refresher = new MediaScanHelper(activity);
            refresher.scan(deletedFile.getParentFile());
        }
        // Get a new file list in the folder after deleted that file
        File folder = new File(deletedFile.getParent());
        activity.imageFiles = folder.listFiles();
        // If the selected folder is empty, delete it
        if (activity.imageFiles != null && activity.imageFiles.length < 1) {
            isSuccess = folder.delete();
            activity.finish();

        } else if (isSuccess) {

            // A photo whose file could not be deleted stays in the list.
            activity.imagePaths.remove(activity.currentPosition - 1);
            // Setting the adapter again rebuilds the pages so the pager picks up the shortened
            // list.
            activity.viewPager.setAdapter(activity.pagerAdapter);
            // Moves to the previous photo. Deleting position 1 stays on position 1, which is now
            // the next photo. Deleting 3 of 5 shows 2/4.
            activity.currentPosition = activity.currentPosition - 1;
            if (activity.currentPosition == 0) {
                activity.currentPosition = 1;
            }
            activity.viewPager.setCurrentItem(activity.currentPosition - 1);
            activity.pageNumView.setText(activity.currentPosition + "/" + activity.imagePaths.size());
        }

        if (isSuccess) {
            Toast.makeText(activity, activity.getString(R.string.toast_image_is_delete), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, activity.getString(R.string.toast_Image_is_not_delete), Toast.LENGTH_LONG).show();
        }

        // Reload the deleted file from media store
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            MediaScanHelper scanner = new MediaScanHelper(activity);
            scanner.scan(deletedFile.getParentFile());
        }

        dialog.dismiss();
    }
}
