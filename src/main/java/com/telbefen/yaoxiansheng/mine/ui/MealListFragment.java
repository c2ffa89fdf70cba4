/*
 * Shows a paged, pull-to-refresh list of meals for the logged-in user, filtered by a numeric type.
 * Pull-down and reload reset page to 1 and request again, while pull-up requests the current page.
 * Results go to MealListCallback, which shares this fragment's meals, page, footerView and
 * listView fields and advances page after each full page, and taps go to MealItemClickListener.
 */
package com.telbefen.yaoxiansheng.mine.ui;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.mine.adapter.MineMealAdapter;
import com.telbefen.yaoxiansheng.mine.request.MineApi;
import com.telbefen.yaoxiansheng.meal.model.MealBean;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.view.pullview.OnPullListener;
import com.telbefen.yaoxiansheng.system.view.pullview.PullToRefreshListView;
import com.telbefen.yaoxiansheng.system.view.TitleBarView;

import java.util.ArrayList;

/**
 *套餐列表碎片
 */
public class MealListFragment extends Fragment implements OnPullListener {

    PullToRefreshListView listView;
    MineMealAdapter adapter;
    ArrayList<MealBean> meals;
    private SweetAlertDialog progressDialog;
    /**
     * Sent as a string, so the default 0 becomes "0" in every request.
     */
    private int messageType = 0;
    /**
     * The next page to request; it is reset to 1 here and advanced only by MealListCallback.
     */
    public int page = 1;

    Context context;
    /**
     * The size of meals before the latest page was appended, which the callback uses to spot a
     * page that added nothing.
     */
    int previousCount = 0;
    TitleBarView footerView = null;

    public MealListFragment() {
    }

    /**
     * The framework recreates fragments with the no-argument constructor, so messageType is
     * set only when this constructor is used; otherwise context falls back to the activity.
     */
    @SuppressLint("ValidFragment")
    public MealListFragment(Context context, int type) {
        this.context = context;
        this.messageType = type;
    }

    /**
     * 刷新
     */
    public void reload() {
        page = 1;
        loadMeals(messageType + "");
    }

    /**
     * 加载套餐列表
     */
    public void loadMeals(String type) {
        // The request uses whatever page currently holds, so callers set it first when they want
        // the first page.
        new MineApi().requestMealList(Tapplication.userInfo.getUserId(),
                type,
                page+"",
                new MealListCallback(this));
    }

    @Override
    public void onPullDownRefresh() {
        page = 1;
        loadMeals(messageType + "");
    }

    @Override
    public void onPullUpLoad() {
        // Leaves page as the callback advanced it, so this fetches the next page.
        loadMeals(messageType + "");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (context == null) {
            context = getActivity();
        }
        progressDialog = new SweetAlertDialog(context,
                SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitleText(getString(R.string.loading));
        progressDialog.setCanceledOnTouchOutside(false);
        // meals must exist before the adapter is built, because the adapter and the callback work
        // on this same list instance.
        meals = new ArrayList<MealBean>();
        // 设定数据适配器
        adapter = new MineMealAdapter(context, meals,messageType);
        ((ListView) listView.getContentView()).setAdapter(adapter);
        page = 1;
        listView.setOnRefreshListener(this);
        // listView was assigned in onCreateView, which the framework runs before
        // onActivityCreated, so it is ready here.
        loadMeals(messageType + "");
        // 列表点击监听器
        ((ListView) listView.getContentView())
                .setOnItemClickListener(new MealItemClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated root is itself the pull-to-refresh list, so it serves both as the returned
        // view and as listView.
        listView = (PullToRefreshListView) inflater.inflate(R.layout.basic_pull_refresh_listview, container, false);
        return listView;
    }
}
