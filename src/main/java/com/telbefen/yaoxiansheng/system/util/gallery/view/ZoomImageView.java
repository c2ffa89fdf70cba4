/*
 * An ImageView that draws a bitmap through its own Matrix so callers can pan and pinch-zoom it.
 * initView must run first to supply the view size and display, then initImage builds the fit
 * matrices. Gestures then arrive through startDrag/drag and recordPinchDistance/pinchZoom, and
 * settleMatrix or reset snap the image back afterwards. currentMatrix is the live transform,
 * baseMatrix the fit-to-view reference and savedMatrix the snapshot each gesture starts from.
 * updateImageBounds pushes currentMatrix to the view and refreshes the cached edges in bounds,
 * which the edge tests and drag read.
 */
package com.telbefen.yaoxiansheng.system.util.gallery.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ImageView;

public class ZoomImageView extends ImageView
{
	private float fitScale = 0f;
	/**
	 * Initial display scale, capped at 1; pinchZoom later overwrites it with the current pinch
	 * ratio.
	 */
	private float scale = 0f;
	private Display display;

	/**
	 * Image size at the initial scale; settleMatrix compares against it to catch shrinking below
	 * it or growing past eight times it.
	 */
	private float scaledWidth = 0;
	private float scaledHeight = 0;
	/**
	 * Edge thresholds that settleMatrix compares the cached bounds against.
	 */
	private float edgeLeft = 0;
	private float edgeRight = 0;
	private float edgeTop = 0;
	private float edgeBottom = 0;

	private Matrix currentMatrix;
	private Matrix baseMatrix;
	private Matrix savedMatrix;

	public ZoomImageView(Context context)
	{
		super(context);
		setScaleType(ImageView.ScaleType.MATRIX);
	}

