/*
 * Chooses where D-pad focus goes next from the lower page arrow, based on which controls are
 * focusable or shown right now. Each key-down event rewrites the arrow's next-focus id for the
 * pressed direction. The listener never consumes the event, so Android's normal focus search then
 * runs with the updated target.
 */
package com.talrario.gamesdk.tv.marketing;

import android.view.KeyEvent;
import android.view.View;

import com.talrario.gamesdk.R;

final class LowerKeyListener implements View.OnKeyListener {
    final DetailMarkingDialog dialog;

    LowerKeyListener(DetailMarkingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    // Up prefers the doleMarking button when it is focusable, then the more text,
                    // then the less text, and otherwise the back button. The order matters because
                    // more and less are never shown together after a collapse.
                    if (this.dialog.doleMarking.isFocusable()) {
                        this.dialog.lowerArrow.setNextFocusUpId(R.id.tv_dole_marking);
                        break;
                    } else if (this.dialog.moreText.isShown()) {
                        this.dialog.lowerArrow.setNextFocusUpId(R.id.tv_more);
                        break;
                    } else if (this.dialog.lessText.isShown()) {
                        this.dialog.lowerArrow.setNextFocusUpId(R.id.tv_less);
                        break;
                    } else {
                        this.dialog.lowerArrow.setNextFocusUpId(R.id.btn_uer_center_back);
                        break;
                    }
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // Left goes to the upper arrow when it is focusable; otherwise the target is
                    // the lower arrow itself, so focus stays put.
                    if (this.dialog.upperArrow.isFocusable()) {
                        this.dialog.lowerArrow.setNextFocusLeftId(R.id.upper);
                        break;
                    } else {
                        this.dialog.lowerArrow.setNextFocusLeftId(R.id.lower);
                        break;
                    }
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    // Right goes to the doleMarking button when it is focusable; otherwise focus
                    // stays on the lower arrow.
                    if (this.dialog.doleMarking.isFocusable()) {
                        this.dialog.lowerArrow.setNextFocusRightId(R.id.tv_dole_marking);
                        break;
                    } else {
                        this.dialog.lowerArrow.setNextFocusRightId(R.id.lower);
                        break;
                    }
            }
        }
        // Returning false lets the framework handle the key with the next-focus ids just set.
        return false;
    }
}
