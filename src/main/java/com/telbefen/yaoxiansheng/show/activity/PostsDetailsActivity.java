/*
 * Shows one post, picked from Tapplication.cachedItems by an index passed in the intent, and lets
 * the signed-in user praise it, comment on it, delete it, play its media and receive its coupon.
 * initViews sets postDetail and initData finds the views. initListeners builds replyList and
 * postsAdapter and then calls bindPostData, which needs all of these, so that order must hold.
 * postDetail's comment and praise lists are the source of truth, and replyList is a separate copy
 * feeding the praise grid that has to be refilled after each change. Requests go through
 * ShowService and CouponService with helper callback objects, and the result methods here update
 * postDetail and then the views.
 */
package com.telbefen.yaoxiansheng.show.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.mine.bean.MessageBean;
import com.telbefen.yaoxiansheng.show.adapter.ImageAdapter;
import com.telbefen.yaoxiansheng.show.util.AudioPlayer;
import com.telbefen.yaoxiansheng.show.util.EmojiSpanner;
import com.telbefen.yaoxiansheng.show.model.CommentBean;
import com.telbefen.yaoxiansheng.show.model.PraiseBean;
import com.telbefen.yaoxiansheng.show.model.ShowBean;
import com.telbefen.yaoxiansheng.show.service.ShowService;
import com.telbefen.yaoxiansheng.show.view.CommentListView;
import com.telbefen.yaoxiansheng.show.view.PostsDetailsView;
import com.telbefen.yaoxiansheng.system.activity.BaseActivity;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.DensityUtil;
import com.telbefen.yaoxiansheng.system.util.DialogUtils;
import com.telbefen.yaoxiansheng.system.util.ImageDisplayHelper;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;
import com.telbefen.yaoxiansheng.system.util.StringUtils;
import com.telbefen.yaoxiansheng.system.util.TimeUtils;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;
import com.telbefen.yaoxiansheng.system.view.CustomGridView;
import com.telbefen.yaoxiansheng.system.view.TitleView;
import com.telbefen.yaoxiansheng.system.view.faceView.FaceView;
import com.telbefen.yaoxiansheng.wholecity.service.CouponService;

import java.text.ParseException;
import java.util.ArrayList;

