package com.telbefen.yaoxiansheng.system.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;

/**
 * Title bar of the screens: a left button (back by default), a centre title given as text or as
 * an image, a right text button and two right image buttons. Int arguments are resource ids; a
 * string id sets a text, a drawable or mipmap id sets an icon.
 */
public class TitleView extends RelativeLayout {

    private Button leftButton;
    private TextView titleText;
    private ImageView titleImage;
    private Button rightButton;
    private ImageButton rightImageButton;
    private ImageButton rightSecondButton;

    public TitleView(Context context) {
        super(context);
        initLayout(context);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    private void initLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_title_view, this, true);
        leftButton = (Button) findViewById(R.id.nav_btn_left);
        titleText = (TextView) findViewById(R.id.title_view_text);
        titleImage = (ImageView) findViewById(R.id.title_view_image);
        rightButton = (Button) findViewById(R.id.nav_btn_right);
        rightImageButton = (ImageButton) findViewById(R.id.nav_btn_right_image);
        rightSecondButton = (ImageButton) findViewById(R.id.nav_btn_right_second);
        // A background set in the layout XML wins over the default title colour.
        if (getBackground() == null) {
            setBackgroundColor(getResources().getColor(R.color.title_background));
        }
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
    }

    /**
     * Back action of the default left button: closes the hosting activity.
     */
    void onTitleClick() {
        hideSoftInput();
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }

    private boolean isTextRes(int resId) {
        return "string".equals(getResources().getResourceTypeName(resId));
    }

    private Drawable iconOf(int resId) {
        return getResources().getDrawable(resId);
    }

    // ---------------------------------------------------------------- back button

    /**
     * Shows the left back arrow; a tap finishes the activity. The title is left as it is.
     */
    public void showBackButton() {
        leftButton.setText("");
        leftButton.setCompoundDrawablesWithIntrinsicBounds(iconOf(R.mipmap.title_back), null, null, null);
        leftButton.setOnClickListener(new TitleViewClickListener(this));
        leftButton.setVisibility(View.VISIBLE);
    }

    public void initViews() {
        showBackButton();
    }

    public void init() {
        showBackButton();
    }

    public void a() {
        showBackButton();
    }

    public void enableBack() {
        showBackButton();
    }

    public void enableBackButton() {
        showBackButton();
    }

    public void setDefaultBack() {
        showBackButton();
    }

    public void showDefaultBack() {
        showBackButton();
    }

    public void initBackButton() {
        showBackButton();
    }

    // ---------------------------------------------------------------- title

    /**
     * A string id sets the title text; a drawable or mipmap id shows that image as the title.
     */
    public void setTitle(int resId) {
        if (isTextRes(resId)) {
            setTitle(getResources().getString(resId));
        } else {
            titleImage.setImageResource(resId);
            titleImage.setVisibility(View.VISIBLE);
            titleText.setText("");
        }
    }

    public void setTitle(String title) {
        titleImage.setVisibility(View.GONE);
        titleText.setText(title);
    }

    public void setTitleRes(int resId) {
        setTitle(resId);
    }

    public void setTitleResource(int resId) {
        setTitle(resId);
    }

    public void setTitleText(int resId) {
        setTitle(resId);
    }

    public void setTitleText(String title) {
        setTitle(title);
    }

    public void a(String title) {
        setTitle(title);
    }

    /**
     * The centre text view; the home screens show the city name in it.
     */
    public TextView getTitleView() {
        return titleText;
    }

    public TextView getCityTextView() {
        return titleText;
    }

    public void setTitleDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        titleText.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    /**
     * @param colorResId colour resource of the title text
     */
    public void setTitleColor(int colorResId) {
        titleText.setTextColor(getResources().getColor(colorResId));
    }

    public void setTextColorRes(int colorResId) {
        setTitleColor(colorResId);
    }

    // ---------------------------------------------------------------- bar background

    /**
     * @param colorResId colour resource of the bar
     */
    public void setBarColor(int colorResId) {
        setBackgroundColor(getResources().getColor(colorResId));
    }

    public void setBackgroundColorRes(int colorResId) {
        setBarColor(colorResId);
    }

    public void setBackgroundColorResource(int colorResId) {
        setBarColor(colorResId);
    }

    /**
     * @param color colour value (not a resource id) of the bar
     */
    public void setTitleBackground(int color) {
        setBackgroundColor(color);
    }

    public void setTitleBackgroundColor(int color) {
        setTitleBackground(color);
    }

    // ---------------------------------------------------------------- left button

    /**
     * A string id gives a text button, a drawable or mipmap id an icon button.
     */
    public void setLeftButton(int resId, View.OnClickListener listener) {
        if (isTextRes(resId)) {
            setLeftButton(getResources().getString(resId), listener);
        } else {
            leftButton.setText("");
            leftButton.setCompoundDrawablesWithIntrinsicBounds(iconOf(resId), null, null, null);
            leftButton.setOnClickListener(listener);
            leftButton.setVisibility(View.VISIBLE);
        }
    }

    public void setLeftButton(String text, View.OnClickListener listener) {
        leftButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        leftButton.setText(text);
        leftButton.setOnClickListener(listener);
        leftButton.setVisibility(View.VISIBLE);
    }

    public void setLeftIcon(int iconResId, View.OnClickListener listener) {
        setLeftButton(iconResId, listener);
    }

    public void setLeftImage(int iconResId, View.OnClickListener listener) {
        setLeftButton(iconResId, listener);
    }

    public void setLeftDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        leftButton.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    // ---------------------------------------------------------------- right button

    /**
     * A string id gives a text button, a drawable or mipmap id an icon button. The icon keeps the
     * button's state (selected, enabled), so a selector shows it.
     */
    public void setRightButton(int resId, View.OnClickListener listener) {
        if (isTextRes(resId)) {
            setRightButton(getResources().getString(resId), listener);
        } else {
            rightButton.setText("");
            rightButton.setCompoundDrawablesWithIntrinsicBounds(iconOf(resId), null, null, null);
            rightButton.setOnClickListener(listener);
            rightButton.setVisibility(View.VISIBLE);
        }
    }

    public void setRightButton(String text, View.OnClickListener listener) {
        rightButton.setText(text);
        rightButton.setOnClickListener(listener);
        rightButton.setVisibility(View.VISIBLE);
    }

    /**
     * Text of the right button; an icon set before (setRightIcon, setRightImage) stays beside it.
     */
    public void setRightText(String text, View.OnClickListener listener) {
        setRightButton(text, listener);
    }

    public void setRightText(int stringResId, View.OnClickListener listener) {
        setRightText(getResources().getString(stringResId), listener);
    }

    /**
     * Changes only the text of the right button.
     */
    public void setRightText(String text) {
        rightButton.setText(text);
    }

    /**
     * @param colorResId colour resource of the right button's text
     */
    public void setRightTextColor(int colorResId) {
        rightButton.setTextColor(getResources().getColor(colorResId));
    }

    /**
     * Icon shown beside the right text.
     */
    public void setRightIcon(int iconResId) {
        rightButton.setCompoundDrawablesWithIntrinsicBounds(iconOf(iconResId), null, null, null);
        rightButton.setVisibility(View.VISIBLE);
    }

    /**
     * Icon of the right text button drawn at the given size.
     *
     * @param sizes width and height of the icon in px (further values are not used)
     */
    public void setRightImage(int iconResId, int[] sizes) {
        Drawable icon = iconOf(iconResId);
        icon.setBounds(0, 0, sizes[0], sizes[1]);
        rightButton.setCompoundDrawables(icon, null, null, null);
        rightButton.setVisibility(View.VISIBLE);
    }

    public Button getRightButton() {
        return rightButton;
    }

    public void setRightButtonEnabled(boolean enabled) {
        rightButton.setEnabled(enabled);
    }

    public void setRightButtonVisible(boolean visible) {
        rightButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Enables or disables the left and right buttons, e.g. so a closing screen takes no further
     * taps.
     */
    public void setActionEnabled(boolean enabled) {
        leftButton.setEnabled(enabled);
        rightButton.setEnabled(enabled);
        rightImageButton.setEnabled(enabled);
        rightSecondButton.setEnabled(enabled);
    }

    // ---------------------------------------------------------------- right image buttons

    /**
     * Icon button at the right edge.
     */
    public void setRightImageButton(int iconResId, View.OnClickListener listener) {
        rightImageButton.setImageResource(iconResId);
        rightImageButton.setOnClickListener(listener);
        rightImageButton.setVisibility(View.VISIBLE);
    }

    public void e(int iconResId, View.OnClickListener listener) {
        setRightImageButton(iconResId, listener);
    }

    public void setRightAction(int iconResId, View.OnClickListener listener) {
        setRightImageButton(iconResId, listener);
    }

    public void setRightIcon(int iconResId, View.OnClickListener listener) {
        setRightImageButton(iconResId, listener);
    }

    /**
     * A second icon button, left of the right ones.
     */
    public void setRightSecondButton(int iconResId, View.OnClickListener listener) {
        rightSecondButton.setImageResource(iconResId);
        rightSecondButton.setOnClickListener(listener);
        rightSecondButton.setVisibility(View.VISIBLE);
    }

    // ---------------------------------------------------------------- bar and keyboard

    public void setVisible(boolean visible) {
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    /**
     * false hides the soft keyboard of the window, true shows it for the focused view.
     */
    public void showSoftInput(boolean shown) {
        if (shown) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            View focus = getRootView().findFocus();
            if (imm != null && focus != null) {
                imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
            }
        } else {
            hideSoftInput();
        }
    }

    public void setInputShown(boolean shown) {
        showSoftInput(shown);
    }

    public void setKeyboardVisible(boolean visible) {
        showSoftInput(visible);
    }

    public void setExpanded(boolean expanded) {
        showSoftInput(expanded);
    }
}
