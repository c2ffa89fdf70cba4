/*
 * Lets a user set a new password, using the phone number and code received as the intent extras
 * "phonenumber" and "authcode", which initViews reads. Submitting trims the input, rejects a blank
 * value and sends the reset through AccountService, and SetPasswordResultCallback handles the
 * reply. A toggle button switches the input between masked and plain text.
 */
package com.telbefen.yaoxiansheng.system.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.net.AccountService;
import com.telbefen.yaoxiansheng.system.util.StringUtils;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;
import com.telbefen.yaoxiansheng.system.view.TitleView;

/**
 * 重置密码界面（忘记密码界面）
 */
public class SetPasswordActivity extends BaseActivity implements OnClickListener {

    private EditText passwordInput;
    private Button submitButton;
    private ImageButton toggleButton;
    private TitleView titleView;

    /**
     * Starts as masked and is flipped by the toggle button.
     */
    private boolean passwordVisible = false;

    private String phoneNumber;
    private String authCode;

    private void initTitleBar() {
        titleView.setTitleText(R.string.setpassword_title);
        titleView.setBarColor(R.color.transparent);
        titleView.setTitleColor(R.color.black);
        // The back button only finishes this screen, through SetPasswordFinishListener.
        titleView.setLeftButton(R.mipmap.title_back, new SetPasswordFinishListener(this));
    }

    private void submitNewPassword() {

        // Trimming makes input that is only whitespace count as blank.
        String newPassword = passwordInput.getText().toString()
                .trim();

        // A blank password shows a centred toast and sends no request.
        if (StringUtils.isNullOrEmpty(newPassword)) {
            ToastUtils.showToast(SetPasswordActivity.this,
                    getResources().getString(R.string.toast_blank_password),
                    Gravity.CENTER, 0, 0);
            return;
        }

        AccountService accountService = new AccountService();
        // The new password is passed to the callback, which stores it on success.
        accountService.resetPasswordAsync(phoneNumber, newPassword, authCode,
                new SetPasswordResultCallback(this, newPassword));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_password;
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // getExtras is used without a null check, so the caller must supply these extras.
        phoneNumber = bundle.getString("phonenumber");
        authCode = bundle.getString("authcode");
    }

    @Override
    protected void initData() {
        submitButton = (Button) findViewById(R.id.setpassword_complete_button);
        toggleButton = (ImageButton) findViewById(R.id.setpassword_visibility_toggle_button);
        passwordInput = (EditText) findViewById(R.id.setpassword_password_input);
        titleView = (TitleView) findViewById(R.id.title_view_set_pass);
    }

    @Override
    protected void initListeners() {
        initTitleBar();
    }

    @Override
    protected void initTitle() {
        // Click listeners are set here, after initData has found both buttons.
        submitButton.setOnClickListener(this);
        toggleButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setpassword_visibility_toggle_button:
                passwordVisible = !passwordVisible;
                // The toggle's selected state follows visibility so its drawable can change with
                // it.
                toggleButton.setSelected(passwordVisible);

                if (passwordVisible) {
                    // HideReturnsTransformationMethod shows plain text, while
                    // PasswordTransformationMethod masks it.
                    passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Changing the transformation method moves the cursor, so it is put back at the
                // end; for example, with 6 characters it goes to position 6.
                passwordInput.setSelection(passwordInput.getText().length());
                break;
            case R.id.setpassword_complete_button:
                // 提交密码
                submitNewPassword();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard using the input's window token as the screen is destroyed.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(passwordInput.getWindowToken(), 0);
    }
}
