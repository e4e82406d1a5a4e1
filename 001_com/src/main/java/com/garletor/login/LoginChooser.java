/*
 * Shows a non-cancelable dialog listing up to four game choices from chooseList, each a map read
 * through its "name" and "gId" keys; checking a radio button stores that entry's gId, and pressing
 * login sends the session id and gId to the server. LoginCallback reports the result to
 * ILoginResult with code 0 on success or -1 on error or transport failure, then dismisses. If the
 * dialog closes while loginState is still 0, meaning login was never pressed, the dismiss listener
 * reports code 1 as a cancel. dismiss and the dismiss listener both null the dialog field, so
 * repeated dismiss calls do nothing.
 */
package com.garletor.login;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.garletor.core.SessionManager;
import com.garletor.events.EventHelper;
import com.garletor.fulibaoandroidsdk.ILoginResult;
import com.garletor.layout.LoginLayout;
import com.garletor.net.BaseCallback;
import com.garletor.net.NetClient;
import com.garletor.net.message.MsgBase;
import com.garletor.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class LoginChooser {

	private Dialog dialog;

	private LoginLayout loginLayout;

	private ILoginResult loginCallback;

	/**
	 * Stays 0 until login is pressed, then 1; it is never reset here, so a dismissal after a login
	 * attempt does not report a cancel.
	 */
	int loginState;
	
	boolean firstShow = true;

	List<HashMap<String, String>> chooseList;

	/**
	 * Exceptions from dismissing, for example when the hosting window is already gone, are printed
	 * and swallowed; the field is cleared either way.
	 */
	public final void dismiss() {
		 if (null != dialog) {
	            try {
	                dialog.dismiss();
	            } catch (Exception e) {
	                e.printStackTrace();
	            }
	            dialog = null;
	        }
	}
	
	public final void show(Context context,ILoginResult callback,List<HashMap<String, String>>  chooseList) {

		this.context = context;
		this.loginCallback = callback;
		this.chooseList=chooseList;
		loginLayout = new LoginLayout();
		Dialog dialog = loginLayout.createDialog(context);
		//如果缺少数据,显示错误
		if(this.chooseList.size()<=0){
			Log.e("LoginChoose", "chooseMap is null");
		}else{
			if (firstShow) {
				firstShow = false;
			}
			List<RadioButton> radioButtons=new ArrayList<RadioButton>();
			radioButtons.add(loginLayout.radioButton1);
			radioButtons.add(loginLayout.radioButton2);
			radioButtons.add(loginLayout.radioButton3);
			radioButtons.add(loginLayout.radioButton4);
			//判断需要更新的按钮的数据,  如果按钮个数大于或等于数据个数,更新掉所有的数据,
			//按钮个数小于数据容量  更新掉小于按钮个数的数据个数
			if(this.chooseList.size()<=radioButtons.size()){
				for (int i = 0; i < this.chooseList.size(); i++) {
					//更新选项内容
					radioButtons.get(i).setText(this.chooseList.get(i).get("name"));
					//更新选择是否可见
					radioButtons.get(i).setVisibility(View.VISIBLE);
				}
			}else{
				for (int i = 0; i < radioButtons.size(); i++) {
				//更新选项内容
				radioButtons.get(i).setText(this.chooseList.get(i).get("name"));
				//更新选择是否可见
				radioButtons.get(i).setVisibility(View.VISIBLE);
				}
			}
			
		}
		// The session id is captured when the dialog is shown and reused by every later login
		// click.
		sessionId = SessionManager.getInstance().getLoginSession().sessionId;

		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				// The cancel result may carry a null gId if no option was ever checked.
				if (null != loginCallback && loginState == 0) {
					loginCallback.onLoginResult(selectedGid, null, 1, "登陆取消");
				}
				LoginChooser.this.dialog = null;
			}
		});

		this.dialog = dialog;
		// 隐藏loading
		loginLayout.loginButton.hideLoading();
		EventHelper.Instance().notify("loginwindow_create", this.dialog);

		// 点击关闭调用
		loginLayout.closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		// 点击登录调用
		loginLayout.loginButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				loginState = 1;
				// selectedGid is sent as it stands, which is null if the user never checked an
				// option.
				NetClient.loginWithGame(context, new LoginCallback(), MsgBase.class, sessionId,selectedGid);
			}
		});

		// Maps the checked view id to a list index by comparing against resource ids looked up by
		// name, e.g. checking bsj_login_radio_3 selects chooseList.get(2).
		loginLayout.gameRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if(chooseList.size()<=0){
					Log.e("LoginChoose ","radioGroup.size()==0");
				}else{
					//CheckedId 获取选择内容的id
					//根据id去判断该id
					int id1 = ResourceUtils.getIdId(context, "bsj_login_radio_1");
					int id2 = ResourceUtils.getIdId(context, "bsj_login_radio_2");
					int id3 = ResourceUtils.getIdId(context, "bsj_login_radio_3");
					int id4 = ResourceUtils.getIdId(context, "bsj_login_radio_4");
					Log.e("LoginChoose ","radioGroup ...id1:"+id1);
					Log.e("LoginChoose ","radioGroup ...id2:"+id2);
					Log.e("LoginChoose ","radioGroup ...id3:"+id3);
					Log.e("LoginChoose ","radioGroup ...id4:"+id4);
					Log.e("LoginChoose ","checkedId ...checkedId:"+checkedId);
					if(checkedId==id1){
						selectedGid = chooseList.get(0).get("gId");
					}else if(checkedId==id2){
						selectedGid = chooseList.get(1).get("gId");
					}else if(checkedId==id3){
						selectedGid = chooseList.get(2).get("gId");
					}else if(checkedId==id4){
						selectedGid = chooseList.get(3).get("gId");
					}
					Log.e("mGid", ">>>>>>>>>>"+selectedGid);
				}
			}
		});
		
		
		// 关闭按钮点击事件
		loginLayout.closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LoginChooser.this.dialog.dismiss();
			}
		});
	}

	Context context;

	String selectedGid;
	
	String sessionId;

	/**
	 * Reports the server's login reply to the caller and always closes the dialog afterwards.
	 */
	final class LoginCallback extends BaseCallback {
		@Override
		public void onSuccess(Context context, Object msgBase) {
			MsgBase result = (MsgBase) msgBase;

			// The token is read from the current session before the success check and is passed
			// along on both success and error replies.
			String token = SessionManager.getInstance().getUserInfo().token;
			if (result.isSucceed()) {
				loginCallback.onLoginResult(selectedGid, token, 0, "登陆成功");
				dismiss();
			} else {
				loginCallback.onLoginResult(selectedGid, token, -1, result.getMessage());
				dismiss();
			}
		}

		@Override
		public void onFailure(Context context, String content, int errorType) {
			super.onFailure(context, content, errorType);
			// Transport failures report code -1 with no token.
			loginCallback.onLoginResult(selectedGid, null, -1, "登陆异常");
			dismiss();
		}

	}

	

}
