/*
 * Exercises MainActivity's five tabs through their views and the app's own services. The meal tab
 * covers list paging, city choice and beacon-filtered shakes. The coupon tab covers drawing by
 * shake and sharing, and the greens tab covers the shake web page. The show feed covers comments,
 * the @-me tip, the publish menu and cover changes, and the mine tab covers its entries. Static
 * helpers prepare devices and data and are reused by ShareScreensTest. openMain adds an
 * accelerometer and enables Bluetooth LE before building MainActivity; beacon, shake and
 * scanWindow feed a scan; sponsorMeal and newUser create backend data. The last MainActivity
 * controller is kept in a static field so tests can pause and resume it, and beacons, location
 * values and the page-base property are reset after each test.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import static com.telbefen.yaoxiansheng.system.activity.ShareScreensTest.pickShare;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.telbefen.yaoxiansheng.BackendTest;
import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.meal.model.MealBean;
import com.telbefen.yaoxiansheng.meal.request.MealRequest;
import com.telbefen.yaoxiansheng.mine.account.MessageDao;
import com.telbefen.yaoxiansheng.show.activity.SelectCoverActivity;
import com.telbefen.yaoxiansheng.show.model.ShowBean;
import com.telbefen.yaoxiansheng.show.service.ShowService;
import com.telbefen.yaoxiansheng.system.activity.MainActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.net.RegionService;
import com.telbefen.yaoxiansheng.system.util.TaskExecutor;
import com.telbefen.yaoxiansheng.system.util.city.CityBean;
import com.telbefen.yaoxiansheng.system.util.city.CityDao;
import com.telbefen.yaoxiansheng.system.util.city.CityPickerActivity;
import com.telbefen.yaoxiansheng.system.util.database.MessageDbUtil;
import com.telbefen.yaoxiansheng.system.util.image.PhotoPreviewActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.yunliwuli.beacon.kit.data.BluetoothDeviceAndRssi;
import com.yunliwuli.beacon.kit.manager.YlwlManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The main screen and its five tabs, driven as the user does, against the stand-in server. */
public class MainTabsTest extends BackendTest {
    /**
     * UUID given to every beacon that beacon() adds; together with major 00C8 and the chosen
     * minor, it forms the device seen in range.
     */
    static final String UUID = "FDA50693-A4E2-4FB1-AFCF-C6EB07647825";
    /**
     * Replaced by every openMain call, so pause and resume act on the MainActivity that openMain
     * returned last.
     */
    static ActivityController<MainActivity> controller;

    @After
    public void clearDevices() {
        // These LocationClient fields and the beacon list are static, so values one test sets
        // would otherwise carry into the next. The pageBase property is set by the greens test.
        YlwlManager.beaconsInRange.clear();
        LocationClient.latitude = LocationClient.longitude = null;
        LocationClient.province = LocationClient.city = LocationClient.district = null;
        System.clearProperty("stub.server.pageBase");
    }

    public static MainActivity openMain() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The accelerometer, the Bluetooth LE feature and an enabled adapter are put in place
        // before the activity is built, so they exist when MainActivity sets up.
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The wait lasts until main_content holds a fragment, since setup alone may not have
        // attached one yet.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_content) != null);
        if (main.findViewById(R.id.closeImage) != null) { // the first-run shake guide is closed first
            main.findViewById(R.id.closeImage).performClick();
            // Idles 1 s of main-looper time after closing, so the guide's posted work has run
            // before tests use main.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        return main;
    }

