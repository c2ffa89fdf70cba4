/*
 * Click listener for the code step's next button; it forwards the tap to
 * RegisterCodeFragment.submitCode, which checks and sends the code.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import android.view.View;

class RegisterCodeClickListener implements View.OnClickListener {
    final RegisterCodeFragment fragment;

    RegisterCodeClickListener(RegisterCodeFragment registerCodeFragment) {
        fragment = registerCodeFragment;
    }


    @Override
    public void onClick(View v) {
        fragment.submitCode();
    }
}
