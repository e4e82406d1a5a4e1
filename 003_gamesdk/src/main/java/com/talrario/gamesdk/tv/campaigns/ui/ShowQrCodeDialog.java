/*
 * Dialog that shows a QR code built from a URL carrying the user id, the phone number encrypted
 * with AES, the URL-encoded reward name, the activity id and the reward amount. onCreate does all
 * the work: it checks its inputs, builds the URL and caption, renders the bitmap, and when refresh
 * is on schedules a QrRefreshTask on a Timer. The bitmap, timer and task are handed to
 * QrCodeClickListener, which releases them when the back button is clicked. If any input is
 * missing, the listener gets result code "999" instead.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.bean.compound.Resource;
import com.talrario.gamesdk.common.StringUtil;
import com.talrario.gamesdk.tv.pay.ui.BaseDialog;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.talrario.homesdk.campaign.CampaignsDataReqListener;

import java.net.URLEncoder;
import java.util.Timer;
import java.util.TimerTask;
import com.talrario.gamesdk.tv.utils.QrCodeUtils;

public class ShowQrCodeDialog extends BaseDialog {

    private Context context;
    Resource reward;
    private TextView nameText;

    private ImageView qrImage;
    private TextView backButton;
    CampaignsDataReqListener listener;
    private String phone;
    String activityId;
    /**
     * Starts as the base query URL and is extended with parameters in onCreate; baseUrl holds the
     * same text so the no-refresh path can reset to it.
     */
    private String qrUrl = "http://campaign.example/web/normal/cooperative/GoCooperativeUserInfo?";
    private String baseUrl = "http://campaign.example/web/normal/cooperative/GoCooperativeUserInfo?";
    boolean qrGenerated;
    String userId;
    private String refreshEnabled;

    public ShowQrCodeDialog(Context context, String userid,
                            String phone, String activityId, Resource reward, String refreshEnabled,
                            CampaignsDataReqListener listener) {
        super(context, R.style.DialogLoading, R.layout.pop_window, 1);
        this.context = context;
        this.activityId = activityId;
        this.userId = userid;
        this.phone = phone;
        this.reward = reward;
        this.listener = listener;
        this.refreshEnabled=refreshEnabled;
    }

    @Override
    public void onBackPressed() {
        this.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PluginResourceHelper.hookContext(context);

        backButton = (TextView) getContentView().findViewById(R.id.reward_pp_back);
        nameText = (TextView) getContentView().findViewById(R.id.tv_pop_name);
        qrImage = (ImageView) getContentView().findViewById(R.id.iv_pop);
        backButton.requestFocus();
        // All six inputs must be non-null and the reward must have a name; refreshEnabled is
        // compared case-sensitively, so only exactly "true" takes the parameterised path.
        if (this.userId != null && this.phone != null && this.reward != null
                && this.reward.getName() != null && this.activityId != null&&this.refreshEnabled!=null) {
            if (refreshEnabled.equals("true")) {
                try {
                    // the phone number is put into the QR code URL encrypted
                    qrUrl+=("fUserId=" + this.userId
                            + "&fActivityPhone="
                            + StringUtil.encryptAes(this.phone,
                            "YOUR_AES_KEY_16B"));


                    qrUrl+=("&fRewardName=" + URLEncoder.encode(this.reward.getName(), "UTF-8")
                            + "&fActivityId="
                            + this.activityId);

                    // A null amount still appends an empty fRewardCount parameter, so the key is
                    // present either way.
                    if (this.reward.getAmount() != null) {
                        qrUrl+=("&fRewardCount=" + this.reward.getAmount());
                    } else {
                        qrUrl+=("&fRewardCount=");
                    }
                } catch (Exception e) {
                    // If encryption or encoding throws, the URL keeps only what was appended
                    // before the failure and the QR code is still drawn from it.
                    e.printStackTrace();
                }

                String rewardName = "";
                if (reward != null && !TextUtils.isEmpty(reward.getName())) {
                    // Names longer than 10 characters are cut to their first 10 plus "...", so a
                    // 12-character name becomes 13 characters; shorter names are shown whole.
                    if (reward.getName().length() > 10) {
                        rewardName = new StringBuilder(reward.getName().substring(0, 10)).append("...").toString();
                    } else {
                        rewardName = reward.getName();
                    }
                }

                String noTingMsg = String.format(context.getResources().getString(R.string.reward_message), rewardName);
                nameText.setText(noTingMsg);
            } else {
                qrUrl=baseUrl;
                nameText.setText(context.getResources().getString(R.string.reward_lottery_draw));
            }

            Bitmap bitmap = QrCodeUtils.createPlainQrBitmap(
                            qrUrl,
                            context.getResources().getDimensionPixelOffset(R.dimen.pixels_320),
                            context.getResources().getDimensionPixelOffset(R.dimen.pixels_320));
            if (bitmap != null) {
                qrImage.setImageBitmap(bitmap);
            }

            // The timer is created even when refresh is off, so the click listener has one to
            // cancel; when scheduled, the first refresh runs after 20 s and then every 20 s.
            Timer timer = new Timer();

            TimerTask task = new QrRefreshTask(this,timer,bitmap);

            if (refreshEnabled.equals("true")) {
                timer.schedule(task, 20000, 20000);
            }

            backButton.setOnClickListener(new QrCodeClickListener(this,bitmap, timer, task));
        } else {
            listener.onReqDataResult("999", "");
        }
        PluginResourceHelper.restoreContext(context);
    }
}
