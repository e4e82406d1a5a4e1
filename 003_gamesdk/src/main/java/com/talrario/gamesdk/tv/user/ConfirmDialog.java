/*
 * Shows a two-button confirmation dialog whose layout is inflated through PluginResourceHelper's
 * hook/restore pair. The OK and cancel buttons reach ConfirmCallback through ConfirmOkListener and
 * ConfirmCancelListener, and each of these listeners calls the callback and then dismisses the
 * dialog. Gamepad keys map onto the buttons. show sets a flag on OPD_Agent, and dismiss clears
 * that flag and also resets the TvHomeSDK paying flag.
 */
package com.talrario.gamesdk.tv.user;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.game.TvHomeSDK;
import com.openpad.api.OPD_Agent;

public class ConfirmDialog extends Dialog {
    private TextView messageView;
    private Button okButton, cancelButton;

    public ConfirmDialog(Context context, String message, ConfirmCallback callback) {
        super(context, R.style.ConfirmDialog);
        // Hooking before setContentView makes the layout and the view lookups resolve through the
        // swapped resources. The finally block restores the context even if inflation throws,
        // which keeps the helper's nesting depth balanced.
        try {
			PluginResourceHelper.hookContext(context);
			setContentView(R.layout.dialog_confirm);
			messageView = (TextView) findViewById(R.id.tv_msg);
			messageView.setText(message);
			
			okButton = (Button) findViewById(R.id.btn_ok);
			okButton.setOnClickListener(new ConfirmOkListener(this, callback));
			cancelButton = (Button) findViewById(R.id.btn_cancel);
			cancelButton.setOnClickListener(new ConfirmCancelListener(this, callback));
        }
        finally {
			PluginResourceHelper.restoreContext(context);
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean handled = true;
		// Y acts as cancel and X clicks the focused view. Both keys are reported as handled even
		// when nothing has focus, and only other keys reach the default handling.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BUTTON_Y:
			cancelButton.performClick();
			break;
		case KeyEvent.KEYCODE_BUTTON_X:
			View view = this.getCurrentFocus();
			if (null != view) {
				view.performClick();
			}
			break;
		default:
			handled = super.onKeyUp(keyCode, event);
		}
		return handled;
	}
	
	@Override
	public void show() {
		super.show();
		OPD_Agent.setIsSystemKeyEvent(true); 
	}
	
	@Override
	public void dismiss() {
		// Every dismissal clears the flag that show set and resets the paying flag, whichever
		// button triggered it.
		super.dismiss();
		OPD_Agent.setIsSystemKeyEvent(false); 
		TvHomeSDK.setIsPaying(false);
	}

	public interface ConfirmCallback {
        void onConfirm();

        void onCancel();
    }
}
