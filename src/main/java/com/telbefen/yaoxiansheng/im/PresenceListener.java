package com.telbefen.yaoxiansheng.im;

import com.telbefen.yaoxiansheng.system.util.Logger;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.Presence;

/**
 * 检测好友添加状态信息的监听
 */

 class  PresenceListener implements PacketListener{
     final IMService service;
     PresenceListener(IMService service){
         super();
         this.service = service;
     }
    @Override
    public void processPacket(Packet packet) {

        // The cast holds only if this listener receives Presence packets alone.
        final Presence presence= ((Presence) packet);

        // Presences with a null type are ignored. Of the subscription types, only unsubscribed (a
        // refused or withdrawn subscription) produces any output here, a debug log.
        if(null!=presence.getType()){
            if(presence.getType().equals(Presence.Type.subscribe)){
            }else if(presence.getType().equals(Presence.Type.subscribed)){
            }else if(presence.getType().equals(Presence.Type.unsubscribed)){
                Logger.debug("收到好友不同意添加通知了。。。。。。。。。。");
            }
        }
    }
}
