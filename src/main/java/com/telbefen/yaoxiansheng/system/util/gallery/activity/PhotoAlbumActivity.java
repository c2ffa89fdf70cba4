/*
 * Lists the device's photo albums so the user can change which photos the grid shows.
 * initListeners finds the views and starts an AlbumLoadTask whose callback fills the list.
 * initTitle then wires the cancel text and item clicks. Picking an album returns its photos as
 * "photolist", and cancelling finishes with no result, which also closes the grid.
 */
package com.telbefen.yaoxiansheng.system.util.gallery.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.activity.BaseActivity;
import com.telbefen.yaoxiansheng.system.util.gallery.adapter.AlbumAdapter;
import com.telbefen.yaoxiansheng.system.util.gallery.model.PhotoAlbum;
import com.telbefen.yaoxiansheng.system.util.gallery.helper.AlbumLoadTask;
import com.telbefen.yaoxiansheng.system.view.TitleView;

import java.util.ArrayList;

public class PhotoAlbumActivity extends BaseActivity {

    private TitleView titleView;
    ListView albumListView;
    private RelativeLayout contentLayout;

    ArrayList<PhotoAlbum> albums;
    AlbumAdapter albumAdapter;
    private AlbumLoadTask loadTask;

    /**
     * Read from the intent's boolean extra and true when there are no extras; a bundle that lacks
     * the key yields false.
     */
    private boolean fromSelect = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_photo_album;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fromSelect = bundle.getBoolean(getString(R.string.intent_key_boolean));
        } else {
            fromSelect = true;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        titleView = (TitleView) findViewById(R.id.titleView);
        albumListView = (ListView) findViewById(R.id.lv_photo_album);
        contentLayout = (RelativeLayout) findViewById(R.id.rl_main);
        titleView.setTitle(R.string.photo_album);
        loadTask = new AlbumLoadTask(this);
        // The callback is set before execute so that a listener is in place when the results
        // arrive.
        loadTask.setCallback(new AlbumLoadListener(this));
        loadTask.execute(false);
    }

    @Override
    protected void initTitle() {
        titleView.setRightText(R.string.cancel, new CloseClickListener(this));
        albumListView.setOnItemClickListener(new AlbumItemClickListener(this));
    }
}
