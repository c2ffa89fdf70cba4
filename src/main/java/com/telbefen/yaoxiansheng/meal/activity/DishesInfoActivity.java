/*
 * Shows one dish's details from an id passed in the launching Intent and lets the user open all of
 * its images full screen. initViews reads the dish id and meal from the extras, and initData looks
 * up the views. initListeners then needs both of those, because it sets the title and starts the
 * server request for the dish. The request's callback receives this activity, so the result can be
 * drawn with bindDishes. initTitle attaches the confirm-button and image click listeners, and it
 * also needs initData to have run first.
 */
package com.telbefen.yaoxiansheng.meal.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.meal.model.DishBean;
import com.telbefen.yaoxiansheng.meal.model.MealBean;
import com.telbefen.yaoxiansheng.meal.request.MealRequest;
import com.telbefen.yaoxiansheng.system.activity.BaseActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.util.StringUtils;
import com.telbefen.yaoxiansheng.system.util.image.ImageBrowseActivity;
import com.telbefen.yaoxiansheng.system.view.TitleView;

import java.util.ArrayList;

/**
 * 对应：菜品详情
 */
public class DishesInfoActivity extends BaseActivity {
    private TitleView titleView;
    private ImageView dishesImage; // 菜的图片对应的控件
    private Button actionButton; // 按钮
    private TextView titleText;
    private TextView subtitleText;
    private TextView priceText;
    private TextView originalPriceText;
    private TextView unitText;
    private String dishesId;
    private MealRequest mealService;
    DishBean dishesBean = null;
    /**
     * The meal passed in by the caller. It stays null when the Intent has no extras.
     */
    MealBean mealBean = null;

    @Override
    protected int getLayoutId() {
        // 对应：dishes_detail.xml
        return R.layout.dishes_detail;
    }

    /**
     * Only the first entry of a comma-separated image list is loaded. For example, "a.jpg,b.jpg"
     * loads fileUrl + "a.jpg", and the default shop drawable shows until that image arrives.
     */
    void bindDishes(DishBean dishes) {
        // 绑定值到UI
        if (!StringUtils.isNullOrEmpty(dishes.getImage())) {
            String[] imageArr = dishes.getImage().split(",");
            // split drops trailing empty strings, so a value made only of commas, such as ",",
            // gives an empty array; this check then skips the image load instead of reading
            // imageArr[0].
            if (imageArr.length > 0) {
                    Glide.with(this).load(Tapplication.fileUrl + imageArr[0])
                        .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(ContextCompat.getDrawable(this, R.drawable.default_shop)).into(dishesImage);
            }
        }

        // Each text view gets a field other than the one its name suggests: the subtitle shows the
        // business name, the price view shows the dish name, and the title shows the business
        // address.
        subtitleText.setText(dishes.getBusinessName());
        priceText.setText(dishes.getName());
        titleText.setText(dishes.getBusinessAddress());

        // The original price is drawn struck through in the price colour, and the offer price goes
        // into unitText. Strike-through is added to the paint's existing flags.
        originalPriceText.setText(dishes.getPrice());
        originalPriceText.getPaint().setColor(getResources().getColor(R.color.dishes_price_color));
        originalPriceText.getPaint().setFlags(originalPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        unitText.setText(dishes.getOfferPrice());
    }

    private void loadDishes(String dishesId) {
        // 根据dishid查询菜的详情
        mealService.fetchDishesInfo(dishesId, new DishesInfoRequestCallback(this));
    }

    /**
     * Expands a comma-separated list of image paths into full URLs, for example "a,b" becomes
     * [fileUrl+"a", fileUrl+"b"]. A null or empty string does nothing.
     */
    final void showImages(String images) {
        // 查看菜的所有图片
        if (!StringUtils.isNullOrEmpty(images)) {
            ArrayList<String> imageList = new ArrayList<String>();
            String[] imageArr = images.split(",");
            for (int i = 0; i < imageArr.length; i++) {
                imageList.add(Tapplication.fileUrl + imageArr[i]);
            }

            // The image browser is given its list through shared static state rather than the
            // Bundle. Clearing first stops images from an earlier browse being shown with these.
            Tapplication.recentSearches.clear();
            Tapplication.recentSearches.addAll(imageList);
            Tapplication.selectedIndex = 1;

            Bundle bundle = new Bundle();
            bundle.putBoolean(getString(R.string.p_image_dishes), false);
            ActivityLauncher.startActivityWithBundle(DishesInfoActivity.this, ImageBrowseActivity.class, bundle);
        }
    }
    @Override
    protected void initViews() {
        // 获取数据：菜的id和饭局
        Bundle bundle = getIntent().getExtras();
        // Without extras, dishesId stays null and loadDishes still sends that null id to the
        // request.
        if (bundle != null) {
            dishesId = bundle.getString("dishesid"); // 对应 key：dishesid
            mealBean = (MealBean)bundle.getSerializable("mealbean");
        }
    }

    @Override
    protected void initData() {
        // 获取UI控件
        titleView = (TitleView) findViewById(R.id.tbv_title);
        dishesImage = (ImageView) findViewById(R.id.iv_dishes_img); // 每道菜的图片
        actionButton = (Button) findViewById(R.id.btn_confirm);
        titleText = (TextView) findViewById(R.id.tv_detail_title);
        subtitleText = (TextView) findViewById(R.id.tv_detail_subtitle);
        priceText = (TextView) findViewById(R.id.tv_detail_price);
        originalPriceText = (TextView) findViewById(R.id.tv_detail_original_price);
        unitText = (TextView) findViewById(R.id.tv_detail_unit);
    }

    @Override
    protected void initListeners() {
        // The request object is created here, before loadDishes uses it. Moving the loadDishes
        // call ahead of this line would hit a null mealService.
        mealService = new MealRequest();

        titleView.setTitleRes(R.string.dishes_info_label);
        loadDishes(dishesId); // 调用服务端的接口
    }

    @Override
    protected void initTitle() {
        titleView.initViews();

        actionButton.setOnClickListener(new DishesConfirmListener(this));

        dishesImage.setOnClickListener(new DishesInfoClickListener(this));
    }

}
