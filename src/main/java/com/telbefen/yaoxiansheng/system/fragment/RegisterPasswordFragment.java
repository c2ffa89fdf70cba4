/*
 * Final registration step: it reads a password, registers the phone number with the code from the
 * code step, and then logs the new account in. RegisterService's result goes to
 * RegisterPasswordCallback, which calls registerAccount, whose LoginCallback stores the user and
 * opens the next screen. A toggle button switches the field between masked and plain text.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.activity.RegisterActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.net.LoginService;
import com.telbefen.yaoxiansheng.system.net.RegisterService;
import com.telbefen.yaoxiansheng.system.util.StringUtils;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

import java.util.Map;

public class RegisterPasswordFragment extends BaseFragment
        implements View.OnClickListener {

    private EditText passwordInput;
    private Button nextButton;
    /**
     * Package-visible so RegisterPasswordCallback can read it when logging in.
     */
    String phoneNumber;
    private String code;
    private ImageButton visibilityToggle;
    /**
     * Starts false, so the password is masked until the toggle is tapped.
     */
    private boolean passwordVisible = false;


    /**
     * Logs in through LoginService with the given account and password; RegisterPasswordCallback
     * calls this once registration succeeds.
     */
    void registerAccount(String account, String password) {
        new LoginService().loginAsync(account, password, new LoginCallback(RegisterPasswordFragment.this));
    }

    private void submitRegistration() {
        // The password is trimmed, so leading and trailing spaces are not part of it; blank input
        // only shows a toast.
        String password = passwordInput.getText().toString().trim();
        if (StringUtils.isNullOrEmpty(password)) {
            ToastUtils.showToast(getActivity(), getResources().getString(R.string.toast_blank_password),
                    Gravity.CENTER, 0, 0);
        } else {
            new RegisterService().registerAsync(phoneNumber, password, code, new RegisterPasswordCallback(RegisterPasswordFragment.this, password));
        }
    }


    @Override
    protected View createView() {
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_rgst_pwd, null);
        return rootView;
    }

    @Override
    protected void initParams() {
        // Reads the phone number and the code once at setup; the code comes from the code-step
        // fragment in the activity's map, so that fragment must be in the map and have submitted a
        // code first.
        phoneNumber = Tapplication.spHelper.getString(getString(R.string.user_phone), "");
        RegisterActivity registerActivity = (RegisterActivity) getActivity();
        Map fragmentMap = registerActivity.getFragmentMap();
        RegisterCodeFragment registerCodeFragment = (RegisterCodeFragment) fragmentMap.get("secondFragment");
        code = registerCodeFragment.getCode();
    }


    @Override
    protected void findViews() {
        passwordInput = (EditText) rootView.findViewById(R.id.editPassword);
        nextButton = (Button) rootView.findViewById(R.id.buttonOK);
        visibilityToggle = (ImageButton) rootView.findViewById(R.id.buttonLookPW);
    }


    @Override
    protected void initData() {
        nextButton.setOnClickListener(RegisterPasswordFragment.this);
    }

    @Override
    protected void bindListeners() {
        nextButton.setOnClickListener(RegisterPasswordFragment.this);
        visibilityToggle.setOnClickListener(RegisterPasswordFragment.this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonLookPW:
                // Each tap flips visibility and mirrors it on the button's selected state.
                passwordVisible = !passwordVisible;
                visibilityToggle.setSelected(passwordVisible);
                if (passwordVisible) {
                    // HideReturnsTransformationMethod shows the text as typed,
                    // PasswordTransformationMethod masks it.
                    passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Changing the transformation method moves the cursor, so it is put back after the
                // last character.
                passwordInput.setSelection(passwordInput.getText().length());
                break;

            case R.id.buttonOK:
                submitRegistration();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // input_method is the value of Context.INPUT_METHOD_SERVICE; the keyboard is hidden so it
        // does not stay up once this step leaves the screen.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService("input_method");
        imm.hideSoftInputFromWindow(passwordInput.getWindowToken(), 0);
    }
}
