/*
 * Drives the share menu from a meal's detail page and from a drawn coupon, and checks the collect
 * action, the Weibo share and publishing an in-app post. It also checks that the register terms
 * link loads the rules URL and that the ad splash hands off to MainActivity after a delay.
 * pickShare and publish are static so MainTabsTest can reuse them. pickShare clicks an item in the
 * latest dialog's share grid. publish takes the ShareActivity intent the menu started, submits the
 * post, and reads back the first entry of the feed's first page.
 */
package com.telbefen.yaoxiansheng.system.activity;

import static com.telbefen.yaoxiansheng.system.fragment.MainTabsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.telbefen.yaoxiansheng.BackendTest;
import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.meal.activity.MealInfoActivity;
import com.telbefen.yaoxiansheng.show.model.ShowBean;
import com.telbefen.yaoxiansheng.show.service.ShowService;
import com.telbefen.yaoxiansheng.system.fragment.HomeFragment;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;
import com.telbefen.yaoxiansheng.system.util.city.CityDao;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.yunliwuli.beacon.kit.manager.YlwlManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/** The share menu from a meal and a coupon, in-app share as a post, the rules page and the ad splash. */
public class ShareScreensTest extends BackendTest {

    /**
     * beaconsInRange is a static list, so a beacon added by couponSharedAsAPost would stay in
     * range for any later test that reads it unless it is cleared here.
     */
    @After
    public void clearBeacons() {
        YlwlManager.beaconsInRange.clear();
    }

