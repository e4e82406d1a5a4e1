package com.talrario.gamesdk.bean;

/**
 * One named parameter of a request's extensionInfo list, sent as {"key":..,"value":..}.
 */
public class NamedParamsBean extends NameValuePairBean {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