    @SuppressWarnings("unchecked")
    public static <T> T tab(MainActivity main, int radio) throws Exception {
        ((RadioButton) main.findViewById(radio)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        return (T) main.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    /** Logs in as the app's login callback does, message store included. */
    public static String login(String mobile) throws Exception {
        // The message database is created for the user id right after logging in, so MessageDao
        // can store messages for that user.
        String id = logIn(mobile, "123456").getUserId();
        MessageDbUtil.createMessageDb(id);
        return id;
    }

    /** A new user, registered and logged in through the app's services. */
    public static String newUser() throws Exception {
        // Each call uses a new mobile, so every call yields a separate account, all with password
        // 123456.
        String mobile = newMobile();
        register(mobile, "123456");
        return login(mobile);
    }

    /** Two accelerometer samples 120 ms apart, far enough apart to count as a shake. */
    public static void shake(Activity a) throws Exception {
        // The first sample is at rest and the second is 30 on every axis, a real 120 ms later.
        // Tests that shake twice sleep 1100 ms between calls.
        SensorManager sm = (SensorManager) a.getSystemService(Context.SENSOR_SERVICE);
        Sensor s = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(s).setValues(new float[] {0, 0, 0}).build());
        Thread.sleep(120);
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(s).setValues(new float[] {30, 30, 30}).build());
    }

    public static void beacon(String minor) {
        // Adds one device with RSSI -60 to the static in-range list. The minor chosen decides
        // which business the scan resolves to: 0001 limits the meal list to business 101, and 0004
        // draws a coupon.
        YlwlManager.beaconsInRange.add(new BluetoothDeviceAndRssi(UUID, "00C8", minor, -60));
    }

    /** Lets the 2 s beacon scan window end. */
    public static void scanWindow() {
        // Idles 2100 ms, 100 ms past the window, so the work scheduled for the scan's end has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
    }

    public static void loadCities() throws Exception {
        // Fetches the cities with argument "0" and waits for the callback, which fills the table
        // that CityDao queries.
        Outcome sync = new Outcome();
        new RegionService().fetchAllCities("0", sync);
        waitFor(sync::done);
    }

    /**
     * The meal is dated far in the future with four participants and submitted with "2" and five
     * empty strings. Waiting on the callback means the meal exists on the backend once this
     * returns.
     */
    public static void sponsorMeal(String userId, String businessId, String theme) throws Exception {
        MealBean m = new MealBean();
        m.setTheme(theme);
        m.setDate("2099-01-01 12:00");
        m.setBusinessId(businessId);
        m.setParticipateCount("4");
        Outcome done = new Outcome();
        new MealRequest().fetchSpellRice(userId, "2", "", "", "", "", "", m, done);
        waitFor(done::done);
    }

    static List<String> themes(List<MealBean> meals) {
        // Themes keep list order, so an equals check compares order as well as content.
        List<String> out = new ArrayList<>();
        for (MealBean m : meals) out.add(m.getTheme());
        return out;
    }

    /** The simple class name (or the action) of the next screen started. */
    public static String started(Activity a) {
        // Pops the next intent and returns null when none was started. An intent without a
        // component gives its action, which is how the Bluetooth enable request is compared.
        // Otherwise it gives the class name after the last dot, so a component ending in
        // .LoginActivity gives LoginActivity.
        Intent i = shadowOf(a).getNextStartedActivity();
        if (i == null) return null;
        if (i.getComponent() == null) return i.getAction();
        String c = i.getComponent().getClassName();
        return c.substring(c.lastIndexOf('.') + 1);
    }

