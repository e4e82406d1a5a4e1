/*
 * Performs the user center dialog's deferred UI updates and report calls, chosen by msg.what: the
 * unread badge, the balance animation, delegated loads, event reports and the round tips on the
 * rewards and campaigns tabs. Messages that arrive after the dialog stops showing are dropped.
 * Each handled message runs between a hookContext and restoreContext pair on the dialog's context.
 * Codes that are not listed do nothing.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.bean.NamedParamsBean;
import com.talrario.gamesdk.bean.compound.ScopeCondition;
import com.talrario.gamesdk.common.CampaignReporter;
import com.talrario.gamesdk.tv.campaigns.CampaignManager;
import com.talrario.gamesdk.tv.campaigns.dialog.UserSession;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

import java.util.ArrayList;
import java.util.List;

final class DialogMessageHandler extends Handler {
    final UserCenterDialog dialog;
    DialogMessageHandler(UserCenterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (dialog.isShowing()) {
            PluginResourceHelper.hookContext(dialog.context);

            switch (msg.what) {
                case 65536:
                    // A second hook nested inside the outer one; the restore below pairs with it,
                    // and the outer restore still runs after the switch.
                    PluginResourceHelper.hookContext(dialog.context);
                    if (dialog.messageCount > 0) {
                        dialog.messageBadge.setVisibility(View.VISIBLE);
                        // Counts above 999 show the fixed overflow string instead of digits: 1200
                        // shows that string, while 42 shows "42". Zero or a negative count hides
                        // the badge and clears its text.
                        if (dialog.messageCount > 999) {
                            dialog.messageBadge.setText(R.string.lint_usercenter_out_of_count);
                        } else {
                            dialog.messageBadge.setText(String.valueOf(dialog.messageCount));
                        }
                    } else {
                        dialog.messageBadge.setVisibility(View.GONE);
                        dialog.messageBadge.setText("");
                    }
                    PluginResourceHelper.restoreContext(dialog.context);
                    break;
                case 65537:
                    // rewardCount is set by PayStateCallback before it posts this code.
                    dialog.balanceView.animateNumber(dialog.rewardCount);
                    break;
                case 1048579:
                    UserCenterDialog.submitUserInfo(dialog);
                    break;
                case 1048580:
                    UserCenterDialog.loadCampaigns(dialog);
                    break;
                case 1048581:
                    UserCenterDialog.requestMessageCount(dialog);
                    break;
                case 1048582:
                    // Reporting happens only for a logged-in session, since the campaign report
                    // takes the session's user info.
                    if (UserSession.getInstance().isLoggedIn()) {
                        ScopeCondition condition = new ScopeCondition();
                        List<String> data = new ArrayList<String>();
                        data.add("21");
                        condition.setPortalTypes(data);
                        ArrayList<NamedParamsBean> eventParams = new ArrayList<NamedParamsBean>();
                        // The event log is sent before the campaign report, which goes out with an
                        // empty parameter list and a condition limited to portal type "21".
                        CampaignReporter.getInstance().reportEventLog("E0013_0", "13");

                        CampaignReporter.getInstance().reportCampaign(CampaignReporter.EVENT_TYPE_31.intValue(), UserSession.getInstance().getUserInfo(), condition,
                                eventParams);
                    }
                    break;
                case 1048583:
                    CampaignReporter.getInstance().reportEventMarketing("E0012_1", "12", "");
                    break;
                case 1048578: {
                    // Rebuilds the rewards tab's compound drawables. The selector icon always sits
                    // on the left at its intrinsic size, and the round tip is added on the right
                    // only while exchangePrize is non-null.
                    Drawable rewardDrawable = dialog.context.getResources().getDrawable(
                            R.drawable.user_center_dialog_my_rewards_selector);
                    rewardDrawable.setBounds(0, 0, rewardDrawable.getIntrinsicWidth(), rewardDrawable.getIntrinsicHeight());
                    if (dialog.exchangePrize != null) {
                        Drawable rewardDrawableTips = dialog.context.getResources().getDrawable(
                                R.drawable.shape_circle);
                        int width = (int) dialog.rewardsRadio.getPaint().measureText(dialog.rewardsRadio.getText().toString());
                        // newLift is how far the tip is pulled left from the right-hand slot: a
                        // fixed width minus the label text, the icon, two fixed gaps and the tip
                        // itself. With hypothetical values of 280, 60 and 20 px for the
                        // dimensions, text 80, icon 40 and tip 16, newLift is 280-80-40-60-20-16 =
                        // 64.
                        int newLift = dialog.context.getResources().getDimensionPixelOffset(R.dimen.pixels_280) -
                                width - rewardDrawable.getIntrinsicWidth()
                                - dialog.context.getResources().getDimensionPixelOffset(R.dimen.pixels_60)
                                - dialog.context.getResources().getDimensionPixelOffset(R.dimen.pixels_20)
                                - rewardDrawableTips.getIntrinsicWidth();
                        // The bounds shift the tip left by newLift and up by 10 pixels; in the
                        // example they become (-64, -10, -48, 6) for a 16 px square tip.
                        rewardDrawableTips.setBounds(-newLift, -10, rewardDrawableTips.getIntrinsicWidth() - newLift, rewardDrawableTips.getIntrinsicHeight() - 10);
                        dialog.rewardsRadio.setCompoundDrawables(rewardDrawable, null, rewardDrawableTips, null);
                    } else {
                        dialog.rewardsRadio.setCompoundDrawables(rewardDrawable, null, null, null);
                    }
                    break;
                }
                case 1048584: {
                    Drawable campaignDrawable = dialog.context.getResources().getDrawable(
                            R.drawable.user_center_dialog_take_part_activity_selector);
                    campaignDrawable.setBounds(0, 0, campaignDrawable.getIntrinsicWidth(), campaignDrawable.getIntrinsicHeight());

                    // The campaigns tip shows only once per set flag: the flag is cleared at once,
                    // so the next 1048584 message draws the icon alone.
                    if (CampaignManager.getInstance().canShowCampaigns()) {
                        CampaignManager.getInstance().setShowCampaigns(false);
                        Drawable campaignDrawableTips = dialog.context.getResources().getDrawable(R.drawable.shape_circle);
                        int width = (int) dialog.campaignsRadio.getPaint().measureText(dialog.campaignsRadio.getText().toString());
                        // Same offset arithmetic as the rewards tab, measured against this tab's
                        // label.
                        int newLift = dialog.context.getResources().getDimensionPixelOffset(R.dimen.pixels_280) -
                                width - campaignDrawable.getIntrinsicWidth()
                                - dialog.context.getResources().getDimensionPixelOffset(R.dimen.pixels_60)
                                - dialog.context.getResources().getDimensionPixelOffset(R.dimen.pixels_20)
                                - campaignDrawableTips.getIntrinsicWidth();
                        campaignDrawableTips.setBounds(-newLift, -10, campaignDrawableTips.getIntrinsicWidth() - newLift, campaignDrawableTips.getIntrinsicHeight() - 10);
                        dialog.campaignsRadio.setCompoundDrawables(campaignDrawable, null, campaignDrawableTips, null);
                    } else {
                        dialog.campaignsRadio.setCompoundDrawables(campaignDrawable, null, null, null);
                    }
                    break;
                }
                default:

                    break;
            }

            PluginResourceHelper.restoreContext(dialog.context);
        }
    }
}
