/*
 * Tracks D-pad selection moves across the picture grid. The old position moves into focusIndex and
 * the new one into previousIndex, and both go to setPositionMove. Unlike a click, nothing is
 * toggled, and losing selection is ignored.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;
import android.widget.AdapterView;

final class PicVcodeItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final PayPicVcodeDialog owner;

    PicVcodeItemSelectedListener(PayPicVcodeDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        owner.focusIndex = owner.previousIndex;
        owner.previousIndex = position;
        PayPicVcodeDialog.setPositionMove(owner, owner.focusIndex, owner.previousIndex);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
