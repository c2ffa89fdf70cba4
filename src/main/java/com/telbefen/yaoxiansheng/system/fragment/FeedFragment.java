/*
 * Runs the feed screen, which is a pull-to-refresh list of posts topped by a profile and cover
 * header and an optional @ tip header, with a bottom comment box and an emoji panel. initData
 * builds the headers and the adapter and requests page 1, and bindListeners attaches the package's
 * listener classes. Each of those listeners holds this fragment and reads or writes its
 * package-private fields (reply state, headerAdded, inputEdit). ShowAdapter posts taps and comment
 * results to FeedHandler, which fills the reply state and calls showInput or addCommentResult.
 * Incoming broadcasts change the comments and praises of the loaded posts in place, and the cover
 * photo goes through camera, preview, display, upload and save.
 */
package com.telbefen.yaoxiansheng.system.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.mine.bean.MessageBean;
import com.telbefen.yaoxiansheng.show.adapter.ShowAdapter;
import com.telbefen.yaoxiansheng.show.model.CommentBean;
import com.telbefen.yaoxiansheng.show.model.PraiseBean;
import com.telbefen.yaoxiansheng.show.model.ShowBean;
import com.telbefen.yaoxiansheng.show.service.ShowService;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.net.FileUploader;
import com.telbefen.yaoxiansheng.system.util.DensityUtil;
import com.telbefen.yaoxiansheng.system.util.DialogUtils;
import com.telbefen.yaoxiansheng.system.util.ImageDisplayHelper;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;
import com.telbefen.yaoxiansheng.system.util.StatusBarUtil;
import com.telbefen.yaoxiansheng.system.util.TaskExecutor;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;
import com.telbefen.yaoxiansheng.system.util.image.PhotoPreviewActivity;
import com.telbefen.yaoxiansheng.system.view.EditText.CustomEditText;
import com.telbefen.yaoxiansheng.system.view.TitleBarView;
import com.telbefen.yaoxiansheng.system.view.TitleView;
import com.telbefen.yaoxiansheng.system.view.faceView.FaceView;
import com.telbefen.yaoxiansheng.system.view.pullview.OnPullListener;
import com.telbefen.yaoxiansheng.system.view.pullview.PullToRefreshListView;

import java.io.File;
import java.util.ArrayList;

public class FeedFragment extends BaseFragment implements OnPullListener {
	TitleView titleView;
	/**
	 * Every use of the list goes through getContentView cast to ListView, which is where headers,
	 * the adapter and listeners are attached.
	 */
	PullToRefreshListView listView;

	// 底部发帖框
	private View inputPanel;
	// 表情按钮
	ImageButton faceToggleButton;
	// 发送按钮
	private ImageButton toolButton;
	// 文本框
	CustomEditText inputEdit;
	// 表情面板
	FaceView faceView;
	// 列表头部
	private TextView headerNameText;
	private ImageView headerAvatar;
	// 顶部图片
	private ImageView coverImage;
	private RelativeLayout headerLayout;
	// 点击评论时对应的postion
	int selectedIndex = -1;
	String replyId = "";
	String replyName = "";
	// 所有评论和点赞
	ShowAdapter adapter;
	// 评论对象时用
	String replyTarget = "";
	// 数据
	ArrayList<ShowBean> items = new ArrayList<ShowBean>();
	// 驾到提醒条
	View aitHeaderView;
	private ImageView aitAvatarView;
	private TextView aitTipText;
	/**
	 * This class only ever sets page to 1, in initData and on pull-down, and onPullUpLoad sends
	 * whatever value page holds at that moment.
	 */
	public int page;
	public int pageSize = 1;
	int counter = 0;
	/**
	 * This flag is true while aitHeaderView is in the list. showAitHeader adds the header only
	 * when the flag is false, and AitHeaderClickListener clears it after removing the header.
	 */
	boolean headerAdded = false;
	private int unusedCounter = 0;
	/** 圈子请求 */
	ShowService feedRequester = new ShowService();
	/** 发布按钮对应的菜单 */
	private int[] menuTextIds = { R.string.public_show_reading,
			R.string.public_show_photo, R.string.public_show_voice,
			R.string.public_show_video };
	private int[] menuIconIds = { R.mipmap.public_show_text,
			R.mipmap.public_show_photo, R.mipmap.public_show_voice,
			R.mipmap.public_show_video };
	/**
	 * The field is static, so it is shared by every instance of this fragment, and each initHeader
	 * call replaces it with a newly inflated view.
	 */
	public static View headerView;
	TitleBarView dialog = null;
	/**
	 * The handler is passed to ShowAdapter in initData, and it is the only route by which adapter
	 * taps reach the reply state here.
	 */
	Handler handler = new FeedHandler(this);

