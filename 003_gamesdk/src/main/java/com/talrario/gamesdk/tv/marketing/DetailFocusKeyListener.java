/*
 * Sets moreText's next-focus targets on key-down, before focus moves. Down goes to doleMarking,
 * then the upper arrow, then the lower arrow, taking the first that is focusable, and otherwise to
 * v. Left always points at v. The method returns false, so the key still reaches the default focus
 * search.
 */
package com.talrario.gamesdk.tv.marketing;

import android.view.KeyEvent;
import android.view.View;

import com.talrario.gamesdk.R;

final class DetailFocusKeyListener implements View.OnKeyListener {
    final DetailMarkingDialog detailDialog;

    DetailFocusKeyListener(DetailMarkingDialog detailDialog) {
        this.detailDialog = detailDialog;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    if (detailDialog.doleMarking.isFocusable()) {
                        detailDialog.moreText.setNextFocusDownId(R.id.tv_dole_marking);
                    } else if (detailDialog.upperArrow.isFocusable()) {
                        detailDialog.moreText.setNextFocusDownId(R.id.upper);
                    } else if (detailDialog.lowerArrow.isFocusable()) {
                        detailDialog.moreText.setNextFocusDownId(R.id.lower);
                    } else {
                        // With nothing focusable below, the down target becomes v's own id.
                        detailDialog.moreText.setNextFocusDownId(v.getId());
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // Left is pinned to v on every press, whatever else is focusable.
                    detailDialog.moreText.setNextFocusLeftId(v.getId());
                    break;
                default:
                    break;
            }
        }
        return false;
    }
}
