/*
 * Lists UserBean rows with avatar, sex icon, name and a check image, and tracks which rows are
 * picked. The selected flags live in a boolean array indexed by position. SelectClickListener
 * flips them, keeps selectedCount and calls the SelectionListener, and getSelectedItems reads them
 * back. Row 0 is never clickable and never returned, and its check image is hidden when the status
 * passed in is 4 or 6.
 */
package com.telbefen.yaoxiansheng.meal.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.system.bean.UserBean;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.RoundedCornerTransformation;

import java.util.ArrayList;

public class SelectableMealAdapter extends BaseAdapter
{

    /**
     * One flag per item, indexed by position and sized once from the list in the constructor; all
     * start false.
     */
    public boolean[] selected;
    private ArrayList<UserBean> items;
    private Context context;
    /**
     * Only 4 and 6 are tested, to hide row 0's check image.
     */
    private int status = 0;
    /**
     * Raised and lowered by SelectClickListener; starts at 0 to match the all-false flags.
     */
    int selectedCount;
    SelectionListener selectionListener;

    public SelectableMealAdapter(Context paramContext, ArrayList<UserBean> paramArrayList,
            int paramInt)
    {
        this.items = paramArrayList;
        this.context = paramContext;
        selectedCount = 0;
        selected = new boolean[items.size()];// 数组长度和列表项数量一样
        this.status = paramInt;

    }

    /**
     * Walks the flags and collects flagged items, skipping index 0 even if flagged; e.g. flags
     * [true, false, true] return only the item at index 2.
     */
    public ArrayList<UserBean> getSelectedItems()
    {
        ArrayList<UserBean> mheTeachers = new ArrayList<UserBean>();
        for (int i = 0, length = items.size(); i < length; i++)
        {
            if (i == 0)
            {
                //第一个不计入
                continue;
            }
            if (selected[i])
            {
                // 当前位置已被选中
                mheTeachers.add(items.get(i));
            }
        }
        return mheTeachers;
    }

    /**
     * Shows the flag through the view's selected state, so the image's look comes from that state.
     */
    public void updateCheckState(ImageView checkBox, int position)
    {
        Logger.debug(" changeHook == " + selected[position]);
        checkBox.setSelected(selected[position]);
    }

    @Override
    public int getCount()
    { // 集合数量
        return items.size();
    }

    @Override
    public Object getItem(int position)
    { // 集合子项
        return items.get(position);
    }

    @Override
    public long getItemId(int position)
    { // 集合子项ID
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {// 定义每个子项的View样式
        SelectViewHolder holder = null;
        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(R.layout.selectable_item_list, null);
            holder = new SelectViewHolder(this);
            holder.checkBox = (ImageView)convertView.findViewById(R.id.dishselected);
            holder.dishImage = (ImageView)convertView.findViewById(R.id.cdustomer_portrait);
            holder.statusIcon = (ImageView)convertView.findViewById(R.id.customer_sex);
            holder.nameText = (TextView)convertView.findViewById(R.id.customer_name);
            convertView.setTag(holder);
        }
        else
        {
            holder = (SelectViewHolder)convertView.getTag();
        }
        // Row 0's check image is hidden only for status 4 or 6, e.g. status 6 hides it and status
        // 2 keeps it shown. Visibility is set both ways because the view may be recycled.
        if (position == 0 && status != 0 && (status == 4 || status == 6))
        {
            holder.checkBox.setVisibility(View.INVISIBLE);//不可见，但依旧占据原位置
        }
        else
        {
            holder.checkBox.setVisibility(View.VISIBLE);
        }

        UserBean bean = items.get(position);
        //下载用户头像
        Glide.with(context)
                .load(Tapplication.fileUrl + bean.getPortrait())
                .transform(new RoundedCornerTransformation(context, 1000))
                .placeholder(ContextCompat.getDrawable(context, R.drawable.icon_default))
                .into(holder.dishImage);
        //设置用户性别
        switch (bean.getSex())
        {
            case 0:
                holder.statusIcon.setImageResource(R.drawable.icon_woman);
                break;
            case 1:
                holder.statusIcon.setImageResource(R.drawable.icon_man);
                break;
            case 2:
                holder.statusIcon.setImageResource(R.drawable.icon_unisex);
                break;
        }
        //设置用户昵称
        holder.nameText.setText(bean.getDisplayName());
        // Restores the check image from the flags, since a recycled view may show another row's
        // state.
        updateCheckState(holder.checkBox, position);
        if (position != 0)
        {
            convertView.setEnabled(true);
            // 从第二个开始就设置其点击事件
            convertView.setOnClickListener(new SelectClickListener(this, position, holder));
        }
        else
        {
            // 第0个不能设置点击事件
            convertView.setEnabled(false);
            // Cleared because a recycled view may still hold a SelectClickListener for another
            // row.
            convertView.setOnClickListener(null);
        }
        return convertView;
    }

    public void setSelectionListener(SelectionListener selectionListener) // 增加监听
    {
        this.selectionListener = selectionListener;
    }

}
