/*
 * Edits the signed-in user's display name and sex and saves them to the server. initListeners
 * selects male and, when an enabled user exists, fills in the name. The radio group and the save
 * button report to this activity. Saving writes the values into the shared Tapplication.userInfo
 * and then sends that object through AccountService, with SetSexCallback getting the outcome.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.activity.BaseActivity;
import com.telbefen.yaoxiansheng.system.bean.UserBean;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.net.AccountService;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.util.StringUtils;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;
import com.telbefen.yaoxiansheng.system.view.TitleView;

public class SetSexActivity extends BaseActivity implements
		View.OnClickListener, RadioGroup.OnCheckedChangeListener {

	private TitleView titleView;

	private EditText nameEdit;

	private RadioGroup sexGroup;

	private RadioButton maleButton;

	private RadioButton femaleButton;

	private Button saveButton;

	/**
	 * 0 for the male button and 1 for the female button, kept in step with the radio group by
	 * onCheckedChanged.
	 */
	private int selectedSex;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_set_sex;
	}

	public void updateUser(UserBean userBean) {
		new AccountService().updateUserInfoAsync(userBean, new SetSexCallback
				(this));
	}

	@Override
	protected void initViews() {

	}

	@Override
	protected void initData() {
		titleView = (TitleView) findViewById(R.id.view_title);
		nameEdit = (EditText) findViewById(R.id.nameEdit);
		maleButton = (RadioButton) findViewById(R.id.maleButton);
		femaleButton = (RadioButton) findViewById(R.id.femaleButton);
		saveButton = (Button) findViewById(R.id.saveButton);
		sexGroup = (RadioGroup) findViewById(R.id.sexGroup);
	}

	@Override
	protected void initListeners() {
		titleView.setTitleText(getString(R.string.profile_title));
		// The group is checked before initTitle attaches the change listener, so the value is set
		// by hand to match.
		sexGroup.check(R.id.maleButton);
		selectedSex = 0;
		if (Tapplication.userInfo != null) {
			if (Tapplication.userInfo.isEnabled()) {
				nameEdit.setText(Tapplication.userInfo.getDisplayName());
			}
		}
	}

	@Override
	protected void initTitle() {
		titleView.setLeftButton(R.mipmap.ic_back, new SetSexBackClickListener(this));
		sexGroup.setOnCheckedChangeListener(this);
		saveButton.setOnClickListener(this);
	}

	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int index) {
		switch (index) {
			case R.id.maleButton:
				selectedSex = 0;
				break;
			case R.id.femaleButton:
				selectedSex = 1;
				break;
			default:
				break;
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.saveButton:
				// An empty or blank name shows a toast and stops the save. A missing or disabled
				// user also stops it, with no message.
				if (validateName()) {
					if (Tapplication.userInfo != null) {
						if (Tapplication.userInfo.isEnabled()) {
							Tapplication.userInfo.setSex(selectedSex);
							// The shared user object is changed before the request is sent, so it
							// holds the new values whatever the server replies.
							Tapplication.userInfo.setNickName(nameEdit.getText()
									.toString().trim());
							updateUser(Tapplication.userInfo);
						}
					}
				}
				break;
			default:
				break;
		}
	}

	private boolean validateName() {
		boolean isSuccess = true;
		if (StringUtils.isNullOrEmpty(nameEdit.getText().toString().trim())) {
			isSuccess = false;
			ToastUtils.showToast(this, getString(R.string.error_name));
		}
		return isSuccess;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Acts only on the first key-down of a press: it finishes this screen and starts
			// UserDetailsActivity, then still passes the event to the superclass.
			if (event.getRepeatCount() == 0) {
				finish();
				ActivityLauncher.startActivityAndFinish(this,
						UserDetailsActivity.class);
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}
