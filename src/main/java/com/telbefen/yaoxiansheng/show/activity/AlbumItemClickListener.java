/*
 * Maps a tap on the album list to the post under it and asks PersonalAlbumActivity to delete that
 * post.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.view.View;
import android.widget.AdapterView;

import com.telbefen.yaoxiansheng.show.model.ShowBean;

class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    final PersonalAlbumActivity activity;

    AlbumItemClickListener(PersonalAlbumActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position 0 is the list header
        if (position != 0 && activity.items.size() > 0
                && position - 1 < activity.items.size()) {
            // The items index is position minus one, so position 3 reads items.get(2), while
            // deletePhoto still gets the raw position 3. Header taps and positions past the end
            // are ignored.
            ShowBean bean = activity.items.get(position - 1);
            activity.deletePhoto(bean.getPostsId(), position);
        }
    }
}
