/*
 * A list adapter for feed replies. Each row shows the replier's nickname coloured #f48b3e, an
 * optional replied-to nickname, and the reply body with emoji markers turned into face spans.
 * getView reuses rows through ItemViewHolder and chooses the layout by whether the comment has a
 * parent id. Both nickname views get click listeners built from the row's CommentBean.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.show.model.CommentBean;
import com.telbefen.yaoxiansheng.system.util.FaceSpanHelper;
import com.telbefen.yaoxiansheng.system.util.StringUtils;

import java.util.ArrayList;

@SuppressLint("StringFormatMatches")
public class ReplyListAdapter extends BaseAdapter
{

    Context context;
    private ArrayList<CommentBean> replies;
    private ListView listView;

    public ReplyListAdapter(Context context, ArrayList<CommentBean> replies, ListView listView)
    {
        this.context = context;
        this.replies = replies;
        this.listView = listView;
    }

    @Override
    public int getCount()
    {
        return replies.size();
    }

    @Override
    public Object getItem(int position)
    {
        return replies.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // The bean is fetched before the recycle check; the same bean is passed to the click
        // listeners created below.
        CommentBean commentBean = replies.get(position);
        ItemViewHolder holder;
        if (convertView == null)
        {
            holder = new ItemViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_feed_reply, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.notify_title);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.notify_subtitle);
            holder.timeView = (TextView) convertView.findViewById(R.id.notify_time);
            holder.countView = (TextView) convertView.findViewById(R.id.notify_count);
            convertView.setTag(holder);
        } else
        {
            holder = (ItemViewHolder) convertView.getTag();
        }
        SpannableString spannableString = new SpannableString(commentBean.getCommentContent());
        // A non-empty parent id marks a reply to another user. In that case the nickname stands
        // alone and the subtitle shows the parent nickname followed by a full-width colon.
        // Otherwise " : " is appended to the nickname and the subtitle is hidden.
        if (!TextUtils.isEmpty(commentBean.getParentId()))
        {

            holder.titleView.setText(Html.fromHtml(StringUtils.wrapWithColor("#f48b3e", commentBean.getNickName(), "")));
            holder.subtitleView.setText(commentBean.getParentNickName() + "：");
            // 复用的视图可能已被隐藏
            holder.subtitleView.setVisibility(View.VISIBLE);
            // timeView is shown and hidden together with subtitleView, but it is given no text
            // here.
            holder.timeView.setVisibility(View.VISIBLE);
            // A new listener is created on each bind, replacing the one left from the row's
            // previous comment.
            holder.subtitleView.setOnClickListener(new PersonalAlbumClickListener(this, commentBean));
        } else
        {
            // Hiding both views here undoes a reply layout that a recycled row may still carry.
            holder.titleView.setText(Html.fromHtml(StringUtils.wrapWithColor("#f48b3e", commentBean.getNickName(), " : ")));
            holder.subtitleView.setVisibility(View.GONE);
            holder.timeView.setVisibility(View.GONE);
        }
        // Set on every bind, so the title's listener always holds the current bean.
        holder.titleView.setOnClickListener(new PersonalAlbumPartnerClickListener(this, commentBean));
        // countView receives the reply body with face spans at size 16, so it is the view that
        // displays the comment text.
        SpannableString sp = FaceSpanHelper.addFaceSpan(context, 16, spannableString, "\\[emoji_[0-9]{3}\\]", 0);
        holder.countView.setText(sp);

        return convertView;
    }
}
