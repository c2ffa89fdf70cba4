/*
 * Shows a bottom share dialog and sends each grid choice to a share target. showShareMenu builds
 * the dialog first, then fills the title, description, item id, URLs and type codes from a
 * MealBean or CouponBean, and installs the click handler. Positions 0 to 4 save the item through
 * MineApi, open ShareActivity with the bean, or send a web page to Weibo, a WeChat chat or WeChat
 * Moments. The save and in-app paths open LoginActivity instead when the user is not enabled.
 * Every other path closes the dialog after sending.
 */
package com.telbefen.yaoxiansheng.system.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.meal.model.MealBean;
import com.telbefen.yaoxiansheng.mine.request.MineApi;
import com.telbefen.yaoxiansheng.system.activity.LoginActivity;
import com.telbefen.yaoxiansheng.system.activity.ShareActivity;
import com.telbefen.yaoxiansheng.system.adapter.ShareGridAdapter;
import com.telbefen.yaoxiansheng.system.auth.TokenManager;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.view.ChoiceDialog;
import com.telbefen.yaoxiansheng.wholecity.bean.CouponBean;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.utils.Utility;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

/**
 * 分享帮助类，提供一系列的分享功能：<br> 1. 分享到微博 <br>2. 分享到微信 <br>3.分享到收藏 <br>4.分享到好友<br>
 */
public class ShareHelper {
	/**
	 * Set by buildShareMenu; showShareMenu attaches its click listener to it, so the grid must be
	 * built before that step.
	 */
	private GridView gridView;

	private String title;
	private String description;
	private String imageUrl;
	private String itemId;

	private String shareUrl;

	/**
	 * Type code sent to requestSaveCollection: 1 for a meal, 2 for a coupon.
	 */
	private int shareType = 1;

	/**
	 * Put into the in-app share bundle and used by shareInApp to pick the cast for data: 6 means
	 * MealBean, 5 means CouponBean.
	 */
	private int contentType = 6;

	/** popupmenu */
	ChoiceDialog popupMenu;

	/**
	 * 举报,动作：分享
	 */
	final void reportShare(final Activity activity) {
		// A user who is not enabled goes to LoginActivity and the dialog stays open. Otherwise the
		// save request is sent and the dialog closes at once, before any callback arrives, so the
		// outcome shows only as a toast.
		if (!Tapplication.userInfo.isEnabled()) {
			ActivityLauncher.startActivity(activity, LoginActivity.class);
		} else {
			MineApi mineApi = new MineApi();
			mineApi.requestSaveCollection(Tapplication.userInfo.getUserId(), String
					.valueOf(shareType), itemId, new RequestCallback() {

				@Override
				public void onStart() {

				}

				@Override
				public void onSuccess(Object obj) {
					Toast.makeText(activity, R.string.msg_report_success,
							Toast.LENGTH_LONG).show();
				}

				@Override
				public void onFailure(String errMsg) {
					Toast.makeText(activity, errMsg, Toast.LENGTH_LONG).show();
				}
			});

			dismissShareMenu();
		}
	}

