/*
 * Drives the meal screens under Robolectric against one StubServer, which is started on first use
 * and kept in a static field for every later test, with extra dish and user lines added to its
 * seed. Before each test the app's API address is pointed at that server, and the shared beacon
 * list, the Bluetooth LE feature and the adapter are set so screens that scan find two beacons.
 * After each test the beacon list is emptied. Helpers open activities, read views, click inside
 * the latest dialog and create meals through MealRequest, so each test reaches its screen the way
 * a user would and then checks the server's stored copy. Login state lives in
 * Tapplication.userInfo, so sponsoredMeal leaves the sponsor logged in and callers log in again
 * when they need someone else.
 */
package com.telbefen.yaoxiansheng.meal;

import static com.telbefen.yaoxiansheng.system.fragment.MainTabsTest.scanWindow;
import static com.telbefen.yaoxiansheng.system.activity.ShareScreensTest.pickShare;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.BackendTest;
import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.meal.activity.DishesInfoActivity;
import com.telbefen.yaoxiansheng.meal.activity.DishesListActivity;
import com.telbefen.yaoxiansheng.meal.activity.JoinMealsActivity;
import com.telbefen.yaoxiansheng.meal.activity.KickParticipatorActivity;
import com.telbefen.yaoxiansheng.meal.activity.MealInfoActivity;
import com.telbefen.yaoxiansheng.meal.activity.MealSelectBusinessActivity;
import com.telbefen.yaoxiansheng.meal.activity.MealUserInfoActivity;
import com.telbefen.yaoxiansheng.meal.activity.SponsorMealActivity;
import com.telbefen.yaoxiansheng.meal.model.MealBean;
import com.telbefen.yaoxiansheng.meal.model.MealChatBean;
import com.telbefen.yaoxiansheng.meal.request.MealRequest;
import com.telbefen.yaoxiansheng.system.activity.LoginActivity;
import com.telbefen.yaoxiansheng.system.activity.MainActivity;
import com.telbefen.yaoxiansheng.system.bean.UserBean;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.DialogUtils;
import com.telbefen.yaoxiansheng.system.util.image.ImageBrowseActivity;
import com.telbefen.yaoxiansheng.system.view.TitleView;
import com.telbefen.yaoxiansheng.system.view.pullview.OnPullListener;
import com.telbefen.yaoxiansheng.system.view.pullview.PullToRefreshListView;
import com.telbefen.yaoxiansheng.wholecity.bean.BusinessBean;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.yunliwuli.beacon.kit.data.BluetoothDeviceAndRssi;
import com.yunliwuli.beacon.kit.manager.YlwlManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stub.server.StubServer;

/** The meal screens, each from the screen a user opens, against a stand-in server with more dishes and users. */
public class MealScreensTest extends BackendTest {
    /**
     * Every beacon that setBeacons adds carries this UUID, and the select-business test passes the
     * same value in its beacon JSON.
     */
    static final String UUID = "FDA50693-A4E2-4FB1-AFCF-C6EB07647825";
    /**
     * Static, so the server and its seed are built once and shared by every test in this class.
     * Tests therefore see meals and joins made by tests that ran before them, and each one works
     * only with the ids it created.
     */
    private static StubServer mealServer;

