/*
 * Shows one user's posts as a paged pull-to-refresh list under a header carrying the album name
 * and cover image, loading each page through ShowService with callback objects built around this
 * activity. The items list is shared with PostListAdapter, so every change to it is followed by
 * indexByDate and notifyDataSetChanged. initListeners uses the header views found in initData, so
 * initData must run first; it then attaches the header and adapter and starts the first load.
 * Posts coming back from other screens are inserted at the top in onActivityResult.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.show.adapter.PostListAdapter;
import com.telbefen.yaoxiansheng.show.model.AlbumDetailsBean;
import com.telbefen.yaoxiansheng.show.model.CommentBean;
import com.telbefen.yaoxiansheng.show.model.ShowBean;
import com.telbefen.yaoxiansheng.show.service.ShowService;
import com.telbefen.yaoxiansheng.system.activity.BaseActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.util.DensityUtil;
import com.telbefen.yaoxiansheng.system.util.ImageDisplayHelper;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;
import com.telbefen.yaoxiansheng.system.util.StringUtils;
import com.telbefen.yaoxiansheng.system.util.TimeUtils;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;
import com.telbefen.yaoxiansheng.system.view.TitleBarView;
import com.telbefen.yaoxiansheng.system.view.TitleView;
import com.telbefen.yaoxiansheng.system.view.pullview.OnPullListener;
import com.telbefen.yaoxiansheng.system.view.pullview.PullToRefreshListView;

import java.util.ArrayList;

public class PersonalAlbumActivity extends BaseActivity implements OnPullListener {
    ImageView headerBackground;
    PostListAdapter adapter;
    /**
     * Passed to PostListAdapter at construction, so the adapter reads this same list; after adding
     * or removing posts the adapter must be re-indexed and notified or the list shows stale rows.
     */
    ArrayList<ShowBean> items = new ArrayList<>();
    PullToRefreshListView pullListView;
    int requestState;
    String userId = "";
    /**
     * Sent to the service as text; when it is 1 a successful load replaces the list instead of
     * appending to it.
     */
    public int page = 1;
    private View headerView, footerView;
    private TextView headerTitle;
    private ImageView headerImage;
    private RelativeLayout headerLayout;
    private String albumName;
    private String coverPath;
    private TitleView titleView;
    private int scrollPosition;
    /**
     * When true, the next successful load clears the list whatever the page, and every successful
     * load sets it back to false.
     */
    boolean needReload;
    private int previousSize = 0;
    TitleBarView dialog = null;
    /**
     * Handed to the adapter so list rows can post messages back to this activity.
     */
    private Handler handler = new PersonalAlbumHandler(this);

    /**
     * On success the returned comment is appended to the post at position, which must be a valid
     * index into items; the adapter is not notified here, and on failure the server's info text is
     * shown instead.
     */
    void addReply(int position, ResponseBean response) {

        if (response.isSuccess()) {
            CommentBean bean = (CommentBean) response.getData();
            items.get(position).getListComments().add(bean);
        } else {
            ToastUtils.showToast(this,response.getInfo());
        }
    }

    /**
     * Refills the shared Tapplication.cachedItems with one entry per comma-separated image in the
     * post's URL, then opens DetailsBrowseActivity with the post itself; for example "a.jpg,b.jpg"
     * yields two entries labelled "1/2" and "2/2".
     */
    void openDetails(int position, ShowBean bean) {
        Tapplication.cachedItems.clear();
        Tapplication.selectedIndex = 0;
        // The list was just cleared, so the selected index ends up as 0.
        Tapplication.selectedIndex = Tapplication.cachedItems.size();
        String[] imgPaths = bean.getUrl().split(",");
        for (int j = 0; j < imgPaths.length; j++) {
            AlbumDetailsBean indexBean = new AlbumDetailsBean();
            indexBean.setBean(bean);
            indexBean.setImgPath(imgPaths[j]);
            // Turns the post time from "yyyy-MM-dd HH:mm:ss" into a month, day and time label.
            indexBean.setDate(TimeUtils.reformatDate(bean.getTime(),
                    "yyyy-MM-dd HH:mm:ss", "MM月dd日  HH:mm", false));
            indexBean.setPosition((j + 1) + "/" + imgPaths.length);
            indexBean.setThumPath(imgPaths[j]);

            Tapplication.cachedItems.add(indexBean);
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable(getString(R.string.show_detail_objectkey), bean);
        ActivityLauncher.startActivityWithBundle(this, DetailsBrowseActivity.class, bundle);
    }

    /**
     * Only a successful response changes anything; on failure the list and the refresh indicator
     * are left as they were.
     */
    void onAlbumsLoaded(final ResponseBean response) {
        if (response.isSuccess()) {
            pullListView.cancelRefresh();
            if (page == 1) {
                items.clear();
            }
            if (needReload) {
                items.clear();
            }
            needReload = false;
            // The response data must be an ArrayList of ShowBean, otherwise this cast throws.
            items.addAll((ArrayList<ShowBean>) response.getData());
            adapter.indexByDate();
            adapter.notifyDataSetChanged();
            // Further pull-up loading is paused when the page came back empty or the list still
            // holds 10 posts or fewer; for example a first page of 8 posts pauses it, while 12
            // posts leave it active.
            if (((ArrayList<ShowBean>) response.getData()).size() > 0) {
                if (items.size() > Integer.parseInt("10")) {
                } else {
                    pullListView.pause();
                }
            } else {
                pullListView.pause();
            }
            if (items.size() > 0) {
            }
        }
    }

    /**
     * The albumId argument is not used; the request is built from the current page and userId.
     */
    void loadAlbums(String albumId) {
        new ShowService().getMyShowList("" + page, userId, new PersonalAlbumLoadCallback(this));
    }

    private void bindAlbumHeader() {
        headerTitle.setText(albumName);
        // The cover path is relative and is appended to Tapplication.fileUrl to form the image
        // address.
        ImageDisplayHelper.displayImage(headerImage, Tapplication.fileUrl + coverPath);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_album;
    }

    @Override
    protected void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        // A post-deleted broadcast reloads from the first page so the list drops the removed post.
        if (intent.getAction().equals("com.tentinet.telbefen.im.service.show_delete")) {
            page = 1;
            loadAlbums(userId);
        }
    }

    /**
     * Requests the post's details for the logged-in user; the result goes to a callback that keeps
     * the row position.
     */
    public void deletePhoto(String postId, int position) {
        new ShowService().getShowDetail("" + Tapplication.userInfo.getUserId(), postId, new AlbumPostResultCallback(this, position));
    }

    @Override
    protected void initViews() {
        // Without extras userId stays empty, which skips the first load, and albumName and
        // coverPath stay null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            userId = bundle.getString(getString(R.string.show_uid_objectkey));
            albumName = bundle.getString(getString(R.string.show_album_title_objectkey));
            coverPath = bundle.getString(getString(R.string.show_album_cover_objectkey));
        }

    }

    @Override
    protected void initData() {
        titleView = (TitleView) findViewById(R.id.activity_personal_album_title);
        pullListView = (PullToRefreshListView) findViewById(R.id.activity_personal_fragment);
        // Inflated without a parent; it is attached to the list as a header in initListeners.
        headerView = LayoutInflater.from(this).inflate(R.layout.activity_personal_album_header, null);
        headerTitle = (TextView) headerView.findViewById(R.id.activity_album_header_title);
        headerImage = (ImageView) headerView.findViewById(R.id.activity_album_header_image);
        headerBackground = (ImageView) headerView.findViewById(R.id.activity_personal_album_background);
        headerLayout = (RelativeLayout) headerView.findViewById(R.id.activity_album_header_layout);
    }

    @Override
    protected void initListeners() {
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) headerBackground.getLayoutParams();
        p.width = DensityUtil.getScreenWidth(this);
        // The background is as wide as the screen and three fifths as tall, dividing first; a
        // 1080-pixel width gives 216 * 3 = 648.
        p.height = DensityUtil.getScreenWidth(this) / 5 * 3;

        bindAlbumHeader();
        ((ListView) pullListView.getContentView()).addHeaderView(headerView);
        adapter = new PostListAdapter(this, items, pullListView, handler, userId);
        ((ListView) pullListView.getContentView()).setAdapter(adapter);
        scrollPosition = 0;
        needReload = false;
        // TextUtils.isEmpty also covers a null userId from the extras.
        if (!TextUtils.isEmpty(userId)) {
            loadAlbums(userId);

        }
        // Viewing one's own album gets a fixed title; another user's album shows its name when one
        // was passed, or a generic title.
        if (TextUtils.equals(Tapplication.userInfo.getUserId(), userId)) {
            titleView.setTitleRes(R.string.personal_album_title1_text);
        } else {
            if (!StringUtils.isNullOrEmpty(albumName)) {
                //显示相册名称
                titleView.setTitleText(String.format(getString(R.string.personal_fragment_title_text), albumName));
            } else {
                titleView.setTitleRes(R.string.personal_album_title2_text);
            }
        }
    }

    @Override
    protected void initTitle() {
        pullListView.setOnRefreshListener(this);
        titleView.showBackButton();

        // The menu button is shown only when the album belongs to the logged-in user.
        if (TextUtils.equals(userId, "" + Tapplication.userInfo.getUserId())) {
            Logger.debug("userid==>>" + userId);
            titleView.setRightButton(R.mipmap.ic_title_dot, new PersonalAlbumMenuListener(this));
        }

        headerImage.setOnClickListener(new AlbumUserInfoListener(this));
        ((ListView) pullListView.getContentView()).setOnItemClickListener(new AlbumItemClickListener(this));

        headerLayout.setOnClickListener(new AlbumLoginCheckListener(this));
    }

    @Override
    public void onPullDownRefresh() {
        // Resetting to the first page makes the result replace the list.
        page = 1;
        loadAlbums(userId);
    }

    @Override
    public void onPullUpLoad() {
        // Reuses the current page value.
        loadAlbums(userId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 3 returns a new post as separate extras, which are assembled into a post owned
        // by the logged-in user.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            if (data != null) {
                ShowBean bean = new ShowBean();
                bean.setPostsId(data.getExtras().getString(getString(R.string.show_uid_objectkey)));
                bean.setContentText(data.getExtras().getString(getString(R.string.show_content_objectkey)));
                bean.setUrl(data.getExtras().getString(getString(R.string.show_url_objectkey)));
                bean.setTime(data.getExtras().getString(getString(R.string.show_time_objectkey)));
                bean.setUserId("" + Tapplication.userInfo.getUserId());
                bean.setNickName(Tapplication.userInfo.getNickName());
                bean.setPortrait(Tapplication.userInfo.getPortrait());
                // A missing URL becomes empty so later code that splits the URL on commas does not
                // fail.
                if (bean.getUrl() == null) {
                    bean.setUrl("");
                }
                previousSize = items.size();
                items.add(0, bean);
                // The footer is removed only when the list had been empty before this insert.
                if (previousSize == 0) {
                    ((ListView) pullListView.getContentView()).removeFooterView(footerView);
                }
                adapter.indexByDate();
                adapter.notifyDataSetChanged();
            }
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                // Request 1 returns a whole post object; it is marked as owned by the logged-in
                // user before being put at the top.
                ShowBean bean = (ShowBean) (data.getExtras().getSerializable(getString(R.string.show_detail_objectkey)));
                bean.setUserId("" + Tapplication.userInfo.getUserId());
                previousSize = items.size();
                items.add(0, bean);
                if (previousSize == 0) {
                    ((ListView) pullListView.getContentView()).removeFooterView(footerView);
                }
                adapter.indexByDate();
                adapter.notifyDataSetChanged();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
