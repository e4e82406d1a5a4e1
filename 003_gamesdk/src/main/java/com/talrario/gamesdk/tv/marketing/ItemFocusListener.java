/*
 * Focus handler for one campaign item. It records the item's index as the dialog's loadCount and
 * marks the view selected while it is focused. It also updates the left and right scroll arrows
 * from the scroll view's current position.
 */
package com.talrario.gamesdk.tv.marketing;

import android.view.View;
import android.widget.TextView;

final class ItemFocusListener implements View.OnFocusChangeListener
{
    
    ItemFocusListener(MainMarketingDialog marketingDialog, int index, TextView itemView)
    {
        this.index = index;
        this.dialog = marketingDialog;
        this.itemView = itemView;
    }
    
    final MainMarketingDialog dialog;
    
    private final int index;
    
    private final TextView itemView;
    
    
    /*
     * (non-Javadoc)
     * @see android.view.View.OnFocusChangeListener#onFocusChange(android.view.View, boolean)
     */
    @Override
    public final void onFocusChange(View v, boolean hasFocus)
    {
        // This runs on focus loss as well as focus gain, so loadCount ends on whichever item
        // changed focus last.
        dialog.loadCount = this.index;
        v.setSelected(hasFocus);
        final int width = dialog.mCampaignScrollView.getWidth();
        final int scrollRange = dialog.mCampaignScrollView.getChildAt(0).getMeasuredWidth();
        final int leftMargin = dialog.mCampaignScrollView.getScrollX();
        
        if (leftMargin == 0 || leftMargin <= 0)
        {
            dialog.mIvLeft.setVisibility(View.GONE);
        }
        
        // Example: view width 1000 and content width 1600. At scrollX 0 the left arrow hides and
        // the right shows. At scrollX 600 the left shows, and 1000 + 600 reaches 1600, which hides
        // the right.
        if (width + leftMargin < scrollRange)
        {
            dialog.mIvRight.setVisibility(View.VISIBLE);
        }
        if (leftMargin > 0)
        {
            dialog.mIvLeft.setVisibility(View.VISIBLE);
        }
        if (width + leftMargin == scrollRange || width + leftMargin > scrollRange)
        {
            dialog.mIvRight.setVisibility(View.GONE);
        }
        if (hasFocus)
        {
            itemView.setEnabled(true);
        }
    }
    
}
