// Stand-in for the QuanMinZhuShou game SDK (com.qmzs.sdk, a vendor jar no registry serves):
// its answer to every call, a status code with a message and data.
package com.qmzs.sdk.iface;

public interface IResponse<T> {
    void onResponse(int code, String msg, T data);
}
