// Stand-in for RongCloud IMLib 2.x (io.rong.message.VoiceMessage): a voice clip's file, its length
// in seconds and the sender's extra text, as 001's RongIMPresenter reads them.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

public class VoiceMessage extends MessageContent {
    private Uri uri;
    private int duration;
    private String extra;

    public Uri getUri() {
        return uri;
    }

    public int getDuration() {
        return duration;
    }

    public String getExtra() {
        return extra;
    }
}
