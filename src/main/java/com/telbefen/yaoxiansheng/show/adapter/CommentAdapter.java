/*
 * A list adapter for at-message rows, each showing a sender avatar, a name, a relative time and a
 * preview of the item that was commented on. getView inflates or reuses a row through an
 * ItemHolder, then bindView chooses one of two field sets. A message of type "5" reads the image
 * path, display type, reduce detail and comment body, and shows the comment text. Any other type
 * reads the avatar URL, style and reduce type, and shows the picture view instead. Both paths turn
 * a numeric section type into visible views through setSectionVisibility and then fill that
 * section. openDetails stages image entries in Tapplication.cachedItems before it launches
 * DetailsBrowseActivity.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.show.activity.DetailsBrowseActivity;
import com.telbefen.yaoxiansheng.show.model.AitMessage;
import com.telbefen.yaoxiansheng.show.model.AlbumDetailsBean;
import com.telbefen.yaoxiansheng.show.model.ShowBean;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.util.FaceSpanHelper;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.RoundedCornerTransformation;
import com.telbefen.yaoxiansheng.system.util.StringUtils;
import com.telbefen.yaoxiansheng.system.util.TimeUtils;

import java.text.ParseException;
import java.util.ArrayList;

public class CommentAdapter extends BaseAdapter
{

    Context context;
    private ArrayList<AitMessage> comments;
    /**
     * Backgrounds indexed by reduce kind: kind 1 uses index 1, kind 2 uses index 0, and kind 3
     * uses index 2.
     */
    private Drawable[] reduceIcons;

    public CommentAdapter(Context context, ArrayList<AitMessage> comments)
    {
        this.context = context;
        this.comments = comments;
        // The drawables are loaded once per adapter and shared by every row that shows a reduce
        // section.
        reduceIcons = new Drawable[]{context.getResources().getDrawable(R.mipmap.b06),
                context.getResources().getDrawable(R.mipmap.b03), context.getResources().getDrawable(R.mipmap.b05)};
    }

    /**
     * Formats the reduce amount into a string resource, then sizes its characters. Types 1 and 3
     * make the first character font_size_8 and the rest font_size_20; type 2 does the reverse. Any
     * other type returns null. For example, if the formatted text has length 5, type 1 puts size 8
     * on range 0 to 1 and size 20 on range 1 to 5. The formatted text must be at least one
     * character long for the ranges to be valid.
     */
    private SpannableString buildReduceText(int type, String comment)
    {
        SpannableString spannableString = null;
        // This shared span is attached once per call and the other range gets a new span, because
        // setting the same span object twice moves it instead of adding a second range.
        final AbsoluteSizeSpan span = new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.font_size_20));
        switch (type)
        {
            case 1:
            case 3:
                spannableString = new SpannableString(String.format(context.getString(R.string.dis2), comment));

                spannableString.setSpan(span, 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.font_size_8)), 0, 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 2:
                spannableString = new SpannableString(String.format(context.getString(R.string.dis1), comment));

                spannableString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.font_size_8)), 1,
                        spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
        }
        return spannableString;
    }

    /**
     * Fills Tapplication.cachedItems with one AlbumDetailsBean for each comma-separated URL in the
     * bean's url. Each entry uses that URL as both its image and thumbnail path, a one-based
     * position such as "2/3", and the post time reformatted from "yyyy-MM-dd HH:mm:ss" to month,
     * day, hour and minute. It then opens DetailsBrowseActivity with the bean.
     */
    final void openDetails(ShowBean bean)
    {
        Tapplication.cachedItems.clear();
        // selectedIndex ends up as the size of the list that was just cleared, which is 0, so
        // browsing starts at the first image.
        Tapplication.selectedIndex = 0;
        Tapplication.selectedIndex = Tapplication.cachedItems.size();
        // A url with no commas gives a one-element array, so a single image is labelled "1/1".
        String[] images = bean.getUrl().split(",");
        for (int j = 0; j < images.length; j++)
        {
            AlbumDetailsBean detailsBean = new AlbumDetailsBean();
            detailsBean.setBean(bean);
            detailsBean.setImgPath(images[j]);
            detailsBean.setDate(TimeUtils.reformatDate(bean.getTime(), "yyyy-MM-dd HH:mm:ss", "MM月dd日  HH:mm", false));
            String pos = (j + 1) + "/" + images.length;
            detailsBean.setPosition(pos);
            detailsBean.setThumPath(images[j]);
            Tapplication.cachedItems.add(detailsBean);
        }
        Bundle bundle = new Bundle();
        // The bean travels in the bundle under the key string resource; the image list is passed
        // through the static Tapplication field instead.
        bundle.putSerializable(context.getString(R.string.intent_key_serializable), bean);
        ActivityLauncher.startActivityWithBundle(context, DetailsBrowseActivity.class, bundle);
    }

    /**
     * 设置控件状态类型 根据DisplayType显示隐藏控件
     *
     * @param displayType
     * @param textView
     * @param imageView
     * @param imageView1
     * @param imageView2
     */
    public void setSectionVisibility(int displayType, TextView textView, ImageView imageView, ImageView imageView1,
                                     RelativeLayout relativeLayout, ImageView normalView, LinearLayout rowlayout, TextView content)
    {
        // Each case sets all seven views, so a recycled row keeps nothing from its previous
        // message. Types 7 and 8 show the same image view. Types 0, 2 and any unlisted value match
        // no case and hide all seven views.
        switch (displayType)
        {
            // bindView passes the views in this order: textView=statusText, imageView=badge,
            // imageView1=thumbnail, relativeLayout=footerLayout, normalView=icon,
            // rowlayout=imageRow, content=contentText.
            case 1: // 普通文本
                textView.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                imageView1.setVisibility(View.GONE);
                relativeLayout.setVisibility(View.GONE);
                normalView.setVisibility(View.GONE);
                rowlayout.setVisibility(View.GONE);
                content.setVisibility(View.GONE);
                break;
            // Type 3 is the only case that shows two views: footerLayout and the thumbnail.
            case 3:
                textView.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
                rowlayout.setVisibility(View.GONE);
                relativeLayout.setVisibility(View.VISIBLE);
                imageView1.setVisibility(View.VISIBLE);
                content.setVisibility(View.GONE);
                normalView.setVisibility(View.GONE);
                break;
            // Type 4 shows only the icon, and bindView sets no content for it, so the icon keeps
            // whatever the layout defines.
            case 4:
                textView.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
                imageView1.setVisibility(View.GONE);
                relativeLayout.setVisibility(View.GONE);
                content.setVisibility(View.GONE);
                normalView.setVisibility(View.VISIBLE);
                rowlayout.setVisibility(View.GONE);
                break;
            // Type 5 shows imageRow; bindView then sets the imageRow2 background and the likeText
            // and commentText values.
            case 5:
                rowlayout.setVisibility(View.VISIBLE);
                textView.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
                imageView1.setVisibility(View.GONE);
                relativeLayout.setVisibility(View.GONE);
                normalView.setVisibility(View.GONE);
                content.setVisibility(View.GONE);
                break;
            // Type 6 shows only contentText, which bindView fills with the subtitle or caption.
            case 6:
                textView.setVisibility(View.GONE);
                content.setVisibility(View.VISIBLE);
                rowlayout.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
                imageView1.setVisibility(View.GONE);
                relativeLayout.setVisibility(View.GONE);
                normalView.setVisibility(View.GONE);
                break;
            case 7:
                textView.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                relativeLayout.setVisibility(View.GONE);
                normalView.setVisibility(View.GONE);
                rowlayout.setVisibility(View.GONE);
                content.setVisibility(View.GONE);
                imageView1.setVisibility(View.GONE);
                break;
            case 8:
                textView.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                relativeLayout.setVisibility(View.GONE);
                imageView1.setVisibility(View.GONE);
                normalView.setVisibility(View.GONE);
                rowlayout.setVisibility(View.GONE);
                content.setVisibility(View.GONE);
                break;
            default:
                textView.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
                imageView1.setVisibility(View.GONE);
                relativeLayout.setVisibility(View.GONE);
                normalView.setVisibility(View.GONE);
                rowlayout.setVisibility(View.GONE);
                content.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Fills one row for a message. The first branch is taken only for type "5"; TextUtils.equals
     * accepts a null type, and null goes to the second branch. Section visibility is reset on
     * every call, which matters because holders are reused across rows of different types.
     */
    public void bindView(ItemHolder holder, final AitMessage message)
    {
        if (TextUtils.equals(message.getType(), "5"))
        {
            // The avatar URL is the base fileUrl plus the message's relative path, transformed by
            // RoundedCornerTransformation with radius 360.
            Glide.with(context).load(Tapplication.fileUrl + message.getImagePath())
                    .placeholder(R.mipmap.avatar_placeholder).transform(new RoundedCornerTransformation(context, 360)).into(holder.avatar);
            int type;
            // A null or empty display type becomes 0, which hides every preview section; a
            // non-numeric value makes Integer.valueOf throw NumberFormatException.
            if (StringUtils.isNullOrEmpty(message.getDisplayType()))
                type = 0;
            else
                type = Integer.valueOf(message.getDisplayType());
            // Visibility is set before the content, so only the section selected here gets filled
            // below.
            setSectionVisibility(type, holder.statusText, holder.badge, holder.thumbnail, holder.footerLayout, holder.icon,
                    holder.imageRow, holder.contentText);
            // Fills only the section made visible above; types 0, 2 and 4 have no case here and
            // set no content.
            switch (type)
            {
                case 1:
                    holder.statusText.setText(message.getContent());
                    break;
                case 3:
                    Glide.with(context).load(Tapplication.fileUrl + message.getThumbnail()).placeholder(R.mipmap.image_placeholder)
                            .centerCrop().into(holder.thumbnail);
                    break;
                case 5:

                    int displayType;
                    // The reduce detail picks the icon and texts; null or empty becomes 0, and no
                    // case sets anything for 0.
                    if (StringUtils.isNullOrEmpty(message.getReduceDetail()))
                        displayType = 0;
                    else
                        displayType = Integer.valueOf(message.getReduceDetail());
                    switch (displayType)
                    {
                        case 1:
                            holder.imageRow2.setBackgroundDrawable(reduceIcons[1]);
                            // Cases 1 and 2 show the price through the full_can_be_used format;
                            // case 3 shows the reduce label instead.
                            holder.likeText.setText(String.format(context.getString(R.string.full_can_be_used), message.getPriceText()));
                            // buildReduceText gets the same number as the case, so cases 1 and 3
                            // shrink the first character and case 2 shrinks the tail.
                            holder.commentText.setText(buildReduceText(1, message.getReduceTextA()));
                            break;
                        case 2:
                            holder.imageRow2.setBackgroundDrawable(reduceIcons[0]);
                            holder.likeText.setText(String.format(context.getString(R.string.full_can_be_used), message.getPriceText()));
                            holder.commentText.setText(buildReduceText(2, message.getReduceTextB()));
                            break;
                        case 3:
                            holder.imageRow2.setBackgroundDrawable(reduceIcons[2]);
                            holder.likeText.setText(message.getReduceLabelA());
                            holder.commentText.setText(buildReduceText(3, message.getReduceTextC()));
                            break;
                    }
                    Logger.debug("getCommentReduce" + message.getReduceTextB());
                    break;
                case 6:
                    holder.contentText.setText(message.getSubtitle());
                    break;
                case 7:
                    // Only the first comma-separated image is shown; with no comma, the whole
                    // string is that image.
                    String[] images = message.getImageList().split(",");
                    Glide.with(context).load(Tapplication.fileUrl + images[0]).placeholder(R.mipmap.image_placeholder).centerCrop()
                            .into(holder.badge);
                    break;
                case 8:
                    // Type 8 loads the whole image list string as a single path, without splitting
                    // it.
                    Glide.with(context).load(Tapplication.fileUrl + message.getImageList()).placeholder(R.mipmap.image_placeholder)
                            .centerCrop().into(holder.badge);
                    break;
            }
            // 已删除评论展示
            if (TextUtils.equals(message.getIsDeleted(), "0"))
            {
                // An isDeleted value of "0" replaces the body with the deleted-comment string.
                holder.timeText.setText(context.getString(R.string.show_message_comment_delete));
            } else
            {
                // Markers of the form "[emoji_" plus three digits plus "]" are turned into face
                // spans at size 16 by FaceSpanHelper.
                SpannableString spannableString = new SpannableString(message.getCommentBody());
                SpannableString spannableStringFace = FaceSpanHelper.addFaceSpan(context, 16, spannableString, "\\[emoji_[0-9]{3}\\]", 0);
                // Both sender branches apply the same rule. If there is no reply content, or the
                // reply targets the current user, the row shows the plain body. Otherwise it shows
                // the reply prefix, the replied-to nickname coloured #f48b3e, a colon and the
                // body.
                if (message.getSenderId().equals(Tapplication.userInfo.getUserId()))
                {
                    if (StringUtils.isNullOrEmpty(message.getReplyContent()))
                    {
                        holder.timeText.setText(spannableStringFace);
                    } else
                    {
                        // 判断下是否是自己,是自己回复的就自己的样式
                        if (TextUtils.equals(Tapplication.userInfo.getUserId(), message.getReplyUserId()))
                        {
                            holder.timeText.setText(spannableStringFace);
                        } else
                        {
                            holder.timeText.setText(context.getString(R.string.reply));
                            // Concatenating "" makes a null nickname appear as the text "null".
                            holder.timeText.append(Html.fromHtml(StringUtils.wrapWithColor("#f48b3e", message.getReplyNickName() + "", "")));
                            holder.timeText.append(":");
                            holder.timeText.append(spannableStringFace);
                        }
                    }
                } else
                {
                    if (StringUtils.isNullOrEmpty(message.getReplyContent()))
                    {
                        holder.timeText.setText(spannableStringFace);
                    } else
                    {
                        if (TextUtils.equals(Tapplication.userInfo.getUserId(), message.getReplyUserId()))
                        {
                            holder.timeText.setText(spannableStringFace);
                        } else
                        {
                            holder.timeText.setText(context.getString(R.string.reply));
                            holder.timeText.append(Html.fromHtml(StringUtils.wrapWithColor("#f48b3e", message.getReplyNickName() + "", "")));
                            holder.timeText.append(":");
                            holder.timeText.append(spannableStringFace);
                        }
                    }
                }
            }
            // Despite their ids, timeText holds the comment body and shareText holds the relative
            // time.
            holder.nameText.setText(message.getNickName());
            try
            {
                // Parsing here only checks the format. On ParseException, shareText is cleared.
                TimeUtils.parseToMillis(message.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
                holder.shareText.setText(TimeUtils.friendlyTimeCn(message.getCreateTime()));
            } catch (ParseException e)
            {
                e.printStackTrace();
                holder.shareText.setText("");
            }
            // 隐藏图片，显示评论文本
            holder.picture.setVisibility(View.GONE);
            holder.timeText.setVisibility(View.VISIBLE);
        } else
        {
            // Messages that are not type "5" use parallel getters (avatar URL, style, reduce type,
            // text, caption, image URLs) with the same section mapping.
            Glide.with(context).load(Tapplication.fileUrl + message.getAvatarUrl())
                    .placeholder(R.mipmap.avatar_placeholder).transform(new RoundedCornerTransformation(context, 360)).into(holder.avatar);
            int type;
            if (StringUtils.isNullOrEmpty(message.getStyle()))
                type = 0;
            else
                type = Integer.valueOf(message.getStyle());
            setSectionVisibility(type, holder.statusText, holder.badge, holder.thumbnail, holder.footerLayout, holder.icon,
                    holder.imageRow, holder.contentText);
            switch (type)
            {
                case 1:
                    holder.statusText.setText(message.getText());
                    break;
                case 3:
                    // Unlike the type "5" branch, the images in this branch load without
                    // centerCrop.
                    Glide.with(context).load(Tapplication.fileUrl + message.getBigImage()).placeholder(R.mipmap.image_placeholder)
                            .into(holder.thumbnail);
                    break;
                case 5:
                    int reduceType;
                    if (StringUtils.isNullOrEmpty(message.getReduceType()))
                        reduceType = 0;
                    else
                        reduceType = Integer.valueOf(message.getReduceType());
                    // Uses the same reduce mapping as the type "5" branch, reading reduceType and
                    // the numbered reduce texts.
                    switch (reduceType)
                    {
                        case 1:
                            holder.imageRow2.setBackgroundDrawable(reduceIcons[1]);
                            holder.likeText.setText(String.format(context.getString(R.string.full_can_be_used), message.getPriceFormat()));
                            holder.commentText.setText(buildReduceText(1, message.getReduceText1()));
                            break;
                        case 2:
                            holder.imageRow2.setBackgroundDrawable(reduceIcons[0]);
                            holder.likeText.setText(String.format(context.getString(R.string.full_can_be_used), message.getPriceFormat()));
                            holder.commentText.setText(buildReduceText(2, message.getReduceText2()));
                            break;
                        case 3:
                            holder.imageRow2.setBackgroundDrawable(reduceIcons[2]);
                            holder.likeText.setText(message.getReduceLabel());
                            holder.commentText.setText(buildReduceText(3, message.getReduceText3()));
                            break;
                    }
                    Logger.debug("getCommentReduce" + message.getReduceText2());
                    break;
                case 6:
                    holder.contentText.setText(message.getCaption());
                    break;
                case 7:

                    String[] manyImages = message.getImageUrls().split(",");
                    Glide.with(context).load(Tapplication.fileUrl + manyImages[0]).placeholder(R.mipmap.image_placeholder)
                            .into(holder.badge);
                    break;
                case 8:
                    Glide.with(context).load(Tapplication.fileUrl + message.getImageUrls()).placeholder(R.mipmap.image_placeholder)
                            .into(holder.badge);
                    break;
            }
            // Shows picture and hides timeText, so these rows display no comment text.
            holder.picture.setVisibility(View.VISIBLE);
            holder.timeText.setVisibility(View.GONE);
            holder.nameText.setText(message.getDisplayName());
            try
            {
                TimeUtils.parseToMillis(message.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
                holder.shareText.setText(TimeUtils.friendlyTimeCn(message.getCreateTime()));

            } catch (ParseException e)
            {
                e.printStackTrace();
                holder.shareText.setText("");
            }
        }
    }

    @Override
    public int getCount()
    {
        return comments.size();
    }

    @Override
    public Object getItem(int position)
    {
        // Returns the position itself, not the message; callers that need the data must index
        // comments directly.
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ItemHolder holder;
        // A view is inflated only when no recycled one is passed in; the holder caches all sixteen
        // lookups in the view's tag.
        if (convertView == null)
        {
            holder = new ItemHolder(this);
            // Inflating with a null parent means the XML root's layout params are not applied to
            // the row.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ait_message, null);
            holder.headerLayout = (RelativeLayout) convertView.findViewById(R.id.header_layout);
            holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
            holder.nameText = (TextView) convertView.findViewById(R.id.name);
            holder.timeText = (TextView) convertView.findViewById(R.id.time);
            holder.picture = (ImageView) convertView.findViewById(R.id.picture);
            holder.icon = (ImageView) convertView.findViewById(R.id.imageview_icon);
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.show);
            holder.footerLayout = (RelativeLayout) convertView.findViewById(R.id.footer_layout);
            holder.contentText = (TextView) convertView.findViewById(R.id.content);
            holder.imageRow = (LinearLayout) convertView.findViewById(R.id.imageRow);
            holder.imageRow2 = (LinearLayout) convertView.findViewById(R.id.imageRow2);
            holder.shareText = (TextView) convertView.findViewById(R.id.like);
            holder.badge = (ImageView) convertView.findViewById(R.id.badge);
            holder.statusText = (TextView) convertView.findViewById(R.id.status);
            holder.likeText = (TextView) convertView.findViewById(R.id.likeText);
            holder.commentText = (TextView) convertView.findViewById(R.id.commentText);
            convertView.setTag(holder);
        } else
        {
            holder = (ItemHolder) convertView.getTag();
        }
        AitMessage message = comments.get(position);
        // Runs for both new and recycled rows, so every field bindView touches is overwritten each
        // time.
        bindView(holder, message);
        return convertView;
    }
}
