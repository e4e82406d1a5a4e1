/*
 * Handles a click on a picture tile. It hides the error text, shifts the focus tracking to the
 * clicked position and toggles that tile's selection in the adapter.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;
import android.widget.AdapterView;

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.common.GameLog;

final class PicVcodeItemClickListener implements AdapterView.OnItemClickListener {
    final PayPicVcodeDialog owner;

    PicVcodeItemClickListener(PayPicVcodeDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        owner.errorText.setVisibility(View.INVISIBLE);
        // Shifts the two indices: focusIndex takes the old position and previousIndex the new one.
        // For example, moving from tile 4 to tile 7 calls setPositionMove(4, 7).
        owner.focusIndex = owner.previousIndex;
        owner.previousIndex = position;
        PayPicVcodeDialog.setPositionMove(owner, owner.focusIndex, owner.previousIndex);
        owner.gridAdapter.toggleSelection(position);
        GameLog.logDebug(owner, "input code: " + owner.selectedCodes.toString(), BillingSDK.DEBUG);
    }
}
