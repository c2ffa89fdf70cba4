/*
 * Runs the chat room for one shared meal, where participants exchange messages and join, leave or
 * are kicked. The meal object from the extras is the shared state. Its participant list drives two
 * avatar rows: one inside a list header block and one above the input box. The chat entries live
 * in chatList and are shown by ChatListAdapter. Broadcasts for this meal's id append chat lines
 * and add or remove participants, and both avatar rows and count labels are redrawn after each
 * change. Outgoing messages are added locally first and then broadcast within the app's package.
 * initViews must run before initListeners and initTitle, which read mealBean without null checks.
 */
package com.telbefen.yaoxiansheng.meal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.meal.adapter.ChatListAdapter;
import com.telbefen.yaoxiansheng.meal.model.MealBean;
import com.telbefen.yaoxiansheng.meal.model.MealChatBean;
import com.telbefen.yaoxiansheng.meal.model.MealUser;
import com.telbefen.yaoxiansheng.meal.request.MealRequest;
import com.telbefen.yaoxiansheng.system.activity.BaseActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.bean.UserBean;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.util.DialogUtils;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.RoundedCornerTransformation;
import com.telbefen.yaoxiansheng.system.util.StringUtils;
import com.telbefen.yaoxiansheng.system.util.TimeUtils;
import com.telbefen.yaoxiansheng.system.util.image.ImageBrowseActivity;
import com.telbefen.yaoxiansheng.system.view.EditText.CustomEditText;
import com.telbefen.yaoxiansheng.system.view.TitleView;

import java.util.ArrayList;

/**
 * 对应：拼饭界面
 */
public class JoinMealsActivity extends BaseActivity implements View.OnClickListener {
    SweetAlertDialog loadingDialog;
    private TitleView titleView;
    private ListView listView;
    private ChatListAdapter chatAdapter;
    /**
     * Created in initListeners, and it must exist before any broadcast calls appendChat or
     * sendMessage adds to it.
     */
    private ArrayList<MealChatBean> chatList;
    private CustomEditText inputEdit;
    private ImageButton sendButton;

    private View headerView;
    /**
     * Despite its name, initListeners adds this view as a second list header. The participant
     * block therefore sits just under the meal header and above all chat entries.
     */
    View footerView;
    private LinearLayout footerAvatarLayout; //  listView底部的头像块
    private TextView footerCountText;

    private TextView countText; // 底部输入框左边“在这桌的人数”
    private LinearLayout avatarLayout; // 底部输入框上面的头像
    /**
     * A second avatar-count display sits above the input box, and renderAvatars, addParticipant
     * and removeParticipants keep it in step with the list footer block.
     */
    LinearLayout avatarContainer; // 底部输入框

    MealBean mealBean;

    private ImageView headerImage;
    private TextView headerNameText;

    private MealRequest mealService;

    @Override
    protected int getLayoutId() {
        return R.layout.join_meal;
    }

