/*
 * Drives the profile screens under Robolectric against the backend and checks both the UI and the
 * account the server stores. The avatar flow is scripted step by step: picture writes the image an
 * outside app would produce, answered takes the next for-result request, checks its action and
 * request code and replies RESULT_OK, and avatarThroughCrop chains the pick and crop replies in
 * the order the screen issues them. edit opens the single-field editor from a profile row and
 * saves a value. Each test first creates its own user. The shared Tapplication.userInfo reference
 * is replaced whenever the server answers a save, and the tests detect that change by identity.
 */
package com.telbefen.yaoxiansheng.mine;

import static com.telbefen.yaoxiansheng.mine.MineScreensTest.call;
import static com.telbefen.yaoxiansheng.mine.MineScreensTest.newUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.BackendTest;
import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.mine.activity.SetSexActivity;
import com.telbefen.yaoxiansheng.mine.activity.UpdateUserInfoActivity;
import com.telbefen.yaoxiansheng.mine.activity.UserDetailsActivity;
import com.telbefen.yaoxiansheng.system.activity.MainActivity;
import com.telbefen.yaoxiansheng.system.bean.UserBean;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.view.CityPickerDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

public class ProfileTest extends BackendTest {

    /** Stands in for the camera / gallery / crop app: writes a picture where the request asks. */
    public static void picture(String path) throws Exception {
        // Writes a real 4x4 RGB JPEG so code that later decodes the file finds valid image data;
        // parent directories are created first because the target folder may not exist yet.
        File f = new File(path);
        f.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", f);
    }

