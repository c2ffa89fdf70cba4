/*
 * A LinearLayout that inflates the title-bar layout at full width with wrapped height and exposes
 * an action text and an action icon. Attaching a click listener to the text also makes it visible.
 */
package com.telbefen.yaoxiansheng.system.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;

public class TitleBarView extends LinearLayout {

    private Context context;
    private TextView actionText;
    private ImageView actionIcon;

    public TitleBarView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LinearLayout.LayoutParams layoutParams = new LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        View rootView = LayoutInflater.from(context).inflate(R.layout.title_bar, null);

        actionText = (TextView) rootView.findViewById(R.id.text_view);
        actionIcon = (ImageView) rootView.findViewById(R.id.icon_view);

        addView(rootView, layoutParams);
    }

    public void setIconResource(int pictureData) {
        actionIcon.setImageResource(pictureData);
    }

    public void setActionListener(OnClickListener listener) {
        // Visibility is set here as well, so callers need no separate call to show the text before
        // it can be clicked.
        actionText.setVisibility(VISIBLE);
        actionText.setOnClickListener(listener);
    }

    /**
     * Has the same effect as setIconResource.
     */
    public void setIconResourceAlt(int resId) {
        actionIcon.setImageResource(resId);
    }

}
