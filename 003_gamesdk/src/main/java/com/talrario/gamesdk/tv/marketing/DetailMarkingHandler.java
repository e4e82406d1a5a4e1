/*
 * Runs every UI change for DetailMarkingDialog on one looper, chosen by Message.what, so the HTTP
 * callbacks never touch views directly. Callbacks fill shared dialog fields (winningInfos,
 * progressInfos, exchangePrizes, title) and then post a code. The handler reads those fields and
 * updates the views. Codes 1 to 15 cover a ticker scroll step, the progress list, winning info,
 * error panels, detail text, the state of the doleMarking button, loading and toast feedback, view
 * binding plus data loading, and opening the reward list. Branches that read resources are
 * bracketed by PluginResourceHelper.hookContext and restoreContext.
 */
package com.talrario.gamesdk.tv.marketing;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.bean.compound.ExchangePrize;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.common.ViewAnimations;
import com.talrario.gamesdk.tv.campaigns.dialog.LoadingDialogManager;
import com.talrario.gamesdk.tv.campaigns.ui.RewardListDialog;
import com.talrario.gamesdk.tv.marketing.adapter.ProgressAdapter;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

import java.util.ArrayList;
import java.util.List;

final class DetailMarkingHandler extends Handler {
    final DetailMarkingDialog dialog;

    DetailMarkingHandler(DetailMarkingDialog dialog, Looper looper) {
        super(looper);
        this.dialog = dialog;
    }

