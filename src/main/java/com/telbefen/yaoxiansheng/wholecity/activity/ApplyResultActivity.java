/*
 * Shows the outcome of an application. It reads a status code and a message from the launching
 * intent's extras and displays them with a matching text and icon. Status 0 shows the failed
 * state, 1 the pending state and 2 the successful state.
 */
package com.telbefen.yaoxiansheng.wholecity.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.activity.BaseActivity;
import com.telbefen.yaoxiansheng.system.view.TitleView;

public class ApplyResultActivity extends BaseActivity {

    /**
     * 入口参数
     */
    private int status = 0;
    private String message;

    /**
     * 前端控件
     */
    private TitleView titleView;
    private ImageView statusIcon;
    private TextView statusText;
    private ImageView stepIcon;
    private TextView messageText;

    private void showStatus(int result) {
        // A status outside 0 to 2 changes neither the text nor the icon, but the step icon is
        // still set below.
        switch (result) {
            case 0:
                statusText.setText(getString(R.string.apply_status_false));
                statusIcon.setBackgroundResource(R.mipmap.real_result_false);
                break;
            case 1:
                statusText.setText(getString(R.string.apply_status_pending));
                statusIcon.setBackgroundResource(R.mipmap.real_result_pending);
                break;
            case 2:
                statusText.setText(getString(R.string.apply_status_true));
                statusIcon.setBackgroundResource(R.mipmap.real_result_true);
                break;
        }
        stepIcon.setBackgroundResource(R.mipmap.real_rs_top);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_result;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, status stays 0 and message stays null.
        if (bundle != null) {
            status = bundle.getInt(getString(R.string.extra_type));
            message = bundle.getString(getString(R.string.extra_top_title));
        }
    }

    @Override
    protected void initData() {
        titleView = (TitleView) findViewById(R.id.tv_apply_result_title);

        statusIcon = (ImageView) findViewById(R.id.iv_apply_result_status_image);
        statusText = (TextView) findViewById(R.id.tv_apply_result_status_text);
        stepIcon = (ImageView) findViewById(R.id.iv_apply_result_status_bottom_image);
        messageText = (TextView) findViewById(R.id.tv_apply_result_status_text_message);
    }

    @Override
    protected void initListeners() {
        titleView.setTitle(R.string.my_real_name);
        // Runs in initListeners, which uses the views found in initData, so initData must run
        // first.
        showStatus(status);
        messageText.setText(message);
    }

    @Override
    protected void initTitle() {
        titleView.setDefaultBack();
    }
}
