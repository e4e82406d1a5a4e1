/*
 * Builds a dialog with a horizontal progress bar and a right-aligned text line, and exposes both
 * views as public fields for DownloadProgressHandler to update. show assigns the views and the
 * dialog, so it must run before the handler touches progressBar or progressText and before dismiss
 * is called. Touching outside the dialog does not close it.
 */
package com.letv.gamecenter.agent;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class DownloadProgressDialog {
    public ProgressBar progressBar;
    public TextView progressText;
    private Dialog alertDialog;

    public final void dismiss() {
        alertDialog.dismiss();
    }

    @SuppressLint("NewApi")
    public final void show(Context context) {
        AlertDialog.Builder builder;
        // API levels above HONEYCOMB_MR2 (13) get the device default dark theme. Older levels use
        // the builder's default theme.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2) {
            builder = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_DARK);// 4
        } else {
            builder = new AlertDialog.Builder(context);
        }
        builder.setTitle("正在为您下载游戏中心");// 设置消息框 标题 文字
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(30, 30, 30, 0);
        progressText = new TextView(context);
        progressText.setTextColor(Color.WHITE);
        progressBar = null;
        // The four-argument View constructor (context, attrs, defStyleAttr, defStyleRes) exists
        // only from API 21. It is found by reflection so the code also runs on older versions.
        // There getConstructor throws, and the catch builds a three-argument bar styled through
        // the horizontal progress bar attribute.
        try {
            Class<?> widget=Class.forName(ProgressBar.class.getName());
            Class<?>[] classType=new Class<?>[4];
            classType[0]=Context.class;
            classType[1]=AttributeSet.class;
            classType[2]=int.class;
            classType[3]=int.class;
            progressBar = (ProgressBar) widget.getConstructor(classType).newInstance(context,null, android.R.style.Widget_DeviceDefault_Light_ProgressBar_Horizontal,android.R.style.Widget_DeviceDefault_Light_ProgressBar_Horizontal);
        } catch (Exception e) {
            progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            e.printStackTrace();
        }
        // FILL_PARENT width makes the bar span the whole dialog. The text below it sits at the
        // right edge.
        linearLayout.addView(progressBar, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.RIGHT;
        linearLayout.addView(progressText, lp);
        builder.setView(linearLayout);// 设置视图
        alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

}
