/*
 * Shows the current user's mentions in a pull-to-refresh list, with an empty-state layout.
 * initData finds the views, then initListeners sets the title, binds a CommentAdapter over the
 * messages list and requests the first page, so initData must run before it. initTitle wires the
 * back button, the pull listener and item taps. Each request sends the user id and the current
 * page to ShowService, and the result goes to AitListCallback.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.widget.ListView;
import android.widget.RelativeLayout;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.show.adapter.CommentAdapter;
import com.telbefen.yaoxiansheng.show.model.AitMessage;
import com.telbefen.yaoxiansheng.show.service.ShowService;
import com.telbefen.yaoxiansheng.system.activity.BaseActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.view.TitleView;
import com.telbefen.yaoxiansheng.system.view.pullview.OnPullListener;
import com.telbefen.yaoxiansheng.system.view.pullview.PullToRefreshListView;

import java.util.ArrayList;

public class AitMessageActivity extends BaseActivity implements OnPullListener {
    private TitleView titleView;
    private RelativeLayout emptyLayout;
    PullToRefreshListView listView;
    ArrayList<AitMessage> messages;
    CommentAdapter adapter;
    /**
     * Starts at 1 and is sent as text. A pull-down resets it to 1, and a pull-up requests whatever
     * value it holds at that moment.
     */
    public int page = 1;
    int offset = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ait_message;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        titleView = (TitleView) findViewById(R.id.title_view);
        emptyLayout = (RelativeLayout) findViewById(R.id.layout_empty);
        listView = (PullToRefreshListView) findViewById(R.id.list_view);
    }

    @Override
    protected void initListeners() {
        titleView.setTitle("@我的");
        messages = new ArrayList<>();
        adapter = new CommentAdapter(this, messages);
        // The pull view wraps a plain ListView, so the adapter and item listener are set on its
        // content view, not on the wrapper.
        ListView listView1 = (ListView) listView.getContentView();
         listView1.setAdapter(adapter);
        loadAitMessages();
    }

    @Override
    protected void initTitle() {
        titleView.setLeftButton(getString(R.string.title_txt_my_show), new AitMessageCloseListener(this));
        titleView.setLeftDrawables(getResources().getDrawable(R.mipmap.title_back), null, null, null);
        listView.setOnRefreshListener(this);
        ListView listView1 = (ListView) listView.getContentView();
        listView1.setOnItemClickListener(new AitMessageItemClickListener(this));
    }

    public void loadAitMessages() {
        // page + "" turns the number into text, so page 3 is sent as "3".
        new ShowService().getAitMyShowList(Tapplication.userInfo.getUserId(), page + "", new AitListCallback(this));
    }

    @Override
    public void onPullDownRefresh() {
        // Resetting page and offset first makes a pull-down fetch the first page again.
        page = 1;
        offset = 0;
        loadAitMessages();
    }


    @Override
    public void onPullUpLoad() {
        loadAitMessages();
    }

    public void searchAit(String showId) {
        ShowService service = new ShowService();
        // The user id is joined with "" to pass it as text. AitMessageCallback receives the show
        // detail for showId.
        service.getShowDetail(Tapplication.userInfo.getUserId() + "", showId, new AitMessageCallback(this));
    }
}
