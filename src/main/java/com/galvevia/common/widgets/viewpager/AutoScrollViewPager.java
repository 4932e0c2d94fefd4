/*
 * Pages a ViewPager on a timer. startAutoScroll posts a Runnable to a main-thread Handler, and
 * each run moves one page and then posts itself again after interval, until stopAutoScroll removes
 * it. The constructor uses reflection to swap ViewPager's private Scroller for one that multiplies
 * each scroll's duration by factor. The Runnable raises factor to autoScrollDurationFactor only
 * around its own setCurrentItem call. A touch pauses the timer, and lifting the finger restarts
 * it.
 */
package com.galvevia.common.widgets.viewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * A ViewPager that moves a page every interval while started: to the next one in direction RIGHT,
 * else to the previous one; cycling from one end to the other; an automatic move lasts
 * autoScrollDurationFactor times a swipe's. The setters may run on any thread.
 */
public class AutoScrollViewPager extends ViewPager {

    public static final int RIGHT = 1;

    /**
     * These fields are read by the Runnable, so they are volatile: values set from another thread
     * are then seen on the main thread.
     */
    private volatile long interval = 1500;
    private volatile int direction = RIGHT;
    private volatile boolean cycle = true, stopScrollWhenTouch = true, borderAnimation = true, autoScroll;
    private volatile double autoScrollDurationFactor = 1;
    private boolean stoppedByTouch;
    /**
     * Multiplier applied by the replaced Scroller; it is 1 except during an automatic move, so
     * swipes keep their normal speed.
     */
    private double factor = 1;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            int count = getAdapter() == null ? 0 : getAdapter().getCount();
            // Example: with three pages and page 2 shown, going RIGHT gives target 3, which is out
            // of range, so with cycle on it jumps to page 0; going the other way from page 0 gives
            // target -1, which jumps to page 2.
            int target = getCurrentItem() + (direction == RIGHT ? 1 : -1);
            if (target >= 0 && target < count) {
                // The end jump below runs with factor 1, so only moves to a neighbouring page are
                // stretched.
                factor = autoScrollDurationFactor;
                setCurrentItem(target, true);
                factor = 1;
            } else if (cycle && count > 1) {
                setCurrentItem(target < 0 ? count - 1 : 0, borderAnimation);
            }
            // Reposted even when nothing moved, such as with fewer than two pages, so the timer
            // keeps running until it is stopped.
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            // ViewPager's page-change Scroller is private; this one stretches its duration by factor.
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(this, new Scroller(context, (Interpolator) interpolator.get(null)) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    // With factor 2, a 600 ms page scroll lasts 1200 ms.
                    super.startScroll(startX, startY, dx, dy, (int) (duration * factor));
                }
            });
        } catch (Exception e) {
            // If reflection fails, the pager still works but its scroll durations are not
            // stretched.
            e.printStackTrace();
        }
    }

    public void startAutoScroll() {
        autoScroll = true;
        // Removing the Runnable first keeps repeated starts from queuing several copies of it.
        handler.removeCallbacks(next);
        handler.postDelayed(next, interval);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(next);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Pauses only when auto scroll was running, and remembers this so that UP or CANCEL
        // resumes only what the touch itself stopped.
        if (stopScrollWhenTouch && action == MotionEvent.ACTION_DOWN && autoScroll) {
            stoppedByTouch = true;
            stopAutoScroll();
        } else if (stoppedByTouch && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            stoppedByTouch = false;
            startAutoScroll();
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void setAutoScrollDurationFactor(double autoScrollDurationFactor) {
        this.autoScrollDurationFactor = autoScrollDurationFactor;
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    /** Whether the jump between the two ends is animated. */
    public void setBorderAnimation(boolean borderAnimation) {
        this.borderAnimation = borderAnimation;
    }
}
