/*
 * Lists dishes for a meal with pull-to-refresh paging and a search box, and routes the user onward
 * once a dish is chosen. initViews takes the meal from the extras into a static field.
 * initListeners creates the request service, the BeaconScanner and the adapter over dishesList,
 * then starts a scan whose callback gets this activity. Pulling the list re-requests dishes with
 * the shared categoryId, keyword, pageNo and selectedCount fields. onActivityResult forwards a
 * finished dish choice to SponsorMealActivity, or passes a meal result back to the caller.
 */
package com.telbefen.yaoxiansheng.meal.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.meal.adapter.DishListAdapter;
import com.telbefen.yaoxiansheng.meal.model.DishBean;
import com.telbefen.yaoxiansheng.meal.model.MealBean;
import com.telbefen.yaoxiansheng.meal.request.MealRequest;
import com.telbefen.yaoxiansheng.system.activity.BaseActivity;
import com.telbefen.yaoxiansheng.system.net.BeaconScanner;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.util.DialogUtils;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.StringUtils;
import com.telbefen.yaoxiansheng.system.view.TitleBarView;
import com.telbefen.yaoxiansheng.system.view.TitleView;
import com.telbefen.yaoxiansheng.system.view.pullview.OnPullListener;
import com.telbefen.yaoxiansheng.system.view.pullview.PullToRefreshListView;

import java.util.ArrayList;

public class DishesListActivity extends BaseActivity implements OnPullListener {

    // 传入的饭局
    public static MealBean mealBean = null;

    TitleView titleView;
    PullToRefreshListView listView;
    private View headerView; // 头部
    EditText searchEdit; // 搜索栏
    private RelativeLayout tipLayout;
    private TextView tipLabel;
    private TextView countLabel;
    DishListAdapter adapter;

    private MealRequest mealService;

    /**
     * The page requested next. It is set to 1 in initListeners and on pull-down; neither pull
     * handler in this class advances it.
     */
    int pageNo;
    private BeaconScanner listLoader;

    // 类目id
    String categoryId;

    /**
     * Null at first; a pull-down sets it to "" so the refresh is not filtered by search text.
     */
    String keyword;

    TitleBarView progressDialog = null;

    /**
     * Starts empty, which keeps the tip bar hidden in updateTip until a count is set.
     */
    String selectedCount = "";

    ArrayList<DishBean> dishesList = new ArrayList<DishBean>();


    @Override
    protected int getLayoutId() {
        return R.layout.dishes_list;
    }

    /**
     * pageNo is turned into a string by concatenation, so page 1 is sent as "1". The result
     * arrives in DishesListPageCallback, which receives this activity.
     */
    final void requestDishes(String categoryId, String keywordStr, String mealUserCountStr) {
        // 获取菜品列表，刷新listView
        mealService.fetchDishesList(
                categoryId, keywordStr, pageNo + "", mealUserCountStr, new DishesListPageCallback(DishesListActivity.this));
    }

    /**
     * Whether the bar shows depends on the selectedCount field, not on the argument. For example,
     * with selectedCount "3" and a null argument, the count label reads prefix + orange "0" +
     * unit, and the tip reads prefix + orange "3".
     */
    public void updateTip(String mealUserCount) {
        if (StringUtils.isNullOrEmpty(selectedCount)) {
            tipLayout.setVisibility(View.GONE);
        } else {
            tipLayout.setVisibility(View.VISIBLE);

            String count = mealUserCount;
            if (StringUtils.isNullOrEmpty(mealUserCount)) {
                count = "0";
            }

            countLabel.setText(getString(R.string.meal_room_count_prefix));
            countLabel.append(Html.fromHtml(StringUtils.wrapWithColor("#f48b3e", count, "")));
            countLabel.append(getString(R.string.people_unit));

            tipLabel.setText(getString(R.string.you_have_select_prefix));
            tipLabel.append(Html.fromHtml(StringUtils.wrapWithColor("#f48b3e", selectedCount, "")));
        }
    }

    private void initListView() {
        headerView = View.inflate(DishesListActivity.this, R.layout.dishes_category_header, null);

        // The adapter is set on the ListView inside the pull-to-refresh wrapper. That is why
        // initListeners must create the adapter before calling initListView.
        ListView refreshableView = (ListView) listView.getContentView();
        refreshableView.setAdapter(adapter);
    }