    @Before
    public void seedAndBeacons() throws Exception {
        // Only the first run builds the seed and starts the server. Later runs reuse both.
        if (mealServer == null) {
            // Business 101 gets 11 dishes (one page of 10 and one of 1); two more plain users.
            List<String> seed = new ArrayList<>(Files.readAllLines(Paths.get("stubs/server/seed-data.txt")));
            // i runs from 0 to 8, giving dish ids 310 to 318, all under business 101 with the same
            // picture path. The other two of the eleven dishes named above come from the base
            // seed.
            for (int i = 0; i < 9; i++) {
                seed.add("dish|" + (310 + i) + "|101|家常菜" + i + "|家常|20|18|/seed/dish-x.jpg|0|1");
            }
            // These two mobiles are the joiners and viewers logged in by the tests below. The
            // sponsor's mobile is not added here; sponsoredMeal logs it in from the base seed.
            seed.add("user|13900000002|123456|小李|1");
            seed.add("user|13900000003|123456|小张|1");
            // The merged lines go to a temporary file because the server is given a seed path, not
            // lines.
            Path file = Files.createTempFile("meal-seed", ".txt");
            Files.write(file, seed);
            // Port "0" is passed instead of a fixed number, and the address is read back through
            // baseUrl() below, so nothing depends on which port the server listens on.
            mealServer = new StubServer(Map.of("port", "0", "seed", file.toString())).start();
        }
        // Reassigned on every run, not only when the server is made, so each test's requests reach
        // this server whatever an earlier test left in the static field.
        Tapplication.apiBaseUrl = mealServer.baseUrl() + "/router/rest";
        // Two beacons by default, with 0001 the stronger. Tests that need none call setBeacons()
        // with no arguments.
        setBeacons("0001", "0002");
        // The package manager is made to report Bluetooth LE and the default adapter to be on, so
        // screens that check both before scanning go on to scan.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    @After
    public void noBeacons() {
        // The beacon list is static, so it is emptied here to keep one test's beacons out of the
        // next.
        YlwlManager.beaconsInRange.clear();
    }

    /** Beacons of major 200 (hex 00C8) with the given hex minors, strongest first. */
    static void setBeacons(String... minors) {
        // Cleared first, so a call replaces the set instead of adding to it. With no arguments it
        // leaves no beacons at all.
        YlwlManager.beaconsInRange.clear();
        for (int i = 0; i < minors.length; i++) {
            // RSSI is -50 minus the position, so ("0001", "0002") gives -50 and -51 and the first
            // minor reads as nearest. Major 00C8 is hex for the 200 written in decimal in the
            // select-business test's JSON.
            YlwlManager.beaconsInRange.add(new BluetoothDeviceAndRssi(UUID, "00C8", minors[i], -50 - i));
        }
    }

    /**
     * Counts only the screen's own rows. When a list has header or footer views its adapter is a
     * HeaderViewListAdapter whose count includes them, so the wrapped adapter is counted instead:
     * ten dishes plus a footer give 10, not 11.
     */
    static int rows(ListView list) {
        Adapter a = list.getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter().getCount() : a.getCount();
    }

    static Dialog latestDialog() {
        // The most recently created dialog as Robolectric records it, which is why each test reads
        // a dialog right after the action that opens it.
        return ShadowDialog.getLatestDialog();
    }

    static void clickInDialog(int id) {
        latestDialog().findViewById(id).performClick();
        // Idling the main looper runs whatever the click posted, such as a dismissal or a started
        // screen, before the caller checks the outcome.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks row index in the open InputDialog (a bare ListView as its content). */
    static void pick(int index) {
        // Assumes the dialog's content frame holds the list as its first child. Any other layout
        // makes the cast fail.
        ListView list = (ListView) ((ViewGroup) latestDialog().findViewById(android.R.id.content)).getChildAt(0);
        // No row view is passed, and the position doubles as the item id.
        list.performItemClick(null, index, index);
    }

    static TitleView title(Activity a, int id) {
        return (TitleView) a.findViewById(id);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible, so it
        // is ready for clicks when this returns.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Runs one MealRequest call and gives its result, failing on a refusal. */
    /** The seed business user sponsors a meal for up to count people; others join; ends logged in as the sponsor. */
    static String sponsoredMeal(String theme, int count, String... joiners) throws Exception {
        // The meal is made through MealRequest and callService rather than the sponsor form, so
        // only the screen under test is driven through the UI.
        UserBean sponsor = logIn("13900000001", "123456");
        MealBean m = new MealBean();
        m.setTheme(theme);
        // Set one hour (3,600,000 ms) ahead, in minute precision, so the meal has not yet started
        // when the tests use it.
        m.setDate(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(System.currentTimeMillis() + 3600000)));
        // count is the upper limit on people, not the number who join. The joiners are added one
        // by one below.
        m.setParticipateCount("" + count);
        m.setSex("3");
        m.setPayType("1");
        m.setPhoneNum("13900000001");
        m.setBusinessId("101");
        m.setImages("/seed/dish-301.jpg");
        // The created meal comes back as a map, and its c_id entry is the new meal's id.
        Map<?, ?> made = (Map<?, ?>) callService(cb -> new MealRequest().fetchSpellRice(sponsor.getUserId(), "2", "", "", "200", "1", "301", m, cb));
        String id = (String) made.get("c_id");
        // Each joiner logs in before joining, because the join is made as the current user. A
        // result that is not a map fails the test.
        for (String mobile : joiners) {
            UserBean u = logIn(mobile, "123456");
            assertTrue(callService(cb -> new MealRequest().fetchJoinMeal(u.getUserId(), id, cb)) instanceof Map);
        }
        // Logging the sponsor back in leaves Tapplication.userInfo on the sponsor, which callers
        // rely on.
        logIn("13900000001", "123456");
        return id;
    }

    static Intent mealInfoIntent(String mealId) {
        // The detail screen reads the meal id from "mealid", the same key the tests check on the
        // intents that other screens start.
        return new Intent().putExtra("mealid", mealId);
    }

    // ---- 1. dish list ----

    @Test
    public void dishListPagesTenAtATimeSearchesAndExitsWhenNoBeacon() throws Exception {
        DishesListActivity a = open(DishesListActivity.class, new Intent());
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.lv_dishes_list)).getContentView();
        scanWindow();
        waitFor(() -> rows(list) > 0);
        // The first page holds ten of business 101's eleven dishes.
        assertEquals(10, rows(list));

        // Pulling up asks for page two, which holds the one remaining dish.
        a.onPullUpLoad();
        waitFor(() -> rows(list) > 10);
        assertEquals(11, rows(list));
        // Refreshing reloads from the first page only, so the count falls back to ten instead of
        // staying at eleven.
        a.onPullDownRefresh();
        waitFor(() -> rows(list) == 10);

        EditText search = (EditText) a.findViewById(R.id.et_dishes_search);
        // The search term matches exactly one seeded dish. The tip label must echo the term and
        // the count label the total.
        search.setText("黄牛");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        scanWindow();
        waitFor(() -> rows(list) == 1);
        assertTrue(text(a, R.id.tv_tip_label).contains("黄牛"));
        assertTrue(text(a, R.id.tv_dishes_count).contains("1"));

        DialogUtils.showSimpleDialog(a, "", "", null);   // DialogUtils shows one dialog at a time: leave none
        latestDialog().dismiss();                          // open from another screen
        // With no beacons in range the new screen shows a dialog. Its confirm opens the main
        // screen and closes the list.
        setBeacons();
        DishesListActivity none = open(DishesListActivity.class, new Intent());
        scanWindow();
        clickInDialog(R.id.dialog_confirm_button);
        assertEquals(MainActivity.class.getName(), shadowOf(none).getNextStartedActivity().getComponent().getClassName());
        assertTrue(none.isFinishing());
    }

