/*
 * Splits its height evenly among the 29 labels and draws the touched one highlighted. A touch maps
 * the finger's y to a label index. The listener and overlay fire only when that index changes. Any
 * action other than down or move clears the highlight and hides the overlay.
 */
package com.telbefen.yaoxiansheng.system.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Vertical index bar of the city list: "定位", "最近", "热门", then A to Z. Touching it reports the
 * label under the finger and shows it in the overlay until the finger lifts.
 */
public class SideLetterBar extends View {
    private static final String[] LETTERS = {"定位", "最近", "热门", "A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * Index of the highlighted label, -1 for none.
     */
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView overlay;
    private OnTextSelectListener onLetterChangedListener;

    public SideLetterBar(Context context) {
        super(context);
    }

    public SideLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOverlay(TextView overlay) {
        this.overlay = overlay;
    }

    public void setOnLetterChangedListener(OnTextSelectListener onLetterChangedListener) {
        this.onLetterChangedListener = onLetterChangedListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        // With a height of 580 px, each of the 29 labels gets 20 px.
        float itemHeight = (float) getHeight() / LETTERS.length;
        // Text takes 60% of a cell's height, but never more than 40% of the bar width, so
        // two-character labels fit narrow bars.
        paint.setTextSize(Math.min(itemHeight * 0.6f, width * 0.4f));
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#FF7A1F") : Color.GRAY);
            float x = (width - paint.measureText(LETTERS[i])) / 2;
            // Places the baseline about half a text size below the cell centre, so the glyphs sit
            // roughly centred.
            float y = itemHeight * i + (itemHeight + paint.getTextSize()) / 2;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // At a height of 580 px, y = 45 gives 45 / 580 * 29 = 2.25, truncated to 2, which is "热门".
        // A y slightly above the top truncates to 0.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Repeated moves inside the same cell fire nothing. Indexes at or past the bottom
                // are rejected here.
                if (index != choose && index >= 0 && index < LETTERS.length) {
                    choose = index;
                    if (onLetterChangedListener != null) {
                        onLetterChangedListener.onTextSelected(LETTERS[index]);
                    }
                    if (overlay != null) {
                        overlay.setText(LETTERS[index]);
                        overlay.setVisibility(VISIBLE);
                    }
                    invalidate();
                }
                break;
            // Up, cancel and any other action end the selection.
            default:
                choose = -1;
                if (overlay != null) {
                    overlay.setVisibility(GONE);
                }
                invalidate();
                break;
        }
        // Returning true claims the gesture, so the following move and up events keep arriving.
        return true;
    }
}
