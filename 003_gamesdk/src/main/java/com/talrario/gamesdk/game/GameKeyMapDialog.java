/*
 * Shows the gamepad key labels from GameKeyMap and a toggle saved as game_show_help in the
 * game_info shared preferences. The constructor inflates a phone or TV layout, loads the key map
 * and binds the views, and onStart then writes the labels into them. typeFrom decides where Back
 * goes. TYPE_FORM_HELP reopens GameHelpDialog and registers it with TvHomeSDK, and TYPE_FORM_GAME
 * clears the registration. Either way this dialog is dismissed.
 */
package com.talrario.gamesdk.game;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.talrario.homesdk.GameInfo.GameKey;
import com.talrario.homesdk.HomeSDKCallback;
import com.openpad.api.OPD_Agent;

public class GameKeyMapDialog extends Dialog {
	private TextView mL1TextView;
	private TextView mL2TextView;
	private TextView mL3TextView;
	private TextView mL4TextView;
	private TextView mLBTextView;
	private TextView mR1TextView;
	private TextView mR2TextView;
	private TextView mR3TextView;
	private TextView mRBTextView;
	private TextView mATextView;
	private TextView mBTextView;
	private TextView mXTextView;
	private TextView mYTextView;
	Context mContext;
	private HomeSDKCallback mGameCallback;
	private TextView mShowCheckBox;
	/**
	 * Expected to be TYPE_FORM_GAME or TYPE_FORM_HELP; any other value makes Back only dismiss,
	 * without touching TvHomeSDK.
	 */
	private int mTypeFrom;

	public static final int TYPE_FORM_GAME = 0x1;
	public static final int TYPE_FORM_HELP = 0x2;

	private GameKeyMap mGameKeyMap;

	public GameKeyMapDialog(Context context, HomeSDKCallback callback, int typeFrom) {
		super(context, R.style.UserMainDialog);
		setCanceledOnTouchOutside(false);
		PluginResourceHelper.hookContext(context);
		if(PhoneChecker.isPhone(context)) {
			setContentView(R.layout.phone_game_key_map);
			// On phones the window is stretched to fill the screen; the TV layout keeps the
			// window's default size.
			getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		}else {
			setContentView(R.layout.game_key_map);
		}
		mContext = context;
		mGameCallback = callback;
		setTypeFrom(typeFrom);
		// Loaded while the hook set up above is still in place; a fallback to defaults reads
		// string resources through mContext.
		mGameKeyMap = GameKeyMap.getInstance().getGameKeyMap(mContext);
		initTextView();
		PluginResourceHelper.restoreContext(context);
	}

	/**
	 * Runs from onStart each time the dialog starts and reloads the map only if it is null, so the
	 * constructor's map is reused. A key missing from the map gives setText a null value, which
	 * leaves that TextView empty.
	 */
	private void initKeyDetail() {
		if(mGameKeyMap == null) {
			mGameKeyMap = GameKeyMap.getInstance().getGameKeyMap(mContext);
		}
		mL1TextView.setText(mGameKeyMap.get(GameKey.L1));
		mL2TextView.setText(mGameKeyMap.get(GameKey.L2));
		mL3TextView.setText(mGameKeyMap.get(GameKey.L3));
		mL4TextView.setText(mGameKeyMap.get(GameKey.L4));
		mLBTextView.setText(mGameKeyMap.get(GameKey.LB));
		mR1TextView.setText(mGameKeyMap.get(GameKey.R1));
		mR2TextView.setText(mGameKeyMap.get(GameKey.R2));
		mR3TextView.setText(mGameKeyMap.get(GameKey.R3));
		mRBTextView.setText(mGameKeyMap.get(GameKey.RB));
		mATextView.setText(mGameKeyMap.get(GameKey.A));
		mBTextView.setText(mGameKeyMap.get(GameKey.B));
		mXTextView.setText(mGameKeyMap.get(GameKey.X));
		mYTextView.setText(mGameKeyMap.get(GameKey.Y));
	}

	private void initTextView() {
		TextView helpTitle = (TextView)findViewById(R.id.help_title);
		helpTitle.setText(R.string.game_key_map);
		mShowCheckBox = (TextView)findViewById(R.id.key_show);
		mShowCheckBox.setOnClickListener(mClickListener);
		// The toggle's selected state mirrors game_show_help, which reads as true when it has
		// never been written.
		SharedPreferences preferences = mContext.getSharedPreferences("game_info", Context.MODE_PRIVATE);
		mShowCheckBox.setSelected(preferences.getBoolean("game_show_help", true));
		TextView showGame = (TextView)findViewById(R.id.show_game);
		showGame.requestFocus();
		showGame.setOnClickListener(mClickListener);
		findViewById(R.id.show_back).setOnClickListener(mClickListener);
		mL1TextView = (TextView)findViewById(R.id.key_left1);
		mL2TextView = (TextView)findViewById(R.id.key_left2);
		mL3TextView = (TextView)findViewById(R.id.key_left3);
		mL4TextView = (TextView)findViewById(R.id.key_left4);
		mLBTextView = (TextView)findViewById(R.id.key_left_bottom);
		mR1TextView = (TextView)findViewById(R.id.key_right1);
		mR2TextView = (TextView)findViewById(R.id.key_right2);
		mR3TextView = (TextView)findViewById(R.id.key_right3);
		mRBTextView = (TextView)findViewById(R.id.key_right_bottom);
		mATextView = (TextView)findViewById(R.id.key_a);
		mBTextView = (TextView)findViewById(R.id.key_b);
		mXTextView = (TextView)findViewById(R.id.key_x);
		mYTextView = (TextView)findViewById(R.id.key_y);
	}

	private View.OnClickListener mClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			switch(view.getId()) {
			case R.id.show_game : {
				dismiss();
				break;
			}
			case R.id.key_show : {
				// Flips the selected state and stores the new value with commit(), which writes
				// synchronously, so the preference matches the toggle once the click returns.
				if(mShowCheckBox.isSelected()) {
					mShowCheckBox.setSelected(false);
					SharedPreferences preferences = mContext.getSharedPreferences("game_info", Context.MODE_PRIVATE);
					preferences.edit().putBoolean("game_show_help", false).commit();
				}else {
					mShowCheckBox.setSelected(true);
					SharedPreferences preferences = mContext.getSharedPreferences("game_info", Context.MODE_PRIVATE);
					preferences.edit().putBoolean("game_show_help", true).commit();
				}
				break;
			}
			case R.id.show_back:{
				// Goes through onBackPressed so the button and the Back key share the typeFrom
				// handling.
				onBackPressed();
				break;
			}

			default:{}
			}
		}
	};

	private void setTypeFrom(int type) {
		mTypeFrom = type;
	}

	@Override
	public void onBackPressed(){
		if(mTypeFrom == TYPE_FORM_HELP) {
			GameHelpDialog help = new GameHelpDialog(mContext,mGameCallback);
			help.show();
			TvHomeSDK.setHelpDialog(help);
		} else if(mTypeFrom == TYPE_FORM_GAME) {
			TvHomeSDK.setHelpDialog(null);
		}
		dismiss();
	}

	@Override
	protected void onStart(){
		super.onStart();
		initKeyDetail();
	}

	@Override
	public void show(){
		super.show();
		OPD_Agent.setIsSystemKeyEvent(true);
	}
}
