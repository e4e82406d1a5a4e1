package com.talrario.billingsdk.listener;

/** Stand-in for the billing SDK's init listener: told once whether the SDK could start. */
public interface OnInitSdkListener {
    void onInitComplete(int status);

    void onInitFail(int status);
}
