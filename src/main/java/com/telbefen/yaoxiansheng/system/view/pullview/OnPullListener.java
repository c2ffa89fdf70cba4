/*
 * Callbacks the pull container makes on release, one for each pull direction.
 */
package com.telbefen.yaoxiansheng.system.view.pullview;

public interface OnPullListener {  
    
    public void onPullDownRefresh();  
    public void onPullUpLoad();
    
}
