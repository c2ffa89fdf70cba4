/*
 * Shows the photos from Tapplication.cachedItems in a swipeable pager, opening at
 * Tapplication.selectedIndex. Disabled radio buttons act as page dots, and a praise icon shows for
 * the current photo. initViews reads the ShowBean from the intent, and initListeners uses its time
 * for the title. initListeners also finds the views and registers a pre-draw listener on the
 * pager. setupViewPager measures the visible window and fills photos before building the adapter
 * and indicators. onDestroy clears the shared search list and the photo list.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.show.adapter.ImageGalleryAdapter;
import com.telbefen.yaoxiansheng.show.model.AlbumDetailsBean;
import com.telbefen.yaoxiansheng.show.model.PraiseBean;
import com.telbefen.yaoxiansheng.show.model.ShowBean;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.DensityUtil;
import com.telbefen.yaoxiansheng.system.util.TimeUtils;
import com.telbefen.yaoxiansheng.system.util.gallery.view.ImageBrowseViewpager;
import com.telbefen.yaoxiansheng.system.util.image.ImageBrowseActivity;
import com.telbefen.yaoxiansheng.system.util.image.ImageTouchListener;
import com.telbefen.yaoxiansheng.system.view.TitleView;

import java.util.ArrayList;

public class DetailsBrowseActivity extends ImageBrowseActivity implements GestureDetector.OnGestureListener {
    /**
     * Filled only from Tapplication.cachedItems. Page positions index into it.
     */
    ArrayList<AlbumDetailsBean> photos;
    private ShowBean detail;

    private View topBar;
    private View prevButton;
    private TextView timeView;
    private ImageView iconView;
    private View nextButton;
    /**
     * Holds one disabled radio button per photo, with ids 0..n-1.
     */
    RadioGroup indicatorGroup2;
    private ImageGalleryAdapter pagerAdapter;

    /**
     * The text is always the praise label. Only the icon changes: the cancel icon if the user
     * already praised this photo, otherwise the normal icon.
     */
    final void updateFavoriteIcon(int position) {
        timeView.setText(R.string.praise);
        if (isFavorite(position)) {
            iconView.setImageResource(R.mipmap.icon_praise_cancel);
        } else {
            iconView.setImageResource(R.drawable.icon_praise_normal);
        }
    }

    void onPhotoInfo(int position, String typeName, String playBack) {
    }

    /**
     * Scans the photo's praise list and stops at the first entry whose user id equals the current
     * user's. An empty list gives false.
     */
    private boolean isFavorite(int position) {
        boolean result = false;
        for (int i = 0; i < photos.get(position).getBean().getListPraise().size(); i++) {
            if (((PraiseBean) photos.get(position).getBean().getListPraise().get(i)).getUserId().equals(Tapplication.userInfo.getUserId())) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Defers the pager work to a pre-draw listener, which runs once the pager has been laid out.
     */
    private void setupDetailsPagerAfterLayout() {
        viewPager.getViewTreeObserver().addOnPreDrawListener(new PreDrawSizeListener(this));
    }

    /**
     * The visible display frame excludes areas covered by system bars, so the pager is sized to
     * the space actually shown.
     */
    final void setupViewPager() {
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        screenWidth = frame.width();
        this.screenHeight = frame.height();
        // Clearing first keeps a repeated call from appending the cached items a second time.
        photos.clear();
        photos.addAll(Tapplication.cachedItems);
        pagerAdapter = new ImageGalleryAdapter(this, photos, viewPager, screenWidth, screenHeight);
        viewPager.setAdapter(pagerAdapter);
        // selectedIndex must be a valid position in photos, because the same index is also used to
        // check an indicator below.
        viewPager.setCurrentItem(Tapplication.selectedIndex);
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
        for (int i = 0; i < photos.size(); i++) {
            RadioButton radioButton = new RadioButton(this);
            // Each indicator uses its index as its view id and is disabled, so it shows the page
            // but cannot change it. The indicator at selectedIndex starts checked.
            radioButton.setId(i);
            radioButton.setEnabled(false);
            radioButton.setButtonDrawable(R.drawable.full_image_indicator);
            radioButton.setLayoutParams(new RelativeLayout.LayoutParams(DensityUtil.dip2px(this, 10.0F), ViewGroup.LayoutParams.WRAP_CONTENT));
            radioButton.setGravity(Gravity.BOTTOM);
            if (i == Tapplication.selectedIndex) {
                radioButton.setChecked(true);
            }
            indicatorGroup2.addView(radioButton);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_details_browse;
    }

    @Override
    protected void initViews() {
        Bundle b = getIntent().getExtras();
        if (b != null) {
            // The intent must carry this ShowBean, because initListeners reads detail.getTime()
            // without a null check.
            detail = (ShowBean) b.getSerializable(getString(R.string.intent_key_serializable));
        }
    }

    @Override
    protected void initListeners() {
        photos = new ArrayList<>();
        titleView = (TitleView) findViewById(R.id.title_view);
        topBar = findViewById(R.id.top_bar);
        prevButton = findViewById(R.id.show_image_prev);
        nextButton = findViewById(R.id.show_image_next);
        timeView = (TextView) findViewById(R.id.show_text);
        iconView = (ImageView) findViewById(R.id.show_icon);
        viewPager = (ImageBrowseViewpager) findViewById(R.id.view_pager);
        indicatorGroup2 = (RadioGroup) findViewById(R.id.radio_group);
        // The one-argument constructor takes this activity as the gesture listener, and double
        // taps are passed to ImageDoubleTapListener.
        gestureDetector = new GestureDetector(this);
        gestureDetector.setOnDoubleTapListener(new ImageDoubleTapListener(this));
        setupDetailsPagerAfterLayout();
        // Converts the stored "yyyy-MM-dd HH:mm:ss" time to a month-day-hour-minute form for the
        // title.
        String time = TimeUtils.reformatDate(detail.getTime(), "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm", false);
        titleView.setTitle(time);
    }

    @Override
    protected void initTitle() {
        titleView.setDefaultBack();
        viewPager.setOnTouchListener(new ImageTouchListener(this));
        // One listener instance serves both the previous and next buttons.
        DetailsActionClickListener listener = new DetailsActionClickListener(this);
        prevButton.setOnClickListener(listener);
        nextButton.setOnClickListener(listener);
        viewPager.setOnPageChangeListener(new PageChangeListener(this));
    }

    /**
     * Every gesture callback below returns false or does nothing, so this activity consumes no
     * gestures itself.
     */
    @Override
    public boolean onDown(MotionEvent e) {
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

    @Override
    protected void onDestroy() {
        // Clears the shared search list and the photos, then notifies the adapter so it does not
        // hold stale pages.
        Tapplication.recentSearches.clear();
        photos.clear();
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Refreshes the icon for the shown photo, and only when photos is not empty.
        if (photos.size() > 0) {
            updateFavoriteIcon(viewPager.getCurrentItem());
        }
        super.onResume();
    }
}
