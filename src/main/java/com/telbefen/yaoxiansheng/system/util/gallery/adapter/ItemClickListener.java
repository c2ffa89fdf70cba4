/*
 * Toggles one photo's selection in SelectPhotoAdapter when its cell is tapped, first refusing new
 * picks past the limit from SelectPhotoActivity. A toggle flips the PhotoItem flag, updates the
 * adapter's selectedPositions map, the cell's checkbox and check mark, then reports the position
 * to the SelectionListener.
 */
package com.telbefen.yaoxiansheng.system.util.gallery.adapter;

import android.view.View;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;
import com.telbefen.yaoxiansheng.system.util.gallery.activity.SelectPhotoActivity;

class ItemClickListener implements View.OnClickListener {

    final SelectPhotoAdapter adapter;
    final int position;
    /**
     * Selection state when the cell was bound, used only to put the checkbox back after a refused
     * tap.
     */
    final boolean selected;
    final SelectPhotoViewHolder holder;
    
	ItemClickListener(SelectPhotoAdapter adapt, int pos,
			SelectPhotoViewHolder hold, boolean booleanSelected) {
		adapter = adapt;
		position =  pos;
		holder = hold;
		selected = booleanSelected;
	}

    @Override
    public void onClick(View view) {
        // A max count of -1 or less skips both limit checks; the adapter's context must be a
        // SelectPhotoActivity.
        if(((SelectPhotoActivity)adapter.context).getMaxCount() > -1) {
            // Counts picks here plus getSelectedCount: with max 9, 3 counted already and 6 here,
            // tapping an unselected photo is refused and the toast shows 9 - 3 = 6.
            // Already-selected photos pass so they can be deselected.
            if(adapter.selectedPositions.size() + ((SelectPhotoActivity)adapter.context).getSelectedCount() >= ((SelectPhotoActivity)adapter.context).getMaxCount() && !adapter.selectedPositions.containsKey(Integer.valueOf(position)))
            {
                holder.checkBox.setChecked(selected);
                ToastUtils.showToast(adapter.context, String.format(adapter.context.getString(R.string.text_image_select_limit), new Object[] {
                    Integer.valueOf(((SelectPhotoActivity)adapter.context).getMaxCount() - ((SelectPhotoActivity)adapter.context).getSelectedCount())
                }));
                return;
            } else
            if(adapter.selectedPositions.size() >= ((SelectPhotoActivity)adapter.context).getMaxCount() && !adapter.selectedPositions.containsKey(Integer.valueOf(position)))
            {
                holder.checkBox.setChecked(selected);
                ToastUtils.showToast(adapter.context, String.format(adapter.context.getString(R.string.text_image_select_limit), new Object[] {
                    Integer.valueOf(((SelectPhotoActivity)adapter.context).getMaxCount())
                }));
                return;
            }
        }
        boolean flag = adapter.photos.get(position).isSelected();
        adapter.photos.get(position).setSelected(!flag);
        if(flag)
            adapter.selectedPositions.remove(Integer.valueOf(position));
        else
            adapter.selectedPositions.put(Integer.valueOf(position), Integer.valueOf(position));
        holder.checkBox.setChecked(!flag);
        if(!flag)
            holder.checkMark.setVisibility(View.VISIBLE);
        else
            holder.checkMark.setVisibility(View.GONE);
        adapter.selectionListener.onSelectionChanged(position);
    }

}