    /**
     * Position and id are passed as the same value. Draining the main looper runs the click's
     * posted work before the caller checks anything. In these tests and MainTabsTest, 0 ends in
     * the report-success toast, 1 opens the in-app post screen, 2 sends a Weibo request and 3
     * sends a WeChat request.
     */
    public static void pickShare(int item) {
        ((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.grid_t_springmeal_share_items)).performItemClick(null, item, item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Publishes the in-app share screen the menu opened, and gives the newest post in the feed. */
    static ShowBean publish(Activity from, String text) throws Exception {
        // getNextStartedActivity pops the intent, so the share menu's start must be the oldest one
        // still queued on this activity.
        Intent share = shadowOf(from).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // setup() takes the screen through create, start and resume, so the content field and the
        // right nav button exist before they are used.
        ShareActivity screen = Robolectric.buildActivity(ShareActivity.class, share).setup().get();
        ((EditText) screen.findViewById(R.id.show_content)).setText(text);
        screen.findViewById(R.id.nav_btn_right).performClick();
        // The success toast is checked only after the screen finishes, so it is this post's toast
        // and not an earlier one.
        waitFor(screen::isFinishing);
        assertEquals(screen.getString(R.string.toast_create_show_succeed), ShadowToast.getTextOfLatestToast());
        // The feed is fetched separately through ShowService, page "1" for the logged-in user, and
        // element 0 of the response's data list is returned as the post just made.
        Outcome feed = new Outcome();
        new ShowService().getShowList("1", Tapplication.userInfo.getUserId(), feed);
        waitFor(feed::done);
        return (ShowBean) ((ArrayList<?>) ((ResponseBean) feed.result).getData()).get(0);
    }

    @Test
    public void mealSharedByCollectWeiboAndAsAPost() throws Exception {
        // The city is set before main opens, so the meal list it loads is for that city and
        // includes the meal sponsored here.
        String me = login("13900000001");
        loadCities();
        Tapplication.cityHelper.setCity(CityDao.findCityByName("深圳市"));
        // nanoTime makes the theme unique per run, so the endsWith check below can match only this
        // meal's share.
        String theme = "分享饭局" + System.nanoTime();
        sponsorMeal(me, "101", theme);
        com.telbefen.yaoxiansheng.system.activity.MainActivity main = openMain();
        ListView list = main.findViewById(android.R.id.list);
        // The click goes to position 1, so the wait needs at least two rows in the adapter before
        // clicking.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        list.performItemClick(null, 1, 1);
        Intent open = shadowOf(main).getNextStartedActivity();
        MealInfoActivity info = Robolectric.buildActivity(MealInfoActivity.class, open).setup().get();
        // Runs 300 ms of scheduled main-looper work after setup, before the share button is
        // pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        // The menu is reopened before each pick. Item 0 completes asynchronously, so the test
        // waits for its success toast before moving on.
        info.findViewById(R.id.nav_btn_right_image).performClick();
        pickShare(0);
        waitFor(() -> info.getString(R.string.msg_report_success).equals(ShadowToast.getTextOfLatestToast()));
        // Counting before the pick makes the check a delta of exactly one, whatever requests
        // earlier tests left in the static list.
        int weibo = WeiboShareSDK.sentRequests.size();
        info.findViewById(R.id.nav_btn_right_image).performClick();
        pickShare(2);
        assertEquals(weibo + 1, WeiboShareSDK.sentRequests.size());
        info.findViewById(R.id.nav_btn_right_image).performClick();
        pickShare(1);
        // Item 1 leads to ShareActivity. The text ends with the theme, so a post content that ends
        // with it shows the typed text was stored.
        ShowBean post = publish(info, "一起来吃 " + theme);
        // A meal share is stored with display type "6", while the coupon share in the next test is
        // "5".
        assertEquals("6", post.getDisplayType());
        assertTrue(post.getContentText().endsWith(theme));
    }

    @Test
    public void couponSharedAsAPost() throws Exception {
        loadCities();
        Tapplication.cityHelper.setCity(CityDao.findCityByName("深圳市"));
        com.telbefen.yaoxiansheng.system.activity.MainActivity main = openMain();
        // The coupon tab is selected before logging in and shaking. The returned fragment is not
        // read afterwards in this test.
        HomeFragment home = tab(main, R.id.main_tab_contact_radio);
        // A logged-in user can receive the drawn coupon. Logged out, the confirm starts
        // LoginActivity instead, as couponTabListsShakeDrawsACouponReceivedAfterLoginThenShared
        // shows.
        newUser();
        // Beacon minor 0003 is put in range, and scanWindow lets the scan end so the shake's
        // result dialog can appear.
        beacon("0003");
        shake(main);
        scanWindow();
        // The first confirm receives the coupon, and the same button then reads card_goto_noweb.
        // The second click opens the share menu, which the 600 ms idle lets show before pickShare.
        waitFor(() -> main.findViewById(R.id.dialog_confirm) != null && main.findViewById(R.id.dialog_confirm).isShown());
        main.findViewById(R.id.dialog_confirm).performClick();
        waitFor(() -> main.getString(R.string.card_goto_noweb).equals(
                ((android.widget.Button) main.findViewById(R.id.dialog_confirm)).getText().toString()));
        main.findViewById(R.id.dialog_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        pickShare(1);
        ShowBean post = publish(main, "领到一张券");
        assertEquals("5", post.getDisplayType());
    }

    @Test
    public void rulesPageFromTheRegisterTermsShowsItsUrl() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking the terms text starts ShowRulesActivity, and its WebView must have loaded
        // exactly the URL held in intent_value_usingrules.
        register.findViewById(R.id.textRgstTerms).performClick();
        Intent rules = shadowOf(register).getNextStartedActivity();
        ShowRulesActivity page = Robolectric.buildActivity(ShowRulesActivity.class, rules).setup().get();
        WebView web = page.findViewById(R.id.webview);
        assertEquals(page.getString(R.string.intent_value_usingrules), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void adSplashShowsTheImageThenGoesToMain() throws Exception {
        // The guide-shown flag is set first, and with it the screen expected after the splash is
        // MainActivity.
        Tapplication.spHelper.putBoolean(LoadingActivity.GUIDE_SHOWN_KEY, true);
        // The image extra points at the backend's base URL, so the splash's image load goes there.
        Intent ad = new Intent().putExtra("adimage", server.baseUrl() + "/ad.jpg");
        AdvertisementActivity splash = Robolectric.buildActivity(AdvertisementActivity.class, ad).setup().get();
        // Nothing may be started during setup, because the hand-off waits for a timer.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        // After 2.1 s of main-looper time the splash must have started MainActivity and be
        // finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
