/*
 * A RelativeLayout, shown inside a ChoiceDialog, with two buttons that both end the user's
 * session. Each button resets the shared Tapplication user info but keeps its location fields,
 * clears the stored password and disables the user. It then dismisses the dialog if it is showing,
 * broadcasts a logout action and starts an activity through ActivityLauncher with clear-top. The
 * main button also finishes every activity in Tapplication's stack and opens MainActivity, while
 * the login button opens LoginActivity. A second broadcast follows once the new activity has been
 * started.
 */
package com.telbefen.yaoxiansheng.system.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.activity.LoginActivity;
import com.telbefen.yaoxiansheng.system.activity.MainActivity;
import com.telbefen.yaoxiansheng.system.bean.UserBean;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;

public class LogoutView extends RelativeLayout implements View.OnClickListener {

    private Button mainButton;
    private Button loginButton;

    private ChoiceDialog dialog;
    private Context context;

    /**
     * The dialog may be null, and onClick checks for that before dismissing it.
     */
    public LogoutView(Context context, ChoiceDialog dialog) {
        super(context);
        this.dialog = dialog;
        initViews(context);
    }

    private void bindClickListeners() {
        loginButton.setOnClickListener(this);
        mainButton.setOnClickListener(this);
    }

    private void initViews(Context context) {
        this.context = context;
        LayoutParams rl = new LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT);
        View rootView = LayoutInflater.from(context).inflate(R.layout.logout_view, null);
        mainButton = (Button) rootView.findViewById(R.id.button_main);
        loginButton = (Button) rootView.findViewById(R.id.button_login);
        addView(rootView, rl);
        // Listeners are bound last, after both buttons have been found in the inflated root.
        bindClickListeners();
    }

    private void finishAllActivities() {
        // Calls finish on each activity held in the shared stack. Nothing is removed from the
        // stack here.
        for (Activity activity : Tapplication.activityStack) {
            activity.finish();
        }
    }

    // Replaces the user info with a fresh one, keeping only the location data.
    private void clearUserSession() {
        String city = Tapplication.userInfo.getCity();
        String country = Tapplication.userInfo.getCountry();
        double longitude = Tapplication.userInfo.getLongitude();
        double latitude = Tapplication.userInfo.getLatitude();

        // The old object is replaced rather than cleared, so code still holding a reference to it
        // keeps seeing the old values.
        Tapplication.userInfo = new UserBean();
        Tapplication.userInfo.setCity(city);
        Tapplication.userInfo.setCountry(country);
        Tapplication.userInfo.setLongitude(longitude);
        Tapplication.userInfo.setLatitude(latitude);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.button_main:
                // The session is reset before setEnabled below, so the disable is applied to the
                // fresh UserBean.
                clearUserSession();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                intent = new Intent();
                intent.setAction("com.tentinet.telbefen.login_out");
                context.sendBroadcast(intent);
                Tapplication.spHelper.putString("password", "");
                Tapplication.userInfo.setEnabled(false);
                // All stacked activities are finished before MainActivity is launched.
                finishAllActivities();
                ActivityLauncher.startActivityClearTop(context,
                        MainActivity.class);
                intent = new Intent();
                intent.setAction("com.tentinet.telbefen.logout_dialog_show");
                context.sendBroadcast(intent);
                break;
            case R.id.button_login:
                // Same steps as the main button, except that the dialog is dismissed after the
                // broadcast and the activity stack is not finished here.
                clearUserSession();
                intent = new Intent();
                intent.setAction("com.tentinet.telbefen.login_out");
                context.sendBroadcast(intent);
                Tapplication.spHelper.putString("password", "");
                Tapplication.userInfo.setEnabled(false);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ActivityLauncher.startActivityClearTop(context,
                        LoginActivity.class);
                // The dialog-show broadcast goes out only after the new activity has been started.
                intent = new Intent();
                intent.setAction("com.tentinet.telbefen.logout_dialog_show");
                context.sendBroadcast(intent);
                break;
        }
    }

}
