/*
 * Captures the generic type IResponse<TokenVerifyModel> for Gson deserialization in
 * onActivityResult. The stored game center reference is not read here.
 */
package com.letv.gamecenter.agent;

import com.google.gson.reflect.TypeToken;
import com.letv.gamecenter.agent.model.TokenVerifyModel;
import com.letv.gamecenter.agent.network.IResponse;

final class TokenResponseType extends TypeToken<IResponse<TokenVerifyModel>> {

    final LetvGameCenter gameCenter;

    TokenResponseType(LetvGameCenter letvGameCenter) {
        gameCenter = letvGameCenter;
    }
}
