/*
 * Tests IMService and the chat screens against a real XMPP server run by the stubs/xmpp scripts,
 * plus a second StubServer that knows the chat server's port, domain and control script.
 * chatServer starts both once per class and, for every test, swaps them into BackendTest's static
 * server, the API URL and XmppManager's host and port. stopChatServer swaps BackendTest's server
 * back and removes the chat server. Each test logs in, starts IMService through Robolectric and
 * plays the other side with plain Smack clients. Results are read from screen rows, broadcasts,
 * dialogs, the message database and notifications.
 */
package com.telbefen.yaoxiansheng.im;

import static com.telbefen.yaoxiansheng.mine.MineScreensTest.newMeal;
import static com.telbefen.yaoxiansheng.show.PostDetailsTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.BackendTest;
import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.meal.activity.JoinMealsActivity;
import com.telbefen.yaoxiansheng.meal.model.MealBean;
import com.telbefen.yaoxiansheng.meal.request.MealRequest;
import com.telbefen.yaoxiansheng.mine.account.MessageDao;
import com.telbefen.yaoxiansheng.mine.activity.AboutUsActivity;
import com.telbefen.yaoxiansheng.mine.activity.MyMessageActivity;
import com.telbefen.yaoxiansheng.show.model.CommentBean;
import com.telbefen.yaoxiansheng.show.service.ShowService;
import com.telbefen.yaoxiansheng.system.activity.LoginActivity;
import com.telbefen.yaoxiansheng.system.activity.MainActivity;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;
import com.telbefen.yaoxiansheng.system.bean.UserBean;
import com.telbefen.yaoxiansheng.system.fragment.FeedFragment;
import com.telbefen.yaoxiansheng.system.fragment.MainTabsTest;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.TaskExecutor;
import com.telbefen.yaoxiansheng.system.view.pullview.PullToRefreshListView;
import com.telbefen.yaoxiansheng.wholecity.service.CouponService;
import com.telbefen.yaoxiansheng.system.util.database.MessageDbUtil;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.FromContainsFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import stub.server.StubServer;

/** Group chat and notices: IMService against prosody (stubs/xmpp), the other side a plain Smack 3 client. */
public class ChatTest extends BackendTest {
    /**
     * The XMPP domain, also used to build room addresses and the full address in presence filters.
     */
    static final String DOMAIN = "127.0.0.1";
    /**
     * Static, since JUnit makes a new instance for each test and the chat server must outlive
     * them.
     */
    static File chatDir;
    static int chatPort;
    static StubServer chatBackend;
    static StubServer plain; // BackendTest's server, given back after this class

    /**
     * Every client() connection, disconnected after each test.
     */
    private final List<XMPPConnection> clients = new ArrayList<>();
    private ServiceController<IMService> im;
    private UserBean me;
    private ActivityController<JoinMealsActivity> screenController;
    private JoinMealsActivity screen;

    /**
     * Stderr is merged into stdout and read fully before waiting, so the output is at hand as the
     * message when the exit code is not 0.
     */
    static void sh(String... argv) throws Exception {
        Process p = new ProcessBuilder(argv).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        assertEquals(out, 0, p.waitFor());
    }

    /** Starts prosody through stubs/xmpp/start.sh once, and a backend that makes the chat accounts. */
    @Before
    public void chatServer() throws Exception {
        // chatBackend is null only before the class's first test, so the chat server and its
        // backend start once; BackendTest's @Before has already run, so server is set.
        if (chatBackend == null) {
            chatDir = Files.createTempDirectory("xmpp").toFile();
            try (ServerSocket free = new ServerSocket(0)) {
                chatPort = free.getLocalPort();
            }
            sh("bash", "stubs/xmpp/start.sh", chatDir.getPath(), "" + chatPort, DOMAIN);
            String ctl = "bash " + new File("stubs/xmpp/prosodyctl.sh").getAbsolutePath() + " " + chatDir;
            chatBackend = new StubServer(Map.of("prosodyctl", ctl, "xmppDomain", DOMAIN, "xmppHost", "127.0.0.1",
                    "xmppPort", "" + chatPort)).start();
            // Saved before server is replaced below, so stopChatServer can restore it.
            plain = server;
            // The account the other side logs in as, made on the chat server itself with the
            // password client() uses.
            sh("bash", "stubs/xmpp/prosodyctl.sh", chatDir.getPath(), "register", "other", DOMAIN, "123456");
        }
        // Needed on the first test, where BackendTest's @Before pointed apiBaseUrl at the plain
        // server.
        server = chatBackend;
        Tapplication.apiBaseUrl = chatBackend.baseUrl() + "/router/rest";
        XmppManager.host = "127.0.0.1";
        XmppManager.port = chatPort;
    }

