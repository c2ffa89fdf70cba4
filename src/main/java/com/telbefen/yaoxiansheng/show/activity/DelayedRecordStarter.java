/*
 * When run, schedules the activity's progress runnable on its handler 500 milliseconds later, so
 * the delay counts from this call.
 */
package com.telbefen.yaoxiansheng.show.activity;

class DelayedRecordStarter implements Runnable {
    final SendBarRecordVideoActivity activity;

    DelayedRecordStarter(SendBarRecordVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.postDelayed(activity.progressRunnable, 500);
    }
}
