/*
 * Bridges a java.util.Timer to a Handler, so each slide change runs on the handler's thread and
 * not on the timer's own background thread, where views must not be touched.
 */
package app.ui;

import android.os.Handler;

import java.util.TimerTask;

/** Each tick of the timer hands the runnable to the handler's thread. */
public final class SliderTimerTask extends TimerTask {
    public final Handler handler;
    public final Runnable runnable;

    public SliderTimerTask(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        handler.post(runnable);
    }
}
