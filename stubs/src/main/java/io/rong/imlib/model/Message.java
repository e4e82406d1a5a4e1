// Stand-in for RongCloud IMLib 2.x (io.rong.imlib.model.Message): a received message, with only the
// getters 001's RongIMPresenter reads.
package io.rong.imlib.model;

public class Message {
    private MessageContent content;
    private String uId;
    private String senderUserId;

    public MessageContent getContent() {
        return content;
    }

    public String getUId() {
        return uId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }
}