    static IntentForResult answered(Activity a, String action, int request, Intent data) {
        // getNext removes the request from the shadow's queue, so each call answers one request,
        // in the order the requests were started.
        IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(action, asked.intent.getAction());
        assertEquals(request, asked.requestCode);
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, data);
        return asked;
    }

    /**
     * Clicks row pos of the list inside the most recently shown dialog, which is how the
     * item-choice dialogs are answered.
     */
    static void pickItem(int pos) {
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.itemDialog_listView)).performItemClick(null, pos, pos);
    }

    /**
     * way 0 takes the camera route and way 1 the gallery route; the screen's request codes follow
     * as way + 1, so 1 for the camera and 2 for the gallery, then 3 for the crop that both routes
     * lead to.
     */
    static void avatarThroughCrop(UserDetailsActivity a, int way, Intent pickResult) throws Exception {
        UserBean before = Tapplication.userInfo;
        String pic = before.getPortrait();
        a.findViewById(R.id.user_avatar_layout).performClick();
        pickItem(way);
        // The camera writes its own output, so for way 0 the file must exist at cameraTempPath
        // before the reply; the gallery reply instead carries the picked Uri in pickResult.
        if (way == 0) picture(Tapplication.cameraTempPath);
        answered(a, way == 0 ? MediaStore.ACTION_IMAGE_CAPTURE : Intent.ACTION_PICK, way + 1, pickResult);
        // Peeks rather than takes, leaving the crop request queued for the answered call below;
        // the crop must read the camera file or the picked Uri and write to tempPhotoPath.
        IntentForResult crop = shadowOf(a).peekNextStartedActivityForResult();
        assertEquals(way == 0 ? Uri.fromFile(new File(Tapplication.cameraTempPath)) : pickResult.getData(), crop.intent.getData());
        assertEquals(Uri.fromFile(new File(Tapplication.tempPhotoPath)), crop.intent.getParcelableExtra("output"));
        // The crop output is written before the reply so the upload that follows finds a file.
        picture(Tapplication.tempPhotoPath);
        answered(a, "com.android.camera.action.CROP", 3, null);
        waitFor(() -> Tapplication.userInfo != before); // the server's answer replaces the user
        // A server path under /files/ that differs from the previous one shows a new upload was
        // stored and the old portrait was not kept.
        assertTrue(Tapplication.userInfo.getPortrait().startsWith("/files/") && !Tapplication.userInfo.getPortrait().equals(pic));
    }

    /** Opens the editor from a profile row, types value into input, saves, and waits for it to close. */
    static UpdateUserInfoActivity edit(UserDetailsActivity a, int row, int input, String value) throws Exception {
        // Returns right after the save click without waiting; callers expecting success pass the
        // editor's isFinishing to waitFor, while rejected input leaves the editor open for a toast
        // check.
        a.findViewById(row).performClick();
        // Taking the request here means the next edit call sees only its own.
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(UpdateUserInfoActivity.class.getName(), asked.getComponent().getClassName());
        UpdateUserInfoActivity e = Robolectric.buildActivity(UpdateUserInfoActivity.class, asked).setup().get();
        ((EditText) e.findViewById(input)).setText(value);
        e.findViewById(R.id.nav_btn_right).performClick();
        return e;
    }

    @Test
    public void profileAvatarBirthdayRegionGenderAndFields() throws Exception {
        newUser("16612120009");
        UserDetailsActivity a = Robolectric.buildActivity(UserDetailsActivity.class).setup().get();
        // Back is refused while the user has no gender, and the gender hint is shown instead; the
        // same key press is repeated on a fresh screen at the end, once a gender is set.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(a.isFinishing()); // no gender yet
        assertEquals(a.getString(R.string.select_gender_hint), ShadowToast.getTextOfLatestToast());

        avatarThroughCrop(a, 0, null);
        // The gallery case needs a readable file at the picked Uri, so one is placed in the cache
        // directory first.
        File picked = new File(a.getCacheDir(), "gallery.jpg");
        picture(picked.getPath());
        avatarThroughCrop(a, 1, new Intent().setData(Uri.fromFile(picked)));
        waitForPicture((ImageView) a.findViewById(R.id.user_avatar_image));

        // A one-element array lets the lambdas below read the latest user while the reference is
        // reassigned between steps; a plain local would have to be effectively final.
        UserBean[] was = {Tapplication.userInfo};
        a.findViewById(R.id.user_birthday_layout).performClick();
        // Confirms the date dialog with whatever date it preselects, so the test checks only that
        // a non-empty birthday reaches both the server and the label.
        ShadowDialog.getLatestDialog().findViewById(R.id.before_weather_city_list_confirm_btn).performClick();
        waitFor(() -> Tapplication.userInfo != was[0]);
        was[0] = Tapplication.userInfo;
        assertFalse(Tapplication.userInfo.getBirthday().isEmpty());
        assertEquals(Tapplication.userInfo.getBirthday(), ((TextView) a.findViewById(R.id.birthday_text)).getText().toString());

        a.findViewById(R.id.user_region_layout).performClick();
        // The city picker appears asynchronously, so the test waits until it is both the latest
        // dialog and showing before pressing OK.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CityPickerDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_text).performClick();
        waitFor(() -> Tapplication.userInfo != was[0]);
        was[0] = Tapplication.userInfo;
        // The address must be three space-separated parts with no inner whitespace, e.g. "A B C";
        // the address itself is the failure message.
        assertTrue(Tapplication.userInfo.getStrAddress(), Tapplication.userInfo.getStrAddress().matches("\\S+ \\S+ \\S+"));
        assertEquals(Tapplication.userInfo.getStrAddress(), ((TextView) a.findViewById(R.id.user_region_text)).getText().toString());

        a.findViewById(R.id.user_gender_layout).performClick();
        // Item 1 of the gender dialog stores sex 1, which the label shows as female.
        pickItem(1);
        waitFor(() -> Tapplication.userInfo != was[0]);
        assertEquals(1, Tapplication.userInfo.getSex());
        assertEquals(a.getString(R.string.female), ((TextView) a.findViewById(R.id.user_gender_text)).getText().toString());

        UpdateUserInfoActivity e = edit(a, R.id.user_name_layout, R.id.input_edit, "");
        assertEquals(a.getString(R.string.update_userinfo_hind), ShadowToast.getTextOfLatestToast());
        e.finish();
        // Clears the first rejection toast so the next assertion can only pass on a new one.
        ShadowToast.reset();
        e = edit(a, R.id.user_name_layout, R.id.input_edit, "   "); // blanks count as empty
        assertEquals(a.getString(R.string.update_userinfo_hind), ShadowToast.getTextOfLatestToast());
        e.finish();
        assertFalse(Tapplication.userInfo.getTokenId().isEmpty()); // the editor keeps the session's token
        // The method reference evaluates edit at once, so the save happens here and waitFor then
        // polls that editor's isFinishing.
        waitFor(edit(a, R.id.user_name_layout, R.id.input_edit, "张三")::isFinishing);
        waitFor(edit(a, R.id.user_nickname_layout, R.id.input_edit, "三哥")::isFinishing);
        waitFor(edit(a, R.id.user_signature_layout, R.id.second_input_edit, "爱吃辣")::isFinishing);
        waitFor(() -> "张三".contentEquals(((TextView) a.findViewById(R.id.user_name_text)).getText()));
        e = edit(a, R.id.user_phone_layout, R.id.input_edit, "zhangsan");
        // Saving the phone row goes through a confirmation dialog before the editor closes.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_secure).performClick();
        waitFor(e::isFinishing);
        // Logging in again reads the account back from the server, so the five fields are checked
        // as stored rather than as shown; joining them with "|" compares all of them in one
        // assertion.
        JSONObject saved = new JSONObject(call("UserAccountOutService.login", "username", "16612120009", "password", "123456"));
        assertEquals("张三|三哥|爱吃辣|zhangsan|1", saved.getString("realname") + "|" + saved.getString("nickname") + "|"
                + saved.getString("nSignature") + "|" + saved.getString("userAlias") + "|" + saved.getString("sex"));
        assertTrue(saved.getString("userPic").startsWith("/files/"));

        UserDetailsActivity again = Robolectric.buildActivity(UserDetailsActivity.class).setup().get();
        // With the alias now set, the phone row shows no arrow and a click starts nothing.
        assertEquals(View.INVISIBLE, again.findViewById(R.id.user_detail_phone_arrow).getVisibility());
        again.findViewById(R.id.user_phone_layout).performClick(); // the user name is set once only
        assertNull(shadowOf(again).getNextStartedActivityForResult());
        // A gender is now set, so back is accepted and the screen finishes.
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(again.isFinishing());
    }

    @Test
    public void setNicknameAndGenderAfterRegistering() throws Exception {
        newUser("16612120010");
        // The screen opens with the account's display name already in the name field.
        Activity a = Robolectric.buildActivity(SetSexActivity.class).setup().get();
        EditText name = (EditText) a.findViewById(R.id.nameEdit);
        assertEquals(Tapplication.userInfo.getDisplayName(), name.getText().toString());
        // Two spaces count as no name and produce the error toast.
        name.setText("  ");
        a.findViewById(R.id.saveButton).performClick();
        assertEquals(a.getString(R.string.error_name), ShadowToast.getTextOfLatestToast());
        name.setText("小李");
        a.findViewById(R.id.femaleButton).performClick();
        a.findViewById(R.id.saveButton).performClick();
        // Polls until the screen starts another activity, which must be MainActivity; the login
        // below then confirms the nickname and sex 1 were stored.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        JSONObject saved = new JSONObject(call("UserAccountOutService.login", "username", "16612120010", "password", "123456"));
        assertEquals("小李|1", saved.getString("nickname") + "|" + saved.getString("sex"));
    }
}
