/*
 * Opens the on-screen number pad for the phone dialog's code boxes, but only after a code has been
 * requested; before that it shows a hint asking for a code first. Each click builds a fresh
 * NinePadDialog wired to KeyboardCallback, which feeds digits back through the dialog's handler
 * and smsCodeIndex.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.pay.ui.ninepad.NinePadDialog;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.talrario.gamesdk.common.GameLog;

final class GetCodeClickListener implements View.OnClickListener {
    final PayPhoneDialogP4 dialog;

    GetCodeClickListener(PayPhoneDialogP4 s) {
        dialog = s;
    }

    @Override
    public final void onClick(View v) {
        // codeRequested is set by SubmitResultCallback.onSubmitSuccess; until then the pad never
        // opens, and the error line is hidden so only the hint shows.
        if (false == dialog.codeRequested) {
            PluginResourceHelper.hookContext(dialog.context);
            dialog.phoneHintText.setText(dialog.context.getResources().getString(R.string.tv_input_getvcode_first));
            PluginResourceHelper.restoreContext(dialog.context);
            dialog.phoneHintText.setVisibility(View.VISIBLE);
            dialog.phoneErrorText.setVisibility(View.INVISIBLE);
        }
        else {
            // Only the box at smsCodeIndex is highlighted. The range check skips highlighting when
            // the index already equals the length, meaning every box is filled.
            if (dialog.smsCodeViews != null) {
                for (int i=0;i<dialog.smsCodeViews.length;i++) {
                	dialog.smsCodeViews[i].setSelected(false);
                }
                if(dialog.smsCodeIndex>=0&&dialog.smsCodeIndex<dialog.smsCodeViews.length){
                	dialog.smsCodeViews[dialog.smsCodeIndex].setSelected(true);
                }
            }
            dialog.keypad = new NinePadDialog(dialog.context, new KeyboardCallback(this));
            if (dialog.smsCodeViews != null) {
                // The screen position of box 0 is written into anchorLocation and is only logged
                // here.
                dialog.smsCodeViews[0].getLocationOnScreen(dialog.anchorLocation);
            }
            GameLog.log(this, "location[0]:" + dialog.anchorLocation[0] + "location[1]:" + dialog.anchorLocation[1], true, 2);
            // When all boxes are filled, smsCodeIndex equals the length and is out of range, so
            // the pad anchors to the box at index 5 and selects it instead.
            if (dialog.smsCodeIndex == dialog.smsCodeViews.length) {
                dialog.smsCodeViews[5].setSelected(true);
                dialog.keypad.showAtAnchor(dialog.smsCodeViews[5]);
            }
            else {
                dialog.keypad.showAtAnchor(dialog.smsCodeViews[dialog.smsCodeIndex]);
            }
        }

    }
}
