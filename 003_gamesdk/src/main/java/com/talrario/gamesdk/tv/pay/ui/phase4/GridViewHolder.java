/*
 * Per-cell view cache that PicGridAdapter.getView creates and stores as the cell's tag, holding
 * the label and the check icon.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.widget.ImageView;
import android.widget.TextView;

final class GridViewHolder {

    final PicGridAdapter adapter;
    ImageView checkIcon;
    TextView label;

    GridViewHolder(PicGridAdapter picgridadapter) {
        super();
        adapter = picgridadapter;
    }
}
