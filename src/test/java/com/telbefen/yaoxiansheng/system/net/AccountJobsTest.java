package com.telbefen.yaoxiansheng.system.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telbefen.yaoxiansheng.BackendTest;
import com.telbefen.yaoxiansheng.system.bean.UserBean;
import com.telbefen.yaoxiansheng.system.interf.ResponseCallback;

import org.junit.Test;

public class AccountJobsTest extends BackendTest {
    /** Records what a request hands back. */
    static class Outcome implements ResponseCallback {
        boolean started;
        Object result;
        String failure;

        public void onStart() { started = true; }
        public void onSuccess(Object r) { result = r; }
        public void onFailure(String message) { failure = message; }
        boolean done() { return result != null || failure != null; }
    }

    @Test
    public void loginGivesTheUserAndAWrongPasswordTheServersMessage() throws Exception {
        Outcome ok = new Outcome();
        new LoginService().loginAsync("13900000001", "123456", ok);
        waitFor(ok::done);
        assertTrue(ok.started);
        assertEquals("13900000001", ((UserBean) ok.result).getUserMobile());

        Outcome wrong = new Outcome();
        new LoginService().loginAsync("13900000001", "bad", wrong);
        waitFor(wrong::done);
        assertTrue(wrong.failure, wrong.failure.length() > 0);
    }
}
