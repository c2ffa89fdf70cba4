/*
 * Form for starting a meal gathering around a chosen dish. Extras may carry a meal to copy and the
 * selected dish. The views are then bound, sponsorMeal is seeded from Tapplication.userInfo and
 * from defaults, and a beacon scan starts. Choice dialogs and the time picker pass selections to
 * listener classes, which write into sponsorMeal and call validateInput. validateInput copies the
 * form into sponsorMeal and enables the title's submit button only when every required value is
 * present. Submitting sends sponsorMeal through MealRequest, and SponsorMealCallback returns it to
 * the caller.
 */
package com.telbefen.yaoxiansheng.meal.activity;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.meal.model.DishBean;
import com.telbefen.yaoxiansheng.meal.model.MealBean;
import com.telbefen.yaoxiansheng.meal.request.MealRequest;
import com.telbefen.yaoxiansheng.system.activity.BaseActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.net.BeaconScanner;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.util.StringUtils;
import com.telbefen.yaoxiansheng.system.util.gallery.adapter.ImageGridAdapter;
import com.telbefen.yaoxiansheng.system.util.image.ImageBrowseActivity;
import com.telbefen.yaoxiansheng.system.view.ChoiceDialog;
import com.telbefen.yaoxiansheng.system.view.InputDialog;
import com.telbefen.yaoxiansheng.system.view.TitleView;
import com.telbefen.yaoxiansheng.system.view.wheelview.PickerMode;
import com.telbefen.yaoxiansheng.system.view.wheelview.WheelDatePicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 开饭局
 */
public class SponsorMealActivity extends BaseActivity implements View.OnClickListener {

