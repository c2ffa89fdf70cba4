/*
 * An ImageView that draws a round-capped arc over its image to show a fraction from 0 to 1.
 * onMeasure records the width offered by the parent, and onDraw builds a circle from it centred at
 * half that width on both axes. setPercent stores the fraction and uses postInvalidate, so it can
 * be called from a non-UI thread.
 */
package com.telbefen.yaoxiansheng.show.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.util.DensityUtil;

public class ArcProgressView extends ImageView{
	private final String TAG = "ArcProgressView";
	private float percent;

	private Paint paint;
	private RectF bounds;

	private int width;
	private int height;

	private int centerX;
	private int radius;

	public ArcProgressView(Context context) {
		super(context);
		initPaint();
	}

	public ArcProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	public ArcProgressView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint();
	}

	private void initPaint() {
		paint = new Paint();
		percent = 0;
	}

	public synchronized void setPercent(float percent) {
		// Values outside 0..1, such as 1.2, throw IllegalArgumentException and leave the current
		// percent unchanged.
		if (percent >= 0 && percent <= 1) {
			this.percent = percent;
			Log.i(TAG, "setPercent: percent = " + percent);
			postInvalidate();
		} else {
			throw new IllegalArgumentException(
					"the argument should not be less than 0 or more than 1");
		}

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		centerX = width / 2;
		// The radius is inset 10 px from the half-width so that the stroke stays inside the view.
		radius = centerX - 10;
		bounds = new RectF(centerX - radius, centerX - radius, centerX
				+ radius, centerX + radius);

		paint.setColor(getResources().getColor(R.color.load));
		paint.setStyle(Style.STROKE);
		paint.setStrokeCap(Cap.ROUND);
		paint.setStrokeWidth(DensityUtil.dpToPx(getContext(), 5.0F));
		paint.setAntiAlias(true);

		// Canvas angles start at 3 o'clock and run clockwise, so 270 is the top. A percent of 0.25
		// sweeps 90 degrees, from the top to the right.
		canvas.drawArc(bounds, 270, 360 * percent, false, paint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// These are the spec sizes offered by the parent, not the final measured size.
		width = MeasureSpec.getSize(widthMeasureSpec);
		height = MeasureSpec.getSize(heightMeasureSpec);
	}
}
