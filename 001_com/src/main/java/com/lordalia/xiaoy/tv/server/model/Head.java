package com.lordalia.xiaoy.tv.server.model;

/**
 * A head icon reply: the picture as Base64 and its extra, "&lt;headId&gt;_&lt;userId&gt;".
 */
public class Head {
    private String head;
    private String extra;

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
