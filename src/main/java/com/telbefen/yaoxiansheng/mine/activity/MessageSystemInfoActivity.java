/*
 * Shows the title, creation date and content of one MessageBean taken from the starting Intent's
 * extras, under the key held in the intent_key_data string resource. initViews reads the bean,
 * initData finds the views, and initListeners fills them, so filling depends on message having
 * been read beforehand.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.mine.bean.MessageBean;
import com.telbefen.yaoxiansheng.system.activity.BaseActivity;
import com.telbefen.yaoxiansheng.system.view.TitleView;

public class MessageSystemInfoActivity extends BaseActivity {

    private TitleView titleView;

    private MessageBean message;

    private TextView titleText;
    private TextView timeText;
    private TextView contentText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_system_info;
    }

    @Override
    protected void initViews() {
        Bundle bundle = this.getIntent().getExtras();
        // With no extras, message stays null and the three text views keep whatever the layout
        // gives them.
        if(bundle != null) {
            // The stored value must be a MessageBean, or the cast throws.
            message = (MessageBean) bundle.getSerializable(getString(R.string.intent_key_data));
        }
    }

    @Override
    protected void initData() {
        this.titleView = (TitleView) findViewById(R.id.titleView);

        this.titleText = (TextView) findViewById(R.id.title_text);
        this.timeText = (TextView) findViewById(R.id.time_text);
        this.contentText = (TextView) findViewById(R.id.content_text);

    }

    @Override
    protected void initListeners() {
        this.titleView.setTitleRes(R.string.title_message_info);

        this.titleView.enableBackButton();

        if(this.message != null) {
            this.titleText.setText(message.getTitle());
            this.timeText.setText(message.getCreateDate());
            this.contentText.setText(message.getContent());
        }

    }

    @Override
    protected void initTitle() {

    }
}
