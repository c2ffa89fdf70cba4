/*
 * Shows the shared user's profile and routes each row to its editor. Text rows open
 * UpdateUserInfoActivity for a result, passing an edit type in extra_1 and the current value in
 * extra_2. The birthday, region, gender and avatar rows open pickers on this screen. The avatar
 * goes through onActivityResult, where results 1 and 2 crop an image into
 * Tapplication.tempPhotoPath and result 3 uploads it. refreshUserInfo redraws the rows from
 * Tapplication.userInfo on setup and whenever the update-succeeded broadcast arrives, and the back
 * key is held while sex is 2.
 */
package com.telbefen.yaoxiansheng.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.activity.BaseActivity;
import com.telbefen.yaoxiansheng.system.bean.UserBean;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.net.AccountService;
import com.telbefen.yaoxiansheng.system.net.FileUploader;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.util.DialogUtils;
import com.telbefen.yaoxiansheng.system.util.RoundedCornerTransformation;
import com.telbefen.yaoxiansheng.system.util.StringUtils;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;
import com.telbefen.yaoxiansheng.system.util.image.ImageUtils;
import com.telbefen.yaoxiansheng.system.view.CityPickerDialog;
import com.telbefen.yaoxiansheng.system.view.ChoiceDialog;
import com.telbefen.yaoxiansheng.system.view.TitleView;
import com.telbefen.yaoxiansheng.system.view.wheelview.PickerMode;
import com.telbefen.yaoxiansheng.system.view.wheelview.WheelDatePicker;

import java.io.File;

/**
 * The class implements View.OnClickListener itself, so one onClick serves all the rows registered
 * in initTitle.
 */
public class UserDetailsActivity extends BaseActivity implements View.OnClickListener{

