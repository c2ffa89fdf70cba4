/*
 * One step of IMService's reconnect loop. It starts a connect thread, then either waits
 * connectTimeout (5000 ms) and lets openConnection check again, or, if already connected, sets up
 * the connection and ends the loop.
 */
package com.telbefen.yaoxiansheng.im;

class ReconnectTask extends InterruptibleTask {

    final IMService service;

    ReconnectTask(IMService service) {
        this.service = service;
    }

    @Override
    public void run() {
        // Records this thread, so an interrupt from cancel ends the sleep and the loop without
        // calling openConnection.
        super.run();
        service.startConnectThread();
        if (!XmppManager.isConnected()) {
            try {
                Thread.sleep(service.xmppManager.connectTimeout);
                service.openConnection();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } else {
            service.initConnection();
            service.isReconnecting = false;
        }
    }
}