    // ---- 2 and 3. dish detail, chosen, on to the sponsor form, which creates the meal ----

    @Test
    public void chosenDishLeadsToTheSponsorFormWhichCreatesTheMealOnlyWhenComplete() throws Exception {
        // Logged in as the seed sponsor, whose mobile the form later fills in as the contact
        // phone.
        logIn("13900000001", "123456");
        DishesListActivity dishes = open(DishesListActivity.class, new Intent());
        ListView list = ((PullToRefreshListView) dishes.findViewById(R.id.lv_dishes_list)).getContentView();
        scanWindow();
        waitFor(() -> rows(list) > 0);
        // Row 0 is built straight from the adapter, and a click on its container starts the detail
        // screen for a result.
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.item_container).performClick();
        Intent toInfo = shadowOf(dishes).getNextStartedActivityForResult().intent;

        DishesInfoActivity info = open(DishesInfoActivity.class, toInfo);
        // The detail loads asynchronously, so the test waits until the dish's name appears before
        // checking the other fields.
        waitFor(() -> text(info, R.id.tv_detail_price).equals("剁椒鱼头"));
        assertEquals("湘味小馆", text(info, R.id.tv_detail_subtitle));
        assertEquals("58", text(info, R.id.tv_detail_unit));
        info.findViewById(R.id.btn_confirm).performClick();
        // Confirming only returns RESULT_OK to the list screen; the detail does not open the form
        // itself.
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());

        // Robolectric does not deliver the result on its own. Feeding it back by hand is what
        // makes the list screen start the sponsor form.
        shadowOf(dishes).receiveResult(toInfo, Activity.RESULT_OK, shadowOf(info).getResultIntent());
        Intent toSponsor = shadowOf(dishes).getNextStartedActivity();
        assertEquals(SponsorMealActivity.class.getName(), toSponsor.getComponent().getClassName());

        SponsorMealActivity form = open(SponsorMealActivity.class, toSponsor);
        TextView submit = title(form, R.id.nearbyTitleView).getRightButton();
        // The form is prefilled with the chosen dish's business name and the logged-in user's
        // mobile.
        assertEquals("湘味小馆", text(form, R.id.countValueView));
        assertEquals("13900000001", text(form, R.id.addressEdit));
        form.findViewById(R.id.typeLayout).performClick();
        pick(0);                                                   // sex: the first choice
        form.findViewById(R.id.timeLayout).performClick();
        // Index 1 in the people list gives the count of 3 that is checked on the stored meal
        // below.
        pick(1);                                                   // people: 3
        form.findViewById(R.id.styleLayout).performClick();
        pick(1);                                                   // pay style: the second
        form.findViewById(R.id.sponsorTimeLayout).performClick();
        clickInDialog(R.id.before_weather_city_list_confirm_btn);  // the date the wheel shows
        ((EditText) form.findViewById(R.id.remarkEdit)).setText("不吃辣");
        // The submit button follows the text fields: it is enabled only while both the theme and
        // the phone hold text, whatever the remark says.
        assertFalse("no theme yet", submit.isEnabled());
        ((EditText) form.findViewById(R.id.mealNameEdit)).setText("周五聚餐");
        assertTrue(submit.isEnabled());
        ((EditText) form.findViewById(R.id.addressEdit)).setText("");
        assertFalse("phone emptied", submit.isEnabled());
        ((EditText) form.findViewById(R.id.addressEdit)).setText("13800000000");
        assertTrue(submit.isEnabled());

        // Submitting saves the meal and finishes the form with the new meal as its result. The
        // stored copy is then read back from the server, not taken from the form.
        submit.performClick();
        waitFor(form::isFinishing);
        MealBean made = (MealBean) shadowOf(form).getResultIntent().getSerializableExtra("mealbean");
        MealBean stored = (MealBean) callService(cb -> new MealRequest().fetchShakeMealInfo(made.getId(), Tapplication.userInfo.getUserId(), cb));
        assertEquals("周五聚餐", stored.getTheme());
        assertEquals("3", stored.getParticipateCount());
        assertEquals("13800000000", stored.getPhoneNum());
        assertEquals("不吃辣", stored.getRemark());
        // Sex and pay type are stored as the chosen entries' text, not as indexes: entry 0 of
        // R.array.sex and entry 1 of R.array.payment_method.
        assertEquals(form.getResources().getStringArray(R.array.sex)[0], stored.getSex());
        assertEquals(form.getResources().getStringArray(R.array.payment_method)[1], stored.getPayType());
        assertEquals("湘味小馆", stored.getBusinessName());
    }

    // ---- 4. meal detail ----

    @Test
    public void mealDetailShowsTheMealJoinsDialsBrowsesAndShares() throws Exception {
        // A meal for up to four with no joiners yet, then viewed by the second user.
        String id = sponsoredMeal("火锅局", 4);
        logIn("13900000002", "123456");
        MealInfoActivity info = open(MealInfoActivity.class, mealInfoIntent(id));
        waitFor(() -> text(info, R.id.text_meal_name).equals("火锅局"));
        waitForPicture((ImageView) info.findViewById(R.id.image_meal_cover));
        assertEquals("湘味小馆", text(info, R.id.text_time));
        // Until the viewer joins, the contact number is shown masked.
        assertTrue("masked before joining", text(info, R.id.text_money).contains("****"));
        assertEquals(View.VISIBLE, info.findViewById(R.id.button_main).getVisibility());

        UserBean me = Tapplication.userInfo;
        // With an empty UserBean in place, the join button sends the user to the login screen
        // instead. The logged-in user is restored right after.
        Tapplication.userInfo = new UserBean();
        info.findViewById(R.id.button_main).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        Tapplication.userInfo = me;

        info.findViewById(R.id.button_main).performClick();
        // Joining is a server call, so the test waits for the room screen to be started.
        waitFor(() -> shadowOf(info).peekNextStartedActivity() != null);
        Intent room = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(JoinMealsActivity.class.getName(), room.getComponent().getClassName());
        // Two participants: the sponsor and the user who has just joined.
        assertEquals(2, ((MealBean) room.getSerializableExtra("mealbean")).getParticipants().size());
        assertTrue(broadcastSent("com.tentinet.telbefen.join_group", id));

        // A fresh detail screen now shows the sponsor's mobile in place of the mask.
        MealInfoActivity joined = open(MealInfoActivity.class, mealInfoIntent(id));
        waitFor(() -> text(joined, R.id.text_money).equals("13900000001"));
        // Tapping the number asks for confirmation first, then opens the dialer with ACTION_DIAL
        // on a tel: URI rather than placing a call.
        joined.findViewById(R.id.layout_money).performClick();
        clickInDialog(R.id.dialog_confirm_button);
        Intent dial = shadowOf(joined).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());

        joined.findViewById(R.id.image_meal_cover).performClick();
        assertEquals(ImageBrowseActivity.class.getName(), shadowOf(joined).getNextStartedActivity().getComponent().getClassName());
        // Opening the picture browser also leaves the cover's path first in
        // Tapplication.recentSearches.
        assertTrue(Tapplication.recentSearches.get(0).endsWith("/seed/dish-301.jpg"));

        // Cleared so that only requests from this share count toward the wait below.
        WXAPIFactory.sentRequests.clear();
        joined.findViewById(R.id.nav_btn_right_image).performClick();
        pickShare(3);                                               // WeChat friend
        waitFor(() -> !WXAPIFactory.sentRequests.isEmpty());
        assertEquals("火锅局", WXAPIFactory.sentRequests.get(0).message.title);
    }

    static boolean broadcastSent(String action, String mealId) {
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            // Checks every broadcast Robolectric has recorded for the application, so a match can
            // come from any screen. A null mealId matches any meal.
            if (action.equals(i.getAction()) && (mealId == null || mealId.equals(i.getStringExtra("mealid")))) {
                return true;
            }
        }
        return false;
    }

    // ---- 5. meal room ----

    /** Opens the meal room as the code does: the detail screen's join hands it the meal. */
    static JoinMealsActivity room(String mealId) throws Exception {
        MealInfoActivity info = open(MealInfoActivity.class, mealInfoIntent(mealId));
        // Started activities are queued app-wide, so intents left by earlier screens are drained
        // here. Without this, the start read at the end could belong to another screen.
        while (shadowOf(info).getNextStartedActivityForResult() != null) {
            // drop what earlier screens started
        }
        // Waits for the action bar and the loaded meal name, so the buttons show the meal's state
        // before any of them is clicked.
        waitFor(() -> info.findViewById(R.id.layout_action).isShown() && text(info, R.id.text_meal_name).length() > 0);
        // Which of the three buttons is visible depends on the meal and the viewer. Each visible
        // one is clicked, and the one that joins starts the room for a result.
        for (int id : new int[] {R.id.button_main, R.id.button_second, R.id.button_forth}) {
            if (info.findViewById(id).getVisibility() == View.VISIBLE) {
                info.findViewById(id).performClick();
            }
        }
        waitFor(() -> shadowOf(info).peekNextStartedActivityForResult() != null);
        // The room gets the meal through the intent the detail screen built, as it does in the
        // app.
        return open(JoinMealsActivity.class, shadowOf(info).getNextStartedActivityForResult().intent);
    }

    static MealChatBean chat(String mealId, String text) {
        MealChatBean c = new MealChatBean();
        c.setChatObjectId(mealId);
        c.setMessageType("1");
        c.setMessage(text);
        // The send time is in seconds: the millisecond clock divided by 1000.
        c.setSendTime("" + System.currentTimeMillis() / 1000);
        return c;
    }

    @Test
    public void mealRoomChatsQuitsAndShowsKickedAndCancelled() throws Exception {
        // The second user joins when the meal is made, so the room opens with two members.
        String id = sponsoredMeal("烧烤局", 5, "13900000002");
        logIn("13900000002", "123456");
        JoinMealsActivity r = room(id);
        // Non-digits are stripped so only the member count is compared.
        assertEquals("2", text(r, R.id.tv_meal_bottom_count).replaceAll("\\D", ""));

        ((EditText) r.findViewById(R.id.et_meal_input)).setText("七点到");
        // The message leaves the room as a broadcast. The loop keeps the last intent with the send
        // action.
        r.findViewById(R.id.ibtn_send_chat_msg).performClick();
        Intent sent = null;
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("com.tentinet.telbefen.send_group_message".equals(i.getAction())) sent = i;
        }
        assertNotNull(sent);
        // The broadcast is addressed to the app's own package.
        assertEquals(r.getPackageName(), sent.getPackage());
        MealChatBean msg = (MealChatBean) sent.getSerializableExtra("mealchatbean");
        assertEquals("七点到", msg.getMessage());
        assertEquals(id, msg.getChatObjectId());

        // kicked: the dialog returns the meal as state 10
        r.sendBroadcast(new Intent("com.tentinet.telbefen.receive_kick_meal").setPackage(r.getPackageName())
                .putExtra("mealid", id).putExtra("userid", Tapplication.userInfo.getUserId()).putExtra("mealchatbean", chat(id, "kick")));
        // The broadcast names the current user as the one removed. Idling lets the room's receiver
        // run and open its dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog kicked = latestDialog();
        clickInDialog(R.id.dialog_confirm_button);
        assertFalse(kicked.isShowing());
        assertTrue(r.isFinishing());
        assertEquals(10, ((MealBean) shadowOf(r).getResultIntent().getSerializableExtra("mealbean")).getStatus());

        // cancelled by the sponsor: the dialog closes the room
        JoinMealsActivity r2 = room(id);
        // The cancel arrives as a broadcast carrying only the meal id.
        r2.sendBroadcast(new Intent("com.tentinet.telbefen.receive_cancel_meal").setPackage(r2.getPackageName()).putExtra("mealid", id));
        shadowOf(Looper.getMainLooper()).idle();
        clickInDialog(R.id.dialog_confirm_button);
        assertTrue(r2.isFinishing());

        // quit: confirmed, the server lets the member go, the meal comes back as state 9
        JoinMealsActivity r3 = room(id);
        // For a member, the title's right button quits the meal after a confirm dialog.
        title(r3, R.id.tbv_title).getRightButton().performClick();
        clickInDialog(R.id.dialog_confirm_button);
        waitFor(r3::isFinishing);
        assertEquals(9, ((MealBean) shadowOf(r3).getResultIntent().getSerializableExtra("mealbean")).getStatus());
        // The server's stored status agrees with the result handed back to the caller.
        MealBean after = (MealBean) callService(cb -> new MealRequest().fetchShakeMealInfo(id, Tapplication.userInfo.getUserId(), cb));
        assertEquals(9, after.getStatus());

        // the sponsor cancels the meal from the title button
        logIn("13900000001", "123456");
        // When the sponsor opens the room, the same title button cancels the meal instead.
        JoinMealsActivity own = room(id);
        title(own, R.id.tbv_title).getRightButton().performClick();
        clickInDialog(R.id.dialog_confirm_button);
        waitFor(own::isFinishing);
        assertEquals(11, ((MealBean) shadowOf(own).getResultIntent().getSerializableExtra("mealbean")).getStatus());
        // The result handed back (11) and the stored status (7) differ. The stored one is read
        // here with an empty user id.
        assertEquals(7, ((MealBean) callService(cb -> new MealRequest().fetchShakeMealInfo(id, "", cb))).getStatus());
    }

    // ---- 6. kick participants ----

    @Test
    public void sponsorKicksTwoMembersButCannotPickThemself() throws Exception {
        // Two joiners, so the kick list has three rows with the sponsor first.
        String id = sponsoredMeal("踢人局", 5, "13900000002", "13900000003");
        JoinMealsActivity own = room(id);
        ViewGroup bar = (ViewGroup) own.findViewById(R.id.ll_meal_avatar);
        // The avatar bar's last child opens the kick screen for a result.
        bar.getChildAt(bar.getChildCount() - 1).performClick();    // the "+"
        Intent toKick = shadowOf(own).getNextStartedActivityForResult().intent;
        KickParticipatorActivity kick = open(KickParticipatorActivity.class, toKick);
        ListView list = (ListView) kick.findViewById(R.id.lv_mealuser_list);
        TextView kickButton = title(kick, R.id.tbv_kick_title).getRightButton();
        assertEquals("3", text(kick, R.id.tv_kick_userlist_count));

        // Rows are built from the adapter and clicked directly. The sponsor's own row does not
        // count as a selection, so the button stays disabled.
        list.getAdapter().getView(0, null, list).performClick();   // the sponsor's own row
        assertFalse(kickButton.isEnabled());
        list.getAdapter().getView(1, null, list).performClick();
        list.getAdapter().getView(2, null, list).performClick();
        assertTrue(kickButton.isEnabled());
        // The button's label ends with the number of selected users in parentheses.
        assertTrue(kickButton.getText().toString().endsWith("(2)"));
        kickButton.performClick();
        clickInDialog(R.id.dialog_confirm_button);
        waitFor(kick::isFinishing);
        Intent result = shadowOf(kick).getResultIntent();
        // The result lists the kicked users' ids joined by commas, two here.
        assertEquals(2, result.getStringExtra("mealuserlist").split(",").length);

        // Delivered by hand, this result makes the room drop both members from its count, leaving
        // one.
        shadowOf(own).receiveResult(toKick, Activity.RESULT_OK, result);
        assertEquals("1", text(own, R.id.tv_meal_bottom_count).replaceAll("\\D", ""));
        MealBean after = (MealBean) callService(cb -> new MealRequest().fetchShakeMealInfo(id, Tapplication.userInfo.getUserId(), cb));
        // Only the sponsor remains among the meal's participants on the server.
        assertEquals(1, after.getParticipants().size());
    }

    // ---- 7. select a business, a user's meals (nothing in the tree starts them: opened with the extras they read) ----

    @Test
    public void selectBusinessListsNearestFirstSearchesRestoresAndReturnsTheChoice() throws Exception {
        // The beacon JSON gives major 200 in decimal and minor 3, with the class's UUID.
        MealSelectBusinessActivity a = open(MealSelectBusinessActivity.class, new Intent()
                .putExtra("beaconjsonList", "[{\"c_major\":\"200\",\"c_minor\":\"3\",\"uuid\":\"" + UUID + "\"}]"));
        ListView list = ((PullToRefreshListView) a.findViewById(R.id.list_int)).getContentView();
        // Waits until all four businesses are listed before checking which one comes first.
        waitFor(() -> rows(list) == 4);
        assertEquals("粤海茶餐厅(科技园店)", ((BusinessBean) list.getAdapter().getItem(0)).getName());

        EditText search = (EditText) a.findViewById(R.id.edit_search);
        search.setText("京味");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rows(list) == 1);
        // Emptying the search restores the full list at once, with no wait.
        search.setText("");
        assertEquals(4, rows(list));

        // Position 1 here and getItem(1) on the list's own adapter both count from the same list
        // position, so the check compares the same entry.
        list.performItemClick(null, 1, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The choice comes back as a BusinessBean under the key held in R.string.param_business.
        BusinessBean chosen = (BusinessBean) shadowOf(a).getResultIntent().getSerializableExtra(a.getString(R.string.param_business));
        assertEquals(((BusinessBean) list.getAdapter().getItem(1)).getName(), chosen.getName());
    }

    @Test
    public void userMealsTabsListStartedAndJoinedMealsAndJoinFromARow() throws Exception {
        // One meal that the second user joins; a third user then views the second user's page.
        String id = sponsoredMeal("用户饭局", 5, "13900000002");
        UserBean joiner = logIn("13900000002", "123456");
        // The viewer is a third user, so the meal is neither theirs nor one they joined, and its
        // row offers a join.
        logIn("13900000003", "123456");
        MealUserInfoActivity a = open(MealUserInfoActivity.class, new Intent().putExtra("userbean", joiner));
        ((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // The fragment and its list appear only after the tab switch, so each part is null-checked
        // inside the wait.
        waitFor(() -> userMeals(a) != null && userMeals(a).getAdapter() != null && rows(userMeals(a)) > 0);
        ListView list = userMeals(a);
        // Tab 1 shows this meal in its first row.
        assertEquals(id, ((MealBean) list.getAdapter().getItem(0)).getId());

        list.performItemClick(null, 0, 0);
        Intent toInfo = shadowOf(a).getNextStartedActivity();
        assertEquals(MealInfoActivity.class.getName(), toInfo.getComponent().getClassName());
        assertEquals(id, toInfo.getStringExtra("mealid"));

        list.getAdapter().getView(0, null, list).findViewById(R.id.item_join).performClick();   // status 1 for me: join
        waitFor(() -> broadcastSent("com.tentinet.telbefen.join_group", id));
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        MealBean joined = (MealBean) shadowOf(a).getNextStartedActivity().getSerializableExtra("mealbean");
        // Three participants after the viewer joins: the sponsor, the first joiner and the viewer.
        assertEquals(3, joined.getParticipants().size());
        assertEquals(2, joined.getStatus());

        for (int i = 0; i < 10; i++) sponsoredMeal("用户饭局" + i, 5); // the sponsor has more than a page
        // A controller is kept so the same screen can be recreated below. The logged-in user is
        // now the sponsor.
        ActivityController<MealUserInfoActivity> c = Robolectric.buildActivity(MealUserInfoActivity.class,
                new Intent().putExtra("userbean", Tapplication.userInfo)).setup();
        waitFor(() -> userMeals(c.get()) != null && rows(userMeals(c.get())) == 10);
        ((OnPullListener) c.get().getSupportFragmentManager().findFragmentById(R.id.flayout_main_container)).onPullUpLoad();
        // Pulling up adds the next page beyond the first ten.
        waitFor(() -> rows(userMeals(c.get())) > 10);
        // After recreation the list starts again from the first page of ten, not from the rows it
        // held.
        c.recreate();
        waitFor(() -> userMeals(c.get()) != null && rows(userMeals(c.get())) == 10);
    }

    static ListView userMeals(MealUserInfoActivity a) {
        // Null until the fragment exists and has a view, so it can be called inside waits before
        // the screen is ready. The fragment's root view is cast to the pull-to-refresh list.
        android.support.v4.app.Fragment f = a.getSupportFragmentManager().findFragmentById(R.id.flayout_main_container);
        return f == null || f.getView() == null ? null : ((PullToRefreshListView) f.getView()).getContentView();
    }
}
