package com.telbefen.yaoxiansheng;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import com.telbefen.yaoxiansheng.system.bean.UserBean;
import com.telbefen.yaoxiansheng.system.interf.DataCallback;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.interf.ResponseCallback;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.net.AccountService;
import com.telbefen.yaoxiansheng.system.net.LoginService;
import com.telbefen.yaoxiansheng.system.net.RegisterService;
import com.telbefen.yaoxiansheng.system.util.FileUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import stub.server.StubServer;

/** Base of the tests: the app runs under Robolectric against the stand-in server on loopback. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    protected static StubServer server;
    private static final AtomicInteger numbers = new AtomicInteger((int) Math.floorMod(System.nanoTime(), 90000L));

    /** Records what a request hands back. */
    public static class Outcome implements ResponseCallback, RequestCallback, DataCallback {
        public boolean succeeded;
        public Object result;
        public String failure;

        public void onStart() { }
        public void onSuccess(Object r) { result = r; succeeded = true; }
        public void onFailure(String message) { failure = message; }
        public boolean done() { return succeeded || failure != null; }

        /** Waits for the outcome and gives the result, failing on the server's refusal. */
        public Object await() throws Exception {
            waitFor(this::done);
            assertTrue("failed: " + failure, succeeded);
            return result;
        }
    }

    /** A mobile number no other test uses. */
    public static String newMobile() {
        return String.format("13845%06d", numbers.incrementAndGet());
    }

    /** Registers through the app's path: send the SMS code, check it, then regUser. */
    public static String register(String mobile, String password) throws Exception {
        Outcome sent = new Outcome(); // awaited, so its late answer cannot restart the app's resend throttle
        new AccountService().sendSmsAsync(mobile, sent);
        sent.await();
        String code = server.smsCode(mobile);
        new AccountService().validSmsAsync(mobile, code, new Outcome());
        Outcome reg = new Outcome();
        new RegisterService().registerAsync(mobile, password, code, reg);
        reg.await();
        return code;
    }

    @Before
    public void pointAppAtStandIns() throws IOException {
        if (server == null) {
            server = new StubServer(0).start();
        }
        Tapplication.apiBaseUrl = server.baseUrl() + "/router/rest";
        Tapplication.uploadUrl = server.baseUrl() + "/uploadFile/upload";
        Tapplication.fileUrl = server.baseUrl();
        Tapplication.scoreUrl = server.baseUrl() + "/lebi/score";
        Tapplication.userInfo = new UserBean();
        // As the start screen does: the folders the app writes its pictures and files to.
        FileUtils.initStorageDirs();
    }

    /** Logs in through the app's LoginService and keeps the user as the app's login callback does. */
    public static UserBean logIn(String mobile, String password) throws Exception {
        final Object[] result = new Object[1];
        new LoginService().loginAsync(mobile, password, new ResponseCallback() {
            public void onStart() {
            }

            public void onSuccess(Object user) {
                result[0] = user;
            }

            public void onFailure(String message) {
                result[0] = message;
            }
        });
        waitFor(() -> result[0] != null);
        UserBean user = (UserBean) result[0];
        user.setEnabled(true);
        Tapplication.userInfo = user;
        return user;
    }

    /** Waits until v shows a loaded picture, not a placeholder from the app's resources. */
    public static void waitForPicture(ImageView v) throws Exception {
        waitFor(() -> v.getDrawable() != null && shadowOf(v.getDrawable()).getCreatedFromResId() == -1);
    }

    /** One request through the app's services, awaited. */
    public static Object callService(Consumer<RequestCallback> request) throws Exception {
        Outcome out = new Outcome();
        request.accept(out);
        return out.await();
    }

    /** Runs the main looper until done gives true: the app's requests work on other threads. */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
