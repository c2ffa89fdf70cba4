/*
 * On a tap in the post's image grid, splits the post's comma-separated URL field into absolute
 * image URLs. It publishes that list and the tapped position through Tapplication static fields,
 * then starts ImageBrowseActivity. The list and index travel through these statics, not through
 * the intent.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.util.StringUtils;
import com.telbefen.yaoxiansheng.system.util.image.ImageBrowseActivity;

import java.util.ArrayList;

class ImageItemClickListener implements AdapterView.OnItemClickListener {

    final PostsDetailsActivity activity;

    ImageItemClickListener(PostsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        ArrayList<String> imgPath = new ArrayList<String>();
        String photoUrl = activity.postDetail.getUrl();
        // Example: "a.jpg,b.jpg" gives two entries, and the tapped position indexes this list, so
        // the grid must show images in the same order.
        String photoUrls[] = photoUrl.split(",");
        for (int j = 0; j < photoUrls.length; j++) {
            // 返回图片绝对路径
            imgPath.add(StringUtils.toAbsoluteUrl(photoUrls[j]));
        }

        // Clearing first replaces any list left from an earlier browse instead of appending to it.
        Tapplication.recentSearches.clear();
        Tapplication.recentSearches.addAll(imgPath);
        Tapplication.selectedIndex = position;
        Bundle bundle = new Bundle();
        ActivityLauncher.startActivity(activity,
                ImageBrowseActivity.class);
    }
}
