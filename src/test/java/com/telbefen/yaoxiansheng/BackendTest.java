package com.telbefen.yaoxiansheng;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telbefen.yaoxiansheng.system.bean.UserBean;
import com.telbefen.yaoxiansheng.system.interf.ResponseCallback;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.net.LoginService;
import com.telbefen.yaoxiansheng.system.util.FileUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.concurrent.Callable;

import stub.server.StubServer;

/** Base of the tests: the app runs under Robolectric against the stand-in server on loopback. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    protected static StubServer server;

    @Before
    public void pointAppAtStandIns() throws IOException {
        if (server == null) {
            server = new StubServer(0).start();
        }
        Tapplication.apiBaseUrl = server.baseUrl() + "/router/rest";
        Tapplication.uploadUrl = server.baseUrl() + "/uploadFile/upload";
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