public class PostsDetailsActivity
  extends BaseActivity
{
  /**
   * Width of a praise grid cell, one twelfth of the screen width, passed to ImageGridAdapter.
   */
  private int columnWidth;
  TextView audioDuration;
  View commentContainer;
  TextView popupCountText;
  private TextView singleImageTitle;
  private TextView singleImageDesc;
  EditText inputEdit;
  private ImageButton sendButton;
  private LinearLayout activityLayout;
  private RelativeLayout videoLayout;
  private TextView activityPrice;
  private TextView activityStatus;
  
  private ImageView videoThumb;
  private ImageGridAdapter postsAdapter;
  /**
   * Copy of postDetail's praises that backs postsAdapter; a change to the post's list shows on
   * screen only after this list is refilled and the adapter is notified.
   */
  private ArrayList<PraiseBean> replyList;
  private CustomGridView imageGrid;
  private CustomGridView photoGrid;
  private ImageView avatar;
  private TextView titleText;
  private TextView authorName;
  private TextView timeText;
  private TextView activityContent;
  private TextView activityAddress;
  private RelativeLayout activityBackground;
  /**
   * Coupon card backgrounds loaded in initData; coupon type 1 uses index 1, type 2 uses index 0
   * and type 3 uses index 2.
   */
  private Drawable[] activityBackgroundDrawables;
  public ShowBean postDetail;
  /**
   * Index into Tapplication.cachedItems; it stays -1 when the intent has no extras, which leaves
   * postDetail null.
   */
  int selectedIndex = -1;
  TitleView titleView;
  private RelativeLayout singleImageLayout;
  private ImageView singleImage;
  private ImageView coverImage;
  CommentListView commentList;
  FaceView faceView;
  ImageView repliesIcon;
  private TextView activityDate;
  private TextView editButton;
  PopupWindow popupWindow;
  private ImageButton moreButton;
  View divider;
  private LinearLayout audioLayout;
  PostsDetailsView detailsView;
  ImageButton emojiButton;
  SeekBar seekBar;
  AudioPlayer player;
  private TextView signUpButton;
  /**
   * Reply target and draft of the comment input; resetInput clears all three to empty strings.
   */
  String replyToId = "";
  String replyToName = "";
  String draftText = "";
  private boolean firstLoad = true;
  

  
  /**
   * Builds the coupon value label. Types 1 and 3 format R.string.dis2 and enlarge the text from
   * the second character to the end, and type 2 formats R.string.dis1 and enlarges only the first
   * character. For a 4-character result of type 1, characters 1 to 3 get the font_size_40 size.
   * Any other type returns null.
   */
  private SpannableString buildLabelSpan(int paramInt, String paramString) {
	  AbsoluteSizeSpan localAbsoluteSizeSpan = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.font_size_40));
	  SpannableString localSpannableString = null;
	  switch (paramInt)
	  {
	  case 1: 
	  case 3: 
	    localSpannableString = new SpannableString(String.format(getString(R.string.dis2), new Object[] { paramString }));
	    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the span does not grow when text is
	    // inserted at its edges.
	    localSpannableString.setSpan(localAbsoluteSizeSpan, 1, localSpannableString.length(), 33);
	    break;
	  case 2: 
		  localSpannableString = new SpannableString(String.format(getString(R.string.dis1), new Object[] { paramString }));
	    localSpannableString.setSpan(localAbsoluteSizeSpan, 0, 1, 33);
	    break;
	  }
	  return localSpannableString;
 }

  
  /**
   * Handles a praise-cancel result. On success it drops the praise whose id matches postDetail's
   * praiseId, mirrors the list into replyList and marks the post as not praised. On failure it
   * shows the server's message.
   */
  void onDeleteResult(ResponseBean paramResponseBean) {
	  if (paramResponseBean.isSuccess())
	    {
	      // The id is read before setPraiseId("") clears it below; reading it afterwards would
	      // match no entry.
	      String str = postDetail.getPraiseId();
	      for (int i = 0; i < postDetail.getListPraise().size(); i++) {
	        if (((PraiseBean)postDetail.getListPraise().get(i)).getPraiseId().equals(str)) {
	        	postDetail.getListPraise().remove(i);
	        }
	      }
	      replyList.clear();
	      replyList.addAll(postDetail.getListPraise());
	      postDetail.setIsPraise("0");
	      postDetail.setPraiseId("");
	      // With no praises left, the praise icon and the divider are hidden; the whole container
	      // is hidden only when the comments are empty too.
	      if (replyList.size() < 1)
	      {
	        repliesIcon.setVisibility(View.GONE);
	        divider.setVisibility(View.GONE);
	      }
	      if ((replyList.size() < 1) && (postDetail.getListComments().size() < 1))
	      {
	        commentContainer.setVisibility(View.GONE);
	        divider.setVisibility(View.GONE);
	      }
	      postsAdapter.notifyDataSetChanged();
	    }
	    else
	    {
	      ToastUtils.showToast(this, paramResponseBean.getInfo());
	    }
 }
  
  /**
   * Handles an add-praise result. The returned PraiseBean is stamped with the post id and the
   * signed-in user, added to both postDetail's list and replyList, and kept as the post's praiseId
   * so a later cancel can find it.
   */
  void onReplySent(ResponseBean paramResponseBean) {
	  if (paramResponseBean.isSuccess())
	  {
	      postDetail.setIsPraise("1");
	      PraiseBean localPraiseBean = (PraiseBean)paramResponseBean.getData();
	      localPraiseBean.setMessageId(postDetail.getPostsId());
	      // With no signed-in user the post is still flagged as praised, but no entry is added to
	      // either list.
	      if (Tapplication.userInfo != null)
	      {
	        localPraiseBean.setUserId(Tapplication.userInfo.getUserId()+"");
	        localPraiseBean.setNickName(Tapplication.userInfo.getNickName());
	        localPraiseBean.setUserInfoId(postDetail.getUserInfoId());
	        postDetail.getListPraise().add(localPraiseBean);
	        postDetail.setPraiseId(localPraiseBean.getPraiseId());
	        commentContainer.setVisibility(View.VISIBLE);
	        repliesIcon.setVisibility(View.VISIBLE);
	        replyList.add(localPraiseBean);
	        postsAdapter.notifyDataSetChanged();
	        // The divider separates praises from comments, so it is shown only while the comment
	        // list is on screen.
	        if (commentList.isShown()) {
	          divider.setVisibility(View.VISIBLE);
	        }
	      }
	    }
	    else {
	      ToastUtils.showToast(this, paramResponseBean.getInfo());
	    }
	    
  }


  /**
   * The current player is released before playback of paramString is started by a task posted to
   * the UI thread.
   */
  void onPlayMessage(String paramString) {
	  if (player != null) {
		  dismissPlayer();
	  }
	  runOnUiThread(new PostsDetailsSeekBarTask(this,paramString));
  }
  

  private void onCountChanged(int paramInt) {}

  /**
   * Requires player to be non-null; onPlayMessage checks this before calling.
   */
  private void dismissPlayer()
  {
    player.release();
  }

  /**
   * Praises post postsId of authorId. Requires a logged-in user, since Tapplication.userInfo is
   * dereferenced. The dialog is not shown here; it is handed to the callback.
   */
  void praisePost(String postsId, String authorId) {
    // Dialog type 5 is SweetAlertDialog's progress style; the dialog is passed to the callback.
    final SweetAlertDialog localSweetAlertDialog = new SweetAlertDialog(this, 5);
    new ShowService().addPraise(Tapplication.userInfo.getUserId()+"", postsId,
    		authorId,new PostsDetailsLoadDialogCallback(this, localSweetAlertDialog));
  }
  

  
  /**
   * Posts a comment on postsId, replying to replyToId when one is set; PostsDetailsLoadCallback
   * receives the outcome.
   */
  final void sendReply(String postsId, String replyToId, String content, String replyUserId, String userId,String picture) {
	  // the service takes the last two values in reverse order
	  new ShowService().addComment(postsId, replyToId, content, replyUserId, picture, userId, new PostsDetailsLoadCallback(this));
  }
  
  /**
   * Appends emoji image paramInt to the input, drawn over the start of code paramString, so the
   * text keeps the code while the picture is shown.
   */
  void insertEmoji(int paramInt, String paramString)
  {
    // The decoded resource is scaled to a 20dp square, for example 40x40 pixels at density 2.
    Bitmap localBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), paramInt), DensityUtil.dp2px(this, 20.0F), DensityUtil.dp2px(this, 20.0F), true);
    ImageSpan localImageSpan = new ImageSpan(this, localBitmap);
    // paramString must be at least 11 characters long, or setSpan throws
    // IndexOutOfBoundsException.
    SpannableString localSpannableString = new SpannableString(paramString);
    // the image replaces the first 11 characters of the emoji code
    localSpannableString.setSpan(localImageSpan, 0, 11, 33);
    inputEdit.append(localSpannableString);
  }
  
 

  /**
   * Cancels praise paramString through ShowService.cancelPraise for the signed-in user, passing a
   * progress dialog to the callback; Tapplication.userInfo must be non-null.
   */
  void deleteComment(String paramString) {
  	SweetAlertDialog localSweetAlertDialog = new SweetAlertDialog(this, 5);
  	new ShowService().cancelPraise(Tapplication.userInfo.getUserId()+"", paramString, new PostsDetailsDeleteDialogCallback(this, localSweetAlertDialog));
  	}
  
  /**
   * Deletes post relationId of userId (the signed-in author).
   */
  void replyToComment(String userId, String relationId) {
	  new ShowService().deleteShow(userId, relationId, new PostsDetailsDeleteCallback(this));
  }

  /**
   * Deletes the signed-in user's comment at position in the post's comment list.
   */
  void deleteCommentAt(int position) {
	  // position must be a valid index into the post's comments. The bean itself, not the index,
	  // goes to the callback, so the later removal matches by object.
	  CommentBean comment = postDetail.getListComments().get(position);
	  new ShowService().deleteComment("" + Tapplication.userInfo.getUserId(), comment.getCommentId(),
			  new PostsDetailsCommentDeleteCallback(this, comment));
  }

  /**
   * Runs after a comment delete: the comment leaves the post and the list is rebuilt. The
   * container hides when no comments and no praises are left.
   */
  void onCommentDeleted(ResponseBean response, CommentBean comment) {
	  if (response.isSuccess()) {
		  // List removal uses the bean's equals, so it targets the object captured before the
		  // request.
		  postDetail.getListComments().remove(comment);
		  commentList.setComments(postDetail.getListComments());
		  if (postDetail.getListComments().size() < 1) {
			  divider.setVisibility(View.GONE);
			  if (replyList.size() < 1) {
				  commentContainer.setVisibility(View.GONE);
			  }
		  }
	  } else {
		  ToastUtils.showToast(this, response.getInfo());
	  }
  }
  

  
  /**
   * Focuses the comment box and opens the soft keyboard; an empty or null replyTitle keeps the
   * current hint.
   */
  final void showInputHint(String replyTitle) {
	  if (!TextUtils.isEmpty(replyTitle)) {
		  inputEdit.setHint(replyTitle);
	  }
	  inputEdit.requestFocus();
	  inputEdit.setFocusable(true);
	  inputEdit.setFocusableInTouchMode(true);
	  ((InputMethodManager)getSystemService("input_method")).showSoftInput(inputEdit, 0);
  }
  

  /**
   * Requests the post's coupon by passing the post's url field to CouponService;
   * PostsDetailsCommentCallback handles the reply.
   */
  final void receivePostCoupon() {
	  new CouponService().requestReceiveCoupon(postDetail.getUrl(),new PostsDetailsCommentCallback(this));
  }
  

  /**
   * Fills every section from postDetail and does nothing when postDetail is null. All media
   * sections are hidden first, then at most one is shown by display type: 6 is a single image
   * card, 5 a coupon card, 4 audio, 3 video, and any other type an image grid when the url list is
   * non-empty. getDisplayType must parse as an integer, or Integer.valueOf throws
   * NumberFormatException. Afterwards the comment and praise areas are set from the post's lists.
   */
  final void bindPostData() {
  if (postDetail != null)
      { 
        SpannableString localSpannableString = EmojiSpanner.buildSpannable(this, 17, postDetail.getContentText());
        titleText.setText(localSpannableString);
        authorName.setText(postDetail.getNickName());
        timeText.setText(TimeUtils.friendlyTime(postDetail.getTime()));
        titleText.setVisibility(View.VISIBLE);
        if (StringUtils.isNullOrEmpty(postDetail.getContentText())) {
          titleText.setVisibility(View.GONE);
        }
       activityLayout.setVisibility(View.GONE);
        imageGrid.setVisibility(View.GONE);
        coverImage.setVisibility(View.GONE);
        videoLayout.setVisibility(View.GONE);
        audioLayout.setVisibility(View.GONE);
        singleImageLayout.setVisibility(View.GONE);
        if (6 == Integer.valueOf(postDetail.getDisplayType()).intValue()) {
          singleImageLayout.setVisibility(View.VISIBLE);
          // Empty post text hides the card title; otherwise the title repeats the post text while
          // the description shows the theme.
          if (StringUtils.isNullOrEmpty(postDetail.getContentText())) {
            singleImageTitle.setVisibility(View.GONE);
          } else {
            singleImageTitle.setText(postDetail.getContentText());
          }
          singleImageDesc.setText(postDetail.getTheme());
          // The image address is Tapplication.fileUrl followed by the post's share image path,
          // shown center-cropped.
          ImageDisplayHelper.displayImageScaled(singleImage, Tapplication.fileUrl + postDetail.getShareRiceImg(), ImageView.ScaleType.CENTER_CROP);
        }
        else if (5 == Integer.valueOf(postDetail.getDisplayType()).intValue()) {
          activityLayout.setVisibility(View.VISIBLE);
          // Coupon types outside 1 to 3 leave the background, status and price unchanged.
          switch (postDetail.getCouponType()) {
          case 1: 
            activityBackground.setBackgroundDrawable(activityBackgroundDrawables[1]);
            activityStatus.setText(String.format(getString(R.string.full_can_be_used), new Object[] { postDetail.getFull() }));
            activityPrice.setText(buildLabelSpan(1, postDetail.getCash()));
            break;
          case 2: 
            activityBackground.setBackgroundDrawable(activityBackgroundDrawables[0]);
            activityStatus.setText(String.format(getString(R.string.full_can_be_used), new Object[] { postDetail.getFull() }));
            activityPrice.setText(buildLabelSpan(2, postDetail.getDiscount()));
            break;
          case 3: 
            activityBackground.setBackgroundDrawable(activityBackgroundDrawables[2]);
            activityStatus.setText(postDetail.getReduceProduct());
            activityPrice.setText(buildLabelSpan(3, postDetail.getReduce()));
          }
          
          try
          {
            // Both dates must match yyyy-MM-dd HH:mm:ss; if either fails, the ParseException is
            // only logged and the date text keeps its old value.
            long l1 = TimeUtils.parseToMillis(postDetail.getStartDate(), "yyyy-MM-dd HH:mm:ss");
            long l2 = TimeUtils.parseToMillis(postDetail.getEndDate(), "yyyy-MM-dd HH:mm:ss");
            activityDate.setText(String.format(getString(R.string.show_service_life), 
              new Object[] { TimeUtils.formatMillis(l1, "yyyy.MM.dd"), TimeUtils.formatMillis(l2, "yyyy.MM.dd") }));
          } catch (ParseException localParseException) {
            localParseException.printStackTrace();
          }
          activityContent.setText(postDetail.getBusinessName());
          if (!StringUtils.isNullOrEmpty(postDetail.getScope())) {
            activityAddress.setText(postDetail.getScope());
          } else {
            activityAddress.setVisibility(View.GONE);
          }
          // Status 2 enables the button to receive the coupon and 1 disables it as already
          // received; other values leave the button as it was.
          if (Integer.valueOf(postDetail.getExchangeStatus()).intValue() == 2) {
            signUpButton.setText(getString(R.string.receive));
            signUpButton.setEnabled(true);
          } else if (Integer.valueOf(postDetail.getExchangeStatus()).intValue() == 1) {
            signUpButton.setText(getString(R.string.received));
            signUpButton.setEnabled(false);
          }
        } else if (4 == Integer.valueOf(postDetail.getDisplayType()).intValue()) {
         // Audio posts hide the main text even when there is some.
         titleText.setVisibility(View.GONE);
          audioLayout.setVisibility(View.VISIBLE);
          if (StringUtils.isNullOrEmpty(postDetail.getDuration())) {
            audioDuration.setText("");
          } else {
            // The duration is in seconds and is turned into milliseconds for the mm:ss pattern, so
            // "75" becomes 75000; a non-numeric value makes Long.valueOf throw.
            audioDuration.setText(TimeUtils.formatMillis(Long.valueOf(postDetail.getDuration()).longValue() * 1000L, "mm:ss"));
          }
        } else if (3 == Integer.valueOf(postDetail.getDisplayType()).intValue()) {
          videoLayout.setVisibility(View.VISIBLE);
          ImageDisplayHelper.displayImageDefault(videoThumb, Tapplication.fileUrl + postDetail.getCoverUrl());
        }
        else if (!TextUtils.isEmpty(postDetail.getUrl())) {
          imageGrid.setVisibility(View.VISIBLE);
          // Splitting a non-empty url string on commas gives at least one entry, so l is never 0
          // here.
          String[] arrayOfString = postDetail.getUrl().split(",");
          int l = arrayOfString.length;
          // The width is in pixels; the grid uses three columns for several images and one column
          // for a single image.
          int windth = getWindowManager().getDefaultDisplay().getWidth();
          if (arrayOfString.length > 1) {
            imageGrid.setNumColumns(3);
          }
          else if (arrayOfString.length == 1) {
            imageGrid.setNumColumns(1);
          }
          // The cell size is the screen width minus 70dp, split three ways; a 1080-pixel screen
          // where 70dp is 210 pixels gives 290.
          int window = (windth - DensityUtil.dp2px(this, 70.0F)) / 3;
         
          // grid height grows with the number of image rows
          RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
          // Height follows the row count. With a 290-pixel cell and 10dp as 30 pixels: one image
          // gives 435, two or three give 260, four to six give 550 and more than six give 840.
          if ((l >= 1) && (l <= 3)) {
            if (l == 1) {
              localLayoutParams = new RelativeLayout.LayoutParams(-1, window * 3 / 2);
            } else {
              localLayoutParams = new RelativeLayout.LayoutParams(-1, window - DensityUtil.dp2px(this, 10.0F));
            }
          }
          else if ((l > 3) && (l <= 6)) {
            localLayoutParams = new RelativeLayout.LayoutParams(-1, window * 2 - DensityUtil.dp2px(this, 10.0F));
          }
          else if (l > 6) {
            localLayoutParams = new RelativeLayout.LayoutParams(-1, window * 3 - DensityUtil.dp2px(this, 10.0F));
          }
          imageGrid.setLayoutParams(localLayoutParams);
          // ImageAdapter gets the same cell size, so the images fit the computed rows.
          ImageAdapter localImageAdapter = new ImageAdapter(this, window, arrayOfString);
          imageGrid.setAdapter(localImageAdapter);
          imageGrid.setOnItemClickListener(new ImageItemClickListener(this));
        } else {
          // With no images, the sections hidden at the top stay hidden.
          singleImageLayout.setVisibility(View.GONE);
          imageGrid.setVisibility(View.GONE);
          coverImage.setVisibility(View.GONE);
        }
        // With neither comments nor praises, the whole container and each of its parts are hidden.
        if ((postDetail.getListComments().size() <= 0) && (postDetail.getListPraise().size() <= 0))
        {
          commentContainer.setVisibility(View.GONE);
          divider.setVisibility(View.GONE);
          commentList.setVisibility(View.GONE);
          repliesIcon.setVisibility(View.GONE);
        } else {
          if (postDetail.getListComments().size() > 0) {
            commentList.setVisibility(View.VISIBLE);
            commentList.setComments(postDetail.getListComments());
          } else {
            commentList.setVisibility(View.GONE);
          }
          if (postDetail.getListPraise().size() > 0) {
            repliesIcon.setVisibility(View.VISIBLE);
            // replyList is filled from the post's praises; in the setup shown it is still empty at
            // this point, since initListeners creates it just before this call.
            replyList.addAll(postDetail.getListPraise());
            postsAdapter.notifyDataSetChanged();
          }
          else {
            repliesIcon.setVisibility(View.GONE);
          }
        }
        // The divider only separates praises from comments, so both must be present.
        if ((postDetail.getListComments().size() > 0) && (postDetail.getListPraise().size() > 0)) 
          divider.setVisibility(View.VISIBLE);
        else {
          divider.setVisibility(View.GONE);
        }
        ImageDisplayHelper.displayImage(avatar, Tapplication.fileUrl + postDetail.getPortrait());
        // Only the post's author gets the edit button, which opens the same popup as moreButton;
        // Tapplication.userInfo must be non-null here.
        if (postDetail.getUserId().equals(Tapplication.userInfo.getUserId())) {
          editButton.setVisibility(View.VISIBLE);
          editButton.setOnClickListener(new PopupMenuClickListener(this));
        }
        else {
          // INVISIBLE rather than GONE keeps the header layout the same for other users.
          editButton.setVisibility(View.INVISIBLE);
        }
      }
  }

  /**
   * Builds the 200x65dp action popup from R.layout.popup_show_action. Both menu items share one
   * PostsDetailsMenuClickListener, and popupCountText is kept as a field so its label can be
   * updated later.
   */
  private void initPopupMenu()
  {
    int i = DensityUtil.dp2px(this, 200.0F);
    int j = DensityUtil.dp2px(this, 65.0F);
    View locaView = LayoutInflater.from(this).inflate(R.layout.popup_show_action, null);
    popupWindow = new PopupWindow(locaView, i, j);
    // A PopupWindow needs a background drawable for outside touches to dismiss it; the empty
    // BitmapDrawable provides one.
    popupWindow.setBackgroundDrawable(new BitmapDrawable());
    popupWindow.setOutsideTouchable(true);
    popupWindow.setAnimationStyle(R.style.PopupAnimation);
    View menuReport = locaView.findViewById(R.id.menu_report);
    View locaView2 = locaView.findViewById(R.id.menu_count);
    popupCountText = ((TextView)locaView.findViewById(R.id.menu_count_text));
    PostsDetailsMenuClickListener localPostMenuItemListener = new PostsDetailsMenuClickListener(this);
    locaView2.setOnClickListener(localPostMenuItemListener);
    menuReport.setOnClickListener(localPostMenuItemListener);
  }
  

  /**
   * Returns the input bar to its default state: emoji panel closed, text empty and no reply
   * target. selectedIndex is the cached post's index and stays.
   */
  final void resetInput() {
	  if (faceView.isShown())
	    {
	      faceView.setVisibility(View.GONE);
	    }
	    titleView.setRightButtonVisible(false);
	    inputEdit.setText("");
	    replyToId = "";
	    replyToName = "";
	    draftText = "";
  }

  /**
   * Asks the user to confirm deletion with cancel and delete buttons; PostsDetailsConfirmListener
   * acts on the choice.
   */
  final void showDeleteConfirm()
  {
    DialogUtils.showAlertDialog(this, getString(R.string.prompt), getString(R.string.warning_sure_delete), getString(R.string.cancel), getString(R.string.delete), 
      new PostsDetailsConfirmListener(this));
  }
  
  
