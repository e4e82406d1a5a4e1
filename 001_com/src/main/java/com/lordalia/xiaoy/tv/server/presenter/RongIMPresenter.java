/*
 * Gets a Rong IM token for a user, connects RongIMClient with a token, joins chat rooms and
 * collects incoming voice messages for a view. obtainToken signs a request and hands the token to
 * the view through onObtainToken, while connect2RongIM registers the status listener and, on
 * success, the message receiver. Both listeners post to one Handler, which appends to the shared
 * messages list or records rongStatus on the Handler's thread, then notifies the view if it is
 * still attached. attachView must run before the calls that use the view.
 */
package com.lordalia.xiaoy.tv.server.presenter;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lordalia.xiaoy.tv.server.model.CangYiUser;
import com.lordalia.xiaoy.tv.server.model.MtUser;
import com.lordalia.xiaoy.tv.server.model.ObtainTokenService;
import com.lordalia.xiaoy.tv.server.model.RongIMToken;
import com.lordalia.xiaoy.tv.server.model.User;
import com.lordalia.xiaoy.tv.server.utils.LOG;
import com.lordalia.xiaoy.tv.server.utils.LogUtils;
import com.lordalia.xiaoy.tv.server.utils.ProcessUtil;
import com.lordalia.xiaoy.tv.server.utils.SecurityUtils;
import com.lordalia.xiaoy.tv.server.view.RongIMMvpView;

