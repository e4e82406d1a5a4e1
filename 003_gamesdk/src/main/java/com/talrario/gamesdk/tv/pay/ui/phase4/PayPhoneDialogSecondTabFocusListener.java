/*
 * Focus listener for the second tab label of PayPhoneDialogP4. Gaining focus greys all three
 * labels, hides all indicators, gives label 1 the focus background and selects tab 1. Losing focus
 * clears that background and marks the current tab green with its indicator.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.graphics.Color;
import android.view.View;

import com.talrario.gamesdk.R;

final class PayPhoneDialogSecondTabFocusListener
    implements android.view.View.OnFocusChangeListener
{

    final PayPhoneDialogP4 dialog;

    PayPhoneDialogSecondTabFocusListener( PayPhoneDialogP4 payPhoneDialog )
    {
        dialog = payPhoneDialog;
    }

    public final void onFocusChange( View view, boolean flag )
    {
        if( flag )
        {
            for( int k = 0; k < 3; k++ )
            {
                dialog.tabLabels[k].setTextColor( Color.parseColor( "#333333" ) );
                dialog.tabIndicators[k].setVisibility( View.GONE );
            }

            dialog.tabLabels[1].setBackgroundResource( R.drawable.p5_checkbox_focus );
            dialog.tabHost.setCurrentTab( 1 );
        } else
        {
            dialog.tabLabels[1].setBackgroundResource( android.R.color.transparent );
            for( int i = 0; i < 3; i++ )
            {
                dialog.tabLabels[i].setTextColor( Color.parseColor( "#333333" ) );
                dialog.tabIndicators[i].setVisibility( View.GONE );
            }

            // Example: focus leaves label 1 while tab 1 is current, so label 1 turns green and
            // indicator 1 shows.
            dialog.tabLabels[dialog.tabHost.getCurrentTab()].setTextColor( Color.parseColor( "#9AC834" ) );
            dialog.tabIndicators[dialog.tabHost.getCurrentTab()].setVisibility( View.VISIBLE );
        }
    }
}
