/*
 * Runs one connect, login and setup pass for IMService on whatever thread starts it.
 */
package com.telbefen.yaoxiansheng.im;

class ConnectRunnable implements Runnable {
    final IMService service;
    ConnectRunnable(IMService service) {
        this.service=service;
    }

    @Override
    public void run() {
        // onDestroy sets account to null, so a run that starts after the service ends does
        // nothing.
        if (service.account != null) {
            service.xmppManager.connect(XmppManager.host, XmppManager.port);
            service.xmppManager.login(service.account, service.password);
            // initConnection does nothing unless connect and login left a live connection.
            service.initConnection();
        }
    }
}
