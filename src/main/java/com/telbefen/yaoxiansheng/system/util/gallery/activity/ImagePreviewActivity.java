/*
 * Shows a list of photo paths in a swipeable, zoomable pager where the user can untick photos
 * before confirming. initListeners finds the views and waits for the pager's first layout, and
 * initTitle attaches the touch, page, confirm and tick listeners. Once the pager is measured,
 * initImages builds the adapter with every photo ticked. Confirming sends the remaining ticked
 * paths back as "preview_photo_list", and the helper listener classes share the package-private
 * fields for touch mode, zoom flags and the selection.
 */
package com.telbefen.yaoxiansheng.system.util.gallery.activity;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.activity.BaseActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.gallery.adapter.PhotoPagerAdapter;
import com.telbefen.yaoxiansheng.system.util.gallery.view.ImageBrowseViewpager;
import com.telbefen.yaoxiansheng.system.util.gallery.view.ZoomImageView;
import com.telbefen.yaoxiansheng.system.view.TitleView;

import java.util.ArrayList;

public class ImagePreviewActivity extends BaseActivity implements GestureDetector.OnGestureListener {

    protected ImageBrowseViewpager viewPager;
    protected ZoomImageView currentImageView;
    protected TitleView titleView;

    protected GestureDetector gestureDetector;
    protected int screenWidth;
    protected int screenHeight;
    /**
     * Holds the paths that are still ticked. It starts as a copy of every shown path and is what
     * confirming returns.
     */
    ArrayList<String> selectedPhotos;
    private PhotoPagerAdapter pagerAdapter;

    View bottomBar;
    Button favoriteButton;
    private Button confirmButton;
    private int startPosition;

    /**
     * These are the values of touchMode; ImageTouchListener uses the same numbers as literals.
     */
    protected final int MODE_NONE = 0;
    protected final int MODE_DRAG = 1;
    protected final int MODE_ZOOM = 2;

    protected int touchMode = MODE_NONE;
    /**
     * Raw x at the start of a drag; the move handler subtracts the current raw x from it to tell
     * the direction.
     */
    protected float touchDownX = 0;
    /**
     * Touch-down point in view coordinates, compared on release against a 10 pixel threshold.
     */
    protected Point touchDownPoint = new Point();

    protected boolean layoutReady = false;
    /**
     * doubleTapped diverts the rest of a double-tap gesture to the detector, hasMoved stops a drag
     * from toggling the bottom bar, and zoomedIn decides which way the next double tap zooms.
     */
    protected boolean doubleTapped = false;
    protected boolean hasMoved = false;
    protected boolean zoomedIn = false;
    private boolean fromAlbum = false;

    ArrayList<String> photoPaths = new ArrayList<>();

    Handler handler = new ImagePreviewHandler(this);


    // Loads the images once the pager has been measured.
    private void waitForLayout() {
        // The listener stays registered and returns true on every draw; layoutReady limits the
        // load to the first draw.
        viewPager.getViewTreeObserver().addOnPreDrawListener(new InitialLayoutListener(this));
    }

    final void returnSelection() {
        System.out.println("====>" + selectedPhotos.toString());
        Intent intent = new Intent();
        intent.putStringArrayListExtra("preview_photo_list", selectedPhotos);
        setResult(RESULT_OK, intent);
        finish();
    }

    final void initImages() {
        selectedPhotos = new ArrayList<>();
        // The pager shows Tapplication.recentSearches, which replaces the paths read from the
        // intent in initViews.
        photoPaths = Tapplication.recentSearches;
        for (String path : photoPaths) {
            selectedPhotos.add(path);
        }
        Rect frame = new Rect();
        // The adapter gets the window's visible frame size, overwriting the measured pager size
        // stored just before this call.
        this.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        screenWidth = frame.width();
        screenHeight = frame.height();
        pagerAdapter = new PhotoPagerAdapter(this, photoPaths, screenWidth, screenHeight);
        viewPager.setAdapter(pagerAdapter);
        String content = getString(R.string.activity_image_browser_page);
        viewPager.setCurrentItem(startPosition);
        // Page numbers are 1-based: a startPosition of 2 with 5 paths formats the title with 3 and
        // 5.
        titleView.setTitle(String.format(content, startPosition + 1, photoPaths.size()));
    }

    /**
     * The result is positive when the finger is now left of its down point, e.g. 300 − 250 = 50.
     */
    protected float difference(float x1, float x2) {
        return x1 - x2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_preview;
    }

    @Override
    protected void initViews() {
        // Without extras the paths stay empty and startPosition keeps its default of 0.
        if (getIntent().getExtras() == null) {
            fromAlbum = false;
        } else {
            // Any extras must include the list extra, since the cast value goes straight into
            // addAll.
            this.photoPaths.addAll((ArrayList<String>) getIntent().getSerializableExtra(getString(R.string.intent_key_list)));
            this.startPosition = getIntent().getIntExtra("photoposition", 0);
            this.fromAlbum = getIntent().getBooleanExtra(getString(R.string.intent_key_boolean), false);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        bottomBar = findViewById(R.id.bar_bottom);
        confirmButton = (Button) findViewById(R.id.btn_finish);
        titleView = (TitleView) findViewById(R.id.titleView);
        viewPager = (ImageBrowseViewpager) findViewById(R.id.vp_photo);

        // All gesture callbacks on the activity return false; the detector matters only for the
        // taps that DoubleTapListener handles.
        gestureDetector = new GestureDetector(this);
        gestureDetector.setOnDoubleTapListener(new DoubleTapListener(this));

        favoriteButton = titleView.getRightButton();
        favoriteButton.setSelected(true);

        waitForLayout();
    }

    /**
     * This uses views found in initListeners, so it must run after that hook.
     */
    @Override
    protected void initTitle() {
        viewPager.setOnTouchListener(new ImageTouchListener(this));
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        viewPager.setOnPageChangeListener(new PageChangeListener(this));
        titleView.showBackButton();
        titleView.setRightButton(R.drawable.selector_photo_checked, new FavoriteClickListener(this));
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }
}