@Override
protected int getLayoutId() {
	return R.layout.activity_posts_details;
}

/**
 * Applies live updates for this post. Comment messages (type "5") with show type "1" append a
 * comment; any other show type removes the comment with that id. Praise messages with show type
 * "0" remove the praise with that id; any other show type adds it unless its user already praised.
 * Messages for other posts are ignored.
 */
@Override
protected void onBroadcastReceived(Context context, Intent intent) {
	super.onBroadcastReceived(context, intent);
	// Only show-message broadcasts are handled; postDetail must be non-null, since its id is read
	// below.
	if (TextUtils.equals(intent.getAction(), "com.tentinet.telbefen.im.service.show_message")) {
	      // The MessageBean comes from the serializable extra keyed by
	      // R.string.intent_key_serializable.
	      MessageBean localMessageBean = (MessageBean)intent.getSerializableExtra(getString(R.string.intent_key_serializable));
	      if (!TextUtils.equals(localMessageBean.getPostsId(), postDetail.getPostsId())) {
	    	  return;
	      }
	      // message type "5" carries comments, any other type carries praises
	      if (TextUtils.equals(localMessageBean.getMessageType(), "5")) {
	        if (TextUtils.equals(localMessageBean.getShowType(), "1")) {
	          // The comment bean is built from the message fields; both the parent name and the
	          // comment user name come from getUserCommentName.
	          CommentBean localCommentBean = new CommentBean();
	          localCommentBean.setCommentId(localMessageBean.getCommentId());
	          localCommentBean.setCommentContent(localMessageBean.getCommentContent());
	          localCommentBean.setUserInfoId(localMessageBean.getUserId());
	          localCommentBean.setParentNickName(localMessageBean.getUserCommentName());
	          localCommentBean.setUserCommentName(localMessageBean.getUserCommentName());
	          localCommentBean.setPostsId(localMessageBean.getPostsId());
	          localCommentBean.setUserCommentId(localMessageBean.getUserCommentId());
	          localCommentBean.setUserId(localMessageBean.getUserId());
	          localCommentBean.setNickName(localMessageBean.getNickName());
	          localCommentBean.setPortrait(localMessageBean.getPortrait());
	          localCommentBean.setCommentTime(localMessageBean.getCreateDate());
	          localCommentBean.setParentId(localMessageBean.getParentCommentId());
	          this.postDetail.getListComments().add(localCommentBean);
	        } else {
	          // Only the first comment with a matching id is removed.
	          for (int i = 0; i < this.postDetail.getListComments().size(); i++) {
	            if (TextUtils.equals(((CommentBean)this.postDetail.getListComments().get(i)).getCommentId(), localMessageBean.getCommentId())) {
	              this.postDetail.getListComments().remove(i);
	              break;
	            }
	          }
	        }
	        // The comment view is rebuilt from the post's list after either an add or a remove.
	        commentList.setComments(this.postDetail.getListComments());
	      } else {
	        // The praise bean uses the message's user id for both userId and userInfoId.
	        PraiseBean localPraiseBean = new PraiseBean();
	        localPraiseBean.setUserId(localMessageBean.getUserId());
	        localPraiseBean.setUserInfoId(localMessageBean.getUserId());
	        localPraiseBean.setNickName(localMessageBean.getNickName());
	        localPraiseBean.setPortrait(localMessageBean.getPortrait());
	        localPraiseBean.setPraiseId(localMessageBean.getPraiseId());
	        ArrayList<PraiseBean> localArrayList = this.postDetail.getListPraise();
	        // Show type 0 means removal; only the first praise with a matching id is removed.
	        if (TextUtils.equals(localMessageBean.getShowType(), "0")) {
	          for (int j = 0; j < localArrayList.size(); j++) {
	            if (TextUtils.equals(localArrayList.get(j).getPraiseId(), localPraiseBean.getPraiseId())) {
	              localArrayList.remove(j);
	              break;
	            }
	          }
	        } else {
	          // A praise is appended only when no entry has the same user.
	          boolean found = false;
	          for (int k = 0; k < localArrayList.size(); k++) {
	            if (TextUtils.equals(localArrayList.get(k).getUserId(), localPraiseBean.getUserId())) {
	              found = true;
	              break;
	            }
	          }
	          if (!found) {
	            localArrayList.add(localPraiseBean);
	          }
	        }
	        // replyList is the adapter's backing list, so it is refilled in place.
	        replyList.clear();
	        replyList.addAll(localArrayList);
	        this.postsAdapter.notifyDataSetChanged();
	        repliesIcon.setVisibility(replyList.size() > 0 ? View.VISIBLE : View.GONE);
	      }
	      // The container and divider are recomputed from both lists after either branch, so a
	      // message that empties the last list hides the section.
	      boolean hasComments = this.postDetail.getListComments().size() > 0;
	      boolean hasPraises = this.postDetail.getListPraise().size() > 0;
	      commentContainer.setVisibility(hasComments || hasPraises ? View.VISIBLE : View.GONE);
	      divider.setVisibility(hasComments && hasPraises ? View.VISIBLE : View.GONE);
	}
}