    @After
    public void close() throws Exception {
        // Clients go first, then the service; im is null in a test that never started IMService.
        for (XMPPConnection c : clients) c.disconnect();
        if (im != null) im.destroy();
    }

    @AfterClass
    public static void stopChatServer() throws Exception {
        server = plain;
        if (chatDir != null) {
            sh("bash", "stubs/xmpp/start.sh", "stop", chatDir.getPath());
            // The temporary folder goes only after the server using it has stopped.
            sh("rm", "-rf", chatDir.getPath());
        }
    }

    XMPPConnection client(String user, String resource) throws Exception {
        // SASL off and reconnection off: a dropped server leaves this client dropped, which is why
        // the reconnect test makes a new one.
        ConnectionConfiguration config = new ConnectionConfiguration("127.0.0.1", chatPort);
        config.setSASLAuthenticationEnabled(false);
        config.setReconnectionAllowed(false);
        XMPPConnection c = new XMPPConnection(config);
        c.connect();
        c.login(user, "123456", resource);
        clients.add(c);
        return c;
    }

    /** Logs in and starts IMService with the intent the login screen sends. */
    void startIm(String mobile) throws Exception {
        me = logIn(mobile, "123456");
        // The user's message database is made before the service starts; the wait below allows ten
        // seconds for the shared XmppManager connection to be signed in.
        MessageDbUtil.createMessageDb(me.getUserId());
        Intent start = new Intent("com.tentinet.telbefen.im.IMService").putExtra("account", me.getUserId())
                .putExtra("password", "123456");
        im = Robolectric.buildService(IMService.class, start).create().startCommand(0, 1);
        waitFor(ChatTest::loggedIn);
    }

    static boolean loggedIn() {
        XMPPConnection c = XmppManager.connection;
        return c != null && c.isAuthenticated();
    }

    /** The meal's chat screen, and the meal joined as JoinMealCallback does; the other member joins its room. */
    MultiUserChat joinMeal(String mealId) throws Exception {
        // Only id, images and theme are set on the meal handed to the screen.
        MealBean meal = new MealBean();
        meal.setId(mealId);
        meal.setImages("/meal.jpg");
        meal.setTheme("火锅");
        Bundle extras = new Bundle();
        extras.putSerializable("mealbean", meal);
        screenController = Robolectric.buildActivity(JoinMealsActivity.class, new Intent().putExtras(extras)).setup();
        screen = screenController.get();
        // The join_group broadcast with the meal's id; the wait at the end passes once the user's
        // id shows as a nick in the room.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("com.tentinet.telbefen.join_group").putExtra("mealid", mealId));
        // Room address: the meal id at groupservice under DOMAIN.
        MultiUserChat room = new MultiUserChat(client("other", "pc"), mealId + "@groupservice." + DOMAIN);
        room.join("other");
        waitFor(() -> hasOccupant(room, me.getUserId()));
        return room;
    }

    static boolean hasOccupant(MultiUserChat room, String nick) {
        for (Iterator<String> it = room.getOccupants(); it.hasNext(); ) {
            // Occupants are room addresses ending in /nick; matching the slash keeps nick 12 from
            // matching occupant 112.
            if (it.next().endsWith("/" + nick)) return true;
        }
        return false;
    }

    /** The text of the chat list's last row as the screen draws it. */
    String lastChat() {
        // The adapter builds the row view afresh, so this reads what the screen would draw for
        // that row.
        ListView list = screen.findViewById(R.id.lv_meal_chat);
        return text(list.getAdapter().getView(list.getCount() - 1, null, list));
    }

