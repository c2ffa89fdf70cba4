/*
 * Lists the signed-in user's messages of type "4" in a pull-to-refresh list backed by
 * MealOrderAdapter. initListeners builds a progress dialog, creates the shared messages list and
 * its adapter, and loads the first page. initTitle wires pull refresh, the back button and item
 * clicks. Each load goes through MineApi with currentPage and hands the reply to
 * MessageCouponCallback. When a started screen returns result code 100 with data,
 * MessageCouponFetchRunnable runs for type "4" on TaskExecutor.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import android.content.Intent;
import android.widget.ListView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.mine.adapter.MealOrderAdapter;
import com.telbefen.yaoxiansheng.mine.bean.MessageBean;
import com.telbefen.yaoxiansheng.mine.request.MineApi;
import com.telbefen.yaoxiansheng.system.activity.BaseActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.TaskExecutor;
import com.telbefen.yaoxiansheng.system.view.TitleView;
import com.telbefen.yaoxiansheng.system.view.pullview.OnPullListener;
import com.telbefen.yaoxiansheng.system.view.pullview.PullToRefreshListView;

import java.util.ArrayList;

public class MessageListCouponActivity extends BaseActivity implements OnPullListener {

    private TitleView titleView;

    PullToRefreshListView listView;
    ArrayList<MessageBean> messages;
    MealOrderAdapter adapter;
    SweetAlertDialog loadingDialog;

    public int currentPage = 1;
    int pageOffset = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

        this.titleView = (TitleView) findViewById(R.id.titleView);
        this.listView = (PullToRefreshListView) findViewById(R.id.message_list);

    }

    @Override
    protected void initListeners() {
        this.titleView.setTitleRes(R.string.title_message_coupon);

        // Built once here with the progress style and the progress text. Touching outside it does
        // not close it.
        loadingDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loadingDialog.setTitleText(getString(R.string.progress_dialog));
        loadingDialog.setCanceledOnTouchOutside(false);

        // The adapter holds this same list, so the callback's changes to it show up after the
        // adapter is notified.
        messages = new ArrayList<>();
        adapter = new MealOrderAdapter(this, messages);
        ((ListView)this.listView.getContentView()).setAdapter(adapter);
        loadMessages();
    }

    @Override
    protected void initTitle() {
        this.listView.setOnRefreshListener(this);
        this.titleView.enableBackButton();
        ((ListView) this.listView.getContentView()).setOnItemClickListener(new MessageCouponItemClickListener(this));
    }

    /**
     * Passes this activity and the type code to MessageCouponFetchRunnable and queues it on
     * TaskExecutor.
     */
    private void markRead(String msgType) {
        TaskExecutor.execute(new MessageCouponFetchRunnable(this, msgType));
    }

    public void loadMessages() {
        MineApi mineApi = new MineApi();
        String userId = Tapplication.userInfo.getUserId();
        // Fixed type code for this screen. onActivityResult passes the same value to markRead.
        String msgType = "4";
        mineApi.requestMessageList(userId, msgType, "" + currentPage, new MessageCouponCallback(MessageListCouponActivity.this));
    }

    @Override
    public void onPullDownRefresh() {
        // Back to page 1 so a pull down starts over. A pull up keeps currentPage as it is.
        this.currentPage = 1;
        this.loadMessages();
    }

    @Override
    public void onPullUpLoad() {
        this.loadMessages();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks must pass: code 100 without an Intent does nothing. requestCode is not
        // checked, so any started screen that returns 100 with data triggers the task.
        if(resultCode == 100 && data != null) {
            this.markRead("4");
        }
    }
}