    @Override
    public final void handleMessage(Message message) {
        // Code 1 is one step of the vertical ticker over winningInfos. scrollOffset is the index
        // of the row shown now, and itemHeight is the step size used in the translation.
        if (message.what == 1) {
            this.dialog.scrollLayout.setFocusable(false);
            this.dialog.scrollLayout.setClickable(false);
            if (this.dialog.winningInfos != null) {
                // While ready is true and the offset is not yet the last index, the layout moves
                // one row up. When the offset reaches max(size-2, 0) it is set to -2, so the
                // increment below leaves it at -1. The next step then animates from one row below
                // the base back to the base and lands on 0. Example with 5 items: offsets go
                // 0,1,2,3, then to -1, then back to 0. With 1 item nothing moves, because 0 is
                // already the last index.
                if (this.dialog.scrollOffset != this.dialog.winningInfos.size() - 1 && this.dialog.ready) {
                    ViewAnimations.translateY(this.dialog.scrollLayout, this.dialog.scrollLayout.getRotationY() - dialog.itemHeight * this.dialog.scrollOffset, this.dialog.scrollLayout.getRotationY() - dialog.itemHeight * (this.dialog.scrollOffset + 1), 1000);
                    if (this.dialog.scrollOffset == (this.dialog.winningInfos.size() - 2 > 0 ? this.dialog.winningInfos.size() - 2 : 0)) {
                        this.dialog.scrollOffset = -2;
                    }
                    dialog.scrollOffset = dialog.scrollOffset + 1;
                } else if (this.dialog.scrollOffset != 0 && !this.dialog.ready) {
                    this.dialog.onScrollReset();
                    ViewAnimations.translateY(this.dialog.scrollLayout, this.dialog.scrollLayout.getRotationY() - this.dialog.itemHeight * (this.dialog.scrollOffset + 1), this.dialog.scrollLayout.getRotationY(), 1000);
                    dialog.scrollOffset = 0;
                }
            }
        } else if (message.what == 2) {
            PluginResourceHelper.hookContext(this.dialog.context);
            this.dialog.prepareProgressList();
            // An empty progress list shows only the placeholder text; pageCount and the adapter
            // are left untouched.
            if (this.dialog.progressInfos == null || this.dialog.progressInfos.size() == 0) {
                this.dialog.progressText.setText("\u6682\u65e0\u8fdb\u5ea6\u663e\u793a");
            } else {
                // Pages hold three entries. Example: 7 entries give ceil(7/3.0) = 3 pages, and 3
                // entries give 1 page, which disables the lower arrow below.
                this.dialog.pageCount = (int) Math.ceil(this.dialog.progressInfos.size() / 3.0D);
                if (this.dialog.pageCount < 2) {
                    this.dialog.lowerArrow.setBackgroundResource(R.drawable.lower_disable);
                    this.dialog.lowerArrow.setFocusable(false);
                    this.dialog.lowerArrow.setClickable(false);
                }
                // The list is bound only when title equals "1" (MissionProgressCallback copies it
                // from getIsDisplayProgress). Any other value, including null, shows the
                // placeholder even when entries exist.
                if (this.dialog.title == null || !this.dialog.title.equals("1")) {
                    this.dialog.progressText.setText("\u6682\u65e0\u8fdb\u5ea6\u663e\u793a");
                } else {
                    // Only the first page of three rows is bound at first, and both arrows become
                    // visible for paging. subList returns a view backed by progressInfos, not a
                    // copy.
                    if (this.dialog.progressInfos.size() > 3) {
                        this.dialog.currentProgress = this.dialog.progressInfos.subList(0, 3);
                        this.dialog.lowerArrow.setVisibility(View.VISIBLE);
                        this.dialog.upperArrow.setVisibility(View.VISIBLE);
                    } else {
                        this.dialog.currentProgress = this.dialog.progressInfos;
                    }
                    GameLog.logError(this.dialog, this.dialog.currentProgress.size() + "==proinfoList", true);
                    this.dialog.progressAdapter = new ProgressAdapter(this.dialog.context, this.dialog.currentProgress);
                    this.dialog.progressList.setAdapter(this.dialog.progressAdapter);
                }
            }
            PluginResourceHelper.restoreContext(this.dialog.context);
        } else if (message.what == 3) {
            PluginResourceHelper.hookContext(this.dialog.context);
            this.dialog.showWinningInfos();
            PluginResourceHelper.restoreContext(this.dialog.context);
        } else if (message.what == 4) {
            // Code 4 swaps the progress area and the doleMarking button for an error panel showing
            // the "rtMessage" string from the message data.
            this.dialog.errorLayout.setVisibility(View.VISIBLE);
            this.dialog.errorProgressText.setText(message.getData().getString("rtMessage"));
            this.dialog.progressLayout.setVisibility(View.GONE);
            this.dialog.doleMarking.setVisibility(View.GONE);
        } else if (message.what == 5) {
            PluginResourceHelper.hookContext(this.dialog.context);
            // Flag 2 shows the text in the error view and hides the detail view. The detail view
            // still gets the text below, so the line check in LayoutLineListener runs in both
            // cases.
            if (message.getData().getInt("flag") == 2) {
                this.dialog.detailErrorText.setVisibility(View.VISIBLE);
                this.dialog.detailErrorText.setText(message.getData().getString("campaignDetail"));
                this.dialog.detailMarkingText.setVisibility(View.GONE);
            }
            this.dialog.detailMarkingText.setText(message.getData().getString("campaignDetail"));
            // The line count is known only after layout, so truncation is deferred to a one-shot
            // global layout listener.
            this.dialog.detailMarkingText.getViewTreeObserver().addOnGlobalLayoutListener(
                    new LayoutLineListener(this));
            PluginResourceHelper.restoreContext(this.dialog.context);
        } else if (message.what == 6) {
            PluginResourceHelper.hookContext(this.dialog.context);
            // Exactly one prize whose isSuffice is the string "true" enables and focuses the
            // button. A single prize that is null or not sufficient leaves it visible but greyed
            // and unfocusable. Neither single-prize branch changes the button text.
            if (this.dialog.exchangePrizes != null && this.dialog.exchangePrizes.size() == 1) {
                if (this.dialog.exchangePrizes.get(0) != null&&this.dialog.exchangePrizes.get(0).getIsSuffice()!=null&&this.dialog.exchangePrizes.get(0).getIsSuffice().equals("true")) {
                    this.dialog.doleMarking.setTextColor(this.dialog.context.getResources().getColor(R.color.text_color_333333));
                    this.dialog.doleMarking.setBackgroundResource(R.drawable.button_green_ripple_selector);
                    this.dialog.doleMarking.setVisibility(View.VISIBLE);
                    this.dialog.doleMarking.setFocusable(true);
                    this.dialog.doleMarking.setClickable(true);
                    this.dialog.doleMarking.requestFocus();
                    this.dialog.doleMarking.setOnFocusChangeListener(this.dialog.focusListener);
                } else {
                    this.dialog.doleMarking.setTextColor(this.dialog.context.getResources().getColor(R.color.text_color_aa666666));
                    this.dialog.doleMarking.setBackgroundResource(R.drawable.p5_btn_green_disable);
                    this.dialog.doleMarking.setFocusable(false);
                    this.dialog.doleMarking.setClickable(false);
                    this.dialog.doleMarking.setVisibility(View.VISIBLE);
                }
            } else {
                // For any prize count other than one, the button is enabled with the marking_dole
                // label and takes focus. focusListener is attached here as in the enabled
                // single-prize case.
                this.dialog.doleMarking.setText(this.dialog.context.getResources().getString(R.string.marking_dole));
                this.dialog.doleMarking.setTextColor(this.dialog.context.getResources().getColor(R.color.text_color_333333));
                this.dialog.doleMarking.setBackgroundResource(R.drawable.button_green_ripple_selector);
                this.dialog.doleMarking.setVisibility(View.VISIBLE);
                this.dialog.doleMarking.setFocusable(true);
                this.dialog.doleMarking.setClickable(true);
                this.dialog.doleMarking.requestFocus();
                this.dialog.doleMarking.setOnFocusChangeListener(this.dialog.focusListener);
            }
            PluginResourceHelper.restoreContext(this.dialog.context);
        } else if (message.what == 7) {
            PluginResourceHelper.hookContext(this.dialog.context);
            // Code 7 shows the button with the marking_dole label but disabled. Code 14 below
            // disables it the same way but leaves its text and visibility as they are.
            this.dialog.doleMarking.setText(this.dialog.context.getResources().getString(R.string.marking_dole));
            this.dialog.doleMarking.setTextColor(this.dialog.context.getResources().getColor(R.color.text_color_aa666666));
            this.dialog.doleMarking.setBackgroundResource(R.drawable.p5_btn_green_disable);
            this.dialog.doleMarking.setFocusable(false);
            this.dialog.doleMarking.setClickable(false);
            this.dialog.doleMarking.setVisibility(View.VISIBLE);
            PluginResourceHelper.restoreContext(this.dialog.context);
        } else if (message.what == 8) {
            PluginResourceHelper.hookContext(this.dialog.context);
            // Code 8 shows the "rtMessage" error in place of the dynamic scroll area and the
            // progress list.
            this.dialog.dynamicErrorText.setText(message.getData().getString("rtMessage"));
            this.dialog.dynamicErrorText.setVisibility(View.VISIBLE);
            this.dialog.dynamicScroll.setVisibility(View.GONE);
            this.dialog.progressList.setVisibility(View.GONE);
            PluginResourceHelper.restoreContext(this.dialog.context);
        } else if (message.what == 9) {
            // Codes 9 and 13 both show the shared loading dialog and differ only in the boolean
            // passed to show. Codes 10 and 15 dismiss it.
            LoadingDialogManager.getInstance().show(this.dialog.context, true);
        } else if (message.what == 10) {
            LoadingDialogManager.getInstance().dismiss();
        } else if (message.what == 11) {
            // The toast text comes from the "message" key of the message data.
            Toast.makeText(this.dialog.context, message.getData().getString("message"), Toast.LENGTH_SHORT).show();
        } else if (message.what == 12) {
            PluginResourceHelper.hookContext(this.dialog.context);
            // bindViews runs before loadData, so views exist before any callback posts an update
            // that reads them.
            this.dialog.bindViews();
            this.dialog.loadData();
            PluginResourceHelper.restoreContext(this.dialog.context);
        } else if (message.what == 13) {
            LoadingDialogManager.getInstance().show(this.dialog.context, false);
        } else if (message.what == 14) {
            PluginResourceHelper.hookContext(this.dialog.context);
            this.dialog.doleMarking.setTextColor(this.dialog.context.getResources().getColor(R.color.text_color_aa666666));
            this.dialog.doleMarking.setBackgroundResource(R.drawable.p5_btn_green_disable);
            this.dialog.doleMarking.setFocusable(false);
            this.dialog.doleMarking.setClickable(false);
            PluginResourceHelper.restoreContext(this.dialog.context);
        } else if (message.what == 15) {
            LoadingDialogManager.getInstance().dismiss();
            List<String> gameIdList = new ArrayList<>();
            gameIdList.add(this.dialog.gameId);
            // The reward list gets a one-element list holding this dialog's gameId, plus
            // campaignId and userNumber. Its result comes back through CampaignJoinCallback, which
            // posts code 9 and refreshes user info.
            RewardListDialog rewardListDialog = new RewardListDialog(this.dialog.context, gameIdList, this.dialog.campaignId, this.dialog.userNumber, null);
            rewardListDialog.showWithCallback(this.dialog.gameId, new CampaignJoinCallback(this));
        }
        super.handleMessage(message);
    }
}
