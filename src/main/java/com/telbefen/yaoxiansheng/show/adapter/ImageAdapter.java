/*
 * List adapter that shows one image per URL in an array. The constructor fixes a single layout
 * size for all cells from the given size and the URL count. getView reuses inflated views through
 * an ImageAdapterHolder tag and picks the display call by the same count.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.util.DensityUtil;
import com.telbefen.yaoxiansheng.system.util.ImageDisplayHelper;
import com.telbefen.yaoxiansheng.system.util.StringUtils;

public class ImageAdapter extends BaseAdapter {
    private Context context;
    private String[] urls;
    private RelativeLayout.LayoutParams itemParams;

    public ImageAdapter(Context context, int size, String[] urls) {
        this.context = context;
        this.urls = urls;

        // a single image is shown wide, several as tiles
        if (urls.length == 1) {
            // With size 100, a single image is 300 by 150 pixels. With several images, each tile
            // is 100 wide and 100 minus 7 dp tall.
            itemParams = new RelativeLayout.LayoutParams(size * 3, size * 3 / 2);
        } else {
            itemParams = new RelativeLayout.LayoutParams(size, size - DensityUtil.dip2px(context, 7));
        }
    }

    @Override
    public int getCount() {
        return urls.length;
    }

    @Override
    public Object getItem(int position) {
        return urls[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageAdapterHolder holder;

        if (null == convertView) {
            // Only a newly inflated view gets the shared layout params; a recycled view keeps
            // those it got when first inflated.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_image, null);
            holder = new ImageAdapterHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.show_pic);
            holder.imageView.setLayoutParams(itemParams);
            convertView.setTag(holder);
        } else {
            holder = (ImageAdapterHolder) convertView.getTag();
        }

        // A lone image uses the default display, while several images are center-cropped to fill
        // their tiles.
        if (urls.length == 1) {
            ImageDisplayHelper.displayImageDefault(holder.imageView, StringUtils.toAbsoluteUrl(urls[position]));
        } else {
            ImageDisplayHelper.displayImageScaled(holder.imageView, StringUtils.toAbsoluteUrl(urls[position]), ImageView.ScaleType.CENTER_CROP);
        }

        return convertView;
    }
}
