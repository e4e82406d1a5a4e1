/*
 * Lets the remote's number keys 0 to 9 type on the phone dialog. On key-down the view is clicked,
 * then the digit goes to numberPopup if it is showing, otherwise to codePopup if that one is
 * showing. The popups are tested in that fixed order, so when both show, only numberPopup gets the
 * digit. The listener returns false for every key and action, so later handling still sees the
 * event.
 */
package com.talrario.gamesdk.tv.pay.ui;

import android.view.KeyEvent;
import android.view.View;

final class PhoneKeyListener implements android.view.View.OnKeyListener
{

    final PayPhoneDialog phoneDialog;

    PhoneKeyListener(PayPhoneDialog dialog)
    {
        this.phoneDialog = dialog;
    }

    public boolean onKey(View view, int keyCode, KeyEvent keyEvent)
    {
        // Only key-down acts, so releasing a key adds nothing, but each auto-repeated ACTION_DOWN
        // while a key is held types the digit again.
        if(keyEvent.getAction() == KeyEvent.ACTION_DOWN)
        {
            // Keys outside 0 to 9 match no case and fall through to the final return.
            switch(keyCode)
            {
			    case KeyEvent.KEYCODE_0:
                // The click comes first, so any click listener on the view runs before the popup
                // checks read their state.
                view.performClick();
                // A null or hidden numberPopup passes the digit on to codePopup; with neither
                // showing, only the click happens.
                if(phoneDialog.numberPopup != null && phoneDialog.numberPopup.isShowing())
                {
                    phoneDialog.numberPopup.handleDigit(0);
                } else
                if(phoneDialog.codePopup != null && phoneDialog.codePopup.isShowing())
                {
                    phoneDialog.codePopup.handleDigit(0);
                }
                // break leaves the switch; false is returned below either way.
                break;

            // Key 1 and each later key repeat the key-0 steps with their own digit.
            case KeyEvent.KEYCODE_1:
                view.performClick();
                if(phoneDialog.numberPopup != null && phoneDialog.numberPopup.isShowing())
                {
                    phoneDialog.numberPopup.handleDigit(1);
                } else
                if(phoneDialog.codePopup != null && phoneDialog.codePopup.isShowing())
                {
                    phoneDialog.codePopup.handleDigit(1);
                }
                break;

            case KeyEvent.KEYCODE_2:
                view.performClick();
                if(phoneDialog.numberPopup != null && phoneDialog.numberPopup.isShowing())
                {
                    phoneDialog.numberPopup.handleDigit(2);
                } else
                if(phoneDialog.codePopup != null && phoneDialog.codePopup.isShowing())
                {
                    phoneDialog.codePopup.handleDigit(2);
                }
                break;

            // Each case passes the digit itself, not the key code; KEYCODE_3, for example, is 10.
            case KeyEvent.KEYCODE_3:
                view.performClick();
                if(phoneDialog.numberPopup != null && phoneDialog.numberPopup.isShowing())
                {
                    phoneDialog.numberPopup.handleDigit(3);
                } else
                if(phoneDialog.codePopup != null && phoneDialog.codePopup.isShowing())
                {
                    phoneDialog.codePopup.handleDigit(3);
                }
                break;

            case KeyEvent.KEYCODE_4:
                view.performClick();
                if(phoneDialog.numberPopup != null && phoneDialog.numberPopup.isShowing())
                {
                    phoneDialog.numberPopup.handleDigit(4);
                } else
                if(phoneDialog.codePopup != null && phoneDialog.codePopup.isShowing())
                {
                    phoneDialog.codePopup.handleDigit(4);
                }
                break;

            case KeyEvent.KEYCODE_5:
                view.performClick();
                if(phoneDialog.numberPopup != null && phoneDialog.numberPopup.isShowing())
                {
                    phoneDialog.numberPopup.handleDigit(5);
                } else
                if(phoneDialog.codePopup != null && phoneDialog.codePopup.isShowing())
                {
                    phoneDialog.codePopup.handleDigit(5);
                }
                break;

            // Both popups are tested again on every press, since either can be shown or hidden
            // between presses.
            case KeyEvent.KEYCODE_6:
                view.performClick();
                if(phoneDialog.numberPopup != null && phoneDialog.numberPopup.isShowing())
                {
                    phoneDialog.numberPopup.handleDigit(6);
                } else
                if(phoneDialog.codePopup != null && phoneDialog.codePopup.isShowing())
                {
                    phoneDialog.codePopup.handleDigit(6);
                }
                break;

            case KeyEvent.KEYCODE_7:
                view.performClick();
                if(phoneDialog.numberPopup != null && phoneDialog.numberPopup.isShowing())
                {
                    phoneDialog.numberPopup.handleDigit(7);
                } else
                if(phoneDialog.codePopup != null && phoneDialog.codePopup.isShowing())
                {
                    phoneDialog.codePopup.handleDigit(7);
                }
                break;

            case KeyEvent.KEYCODE_8:
                view.performClick();
                if(phoneDialog.numberPopup != null && phoneDialog.numberPopup.isShowing())
                {
                    phoneDialog.numberPopup.handleDigit(8);
                } else
                if(phoneDialog.codePopup != null && phoneDialog.codePopup.isShowing())
                {
                    phoneDialog.codePopup.handleDigit(8);
                }
                break;

            case KeyEvent.KEYCODE_9:
                view.performClick();
                if(phoneDialog.numberPopup != null && phoneDialog.numberPopup.isShowing())
                {
                    phoneDialog.numberPopup.handleDigit(9);
                } else
                if(phoneDialog.codePopup != null && phoneDialog.codePopup.isShowing())
                {
                    phoneDialog.codePopup.handleDigit(9);
                }
                break;
            }
        }
        // Returning false leaves the event unconsumed, so default handling still sees the digit
        // key.
        return false;
    }
}
