/*
 * Wraps Smack multi-user-chat calls so that joining a room or sending to it reports a boolean
 * instead of throwing XMPPException.
 */
package com.telbefen.yaoxiansheng.im;

import com.telbefen.yaoxiansheng.system.util.Logger;

import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.muc.DiscussionHistory;
import org.jivesoftware.smackx.muc.MultiUserChat;

public class ChatRoomUtil {
	/**
	 * 用户加入群组 拼饭
	 * 
	 * @param multiUserChat
	 */
	public static boolean joinRoom(MultiUserChat multiUserChat,
                                   String sessionId, boolean rejoin) {
		try {
			// A rejoin asks for none of the room's history: the room screen already shows it.
			DiscussionHistory none = new DiscussionHistory();
			none.setMaxStanzas(0);
			// With null history, a first join takes whatever history the server sends by default.
			// No room password is given, and the wait is Smack's packet reply timeout.
			multiUserChat.join(sessionId, null, rejoin ? none : null, SmackConfiguration.getPacketReplyTimeout());

			return true;
		} catch (XMPPException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 发送群消息
	 */
	public static boolean sendRoomMessage(MultiUserChat multiUserChat, Message message) {

		try {
			if (multiUserChat == null) {
				Logger.debug("群不存在。。。。。。");
			} else {
				multiUserChat.sendMessage(message);
				return true;
			}
		} catch (XMPPException e) {
			Logger.debug("群不存在。。。XMPPException。。。");
			e.printStackTrace();
		}
		// Reached when multiUserChat is null or sending threw XMPPException.
		return false;
	}
}
