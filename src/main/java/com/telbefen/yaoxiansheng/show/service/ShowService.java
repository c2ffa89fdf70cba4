/*
 * Wraps the show-related server calls. Each request method builds a parameter map with
 * ApiClient.buildParams, adds its fields and calls ApiClient.request, which returns the
 * ResponseBean directly. It then logs the reply and, for some calls on success, maps the data into
 * model objects with BaseEntity before returning the bean. The public overloads that take a
 * RequestCallback only construct one of the task classes, most of which call back into these
 * request methods from doInBackground. AddCommentTask and BuildAddressTask also read the shared
 * parser field to parse reply data.
 */
package com.telbefen.yaoxiansheng.show.service;

import com.telbefen.yaoxiansheng.show.model.AitMessage;
import com.telbefen.yaoxiansheng.show.model.ResourceBean;
import com.telbefen.yaoxiansheng.show.model.ShowBean;
import com.telbefen.yaoxiansheng.show.model.UserProfileBean;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.net.ApiClient;
import com.telbefen.yaoxiansheng.system.util.BaseEntity;
import com.telbefen.yaoxiansheng.system.util.JsonParser;
import com.telbefen.yaoxiansheng.system.util.Logger;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

import java.util.HashMap;

import org.json.JSONException;

public class ShowService {
	/**
	 * Shared with AddCommentTask and BuildAddressTask, which parse reply data with it;
	 * getMyShowList creates its own parser instead.
	 */
	JsonParser parser = new JsonParser();

	// 获取封面
	final ResponseBean getCoverList() {
		HashMap<String, String> params = ApiClient.buildParams("ShowOutService.findCoverImages");
		// key is sent as the fixed text "1.0".
		params.put("key", "1.0");
		ResponseBean rb;
		rb = ApiClient.request(params);
		Logger.debug("requestShowCoverList==〉", rb.toString());
		if (rb.isSuccess()) {
			// On success the list under datalist is mapped to ResourceBean objects; on failure the
			// bean is returned as it came back.
			BaseEntity.setResponseObjectList(rb, ResourceBean.class, "datalist");
		}
		return rb;
	}

	// 获取详细地址
	ResponseBean getBuildAddress(String beaconlist) {
		HashMap<String, String> params = ApiClient.buildParams("ShakeRiceOutService.getBuildAddress");
		// beaconlist goes out unchanged and the reply data is returned unmapped; BuildAddressTask
		// later reads c_address from it.
		params.put("beaconlist", beaconlist);
		ResponseBean rb = ApiClient.request(params);
		Logger.debug("requestGetBuildAddress==〉", rb.toString());
		return rb;
	}

	// 点赞
	ResponseBean addPraise(String userId, String relationId, String parentUserId) {
		ResponseBean rb;
		// Sends the praising user, the show as c_relation_id and its owner as c_parent_user_id;
		// the reply is returned without mapping.
		HashMap<String, String> params = ApiClient.buildParams("showOutService.addPraise");
		params.put("c_user_id", userId);
		params.put("c_relation_id", relationId);
		params.put("c_parent_user_id", parentUserId);
		rb = ApiClient.request(params);
		Logger.debug("requestShowPraise==〉", rb.toString());
		return rb;
	}

	/**
	 * The praise request that DetailLoadTask runs: userId praises post relationId of
	 * parentUserId.
	 */
	static ResponseBean getDetailInternal(ShowService service, String userId, String relationId, String parentUserId) {
		// Takes the instance explicitly and returns exactly what its addPraise returns.
		return service.addPraise(userId, relationId, parentUserId);
	}