	private View.OnTouchListener touchListener = new TouchHideListener(this);

	/** 圈子列表滚动监听 */
	public AbsListView.OnScrollListener scrollListener = new ScrollStateListener(this);

	/**
	 * An empty hint leaves the previous hint in place. The emoji panel is closed and its icon
	 * reset so that the keyboard and the panel are not both open. Focus is requested before
	 * showSoftInput because the input method shows only for a focused view.
	 */
	final void showInput(String hint) {
		inputPanel.setVisibility(View.VISIBLE);
		if (!TextUtils.isEmpty(hint)) {
			inputEdit.setHint(hint);
		}
		if (faceView.isShown()) {
			faceView.setVisibility(View.GONE);
			faceToggleButton.setImageResource(R.drawable.public_emoji_icon);
		}
		inputEdit.requestFocus();
		inputEdit.setFocusable(true);
		inputEdit.setFocusableInTouchMode(true);
		InputMethodManager imm = (InputMethodManager) getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(inputEdit, 0);
	}

	final void markAitRead() {
		// The database update runs inside MarkReadTask handed to TaskExecutor, not inline in the
		// click handler.
		TaskExecutor.execute(new MarkReadTask(this));
	}

	/**
	 * 点击发帖 弹出“发布分享”对话框
	 */
	final void showSendMenu() {
		DialogUtils
				.showPickerDialog(getActivity(), menuTextIds,
						menuIconIds, new PublishMenuListener(this));
	}

	/**
	 * This returns the reply state to its field defaults, so the next send is not tied to an
	 * earlier post or comment.
	 */
	final void resetInput() {
		if (inputPanel.isShown()) {
			inputPanel.setVisibility(View.GONE);
			titleView.setInputShown(false);
		}
		if (faceView.isShown()) {
			faceView.setVisibility(View.GONE);
		}
		inputEdit.setText("");
		selectedIndex = -1;
		replyId = "";
		replyName = "";
		replyTarget = "";
	}

