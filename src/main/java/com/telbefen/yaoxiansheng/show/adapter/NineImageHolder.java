/*
 * Binds a post row that shows up to nine images in a three by three grid, plus optional text.
 * createView builds the grid in code inside the layout's image container. bindDate shows one cell
 * per comma-separated url and hides the rest.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.show.util.EmojiSpanner;
import com.telbefen.yaoxiansheng.show.item.DateHeaderHolder;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.DensityUtil;
import com.telbefen.yaoxiansheng.system.util.ImageDisplayHelper;

class NineImageHolder extends DateHeaderHolder {

    private TextView contentText;

    private RelativeLayout container;

    /**
     * Both arrays are filled once in createView. images holds the cells in reading order, at index
     * row * 3 + column.
     */
    LinearLayout[] rows = new LinearLayout[3];

    ImageView[] images = new ImageView[9];

    public NineImageHolder() {}

    @Override
    public View createView(Context context, int resId, PostListAdapter adapter) {
        View view = super.createView(context, resId, adapter);

        contentText = (TextView) view.findViewById(R.id.widget_post_text);
        container = (RelativeLayout) view.findViewById(R.id.ssx_rl_img_continer);
        // The wrapper stacks the three rows vertically and is added to the container. createView
        // must therefore run only once per inflated view, or a second grid would be added.
        LinearLayout wrapper = new LinearLayout(context);
        wrapper.setId(R.id.container);
        wrapper.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        container.addView(wrapper, params);
        // Each cell is 80 dp square with a 2 dp margin on every side. Cells therefore sit 84 dp
        // apart, and a full row is 252 dp wide.
        int size = DensityUtil.dpToPx(context, 80);
        for (int i = 0; i < 3; i++) {
            rows[i] = new LinearLayout(context);
            rows[i].setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams rowsParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            wrapper.addView(rows[i], rowsParams);
            for (int j = 0; j < 3; j++) {
                // For example, row 1, column 2 gives k = 5, which is also the cell's view id.
                int k = i * 3 + j;
                images[k] = new ImageView(context);
                images[k].setScaleType(ImageView.ScaleType.FIT_XY);
                images[k].setId(k);
                LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(size, size);
                int padding = DensityUtil.dpToPx(context, 2);
                imgParams.setMargins(padding, padding, padding, padding);
                rows[i].addView(images[k], imgParams);
            }
        }
        return view;
    }

    @Override
    public void bindDate() {
        super.bindDate();
        // For example, "a.jpg,b.jpg" splits into two urls: cells 0 and 1 show them and cells 2 to
        // 8 are gone. Urls after the ninth are not shown.
        String[] urls = feedItem.getUrl().split(",");
        for (int i = 0; i < 9; i++) {
            if (i < urls.length) {
                images[i].setVisibility(View.VISIBLE);
                if (feedItem.getIsSend().equals("2")) {
                    ImageDisplayHelper.displayImageDefault(images[i], Tapplication.fileUrl+urls[i]);
                } else {
                    ImageDisplayHelper.displayImageDefault(images[i], Tapplication.fileUrl+urls[i]);
                }
            } else {
                images[i].setVisibility(View.GONE);
            }
        }

        // The content goes through the same [emoji_ plus three digits] token pattern as the other
        // post holders before display.
        if (TextUtils.isEmpty(feedItem.getContentText())) {// 内容为空
            contentText.setText("");
            contentText.setVisibility(View.GONE);
        } else {
            SpannableString span = EmojiSpanner.buildSpannableWithPattern(
                    context, 18, feedItem.getContentText(),
                    "\\[emoji_[0-9]{3}\\]");
            contentText.setText(span);
            contentText.setVisibility(View.VISIBLE);
        }
    }
}