    private TitleView titleBar;
    /**
     * 头像
     */
    private ImageView avatarImage;
    private RelativeLayout avatarLayout;
    /**
     * 昵称
     */
    private RelativeLayout nicknameLayout;
    private TextView nicknameText;
    /**
     * 个性签名
     */
    private RelativeLayout signatureLayout;
    private TextView signatureText;
    /**
     * 手机号
     */
    private RelativeLayout phoneLayout;
    private TextView phoneText;
    private ImageView phoneArrow;
    /**
     * 姓名
     */
    private RelativeLayout nameLayout;
    private TextView nameText;
    /**
     * 生日
     */
    private RelativeLayout birthdayLayout;
    private TextView birthdayText;
    /**
     * 性别
     */
    private RelativeLayout genderLayout;
    private TextView genderText;
    /**
     * 区域
     */
    private RelativeLayout regionLayout;
    private TextView regionText;
    /**
     * 身份证号码
     */
    private RelativeLayout idCardLayout;
    private TextView idCardText;
    private LinearLayout rootLayout;
    /**
     * This request code is passed with every UpdateUserInfoActivity launch from onClick.
     */
    private static int requestCode=1;
    SweetAlertDialog dialog;
    /**
     * These public static strings are what onClick sends as extra_1 and what
     * UpdateUserInfoActivity compares to pick its title and inputs, so changing one changes both
     * sides.
     */
    public static String EDIT_TYPE_0="0";//编辑姓名
    public static String EDIT_TYPE_1="1";//编辑手机号
    public static String EDIT_TYPE_2="2";//编辑昵称
    public static String EDIT_TYPE_3="3";//编辑签名

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_details;
    }

    @Override
    protected void initViews() {

    }
    @Override
    protected void initData() {
        titleBar=(TitleView)findViewById(R.id.include_top_bar);
        avatarImage=(ImageView)findViewById(R.id.user_avatar_image);
        avatarLayout=(RelativeLayout)findViewById(R.id.user_avatar_layout);

        birthdayLayout=(RelativeLayout)findViewById(R.id.user_birthday_layout);
        birthdayText=(TextView)findViewById(R.id.birthday_text);
        regionLayout=(RelativeLayout)findViewById(R.id.user_region_layout);

        regionText=(TextView)findViewById(R.id.user_region_text);
        nameLayout=(RelativeLayout)findViewById(R.id.user_name_layout);
        nameText=(TextView)findViewById(R.id.user_name_text);
        nicknameLayout=(RelativeLayout)findViewById(R.id.user_nickname_layout);
        nicknameText=(TextView)findViewById(R.id.user_nickname_text);
        signatureLayout=(RelativeLayout)findViewById(R.id.user_signature_layout);
        signatureText=(TextView)findViewById(R.id.user_signature_text);
        phoneLayout=(RelativeLayout)findViewById(R.id.user_phone_layout);
        phoneText=(TextView)findViewById(R.id.user_phone_text);
        phoneArrow=(ImageView)findViewById(R.id.user_detail_phone_arrow);
        idCardLayout=(RelativeLayout)findViewById(R.id.user_idcard_layout);
        idCardText=(TextView)findViewById(R.id.user_idcard_text);
        genderLayout=(RelativeLayout)findViewById(R.id.user_gender_layout);
        genderText=(TextView)findViewById(R.id.user_gender_text);
        rootLayout=(LinearLayout)findViewById(R.id.root_layout);

    }

    @Override
    protected void initListeners() {
        // The progress dialog and the title are set before refreshUserInfo fills the rows, and all
        // three need the views looked up in initData.
        dialog=new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        titleBar.setTitle(R.string.user_details_title);
        refreshUserInfo();

    }

    @Override
    protected void initTitle() {
        // The back arrow gets UserDetailsBackClickListener, while the rows share this activity's
        // onClick. The idcard row is not registered.
        titleBar.setLeftImage(R.drawable.nav_back, new UserDetailsBackClickListener(this));
        avatarLayout.setOnClickListener(this);
        birthdayLayout.setOnClickListener(this);
        regionLayout.setOnClickListener(this);
        nameLayout.setOnClickListener(this);
        nicknameLayout.setOnClickListener(this);
        genderLayout.setOnClickListener(this);
        signatureLayout.setOnClickListener(this);
        // The phone row is clickable, with its arrow shown, only while userAlias is empty. Once
        // the alias is set, the arrow turns INVISIBLE and no listener is attached, so the number
        // cannot be changed from here.
        if(StringUtils.isNullOrEmpty(Tapplication.userInfo.getUserAlias())){
            phoneArrow.setVisibility(View.VISIBLE);
            phoneLayout.setOnClickListener(this);
        }else {
            phoneArrow.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 性别选择
     */
    public void showSexPicker() {

        // Shows sex_list as a bottom dialog with an empty title, with a SexPickerCallback built
        // with this activity as the callback.
        DialogUtils.showMultiChoiceDialog(this,"",getResources().getStringArray(R.array.sex_list),Gravity.BOTTOM
                ,null,new SexPickerCallback(this));
    }

    public void updateUser(UserBean currentUser) {
        // Sends the given UserBean and leaves the reply to a UserInfoUpdateCallback built with
        // this activity.
        new AccountService().updateUserInfoAsync(currentUser,new UserInfoUpdateCallback(this));
    }

    public void uploadAvatar() {
        // Uploads whatever file is at tempPhotoPath, the output path that both crop branches in
        // onActivityResult are given.
        new FileUploader().uploadFileAsync(new File(Tapplication.tempPhotoPath), new UserHeadUploadCallback(
                this));
    }

    final void refreshUserInfo() {
        // The avatar URL is Tapplication.fileUrl followed by the user's portrait value. It shows
        // jungle70x70 until the image loads and is drawn through RoundedCornerTransformation.
        Glide.with(this)
                .load(Tapplication.fileUrl + Tapplication.userInfo.getPortrait())
                .placeholder(R.drawable.jungle70x70).transform(new RoundedCornerTransformation(this, 360))
                .into(avatarImage);
        // Each text row takes its value straight from Tapplication.userInfo, so a refresh after an
        // edit shows the change only if that object was updated first.
        nicknameText.setText(Tapplication.userInfo.getDisplayName());
        birthdayText.setText(Tapplication.userInfo.getBirthday());
        regionText.setText(Tapplication.userInfo.getStrAddress());
        nameText.setText(Tapplication.userInfo.getRealName());
        signatureText.setText(Tapplication.userInfo.getUserSign());
        phoneText.setText(Tapplication.userInfo.getUserAlias());
        // Sex 2 shows unknow and 0 shows male; any other value, such as 1 or 5, shows female.
        if(2==Tapplication.userInfo.getSex()){
            genderText.setText(getString(R.string.unknow));
        }else {
            genderText.setText(Tapplication.userInfo.getSex() == 0 ? getString(R.string.male) : getString(R.string.female));
        }
        // The row bound to user_idcard_text shows getUserMobile passed through
        // StringUtils.replaceRange with 4, 7 and "****". An empty value leaves whatever text the
        // row already had.
        if(!StringUtils.isNullOrEmpty(Tapplication.userInfo.getUserMobile())) {
            idCardText.setText(StringUtils.replaceRange(Tapplication.userInfo.getUserMobile(), 4, 7,"****"));
        }
    }

    /**
     * Returns the shared Tapplication.userInfo itself, not a copy.
     */
    final UserBean getCurrentUser() {
        UserBean currentUser = Tapplication.userInfo;
        return currentUser;
    }

    @Override
    public void onClick(View v) {
        // A new Bundle is created for each click, and only the four text-edit cases fill it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.user_birthday_layout: {//生日
               showBirthdayPicker();
            }
            break;
            case R.id.user_region_layout: {
                showRegionPicker();
            }
            break;
            case R.id.user_gender_layout:{
                showSexPicker();
            }break;
            case R.id.user_avatar_layout: {//头像
                showAvatarPicker();
            }
            break;
            case R.id.user_name_layout:{//姓名
                // Each text row sends its edit type and the field's current value, which the
                // editor uses as its starting text and to choose its layout.
                bundle.putString(getString(R.string.extra_1),UserDetailsActivity.EDIT_TYPE_0);
                bundle.putString(getString(R.string.extra_2),Tapplication.userInfo.getRealName());
                ActivityLauncher.startActivityWithBundleForResult(UserDetailsActivity.this,
                        UpdateUserInfoActivity.class,bundle,requestCode);
            }break;
            case R.id.user_nickname_layout:{//昵称
                bundle.putString(getString(R.string.extra_1),UserDetailsActivity.EDIT_TYPE_2);
                bundle.putString(getString(R.string.extra_2),Tapplication.userInfo.getDisplayName());
                ActivityLauncher.startActivityWithBundleForResult(UserDetailsActivity.this,
                        UpdateUserInfoActivity.class,bundle,requestCode);
            }break;
            case R.id.user_signature_layout:{//个性签名
                bundle.putString(getString(R.string.extra_1),UserDetailsActivity.EDIT_TYPE_3);
                bundle.putString(getString(R.string.extra_2),Tapplication.userInfo.getUserSign());
                ActivityLauncher.startActivityWithBundleForResult(UserDetailsActivity.this,
                        UpdateUserInfoActivity.class,bundle,requestCode);
            }break;
            case R.id.user_phone_layout:{//手机号
                bundle.putString(getString(R.string.extra_1),UserDetailsActivity.EDIT_TYPE_1);
                bundle.putString(getString(R.string.extra_2),Tapplication.userInfo.getUserAlias());
                ActivityLauncher.startActivityWithBundleForResult(UserDetailsActivity.this,
                        UpdateUserInfoActivity.class,bundle,requestCode);
            }break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch requires RESULT_OK; any other result code, or a request code other than 1,
        // 2 or 3, is ignored.
        if (1 == requestCode && Activity.RESULT_OK == resultCode) {
            // Code 1 crops the file at cameraTempPath and code 2 crops the URI returned in data.
            // Both target tempPhotoPath at the user_profile_image_width size.
            ImageUtils.cropImage(this, Uri.fromFile(new File(Tapplication.cameraTempPath)),Tapplication.tempPhotoPath, getResources()
                    .getDimensionPixelOffset(R.dimen.user_profile_image_width));
        } else if (2 == requestCode && Activity.RESULT_OK == resultCode) {
            ImageUtils.cropImage(this, data.getData(), Tapplication.tempPhotoPath, getResources()
                    .getDimensionPixelOffset(R.dimen.user_profile_image_width));
        } else if (3 == requestCode && Activity.RESULT_OK == resultCode) {
            // Code 3 uploads the image at tempPhotoPath.
            uploadAvatar();
        }

    }

    @Override
    protected void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context,intent);
         String action=intent.getAction();
        // After the update-succeeded broadcast, the rows are redrawn from the shared user. On the
        // login broadcast, the screen closes unless that user is verified.
        if (TextUtils.equals(action, "com.tentinet.telbefen.update_user_succeed")) {
            refreshUserInfo();
        }else if (TextUtils.equals(action, "com.tentinet.telbefen.login.broadcast")) {

            if(!Tapplication.userInfo.isVerified()){
                finish();
            }
        }
    }

    /**
     * 头像选择方式
     */
    private void showAvatarPicker() {

        // Offers the select_picture_way entries in a bottom dialog, with an AvatarPickerCallback
        // built with this activity as the callback.
        DialogUtils.showMultiChoiceDialog(this,"",getResources().getStringArray(R.array.select_picture_way),Gravity.BOTTOM
                ,null,new AvatarPickerCallback(this));
    }

    /**
     * 日期时间选择
     */
    private void showBirthdayPicker() {

        final ChoiceDialog choiceDialog=new ChoiceDialog(this);
        // The year-month-day wheel goes inside a new bottom ChoiceDialog, and
        // BirthdayPickerListener receives that dialog along with this activity.
        WheelDatePicker wheelDatePicker=new WheelDatePicker(UserDetailsActivity.this, PickerMode.YEAR_MONTH_DAY);
        wheelDatePicker.setListener(new BirthdayPickerListener(this,choiceDialog));
        choiceDialog.showCustomView(this,wheelDatePicker,Gravity.BOTTOM,false);
        choiceDialog.show();
    }

    /**
     * 选择省市区
     */
    private void showRegionPicker(){

        CityPickerDialog cityPickerDialog=new CityPickerDialog(this);
        // UserAreaSelectListener is attached before the picker is shown. The preselection below
        // runs only if the dialog reports that it is showing.
        cityPickerDialog.setCityListener(new UserAreaSelectListener(this));
        cityPickerDialog.showCityPicker();
        // The stored address "province city area" is preselected only when it splits on single
        // spaces into exactly three parts; setCity takes the city first, then the province and the
        // area. Any other count leaves the picker at its default.
        if(cityPickerDialog.isShowing()){
            String chooseCity=Tapplication.userInfo.getStrAddress();
            String array[]=chooseCity.split(" ");
            if(3==array.length){
                cityPickerDialog.setCity(array[1],array[0],array[2]);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // Only the first back-key event is checked; repeats go straight to super.
        if (keyCode == KeyEvent.KEYCODE_BACK&& event.getRepeatCount() == 0){
            // While sex is still 2, the hint is toasted and false is returned without finishing or
            // calling super. Any other sex finishes the activity and then still passes the event
            // to super.
            if(2==Tapplication.userInfo.getSex()){
                ToastUtils.showToast(this,getString(R.string.select_gender_hint));
                return false;
            }else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }



}
