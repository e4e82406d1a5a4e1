/*
 * Singleton that drives the prize-claim flow. requestReward checks its input, then either shows a
 * QR-code popup or starts a drawExchangeablePrize request with an ExchangeCallback behind a
 * loading dialog. The QR popup is used for a lottery draw, or for a phone-code claim when the
 * resource type is "8". Results come back through handler, a ShowPopupHandler on the main looper,
 * which draws success or failure popups from anchorView and listener. Because getInstance
 * overwrites context, listener and anchor on every call, pending callbacks use whatever the latest
 * caller supplied.
 */
package com.talrario.gamesdk.tv.campaigns.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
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

import com.talrario.billingsdk.home.BillingSDK;
import com.talrario.gamesdk.R;
import com.talrario.gamesdk.bean.compound.ExchangePrize;
import com.talrario.gamesdk.bean.compound.Resource;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.common.StringUtil;
import com.talrario.gamesdk.http.HomeApiRequest;
import com.talrario.gamesdk.tv.campaigns.CampaignQueryService;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

import java.net.URLEncoder;
import java.util.Timer;
import com.talrario.gamesdk.tv.utils.QrCodeUtils;

/**
 * 弹窗管理
 *
 */
public class PrizePopupManager {
	
    /**
     * Static flag read by PrizePollTask, which skips saving while it is true; each showRewardPopup
     * resets it to false.
     */
    public static boolean polling = false;
    private static PrizePopupManager instance;
    @SuppressLint("NewApi")
    Handler handler = new ShowPopupHandler(this, Looper.getMainLooper());
    PrizeListener listener;
    View anchorView;
    /**
     * The QR popup last shown; ShowPopupHandler dismisses it before showing the success popup.
     */
    PopupWindow popupWindow;
    /**
     * Set to the epoch millis, as a string, each time a QR popup is shown.
     */
    String lastRequestTime;
    private Context context;
    

    private PrizePopupManager(Context context, PrizeListener listener, View view) {
        this.context = context;
        this.listener = listener;
        this.anchorView = view;
    }

    /**
     * When an instance already exists, all three values are replaced, so callbacks from an earlier
     * request see the new listener and anchor.
     */
    public static synchronized PrizePopupManager getInstance(Context context,
                                                             PrizeListener listener, View anchorView) {
        if (PrizePopupManager.instance == null) {
            PrizePopupManager.instance = new PrizePopupManager(context, listener, anchorView);
        } else {
            PrizePopupManager.instance.listener = listener;
            PrizePopupManager.instance.anchorView = anchorView;
            PrizePopupManager.instance.context = context;
        }
        return PrizePopupManager.instance;
    }

