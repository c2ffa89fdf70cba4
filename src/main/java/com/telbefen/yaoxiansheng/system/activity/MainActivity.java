/*
 * Hosts the app's five tab fragments and keeps app-wide work running while the user is on this
 * screen. The tabs sit in a fixed list, where index 0 is meal, 1 is home, 2 is web, 3 is feed and
 * 4 is mine. switchTab swaps one of them into a single container, and currentIndex records which
 * one is shown. initData must find the views before initTitle and initListeners use them. Every
 * resume refreshes the message count and show data, and may open the logout dialog. Broadcasts and
 * activity results send new data to the feed or mine fragment, chosen by index.
 */
package com.telbefen.yaoxiansheng.system.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.show.service.ShowService;
import com.telbefen.yaoxiansheng.system.bean.VersionBean;
import com.telbefen.yaoxiansheng.system.fragment.FeedFragment;
import com.telbefen.yaoxiansheng.system.fragment.HomeFragment;
import com.telbefen.yaoxiansheng.system.fragment.MealFragment;
import com.telbefen.yaoxiansheng.system.fragment.MineFragment;
import com.telbefen.yaoxiansheng.system.fragment.WebFragment;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.net.VersionService;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;
import com.telbefen.yaoxiansheng.system.view.ChoiceDialog;
import com.telbefen.yaoxiansheng.system.view.UpdateDialogView;

import java.util.ArrayList;

public class MainActivity extends BaseFragmentActivity {


    /**
     * Id of the radio button checked at start, set in initListeners next to tabGroup.check.
     */
    int checkedTabId;
    //Fragment栈
    private Fragment mealFragment, homeFragment, webFragment, feedFragment,
            mineFragment;
    /**
     * Order matters: switchTab, onBroadcastReceived and onActivityResult address fragments by
     * position in this list, with 3 being feedFragment and 4 being mineFragment.
     */
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * -1 means no fragment is shown yet, so the first switchTab call does not touch the back
     * stack.
     */
    private int currentIndex = -1;
    /**
     * Time in ms of the last back press that showed the exit toast; the starting value of 0 makes
     * the first press always show the toast.
     */
    private long lastBackPressed = 0;
    static final int LOGIN_REQUEST_CODE = 100;

    RadioGroup tabGroup;
    ImageView messageCountBadge;
    ImageView unreadMessageBadge;

    //检测版本更新
    private void checkVersion() {
        // The result is handled by MainUserInfoCallback, which holds this activity.
        new VersionService().checkUpdateAsync(new MainUserInfoCallback(this));
    }

    //显示更新对话框
    protected void showVersionUpDialog(final VersionBean bean) {
        //显示Dialog
        ChoiceDialog dialog = new ChoiceDialog(this);
        // The update view gets the version bean and the dialog it lives in, and false is passed
        // with it when it is set on the dialog.
        dialog.setDialogView(
                new UpdateDialogView(this, bean, dialog), false);
        dialog.show();
    }

    //显示退出登录对话框
    private void showLoginDialog() {
        //显示Dialog
        ChoiceDialog logoutDialog = new ChoiceDialog(this);
        // Builds the logout prompt from the exit_login and ok strings; the button's action is in
        // MainOutOfLoginDialogListener.
        logoutDialog.showMessageWithButton(this, "", getString(R.string.exit_login),
                getString(R.string.ok), new MainOutOfLoginDialogListener(this));
        logoutDialog.show();
    }

