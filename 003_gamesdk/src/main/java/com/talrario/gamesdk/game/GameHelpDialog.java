/*
 * Shows the in-game help menu as a dialog whose six buttons close it, call OPD_Agent actions
 * (home, menu, keyboard, mouse toggle) or swap it for HelpDetailDialog. The open help dialog is
 * registered through TvHomeSDK.setHelpDialog. Back clears that registration, and the detail button
 * replaces it with the new dialog. show() calls OPD_Agent.setIsSystemKeyEvent(true) once the
 * dialog is displayed.
 */
package com.talrario.gamesdk.game;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.talrario.homesdk.HomeSDKCallback;
import com.openpad.api.OPD_Agent;

public class GameHelpDialog extends Dialog {
	Context mContext;
	HomeSDKCallback mGameCallback;
	OPD_Agent mOPDAgent;

	public GameHelpDialog(Context context, HomeSDKCallback callback) {
		super(context, R.style.UserMainDialog);
		setCanceledOnTouchOutside(false);
		// Layout inflation and view lookups are bracketed by hookContext and restoreContext on the
		// same context; anything added here that reads resources belongs between the two calls.
		PluginResourceHelper.hookContext(context);
		if (PhoneChecker.isPhone(context)) {
			setContentView(R.layout.phone_game_help_main);
		} else {
			setContentView(R.layout.game_help_main);
		}
		mContext = context;
		mGameCallback = callback;
		mOPDAgent = OPD_Agent.getInstance();
		findViewById(R.id.show_keyboard).setOnClickListener(mClickListener);
		findViewById(R.id.show_home).setOnClickListener(mClickListener);
		findViewById(R.id.show_menu).setOnClickListener(mClickListener);
		findViewById(R.id.show_mouse).setOnClickListener(mClickListener);
		findViewById(R.id.show_help).setOnClickListener(mClickListener);
		TextView showGame = (TextView)findViewById(R.id.show_game);
		// Focus starts on the return-to-game button, so a confirm press from a remote or pad
		// closes the dialog unless focus is moved first.
		showGame.requestFocus();
		showGame.setOnClickListener(mClickListener);
		PluginResourceHelper.restoreContext(context);
	}

	@Override
	public void onBackPressed(){
		super.onBackPressed();
		TvHomeSDK.setHelpDialog(null);
	}

	private View.OnClickListener mClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			switch(view.getId()){
			case R.id.show_game:{
				dismiss();
				break;
			}
			case R.id.show_home:{
				mOPDAgent.showHome();
				break;
			}
			case R.id.show_menu:{
				mOPDAgent.showMenu();
				break;
			}
			case R.id.show_help:{
				// The detail dialog is shown before this one is dismissed, then registered, so
				// TvHomeSDK ends up holding the dialog that is visible.
				HelpDetailDialog helpDetailDialog = new HelpDetailDialog(mContext,mGameCallback);
				helpDetailDialog.show();
				dismiss();
				TvHomeSDK.setHelpDialog(helpDetailDialog);
				break;
			}
			case R.id.show_keyboard:{
				mOPDAgent.showKeyboard();
				break;
			}
			case R.id.show_mouse:{
				mOPDAgent.switchMouse();
				break;
			}
			default:{}
			}
		}
	};

	@Override
	public void show(){
		super.show();
		OPD_Agent.setIsSystemKeyEvent(true);
	}
}
