/*
 * Routes each incoming XMPP Message to an IMService handler chosen by its subject string. Subjects
 * "13", "11", "0" and "20" each go to a fixed service call, and subject "0" triggers both a
 * dispatch and a notification. Any other subject falls to a type check in which only group chat
 * messages sent by another member are broadcast. Chat-type messages with other subjects, and
 * messages whose type or subject is null, are dropped after the opening debug log.
 */
package com.telbefen.yaoxiansheng.im;

import android.text.TextUtils;

import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.Logger;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;

 class  ChatPacketListener implements PacketListener{
     final IMService service;
     ChatPacketListener(IMService service){
         super();
         this.service = service;
     }

    /**
     *  检查收到的消息类型，分别处理各个消息。
     * @param packet
     */
    @Override
    public void processPacket(Packet packet) {

        // The cast throws ClassCastException for any packet that is not a Message, so this
        // listener depends on a filter that admits only messages.
        final Message message = (Message)packet;
        Logger.debug(" chatlistener==>>"+message.toXML());
        final String  subject = message.getSubject();
        /*处理，消息的子类型*/
        if(TextUtils.equals("13", message.getSubject())){
            service.broadcastCancelMeal(message);
            Logger.debug(" TYPE_CANEL_SPELL_MEAL ==> "+message.getBody());
        }else if(TextUtils.equals("11", message.getSubject())){
            service.handleUserChange(message);
        }else if(TextUtils.equals( subject, "0")){
            Logger.debug(" MESSAGE_TYPE==>>"+message.toXML());
            service.dispatchMessage(message);
            service.showNotification(message);
        }else if(TextUtils.equals( subject, "20")){
            Logger.debug(" ==TYPE_GROUP_MEMBER_ADD=="+message.toXML());
            service.handleUserAdd(message);
        }else {
            /*处理不同类型的消息。*/
            if(message.getType() != null && message.getSubject()!= null){
                if(Message.Type.chat == message.getType()){
                }else if(Message.Type.groupchat == message.getType()) {
                    // The sender's resource is the text after the last '/', e.g. "room/42" gives
                    // "42"; with no '/', lastIndexOf returns -1 and the whole address is kept.
                    // Comparing it to the logged-in user id keeps the user's own group messages
                    // from being broadcast back.
                    final String  msgFrom = message.getFrom().substring(message.getFrom().lastIndexOf("/")+1,message.getFrom().length());
                    if(!Tapplication.userInfo.getUserId().equals(msgFrom)){
                        service.broadcastGroupMessage(message);
                    }
                }

            }
        }
    }
}
