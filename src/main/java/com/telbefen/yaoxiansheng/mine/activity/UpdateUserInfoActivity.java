/*
 * Edits one profile field of the shared user, chosen by the edit type in extra_1 and starting from
 * the value in extra_2. initViews reads those extras and initData looks up the views.
 * initListeners fills the input, sets the title and adapts the layout to the type, and initTitle
 * wires the save, clear and text-change handlers. Both of those later steps use views that
 * initData finds, so initData must run before them.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.activity.BaseActivity;
import com.telbefen.yaoxiansheng.system.bean.UserBean;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.net.AccountService;
import com.telbefen.yaoxiansheng.system.util.StringUtils;
import com.telbefen.yaoxiansheng.system.view.ChoiceDialog;
import com.telbefen.yaoxiansheng.system.view.TitleView;

public class UpdateUserInfoActivity extends BaseActivity{

    private TitleView titleBar;
    /**
     * This field is package-visible, like clearButton, fieldType, secondInputEdit, currentUser and
     * dialog, so other classes in this package can reach them.
     */
    EditText inputEdit;
    private RelativeLayout hintLayout;
    /**提示语*/
    private TextView hintText;
    /**清空*/
    ImageView clearButton;
    /**编辑类型*/
    String fieldType="";
    /**编辑前的内容*/
    private String initialValue="";
    /**
     * This input is made visible and focused only for the signature type, which also hides the
     * hint layout and the clear button.
     */
    EditText secondInputEdit;
    /**当前用户*/
    UserBean currentUser;
    SweetAlertDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_updateuser_info;
    }

    @Override
    protected void initViews() {
        Bundle bundle =getIntent().getExtras();
        // Without extras, fieldType stays empty and matches no edit type, so initListeners sets no
        // title and keeps the default layout.
        if(bundle!=null){
            fieldType=bundle.getString(getString(R.string.extra_1));
            initialValue=bundle.getString(getString(R.string.extra_2));
        }

    }

    @Override
    protected void initData() {
        titleBar=(TitleView)findViewById(R.id.include_top_bar);
        inputEdit=(EditText)findViewById(R.id.input_edit);
        hintText=(TextView)findViewById(R.id.input_hint_text);
        clearButton=(ImageView)findViewById(R.id.clear_input);
        hintLayout=(RelativeLayout)findViewById(R.id.input_hint_layout);
        secondInputEdit=(EditText)findViewById(R.id.second_input_edit);

    }

    @Override
    protected void initListeners() {
        // currentUser is the same object as Tapplication.userInfo, so its token goes with the update.
        currentUser = Tapplication.userInfo;
        inputEdit.setText(initialValue);
        // Places the cursor after the prefilled text.
        inputEdit.setSelection(inputEdit.getText().toString().length());
        // The clear button is shown only when a starting value exists, and the signature branch
        // hides it again.
        if(!StringUtils.isNullOrEmpty(initialValue)){
            clearButton.setVisibility(View.VISIBLE);
        }
        focusInput(inputEdit,true);
        if(TextUtils.equals(fieldType, UserDetailsActivity.EDIT_TYPE_1)){
            // Only the phone type shows hintText.
            hintText.setVisibility(View.VISIBLE);
            titleBar.setTitle(R.string.update_user_phone_title);
        }else if(TextUtils.equals(fieldType, UserDetailsActivity.EDIT_TYPE_0)) {
            titleBar.setTitle(R.string.update_user_name_title);
        }else  if(TextUtils.equals(fieldType, UserDetailsActivity.EDIT_TYPE_2)) {
            titleBar.setTitle(R.string.update_user_nickname_title);
        }else if(TextUtils.equals(fieldType, UserDetailsActivity.EDIT_TYPE_3)) {
            titleBar.setTitle(R.string.update_user_signature_title);
            hintLayout.setVisibility(View.GONE);
            secondInputEdit.setVisibility(View.VISIBLE);
            clearButton.setVisibility(View.GONE);
            secondInputEdit.setText(initialValue);
            secondInputEdit.setSelection(secondInputEdit.getText().toString().length());
            // A second delayed focus is queued for secondInputEdit, after the one already posted
            // for inputEdit.
            focusInput(secondInputEdit,true);
        }
        dialog=new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
    }

    /*
       获取焦点弹出输入键盘
     */
    private void focusInput(final EditText editText,final boolean showSoftboard) {
        // The no-argument Handler binds to the calling thread's looper, so DelayedKeyboardRunnable
        // runs on that thread 100 ms later rather than at once.
        Handler handler = new Handler();
        handler.postDelayed(new DelayedKeyboardRunnable(this,editText,showSoftboard), 100);
    }

    @Override
    protected void initTitle() {
        titleBar.showDefaultBack();
        // The save text, the clear button and the text watcher each get a helper constructed with
        // this activity. These calls need titleBar, clearButton and inputEdit from initData.
        titleBar.setRightText(getString(
                R.string.save_), new UpdateUserInfoSaveClickListener(this));
        clearButton.setOnClickListener(new ClearTextClickListener(this));
        inputEdit.addTextChangedListener(new UpdateUserInfoTextWatcher(this));

    }

    /**
     * 点击保存提示框
     */
    final void showConfirmDialog(String value){
        // Builds a fresh ChoiceDialog from comfirm_layout on each call, with cancel and verify
        // button labels and the account_update title.
        final ChoiceDialog choiceDialog=new ChoiceDialog(this);
        View view=LayoutInflater.from(this).inflate(R.layout.comfirm_layout,null);
        TextView title=(TextView)view.findViewById(R.id.confirm_title);
        TextView message=(TextView)view.findViewById(R.id.confirm_detail);
        Button cancel=(Button)view.findViewById(R.id.confirm_cancel);
        Button confirm=(Button)view.findViewById(R.id.confirm_secure);
        cancel.setText(getString(R.string.cancel_));
        confirm.setText(getString(R.string.verify_));
        title.setText(getString(R.string.account_update));
        message.setText("确认将用户名修改为“");
        // The value is wrapped in an #f48b3e color tag and parsed with Html.fromHtml, so only the
        // value is colored inside the quotes.
        message.append(Html.fromHtml(StringUtils.wrapWithColor("#f48b3e",value,"")));
        message.append("”？保存后将不可再修改。");
        // The confirm button's listener gets the value being saved, and the cancel button's
        // listener gets this dialog instance.
        confirm.setOnClickListener(new UpdateFieldClickListener(this,value));
        cancel.setOnClickListener(new DismissDialogClickListener(this,choiceDialog));
        choiceDialog.setContentView(view);
        choiceDialog.show();
    }
    /**
     * 更改用户信息
     */
    public void saveUserInfo() {
        // Sends currentUser with its token, and UpdateUserInfoCallback handles the reply.
        new AccountService().updateUserInfoAsync(currentUser, new UpdateUserInfoCallback(this));
    }

    @Override
    protected void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context,intent);

        String action=intent.getAction();
        if (TextUtils.equals(action, "com.tentinet.telbefen.login.broadcast")) {

            // On the login broadcast, the screen closes unless the shared user is verified.
            if(!Tapplication.userInfo.isVerified()){
                finish();
            }
        }
    }
}
