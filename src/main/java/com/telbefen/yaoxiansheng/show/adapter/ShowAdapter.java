/*
 * List adapter for the show feed that picks a row layout and holder class from each post's display
 * type and keeps the shared items list in step with user actions. Row taps go through
 * ItemEventListener, which records selectedPosition. The popup, the dialogs and the service calls
 * then act on that row. Their callbacks post results to eventHandler, and AdapterHandler calls the
 * matching result method, which edits items and redraws. Requests that need the host screen, such
 * as opening a comment box, go to the constructor's handler with what 6.
 */
package com.telbefen.yaoxiansheng.show.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.show.callback.ItemCallback;
import com.telbefen.yaoxiansheng.show.util.AudioPlayer;
import com.telbefen.yaoxiansheng.show.item.FeedItemHolder;
import com.telbefen.yaoxiansheng.show.model.PraiseBean;
import com.telbefen.yaoxiansheng.show.model.ShowBean;
import com.telbefen.yaoxiansheng.show.service.ShowService;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.ActivityLauncher;
import com.telbefen.yaoxiansheng.system.util.DensityUtil;
import com.telbefen.yaoxiansheng.system.util.DialogUtils;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;
import com.telbefen.yaoxiansheng.system.util.StringUtils;
import com.telbefen.yaoxiansheng.system.util.TaskExecutor;
import com.telbefen.yaoxiansheng.system.util.TimeUtils;
import com.telbefen.yaoxiansheng.system.util.ToastUtils;
import com.telbefen.yaoxiansheng.system.util.image.ImageBrowseActivity;
import com.telbefen.yaoxiansheng.system.view.pullview.PullToRefreshListView;
import com.telbefen.yaoxiansheng.wholecity.service.CouponService;

import java.util.ArrayList;

public class ShowAdapter extends BaseAdapter {

	public PullToRefreshListView listView;

	public int viewMode;
	/**
	 * Label of the popup's praise button. ItemEventListener sets its praise or cancel icon before
	 * each showing.
	 */
	public TextView popupLabel;

	PopupWindow popupWindow;
	AudioPlayer audioController;

	SeekBar progressBar;

	Context context;
	ArrayList<ShowBean> items;

	/**
	 * Row of the last tap, -1 until the first one. PopupClickListener and LoadTask read it instead
	 * of taking a row argument.
	 */
	int selectedPosition = -1;
	/**
	 * Host screen's handler. It receives what 6 for a comment box, with arg1 1 for a new comment
	 * or 2 for a reply, and the row in arg2.
	 */
	Handler handler;

	/**
	 * Post whose popup is open. It goes with the comment request from the popup.
	 */
	ShowBean pendingItem;

	int[] windowLocation = new int[2];

	private boolean enabled = true;
	/**
	 * Row whose audio was last started, -1 when none has been. updateTimeText uses it to avoid
	 * restarting the same row.
	 */
	private int playingPosition = -1;

	private ItemCallback rowEventListener = new ItemEventListener(this);

	/**
	 * Handler() binds to the looper of the thread that builds the adapter, so the result methods
	 * run on that thread.
	 */
	Handler eventHandler = new AdapterHandler(this);

	/**
	 * The header view is added to the inner ListView, so ListView positions are one higher than
	 * items indexes. initPopup runs last because it needs context.
	 */
	public ShowAdapter(Context context, ArrayList<ShowBean> items, PullToRefreshListView listView,
			View headerView, Handler handler) {
		this.context = context;
		this.items = items;
		this.listView = listView;
		((ListView) listView.getContentView()).addHeaderView(headerView);
		this.handler = handler;
		this.viewMode = 2;

		initPopup();
	}

