/*
 * Wraps a host Activity that forwards its lifecycle here, and runs a KeyHandler for remote input
 * and a RongIMPresenter for token, connection, chat-room and message callbacks. User info that
 * arrives is saved, relayed to the handler and parsed into a user, which gates connecting. Once
 * the chat room is joined, a full-screen overlay with a RecyclerView of messages is added, and one
 * MediaPlayer plays each message's audio URL in order. The field point, the index of the next
 * message to play, is shared by onResume, notifyMessages, onHidenAll and the completion listener.
 * onCreate must run before anything else, because it creates the presenter, and onResume must run
 * before the overlay is built, because it creates the player.
 */
package com.lordalia.xiaoy.tv.server.view.proxy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.hardware.input.InputManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lordalia.xiaoy.tv.server.R;
import com.lordalia.xiaoy.tv.server.adapter.TvMessageAdapter;
import com.lordalia.xiaoy.tv.server.inputmannger.EventCallBack;
import com.lordalia.xiaoy.tv.server.inputmannger.KeyHandler;
import com.lordalia.xiaoy.tv.server.model.CangYiUser;
import com.lordalia.xiaoy.tv.server.model.Message;
import com.lordalia.xiaoy.tv.server.model.MtUser;
import com.lordalia.xiaoy.tv.server.model.RongIMToken;
import com.lordalia.xiaoy.tv.server.model.User;
import com.lordalia.xiaoy.tv.server.presenter.RongIMPresenter;
import com.lordalia.xiaoy.tv.server.utils.AccountUtils;
import com.lordalia.xiaoy.tv.server.utils.LOG;
import com.lordalia.xiaoy.tv.server.utils.LogUtils;
import com.lordalia.xiaoy.tv.server.utils.ProcessUtil;
import com.lordalia.xiaoy.tv.server.view.RongIMMvpView;

import io.rong.imlib.RongIMClient;

import java.io.IOException;

@SuppressLint("NewApi")
public class ProxyActivity implements ActivityInterface,RongIMMvpView{

    /**
     * Host whose window, system services, context and UI thread are used for all view and toast
     * work.
     */
    private Activity activity;

    private RongIMPresenter rongIMPresenter;

    private static final int STATUS_DISCONNECT = 0;
    private static final int STATUS_CONNECT = 0;
    /**
     * Index into the presenter's message list of the next clip to play; it advances after each
     * start and also after an IOException, so a bad URL is skipped. For example, after messages 0
     * and 1 have played it is 2, and onHidenAll resets it to 0.
     */
    private int point = 0;
    /**
     * Set true when notifyMessages refreshes the list while in the foreground, and cleared
     * whenever a clip completes.
     */
    private boolean ifFrompublish = false;
    private int status = 100;
    /**
     * True between onStop and onResume; while it is set, notifyMessages only updates the adapter
     * and the completion listener does not chain to the next clip.
     */
    private boolean ifOnBack = false;

    //handler
    private KeyHandler handler;


    /*
    *回调
    */
    private EventCallBack eventCallBack;
    /**
     * Head-icon callbacks supplied by the host; while one is null, the matching request or result
     * is dropped.
     */
    private RequestCallBack requestCallBack;
    private GetUserHeadIconCallBack getUserHeadIconCallBack;

    /*
    *MediaPlayer
    */
    private MediaPlayer mMediaPlayer;

    /**
     * Parsed from the latest user info; it must be non-null before connecting, and logout clears
     * it.
     */
    private User user;

    /*
    *view
    */

    private RecyclerView recyclerView;
    /**
     * Created in initWindow, so it stays null until the chat room has been joined.
     */
    private TvMessageAdapter adapter;

    /**
     * Built by createWindowManager and reused when onResume re-attaches the overlay.
     */
    WindowManager.LayoutParams params;
    WindowManager mWindowManager;
    /**
     * Overlay root; a non-null value means initWindow already ran, and it is attached only while
     * getParent() is non-null.
     */
    private View view;

    /**
     * Stores only the host; the presenter, handler and player do not exist until onCreate and
     * onResume run.
     */
    public ProxyActivity(Activity activity){
        this.activity = activity;
    }

    @Override
    public void onCreate() {
        rongIMPresenter = new RongIMPresenter();
        // Registers this object as the presenter's view so that token, connection and message
        // callbacks land here.
        rongIMPresenter.attachView(this);
        init();
     }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {
        LogUtils.LOGI("onResumerun", "true"+mMediaPlayer);
        // Messages may have arrived while stopped, so the list is redrawn.
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }

