/*
 * Feed row holder for multi-image posts. Setup builds, inside the item layout, a vertical
 * container of three horizontal rows holding three square image views each. Bind splits the
 * comma-separated URL list and loads up to nine images with Glide, hiding unused cells. All cells
 * share one ImageGridClickListener, and each cell's id is set to its grid index.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.show.callback.ItemCallback;
import com.telbefen.yaoxiansheng.show.item.FeedItemHolder;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.DensityUtil;

class ImageGridHolder extends FeedItemHolder {
    private RelativeLayout container;
    LinearLayout[] rows = new LinearLayout[3];
    /**
     * Setup fills this array in row-major order, so index i holds row i / 3 and column i % 3; for
     * example, index 5 is row 1, column 2.
     */
    ImageView[] images = new ImageView[9];
    View.OnClickListener imageClickListener = new ImageGridClickListener(this);

    public ImageGridHolder() {
    }

    @Override
    public View setup(Context context, ShowAdapter adapter, int position, ItemCallback itemCallback) {
        View rootView = super.setup(context, adapter, position, itemCallback);

        container = (RelativeLayout) rootView.findViewById(R.id.show_item_images);

        LinearLayout imageContainer = new LinearLayout(context);
        imageContainer.setId(R.id.show_item_image_container);
        imageContainer.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams imageContainerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        container.addView(imageContainer, imageContainerParams);

        // Each cell is 80 dp square with 2 dp margins on every side, so a full row is 3 × 84 = 252
        // dp wide.
        int imageSize = DensityUtil.dip2px(context, 80);

        // 3x3 grid; each image view's id is its index in the grid
        for (int row = 0; row < 3; row++) {
            rows[row] = new LinearLayout(context);
            rows[row].setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            imageContainer.addView(rows[row], rowParams);

            for (int column = 0; column < 3; column++) {
                int imageIndex = row * 3 + column;
                images[imageIndex] = new ImageView(context);
                images[imageIndex].setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Ids 0 to 8 are plain integers rather than generated resource ids. They let the
                // shared listener receive a view that identifies its cell.
                images[imageIndex].setId(imageIndex);
                images[imageIndex].setOnClickListener(imageClickListener);

                LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(imageSize, imageSize);
                int padding = DensityUtil.dip2px(context, 2);
                imageParams.setMargins(padding, padding, padding, padding);
                rows[row].addView(images[imageIndex], imageParams);
            }
        }

        return rootView;
    }

    @Override
    public void bind() {
        super.bind();

        String imageUrls = feedItem.getUrl();
        // "a.jpg,b.jpg" gives two URLs, so cells 0 and 1 show and cells 2 to 8 are hidden. URLs
        // past the ninth are ignored, and a null URL string throws here.
        String[] urls = imageUrls.split(",");

        for (int i = 0; i < 9; i++) {
            if (i < urls.length) {
                images[i].setVisibility(View.VISIBLE);
                // Each URL is prefixed with the app's file base URL, and the logo is shown as
                // placeholder until the image loads.
                Glide.with(context)
                        .load(Tapplication.fileUrl + urls[i])
                        .placeholder(ContextCompat.getDrawable(context, R.mipmap.logo))
                        .centerCrop()
                        .into(images[i]);
            } else {
                images[i].setVisibility(View.GONE);
            }
        }
    }
}
