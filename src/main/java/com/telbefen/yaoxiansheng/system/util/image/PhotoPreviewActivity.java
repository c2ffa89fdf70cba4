/*
 * Shows one photo from the intent in an ImageView the user can drag and pinch-zoom, with an
 * optional name field, and on save returns the path, source name and edited name. Glide loads the
 * bitmap, sized to the visible window, into ThumbnailTarget; initImage computes the fit scale.
 * onTouch runs a small state machine in mode: drag when the image overflows the view, scale once a
 * second finger lands more than 10 px away, and fill otherwise, where moves go to the gesture
 * detector. currentMatrix is the live transform and savedMatrix the snapshot each gesture offsets
 * from. checkScale keeps the scale between minScale and 4, then recentres.
 */
package com.telbefen.yaoxiansheng.system.util.image;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.activity.BaseActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.view.TitleView;

public class PhotoPreviewActivity extends BaseActivity implements
		GestureDetector.OnGestureListener, View.OnTouchListener
{
	private boolean isEditable;
	String imagePath;
	String imageName;
	private GestureDetector gestureDetector;
	Matrix currentMatrix;
	Matrix savedMatrix;
	Bitmap bitmap;
	ImageView imageView;
	private EditText nameEdit;

	/**
	 * Static, so shared across instances. It is true while a two-finger scale is under way and
	 * cleared when a touch starts with the image fitting the view.
	 */
	public static boolean isZooming = false;

	float minScale;

	private RelativeLayout rootLayout;
	private TitleView titleView;
	private Button saveButton;
	private Button cancelButton;

	/**
	 * 0 means no gesture: moves are ignored until the next ACTION_DOWN.
	 */
	private int mode = 0;// 初始状态
	private static final int mode_drag = 1;// 拖动状态
	private static final int mode_scale = 2;// 缩放状态
	private static final int mode_fill = 3;// 填满时的缩放状态

	private PointF startPoint = new PointF(); // drag mode point

	private PointF midPoint = new PointF(); // scale mode point
	/**
	 * Finger spacing when scaling began; each move divides by it.
	 */
	private float oldDistance = 1.0f; // scale mode distance

	private boolean isLoaded = false;

	private int viewHeight = 0;
	private int viewWidth = 0;

	private Handler uiHandler = new PhotoHandler(this);

	// 計算兩個手指間的距離
	private float spacing(MotionEvent event)
	{
		// Reads pointers 0 and 1 without a guard. It is reached only on pointer-down and on
		// scale-mode moves, where a second finger is down.
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return Float.valueOf("" + Math.sqrt(x * x + y * y));
	}

	// 計算兩個手指間的中間點
	private void midPoint(PointF point, MotionEvent event)
	{
		// Writes into the given point, so the field is reused rather than replaced.
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);
	}

	/**
	 * On each requested axis, centres an image smaller than the view; otherwise it closes a gap at
	 * the top or left first, then at the bottom or right. Example: view width 1000, mapped width
	 * 1200 and left 50 give xtrans -50. It only edits currentMatrix; callers push it to the view.
	 */
	private void constrainTranslation(boolean constrainX, boolean constrainY)
	{
		float xtrans = 0.0f;
		float ytrans = 0.0f;

		Matrix m1 = new Matrix();
		m1.set(currentMatrix);

		RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
		m1.mapRect(bounds);

		float height = bounds.height();
		float width = bounds.width();

		if (constrainY)
		{
			if (height < viewHeight)
			{
				ytrans = ((viewHeight - height) / 2 - bounds.top);

			} else if (bounds.top > 0)
			{
				ytrans = -bounds.top;

			} else if (bounds.bottom < viewHeight)
			{
				ytrans = (viewHeight - bounds.bottom);
			}
		}

		if (constrainX)
		{
			if (width < viewWidth)
			{
				xtrans = (viewWidth - width) / 2 - bounds.left;

			} else if (bounds.left > 0)
			{
				xtrans = -bounds.left;
			} else if (bounds.right < viewWidth)
			{
				xtrans = viewWidth - bounds.right;
			}
		}

		currentMatrix.postTranslate(xtrans, ytrans);
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_fill_photo;
	}

	/**
	 * Returns imagePath under the url key and imageName under the source-name key, plus the edit
	 * text even when that field is hidden.
	 */
	final void returnPhoto()
	{
		Intent intent = new Intent();
		intent.putExtra(getString(R.string.extra_photo_url), imagePath);
		intent.putExtra(getString(R.string.extra_photo_name_src), imageName);
		intent.putExtra(getString(R.string.extra_photo_name),
				nameEdit.getText().toString());
		setResult(RESULT_OK, intent);
		finish();
	}

	// checkScale
	final void checkScale()
	{
		// Clamps only while scaling. setScale replaces the whole matrix, so a clamped image loses
		// its translation and constrainMatrix recentres it. Example: minScale 0.5 and a pinch down
		// to 0.3 leave scale 0.5 and switch mode to fill, so further moves go to the gesture
		// detector until the next touch.
		final float[] values = new float[9];
		currentMatrix.getValues(values);

		if (mode == mode_scale)
		{

			if (values[Matrix.MSCALE_X] < minScale)
			{
				currentMatrix.setScale(minScale, minScale);
				mode = mode_fill;
			}
			if (values[Matrix.MSCALE_X] > 4f)
			{
				currentMatrix.setScale(4f, 4f);
			}
		}

		constrainMatrix();
	}

	// constrain currentMatrix
	private void constrainMatrix()
	{
		constrainTranslation(true, true);
	}

	// init Image
	final void initImage()
	{
		// Needs bitmap loaded and the view laid out, because computeMinScale reads the view's
		// width and height; a size of 0 gives minScale 0.
		currentMatrix = new Matrix();
		savedMatrix = new Matrix();

		currentMatrix.set(imageView.getImageMatrix());

		computeMinScale();

		constrainMatrix();

		// The view gets the matrix as it stands here; the setScale and checkScale after this line
		// change only currentMatrix.
		imageView.setImageMatrix(currentMatrix);

		currentMatrix.setScale(minScale, minScale);
		checkScale();

	}

	/**
	 * Reads the view size and sets currentMatrix to the smaller view-to-bitmap ratio, e.g. view
	 * 1000x1600 and bitmap 2000x2000 give 0.5.
	 */
	private void computeMinScale()
	{
		viewWidth = imageView.getWidth();
		viewHeight = imageView.getHeight();
		minScale = Math.min((float) viewWidth / bitmap.getWidth(),
				(float) viewHeight / bitmap.getHeight());
		currentMatrix.setScale(minScale, minScale);
	}

	/**
	 * The bitmap rectangle mapped through a copy of currentMatrix, giving where the image sits on
	 * screen.
	 */
	private RectF getImageBounds()
	{
		Matrix m1 = new Matrix();
		m1.set(currentMatrix);
		RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
		m1.mapRect(bounds);
		return bounds;
	}

	@Override
	protected void initViews()
	{
		Intent intent = getIntent();
		// getStringExtra gives null and getBooleanExtra false when an extra is absent.
		imagePath = intent.getStringExtra(getString(R.string.extra_photo_url));
		imageName = intent.getStringExtra(getString(R.string.extra_image_name));
		isEditable = intent.getBooleanExtra(
				getString(R.string.extra_photo_name_change), false);
	}

	@Override
	protected void initData()
	{
	}

	@Override
	protected void initListeners()
	{
		rootLayout = (RelativeLayout) findViewById(R.id.photoPreviewLayout);
		titleView = (TitleView) findViewById(R.id.title);
		nameEdit = (EditText) findViewById(R.id.name_edit);
		saveButton = (Button) findViewById(R.id.button_preview_save);
		cancelButton = (Button) findViewById(R.id.button_preview_cancel);
		imageView = (ImageView) findViewById(R.id.image_preview);
		gestureDetector = new GestureDetector(this);
		gestureDetector.setOnDoubleTapListener(new PhotoGestureListener(this));
		titleView.setTitle(R.string.info_preview);
		if (isEditable)
		{
			nameEdit.setVisibility(View.VISIBLE);
		} else
		{
			nameEdit.setVisibility(View.GONE);
		}
		imageView.setImageBitmap(bitmap);
		Rect outRect = new Rect();
		getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
		Logger.debug(" imageSrcPath == " + imagePath + " ;imageName=> "
				+ imageName);

		// Decodes at most the visible window size, scaled to fit inside it, and bypasses both
		// Glide caches so the file is read afresh each time; the result goes to ThumbnailTarget.
		Glide.with(Tapplication.appContext).load(imagePath).asBitmap()
				.override(outRect.width(), outRect.height()).fitCenter()
				.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
				.into(new ThumbnailTarget(this));
	}

	@Override
	protected void initTitle()
	{
		titleView.showBackButton();
		// One listener serves both buttons.
		PhotoClickListener clickListener = new PhotoClickListener(this);
		saveButton.setOnClickListener(clickListener);
		cancelButton.setOnClickListener(clickListener);
	}

	@Override
	public boolean onDown(MotionEvent e)
	{
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY)
	{
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e)
	{

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY)
	{
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e)
	{

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e)
	{
		return false;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		// Rebinds imageView to the touched view, so this listener is expected on the image view
		// itself.
		imageView = (ImageView) v;

		// ACTION_MASK strips the pointer index bits, so secondary pointer events match
		// POINTER_DOWN and POINTER_UP.
		switch (event.getAction() & MotionEvent.ACTION_MASK)
		{
		case MotionEvent.ACTION_DOWN:

			// Each touch starts from what the view currently shows.
			currentMatrix.set(imageView.getImageMatrix());

			savedMatrix.set(currentMatrix);
			startPoint.set(event.getX(), event.getY());
			RectF bounds = getImageBounds();
			// Drag only when the mapped image, truncated to whole pixels, exceeds the view in
			// width or height.
			boolean canDrag = ((int) bounds.width() > viewWidth || (int) bounds
					.height() > viewHeight);
			if (canDrag)
			{
				mode = mode_drag;
			} else
			{
				mode = mode_fill;
				isZooming = false;
			}

			break;

		case MotionEvent.ACTION_POINTER_DOWN:

			oldDistance = spacing(event);

			// Fingers 10 px apart or closer do not start a scale, so oldDistance is always above
			// 10 in scale mode.
			if (oldDistance > 10f)
			{
				savedMatrix.set(currentMatrix);
				// The pivot stays fixed at the midpoint where the second finger landed.
				midPoint(midPoint, event);
				mode = mode_scale;
				isZooming = true;
			}
			break;

		case MotionEvent.ACTION_POINTER_UP:
			// Lifting either finger ends the gesture; moves by the remaining finger are ignored.
			mode = 0;
			break;

		case MotionEvent.ACTION_MOVE:
			if (mode == mode_drag)
			{
				// Offsets from the snapshot by the total travel since ACTION_DOWN, so moves do not
				// add up.
				currentMatrix.set(savedMatrix);
				currentMatrix.postTranslate(event.getX() - startPoint.x,
						event.getY() - startPoint.y);
				constrainMatrix();
			} else if (mode == mode_scale)
			{
				float newDistance = spacing(event);
				if (newDistance > 10f)
				{
					currentMatrix.set(savedMatrix);
					// Ratio to the starting spacing, e.g. 200 px to 300 px gives 1.5 about the
					// fixed midpoint.
					float scale = (newDistance / oldDistance);
					currentMatrix.postScale(scale, scale, midPoint.x, midPoint.y);

				}

			} else if (mode == mode_fill)
			{
				// Returns early, so in fill mode the matrix is neither pushed nor checked.
				return gestureDetector.onTouchEvent(event);
			}
			break;
		}
		// ACTION_UP and other actions also reach here. checkScale runs after the matrix is pushed,
		// so its clamping reaches the view only on a later push.
		imageView.setImageMatrix(currentMatrix);
		checkScale();
		return gestureDetector.onTouchEvent(event);

	}
}
