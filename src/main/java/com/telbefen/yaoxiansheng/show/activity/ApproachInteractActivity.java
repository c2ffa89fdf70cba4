package com.telbefen.yaoxiansheng.show.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.show.service.ShowService;
import com.telbefen.yaoxiansheng.system.activity.BaseActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.net.BeaconScanner;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.TimeUtils;
import com.telbefen.yaoxiansheng.system.view.TitleView;
import com.protruly.ndk.cutemobile.Provider;

/**
 * 功能描述:临界区域提交图片
 */
public class ApproachInteractActivity extends BaseActivity {
    /**
     * The flow is: scan for a beacon, install the provider module, then take and save a photo with
     * timed tasks. The flags below track that flow.
     */
    private TitleView titleView;
    Button button;
    TextView label;
    RelativeLayout layout;
    TextView textView;
    private BeaconScanner beaconScanner;
    String beaconKeyA;
    String beaconKeyB;
    SweetAlertDialog dialog;
    /**
     * These timers start at 10, 20 and 40. openWaitCount, takeCountdown and imageWaitCount are restored to those
     * values on result 102 and set to 0 in onDestroy.
     */
    int openWaitCount = 10;
    int takeCountdown = 20;
    private int startDelay = 10;
    int imageWaitCount = 40;
    String beaconKeyC = "";
    int openStatus = -1;
    int saveStatus = -1;
    boolean retakePending = false;
    boolean isCameraOpened = false;
    String beaconCode = "";
    /**
     * Set once the save has been started for the current photo, so it is started only once.
     */
    boolean isSyntony = false;
    /**
     * isDialogEnabled is true between onResume and onPause. It is also cleared in onDestroy.
     */
    boolean isDialogEnabled = true;
    Provider provider;
    Handler refreshHandler = new Handler();
    Runnable refreshTask = new OpenStatusChecker(this);
    Handler saveHandler = new Handler();
    Runnable saveTask = new TakeCountdownTask(this);
    Handler uiHandler = new Handler();
    Runnable uiTask = new PhotoStatusChecker(this);
    Handler cancelHandler = new DialogHandler(this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_approach_interact;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        titleView = (TitleView) findViewById(R.id.title_view);
        button = (Button) findViewById(R.id.take_button);
        label = (TextView) findViewById(R.id.notice);
        layout = (RelativeLayout) findViewById(R.id.approach_layout);
        textView = (TextView) findViewById(R.id.approach_notice);
    }

    @Override
    protected void initListeners() {
        beaconScanner = new BeaconScanner(this);
        titleView.setTitleResource(R.string.title_near_interaction);
        // provider is created only here, so CancelPhoto in onDestroy depends on initListeners
        // having run.
        provider = new Provider(this, new ApproachMessageListener(this));
        provider.InstallModule();
        textView.setText(String.format(getString(R.string.interaction_txt_facility_build_address), beaconCode));
        dialog = new SweetAlertDialog(ApproachInteractActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        // Scanning starts last, after the provider and the progress dialog exist.
        fetchBeaconInfo();
    }

    @Override
    protected void initTitle() {
        titleView.setLeftButton(getString(R.string.cancel), new FinishClickListener(this));
        button.setOnClickListener(new OpenCameraClickListener(this));
        layout.setOnClickListener(new RetakeClickListener(this));
    }

    public void submitInteract(String beaconList) {
        ShowService service = new ShowService();
        service.getBuildAddress(beaconList, new ProviderCallback(this));
    }

    public void startSavingPhoto() {
        Logger.debug("provider==================>SavePhoto2Cloud");
        // imageWaitCount is reset to 40 before each save. The status task is posted to uiHandler, while
        // the save itself runs on a new thread.
        imageWaitCount = 40;
        uiHandler.post(uiTask);
        new Thread(new SavePhotoTask(this)).start();
        Logger.debug("savaImage==================>" + saveStatus);
    }

    private void fetchBeaconInfo() {
        Logger.debug(" meal getBeaconInfo=start=>>" + TimeUtils.formatNow("HH:mm:ss"));
        beaconScanner.startScan(new ApproachBeaconCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles results for request 100. 101 finishes this screen as well; 102 restores the
        // initial take-photo state. Both clear isCameraOpened.
        if (requestCode == 100 && resultCode == 101) {
            isCameraOpened = false;
            finish();
        } else if (requestCode == 100 && resultCode == 102) {
            //恢复初始状态
            isCameraOpened = false;
            layout.setVisibility(View.VISIBLE);
            layout.setBackgroundColor(getResources().getColor(R.color.grey_b2));
            textView.setText(String.format(getString(R.string.interaction_txt_facility_build_address), beaconCode));
            retakePending = false;
            openWaitCount = 10;
            takeCountdown = 20;
            imageWaitCount = 40;
            button.setSelected(true);
            button.setClickable(true);
            button.setText(R.string.open);
            button.setBackgroundResource(R.mipmap.take_button_enabled);
            label.setText(getString(R.string.approach_txt_click_camera));
            label.setTextColor(getResources().getColor(R.color.font_grey_c3));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Timers are zeroed and isDialogEnabled is cleared. An unfinished photo is cancelled with a key
        // that joins beaconKeyA, beaconKeyB and beaconKeyC with "|".
        openWaitCount = 0;
        takeCountdown = 0;
        imageWaitCount = 0;
        isDialogEnabled = false;
        if (isCameraOpened) {
            Logger.debug("provider==================>CancelPhoto");
            provider.CancelPhoto(beaconKeyA + "|" + beaconKeyB + "|" + beaconKeyC, Tapplication.userInfo.getUserId());
            Logger.debug("CancelPhoto=============================>");
            isCameraOpened = false;
        }
    }

    /**
     * Maps codes 501, 6200, 6201 and 6202 to messages; any other code leaves the text empty. In
     * every case the take button is made unclickable and a retake is made pending.
     */
    void showError(int erroCode) {
        String errorText = "";
        switch (erroCode) {
            case 501:
                errorText = getString(R.string.interaction_connection_fails_501);
                break;
            case 6200:
                errorText = getString(R.string.interaction_connection_fails_6200);
                break;
            case 6201:
                errorText = getString(R.string.interaction_connection_fails_6201);
                break;
            case 6202:
                errorText = getString(R.string.interaction_connection_fails_6202);
                break;
        }
        isCameraOpened = false;
        button.setText(R.string.open);
        label.setText(getString(R.string.approach_txt_click_camera));
        label.setTextColor(getResources().getColor(R.color.font_grey_c3));
        layout.setVisibility(View.VISIBLE);
        layout.setBackgroundColor(getResources().getColor(R.color.font_red));
        textView.setText(errorText);
        button.setBackgroundResource(R.mipmap.take_button_disabled);
        button.setClickable(false);
        // A tap on the notice layout brings the take button back.
        retakePending = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isDialogEnabled = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isDialogEnabled=true;
    }
}