    // layout - 显示头像的控件
    private void renderAvatars(LinearLayout layout, ArrayList<MealUser> mealUserList) {
        // Rebuilds the row from scratch on each call, so calling it again after the list changes
        // never duplicates avatars.
        layout.removeAllViews();

        // An empty list hides the row entirely, so the plus button is not shown either, even for
        // status 4 or 6.
        if (mealUserList.size() == 0) {
            layout.setVisibility(View.GONE);
            return;
        }

        layout.setVisibility(View.VISIBLE);

        // 头像显示，最后一位是加号按钮
        for (int i = 0 ; i <= mealUserList.size(); i++) {
            if (i == mealUserList.size()) {
                if (4 == mealBean.getStatus() || 6 == mealBean.getStatus()) {
                    ImageView imageView = new ImageView(JoinMealsActivity.this);
                    imageView.setId(i);
                    imageView.setImageResource(R.drawable.button_chat_plus);
                    layout.addView(imageView);

                    imageView.setOnClickListener(new JoinMealsParticipantsClickListener(this));
                }

                continue;
            }

            RelativeLayout relativeLayout = new RelativeLayout(JoinMealsActivity.this);
            ImageView imageView = new ImageView(JoinMealsActivity.this);

            // Avatars get ids 100 + i and badges 200 + i, so each badge can anchor to its own
            // avatar inside the RelativeLayout.
            imageView.setId(100 + i);
            int px = getResources().getDimensionPixelOffset(R.dimen.chat_avatar_bar_length);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(px, px));

            Glide.with(this).load(Tapplication.fileUrl + mealUserList.get(i).getPortrait()).transform(new BitmapTransformation[]{new RoundedCornerTransformation(this, 360)}).placeholder(ContextCompat.getDrawable(this, R.drawable.white_bg_for_avatar)).into(imageView);

            relativeLayout.addView(imageView);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.chat_avatar_bar_margin);
            // A corner badge is added for any user type other than 2. Type 0 gets the approval label
            // and every other value gets the unapproval one.
            if (2 != mealUserList.get(i).getUserType()) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Rules 7 and 8 are RelativeLayout.ALIGN_RIGHT and ALIGN_BOTTOM, so the badge sits
                // over the avatar's bottom-right corner.
                params.addRule(7, 100 + i);
                params.addRule(8, 100 + i);

                ImageView imageView1 = new ImageView(JoinMealsActivity.this);
                imageView1.setId(200 + i);
                imageView1.setImageResource(mealUserList.get(i).getUserType() == 0 ? R.drawable.corner_label_approval : R.drawable.corner_label_unapproval);
                imageView1.setLayoutParams(params);

