/*
 * Opens the detail screen of a clicked campaign. The clicked position indexes the owner's
 * campaigns list, and that campaign's id goes to CampaignLauncher.showDetailMarketing together
 * with the owner's context, source and userId.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.talrario.gamesdk.bean.compound.CampaignBaseInfo;
import com.talrario.gamesdk.bean.compound.ResultInfo;
import com.talrario.gamesdk.tv.campaigns.dialog.CampaignLauncher;

final class CampaignClickListener implements AdapterView.OnItemClickListener {
  final CampaignsView owner;

  CampaignClickListener(CampaignsView owner) {
    this.owner = owner;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    ResultInfo campaignInfo = owner.campaigns.get(position);
    
      CampaignBaseInfo campaign = campaignInfo.getCampaignBaseInfo();
      String marketingId = campaign.getCampaignId();
 
      
      // Nothing opens when the campaign id is null or empty, so entries without an id are silently
      // ignored on click.
      if (campaign != null && !TextUtils.isEmpty(marketingId))
      {
          CampaignLauncher.showDetailMarketing(owner.context, marketingId, owner.source, owner.userId);
      }
  }

}
