/*
 * When xUtils reports a version change, drops the entire database rather than migrating it; a
 * failed drop is only logged, so no exception leaves the listener.
 */
package com.telbefen.yaoxiansheng.system.util.citydb;

import org.xutils.DbManager;
import org.xutils.common.util.LogUtil;
import org.xutils.ex.DbException;

final class DropOnUpgradeListener implements DbManager.DbUpgradeListener {

    @Override
    public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
        try {
            db.dropDb();
        } catch (DbException e) {
            LogUtil.e(e.getMessage(), e);
        }
    }
}
