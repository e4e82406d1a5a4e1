/*
 * This adapter binds each ExchangePrize to a row in one of three states. A prize not yet issued
 * shows the draw button, with no time and no count. An issued and exchanged prize shows its issue
 * or exchange time and hides the button. An issued but unexchanged prize shows the exchange
 * button, styled by isSuffice, plus the remaining count when it is non-zero. Every resource lookup
 * happens between hookContext and restoreContext on the adapter's context.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.bean.compound.ExchangePrize;
import com.talrario.gamesdk.tv.campaigns.dialog.BaseListAdapter;
import com.talrario.gamesdk.tv.campaigns.dialog.DateHelper;
import com.talrario.gamesdk.tv.campaigns.dialog.DialogViewHolder;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

import java.util.List;

final class RewardPrizeAdapter extends BaseListAdapter {
    final RewardListView dialog;

    RewardPrizeAdapter(RewardListView dialog, Context context, List list) {
        super(context, list, R.layout.user_center_list_item_rewards);
        this.dialog = dialog;
    }

    @Override
    public final void bindView(DialogViewHolder viewHolder, Object exchangePrizeObj) {
        ExchangePrize exchangePrize = (ExchangePrize) exchangePrizeObj;
        // Must come before any resource access below, and is paired with restoreContext at the end
        // of bindView.
        PluginResourceHelper.hookContext(context);

        ImageView giftBoxImage = (ImageView) viewHolder.findView(R.id.iv_my_rewards);
        TextView rewardName = (TextView) viewHolder.findView(R.id.tv_my_rewards);
        TextView rewardTime = (TextView) viewHolder.findView(R.id.tv_my_rewards_date);
        TextView rewardBtn = (TextView) viewHolder.findView(R.id.btn_my_rewards);
        TextView rewardNum = (TextView) viewHolder.findView(R.id.exchengeableAmount);
        // A null item skips all binding and leaves the row's views unchanged.
        if (exchangePrize != null) {

            // A missing resource and an empty name both clear the title text.
            if (exchangePrize.getExchangeResource() != null) {
                if (!TextUtils.isEmpty(exchangePrize.getExchangeResource().getName())) {
                    rewardName.setText(exchangePrize.getExchangeResource().getName());
                } else {
                    rewardName.setText("");
                }
            } else {
                rewardName.setText("");
            }

            // Not yet issued: the row shows the draw button in white on the default button
            // drawable and hides both the time and the count.
            if (!exchangePrize.isSend()) {
                giftBoxImage.setBackgroundResource(R.drawable.blue_gift);
                rewardBtn.setVisibility(View.VISIBLE);
                rewardBtn.setText(context.getResources().getString(R.string.lottery_draw));
                rewardBtn.setTextColor(context.getResources().getColor(R.color.white));
                rewardBtn.setBackgroundResource(R.drawable.btn);
                rewardName.setEnabled(false);
                rewardTime.setVisibility(View.GONE);
                rewardNum.setVisibility(View.GONE);
            } else {
                giftBoxImage.setBackgroundResource(R.drawable.item_reward_gift_box_selector);
                if (exchangePrize.isExchenged()) {// 兑换完成
                    // The issue time takes priority over the exchange time. Each is parsed with
                    // Long.valueOf and formatted as yyyy.MM.dd HH:mm after its label.
                    if (exchangePrize.getIssueTime() != null) {// 发放时间
                        String timeStr = "";
                        try {
                            timeStr = "发放时间："
                                    + DateHelper.formatTime(Long.valueOf(exchangePrize.getIssueTime()), "yyyy.MM.dd HH:mm");
                        } catch (NumberFormatException e) {
                            rewardTime.setText("");
                        }
                        rewardTime.setText(timeStr);
                    } else if (exchangePrize.getExchangeTime() != null) {// 兑换时间
                        String timeStr = "";
                        try {
                            timeStr = "兑换时间："
                                    + DateHelper.formatTime(Long.valueOf(exchangePrize.getExchangeTime()), "yyyy.MM.dd HH:mm");
                        } catch (NumberFormatException e) {
                            rewardTime.setText("");
                        }
                        rewardTime.setText(timeStr);
                    } else {
                        rewardTime.setText("");
                    }
                    rewardTime.setVisibility(View.VISIBLE);
                    rewardBtn.setBackgroundResource(R.drawable.p5_btn_green_disable);
                    rewardBtn.setVisibility(View.GONE);
                    rewardName.setEnabled(true);
                    giftBoxImage.setEnabled(true);
                    rewardNum.setVisibility(View.GONE);
                } else {
                    rewardTime.setVisibility(View.GONE);
                    rewardBtn.setVisibility(View.VISIBLE);
                    rewardName.setEnabled(false);
                    giftBoxImage.setEnabled(false);
                    if (exchangePrize.getExchangeResource() != null && exchangePrize.getExchangeResource().getType() != null) {
                        if (exchangePrize.getExchangeResource().getType().equals("8")) {
                        }
                    }
                    rewardBtn.setText(context.getResources().getString(R.string.marking_dole));

                    // Only the exact string "true" gets the enabled green look. Null, empty or any
                    // other value gets the disabled look, which matches the click rule that stops
                    // issued prizes lacking "true".
                    if (!TextUtils.isEmpty(exchangePrize.getIsSuffice()) && "true".equals(exchangePrize.getIsSuffice())) {
                        // 可以兑换奖励，幸运值可以兑换
                        rewardBtn.setTextColor(context.getResources().getColor(R.color.text_color_333333));
                        rewardBtn.setBackgroundResource(R.drawable.p5_btn_green);
                    } else {// 不可以兑换
                        rewardBtn.setTextColor(context.getResources().getColor(R.color.text_color_aa333333));
                        rewardBtn.setBackgroundResource(R.drawable.p5_btn_green_disable);
                    }

                    // 显示兑换次数显示
                    if (exchangePrize.getExchengeableAmount() != 0) {
                        rewardNum.setVisibility(View.VISIBLE);
                        rewardNum.setText("剩余次数:" + exchangePrize.getExchengeableAmount());
                    } else {
                        rewardNum.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
        // Restores the context hooked at the start. This is reached for null items as well.
        PluginResourceHelper.restoreContext(context);

    }
}
