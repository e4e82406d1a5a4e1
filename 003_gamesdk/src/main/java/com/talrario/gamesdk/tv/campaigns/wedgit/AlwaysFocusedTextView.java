/*
 * TextView whose isFocused always returns true, so anything checking isFocused treats it as
 * focused even without input focus.
 */
package com.talrario.gamesdk.tv.campaigns.wedgit;

import android.content.Context;
import android.widget.TextView;

/**
 * 永远获得焦点的TextView
 */
public final class AlwaysFocusedTextView extends TextView {
    public AlwaysFocusedTextView(Context context) {
        super(context);
    }


    @Override
    public final boolean isFocused() {
        return true;
    }
}
