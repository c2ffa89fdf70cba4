/*
 * Lets BaseFragment receive broadcasts: each intent delivered to onReceive is passed unchanged to
 * the fragment's handleBroadcast, so all handling lives in the fragment.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FragmentReceiver extends BroadcastReceiver {
    final BaseFragment fragment;

    FragmentReceiver(BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.fragment.handleBroadcast(context, intent);
    }
}
