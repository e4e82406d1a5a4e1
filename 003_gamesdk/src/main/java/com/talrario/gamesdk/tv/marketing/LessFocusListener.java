/*
 * Handles focus changes for the dialog's buttons. Each one scales up and is marked selected when
 * it gains focus, and scales down when it loses it. Only the tv_less view gets more: when it loses
 * focus, the detail block collapses back to its short form.
 */
package com.talrario.gamesdk.tv.marketing;

import android.view.View;
import android.widget.LinearLayout;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.common.ViewAnimations;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class LessFocusListener implements View.OnFocusChangeListener {
    final DetailMarkingDialog dialog;

    LessFocusListener(DetailMarkingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onFocusChange(View view, boolean isFocus) {
        switch (view.getId()) {
            case R.id.tv_less:
                // Collapsing restores the fixed pixels_110 height and margins of
                // markingDetailLayout and the text that LayoutLineListener saved, and shows the
                // more control again in place of less.
                if (!isFocus) {
                    PluginResourceHelper.hookContext(this.dialog.context);
                    // Full width (-1 is MATCH_PARENT) with a fixed height read from the plugin's
                    // dimension resources, which is why the context is hooked first.
                    LinearLayout.LayoutParams inParams = new LinearLayout.LayoutParams(-1, this.dialog.context.getResources().getDimensionPixelOffset(R.dimen.pixels_110));
                    inParams.setMargins(this.dialog.context.getResources().getDimensionPixelOffset(R.dimen.pixels_50), this.dialog.context.getResources().getDimensionPixelOffset(R.dimen.pixels_24), this.dialog.context.getResources().getDimensionPixelOffset(R.dimen.pixels_54), 0);
                    this.dialog.markingDetailLayout.setLayoutParams(inParams);
                    this.dialog.detailMarkingText.setText(this.dialog.collapsedText);
                    this.dialog.moreText.setVisibility(View.VISIBLE);
                    this.dialog.lessText.setVisibility(View.GONE);
                    PluginResourceHelper.restoreContext(this.dialog.context);
                }
                break;
        }
        if (isFocus) {
            ViewAnimations.scaleUp(view);
        } else {
            ViewAnimations.scaleDown(view);
            // A view that loses focus is also made not focusable in touch mode.
            view.setFocusableInTouchMode(false);
        }
        // The selected state always matches focus, so selector drawables follow the focused
        // button.
        view.setSelected(isFocus);
    }
}
