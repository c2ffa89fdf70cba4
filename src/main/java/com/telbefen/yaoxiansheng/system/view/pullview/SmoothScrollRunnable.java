/*
 * Animates the owner's vertical scroll from fromY to toY over about 190 ms on the given Handler.
 * It reposts itself every ANIMATION_FPS milliseconds until it lands on toY or stop is called. The
 * first run only records the start time, and each later run maps the elapsed time through an
 * accelerate-decelerate curve.
 */
package com.telbefen.yaoxiansheng.system.view.pullview;

import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

final class SmoothScrollRunnable implements Runnable
{
    
    static final int ANIMATION_DURATION_MS = 190;
    /**
     * This is the delay between frames in milliseconds: 1000 / 60 = 16 with integer division.
     */
    static final int ANIMATION_FPS = 1000 / 60;
    
    private final Interpolator interpolator;
    private final int fromY;
    private final int toY;
    private final Handler handler;
    
    private boolean running;
    private long startTime;
    private int currentY;
    
    final PullToRefreshBase owner;
    
    public SmoothScrollRunnable(PullToRefreshBase owner, Handler handler, int fromY, int toY)
    {
        this.owner = owner;
        this.running = true;
        this.startTime = -1;
        this.currentY = -1;
        
        this.handler = handler;
        this.fromY = fromY;
        this.toY = toY;
        this.interpolator = new AccelerateDecelerateInterpolator();
    }
    
    /**
     * removeCallbacks drops any pending frame, and running set to false keeps a run already in
     * progress from reposting.
     */
    public void stop()
    {
        this.running = false;
        this.handler.removeCallbacks(this);
    }
    
    @Override
    public void run()
    {
        /**
         * On the first run, record the start time.
         */
        if (this.startTime == -1)
        {
            this.startTime = System.currentTimeMillis();
        }
        else
        {
            
            /**
             * Update the time elapsed
             */
            long normalizedTime = (1000 * (System.currentTimeMillis() - this.startTime))
                / ANIMATION_DURATION_MS;
            normalizedTime = Math.max(Math.min(normalizedTime, 1000), 0);
            
            /**
             * Calculate the new top position, based on the interpolator
             */
            final int deltaY = Math.round((this.fromY - this.toY)
                * this.interpolator.getInterpolation(normalizedTime / 1000f));
            this.currentY = this.fromY - deltaY;
            this.owner.scrollToOffset(currentY);
        }
        
        /**
         * If we're not at the target Y, keep going...
         */
        if (this.running && (this.toY != this.currentY))
        {
            this.handler.postDelayed(this, ANIMATION_FPS);
        }
    }
    
}
