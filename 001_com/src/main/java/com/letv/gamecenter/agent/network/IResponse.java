package com.letv.gamecenter.agent.network;

/**
 * A server answer (JSON, read with Gson): state code 200 is success, 0 means the token is no
 * longer valid; entity holds the data.
 */
public class IResponse<T> {
    private int stateCode;
    private String msg;
    private T entity;

    public int getStateCode() {
        return stateCode;
    }

    public String getMsg() {
        return msg;
    }

    public T getEntity() {
        return entity;
    }
}
