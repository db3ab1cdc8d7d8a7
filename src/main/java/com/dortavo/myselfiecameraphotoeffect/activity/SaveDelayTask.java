/*
 * Waits a fixed delay and then posts message 0 to the gallery screen's uiHandler, so the rest of
 * the work runs on that handler's thread.
 */
package com.dortavo.myselfiecameraphotoeffect.activity;

class SaveDelayTask implements Runnable {
    final ActivityGallery activity;
    SaveDelayTask(ActivityGallery activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // This blocks, so the task must run off the UI thread. Afterwards uiHandler gets
            // message 0.
            Thread.sleep(1500); // sleep 1.5 seconds
            activity.uiHandler.sendEmptyMessage(0);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
    }
}