    static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder all = new StringBuilder();
        // Texts are joined with no separator, depth-first; views that are neither text nor group
        // give an empty string.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            all.append(text(((ViewGroup) v).getChildAt(i)));
        }
        return all.toString();
    }

    static boolean broadcast(String action) {
        // Robolectric records every broadcast the application has sent; a copy of that list is
        // searched.
        for (Intent i : new ArrayList<>(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())) {
            if (action.equals(i.getAction())) return true;
        }
        return false;
    }

    @Test
    public void afterLoginImSignsInAndASecondLoginElsewhereShowsTheLoggedOutDialog() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.username)).setText("13900000001");
        ((EditText) login.findViewById(R.id.password)).setText("123456");
        login.findViewById(R.id.login_button).performClick();
        Intent[] started = new Intent[1];
        // The service intent the login screen starts is kept and used to start IMService below.
        waitFor(() -> (started[0] = shadowOf(login).getNextStartedService()) != null);
        String id = Tapplication.userInfo.getUserId();
        // A separate XmppManager signed in with a wrong password must leave the static connected
        // state false.
        XmppManager refused = new XmppManager();
        refused.connect(XmppManager.host, XmppManager.port);
        refused.login(id, "654321");
        assertFalse(XmppManager.isConnected()); // a refused sign-in does not count as connected
        // A second session of the same user, resource phone, collects presences from the resource
        // named by Tapplication.brand.
        PacketCollector presence = client(id, "phone").createPacketCollector(
                new FromContainsFilter(id + "@" + DOMAIN + "/" + Tapplication.brand));
        im = Robolectric.buildService(IMService.class, started[0]).create().startCommand(0, 1);
        Presence p;
        do {
            // Each wait lasts up to ten seconds; a null result ends the loop and fails the assert
            // below.
            p = (Presence) presence.nextResult(10000);
        } while (p != null && !"ANDROID".equals(p.getStatus()));
        assertNotNull("presence with status ANDROID", p);

        Robolectric.buildActivity(AboutUsActivity.class).setup();
        // A session at the same full address as IMService's; the app must answer with the
        // logged-out broadcast and a dialog holding the login button.
        client(id, Tapplication.brand);
        waitFor(() -> broadcast("com.tentinet.telbefen.warning_out_of_login"));
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.button_login) != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void joiningAMealJoinsItsRoomAndMessagesGoBothWays() throws Exception {
        startIm("13900000001");
        // nanoTime gives a room name no earlier run has used.
        String meal = "m" + System.nanoTime();
        MultiUserChat room = joinMeal(meal);
        ((EditText) screen.findViewById(R.id.et_meal_input)).setText("七点见");
        screen.findViewById(R.id.ibtn_send_chat_msg).performClick();
        Message got;
        do {
            // Idling the main looper each round runs the app's posted work; messages with other
            // bodies are skipped.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            got = room.nextMessage(10000);
        } while (got != null && !"七点见".equals(got.getBody()));
        assertNotNull(got);
        // The subject and two properties the app attaches to a room message: the sender's user id
        // and the meal id.
        assertEquals("1", got.getSubject());
        assertEquals(me.getUserId(), got.getProperty("chat_object_userno"));
        assertEquals(meal, got.getProperty("chat_group_id"));

        say(room, meal, "好的");
    }

    /** The other member says text in the room, as the app sends it; the screen shows it. */
    void say(MultiUserChat room, String meal, String text) throws Exception {
        // Built with the same subject and properties the app sends, the timestamp in seconds, so
        // it reads like a message the app sent.
        Message reply = room.createMessage();
        reply.setSubject("1");
        reply.setBody(text);
        reply.setProperty("chat_group_id", meal);
        reply.setProperty("portrait", "/other.jpg");
        reply.setProperty("chat_object_nick", "小李");
        reply.setProperty("timestamp", "" + System.currentTimeMillis() / 1000);
        reply.setProperty("send_time", "2026-01-01 19:00");
        reply.setProperty("chat_object_userno", "other");
        room.sendMessage(reply);
        waitFor(() -> lastChat().contains(text));
    }

    /** A user registered through the app's path: its mobile. */
    static String newUser() throws Exception {
        String mobile = newMobile();
        register(mobile, "123456");
        return mobile;
    }

    static String masked(String mobile) {
        // Keeps the first three and last four digits: 13845000123 becomes 138****0123.
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    @Test
    public void aMembersJoinQuitAndKickReachTheMealRoomAndTheCancelItsMembers() throws Exception {
        // Each logIn replaces Tapplication.userInfo, so startIm comes last to leave the fixed
        // account as the app's user.
        String sponsor = logIn(newUser(), "123456").getUserId(), f = newUser(), friend = logIn(f, "123456").getUserId();
        startIm("13900000001");
        String meal = newMeal(sponsor, "2099-01-01 19:00");
        // The fixed account joins on the server before its chat screen opens.
        callService(cb -> new MealRequest().fetchJoinMeal(me.getUserId(), meal, cb));
        joinMeal(meal);
        callService(cb -> new MealRequest().fetchJoinMeal(friend, meal, cb));
        waitFor(() -> lastChat().contains(masked(f) + "加入了拼饭"));
        // The friend is removed with code 1 and, after rejoining, with code 2, then the sponsor
        // uses code 3; each step is checked by the room line or event it brings.
        callService(cb -> new MealRequest().fetchCancelOrKick(meal, friend, "1", cb));
        waitFor(() -> lastChat().contains(masked(f) + "退出了拼饭"));
        callService(cb -> new MealRequest().fetchJoinMeal(friend, meal, cb));
        callService(cb -> new MealRequest().fetchCancelOrKick(meal, friend, "2", cb));
        waitFor(() -> lastChat().contains(masked(f) + "被移出了拼饭"));
        callService(cb -> new MealRequest().fetchCancelOrKick(meal, sponsor, "3", cb));
        // The sponsor's step must bring up a dialog and the receive_cancel_meal broadcast.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(broadcast("com.tentinet.telbefen.receive_cancel_meal"));
    }

    @Test
    public void theWelcomeAFriendJoiningMyMealAndACouponReachTheMessageCentreAndAreNotified() throws Exception {
        String f = newUser(), friend = logIn(f, "123456").getUserId();
        // A static field: the change lasts for the tests that follow.
        TaskExecutor.executor = Tapplication.threadPool;
        startIm(newUser()); // the welcome waited on the chat server
        // The new user's type 1 message must be stored before the centre opens.
        waitFor(() -> new MessageDao().getLatestMessage(me.getUserId(), "1") != null);
        MyMessageActivity centre = Robolectric.buildActivity(MyMessageActivity.class).setup().pause().get(); // in the background
        waitFor(() -> "欢迎".equals(text(centre.findViewById(R.id.systemContentText))));
        String meal = newMeal(me.getUserId(), "2099-01-01 19:00");
        callService(cb -> new MealRequest().fetchJoinMeal(friend, meal, cb));
        callService(cb -> new CouponService().requestReceiveCoupon("401", cb));
        // The friend joining and the coupon receipt must both reach the paused centre's fields.
        waitFor(() -> (masked(f) + " 加入了你的饭局").equals(text(centre.findViewById(R.id.mealContentText)))
                && "湘味小馆满50减10".equals(text(centre.findViewById(R.id.couponContentText))));
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Waits for a notification posted under that id.
        waitFor(() -> shadowOf(notifications).getNotification(19900123) != null);
    }

    @Test
    public void aCommentAReplyAndAPraiseLightTheAtMeTipAndTheShowDot() throws Exception {
        String friend = logIn(newUser(), "123456").getUserId();
        startIm(newUser());
        String mine = post(me.getUserId(), "1", ""), theirs = post(friend, "1", "");
        // My comment on their post; its comment id is what the friend's reply targets.
        CommentBean c = (CommentBean) ((ResponseBean) callService(cb -> new ShowService().addComment(me.getUserId(), theirs, "好吃",
                "", "", "", cb))).getData();
        callService(cb -> new ShowService().addComment(friend, mine, "看着不错", "", "", "", cb));
        callService(cb -> new ShowService().addPraise(friend, mine, me.getUserId(), cb));
        callService(cb -> new ShowService().addComment(friend, theirs, "谢谢", me.getUserId(), c.getCommentId(), "", cb));
        // Three unread type 0 messages: the friend's comment and praise on my post and the reply
        // to my comment.
        waitFor(() -> new MessageDao().getUnreadMessagesByType(me.getUserId(), "0").size() == 3);
        MainActivity main = MainTabsTest.openMain();
        waitFor(() -> main.findViewById(R.id.left_menu).getVisibility() == View.VISIBLE);
        FeedFragment feed = MainTabsTest.tab(main, R.id.main_tab_user_radio);
        ListView list = (ListView) ((PullToRefreshListView) feed.getView().findViewById(R.id.feed_list)).getContentView();
        // The tip row is the second of two headers, and its text is ait_tip filled with the count
        // 3.
        waitFor(() -> list.getHeaderViewsCount() == 2
                && text(list.getAdapter().getView(1, null, list)).contains(main.getString(R.string.ait_tip, "3")));
    }

    @Test
    public void afterTheConnectionDropsImReconnectsAndRejoinsItsRooms() throws Exception {
        startIm("13900000001");
        String meal = "m" + System.nanoTime();
        say(joinMeal(meal), meal, "先到");
        // Kept to tell the new connection from the dropped one.
        XMPPConnection dropped = XmppManager.connection;
        sh("bash", "stubs/xmpp/start.sh", "stop", chatDir.getPath());
        // The server restarts on the same port and folder, so XmppManager's host and port still
        // apply.
        sh("bash", "stubs/xmpp/start.sh", chatDir.getPath(), "" + chatPort, DOMAIN);
        waitFor(() -> XmppManager.connection != dropped && loggedIn());
        // The first other client does not reconnect, so a new one with resource pc2 joins.
        MultiUserChat room = new MultiUserChat(client("other", "pc2"), meal + "@groupservice." + DOMAIN);
        room.join("other");
        waitFor(() -> hasOccupant(room, me.getUserId()));
        say(room, meal, "再来"); // the rejoin does not show the room's last message again
        ListView list = screen.findViewById(R.id.lv_meal_chat);
        int shown = 0;
        // The message said before the drop must appear in exactly one row.
        for (int i = 0; i < list.getCount(); i++) if (text(list.getAdapter().getView(i, null, list)).contains("先到")) shown++;
        assertEquals(1, shown);
    }
}
