package com.talrario.billingsdk.domain;

/** Stand-in for the billing SDK's Item: one key/value pair (user extras, pay request key info). */
public class Item {
    private String key;
    private String value;
    public Item() {}
    public Item(String key, String value) { this.key = key; this.value = value; }
    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
