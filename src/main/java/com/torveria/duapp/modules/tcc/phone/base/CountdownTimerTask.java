/*
 * A TimerTask whose run, on the Timer's background thread, posts a new CountdownTickRunnable to
 * the activity's UI thread, since views may only be changed there.
 */
package com.torveria.duapp.modules.tcc.phone.base;

import java.util.TimerTask;

public final class CountdownTimerTask extends TimerTask {
    public final BasePhoneCodeActivity activity;
    public CountdownTimerTask(BasePhoneCodeActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new CountdownTickRunnable(activity));
    }
}
