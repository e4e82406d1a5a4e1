package com.talrario.gamesdk.tv.pay.ui.ninepad;

/**
 * Receives what is typed on a NumberPadDialog: a digit, a function key (false for DEL, true for
 * clear) and the close button or Back.
 */
public interface KeypadListener {

    void onDigit(int digit);

    void onFunctionKey(boolean clear);

    void onClearOrBack();
}