/**
 * Both handlers are created along with the activity and hold a reference to it; their message
 * handling lives in the helper classes.
 */
Handler messageHandler = new PostsDetailsToastHandler(this);

Handler refreshHandler = new PostsDetailsMessageHandler(this);

@Override
protected void initViews() {
	// The position extra selects the post; a missing bundle leaves selectedIndex at -1.
	Bundle localBundle = getIntent().getExtras();
    if (localBundle != null) {
      selectedIndex = localBundle.getInt(getString(R.string.intent_key_position));
    }
    // postDetail is taken from the shared cache only for a non-negative index and a non-empty
    // cache; otherwise it stays null and bindPostData shows nothing.
    if ((selectedIndex >= 0) && (Tapplication.cachedItems.size() > 0)) {
      postDetail = Tapplication.cachedItems.get(selectedIndex).getBean();
    }
}
@Override
protected void initData() {
	titleView = ((TitleView)findViewById(com.telbefen.yaoxiansheng.R.id.title_view));
	detailsView = ((PostsDetailsView)findViewById(com.telbefen.yaoxiansheng.R.id.details_view));
	authorName = ((TextView)findViewById(com.telbefen.yaoxiansheng.R.id.author_name_text));
	timeText = ((TextView)findViewById(com.telbefen.yaoxiansheng.R.id.time_text));;
	titleText = ((TextView)findViewById(com.telbefen.yaoxiansheng.R.id.title_text));
	repliesIcon = ((ImageView)findViewById(com.telbefen.yaoxiansheng.R.id.IV_repliesIcon));
	editButton = ((TextView)findViewById(com.telbefen.yaoxiansheng.R.id.edite_button));
	avatar = ((ImageView)findViewById(com.telbefen.yaoxiansheng.R.id.avatar_image));
	coverImage = ((ImageView)findViewById(com.telbefen.yaoxiansheng.R.id.cover_image));
	moreButton = ((ImageButton)findViewById(com.telbefen.yaoxiansheng.R.id.popup_menu_button));
	commentList = ((CommentListView)findViewById(com.telbefen.yaoxiansheng.R.id.comment_list));
	imageGrid = ((CustomGridView)findViewById(com.telbefen.yaoxiansheng.R.id.image_grid));
	photoGrid = ((CustomGridView)findViewById(com.telbefen.yaoxiansheng.R.id.photo_grid));
	commentContainer = findViewById(com.telbefen.yaoxiansheng.R.id.comment_container);
	divider = findViewById(com.telbefen.yaoxiansheng.R.id.divider);
	singleImageLayout = ((RelativeLayout)findViewById(com.telbefen.yaoxiansheng.R.id.single_image_layout));
	singleImage = ((ImageView)findViewById(com.telbefen.yaoxiansheng.R.id.single_image));
	singleImageDesc = ((TextView)findViewById(com.telbefen.yaoxiansheng.R.id.single_image_desc));
	singleImageTitle = ((TextView)findViewById(com.telbefen.yaoxiansheng.R.id.single_image_title));
	// Three coupon backgrounds, chosen by coupon type in bindPostData.
	activityBackgroundDrawables = new Drawable[3];
	activityBackgroundDrawables[0] = getResources().getDrawable(R.mipmap.coupon_card_bg_c);
	activityBackgroundDrawables[1] = getResources().getDrawable(R.mipmap.coupon_card_bg_a);
	activityBackgroundDrawables[2] = getResources().getDrawable(R.mipmap.coupon_card_bg_b);
	activityStatus = ((TextView)findViewById(com.telbefen.yaoxiansheng.R.id.activity_status_text));
	activityContent = ((TextView)findViewById(com.telbefen.yaoxiansheng.R.id.activity_content));
	activityAddress = ((TextView)findViewById(com.telbefen.yaoxiansheng.R.id.activity_address));
	signUpButton = ((TextView)findViewById(com.telbefen.yaoxiansheng.R.id.sign_up_button));
	activityDate = ((TextView)findViewById(com.telbefen.yaoxiansheng.R.id.activity_date));
	activityBackground = ((RelativeLayout)findViewById(com.telbefen.yaoxiansheng.R.id.activity_cicle_view));
	activityPrice = ((TextView)findViewById(com.telbefen.yaoxiansheng.R.id.activity_price));
	activityLayout = ((LinearLayout)findViewById(com.telbefen.yaoxiansheng.R.id.posts_activity));
	audioLayout = ((LinearLayout)findViewById(com.telbefen.yaoxiansheng.R.id.audio_layout_container));
	audioDuration = ((TextView)findViewById(com.telbefen.yaoxiansheng.R.id.audio_duration));
	videoLayout = ((RelativeLayout)findViewById(com.telbefen.yaoxiansheng.R.id.video_contain_layout));
	videoThumb = ((ImageView)findViewById(com.telbefen.yaoxiansheng.R.id.video_thumb));
	emojiButton = ((ImageButton)findViewById(com.telbefen.yaoxiansheng.R.id.send_emoji_button));
	sendButton = ((ImageButton)findViewById(com.telbefen.yaoxiansheng.R.id.send_button));
	inputEdit = (EditText) findViewById(com.telbefen.yaoxiansheng.R.id.comment_input_edit);
	faceView = ((FaceView)findViewById(com.telbefen.yaoxiansheng.R.id.faceView));
}

