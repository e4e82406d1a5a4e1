/*
 * Binds one ExchangePrize to a reward_item row for RewardListDialog and picks one of three styles.
 * An unsent prize gets a blue_gift row with the lottery_draw button. An exchanged prize gets a
 * greyed row showing its grant or exchange time. Any other prize gets a gift_box row with the
 * marking_dole button, styled by isSuffice, plus an optional remaining-amount line. All view and
 * resource access happens between hookContext and restoreContext on the adapter's context.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.bean.compound.ExchangePrize;
import com.talrario.gamesdk.tv.campaigns.dialog.BaseListAdapter;
import com.talrario.gamesdk.tv.campaigns.dialog.DialogViewHolder;
import com.talrario.gamesdk.tv.campaigns.dialog.TimeFormatter;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

import java.util.List;

final class RewardListAdapter extends BaseListAdapter {
    final RewardListDialog dialog;

    RewardListAdapter(RewardListDialog dialog, Context context, List list) {
        super(context, list, R.layout.reward_item);
        this.dialog = dialog;
    }

    @Override
    public final void bindView(DialogViewHolder holder, Object obj) {
        ExchangePrize exchangePrize = (ExchangePrize) obj;
        // Every branch falls through to restoreContext at the end. The time parsing catches
        // NumberFormatException, so a malformed time string does not skip the restore.
        PluginResourceHelper.hookContext(context);
        TextView rewardsName = (TextView) holder.findView(R.id.reward_item_title);
        TextView tvReceive = (TextView) holder.findView(R.id.tv_receive);
        RelativeLayout rvReceive = (RelativeLayout) holder.findView(R.id.rv_receive);
        TextView tvReceived = (TextView) holder.findView(R.id.tv_received);
        TextView tvExchengeableAmount = (TextView) holder.findView(R.id.exchengeableAmount);
        ImageView ivReward = (ImageView) holder.findView(R.id.iv_reward_ing);
        // Unsent prizes show exchangedName, keep the receive button visible, and hide both the
        // received-time text and the amount.
        if (!exchangePrize.isSend()) {
            if (exchangePrize != null && !TextUtils.isEmpty(exchangePrize.getExchangedName())) {
                rewardsName.setText(exchangePrize.getExchangedName());
            } else {
                rewardsName.setText("");
            }
            rewardsName.setTextColor(context.getResources().getColor(R.color.text_color_333333));
            ivReward.setBackgroundResource(R.drawable.blue_gift);
            tvReceive.setText(context.getResources().getString(R.string.lottery_draw));
            tvReceive.setTextColor(context.getResources().getColor(R.color.white));
            tvReceive.setBackgroundResource(R.drawable.btn);
            rvReceive.setVisibility(View.VISIBLE);
            tvReceived.setVisibility(View.GONE);
            tvExchengeableAmount.setVisibility(View.GONE);
        } else if (exchangePrize != null && exchangePrize.isExchenged()) {
            if (!TextUtils.isEmpty(exchangePrize.getExchangedName())) {
                rewardsName.setText(exchangePrize.getExchangedName());
            } else {
                rewardsName.setText("");
            }
            rewardsName.setTextColor(context.getResources().getColor(R.color.text_color_aa333333));
            ivReward.setBackgroundResource(R.drawable.gift_box_50);
            if (exchangePrize.getIsChoose() == 1) {
                if (!TextUtils.isEmpty(exchangePrize.getIssueTime())) {
                    // The time string is parsed as a long and formatted by
                    // TimeFormatter.formatTime. ExchangedPrizeCallback stores "" when a time is
                    // absent, and the isEmpty check catches that before parsing; a non-numeric
                    // string blanks the text instead.
                    try {
                        tvReceived.setText((new StringBuilder(String.valueOf(context.getResources().
                                getString(R.string.lint_rewardlist_grant_time)))).append(
                                TimeFormatter.formatTime(Long.parseLong(exchangePrize.getIssueTime()))).toString());
                    } catch (NumberFormatException e) {
                        tvReceived.setText("");
                        e.printStackTrace();
                        e.printStackTrace();
                    }
                } else {
                    tvReceived.setText("");
                }
            } else if (exchangePrize.getIsChoose() == 2) {
                if (!TextUtils.isEmpty(exchangePrize.getExchangeTime()))
                    try {
                        tvReceived.setText((new StringBuilder(String.valueOf(context.getResources().
                                getString(R.string.lint_rewardlist_exchange_time)))).append(
                                TimeFormatter.formatTime(Long.parseLong(exchangePrize.getExchangeTime()))).toString());
                    } catch (NumberFormatException e) {
                        tvReceived.setText("");
                        e.printStackTrace();
                    }
                else
                    tvReceived.setText("");
            }
            tvExchengeableAmount.setVisibility(View.GONE);
            rvReceive.setVisibility(View.GONE);
            tvReceived.setVisibility(View.VISIBLE);
        } else {
            // Sent but not exchanged prizes take their name from exchangeResource, not from
            // exchangedName.
            if (exchangePrize.getExchangeResource() != null && exchangePrize.getExchangeResource().getName() != null) {
                rewardsName.setText(exchangePrize.getExchangeResource().getName());
            } else {
                rewardsName.setText("");
            }
            rewardsName.setTextColor(context.getResources().getColor(R.color.text_color_333333));
            ivReward.setBackgroundResource(R.drawable.gift_box);
            // isSuffice is compared as the string "true"; null or any other value gives the grey
            // text and the disabled green background.
            if (exchangePrize != null && exchangePrize.getIsSuffice() != null && exchangePrize.getIsSuffice()
                    .equals("true")) {
                tvReceive.setTextColor(context.getResources().getColor(R.color.text_color_333333));
                tvReceive.setBackgroundResource(R.drawable.p5_btn_green);
            } else {
                tvReceive.setTextColor(context.getResources().getColor(R.color.text_color_aa666666));
                tvReceive.setBackgroundResource(R.drawable.p5_btn_green_disable);
            }
            // An amount of 0 hides the line with INVISIBLE, which keeps its space in the row,
            // unlike the GONE used in the other two styles. A non-zero amount is shown after the
            // fixed prefix, so an amount of 3 appends "3".
            if (exchangePrize.getExchengeableAmount() != 0) {
                tvExchengeableAmount.setVisibility(View.VISIBLE);
                tvExchengeableAmount.setText((new StringBuilder("\u5269\u4F59\u6B21\u6570:"))
                        .append(exchangePrize.getExchengeableAmount()).toString());
            } else {
                tvExchengeableAmount.setVisibility(View.INVISIBLE);
            }
            tvReceive.setText(context.getResources().getString(R.string.marking_dole));
            rvReceive.setVisibility(View.VISIBLE);
            tvReceived.setVisibility(View.GONE);
        }
        PluginResourceHelper.restoreContext(context);
    }
}
