/*
 * Smack packet filter that admits only Presence packets, using an instanceof test so subclasses of
 * Presence pass as well.
 */
package com.telbefen.yaoxiansheng.im;

import org.jivesoftware.smack.filter.PacketFilter;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.Presence;

class  PresencePacketFilter implements PacketFilter{
    final IMService service;
    PresencePacketFilter(IMService service){
        super();
        this.service = service;
    }
    @Override
    public boolean accept(Packet packet) {
        return packet instanceof Presence;
    }
}
