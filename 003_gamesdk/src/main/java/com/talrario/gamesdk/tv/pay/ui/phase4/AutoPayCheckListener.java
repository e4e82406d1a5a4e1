/*
 * Keeps owner.pwdRemembered in step with a checkbox and shows the security hint paySecurityText
 * only while the box is checked.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;
import android.widget.CompoundButton;

final class AutoPayCheckListener implements CompoundButton.OnCheckedChangeListener
{
    final PayPhoneDialogP4 owner;

    AutoPayCheckListener(PayPhoneDialogP4 payPhoneDialog)
    {
        owner = payPhoneDialog;
    }

    public final void onCheckedChanged(CompoundButton buttonView,
            boolean isChecked)
    {
        // Checking moves focus to unremindLayout. The hint uses INVISIBLE, not GONE, so the
        // layout keeps its space.
        if (isChecked)
        {
            owner.pwdRemembered = true;
            owner.unremindLayout.setFocusable(true);
            owner.unremindLayout.requestFocus();
            owner.paySecurityText.setVisibility(View.VISIBLE);
        }
        else
        {
            // Unchecking does not move focus.
            owner.pwdRemembered = false;
            owner.paySecurityText.setVisibility(View.INVISIBLE);
        }
    }
}
