/*
 * Holds, as a single enum constant, the xUtils configuration for the bundled china_cities.db at
 * version 1, which opens in WAL mode and is dropped whenever its upgrade listener fires.
 */
package com.telbefen.yaoxiansheng.system.util.citydb;

import org.xutils.DbManager;

public enum CityDbConfig {
	CITY(new DbManager.DaoConfig()
			// 需要注意的是DbName是数据库，dbVersion是数据库版本
			.setDbName("china_cities.db").setDbVersion(1)
			// 数据库打开监听，开启WAL
			.setDbOpenListener(new WalOpenListener())
			// 数据库版本更新监听，这里监听更新是删除数据库
			.setDbUpgradeListener(new DropOnUpgradeListener()));

	private DbManager.DaoConfig config;

	CityDbConfig(DbManager.DaoConfig config) {
		this.config = config;
	}

	public DbManager.DaoConfig getConfig() {
		return this.config;
	}
}
