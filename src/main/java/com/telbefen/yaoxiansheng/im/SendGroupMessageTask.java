/*
 * Builds and sends one groupchat message to a meal room on its own thread. The message carries the
 * caller's body, subject, group id and timestamp, plus the signed-in user's portrait, nickname and
 * user id, and the current server time. IMService.broadcastGroupMessage reads the same property
 * names back on the receiving side, with the subject as the message type.
 */
package com.telbefen.yaoxiansheng.im;

import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.StringUtils;
import com.telbefen.yaoxiansheng.system.util.TimeUtils;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.muc.MultiUserChat;

/**
 * 发送组消息
 */
class SendGroupMessageTask implements Runnable {
    final IMService service;
    final String body;
    final String subject;
    final String groupId;
    final String timestamp;

    SendGroupMessageTask(IMService service, String body,
                         String subject, String groupId, String timestamp) {
        this.service = service;
        this.body = body;
        this.subject = subject;
        this.groupId = groupId;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.setBody(body);
        message.setSubject(subject);
        message.setProperty("chat_group_id", groupId);
        // A null portrait or display name becomes an empty string, so every property is present
        // with a value.
        String portarit = StringUtils
                .nullToEmpty(Tapplication.userInfo
                        .getPortrait());
        message.setProperty("portrait", portarit);
        String chat_object_nick = StringUtils
                .nullToEmpty(Tapplication.userInfo
                        .getDisplayName());
        message.setProperty("chat_object_nick",
                chat_object_nick);
        message.setProperty("timestamp", timestamp);
        // send_time is the server clock formatted to the minute, separate from the caller-supplied
        // timestamp.
        message.setProperty(
                "send_time",
                TimeUtils.formatTime(
                        TimeUtils.serverTimeMillis(),
                        "yyyy-MM-dd HH:mm"));
        message.setProperty(
                "chat_object_userno",
                Tapplication.userInfo
                        .getUserId());
        // The target is the same room address used by IMService.joinGroup,
        // "<groupId>@groupservice.<service name>".
        message.setTo(groupId + "@groupservice."
                + XmppManager.connection.getServiceName());
        message.setType(Message.Type.groupchat);
        Logger.debug("ser name=>" + XmppManager.connection.getServiceName());
        // ChatRoomUtil returns false when sending throws. The result is only logged, so the sender
        // is not told about a failure.
        Logger.debug("sendGroupMessage==>>"
                + ChatRoomUtil
                .sendRoomMessage(
                        new MultiUserChat(XmppManager.connection, groupId + "@groupservice."
                                + XmppManager.connection.getServiceName()), message) + " ;message==>>" + message.toXML());
        if (message.getSubject().equals("1")) {
        }
    }
}
