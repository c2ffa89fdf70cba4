/*
 * Handles a tap on a cover in the grid by returning that cover's URL to the calling screen and
 * closing the selector.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telbefen.yaoxiansheng.show.model.ResourceBean;
import com.telbefen.yaoxiansheng.system.util.Logger;

class CoverItemClickListener implements AdapterView.OnItemClickListener{
    final SelectCoverActivity activity;

    CoverItemClickListener(SelectCoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes activity.covers directly, so the grid must list covers in the same
        // order as that list.
        ResourceBean selectedCover = activity.covers.get(position);
        String cover = selectedCover.getUrl();
        Logger.debug("getCover------>"+cover);
        Intent intent = new Intent();
        // The caller receives these "key" and "photo" extras together with RESULT_OK.
        intent.putExtra("key", "fragment_show");
        intent.putExtra("photo", cover);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