                relativeLayout.addView(imageView1);
            }

            layout.addView(relativeLayout, layoutParams);

            UserBean mealUser = mealUserList.get(i);
            // Each avatar's listener is given its own user, so a tap acts on the person shown.
            imageView.setOnClickListener(new JoinMealsAlbumClickListener(this, mealUser));
        }
    }

    /**
     * The operate code is given to the callback too, so the response can be handled according to
     * the operation that was sent.
     */
    final void requestMealUsers(String mealId, String userIds, String operate) {
        // 提交饭局成员操作
        mealService.fetchCancelOrKick(mealId, userIds, operate, new JoinMealsJoinRequestCallback(this, operate));
    }

    /**
     * updateTimeIndex runs before notifyDataSetChanged, so the adapter recomputes its time markers
     * before the list redraws.
     */
    private void appendChat(MealChatBean chat) {
        // 有人发消息、退出、被踢 → 都在listView里显示留言
        chatList.add(chat);

        // 把滚动条拉到最下面
        listView.setSelection(chatList.size());
        chatAdapter.updateTimeIndex();
        chatAdapter.notifyDataSetChanged();
    }

    /**
     * A null user adds nobody, but the counts and both avatar rows are still refreshed. With 5
     * participants after the add, both labels are formatted with "5".
     */
    private void addParticipant(MealUser mealUser) {
        // 新人加入，每个接收到信息的人都加上这个人的头像和listView里显示这个人信息

        if (null != mealUser) {
            mealBean.getParticipants().add(mealUser);
        }

        countText.setText((String.format(getString(R.string.meal_join_label_format), mealBean.getParticipants().size() + "")));

        footerCountText.setText(String.format(getString(R.string.meal_join_label_format), mealBean.getParticipants().size() + ""));

        chatAdapter.notifyDataSetChanged();

        renderAvatars(footerAvatarLayout, mealBean.getParticipants());
        renderAvatars(avatarLayout, mealBean.getParticipants());
    }

    /**
     * Takes a comma-separated list of user ids; for example, "7,9" drops the participants whose
     * ids are 7 and 9. A null or empty string returns without refreshing anything.
     */
    private void removeParticipants(String participants) {
        // 有人退出、被踢 → 每个用户在底部和列表头像都显示去掉这个头像
        if (!StringUtils.isNullOrEmpty(participants)) {
            String[] uidArr = participants.split(",");
            for (int i = 0; i < uidArr.length; i++) {
                for (int j = 0; j < mealBean.getParticipants().size(); j++) {
                    if (TextUtils.equals(uidArr[i], ((MealUser) mealBean.getParticipants().get(j)).getUserId())) {
                        mealBean.getParticipants().remove(j);
                    }
                }
            }

            chatAdapter.notifyDataSetChanged();
            renderAvatars(footerAvatarLayout, mealBean.getParticipants());
            renderAvatars(avatarLayout, mealBean.getParticipants());

            footerCountText.setText(String.format(getString(R.string.meal_join_label_format), mealBean.getParticipants().size() + ""));
            countText.setText(String.format(getString(R.string.meal_join_label_format), mealBean.getParticipants().size() + ""));
        }
    }

    /**
     * Works the same way as the image viewer in the dish details screen. The URLs are handed over
     * through Tapplication's static list, which is cleared first, and the Bundle only carries a
     * false flag.
     */
    final void showImages(String images) {
        if (!StringUtils.isNullOrEmpty(images)) {
            ArrayList<String> imgList = new ArrayList<String>();
            String[] imgArr = images.split(",");
            for (int i = 0; i < imgArr.length; i++) {
                // 添加前缀名
                imgList.add(Tapplication.fileUrl + imgArr[i]);
            }

            Tapplication.recentSearches.clear();
            Tapplication.recentSearches.addAll(imgList);
            Tapplication.selectedIndex = 1;

            Bundle bundle = new Bundle();
            bundle.putBoolean(getString(R.string.p_image_dishes), false);
            ActivityLauncher.startActivityWithBundle(JoinMealsActivity.this, ImageBrowseActivity.class, bundle);
        }
    }

    /**
     * Marks the message as the user's own with type "1". Its send time is in whole seconds of
     * server time; for example, 123456789 ms becomes "123456".
     */
    private void sendMessage(String chatMsg) {
        // 发送消息
        MealChatBean chat = new MealChatBean();
        chat.setIsMine("1"); //自己的消息

        chat.setChatObjectId(mealBean.getId());
        chat.setChatObjectName(mealBean.getTheme());
        chat.setMessageType("1");
        chat.setMessage(chatMsg);
        chat.setSendTime(String.valueOf(TimeUtils.serverTimeMillis() / 1000));
        // 显示在自己的chatList
        chatList.add(chat);

        chatAdapter.updateTimeIndex();
        chatAdapter.notifyDataSetChanged(); // 列表里显示出来

        // 广播发送消息
        Intent intent = new Intent();
        // setPackage limits delivery to receivers in this app's own package. The message is
        // already shown locally before it goes out.
        intent.setAction("com.tentinet.telbefen.send_group_message");
        intent.setPackage(getPackageName());
        intent.putExtra("mealchatbean", chat);
        sendBroadcast(intent);
        Logger.debug(" sendMessage==>>" + chat.getSendTime());
        Logger.debug(" Tapplication.exitTime==>>" + Tapplication.exitTime);
    }

    private void initHeaderFooter() {
        // 初始化listView头部和底部
        headerView = LayoutInflater.from(this).inflate(R.layout.join_header, null);
        headerImage = (ImageView) headerView.findViewById(R.id.iv_join_header_image);
        headerNameText = (TextView) headerView.findViewById(R.id.tv_join_header_name);

        footerView = LayoutInflater.from(this).inflate(R.layout.join_footer, null);
        footerAvatarLayout = (LinearLayout) footerView.findViewById(R.id.ll_meal_footer_participants);
        footerCountText = (TextView) footerView.findViewById(R.id.tv_meal_footer_count);

        // Only the first image of the comma-separated list is used as the header picture.
        // getImages() must be non-null here, or split throws.
        String[] logoImages = mealBean.getImages().split(",");

        Glide.with(this).load(Tapplication.fileUrl + logoImages[0]).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(ContextCompat.getDrawable(this, R.drawable.default_shop)).into(headerImage);

        headerImage.setOnClickListener(new JoinMealsShareClickListener(this));
        headerNameText.setText(mealBean.getTheme());

        // 底部参与人数
        footerCountText.setText(String.format(getString(R.string.meal_join_label_format), mealBean.getParticipants().size() + ""));
        // 显示每一个参与的头像
        renderAvatars(footerAvatarLayout, mealBean.getParticipants());
    }

    private void showCancelDialog() {
        DialogUtils.showSimpleDialog(JoinMealsActivity.this, "", getString(R.string.tips_meal_disband), new JoinMealsExitDialogListener(JoinMealsActivity.this));
    }

    private void showKickedDialog() {
        DialogUtils.showSimpleDialog(JoinMealsActivity.this, "", getString(R.string.text_kick_from_meal), new JoinMealsResultDialogListener(JoinMealsActivity.this));
    }

    /**
     * Every branch acts only when the broadcast's meal id matches this meal, so messages for other
     * meals that reach this activity are ignored.
     */
    @Override
    protected void onBroadcastReceived(Context context, Intent intent) {
        // 收到组群信息
        if (intent.getAction().equals("com.tentinet.telbefen.receive_group_message")) {
            if (intent != null && intent.getExtras() != null) {
                MealChatBean chat = (MealChatBean) intent.getExtras().getSerializable("mealchatbean");
                if (TextUtils.equals(chat.getChatObjectId(), mealBean.getId())) {
                    // 显示在listView
                    appendChat(chat);
                }
            }
        }
        // 其中一人退出了饭局
        else if (intent.getAction().equals("com.tentinet.telbefen.receive_exit_meal")) {
            if (intent != null && intent.getExtras() != null) {
                String userid = intent.getExtras().getString("userid");
                String mealId = intent.getExtras().getString("mealid");
                MealChatBean chat = (MealChatBean) intent.getExtras().getSerializable("mealchatbean");
                if (TextUtils.equals(mealId, mealBean.getId())) {
                    // 显示在listView
                    appendChat(chat);
                    // 意义：有人退出后，参与者的头像和显示列表都重新更新一次
                    removeParticipants(userid);
                }
            }
        }
        // 踢人
        else if (intent.getAction().equals("com.tentinet.telbefen.receive_kick_meal")) {
            Logger.debug("====踢出拼饭====broadcast==");
            if (intent != null && intent.getExtras() != null) {
                String userid = intent.getExtras().getString("userid");
                String mealId = intent.getExtras().getString("mealid");
                MealChatBean chat = (MealChatBean) intent.getExtras().getSerializable("mealchatbean");
                // A kick that names the current user opens the kicked dialog. The chat line is
                // still appended and the user is removed from the rows, as for anyone else.
                if (TextUtils.equals(mealId, mealBean.getId())) {
                    if (TextUtils.equals(Tapplication.userInfo.getUserId(), userid)) {
                        showKickedDialog();
                    }

                    appendChat(chat);
                    removeParticipants(userid);
                }
            }
        }
        // 拼饭被取消
        else if (intent.getAction().equals("com.tentinet.telbefen.receive_cancel_meal")) {
            if (intent != null && intent.getExtras() != null) {
                String mealId = intent.getStringExtra("mealid");
                // Unlike the other branches, the meal id here is read with getStringExtra, and no
                // chat line is added; only the disband dialog is shown.
                if (TextUtils.equals(mealId, mealBean.getId())) {
                    showCancelDialog();
                }
            }
        }
        // 有人加入拼饭
        else if (intent.getAction().equals("com.tentinet.telbefen.recivie_join_meal")) {
            // 显示在listView里的：有人加入了
            if (intent != null && intent.getExtras() != null) {
                String mealId = intent.getExtras().getString("mealid");
                MealChatBean chatMsg = (MealChatBean) intent.getExtras().getSerializable("mealchatbean");
                MealUser mealUser = (MealUser) intent.getExtras().getSerializable("userbean");
                // The participant is added before the join message is appended, so the counts are
                // already updated when the message appears.
                if (TextUtils.equals(mealId, mealBean.getId())) {
                    // 底部显示人数
                    addParticipant(mealUser);
                    appendChat(chatMsg);
                }
            }
        }

        super.onBroadcastReceived(context, intent);
    }

    @Override
    protected void initViews() {
        // 获取传过来的mealBean
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mealBean = (MealBean)bundle.getSerializable("mealbean");

            // The extras must hold a "mealbean" entry, or mealBean is null and toString throws.
            // With no extras at all, an empty MealBean is used instead.
            Logger.debug("join meal bean === " + mealBean.toString());
        } else mealBean = new MealBean();
    }

    @Override
    protected void initData() {
        titleView = (TitleView) findViewById(R.id.tbv_title);
        // 拼饭的房间
        listView = (ListView) findViewById(R.id.lv_meal_chat);
        inputEdit = (CustomEditText) findViewById(R.id.et_meal_input);
        // 发消息按钮
        sendButton = (ImageButton) findViewById(R.id.ibtn_send_chat_msg);
        // 底部输入框上面的人数显示
        countText = (TextView) findViewById(R.id.tv_meal_bottom_count);
        // 底部输入框上面的头像组
        avatarLayout = (LinearLayout) findViewById(R.id.ll_meal_avatar);
        // 底部输入框
        avatarContainer = (LinearLayout) findViewById(R.id.ll_meal_participants);
    }

    @Override
    protected void initListeners() {
        mealService = new MealRequest();

        loadingDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);

        // Must run before addHeaderView below, which needs headerView and footerView to exist. It
        // also reads mealBean's images and participants.
        initHeaderFooter();

        titleView.setTitleText(getString(R.string.title_join_meal));

        chatList = new ArrayList<MealChatBean>();

        // Both headers are added before setAdapter. On older Android versions, adding a header
        // after setting the adapter throws.
        listView.addHeaderView(headerView);
        listView.addHeaderView(footerView);

        chatAdapter = new ChatListAdapter(this, chatList, true, listView);
        listView.setAdapter(chatAdapter);

        countText.setText(String.format(getString(R.string.meal_join_label_format), mealBean.getParticipants().size() + ""));

        // 绘制底部输入框上面的头像
        renderAvatars(avatarLayout, mealBean.getParticipants());
    }

    @Override
    protected void initTitle() {
        titleView.initViews();

        sendButton.setOnClickListener(this);

        // 邀请好友或者退出
        if (4 == mealBean.getStatus() || 6 == mealBean.getStatus()) {
            titleView.setRightButton(R.string.requesting_invite, new JoinMealsInviteClickListener(this));
        }
        else {
            titleView.setRightButton(R.string.requesting_quit, new JoinMealsQuitClickListener(this));
        }

        listView.setOnScrollListener(new JoinMealsScrollListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 11 returns the removed users as a comma-separated id string under
        // "mealuserlist", which goes straight to removeParticipants.
        if (11 == requestCode && Activity.RESULT_OK == resultCode) {
            // 踢人
            if (data != null) {
                Bundle exrtas = data.getExtras();
                removeParticipants(exrtas.getString("mealuserlist"));
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_send_chat_msg:
                // Trimming means a message made only of spaces is not sent. After a send the
                // keyboard is hidden and the box is cleared.
                String chatMsg = inputEdit.getText().toString().trim();
                if (!StringUtils.isNullOrEmpty(chatMsg)) {
                    chatAdapter.notifyDataSetChanged();

                    sendMessage(chatMsg);

                    titleView.showSoftInput(false);
                    inputEdit.setText("");
                }
                break;
        }
    }

}
