/*
 * Subclasses supply onTick and onFinish. start zeroes the count and schedules the first tick one
 * interval later on a main-thread Handler, and each tick reposts itself. Time is counted in whole
 * intervals rather than measured: elapsed grows by one interval per tick, so pause freezes it and
 * resume carries on from there.
 */
package com.ads.control.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * A timer on the main thread that ticks every interval until its duration has passed (-1: until
 * cancelled), and can be paused and resumed.
 */
public abstract class TimerCustom {
    private final long interval;
    private final long duration;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long elapsed;
    private boolean running;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            // Example: interval 1000 and duration 3000 give ticks at 1, 2 and 3 s, then onFinish
            // right after the third. A duration of 0 still gives one tick.
            elapsed += interval;
            onTick();
            if (duration >= 0 && elapsed >= duration) {
                running = false;
                onFinish();
            } else if (running) {
                handler.postDelayed(this, interval);
            }
        }
    };

    public TimerCustom(long interval, long duration) {
        this.interval = interval;
        this.duration = duration;
    }

    /**
     * If the timer is already running, resume returns early, so start only resets the count
     * without posting a second tick.
     */
    public void start() {
        elapsed = 0;
        resume();
    }

    public void pause() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public void resume() {
        // This flag check keeps a second tick chain from being posted while one is pending.
        if (running) return;
        running = true;
        handler.postDelayed(tick, interval);
    }

    public void cancel() {
        pause();
        elapsed = 0;
    }

    protected abstract void onTick();

    protected abstract void onFinish();
}
