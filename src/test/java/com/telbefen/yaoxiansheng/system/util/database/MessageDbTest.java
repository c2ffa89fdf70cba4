package com.telbefen.yaoxiansheng.system.util.database;

import static org.junit.Assert.assertEquals;

import com.telbefen.yaoxiansheng.BackendTest;
import com.telbefen.yaoxiansheng.mine.account.MessageDao;
import com.telbefen.yaoxiansheng.mine.bean.MessageBean;

import org.junit.Test;

public class MessageDbTest extends BackendTest {
    @Test
    public void theLoggedInUsersDatabaseStoresAMessageUntilItIsRead() throws Exception {
        String me = logIn("13900000001", "123456").getUserId();
        // What the login callbacks do before the IM service stores messages.
        MessageDbUtil.createMessageDb(me);
        MessageDao dao = new MessageDao();
        // Other tests of the run may have left this user messages: count from what is there.
        dao.markTypeRead("2");
        int others = dao.getUnreadMessages(me).size();

        dao.saveMessage(me, "优惠券", "你领到一张券", "2", "301", "2026-01-01 12:00", "/img/c.png", "0");
        MessageBean latest = dao.getLatestMessage(me, "2");
        assertEquals("你领到一张券", latest.getContent());
        assertEquals("301", latest.getRelationId());
        assertEquals("/img/c.png", latest.getImageUrl());
        assertEquals(others + 1, dao.getUnreadMessages(me).size());
        assertEquals(0, dao.getUnreadMessages("someone-else").size());

        dao.markTypeRead("2");
        assertEquals(others, dao.getUnreadMessages(me).size());
        assertEquals("1", dao.getLatestMessage(me, "2").getIsRead());
    }
}
