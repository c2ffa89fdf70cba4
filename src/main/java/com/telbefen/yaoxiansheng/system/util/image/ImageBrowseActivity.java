/*
 * Full-screen pager over the shared image list in Tapplication.recentSearches, with one disabled
 * radio button per image as a page indicator. Setup runs through the BaseActivity hooks: initViews
 * reads the intent extras, initListeners finds the views and registers a pre-draw listener, and
 * initTitle attaches the touch, page-change and confirm listeners. Saving goes from
 * DownloadHandler to a SaveImageTask thread or an async download. The result arrives as a
 * broadcast, and onBroadcastReceived reports it using downloadedPath. Package-private fields are
 * read and written by the listener and handler classes in this package.
 */
package com.telbefen.yaoxiansheng.system.util.image;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.activity.BaseActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.DensityUtil;
import com.telbefen.yaoxiansheng.system.util.HandlerUtil;
import com.telbefen.yaoxiansheng.system.util.StringUtils;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;
import com.telbefen.yaoxiansheng.system.util.gallery.adapter.PhotoPagerAdapter;
import com.telbefen.yaoxiansheng.system.util.gallery.view.ImageBrowseViewpager;
import com.telbefen.yaoxiansheng.system.util.gallery.view.ZoomImageView;
import com.telbefen.yaoxiansheng.system.view.TitleView;

import java.util.ArrayList;

