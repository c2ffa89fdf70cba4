/*
 * Glide BitmapTransformation that clips a loaded bitmap to rounded corners, or to a circle when
 * the radius is large. The constructor converts the dp argument to pixels. transform hands off to
 * applyRound, which draws the source through a BitmapShader onto a bitmap taken from Glide's
 * BitmapPool or newly allocated. outWidth and outHeight are not read, so the output keeps the
 * source's size, or its shorter side when circular.
 */
package com.telbefen.yaoxiansheng.system.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class RoundedCornerTransformation extends BitmapTransformation {

	/**
	 * Per instance, so each transformation keeps the radius it was constructed with. getId
	 * and transform both read this value.
	 */
	private float cornerRadius = 0f;

	public RoundedCornerTransformation(Context context, int dp) {
		super(context);
		// The context argument plays no part in this conversion, which uses Resources.getSystem.
		// For example, dp 8 at density 2.0 gives 16 px.
		cornerRadius = dp * Resources.getSystem().getDisplayMetrics().density;
	}

	@Override
	public String getId() {

		// Glide keys its cache on this id, so outputs with different radii must differ. Radii that
		// round to the same whole pixel share an id.
		return getClass().getName() + Math.round(cornerRadius);
	}

	@Override
	protected Bitmap transform(BitmapPool pool, Bitmap toTransform,
			int outWidth, int outHeight) {

		return applyRound(pool, toTransform);
	}

	private Bitmap applyRound(BitmapPool pool, Bitmap source) {

		Bitmap output;
		Canvas canvas;
		Bitmap squareBitmap;
		BitmapShader shader;
		Paint paint;

		if (source == null) {
			output = null;
		} else {
			// a radius above 100 crops to a centered square and draws a circle
			if (cornerRadius > 100) {
				// The threshold applies to pixels, so dp 34 at density 3.0 (102 px) already gives
				// a circle. For example, a 300x200 source gives edgeLength 200, deltaWidth 50 and
				// deltaHeight 0, cropping the middle 200x200.
				int edgeLength = Math.min(source.getWidth(), source.getHeight());
				int deltaWidth = (source.getWidth() - edgeLength) / 2;
				int deltaHeight = (source.getHeight() - edgeLength) / 2;
				squareBitmap = Bitmap.createBitmap(source, deltaWidth,
						deltaHeight, edgeLength, edgeLength);
				// Reuses a pooled bitmap of the exact size when one exists and allocates one
				// otherwise.
				output = pool.get(edgeLength, edgeLength, Bitmap.Config.ARGB_8888);
				if (output == null) {
					output = Bitmap.createBitmap(edgeLength, edgeLength,
							Bitmap.Config.ARGB_8888);
				}
				canvas = new Canvas(output);

				paint = new Paint();
				shader = new BitmapShader(squareBitmap,
						Shader.TileMode.CLAMP,
						Shader.TileMode.CLAMP);
				paint.setShader(shader);
				paint.setAntiAlias(true);

				// The circle is centered in the square with radius half the edge, so it touches
				// all four sides.
				float r = edgeLength / 2f;
				canvas.drawCircle(r, r, r, paint);
			} else {
				output = pool.get(source.getWidth(), source.getHeight(),
						Bitmap.Config.ARGB_8888);
				if (output == null) {
					output = Bitmap.createBitmap(source.getWidth(),
							source.getHeight(), Bitmap.Config.ARGB_8888);
				}
				canvas = new Canvas(output);

				paint = new Paint();
				shader = new BitmapShader(source, Shader.TileMode.CLAMP,
						Shader.TileMode.CLAMP);
				paint.setShader(shader);
				paint.setAntiAlias(true);
				// The rect covers the whole source, so the shader maps pixels one to one and only
				// the corners are cut. cornerRadius is in pixels.
				RectF rect = new RectF(0f, 0f, source.getWidth(),
						source.getHeight());
				canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
			}
		}
		return output;
	}

}
