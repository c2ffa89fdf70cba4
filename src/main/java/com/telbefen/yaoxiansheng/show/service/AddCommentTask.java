/*
 * Posts a comment through ShowService.addComment and, on success, hands the caller a CommentBean
 * built on the client. The bean combines the constructor's arguments, the signed-in user's profile
 * in Tapplication.userInfo, and the comment id and creation time the server returned. onPreExecute
 * signals the start, doInBackground makes the request, and onResult turns the ResponseBean into
 * the callback outcome.
 */
package com.telbefen.yaoxiansheng.show.service;

import com.telbefen.yaoxiansheng.R;

import com.telbefen.yaoxiansheng.show.model.CommentBean;
import com.telbefen.yaoxiansheng.system.interf.RequestCallback;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;
import com.telbefen.yaoxiansheng.system.util.BackgroundTask;
import com.telbefen.yaoxiansheng.system.util.ResponseBean;

import java.util.HashMap;

import org.json.JSONException;

/**
 * 添加评论
 *
 */
class AddCommentTask extends BackgroundTask {

	final ShowService service;
	final RequestCallback callback;
	final String relationId;
	final String userId;
	final String parentUserId;
	/**
	 * extra fills both the parent nickname and the user comment name of the built comment;
	 * ShowService.addComment passes its parentNickName here.
	 */
	final String extra;
	final String content;
	final String parentId;

	AddCommentTask(ShowService service, RequestCallback callback, String relationId, String userId, String parentUserId, String extra, String content,
			String parentId) {
		super();
		this.service = service;
		this.callback = callback;
		this.relationId = relationId;
		this.userId = userId;
		this.parentUserId = parentUserId;
		this.extra = extra;
		this.content = content;
		this.parentId = parentId;
	}

	@Override
	protected void onPreExecute() {
		// callback must be non-null here and in onResult; none of its uses in this class are
		// checked for null.
		callback.onStart();

	}

	@Override
	protected void onResult(Object result) {
		ResponseBean mrb = (ResponseBean) result;
		if (mrb.isSuccess()) {
			try {
				// The reply data is parsed as a JSON object string and only its cId and
				// tCreateTime keys are read; a missing key passes null to the matching setter.
				HashMap<String, String> map = service.parser.parseMap((String) mrb.getData());
				CommentBean comment = new CommentBean();
				comment.setCommentId(map.get("cId"));
				comment.setPostsId(relationId);
				comment.setUserId(userId);
				comment.setUserCommentId(parentUserId);
				comment.setParentNickName(extra);
				comment.setUserCommentName(extra);
				comment.setCommentContent(content);
				comment.setUserInfoId(Tapplication.userInfo.getUserId() + "");
				comment.setNickName(Tapplication.userInfo.getDisplayName());
				comment.setPortrait(Tapplication.userInfo.getPortrait());
				comment.setCommentTime(map.get("tCreateTime"));
				comment.setParentId(parentId);
				// The bean's data is replaced in place, so the result object handed to onSuccess
				// below carries the CommentBean, not the raw string.
				mrb.setData(comment);
			} catch (JSONException e1) {
				// A parse failure still ends in onSuccess below, but with status -2, the
				// data-error text as info, and data left as the raw string.
				mrb.setStatus(-2);
				mrb.setInfo(Tapplication.appContext.getString(R.string.data_error));
				e1.printStackTrace();
			}
			callback.onSuccess(result);
		} else {
			callback.onFailure(mrb.getInfo());
		}
	}

	@Override
	protected Object doInBackground() {
		return service.addComment(userId, relationId, content, parentUserId, parentId);
	}
}
