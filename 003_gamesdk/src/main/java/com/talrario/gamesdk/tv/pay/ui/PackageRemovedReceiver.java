package com.talrario.gamesdk.tv.pay.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talrario.gamesdk.common.GameLog;

final class PackageRemovedReceiver extends BroadcastReceiver {

    final BaseDialog dialog;

    PackageRemovedReceiver(final BaseDialog baseDialog) {
        super();
        dialog = baseDialog;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // This reacts only when the package "com.talrario.gamesdk.phone" is removed. It relies on
        // the removal intent carrying a package URI, so getData() must not be null.
        if (Intent.ACTION_PACKAGE_REMOVED.equals(intent
                .getAction())
                && "com.talrario.gamesdk.phone"
                        .equals(intent.getData()
                                .getSchemeSpecificPart())) {
            GameLog.logDebug(dialog, "\u548c\u4f60\u73a9\u88ab\u5378\u8f7d", true);
            // 发送广播通知登录外部退出
            final Intent androidIntent = new Intent();
            // Listeners for action_cm_logout can tell uninstall from a normal logout by the
            // "uninstalled" extra set to true.
            androidIntent.setAction("action_cm_logout");
            // 取消登录
            androidIntent.putExtra("uninstalled", true);
            dialog.context.sendBroadcast(androidIntent);
        }
    }
}
