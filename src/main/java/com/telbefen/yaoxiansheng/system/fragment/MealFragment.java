/*
 * Lists meals for a city, with pull-to-refresh, a shake that scans for beacons, and a city picker.
 * Every request goes through loadMeals, which combines the user's position with shared filter
 * fields: cityCode, areaCode, shakeType, beaconList, keyword and pageNo. Listener classes such as
 * MealShakeListener, MealBeaconCallback, CityPickListener and MealLocationCallback write those
 * fields and then call loadMeals, and MealListCallback receives the results. Broadcasts and
 * activity results for login, exit, cancel, orders and the detail screens either reload page 1 or
 * patch single rows of meals.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.meal.adapter.ShowListAdapter;
import com.telbefen.yaoxiansheng.meal.model.MealBean;
import com.telbefen.yaoxiansheng.meal.request.MealRequest;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.net.BeaconScanner;
import com.telbefen.yaoxiansheng.system.util.LocationHelper;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.ShakeDetector;
import com.telbefen.yaoxiansheng.system.util.StatusBarUtil;
import com.telbefen.yaoxiansheng.system.util.TimeUtils;
import com.telbefen.yaoxiansheng.system.util.city.CityBean;
import com.telbefen.yaoxiansheng.system.util.city.CityPickerPopup;
import com.telbefen.yaoxiansheng.system.view.ChoiceDialog;
import com.telbefen.yaoxiansheng.system.view.LoadingView;
import com.telbefen.yaoxiansheng.system.view.TitleBarView;
import com.telbefen.yaoxiansheng.system.view.TitleView;
import com.telbefen.yaoxiansheng.system.view.pullview.OnPullListener;
import com.telbefen.yaoxiansheng.system.view.pullview.PullToRefreshListView;
import com.orhanobut.dialogplus.DialogPlus;

import java.util.ArrayList;

public class MealFragment extends BaseFragment implements OnPullListener {
    /**
     * Static, so every instance shares it. It holds the meals index of the row opened by
     * MealItemClickListener (list position minus the header), and -1 means none, in which case
     * onActivityResult ignores detail results.
     */
    public static int selectedIndex = -1;

    TitleBarView guideDialog;

    private BeaconScanner beaconScanner;
    String keyword;
    private TitleView titleView;
    PullToRefreshListView listView;
    ShowListAdapter mealAdapter;
    ArrayList<MealBean> meals;
    private View headerView;
    ImageView headerIcon;
    private ImageView headerAnim;
    private AnimationDrawable loadingAnimation;
    private MealRequest mealService;
    /**
     * 1-based page number, sent as a string. It is reset to 1 before each fresh load.
     */
    int pageNo;
    int resultCount;
    private ShakeDetector shakeManager;
    private CityPickerPopup cityPicker;
    /**
     * Beacon string from the last successful scan. A failed scan empties it, and later loads send
     * it along.
     */
    String beaconList;
    /**
     * Holds a name: the stored city name, the located city name or the picked area name. cityCode
     * holds the matching id.
     */
    String areaCode;
    String cityCode;
    String locationCity;
    private ChoiceDialog loadingDialog;
    private LoadingView loadingView;
    int index = 0;
    /**
     * Request type sent by loadMeals. MealShakeListener sets "1", while pull-down, city picks and
     * scan failures or errors set it back to "2".
     */
    String shakeType = "2";
    /**
     * Guide DialogPlus, created only on the first run. showLoading dismisses it if it is still
     * showing.
     */
    private DialogPlus dialog = null;
    Handler mainHandler = new Handler();
    Runnable startupTask = new BannerScrollRunnable(this);

    /**
     * Set by the cancel broadcast and consumed by the next onResume, which then reloads page 1.
     */
    private boolean needReload;

    Handler delayHandler = new Handler();
    Runnable delayedTask = new BannerSwitchRunnable(this);

    /**
     * Arguments go out as user id, longitude, latitude, cityCode, lat, lon, shakeType, areaCode,
     * bluetooth, keyword and page, with numbers made into strings by concatenation. All calls here
     * pass empty lat and lon.
     */
    final void loadMeals(String lat, String lon, String bluetooth, String keyword) {
        mealService.fetchShakeMealList(Tapplication.userInfo.getUserId(), Tapplication.userInfo.getLongitude() + "", Tapplication.userInfo.getLatitude() + "", cityCode, lat, lon, shakeType, areaCode, bluetooth, keyword, pageNo + "", new MealListCallback(this));
    }

    /**
     * Dismisses the guide dialog first. Then, only if loading is not already visible, it hides the
     * header animation and shows the reusable loading dialog, creating it and its view on the
     * first call.
     */
    final void showLoading() {
        if(dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            headerAnim.setVisibility(View.GONE);
            if(loadingDialog == null) {
                loadingDialog = new ChoiceDialog(context);
            }
            if(loadingView == null) {
                loadingView = new LoadingView(context);
            }
            loadingView.startAnimation();
            loadingDialog.setDialogView(loadingView, false);
            loadingDialog.show();
        }
    }


    final void hideLoading() {
        Logger.debug(" meal hideShakeImage==start=>>" + TimeUtils.formatNow("HH:mm:ss"));
        // Does nothing until showLoading has created the dialog and the view.
        if(loadingDialog != null && loadingView != null) {
            headerAnim.setVisibility(View.VISIBLE);
            loadingView.stopAnimation();
            loadingDialog.dismiss();
        }
    }

    private void initHeader() {
        // Inflated without a parent. initData adds it to the list before calling setAdapter, an
        // order older platform versions require for header views.
        headerView = LayoutInflater.from(context).inflate(R.layout.layout_shake_public_header, null);
        headerIcon = (ImageView) headerView.findViewById(R.id.shake_header_image);
        headerAnim = (ImageView) headerView.findViewById(R.id.shake_header_anim);
    }

    final void fetchBeacons() {
        Logger.debug(" meal getBeaconInfo=start=>>" + TimeUtils.formatNow("HH:mm:ss"));
        // MealBeaconCallback receives the result, which ends either in loadMeals or in the
        // no-beacon notice.
        beaconScanner.startScan(new MealBeaconCallback(this));
    }

    final void startShakeAnimation() {
        headerAnim.setBackgroundResource(R.drawable.shake_logo_anim);
        loadingAnimation = (AnimationDrawable) headerAnim.getBackground();
        loadingAnimation.start();
    }

    @Override
    protected View createView() {
        return rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_meal, null);
    }

    @Override
    protected void handleBroadcast(Context context, Intent intent) {
        Logger.debug("meal action = " +intent.getAction()+" ;beaconList = "+beaconList);
        // Exit and kick events reload only when the broadcast's userid matches the current user.
        // Each reload starts again from page 1.
        if (TextUtils.equals(intent.getAction(), "com.tentinet.telbefen.receive_exit_meal")) { // 退出订餐信息
            if (intent != null && intent.getExtras() != null) {
                String userid = intent.getExtras().getString("userid");
                if (TextUtils.equals(Tapplication.userInfo.getUserId(), userid)) {
                    pageNo = 1;
                    loadMeals("", "", beaconList, keyword);
                }
            }
        } else if (TextUtils.equals(intent.getAction(), "com.tentinet.telbefen.receive_kick_meal")) {
            if (intent != null && intent.getExtras() != null) {
                String userid = intent.getExtras().getString("userid");
                if (TextUtils.equals(Tapplication.userInfo.getUserId(), userid)) {
                    pageNo = 1;
                    loadMeals("", "", beaconList, keyword);
                }
            }
        } else if (intent.getAction().equals("com.tentinet.telbefen.receive_cancel_meal")) {
            // Cancellation does not reload at once. needReload defers the reload to the next
            // onResume.
            needReload = true;
        } else if (TextUtils.equals(intent.getAction(), "com.tentinet.telbefen.select_address")) { // 手动选择城市
            // The city arrives as a serializable extra under a key from a string resource. Its
            // area id becomes cityCode and its area name becomes areaCode.
            // The picker's callback (CityPickListener) has already reloaded the list for it.
            CityBean cityBean = (CityBean)intent.getSerializableExtra(getString(R.string.shake_choice_city_bundle));
            Tapplication.cityHelper.setCity(cityBean);
            cityCode = cityBean.getAreaId();
            areaCode = cityBean.getAreaName();
            shakeType = "2";
        } else if (TextUtils.equals(intent.getAction(), "com.tentinet.telbefen.login.broadcast") || TextUtils.equals(intent.getAction(), "com.tentinet.telbefen.login_out")) {
            // Login and logout reload page 1 without checking a user id.
            pageNo = 1;
            loadMeals("","",beaconList,keyword);
        }
        // The base handler receives every broadcast after the fragment's own handling.
        super.handleBroadcast(context, intent);
    }


    @Override
    protected void initParams() {
    }

    @Override
    protected void findViews() {
        titleView = (TitleView) rootView.findViewById(R.id.titleView);
        listView = (PullToRefreshListView) rootView.findViewById(R.id.lvMeal);
    }


    @Override
    protected void initData() {
        // pageNo has to be set before the possible loadMeals call further down.
        pageNo = 1;
        mealService = new MealRequest();
        beaconScanner = new BeaconScanner(getActivity());
        // The guide appears only once: the flag defaults to true and is stored as false right
        // after the dialog is created.
        if (Tapplication.spHelper.getBoolean("shakeguide", true)) {  // 引导
            dialog = com.telbefen.yaoxiansheng.system.util.DialogUtils.createDialog(context);
            Tapplication.spHelper.putBoolean("shakeguide", false);
        }

        initHeader();
        meals = new ArrayList<MealBean>();
        titleView.setTitle(R.drawable.breakfast_contend_bg);
        // 头布局
        ListView mListView = listView.getContentView();
        // The header goes in before setAdapter, so list positions are offset by one, which
        // MealItemClickListener relies on.
        mListView.addHeaderView(headerView);

        mealAdapter = new ShowListAdapter(getActivity(), this, meals);

        mListView.setAdapter(mealAdapter);
        mealAdapter.notifyDataSetChanged();

        shakeManager = new ShakeDetector(getActivity());

        cityPicker = new CityPickerPopup(getActivity(), this);

        // With a stored city, its name becomes areaCode, its id becomes cityCode, and page 1 loads
        // at once. Without one, the location lookup in onResume supplies the city instead.
        if (!TextUtils.isEmpty(Tapplication.cityHelper.getCityName())) {
            areaCode = Tapplication.cityHelper.getCityName();
            cityCode = Tapplication.cityHelper.getCityId();
            locationCity = Tapplication.cityHelper.getCityName();
            loadMeals("", "", beaconList, keyword);
        }
        // Runs startupTask on a later pass of the main loop.
        mainHandler.post(startupTask);
    }

    @Override
    protected void bindListeners() {
        int dimens = getResources().getDimensionPixelSize(R.dimen.alert_dialog_divder_srcsize_16x16);
        // The same pixel size fills all four slots of the size array.
        titleView.setRightImage(R.drawable.orders, new int[]{dimens, dimens, dimens, dimens});
        // Empty text, so the click listener is what matters here.
        titleView.setRightText("", new MealOrderClickListener(this));
        listView.setOnRefreshListener(this);
        listView.getContentView().setOnItemClickListener(new MealItemClickListener(this));
        shakeManager.setListener(new MealShakeListener(this));
        // CityPickListener handles picker choices: it stores the city and reloads.
        cityPicker.setCallback(new CityPickListener(this));
        titleView.setOnClickListener(new CityTitleClickListener(cityPicker));
    }

    public void stopHeaderAnimation() {
        if (loadingAnimation != null && loadingAnimation.isRunning()) {
            loadingAnimation.stop();
            headerAnim.setBackgroundResource(R.drawable.shake_guide_image);
        }
    }

    /**
     * 重新加载数据
     */
    @Override
    public void onPullDownRefresh() {
        // A pull-down drops the keyword and the shake mode, so the list returns to plain city
        // results from page 1.
        pageNo = 1;
        shakeType = "2";
        keyword = "";
        loadMeals("", "", beaconList, keyword);
    }

    @Override
    public void onPullUpLoad() {
        // Sends the current pageNo, beaconList and keyword unchanged.
        loadMeals("", "", beaconList, keyword);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.debug(" meal fragment onactivityresult == " + requestCode);

        // For a city picker result, the stored city and the picker change, but the list is not
        // reloaded here.
        if (requestCode == 1 && resultCode == 2 && data != null) {
            String city = data.getStringExtra("city");
            locationCity = city;
            cityPicker.setCityName(city);
            Tapplication.cityHelper.setCity(cityPicker.findCity(city));
        } else if (6 == requestCode && Activity.RESULT_OK == resultCode) { // 详情
            // A detail result applies only when selectedIndex points into meals and an intent with
            // extras came back.
            if (-1 == selectedIndex || selectedIndex >= meals.size()) {
            } else if (data != null && data.getExtras() != null) { // 参加，退出，订单详情状态返回结果
                MealBean meal = (MealBean) data.getSerializableExtra("mealbean");
                // Status 11 removes the row, and any other status replaces it with the returned
                // bean. For example, selectedIndex 2 with status 11 drops meals[2] and moves later
                // rows up by one.
                if (11 == meal.getStatus()) {
                    meals.remove(selectedIndex);
                } else {
                    meals.set(selectedIndex,meal);
                }
                mealAdapter.notifyDataSetChanged();
            }
        } else if (7 == requestCode && Activity.RESULT_OK == resultCode) {
            Logger.debug(" === join activity  result===7");
            if (-1 == selectedIndex || selectedIndex >= meals.size()) {
            } else if (data != null && data.getExtras() != null) { // 参加，退出，订单详情状态返回结果
                MealBean meal = (MealBean) data.getSerializableExtra("mealbean");
                if (11 == meal.getStatus()) {
                    meals.remove(selectedIndex);
                } else {
                    meals.set(selectedIndex,meal);
                }
                mealAdapter.notifyDataSetChanged();
            }
        } else if (5 == requestCode && Activity.RESULT_OK == resultCode) { //发布
            Logger.debug("  ==== mealfragment  rice  return ==== ");
            pageNo = 1;
            loadMeals("", "", beaconList, keyword);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Shake events stop while the fragment is paused, and onResume starts them again.
        shakeManager.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        shakeManager.start();
        StatusBarUtil.setStatusBarColor((Activity) context, getResources().getColor(R.color.home_title_bg));
        // With no stored city yet, MealLocationCallback resolves one and loads.
        if (TextUtils.isEmpty(Tapplication.cityHelper.getCityName())) {
            // need location
            LocationHelper.startLocation(new MealLocationCallback(this));
        }
        if(needReload) {
            // The cancel flag is cleared before reloading, so each cancel broadcast causes one
            // reload.
            needReload = false;
            pageNo = 1;
            loadMeals("", "", beaconList, keyword);
        }
    }
}
