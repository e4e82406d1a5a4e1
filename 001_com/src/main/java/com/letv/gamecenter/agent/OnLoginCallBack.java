package com.letv.gamecenter.agent;

import com.letv.gamecenter.agent.model.TokenVerifyModel;

/**
 * The game's answer to {@link LetvGameCenter#login}.
 */
public interface OnLoginCallBack {
    void onLoginSuccess(TokenVerifyModel model);

    /**
     * @param code 19: the game centre is too old; otherwise the game centre's result code
     */
    void onLoginFailed(int code, String msg);
}
