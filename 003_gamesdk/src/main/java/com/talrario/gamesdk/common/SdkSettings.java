package com.talrario.gamesdk.common;

import android.content.Context;

/** Settings of the SDK that change how its screens start. */
public class SdkSettings {
  /** True when the pay login opens its phone/QR tabs at once instead of first trying the unified TV login. */
  public static boolean isPhoneLoginDirect(Context context) {
    return context.getSharedPreferences("com.talrario.gamesdk.settings", Context.MODE_PRIVATE)
        .getBoolean("phoneLoginDirect", false);
  }
}
