/*
 * Shows one summary row for each of four message types, system, meal, notice and coupon, with the
 * latest text and its time. Startup calls refreshMessages for types 4, 3, 2 and 1, and each resume
 * calls requestMessages for the same types; both hand work to tasks given the shared thread pool.
 * Live messages arrive as broadcasts from the IM service, and showMessage writes them into the
 * matching row. Tapping a row opens its list screen and, for some types, marks that type read
 * through TaskExecutor.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.mine.bean.MessageBean;
import com.telbefen.yaoxiansheng.system.activity.BaseActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.util.TaskExecutor;
import com.telbefen.yaoxiansheng.system.util.TimeUtils;
import com.telbefen.yaoxiansheng.system.view.TitleView;

public class MyMessageActivity extends BaseActivity implements View.OnClickListener {

    private TitleView titleView;

    private RelativeLayout mealLayout;

    TextView mealContentText;

    TextView mealTimeText;

    ImageView mealIcon;

    private RelativeLayout couponLayout;

    TextView couponContentText;

    TextView couponTimeText;

    ImageView couponIcon;

    private RelativeLayout noticeLayout;

    TextView noticeContentText;

    TextView noticeTimeText;

    ImageView noticeIcon;

    private RelativeLayout systemLayout;

    TextView systemContentText;

    TextView systemTimeText;

    ImageView systemIcon;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_message;
    }

    @Override
    protected void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        // The MessageBean comes as a serializable extra whose key is the intent_key string
        // resource.
        if (intent.getAction().equals("com.tentinet.telbefen.im.service.IMService.message")) {
            MessageBean messageBean = (MessageBean) intent.getSerializableExtra(getString(R.string.intent_key));
            showMessage(messageBean);
        }
    }


    /**
     * Maps the type number to a row: 1 system, 2 meal, 3 notice, 4 coupon, and any other number
     * changes nothing. The meal row shows the message content, while the other three show its
     * theme. createDate is parsed with Long.valueOf and formatted with the "HH:mm" pattern, so
     * only hours and minutes appear. A type or date that is not a number throws
     * NumberFormatException.
     */
    public void showMessage(MessageBean messageBean) {
        switch (Integer.valueOf(messageBean.getType())) {
            case 1:
                systemContentText.setText(messageBean.getTheme());
                systemTimeText.setText(TimeUtils.formatMillis(Long.valueOf(messageBean.getCreateDate()),
                        "HH:mm"));
                break;
            case 2:
                mealContentText.setText(messageBean.getContent());
                mealTimeText.setText(TimeUtils.formatMillis(Long.valueOf(messageBean.getCreateDate()),
                        "HH:mm"));
                break;
            case 3:
                noticeContentText.setText(messageBean.getTheme());
                noticeTimeText.setText(TimeUtils.formatMillis(Long.valueOf(messageBean.getCreateDate()),
                        "HH:mm"));
                break;
            case 4:
                couponContentText.setText(messageBean.getTheme());
                couponTimeText.setText(TimeUtils.formatMillis(Long.valueOf(messageBean.getCreateDate()),
                        "HH:mm"));
                break;
            default:
                break;
        }

    }

    /**
     * Creates a MessageVisibilityTask first and then a MessageLoadTask for the same type, each
     * given this activity and the shared thread pool.
     */
    public void refreshMessages(String msgType) {
        requestMessages(msgType);
        new MessageLoadTask(MyMessageActivity.this, Tapplication.threadPool, msgType);
    }

    @Override
    protected void initViews() {
    }

    /**
     * onResume calls this on its own, so a resume creates only the visibility task and not the
     * load task.
     */
    public void requestMessages(String msgType) {
        new MessageVisibilityTask(MyMessageActivity.this, Tapplication.threadPool, msgType);
    }

    @Override
    protected void initData() {
        titleView = (TitleView) findViewById(R.id.view_title);
        mealLayout = (RelativeLayout) findViewById(R.id.mealLayout);
        mealContentText = (TextView) findViewById(R.id.mealContentText);
        mealTimeText = (TextView) findViewById(R.id.mealTimeText);
        mealIcon = (ImageView) findViewById(R.id.mealIcon);
        couponLayout = (RelativeLayout) findViewById(R.id.couponLayout);
        couponContentText = (TextView) findViewById(R.id.couponContentText);
        couponTimeText = (TextView) findViewById(R.id.couponTimeText);
        couponIcon = (ImageView) findViewById(R.id.couponIcon);
        noticeLayout = (RelativeLayout) findViewById(R.id.noticeLayout);
        noticeContentText = (TextView) findViewById(R.id.noticeContentText);
        noticeTimeText = (TextView) findViewById(R.id.noticeTimeText);
        noticeIcon = (ImageView) findViewById(R.id.noticeIcon);
        systemLayout = (RelativeLayout) findViewById(R.id.systemLayout);
        systemContentText = (TextView) findViewById(R.id.systemContentText);
        systemTimeText = (TextView) findViewById(R.id.systemTimeText);
        systemIcon = (ImageView) findViewById(R.id.systemIcon);
    }

    @Override
    protected void initListeners() {
        titleView.setTitleRes(R.string.my_message_text);
        // Covers coupon, notice, meal and system, using the same type strings that onClick passes
        // to markRead.
        refreshMessages("4");
        refreshMessages("3");
        refreshMessages("2");
        refreshMessages("1");
    }

    @Override
    protected void initTitle() {
        titleView.initViews();
        mealLayout.setOnClickListener(this);
        noticeLayout.setOnClickListener(this);
        couponLayout.setOnClickListener(this);
        systemLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The meal and coupon rows open their list and mark their type read. The notice row only
        // marks type 3 read and opens no screen. The system row opens its list without marking
        // anything.
        switch (view.getId()) {
            case R.id.mealLayout:
                ActivityLauncher.startActivity(this, MessageListMealActivity.class);
                markRead("2");
                break;
            case R.id.noticeLayout:
                markRead("3");
                break;
            case R.id.couponLayout:
                ActivityLauncher.startActivity(this, MessageListCouponActivity.class);
                markRead("4");
                break;
            case R.id.systemLayout:
                ActivityLauncher.startActivity(this, MessageListSystemActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Hands a MessageRunnable for the type to TaskExecutor.execute instead of doing the work in
     * the click handler.
     */
    private void markRead(String type) {
        TaskExecutor.execute(new MessageRunnable(this, type));
    }

    @Override
    protected void onResume() {
        // Refreshes the rows each time this screen returns, for example after a list opened by
        // onClick closes.
        super.onResume();
        requestMessages("4");
        requestMessages("3");
        requestMessages("2");
        requestMessages("1");
    }
}
