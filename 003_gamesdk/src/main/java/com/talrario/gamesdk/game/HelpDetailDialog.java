/*
 * Shows a two-page help screen held in a ViewFlipper with pages help_detail1 and help_detail2. On
 * TV layouts a next button flips pages. On phones a touch-pad image acts as a small d-pad: taps
 * flip the page, and horizontal drags flip toward the matching side. Back and the back button
 * reopen GameHelpDialog and register it with TvHomeSDK.
 */
package com.talrario.gamesdk.game;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.talrario.homesdk.HomeSDKCallback;
import com.openpad.api.OPD_Agent;

public class HelpDetailDialog extends Dialog {
	ViewFlipper mFlipper;

	private Animation mAnimationIn;
	private Animation mAnimationOut;
	private TextView mSwitchView;
	private ImageView mPhoneTouchDpad;
	private Context mContext;
	private HomeSDKCallback mGameCallback;

	public HelpDetailDialog(Context context, HomeSDKCallback callback) {
		super(context,R.style.UserMainDialog);
		setCanceledOnTouchOutside(false);
		PluginResourceHelper.hookContext(context);
		boolean isPhone = PhoneChecker.isPhone(context);
		// Logs the display height and width for debugging only; layout does not depend on it.
		log("-------display-----" + this.getWindow().getWindowManager().getDefaultDisplay().getHeight() + "   "
				+ this.getWindow().getWindowManager().getDefaultDisplay().getWidth());
		if(isPhone) {
			setContentView(R.layout.phone_game_help_detail);
			getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		}else {
			setContentView(R.layout.game_help_detail);
		}
		mContext = context;
		mGameCallback = callback;
		mFlipper = (ViewFlipper)findViewById(R.id.flipper);
		// Only one page control is bound: on phones mSwitchView stays null, which is why
		// switchHelpPage checks it before use.
		if(isPhone) {
			mPhoneTouchDpad = (ImageView)findViewById(R.id.phone_help_detail_pad);
			mPhoneTouchDpad.setOnTouchListener(mPhoneTouchListener);
		}else {
			mSwitchView = (TextView)findViewById(R.id.show_next);
			if(mSwitchView != null) {
				mSwitchView.setOnClickListener(mClickListener);
			}
		}
		findViewById(R.id.show_back).setOnClickListener(mClickListener);
		TextView showGame = (TextView)findViewById(R.id.show_game);
		showGame.requestFocus();
		showGame.setOnClickListener(mClickListener);
		PluginResourceHelper.restoreContext(context);
	}

	private void log(String string) {
		GameLog.logDebug(HelpDetailDialog.class, string, true);
	}

	/**
	 * Chooses the animation from the page shown before the flip. Leaving page 1 slides left and
	 * relabels the switch to page up; leaving page 2 slides right and relabels it to page next.
	 * The selected state of the icon and the switch is true exactly when page 2 becomes visible.
	 */
	final void switchHelpPage() {
		PluginResourceHelper.hookContext(mContext);
		int type = mFlipper.getCurrentView().getId();
		ImageView mFlipperIcon = (ImageView)findViewById(R.id.help_flipper_icon);
		if(R.id.help_detail1 == type) {
			mFlipperIcon.setSelected(true);
			if(mSwitchView != null) {
				mSwitchView.setSelected(true);
				mSwitchView.setText(R.string.show_page_up);
			}

			mAnimationIn = AnimationUtils.loadAnimation(mContext,R.anim.push_left_in);
			mAnimationOut = AnimationUtils.loadAnimation(mContext,R.anim.push_left_out);
		} else if(R.id.help_detail2 == type) {
			mFlipperIcon.setSelected(false);
			if(mSwitchView != null) {
				mSwitchView.setSelected(false);
				mSwitchView.setText(R.string.show_page_next);
			}
			mAnimationIn = AnimationUtils.loadAnimation(mContext,R.anim.push_right_in);
			mAnimationOut = AnimationUtils.loadAnimation(mContext,R.anim.push_right_out);
		}
		mAnimationIn.setAnimationListener(mAnimListener);
		mAnimationOut.setAnimationListener(mAnimListener);
		mFlipper.setInAnimation(mAnimationIn);
		mFlipper.setOutAnimation(mAnimationOut);
		// showNext wraps past the last child, so with two pages it alternates between them.
		mFlipper.showNext();
		PluginResourceHelper.restoreContext(mContext);
	}


	private Animation.AnimationListener mAnimListener = new Animation.AnimationListener() {
		@Override
		public void onAnimationStart(Animation animation) {
			log("--onAnimationStart--");
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
			log("--onAnimationRepeat--");
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			log("--onAnimationEnd--");
		}
	};

