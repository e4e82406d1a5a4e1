/*
 * Applies PIN keypad events to the PIN cells on the handler's looper thread. PinPadCallback queues
 * each message and changes pinIndex right after sending, so when a message is handled pinIndex
 * already reflects that change.
 */
package com.talrario.gamesdk.tv.pay.ui.phase4;

import android.os.Handler;
import android.os.Message;

final class PinHandler extends Handler
{
    final PayPhoneDialogP4 owner;

    PinHandler(PayPhoneDialogP4 paramPayPhoneDialogP4)
    {
        owner = paramPayPhoneDialogP4;
    }

    public final void dispatchMessage(Message paramMessage)
    {
        // 1: 输入数字  2: 删除  3: 取消输入
        switch (paramMessage.what)
        {
        case 1:
            // pinIndex was advanced after the send, so the digit belongs to cell pinIndex - 1. For
            // the first digit, pinIndex goes from 0 to 1, cell 0 gets the digit and "*", and cell
            // 1 is selected.
            owner.pinDigits[owner.pinIndex - 1] = paramMessage.arg1;
            owner.pinViews[owner.pinIndex - 1].setText("*");
            for (int i = 0; i < owner.pinViews.length; i++)
                owner.pinViews[i].setSelected(false);
            if ((owner.pinIndex >= 0) && (owner.pinIndex < owner.pinViews.length))
                owner.pinViews[owner.pinIndex].setSelected(true);
            // Once the last cell is filled, owner.onBackPressed is called instead of moving the
            // keypad.
            if (owner.pinIndex == owner.pinViews.length)
            {
                owner.onBackPressed();
                break;
            }
            owner.ninePad.updateAnchorPosition(owner.pinViews[owner.pinIndex]);
        	break;
        case 2:
            // obj true clears every cell and resets pinIndex to 0. false clears only cell
            // pinIndex, which the sender has already decremented to the last filled cell; with 3
            // digits entered, cell 2 is cleared.
            boolean digit = ((Boolean)paramMessage.obj).booleanValue();
            if (digit)
            {
                for (int i = 0; i < owner.pinViews.length; i++)
                {
                	owner.pinViews[i].setText("");
                    owner.pinViews[i].setSelected(false);
                    owner.pinDigits[i] = null;
                }
                owner.pinIndex = 0;
            }
            else
            {
                for (int i = 0; i < owner.pinViews.length; i++)
                    owner.pinViews[i].setSelected(false);
                owner.pinDigits[owner.pinIndex] = null;
                owner.pinViews[owner.pinIndex].setText("");
            }
            if ((owner.pinIndex >= 0) && (owner.pinIndex < owner.pinViews.length))
            {
            	owner.pinViews[owner.pinIndex].setSelected(true);
            	owner.ninePad.updateAnchorPosition(owner.pinViews[owner.pinIndex]);
            }
            
            // With no digits left, keypad focus returns to the "5" key.
            if (owner.pinIndex == 0)
            	owner.ninePad.focusDigit(5);
            break;
        case 3:
            // Cancel hides the keypad and then runs owner.checkInput.
            owner.ninePad.hide();
            owner.checkInput();
            break;
        default:
            break;
        }
    }
}
