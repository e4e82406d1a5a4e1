/*
 * Singleton entry point. It holds the application and key set by init, plus a login token cached
 * in memory and persisted through LoginTokenStore. It also holds the state shared with the
 * download classes. login either opens the game center's login screen, whose answer arrives
 * through onActivityResult, or, when that app is too old or missing, starts downloading it. The
 * ranking methods return false without any request when no token exists. Otherwise they start a
 * request whose result reaches the caller through RankingCallbackAdapter. init must run before
 * login and the token methods, since both use the stored application.
 */
package com.letv.gamecenter.agent;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import com.google.gson.Gson;
import com.letv.gamecenter.agent.model.RankingList;
import com.letv.gamecenter.agent.model.TokenVerifyModel;
import com.letv.gamecenter.agent.model.UpdateInfo;
import com.letv.gamecenter.agent.network.IRequest;
import com.letv.gamecenter.agent.network.IResponse;
import com.letv.gamecenter.agent.network.RequestDispatcher;
import com.letv.gamecenter.agent.network.RequestFactory;
import com.letv.gamecenter.agent.util.GameVersionHelper;

public class LetvGameCenter implements LetvGameCenterInterface {

    /**
     * Message codes posted by ApkDownloadThread and switched on by DownloadProgressHandler. They
     * must stay distinct.
     */
    static final int PROGRESS_UPDATE = 0;
    static final int PROGRESS_COMPLETE = 1;
    static final int PROGRESS_ERROR = 2;

    private static LetvGameCenter letvGameCenter;
    private OnLoginCallBack onLoginCallBack;
    private String tokenString;

    private Application application;
    private String appKey;

    // 下载进度
    int loadedFileSize = 0;
    /**
     * Set by the download thread from the content length; can be -1 when the length is unknown.
     */
    int totalSize = 0;
    /**
     * Non-null only while a download dialog is on screen. The handler sets it back to null when
     * the download finishes or fails.
     */
    DownloadProgressDialog dialog;
    /**
     * Prevents a second download while one runs. UpdateInfoCallback sets it and the handler clears
     * it.
     */
    boolean downLoadingGamecenter = false;
    /**
     * The no-argument Handler constructor binds to the current thread's Looper and throws if there
     * is none. The first getInstance call must therefore come from a thread with a Looper, such as
     * the main thread.
     */
    Handler handler = new DownloadProgressHandler(this);

    private LetvGameCenter() {
    }

    /**
     * 获取实例
     * 
     * @return LetvGameCenter
     */
    public synchronized static LetvGameCenter getInstance() {
        // synchronized, so concurrent first calls still create only one instance.
        if (letvGameCenter == null) {
            letvGameCenter = new LetvGameCenter();
        }
        return letvGameCenter;
    }

    /**
     * 登录游戏中心
     * <p>
     * 如果登录成功即可回调{@link OnLoginCallBack}中的 onLoginSuccess
     * <p>
     * 如果登录失败即可回调{@link OnLoginCallBack}中的 onLoginFailed, 例如：
     * <li>19=乐视游戏中心版本过低
     */
    @Override
    public boolean login(Activity activity, OnLoginCallBack onLoginCallBack) {
        // Stays true unless the login activity cannot be found. A null activity or an outdated
        // game center also returns true.
        boolean status = true;
        Toast.makeText(getApplication(), "正在使用乐视账号登录", Toast.LENGTH_SHORT).show();
        this.onLoginCallBack = onLoginCallBack;
        // With a null activity, only the toast runs. No callback fires and nothing is downloaded.
        if (activity != null) {
            // Below version 1022, the game center download starts and the failure callback fires
            // at once with code 19, without waiting for the download.
            if (GameVersionHelper.getVersionCode(activity) < 1022) {
                Toast.makeText(application, "请升级你的乐视游戏中心", Toast.LENGTH_SHORT).show();
                downLoadGameCenter(activity);
                this.onLoginCallBack.onLoginFailed(19, "乐视游戏中心版本过低");
            } else {
                Intent intent = new Intent("com.letv.gamecenter.login");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                try {
                    // This request code must match the check in onActivityResult, or the result is
                    // ignored.
                    activity.startActivityForResult(intent, 199111);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    status = false;
                    Toast.makeText(application, "请安装乐视游戏中心", Toast.LENGTH_SHORT).show();
                    downLoadGameCenter(application);
                }
            }
        }

        return status;
    }

    /**
     * 监听Activity的onActivityResult事件，用于回调
     * 
     * @param requestCode 请求码
     * @param resultCode 返回码
     * @param data 返回意图
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with another request code or null data are dropped silently. The host activity
        // must forward every result here.
        if (requestCode == 199111 && data != null) {
            if (resultCode == 10) {
                String result = data.getStringExtra("INTENT_EXTRA_KEY_RESULT_STRING");
                // The TypeToken subclass keeps the generic type for Gson. Gson returns null for a
                // null or empty string, which leads to the failure branch below.
                IResponse<TokenVerifyModel> tokenObject = new Gson().fromJson(result,
                        new TokenResponseType(this).getType());
                if (null != tokenObject && null != tokenObject.getEntity()
                        && null != tokenObject.getEntity().getAccess_token()) {
                    // The token is stored before the success callback, so isLogin is already true
                    // inside onLoginSuccess.
                    setToken(tokenObject.getEntity().getAccess_token());
                    if (null != onLoginCallBack) {
                        onLoginCallBack.onLoginSuccess(tokenObject.getEntity());
                    }
                } else {
                    if (null != onLoginCallBack) {
                        onLoginCallBack.onLoginFailed(resultCode, "unknow");
                    }
                }
            } else {
                String failMsg = data.getStringExtra("INTENT_EXTRA_KEY_FAILED_MSG");
                if (null != onLoginCallBack) {
                    onLoginCallBack.onLoginFailed(resultCode, failMsg);
                }
            }
        }
    }

    /**
     * 退出登录
     */
    @Override
    public void logout() {
        // Stores null. getToken then reloads from the store, which also returns null, so isLogin
        // becomes false.
        setToken(null);
    }

