/*
 * Builds the content of an app-update prompt from a VersionBean, to be placed inside a
 * ChoiceDialog, which it dismisses from either button. The update button starts UpdateService with
 * the bean attached, then closes the dialog. The cancel button only closes the dialog, and also
 * ends the whole process when updateInfo.isSure() returns true.
 */
package com.telbefen.yaoxiansheng.system.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.bean.VersionBean;
import com.telbefen.yaoxiansheng.system.service.UpdateService;

/**
 * 功能描述：APP更新对话框
 */
public class UpdateDialogView extends LinearLayout implements View.OnClickListener {
    private Context context;

    /**
     * 更新信息
     */
    private VersionBean updateInfo;

    /**
     * 版本号
     */
    private TextView versionText;

    /**
     * 更新按钮
     */
    private Button updateButton;

    /**
     * 取消按钮
     */
    private Button cancelButton;

    /**
     * 更新内容
     */
    private TextView contentText;

    /**
     * May be null; both button handlers check it before dismissing.
     */
    private ChoiceDialog dialog;



    public UpdateDialogView(Context context, VersionBean versionBean,ChoiceDialog dialog) {
        super(context);
        this.context = context;
        this.updateInfo = versionBean;
        this.dialog=dialog;
        initViews();
    }

    private void initViews() {
        LayoutParams params = new LayoutParams
                (LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The layout is inflated with no parent and then added with wrap-content params, so those
        // params decide its size in this LinearLayout.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_update_dialog, null);
        addView(inflate, params);
        versionText = (TextView) findViewById(R.id.update_versionText);
        // getVersion() fills the format placeholder in the update_newVersion string resource.
        versionText.setText(String.format(context.getString(R.string.update_newVersion),
                updateInfo.getVersion()));
        contentText=(TextView) findViewById(R.id.update_content);
        contentText.setText(updateInfo.getNote());
        updateButton = (Button) findViewById(R.id.update_button);
        cancelButton = (Button) findViewById(R.id.cancel_button);
        bindListeners();
    }

    private void bindListeners() {
        updateButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_button:
                // The dialog is dismissed only if it exists and is still showing.
                if(dialog!=null&&dialog.isShowing()){
                    dialog.dismiss();
                }
                if(updateInfo.isSure()==true){
                    // System.exit(0) ends the whole process right after the dismiss, so the app
                    // can't continue without updating.
                    System.exit(0);
                }
                break;
            case R.id.update_button:
                // Starts the update service, named explicitly as services must be, with the
                // VersionBean as the "version" extra (Serializable).
                Intent intent = new Intent();
                // Under the "version" key the service receives the whole VersionBean, not only the
                // version string.
                intent.putExtra("version", updateInfo);
                intent.setAction("com.tentinet.telbefen.system.service.UpdateService");
                intent.setClass(context, UpdateService.class);
                context.startService(intent);
                // The service is started before the dialog closes, so the update proceeds after
                // the prompt is gone.
                if(dialog!=null&&dialog.isShowing()){
                    dialog.dismiss();
                }
                break;
            default:
                break;
        }
    }
}
