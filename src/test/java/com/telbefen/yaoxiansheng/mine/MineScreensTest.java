/*
 * Drives the account screens under Robolectric: each test creates what it needs through direct
 * server calls, opens the screen, waits for its lists to load and checks rows, started screens,
 * toasts and dialogs. Setup and read-back go through ApiClient with the app's own parameter
 * building, so they send the same requests as the screens. Users are registered per test with
 * distinct mobiles, and newUser leaves that user logged in. Checks on server data sit inside
 * waitFor because the lists load asynchronously. Where there is no condition to watch, settle
 * waits a fixed time instead.
 */
package com.telbefen.yaoxiansheng.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.support.v4.view.ViewPager;

import com.telbefen.yaoxiansheng.BackendTest;
import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.meal.activity.JoinMealsActivity;
import com.telbefen.yaoxiansheng.meal.activity.MealInfoActivity;
import com.telbefen.yaoxiansheng.meal.model.MealBean;
import com.telbefen.yaoxiansheng.mine.account.MessageDao;
import com.telbefen.yaoxiansheng.mine.activity.*;
import com.telbefen.yaoxiansheng.mine.bean.MessageBean;
import com.telbefen.yaoxiansheng.system.activity.LoginActivity;
import com.telbefen.yaoxiansheng.system.bean.UserBean;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.net.ApiClient;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;
import com.telbefen.yaoxiansheng.system.util.TaskExecutor;
import com.telbefen.yaoxiansheng.system.view.pullview.PullToRefreshListView;
import com.telbefen.yaoxiansheng.wholecity.activity.CouponInfoActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;
import java.util.HashMap;

public class MineScreensTest extends BackendTest {

    /** One server call made the app's way (setup and read-back only); the data as JSON text. */
    static String call(String method, String... kv) {
        // Starts from the parameters the app builds for the method, then adds the pairs. kv must
        // alternate key and value, since an odd count reads past the end of the array.
        HashMap<String, String> p = ApiClient.buildParams(method);
        for (int i = 0; i < kv.length; i += 2) p.put(kv[i], kv[i + 1]);
        ResponseBean r = ApiClient.request(p);
        // Any refusal fails the test at once, with the server's message in the assertion text.
        assertTrue(method + ": " + r.getInfo(), r.isSuccess());
        // The data comes back as text, "null" when there is none. Callers either parse it with
        // JSONObject or compare it directly.
        return String.valueOf(r.getData());
    }

    /** Registers a fresh user and logs in as it. */
    static UserBean newUser(String mobile) throws Exception {
        // Each test passes a different mobile, so registration never meets an existing user.
        register(mobile, "123456");
        return logIn(mobile, "123456");
    }

    public static String newMeal(String userId, String date) throws Exception {
        // Creates the meal directly on the server for business 101, with the fixed theme the
        // collection test checks, and returns its c_id. Callers pass the date as "yyyy-MM-dd
        // HH:mm", built from LocalDate.
        return new JSONObject(call("ShakeRiceOutService.addShakeRice", "c_user_id", userId, "c_theme", "周末聚餐",
                "t_date", date, "c_business_id", "101", "n_dine_count", "4")).getString("c_id");
    }

    static ListView list(Activity a, int id) {
        return (ListView) ((PullToRefreshListView) a.findViewById(id)).getContentView();
    }

