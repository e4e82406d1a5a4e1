package com.talrario.gamesdk.http;

/**
 * The what of the messages that the request callbacks send to a screen's handler. A sender and
 * its receiver may use different names for one message; such names share a value.
 */
public final class HttpMessageCodes {
    public static final int QUERY_CAMPAIGNS = 0x3001;
    public static final int MSG_QUERY_CAMPAIGNS = QUERY_CAMPAIGNS;
    public static final int CAMPAIGNS_QUERY = QUERY_CAMPAIGNS;
    public static final int LOAD_CAMPAIGNS = QUERY_CAMPAIGNS;
    public static final int GET_MESSAGE_LIST = 0x3002;
    public static final int MESSAGE_QUERY = GET_MESSAGE_LIST;
    public static final int GET_UNREAD_NUMBER = 0x3003;
    public static final int UNREAD_MESSAGE_COUNT = GET_UNREAD_NUMBER;
    public static final int UPDATE_MESSAGE_READ = 0x3004;
    public static final int CONSUME_HISTORY = 0x3005;
    public static final int QUERY_EXCHANGEABLE_PRIZES = 0x3006;
    public static final int MSG_QUERY_EXCHANGEABLE_PRIZES = QUERY_EXCHANGEABLE_PRIZES;
    public static final int QUERY_EXCHANGED_PRIZES = 0x3007;
    public static final int UNREAD_REWARD_COUNT = 0x3008;

    private HttpMessageCodes() {
    }
}
