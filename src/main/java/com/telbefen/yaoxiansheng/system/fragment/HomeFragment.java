/*
 * Shows a pull-to-refresh list of coupons for a city and lets the user shake the phone to ask for
 * a nearby coupon. onResume picks the city source: the stored city in Tapplication.cityHelper, or
 * a location lookup through HomeLocationCallback when none is stored. A city chosen on the picker
 * screen arrives in onActivityResult. loadData sends the page counter, the user's coordinates and
 * the city id and name to CouponService, and AlbumListCallback receives the list. Shake, beacon
 * and coupon requests go through helper callbacks that call back into requestItems,
 * popCouponDialog and the loading-dialog methods, while resumed and requesting hold the shared
 * flag state.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.net.BeaconScanner;
import com.telbefen.yaoxiansheng.system.util.DialogUtils;
import com.telbefen.yaoxiansheng.system.util.LocationHelper;
import com.telbefen.yaoxiansheng.system.util.ShakeDetector;
import com.telbefen.yaoxiansheng.system.util.ShareHelper;
import com.telbefen.yaoxiansheng.system.util.StatusBarUtil;
import com.telbefen.yaoxiansheng.system.util.StatusDialog;
import com.telbefen.yaoxiansheng.system.util.city.CityBean;
import com.telbefen.yaoxiansheng.system.util.city.CityDao;
import com.telbefen.yaoxiansheng.system.util.city.CityPickerPopup;
import com.telbefen.yaoxiansheng.system.view.ChoiceDialog;
import com.telbefen.yaoxiansheng.system.view.LoadingView;
import com.telbefen.yaoxiansheng.system.view.TitleBarView;
import com.telbefen.yaoxiansheng.system.view.TitleView;
import com.telbefen.yaoxiansheng.system.view.pullview.OnPullListener;
import com.telbefen.yaoxiansheng.system.view.pullview.PullToRefreshListView;
import com.telbefen.yaoxiansheng.wholecity.adapter.OrderAdapter;
import com.telbefen.yaoxiansheng.wholecity.bean.CouponBean;
import com.telbefen.yaoxiansheng.wholecity.service.CouponService;
import com.orhanobut.dialogplus.DialogPlus;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements OnPullListener {
    /**
     * City name sent with list requests. onActivityResult and onResume give it the same value as
     * city.
     */
    String cityName;
    String city;
    /**
     * Holds a city id, not a name: resolveCityCode or the stored city id fills it, and loadData
     * passes it next to cityName.
     */
    String selectedCity;

    TitleView titleView;
    ImageView headerIcon;
    private ImageView headerAnim;
    private AnimationDrawable loadingAnimation;
    PullToRefreshListView listView;
    List<CouponBean> items;

    OrderAdapter adapter;

    DialogPlus dialog;

    CityPickerPopup cityPicker;
    private ChoiceDialog loadingDialog;

    /**
     * Parallel arrays for the guide picker in showGuide. Entry 0 pairs the add-coupon label with
     * the arrow icon, and entry 1 pairs the add-business label with the shake icon.
     */
    private int[] pullColors = {R.string.add_coupon, R.string.add_business};
    private int[] pullIcons = {R.drawable.android_handler_arrow, R.drawable.android_handler_shake};
    private View headerView;

    StatusDialog dialogHelper;

    /**
     * True between onResume and onPause. While it is false, popCouponDialog drops incoming
     * coupons.
     */
    private boolean resumed;

    ShareHelper sensorHelper;

    private ShakeDetector shakeManager;

    private BeaconScanner beaconManager;

    /**
     * 1-based page for requestCouponList. Pull-down and reloadData reset it to 1, and pull-up
     * increments it.
     */
    int page = 1;

    private LoadingView loadingView;

    String cityCode;

    /**
     * Works only while resumed: it binds the coupon into the status dialog, calls vibrate(500) and
     * clears requesting. Otherwise the coupon is dropped and requesting stays set until onResume
     * clears it.
     */
    void popCouponDialog(CouponBean bean) {
        if (resumed) {
            dialogHelper.bindData(bean, new DialogItemClickListener(this, bean));
            shakeManager.vibrate(500);
            requesting = false;
        }
    }

    TitleBarView tipDialog = null;
    /**
     * Cleared in onResume, by popCouponDialog and when the beacon scan fails (HomeBeaconCallback), so
     * any request still pending across a pause does not block shaking after the fragment returns.
     */
    boolean requesting = false;

    /**
     * Asks CouponService for a shake coupon for the current user, sending the position and the
     * three beacon strings. CouponRequestCallback also receives lat and lon.
     */
    final void requestItems(String lat, String lon, String bluetooth, String iBeacon, String eBeacon) {
        CouponService requestor = new CouponService();
        requestor.requestShakeCoupon(Tapplication.userInfo.getUserId(), lat, lon, bluetooth, iBeacon, eBeacon, new CouponRequestCallback(this, lat, lon));
    }

    /**
     * Requests the coupon by its id. ShowStatusCallback handles the outcome.
     */
    final void requestDetail(CouponBean bean) {
        CouponService couponRequest = new CouponService();
        couponRequest.requestReceiveCoupon(bean.getCouponId(), new ShowStatusCallback(this));
    }

    Handler mainHandler = new Handler();

    /**
     * Posted once to mainHandler at the end of initData, so it runs after the views, adapter and
     * helpers exist.
     */
    Runnable startupTask = new ScheduleRefreshTask(this);

    Handler delayHandler = new Handler();

    Runnable delayedTask = new PeriodicTask(this);

    /**
     * Maps a display name to its city id through CityDao. onActivityResult uses it to fill
     * selectedCity.
     */
    private String resolveCityCode(String cityName) {
        CityBean cityBean = CityDao.findCityByName(cityName);
        return cityBean.getCityId();
    }

    /**
     * Picks the title buttons by user type. Type 2 gets the card button as second-right and a book
     * button on the right. Any other type gets only the card button on the right. onResume calls
     * it every time.
     */
    private void updateLocationButton() {
        if (Tapplication.userInfo.getUserType() == 2) {
            titleView.setRightSecondButton(R.drawable.mycard_iocn, new ShowMyCardClickListener(this));
            titleView.setRightButton(R.drawable.book_icon, new SubmitClickListener(this));
        } else {
            titleView.setRightButton(R.drawable.mycard_iocn, new MyCardClickListener(this));
        }
    }

    @Override
    protected View createView() {
        // Assigns rootView, which findViews then reads.
        return rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home, null);
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void findViews() {
        titleView = (TitleView) rootView.findViewById(R.id.titleView);
        listView = (PullToRefreshListView) rootView.findViewById(R.id.lvCollect);
        // The shake header becomes the first row of the list, so ListView positions run one ahead
        // of the items indices.
        headerView = View.inflate(getActivity(), R.layout.layout_shake_public_header, null);
        headerIcon = (ImageView) headerView.findViewById(R.id.shake_header_image);
        headerAnim = (ImageView) headerView.findViewById(R.id.shake_header_anim);
        ListView listview = listView.getContentView();
        listview.addHeaderView(headerView);
    }

    @Override
    protected void initData() {
        beaconManager = new BeaconScanner(getActivity());
        shakeManager = new ShakeDetector(getActivity());
        sensorHelper = new ShareHelper();
        dialogHelper = new StatusDialog(getActivity());
        items = new ArrayList<CouponBean>();
        adapter = new OrderAdapter(getActivity(), items);
        titleView.setTitle(R.drawable.shake_contend_bg);
        ListView mListView = listView.getContentView();

        mListView.setDividerHeight(getActivity().getResources().getDimensionPixelOffset(R.dimen.default_divider_heigth));
        mListView.setVerticalScrollBarEnabled(false);
        mListView.setAdapter(adapter);

        cityPicker = new CityPickerPopup(context, this);

        // Defers startupTask to a later pass of the main looper instead of running it inside
        // initData.
        mainHandler.post(startupTask);
    }

    @Override
    protected void bindListeners() {
        // Picker results reach this fragment through CityCallback.
        cityPicker.setCallback(new CityCallback(this));
        titleView.setOnClickListener(new CityTitleClickListener(cityPicker));

        listView.getContentView().setOnItemClickListener(new CouponItemClickListener(this));

        shakeManager.setListener(new ResumeCallback(this));

        listView.setOnRefreshListener(this);
    }

    /**
     * Only stops the header animation and restores the guide image. It does
     * nothing when no animation is running.
     */
    public void stopHeaderAnimation() {
        if (loadingAnimation != null && loadingAnimation.isRunning()) {
            loadingAnimation.stop();
            headerAnim.setBackgroundResource(R.drawable.shake_guide_image);
        }
    }

    @Override
    public void onPullDownRefresh() {
        page = 1;
        loadData();
    }

    @Override
    public void onPullUpLoad() {
        // Advances the page before the request, for example from 1 to 2 on the first pull-up after
        // a refresh.
        page += 1;
        loadData();
    }

    final void loadData() {
        CouponService mService = new CouponService();
        // Longitude and latitude are turned into strings by concatenation and sent in that order,
        // followed by the city id and then the name.
        mService.requestCouponList(Tapplication.userInfo.getUserId(), page, "" + Tapplication.userInfo.getLongitude(), "" + Tapplication.userInfo.getLatitude(), selectedCity, cityName, new AlbumListCallback(this));
    }

    final void reloadData() {
        // Same effect as a pull-down refresh. It is used after the city changes.
        page = 1;
        loadData();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the city picker result counts here: request code 1, result code 2 and a returned
        // intent.
        if (requestCode == 1 && resultCode == 2 && data != null) {
            city = data.getStringExtra("city");
            cityName = city;
            // The id is resolved from the returned name before the picker and the stored city are
            // updated, so the title, storage and the next request all use the new city.
            selectedCity = resolveCityCode(city);
            cityPicker.setCityName(city);
            // 保存用户选择city
            Tapplication.cityHelper.setCity(cityPicker.findCity(city));
            // update title city
            if (TextUtils.isEmpty(city)) {
                // An empty name falls back to the generic location title.
                titleView.getTitleView().setText(context.getString(R.string.shake_title_location));
            } else {
                titleView.getTitleView().setText(city);
            }
            // Restarts from page 1 so the list matches the new city.
            reloadData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        // Stops sensor callbacks while paused; resumed = false already makes popCouponDialog ignore
        // results.
        shakeManager.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        requesting = false;
        shakeManager.start();
        // Rebuilds the title buttons on every resume.
        updateLocationButton();
        StatusBarUtil.setStatusBarColor((Activity) context, getResources().getColor(R.color.home_title_bg));
        // Without a stored city, the location lookup goes through HomeLocationCallback. Otherwise the
        // stored name and id are reused and the list loads straight away.
        if (TextUtils.isEmpty(Tapplication.cityHelper.getCityName())) {
            // need location
            LocationHelper.startLocation(new HomeLocationCallback(this));
        } else {
            cityName = Tapplication.cityHelper.getCityName();
            selectedCity = Tapplication.cityHelper.getCityId();
            city = Tapplication.cityHelper.getCityName();
            loadData();
        }
    }

    final void fetchBeacons() {
        // HomeBeaconCallback receives the scan result, and a failed scan clears requesting.
        beaconManager.startScan(new HomeBeaconCallback(this));
    }

    final void showGuide() {
        // DialogMenuItemListener handles the user's choice in the two-entry guide picker built
        // from pullColors and pullIcons.
        DialogUtils.showPickerDialog(context, pullColors, pullIcons, new DialogMenuItemListener(this));
    }

    /**
     * Closes the status dialog and any open DialogPlus, then always hides the header animation.
     * The loading dialog and its LoadingView are created once and reused. A call while the dialog
     * is already showing only hides the header.
     */
    final void showShakeDialog() {
        if (dialogHelper != null) {
            dialogHelper.dismiss();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        headerAnim.setVisibility(View.GONE);
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            // show dialog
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


    final void hideShakeDialog() {
        // Undoes showShakeDialog by restoring the header, stopping the loading animation and
        // dismissing the dialog. It does nothing until showShakeDialog has created both objects.
        if(loadingDialog != null && loadingView != null) {
            headerAnim.setVisibility(View.VISIBLE);
            loadingView.stopAnimation();
            loadingDialog.dismiss();
        }
    }

    final void startShakeAnimation() {
        // The cast to AnimationDrawable depends on this resource producing an animation drawable.
        // stopHeaderAnimation later swaps the guide image back in.
        headerAnim.setBackgroundResource(R.drawable.shake_logo_anim);
        loadingAnimation = (AnimationDrawable) headerAnim.getBackground();
        loadingAnimation.start();
    }
}
