/*
 * Runs the account network jobs against the test backend and checks what each one leaves behind.
 * Each job is started with a fresh Outcome, which receives its callback; await() returns the
 * delivered bean, and waitFor(x::done) plus the succeeded flag check a call that is expected to
 * fail. The SMS code is read back from the server, so the register and password tests can pass a
 * real code. The version test changes the server's app version and puts it back at the end.
 */
package com.telbefen.yaoxiansheng.system.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.telbefen.yaoxiansheng.BackendTest;
import com.telbefen.yaoxiansheng.show.model.AttachmentBean;
import com.telbefen.yaoxiansheng.system.bean.TokenBean;
import com.telbefen.yaoxiansheng.system.bean.UserBean;
import com.telbefen.yaoxiansheng.system.bean.VersionBean;
import com.telbefen.yaoxiansheng.system.interf.DataCallback;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.interf.ResponseCallback;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;

import org.junit.Test;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

public class AccountJobsTest extends BackendTest {
    @Test
    public void smsCodeIsCheckedAndRegisteringLetsTheNewUserLogIn() throws Exception {
        String mobile = newMobile();
        // Zeroed first, so the later check that it is above zero shows that sending the SMS
        // started the resend throttle.
        Tapplication.lastClickTime = 0;
        Outcome sent = new Outcome();
        new AccountService().sendSmsAsync(mobile, sent);
        sent.await();
        assertTrue("the resend throttle starts", Tapplication.lastClickTime > 0);

        String code = server.smsCode(mobile);
        Outcome bad = new Outcome();
        // Picks a wrong code that can never match the real one: if the real code is "000000" it
        // sends "111111", otherwise it sends "000000".
        new AccountService().validSmsAsync(mobile, code.equals("000000") ? "111111" : "000000", bad);
        waitFor(bad::done);
        assertFalse(bad.succeeded);
        Outcome good = new Outcome();
        new AccountService().validSmsAsync(mobile, code, good);
        good.await();

        // Registers with the same code that just passed validation, then logs in with the new
        // password to prove the account exists.
        new RegisterService().registerAsync(mobile, "pw1234", code, good = new Outcome());
        good.await();
        assertEquals(mobile, logIn(mobile, "pw1234").getUserMobile());
    }

    @Test
    public void passwordResetWithTheSmsCodeAndChangeWithTheOldPassword() throws Exception {
        String mobile = newMobile();
        register(mobile, "first1");
        new AccountService().sendSmsAsync(mobile, new Outcome());
        // Only the code's arrival is awaited, so that the reset below reads a code that is not
        // null.
        waitFor(() -> server.smsCode(mobile) != null);
        // SetPasswordActivity's order: mobile, new password, code.
        Outcome reset = new Outcome();
        new AccountService().resetPasswordAsync(mobile, "second2", server.smsCode(mobile), reset);
        reset.await();
        UserBean user = logIn(mobile, "second2");

        Outcome wrongOld = new Outcome();
        // A wrong old password must fail before the right one is tried, so the success below
        // cannot come from a check being skipped.
        new AccountService().updatePasswordAsync(user, "nope", "third3", wrongOld);
        waitFor(wrongOld::done);
        assertFalse(wrongOld.succeeded);
        Outcome changed = new Outcome();
        new AccountService().updatePasswordAsync(user, "second2", "third3", changed);
        assertNotNull(((TokenBean) changed.await()).getTokenId());
        assertEquals(mobile, logIn(mobile, "third3").getUserMobile());
    }

    @Test
    public void versionCheckOffersOnlyANewerVersion() throws Exception {
        try {
            server.setAppVersion("99.0.0");
            Outcome newer = new Outcome();
            new VersionService().checkUpdateAsync(newer);
            VersionBean offered = (VersionBean) newer.await();
            assertTrue(offered.isEnabled());
            // The offered download URL carries the server's version string.
            assertTrue(offered.getUrl().contains("99.0.0"));

            server.setAppVersion("0.0.1");
            Outcome older = new Outcome();
            new VersionService().checkUpdateAsync(older);
            assertFalse(((VersionBean) older.await()).isEnabled());

            // Equal leading parts plus one more part must count as newer, so the comparison cannot
            // stop at the shorter length.
            server.setAppVersion("1.0.0.1"); // the app's 1.0.0 with one more part
            Outcome longer = new Outcome();
            new VersionService().checkUpdateAsync(longer);
            assertTrue(((VersionBean) longer.await()).isEnabled());
        } finally {
            // Puts back the older version, so later tests are not offered an update.
            server.setAppVersion("0.0.1");
        }
    }

    @Test
    public void anUploadedFileIsServedBack() throws Exception {
        File file = File.createTempFile("avatar", ".jpg");
        Files.write(file.toPath(), "not really a jpeg".getBytes("UTF-8"));
        Outcome up = new Outcome();
        new FileUploader().uploadFileAsync(file, up);
        String url = ((AttachmentBean) up.await()).getUrl();
        // The upload returns a path relative to the server, so the base URL is prepended before
        // the bytes are fetched and compared.
        try (InputStream in = new URL(server.baseUrl() + url).openStream()) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }
    }
}
