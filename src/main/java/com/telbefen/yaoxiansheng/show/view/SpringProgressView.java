/*
 * Draws a pill-shaped bar that shows current out of max as a progress-coloured pill growing
 * outward from the centre. Call setMax before setCurrent, because setCurrent clamps against the
 * max held at that moment and then redraws. onMeasure keeps the offered width and uses a 15 dp
 * height unless the height is exact. onDraw paints the full pill and then the centred progress
 * pill.
 */
package com.telbefen.yaoxiansheng.show.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.telbefen.yaoxiansheng.R;

public class SpringProgressView extends View {

	private int backgroundColor = Color.WHITE;
	private int trackColor = Color.WHITE;
	private int progressColor = this.getResources().getColor(R.color.springcolor);
	private float max, current;

	private int width, height;

	private Paint paint;
	private static final int[] COLORS = new int[] { 0xFF00FF00, 0xFFFFFF00,
			0xFFFF0000 };

	public SpringProgressView(Context context) {
		super(context);
		init(context);
	}

	public SpringProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public SpringProgressView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * dp to px
	 */
	private int dpToPx(int dp) {
		float density = getContext().getResources().getDisplayMetrics().density;
		// Adds half a pixel away from zero before truncating. For example, 15 dp at density 1.5
		// gives 22.5 + 0.5 = 23 px.
		return (int) (dp * density + 0.5f * (dp >= 0 ? 1 : -1));
	}

	private void init(Context context) {
	}

	public void setMax(float max) {
		this.max = max;
	}

	public void setCurrent(float current) {
		// Only values above max are clamped. For example, with a max of 100, a current of 150
		// becomes 100.
		this.current = current > this.max ? this.max : current;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		paint = new Paint();
		paint.setAntiAlias(true);

		// A corner radius of half the height makes both ends fully round.
		int radius = height / 2;

		System.out.println("max=" + max + "  current=" + current);

		paint.setColor(trackColor);
		canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius,
				paint);

		// This pill covers the same rectangle as the track, so backgroundColor is the colour that
		// shows.
		paint.setColor(backgroundColor);
		canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius,
				paint);

		// If max is still 0, this float division gives NaN or infinity.
		float spacePercent = current / max;
		// The rectangle is centred on the width. For example, a width of 200 and a ratio of 0.5
		// span 50 to 150.
		RectF bgRect = new RectF(width / 2 - width * spacePercent / 2, 0, width
				/ 2 + width * spacePercent / 2, height);
		paint.setColor(progressColor);
		canvas.drawRoundRect(bgRect, radius, radius, paint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		if (widthMode == MeasureSpec.EXACTLY
				|| widthMode == MeasureSpec.AT_MOST) {
			width = widthSize;
		} else {
			// An UNSPECIFIED width mode results in a zero width.
			width = 0;
		}

		if (heightMode == MeasureSpec.AT_MOST
				|| heightMode == MeasureSpec.UNSPECIFIED) {
			// AT_MOST and UNSPECIFIED heights both fall back to 15 dp; only an EXACTLY height is
			// used as given.
			height = dpToPx(15);
		} else {
			height = heightSize;
		}

		setMeasuredDimension(width, height);
	}

	@Override
	public void setBackgroundColor(int color) {
		this.backgroundColor = color;
	}

}
