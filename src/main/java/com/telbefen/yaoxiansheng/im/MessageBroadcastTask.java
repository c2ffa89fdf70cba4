/*
 * Turns a pushed message into a MessageBean, stores it through MessageDao for the current user and
 * broadcasts it as an Intent extra. The body is JSON whose "content" field is itself a JSON
 * string, so run parses twice. Types "5" and "6" are rewritten to "0" and sent with the
 * show_message action; types "9" and "10" become "1", and every resulting type other than "0" goes
 * out with the IMService.message action. A JSONException at either parse ends the task before
 * anything is saved or sent.
 */
package com.telbefen.yaoxiansheng.im;

import android.content.Intent;
import android.text.TextUtils;

import com.telbefen.yaoxiansheng.R;
import com.telbefen.yaoxiansheng.mine.account.MessageDao;
import com.telbefen.yaoxiansheng.mine.bean.MessageBean;
import com.telbefen.yaoxiansheng.system.interf.Tapplication;

import java.util.HashMap;

import org.jivesoftware.smack.packet.Message;
import org.json.JSONException;

class  MessageBroadcastTask implements Runnable{
    final IMService service;
    final Message message;

     MessageBroadcastTask(IMService service, Message message)
    {

        this.service = service;

        this.message = message;
    }

    public void run()
    {
        try
        {
            HashMap<String, String> message_map=service.jsonParser.jsonToMap(message.getBody());
            // The inner parse reads the string stored under "content" in the outer map; the same
            // key is then read again inside the inner map for the post text.
            HashMap<String, String> content_map =service.jsonParser.jsonToMap(message_map.get("content"));
            MessageBean messageBean = new MessageBean();
            messageBean.setContent(content_map.get("content")); //朋友圈动态内容
            messageBean.setTheme(content_map.get("title"));//title
            messageBean.setCreateDate(content_map.get("createDate"));
            messageBean.setRelationId(content_map.get("id"));  //关联id
            messageBean.setImageUrl(content_map.get("userPic"));
            messageBean.setType(content_map.get("type"));
            if(TextUtils.equals(messageBean.getType(),"5")||TextUtils.equals(messageBean.getType(),"6"))
            {
                // messageType keeps the original "5" or "6" because type is overwritten with "0"
                // further down; swapping these steps would lose which kind of event arrived.
                messageBean.setMessageType(messageBean.getType());

                messageBean.setPostsId(content_map.get("showId"));
                messageBean.setShowType(content_map.get("showType"));

                // Type "5" fills the commenter's fields plus the parent comment's author; type "6"
                // fills the praising user's fields instead.
                if(TextUtils.equals(messageBean.getType(),"5"))
                {
                    messageBean.setCommentId(content_map.get("commentId"));
                    messageBean.setNickName(content_map.get("commentUserNick"));
                    messageBean.setPortrait(content_map.get("commentUserPic"));
                    messageBean.setCommentContent(content_map.get("commentContent"));
                    //评论者信息
                    messageBean.setUserId(content_map.get("commentUserId"));
                    messageBean.setParentCommentId(content_map.get("commentParentId"));
                    //被评论者信息
                    messageBean.setUserCommentId(content_map.get("commentParentUserId"));
                    messageBean.setUserCommentName(content_map.get("commentParentUserNick"));
                    messageBean.setUserCommentPortrait(content_map.get("commentParentUserPic"));

                }
                else {
                    messageBean.setNickName(content_map.get("praiseUserNick"));
                    messageBean.setPortrait(content_map.get("praiseUserPic"));
                    messageBean.setUserId(content_map.get("praiseUserId"));
                    messageBean.setPraiseId(content_map.get("praiseId"));
                }
                // Collapsing both kinds to "0" makes the save below store them under one type and
                // routes them to the show_message broadcast.
                messageBean.setType("0");



            }
            else{
                // Example: type "9" is saved and broadcast as "1"; a type such as "3" passes
                // through unchanged.
                if(TextUtils.equals(messageBean.getType(),"10")||TextUtils.equals(messageBean.getType(),"9")){
                    messageBean.setType("1");
                }
            }

            MessageDao dao = new MessageDao();
            // The user id comes from the process-wide Tapplication.userInfo, which must be set
            // before this task runs; the last argument is always "0".
            dao.saveMessage(Tapplication.userInfo.getUserId(),
                    messageBean.getTheme(),
                    messageBean.getContent(),
                    messageBean.getType(),
                    messageBean.getRelationId(),
                    messageBean.getCreateDate(),
                    messageBean.getImageUrl(),
                    "0");
            // An incoming type that was already "0" also takes this branch, not only rewritten "5"
            // and "6" events.
            if (TextUtils.equals(messageBean.getType(), "0")) {

                Intent show_intent = new Intent();
                show_intent.putExtra(service.getString(R.string.extra_msg_elem), messageBean);
                show_intent.setAction("com.tentinet.telbefen.im.service.show_message");
                service.sendBroadcast(show_intent);

            } else {
                Intent show_intent = new Intent();
                show_intent.putExtra(service.getString(R.string.extra_msg_elem), messageBean);
                show_intent.setAction("com.tentinet.telbefen.im.service.IMService.message");
                service.sendBroadcast(show_intent);
            }

        }
        catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
