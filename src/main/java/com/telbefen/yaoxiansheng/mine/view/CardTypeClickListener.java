/*
 * Toggles the CardTypeView checkbox when its row is clicked, then reports the new state to the
 * view's listener if one is set.
 */
package com.telbefen.yaoxiansheng.mine.view;

import android.view.View;

import com.telbefen.yaoxiansheng.system.util.Logger;

class CardTypeClickListener implements View.OnClickListener
{
    final CardTypeView cardType;

    CardTypeClickListener(CardTypeView cardTypeView)
    {
        cardType = cardTypeView;
    }

    @Override
    public void onClick(View view)
    {
        Logger.debug("viewSelect=================>", "" + cardType.checkBox.isChecked());
        /**
         * 用控件来赋值判断
         */
        if (cardType.checkBox.isChecked())
        {
            cardType.checkBox.setChecked(false);
        } else
        {
            cardType.checkBox.setChecked(true);
        }
        // The listener is optional and is only set through CardTypeView.setListener.
        if (cardType.listener != null)
        {
            cardType.listener.onCheckedChanged(cardType.checkBox.isChecked());
        }
    }
}