    static void clickGridItem(Activity a, int position) {
        ((GridView) a.findViewById(R.id.popup_grid)).performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the city popup from the title and picks its first entry, the city itself. */
    static void pickCity(MainActivity main) {
        // Picking the current city makes the meal tab reload its first page, which the meal tests
        // use to reset paging.
        main.findViewById(R.id.titleView).performClick();
        ((GridView) latestPopup().getContentView().findViewById(R.id.hotGrid)).performItemClick(null, 0, 0);
    }

    public static PopupWindow latestPopup() {
        // The application shadow tracks popups from every activity, so this is the last popup
        // shown anywhere in the test.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void mainScreenTabsLoginGateAndBackTwice() throws Exception {
        MainActivity main = openMain();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof MealFragment);
        assertTrue(tab(main, R.id.main_tab_contact_radio) instanceof HomeFragment);
        assertTrue(tab(main, R.id.main_tab_user_radio) instanceof FeedFragment);
        assertTrue(tab(main, R.id.main_tab_manage_radio) instanceof MineFragment);
        // While logged out, the last radio starts LoginActivity and the manage radio stays
        // checked, so main_content still holds MineFragment.
        assertTrue(tab(main, R.id.main_tab_mine_radio) instanceof MineFragment);
        assertEquals("LoginActivity", started(main));
        assertTrue(((RadioButton) main.findViewById(R.id.main_tab_manage_radio)).isChecked());

        // The first back press shows the confirm-to-exit toast and keeps main open; a second press
        // right after finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(main.getString(R.string.confirm_to_exit), ShadowToast.getTextOfLatestToast());
        assertTrue(!main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void unreadChatAndShowMessagesLightTheDots() throws Exception {
        String me = newUser();
        MessageDao dao = new MessageDao();
        // One unread chat message and one unread show message are stored before main opens, so
        // both menu dots light at start and the mine tab's read icon shows.
        dao.saveMessage(me, "chat", "hello", "1", "1", "2015-01-01 10:00", "", "0");
        dao.saveMessage(me, "show", "@me", "0", "1", "2015-01-01 10:00", "/a.jpg", "0");
        MainActivity main = openMain();
        waitFor(() -> main.findViewById(R.id.left_menu).getVisibility() == View.VISIBLE
                && main.findViewById(R.id.right_menu).getVisibility() == View.VISIBLE);
        MineFragment mine = tab(main, R.id.main_tab_manage_radio);
        waitFor(() -> mine.getView().findViewById(R.id.iconRead).getVisibility() == View.VISIBLE);
    }

    @Test
    public void mealTabPagesCityMealsShakeListsMealsByTheBeaconAndOrdersOpenDishes() throws Exception {
        String me = login("13900000001");
        loadCities();
        Tapplication.cityHelper.setCity(CityDao.findCityByName("深圳市"));
        // The tag keeps themes unique across runs. One meal is made at business 101 and ten at
        // 103, and the 101 meal is not on the first page of ten, since it appears only after a
        // pull-up.
        String tag = "饭局" + System.nanoTime();
        sponsorMeal(me, "101", tag + "南山");
        for (int i = 0; i < 10; i++) sponsorMeal(me, "103", tag + "福田" + i);
        MainActivity main = openMain();
        MealFragment meal = (MealFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content);
        waitFor(() -> meal.meals.size() == 10);
        meal.onPullUpLoad();
        waitFor(() -> themes(meal.meals).contains(tag + "南山"));
        pickCity(main); // the list again from its first page, loaded once
        waitFor(() -> !themes(meal.meals).contains(tag + "南山"));
        meal.onPullUpLoad();
        waitFor(() -> themes(meal.meals).contains(tag + "南山"));
        // Every id in the list is distinct after the reload and the second pull-up, so paging
        // after a reload adds no duplicates.
        assertEquals(meal.meals.size(), meal.meals.stream().map(MealBean::getId).distinct().count());

        // With beacon 0001 in range, the shake narrows the list to meals at business 101 only.
        beacon("0001");
        shake(main);
        scanWindow();
        waitFor(() -> !themes(meal.meals).contains(tag + "福田0") && themes(meal.meals).contains(tag + "南山"));
        for (MealBean m : meal.meals) assertEquals("101", m.getBusinessId());
        YlwlManager.beaconsInRange.clear(); // walked away
        Thread.sleep(1100); // one shake a second
        shake(main);
        scanWindow();
        // With nothing in range, the shake shows the no-beacon dialog instead of changing the
        // list.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content) instanceof TextView t
                && t.getText().toString().equals(main.getString(R.string.meal_no_beacon)));
        pickCity(main); // the city's meals, not the last beacon's
        waitFor(() -> themes(meal.meals).contains(tag + "福田0"));

        // The meal tab's right nav button opens the dishes list.
        main.findViewById(R.id.nav_btn_right).performClick();
        assertEquals("DishesListActivity", started(main));
    }

    @Test
    public void mealTabReloadsFromPageOneOnTheUsersQuitNotice() throws Exception {
        String me = login("13900000001");
        loadCities();
        Tapplication.cityHelper.setCity(CityDao.findCityByName("深圳市"));
        // Eleven meals fill a first page of ten plus one more, so the pull-up takes the list past
        // ten.
        for (int i = 0; i < 11; i++) sponsorMeal(me, "103", "饭局" + System.nanoTime());
        MainActivity main = openMain();
        MealFragment meal = (MealFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content);
        waitFor(() -> meal.meals.size() == 10);
        List<String> firstPage = themes(meal.meals);
        meal.onPullUpLoad();
        waitFor(() -> meal.meals.size() > 10);
        main.sendBroadcast(new Intent("com.tentinet.telbefen.receive_exit_meal").putExtra("userid", me)); // as IMService sends it
        // The quit broadcast for this user must reset the list to exactly the first page, in the
        // same order.
        waitFor(() -> themes(meal.meals).equals(firstPage));
    }

    @Test
    public void mealTabCityFromLocationPopupAndPicker() throws Exception {
        loadCities();
        // An empty CityBean leaves no city chosen, so the city comes from the location values set
        // on LocationClient just below.
        Tapplication.cityHelper = new CityBean();
        LocationClient.latitude = 22.54;
        LocationClient.longitude = 113.93;
        LocationClient.province = "广东省";
        LocationClient.city = "深圳市";
        LocationClient.district = "南山区";
        MainActivity main = openMain();
        MealFragment meal = (MealFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content);
        // The location must resolve the tab's cityCode to 440300 and set the helper's name.
        waitFor(() -> "440300".equals(meal.cityCode));
        assertEquals("深圳市", Tapplication.cityHelper.getCityName());

        main.findViewById(R.id.titleView).performClick();
        PopupWindow popup = latestPopup();
        assertTrue(popup.isShowing());
        GridView areas = popup.getContentView().findViewById(R.id.hotGrid);
        // Item 0 of the hot grid is the city itself and item 1 one of its areas; picking the area
        // makes its area id the tab's cityCode.
        CityBean area = (CityBean) areas.getAdapter().getItem(1);
        areas.performItemClick(null, 1, 1);
        waitFor(() -> area.getAreaId().equals(meal.cityCode));

        popup.getContentView().findViewById(R.id.hotlayout).performClick();
        // The hotlayout click starts CityPickerActivity for a result, and that request intent is
        // reused to build the pickers and to deliver the result.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class, pick.intent).setup().get();
        ListView rows = picker.findViewById(R.id.cityListView);
        // Row 2 of the picker's list holds the hot-city grid and row 1 the recent-city grid; the
        // rows are built through getView to reach those grids.
        GridView hot = rows.getAdapter().getView(2, null, rows).findViewById(R.id.citygrid);
        // The hot grid fills asynchronously with five cities, and the Beijing entry's position is
        // looked up instead of being assumed.
        waitFor(() -> hot.getAdapter().getCount() == 5);
        int beijing = -1;
        for (int i = 0; i < 5; i++) if ("北京市".equals(((CityBean) hot.getAdapter().getItem(i)).getCityName())) beijing = i;
        hot.performItemClick(null, beijing, beijing);
        // Picking a city returns result code 2 with the city's name in the city extra.
        assertEquals(2, shadowOf(picker).getResultCode());
        assertEquals("北京市", shadowOf(picker).getResultIntent().getStringExtra("city"));

        CityPickerActivity again = Robolectric.buildActivity(CityPickerActivity.class, pick.intent).setup().get();
        ListView rows2 = again.findViewById(R.id.cityListView);
        GridView recent = rows2.getAdapter().getView(1, null, rows2).findViewById(R.id.hotcitygrid);
        // A fresh picker lists the previous pick first among recent cities.
        assertEquals("北京市", ((CityBean) recent.getAdapter().getItem(0)).getCityName());
        ((EditText) again.findViewById(R.id.edit_sh)).setText("hangzhou");
        ListView results = again.findViewById(R.id.lv_search_result);
        assertEquals(1, results.getAdapter().getCount());
        results.performItemClick(null, 0, 0);
        Intent back = shadowOf(again).getResultIntent();
        assertEquals("杭州市", back.getStringExtra("city"));
        // Delivering code 2 with that intent to main sets the helper's city.
        shadowOf(main).receiveResult(pick.intent, 2, back);
        assertEquals("杭州市", Tapplication.cityHelper.getCityName());
    }

    @Test
    public void couponTabListsShakeDrawsACouponReceivedAfterLoginThenShared() throws Exception {
        loadCities();
        Tapplication.cityHelper.setCity(CityDao.findCityByName("深圳市"));
        MainActivity main = openMain();
        HomeFragment home = tab(main, R.id.main_tab_contact_radio);
        // At least three coupons are listed for the city, and none of them carries the business
        // name checked here.
        waitFor(() -> home.items.size() >= 3);
        for (int i = 0; i < home.items.size(); i++) assertNotEquals("京味面馆", home.items.get(i).getBusinessName());

        // Beacon 0004's draw shows a dialog naming its business. Confirming it while logged out
        // starts LoginActivity.
        beacon("0004");
        shake(main);
        scanWindow();
        waitFor(() -> home.dialogHelper.isShowing());
        assertEquals("粤海茶餐厅(福田店)", ((TextView) main.findViewById(R.id.dialog_message)).getText().toString());
        main.findViewById(R.id.dialog_confirm).performClick();
        assertEquals("LoginActivity", started(main));

        // After login, the same dialog's confirm receives the coupon and moves dialogHelper to
        // state 1. The next confirm opens the share menu, where item 3 sends exactly one WeChat
        // request.
        newUser();
        main.findViewById(R.id.dialog_confirm).performClick();
        waitFor(() -> home.dialogHelper.getState() == 1);
        main.findViewById(R.id.dialog_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        int sent = WXAPIFactory.sentRequests.size();
        pickShare(3);
        assertEquals(sent + 1, WXAPIFactory.sentRequests.size());
    }

    @Test
    public void shakeWithBluetoothOffAsksToTurnItOnAndTheNextShakeStillDraws() throws Exception {
        MainActivity main = openMain();
        HomeFragment home = tab(main, R.id.main_tab_contact_radio);
        // With Bluetooth off, a shake shows the closeble toast and starts the implicit enable
        // request, so started returns its action.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        shake(main);
        assertEquals(main.getString(R.string.closeble), ShadowToast.getTextOfLatestToast());
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, started(main));
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        beacon("0004");
        Thread.sleep(1100); // one shake a second
        shake(main);
        scanWindow();
        // The next shake, with Bluetooth on and beacon 0004 in range, must still show the coupon
        // dialog, so the refused shake does not block later ones.
        waitFor(() -> home.dialogHelper.isShowing());
    }

    @Test
    public void businessUsersAddMenuOpensAddCouponAndAddBusiness() throws Exception {
        login("13900000001");
        MainActivity main = openMain();
        HomeFragment home = tab(main, R.id.main_tab_contact_radio);
        // For this logged-in user, the coupon tab's add menu offers add coupon at 0 and add
        // business at 1.
        home.getView().findViewById(R.id.nav_btn_right).performClick();
        clickGridItem(main, 0);
        assertEquals("AddCouponActivity", started(main));
        main.findViewById(R.id.nav_btn_right).performClick();
        clickGridItem(main, 1);
        assertEquals("AddBusinessActivity", started(main));
    }

    @Test
    public void greensTabShowsTheReloadViewWhenTheShakePageFailsTheCheck() throws Exception {
        // The page that passes the check is GreensTest's; here the server names one that is not there.
        login("13900000001");
        beacon("0001");
        // Beacon 0001 is in range, and the property makes the backend hand out page addresses
        // under a path with no file behind it.
        System.setProperty("stub.server.pageBase", server.baseUrl() + "/files/none");
        MainActivity main = openMain();
        WebFragment web = tab(main, R.id.main_tab_mine_radio);
        scanWindow();
        waitFor(() -> main.getString(R.string.error_request_failed).equals(ShadowToast.getTextOfLatestToast()));
        // When the page fails its check, the request-failed toast appears, the web view is hidden
        // and the rl_progress reload view is shown.
        assertEquals(View.GONE, web.webView.getVisibility());
        assertEquals(View.VISIBLE, web.getView().findViewById(R.id.rl_progress).getVisibility());
    }

    @Test
    public void showTabPagesCommentsWithAnEmojiAndTheAtMeTipOpensTheMessages() throws Exception {
        String me = newUser();
        String tag = "秀" + System.nanoTime();
        // Eleven posts give a first page of ten and a second page. The unread show message stored
        // next makes the @-me tip read a count of 1.
        for (int i = 0; i < 11; i++) {
            Outcome done = new Outcome();
            new ShowService().addShow(me, tag + i, 1, "", "", "", "", "", "", "", "", "", "", "", "", done);
            waitFor(done::done);
        }
        new MessageDao().saveMessage(me, "show", "@me", "0", "1", "2015-01-01 10:00", "/a.jpg", "0");
        MainActivity main = openMain();
        FeedFragment feed = tab(main, R.id.main_tab_user_radio);
        // headerAdded must also be true, since the @-me header view is read below.
        waitFor(() -> feed.items.size() == 10 && feed.headerAdded);
        feed.onPullUpLoad();
        waitFor(() -> feed.items.size() > 10);
        assertEquals(String.format(main.getString(R.string.ait_tip), "1"),
                ((TextView) feed.aitHeaderView.findViewById(R.id.ait_tip)).getText().toString());

        // Row 0's overflow opens a popup whose comment entry shows the input panel at the bottom
        // of main.
        View row = feed.adapter.getView(0, null, (ListView) feed.listView.getContentView());
        row.findViewById(R.id.overflow).performClick();
        latestPopup().getContentView().findViewById(R.id.tv_comment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.feed_input_panel).getVisibility());
        main.findViewById(R.id.feed_tool_face).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(feed.faceView.isShown());
        ((GridView) feed.faceView.findViewById(R.id.grid_view)).performItemClick(null, 0, 0);
        assertEquals("[emoji_001]", feed.inputEdit.getText().toString());
        assertEquals(1, feed.inputEdit.getText().getSpans(0, 11, ImageSpan.class).length);
        feed.inputEdit.append("好");
        ShowBean first = feed.items.get(0);
        main.findViewById(R.id.feed_tool_send).performClick();
        // Sending adds exactly one comment to the first post's list.
        waitFor(() -> first.getListComments().size() == 1);
        assertEquals("[emoji_001]好", first.getListComments().get(0).getCommentContent());

        feed.aitHeaderView.performClick();
        assertEquals("AitMessageActivity", started(main));
        TaskExecutor.executor.submit(() -> { }).get(5, TimeUnit.SECONDS); // the app's single worker is done
        // The worker runs tasks in order, so once the empty task has finished, the marking of type
        // 0 messages as read that was queued before it has run too.
        assertTrue(new MessageDao().getUnreadMessagesByType(me, "0").isEmpty());
    }

