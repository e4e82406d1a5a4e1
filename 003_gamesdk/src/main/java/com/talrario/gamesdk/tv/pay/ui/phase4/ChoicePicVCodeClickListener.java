/*
 * Click handler that opens the user center through CampaignLauncher, using the context of the
 * ChoicePicVCodeDialog it was built with; the clicked view is ignored.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.view.View;

import com.talrario.gamesdk.tv.campaigns.dialog.CampaignLauncher;

final class ChoicePicVCodeClickListener
    implements android.view.View.OnClickListener
{

    final ChoicePicVCodeDialog dialog;

    ChoicePicVCodeClickListener( ChoicePicVCodeDialog choicePicVCodeDialog )
    {
        dialog = choicePicVCodeDialog;
    }

    public final void onClick( View view )
    {
        CampaignLauncher.showUserCenter(dialog.context);
    }
}
