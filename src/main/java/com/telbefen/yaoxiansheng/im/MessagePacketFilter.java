/*
 * Smack packet filter that admits only Message packets, using an instanceof test so subclasses of
 * Message pass as well.
 */
package com.telbefen.yaoxiansheng.im;

import org.jivesoftware.smack.filter.PacketFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;

class  MessagePacketFilter implements PacketFilter{
    final IMService service;
    MessagePacketFilter(IMService service){
        super();
        this.service = service;
    }
    @Override
    public boolean accept(Packet packet) {
        return packet instanceof Message;
    }
}