	// 添加评论
	ResponseBean addComment(String userId, String relationId, String commentContent, String parentUserId, String parentId) {
		ResponseBean rb;
		// All five values are sent as given; the unmapped reply data is the string AddCommentTask
		// parses for cId and tCreateTime.
		HashMap<String, String> params = ApiClient.buildParams("showOutService.addComment");
		params.put("c_user_id", userId);
		params.put("c_relation_id", relationId);
		params.put("c_content", commentContent);
		params.put("c_parent_user_id", parentUserId);
		params.put("c_parent_id", parentId);
		rb = ApiClient.request(params);
		Logger.debug("requestShowComment==〉", rb.toString());
		return rb;
	}

	// 获取用户信息
	final ResponseBean getUserInfo(String userId) {
		ResponseBean rb;
		// On success the data is mapped to a single UserProfileBean, which UserInfoTask then
		// passes on.
		HashMap<String, String> params = ApiClient.buildParams("UserAccountOutService.findUserInfo");
		params.put("c_user_id", userId);
		rb = ApiClient.request(params);
		Logger.debug("requestUserInfo = " + rb.toString());
		if (rb.isSuccess()) {
			BaseEntity.setResponseObject(rb, UserProfileBean.class);
		}
		return rb;
	}

	// Show列表
	final ResponseBean getShowList(String page, String userId) {
		ResponseBean rb;
		HashMap<String, String> params = ApiClient.buildParams("showOutService.findShowList");
		params.put("c_user_id", userId);
		params.put("page", page);
		// Pages hold ten rows, and longitude, latitude and beacon id are always sent as empty
		// strings.
		params.put("rows", "10");
		params.put("c_longitude", "");
		params.put("c_latitude", "");
		params.put("c_beacon_id", "");
		rb = ApiClient.request(params);
		Logger.debug("getShowList==〉", rb.toString());
		if (rb.isSuccess()) {
			BaseEntity.setResponseObjectList(rb, ShowBean.class, "datalist");
		}
		return rb;
	}

	// 我的Show
	public final ResponseBean getMyShowList(String page, String userId) {
		ResponseBean rb;
		// Unlike getShowList, this sends no position fields, and on success it also copies
		// coverImg from the reply into the info field.
		HashMap<String, String> params = ApiClient.buildParams("showOutService.myShowList");
		params.put("c_user_id", userId);
		params.put("page", page);
		params.put("rows", "10");
		rb = ApiClient.request(params);
		Logger.debug("getMyShowList params =" + params.toString());
		Logger.debug("getMyShowList==〉", rb.toString());
		if (rb.isSuccess()) {
			// This local parser shadows the shared field.
			JsonParser parser = new JsonParser();
			try {
				HashMap<String, String> map = parser.parseMap(rb.getData().toString());
				// On success info carries the cover image value instead of a message, so callers
				// read coverImg from there.
				rb.setInfo(map.get("coverImg"));
				BaseEntity.setResponseObjectList(rb, ShowBean.class, "datalist");
			} catch (JSONException e) {
				// If parsing fails, the error is only printed: the bean stays successful, info is
				// unchanged and the datalist is not mapped.
				e.printStackTrace();
			}

		}
		return rb;
	}

	// 取消点赞
	final ResponseBean cancelPraise(String showId, String userInfoId) {
		ResponseBean rb;
		HashMap<String, String> params = ApiClient.buildParams("showOutService.cancelPraise");
		// The first argument is sent as c_user_id and the second as c_id, whatever the parameter
		// names say.
		params.put("c_user_id", showId);
		params.put("c_id", userInfoId);
		rb = ApiClient.request(params);
		Logger.debug("requestShowCancelPraise==〉", rb.toString());
		return rb;
	}

	// 删除评论
	final ResponseBean deleteComment(String showId, String commentId) {
		ResponseBean rb;
		HashMap<String, String> params = ApiClient.buildParams("showOutService.delComment");
		// As in cancelPraise, showId is sent as c_user_id and commentId as c_id.
		params.put("c_user_id", showId);
		params.put("c_id", commentId);
		rb = ApiClient.request(params);
		Logger.debug("requestShowCancelPraise==〉", rb.toString());
		return rb;
	}

