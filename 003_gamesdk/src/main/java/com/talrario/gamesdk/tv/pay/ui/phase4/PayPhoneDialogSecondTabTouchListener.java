/*
 * Touch handler for the second tab label of PayPhoneDialogP4. A press greys all three labels,
 * hides every indicator, gives label 1 the focus background and switches to tab 1. A release
 * clears that background and highlights the current tab in green with its indicator. Other actions
 * are ignored.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.talrario.gamesdk.R;

final class PayPhoneDialogSecondTabTouchListener
    implements android.view.View.OnTouchListener
{

    final PayPhoneDialogP4 dialog;

    PayPhoneDialogSecondTabTouchListener( PayPhoneDialogP4 payPhoneDialog )
    {
        dialog = payPhoneDialog;
    }

    public final boolean onTouch( View view, MotionEvent motionevent )
    {
        if( motionevent.getAction() == MotionEvent.ACTION_DOWN )
        {
            for( int j = 0; j < 3; j++ )
            {
                dialog.tabLabels[j].setTextColor( Color.parseColor( "#333333" ) );
                dialog.tabIndicators[j].setVisibility( View.GONE );
            }

            dialog.tabLabels[1].setBackgroundResource( R.drawable.p5_checkbox_focus );
            dialog.tabHost.setCurrentTab( 1 );
            // Returning false leaves every event unconsumed, so the view's own click and focus
            // handling still run.
            return false;
        }
        if( motionevent.getAction() == MotionEvent.ACTION_UP )
        {
            dialog.tabLabels[1].setBackgroundResource( android.R.color.transparent );
            for( int i = 0; i < 3; i++ )
            {
                dialog.tabLabels[i].setTextColor( Color.parseColor( "#333333" ) );
                dialog.tabIndicators[i].setVisibility( View.GONE );
            }

            // The highlight is taken from the tab host's current tab, not fixed to tab 1, so it
            // matches whichever tab is active at release.
            dialog.tabLabels[dialog.tabHost.getCurrentTab()].setTextColor( Color.parseColor( "#9AC834" ) );
            dialog.tabIndicators[dialog.tabHost.getCurrentTab()].setVisibility( View.VISIBLE );
            return false;
        } else
        {
            return false;
        }
    }
}