    /**
     * 修改token
     * 
     * @param token token
     */
    @Override
    public void setToken(String token) {
        this.tokenString = token;
        // getInstance must run before saveToken, because it is what assigns the store's static
        // preferences.
        LoginTokenStore.getInstance(application);
        LoginTokenStore.saveToken(tokenString);
    }

    /**
     * 登录状态
     * 
     * @return true:已登录 false:未登录
     */
    @Override
    public boolean isLogin() {
        return getToken() != null;
    }

    /**
     * 获取token
     * 
     * @return token
     */
    @Override
    public String getToken() {
        // Reads the stored token lazily after logout or a cleared cache. Unlike init, this path
        // returns a stored empty string unchanged.
        if (tokenString == null) {
            LoginTokenStore.getInstance(application);
            tokenString = LoginTokenStore.getToken();
        }
        return tokenString;
    }

    /**
     * 提交本地排行情况</br>
     * 
     * @param callBack 回调接口
     * @param rankingListID 排行榜ID
     * @param rankingListType 排行榜类型
     * @param currentVaule 最新动态积分
     * @return true:发送成功 false:发送失败
     */
    @Override
    public boolean uploadRankScore(String rankingListID, RankingListType rankingListType, String currentVaule,
            int yesterdayRanking, int sumScore, OnRankingListInfoCallBack callBack) {
        // Passes flag "0" with the caller's yesterdayRanking. The overload below fixes
        // yesterdayRanking to 1 and uses flag "1".
        return uploadRankScoreFinal(rankingListID, rankingListType, currentVaule, yesterdayRanking, sumScore, "0",
                callBack);
    }

    /**
     * 提交本地排行情况</br>
     * 
     * @param callBack 回调接口
     * @param rankingListID 排行榜ID
     * @param rankingListType 排行榜类型
     * @param currentVaule 最新动态积分
     * @return true:发送成功 false:发送失败
     */
    @Override
    public boolean uploadRankScore(String rankingListID, RankingListType rankingListType, String currentVaule,
            int sumScore, OnRankingListInfoCallBack callBack) {
        return uploadRankScoreFinal(rankingListID, rankingListType, currentVaule, 1, sumScore, "1", callBack);
    }

    /**
     * 获取排行榜</br>
     * 
     * @param rankingListID 排行榜ID
     * @param pageNo 获取的排行页码
     * @param callBack 回调接口
     * @return true:发送成功 false:发送失败
     */
    @Override
    public boolean getRankingList(String rankingListID, int pageNo, int pageSize, OnRankingListInfoCallBack callBack) {
        return getRankingListFinal(rankingListID, pageNo, pageSize, "0", callBack);
    }

    /**
     * 获取排行榜</br>
     * 
     * @param callBack 回调接口
     * @param rankingListID 排行榜ID
     * @return true:发送成功 false:发送失败
     */
    @Override
    public boolean getRankingListWithI(String rankingListID, int pageSize, OnRankingListInfoCallBack callBack) {
        return getRankingListFinal(rankingListID, 1, pageSize, "1", callBack);
    }

    private boolean uploadRankScoreFinal(String rankingListID, RankingListType rankingListType, String currentVaule,
            int yesterdayRanking, int sumScore, String flag, OnRankingListInfoCallBack callBack) {
        // Without a token, the method returns false and the callback is never invoked.
        if (!isLogin()) {
            return false;
        }

        RequestFactory.getInstance()
                .createUploadRankScoreRequest(rankingListID, currentVaule, yesterdayRanking, sumScore, flag)
                .setOnNetworkCompleteListener(new RankingCallbackAdapter(this, callBack))
                .start();
        // true only means the request was started; the outcome arrives later through the callback.
        return true;

    }

    private boolean getRankingListFinal(String rankingListID, int pageNo, int pageSize, String flag,
            OnRankingListInfoCallBack callBack) {
        if (!isLogin()) {
            return false;
        }

        IRequest<RankingList> request = RequestFactory.getInstance().createRankingListRequest(rankingListID, pageNo,
                pageSize, flag);
        request.setOnNetworkCompleteListener(new RankingCallbackAdapter(this, callBack));

        request.start();
        return true;
    }

    /**
     * 获取Application
     */
    public Application getApplication() {
        return application;
    }

    public void downLoadGameCenter(Context context) {
        // UpdateInfoCallback starts the download only if this request succeeds. A failure shows
        // nothing.
        final IRequest<UpdateInfo> request = RequestFactory.getInstance().createUpdateInfoRequest();
        RequestDispatcher.getInstance().execute(request, new UpdateInfoCallback(this, context));
    }

    /**
     * 初始化
     * 
     * @param application Application
     * @param appKey appKey
     */
    @Override
    public void init(Application application, String appKey) {
        this.application = application;
        this.appKey = appKey;
        LoginTokenStore.getInstance(application);
        this.tokenString = LoginTokenStore.getToken();

        // Treats a stored empty string as logged out: null stays null, "" becomes null, and any
        // other value is kept.
        this.tokenString = null != this.tokenString ? tokenString.length() == 0 ? null : tokenString : null;

        // Sends exactly one message to the main looper, so network setup runs there after init
        // returns.
        new InitHandler(this, application.getMainLooper()).sendEmptyMessage(0);
    }

    /**
     * 获取Key
     * 
     * @return Key
     */
    public String getAppKey() {
        return appKey;
    }

    /**
     * 设置appKey
     * 
     * @param appKey appKey
     */
    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
}
