/*
 * Keeps one process-wide list of registered dialogs in a lazily created singleton, so that
 * dismissAll can close each one still showing and then forget them all.
 */
package com.talrario.gamesdk.tv;

import android.app.Dialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录已登记的Dialog，并可统一关闭
 */
public final class DialogManager {

    private List<Dialog> dialogs = new ArrayList<Dialog>();
    private static DialogManager instance;

    public final static synchronized DialogManager getInstance(){
        if(instance == null){
            instance = new DialogManager();
        }
        return instance;
    }

    public final void register(Dialog dialog) {
        if (dialogs != null && dialog != null) {
            // Duplicates and null are ignored, so a dialog appears in the list at most once.
            if (!dialogs.contains(dialog)) {
                dialogs.add(dialog);
            }
        }
    }

    /**
     * Removes only the first registered dialog whose runtime class name equals clsName, and does
     * not dismiss it. clsName must be the fully qualified name that Class.getName returns.
     */
    public final void unregister(String clsName) {
        if (dialogs != null) {
            for (int i = 0; i < dialogs.size(); i++) {
                if (dialogs.get(i) != null) {
                    if (dialogs.get(i).getClass().getName().equals(clsName)) {
                        dialogs.remove(i);
                        break;
                    }
                }

            }
        }
    }

    public final void dismissAll() {
        if (null != dialogs && dialogs.size() > 0) {
            for(Dialog d : dialogs){
                if(d != null){
                    if(d.isShowing()){
                        d.dismiss();
                    }
                }
            }
            // The list is cleared after the loop, because removing entries inside the for-each
            // would fail.
            dialogs.clear();
        }
    }
}