public class ImageBrowseActivity extends BaseActivity implements
		GestureDetector.OnGestureListener
{

	protected TitleView titleView;
	// 下方指示条状态图片
	RadioGroup indicatorGroup;
	View footerView;
	protected GestureDetector gestureDetector;
	private PhotoPagerAdapter adapter;
	public int screenWidth;
	public int screenHeight;
	public ZoomImageView zoomImageView;
	public ImageBrowseViewpager viewPager;
	ArrayList<String> imagePaths;
	protected final int stateIdle = 0;
	protected final int stateLoading = 1;
	protected final int stateDone = 2;

	protected int pageIndex = 0;
	protected float pageScale = 0;
	protected Point screenSize = new Point();

	public boolean isOriginalShown = false;
	public boolean isDownloading = false;
	public boolean isSavedPhoto = false;
	public boolean isFullScreen = false;
	private boolean hasExtras = false;

	boolean hasDownloadResult = false;
	boolean showConfirm = false;
	private String titleText = "";

	// downloadHandler 下载handler
	private Handler downloadHandler = new DownloadHandler(this);

	protected float subtract(float a, float b)
	{
		return a - b;
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_photo_preview;
	}

	// 布局绘制前的回调
	private void setupViewPagerAfterMeasure()
	{
		// The listener sits on the pager's tree observer, so it runs before the pager is next
		// drawn, after layout has given it sizes.
		viewPager.getViewTreeObserver().addOnPreDrawListener(
				new MeasureOnPreDrawListener(this));
	}

	/**
	 * Receives the success text from onBroadcastReceived as message what 1.
	 */
	Handler resultHandler = new ToastHandler(this);
	/**
	 * Local save path, set by DownloadHandler and cleared after each download-finished broadcast.
	 */
	String downloadedPath = "";

	/**
	 * None of the gesture callbacks consumes an event, since each returns false or does nothing;
	 * double taps go to ImageGestureListener.
	 */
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

	void setupViewPager()
	{
		// This is the shared list object itself, so changes made through recentSearches also
		// appear in imagePaths.
		imagePaths = Tapplication.recentSearches;
		Rect outRect = new Rect();
		// The visible display frame leaves out system bars, so the adapter gets the usable area
		// rather than the full screen.
		getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
		screenWidth = outRect.width();
		screenHeight = outRect.height();
		adapter = new PhotoPagerAdapter(this, imagePaths, screenWidth,
				screenHeight, downloadHandler);
		viewPager.setAdapter(adapter);
		getString(R.string.page);
		viewPager.setCurrentItem(Tapplication.selectedIndex);

		// One indicator per image; its id equals its index, it is disabled so taps cannot change
		// it, and it is 10 dp wide.
		for (int i = 0; i < imagePaths.size(); i++)
		{
			RadioButton ra = new RadioButton(this);
			ra.setId(i);
			ra.setEnabled(false);
			ra.setButtonDrawable(R.drawable.full_image_indicator);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					DensityUtil.dpToPx(this, 10.0f), RelativeLayout.LayoutParams.WRAP_CONTENT);
			ra.setLayoutParams(params);
			ra.setGravity(Gravity.BOTTOM);
			// The indicator of the page shown first starts checked.
			if (i == Tapplication.selectedIndex)
			{
				ra.setChecked(true);
			}
			indicatorGroup.addView(ra);
		}
	}

	final void clearCoverPhotoCache()
	{
		SharedPreferences prefs = getSharedPreferences(
				"CoverPhotoUrl", MODE_PRIVATE);
		// commit writes synchronously and removes every key in the CoverPhotoUrl preferences.
		prefs.edit().clear().commit();
	}

	final void onPhotoSaved()
	{
	}

	@Override
	protected void onBroadcastReceived(Context context, Intent intent)
	{
		super.onBroadcastReceived(context, intent);
		String action = intent.getAction();
		// On success, message what 1 carries the formatted saved path; on failure a toast shows at
		// once. downloadedPath is cleared in both branches so a later broadcast cannot reuse it.
		if (action.equals("com.tentinet.telbefen.downloadfinish"))
		{
			boolean result = intent.getBooleanExtra(
					getString(R.string.extra_download_result), false);
			if (result)
			{
				String text = String.format(getString(R.string.photo_saved),
						downloadedPath);
				HandlerUtil.sendMessage(resultHandler,
						1, text);
				downloadedPath = "";
			} else
			{
				ToastUtils.showToast(this, getString(R.string.save_failed));
				downloadedPath = "";
			}
		}
	}

	/**
	 * Starts a new thread on each call. SaveImageTask receives the activity, the source path, the
	 * destination directory and the option.
	 */
	protected void downloadImage(String imagePath, String dest, int option)
	{
		Thread popup = new Thread(new SaveImageTask(this, imagePath, dest,
				option));
		popup.start();
	}

	@Override
	protected void initViews()
	{
		// Without extras the flags keep their false defaults and titleText stays empty, so no
		// custom title is set.
		if (getIntent().getExtras() != null)
		{
			hasExtras = getIntent().getBooleanExtra(
					getString(R.string.extra_image_data), false);
			// The same key decides in initTitle whether the confirm button appears. There its
			// presence alone counts; here its boolean value decides RESULT_OK.
			showConfirm = getIntent().getBooleanExtra(
					getString(R.string.extra_clear_cache), false);
			titleText = getIntent().getExtras().getString(
					getString(R.string.extra_mode), "");
		} else
		{
			hasExtras = false;
		}
	}

	@Override
	protected void initData()
	{
	}

	@Override
	protected void initListeners()
	{
		// Views are looked up here, so initTitle, which uses viewPager and titleView, must run
		// after this method, and titleText must already have been read by initViews.
		footerView = findViewById(R.id.rl_photo_viewer);
		titleView = (TitleView) findViewById(R.id.title);
		viewPager = (ImageBrowseViewpager) findViewById(R.id.viewPager);
		indicatorGroup = (RadioGroup) findViewById(R.id.radioGroup);
		// The activity itself serves as the gesture listener.
		gestureDetector = new GestureDetector(this);
		gestureDetector.setOnDoubleTapListener(new ImageGestureListener(this));
		setupViewPagerAfterMeasure();
		if (!StringUtils.isNullOrEmpty(titleText))
		{
			titleView.setTitle(titleText);
		}
	}

	@Override
	protected void initTitle()
	{
		viewPager.setOnTouchListener(new ImageTouchListener(this));
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
		titleView.showBackButton();
		if (getIntent().getExtras() != null)
		{
			if (getIntent().getExtras().containsKey(
					getString(R.string.extra_clear_cache)))
			{
				titleView.setRightText(getString(R.string.confirm), new ConfirmClickListener(this));
			}
		}
	}
}
