/*
 * Panel that lists campaigns for the current userId. loadCampaigns sends one query through
 * CampaignQueryService, carrying the user's phone and id and handing over callbackHandler.
 * onMessage takes the CAMPAIGNS_QUERY reply and filters it into the campaigns list, which
 * CampaignAdapter reads. A local CampaignsHandler then shows either the list or the no-data
 * container.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.bean.NamedParamsBean;
import com.talrario.gamesdk.bean.compound.ResultInfo;
import com.talrario.gamesdk.bean.compound.UserInfo;
import com.talrario.gamesdk.common.StringUtil;
import com.talrario.gamesdk.http.HttpMessageCodes;
import com.talrario.gamesdk.tv.campaigns.CampaignQueryService;
import com.talrario.gamesdk.tv.campaigns.dialog.BaseListAdapter;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

import java.util.ArrayList;
import java.util.List;

public final class CampaignsView extends BasePanel {
  
  /**
   * This list is shared with CampaignAdapter and CampaignClickListener. onMessage refills it in
   * place, so the adapter built in onLoad keeps reading the same list object.
   */
  List<ResultInfo> campaigns;
  private BaseListAdapter<ResultInfo> adapter;

  /**
   * Set by the first loadCampaigns call. Later calls only refresh the adapter and send no new
   * query.
   */
  private boolean loaded = false;
  /**
   * Masked form of userName, computed in onLoad and passed on when a campaign's detail screen is
   * opened.
   */
  String source;
  private Handler handler = new CampaignsHandler(this);

  public CampaignsView(Context context) {
    super(context, R.layout.user_center_view_campaings);
  }

  @Override
  protected final void onSetup() {
    super.onSetup();
    
    PluginResourceHelper.hookContext(this.context);
    this.listView = (ListView) this.rootView.findViewById(R.id.lv_campaings);
    this.container = (LinearLayout) this.rootView.findViewById(R.id.campaings_no_data);
    this.listView.setVisibility(View.VISIBLE);
    this.campaigns = new ArrayList<ResultInfo>();

    // onRelease attaches the focus, key and click listeners to listView, and onLoad builds the
    // adapter over campaigns. Both need the views and list assigned above, so this order must
    // stay.
    onRelease();
    onLoad();
    PluginResourceHelper.restoreContext(this.context);
  }

  @SuppressWarnings("unchecked")
  @Override
  protected final void onMessage(Message msg) {
    super.onMessage(msg);
    
    if (msg.what == HttpMessageCodes.CAMPAIGNS_QUERY) {
      // The loading dialog is dismissed whether the query succeeded or not.
      postWhat(1048579);
      
      // arg1 of 1 with a non-null obj is treated as success and obj as a List of ResultInfo. Any
      // other reply leaves the previous campaigns in place.
      if (msg.arg1 == 1 && msg.obj != null) {
        List<ResultInfo> list = (List<ResultInfo>)msg.obj;
        
        if (list.size() > 0) {
          // The list is cleared whenever the reply has items, even if none pass the filter below.
          // In that case the no-data container is shown.
          this.campaigns.clear();

          // 最多保留10条类型为"1"的活动
          for(ResultInfo info:list) {
            
              // Entries with a null base info, an empty id or an empty type are skipped before the
              // type test, and kept entries stay in reply order. For example, with twelve valid
              // type "1" entries, entries 1 to 10 are added and 11 and 12 fail the size check.
              if (info != null && info.getCampaignBaseInfo() != null
                  && !TextUtils.isEmpty(info.getCampaignBaseInfo().getCampaignId()) && !TextUtils.isEmpty(info.getCampaignBaseInfo().getType())) {
                  if ("1".equals(info.getCampaignBaseInfo().getType())) {  
                      if (this.campaigns.size() < 10) {
                          this.campaigns.add(info);
                      }
                      
                  }
              }
          }
        }
      }

      // Visibility is switched by sending a message to handler rather than by setting it directly.
      if (campaigns == null || campaigns.size() <= 0) {
        handler.sendEmptyMessage(1048580);
      } else {
        handler.sendEmptyMessage(1048581);
        this.adapter.notifyDataSetChanged();
      }
    }
  }

  @Override
  protected final void onLoad() {
    super.onLoad();
    
    this.source = StringUtil.maskPhone(this.userName);
    
    this.adapter = new CampaignAdapter(this, this.context, this.campaigns);
    this.listView.setAdapter(this.adapter);
  }

  @Override
  protected final void onRelease() {
    this.listView.setOnFocusChangeListener(this.focusListener);
    this.listView.setOnKeyListener(new CampaignsKeyListener(this));
    this.listView.setOnItemClickListener(new CampaignClickListener(this));
  }
  
  public final void loadCampaigns() {
    if (this.loaded) {
      adapter.notifyDataSetChanged();
    } else {
      this.loaded = true;

      // With no userName or userId, no request is sent and the no-data container appears at once.
      // loaded is already true, so later calls only refresh.
      if (this.userName == null || TextUtils.isEmpty(this.userId)) {
        handler.sendEmptyMessage(1048580);
      } else {
        UserInfo userInfo = new UserInfo();
        List<NamedParamsBean> params = new ArrayList<NamedParamsBean>();
        NamedParamsBean paramsBean = new NamedParamsBean();
        // The phone travels as a named extension parameter with the key "phone" and the raw
        // userName as its value.
        paramsBean.setKey("phone");
        paramsBean.setValue(userName);
        params.add(paramsBean);
        userInfo.setExtensionInfo(params);
        userInfo.setUserId(userId);
        
        // Posts the show-loading code before the request starts; onMessage posts 1048579 to
        // dismiss it.
        postWhat(1048577);
        CampaignQueryService.queryCampaignsToHandler(context, userInfo, this.callbackHandler);
      }
    }
  }

    public final void focusList()
    {
        this.listView.requestFocus();
    }
}
