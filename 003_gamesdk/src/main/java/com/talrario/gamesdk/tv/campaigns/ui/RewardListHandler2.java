/*
 * Applies reward-list updates, sent as message codes, to RewardListDialog: list setup and data
 * refresh, a full reload, error toasts, the empty-list notice, and showing or dismissing the
 * loading dialog. Each case reads the dialog's prizes and page fields, so the dialog must set them
 * before sending the message. Focus changes are posted to the list view as ClearFocusTask
 * runnables, so they run on a later pass of the main loop after the current list work.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.campaigns.dialog.LoadingDialogManager;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

/**
 * 处理奖品列表对话框的Message.
 */
final class RewardListHandler2 extends Handler {
    final RewardListDialog dialog;

    RewardListHandler2(RewardListDialog rewardListDialog) {
        this.dialog = rewardListDialog;
    }


    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            // Code 8 builds the list view and has no break, so it continues into code 9 and also
            // loads the adapter data.
            case 8:
                dialog.setupListView();
                dialog.rewardList.post(new ClearFocusTask2(this));
                // 继续执行下一个分支
            case 9:
                dialog.rewardAdapter.setData(dialog.prizes);
                if (dialog.prizes == null || dialog.prizes.size() == 0) {
                    break;
                }
                // For page 1, focus leaves rewardListText and goes to the list once the data is
                // shown.
                if (dialog.page == 1) {
                    dialog.rewardList.post(new ClearFocusTask3(this));
                }
                break;
            case 5:
                dialog.rewardAdapter.setData(dialog.prizes);
                break;
            // Code 7 rebuilds the views and reloads prizes; each hookContext here is matched by
            // restoreContext on the same context before the case ends.
            case 7: {
                //重新加载界面和数据
                PluginResourceHelper.hookContext(dialog.context);
                dialog.initViews();
                dialog.loadPrizes();
                PluginResourceHelper.restoreContext(dialog.context);
            }
            break;
            // Code 1 expects the message text in its Bundle under the key "error".
            case 1:
                Bundle data = msg.getData();
                String info = data.getString("error");
                Toast.makeText(dialog.context, info, Toast.LENGTH_SHORT).show();
                break;

            case 2:
                LoadingDialogManager.getInstance().dismiss();
                // With no prizes there is no row to focus, so the list's text is made unfocusable
                // and focus goes to the back button beside the no-reward notice.
                if (dialog.prizes == null || dialog.prizes.size() == 0) {
                    //没有奖品时显示提示
                    PluginResourceHelper.hookContext(
                            dialog.context);
                    dialog.errorLayout.setVisibility(View.VISIBLE);
                    dialog.errorText.setText(R.string.lint_rewardlist_dont_have_reward);
                    dialog.rewardListText.setFocusable(
                            false);
                    dialog.backButton.requestFocus();
                    PluginResourceHelper.restoreContext(
                            dialog.context);
                    break;
                }
                dialog.rewardAdapter.setData(dialog.prizes);
                if (dialog.prizes == null || dialog.prizes.size() == 0) {
                    break;
                }
                // Only on the first load (page 0 or 1) does focus move to the list; later pages
                // leave focus where it is.
                if (dialog.page == 0 || dialog.page == 1) {
                    dialog.rewardList.post(
                            new ClearFocusTask1(this));
                }
                break;
            // Codes 3 and 6 both show the loading dialog and differ only in the flag passed to
            // LoadingDialogManager; code 4 dismisses it.
            case 3:
                LoadingDialogManager.getInstance().show(dialog.context, true);
                break;
            case 6:
                LoadingDialogManager.getInstance().show(dialog.context, false);
                break;
            case 4:
                LoadingDialogManager.getInstance().dismiss();
                break;
            default:
                break;
        }
    }
}
