/*
 * Exercises the account screens against the test backend: login, three-step registration, password
 * reset and the logged-out-elsewhere dialog. SMS codes are read from server.smsCode, and the
 * global state kept in Tapplication is checked after each flow. The helpers type into fields, then
 * click and drain the main looper, so local checks see their result at once; server answers are
 * awaited with waitFor. Tapplication.lastClickTime is shared across screens and tests and holds
 * back code requests. It is therefore reset to 0 before each test, and again inside a test that
 * registers before asking for a code.
 */
package com.telbefen.yaoxiansheng.system.activity;

import static com.telbefen.yaoxiansheng.system.activity.StartTest.nextStarted;
import static com.telbefen.yaoxiansheng.system.activity.StartTest.shownDialogWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.BackendTest;
import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.mine.activity.SetSexActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.view.LogoutView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class AccountScreensTest extends BackendTest {

    @Before
    public void noRecentSms() {
        // 0 makes any earlier code request look long past, so the first request a test makes is
        // not held back.
        Tapplication.lastClickTime = 0;
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Clicks, then runs everything queued on the main looper, so validation toasts and started
     * screens show at once. Network answers still need waitFor.
     */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitForToast(final String text) throws Exception {
        // Polls until the latest toast shows exactly text. An earlier toast with other text does
        // not count.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void loginChecksFieldsShowsTheServersRefusalAndLogsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText password = (EditText) login.findViewById(R.id.password);
        // The toggle switches the field between shown and masked, so two taps return it to masked.
        click(login, R.id.password_toggle);
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(login, R.id.password_toggle);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        type(login, R.id.username, "13900000001");
        // With the password still empty, the request is refused locally with no_user_info, so no
        // wait is needed.
        click(login, R.id.login_button);
        assertEquals(login.getString(R.string.no_user_info), ShadowToast.getTextOfLatestToast());

        type(login, R.id.password, "wrong");
        click(login, R.id.login_button);
        // The server's refusal text is shown as it is, and the global user stays disabled.
        waitForToast("密码错误");
        assertFalse(Tapplication.userInfo.isEnabled());

        type(login, R.id.password, "123456");
        click(login, R.id.login_button);
        waitFor(login::isFinishing);
        assertEquals("13900000001", Tapplication.userInfo.getUserMobile());
        assertTrue(Tapplication.userInfo.isEnabled());
        // The password is saved for later logins under the key password.
        assertEquals("123456", Tapplication.spHelper.getString("password", ""));
        // Login starts a service with the user id as its account extra.
        assertEquals(Tapplication.userInfo.getUserId(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getStringExtra("account"));
    }

    @Test
    public void registerInThreeStepsWithTheSmsCodeThenSetSex() throws Exception {
        String mobile = "13911110001";
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Ten digits are refused before any request is made.
        type(register, R.id.editPhone, "1391111000");
        click(register, R.id.buttonNext);
        assertEquals(register.getString(R.string.string_phone_number_invalid), ShadowToast.getTextOfLatestToast());

        type(register, R.id.editPhone, mobile);
        click(register, R.id.buttonNext);
        // The code step's views exist only once the server has accepted the number.
        waitFor(() -> register.findViewById(R.id.editCode) != null);
        // The tip masks the middle four digits: 13911110001 shows as 139****0001.
        assertEquals("139****0001", ((TextView) register.findViewById(R.id.textTip)).getText().toString());
        String first = server.smsCode(mobile);

        // after the countdown the title button sends the code again, to the number being registered
        Button resend = register.authCodeButton;
        // The button is disabled while the countdown runs. 61 s of main-looper time takes it past
        // the end.
        assertFalse(resend.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(resend.isEnabled());
        resend.performClick();
        // A new code replaces the first one on the server for this number, so a changed code
        // proves the resend went there.
        waitFor(() -> !first.equals(server.smsCode(mobile)));

        type(register, R.id.editCode, server.smsCode(mobile));
        click(register, R.id.buttonCodeNext);
        waitFor(() -> register.findViewById(R.id.editPassword) != null);
        type(register, R.id.editPassword, "pw1111");
        // The last step registers and logs in, then opens the screen for choosing sex.
        click(register, R.id.buttonOK);
        Intent next = nextStarted(register);
        assertEquals(SetSexActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(mobile, Tapplication.userInfo.getUserMobile());
        assertTrue(Tapplication.userInfo.isEnabled());
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCodeAndTheNewOneLogsIn() throws Exception {
        String mobile = "13911110002";
        register(mobile, "old111");
        Tapplication.lastClickTime = 0; // the screen's own code request is not held back by the one just sent
        // The reset screen takes the number from the phonenumber extra and fills its input with
        // it.
        Intent start = new Intent().putExtra("phonenumber", mobile);
        FindPasswordActivity find = Robolectric.buildActivity(FindPasswordActivity.class, start).setup().get();
        assertEquals(mobile, find.phoneInput.getText().toString());
        // Submit starts disabled.
        assertFalse(find.submitButton.isEnabled());
        click(find, R.id.findpassword_sendcodebutton);
        // The code is stored once the request has gone through.
        waitFor(() -> server.smsCode(mobile) != null);
        type(find, R.id.findpassword_code, server.smsCode(mobile));
        click(find, R.id.findpassword_submitbutton);
        Intent set = nextStarted(find);
        assertEquals(SetPasswordActivity.class.getName(), set.getComponent().getClassName());

        SetPasswordActivity setPassword = Robolectric.buildActivity(SetPasswordActivity.class, set).setup().get();
        type(setPassword, R.id.setpassword_password_input, "new222");
        click(setPassword, R.id.setpassword_complete_button);
        Intent login = nextStarted(setPassword);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // Login is built from the intent the reset flow started, as a user would arrive there.
        LoginActivity loginActivity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        type(loginActivity, R.id.username, mobile);
        type(loginActivity, R.id.password, "new222");
        click(loginActivity, R.id.login_button);
        // Being enabled shows the new password was accepted.
        waitFor(() -> Tapplication.userInfo.isEnabled());
        assertEquals(mobile, Tapplication.userInfo.getUserMobile());
    }

    @Test
    public void loggedOutElsewhereShowsTheDialogOnAnyScreen() throws Exception {
        // The broadcast action the app listens for when a session ended elsewhere.
        Intent warning = new Intent("com.tentinet.telbefen.warning_out_of_login");
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        RuntimeEnvironment.getApplication().sendBroadcast(warning);
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is dismissed so the next check starts with none shown.
        shownDialogWith(LogoutView.class).dismiss();
        // The login screen is destroyed before the next screen opens, so the dialog below has to
        // come from MainActivity's own handling.
        login.pause().stop().destroy();

        Robolectric.buildActivity(MainActivity.class).setup();
        // Nothing is shown before the broadcast.
        assertNull(shownDialogWith(LogoutView.class));
        RuntimeEnvironment.getApplication().sendBroadcast(warning);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shownDialogWith(LogoutView.class));
    }
}