	private View.OnClickListener mClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			switch(view.getId()) {
			case R.id.show_game : {
				dismiss();
				break;
			}

			case R.id.show_back : {
				onBackPressed();
				break;
			}

			case R.id.show_next : {
				switchHelpPage();
				break;
			}

			default:{}
			}
		}
	};

	@Override
	public void onBackPressed(){
		GameHelpDialog help = new GameHelpDialog(mContext,mGameCallback);
		help.show();
		dismiss();
		TvHomeSDK.setHelpDialog(help);
	}

	@Override
	public void show(){
		super.show();
		OPD_Agent.setIsSystemKeyEvent(true);
	}

	/**
	 * Only RIGHT and LEFT count as moves, so the other directions never fire an event mid-drag.
	 */
	public enum Direction {
		IDLE(false),CENTER(false), RIGHT(true), LEFT(true), UP(false), DOWN(false);
		final boolean isMove;

		Direction(boolean isMove) {
			this.isMove = isMove;
		}
	}

	private View.OnTouchListener mPhoneTouchListener = new View.OnTouchListener() {
		// Squared-distance limit for a tap, in event coordinates: offsets 1 and 1 give 2 and count
		// as a click, while 2 and 0 give 4 and do not.
		private static final int CLICK_RADIUS_SQR = 4;
		private int originTouchX;
		private int originTouchY;
		private boolean isDpadFocused;
		private Direction dPadDirection;

		private void center() {
			isDpadFocused = false;
			dPadDirection = Direction.IDLE;
		}

		// Classifies the offset from the touch-down point. After the tap test and the pure
		// vertical and horizontal cases, slope decides. deltaX 30, deltaY 10 gives 10/30, under
		// tan 45°, so RIGHT. deltaX -5, deltaY 20 fails that test, then 5/20 passes, so DOWN. An
		// exact diagonal such as 10, 10 passes neither test and is CENTER.
		private Direction getDirection(int deltaX, int deltaY) {
			if(isClick(deltaX, deltaY)){//If click
				return Direction.CENTER;
			}else if(deltaX == 0){ //If vertical
				return deltaY > 0 ? Direction.DOWN : Direction.UP;
			}else if(deltaY == 0){//If horizontal
				return deltaX > 0 ? Direction.RIGHT : Direction.LEFT;
			}
			float diff = Math.abs((float) deltaY / deltaX);
			if (diff < TAN_DIRECTION) { //LEFT RIGHT
				return deltaX > 0 ? Direction.RIGHT : Direction.LEFT;
			}
			diff = Math.abs((float) deltaX / deltaY);
			if (diff < TAN_DIRECTION) { //UP DOWN
				return deltaY > 0 ? Direction.DOWN : Direction.UP;
			}
			return Direction.CENTER;
		}

		private void handleActionDown(int x, int y) {
			dPadDirection = Direction.IDLE;
			isDpadFocused = true;
			//通知响应，获取开始位置
			originTouchX = x;
			originTouchY = y;
		}

		private void handleActionMove(int x, int y) {
			int deltaX = x - originTouchX;
			int deltaY = y - originTouchY;
			Direction direction = getDirection(deltaX, deltaY);
			// Sends only when the direction changes from a non-move one into LEFT or RIGHT, so a
			// drag fires once rather than on every move event.
			if (direction.isMove && !dPadDirection.isMove) {
				//If touch position move
				sendEvent(direction, true, true);
			}
			dPadDirection = direction;
		}

		private void handleActionUp(int x, int y) {
			// 获取松开的位置 ，通知停止移动
			handleActionMove(x, y);
			sendEvent(dPadDirection, false, true);
			center();
		}

		/**
		 * @param deltaX delta position x
		 * @param deltaY delta position y
		 * @return boolean if click
		 *
		 */
		private boolean isClick(int deltaX, int deltaY) {
			return deltaX * deltaX + deltaY * deltaY < CLICK_RADIUS_SQR;
		}

		// Returns true for ACTION_DOWN so the view keeps receiving the gesture's later events;
		// move and up are handled only after a down has set isDpadFocused.
		public boolean onTouch(View v, MotionEvent event) {
			int x =(int)event.getX();
			int y =(int)event.getY();
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				handleActionDown(x, y);
				return true;
			case MotionEvent.ACTION_MOVE:
			{
				if (isDpadFocused) {
					handleActionMove(x, y);
					return true;
				}
				break;
			}
			case MotionEvent.ACTION_UP:
			{
				if (isDpadFocused) {
					handleActionUp(x, y);
				}
				break;
			}
			}
			return false;
		}

		// RIGHT flips only from page 2 and LEFT only from page 1, which stops one swipe from
		// flipping twice. A right swipe on page 2 flips to page 1 on the first move, and the
		// release event, still RIGHT, then finds page 1 and does nothing. CENTER always flips and
		// then falls into the empty default.
		private void sendEvent(Direction direction, boolean isDown, boolean isJoystick) {
			log("send touch event " + direction);
			int pageId = mFlipper.getCurrentView().getId();
			switch(direction) {
			case RIGHT:{
				if(pageId == R.id.help_detail2){
					switchHelpPage();
				}
				break;
			}
			case LEFT:{
				if(pageId == R.id.help_detail1){
					switchHelpPage();
				}
				break;
			}
			case CENTER:{
				switchHelpPage();
				log("phone help detail touch pad clicked");
			}
			default:{}}
		}
	};

	static final double TAN_DIRECTION = Math.tan(Math.PI / 4);

}