    TitleView titleView;
    TextView detailView;
    TextView peopleView;
    TextView styleView;
    TextView tagView;
    private TextView countView, priceView, categoryView;
    private ScrollView scrollView;
    private EditText addressEdit, nameEdit, remarkEdit;
    private GridView photoGrid;
    private RelativeLayout peopleLayout, styleLayout, timeLayout, typeLayout;
    private ImageGridAdapter photoAdapter;
    /**
     * Shared by the grid adapter and openImageBrowser; addPhotoUrl adds at most the one dish
     * image.
     */
    ArrayList<String> photoUrls;
    private BeaconScanner loader;
    private MealRequest mealService;
    /**
     * Not assigned in this class; cityName and districtName are passed in the city and district id
     * positions when submitting.
     */
    String cityName, districtName, detailAddress;
    /**
     * The meal being built; selection listeners write into it and it is returned to the caller on
     * success.
     */
    MealBean sponsorMeal;
    /**
     * A meal passed in to prefill the form; when present, fillDefaults leaves sex and pay type to
     * fillFromMeal.
     */
    private MealBean editMeal = null;
    /**
     * The dish chosen before this screen opened; validateInput fails while it is null, and
     * submitting reads its id.
     */
    DishBean selectedDishes = null;
    /**
     * Set false when the time picker opens, so further taps are ignored until it is set true
     * again.
     */
    boolean canOpenPicker = true;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_sponsor_meal;
    }

    @Override
    protected void initViews() {
        // This only reads extras; views are bound later in initData, and initListeners needs both.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            editMeal = (MealBean) bundle.getSerializable("mealbean");
            selectedDishes = (DishBean) bundle.getSerializable("dishesBean");
        }

    }

    @Override
    protected void initData() {
        titleView = (TitleView) this.findViewById(R.id.nearbyTitleView);
        scrollView = (ScrollView) this.findViewById(R.id.sponsorScrollView);
        nameEdit = (EditText) this.findViewById(R.id.mealNameEdit);
        photoGrid = (GridView) this.findViewById(R.id.mealPhotoGrid);
        tagView = (TextView) this.findViewById(R.id.tagValueView);
        categoryView = (TextView) this.findViewById(R.id.categoryValueView);
        countView = (TextView) this.findViewById(R.id.countValueView);
        priceView = (TextView) this.findViewById(R.id.priceValueView);
        detailView = (TextView) this.findViewById(R.id.detailValueView);
        peopleView = (TextView) this.findViewById(R.id.peopleValueView);
        styleView = (TextView) this.findViewById(R.id.styleValueView);
        addressEdit = (EditText) this.findViewById(R.id.addressEdit);
        remarkEdit = (EditText) this.findViewById(R.id.remarkEdit);
        typeLayout = (RelativeLayout) this.findViewById(R.id.typeLayout);
        // peopleLayout is bound to the view with id timeLayout, which is why onClick maps that id
        // to the people-count dialog.
        peopleLayout = (RelativeLayout) this.findViewById(R.id.timeLayout);
        styleLayout = (RelativeLayout) this.findViewById(R.id.styleLayout);
        timeLayout = (RelativeLayout) this.findViewById(R.id.sponsorTimeLayout);

    }

    @Override
    protected void initListeners() {
        // Uses titleView, photoGrid and addressEdit from initData and the extras from initViews,
        // so both must have run first.
        this.loader = new BeaconScanner(this);
        this.mealService = new MealRequest();
        this.sponsorMeal = new MealBean();
        sponsorMeal.setUserType(Tapplication.userInfo.getUserType());
        // Status is fixed at 4 and join count starts at "1", the sponsor; sex starts as the user's
        // own value until a choice replaces it.
        this.sponsorMeal.setStatus(4);
        this.sponsorMeal.setJoinCount("" + 1);
        this.sponsorMeal.setSponsorName(Tapplication.userInfo.getDisplayName());
        this.sponsorMeal.setSponsorPortrait(Tapplication.userInfo.getPortrait());
        this.sponsorMeal.setSponsorId(Tapplication.userInfo.getUserId());
        this.sponsorMeal.setSex("" + Tapplication.userInfo.getSex());
        titleView.setTitle(R.string.sponsor_dish_title);
        photoUrls = new ArrayList<String>();
        WindowManager wm = getWindowManager();
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        // Grid cells are a quarter of the screen width, e.g. 270 pixels on a 1080-pixel-wide
        // display.
        photoAdapter = new ImageGridAdapter(this, point.x / 4, photoUrls);
        photoGrid.setAdapter(photoAdapter);
        // Submit starts disabled; within this class setSubmitEnabled(true) is reached only from a
        // passing validateInput.
        setSubmitEnabled(false);
        // The order matters: defaults and the dish photo come first, and fillFromMeal then
        // overrides them with the passed meal's values.
        fillDefaults();
        addPhotoUrl();
        loadData();
        if (this.editMeal != null) {
            fillFromMeal(editMeal);
        }

    }

    @Override
    protected void initTitle() {
        this.titleView.showBackButton();
        // Only the address and name edits are watched, so editing the remark alone does not rerun
        // validateInput.
        this.titleView.setRightButton(this.getString(R.string.title_text_submit), new SponsorMealClickListener(this));
        photoGrid.setOnItemClickListener(new SponsorDishItemClickListener(this));
        this.scrollView.setOnTouchListener(new SponsorTouchListener(this));
        watchText(this.addressEdit);
        watchText(this.nameEdit);
        this.typeLayout.setOnClickListener(this);
        this.peopleLayout.setOnClickListener(this);
        this.styleLayout.setOnClickListener(this);
        this.timeLayout.setOnClickListener(this);
    }

    /**
     * 填充数据
     */
    private void fillFromMeal(MealBean meal) {
        // The meal's sex and pay type are matched as display text against the string arrays and
        // turned into codes by position. Person types map to 1–3 and meal styles to 1–4, e.g. the
        // second style gives pay type "2". With no match, sex keeps the user's value from
        // initListeners and no pay type is set here, so validateInput keeps failing until a style
        // is chosen.
        String[] arrayPeople = getResources().getStringArray(R.array.person_types);
        this.nameEdit.setText(meal.getTheme());
        if (this.selectedDishes != null) {
            // The location comes from the selected dish, not from the passed meal.
            categoryView.setText(selectedDishes.getBusinessAddress());
        }
        tagView.setText("");
        detailView.setText("");
        if (TextUtils.equals(meal.getSex(), arrayPeople[0])) {
            sponsorMeal.setSex("" + 1);
            peopleView.setText(arrayPeople[0]);
        } else if (TextUtils.equals(meal.getSex(), arrayPeople[1])) {
            sponsorMeal.setSex("" + 2);
            peopleView.setText(arrayPeople[1]);
        } else if (TextUtils.equals(meal.getSex(), arrayPeople[2])) {
            sponsorMeal.setSex("" + 3);
            peopleView.setText(arrayPeople[2]);
        }
        String[] arrayStyle = getResources().getStringArray(R.array.meal_styles);
        if (TextUtils.equals(meal.getPayType(), arrayStyle[0])) {
            sponsorMeal.setPayType("" + 1);
            styleView.setText(arrayStyle[0]);
        } else if (TextUtils.equals(meal.getPayType(), arrayStyle[1])) {
            sponsorMeal.setPayType("" + 2);
            styleView.setText(arrayStyle[1]);
        } else if (TextUtils.equals(meal.getPayType(), arrayStyle[2])) {
            sponsorMeal.setPayType("" + 3);
            styleView.setText(arrayStyle[2]);
        } else if (TextUtils.equals(meal.getPayType(), arrayStyle[3])) {
            sponsorMeal.setPayType("" + 4);
            styleView.setText(arrayStyle[3]);
        }
        // addressEdit holds the contact phone: here it is filled from the meal's phone number, and
        // validateInput saves it as phoneNum.
        this.addressEdit.setText(meal.getPhoneNum());
        this.remarkEdit.setText(meal.getRemark());
    }

    /**
     * 提交饭局
     */
    final void submitMeal(String userId, String userType, String longitude, String latitude, String cityId, String districtId, String dishId, MealBean meal) {
        // The callback shows a progress dialog during the request, then returns the meal and
        // finishes the screen on success.
        new MealRequest().fetchSpellRice(userId, userType, longitude, latitude, cityId, districtId, dishId, meal, new SponsorMealCallback(this));
    }

    /**
     * 验证录入的信息
     */
    final boolean validateInput() {
        // Checks run in order and stop at the first missing value. A missing dish, name, location,
        // business name or phone also disables submit. A missing date, participant count, sex or
        // pay type returns false without touching the button.
        if (sponsorMeal != null) {
            if (this.selectedDishes == null) {
                setSubmitEnabled(false);
                return false;
            }
            if (StringUtils.isNullOrEmpty(nameEdit.getText().toString().trim())) {
                setSubmitEnabled(false);
                return false;
            }
            if (StringUtils.isNullOrEmpty(sponsorMeal.getDate())) {
                return false;
            }
            if (StringUtils.isNullOrEmpty(categoryView.getText().toString().trim())) {
                setSubmitEnabled(false);
                return false;
            }
            if (StringUtils.isNullOrEmpty(this.countView.getText().toString().trim())) {
                setSubmitEnabled(false);
                return false;
            }
            if (StringUtils.isNullOrEmpty(sponsorMeal.getParticipateCount())) {
                return false;
            }
            if (StringUtils.isNullOrEmpty(sponsorMeal.getSex())) {
                return false;
            }
            if (StringUtils.isNullOrEmpty(sponsorMeal.getPayType())) {
                return false;
            }
            if (StringUtils.isNullOrEmpty(addressEdit.getText().toString().trim())) {
                setSubmitEnabled(false);
                return false;
            }
            // The form is copied into sponsorMeal only after every check passes, so the bean holds
            // the last valid input; the name is stored untrimmed and the remark trimmed.
            sponsorMeal.setTheme(this.nameEdit.getText().toString());
            sponsorMeal.setPhoneNum(this.addressEdit.getText().toString());
            sponsorMeal.setLocation(this.categoryView.getText().toString());
            if (selectedDishes != null) {
                sponsorMeal.setBusinessName(selectedDishes.getBusinessName());
                sponsorMeal.setBusinessId(selectedDishes.getBusinessId());
                sponsorMeal.setBusinessBeaconId(selectedDishes.getBeaconId());
            }
            sponsorMeal.setRemark(this.remarkEdit.getText().toString().trim());
            setSubmitEnabled(true);
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Each layout opens its chooser; the pick reaches sponsorMeal through that dialog's
        // listener.
        switch (v.getId()) {
            case R.id.typeLayout:
                this.showTypeDialog();
                break;
            case R.id.timeLayout:
                this.showPeopleDialog();
                break;
            case R.id.styleLayout:
                this.showStyleDialog();
                break;
            case R.id.sponsorTimeLayout:
                // Prevents a second picker from opening while one is already shown.
                if (canOpenPicker) {
                    canOpenPicker = false;
                    this.showTimePicker();
                }
                break;
        }
    }

    /**
     * 设置提交状态
     */
    private void setSubmitEnabled(boolean enabled) {
        // The right title button is either enabled with the selected colour or disabled and greyed
        // with the plain title colour.
        if (enabled) {
            this.titleView.getRightButton().setTextColor(getResources().getColor(R.color.title_item_selected_color));
            this.titleView.getRightButton().setEnabled(true);
        } else {
            this.titleView.getRightButton().setTextColor(getResources().getColor(R.color.title_item_color));
            this.titleView.getRightButton().setEnabled(false);
        }
    }

    /**
     * 打开图片浏览
     */
    static void openImageBrowser(Context context, List<String> urls, int position) {
        // The url list and start index travel through Tapplication's static fields rather than the
        // bundle, and clearing first drops any earlier list. The index label is always "1/1", and
        // request code 11 marks the result.
        Tapplication.recentSearches.clear();
        Tapplication.recentSearches.addAll(urls);
        Tapplication.selectedIndex = position;
        Bundle bundle = new Bundle();
        bundle.putBoolean(context.getString(R.string.screenable), false);
        bundle.putString(context.getString(R.string.item_index), "1/1");
        ActivityLauncher.startActivityWithBundleForResult(context, ImageBrowseActivity.class, bundle, 11);
    }

    /**
     * 填充用户信息
     */
    private void fillDefaults() {
        if (Tapplication.userInfo != null) {
            // The user's mobile number becomes the default contact phone.
            addressEdit.setText(Tapplication.userInfo.getUserMobile());
        }
        if (selectedDishes != null) {
            // countView, categoryView and priceView show the dish's business name, business
            // address and dish name.
            this.sponsorMeal.setImages(selectedDishes.getImage());
            countView.setText(selectedDishes.getBusinessName());
            categoryView.setText(selectedDishes.getBusinessAddress());
            priceView.setText(selectedDishes.getName());
        }
        // A new meal defaults to the first meal style (pay type 1) and the third person type (sex
        // 3); with a passed meal, fillFromMeal sets these instead.
        if (editMeal == null) {
            String[] arrayStyle = getResources().getStringArray(R.array.meal_styles);
            sponsorMeal.setPayType("" + 1);
            styleView.setText(arrayStyle[0]);
            String[] arrayPeople = getResources().getStringArray(R.array.person_types);
            sponsorMeal.setSex("" + 3);
            peopleView.setText(arrayPeople[2]);
        }
    }

    /**
     * 添加图片
     */
    private void addPhotoUrl() {
        if (selectedDishes != null) {
            // The dish image path is prefixed with Tapplication.fileUrl; with no dish the grid
            // stays empty.
            this.photoUrls.add(Tapplication.fileUrl + selectedDishes.getImage());
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 添加监听器
     */
    private void watchText(EditText editText) {
        // Each watched edit gets its own SponsorInputWatcher bound to this activity.
        editText.addTextChangedListener(new SponsorInputWatcher(this));
    }

    /**
     * 选择用户类型
     */
    private void showTypeDialog() {
        final ChoiceDialog dialog = new ChoiceDialog(this);
        // Person types start on index 2, the same third entry fillDefaults chose;
        // SponsorOptionSelectListener maps the pick to sex 1–3.
        final String[] typeArr = getResources().getStringArray(R.array.person_types);
        final InputDialog inputDialog = new InputDialog(this);
        inputDialog.show();
        inputDialog.setItems(Arrays.asList(typeArr), 2, new SponsorOptionSelectListener(this, inputDialog, typeArr));
        inputDialog.setSelection(2);
    }

    /**
     * 选择就餐人数
     */
    private void showPeopleDialog() {
        // Offers the counts 2 to 5, since the loop stops before 6, with the first entry, 2,
        // preselected.
        List<String> strings = new ArrayList<>();
        for (int count = 2; count < 6; count++) {
            strings.add(String.valueOf(count));
        }
        final InputDialog inputDialog = new InputDialog(this);
        inputDialog.show();
        inputDialog.setItems(strings, 0, new SponsorRemarkListener(this, inputDialog));
        inputDialog.setSelection(0);
    }

    /**
     * 选择就餐类型
     */
    private void showStyleDialog() {
        // Styles start on index 0, matching the default pay type 1.
        final String[] styleArr = getResources().getStringArray(R.array.meal_styles);
        final InputDialog inputDialog = new InputDialog(this);
        inputDialog.show();
        inputDialog.setItems(Arrays.asList(styleArr), 0, new SponsorPeopleCountListener(this, inputDialog, styleArr));
        inputDialog.setSelection(0);
    }


    /**
     * 显示时间日期选择列表
     */
    private void showTimePicker() {
        final ChoiceDialog dialog = new ChoiceDialog(this);
        // The picker edits month, day, hour and minute; it is shown at the bottom of a
        // ChoiceDialog that is also given to SponsorWheelListener.
        WheelDatePicker datePicker = new WheelDatePicker(this, PickerMode.MONTH_DAY_HOUR_MIN);
        datePicker.setListener(new SponsorWheelListener(this, dialog));
        dialog.showCustomView(this, datePicker, Gravity.BOTTOM, false);
        dialog.show();
    }

    /**
     * 开始扫描
     */
    private void loadData() {
        // Beacon scan results are delivered to SponsorBeaconListener.
        this.loader.startScan(new SponsorBeaconListener(this));
    }

}
