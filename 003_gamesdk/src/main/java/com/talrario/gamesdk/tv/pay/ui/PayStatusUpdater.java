/*
 * Runnable that updates the billing status dialog for one status code. Code 0 shows the processing
 * view and hides the result view, title and subtitle. Codes 1 to 3 swap to the result view and
 * fill in the title and subtitle. The masked phone of the user manager's master account is
 * formatted into the wait text for code 1 and the for-who text for codes 2 and 3. Code 2 also
 * reports event E0002_4. All resource lookups sit between hookContext and restoreContext on the
 * dialog's context.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.content.res.Resources;
import android.view.View;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.common.StringUtil;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.talrario.gamesdk.tv.user.UserManager;

final class PayStatusUpdater implements Runnable {
  final PayBillingStatusDialog owner;
  /**
   * Fixed at construction, so each instance applies exactly one state.
   */
  private final int statusCode;

  PayStatusUpdater(final PayBillingStatusDialog dialog, final int code) {
    owner = dialog;
    statusCode = code;
  }

  @Override
  public final void run() {
    GameLog.logDebug(this, "=======updatePayStatus===statusCode==" + statusCode, true);
    PluginResourceHelper.hookContext(owner.context);
    final Resources resources = owner.context.getResources();

    // The phone is masked and read for every code, even code 0, which does not use it.
    final String phone = StringUtil.maskPhone(UserManager.getInstance().getMaster().getMsisdn());
    String desc = null;
    // Codes outside 0 to 3 change no view. Case 0 hides the title and subtitle, and cases 1 to 3
    // set them back to VISIBLE here.
    switch (statusCode) {
      case 0:
        owner.processingView.setVisibility(View.VISIBLE);
        owner.resultView.setVisibility(View.GONE);
        owner.titleText.setVisibility(View.GONE);
        owner.subtitleText.setVisibility(View.GONE);
        break;

      case 1:
        owner.processingView.setVisibility(View.GONE);
        owner.resultView.setVisibility(View.VISIBLE);
        desc = String.format(resources.getString(R.string.tv_pay_wait_pay), phone);
        owner.titleText.setText(desc);
        owner.subtitleText.setText(R.string.tv_pay_wait_pay_info);
        owner.titleText.setVisibility(View.VISIBLE);
        owner.subtitleText.setVisibility(View.VISIBLE);
        break;

      case 2:
        // Only code 2 reports an event, and it does so before touching any view.
        PayBillingStatusDialog.reportEvent(owner, "E0002_4");
        owner.processingView.setVisibility(View.GONE);
        owner.resultView.setVisibility(View.VISIBLE);
        owner.titleText.setText(R.string.tv_pay_ok);
        owner.titleText.setVisibility(View.VISIBLE);
        owner.subtitleText.setVisibility(View.VISIBLE);
        desc = String.format(resources.getString(R.string.tv_pay_for_who), phone);
        owner.subtitleText.setText(desc);
        break;

      case 3:
        owner.processingView.setVisibility(View.GONE);
        owner.resultView.setVisibility(View.VISIBLE);
        owner.titleText.setText(R.string.tv_pay_faile);
        owner.titleText.setVisibility(View.VISIBLE);
        owner.subtitleText.setVisibility(View.VISIBLE);
        desc = String.format(resources.getString(R.string.tv_pay_for_who), phone);
        owner.subtitleText.setText(desc);
        break;
    }

    PluginResourceHelper.restoreContext(owner.context);
  }
}
