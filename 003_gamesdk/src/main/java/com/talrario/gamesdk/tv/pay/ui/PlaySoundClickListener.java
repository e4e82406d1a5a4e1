/*
 * Toggles voice playback from the sound button: a press while playing stops it, and otherwise it
 * swaps the button to its stop icon and text and then starts playback. That happens only once
 * payNo is set; without payNo it shows a short toast and logs instead.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class PlaySoundClickListener implements View.OnClickListener {
    final PayPhoneDialog dialog;

    PlaySoundClickListener(PayPhoneDialog payPhoneDialog) {
        dialog = payPhoneDialog;
    }

    @Override
    public final void onClick(View v) {
        if (dialog.voicePlaying) {

            dialog.stopVoicePlay();
        } else {
            if (dialog.payNo != null) {
                dialog.logDebug("=======start play sound=====", true);
                // Resource lookups sit between hookContext and restoreContext, and restore runs
                // before startVoicePlay, so playback starts with the context already restored.
                PluginResourceHelper.hookContext(dialog.context);
                Drawable stopIcon = dialog.context
                        .getResources()
                        .getDrawable(R.drawable.pay_icon_voice_stop);
                // setCompoundDrawables needs explicit bounds, and using the minimum size keeps the
                // icon at its natural dimensions.
                stopIcon.setBounds(0, 0,
                        stopIcon.getMinimumWidth(),
                        stopIcon.getMinimumHeight());
                dialog.voicePlayButton.setCompoundDrawables(stopIcon, null,
                        null, null);
                dialog.voicePlayButton
                        .setText(R.string.dialog_pay_byphone_stop_play_sound);
                PluginResourceHelper.restoreContext(dialog.context);
                PayPhoneDialog.startVoicePlay(dialog);
            } else {
                PluginResourceHelper.hookContext(dialog.context);
                Toast.makeText(
                        dialog.context,
                        dialog.context.getResources().getString(
                                R.string.dialog_pay_load), Toast.LENGTH_SHORT).show();
                PluginResourceHelper.restoreContext(dialog.context);
                dialog.logDebug("=======token is null!!!!!!=======", true);
            }
        }
    }
}
