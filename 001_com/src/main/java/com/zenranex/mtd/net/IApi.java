/*
 * Declares the SDK's server calls, each taking a map of request parameters and a
 * TaskCallback<String> that receives either a response string or an int status.
 */
package com.zenranex.mtd.net;

import java.util.Map;

/**
 * Every method returns void, so results reach the caller only through the callback. The final
 * modifiers on parameters do not bind implementations.
 */
public interface IApi {

    /**
     * 设备检测
     */
    public void checkDevies(final Map<String, String> params, final TaskCallback<String> callback);

    /**
     * 获取初始化数据
     */
    public void getInitInfo(final Map<String, String> params, final TaskCallback<String> callback);

    /**
     * 登录
     */
    public void sendLoginInfo(final Map<String, String> params, final TaskCallback<String> callback);

    public void loginOut(final Map<String, String> params, final TaskCallback<String> callback);

    /**
     * 检测更新
     */
    public void requestUpdate(final Map<String, String> params, final TaskCallback<String> callback);

    /**
     * 创建订单
     */
    public void createPreOrder(final Map<String, String> params, final TaskCallback<String> callback);

    public void getPayInfo(final Map<String, String> params, final TaskCallback<String> callback);

    public void sendOrderStatis(final Map<String, String> params, final TaskCallback<String> callback);

    public void getQrViewUrl(final Map<String, String> params, final TaskCallback<String> callback);

    public void wxLoginCheck(final Map<String, String> params, final TaskCallback<String> callback);

    public void wxPhoneLogin(final Map<String, String> params, final TaskCallback<String> callback);

    public void getMT2GameId(final Map<String, String> params, final TaskCallback<String> callback);

    /**
     * 快速登陆
     */
    public void fastLogin(final Map<String, String> params, final TaskCallback<String> callback);

}
