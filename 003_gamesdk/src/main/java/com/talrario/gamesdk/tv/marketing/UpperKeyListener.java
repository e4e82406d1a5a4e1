/*
 * Chooses the next D-pad focus target from the upper page arrow according to what is currently
 * focusable or shown. Each key-down event updates the arrow's next-focus ids. The event is passed
 * on, not consumed.
 */
package com.talrario.gamesdk.tv.marketing;

import android.view.KeyEvent;
import android.view.View;

import com.talrario.gamesdk.R;

final class UpperKeyListener implements View.OnKeyListener {
    final DetailMarkingDialog dialog;

    UpperKeyListener(DetailMarkingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                // Up uses the same priority as the lower arrow: doleMarking if focusable, then the
                // more text, then the less text, otherwise the back button. Here the id is set on
                // the view passed in.
                case KeyEvent.KEYCODE_DPAD_UP:
                    if (this.dialog.doleMarking.isFocusable()) {
                        view.setNextFocusUpId(R.id.tv_dole_marking);
                        break;
                    } else if (this.dialog.moreText.isShown()) {
                        view.setNextFocusUpId(R.id.tv_more);
                        break;
                    } else if (this.dialog.lessText.isShown()) {
                        view.setNextFocusUpId(R.id.tv_less);
                        break;
                    } else {
                        view.setNextFocusUpId(R.id.btn_uer_center_back);
                        break;
                    }

                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // Left always points at the upper arrow itself, so focus does not leave it to
                    // the left.
                    this.dialog.upperArrow.setNextFocusLeftId(R.id.upper);
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    // Right prefers the lower arrow, then doleMarking. If neither is focusable,
                    // focus stays on the upper arrow.
                    if (this.dialog.lowerArrow.isFocusable()) {
                        this.dialog.upperArrow.setNextFocusRightId(R.id.lower);
                    } else if (this.dialog.doleMarking.isFocusable()) {
                        this.dialog.upperArrow.setNextFocusRightId(R.id.tv_dole_marking);
                    } else {
                        this.dialog.upperArrow.setNextFocusRightId(R.id.upper);
                    }
                    break;
            }
        }
        // Returning false lets the framework's focus search use the ids just set.
        return false;
    }
}
