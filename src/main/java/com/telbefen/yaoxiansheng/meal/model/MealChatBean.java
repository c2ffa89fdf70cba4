/*
 * Holds one chat message of a meal conversation: the sender's portrait and nick, the text, the
 * send time, and the chat partner's id and name. isMine() turns the string ownership flag into 0
 * or 1. The init hook reads nothing from the JSON object, so values arrive only through the
 * setters.
 */
package com.telbefen.yaoxiansheng.meal.model;

import com.telbefen.yaoxiansheng.system.util.BaseEntity;

import org.json.JSONObject;

public class MealChatBean extends BaseEntity {
    private String messageType;
    /**
     * Ownership flag kept as text. Only "1" counts as the current user's own message.
     */
    private String isMine;
    private String portrait;
    private String message;
    private String sendStatus;
    private String imgnotes;
    private String nick;
    private String noteName;
    private String username;
    private String userNo;
    private String sendTime;
    private String chatObjectId;
    private String chatObjectName;

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setIsMine(String isMine) {
        this.isMine = isMine;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setUserNo(String userNo) {

        this.userNo = userNo;
    }

    public String getChatObjectId() {

        return chatObjectId;
    }

    /**
     * Example: "1" gives 1, while "0", "true", " 1" and null all give 0. Because equals is called
     * on the literal, a null flag yields 0 instead of throwing.
     */
    public int isMine() {
        int ifMine = 0;
        if ("1".equals(isMine)) {
            ifMine = 1;
        }
        return ifMine;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setChatObjectId(String chatObjectId) {
        this.chatObjectId = chatObjectId;
    }

    public void setChatObjectName(String chatObjectName) {
        this.chatObjectName = chatObjectName;
    }

    @Override
    protected void init(JSONObject json) {

    }

    @Override
    public String toString() {
        // Several labels here use snake_case, such as message_type, send_status and
        // chat_object_id, even though the fields are camelCase.
        return "MealChatBean{" +
                "message_type='" + messageType + '\'' +
                ", isMine='" + isMine + '\'' +
                ", portrait='" + portrait + '\'' +
                ", message='" + message + '\'' +
                ", send_status='" + sendStatus + '\'' +
                ", imgnotes='" + imgnotes + '\'' +
                ", nick='" + nick + '\'' +
                ", noteName='" + noteName + '\'' +
                ", username='" + username + '\'' +
                ", userNo='" + userNo + '\'' +
                ", sendTime='" + sendTime + '\'' +
                ", chat_object_id='" + chatObjectId + '\'' +
                ", chat_object_name='" + chatObjectName + '\'' +
                '}';
    }
}
