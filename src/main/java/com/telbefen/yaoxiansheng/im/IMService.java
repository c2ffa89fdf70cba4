/*
 * Keeps one XMPP chat login alive for meal group chats and relays chat traffic as app broadcasts.
 * Account and password come from the start intent. Connecting and logging in run on worker threads
 * through XmppManager. Reconnecting is a loop: reconnect guards it with isReconnecting, and
 * openConnection queues a ReconnectTask on ExecutorHolder's single thread. That task starts a
 * ConnectRunnable thread, waits connectTimeout and calls openConnection again until a connection
 * exists. initConnection then registers packet listeners and rejoins every group in joinedGroups.
 * Connection events arrive through the IMCallback methods, and IMReceiver's broadcasts drive
 * logout, sending and joining.
 */
package com.telbefen.yaoxiansheng.im;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.meal.model.MealChatBean;
import com.telbefen.yaoxiansheng.meal.model.MealUser;
import com.telbefen.yaoxiansheng.mine.activity.MessageListCouponActivity;
import com.telbefen.yaoxiansheng.mine.activity.MessageListMealActivity;
import com.telbefen.yaoxiansheng.mine.activity.MessageListSystemActivity;
import com.telbefen.yaoxiansheng.mine.activity.MyMessageActivity;
import com.telbefen.yaoxiansheng.mine.bean.MessageBean;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.JsonParser;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.NotificationHelper;
import com.telbefen.yaoxiansheng.system.util.StringUtils;
import com.telbefen.yaoxiansheng.system.util.TaskExecutor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.json.JSONException;

/**
 * 功能:IM聊天服务,功能包括 接受消息并广播,发送消息,登录登出
 */
public class IMService extends Service implements IMCallback {

    private IMPlaceholder messageHandler;
    private String sessionId;
    private BroadcastReceiver receiver;
    /**
     * Static, so one pending ReconnectTask is tracked across service instances. openConnection
     * cancels the previous task before queuing a new one, and onDestroy cancels it too.
     */
    private static InterruptibleTask reconnectTask;

    /**
     * Package-private because ConnectRunnable, IMReceiver and ReconnectTask call it directly.
     */
    XmppManager xmppManager;

    /**
     * 重连参数
     */
    Handler handler = new Handler();
    /**
     * Created only when the service starts with a null intent. onDestroy removes it from handler's
     * queue.
     */
    NetworkCheckThread delayedTask;
    /**
     * Set by reconnect and cleared once a connection exists, either by openConnection or by
     * ReconnectTask. While it is true, further reconnect calls do nothing, so repeated failures
     * cannot start a second loop.
     */
    boolean isReconnecting = false;

    /**
     * 用户名密码参数
     */
    String account;
    /**
     * Read by ConnectRunnable on each attempt. onDestroy clears account to stop pending attempts.
     */
    String password;
    JsonParser jsonParser = new JsonParser();

    /**
     * 已加入的群(拼饭id)，重连后重新加入
     */
    final Set<String> joinedGroups = Collections.synchronizedSet(new LinkedHashSet<String>());


    @Override
    public IBinder onBind(Intent intent) {
        // The service is started, never bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        xmppManager = new XmppManager();
        messageHandler = new IMPlaceholder();
        sessionId = IMSessionHelper.getCurrentUser();
        registerReceivers();
    }

