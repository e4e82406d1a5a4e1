/*
 * Uses the same order of down targets as DetailFocusKeyListener, but sets them on whichever view
 * received the key rather than on moreText, so one instance can serve several views. Down goes to
 * doleMarking, then the upper arrow, then the lower arrow, taking the first that is focusable.
 * Left points back at v itself, so pressing left keeps focus there.
 */
package com.talrario.gamesdk.tv.marketing;

import android.view.KeyEvent;
import android.view.View;

import com.talrario.gamesdk.R;

final class DetailViewFocusKeyListener implements View.OnKeyListener {
    final DetailMarkingDialog detailDialog;

    DetailViewFocusKeyListener(DetailMarkingDialog detailDialog) {
        this.detailDialog = detailDialog;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    if (detailDialog.doleMarking.isFocusable()) {
                        v.setNextFocusDownId(R.id.tv_dole_marking);
                    } else if (detailDialog.upperArrow.isFocusable()) {
                        v.setNextFocusDownId(R.id.upper);
                    } else if (detailDialog.lowerArrow.isFocusable()) {
                        v.setNextFocusDownId(R.id.lower);
                    } else {
                        // If none of the three is focusable, down also points at v itself.
                        v.setNextFocusDownId(v.getId());
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    v.setNextFocusLeftId(v.getId());
                    break;
                default:
                    break;
            }
        }
        // Returning false lets the default focus search use the target just set.
        return false;
    }
}
