/*
 * Form screen for creating a coupon. The user picks a shop, enters a title, one photo, start and
 * end dates and the rule fields for the chosen type, then fills in the notes, address and contact.
 * Results from the other screens come back through onActivityResult, keyed by request code, and
 * update the shop fields or the photo list. The photo list always ends with an "add" placeholder
 * entry, so every method that reads it skips or drops that entry. validateInput reads and stores
 * the form values in fields, and postCoupon sends those same fields, so validateInput must succeed
 * before postCoupon runs.
 */
package com.telbefen.yaoxiansheng.wholecity.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.show.activity.SelectImageBrowseActivity;
import com.telbefen.yaoxiansheng.system.activity.BaseActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.net.BeaconScanner;
import com.telbefen.yaoxiansheng.system.net.FileUploader;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.util.DialogUtils;
import com.telbefen.yaoxiansheng.system.util.StringUtils;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;
import com.telbefen.yaoxiansheng.system.util.gallery.adapter.ImageGridAdapter;
import com.telbefen.yaoxiansheng.system.util.image.PhotoPreviewActivity;
import com.telbefen.yaoxiansheng.system.view.ChoiceDialog;
import com.telbefen.yaoxiansheng.system.view.TitleView;
import com.telbefen.yaoxiansheng.system.view.wheelview.PickerMode;
import com.telbefen.yaoxiansheng.system.view.wheelview.WheelDatePicker;
import com.telbefen.yaoxiansheng.wholecity.service.CouponService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddCouponActivity extends BaseActivity {

    /***********************************************内部变量*************************************************/
    int couponType = 1;//卡片类型，默认为满减卡
    /***********************************************前端控件*************************************************/
    private TitleView titleView;
    /**
     * 选择商户
     */
    private LinearLayout categoryLayout;
    /**
     * Shows shopName after a shop is picked through request code 5.
     */
    private TextView shopNameView;
    /**
     * Set only from the request code 5 result; validateInput fails while this or shopName is
     * empty.
     */
    private String shopId;
    private String shopName;
    /**
     * 基本信息
     */
    private EditText couponTitleEdit;
    /**
     * Like the other plain String fields below, this is filled by validateInput from its edit box
     * and later read by postCoupon.
     */
    private String couponTitle;
    private GridView photoGrid;
    private LinearLayout startDateLayout;
    /**
     * pickDate is given this view as its display target; validateInput reads its trimmed text as
     * startDate and fails when it is empty.
     */
    TextView startDateView;
    private String startDate;
    private LinearLayout endDateLayout;
    /**
     * Same role as startDateView, for endDate.
     */
    TextView endDateView;
    private String endDate;
    /**
     * 卡券规则
     */
    private TabLayout typeTabs;
    /**
     * Tab labels, added to typeTabs in this order: full, discount, receive.
     */
    private String[] tabTitles;
    /**
     * Package-private so the listener classes in this package can reach these rule views.
     */
    LinearLayout amountLayout;
    TextView pointsHintView;
    EditText minAmountEdit;
    /**
     * These start empty. validateInput empties them again and then sets only the ones the current
     * coupon type uses.
     */
    private String minAmount = "";
    /**
     * Read for coupon types 1 and 2; postCoupon sends it under a different parameter for each of
     * the two types.
     */
    EditText reductionEdit;
    private String reduction = "";
    LinearLayout validDaysLayout;
    /**
     * Read only for coupon type 3, together with validDaysEdit.
     */
    EditText countEdit;
    private String count = "";
    EditText validDaysEdit;
    private String validDays = "";
    /**
     * 备注
     */
    private EditText noteEdit;
    /**
     * Optional: validateInput stores it without checking for empty text.
     */
    private String note;
    private EditText addressEdit;
    /**
     * Required: validateInput fails with a toast when it is empty.
     */
    private String address;
    private EditText contactEdit;
    /**
     * Required, like address.
     */
    private String contact;
    private EditText remarkEdit;
    /**
     * Optional, like note.
     */
    private String remark;
    /***********************************************业务数据*************************************************/
    /**
     * 图片数据
     */
    ArrayList<String> photoPaths;
    /**
     * Built in initPhotoGrid over photoPaths and refreshed with notifyDataSetChanged after each
     * change to that list.
     */
    private ImageGridAdapter photoAdapter;
    /***********************************************业务对象*************************************************/
    SweetAlertDialog loadingDialog;

    /**
     * 添加卡券 业务分类ID
     */
    String categoryId;
    /**
     * 添加卡券 业务分类名
     */
    String categoryName;
    /**
     * 添加卡券 地域ID
     */
    String regionId;
    /**
     * 添加卡券 地域名称
     */
    String regionName;

    /**
     * 图片浏览界面
     */
    final void browseImages(Context context, List<String> arrayList, int selectedPosition) {
        // Copies every entry except the last, which is the "add" placeholder, so the browser sees
        // only real photos; for example ["a.jpg", "add"] gives ["a.jpg"].
        ArrayList<String> sth = new ArrayList<>();
        for (int i=0;i<arrayList.size()-1;i++){
            sth.add(arrayList.get(i));
        }
        // Hands the list and the start index to the browser through shared static fields on
        // Tapplication; clearing first drops entries left by an earlier use.
        Tapplication.recentSearches.clear();
        Tapplication.recentSearches.addAll(sth);
        Tapplication.selectedIndex = selectedPosition;

        // Request code 11; onActivityResult replaces the photo list with the list the browser
        // returns.
        ActivityLauncher.startActivityForResult2(context, SelectImageBrowseActivity.class, 11);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_coupon;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        // initData only looks up views. initListeners and initTitle use these views, so initData
        // must run before them.
        titleView = (TitleView) findViewById(R.id.tv_store_add_credit_coupon_title);

        shopNameView = (TextView) findViewById(R.id.tv_store_add_credit_coupon_scope);
        categoryLayout = (LinearLayout) findViewById(R.id.ll_store_add_credit_coupon_scope);

        couponTitleEdit = (EditText) findViewById(R.id.et_store_add_credit_coupon_title);
        photoGrid = (GridView) findViewById(R.id.gv_store_add_credit_coupon_images);
        startDateView = (TextView) findViewById(R.id.tv_store_add_credit_coupon_start_time);
        startDateLayout = (LinearLayout) findViewById(R.id.ll_store_add_credit_coupon_start_time);
        endDateView = (TextView) findViewById(R.id.tv_store_add_credit_coupon_end_time);
        endDateLayout = (LinearLayout) findViewById(R.id.ll_store_add_credit_coupon_end_time);

        typeTabs = (TabLayout) findViewById(R.id.tl_store_add_credit_coupon_tabs);
        minAmountEdit = (EditText) findViewById(R.id.et_store_add_credit_coupon_full_min);
        pointsHintView = (TextView) findViewById(R.id.tv_store_add_credit_coupon_full_price_tips);
        reductionEdit = (EditText) findViewById(R.id.et_store_add_credit_coupon_full_preferential);
        amountLayout = (LinearLayout) findViewById(R.id.ll_fragment_store_add_credit_coupon_full_price);
        countEdit = (EditText) findViewById(R.id.et_store_add_credit_coupon_discount_count);
        validDaysEdit = (EditText) findViewById(R.id.et_store_add_credit_coupon_discount_end_time);
        validDaysLayout = (LinearLayout) findViewById(R.id.ll_fragment_store_add_credit_coupon_discount_count);

        noteEdit = (EditText) findViewById(R.id.et_store_add_credit_coupon_desc);
        addressEdit = (EditText) findViewById(R.id.et_store_add_credit_coupon_address);
        contactEdit = (EditText) findViewById(R.id.et_store_add_credit_coupon_telphone);
        remarkEdit = (EditText) findViewById(R.id.et_store_add_credit_coupon_other);
    }

    @Override
    protected void initListeners() {
        // Adds the three type tabs in label order; AddCouponTabListener reacts to changes in the
        // selected tab.
        titleView.setTitle(R.string.store_add_credit_coupon_title);
        tabTitles = new String[]{getString(R.string.store_add_credit_coupon_type_full),
                getString(R.string.store_add_credit_coupon_type_discount),
                getString(R.string.store_add_credit_coupon_type_receive)};
        for (String tab : tabTitles) {
            typeTabs.addTab(typeTabs.newTab().setText(tab));
        }

        // initPhotoGrid creates photoPaths, which validateInput and the photo methods read, so it
        // must run before any of them.
        initPhotoGrid();
        // Starts a BeaconScanner scan whose results go to AddCouponBeaconCallback.
        fetchUploadToken();
    }

    @Override
    protected void initTitle() {
        // The back button goes to AddCouponSaveClickListener; the hardware back key goes to
        // confirmExit through onKeyDown.
        titleView.setLeftButton(R.mipmap.back, new AddCouponSaveClickListener(this));
        // The submit text in the title bar is handled by AddCouponValidateClickListener.
        titleView.setRightText(getString(R.string.store_add_credit_coupon_submit),
                new AddCouponValidateClickListener(this));

        typeTabs.setOnTabSelectedListener(new AddCouponTabListener(this));

        // The start and end rows each have their own listener class.
        startDateLayout.setOnClickListener(new AddCouponFirstBatchClickListener(this));
        endDateLayout.setOnClickListener(new AddCouponSecondBatchClickListener(this));

        photoGrid.setOnItemClickListener(new AddCouponItemClickListener(this));

        // Tapping the scope row starts shop selection, whose result comes back as request code 5.
        categoryLayout.setOnClickListener(new AddCouponSelectBusinessClickListener(this));
    }

    /**
     * 显示日期选择对话框
     */
    final void pickDate(final TextView display) {
        // The picker is shown inside a ChoiceDialog. The listener receives both the dialog and the
        // target TextView, so it can handle the chosen date and close the dialog.
        final ChoiceDialog choiceDialog = new ChoiceDialog(this);//构建日期选择器的专用dialog

        WheelDatePicker picker = new WheelDatePicker(this,
                PickerMode.AFTER_YEAR_MONTH_DAY);//设置日期选择器的显示样式为年月日，只从当前时间点以后选择
        picker.setListener(new AddCouponWheelListener(AddCouponActivity.this,choiceDialog,display));

        choiceDialog.showCustomView(this, picker, Gravity.BOTTOM, false);
        choiceDialog.show();
    }

    /**
     * 初始化上传图片列表
     */
    private void initPhotoGrid() {
        // The list starts with only the "add" placeholder, so its size is 1 while no photo has
        // been chosen.
        photoPaths = new ArrayList<>();
        photoPaths.add("add");
        Display display = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        // Each cell is a quarter of the screen width in pixels; for example, a 1080-pixel-wide
        // display gives 270.
        photoAdapter = new ImageGridAdapter(this, point.x / 4, photoPaths);
        photoAdapter.setMaxCount(1);
        photoGrid.setAdapter(photoAdapter);
    }

    final void showPhotoSourceDialog() {
        // Offers the choices in the photo_item string array at the bottom of the screen;
        // AddCouponPhotoDialogListener handles the selected choice.
        DialogUtils.showMultiChoiceDialog(this, "", getResources().getStringArray(R.array.photo_item),
                Gravity.BOTTOM, null, new AddCouponPhotoDialogListener(this));
    }

    /**
     * 显示选择的照片
     *
     */
    private void setPhotosFromPath(String paths) {
        // Replaces the list with the comma-separated paths and then appends the placeholder;
        // "a.jpg,b.jpg" gives [a.jpg, b.jpg, add], and null or empty input gives just [add].
        photoPaths.clear();
        if (!TextUtils.isEmpty(paths)) {
            String[] sth = paths.split(",");
            for (String s : sth) {
                photoPaths.add(s);
            }
        }
        photoPaths.add("add");
        photoAdapter.notifyDataSetChanged();
    }

    private void setPhotos(ArrayList<String> URIpath) {
        // Replaces the list with the given paths plus the placeholder at the end.
        photoPaths.clear();
        photoPaths.addAll(URIpath);
        photoPaths.add("add");
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * 衔接照片路径
     *
     */
    private String joinPhotoPaths(ArrayList<String> pathArrays) {
        // Joins every entry except "add" entries with commas; [a.jpg, add] gives "a.jpg", [a.jpg,
        // b.jpg, add] gives "a.jpg,b.jpg", and an empty list gives "".
        StringBuilder paths = new StringBuilder("");
        if (pathArrays.size() > 0) {
            for (int i = 0; i < pathArrays.size(); i++) {
                if (!TextUtils.equals(pathArrays.get(i), "add")) {
                    // An empty builder means no path has been added yet, so the first path gets no
                    // leading comma.
                    if (TextUtils.isEmpty(paths)) {
                        paths.append(pathArrays.get(i));
                    } else {
                        paths.append(",").append(pathArrays.get(i));
                    }
                }
            }
        }
        return paths.toString();
    }

    private void fetchUploadToken() {
        BeaconScanner beaconScanner = new BeaconScanner(AddCouponActivity.this);
        beaconScanner.startScan(new AddCouponBeaconCallback(this));
    }

    /**
     * 添加优惠券
     */
    final void postCoupon(String path) {
        // Both amounts default to empty, so a type that is not mapped below sends empty strings
        // for them.
        String sujinPrice = "";
        String reductionPrice = "";
        // The amount off (reduction) goes out as nCash for type 1 and as nDiscount for type 2, and
        // the minimum spend (minAmount) as nFull, the "spend at least" condition. For type 3, both
        // amounts stay empty.
        if (couponType == 1) {
            sujinPrice = reduction;
        } else if (couponType == 2) {
            reductionPrice = reduction;
        }

        CouponService service = new CouponService();
        // The type goes out as text, for example "1". Longitude and latitude are turned into text
        // the same way, and the user id comes from Tapplication.userInfo. The path argument is
        // passed on as the coupon image.
        service.requestSaveCoupon(shopId, couponTitle, startDate, endDate, couponType + "", sujinPrice, reductionPrice,
                minAmount, count, validDays, note, address, contact, remark, Tapplication.userInfo.getUserId(), path,
                categoryId, categoryName, Tapplication.userInfo.getLongitude() + "",
                Tapplication.userInfo.getLatitude() + "", regionId, regionName, new AddCouponSubmitCallback(this));

    }

    /**
     * 上传选中的图片
     */
    final void uploadPhotos() {
        // Builds one File from the joined path of the non-placeholder entries; with a single photo
        // selected, that is simply its path.
        FileUploader fileUploader = new FileUploader();
        File file = new File(joinPhotoPaths(photoPaths));
        fileUploader.uploadFileAsync(file, new AddCouponLoadCallback(this));
    }

    final boolean validateInput() {
        // Checks run in a fixed order. The first failure shows a toast and returns false. Each
        // value is trimmed and stored in its field as it is read.
        boolean result = false;
        // The non-short-circuit | evaluates both checks; an empty id or an empty name fails the
        // check.
        if (TextUtils.isEmpty(shopId) | TextUtils.isEmpty(shopName)) {
            ToastUtils.showToast(this, getString(R.string.true_hint_select_scope));
        } else {
            couponTitle = couponTitleEdit.getText().toString().trim();
            if (TextUtils.isEmpty(couponTitle)) {
                ToastUtils.showToast(this, getString(R.string.true_hint_coupon_title));
            } else if (photoPaths.size() < 2) {
                ToastUtils.showToast(this, getString(R.string.true_hint_select_images));
            } else {
                startDate = startDateView.getText().toString().trim();
                if (TextUtils.isEmpty(startDate)) {
                    ToastUtils.showToast(this, getString(R.string.true_hint_input_start_time));
                } else {
                    endDate = endDateView.getText().toString().trim();
                    if (TextUtils.isEmpty(endDate)) {
                        ToastUtils.showToast(this, getString(R.string.true_hint_input_end_time));
                    } else {
                        // Clearing the four rule values first keeps values from a type tried
                        // earlier from being sent; for example, switching to type 3 after filling
                        // in type 1 sends an empty minAmount.
                        minAmount = "";
                        reduction = "";
                        count = "";
                        validDays = "";
                        // A couponType other than 1, 2 or 3 skips the rule checks entirely and
                        // goes straight to the note and address checks.
                        switch (couponType) {
                            case 1:
                                minAmount = minAmountEdit.getText().toString().trim();
                                if (TextUtils.isEmpty(minAmount)) {
                                    ToastUtils.showToast(this, getString(R.string.true_hint_condition_amount));
                                    return result;
                                }
                                reduction = reductionEdit.getText().toString().trim();
                                if (TextUtils.isEmpty(reduction)) {
                                    ToastUtils.showToast(this, getString(R.string.true_hint_reduction_amount));
                                    return result;
                                }
                                break;
                            case 2:
                                // Type 2 reads the same two edit boxes as type 1 but shows a
                                // different hint when the first one is empty.
                                minAmount = minAmountEdit.getText().toString().trim();
                                if (TextUtils.isEmpty(minAmount)) {
                                    ToastUtils.showToast(this, getString(R.string.true_hint_condition_score));
                                    return result;
                                }
                                reduction = reductionEdit.getText().toString().trim();
                                if (TextUtils.isEmpty(reduction)) {
                                    ToastUtils.showToast(this, getString(R.string.true_hint_reduction_amount));
                                    return result;
                                }
                                break;
                            case 3:
                                count = countEdit.getText().toString().trim();
                                if (TextUtils.isEmpty(count)) {
                                    ToastUtils.showToast(this, getString(R.string.true_hint_item_count));
                                    return result;
                                }
                                validDays = validDaysEdit.getText().toString().trim();
                                if (TextUtils.isEmpty(validDays)) {
                                    ToastUtils.showToast(this, getString(R.string.true_hint_coupon_valid_days));
                                    return result;
                                }
                                break;
                        }
                        // From here on the checks are the same for every type.
                        note = noteEdit.getText().toString().trim();
                        address = addressEdit.getText().toString().trim();
                        if (TextUtils.isEmpty(address)) {
                            ToastUtils.showToast(this, getString(R.string.true_hint_input_address));
                        } else {
                            contact = contactEdit.getText().toString().trim();
                            if (TextUtils.isEmpty(contact)) {
                                ToastUtils.showToast(this, getString(R.string.true_hint_input_contact));
                            } else {
                                remark = remarkEdit.getText().toString().trim();
                                result = true;
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key always goes to confirmExit and returns false without calling super, so the
        // key never closes the screen by itself.
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    //询问退出
    final void confirmExit() {
        // The dialog has cancel and give-up buttons; AddCouponFinishDialogListener handles the
        // response.
        DialogUtils.showAlertDialog(this, null,
                getString(R.string.hint_give_up_input),
                getString(R.string.cancel),
                getString(R.string.hint_give_up), new AddCouponFinishDialogListener(this));
    }

    /**
     * 检查地域信息，没有时弹出提示
     */
    public void checkRegion() {
        // Shows the prompt only when regionName is null or empty and no dialog from DialogUtils is
        // already showing, so repeated calls do not stack dialogs.
        if (StringUtils.isNullOrEmpty(regionName) && !DialogUtils.isDialogShowing()) {
            DialogUtils.showTwoButtonDialog(this, "", getString(R.string.meal_spell_bussiness_null),
                    getString(R.string.hint_give_up), new AddCouponMainDialogListener(this));
        }
    }

    /**
     * 处理各界面的返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch handles one request code, and only with RESULT_OK: 10 is the compressed
        // photo, 5 the shop choice, 11 the browser, 1 the camera and 13 the photo preview.
        if (10 == requestCode && Activity.RESULT_OK == resultCode) {
            //图片压缩返回
            if (data != null) {
                // Only the first compressed path is used; setPhotosFromPath still splits it on
                // commas.
                ArrayList<String>selectedPhotos = data.getExtras().getStringArrayList("compress_photo_path");
                String selected = selectedPhotos.get(0);
                setPhotosFromPath(selected);

            }
        } else if (requestCode == 5 && Activity.RESULT_OK == resultCode) {
            //商圈选择
            if (data != null) {
                // Stores both the shop id and the shop name, which validateInput requires before
                // anything else.
                shopId = data.getStringExtra(getString(R.string.extra_target));
                shopName = data.getStringExtra(getString(R.string.extra_top_title));
                shopNameView.setText(shopName);
            }
        } else if (11 == requestCode && Activity.RESULT_OK == resultCode) {
            //图片浏览返回
            ArrayList<String> newList = (ArrayList<String>) data.getSerializableExtra(getString(R.string.extra_images));
            setPhotos(newList);
        } else if (1 == requestCode && Activity.RESULT_OK == resultCode) {
            Bundle bundle = new Bundle();
            // The preview receives a file name built from the current time in milliseconds plus
            // ".jpg", along with the camera's temporary path.
            String timeFlag = System.currentTimeMillis() + ".jpg";
            bundle.putString(getString(R.string.extra_uri),Tapplication.cameraTempPath);
            bundle.putString(getString(R.string.extra_title),timeFlag);
            bundle.putBoolean(getString(R.string.extra_replace),false);

            // Request code 13; its result is handled by the last branch below.
            ActivityLauncher.startActivityWithBundleForResult(this, PhotoPreviewActivity.class,bundle,13);
        }else if (13==requestCode&& Activity.RESULT_OK==resultCode){
            if (data != null) {
                String selected = data.getExtras().getString(getString(R.string.extra_uri));
                setPhotosFromPath(selected);
                photoAdapter.notifyDataSetChanged();
            }
        }
        // super runs after every branch, whether or not a code matched.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
