/*
 * Adapter for the picture code grid of PayPicVcodeDialog. It keeps a checked flag per item and
 * mirrors the checked items as 1-based index strings in the dialog's inputCodes list. toggleItem
 * and clearSelection change both together. refreshConfirmButton then enables confirm when at least
 * one code is picked and redraws the grid. getView shows or hides each check icon from the flag
 * array.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.talrario.gamesdk.common.GridItemFrame;

public final class PicGridAdapter extends BaseAdapter {

    final PayPicVcodeDialog dialog;

    /**
     * items supplies the count and the getItem values. checked has the same length and is indexed
     * by grid position.
     */
    private String items[];
    private boolean checked[];

    public PicGridAdapter(PayPicVcodeDialog vcodedialog, String strings[]) {
        super();
        dialog = vcodedialog;
        items = strings;
        checked = new boolean[strings.length];
        for (int i = 0; i < strings.length; i++) {
            checked[i] = false;
        }
    }

    private void refreshConfirmButton() {
        // Confirm is enabled exactly when inputCodes is non-empty, and notifyDataSetChanged
        // redraws the check icons to match.
        boolean flag = dialog.inputCodes.isEmpty();
        dialog.confirmButton.setEnabled(true ^ flag);
        notifyDataSetChanged();
    }

    public final void clearSelection() {
        for (int i = 0; i < checked.length; i++) {
            checked[i] = false;
        }
        // Flags and inputCodes are cleared together so they stay in step.
        dialog.inputCodes.clear();
        refreshConfirmButton();
    }

    public final void toggleItem(int i) {
        // At most two items can be checked. With two codes already picked, choosing a third
        // unchecked item only shows p8_picVcode_outcount, while unchecking an already checked item
        // still goes through.
        if (dialog.inputCodes.size() >= 2 && !checked[i]) {
            PluginResourceHelper.hookContext(dialog.context);
            dialog.errorText.setText(dialog.context.getResources().getString(
                    com.talrario.gamesdk.R.string.p8_picVcode_outcount));
            dialog.errorText.setVisibility(View.VISIBLE);
            PluginResourceHelper.restoreContext(dialog.context);
        } else {
            boolean checkFlag = checked[i];
            boolean flag = !checkFlag;
            checked[i] = flag;
            if (checked[i]) {
                // Codes are 1-based: position 0 adds "1" and position 4 adds "5". Removal uses the
                // same string, so it drops the matching entry.
                dialog.inputCodes.add(String.valueOf(i + 1));
            } else {
                dialog.inputCodes.remove(String.valueOf(i + 1));
            }
            refreshConfirmButton();
        }
    }

    @Override
    public final int getCount() {
        return items.length;
    }

    @Override
    public final Object getItem(int i) {
        return items[i];
    }

    @Override
    public final long getItemId(int i) {
        return 0L;
    }

    @Override
    public final View getView(int i, View v, ViewGroup viewgroup) {
        View v1;
        GridViewHolder gridviewholder;
        // New views are inflated inside the plugin context and wrapped in GridItemFrame, with
        // the holder kept in the tag. Recycled views reuse that holder.
        if (v == null) {
            PluginResourceHelper.hookContext(dialog.context);
            View v2 = LayoutInflater.from(dialog.context).inflate(com.talrario.gamesdk.R.layout.p8_pic_grid_items, null);
            v1 = new GridItemFrame(dialog.context);
            ((GridItemFrame) v1).addView(v2);
            gridviewholder = new GridViewHolder(this);
            gridviewholder.label = (TextView) v2.findViewById(com.talrario.gamesdk.R.id.tex);
            gridviewholder.checkIcon = (ImageView) v2.findViewById(com.talrario.gamesdk.R.id.select);
            v1.setTag(gridviewholder);
            PluginResourceHelper.restoreContext(dialog.context);
        } else {
            gridviewholder = (GridViewHolder) v.getTag();
            v1 = v;
        }
        // Visibility is set on every call, because a recycled cell may come from a position with a
        // different checked state.
        if (checked[i]) {
            gridviewholder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            gridviewholder.checkIcon.setVisibility(View.GONE);
        }
        return v1;
    }
}
