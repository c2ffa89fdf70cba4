/*
 * A row widget with a title and a checkbox. Clicking the row toggles the box through
 * CardTypeClickListener, which then notifies the CheckedChangeListener. setChecked changes the box
 * without notifying anyone. The handler field, a CardTypeHandler, can also deliver a Boolean
 * message to the same listener.
 */
package com.telbefen.yaoxiansheng.mine.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.mine.listener.CheckedChangeListener;

public class CardTypeView extends LinearLayout
{

    private Context context;
    private LinearLayout row;
    private TextView title;
    /**
     * Package-visible so that CardTypeClickListener can read the box and flip it.
     */
    CheckBox checkBox;

    /**
     * May stay null; both the click listener and the handler check for null before calling it.
     */
    CheckedChangeListener listener;

    Handler handler = new CardTypeHandler(this);

    public CardTypeView(Context paramContext)
    {
        super(paramContext);
        this.context = paramContext;
        initView();
    }

    public CardTypeView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public void initView()
    {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The layout is inflated with a null parent, so the params given to addView are what size
        // it: full width, content height.
        View view = LayoutInflater.from(context).inflate(R.layout.view_card_type_tab, null);
        addView(view, params);
        // These lookups search the child that was just added, so they must come after addView.
        title = (TextView) findViewById(R.id.title);
        row = (LinearLayout) findViewById(R.id.rowlayout);
        checkBox = (CheckBox) findViewById(R.id.checkBox);
        row.setOnClickListener(new CardTypeClickListener(this));

    }

    public void setListener(CheckedChangeListener listener)
    {
        this.listener = listener;
    }

    public void setTitle(String contentStr)
    {
        title.setText(contentStr);
    }

    /**
     * Only sets the checkbox; no CheckedChangeListener call is made.
     */
    public void setChecked(boolean isChecked)
    {
        checkBox.setChecked(isChecked);
    }

}