	// Show@
	final ResponseBean getAitMyShowList(String userId, String page) {
		ResponseBean rb;
		// Ten rows per page; on success the datalist entries become AitMessage objects.
		HashMap<String, String> params = ApiClient.buildParams("showOutService.aiTMyShowList");
		params.put("c_user_id", userId);
		params.put("page", page);
		params.put("rows", "10");
		rb = ApiClient.request(params);
		Logger.debug("requestAitMyShowList==〉", rb.toString());
		if (rb.isSuccess()) {
			BaseEntity.setResponseObjectList(rb, AitMessage.class, "datalist");
		}
		return rb;
	}

	// 获取Show详细信息
	public ResponseBean getShowDetail(String userId, String id) {
		ResponseBean rb;
		HashMap<String, String> params = ApiClient.buildParams("showOutService.findShowDetail");
		// id goes out as c_id and the viewer as c_user_id; on success the data becomes one
		// ShowBean.
		params.put("c_id", id);
		params.put("c_user_id", userId);
		rb = ApiClient.request(params);
		Logger.debug("requestShowDetail==〉", rb.toString());
		if (rb.isSuccess()) {
			BaseEntity.setResponseObject(rb, ShowBean.class);
		}
		return rb;
	}

	// 添加show
	public	ResponseBean addShow(String userId, String message, int type, String url, String size, String format, String playtime, String
			makeImage, String beaconId, String longitude, String latitude, String locatiion, String major, String minor, String uuid) {
		ResponseBean rb;
		HashMap<String, String> params = ApiClient.buildParams("showOutService.addShow");
		// userId + "" turns a null id into the text "null" instead of a missing value.
		params.put("c_user_id", userId + "");
		params.put("c_content", message);
		// type is sent as text, so 2 becomes "2"; AddShowTask sends 1 with an empty url and
		// AddShowWithCoverTask sends 2 with a url.
		params.put("n_type", "" + type);
		params.put("c_url", url);
		params.put("c_size", size);
		params.put("c_format", format);
		params.put("c_duration", playtime);
		params.put("c_cover_url", makeImage);
		params.put("c_beacon_id", beaconId);
		params.put("c_longitude", longitude);
		params.put("c_latitude", latitude);
		params.put("c_location", locatiion);
		params.put("c_major", major);
		params.put("c_minor", minor);
		params.put("c_uuid", uuid);
		// Every field is sent, including empty ones, and the reply is returned without mapping.
		rb = ApiClient.request(params);
		Logger.debug("getMyShowList params==〉" + params.toString());
		Logger.debug("getMyShowList==〉", rb.toString() + "urls" + url);
		return rb;
	}

	// 获取封面
	public void getCoverList(RequestCallback callback) {
		// Only constructs the task; no reference to it is kept and no other method is called on it
		// here.
		new CoverListTask(this, callback);
	}

	// 获取用户信息
	public void getUserInfo(String userId, RequestCallback callback) {
		// userId reaches getUserInfo as c_user_id, and the callback may be null.
		new UserInfoTask(this, callback, userId);
	}

	/**
	 * Hands all fifteen fields, plus the callback, to AddShowRequestTask in the same order.
	 */
	public void addShow(String userId, String message, int type, String url, String size, String format, String playtime, String makeImage,
			String beaconId, String longitude, String latitude, String locatiion, String major, String minor, String uuid, RequestCallback callback) {
		// 添加Show
		new AddShowRequestTask(this, userId, message, type, url, size, format, playtime, makeImage, beaconId, longitude, latitude, locatiion, major, minor, uuid,
				callback);
	}

	// 获取Show列表
	public void getShowList(String page, String userId, RequestCallback callback) {
		// On success the callback receives the whole ResponseBean.
		new ShowListTask(this, callback, page, userId);
	}

	// 点赞
	public void addPraise(final String showId, final String followId, String userId, RequestCallback callback) {
		new DetailLoadTask(this, callback, showId, followId, userId);
	}

