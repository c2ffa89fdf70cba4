/*
 * Second registration step: it shows the masked phone number saved by the phone step, reads the
 * SMS code, checks it with the server and, on success, hides itself and adds the password step.
 * The entered code is kept in a field so the password step can read it through getCode.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.activity.RegisterActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.net.AccountService;
import com.telbefen.yaoxiansheng.system.util.StringUtils;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;

public class RegisterCodeFragment extends BaseFragment {

    private EditText codeInput;
    private Button nextButton;
    private TextView phoneHintText;
    private String phoneNumber;
    private String code;


    final void submitCode() {
        // The trimmed code is stored even when blank, so getCode returns whatever was last
        // submitted; a blank code only shows a toast and sends nothing.
        code = codeInput.getText().toString().trim();
        if (StringUtils.isNullOrEmpty(code)) {
            ToastUtils.showToast(getActivity(), getResources().getString(R.string.please_enter_auth_code),
                    Gravity.CENTER, 0, 0);
        } else {
            // The callback drives the rest: on success it calls goToPasswordStep.
            new AccountService().validSmsAsync(phoneNumber, code, new RegisterCodeCallback(RegisterCodeFragment.this));
        }
    }

    final void goToPasswordStep() {
        RegisterActivity registerActivity = (RegisterActivity) getActivity();
        // Step 3 is the password step, whose fragment is taken from the activity's map under
        // thirdFragment.
        registerActivity.setStep(3);
        RegisterPasswordFragment registerPasswordFragment = (RegisterPasswordFragment) registerActivity.getFragmentMap().get("thirdFragment");
        FragmentTransaction transaction = registerActivity.getSupportFragmentManager().beginTransaction();
        // This fragment is hidden rather than removed and the change is put on the back stack, so
        // Back returns to the code step with its input kept.
        transaction.hide(RegisterCodeFragment.this);
        transaction.add(R.id.registerContainer, registerPasswordFragment);
        transaction.addToBackStack(null);
        // commitAllowingStateLoss lets the switch go through even after the activity has saved its
        // state, at the cost of this change being lost on restore.
        transaction.commitAllowingStateLoss();
    }


    @Override
    protected View createView() {
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_rgst_cd, null);
        return rootView;
    }

    @Override
    protected void initParams() {
        // The number was saved under the user_phone key by SendAuthCodeCallback; if none is stored
        // the result is an empty string.
        phoneNumber = Tapplication.spHelper.getString(getString(R.string.user_phone), "");
    }


    @Override
    protected void findViews() {
        codeInput = (EditText) rootView.findViewById(R.id.editCode);
        nextButton = (Button) rootView.findViewById(R.id.buttonCodeNext);
        phoneHintText = (TextView) rootView.findViewById(R.id.textTip);
    }


    /**
     * The masking needs phoneNumber to hold at least 7 characters; an empty value from initParams
     * would make substring throw.
     */
    @Override
    protected void initData() {
        // mask the four digits after the three-digit prefix
        phoneHintText.setText(phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7));
        // Puts the cursor after any existing text.
        codeInput.setSelection(codeInput.getText().length());
    }


    @Override
    protected void bindListeners() {
        nextButton.setOnClickListener(new RegisterCodeClickListener(RegisterCodeFragment.this));
    }


    public String getCode() {
        return code;
    }
}
