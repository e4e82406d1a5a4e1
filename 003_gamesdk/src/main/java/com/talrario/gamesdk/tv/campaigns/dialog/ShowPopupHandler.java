/*
 * Main-thread handler that turns result messages into full-screen popups. what 1 carries an
 * ExchangePrize and shows a success popup; what 2 shows a failure popup; other values are ignored.
 * Both cases read the owner's anchorView and listener at handling time and inflate pop_show
 * between hookContext and restoreContext. Each popup is sized to the whole display with a fixed
 * inner layout and centred on the anchor.
 */
package com.talrario.gamesdk.tv.campaigns.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.bean.compound.ExchangePrize;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

final class ShowPopupHandler extends Handler {
	
    final PrizePopupManager owner;

    ShowPopupHandler(PrizePopupManager owner, Looper looper) {
    	
        // Binds to the given looper; PrizePopupManager passes the main looper, so all view work
        // here runs on the UI thread.
        super(looper);
        this.owner = owner;
        
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // On success the QR popup closes first. In the failure branch below it is left
                // open.
                if (owner.popupWindow != null) {
                    owner.popupWindow.dismiss();
                }

                // The prize may be null. The name line is replaced only when the prize has a
                // non-empty exchanged name; otherwise the layout's own text stays.
                ExchangePrize prize = (ExchangePrize) msg.getData().get("ExchangePrize");
                View anchorView = owner.anchorView;
                View view;
                
                // Captured now, so a later clearListener does not reach the dismiss listener
                // created here.
                PrizePopupManager.PrizeListener listener = owner.listener;
                PluginResourceHelper.hookContext(anchorView.getContext());
                DisplayMetrics dm = new DisplayMetrics();
                WindowManager windowManager = (WindowManager) anchorView.getContext().getSystemService(Context.WINDOW_SERVICE);
                windowManager.getDefaultDisplay().getMetrics(dm);
                int width = dm.widthPixels;
                int height = dm.heightPixels;
                // The variable names are crossed relative to the ids: tv_name refers to R.id.tv_ok
                // and holds the title, while tv_ok refers to R.id.tv_pop_name and holds the name
                // text.
                view = LayoutInflater.from(anchorView.getContext()).inflate(R.layout.pop_show, null);
                final TextView tv_success = (TextView) view.findViewById(R.id.tv_success);
                TextView tv_name = (TextView) view.findViewById(R.id.tv_ok);
                TextView tv_ok = (TextView) view.findViewById(R.id.tv_pop_name);
                tv_success.requestFocus();
                tv_name.setText(R.string.lint_draw_reward_requtil_reward_success);
                if (prize != null && !TextUtils.isEmpty(prize.getExchangedName())) {
                    tv_ok.setText("您已成功领取" + prize.getExchangedName());
                }
                // Kept local and not stored in owner.popupWindow, so a later success message does
                // not dismiss it.
                PopupWindow popupWindow = new PopupWindow(view);
                tv_success.setOnClickListener(new PopupDismissClickListener(owner, popupWindow));
                tv_success.setOnKeyListener(new PopupDismissKeyListener(owner, popupWindow));
                popupWindow.setOnDismissListener(new PrizeDismissListener(owner, listener, prize));
                view.setLayoutParams(new LinearLayout.LayoutParams(anchorView.getContext().getResources().getDimensionPixelOffset(R.dimen.pixels_540), anchorView.getContext().getResources().getDimensionPixelOffset(R.dimen.pixels_360)));
                view.setBackgroundColor(Color.BLACK);
                view.getBackground().setAlpha(100);
                popupWindow.setWidth(width);
                popupWindow.setHeight(height);
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(false);
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
                PluginResourceHelper.restoreContext(anchorView.getContext());

                break;
            case 2:
                String resourceId = msg.getData().getString("resourceId", "");
                String campaignId = msg.getData().getString("campaignId", "");
                View anchorView2 = owner.anchorView;
                View view2;
                
                PrizePopupManager.PrizeListener listener2 = owner.listener;
                PluginResourceHelper.hookContext(anchorView2.getContext());
                DisplayMetrics dm2 = new DisplayMetrics();
                WindowManager windowManager2 = (WindowManager) anchorView2.getContext().getSystemService(Context.WINDOW_SERVICE);
                windowManager2.getDefaultDisplay().getMetrics(dm2);
                int width2 = dm2.widthPixels;
                int height2 = dm2.heightPixels;
                // Uses the same layout as the success case; the button keeps the tv_success id but
                // is named tv_fail here.
                view2 = LayoutInflater.from(anchorView2.getContext()).inflate(R.layout.pop_show, null);
                final TextView tv_fail = (TextView) view2.findViewById(R.id.tv_success);
                TextView tv_ok2 = (TextView) view2.findViewById(R.id.tv_pop_name);
                TextView tv_name2 = (TextView) view2.findViewById(R.id.tv_ok);
                TextView tv_fail2 = (TextView) view2.findViewById(R.id.tv_fail);
                final ImageView iv = (ImageView) view2.findViewById(R.id.iv_success);
                // Swaps in the wrong icon, hides the title and name lines, and shows tv_fail with
                // the "claim failed" text.
                iv.setBackgroundResource(R.drawable.p5_icon_wrong);
                tv_fail.requestFocus();
                tv_fail2.setText("领取失败！");
                tv_ok2.setVisibility(View.GONE);
                tv_name2.setVisibility(View.GONE);
                tv_fail2.setVisibility(View.VISIBLE);
                PopupWindow popupWindow2 = new PopupWindow(view2);
                // The popup closes on a click or on the back key, and its dismissal is forwarded
                // to the listener captured above.
                tv_fail.setOnClickListener(new DismissClickListener(owner, popupWindow2));
                tv_fail.setOnKeyListener(new BackKeyListener(owner, popupWindow2));
                popupWindow2.setOnDismissListener(new PopupDismissListener(owner, listener2));
                tv_fail.requestFocus();
                view2.setLayoutParams(new LinearLayout.LayoutParams(anchorView2.getContext().getResources().getDimensionPixelOffset(R.dimen.pixels_540), anchorView2.getContext().getResources().getDimensionPixelOffset(R.dimen.pixels_360)));
                view2.setBackgroundColor(Color.BLACK);
                view2.getBackground().setAlpha(100);
                popupWindow2.setWidth(width2);
                popupWindow2.setHeight(height2);
                popupWindow2.setFocusable(true);
                popupWindow2.setOutsideTouchable(false);
                popupWindow2.setBackgroundDrawable(new BitmapDrawable());
                popupWindow2.showAtLocation(anchorView2, Gravity.CENTER, 0, 0);
                PluginResourceHelper.restoreContext(anchorView2.getContext());

                break;
        }

    }

}