@Override
protected void initListeners() {
	// ColorDrawable(0) is fully transparent, so tapped praise cells get no highlight.
	photoGrid.setSelector(new ColorDrawable(0));
	// For example, a 1080-pixel screen gives 90-pixel praise cells.
	columnWidth = (getWindowManager().getDefaultDisplay().getWidth() / 12);
	// replyList and postsAdapter must exist before bindPostData, which fills them.
	replyList = new ArrayList<PraiseBean>();
	postsAdapter = new ImageGridAdapter(this, replyList, columnWidth);
	photoGrid.setAdapter(postsAdapter);
	titleView.setTitleRes(R.string.title_show_detail);
	initPopupMenu();
	bindPostData();
}

@Override
protected void initTitle() {
	titleView.initBackButton();
	// Connects the input, scrolling, emoji panel, comment list, menu and each media section to
	// their helper listeners; every view used here must already have been found by initData.
	sendButton.setOnClickListener(new PostsDetailsCommentClickListener(this));
	detailsView.setScrollListener(new PostsDetailsLayoutListener(this));
	detailsView.setOnTouchListener(new PostsDetailsTouchListener(this));
	emojiButton.setOnClickListener(new PostsDetailsEmojiToggleListener(this));
	faceView.setOnFaceClickListener(new PostsDetailsFaceListener(this));
	faceView.setShowDelete(false);
	faceView.setOnDeleteClickListener(new DeleteTextClickListener(this));
	commentList.setListener(new PostReplyItemListener(this));
	moreButton.setOnClickListener(new PopupMenuClickListener(this));
	singleImageLayout.setOnClickListener(new MealInfoClickListener(this));
	audioLayout.setOnClickListener(new FileOpenClickListener(this));
	videoLayout.setOnClickListener(new PostsDetailsPlayClickListener(this));
	signUpButton.setOnClickListener(new PostsDetailsLoginClickListener(this));
	activityLayout.setOnClickListener(new PostsDetailsCouponClickListener(this));
}

}
