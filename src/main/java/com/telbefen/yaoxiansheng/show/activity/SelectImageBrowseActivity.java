/*
 * Shows a full-screen pager of images whose paths come from shared application state, opening at
 * the shared selected index and showing a position-and-count label in the title. initListeners
 * finds the views, builds the gesture detector and registers a pre-draw listener on the pager.
 * setupImages then measures the visible window and builds the adapter from that size. initTitle
 * attaches the pager's touch and page-change listeners and the delete button, so it needs
 * viewPager and titleView already found by initListeners.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.activity.BaseActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.gallery.adapter.PhotoPagerAdapter;
import com.telbefen.yaoxiansheng.system.util.gallery.view.ImageBrowseViewpager;
import com.telbefen.yaoxiansheng.system.util.gallery.view.ZoomImageView;
import com.telbefen.yaoxiansheng.system.view.TitleView;

import java.util.ArrayList;

public class SelectImageBrowseActivity extends BaseActivity implements GestureDetector.OnGestureListener {
    protected final int modeFirst=0;
    protected final int modeSecond=1;
    protected final int modeThird = 2;
    protected TitleView titleView;
    protected ZoomImageView zoomImageView;
    protected int pageIndex=0;
    protected float zoomScale = 0.0F;
    protected GestureDetector gestureDetector;
    protected Point touchPoint = new Point();
    protected int screenWidth;
    protected int screenHeight;
    protected ImageBrowseViewpager viewPager;
    ArrayList<String> imagePaths;
    PhotoPagerAdapter adapter;
    View footerView;
    protected boolean isScaling = false;
    protected boolean isDragging = false;
    protected boolean isAnimating = false;
    protected boolean isLocked = false;
    /**
     * Stays -1 until setupImages copies the shared selected index.
     */
    int selectedIndex = -1;
    @Override
    protected int getLayoutId() {
        return R.layout.pager_image;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        footerView = findViewById(R.id.rl_footer);
        titleView = (TitleView) findViewById(R.id.applybid_title);
        viewPager = (ImageBrowseViewpager) findViewById(R.id.viewPager);
        // Single-tap, scroll, fling and press events go to this activity's own callbacks below,
        // while double taps go to ImageGestureListener.
        gestureDetector = new GestureDetector(this, this);
        gestureDetector.setOnDoubleTapListener(new ImageGestureListener(this));
        setupImagesAfterLayout();
    }

    @Override
    protected void initTitle() {
        viewPager.setOnTouchListener(new ImageTouchListener(this));
        viewPager.setOnPageChangeListener(new ImagePageChangeListener(this));
        titleView.a();
        titleView.e(R.drawable.icon_delete,new ImageDeleteClickListener(this));
    }
    // Waits for the pager to be laid out before continuing setup
    private void setupImagesAfterLayout() {
        // A pre-draw listener fires once the view tree has been measured, so window sizes read
        // after it are real rather than zero.
        viewPager.getViewTreeObserver().addOnPreDrawListener(new ImageLayoutReadyListener(this));
    }

    final void setupImages() {
        imagePaths = Tapplication.recentSearches;
        Rect rect = new Rect();
        Window win = this.getWindow();
        // The visible display frame leaves out areas covered by system decorations such as the
        // status bar, so the adapter gets the usable size, not the full screen.
        win.getDecorView().getWindowVisibleDisplayFrame(rect);
        screenWidth = rect.width();
        screenHeight = rect.height();
        adapter = new PhotoPagerAdapter(this,
                imagePaths, screenWidth, screenHeight);
        viewPager.setAdapter(adapter );
        String formatStr = getString(R.string.selected_indicator_format_number);
        // The same shared index both positions the pager and feeds the label, so they agree on
        // first display.
        selectedIndex = Tapplication.selectedIndex;
        viewPager.setCurrentItem(Tapplication.selectedIndex);
       // The label uses a 1-based position: index 2 with 5 paths passes 3 and 5 to the format
       // string.
       titleView.a(String.format(formatStr, Tapplication.selectedIndex + 1, imagePaths.size()));
    }
    protected float subtract(float f1,float f2)
    {
        return f1 - f2;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning false reports the down event as not consumed by this listener.
        return false;
    }
    @Override
    public void onShowPress(MotionEvent e) {}
    @Override
    public void onLongPress(MotionEvent e) {}
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        return false;
    }
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }
}
