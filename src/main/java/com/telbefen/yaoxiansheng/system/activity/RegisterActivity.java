/*
 * Takes the user through three registration steps, each shown by a fragment kept in a map under
 * the keys firstFragment, secondFragment and thirdFragment. The step field decides which of three
 * step labels is highlighted. setStep also starts or stops a 60-second countdown on the title
 * bar's right button, which is visible only during step 2. initData must run before initListeners,
 * which highlights step 1 and adds the first fragment.
 */
package com.telbefen.yaoxiansheng.system.activity;

import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.fragment.RegisterCodeFragment;
import com.telbefen.yaoxiansheng.system.fragment.RegisterPasswordFragment;
import com.telbefen.yaoxiansheng.system.fragment.RegisterPhoneFragment;
import com.telbefen.yaoxiansheng.system.view.TitleView;

import java.util.HashMap;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseFragmentActivity {
/**
 * Created in initListeners; getFragmentMap returns this same map, so it is null before then.
 */
private HashMap<String, Fragment> fragments;

private FragmentManager fragmentManager;
private TitleView titleView;
	private TextView stepOneText;
	private TextView stepTwoText;
	private TextView stepThreeText;
	
	/**
	 * Valid steps are 1 to 3; any other value leaves the label colors as they are.
	 */
	private int step = 1;

    // View



    Button authCodeButton;

    // Object
    private CountDownTimer countDownTimer = new
        RegisterCountDownTimer(this, 60000L, 1000L);

	/**
	 * Step 2 shows the button and starts the timer, which is built for 60000 ms with 1000 ms
	 * ticks. Any other step hides the button and cancels the timer.
	 */
	public void setStep(int stepNumber) {
		step = stepNumber;
		updateStepColors();

		if (step == 2) {

			startCountdown();
		} else {
			authCodeButton.setVisibility(View.GONE);
			countDownTimer.cancel();
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_register;
	}

	@Override
	protected void initViews() {

	}

	@Override
	protected void initData() {
		titleView = (TitleView) findViewById(R.id.title_view_reg);
		// The title bar's right button serves as the auth code button.
		authCodeButton = titleView.getRightButton();
		stepOneText = (TextView) findViewById(R.id.register_step_1_text);
		stepTwoText = (TextView) findViewById(R.id.register_step_2_text);
		stepThreeText = (TextView) findViewById(R.id.register_step_3_text);

	}

	@Override
	protected void initListeners() {
		initTitleBar();

		// Capacity 3 matches the three steps.
		fragments = new HashMap<String, Fragment>(3);
		fragments.put("firstFragment", new RegisterPhoneFragment());
		fragments.put("secondFragment", new RegisterCodeFragment());
		fragments.put("thirdFragment", new RegisterPasswordFragment());

		updateStepColors();
		showFirstFragment();
	}

	@Override
	protected void initTitle() {

	}

	public HashMap<String, Fragment> getFragmentMap() {
		return fragments;
	}

    private void initTitleBar() {
        titleView.setTitleText(R.string.register_title);
        titleView.setBarColor(R.color.transparent);
        titleView.setTitleColor(R.color.black);
		titleView.setLeftButton(R.mipmap.title_back, new RegisterBackListener(this));
    }

    private void showFirstFragment() {
        fragmentManager = getSupportFragmentManager();

        FragmentTransaction ft = fragmentManager.beginTransaction();
        // The first fragment is added under a tag equal to its map key.
        ft.add(R.id.register_frame_layout, fragments.get("firstFragment"),
                "firstFragment");
        ft.commitAllowingStateLoss();
    }

    /**
     * Gives the current step's label the title bar text color and dims the other two labels with
     * dark_text_color.
     */
    private void updateStepColors() {
        switch (step) {
            case 1:
                stepOneText.setTextColor(getResources().getColor(
                        R.color.title_bar_text_color));
                stepTwoText.setTextColor(getResources().getColor(R.color.dark_text_color));
                stepThreeText.setTextColor(getResources().getColor(R.color.dark_text_color));
                break;
            case 2:
                stepOneText.setTextColor(getResources().getColor(R.color.dark_text_color));
                stepTwoText.setTextColor(getResources().getColor(R.color.title_bar_text_color));
                stepThreeText.setTextColor(getResources().getColor(R.color.dark_text_color));
                break;
            case 3:
                stepOneText.setTextColor(getResources().getColor(R.color.dark_text_color));
                stepTwoText.setTextColor(getResources().getColor(R.color.dark_text_color));
                stepThreeText.setTextColor(getResources().getColor(R.color.title_bar_text_color));
                break;
            default:
                break;
        }
    }

    /**
     * Shows the button but disables and greys it while counting; must run after initData has set
     * authCodeButton.
     */
    final void startCountdown() {
        authCodeButton.setVisibility(View.VISIBLE);
        authCodeButton.setEnabled(false);
        authCodeButton.setTextColor(getResources().getColor(R.color.hint_text_color));
        countDownTimer.start();
    }
}