    private void loadMineShow() {
        // Reads Tapplication.userInfo without a null check, so a logged-in user is assumed here.
        new ShowService().getMineShow(Tapplication.userInfo.getUserId(), new MainMessageCountCallback(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }


    /**
     * 初始化Fragments
     */
    private void initFragments() {
        mealFragment = new MealFragment();
        homeFragment = new HomeFragment();
        webFragment = new WebFragment();
        feedFragment = new FeedFragment();
        mineFragment = new MineFragment();

        fragments.add(mealFragment);
        fragments.add(homeFragment);
        fragments.add(webFragment);
        fragments.add(feedFragment);
        fragments.add(mineFragment);

        // Shows the meal fragment first; because currentIndex is still -1, no back stack entry is
        // added.
        switchTab(0);
    }


    public void switchTab(int position) {
        // Choosing the tab that is already shown does nothing.
        if (currentIndex != position) {
            FragmentTransaction ft = getSupportFragmentManager()
                    .beginTransaction();
            // replace removes whatever fragment is in main_content and puts the chosen one in its
            // place.
            ft.replace(R.id.main_content, fragments.get(position));

            // From the second switch on, entries are named by position. Popping to an earlier
            // entry with the same name drops the entries above it before the new entry is added.
            if (currentIndex != -1) {
                getSupportFragmentManager().popBackStack("" + position, 0);
                ft.addToBackStack("" + position);
            }

            // commitAllowingStateLoss lets the switch go ahead even after state has been saved,
            // for example when called from onActivityResult, at the cost of that change possibly
            // not being restored.
            ft.commitAllowingStateLoss();
            currentIndex = position;
        }
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        tabGroup = (RadioGroup) findViewById(R.id.main_navigation);
        messageCountBadge = (ImageView) findViewById(R.id.left_menu);
        unreadMessageBadge = (ImageView) findViewById(R.id.right_menu);
    }

    @Override
    protected void initListeners() {

        initFragments();
        // checkedTabId is kept equal to the radio button checked here.
        tabGroup.check(R.id.main_tab_chat_radio);
        checkedTabId = R.id.main_tab_chat_radio;
        checkVersion();
    }

    @Override
    protected void initTitle() {
        tabGroup.setOnCheckedChangeListener(new MainTabCheckListener(this));
    }

    //刷新消息条数
    public void loadMessageCount() {
        // The task is built with the shared thread pool; nothing else is called on it here.
        new MainMessageCountTask(MainActivity.this, Tapplication.threadPool);
    }

    @Override
    protected void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);

        // TextUtils.equals tolerates a null action, which then matches none of the branches.
        if (TextUtils.equals(intent.getAction(), "com.tentinet.telbefen.show_add")) { //新的个人广告消息
            ((FeedFragment) feedFragment).onPullDownRefresh();
        } else if (TextUtils.equals(intent.getAction(), "com.tentinet.telbefen.update_user_succeed")) { //个人资料更新指令
            // The title background is only reapplied while the mine fragment exists and is on
            // screen.
            if (mineFragment != null && mineFragment.isVisible()) {
                ((MineFragment) mineFragment).reapplyTitleBackground();
            }
        } else if (TextUtils.equals(intent.getAction(), "com.tentinet.telbefen.im.service.IMService.message")) { //新的聊天消息
            loadMessageCount();
            // Index 4 is mineFragment in the fragments list.
            if (currentIndex == 4) {//如果个人中心在最上层,刷新个人中心
                ((MineFragment) mineFragment).loadCollectState();
            }

        }

    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results that carry data are routed by their "key" extra; a result without data is only
        // checked for a successful login.
        if (data != null) {
            String key = data.getStringExtra("key");
            if (!TextUtils.isEmpty(key)) {
                Logger.debug("NMainActivity onActivityResult------>" + key);

                // Both keys copy their value onto this activity's own intent and then show index
                // 3, feedFragment; switchTab does not change which radio button is checked.
                if (resultCode == RESULT_OK && key.equals("fragment_show")) {
                    getIntent().putExtra("photo", data.getStringExtra("photo"));
                    switchTab(3);
                } else if (resultCode == RESULT_OK && key.equals("pick_photo")) {
                    getIntent().putExtra("pick_photo", data.getStringExtra("pick_photo"));
                    switchTab(3);

                }


            }
        } else {
            // A successful result for request code 100 selects the mine tab's radio button.
            if (resultCode == RESULT_OK && requestCode == LOGIN_REQUEST_CODE) {
                tabGroup.check(R.id.main_tab_mine_radio);
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean doSupper = true;
        // The back key always returns true, so the default handling by super is never reached for
        // it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doSupper = true;

            // A repeat count of 0 ignores the auto-repeat events sent while the key is held down.
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getRepeatCount() == 0) {
                // Example: a press more than 2000 ms after lastBackPressed shows the toast and
                // records the time. A second press 1500 ms later takes the else branch and
                // finishes every activity in Tapplication.activityStack.
                if (System.currentTimeMillis() - lastBackPressed > 2000) {
                    ToastUtils.showToast(this, getString(R.string.confirm_to_exit));
                    lastBackPressed = System.currentTimeMillis();
                } else {
                    for (Activity activity : Tapplication.activityStack) {
                        activity.finish();
                    }

                }
            }
        } else {
            doSupper = super.onKeyDown(keyCode, event);
        }
        return doSupper;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    protected void onResume() {
        super.onResume();

        loadMessageCount();

        loadMineShow();

        // canContinueLogin is false only when userInfo exists, isEnabled is true and getSex
        // returns 2; in that case the logout dialog opens on every resume.
        if (!canContinueLogin()) {
            showLoginDialog();
        }
    }

    //能否继续登录
    private boolean canContinueLogin() {
        // A null userInfo counts as allowed and returns true before any of the getters run.
        return Tapplication.userInfo == null || !Tapplication.userInfo.isEnabled() || 2 != Tapplication.userInfo.getSex();
    }
}
