/*
 * Enables SQLite write-ahead logging on the underlying database each time it opens.
 */
package com.telbefen.yaoxiansheng.system.util.citydb;

import org.xutils.DbManager;

final class WalOpenListener implements DbManager.DbOpenListener {


    @Override
    public void onDbOpened(DbManager db) {
        // 开启WAL
        db.getDatabase().enableWriteAheadLogging();
    }
}
