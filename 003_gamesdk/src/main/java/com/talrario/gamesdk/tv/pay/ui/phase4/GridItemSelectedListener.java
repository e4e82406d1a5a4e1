/*
 * Tracks selection changes in the PayPicVcodeDialog grid and passes the previous and new positions
 * to changeKey.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;
import android.widget.AdapterView;

final class GridItemSelectedListener implements
        AdapterView.OnItemSelectedListener {

    final PayPicVcodeDialog dialog;

    GridItemSelectedListener(PayPicVcodeDialog vcodedialog) {
        super();
        dialog = vcodedialog;
    }

    @Override
    public final void onItemSelected(AdapterView adapterview, View view,
            int pos, long id) {
        // selectedIndex takes the prior position and lastSelectedIndex takes the new one. For
        // example, moving from 3 to 4 calls changeKey(3, 4).
        dialog.selectedIndex = dialog.lastSelectedIndex;
        dialog.lastSelectedIndex = pos;
        dialog.changeKey(dialog.selectedIndex, dialog.lastSelectedIndex);
    }

    @Override
    public final void onNothingSelected(AdapterView adapterview) {
    }
}
