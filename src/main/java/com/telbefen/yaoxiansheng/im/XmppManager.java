package com.telbefen.yaoxiansheng.im;

import com.telbefen.yaoxiansheng.system.interf.Tapplication;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.PacketFilter;
import org.jivesoftware.smack.packet.Presence;

/**
 * 功能:Xmpp管理类
 */
public class XmppManager {
    /**
     * 连接参数
     */
    public final int connectTimeout = 5 * 1000;
    /**
     * Chat server address; a test or start-up setting may point these elsewhere before connecting.
     */
    public static String host = "im.service.example";
    public static int port = 5222;
    public static XMPPConnection connection = null;
    private ConnectionConfiguration config;
    IMCallback callback;

    /**
     * 包监听器
     */
    private PresenceListener packetListener;
    private ChatPacketListener messageListener;

    public static boolean isConnected() {
        return (connection != null) && connection.isConnected();
    }

    private void registerConnectionListener() {
        connection.addConnectionListener(new ConnectionEventListener(this));
    }

    public void addMessageListener(ChatPacketListener listener, PacketFilter filter) {
        messageListener = listener;
        connection.addPacketListener(messageListener, filter);
    }

    public void addPacketListener(PresenceListener listener, PacketFilter filter) {
        packetListener = listener;
        connection.addPacketListener(packetListener, filter);
    }

    public void setCallback(IMCallback callback) {
        this.callback = callback;
    }

    public void connect(String host, int port) {
        // Smack 3's debugger is a Swing window: it cannot start on a device or a headless host
        // and makes connect() throw.
        XMPPConnection.DEBUG_ENABLED = false;
        config = new ConnectionConfiguration(host, port);
        config.setSASLAuthenticationEnabled(false);
        // IMService reconnects by itself (ReconnectTask). Smack's own reconnection would log the
        // dropped connection in again later and end the service's new one with a conflict.
        config.setReconnectionAllowed(false);
        connection = new XMPPConnection(config);
        try {
            connection.connect();
            if ((connection != null) && connection.isConnected()) {
                registerConnectionListener();
            }
        } catch (XMPPException e) {
            if ((connection != null) && connection.isConnected()) {
                connection.disconnect();
            }
            connection = null;
            e.printStackTrace();
        }
    }

    /**
     * 登录
     */
    public void login(String userName, String password) {
        try {
            connection.login(userName, password, Tapplication.brand);
            Presence presence = new Presence(Presence.Type.available);
            presence.setStatus("ANDROID");
            connection.sendPacket(presence);
        } catch (Exception e) {
            e.printStackTrace();
            // A refused or failed sign-in leaves no connection, so IMService does not take it for
            // one and tries again.
            disconnect();
        }
    }

    public void disconnect() {
        if ((connection != null) && connection.isConnected()) {
            messageListener =null;
            packetListener =null;
            connection.disconnect();

        }
        connection=null;
        System.gc();

    }
}
