package com.lordalia.xiaoy.tv.server.model;

/**
 * A voice message: its file (videoUrl), length in seconds and sender. Built from RongIM voice
 * messages and from the phone's JSON; two messages with the same file are the same message.
 */
public class Message {
    private int duration;
    private String videoUrl;
    private User user;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Message)) return false;
        Message other = (Message) o;
        return videoUrl == null ? other.videoUrl == null : videoUrl.equals(other.videoUrl);
    }

    @Override
    public int hashCode() {
        return videoUrl == null ? 0 : videoUrl.hashCode();
    }
}
