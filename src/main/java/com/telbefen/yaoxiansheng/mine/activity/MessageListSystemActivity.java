/*
 * Lists the signed-in user's messages of type "1" in a pull-to-refresh list backed by
 * OrderStatusAdapter. initListeners sets up a progress dialog, the shared messageList and its
 * adapter, and loads the first page. initTitle wires back, refresh and clicks to
 * SystemMessageItemClickListener. Loads send page through MineApi to SystemMessageLoadCallback.
 * Two marking paths exist: markRead only queues a task, while markMessageRead queues a different
 * task and also sends a read-status request.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import android.content.Intent;
import android.widget.ListView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.mine.adapter.OrderStatusAdapter;
import com.telbefen.yaoxiansheng.mine.bean.MessageBean;
import com.telbefen.yaoxiansheng.mine.request.MineApi;
import com.telbefen.yaoxiansheng.system.activity.BaseActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.TaskExecutor;
import com.telbefen.yaoxiansheng.system.view.TitleView;
import com.telbefen.yaoxiansheng.system.view.pullview.OnPullListener;
import com.telbefen.yaoxiansheng.system.view.pullview.PullToRefreshListView;

import java.util.ArrayList;

public class MessageListSystemActivity extends BaseActivity implements OnPullListener {

    private TitleView titleView;
    PullToRefreshListView listView;
    ArrayList<MessageBean> messageList;
    OrderStatusAdapter adapter;
    SweetAlertDialog loadingDialog;

    /**
     * Public page number, sent as text with each load. In this class only onPullDownRefresh sets
     * it.
     */
    public int page = 1;
    int total = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_list;
    }

    /**
     * Queues SystemMessageReadTask with this activity and the given string on TaskExecutor.
     * onActivityResult calls it with the type code "1".
     */
    private void markRead(String messageId) {
        TaskExecutor.execute(new SystemMessageReadTask(this, messageId));
    }

    /**
     * Public, so it can be called from outside this class. For one id, it first queues
     * SystemMessageMarkReadTask on TaskExecutor, then in the same call sends a read-status request
     * for that id through MineApi, with the reply going to EmptySystemMessageCallback.
     */
    public void markMessageRead(String messageId) {
        TaskExecutor.execute(new SystemMessageMarkReadTask(this, messageId));
        MineApi api = new MineApi();
        String userId = Tapplication.userInfo.getUserId();
        api.requestMessageReadStatus(userId, messageId, new EmptySystemMessageCallback(MessageListSystemActivity.this));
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
        this.titleView.setTitleRes(R.string.title_message_system);

        // Progress-style dialog that touches outside it do not close.
        loadingDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loadingDialog.setTitleText(getString(R.string.progress_dialog));
        loadingDialog.setCanceledOnTouchOutside(false);

        // Created before the adapter, which is given this same list.
        messageList = new ArrayList<>();
        adapter = new OrderStatusAdapter(this, messageList);
        ((ListView) this.listView.getContentView()).setAdapter(adapter);
        loadMessages();
    }

    @Override
    protected void initTitle() {
        this.titleView.enableBackButton();
        this.listView.setOnRefreshListener(this);
        ((ListView) this.listView.getContentView()).setOnItemClickListener(new SystemMessageItemClickListener(this));
    }

    public void loadMessages() {
        MineApi mineApi = new MineApi();
        String userId = Tapplication.userInfo.getUserId();
        // Fixed type code for this list.
        String msgType = "1";
        mineApi.requestMessageList(userId, msgType, "" + page, new SystemMessageLoadCallback(MessageListSystemActivity.this));
    }

    @Override
    public void onPullDownRefresh() {
        // Pull down reloads from the first page. Pull up reuses page unchanged.
        this.page = 1;
        this.loadMessages();
    }

    @Override
    public void onPullUpLoad() {
        this.loadMessages();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs result code 100 and a non-null Intent. The request code is ignored.
        if(resultCode == 100 && data != null) {
            this.markRead("1");
        }
    }
}