        ifOnBack = false;
        // Re-attaches the overlay that voiceStop removed; the parent check keeps it from being
        // added twice.
        if (mWindowManager != null && view != null && view.getParent() == null) {
            mWindowManager.addView(view, params);
        }
        LogUtils.LOGI("onStartrun",rongIMPresenter.getMessages().size()+" "+rongIMPresenter.getRongStatus());
        if (mMediaPlayer != null) {
            // A position short of the duration means voiceStop paused mid-clip, so playback
            // resumes (for example at 3 s of a 10 s clip); otherwise the next clip at point is
            // loaded.
            if (mMediaPlayer.getCurrentPosition() < mMediaPlayer.getDuration()) {
                mMediaPlayer.start();
            } else {
                if (point < rongIMPresenter.getMessages().size()) {
                    recyclerView.smoothScrollToPosition(point);
                    mMediaPlayer.reset();
                    try {
                        mMediaPlayer.setDataSource(rongIMPresenter.getMessages().get(point).getVideoUrl());
                        mMediaPlayer.prepare();
                        mMediaPlayer.start();
                        point++;
                    } catch (IOException e) {
                        e.printStackTrace();
                        point++;
                    }
                }
            }
        } else {
            // The first resume creates the player; initPlayer later attaches listeners to this
            // instance.
            mMediaPlayer = new MediaPlayer();
        }

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        // Releases the handler, the overlay and the player, then detaches the view so the
        // presenter stops calling back.
        if (handler != null) {
            handler.exit();
        }
        if (mWindowManager != null && view != null && view.getParent() != null) {
            mWindowManager.removeView(view);
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        rongIMPresenter.detachView();
    }

    @Override
    public void onStop() {
        // Set before voiceStop so that any callback arriving after this point does not start the
        // next clip.
        ifOnBack = true;
        voiceStop();
    }

    /**
     * Detaches the overlay, and pauses a clip that is mid-play so onResume can continue it; a clip
     * that has finished is stopped and reset so onResume loads the next one.
     */
    private void voiceStop()
    {
        if(mWindowManager != null && view != null && view.getParent() != null)
        {
            mWindowManager.removeView(view);
        }
        if (mMediaPlayer != null) {
            if (mMediaPlayer.getCurrentPosition() < mMediaPlayer.getDuration()) {
                mMediaPlayer.pause();
            } else {
                mMediaPlayer.stop();
                mMediaPlayer.reset();
            }
        }
    }

    @Override
    public Context getContext() {
        // Returns the application context, the same value that getAppContext returns.
        return activity.getApplicationContext();
    }

    @Override
    public void onGetUserInfo(String userInfo) {
        // Null or empty user info is ignored entirely.
        if(!TextUtils.isEmpty(userInfo))
        {
            // Saved so that connectToPhone can replay it when a client connects.
            AccountUtils.saveAccount(getAppContext(), userInfo);
            if (handler != null) {
                handler.sendMessage(userInfo);
                handler.setMtUserMessage(userInfo);
            }
            // The model type is picked by substring: JSON containing "login_terminal" becomes a
            // CangYiUser, JSON containing "userID" becomes an MtUser, and anything else leaves
            // user unchanged.
            if (userInfo.contains("{") && userInfo.contains("login_terminal")) {
                LOG.hzw("connected 2 cangyi");
                user = new Gson().fromJson(userInfo, CangYiUser.class);
            } else {
                if(userInfo.contains("{") && userInfo.contains("userID")) {
                    LOG.hzw("connected 2 mt");
                    user = new Gson().fromJson(userInfo, MtUser.class);
                }else {
                    LOG.hzw("not match case");
                }
            }
        // Connects only while at least one handler client is attached and the presenter is neither
        // connected nor connecting, so no duplicate token requests are made.
        if (handler != null && handler.getClientCount() > 0) {
            if (user != null && rongIMPresenter.getRongStatus() != RongIMPresenter.STATUS_CONNECTED && rongIMPresenter.getRongStatus() != RongIMPresenter.STATUS_CONNECTING) {
                connet2Rong();
            }
        }
        }
    }

    @Override
    public void onGameReturnLoginPanel() {
        LogUtils.LOGI("ProxyActivity", "onGameReturnLoginPanel");
        // Logout path: drops the connection, clears user, sends "logout" to the handler and clears
        // its stored MT user message.
        rongIMPresenter.breakRong();
        user = null;

        if (handler != null) {
            handler.sendMessage("logout");
            handler.setMtUserMessage(null);
        }
    }

    @Override
    public void disconnect() {
        rongIMPresenter.breakRong();
    }

    @Override
    public void onObtainToken(RongIMToken token) {
        // Hands the token string to the presenter to open the connection.
        rongIMPresenter.connect2RongIM(token.getToken());
    }

    @Override
    public void joinChatRoom() {
        Toast.makeText(activity.getApplicationContext(), "加入聊天室成功", Toast.LENGTH_SHORT).show();
        // initWindow returns early once the overlay exists, so repeated joins add no second
        // window.
        initWindow();
    }

