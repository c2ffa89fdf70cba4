/*
 * Callback that AbsListPullBase calls when the list's last item scrolls into view.
 */
package com.telbefen.yaoxiansheng.system.view.pullview;

public interface OnLoadMoreListener{
    public void onLoadMore();  
}
