/*
 * Login screen that reads a username and password, checks that neither is blank and sends them to
 * LoginService; LoginResultCallback handles the outcome. It also links to password recovery and
 * registration, toggles password visibility and closes on the back button. The username field is
 * prefilled from preferences, and the keyboard is hidden whenever the screen pauses.
 * onAccountChanged closes every activity recorded in Tapplication.activityStack.
 */
package com.telbefen.yaoxiansheng.system.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.net.LoginService;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.StatusBarUtil;
import com.telbefen.yaoxiansheng.system.util.StringUtils;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private EditText usernameInput, passwordInput;
    private TextView forgotPassword, registerLink;
    private ImageButton passwordToggle, backButton;
    private Button loginButton;
    /**
     * False means the password is masked. Each tap on the toggle flips it, and the button's
     * selected state mirrors it.
     */
    private boolean passwordVisible = false;

    private InputMethodManager inputMethodManager;

    /**
     * Finishes each activity held in Tapplication.activityStack, this one included if it is
     * listed; the stack itself is only read here.
     */
    final void onAccountChanged() {
        for (Activity activity : Tapplication.activityStack) {
            activity.finish();
        }
    }

    private void attemptLogin() {
        String username = usernameInput.getText().toString().trim();
        // Both values are trimmed, so input made only of spaces counts as blank and shows the
        // no_user_info toast instead of sending a request.
        String password = passwordInput.getText().toString().trim();

        if (StringUtils.isNullOrEmpty(username) || StringUtils.isNullOrEmpty(password)) {

            ToastUtils.showToast(this, getResources().getString(R.string.no_user_info), Gravity.CENTER, 0,
                    0);
        } else {

            Logger.debug("username=" + username);
            LoginService loginService = new LoginService();
            // The callback receives the trimmed password and username along with this activity.
            loginService.loginAsync(username, password, new LoginResultCallback(this, password, username));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        usernameInput = (EditText) findViewById(R.id.username);
        backButton = (ImageButton) findViewById(R.id.login_back);
        passwordInput = (EditText) findViewById(R.id.password);
        forgotPassword = (TextView) findViewById(R.id.links_forget_password);
        loginButton = (Button) findViewById(R.id.login_button);
        registerLink = (TextView) findViewById(R.id.links_register);
        passwordToggle = (ImageButton) findViewById(R.id.password_toggle);
    }

    @Override
    protected void initListeners() {
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.level_gray_normal));
        // Prefilled with the last saved username, or empty when none is stored; the cursor moves
        // to its end so typing appends.
        usernameInput.setText(Tapplication.spHelper.getString("username", ""));
        usernameInput.setSelection(usernameInput.getText().length());
    }

    @Override
    protected void initTitle() {
        forgotPassword.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        registerLink.setOnClickListener(this);
        passwordToggle.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.links_forget_password:
                String phone = usernameInput.getText().toString().trim();
                // Only a non-blank entry exactly 11 characters long is passed on as "phonenumber";
                // anything else opens the recovery screen with no extras. Example: a 10-character
                // entry is not forwarded.
                if (!StringUtils.isNullOrEmpty(phone) && phone.length() == 11) {
                    Bundle bundle = new Bundle();
                    bundle.putString("phonenumber", phone);
                    ActivityLauncher.startActivityWithBundle(LoginActivity.this, FindPasswordActivity.class,
                            bundle);
                } else {
                    ActivityLauncher.startActivity(LoginActivity.this, FindPasswordActivity.class);
                }
                break;
            case R.id.password_toggle:
                passwordVisible = !passwordVisible;
                passwordToggle.setSelected(passwordVisible);
                // HideReturnsTransformationMethod shows the password as plain text, and
                // PasswordTransformationMethod masks it again.
                if (passwordVisible)
                    passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                else
                    passwordInput
                            .setTransformationMethod(PasswordTransformationMethod.getInstance());
                // Puts the cursor back at the end of the text after the transformation method
                // changes.
                passwordInput.setSelection(passwordInput.getText().length());
                break;

            case R.id.login_button:
                attemptLogin();
                break;
            case R.id.links_register:
                ActivityLauncher.startActivity(this, RegisterActivity.class);
                break;
            case R.id.login_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The manager is fetched on each pause, and hiding is requested for both fields' window
        // tokens.
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(usernameInput.getWindowToken(), 0); // 强制隐藏键盘
        inputMethodManager.hideSoftInputFromWindow(passwordInput.getWindowToken(), 0); // 强制隐藏键盘
    }

}