	/**
	 * Reuses the holder stored in convertView's tag when there is one. Otherwise it creates a
	 * holderClass instance that inflates resource and wires rowEventListener. Position and item
	 * are set before bind() so a recycled holder draws the current row.
	 */
	private View bindView(int position, ShowBean item, int resource, View convertView,
			Class<? extends FeedItemHolder> holderClass) {
		FeedItemHolder holder = null;
		if (convertView == null) {
			holder = instantiateHolder(holderClass);
			convertView = holder.setup(context, this, resource, rowEventListener);
			convertView.setTag(holder);
		} else {
			holder = (FeedItemHolder) convertView.getTag();
		}
		holder.position = position;
		holder.feedItem = item;

		holder.bind();
		return convertView;
	}

	/**
	 * Creates the holder through its no-argument constructor by reflection, so every holder class
	 * needs an accessible one. On failure it prints the trace and returns null.
	 */
	private static FeedItemHolder instantiateHolder(Class<? extends FeedItemHolder> holderClass) {
		FeedItemHolder instance = null;
		try {
			instance = holderClass.newInstance();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return instance;
	}

	/**
	 * Joins the non-empty entries with commas. For example, {"a", "", "b"} gives "a,b", and an
	 * array with no non-empty entries gives "".
	 */
	String joinStrings(String[] array) {
		ArrayList<String> list = new ArrayList<String>();
		for (String item : array) {
			if (!StringUtils.isNullOrEmpty(item)) {
				list.add(item);
			}
		}
		String str = "";
		for (int j = 0; j < list.size(); j++) {
			if (j == 0) {
				str += list.get(j);
			} else {
				str += "," + list.get(j);
			}
		}
		return str;
	}

	/**
	 * On success removes the row at index and redraws, so index must still refer to that row. On
	 * failure it toasts the server's info text.
	 */
	final void onRemoveResult(final int index, final ResponseBean result) {
		if (result.isSuccess()) {
			items.remove(index);
			notifyDataSetChanged();
		} else {
			ToastUtils.showToast(context, result.getInfo());
		}
	}

	/**
	 * Sends the row's url to CouponService.requestReceiveCoupon, with a PurchaseCallback that
	 * holds the row index.
	 */
	final void requestAddress(final int index) {
		new CouponService().requestReceiveCoupon(items.get(index).getUrl(), new PurchaseCallback(
				this, index));
	}

	/**
	 * Shows the delete prompt with cancel and delete buttons. Its listener, DeleteConfirmListener,
	 * goes on to requestReport for this row.
	 */
	void confirmDeleteAll(final int index) {
		DialogUtils.showAlertDialog(context, context.getString(R.string.prompt),
				context.getString(R.string.warning_sure_delete),
				context.getString(R.string.cancel),
				context.getString(R.string.delete), new DeleteConfirmListener(
						this, index));
	}

	/**
	 * Same prompt for one comment, where row is the post and position is the comment within it.
	 * Both go to ItemPickListener.
	 */
	void confirmDeleteComment(final int row, final int position) {
		DialogUtils.showAlertDialog(context, context.getString(R.string.prompt),
				context.getString(R.string.warning_sure_delete),
				context.getString(R.string.cancel),
				context.getString(R.string.delete), new ItemPickListener(this,
						row, position));
	}

	/**
	 * On success drops the comment at position from that post's comment list and redraws. On
	 * failure it toasts the info text.
	 */
	void onDeleteCommentResult(final int row, final int position, final ResponseBean result) {
		if (result.isSuccess()) {
			items.get(row).getListComments().remove(position);
			notifyDataSetChanged();
		} else {
			ToastUtils.showToast(context, result.getInfo());
		}
	}

	/**
	 * Calls ShowService.deleteComment with id and content, and SubmitCallback holds the row and
	 * comment position.
	 */
	void submitComment(int index, int position, String id, String content) {
		new ShowService().deleteComment(id, content, new SubmitCallback(this, index, position));
	}

	/**
	 * Applies a praise the server accepted. The returned PraiseBean is filled with the post id,
	 * the signed-in user's id and nick name, and the post's user info id, then appended to the
	 * post. Its id is kept as praiseId so a later unlike can find it. If userInfo is null, the
	 * post is marked praised but the praise list is unchanged and nothing is redrawn.
	 */
	void onPublishResult(final int index, final ResponseBean result) {
		if (result.isSuccess()) {
			ShowBean item = items.get(index);
			item.setIsPraise("1");
			PraiseBean praiseBean = (PraiseBean) result.getData();
			praiseBean.setMessageId(item.getPostsId());
			if (Tapplication.userInfo != null) {
				praiseBean.setUserId(Tapplication.userInfo.getUserId() + "");
				praiseBean.setNickName(Tapplication.userInfo.getNickName());
				praiseBean.setUserInfoId(item.getUserInfoId());
				item.getListPraise().add(praiseBean);
				item.setPraiseId(praiseBean.getPraiseId());
				notifyDataSetChanged();
			}
		} else {
			ToastUtils.showToast(context, result.getInfo());
		}
	}

	/**
	 * Cancels the praise by id on behalf of the signed-in user. LikeCallback shows a progress
	 * dialog and posts what 4, which reaches onUnlikeResult.
	 */
	void requestUnlike(int index, String praiseId) {

		SweetAlertDialog msgBox = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
		new ShowService().cancelPraise(Tapplication.userInfo.getUserId() + "", praiseId, new LikeCallback(this, msgBox,
				index));
	}

	/**
	 * The sender id comes from Tapplication.userInfo. DeleteCallback shows a progress dialog and
	 * posts what 1, which reaches onPublishResult.
	 */
	void requestLike(int index, String userId, String postsId, String targetUserId) {

		SweetAlertDialog msgBox = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
		new ShowService().addPraise(Tapplication.userInfo.getUserId() + "", postsId, targetUserId,
				new DeleteCallback(this, msgBox, index));
	}

	/**
	 * On success removes the praise entries whose id equals the post's praiseId, then clears
	 * praiseId and sets isPraise to "0".
	 */
	final void onUnlikeResult(final int index, final ResponseBean result) {
		if (result.isSuccess()) {
			ShowBean item = items.get(index);
			String praiseId = item.getPraiseId();

			for (int i = 0; i < item.getListPraise().size(); i++) {
				if (item.getListPraise().get(i).getPraiseId().equals(praiseId)) {
					item.getListPraise().remove(i);
				}

			}
			item.setPraiseId("");
			item.setIsPraise("0");

			notifyDataSetChanged();
		} else {
			ToastUtils.showToast(context, result.getInfo());
		}
	}

	/**
	 * Called from DeleteConfirmListener with the row's user id and post id. ImageUploadCallback
	 * holds the row index.
	 */
	void requestReport(int index, String id, String message) {
		new ShowService().deleteShow(id, message, new ImageUploadCallback(this, index));
	}

	/**
	 * Passes a post's images to ImageBrowseActivity through static fields rather than the bundle.
	 * Each comma-separated url is made absolute into Tapplication.recentSearches, position becomes
	 * selectedIndex, and the title is the post time rewritten from yyyy-MM-dd HH:mm:ss into a
	 * month, day and time form. The activity starts for a result with request code 1.
	 */
	static void openImageBrowser(Context context, ShowBean item, int index, int position) {
		ArrayList<String> list = new ArrayList<String>();
		String[] temp = item.getUrl().split(",");
		for (int i = 0; i < temp.length; i++) {
			list.add(StringUtils.toAbsoluteUrl(temp[i]));

		}

		// Clearing first keeps urls from an earlier browse out of the list.
		Tapplication.recentSearches.clear();
		Tapplication.recentSearches.addAll(list);
		Tapplication.selectedIndex = position;

		String title = TimeUtils.reformatDate(item.getTime(), "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm",
				false);

		Bundle params = new Bundle();
		params.putBoolean(context.getString(R.string.intent_key_data), false);
		params.putString(context.getString(R.string.intent_key_title), title);
		ActivityLauncher.startActivityWithBundleForResult(context, ImageBrowseActivity.class, params, 1);
	}

	/**
	 * Queues a RefreshRunnable on TaskExecutor.
	 */
	void refreshData(String id) {

		TaskExecutor.execute(new RefreshRunnable(this));
	}

	/**
	 * With a live player, releases it, redraws and shows the duration in seconds as mm:ss
	 * ("65" gives "01:05"). It stops there if this row already plays. Duration must be numeric,
	 * and context must be an Activity.
	 */
	void updateTimeText(String url, final int index, final TextView view) {

		if (audioController != null && audioController.player != null) {

			// refresh() releases the current player and redraws every row before the new duration
			// text is set.
			refresh();
			String maxValue = items.get(index).getDuration();
			long musicTime = Long.valueOf(maxValue) * 1000;
			String time = TimeUtils.formatMillis(musicTime, "mm:ss");
			view.setText(time);

			if (playingPosition == index) {
				return;
			}

		}
		// A row that is not yet playing, or any row when no player exists, is recorded as playing,
		// and url and view go to SeekBarInitTask on the UI thread.
		playingPosition = index;
		((Activity) context).runOnUiThread(new SeekBarInitTask(this, view, url));

	}

	/**
	 * LoadTask reads its row from selectedPosition, so this resends whatever row was tapped last.
	 */
	void startLoadTask(String userId, String desc) {
		new LoadTask(this, userId, desc);
	}

	/**
	 * Builds the popup once at 200x65 dp with a bitmap-less background drawable and outside
	 * touches allowed. Both buttons share one PopupClickListener, which tells them apart by view
	 * id.
	 */
	private void initPopup() {
		int width = DensityUtil.dip2px(context, 200f);
		int height = DensityUtil.dip2px(context, 65f);

		View popupView = LayoutInflater.from(context).inflate(R.layout.popup_show_action, null);
		popupWindow = new PopupWindow(popupView, width, height);
		popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(),
				(Bitmap) null));

