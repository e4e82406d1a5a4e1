/*
 * Positions the keypad once shown, but only when both an anchor and a target view were given. The
 * window sits left of the anchor and is raised by two thirds of the anchor height. The sign image
 * moves to the pad's right edge, level with the target's vertical center.
 */
package com.talrario.gamesdk.tv.pay.ui.keypad;

import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.talrario.gamesdk.common.GameLog;

final class KeypadShowListener implements DialogInterface.OnShowListener {
	KeypadShowListener(NumberKeypad owner) {
		this.owner = owner;
	}

	@Override
	public final void onShow(DialogInterface arg0) {
		int actualMH = owner.padView.getMeasuredHeight();
		GameLog.log(owner, "actualMH: " + actualMH, true, 2);

		if (owner.anchorView != null && owner.targetView != null) {
			
			// Integer math, so an anchor 90 px high gives 60.
			int halfHeight = owner.anchorView.getMeasuredHeight() * 2 / 3;

			int[] anchorXY = new int[2];
			int[] showFocusXY = new int[2];
			owner.anchorView.getLocationOnScreen(anchorXY);
			owner.targetView.getLocationOnScreen(showFocusXY);

			WindowManager.LayoutParams lap = owner.dialog.getWindow().getAttributes();
			
			// The constructor set top-left gravity, so x and y are screen offsets that put the
			// pad's right edge at the anchor's left edge.
			lap.x = anchorXY[0] - owner.padView.getMeasuredWidth();
			lap.y = anchorXY[1] - halfHeight;

			owner.dialog.onWindowAttributesChanged(lap);


			int locX = (int) (owner.numberPad.getX()
					+ owner.numberPad.getMeasuredWidth() - 5);

			int locY = halfHeight
					+ (showFocusXY[1] - anchorXY[1])
					+ owner.targetView.getMeasuredHeight() / 2
					- owner.signView.getMeasuredHeight() / 2;
			
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(locX, locY, 0, 0);
			owner.signView.setLayoutParams(params);
		}

	}

	final NumberKeypad owner;
}