    /** The screen's own adapter under the list's header and footer views. */
    static Adapter rows(ListView l) {
        Adapter a = l.getAdapter();
        // Unlike the meal tests' helper, this returns the adapter itself, so rows can be counted,
        // read or built with getView without the header and footer.
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    static void settle(long ms) throws Exception {
        // The end time is fixed before the wait starts, so the condition turns true once ms have
        // passed on the wall clock.
        long end = System.currentTimeMillis() + ms;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    static String business(ListView l) {
        // Builds row 0 afresh from the screen's adapter to read its business name.
        return ((TextView) rows(l).getView(0, null, l).findViewById(R.id.txt_discount_business)).getText().toString();
    }

    static String started(Activity a) {
        // Takes the next started intent off the queue, so each call sees a different start.
        // Returns null when nothing was started.
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    static void pickInPopup(Activity a, int tabId, int pos) {
        // Clicking the tab's row opens a popup list. Robolectric's latest popup window is the one
        // just opened.
        a.findViewById(tabId).findViewById(R.id.rowlayout).performClick();
        ListView items = (ListView) shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listview);
        items.performItemClick(null, pos, pos);
    }

    @Test
    public void myCouponsFilterBannerAndDetail() throws Exception {
        UserBean u = newUser("16612120001");
        // A coupon of business 101 that ends tomorrow, so the about-to-expire filter below keeps
        // it. Seeded coupon 402 is received as well.
        String soon = new JSONObject(call("CouponOutService.saveCoupon", "cBusinessId", "101", "cCouponTheme", "快过期券",
                "tStartDate", "2015-01-01", "tEndDate", LocalDate.now().plusDays(1).toString(), "nCouponType", "1",
                "nCash", "5")).getString("cid");
        call("CouponOutService.receive", "userId", u.getUserId(), "cid", soon);
        call("CouponOutService.receive", "userId", u.getUserId(), "cid", "402");
        MyCardActivity a = Robolectric.buildActivity(MyCardActivity.class).setup().get();
        ListView list = list(a, R.id.cardListView);
        waitFor(() -> rows(list).getCount() == 2);
        assertEquals(View.VISIBLE, a.findViewById(R.id.emptyLayout).getVisibility());
        // The banner's count is 1, matching the single row the about-to-expire list shows further
        // down.
        assertEquals("1", ((TextView) a.findViewById(R.id.emptyText)).getText().toString());

        pickInPopup(a, R.id.typeViewOne, 2); // discount coupons only
        waitFor(() -> rows(list).getCount() == 1);
        // Only coupon 402 remains, from the other business.
        assertEquals("粤海茶餐厅(科技园店)", business(list));
        // Position 0 clears the type filter again.
        pickInPopup(a, R.id.typeViewOne, 0);
        waitFor(() -> rows(list).getCount() == 2);
        pickInPopup(a, R.id.typeViewTwo, 1); // about to expire only
        waitFor(() -> rows(list).getCount() == 1);
        // The expiring coupon is business 101's, shown under the same name as on the meal screens.
        assertEquals("湘味小馆", business(list));

        list.performItemClick(null, 0, 0);
        // The detail is started for a result, with the coupon's id under R.string.intent_key_id.
        Intent detail = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(CouponInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(soon, detail.getStringExtra(a.getString(R.string.intent_key_id)));
        // Tapping the banner opens the about-to-expire list.
        a.findViewById(R.id.emptyLayout).performClick();
        assertEquals(AboutOfCouponActivity.class.getName(), started(a));
        // The filter image hides the banner.
        a.findViewById(R.id.filterImage).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.emptyLayout).getVisibility());

        AboutOfCouponActivity soonList = Robolectric.buildActivity(AboutOfCouponActivity.class).setup().get();
        ListView soonRows = list(soonList, R.id.pullToRefresh);
        // Only the coupon that ends tomorrow is listed here.
        waitFor(() -> rows(soonRows).getCount() == 1);
        soonRows.performItemClick(null, 0, 0);
        Intent mine = shadowOf(soonList).getNextStartedActivity();
        assertEquals(CouponInfoActivity.class.getName(), mine.getComponent().getClassName());
        assertFalse(mine.getStringExtra(a.getString(R.string.intent_key_id)).isEmpty()); // the received coupon's id
    }

    @Test
    public void myCollectionOpensAMealAndDeletesACouponAfterConfirm() throws Exception {
        UserBean u = newUser("16612120002");
        // Two days ahead, so the meal is still open when it is collected.
        String meal = newMeal(u.getUserId(), LocalDate.now().plusDays(2) + " 19:00");
        // Type 1 collects the meal and type 2 collects seeded coupon 401.
        call("CollectionOutService.save", "userId", u.getUserId(), "relationId", meal, "type", "1");
        call("CollectionOutService.save", "userId", u.getUserId(), "relationId", "401", "type", "2");
        MyCollectActivity a = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        ListView list = list(a, R.id.collectListView);
        waitFor(() -> rows(list).getCount() == 2);
        // The later save, the coupon, is row 0. Both rows are built before any delete, so their
        // buttons can still be clicked after the list changes.
        View couponRow = rows(list).getView(0, null, list);
        View mealRow = rows(list).getView(1, null, list);
        assertEquals("周末聚餐", ((TextView) mealRow.findViewById(R.id.txt_collect_title)).getText().toString());

        // A meal row opens the detail screen with the meal's id under "mealid".
        mealRow.findViewById(R.id.ll_swipe_container).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(MealInfoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(meal, open.getStringExtra("mealid"));

        // Delete asks for confirmation first; only confirming removes the row.
        couponRow.findViewById(R.id.txt_swipe_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button).performClick();
        mealRow.findViewById(R.id.txt_swipe_delete).performClick(); // its dialog stays open while the first delete lands
        android.app.Dialog second = ShadowDialog.getLatestDialog();
        // The first delete lands while the second dialog is still open: one row left locally and
        // one on the server.
        waitFor(() -> rows(list).getCount() == 1);
        assertEquals(1, new JSONObject(call("CollectionOutService.getCollectionList", "userId", u.getUserId(),
                "page", "1", "pageSize", "10")).getJSONArray("datalist").length());
        second.findViewById(R.id.dialog_confirm_button).performClick();
        waitFor(() -> rows(list).getCount() == 0);
    }

    @Test
    public void myOrdersShowTheOrderWithItsGoods() throws Exception {
        // The seed user has exactly one order, whose number, state and goods are checked below.
        logIn("13900000001", "123456");
        MyOrderActivity a = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        ListView list = list(a, R.id.orderListView);
        waitFor(() -> rows(list).getCount() == 1);
        View row = rows(list).getView(0, null, list);
        assertEquals("SO201500001", ((TextView) row.findViewById(R.id.order_name)).getText().toString());
        assertEquals(a.getString(R.string.order_state_complete), ((TextView) row.findViewById(R.id.order_state)).getText().toString());
        // Goods are child views added to goods_list, not rows of a list, so the first child is
        // read directly.
        TextView goods = (TextView) ((android.view.ViewGroup) row.findViewById(R.id.goods_list)).getChildAt(0).findViewById(R.id.goodsname);
        assertEquals("剁椒鱼头", goods.getText().toString());
    }

    @Test
    public void myPointsSignInOnceThenDoneAndTheRules() throws Exception {
        // A new user starts with 10 points and one record in the current month.
        newUser("16612120004");
        MyIntegralActivity a = Robolectric.buildActivity(MyIntegralActivity.class).setup().get();
        ListView list = list(a, R.id.integralListView);
        TextView points = (TextView) a.findViewById(R.id.pointsText);
        waitFor(() -> "10".contentEquals(points.getText()));
        assertEquals(1, rows(list).getCount()); // one month
        View month = rows(list).getView(0, null, list);
        // The month header is the year and month: the first seven characters of the ISO date.
        assertEquals(LocalDate.now().toString().substring(0, 7),
                ((TextView) month.findViewById(R.id.txt_pointrecord_title)).getText().toString());
        ListView records = (ListView) month.findViewById(R.id.lv_group_item);
        assertEquals("+10积分", ((TextView) rows(records).getView(0, null, records).findViewById(R.id.txt_order_discount)).getText().toString());

        TextView sign = (TextView) a.findViewById(R.id.exchangeButton);
        assertTrue(sign.isEnabled());
        // Signing in adds 5, taking 10 to 15, then disables the button and relabels it.
        sign.performClick();
        waitFor(() -> "15".contentEquals(points.getText()));
        assertFalse(sign.isEnabled());
        assertEquals(a.getString(R.string.exchanged), sign.getText().toString());

        // A fresh screen reads the same state back, so both the total and the disabled button come
        // from stored data, not from the first screen.
        MyIntegralActivity again = Robolectric.buildActivity(MyIntegralActivity.class).setup().get();
        TextView points2 = (TextView) again.findViewById(R.id.pointsText);
        waitFor(() -> "15".contentEquals(points2.getText()));
        assertFalse(again.findViewById(R.id.exchangeButton).isEnabled());

        // The title's right button opens the rules screen, which loads Tapplication.scoreUrl in
        // its web view.
        again.findViewById(R.id.nav_btn_right).performClick();
        assertEquals(IntegralRuleActivity.class.getName(), started(again));
        IntegralRuleActivity rule = Robolectric.buildActivity(IntegralRuleActivity.class).setup().get();
        android.webkit.WebView web = ((com.telbefen.yaoxiansheng.system.view.CustomWebView) rule.findViewById(R.id.mealWebView)).getWebView();
        assertEquals(Tapplication.scoreUrl, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void myMealsRowActionsFollowTheStatus() throws Exception {
        UserBean u = newUser("16612120005");
        // One meal two days ahead and one two days past. The first is listed on page 0 and the
        // other on page 1.
        String open = newMeal(u.getUserId(), LocalDate.now().plusDays(2) + " 19:00");
        String ended = newMeal(u.getUserId(), LocalDate.now().minusDays(2) + " 19:00");
        MyMealActivity a = Robolectric.buildActivity(MyMealActivity.class).setup().get();
        ViewPager pager = (ViewPager) a.findViewById(R.id.pager);
        // instantiateItem on the pager's adapter returns the page's pull-to-refresh list, whose
        // inner list is then read.
        ListView list = (ListView) ((PullToRefreshListView) pager.getAdapter().instantiateItem(pager, 0)).getContentView();
        waitFor(() -> rows(list).getCount() == 1);
        assertEquals(open, ((MealBean) rows(list).getItem(0)).getId());
        // On an open meal the row's action joins it: it broadcasts join_group and starts the room
        // with the meal.
        rows(list).getView(0, null, list).findViewById(R.id.actionLayout).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent join = shadowOf(a).getNextStartedActivity();
        assertEquals(JoinMealsActivity.class.getName(), join.getComponent().getClassName());
        assertEquals(open, ((MealBean) join.getSerializableExtra("mealbean")).getId());
        assertTrue(shadowOf(a.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "com.tentinet.telbefen.join_group".equals(i.getAction()) && open.equals(i.getStringExtra("mealid"))));

        pager.setCurrentItem(1);
        ListView doneList = (ListView) ((PullToRefreshListView) pager.getAdapter().instantiateItem(pager, 1)).getContentView();
        waitFor(() -> rows(doneList).getCount() == 1);
        View row = rows(doneList).getView(0, null, doneList);
        // A past meal shows no action.
        assertEquals(View.GONE, row.findViewById(R.id.actionText).getVisibility());
        // This time the row view is passed, and the click opens the detail screen with the meal
        // id.
        doneList.performItemClick(row, 0, 0);
        Intent info = shadowOf(a).getNextStartedActivity();
        assertEquals(MealInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(ended, info.getStringExtra("mealid"));

        Robolectric.buildActivity(MyMealActivity.class).setup().recreate(); // the restored lists build on the new activity
    }

    @Test
    public void messageCentreRowsListsAndMarkingRead() throws Exception {
        // v is made first and u last, so the session ends on u, whose messages the screens show.
        UserBean v = newUser("16612120016");
        UserBean u = newUser("16612120006");
        String meal = newMeal(u.getUserId(), LocalDate.now().plusDays(2) + " 19:00");
        // v joins u's meal and u receives coupon 401, so the server holds one join on u's meal and
        // one coupon for u.
        call("ShakeRiceOutService.addFightMeal", "c_user_id", v.getUserId(), "c_shake_rice_id", meal);
        call("CouponOutService.receive", "userId", u.getUserId(), "cid", "401");
        long at = System.currentTimeMillis();
        // Two local messages for u with the same time, a meal one and a system one. The meal row
        // shows that time as HH:mm.
        new MessageDao().saveMessage(u.getUserId(), "饭局", "有人加入了饭局", "2", meal, "" + at, "", "0");
        new MessageDao().saveMessage(u.getUserId(), "系统", "欢迎", "1", "", "" + at, "", "1");

        TaskExecutor.executor = Tapplication.threadPool; // one app, one worker for the message store, as on a device
        ActivityController<MyMessageActivity> ctrl = Robolectric.buildActivity(MyMessageActivity.class).setup();
        MyMessageActivity a = ctrl.get();
        TextView mealText = (TextView) a.findViewById(R.id.mealContentText);
        waitFor(() -> "有人加入了饭局".contentEquals(mealText.getText()));
        assertEquals(new SimpleDateFormat("HH:mm").format(new Date(at)), ((TextView) a.findViewById(R.id.mealTimeText)).getText().toString());
        waitFor(() -> a.findViewById(R.id.mealIcon).getVisibility() == View.VISIBLE);
        // With these two messages the meal icon shows and the system icon stays hidden.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.systemIcon).getVisibility());
        MessageBean live = new MessageBean();
        live.setType("4");
        live.setTheme("领到一张券");
        live.setCreateDate("" + at);
        // A live message arriving by broadcast updates the coupon row without a reload.
        a.sendBroadcast(new Intent("com.tentinet.telbefen.im.service.IMService.message").putExtra(a.getString(R.string.intent_key), live));
        waitFor(() -> "领到一张券".contentEquals(((TextView) a.findViewById(R.id.couponContentText)).getText()));

        a.findViewById(R.id.mealLayout).performClick();
        assertEquals(MessageListMealActivity.class.getName(), started(a));
        // After the meal row was clicked, a pause and resume leaves its icon hidden.
        ctrl.pause().resume();
        waitFor(() -> a.findViewById(R.id.mealIcon).getVisibility() == View.INVISIBLE);
        a.findViewById(R.id.systemLayout).performClick();
        assertEquals(MessageListSystemActivity.class.getName(), started(a));

        MessageListSystemActivity sys = Robolectric.buildActivity(MessageListSystemActivity.class).setup().get();
        ListView sysList = list(sys, R.id.message_list);
        waitFor(() -> rows(sysList).getCount() == 1);
        sysList.performItemClick(null, 0, 0);
        Intent detail = shadowOf(sys).getNextStartedActivity();
        assertEquals(MessageSystemInfoActivity.class.getName(), detail.getComponent().getClassName());
        // Opening a system message marks it read on the server. The wait polls the server until
        // its list reports isRead as 1.
        waitFor(() -> call("MessageOutService.MessageInfo", "userId", u.getUserId(), "type", "1", "page", "1").contains("\"isRead\":\"1\""));
        Activity info = Robolectric.buildActivity(MessageSystemInfoActivity.class, detail).setup().get();
        assertEquals("欢迎", ((TextView) info.findViewById(R.id.title_text)).getText().toString());

        MessageListMealActivity meals = Robolectric.buildActivity(MessageListMealActivity.class).setup().get();
        ListView mealList = list(meals, R.id.message_list);
        waitFor(() -> rows(mealList).getCount() == 1);
        mealList.performItemClick(null, 0, 0);
        // A meal message opens the meal detail for its meal.
        assertEquals(meal, shadowOf(meals).getNextStartedActivity().getStringExtra("mealid"));

        MessageListCouponActivity coupons = Robolectric.buildActivity(MessageListCouponActivity.class).setup().get();
        ListView couponList = list(coupons, R.id.message_list);
        waitFor(() -> rows(couponList).getCount() == 1);
        couponList.performItemClick(null, 0, 0);
        Intent coupon = shadowOf(coupons).getNextStartedActivity();
        assertEquals(CouponInfoActivity.class.getName(), coupon.getComponent().getClassName());
        // A coupon message opens the coupon detail with the coupon's id.
        assertEquals("401", coupon.getStringExtra(a.getString(R.string.intent_key_id)));
    }

    @Test
    public void settingsSwitchesAreWrittenAndReadBackAndUpdateCheck() throws Exception {
        UserBean u = newUser("16612120007");
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        CheckBox push = (CheckBox) a.findViewById(R.id.pushCheckBox);
        CheckBox sound = (CheckBox) a.findViewById(R.id.soundCheckBox);
        // Both switches load as on.
        waitFor(() -> push.isChecked() && sound.isChecked());
        settle(1000); // the read-back's own write-back ("on" again) lands first
        // Turning both off is written to the server. A call with an empty status reads the stored
        // value, which is "1" once a switch is off.
        push.performClick();
        sound.performClick();
        waitFor(() -> call("UserAccountOutService.updateStatus", "userId", u.getUserId(), "type", "3", "status", "").equals("1")
                && call("UserAccountOutService.updateStatus", "userId", u.getUserId(), "type", "4", "status", "").equals("1"));
        SettingActivity back = Robolectric.buildActivity(SettingActivity.class).setup().get();
        CheckBox push2 = (CheckBox) back.findViewById(R.id.pushCheckBox);
        CheckBox sound2 = (CheckBox) back.findViewById(R.id.soundCheckBox);
        // There is no condition to wait on for switches that should stay off, so the screen
        // settles before the check.
        settle(1500);
        assertFalse(push2.isChecked() || sound2.isChecked());
        assertEquals("1", call("UserAccountOutService.updateStatus", "userId", u.getUserId(), "type", "3", "status", ""));

        // A newer version on the server makes the check offer an update in a ChoiceDialog. An
        // older one gives the up-to-date toast instead.
        server.setAppVersion("99.0.0");
        back.findViewById(R.id.checkUpdateLayout).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.telbefen.yaoxiansheng.system.view.ChoiceDialog
                && ShadowDialog.getLatestDialog().isShowing());
        server.setAppVersion("0.0.1");
        back.findViewById(R.id.checkUpdateLayout).performClick();
        waitFor(() -> back.getString(R.string.lastest_version).equals(ShadowToast.getTextOfLatestToast()));
        back.findViewById(R.id.aboutLayout).performClick();
        assertEquals(AboutUsActivity.class.getName(), started(back));
        Activity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // The about screen's version text includes Tapplication.deviceInfo.
        assertTrue(((TextView) about.findViewById(R.id.version)).getText().toString().contains(Tapplication.deviceInfo));
    }

    @Test
    public void changePasswordRefusesBadInputThenChangesAndLogoutEndsTheSession() throws Exception {
        newUser("16612120008");
        Activity a = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        View submit = a.findViewById(R.id.nav_btn_right);
        // Empty fields are refused with a toast before any request is sent.
        submit.performClick();
        assertEquals(a.getString(R.string.input_not_null), ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.old_password)).setText("123456");
        ((EditText) a.findViewById(R.id.new_password)).setText("654321");
        ((EditText) a.findViewById(R.id.confirm_password)).setText("654320");
        // A confirm field that differs from the new password is refused the same way.
        submit.performClick();
        assertEquals(a.getString(R.string.twice_input_not_same), ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.confirm_password)).setText("654321");
        // A valid change sends the user to login and finishes the screen. Logging in with the new
        // password then succeeds.
        submit.performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), started(a));
        assertTrue(a.isFinishing());
        logIn("16612120008", "654321");

        // A stored password is set first so that logout's clearing of it shows. The default "x"
        // tells an empty value apart from a missing one.
        Tapplication.spHelper.putString("password", "654321");
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        s.findViewById(R.id.logoutLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button).performClick();
        // Logout clears the session in place: the user is disabled, the id is gone, login_out is
        // broadcast and the login screen opens.
        assertFalse(Tapplication.userInfo.isEnabled());
        assertNull(Tapplication.userInfo.getUserId());
        assertEquals("", Tapplication.spHelper.getString("password", "x"));
        assertTrue(shadowOf(s.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "com.tentinet.telbefen.login_out".equals(i.getAction())));
        assertEquals(LoginActivity.class.getName(), started(s));
    }
}
