/*
 * Panel with no behavior of its own that shows the user_center_view_custom_service layout through
 * BasePanel.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.content.Context;

import com.talrario.gamesdk.R;

public final class CustomServiceView extends BasePanel {
  public CustomServiceView(Context context) {
    super(context, R.layout.user_center_view_custom_service);
  }
}
