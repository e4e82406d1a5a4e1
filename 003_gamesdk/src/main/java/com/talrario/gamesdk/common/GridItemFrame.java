package com.talrario.gamesdk.common;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The frame around one cell of the picture-code grid.
 */
public class GridItemFrame extends FrameLayout {
    public GridItemFrame(Context context) {
        super(context);
    }
}
