/*
 * A LinearLayout that inflates the empty-state layout to fill its parent and lets callers change
 * the image it shows. The context is stored before inflation, and the image and button are looked
 * up once the inflated view is attached.
 */
package com.telbefen.yaoxiansheng.system.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telbefen.yaoxiansheng.R;

public class EmptyStateView extends LinearLayout implements View.OnClickListener {

    private Context context;
    private ImageView imageView;
    private Button button;

    public EmptyStateView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LinearLayout.LayoutParams layoutParams = new LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);

        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_empty, null);
        addView(rootView, layoutParams);

        // The lookup through this layout only finds the children because the inflated root was
        // added just above.
        imageView = (ImageView) findViewById(R.id.image_view);
        button = (Button) findViewById(R.id.button);
    }

    public void setImageResource(int pictureData) {
        imageView.setImageResource(pictureData);
    }

    public void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {

    }
}
