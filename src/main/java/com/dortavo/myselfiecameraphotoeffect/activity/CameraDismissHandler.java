/*
 * Handler that closes the camera activity's progress dialog whenever it receives a message.
 */
package com.dortavo.myselfiecameraphotoeffect.activity;

import android.os.Handler;
import android.os.Message;

class CameraDismissHandler extends Handler {
    final ActivityCamera activity;
    CameraDismissHandler(ActivityCamera activity){
        this.activity = activity;
    }
    /* (non-Javadoc)
     * @see android.os.Handler#handleMessage(android.os.Message)
     */
    @Override
    public void handleMessage(Message msg) {
        // msg is not inspected, so any what value dismisses the dialog.
        activity.progressDialog.dismiss();
    }
}
