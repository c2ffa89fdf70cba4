/*
 * Forwards a Boolean carried in each message's obj to the owning CardTypeView's listener, if one
 * is set.
 */
package com.telbefen.yaoxiansheng.mine.view;

import android.os.Handler;
import android.os.Message;

class CardTypeHandler extends Handler
{
    final CardTypeView owner;

    CardTypeHandler(CardTypeView cardTypeView)
    {
        owner = cardTypeView;
    }

    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        // A null obj fails on unboxing, and a non-Boolean obj fails on the cast.
        boolean isChecked = (Boolean) msg.obj;
        if (owner.listener != null)
        {
            owner.listener.onCheckedChanged(isChecked);
        }
    }
}
