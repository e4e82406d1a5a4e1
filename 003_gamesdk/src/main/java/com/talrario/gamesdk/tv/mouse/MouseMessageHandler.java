/*
 * Applies MouseController's cursor messages to its MouseView on the handler's thread, reading and
 * updating the owner's mouseView, mouseEnabled and mouseVisible. what 0 carries a move in a
 * Bundle; what 1 carries an action in arg1: 0 start, 1 show, 2 hide, 3 remove, 4 set icon from
 * arg2, 5 disable, 6 enable. Other values are ignored.
 */
package com.talrario.gamesdk.tv.mouse;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class MouseMessageHandler extends Handler {

	final MouseController owner;
	
	MouseMessageHandler(MouseController owner) {
		this.owner = owner;
	}

	@Override
	public final void handleMessage(Message msg) {
		// mouse move
		if (msg.what == 0) {
			// A move before attach is dropped; otherwise the position always updates, but the
			// window redraws only when visible and enabled.
			if (owner.mouseView != null) {
				Bundle bundle = msg.getData();
				float deltaX = bundle.getFloat("mouse_x");
				float deltaY = bundle.getFloat("mouse_y");
				owner.mouseView.moveCursor(deltaX, deltaY, 
						owner.mouseVisible && owner.mouseEnabled);
			}
		} else {
			// handle other commands
			if (msg.what == 1) {
				switch (msg.arg1) {
				case 0:
					owner.log("start mouse---");
					owner.mouseEnabled = true;
					// Runs even if already enabled; MouseView logs and ignores a second add.
					owner.mouseView.attachCursor();
					break;

				case 1:
					owner.log("show mouse---");
					if (owner.mouseEnabled) {
						owner.mouseVisible = true;
						owner.mouseView.showCursor();
					}
					break;

				case 2:
					owner.log("hide mouse---");
					if (owner.mouseEnabled) {
						owner.mouseView.hideCursor();
					}
					break;

				case 3:
					owner.log("remove mouse---");
					if (owner.mouseEnabled) {
						owner.mouseView.detachCursor();
						owner.mouseEnabled = false;
					}
					break;
					
				case 4:
					owner.log("set mouse style---");
					int resid = msg.arg2;
					owner.mouseView.setCursorResource(resid);
					break;
					
				// Hides and disables but keeps the view attached, so action 6 later retries the
				// add, which MouseView catches.
				case 5:
					owner.log("set mouse unenable---");
					if (owner.mouseEnabled) {
						owner.mouseView.hideCursor();
						owner.mouseEnabled = false;
					}
					break;
					
				case 6:
					owner.log("set mouse enable---");
					if (!owner.mouseEnabled) {
						owner.mouseEnabled = true;
						owner.mouseView.attachCursor();
					}
					// mouseVisible is not set here, so moves redraw only after a later action 1.
					owner.mouseView.showCursor();
					break;
				}
			}
		}
		super.handleMessage(msg);
	}
}