import io.rong.imlib.RongIMClient;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RongIMPresenter implements Presenter<RongIMMvpView> {
    /**
     * Voice messages received since construction, in arrival order; only the Handler adds to it,
     * and getMessages returns this same list.
     */
    ArrayList<com.lordalia.xiaoy.tv.server.model.Message> messages = new ArrayList<>();
    public static final int STATUS_CONNECTED = 0;// 已连接
    private static final int WHAT_RECEIVEDMESSAGE = 0;
    private static final int WHAT_UPDATERONGSTATUS = 1;
    public static final int STATUS_CONNECTING = 1;// 连接中

    /**
     * Last connection status value delivered through the Handler; it holds 100 until the first
     * status change arrives.
     */
    private int rongStatus = 100;

    public int getRongStatus() {
        return rongStatus;
    }

    public void setRongStatus(int rongStatus) {
        this.rongStatus = rongStatus;
    }

    public boolean isIfConnect() {
        return ifConnect;
    }

    /**
     * Set true only when the token request completes normally; nothing here sets it back to false.
     */
    private boolean ifConnect = false;

    private Gson gson = new Gson();

    private RongIMMvpView rongIMMvpView;
    private Subscription subscribe;

    @Override
    public void attachView(RongIMMvpView rongIMMvpView) {
        this.rongIMMvpView = rongIMMvpView;
    }

    public void obtainToken(User user) {
        ObtainTokenService tokenService = ObtainTokenService.Factory.create();
        // A pending token request is cancelled so only the newest call's reply reaches the view.
        if (subscribe != null) {
            subscribe.unsubscribe();
        }
        LOG.hzw("obtainToken");
        // nonce is a random double as text, e.g. 0.5 gives "500000.0"; timestamp is whole seconds,
        // e.g. 12345678 ms gives "12345".
        String nonce = String.valueOf(Math.random() * 1000000);
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);

        // The signature is the hex SHA-1 of secret, nonce and timestamp concatenated in that
        // order, so exactly these nonce and timestamp strings go in the request with it.
        String sign = SecurityUtils.hexSHA1(SecurityUtils.secret + nonce + timestamp);

        String userid = null;
        String serverId = null;
        // Both user kinds get a "tv:" prefix on their id; any other User subtype leaves userid and
        // serverId null, and they are passed on as null.
        if (user instanceof MtUser) {
            MtUser mtUser = (MtUser) user;
            userid = "tv:" + mtUser.userID;
            serverId = "" + mtUser.serverid;
        } else if (user instanceof CangYiUser) {
            CangYiUser cangYiUser = (CangYiUser) user;
            userid = "tv:" + cangYiUser.UserInfo.userID;
            serverId = "" + cangYiUser.ServerInfo.serverID;
        }
        // The request runs on a new thread and its callbacks are delivered on the main thread,
        // which the Toast and view calls need.
        subscribe = tokenService.obtainTokenObservable(SecurityUtils.app_key, nonce, timestamp,
                sign, userid, serverId, ""
        )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RongIMToken>() {
                    @Override
                    public void onCompleted() {
                        ifConnect = true;
                    }

                    @Override
                    public void onError(Throwable e) {
                        LOG.hzw("obtainTokenObservable-onError-->" + e.getMessage());
                        // Failures are only shown to the user and logged; no retry is made.
                        Toast.makeText(rongIMMvpView.getAppContext(), "连接语音服务器失败,请重试", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(RongIMToken rongIMToken) {
                        LOG.hzw("RongIMToken.toString->" + rongIMToken.toString());
                        rongIMMvpView.onObtainToken(rongIMToken);
                    }
                });


    }

    /**
     * Returns without connecting in any process whose name differs from the package name, which on
     * Android is the default name of the app's main process.
     */
    @TargetApi(Build.VERSION_CODES.DONUT)
    public void connect2RongIM(final String token) {
        // only connect from the main process
        if (!rongIMMvpView.getAppContext().getApplicationInfo().packageName.equals(ProcessUtil.getCurProcessName(rongIMMvpView.getAppContext())))
            return;
        LOG.hzw("connect2RongIM");
        // The status listener is registered before connect so that status changes while connecting
        // reach the Handler too.
        setRongConnectListener();
        RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                LOG.hzw("--onTokenIncorrect");
            }

            @Override
            public void onSuccess(String support) {
                LOG.hzw("onSuccess->" + support);
                // Incoming messages are listened for only after a successful connect; a token or
                // connection error only logs and sets no receiver.
                setIMMessageReceiver();
                if (rongIMMvpView != null)
                    rongIMMvpView.onConnect2RongIMService("10001");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LOG.hzw("--onError" + errorCode);
            }
        });
    }

    public void joinChatRoom(String roomBrief) {
        // A failed join is ignored, so the view hears only of success.
        RongIMClient.getInstance().joinChatRoom(roomBrief, -1, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                if (rongIMMvpView != null)
                    rongIMMvpView.joinChatRoom();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    public void setIMMessageReceiver() {
        RongIMClient.setOnReceiveMessageListener(new IMMessageReceiver());
    }

    public void setRongConnectListener() {
        RongIMClient.getInstance();
        RongIMClient.setConnectionStatusListener(new RongConnecttionListener());
    }

    public ArrayList<com.lordalia.xiaoy.tv.server.model.Message> getMessages() {
        return messages;
    }

    public void breakRong() {
        RongIMClient.getInstance().disconnect();
    }

    @Override
    public void detachView() {
        if (subscribe != null) {
            subscribe.unsubscribe();
        }
        // Clearing the view makes the Handler and connect callbacks skip view updates; the
        // cancelled subscription means no token callback runs afterwards.
        rongIMMvpView = null;
    }

    public void playCache(com.lordalia.xiaoy.tv.server.model.Message message) {
        // A message not in the list reaches playVoice as index -1.
        rongIMMvpView.playVoice(getMessageIndex(message));
    }

    private int getMessageIndex(com.lordalia.xiaoy.tv.server.model.Message message) {
        // Matching uses equals, and indexOf returns the first equal entry.
        if (messages.contains(message))
            return messages.indexOf(message);
        else return -1;
    }

    class RongConnecttionListener implements RongIMClient.ConnectionStatusListener {
        @Override
        public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus status) {
            LogUtils.LOGI("onConnectionChanged", "" + status.getValue());
            Message message = Message.obtain();
            // The status travels as its int value boxed in obj and is unboxed by the Handler.
            message.obj = status.getValue();
            message.what = WHAT_UPDATERONGSTATUS;
            handler.sendMessage(message);
        }
    }

    private class IMMessageReceiver implements RongIMClient.OnReceiveMessageListener {
        @Override
        public boolean onReceived(io.rong.imlib.model.Message message, int i) {
            // Only VoiceMessage content is handled; any other content type is ignored here.
            if (!(message.getContent() instanceof VoiceMessage))
                return false;
            VoiceMessage msg = (VoiceMessage) message.getContent();
            LogUtils.LOGI("onReceiveds", message.getContent() + msg.getExtra());
            LogUtils.LOGI("onReceived", "" + message.getUId());
            LOG.hzw(message.getContent().getClass().getName());
            LOG.hzw(message.getContent().getClass().getName());
            LOG.hzw("message type:" + message.getContent().getClass().getSimpleName() + " " +
                    "from id:" + message.getSenderUserId() + " uri:" + msg.getUri().toString());
            // A voice message with an empty extra is logged but not stored.
            if (!TextUtils.isEmpty(msg.getExtra())) {
                // If extra matches neither JSON shape, the message is still stored with no user
                // set; login_terminal is checked first, so JSON holding both keys is read as a
                // CangYiUser.
                com.lordalia.xiaoy.tv.server.model.Message m = new com.lordalia.xiaoy.tv.server.model.Message();
                m.setDuration(msg.getDuration());
                m.setVideoUrl(msg.getUri().getPath());
                // the extra JSON tells which kind of user sent the voice message
                if (msg.getExtra().contains("{") && msg.getExtra().contains("login_terminal"))
                    m.setUser(gson.fromJson(msg.getExtra(), CangYiUser.class));
                else if (msg.getExtra().contains("{") && msg.getExtra().contains("userID"))
                    m.setUser(gson.fromJson(msg.getExtra(), MtUser.class));
                // Posting to the Handler keeps every change to messages on the Handler's thread.
                Message handlerMessage = Message.obtain();
                handlerMessage.obj = m;
                handlerMessage.what = WHAT_RECEIVEDMESSAGE;
                handler.sendMessage(handlerMessage);
            }
            if (message.getContent() instanceof VoiceMessage) {
                VoiceMessage voiceMessage = (VoiceMessage) message.getContent();
                LOG.hzw("msg.uri -> " + voiceMessage.getUri().getPath());
            }
            // false is returned for every message, stored or not.
            return false;
        }
    }

    /**
     * Bound to the Looper of the thread that builds the presenter; only WHAT_RECEIVEDMESSAGE and
     * WHAT_UPDATERONGSTATUS are handled, and other codes are dropped.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_RECEIVEDMESSAGE:
                    // The entry is appended before notifyMessages, so the view sees it when
                    // notified.
                    messages.add((com.lordalia.xiaoy.tv.server.model.Message) msg.obj);
                    if (rongIMMvpView != null)
                        rongIMMvpView.notifyMessages();
                    break;
                case WHAT_UPDATERONGSTATUS:
                    rongStatus = (int) msg.obj;
                    if (rongIMMvpView != null)
                        rongIMMvpView.updateRongStatus((int) msg.obj);
                    break;
            }
        }

    };
}