    /**
     * Builds a URL, encodes it as a QR bitmap, and shows it in a full-screen popup centred on
     * anchor.
     */
    private void showRewardPopup(final View anchor, String userID, String campaignID, Resource itemInfo,
                                 String phone, final boolean sendCode, int amount, PrizePopupManager.PrizeListener listener) {
        String url = "";
        PrizePopupManager.polling = false;
        this.lastRequestTime = String.valueOf(TimeFormatter.now());
        // In code mode, every parameter of the cooperative user-info URL is URL-encoded and the
        // phone is AES-encrypted through StringUtil. The lottery URL below appends its values
        // without encoding.
        if (sendCode) {
            url = HomeApiRequest.gameBaseUrl + "/normal/cooperative/GoCooperativeUserInfo?";
            try {
                url = url + "fUserId=" + URLEncoder.encode(String.valueOf(userID), "UTF-8") + "&fActivityPhone=" + URLEncoder.encode(String.valueOf(StringUtil.encryptAes(phone, "YOUR_16_CHAR_KEY")), "UTF-8")
                        + "&fRewardName=" + URLEncoder.encode(String.valueOf(itemInfo.getName()), "UTF-8") + "&fActivityId=" + URLEncoder.encode(String.valueOf(campaignID), "UTF-8") + "&resourceId=" + URLEncoder.encode(String.valueOf(itemInfo.getId()), "UTF-8");
                // The count is appended raw; a null amount leaves the parameter empty.
                if (itemInfo.getAmount() != null) {
                    url = url + "&fRewardCount=" + itemInfo.getAmount();
                } else {
                    url = url + "&fRewardCount=";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            url = HomeApiRequest.gameBaseUrl + "/wechat/draw/drawLotteryByQRCode?";
            try {
                url = url + "User_Phone=" + StringUtil.encryptAes(phone, "YOUR_16_CHAR_KEY") + "&CampaignId=" + campaignID + "&UserID=" + userID + "&Platform=SDK";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        GameLog.logError(PrizePopupManager.class, "url ++" + url, BillingSDK.DEBUG);
        // Inflation and dimension lookups run between hookContext here and restoreContext below,
        // on the anchor's context.
        PluginResourceHelper.hookContext(anchor.getContext());
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) anchor.getContext().getSystemService(Context.WINDOW_SERVICE);
        // The popup takes the full display size so the translucent black backdrop covers the
        // screen. The content view itself gets the pixels_640 by pixels_560 dimensions.
        windowManager.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        View view = LayoutInflater.from(anchor.getContext()).inflate(R.layout.pop_window, null);

        final TextView clear = (TextView) view.findViewById(R.id.reward_pp_back);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_pop_name);
        TextView tv_info = (TextView) view.findViewById(R.id.tv_info);

        final ImageView iv = (ImageView) view.findViewById(R.id.iv_pop);
        // Lottery mode hides the info line and shows the draw text. Code mode fills reward_message
        // with the reward name, or with an empty string when there is none.
        if (!sendCode) {
            tv_info.setVisibility(View.GONE);
            tv_name.setText(anchor.getContext().getResources().getString(R.string.reward_lottery_draw));
        } else {
            String rewardName;
            if (itemInfo != null && !TextUtils.isEmpty(itemInfo.getName())) {
                rewardName = itemInfo.getName();
            } else {
                rewardName = "";
            }
            tv_name.setText(String.format(anchor.getContext().getResources()
                    .getString(R.string.reward_message), rewardName));
        }

        // Each call creates a new popup and overwrites the field; any earlier popup is not
        // dismissed here.
        popupWindow = new PopupWindow(view);
        clear.requestFocus();
        view.setLayoutParams(new LinearLayout.LayoutParams(anchor.getContext().getResources().getDimensionPixelOffset(R.dimen.pixels_640), anchor.getContext().getResources().getDimensionPixelOffset(R.dimen.pixels_560)));
        view.setBackgroundColor(Color.BLACK);
        // Alpha 100 out of 255 makes the black backdrop partly see-through.
        view.getBackground().setAlpha(100);
        popupWindow.setWidth(width);
        popupWindow.setHeight(height);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);

        // If the bitmap cannot be created (null), the image view is left without a QR code.
        final Bitmap loginQRCodeBmp = QrCodeUtils.createPlainQrBitmap(url, anchor.getContext().getResources().getDimensionPixelOffset(R.dimen.pixels_320), anchor.getContext().getResources().getDimensionPixelOffset(R.dimen.pixels_320));
        if (loginQRCodeBmp != null) {
            iv.setImageBitmap(loginQRCodeBmp);
        }
        PluginResourceHelper.restoreContext(anchor.getContext());
        // A Timer is always created, but it is only scheduled in code mode: first run after 20 s
        // (20 * 1000 ms), then every 20 s. The dismiss listener is handed the timer, the task and
        // the bitmap.
        final Timer timer = new Timer();
        PrizePollTask drawSaveResult = new PrizePollTask(this, campaignID, userID, itemInfo, sendCode, amount);
        if (sendCode) {
            timer.schedule(drawSaveResult, 20 * 1000, 20 * 1000);
        }
        clear.setOnClickListener(new DialogDismissClickListener(this));
        popupWindow.setOnDismissListener(new PopupDismissCleanup(this, listener, loginQRCodeBmp, timer, drawSaveResult));
        clear.setOnKeyListener(new DialogKeyDismissListener(this));

    }

    public final void clearListener() {
        this.listener = null;
    }

    /**
     * A null phone, campaign or user posts the failure message at once, and itemInfo must be
     * non-null there because its id is read. Lottery requests (fromCode false) go straight to the
     * QR popup. Code requests need an itemInfo with a type and activityState exactly "true";
     * otherwise they return silently.
     */
    public final void requestReward(String phone, String campaignID, String userID, Resource itemInfo,
                                    String activityState, boolean fromCode, int amount) {
        if (phone == null || campaignID == null || userID == null) {
            Message msg = this.handler.obtainMessage();
            msg.what = 2;
            Bundle data = new Bundle();
            data.putString("resourceId", itemInfo.getId());
            data.putString("campaignId", campaignID);
            msg.setData(data);
            this.handler.sendMessage(msg);
            return;
        }
        if (!fromCode) {
            showRewardPopup(anchorView, userID, campaignID, itemInfo, phone, fromCode, amount, this.listener);
            return;
        } else {
            if (!fromCode || itemInfo == null || itemInfo.getType() == null || activityState == null || !activityState.equals("true")) {
                return;
            }
            // Type "8" shows the phone-code popup with polling. Every other type shows a
            // non-cancelable loading dialog and requests the exchange directly, sending "" when
            // the amount is blank.
            if (itemInfo.getType().equals("8")) {
                showRewardPopup(anchorView, userID, campaignID, itemInfo, phone, fromCode, amount, this.listener);
                return;
            } else {
                String resourceAmount = "";
                if (!TextUtils.isEmpty(itemInfo.getAmount())) {
                    resourceAmount = itemInfo.getAmount();
                }
                LoadingDialogManager.getInstance().show(context, false);
                CampaignQueryService.drawExchangeablePrize(campaignID, userID, itemInfo.getId(), resourceAmount,
                        new ExchangeCallback(this, campaignID, itemInfo, fromCode, amount, activityState));

            }
        }

    }

    /**
     * Host callbacks: ExchangeCallback forwards request progress through onProgress, and
     * PopupDismissListener calls onDismiss when the failure popup closes.
     */
    public interface PrizeListener {

        /**
         * 领取成功
         */
        void onExchanged(ExchangePrize prize);

        /**
         * 请求进度
         */
        void onProgress(boolean isDownload);

        /**
         * 弹窗关闭
         */
        void onDismiss();
    }
}