    /**
     * Starts a scan; the callback holds this activity so it can report the result back to it.
     */
    final void initLoader() {
        listLoader.startScan(new DishesListRequestCallback(DishesListActivity.this));
    }

    @Override
    protected void initViews() {
        // 从菜单界面获取数据
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mealBean = (MealBean)bundle.getSerializable("mealbean");
        } else {
            mealBean = null;
        }
    }

    @Override
    protected void initData() {
        // 获取菜单页面的UI控件
        titleView = (TitleView) findViewById(R.id.tbv_title);
        listView = (PullToRefreshListView) findViewById(R.id.lv_dishes_list);
        searchEdit = (EditText) findViewById(R.id.et_dishes_search);
        tipLayout = (RelativeLayout) findViewById(R.id.rl_dishes_tip);
        tipLabel = (TextView) findViewById(R.id.tv_tip_label);
        countLabel = (TextView) findViewById(R.id.tv_dishes_count);
    }

    @Override
    protected void initListeners() {
        mealService = new MealRequest();
        listLoader = new BeaconScanner(this);

        pageNo = 1;

        // 设置显示的title

        titleView.setTitleRes(R.string.category_label);

        titleView.setTitleDrawables(getResources().getDrawable(R.drawable.button_category), null, null, null); // 设置title左边的图标


        // 初始化菜单列表
        adapter = new DishListAdapter(this, dishesList);
        initListView();
        initLoader();
    }

    @Override
    protected void initTitle() {
        titleView.setLeftButton(R.string.cancel, new DishesListBackClickListener(this));
        listView.setOnRefreshListener(this); // 对应 OnPullListener 这个类
        ListView refreshableView = (ListView) listView.getContentView();
        refreshableView.setOnItemClickListener(new DishesItemClickListener(this)); // 点击一道菜

        searchEdit.setOnEditorActionListener(new DishesSearchEditorListener(this));
    }

    /**
     * The showing-dialog check stops repeated calls from stacking several identical confirm
     * dialogs.
     */
    public void showNoBusinessNearbyDialog() {
        if (!DialogUtils.isDialogShowing()) {
            DialogUtils.showTwoButtonDialog(this, "", getString(R.string.text_exit_meal_confirm), getString(R.string.text_confirm), new DishesListExitDialogListener(this));
        }
    }

    @Override
    public void onPullDownRefresh() {
        // A pull-down restarts from page 1 and clears the search keyword, so it shows the
        // unfiltered list for the current category.
        pageNo = 1;
        keyword = "";
        requestDishes(categoryId, keyword, selectedCount);
    }

    /**
     * Asks again for the page pageNo currently holds, with the current category and keyword;
     * pageNo is not changed here.
     */
    @Override
    public void onPullUpLoad() {
        requestDishes(categoryId, keyword, selectedCount);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 returns a chosen dish. Both objects are passed on to SponsorMealActivity,
        // a missing one is simply left out of the bundle, and this screen finishes.
        if (2 == requestCode && Activity.RESULT_OK == resultCode) {
            // 选完菜
            if (data != null) {
                DishBean dishesBean = (DishBean)data.getSerializableExtra("dishesBean");
                MealBean mealBean = (MealBean)data.getSerializableExtra("mealbean");

                Bundle bundle = new Bundle();
                if (null != dishesBean) {
                    bundle.putSerializable("dishesBean", dishesBean);
                }
                if (null != mealBean) bundle.putSerializable("mealbean", mealBean);

                ActivityLauncher.startActivityWithBundleAndFinish(DishesListActivity.this, SponsorMealActivity.class, bundle);
            }
        }
        else if (3 == requestCode && Activity.RESULT_OK == resultCode) {
            if (data != null) {
                Logger.debug("  ====  spell rice  return ==== ");
                MealBean resultBean = (MealBean) data.getSerializableExtra("mealbean");
                Intent intent = new Intent();
                intent.putExtra("mealbean", resultBean);
                setResult(Activity.RESULT_OK, intent);

                finish();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
