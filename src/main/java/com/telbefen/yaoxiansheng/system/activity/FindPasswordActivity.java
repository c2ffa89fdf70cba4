/*
 * Password recovery screen in two steps: the user enters a phone number and requests an SMS code,
 * then enters that code and submits it for validation through AccountService. The phone number can
 * arrive prefilled through the "phonenumber" extra. Validation uses the number captured when the
 * code was requested, not the field's current text. Code requests are throttled to one per 60
 * seconds using Tapplication.lastClickTime, and the phone field gets focus and the soft keyboard
 * on start and on every resume. Results arrive asynchronously in the callback objects handed to
 * AccountService.
 */
package com.telbefen.yaoxiansheng.system.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.net.AccountService;
import com.telbefen.yaoxiansheng.system.util.StringUtils;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;
import com.telbefen.yaoxiansheng.system.view.TitleView;

/**
 * 找回密码
 */
public class FindPasswordActivity extends BaseActivity implements
        View.OnClickListener {
    private TitleView titleView;
    EditText phoneInput;
    private EditText codeInput;
    Button sendCodeButton;//获取短信验证码
    Button submitButton;//确定
    private String phoneNumber;
    boolean codeRequested = false;
    String phone;
    InputMethodManager inputMethodManager;//软键盘
    /**
     * Counts down 60 000 ms with a tick every 1 000 ms, the same 60-second span that
     * sendVerifyCode enforces between requests.
     */
    CountDownTimer countdownTimer = new AuthCodeCountDownTimer(this, 60 * 1000, 1000);//验证码间隔时间

    /**
     * 模拟点击显示软键盘
     */
    private void showKeyboard(boolean show) {
        Handler handler = new Handler();
        // SoftInputRunnable runs 100 ms later on this thread's looper, after the focus request the
        // caller made just before.
        handler.postDelayed(new SoftInputRunnable(this, show), 100);
    }


    private void setupTitleBar() {
        titleView.setTitleText(R.string.back);
        titleView.setBackgroundColorRes(R.color.transparent);
        titleView.setTextColorRes(R.color.black);
        titleView.setLeftButton(R.drawable.ic_back_w1, new FindPasswordBackListener(this));
    }

    /**
     * 提交输入信息
     */
    private void resetPassword() {
        // Trimmed, so a code made only of spaces counts as empty and stops the submit with a
        // toast.
        String code = codeInput.getText().toString().trim();// 验证码
        if (StringUtils.isNullOrEmpty(code)) {
            ToastUtils.showToast(this,
                    getString(R.string.please_enter_auth_code), Gravity.CENTER, 0,
                    0);
            return;
        }

        AccountService accountService = new AccountService();
        // Validates against phone, the number saved when a code was last requested, together with
        // the entered code. FindPasswordSendCodeCallback receives both this activity and the code.
        accountService.validSmsAsync(phone, code, new FindPasswordSendCodeCallback(this, code));
    }

    /**
     * 发送验证码
     */
    private void sendVerifyCode() {
        // 当前系统时间
        long sysTime = System.currentTimeMillis();
        // Milliseconds since the last recorded request. Example: 15 000 ms gives 60 - 15 = 45
        // seconds in the toast. Integer division drops the remainder, so 15 999 ms also shows 45.
        long space = sysTime - Tapplication.lastClickTime;
        // 时间差小于60秒时，弹出Toast
        if (space < 60 * 1000) {
            ToastUtils.showToast(this,
                    String.format(getResources().getString(R.string.auth_code_toast), (60 - space / 1000)), Gravity.CENTER, 0,
                    0);
        } else {
            codeRequested = true;
            phone = phoneInput.getText().toString().trim();
            if (StringUtils.isNullOrEmpty(phone)) {
                ToastUtils.showToast(this,
                        getResources().getString(R.string.forget_password_not_phone), Gravity.CENTER, 0,
                        0);
            } else {
                // The button is disabled and marked selected before the async request, so further
                // taps do nothing while it stays disabled.
                sendCodeButton.setEnabled(false);
                sendCodeButton.setSelected(codeRequested);
                AccountService accountService = new AccountService();
                accountService.sendSmsAsync(phone, new FindPasswordAuthCodeCallback(this));
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_findpassword;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // With no extras the number is an empty string, which initListeners puts into the
            // phone field.
            phoneNumber = bundle.getString("phonenumber");
        } else {
            phoneNumber = "";
        }
    }

    @Override
    protected void initData() {
        titleView = (TitleView) findViewById(R.id.findpassword_titleview);
        phoneInput = (EditText) findViewById(R.id.findpassword_phone);
        codeInput = (EditText) findViewById(R.id.findpassword_code);
        sendCodeButton = (Button) findViewById(R.id.findpassword_sendcodebutton);
        submitButton = (Button) findViewById(R.id.findpassword_submitbutton);
    }

    @Override
    protected void initListeners() {
        submitButton.setEnabled(false);
        phoneInput.setText(phoneNumber);
        setupTitleBar();
        phoneInput.requestFocus();//设置编辑状态
        phoneInput.setFocusable(true);
        showKeyboard(true);
    }

    @Override
    protected void initTitle() {
        sendCodeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        codeInput.addTextChangedListener(new PasswordTextWatcher(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.findpassword_sendcodebutton://获取校验码
                sendVerifyCode();
                break;
            case R.id.findpassword_submitbutton://确定
                resetPassword();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard bound to phoneInput's window only when a manager has been assigned to
        // this package-visible field.
        if (inputMethodManager != null)
            inputMethodManager.hideSoftInputFromWindow(phoneInput.getWindowToken(), 0); // 强制隐藏键盘
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus and keyboard are requested again on every resume, for example after returning from
        // another screen.
        phoneInput.requestFocus();//设置编辑状态
        showKeyboard(true);
    }

}
