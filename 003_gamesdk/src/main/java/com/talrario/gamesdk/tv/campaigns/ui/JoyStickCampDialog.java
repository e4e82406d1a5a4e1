/*
 * A dialog that, while shown, has OPD_Agent treat key presses as system key events and logs a
 * campaign event. The Back key goes through dismiss, which switches that flag off again before
 * closing.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.content.Context;

import com.talrario.gamesdk.common.CampaignReporter;
import com.talrario.gamesdk.tv.pay.ui.BaseDialog;
import com.openpad.api.OPD_Agent;

public class JoyStickCampDialog extends BaseDialog {
    private Context context;

    @Override
    public void dismiss() {
        // The flag is cleared before super.dismiss(), so the setting made in show() is undone on
        // every close path that reaches here.
        OPD_Agent.setIsSystemKeyEvent(false);
        super.dismiss();
    }

    @Override
    public void onBackPressed() {
        dismiss();
    }

    @Override
    public void show() {
        CampaignReporter.getInstance().reportEventLog("E0012_3", "12");
        OPD_Agent.setIsSystemKeyEvent(true);
        super.show();
    }

    protected JoyStickCampDialog() {
        super(null, 0, 0, 0);
    }
}