    private void registerReceivers() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.tentinet.telbefen.send_group_message");
        filter.addAction("com.tentinet.telbefen.login_out");
        filter.addAction("com.tentinet.telbefen.join_group");
        receiver = new IMReceiver(this);
        // The receiver-export flag exists from API 33. RECEIVER_NOT_EXPORTED keeps other apps'
        // broadcasts away from these actions.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        if (delayedTask != null) {
            handler.removeCallbacks(delayedTask);
        }
        // A reconnect still waiting would otherwise log the user in again after the service ends.
        account = null;
        if (reconnectTask != null) {
            // Interrupts the task's thread if it is sleeping between attempts, ending that loop.
            reconnectTask.cancel();
            reconnectTask = null;
        }
        xmppManager.disconnect();
        super.onDestroy();
    }


    /**
     * 登录聊天服务
     */
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        // A null intent comes from a sticky restart by the system. With no credentials at hand, it
        // starts NetworkCheckThread instead of logging in.
        if (intent != null) {
            account = intent.getStringExtra("account");
            password = intent.getStringExtra("password");
            reconnect();

        } else {
            delayedTask = new NetworkCheckThread(this);
            delayedTask.start();
        }
    }

    /**
     * 重连连接
     */
    final void reconnect() {
        if (!isReconnecting) {
            Logger.debug("isReconnecting..............");
            // Because the connection is dropped first, openConnection finds no connection here and
            // queues a ReconnectTask.
            xmppManager.disconnect();
            isReconnecting = true;
            openConnection();
        }
    }


    /**
     * 打开聊天连接
     */
    final void openConnection() {
        Logger.debug("Open Xmpp Connect ===>" + XmppManager.isConnected());
        // A live connection ends the reconnect loop.
        if (XmppManager.isConnected()) {
            isReconnecting = false;
        } else {
            xmppManager.disconnect();
            if (reconnectTask != null) {
                reconnectTask.cancel();
                reconnectTask = null;
            }
            reconnectTask = new ReconnectTask(this);
            // The task goes to ExecutorHolder's single thread, so at most one runs at a time.
            ExecutorHolder.execute(reconnectTask);
        }
    }

    @Override
    public void onSuccess() {
        xmppManager.disconnect();
        System.gc();

    }


    @Override
    public void onFailure(Exception e) {
        xmppManager.disconnect();
        // The XMPP "conflict" stream error means the server ended this session because the same
        // account signed in with the same resource elsewhere. The app is told through
        // warning_out_of_login, and no reconnect follows.
        if ("stream:error (conflict)".equals(e.getMessage())) {
            Intent intent = new Intent();
            intent.setAction("com.tentinet.telbefen.warning_out_of_login");
            sendBroadcast(intent);
            Logger.debug("被迫下线啦 ==>>" + intent.getAction());
        } else {
            Logger.debug("重新连接" + System.currentTimeMillis() + e.getMessage());
            reconnect();
        }
    }

    @Override
    public void onComplete() {
        xmppManager.disconnect();
        startConnectThread();
    }

    /**
     * 初始化消息接收器
     */
    final void initConnection() {
        // Called after login by ConnectRunnable and by ReconnectTask. Without a connection, no
        // listener is added and no group is rejoined.
        if (XmppManager.isConnected()) {
            xmppManager.setCallback(this);
            //监听群相关状态：
            xmppManager.addPacketListener(new PresenceListener(this),
                    new PresencePacketFilter(this));
            //监听群消息
            xmppManager.addMessageListener(new ChatPacketListener(this),
                    new MessagePacketFilter(this));
            sessionId = IMSessionHelper.getCurrentUser();
            // A new connection is in no room: the groups joined before are joined again, without the
            // room's history, which their screens already show.
            for (String groupId : new ArrayList<String>(joinedGroups)) {
                joinGroup(groupId, true);
            }
        }

    }


    /**
     * 广播群内消息
     */
    final void broadcastGroupMessage(Message message) {
        // Reads back the properties SendGroupMessageTask attaches: the subject as message type,
        // timestamp, sender number, nickname, portrait and group id.
        MealChatBean chat = new MealChatBean();
        chat.setMessage(message.getBody());
        chat.setMessageType(message.getSubject());
        chat.setSendTime(message.getProperty("timestamp").toString());
        chat.setUserNo(message.getProperty("chat_object_userno").toString());
        chat.setNick(message.getProperty("chat_object_nick").toString());
        chat.setPortrait(message.getProperty("portrait").toString());
        chat.setChatObjectId(message.getProperty("chat_group_id").toString());
        chat.setIsMine("0");
        Intent intent = new Intent();
        intent.putExtra("mealchatbean", chat);
        intent.setAction("com.tentinet.telbefen.receive_group_message");
        sendBroadcast(intent);
    }

    /**
     * 广播拼饭取消
     */
    final void broadcastCancelMeal(Message message) {
        // The body is the meal id. Removing it stops initConnection from rejoining a cancelled
        // meal.
        String mealid = message.getBody();
        joinedGroups.remove(mealid);

        Intent intent = new Intent();
        intent.putExtra("mealid", mealid);
        intent.setAction("com.tentinet.telbefen.receive_cancel_meal");
        sendBroadcast(intent);
    }

    /**
     * 处理用户变化 1.退出拼饭 2.被踢出拼饭
     */
    final void handleUserChange(Message message) {
        try {
            HashMap<String, String> map = jsonParser.parseToMap(message.getBody());
            String type = map.get("type");
            String user_id = map.get("user_id");
            String nickname = map.get("nickname");
            String group_id = message.getFrom().substring(0, message.getFrom().lastIndexOf("@"));

            // The group is dropped from the rejoin list only when the change concerns the
            // signed-in user.
            if (TextUtils.equals(user_id, Tapplication.userInfo.getUserId())) {
                joinedGroups.remove(group_id);
            }
            MealChatBean mealChatBean = new MealChatBean();
            // "11_02" is broadcast as an exit and "11_01" as a removal. Any other type broadcasts
            // nothing, though the group may still have been dropped above.
            if (TextUtils.equals(type, "11_02")) {
                mealChatBean.setChatObjectId(group_id);
                mealChatBean.setMessageType("11_02");
                mealChatBean.setMessage(String.format(getString(R.string.meal_user_exit_meal), nickname));
                Intent intent = new Intent();
                intent.setAction("com.tentinet.telbefen.receive_exit_meal");
                intent.putExtra("userid", user_id);
                intent.putExtra("mealid", group_id);
                intent.putExtra("mealchatbean", mealChatBean);
                sendBroadcast(intent);

                Logger.debug(" ==用户退出拼饭====");
            } else if (TextUtils.equals(type, "11_01")) {
                mealChatBean.setChatObjectId(group_id);
                mealChatBean.setMessage(String.format(getString(R.string.meal_notify_remove_tip), nickname));
                mealChatBean.setMessageType("11_01");
                Intent intent = new Intent();
                intent.setAction("com.tentinet.telbefen.receive_kick_meal");
                intent.putExtra("userid", user_id);
                intent.putExtra("mealid", group_id);
                intent.putExtra("mealchatbean", mealChatBean);
                sendBroadcast(intent);
                Logger.debug(" ===用户被踢出====");
            }

        } catch (JSONException e) {
            Logger.error(" processUserChange  JSONException ==>> " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 处理用户新加入
     *
     * @param message
     */
    final void handleUserAdd(Message message) {
        try {
            String group_id = message.getFrom().substring(0, message.getFrom().lastIndexOf("@"));
            HashMap<String, String> map = jsonParser.parseToMap(message.getBody());
            MealUser mealUser = new MealUser();
            mealUser.setUserId(map.get("user_id"));
            mealUser.setNickName(map.get("nickname"));
            mealUser.setPortrait(map.get("user_pic"));
            // A missing or empty sex defaults to 2; otherwise the text is parsed, so "1" gives 1.
            mealUser.setSex(StringUtils.isNullOrEmpty(map.get("sex")) ? 2 : Integer.valueOf(map.get("sex")));

            MealChatBean mealChatBean = new MealChatBean();
            mealChatBean.setChatObjectId(group_id);
            mealChatBean.setMessage(String.format(getString(R.string.app_join_meal_tip), mealUser.getNickName()));
            mealChatBean.setMessageType("20");
            Intent intent = new Intent();
            // Receivers must register this exact action string.
            intent.setAction("com.tentinet.telbefen.recivie_join_meal");
            intent.putExtra("mealid", group_id);
            intent.putExtra("userbean", mealUser);
            intent.putExtra("mealchatbean", mealChatBean);
            sendBroadcast(intent);
        } catch (JSONException e) {

            Logger.error(" processUserAdd  JSONException ==>> " + e.getMessage());
            e.printStackTrace();
        }
    }

    final void startConnectThread() {
        // Each call starts a new thread, with no check for one already running.
        new Thread(new ConnectRunnable(this)).start();
    }

    /**
     * 广播新消息
     */
    final void dispatchMessage(Message message) {
        TaskExecutor.execute(new MessageBroadcastTask(this, message));
    }

    /**
     * 发送群消息
     *
     * @param groudId
     * @param body
     */

    final void sendGroupMessage(String groudId, String body, String subject,
                                String timestamp) {
        // Without a connection, the message is not kept. Listeners get disconnect_to_service, and
        // a reconnect starts.
        if (XmppManager.isConnected()) {
            new Thread(new SendGroupMessageTask(
                    this, body, subject, groudId, timestamp)).start();
        } else {
            notifyDisconnected();
        }
    }

    void showNotification(Message message) {
        // Notifications are shown only while Tapplication.enabled is true. The body's "content"
        // field is itself a JSON string holding content, title, createDate, id and type.
        boolean isClose = Tapplication.enabled;
        try {
            if (isClose) {
                HashMap<String, String> map = jsonParser.parseToMap(message.getBody());
                HashMap<String, String> content = jsonParser.parseToMap(map.get("content"));
                MessageBean bean = new MessageBean();
                bean.setContent(content.get("content"));
                bean.setTheme(content.get("title"));
                bean.setCreateDate(content.get("createDate"));
                bean.setRelationId(content.get("id"));
                bean.setType(content.get("type"));
                //过滤拼饭状态变化提示
                if (TextUtils.equals(bean.getType(), "5") || TextUtils.equals(bean.getType(), "6")) {
                    return;
                }
                Intent intent = null;
                String title = "";
                // Types 1 to 4 choose the title and the screen to open. Any other type passes an
                // empty title and a null intent on to the helper.
                switch (Integer.valueOf(bean.getType())) {
                    case 1:
                        //标记为系统消息
                        title = IMService.this.getString(R.string.title_message_system);
                        intent = new Intent(IMService.this, MessageListSystemActivity.class);
                        break;
                    case 2:
                        //标记为点餐消息
                        title = IMService.this.getString(R.string.title_message_meal);
                        intent = new Intent(IMService.this, MessageListMealActivity.class);
                        break;
                    case 3:
                        title = IMService.this.getString(R.string.title_message_grab_notify);
                        intent = new Intent(IMService.this, MyMessageActivity.class);
                        break;
                    case 4:
                        title = IMService.this.getString(R.string.title_message_coupon);
                        intent = new Intent(IMService.this, MessageListCouponActivity.class);
                        break;
                }
                NotificationHelper helper = new NotificationHelper();
                // One fixed id is cancelled and shown again, so each new notification replaces the
                // previous one.
                helper.cancelNotification(this, 19900123);
                helper.showNotification(this, 19900123, title, title, bean.getTheme(), intent, 100);
            }
        } catch (JSONException e) {
            Logger.debug(" showNotification JSONException ");
            e.printStackTrace();
        }
    }

    /**
     * 通知以断线
     */
    private void notifyDisconnected() {
        Intent intent = new Intent();
        intent.setAction("com.tentinet.telbefen.disconnect_to_service");
        sendBroadcast(intent);
        reconnect();
    }


    /**
     * 用户加入群 拼饭
     */
    void joinGroup(String groupId, boolean rejoin) {
        joinedGroups.add(groupId);
        if (XmppManager.isConnected()) {
            MultiUserChat multiUserChat = new
                    MultiUserChat(XmppManager.connection,
                    groupId + "@groupservice." + XmppManager.connection.getServiceName());

            Logger.debug("joinGroup=======>>>" + ChatRoomUtil.joinRoom(multiUserChat, Tapplication.userInfo.getUserId(), rejoin));
        }
    }
}
