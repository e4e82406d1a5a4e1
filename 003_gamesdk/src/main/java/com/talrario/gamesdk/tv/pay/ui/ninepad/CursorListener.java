package com.talrario.gamesdk.tv.pay.ui.ninepad;

/**
 * Receives what is typed on a NinePadDialog: a digit, a delete (all digits when clearAll is
 * true) and the OK or Back key.
 */
public interface CursorListener {

    void onDigitSelected(int digit);

    void onDelete(boolean clearAll);

    void onCancel();
}
