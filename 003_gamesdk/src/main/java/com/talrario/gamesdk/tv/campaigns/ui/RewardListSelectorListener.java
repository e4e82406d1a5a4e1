/*
 * Gives the ListView the green_frame_focus drawable as its selector while focused and a
 * transparent ColorDrawable otherwise. The drawable is loaded while the dialog's context is
 * hooked.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class RewardListSelectorListener implements View.OnFocusChangeListener {
    final RewardListDialog dialog;

    RewardListSelectorListener(RewardListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        PluginResourceHelper.hookContext(dialog.context);
        if (hasFocus) {
            ((ListView) view).setSelector(dialog.context.getResources().getDrawable(R.drawable.green_frame_focus));
        } else {
            ((ListView) view).setSelector(new ColorDrawable(0x0));
        }
        PluginResourceHelper.restoreContext(dialog.context);
    }
}
