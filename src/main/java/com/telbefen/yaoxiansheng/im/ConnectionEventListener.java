/*
 * Forwards Smack connection events to the manager's IMCallback. An error close becomes onFailure,
 * a failed reconnection becomes onComplete, and a normal close becomes onSuccess. Reconnection
 * progress is ignored.
 */
package com.telbefen.yaoxiansheng.im;

import org.jivesoftware.smack.ConnectionListener;

class ConnectionEventListener implements ConnectionListener {
    final XmppManager manager;
    ConnectionEventListener(XmppManager manager) {
        this.manager=manager;
    }

    @Override
    public void connectionClosedOnError(Exception arg0) {
        // The callback is set only in IMService.initConnection, so events before that are dropped.
        if (manager.callback != null) {
            manager.callback.onFailure(arg0);
        }
    }

    @Override
    public void reconnectionFailed(Exception arg0) {
        if (manager.callback != null) {
            manager.callback.onComplete();
        }
    }

    @Override
    public void reconnectionSuccessful() {

    }

    @Override
    public void connectionClosed() {
        if (manager.callback != null) {
            manager.callback.onSuccess();
        }
    }

    @Override
    public void reconnectingIn(int arg0) {

    }
}
