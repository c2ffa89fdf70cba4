/*
 * Thread body that reconnects the IM service when the stored account and password are both
 * non-empty, cancelling any pending delayedTask first; otherwise it reposts delayedTask on the
 * handler to run 60000 ms later.
 */
package com.telbefen.yaoxiansheng.im;

import com.telbefen.yaoxiansheng.system.util.StringUtils;

/**
 * 开线程检查网络故障
 */
 class NetworkCheckThread extends Thread {
     final IMService service;
    
	public void run() {
		if(!StringUtils.isNullOrEmpty(service.account) && !StringUtils.isNullOrEmpty(service.password)){
			if(null != service.delayedTask){
				service.handler.removeCallbacks(service.delayedTask);
			}
			service.reconnect();
		} else {
			service.handler.postDelayed(service.delayedTask, 60000L);
		}
	}

    NetworkCheckThread(IMService service) {
        super();
        this.service = service;
    }
}
