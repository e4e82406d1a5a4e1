/*
 * On a D-pad down press, moves focus into the horizontal item row at the index last recorded in
 * the dialog's loadCount.
 */
package com.talrario.gamesdk.tv.marketing;

import android.view.KeyEvent;
import android.view.View;

final class DownKeyListener implements View.OnKeyListener
{
    
    DownKeyListener(MainMarketingDialog marketingDialog)
    {
        dialog = marketingDialog;
    }
    
    final MainMarketingDialog dialog;
    
    
    /*
     * (non-Javadoc)
     * @see android.view.View.OnKeyListener#onKey(android.view.View, int, android.view.KeyEvent)
     */
    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event)
    {
        if (event.getAction() == KeyEvent.ACTION_DOWN)
        {
            switch (keyCode)
            {
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    // getChildAt returns null for an out-of-range index, so a stale loadCount just
                    // leaves focus where it is.
                    if (dialog.mHLayout.getChildCount() != 0
                            && dialog.mHLayout.getChildAt(dialog.loadCount) != null)
                    {
                        dialog.mHLayout.getChildAt(dialog.loadCount).requestFocus();
                    }
                    break;
            }
        }
        // Returning false leaves the event unconsumed, so default key and focus handling still
        // runs.
        return false;
    }
    
}