    @Test
    public void showTabPublishMenuAndCoverFromCameraOrAlbum() throws Exception {
        login("13900000001");
        MainActivity main = openMain();
        FeedFragment feed = tab(main, R.id.main_tab_user_radio);
        // Grid items 0 and 1 both open SendPostActivity, told apart by type extra 1 or 2; items 2
        // and 3 open the voice and video screens.
        String[] screens = {"SendPostActivity", "SendPostActivity", "TranscribeVoiceActivity", "SendBarRecordVideoActivity"};
        for (int i = 0; i < 4; i++) {
            main.findViewById(R.id.nav_btn_right_image).performClick();
            clickGridItem(main, i);
            // Peeking first keeps the intent readable after started pops it.
            Intent next = shadowOf(main).peekNextStartedActivity();
            assertEquals(screens[i], started(main));
            if (i < 2) assertEquals(i + 1, next.getIntExtra(main.getString(R.string.intent_key_type), 0));
        }

        // A 40 by 30 JPEG is written at cameraTempPath, where the app reads the camera's photo,
        // since no camera runs here.
        File photo = new File(Tapplication.cameraTempPath);
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        FeedFragment.headerView.findViewById(R.id.personal_album_coverImage).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.itemDialog_listView)).performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // RESULT_OK with no data sends the photo to the preview screen. Saving there and passing
        // its result back must end in the public-success toast.
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult preview = shadowOf(main).getNextStartedActivityForResult();
        PhotoPreviewActivity shot = Robolectric.buildActivity(PhotoPreviewActivity.class, preview.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        shot.findViewById(R.id.button_preview_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(shot).getResultCode());
        shadowOf(main).receiveResult(preview.intent, Activity.RESULT_OK, shadowOf(shot).getResultIntent());
        waitFor(() -> main.getString(R.string.public_success).equals(ShadowToast.getTextOfLatestToast()));

        // The toast is reset so the wait below matches only the toast from the album cover.
        ShadowToast.reset();
        FeedFragment.headerView.findViewById(R.id.personal_album_coverImage).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.itemDialog_listView)).performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult album = shadowOf(main).getNextStartedActivityForResult();
        SelectCoverActivity covers = Robolectric.buildActivity(SelectCoverActivity.class, album.intent).setup().get();
        GridView grid = covers.findViewById(R.id.cover_grid);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        grid.performItemClick(null, 0, 0);
        String cover = shadowOf(covers).getResultIntent().getStringExtra("photo");
        // The result is delivered between pause and resume, like returning from another screen,
        // and the chosen cover must become the user's cover image.
        controller.pause();
        shadowOf(main).receiveResult(album.intent, shadowOf(covers).getResultCode(), shadowOf(covers).getResultIntent());
        controller.resume();
        waitFor(() -> main.getString(R.string.public_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(cover, Tapplication.userInfo.getCoverImg());
    }

    @Test
    public void mineTabShowsTheLoginButtonOrTheProfileAndOpensEachEntry() throws Exception {
        MainActivity main = openMain();
        MineFragment mine = tab(main, R.id.main_tab_manage_radio);
        View v = mine.getView();
        // Logged out, the login button shows, the points entry starts LoginActivity, and settings
        // opens directly.
        assertEquals(View.VISIBLE, v.findViewById(R.id.button_login).getVisibility());
        v.findViewById(R.id.layout_jifen).performClick();
        assertEquals("LoginActivity", started(main));
        v.findViewById(R.id.iconSetting).performClick();
        assertEquals("SettingActivity", started(main));

        login("13900000001");
        // Pausing and resuming makes the tab refresh from the new login, hiding the button and
        // showing the display name.
        controller.pause().resume();
        assertEquals(View.GONE, v.findViewById(R.id.button_login).getVisibility());
        assertEquals(Tapplication.userInfo.getDisplayName(), ((TextView) v.findViewById(R.id.text_name)).getText().toString());
        int[] entries = {R.id.iconImg, R.id.layout_jifen, R.id.layout_booked_meal, R.id.layout_meal_order,
                R.id.layout_s_c, R.id.layout_message, R.id.layout_card};
        String[] screens = {"UserDetailsActivity", "MyIntegralActivity", "MyMealActivity", "MyOrderActivity",
                "MyCollectActivity", "MyMessageActivity", "MyCardActivity"};
        // Each entry must start the screen at the same index in screens.
        for (int i = 0; i < entries.length; i++) {
            v.findViewById(entries[i]).performClick();
            assertEquals(screens[i], started(main));
        }
    }
}
