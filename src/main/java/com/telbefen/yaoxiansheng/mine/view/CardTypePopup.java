/*
 * A full-screen popup that lists card-type options from a string array and animates in and out.
 * The constructor inflates the layout, attaches an OptionListAdapter with row 0 marked, and builds
 * the PopupWindow. toggle either shows the window below an anchor with a fade and a slide-down, or
 * plays the exit animation, whose end dismisses the window. Separate listener classes handle item
 * clicks, content touches, animation end and dismissal, and they share the package-visible fields
 * popupWindow, adapter, selectedIndex and selectionListener. setSelectionListener must be called
 * before the popup can close or a row can be tapped, because both of those paths call the listener
 * directly.
 */
package com.telbefen.yaoxiansheng.mine.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.mine.adapter.OptionListAdapter;
import com.telbefen.yaoxiansheng.mine.listener.SelectionListener;

/**
 * @describe 卡券类型选择弹出层
 */
public class CardTypePopup
{

    private RelativeLayout panel;
    private RelativeLayout backdrop;

    private ListView listView;
    OptionListAdapter adapter;

    /**
     * Holds the last chosen row; it starts at 0 so the first option is marked when the popup is
     * created.
     */
    int selectedIndex = 0;

    private String[] items;
    private View contentView;
    private Context context;

    PopupWindow popupWindow;

    SelectionListener selectionListener;

    /**
     * 构造函数
     *
     * @param context
     * @param paramArray
     */
    public CardTypePopup(Context context, String[] paramArray)
    {
        this.context = context;
        items = paramArray;

        setupViews();
    }

    /**
     * 初始化界面
     */
    private void setupViews()
    {
        contentView = View.inflate(context, R.layout.view_card_type_popup, null);
        backdrop = (RelativeLayout) contentView.findViewById(R.id.backdrop);
        panel = (RelativeLayout) contentView.findViewById(R.id.panel);

        listView = (ListView) contentView.findViewById(R.id.listview);
        // 第一个默认选中
        adapter = new OptionListAdapter(context, items, selectedIndex);
        listView.setAdapter(adapter);

        // This must run after inflation, because setupPopup wraps contentView and attaches its
        // touch listener.
        setupPopup();
        // 卡券类型设置点击事件
        listView.setOnItemClickListener(new PopupItemClickListener(this));

    }

    private void setupPopup()
    {

        // MATCH_PARENT on both axes makes the inflated content, backdrop included, fill the
        // window.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A non-null background drawable is what lets outside touches and the back key dismiss a
        // PopupWindow on older platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Style 0 turns off window animations; the view animations defined below are used instead.
        popupWindow.setAnimationStyle(0);

        contentView.setOnTouchListener(new PopupTouchListener(this));

        popupWindow.setOnDismissListener(new PopupDismissListener(this));

    }

    private void showEnterAnimation()
    {
        backdrop.clearAnimation();
        panel.clearAnimation();

        // Fades the backdrop from transparent to opaque over 300 ms.
        AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setDuration(300);

        backdrop.setAnimation(fadeIn);

        // Slides the panel from one full height of itself above (-1) down to its resting position
        // over 300 ms.
        TranslateAnimation slideIn = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
        slideIn.setDuration(300);

        panel.setAnimation(slideIn);

    }

    /**
     * Plays the entry animation in reverse; the window stays open until the slide's listener
     * dismisses it.
     */
    private void showExitAnimation()
    {
        backdrop.clearAnimation();
        panel.clearAnimation();

        AlphaAnimation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setDuration(300);

        TranslateAnimation slideIn = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        slideIn.setDuration(300);

        backdrop.setAnimation(fadeOut);
        panel.setAnimation(slideIn);

        // Dismissal is deferred to the end of the slide so the panel stays visible while it moves
        // away.
        slideIn.setAnimationListener(new PopupAnimationListener(this));

    }

    /**
     * 显示/隐藏
     *
     * @param anchorView 锚点View
     */
    public void toggle(View anchorView)
    {
        // Calling toggle while the popup is showing runs the exit animation instead of dismissing
        // at once.
        if (popupWindow.isShowing())
        {
            showExitAnimation();
            return;
        }
        // 显示
        popupWindow.showAsDropDown(anchorView);
        showEnterAnimation();
    }

    public void setSelectionListener(SelectionListener listener)
    {
        selectionListener = listener;
    }

}
