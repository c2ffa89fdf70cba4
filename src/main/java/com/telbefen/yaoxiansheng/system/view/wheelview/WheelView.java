/*
 * Shows adapter values as a scrolling wheel by keeping a current index plus a pixel offset from
 * it. Drags and scroller frames both go through scrollBy, which turns the offset into index steps
 * each time it passes half a row. computeScroll drives the scroller frame by frame. Each user
 * motion (tap, slow release or fling) ends in a settle scroll that brings the offset back to zero.
 * Only a finished settle compares the index with itemAtTouchStart and calls the listener.
 * setAdapter and setCurrentItem reset the offset directly, with no settle.
 */
package com.telbefen.yaoxiansheng.system.view.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

/**
 * A vertical wheel of values: five rows, the centre one is the selection. It is dragged, flung or
 * tapped; once the motion settles on a new row the changed-listener is told the new index.
 * Each value is shown as {@code String.valueOf(item)} followed by the label.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;
    private static final int COLOR_CENTER = Color.parseColor("#2A2A2A");
    private static final int COLOR_OUT = Color.parseColor("#A8A8A8");
    private static final int COLOR_DIVIDER = Color.parseColor("#D5D5D5");
    /**
     * Length in ms of each settle scroll started through Scroller.startScroll.
     */
    private static final int SETTLE_DURATION = 200;

    private WheelAdapter adapter;
    private String label = "";
    private boolean cyclic;
    /**
     * Index of the centre row; scrollBy's wrap and end checks keep it in 0..count-1.
     */
    private int currentItem;
    private WheelChangedListener changedListener;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    /**
     * Row height in px, 2.2 times the text size: a text size of 36 px gives rows of 79 px.
     */
    private int itemHeight;

    /**
     * How far past the current row the wheel is shown, in px; positive towards later rows.
     */
    private float offset;
    private float lastTouchY;
    private float downY;
    /**
     * Index the current gesture started from; a finished settle tells the listener only when
     * currentItem differs from it.
     */
    private int itemAtTouchStart;
    private TouchMode touchMode = TouchMode.CLICK;
    private final Scroller scroller;
    /**
     * Scroller position already passed to scrollBy; each frame applies only the difference from
     * it.
     */
    private int lastScrollerY;
    /**
     * True while the scroller runs a settle rather than a fling; when a settle finishes the
     * listener may be told, when a fling finishes a settle starts.
     */
    private boolean settling;
    private VelocityTracker velocityTracker;
    private final int touchSlop;
    private final int minFlingVelocity;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(COLOR_DIVIDER);
        dividerPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        itemHeight = (int) (textSize * 2.2f);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    /**
     * Replaces the values; the current index stays, cut to the last row when the new list is
     * shorter.
     */
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // Cuts the index into the new range: index 30 with a new list of 12 becomes 11, and an
        // empty list gives 0.
        int count = getItemCount();
        if (currentItem >= count) {
            currentItem = Math.max(count - 1, 0);
        }
        offset = 0;
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /**
     * Moves the selection to the index, cut into the range of the values. The changed-listener is
     * not told; it hears only of the user's moves.
     */
    public void setCurrentItem(int index) {
        int count = getItemCount();
        if (count == 0) {
            return;
        }
        if (index < 0) {
            index = 0;
        } else if (index >= count) {
            index = count - 1;
        }
        scroller.forceFinished(true);
        settling = false;
        offset = 0;
        currentItem = index;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnWheelChangedListener(WheelChangedListener listener) {
        changedListener = listener;
    }

    private int getItemCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width fits a four-character sample plus the label; height fits exactly five rows.
        int width = resolveSize((int) textPaint.measureText("0000" + label) + getPaddingLeft()
                + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(),
                heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemCount();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Ascent is negative, so this shifts the baseline to put the glyphs' middle on y: ascent
        // -30 and descent 8 give a shift of 11 px.
        float baselineShift = -(metrics.ascent + metrics.descent) / 2;
        // half is 3, one more than the two rows on each side of the centre, so a row partly
        // scrolled into view is drawn too.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int k = -half; k <= half && count > 0; k++) {
            int index = currentItem + k;
            if (cyclic) {
                // Java's % keeps the sign of the dividend, so the second modulo wraps negatives:
                // index -1 with 10 values gives 9.
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            // A positive offset moves every row up, so later rows come towards the centre.
            float y = centerY + k * itemHeight - offset;
            float distance = Math.abs(y - centerY);
            textPaint.setColor(distance < itemHeight / 2f ? COLOR_CENTER : COLOR_OUT);
            // Rows shrink with their distance from the centre. With 79 px rows, one row away gives
            // 1 - 79/395 = 0.8. Two rows away gives 0.6, which is raised to the 0.7 floor.
            float scale = Math.max(0.7f, 1f - distance / (itemHeight * VISIBLE_ITEMS));
            canvas.save();
            canvas.scale(scale, scale, centerX, y);
            canvas.drawText(String.valueOf(adapter.getItem(index)) + label, centerX,
                    y + baselineShift, textPaint);
            canvas.restore();
        }
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, dividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, dividerPaint);
    }

    /**
     * Adds a scroll distance and steps the current row while more than half a row has passed.
     */
    private void scrollBy(float dy) {
        int count = getItemCount();
        if (count == 0) {
            return;
        }
        offset += dy;
        // Each half row passed steps the index. With 80 px rows, an offset of 100 becomes the next
        // index with offset 20. The modulo only wraps in cyclic mode, because a non-cyclic wheel
        // breaks at the last row.
        while (offset >= itemHeight / 2f) {
            if (!cyclic && currentItem >= count - 1) {
                break;
            }
            currentItem = (currentItem + 1) % count;
            offset -= itemHeight;
        }
        while (offset < -itemHeight / 2f) {
            if (!cyclic && currentItem <= 0) {
                break;
            }
            currentItem = (currentItem - 1 + count) % count;
            offset += itemHeight;
        }
        // A non-cyclic wheel can be pulled at most a third of a row past its first or last value;
        // the settle then brings it back to 0.
        if (!cyclic) {
            if (currentItem <= 0 && offset < 0) {
                offset = Math.max(offset, -itemHeight / 3f);
            }
            if (currentItem >= count - 1 && offset > 0) {
                offset = Math.min(offset, itemHeight / 3f);
            }
        }
        invalidate();
    }

    /**
     * The scroller runs from 0 to distance, and computeScroll feeds its steps to scrollBy.
     */
    private void startSettle(int distance) {
        settling = true;
        lastScrollerY = 0;
        scroller.startScroll(0, 0, 0, distance, SETTLE_DURATION);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no values the touch is not consumed, so the wheel cannot be dragged.
        if (getItemCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // A scrolling parent must not take the drag away from the wheel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Interrupting a running scroll keeps the older itemAtTouchStart, so the listener
                // is judged against the index from before the interrupted motion.
                if (!scroller.isFinished()) {
                    scroller.forceFinished(true);
                } else {
                    itemAtTouchStart = currentItem;
                }
                settling = false;
                touchMode = TouchMode.CLICK;
                downY = event.getY();
                lastTouchY = downY;
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag begins only once the finger moves more than the touch slop; until then
                // the gesture still counts as a tap.
                if (touchMode == TouchMode.CLICK && Math.abs(event.getY() - downY) > touchSlop) {
                    touchMode = TouchMode.DAGGLE;
                }
                if (touchMode == TouchMode.DAGGLE) {
                    // Moving the finger up gives a positive dy and advances to later rows.
                    scrollBy(lastTouchY - event.getY());
                }
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity is in px per second. The tracker is recycled and cleared so the next
                // DOWN obtains a fresh one.
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (touchMode == TouchMode.CLICK && event.getAction() == MotionEvent.ACTION_UP) {
                    // A tap on a row above or below the centre brings that row to the centre.
                    int rows = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    startSettle((int) (rows * itemHeight - offset));
                } else if (Math.abs(velocity) > minFlingVelocity) {
                    touchMode = TouchMode.FLING;
                    settling = false;
                    lastScrollerY = 0;
                    // Velocity is negated because an upward finger gives negative velocity but
                    // should advance. The fling may run up to three list heights either way.
                    scroller.fling(0, 0, 0, (int) -velocity, 0, 0,
                            -itemHeight * getItemCount() * 3, itemHeight * getItemCount() * 3);
                    invalidate();
                } else {
                    // A slow release settles to the nearest row.
                    startSettle((int) -offset);
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.isFinished()) {
            return;
        }
        scroller.computeScrollOffset();
        int y = scroller.getCurrY();
        scrollBy(y - lastScrollerY);
        lastScrollerY = y;
        // A non-cyclic fling is stopped as soon as it runs past the first or last row.
        if (!settling && touchMode == TouchMode.FLING && !cyclic) {
            int count = getItemCount();
            if ((currentItem <= 0 && offset < 0) || (currentItem >= count - 1 && offset > 0)) {
                scroller.forceFinished(true);
            }
        }
        // A finished fling, or one stopped at an end, starts a settle. A finished settle zeroes
        // the offset and notifies the listener if the index changed.
        if (scroller.isFinished()) {
            if (!settling) {
                startSettle((int) -offset);
            } else {
                settling = false;
                offset = 0;
                invalidate();
                if (currentItem != itemAtTouchStart) {
                    itemAtTouchStart = currentItem;
                    if (changedListener != null) {
                        changedListener.onChanged(currentItem);
                    }
                }
            }
        } else {
            // Requests the next frame so computeScroll runs again.
            postInvalidateOnAnimation();
        }
    }
}