	// 发布Show
	public void publishShow(String context, String major, String minor, String uuid, RequestCallback callback) {
		// Publishes with type 1 and no media; the user id and coordinates come from
		// Tapplication.userInfo, not from the arguments.
		new AddShowTask(this, callback, context,  major,  minor,  uuid);
	}

	// 上传图片发布Show
	public void publishShowWithCover(String context,String info, String major, String minor, String uuid, RequestCallback callback) {
		// The task posts its result to the Looper of the calling thread, so callers call this on
		// the main thread.
		new AddShowWithCoverTask(this, callback, context,info, major, minor, uuid);
	}

	// 添加评论
	public void addComment(final String userId, final String relationId, final String commentContent, String userCommentId, String parentId,
			String parentNickName, RequestCallback callback) {

		// The argument order differs from this method's own: relationId comes before userId, and
		// parentNickName fills the task's extra field.
		new AddCommentTask(this, callback, relationId, userId, userCommentId, parentNickName, commentContent, parentId);

	}

	// 删除Show
	public ResponseBean deleteShow(String userId, String relationId) {
		ResponseBean rb;
		HashMap<String, String> params = ApiClient.buildParams("showOutService.delShow");
		// relationId goes out as c_id; this is the overload that DeleteShowTask calls from
		// doInBackground.
		params.put("c_id", relationId);
		params.put("c_user_id", userId);
		rb = ApiClient.request(params);
		Logger.debug("requestShowDelete==〉", rb.toString());
		return rb;
	}

	// 获取自己Show
	public void getMineShow(String userId, RequestCallback callback) {
		// The only task here given an executor, Tapplication.threadPool; the other tasks call
		// BackgroundTask's constructor with no arguments.
		new MineShowTask(this, Tapplication.threadPool, callback, userId);
	}

	public void getMyShowList(String page, String userId, RequestCallback callback) {
		// On success the callback gets the whole ResponseBean, with coverImg in its info.
		new MyShowListTask(this, callback, page, userId);
	}

	public ResponseBean updateShowCover(String showId, String coverUrl) {
		ResponseBean rb;
		HashMap<String, String> params = ApiClient.buildParams("ShowOutService.updateShowPhoto");
		// showId is sent as c_user_id; UpdateCoverTask holds the same value under the name userId.
		params.put("c_user_id", showId);
		params.put("c_cover_img", coverUrl);
		Logger.debug(" updateShowCover==〉 params = ", params.toString());
		rb = ApiClient.request(params);
		Logger.debug("updateShowCover==〉", rb.toString());
		return rb;
	}

	public void getBuildAddress(String beaconlist, RequestCallback callback) {
		// The callback gets the c_address text, or an empty string when that key is missing or
		// empty.
		new BuildAddressTask(this, callback, beaconlist);
	}

	public void getShowDetail(String userId, String showId, RequestCallback callback) {
		// showId becomes the task's relationId and is sent as c_id.
		new ShowDetailTask(this, callback, userId, showId);
	}

	public void cancelPraise(String showId, String userInfoId, RequestCallback callback) {
		new ListLoadTask(this, callback, showId, userInfoId);
	}

	public void deleteComment(String showId, String userId, RequestCallback callback) {
		new MoreLoadTask(this, callback, showId, userId);
	}

	public void deleteShow(String userId, String relationId, RequestCallback callback) {
		// On success the callback receives the whole ResponseBean.
		new DeleteShowTask(this, callback, userId, relationId);
	}

	public void getAitMyShowList(String userId, String page, RequestCallback callback) {
		// The order here is userId, then page, the reverse of getShowList and getMyShowList.
		new AitMyShowListTask(this, callback, userId, page);
	}

	public void updateShowCover(String showId, String coverUrl, RequestCallback callback) {
		// The callback gets only the reply data on success.
		new UpdateCoverTask(this, callback, showId, coverUrl);

	}
}