    @Override
    public void onConnect2RongIMService(String targetID) {
        rongIMPresenter.joinChatRoom(targetID);
    }

    @Override
    public void notifyMessages() {
        // Relies on initWindow and onResume having run, because view, adapter and player are used
        // without null checks.
        view.setVisibility(View.VISIBLE);;
        LogUtils.LOGI("notifyMessages", rongIMPresenter.getMessages().size()+"");
        adapter.setMessages(rongIMPresenter.getMessages());

        // While stopped, only the adapter data changes, and onResume picks up playback later.
        if (!ifOnBack){
            recyclerView.smoothScrollToPosition(point);
            adapter.notifyDataSetChanged();
            ifFrompublish = true;
            // Starts a clip only when the player is idle; otherwise the completion listener works
            // through the queue. For example, with point at 2 and three messages, index 2 plays
            // and point becomes 3.
            if (!mMediaPlayer.isPlaying() ) {
                adapter.setPoint(point);
                mMediaPlayer.reset();
                try {
                    mMediaPlayer.setDataSource(rongIMPresenter.getMessages().get(point).getVideoUrl());
                    mMediaPlayer.prepare();
                    mMediaPlayer.start();
                    point++;
                } catch (IOException e) {
                    e.printStackTrace();
                    point++;
                }
            }
        }

    }

    @Override
    public void updateRongStatus(int status) {
            // Only the value 2 is acted on: it shows a toast and clears everything through
            // onHidenAll.
            if (status == 2) {
                Toast.makeText(activity, "链接断开", Toast.LENGTH_SHORT).show();
                onHidenAll();
            }
    }

