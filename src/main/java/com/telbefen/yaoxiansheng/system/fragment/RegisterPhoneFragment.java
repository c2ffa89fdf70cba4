/*
 * First registration step: it takes an 11-character phone number and an agreement toggle, enforces
 * a 60-second wait between code requests, asks the server to send an SMS code and, on success,
 * hides itself and adds the code step. The keyboard is opened after a short delay through
 * ShowKeyboardRunnable, which also fills inputMethodManager, and is hidden again in onPause.
 * phoneInput, phoneNumber and inputMethodManager are package-visible because ShowKeyboardRunnable
 * and SendAuthCodeCallback read or write them.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.activity.RegisterActivity;
import com.telbefen.yaoxiansheng.system.activity.ShowRulesActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.net.AccountService;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.StringUtils;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

public class RegisterPhoneFragment extends BaseFragment
        implements View.OnClickListener {

    EditText phoneInput;
    Button nextButton;
    private ImageButton agreeToggle;
    private TextView termsLink;
    private TextView loginLink;
    String phoneNumber;
    InputMethodManager inputMethodManager;
    /**
     * Agreement starts accepted; the next button stays enabled only while this is true.
     */
    boolean agreed = true;

    /**
     * A new Handler on the calling thread posts the runnable 100 ms later, so the keyboard request
     * runs after the focus request made just before it.
     */
    private void showKeyboard(boolean show) {
        Handler handler = new Handler();
        handler.postDelayed(new ShowKeyboardRunnable(RegisterPhoneFragment.this, show), 100L);
    }


    private void sendAuthCode() {
        // Stored in the field before validation, because SendAuthCodeCallback saves this value
        // once the SMS is sent.
        phoneNumber = phoneInput.getText().toString().trim();

        // Only the length is checked: exactly 11 characters after trimming pass, while 10 or 12
        // show the invalid-number toast.
        if (StringUtils.isNullOrEmpty(phoneNumber) || phoneNumber.length() != 11) {
            ToastUtils.showToast(getActivity(),
                    getResources().getString(R.string.string_phone_number_invalid), Gravity.CENTER, 0, 0);
        } else {
            // Elapsed milliseconds since Tapplication.lastClickTime.
            long period = System.currentTimeMillis() - Tapplication.lastClickTime;
            Logger.debug("clickGetAuth------>" + period);

            // Integer division counts whole seconds: 45,500 ms gives 45, so the toast reports 15
            // seconds left; at 60 seconds or more the SMS request is sent.
            if (period / 1000 < 60) {
                ToastUtils.showToast(getActivity(), String.format(getResources().getString(R.string.get_auth_code_tips), 60 - period / 1000),
                        Gravity.CENTER, 0, 0);
            } else {
                AccountService accountService = new AccountService();
                accountService.sendSmsAsync(phoneNumber, new SendAuthCodeCallback(RegisterPhoneFragment.this));
            }
        }
    }

    final void goToCodeStep() {
        RegisterActivity registerActivity = (RegisterActivity) getActivity();
        // Step 2 is the code step, whose fragment is looked up under secondFragment.
        registerActivity.setStep(2);
        RegisterCodeFragment registerCodeFragment = (RegisterCodeFragment) registerActivity.getFragmentMap().get("secondFragment");
        FragmentTransaction transaction = registerActivity.getSupportFragmentManager().beginTransaction();
        transaction.hide(RegisterPhoneFragment.this);
        transaction.add(R.id.registerContainer, registerCodeFragment);
        // Hidden rather than removed and backed under the name firstFragment, so Back restores
        // this step with its input.
        transaction.addToBackStack("firstFragment");
        transaction.commitAllowingStateLoss();
    }


    @Override
    protected View createView() {
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_rgst_phn, null);
        return rootView;
    }

    @Override
    protected void initParams() {
    }


    @Override
    protected void findViews() {
        phoneInput = (EditText) rootView.findViewById(R.id.editPhone);
        nextButton = (Button) rootView.findViewById(R.id.buttonNext);
        agreeToggle = (ImageButton) rootView.findViewById(R.id.buttonAgreement);
        termsLink = (TextView) rootView.findViewById(R.id.textRgstTerms);
        loginLink = (TextView) rootView.findViewById(R.id.textRgstLogin);
    }


    @Override
    protected void initData() {
        // Next starts enabled only when agreed and the field already holds text.
        nextButton.setEnabled(agreed && phoneInput.getText().length() != 0);
        agreeToggle.setSelected(agreed);
        phoneInput.setFocusable(true);
        phoneInput.requestFocus();
        showKeyboard(true);
    }

    @Override
    protected void bindListeners() {
        nextButton.setOnClickListener(RegisterPhoneFragment.this);
        agreeToggle.setOnClickListener(RegisterPhoneFragment.this);
        termsLink.setOnClickListener(RegisterPhoneFragment.this);
        loginLink.setOnClickListener(RegisterPhoneFragment.this);
        phoneInput.addTextChangedListener(new PhoneTextWatcher(RegisterPhoneFragment.this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonAgreement:
                agreed = !agreed;
                agreeToggle.setSelected(agreed);
                break;

            case R.id.buttonNext:
                // Tapping next while not agreed does nothing.
                if (agreed) {
                    sendAuthCode();
                }
                break;

            case R.id.textRgstTerms:
                Bundle bundle = new Bundle();
                bundle.putString(getString(R.string.share_url), getString(R.string.intent_value_usingrules));
                ActivityLauncher.startActivityWithBundle(getActivity(), ShowRulesActivity.class, bundle);
                break;

            case R.id.textRgstLogin:
                // Going to login closes the registration activity.
                getActivity().finish();
                break;
        }

        // Runs after every click, so next follows the agreement toggle; the field's content is not
        // checked here.
        nextButton.setEnabled(agreed);
    }

    @Override
    public void onPause() {
        super.onPause();

        // inputMethodManager is set only by ShowKeyboardRunnable, which may not have run yet.
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(phoneInput.getWindowToken(), 0);
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // Focus and keyboard are requested again each time the fragment resumes, for example when
        // the app returns to the foreground.
        phoneInput.requestFocus();
        showKeyboard(true);
    }
}
