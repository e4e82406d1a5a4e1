/*
 * Runs one request on a pool thread: it signals progress, executes the request built by
 * BaseRequest, attaches a fixed description for the outcome and reports back to the listener. A
 * null code from HttpClient is turned into Failed before the switch.
 */
package com.talrario.gamesdk.http;

import com.talrario.gamesdk.http.Response.ResponseCode;

import java.util.HashMap;

final class RequestTask implements Runnable {
    private final HttpResultListener resultListener;
    /**
     * Raw map passed unchanged to both buildRequest and handleData.
     */
    private final HashMap params;
    private final String tag;
    final BaseRequest baseRequest;

    RequestTask(BaseRequest baseRequest, HttpResultListener resultListener, String tag, HashMap params) {
        this.baseRequest = baseRequest;
        this.resultListener = resultListener;
        this.tag = tag;
        this.params = params;
    }

    @Override
    public final void run() {
        // Every callback in run comes on this pool thread; callers that need another thread must
        // switch themselves.
        resultListener.onProgress(tag, true);
        Response response = HttpClient.execute(baseRequest.buildRequest(tag, params));
        // HttpClient returns with no code when openConnection throws a plain IOException, and
        // switching on a null enum would throw NullPointerException.
        if (response.getResponseCode() == null) {
            response.setResponseCode(ResponseCode.Failed);
        }
        switch (response.getResponseCode()) {
            case Succeed:
                response.setResultDesc("操作成功");
                // handleData runs only on success. For every other code obj stays null.
                response.setData(baseRequest.handleData(tag, params, response));
                break;
            case Timeout:
                response.setResultDesc("网络请求超时");
                break;
            case NetworkError:
                response.setResultDesc("网络连接失败");
                break;
            case AuthError:
                response.setResultDesc("鉴权失败");
                break;
            case ParamError:
                response.setResultDesc("请求参数错误");
                break;
            case Failed:
                response.setResultDesc("网络连接失败");
                break;
            case BadRequest:
                response.setResultDesc("错误请求");
                break;
            case UnAuthorized:
                response.setResultDesc("未授权");
                break;
            case Forbidden:
                response.setResultDesc("禁止访问资源");
                break;
            case NotFound:
                response.setResultDesc("请求地址未找到");
                break;
            case Conflict:
                response.setResultDesc("服务器在完成请求时发生冲突");
                break;
            case InternalError:
                response.setResultDesc("内部服务器错误");
                break;
            default:
                response.setReturnCode("-1");
                break;
        }
        // The result is delivered before progress is switched off; an exception thrown by
        // handleData skips both calls.
        resultListener.onResult(tag, response);
        resultListener.onProgress(tag, false);
    }
}