	public ZoomImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setScaleType(ImageView.ScaleType.MATRIX);
	}

	private ZoomBounds bounds = new ZoomBounds(this);

	/**
	 * Maps the whole bitmap through currentMatrix. On each requested axis it centres an image
	 * smaller than the view; otherwise it closes a gap at the top or left first, then at the
	 * bottom or right. Example: view height 800, mapped height 600 and top 50 give transY
	 * (800-600)/2-50 = 50, which moves the top to 100. Needs bitmap set by initImage.
	 */
	private void constrainTranslation(boolean horizontal, boolean vertical)
	{
		float transX = 0;
		float transY = 0;
		Matrix tempMatrix = new Matrix();
		tempMatrix.set(currentMatrix);
		RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
		tempMatrix.mapRect(rect);
		float height = rect.height();
		float width = rect.width();
		if (vertical)
		{
			if (height < viewHeight)
			{
				transY = (viewHeight - height) / 2 - rect.top;
			} else if (rect.top > 0)
			{
				transY = -rect.top;
			} else if (rect.bottom < viewHeight)
			{
				transY = viewHeight - rect.bottom;
			}
		}
		if (horizontal)
		{
			if (width < viewWidth)
			{
				transX = (viewWidth - width) / 2 - rect.left;
			} else if (rect.left > 0)
			{
				transX = -rect.left;
			} else if (rect.right < viewWidth)
			{
				transX = viewWidth - rect.right;
			}
		}
		currentMatrix.postTranslate(transX, transY);
		updateImageBounds();
	}

	/**
	 * Returns the point halfway between the first two pointers; if reading them throws
	 * IllegalArgumentException, the view-size defaults give the view centre instead.
	 */
	private PointF midPoint(MotionEvent event)
	{
		PointF outMid = new PointF();
		float x = viewWidth;
		float y = viewHeight;
		try
		{
			x = event.getX(0) + event.getX(1);
			y = event.getY(0) + event.getY(1);

		} catch (IllegalArgumentException e)
		{
		}
		outMid.set(x / 2, y / 2);
		return outMid;
	}

	/**
	 * Distance between the first two pointers, e.g. offsets 3 and 4 give 5; if a pointer read
	 * throws, any coordinate not yet read stays 0. The double becomes a float through its string
	 * form.
	 */
	private float spacing(MotionEvent mE1)
	{
		float x = 0;
		float y = 0;
		try
		{
			x = mE1.getX(0) - mE1.getX(1);
			y = mE1.getY(0) - mE1.getY(1);
		} catch (IllegalArgumentException e)
		{
		}

		return Float.valueOf("" + Math.sqrt(x * x + y * y));
	}

	private float imageWidth;
	private float imageHeight;
	private int viewHeight;
	private int viewWidth;
	private float minScale;
	/**
	 * Reused buffer for the nine matrix values read in updateImageBounds.
	 */
	private float[] matrixValues = new float[9];
	private float extraHeight = 0;
	private PointF lastTouch = new PointF();
	/**
	 * null, "small" or "enlarge", set by pinchZoom from whether the last pinch ratio was below 1.
	 */
	private String scaleMode = null;
	private float lastDistance = 0f;
	private Bitmap bitmap = null;

	/**
	 * The fit scale is the smaller view-to-bitmap ratio, e.g. view 1080x1920 and bitmap 2160x1080
	 * give min(0.5, 1.78) = 0.5. Both matrices are replaced by that pure scale, so the earlier
	 * centring is dropped and constrainMatrix recentres only currentMatrix.
	 */
	private void computeMinScale()
	{
		minScale = Math.min((float) viewWidth / bitmap.getWidth(),
				(float) viewHeight / bitmap.getHeight());
		baseMatrix.setScale(minScale, minScale);
		currentMatrix.setScale(minScale, minScale);
		constrainMatrix();
	}

	/**
	 * Stores the finger spacing as the divisor for pinchZoom, but takes the matrix snapshot only
	 * when the fingers are more than 10 px apart. Returns the spacing.
	 */
	public float recordPinchDistance(MotionEvent event)
	{
		lastDistance = spacing(event);
		if (lastDistance > 10)
		{
			savedMatrix.set(currentMatrix);
		}
		return lastDistance;
	}

	public Bitmap getBitmap()
	{
		return this.bitmap;
	}

	// settle currentMatrix
	public void settleMatrix(int action)
	{

		// The first four checks use bounds cached by the last updateImageBounds. Each closes a gap
		// on one side while the opposite edge still overflows; horizontally, an image no wider
		// than the view is reset to baseMatrix instead.
		if (bounds.left >= 0 && bounds.right >= viewWidth)
		{
			if (imageWidth > viewWidth)
			{
				currentMatrix.postTranslate(0 - bounds.left, 0);
			} else
			{
				currentMatrix.set(baseMatrix);
			}
		}
		if (bounds.right <= viewWidth && bounds.left <= 0)
		{
			if (imageWidth > viewWidth)
			{
				currentMatrix.postTranslate(viewWidth - bounds.right, 0);
			} else
			{
				currentMatrix.set(baseMatrix);
			}
		}
		if (bounds.top >= 0 && bounds.bottom >= viewHeight)
		{
			currentMatrix.postTranslate(0, 0 - bounds.top);
		}
		if (bounds.bottom + extraHeight <= viewHeight && bounds.top <= 0)
		{
			currentMatrix
					.postTranslate(0, viewHeight - bounds.bottom - extraHeight);
		}

		// Bounds are refreshed and the shrink and overzoom limits applied only for move events.
		if (action == MotionEvent.ACTION_MOVE)
		{
			updateImageBounds();

			// Shrunk below its initial size in both dimensions, so it returns to the fit matrix.
			if(imageWidth<scaledWidth&&imageHeight<scaledHeight){
				currentMatrix.set(baseMatrix);
			}
			if ((bounds.left >= edgeLeft || bounds.right <= edgeRight)&&(bounds.top >= edgeTop || bounds.bottom <= edgeBottom))
			{
				if ("small".equals(scaleMode))
				{
					currentMatrix.set(baseMatrix);
				}
			}

			// 放大超过上限时回到4倍
			if ("enlarge".equals(scaleMode)
					&& imageWidth > scaledWidth * 4 * 2
					&& imageHeight > scaledHeight * 4 * 2)
			{
				// With scaledWidth 500 this triggers above a 4000 px width. setScale replaces the
				// whole matrix, so the result is an absolute scale of 4 about the view centre, or
				// minScale if that is larger.
				float ratio = 4f;
				if (ratio < minScale)
				{
					currentMatrix
							.setScale(minScale, minScale, viewWidth / 2, viewHeight / 2);
				} else
				{
					currentMatrix
							.setScale(ratio, ratio, viewWidth / 2, viewHeight / 2);
				}
			}

		}

		// Every path ends by clamping the translation on both axes and pushing the matrix to the
		// view.
		constrainMatrix();
	}
	/**
	 * context must be an Activity for the cast. width and height become the view size used by
	 * every later calculation, so this must run before initImage.
	 */
	public void initView(Context context,int width,int height){

		WindowManager wm = (WindowManager) ((Activity) context)
				.getWindowManager();
		display = wm.getDefaultDisplay();
		viewWidth = width;
		viewHeight = height;

	}
	// init matrix
	public void initImage(Bitmap bitmap)
	{
		// Requires initView to have set the view size and a drawable to be set on the view,
		// because updateImageBounds reads getDrawable().
		this.bitmap = bitmap;
		imageWidth = bitmap.getWidth();
		imageHeight = bitmap.getHeight();
		float widthScale = viewWidth / imageWidth;
		float heightScale = viewHeight / imageHeight;

		if (widthScale <= heightScale)
		{
			fitScale = widthScale;
		} else
		{
			fitScale = heightScale;
		}
		// Example: view 1080x1920 and image 540x960 give fitScale 2, so scale is capped at 1 and a
		// small image is not enlarged.
		if (fitScale < 1)
		{
			scale = fitScale;
		} else
		{
			scale = 1;
		}

		// The image is centred, scaled about the view centre and copied to baseMatrix and
		// savedMatrix. computeMinScale then replaces currentMatrix and baseMatrix, while
		// savedMatrix keeps this centred version.
		currentMatrix = new Matrix();
		baseMatrix = new Matrix();
		savedMatrix = new Matrix();
		currentMatrix.postTranslate((viewWidth - imageWidth) / 2,
				(viewHeight - imageHeight) / 2);
		float xSize = viewWidth / 2;
		float ySize = viewHeight / 2;

		scaledWidth = imageWidth * scale;
		scaledHeight = imageHeight * scale;

		currentMatrix.postScale(scale, scale, xSize, ySize);

		baseMatrix.set(currentMatrix);
		savedMatrix.set(currentMatrix);


		computeMinScale();
		
		updateImageBounds();

	}

	/**
	 * Width and height both use MSCALE_X, which holds for the uniform scales this class applies.
	 * Left and top come from the translation terms, so rotation is not accounted for.
	 */
	public void updateImageBounds()
	{
		setImageMatrix(currentMatrix);
		Rect imageWindow = getDrawable().getBounds();
		getImageMatrix().getValues(matrixValues);
		imageWidth = imageWindow.width() * matrixValues[Matrix.MSCALE_X];
		imageHeight = imageWindow.height() * matrixValues[Matrix.MSCALE_X];
		
		bounds.left = matrixValues[Matrix.MTRANS_X];
		bounds.top = matrixValues[Matrix.MTRANS_Y];
		bounds.right = bounds.left + imageWidth;
		bounds.bottom = bounds.top + imageHeight;
	}

	/**
	 * Snapshot and start point for drag, which always offsets from this snapshot rather than
	 * adding up moves.
	 */
	public void startDrag(MotionEvent event)
	{
		savedMatrix.set(currentMatrix);
		lastTouch.set(event.getX(), event.getY());
	}

	/**
	 * The scale is relative to the distance stored by recordPinchDistance and is applied to
	 * savedMatrix about the current midpoint; e.g. 200 px growing to 300 px gives 1.5 and mode
	 * enlarge. Spacings of 10 px or less are ignored, and bounds are not refreshed here.
	 */
	public void pinchZoom(MotionEvent event)
	{
		float newDist = spacing(event);
		if (newDist > 10f)
		{
			currentMatrix.set(savedMatrix);
			scale = (newDist / lastDistance);// 获得缩放倍数
			PointF midPoint = new PointF();
			midPoint = midPoint(event);
			
			if(scale < 1){
				scaleMode = "small";
			}
			else{
				scaleMode = "enlarge";
			}
				currentMatrix.postScale(scale, scale, midPoint.x, midPoint.y);

		}
	}
	/**
	 * True when the right edge is no more than 1 px past the view's right side and the left edge
	 * no more than 8 px right of 0.
	 */
	public boolean isAtRightEdge(){
		if (bounds.right <= viewWidth + 1 && bounds.left <= 8)
		{
			return true;
		}
		return false;
	}
	/**
	 * True when the left edge is no more than 8 px left of 0 and the right edge reaches the view's
	 * right side.
	 */
	public boolean isAtLeftEdge(){

		if (bounds.left >= -8 && bounds.right >= viewWidth)
		{
			return true;
		}
		return false;
	}
	
	private float dragFactor = 1.0f;
	private final static float maxErrorPixel = 8.0f;	//微调误差
	/**
	 * Moves only along axes where the cached bounds overflow: both axes when each overflows,
	 * otherwise vertical or horizontal alone. The left edge gets an 8 px slack and the display
	 * height is the vertical limit. Returns false without moving when nothing overflows; bounds
	 * are not refreshed here.
	 */
	public boolean drag(MotionEvent event)
	{
		currentMatrix.set(savedMatrix);
		
		// 按越界的方向平移：水平和垂直都越界时两个方向都移动
		boolean nb = (bounds.left < -maxErrorPixel) || (bounds.right > viewWidth);
		if(nb&&((bounds.top<=-1.0f)||(bounds.bottom>display.getHeight())))
		{
			currentMatrix.postTranslate((event.getX() - lastTouch.x)
					*dragFactor, (event.getY() - lastTouch.y)*dragFactor);
			return true;
			
		}
		
		if((bounds.top <= -1.0f)||(bounds.bottom>display.getHeight())){
			currentMatrix.postTranslate(0, (event.getY() - lastTouch.y)*dragFactor);
			return true;		
		}

		if ((bounds.left < -maxErrorPixel) || (bounds.right > viewWidth))
		{
			currentMatrix.postTranslate((event.getX() - lastTouch.x)*dragFactor, 0);
			return true;
		}
		return false;
	}

	/**
	 * The local scale shadows the field. The matrix becomes an absolute scale of 4 about the view
	 * centre, or minScale if that is larger, with no translation clamp.
	 */
	public void zoomToDefault()
	{
		float scale = 4f;
		if (scale < minScale)
		{
			currentMatrix
					.setScale(minScale, minScale, viewWidth / 2, viewHeight / 2);
		} else
		{
			currentMatrix
					.setScale(scale, scale, viewWidth / 2, viewHeight / 2);
		}
		updateImageBounds();
	}

	/**
	 * Returns to the fit matrix, recentred.
	 */
	public void reset()
	{
		currentMatrix.set(baseMatrix);
		constrainMatrix();
		updateImageBounds();
	}	
	
	public void constrainMatrix()
	{
		constrainTranslation(true, true);
	}

}
