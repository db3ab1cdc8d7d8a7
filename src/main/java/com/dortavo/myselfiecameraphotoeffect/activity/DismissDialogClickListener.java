/*
 * Click handler for a dialog's cancel button: it only dismisses the given dialog, leaving the
 * activity and its photos untouched.
 */
package com.dortavo.myselfiecameraphotoeffect.activity;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final EditPhotoPagerActivity activity;
    private final Dialog dialog;

    DismissDialogClickListener(EditPhotoPagerActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    // Cancel: just close the dialog
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
