package com.talrario.gamesdk.tv.pay.ui;

import android.view.KeyEvent;
import android.view.View;

/**
 * Same mapping as the login key listener. On ACTION_DOWN (0), KeyEvent codes 7 to 16 (KEYCODE_0 to
 * KEYCODE_9) become digits 0 to 9.
 */
final class PhoneKeyListener implements android.view.View.OnKeyListener
{

    final PayPhoneDialog phoneDialog;

    PhoneKeyListener(PayPhoneDialog dialog)
    {
        this.phoneDialog = dialog;
    }

    public boolean onKey(View view, int keyCode, KeyEvent keyEvent)
    {
        if(keyEvent.getAction() == 0)
        {
            switch(keyCode)
            {
			    // Every case clicks the focused view, then feeds the digit to the phone pad if
			    // active, else to the code pad if active; with neither active, the digit is
			    // dropped.
			    case 7: // '\007'
                view.performClick();
                if(phoneDialog.numberPopup != null && phoneDialog.numberPopup.isShowing())
                {
                    phoneDialog.numberPopup.handleDigit(0);
                } else
                if(phoneDialog.codePopup != null && phoneDialog.codePopup.isShowing())
                {
                    phoneDialog.codePopup.handleDigit(0);
                }
                break;

            case 8: // '\b'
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

            case 9: // '\t'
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

            case 10: // '\n'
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

            case 11: // '\013'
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

            case 12: // '\f'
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

            case 13: // '\r'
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

            case 14: // '\016'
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

            case 15: // '\017'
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

            case 16: // '\020'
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
        // Always false, so the key event is never consumed, including the digit keys handled
        // above.
        return false;
    }
}
