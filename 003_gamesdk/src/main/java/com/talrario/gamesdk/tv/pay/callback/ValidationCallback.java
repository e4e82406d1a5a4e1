/*
 * Success with an object and UserInfo, failure with an int; three billing callbacks implement it.
 */
package com.talrario.gamesdk.tv.pay.callback;

import com.talrario.billingsdk.domain.resp.UserInfo;

public interface ValidationCallback {
    public void onValidationSuccess(Object result, UserInfo userInfo);

    public void onValidationFailed(int reason);
}
