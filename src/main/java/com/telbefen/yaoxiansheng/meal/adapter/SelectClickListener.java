/*
 * Toggles one row's flag in the adapter's selected array, adjusts selectedCount and reports it. It
 * then redraws that row's check image through the holder it was bound with.
 */
package com.telbefen.yaoxiansheng.meal.adapter;

import android.view.View;

import com.telbefen.yaoxiansheng.system.util.Logger;

class SelectClickListener implements View.OnClickListener
{
    final SelectableMealAdapter adapter;

    final int position;
    final SelectViewHolder holder;

    SelectClickListener(SelectableMealAdapter paramSelectableMealAdapter, int paramInt,
            SelectViewHolder paramViewHolder)
    {
        this.adapter = paramSelectableMealAdapter;
        position = paramInt;
        holder = paramViewHolder;
    }

    public void onClick(View paramView)
    {
        Logger.debug(" dele 1111 ==" + adapter.selected[position]);
        // 切换当前点击位置的选中状态
        adapter.selected[position] = (!adapter.selected[position]);
        // The count changes only inside this check, so toggles made with no listener leave
        // selectedCount as it was.
        if (adapter.selectionListener != null)
        {
            Logger.debug(" dele ==" + position + " == "
                    + adapter.selected[position]);
            // For example, with 2 selected, a tap on an unselected row sets the flag, raises the
            // count to 3 and reports 3.
            if (adapter.selected[position])
            { // 若已经选中
                // 选中的数量+1
                adapter.selectedCount += 1;
                adapter.selectionListener.onCountChanged(adapter.selectedCount);
            }
            else
            {// 若没有选中
                // 选中的数量-1
                adapter.selectedCount -= 1;
                adapter.selectionListener.onCountChanged(adapter.selectedCount);
            }
        }
        adapter.updateCheckState(holder.checkBox, position);
    }
}
