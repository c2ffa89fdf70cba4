/*
 * Lets the user pick meal participants to kick and sends the kick request. initViews copies the
 * meal id, meal state and participant list from the extras. initListeners builds a
 * SelectableMealAdapter over that list and starts the kick button disabled. The selection listener
 * reports the count to updateSelectedCount, which enables the button and adds the count to its
 * label. Kicking joins the selected users' ids for a single fetchCancelOrKick call, whose callback
 * receives the same id string.
 */
package com.telbefen.yaoxiansheng.meal.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.ListView;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.meal.adapter.SelectableMealAdapter;
import com.telbefen.yaoxiansheng.meal.request.MealRequest;
import com.telbefen.yaoxiansheng.system.activity.BaseActivity;
import com.telbefen.yaoxiansheng.system.bean.UserBean;
import com.telbefen.yaoxiansheng.system.util.DialogUtils;
import com.telbefen.yaoxiansheng.system.util.StringUtils;
import com.telbefen.yaoxiansheng.system.view.TitleView;

import java.util.ArrayList;

/**
 * 对应：把人踢出饭局
 */
public class KickParticipatorActivity extends BaseActivity {
    private TitleView titleView;
    private ListView listView;
    TextView countText;
    // 饭局成员
    ArrayList<UserBean> participants;
    // 饭局id
    private String mealId;
    SelectableMealAdapter adapter;

    /**
     * Stays 0 when the extras do not set it, and is passed to the adapter.
     */
    private int mealState = 0; // 饭局状态

    @Override
    protected int getLayoutId() {
        return R.layout.meal_user;
    }

    /**
     * The names are shown in colour and followed by "\t?" inside the confirm dialog, whose
     * listener holds this activity.
     */
    void showKickDialog(String userNames) {
        // 被踢人的名字
        DialogUtils.showAlertDialog(KickParticipatorActivity.this, getString(R.string.dialog_title_kick_participant),
                Html.fromHtml(StringUtils.wrapWithColor("#F89A3E", userNames, "\t?")), getString(R.string.text_cancel),
                getString(R.string.requesting_kick), new KickDialogListener(this));
    }

    /**
     * For example, with 3 selected the right button reads the kick label plus "(3)" and is
     * enabled; at 0 it shows the plain label, greyed out and disabled.
     */
    public void updateSelectedCount(int count) {
        if (count > 0) {
            setKickEnabled(true);
            titleView.setRightText(getString(R.string.kick) + "(" + count + ")");
        } else {
            setKickEnabled(false);
            titleView.setRightText(getString(R.string.kick));
        }
    }

    private void setKickEnabled(boolean enabled) {
        if (enabled) {
            titleView.getRightButton().setTextColor(getResources().getColor(R.color.white));
            titleView.getRightButton().setEnabled(true);
        } else {
            titleView.getRightButton().setTextColor(getResources().getColor(R.color.gray_666));
            titleView.getRightButton().setEnabled(false);
        }
    }

    final void kickSelectedUsers() {
        // 踢人
        // 要踢出人的userId，拼接、用逗号分隔
        StringBuilder userBuilder = new StringBuilder();
        for (UserBean user: adapter.getSelectedItems()
             ) {
            userBuilder.append(user.getUserId()).append(',');
        }
        // Strips the trailing comma, so users u1 and u2 give "u1,u2". This needs at least one
        // selected user: with none, length is 0 and substring(0, -1) throws.
        final String userIds = userBuilder.toString().substring(0, userBuilder.length() - 1);

        new MealRequest().fetchCancelOrKick(mealId, userIds, "2", new KickRequestCallback(this, userIds));
    }

    @Override
    protected void initViews() {
        // 从饭局页拿取数据

        Bundle bundle = getIntent().getExtras();
        // A fresh list is always created, so the adapter gets a non-null list even when there are
        // no extras.
        participants = new ArrayList<UserBean>();
        if (bundle != null) {
            mealId = bundle.getString("mealid");
            mealState = bundle.getInt("mealstate", 0);

            ArrayList<UserBean> extraList = (ArrayList<UserBean>)bundle.getSerializable("mealuserlist");
            participants.addAll(extraList);
        }
    }

    @Override
    protected void initData() {
        // 获取“把人踢出饭局”布局
        titleView = (TitleView) findViewById(R.id.tbv_kick_title);
        listView = (ListView) findViewById(R.id.lv_mealuser_list);
        countText = (TextView) findViewById(R.id.tv_kick_userlist_count);
    }

    @Override
    protected void initListeners() {
        // 显示成员人数
        countText.setText(String.valueOf(participants.size()));

        titleView.setTitleRes(R.string.title_kick);
        adapter = new SelectableMealAdapter(this, participants, mealState); // 传成员列表、饭局状态
        listView.setAdapter(adapter);
        setKickEnabled(false);
    }

    @Override
    protected void initTitle() {
        titleView.setLeftButton(R.string.text_cancel, new KickCancelClickListener(this)); // 第一个按钮“取消”
        titleView.setRightButton(R.string.kick, new KickConfirmClickListener(this)); // 第二个按钮“踢出”（带数字）

        adapter.setSelectionListener(new KickParticipantSelectionListener(this));
    }

}
