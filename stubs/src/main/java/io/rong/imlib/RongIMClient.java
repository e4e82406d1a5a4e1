// Stand-in for RongCloud IMLib 2.x (io.rong.imlib.RongIMClient): the IM service and its SDK are not
// served. Only the members 001's RongIMPresenter and ProxyActivity call. It accepts the tokens that
// the token server stand-in (stubs.servers.RongTokenServer) issued, reports connection states to
// the status listener, and joins chat rooms; no chat room sends it messages.
package io.rong.imlib;

import android.content.Context;

import stubs.servers.RongTokenServer;

public class RongIMClient {
    private static RongIMClient instance;
    private static ConnectionStatusListener statusListener;
    private static OnReceiveMessageListener receiveListener;
    private static String connectedUserId;

    public static void init(Context context) {
        getInstance();
    }

    public static RongIMClient getInstance() {
        if (instance == null) instance = new RongIMClient();
        return instance;
    }

    public static RongIMClient connect(String token, ConnectCallback callback) {
        status(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        String userId = RongTokenServer.userOf(token);
        if (userId == null) {
            status(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
            callback.onTokenIncorrect();
        } else {
            connectedUserId = userId;
            status(ConnectionStatusListener.ConnectionStatus.CONNECTED);
            callback.onSuccess(userId);
        }
        return getInstance();
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    public void joinChatRoom(String chatRoomId, int defMessageCount, OperationCallback callback) {
        if (connectedUserId == null) callback.onError(ErrorCode.NOT_CONNECTED);
        else callback.onSuccess();
    }

    public void disconnect() {
        if (connectedUserId != null) {
            connectedUserId = null;
            status(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
        }
    }

    private static void status(ConnectionStatusListener.ConnectionStatus status) {
        if (statusListener != null) statusListener.onChanged(status);
    }

    public enum ErrorCode { NOT_CONNECTED }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            CONNECTED(0), CONNECTING(1), DISCONNECTED(2);
            private final int value;

            ConnectionStatus(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }
        }
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(io.rong.imlib.model.Message message, int left);
    }
}
