/*
 * Implements DetailMarkingDialog.MarkingCallback while holding the owning MainMarketingDialog; it
 * declares no methods of its own.
 */
package com.talrario.gamesdk.tv.marketing;

final class DetailMarkingListener implements DetailMarkingDialog.MarkingCallback
{
    
    DetailMarkingListener(MainMarketingDialog marketingDialog)
    {
        dialog = marketingDialog;
    }
    
    final MainMarketingDialog dialog;
    
}
