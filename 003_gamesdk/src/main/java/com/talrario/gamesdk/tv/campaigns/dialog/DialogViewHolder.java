/*
 * Inflates a layout once and caches its child views by id. The holder stores itself as the root
 * view's tag, so obtain can reuse it when a recycled view is passed back in.
 */
package com.talrario.gamesdk.tv.campaigns.dialog;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talrario.gamesdk.tv.user.PluginResourceHelper;

public final class DialogViewHolder {

    private static int sLastParam;

    private final SparseArray<View> views;

    private View rootView;
    private int viewType;

    private DialogViewHolder(Context context, ViewGroup parent, int layoutId, int type) {
        this.viewType = type;
        this.views = new SparseArray<>();

        PluginResourceHelper.hookContext(context);
        rootView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        PluginResourceHelper.restoreContext(context);

        rootView.setTag(this);
    }

    public static DialogViewHolder obtain(Context context, View convertView, ViewGroup parent, int layoutId, int type) {
        sLastParam = type;
        // When a convertView is given, layoutId and type are ignored and the holder saved in its
        // tag is returned.
        if (convertView == null) {
            return new DialogViewHolder(context, parent, layoutId, type);
        } else {
            return (DialogViewHolder) convertView.getTag();
        }
    }

    public final View getRootView() {
        return rootView;
    }

    @SuppressWarnings("unchecked")
    public final <T extends View> T findView(int id) {
        View view = views.get(id);
        // A miss, including an id that is not found, repeats findViewById. Views that are found
        // are served from the SparseArray after that.
        if (view == null) {
            view = rootView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }
}
