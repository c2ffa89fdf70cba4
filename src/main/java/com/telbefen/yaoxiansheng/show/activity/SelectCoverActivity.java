/*
 * Shows a grid of cover choices. initData finds the title bar and grid. initListeners sets the
 * title and a close button, then asks ShowService for the cover list, whose reply goes to
 * CoverListCallback. initTitle connects grid taps to CoverItemClickListener, and the grid must be
 * found before both steps.
 */
package com.telbefen.yaoxiansheng.show.activity;

import com.telbefen.yaoxiansheng.R;

import android.widget.GridView;

import com.telbefen.yaoxiansheng.show.model.ResourceBean;
import com.telbefen.yaoxiansheng.show.service.ShowService;
import com.telbefen.yaoxiansheng.system.activity.BaseActivity;
import com.telbefen.yaoxiansheng.system.view.TitleView;

import java.util.ArrayList;

public class SelectCoverActivity
  extends BaseActivity
{
  private TitleView titleView;
  private com.telbefen.yaoxiansheng.show.service.ShowService api;
  GridView coverGrid;
  ArrayList<ResourceBean> covers;
  ArrayList<String> imagePaths;
  

@Override
protected int getLayoutId() {
	return R.layout.activity_select_cover;
}

@Override
protected void initViews() {}

@Override
protected void initData() {
	titleView = ((TitleView)findViewById(com.telbefen.yaoxiansheng.R.id.title_view));
	coverGrid = ((GridView)findViewById(com.telbefen.yaoxiansheng.R.id.cover_grid));
}

@Override
protected void initListeners() {
	titleView.setTitleText(getString(R.string.showcovers));
	titleView.setRightButton(R.mipmap.title_back, new CloseClickListener(this));
	imagePaths = new ArrayList<String>();
    api = new ShowService();
      api.getCoverList(new CoverListCallback(this));
}

@Override
protected void initTitle() {
	titleView.initBackButton();
	coverGrid.setOnItemClickListener(new CoverItemClickListener(this));
}
}
