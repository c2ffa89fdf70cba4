/*
 * Lets the user change their password from three text fields. The title bar's right button, bound
 * to ChangePasswordSubmitListener, leads to submit. submit validates the inputs and, if they pass,
 * sends the stored user info with the old and new password through AccountService, with the reply
 * going to ChangePasswordCallback. validateInput stores the trimmed passwords in fields, so it
 * must run before those fields are read.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import android.view.Gravity;
import android.widget.EditText;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.activity.BaseActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.net.AccountService;
import com.telbefen.yaoxiansheng.system.util.StringUtils;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;
import com.telbefen.yaoxiansheng.system.view.TitleView;

public class ChangePasswordActivity extends BaseActivity {

    private TitleView titleView;

    private EditText oldPasswordInput;

    private EditText newPasswordInput;

    private EditText confirmPasswordInput;

    private String oldPassword;
    private String newPassword;

    /**
     * Called from initListeners and relies on initData having already found titleView.
     */
    private void setupTitleBar() {
        this.titleView.setTitleRes(R.string.title_change_password);
        this.titleView.setRightTextColor(R.color.white);
        this.titleView.setRightButton(getString(R.string.modify), new ChangePasswordSubmitListener(this));
        this.titleView.setLeftButton(R.mipmap.title_back, new ChangePasswordBackClickListener(this));
    }

    /**
     * Trims all three inputs, so an entry of only spaces counts as empty. Empty fields are checked
     * first, then whether new and confirmation match. Each failure shows a centered toast and
     * returns false. Example: new "b " and confirm "b" pass, because both trim to "b".
     */
    private boolean validateInput() {
        boolean valid = false;
        oldPassword = this.oldPasswordInput.getText().toString().trim();
        newPassword = this.newPasswordInput.getText().toString().trim();
        String confirmPassword = this.confirmPasswordInput.getText().toString().trim();
        if(StringUtils.isNullOrEmpty(newPassword)
                || StringUtils.isNullOrEmpty(confirmPassword) || StringUtils.isNullOrEmpty(oldPassword)) {
            ToastUtils.showToast(this, getResources().getString(R.string.input_not_null), Gravity.CENTER, 0, 0);
        } else if(!newPassword.equals(confirmPassword)) {
            ToastUtils.showToast(this, getResources().getString(R.string.twice_input_not_same), Gravity.CENTER, 0, 0);
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * A failed check ends here after its toast, and no request is sent.
     */
    final void submit() {
        if(validateInput()) {
            AccountService accountService = new AccountService();
            accountService.updatePasswordAsync(Tapplication.userInfo, oldPassword, newPassword, new ChangePasswordCallback(this));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        this.titleView = (TitleView) findViewById(R.id.change_password_title);

        this.oldPasswordInput = (EditText) findViewById(R.id.old_password);
        this.newPasswordInput = (EditText) findViewById(R.id.new_password);
        this.confirmPasswordInput = (EditText) findViewById(R.id.confirm_password);

    }

    @Override
    protected void initListeners() {
        setupTitleBar();
    }

    @Override
    protected void initTitle() {

    }


}