		popupWindow.setOutsideTouchable(true);
		popupWindow.setAnimationStyle(R.style.PopupAnimation);

		View forward = popupView.findViewById(R.id.tv_forward);
		popupLabel = (TextView) popupView.findViewById(R.id.tv_console);

		View comment = popupView.findViewById(R.id.tv_comment);
		PopupClickListener listener = new PopupClickListener(this);
		comment.setOnClickListener(listener);
		forward.setOnClickListener(listener);
	}

	/**
	 * Releases any audio player before redrawing, so a recycled row does not keep playing.
	 */
	public void refresh() {
		if (audioController != null) {

			audioController.release();
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		return Integer.valueOf(items.get(position).getDisplayType());
	}

	@Override
	public int getViewTypeCount() {
		return 9;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShowBean item = items.get(position);

		int viewType = Integer.valueOf(item.getDisplayType());
		Logger.debug("viewType==" + viewType);
		// getItemViewType returns the same number, so a recycled convertView comes back only to
		// rows of its own type, and its tag holds the holder class chosen here.
		switch (viewType) {
		case 1:
			convertView = bindView(position, item, R.layout.item_show_text,
					convertView, FeedItemHolder.class);
			break;
		case 7:
			convertView = bindView(position, item, R.layout.item_show_images,
					convertView, ImageGridHolder.class);
			break;
		case 4:
			convertView = bindView(position, item, R.layout.item_show_audio,
					convertView, AudioHolder.class);
			break;
		case 8:
			convertView = bindView(position, item, R.layout.item_show_image,
					convertView, SingleImageHolder.class);
			break;

		case 3:
			convertView = bindView(position, item, R.layout.item_show_video,
					convertView, VideoHolder.class);
			break;
		case 5:
			convertView = bindView(position, item, R.layout.item_show_coupon,
					convertView, CouponHolder.class);
			// falls through: type 5 is bound again as type 6
		case 6:
			convertView = bindView(position, item, R.layout.item_show_meal,
					convertView, MealHolder.class);
		default:

			break;
		}

		return convertView;
	}
}
