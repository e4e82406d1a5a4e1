/*
 * Sets the next-focus targets of the detail dialog's doleMarking view on key-down, before the
 * default focus search reads them. Up goes to the more text or the less text, whichever is shown,
 * and otherwise to the back button. Down and left go to the lower arrow if it is focusable, then
 * to the upper arrow, and otherwise stay on v. The method always returns false, so the key still
 * reaches normal focus handling with the target just set.
 */
package com.talrario.gamesdk.tv.marketing;

import android.view.KeyEvent;
import android.view.View;

import com.talrario.gamesdk.R;

final class DetailArrowFocusKeyListener implements View.OnKeyListener {
    final DetailMarkingDialog detailDialog;

    DetailArrowFocusKeyListener(DetailMarkingDialog detailDialog) {
        this.detailDialog = detailDialog;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN updates targets, so each press sets them once; key-up events fall
        // through to return false.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    // moreText is checked first, so if both texts are shown, up goes to tv_more.
                    if (detailDialog.moreText.isShown()) {
                        detailDialog.doleMarking.setNextFocusUpId(R.id.tv_more);
                    } else if (detailDialog.lessText.isShown()) {
                        detailDialog.doleMarking.setNextFocusUpId(R.id.tv_less);
                    } else {
                        detailDialog.doleMarking.setNextFocusUpId(R.id.btn_uer_center_back);
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    if (detailDialog.lowerArrow.isShown()) {
                        // If lowerArrow is shown but neither arrow is focusable, no down target is
                        // set, and whatever was set earlier stays.
                        if (detailDialog.lowerArrow.isFocusable()) {
                            detailDialog.doleMarking.setNextFocusDownId(R.id.lower);
                        } else if (detailDialog.upperArrow.isFocusable()) {
                            detailDialog.doleMarking.setNextFocusDownId(R.id.upper);
                        }
                    } else {
                        // With the arrows hidden, pointing down at v's own id keeps focus where it
                        // is.
                        detailDialog.doleMarking.setNextFocusDownId(v.getId());
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    if (detailDialog.lowerArrow.isShown()) {
                        if (detailDialog.lowerArrow.isFocusable()) {
                            detailDialog.doleMarking.setNextFocusLeftId(R.id.lower);
                        } else if (detailDialog.upperArrow.isFocusable()) {
                            detailDialog.doleMarking.setNextFocusLeftId(R.id.upper);
                        }
                    } else {
                        // Left mirrors the down case, using the same arrow preference.
                        detailDialog.doleMarking.setNextFocusLeftId(v.getId());
                    }
                    break;
                default:
                    break;
            }
        }
        return false;
    }
}
