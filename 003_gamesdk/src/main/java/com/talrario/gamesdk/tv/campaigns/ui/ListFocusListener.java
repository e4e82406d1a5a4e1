/*
 * Changes a list's selector as focus changes. It uses the green_frame_focus drawable while the
 * list has focus and a fully transparent ColorDrawable otherwise, so the row highlight shows only
 * on the focused list. The drawable is loaded between hookContext and restoreContext, and the view
 * must be a ListView.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class ListFocusListener implements View.OnFocusChangeListener {
  final BasePanel owner;

  ListFocusListener(BasePanel owner) {
    this.owner = owner;
  }

  @Override
  public final void onFocusChange(View v, boolean hasFocus) {
    PluginResourceHelper.hookContext(owner.context);
    
    if (hasFocus) {
      ((ListView)v).setSelector(owner.context.getResources().getDrawable(R.drawable.green_frame_focus));
    } else {
      ((ListView)v).setSelector(new ColorDrawable(0));
    }

    PluginResourceHelper.restoreContext(owner.context);
  }
}
