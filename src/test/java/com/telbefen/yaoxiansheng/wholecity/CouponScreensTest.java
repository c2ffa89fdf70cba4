/*
 * Drives the coupon and business screens end to end in Robolectric against the test backend.
 * Helpers open a coupon screen by ID and mode, read view text, put a single fake beacon in range,
 * click list rows, type into fields and pick a photo through the gallery flow. The tests then walk
 * a coupon from receiving to redeeming, a business application from submitting to its system
 * message, and a new coupon from its checks to the coupon list. Screens are chained by hand: each
 * started Intent is rebuilt into the next activity, and results are passed back with
 * receiveResult.
 */
package com.telbefen.yaoxiansheng.wholecity;

import static com.telbefen.yaoxiansheng.system.fragment.MainTabsTest.scanWindow;
import static com.telbefen.yaoxiansheng.system.activity.ShareScreensTest.pickShare;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.BackendTest;
import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.mine.activity.MessageListSystemActivity;
import com.telbefen.yaoxiansheng.mine.activity.MyCardActivity;
import com.telbefen.yaoxiansheng.mine.bean.MessageBean;
import com.telbefen.yaoxiansheng.show.service.ShowService;
import com.telbefen.yaoxiansheng.system.activity.LoginActivity;
import com.telbefen.yaoxiansheng.system.activity.MainActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.DialogUtils;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;
import com.telbefen.yaoxiansheng.system.util.gallery.activity.SelectPhotoActivity;
import com.telbefen.yaoxiansheng.system.view.pullview.PullToRefreshListView;
import com.telbefen.yaoxiansheng.wholecity.activity.AddBusinessActivity;
import com.telbefen.yaoxiansheng.wholecity.activity.AddCouponActivity;
import com.telbefen.yaoxiansheng.wholecity.activity.ApplyResultActivity;
import com.telbefen.yaoxiansheng.wholecity.activity.CouponInfoActivity;
import com.telbefen.yaoxiansheng.wholecity.activity.FlauntActivity;
import com.telbefen.yaoxiansheng.wholecity.activity.SelectBusinessActivity;
import com.telbefen.yaoxiansheng.wholecity.bean.CouponBean;
import com.telbefen.yaoxiansheng.wholecity.service.CouponService;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.yunliwuli.beacon.kit.data.BluetoothDeviceAndRssi;
import com.yunliwuli.beacon.kit.manager.YlwlManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CouponScreensTest extends BackendTest {
    static final String UUID = "FDA50693-A4E2-4FB1-AFCF-C6EB07647825";

    /**
     * The coupon ID goes in the target extra and the mode in the top-title extra; mode 0 is the
     * receiving view and mode 1 is the owned-coupon view used later.
     */
    static CouponInfoActivity openCoupon(String id, int mode) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CouponInfoActivity.class);
        i.putExtra(RuntimeEnvironment.getApplication().getString(R.string.extra_target), id);
        i.putExtra(RuntimeEnvironment.getApplication().getString(R.string.extra_top_title), mode);
        return Robolectric.buildActivity(CouponInfoActivity.class, i).setup().get();
    }

    /**
     * Works only for views that are TextView subclasses.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Receive (login first), flaunt, collect and share it, then redeem it from "my coupon" mode. */
    @Test
    public void receiveFlauntCollectShareAndExchangeACoupon() throws Exception {
        // Opened before login, so the use button must send the guest to LoginActivity instead of
        // receiving.
        final CouponInfoActivity guest = openCoupon("404", 0);
        waitFor(() -> "京味面馆".equals(text(guest, R.id.tv_coupon_info_name)));
        assertEquals("满0元可用", text(guest, R.id.tv_coupon_info_full_value)); // no threshold: 0
        assertTrue(guest.findViewById(R.id.btn_coupon_info_use).isEnabled());
        guest.findViewById(R.id.btn_coupon_info_use).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        logIn("13900000001", "123456");
        final CouponInfoActivity info = openCoupon("404", 0);
        waitFor(() -> "京味面馆".equals(text(info, R.id.tv_coupon_info_name)));
        info.findViewById(R.id.btn_coupon_info_use).performClick();
        // A successful receive closes the info screen and starts the flaunt screen with the
        // received CouponBean under the top-title extra.
        waitFor(info::isFinishing);
        Intent flauntIntent = shadowOf(info).getNextStartedActivity();
        CouponBean got = (CouponBean) flauntIntent.getSerializableExtra(info.getString(R.string.extra_top_title));
        assertEquals("404", got.getCouponId());

        FlauntActivity flaunt = Robolectric.buildActivity(FlauntActivity.class, flauntIntent).setup().get();
        flaunt.findViewById(R.id.btn_flaunt_share).performClick();
        // Share choice 0 ends in a report-success toast rather than a request to the chat SDK.
        pickShare(0);
        waitFor(() -> flaunt.getString(R.string.msg_report_success).equals(ShadowToast.getTextOfLatestToast()));
        // The SDK fake's list of sent requests is static and grows over the run, so the check is
        // relative to this count.
        int sent = WXAPIFactory.sentRequests.size();
        flaunt.findViewById(R.id.btn_flaunt_share).performClick();
        // Share choice 3 sends exactly one request through the chat SDK.
        pickShare(3);
        assertEquals(sent + 1, WXAPIFactory.sentRequests.size());
        flaunt.findViewById(R.id.btn_flaunt_my_coupon).performClick();
        assertEquals(MyCardActivity.class.getName(), shadowOf(flaunt).getNextStartedActivity().getComponent().getClassName());
        final CouponInfoActivity again = openCoupon("404", 0); // the one allowed is taken
        waitFor(() -> "京味面馆".equals(text(again, R.id.tv_coupon_info_name)));
        // The use button is disabled once the user holds the coupon.
        assertFalse(again.findViewById(R.id.btn_coupon_info_use).isEnabled());

        final CouponInfoActivity mine = openCoupon("404", 1);
        final View refund = mine.findViewById(R.id.tv_coupon_info_refund);
        // In owned mode the refund and pending views appear once the coupon has loaded.
        waitFor(() -> refund.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_coupon_info_pending).getVisibility());
        refund.performClick();
        waitFor(mine::isFinishing);
        // Redeeming closes the screen with RESULT_OK, and opening the coupon again shows it as
        // used.
        assertEquals(Activity.RESULT_OK, shadowOf(mine).getResultCode());
        final CouponInfoActivity used = openCoupon("404", 1);
        waitFor(() -> used.findViewById(R.id.tv_coupon_info_used).getVisibility() == View.VISIBLE);
    }

    /** Bluetooth on with one beacon (hex major/minor as the kit reports them) in range. */
    static void beaconInRange(String major, String minor) {
        // Bluetooth LE is reported present and the adapter is switched on before the list is
        // replaced, so exactly one beacon at -50 is seen.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        YlwlManager.beaconsInRange.clear();
        YlwlManager.beaconsInRange.add(new BluetoothDeviceAndRssi(UUID, major, minor, -50));
    }

    static void clickRow(AdapterView<?> list, int position) {
        // Uses the position as the row ID too, and needs that row already laid out as a child
        // view.
        list.performItemClick(list.getChildAt(position), position, position);
    }

    /** Picks a photo through the grid's add tile, the photo menu's gallery item and the gallery's result. */
    static void pickPhoto(Activity a, int gridId) throws Exception {
        // Row 0 of the grid is the add tile, and row 1 of the dialog list opened by it is the
        // gallery item.
        clickRow((AdapterView<?>) a.findViewById(gridId), 0);
        clickRow((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.itemDialog_listView), 1);
        Intent gallery = shadowOf(a).getNextStartedActivity();
        assertEquals(SelectPhotoActivity.class.getName(), gallery.getComponent().getClassName());
        File photo = File.createTempFile("shop", ".jpg");
        photo.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a real 8 by 8 JPEG, so code that decodes the picked image gets a valid
            // bitmap.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        // Returns the result under "compress_photo_path", the key the screen reads for picked
        // paths.
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra("compress_photo_path", paths));
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A business user adds a business at a beacon; the result screen opens, and again from the system message. */
    @Test
    public void addABusinessAndSeeTheResultFromTheSystemMessage() throws Exception {
        logIn("13900000001", "123456");
        // Hex "00CA" and "0009" are 202 and 9, the decimal major and minor used in the address
        // lookup at the end of the test.
        beaconInRange("00CA", "0009");
        AddBusinessActivity add = Robolectric.buildActivity(AddBusinessActivity.class).setup().get();
        scanWindow();
        type(add, R.id.business_name, "测试小店");
        add.findViewById(R.id.submit_business).performClick();
        // Submitting with only a name is rejected first for the missing photo.
        assertEquals(add.getString(R.string.business_photo), ShadowToast.getTextOfLatestToast());
        pickPhoto(add, R.id.photo_grid);
        add.findViewById(R.id.business_category).performClick();
        // The category dialog fills in asynchronously, so the test waits until its confirm button
        // exists before clicking it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertTrue(text(add, R.id.business_category).length() > 0);
        add.findViewById(R.id.industry_type).performClick();
        clickRow((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.popup_lv), 1);
        String[] industries = add.getResources().getStringArray(R.array.industry_type);
        // Picking row 1 of the industry popup writes the second entry of the industry array into
        // the field.
        assertEquals(industries[1], text(add, R.id.industry_type));
        type(add, R.id.phone_number, "0755-26000009");
        type(add, R.id.business_address, "深圳市南山区测试路9号");
        type(add, R.id.contact_phone, "13900000009");
        add.findViewById(R.id.submit_business).performClick();
        // A successful submit closes the screen and starts the result screen, which shows the
        // pending status and the shop name.
        waitFor(add::isFinishing);
        Intent result = shadowOf(add).getNextStartedActivity();
        ApplyResultActivity shown = Robolectric.buildActivity(ApplyResultActivity.class, result).setup().get();
        assertEquals(shown.getString(R.string.apply_status_pending), text(shown, R.id.tv_apply_result_status_text));
        assertEquals("测试小店", text(shown, R.id.tv_apply_result_status_text_message));

        MessageListSystemActivity messages = Robolectric.buildActivity(MessageListSystemActivity.class).setup().get();
        final ListView list = (ListView) ((PullToRefreshListView) messages.findViewById(R.id.message_list)).getContentView();
        waitFor(() -> list.getAdapter().getCount() > 0);
        int row = 0;
        while (!"10".equals(((MessageBean) list.getAdapter().getItem(row)).getType())) row++;
        clickRow(list, row);
        ApplyResultActivity fromMessage = Robolectric.buildActivity(ApplyResultActivity.class, shadowOf(messages).getNextStartedActivity()).setup().get();
        assertEquals(fromMessage.getString(R.string.apply_status_pending), text(fromMessage, R.id.tv_apply_result_status_text));
        assertTrue(text(fromMessage, R.id.tv_apply_result_status_text_message).contains("测试小店"));
        Outcome place = new Outcome(); // the beacon in range now stands for the new business
        // The lookup takes the beacons as JSON with decimal major and minor, matching the beacon
        // set in range above.
        new ShowService().getBuildAddress("[{\"uuid\":\"" + UUID + "\",\"c_major\":\"202\",\"c_minor\":\"9\"}]", place);
        assertTrue(place.await().toString().contains("测试小店"));
    }

    /** Without a beacon the region dialog leads home; with one, a coupon is checked, uploaded, saved and listed. */
    @Test
    public void addACouponAtABeaconAndFindItInTheCouponList() throws Exception {
        logIn("13900000001", "123456");
        beaconInRange("00C8", "0001");
        // Clearing right after beaconInRange leaves Bluetooth on but no beacon in range.
        YlwlManager.beaconsInRange.clear();
        AddCouponActivity away = Robolectric.buildActivity(AddCouponActivity.class).setup().get();
        DialogUtils.showSimpleDialog(away, "", "", null); // one DialogUtils dialog at a time: leave none
        ShadowDialog.getLatestDialog().dismiss();         // open from another test's screen
        scanWindow();
        Dialog region = ShadowDialog.getLatestDialog();
        // With no beacon the screen shows the no-business dialog, and confirming it goes to
        // MainActivity and finishes the screen.
        assertEquals(away.getString(R.string.meal_spell_bussiness_null), ((TextView) region.findViewById(R.id.dialog_content)).getText().toString());
        region.findViewById(R.id.dialog_confirm_button).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(away).getNextStartedActivity().getComponent().getClassName());
        assertTrue(away.isFinishing());

        beaconInRange("00C8", "0001");
        AddCouponActivity add = Robolectric.buildActivity(AddCouponActivity.class).setup().get();
        scanWindow();
        View submit = add.findViewById(R.id.nav_btn_right);
        submit.performClick();
        // The checks run in a fixed order: scope first, then images, item count, and address last.
        assertEquals(add.getString(R.string.true_hint_select_scope), ShadowToast.getTextOfLatestToast());

        add.findViewById(R.id.ll_store_add_credit_coupon_scope).performClick();
        Intent pick = shadowOf(add).getNextStartedActivity();
        SelectBusinessActivity select = Robolectric.buildActivity(SelectBusinessActivity.class, pick).setup().get();
        final ListView shops = (ListView) select.findViewById(R.id.lv_select_business_businesses);
        waitFor(() -> shops.getAdapter().getCount() > 0);
        clickRow(shops, 0);
        assertTrue(select.isFinishing());
        // Robolectric does not carry results between activities, so the picker's result is handed
        // back to the coupon screen by hand.
        shadowOf(add).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        String shop = text(add, R.id.tv_store_add_credit_coupon_scope);
        assertTrue(shop.length() > 0);

        type(add, R.id.et_store_add_credit_coupon_title, "开业满30减7");
        submit.performClick();
        assertEquals(add.getString(R.string.true_hint_select_images), ShadowToast.getTextOfLatestToast());
        pickPhoto(add, R.id.gv_store_add_credit_coupon_images);
        for (int day : new int[] {R.id.ll_store_add_credit_coupon_start_time, R.id.ll_store_add_credit_coupon_end_time}) {
            add.findViewById(day).performClick();
            // Each date dialog is confirmed with its default date.
            ShadowDialog.getLatestDialog().findViewById(R.id.before_weather_city_list_confirm_btn).performClick();
        }
        TabLayout tabs = (TabLayout) add.findViewById(R.id.tl_store_add_credit_coupon_tabs);
        tabs.getTabAt(2).select(); // item coupon: count and days instead of amounts
        submit.performClick();
        // The item-coupon tab requires a count, so the test switches back to tab 0 and fills in
        // the amount fields instead.
        assertEquals(add.getString(R.string.true_hint_item_count), ShadowToast.getTextOfLatestToast());
        tabs.getTabAt(0).select();
        // A minimum spend of 30 and a discount of 7 are what the list below must show as the cash
        // discount.
        type(add, R.id.et_store_add_credit_coupon_full_min, "30");
        type(add, R.id.et_store_add_credit_coupon_full_preferential, "7");
        type(add, R.id.et_store_add_credit_coupon_telphone, "13900000001");
        submit.performClick();
        assertEquals(add.getString(R.string.true_hint_input_address), ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_store_add_credit_coupon_address, "深圳市南山区科苑路1号");
        submit.performClick();
        waitFor(add::isFinishing);
        assertEquals(add.getString(R.string.send_succeed), ShadowToast.getTextOfLatestToast());

        Outcome listed = new Outcome();
        // Page 1 with empty filters; the new coupon is expected at index 0, so the list is taken
        // to be newest first.
        new CouponService().requestCouponList(Tapplication.userInfo.getUserId(), 1, "", "", "", "", listed);
        CouponBean newest = (CouponBean) ((List<?>) ((ResponseBean) listed.await()).getData()).get(0);
        assertEquals(shop, newest.getBusinessName());
        // The discount typed earlier comes back as the cash discount, and the chosen shop comes
        // back as the business name.
        assertEquals("7", newest.getCashDiscount());
    }
}
