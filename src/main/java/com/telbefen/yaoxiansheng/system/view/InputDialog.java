package com.telbefen.yaoxiansheng.system.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.adapter.DateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom option picker: a list of texts with the preselected row marked. A tap on a row hands its
 * text to the listener, which closes the dialog itself.
 */
public class InputDialog extends Dialog {

    private ListView listView;
    private List<String> items;
    private OnViewTextListener listener;

    public InputDialog(Context context) {
        super(context, R.style.transparentDialog);
        setCanceledOnTouchOutside(true);
        listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onViewText(view, items.get(position));
            }
        });
        setContentView(listView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.AnimBottom);
    }

    /**
     * @param items         the texts to offer
     * @param selectedIndex the row shown as chosen, -1 for none
     * @param listener      receives the tapped row's text
     */
    public void setItems(List<String> items, int selectedIndex, OnViewTextListener listener) {
        this.items = new ArrayList<>(items);
        this.listener = listener;
        String[] texts = this.items.toArray(new String[this.items.size()]);
        listView.setAdapter(new DateAdapter(getContext(), -1, texts, selectedIndex));
    }

    /**
     * Scrolls the given row into view.
     */
    public void setSelection(int index) {
        listView.setSelection(index);
    }
}
