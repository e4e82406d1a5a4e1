/*
 * Click handler for one marketing activity entry. It opens that activity's detail dialog when the
 * activity id, the session user's id and the phone number are all present, and otherwise shows a
 * short toast.
 */
package com.talrario.gamesdk.tv.marketing;

import android.view.View;
import android.widget.Toast;

final class ActivityClickListener implements View.OnClickListener
{
    
    ActivityClickListener(MainMarketingDialog marketingDialog, String activityId, String activityName)
    {
        dialog = marketingDialog;
        this.activityId = activityId;
        this.activityName = activityName;
    }
    
    final MainMarketingDialog dialog;
    private final String activityId;
    private final String activityName;
    
    
    /*
     * (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View v)
    {
        if (activityId != null)
        {
            // These values are read from the owning dialog at click time rather than captured at
            // construction, so values filled in later are seen.
            if (dialog.sessionUserInfo != null && dialog.sessionUserInfo.getIdID() != null && dialog.mPhoneNumber != null)
            {
                final String uniqueUserId = dialog.sessionUserInfo.getIdID();
                final DetailMarkingDialog detailDialog =
                        new DetailMarkingDialog(dialog.mContext, activityId, dialog.mPhoneNumber, uniqueUserId,
                            activityName);
                detailDialog.show();
            }
            else
            {
                Toast.makeText(dialog.mContext, "无法获取用户ID", Toast.LENGTH_SHORT).show();
            }
        }
        else
        {
            // The activity id is checked first, so this toast wins even when the user data is also
            // missing.
            Toast.makeText(dialog.mContext, "无法获取活动Id，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }
    
}