	/** 圈子列表头部 个人相册背景+头像 */
	private void initHeader() {
		headerView = LayoutInflater.from(getActivity()).inflate(
				R.layout.header_album_layout, null);
		headerNameText = (TextView) headerView.findViewById(R.id.approach_nickName);
		headerAvatar = (ImageView) headerView
				.findViewById(R.id.personal_album_avatarImage);
		coverImage = (ImageView) headerView
				.findViewById(R.id.personal_album_coverImage);
		headerLayout = (RelativeLayout) headerView
				.findViewById(R.id.personal_album_layout);
		// 设置背景大小，高度为宽度的3/5
		RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) coverImage.getLayoutParams();
		rl.width = DensityUtil.getScreenWidth(getActivity());
		rl.height = DensityUtil.getScreenWidth(getActivity()) / 5 * 3;
		if (Tapplication.userInfo.isEnabled()) {
			// The avatar loads only for enabled user info, but the cover URL is built and loaded
			// in every case, with bg_mine_common shown until it arrives.
			ImageDisplayHelper.displayImage(headerAvatar, Tapplication.fileUrl
					+ Tapplication.userInfo.getPortrait());
		}
		// 设置圈子背景
		Glide.with(this).load(Tapplication.fileUrl + Tapplication.userInfo.getCoverImg())
				.placeholder(R.mipmap.bg_mine_common).centerCrop()
				.into(coverImage);
		coverImage.setOnClickListener(new CoverClickListener(this));
	}

	/** 初始化有人@自己时候，圈子顶部提醒图标 */
	private void initAitHeader() {
		// The header is inflated only once, so repeated calls reuse the same view and its
		// children.
		if (null == aitHeaderView) {
			aitHeaderView = LayoutInflater.from(getActivity()).inflate(
					R.layout.ait_header_layout, null);
			aitAvatarView = (ImageView) aitHeaderView
					.findViewById(R.id.ait_avatar);
			aitTipText = (TextView) aitHeaderView.findViewById(R.id.ait_tip);
		}
	}

	/** 获取圈子未读消息信息 */
	private void loadUnreadCount() {
		// A new ShowService is made for each call, and AlbumHeaderCallback handles the reply.
		new ShowService().getMineShow(Tapplication.userInfo.getUserId(), new AlbumHeaderCallback(this));
	}

	@Override
	protected View createView() {
		rootView = LayoutInflater.from(getActivity()).inflate(
				R.layout.show_index_layout, null);
		return rootView;
	}

	@Override
	protected void initParams() {

	}

	@Override
	protected void findViews() {
		titleView = (TitleView) rootView.findViewById(R.id.public_titleview);
		listView = (PullToRefreshListView) rootView
				.findViewById(R.id.feed_list);
		inputPanel = rootView.findViewById(R.id.feed_input_panel);
		faceToggleButton = (ImageButton) rootView
				.findViewById(R.id.feed_tool_face);
		toolButton = (ImageButton) rootView.findViewById(R.id.feed_tool_send);
		inputEdit = (CustomEditText) rootView.findViewById(R.id.feed_input_edit);
		faceView = (FaceView) rootView.findViewById(R.id.feed_face_view);
	}

	@Override
	protected void initData() {
		// bindListeners needs this method to have run first, because headerAvatar, headerLayout
		// and aitHeaderView are only set inside initHeader and initAitHeader.
		titleView.setTitle(R.string.feed_title);
		// 初始化头部
		initHeader();
		initAitHeader();
		// 初始化适配器
		adapter = new ShowAdapter(getActivity(), items, listView, headerView,
				handler);
		((ListView) listView.getContentView()).setAdapter(adapter);
		// page is set before loadFeed, which reads it at call time.
		page = 1;
		this.loadFeed();
		loadUnreadCount();
	}

	@Override
	protected void bindListeners() {
		// 设置下拉和上拉监听
		listView.setOnRefreshListener(this);
		// 隐藏发帖框和表情
		((ListView) listView.getContentView()).setOnTouchListener(touchListener);
		((ListView) listView.getContentView())
				.setOnScrollListener(scrollListener);
		// 点击刷新按钮
		titleView.setRightImageButton(R.mipmap.public_refresh, new ReloadClickListener(this));
		// 设置用户头像点击监听
		headerAvatar.setOnClickListener(new PersonalAlbumClickListener(this));
		// 点击发送按钮
		toolButton.setOnClickListener(new ReplySendClickListener(this));
		// 文本输入框获取焦点
		inputEdit.setOnClickListener(new EmojiPanelHideListener(this));
		inputEdit.setOnEditorActionListener(new EditorSendActionListener(this));
		// 表情面板初始设置
		faceView.setShowIndicator(false);
		// 表情按钮点击
		faceToggleButton.setOnClickListener(new EmojiToggleClickListener(this));
		// 表情选择后插入文本中
		faceView.setOnFaceSelectedListener(new FaceSelectListener(this));
		// 删除按钮
		faceView.setOnDeleteClickListener(new BackspaceClickListener(this));
		// 自定义输入框 添加粘贴事件
		inputEdit.setPasteListener(new EditPasteListener(this));
		// The header is created in initAitHeader, so this check only matters if bindListeners runs
		// before initData.
		if (null != aitHeaderView) {
			aitHeaderView.setOnClickListener(new AitHeaderClickListener(this));
		}
		headerLayout.setOnClickListener(new ApproachClickListener(this));
	}

	public void loadFeed() {
		// 开始加载流程
		feedRequester.getShowList("" + page,
				"" + Tapplication.userInfo.getUserId(), new BusinessListCallback(this));
	}

	@Override
	public void onPullDownRefresh() {
		page = 1;
		this.loadFeed();
	}

	@Override
	public void onPullUpLoad() {
		this.loadFeed();
	}

	/**
	 * 显示提醒图标
	 */
	public void showAitHeader(String fromAvatar, String fromNickName) {
		// The avatar and text refresh on every call, but the headerAdded guard adds the view to
		// the list at most once, so repeated mentions reuse one header.
		ImageDisplayHelper.displayImage(aitAvatarView, fromAvatar);
		aitTipText
				.setText(String.format(getString(R.string.ait_tip), fromNickName));
		if (!headerAdded) {
			((ListView) listView.getContentView())
					.addHeaderView(aitHeaderView);
			headerAdded = true;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 拍照后的图片
		if (1 == requestCode
				&& Activity.RESULT_OK == resultCode) {
			Intent intent = new Intent(Tapplication.appContext,
					PhotoPreviewActivity.class);
			String timeString = System.currentTimeMillis() + ".jpg";
			intent.putExtra(
					getString(R.string.Extra_PhotoFile),
					Tapplication.cameraTempPath);
			intent.putExtra(
					getString(R.string.Extra_PhotoName), timeString);
			// 保存标识
			intent.putExtra(
					getString(R.string.Extra_PhotoSave), false);
			startActivityForResult(intent, 13);
		}
		// 预览确认后
		else if (13 == requestCode) {
			if (Activity.RESULT_OK == resultCode) {
				if (null != data) {
					String path = data
							.getStringExtra(getString(R.string.Extra_PhotoFile));
					Glide.with(this).load(path).centerCrop().into(coverImage);
					uploadCover(path);
				}
			}
		}
	}

	private void uploadCover(String fileName) {
		FileUploader fu = new FileUploader();
		fu.uploadFileAsync(new File(fileName), new UploadCallback(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		StatusBarUtil.setStatusBarColor((Activity) context, getResources().getColor(
				R.color.circle_top_layout));
		if (Tapplication.userInfo.isEnabled()) {
			String imageName = Tapplication.userInfo.getPortrait();
			ImageDisplayHelper
					.displayImage(headerAvatar, Tapplication.fileUrl + imageName);
		} else {
			ImageDisplayHelper.displayImage(headerAvatar, "");
		}
		// The activity intent is the same on every resume, so after setCoverImg records the new
		// name, the equals check stops updateShowCover from being sent again on later resumes.
		Bundle bundle = (getActivity()).getIntent().getExtras();
		if (bundle != null && bundle.get("photo") != null) {
			String photoName = bundle.getString("photo");
			// getCoverImg must be non-null here.
			if (!Tapplication.userInfo.getCoverImg().equals(
					photoName)) {
				Glide.with(this).load(Tapplication.fileUrl + photoName)
						.centerCrop().into(coverImage);
				Tapplication.userInfo.setCoverImg(photoName);
				feedRequester.updateShowCover(Tapplication.userInfo.getUserId(),
						Tapplication.userInfo.getCoverImg(), new PhotoSaveCallback(this));
			} else if (bundle != null && bundle.get("pick_photo") != null) {
			}
		}

	}

	@Override
	public void onStop() {
		super.onStop();
		// The adapter is refreshed each time the fragment stops.
		adapter.refresh();
	}

	@Override
	protected void handleBroadcast(Context context, Intent intent) {
		super.handleBroadcast(context, intent);
		// A show-message broadcast first reloads the unread count and then changes the loaded
		// posts in place, without a new page request.
		if (TextUtils.equals(intent.getAction(),
				"com.tentinet.telbefen.im.service.show_message")) {
			loadUnreadCount();
			MessageBean bean = (MessageBean) intent
					.getSerializableExtra(getString(R.string.announcement));
			// Message type 5 goes to the comment branch and every other type goes to the praise
			// branch. In the comment branch, show type 1 adds a comment and any other show type
			// removes one by commentId.
			if (TextUtils.equals(bean.getMessageType().trim(), "5")) {
				if (TextUtils.equals(bean.getShowType(), "1")) {
					CommentBean cb = new CommentBean();
					cb.setCommentId(bean.getCommentId());
					cb.setPostsId(bean.getPostsId());
					cb.setUserId(bean.getUserId());
					cb.setUserCommentId(bean.getUserCommentId());
					cb.setParentNickName(bean.getUserCommentName());
					cb.setUserCommentName(bean.getUserCommentName());
					cb.setCommentContent(bean.getCommentContent());
					cb.setUserInfoId(bean.getUserId());
					cb.setNickName(bean.getNickName());
					cb.setPortrait(bean.getPortrait());
					cb.setParentId(bean.getParentCommentId());

					// The comment is added only to the first post whose postsId matches, and then
					// the method returns, so a post that is not loaded leaves the list unchanged.
					for (int i = 0; i < items.size(); i++) {
						if (TextUtils.equals(items.get(i).getPostsId(),
								bean.getPostsId())) {
							items.get(i).getListComments().add(cb);
							adapter.notifyDataSetChanged();
							return;
						}
					}
				} else {
					// This scans every loaded post and removes at most one comment from each post
					// whose id matches.
					for (int i = 0; i < items.size(); i++) {
						if (TextUtils.equals(items.get(i).getPostsId(),
								bean.getPostsId())) {

							for (int j = 0; j < items.get(i).getListComments()
									.size(); j++) {
								if (TextUtils.equals(items.get(i)
										.getListComments().get(j)
										.getCommentId(), bean.getCommentId())) {
									items.get(i).getListComments().remove(j);
									adapter.notifyDataSetChanged();
									break;
								}
							}

						}
					}

				}

			} else {
				PraiseBean pb = new PraiseBean();
				pb.setUserInfoId(bean.getUserId());
				pb.setNickName(bean.getNickName());
				pb.setPortrait(bean.getPortrait());
				pb.setPraiseId(bean.getPraiseId());
				// In the praise branch, any show type other than 0 adds the praise and show type 0
				// removes it by praiseId.
				if (!TextUtils.equals(bean.getShowType(), "0")) {
					for (int i = 0; i < items.size(); i++) {
						if (TextUtils.equals(items.get(i).getPostsId(),
								bean.getPostsId())) {
							ArrayList<PraiseBean> listPraise = items.get(i)
									.getListPraise();
							if (listPraise.size() == 0) {
								listPraise.add(pb);
								adapter.notifyDataSetChanged();
								return;
							}
							// 列表中没有该用户的点赞时才添加
							for (int k = 0; k < listPraise.size()
									&& !TextUtils.equals(listPraise.get(k).getUserId(),
											pb.getUserId()); k++) {
								if (k == listPraise.size() - 1) {
									listPraise.add(pb);
									adapter.notifyDataSetChanged();
								}
							}
							// The method returns after the first matching post, whether or not a
							// praise was added.
							return;
						}

					}
				} else {

					// Removal matches on praiseId, not on user, and takes out at most one entry
					// per matching post.
					for (int i = 0; i < items.size(); i++) {
						if (TextUtils.equals(items.get(i).getPostsId(),
								bean.getPostsId())) {
							ArrayList<PraiseBean> listPraise = items.get(i)
									.getListPraise();
							for (int j = 0; j < listPraise.size(); j++) {
								if (TextUtils.equals(listPraise.get(j)
										.getPraiseId(), pb.getPraiseId())) {
									listPraise.remove(j);
									adapter.notifyDataSetChanged();
									break;
								}
							}
						}
					}

				}

			}
		} else if (TextUtils.equals(intent.getAction(),
				"com.tentinet.telbefen.login.broadcast")) {
			// After the login broadcast, the avatar is reloaded from the current userInfo
			// portrait.
			String imageName = Tapplication.userInfo.getPortrait();
			ImageDisplayHelper
					.displayImage(headerAvatar, Tapplication.fileUrl + imageName);
		}
	}

	/**
	 * 为EditText设置Span
	 * @param resiId 表情Id
	 * @param lable 表情字符串
	 */
	void insertEmoji(int resiId, String lable) {
		// The emoji bitmap is scaled to a 20dp square. The span covers characters 0 to 11, so
		// lable must be at least 11 characters long, like the 11-character token [emoji_012] that
		// the paste handler matches.
		int size = DensityUtil.dip2px(getActivity(), 20);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resiId);
		Bitmap resizeBitmap = Bitmap.createScaledBitmap(bitmap, size, size,
				true);
		ImageSpan imageSpan = new ImageSpan(getActivity(), resizeBitmap);
		SpannableString spannableString = new SpannableString(lable);
		spannableString.setSpan(imageSpan, 0, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		inputEdit.append(spannableString);
	}

	/**
	 * 评论结果回调
	 */
	void addCommentResult(int index, ResponseBean result) {
		// index comes from FeedHandler's arg1 and points into items. On success the returned
		// CommentBean is appended and the input is reset. On failure a toast shows the server info
		// and the typed text stays in the box.
		if (result.isSuccess()) {
			CommentBean item = (CommentBean) result.getData();
			items.get(index).getListComments().add(item);
			adapter.notifyDataSetChanged();
			resetInput();
		} else {
			ToastUtils.showToast(getActivity(), result.getInfo());
		}
	}

	/**
	 * 提交评论
	 */
	final void publishPost(final int index, String text, String image,
						   String video, String audio, String actTag, String payTag) {
		// The index travels with ResultCallbackWithPosition so that the result can be matched to
		// the post that was commented on. Note that payTag is passed before actTag.
		new ShowService().addComment(text, image, video, audio, payTag,
				actTag, new ResultCallbackWithPosition(this, index));
	}

}