	/**
	 * 发送消息到微博客户端
	 */
	private void sendWeiboMessage(final Activity activity,
			WeiboMultiMessage weiboMessage) {
		SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
		// 用transaction唯一标识一个请求
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.multiMessage = weiboMessage;

		// 1. 初始化微博的分享SDK
		// 2. 获取微博的token返回给分享的id值
		// 3.初始化appid，redirectUrl,scope相关信息，获取authinfo，获取微博的分享API
		// 注意：这里要获取新浪的授权，authinfo，所以要用weiboAuth
		AuthInfo authInfo = new AuthInfo(activity, "YOUR_WEIBO_APP_KEY",
				"http://www.sina.com",
				"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
		// An empty string is sent when no token is stored. A token delivered to onComplete is
		// written back through TokenManager, so later shares read it here.
		Oauth2AccessToken accessToken = TokenManager.readAccessToken(activity);
		String token = "";
		if (accessToken != null) {
			token = accessToken.getToken();
		}

		IWeiboShareAPI mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(activity,
				"YOUR_WEIBO_APP_KEY");
		mWeiboShareAPI.registerApp();
		mWeiboShareAPI.sendRequest(activity, request, authInfo, token,
				new WeiboAuthListener() {
					@Override
					public void onWeiboException(WeiboException arg0) {
					}

					@Override
					public void onComplete(Bundle bundle) {
						Oauth2AccessToken newToken = Oauth2AccessToken
								.parseAccessToken(bundle);
						TokenManager.writeAccessToken(activity, newToken);
					}

					@Override
					public void onCancel() {
					}
				});

		dismissShareMenu();
	}

	/**
	 * 发送消息到微信客户端
	 */
	private void sendWeixinMessage(Activity activity,
			WXMediaMessage wxMediaMessage, boolean isTimeline) {
		// The API object is created and registered with the app id on every send.
		IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
		api.registerApp("YOUR_WECHAT_APP_ID");

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = wxMediaMessage;
		// true posts to WeChat Moments; false sends to a single chat.
		if (isTimeline) {
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
		} else {
			req.scene = SendMessageToWX.Req.WXSceneSession;
		}

		api.sendReq(req);

		dismissShareMenu();
	}

	/**
	 * 分享到APP内部朋友
	 */
	private void shareInApp(final Activity activity, Object data) {
		// Same login gate as reportShare. data must be the bean type that the last showShareMenu
		// recorded in contentType, or the cast below throws ClassCastException. With any other
		// contentType, only the type code goes into the bundle.
		if (!Tapplication.userInfo.isEnabled()) {
			ActivityLauncher.startActivity(activity, LoginActivity.class);
		} else {
			Bundle bundle = new Bundle();
			bundle.putInt(activity.getString(R.string.extra_data), contentType);

			// 美食或优惠券
			if (contentType == 6) {
				bundle.putSerializable(activity.getString(R.string.bean),
						(MealBean) data);
			} else if (contentType == 5) {
				bundle.putSerializable(activity.getString(R.string.bean),
						(CouponBean) data);
			}

			ActivityLauncher.startActivityWithBundle(activity,
					ShareActivity.class, bundle);

			dismissShareMenu();
		}
	}

	/**
	 * 微信分享网页
	 * 
	 * @param isTimeline
	 *            是否分享到朋友圈
	 */
	private void shareWebpageToWeixin(final Activity activity,
			boolean isTimeline) {
		// 初始化一个WXWebpageObject对象
		WXWebpageObject wxMediaObject = new WXWebpageObject();
		// shareUrl, title and description come from the last showShareMenu call that had non-null
		// data.
		wxMediaObject.webpageUrl = shareUrl;

		// 用 WXWebpageObject对象初始化一个WXMediaMessage对象
		WXMediaMessage msgWx = new WXMediaMessage();
		msgWx.mediaObject = wxMediaObject;
		msgWx.title = this.title;
		msgWx.description = this.description;

		sendWeixinMessage(activity, msgWx, isTimeline);
	}

	/**
	 * 微博分享网页
	 */
	final void shareToWeibo(final Activity activity) {
		WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

		WebpageObject mediaObject = new WebpageObject();
		// A fresh GUID identifies each Weibo media object.
		mediaObject.identify = Utility.generateGUID();
		mediaObject.title = title;
		mediaObject.description = description;

		// 设置 Bitmap 类型的缩略图
		Bitmap bmp = BitmapFactory.decodeResource(activity.getResources(),
				R.drawable.ic_launcher);
		// The thumbnail is the launcher icon rather than the item's image.
		mediaObject.setThumbImage(bmp);
		mediaObject.actionUrl = shareUrl;
		mediaObject.defaultText = "Webpage";
		weiboMessage.mediaObject = mediaObject;

		sendWeiboMessage(activity, weiboMessage);
	}

	/**
	 * 构建分享菜单
	 * 
	 * @param activity
	 */
	private void buildShareMenu(final Activity activity) {
		// Labels and icons are paired by index, and grid position follows this order, the order
		// of the click switch in showShareMenu: collect, in-app share, Weibo, WeChat friend,
		// WeChat moments.
		final String[] values = new String[] {
				activity.getString(R.string.share_menu_collect),
				activity.getString(R.string.share_menu_app_friend),
				activity.getString(R.string.share_menu_weibo),
				activity.getString(R.string.menu_share_nearbyfriend),
				activity.getString(R.string.activity_Market_weixinFriendCircle) };

		final int[] imgRes = new int[] { R.drawable.icon_praised,
				R.mipmap.icon_share, R.mipmap.share_btn_small,
				R.drawable.selector_wechat_b, R.drawable.selector_wechat_moment };

		// The layout provides the cancel text and the grid of targets.
		View view = View.inflate(activity, R.layout.t_springmeal_share_item,
				null);

		TextView txt_cancel = (TextView) view
				.findViewById(R.id.txt_t_springmeal_share_cancel);
		gridView = (GridView) view
				.findViewById(R.id.grid_t_springmeal_share_items);
		ShareGridAdapter shareAdapter = new ShareGridAdapter(activity, values,
				imgRes);
		gridView.setAdapter(shareAdapter);
		// Every call replaces popupMenu with a new dialog, so dismissShareMenu and
		// isShareMenuShowing see only the most recent one.
		this.popupMenu = new ChoiceDialog(activity);
		popupMenu.showCustomView(activity, view, Gravity.BOTTOM, false);
		popupMenu.show();
		// Cancel closes the dialog without choosing a target.
		txt_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				popupMenu.dismiss();
			}
		});
	}

	/** 取消分享菜单 */
	public void dismissShareMenu() {
		// isShareMenuShowing also handles the case where no dialog has been built yet.
		if (isShareMenuShowing())
			popupMenu.dismiss();
	}

	/**
	 * 
	 * 分享弹出菜单
	 * 
	 * @param activity
	 * @param data
	 * @param type
	 */
	public void showShareMenu(final Activity activity, final Object data,
			ShareType type) {
		// Runs first because it creates gridView, which the listener at the end needs. The fields
		// below are filled after the dialog is shown, but they are read only on a click.
		buildShareMenu(activity);

		// 根据不同的打开类型，使用不同的数据
		switch (type) {
		case TYPE_MEAL:
			// With null data, the fields keep their values from the previous call, or their
			// initial ones.
			if (data != null) {
				MealBean mealBean = (MealBean) data;
				title = mealBean.getTheme();
				description = mealBean.getBusinessName();
				this.itemId = mealBean.getId();

				// Only the first comma-separated image URL is kept; a null, empty or "null" value
				// gives an empty URL.
				if (!StringUtils.isNullOrEmpty(mealBean.getImages())) {
					this.imageUrl = mealBean.getImages().split(",")[0];
				} else {
					this.imageUrl = "";
				}
				this.shareUrl = "http://www.app.example/";

				this.shareType = 1;
				this.contentType = 6;
			}
			break;

		case TYPE_COUPON:
			if (data != null) {
				CouponBean couponBean = (CouponBean) data;
				// A coupon's title comes from a string resource rather than from the bean.
				title = activity.getString(R.string.t_indiana_couponmy_sharedesc);
				description = couponBean.getBusinessName();
				this.itemId = couponBean.getCouponId();

				this.imageUrl = couponBean.getImageUrl();
				this.shareUrl = "http://www.app.example/";
				this.shareType = 2;
				this.contentType = 5;
			}
			break;

		default:
			break;
		}

		// Positions follow the label order from buildShareMenu. The listener keeps activity and
		// data and reads the fields set above.
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Positions outside 0 to 4 do nothing.
				switch (position) {
				case 0:// 收藏
					reportShare(activity);
					break;
				case 1:// 分享给朋友
					shareInApp(activity, data);
					break;
				case 2:// 分享到微博
					shareToWeibo(activity);
					break;
				case 3:// 发送网页给微信好友
					shareWebpageToWeixin(activity, false);
					break;
				case 4:// 发送网页到微信朋友圈
					shareWebpageToWeixin(activity, true);
					break;
				}
			}
		});
	}

	/**
	 * False until buildShareMenu has created a dialog.
	 */
	public boolean isShareMenuShowing() {
		if (popupMenu != null) {
			return popupMenu.isShowing();
		}
		return false;
	}
}