    @Override
    public void playVoice(int index) {
        // An index of -1 is treated as a failed lookup.
        if(index == -1){
            Toast.makeText(activity.getApplicationContext(), "播放语音失败", Toast.LENGTH_SHORT).show();
        }else {
            // Refuses while a clip is playing, so the current one is not cut off.
            if(mMediaPlayer.isPlaying())
            {
                Toast.makeText(activity.getApplicationContext(), "语音正在播放中，请稍后", Toast.LENGTH_SHORT).show();
            }else{
                // Highlights and plays the chosen index without touching point, so the queued
                // sequence later continues from where it was.
                adapter.setPoint(index);
                recyclerView.scrollToPosition(index);
                adapter.notifyDataSetChanged();
                mMediaPlayer.reset();
                try {
                    mMediaPlayer.setDataSource(rongIMPresenter.getMessages().get(index).getVideoUrl());
                    mMediaPlayer.prepare();
                    mMediaPlayer.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public Context getAppContext() {
        return activity.getApplicationContext();
    }

    /**
     * Asks the presenter for a token for the current user, which starts the connection sequence.
     */
    private void connet2Rong(){
        LOG.hzw("connet2Rong");
        rongIMPresenter.obtainToken(user);
    }


    /**
     * The view check makes this run once; a later call only returns.
     */
    private void initWindow(){
        if (view != null) {
            return;
        }
        mWindowManager = activity.getWindowManager();
        // Replaces the manager just taken from the activity with the one returned by the
        // WINDOW_SERVICE system service, and builds params.
        createWindowManager();
        // Clears FLAG_NOT_FOCUSABLE on the activity's own window, so the activity keeps key focus
        // while the overlay itself is not focusable.
        activity.getWindow().setFlags(0,WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        view = LayoutInflater.from(activity).inflate(R.layout.lin, null);
        adapter = new TvMessageAdapter(this);
        mWindowManager.addView(view, params);
        recyclerView = (RecyclerView)view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext()));
        recyclerView.setAdapter(adapter);
        // Assumes onResume already created mMediaPlayer.
        initPlayer();
    }

    private void initPlayer(){
        // When a clip ends, the overlay is hidden if point equals the list size; otherwise the
        // next item is highlighted and, after a one-second pause on a worker thread, the clip at
        // point is started on the UI thread. With three messages and point 1, index 1 is
        // highlighted, plays after a second, and point becomes 2.
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (!ifOnBack) {
                    mp.reset();
                    ifFrompublish = false;
                    if (point == rongIMPresenter.getMessages().size()) {
                        view.setVisibility(View.INVISIBLE);
                    } else {
                        if (rongIMPresenter.getMessages().size() > point) {
                            recyclerView.smoothScrollToPosition(point + 1);
                            adapter.setPoint(point);
                            adapter.notifyDataSetChanged();
                        }
                        // wait a second before playing the next queued voice message
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(1000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Rechecked after the sleep, since onHidenAll may have
                                        // emptied the list in the meantime.
                                        if (point < rongIMPresenter.getMessages().size()) {
                                            try {
                                                mMediaPlayer.setDataSource(rongIMPresenter.getMessages().get(point).getVideoUrl());
                                                mMediaPlayer.prepare();
                                                mMediaPlayer.start();
                                                point++;
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                                point++;
                                            } catch (IllegalStateException e) {
                                                LogUtils.LOGI("smoothScrollToPositioncacth", point + "item" + rongIMPresenter.getMessages().size());
                                            }
                                        }
                                    }
                                });
                            }
                        }).start();
                    }
                }
            }
        });
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
    }

    @SuppressLint("NewApi")
    private void init() {
        // Runs only on API 16 and above; otherwise handler stays null, and every later use of it
        // is null-checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            //初始化SDK
            String packageName = activity.getApplicationInfo().packageName;
            String processName = ProcessUtil.getCurProcessName(activity.getApplicationContext());
            if (packageName.equals(processName) || "io.rong.push".equals(processName)) { //判断当前进程为主进程或者 push 进程的时候初始化
                RongIMClient.init(activity.getApplicationContext());
            }
            eventCallBack = new EventCallBackImp();
            // Builds the handler from the application context, the value 8980, null and the system
            // InputManager, routes its events to EventCallBackImp, and starts it at once.
            handler = new KeyHandler(activity.getApplicationContext(), 8980, null,
                    (InputManager) activity.getApplicationContext().getSystemService(Context.INPUT_SERVICE));
            handler.setCallBack(eventCallBack);
            handler.start();
        }
    }

    /**
     * Bridges KeyHandler events into the host activity and the presenter.
     */
    private class EventCallBackImp implements EventCallBack {

        @Override
        public void receivedKey(KeyEvent event) {
            // Replays remote key events into the host activity as if they were local input.
            activity.dispatchKeyEvent(event);
        }

        @Override
        public void receivedVoiceMessage(Message msg) {
            // Voice messages from a client go to the presenter's cached playback.
            rongIMPresenter.playCache(msg);
        }

        @Override
        public void connectToPhone() {
            // Replays the saved account, whose connect branch runs only when clients are counted.
            // The check below covers the other case: when no clients are counted, a user exists
            // and the presenter is idle, it builds the overlay and connects.
            String info = AccountUtils.getAccount(getAppContext());
            onGetUserInfo(info);
            if ((handler == null || handler.getClientCount() <= 0)
                    && user != null && rongIMPresenter.getRongStatus() != RongIMPresenter.STATUS_CONNECTED && rongIMPresenter.getRongStatus() != RongIMPresenter.STATUS_CONNECTING) {
                initWindow();
                connet2Rong();
            }
        }

        @Override
        public void connectBreak() {
            // The empty branch keeps the connection open while any client remains; only when none
            // remain is it broken.
            if (handler != null && handler.getClientCount() > 0) {
            } else {
                rongIMPresenter.breakRong();
            }
        }
    }

    @Override
    public void changeKeyModel(boolean isFightModel) {
        LOG.hzw("changeKeyModel");
        if (handler != null) {
            handler.changKeyModel(isFightModel);
        }

    }

    @Override
    public void requestUserHeadIcon(int iconId, String userID) {
        if(requestCallBack != null){
            // Forwards the request to the host's callback; nothing happens if none is registered.
            requestCallBack.requestHead(iconId, userID );
        }
    }

    @Override
    public void onGetUserHeadIcon(String head, String extra) {
        if(getUserHeadIconCallBack != null){
            getUserHeadIconCallBack.onGetUserHeadIcon(head, extra);
        }
    }

    @Override
    public void setRequestCallBack(RequestCallBack requestCallBack) {
        this.requestCallBack = requestCallBack;
    }

    @Override
    public void setGetUserHeadIconCallBack(GetUserHeadIconCallBack getUserHeadIconCallBack) {
        this.getUserHeadIconCallBack = getUserHeadIconCallBack;
    }


    /**
     * Builds full-screen, non-focusable, application-type params anchored at the top left with
     * RGBA_8888 pixels.
     */
    private void createWindowManager() {
        mWindowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        // 设置LayoutParams(全局变量）相关参数
        params = new WindowManager.LayoutParams();
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;

        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.format = PixelFormat.RGBA_8888;
        params.gravity = Gravity.LEFT | Gravity.TOP;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
    }

    /**
     * Empties the presenter's list in place, clears the adapter, resets the player, and sets point
     * back to 0 so the next message plays from the start; the overlay's visibility is left as it
     * was.
     */
    public void onHidenAll(){
        rongIMPresenter.getMessages().clear();
        if (adapter != null) {
            adapter.setMessages(null);
            adapter.notifyDataSetChanged();
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
        }
        point = 0;
    }

}
