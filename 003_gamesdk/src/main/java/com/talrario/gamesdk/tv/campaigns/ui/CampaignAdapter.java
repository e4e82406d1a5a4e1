/*
 * Binds one campaign to a row of the campaigns list, which BaseListAdapter inflates from the
 * user_center_list_item_campaigns layout. Each item is a ResultInfo whose CampaignBaseInfo title
 * and detail fill the name and introduction TextViews. A null item or missing base info leaves
 * both views blank.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.bean.compound.CampaignBaseInfo;
import com.talrario.gamesdk.bean.compound.ResultInfo;
import com.talrario.gamesdk.tv.campaigns.dialog.BaseListAdapter;
import com.talrario.gamesdk.tv.campaigns.dialog.DialogViewHolder;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

import java.util.List;

final class CampaignAdapter extends BaseListAdapter {

    final CampaignsView owner;

    CampaignAdapter(final CampaignsView owner, final Context context, @SuppressWarnings("rawtypes") List list)
    {
        super(context, list, R.layout.user_center_list_item_campaigns);
        this.owner = owner;
    }

    @Override
    public final void bindView(final DialogViewHolder viewHolder, final Object data)
    {
        ResultInfo campaignInfo = (ResultInfo)data;

        // Both findView lookups run between hookContext and restoreContext on the adapter's
        // context. Keep the two calls paired so the context is restored after every bind.
        PluginResourceHelper.hookContext(this.context);
        TextView nameView = (TextView)viewHolder.findView(R.id.tv_campaings_name);
        TextView introduceView = (TextView)viewHolder.findView(R.id.tv_campaings_introduce);

        // Every branch sets both TextViews, even to an empty string. If a row view is reused, this
        // stops text from an earlier campaign from staying on screen.
        if (campaignInfo == null || campaignInfo.getCampaignBaseInfo() == null)
        {
            nameView.setText("");
            introduceView.setText("");
        }
        else
        {
            CampaignBaseInfo baseInfo = campaignInfo.getCampaignBaseInfo();

            if (!TextUtils.isEmpty(baseInfo.getTitle()))
                nameView.setText(baseInfo.getTitle());
            else
                nameView.setText("");

            if (!TextUtils.isEmpty(baseInfo.getDetail()))
                introduceView.setText(baseInfo.getDetail());
            else
                introduceView.setText("");
        }
        PluginResourceHelper.restoreContext(this.context);
    }

}
