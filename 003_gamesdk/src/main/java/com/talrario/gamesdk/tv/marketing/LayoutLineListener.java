/*
 * Shortens the campaign detail text to three lines once the TextView has been laid out, and keeps
 * both the full and shortened strings on the dialog so the more and less controls can switch
 * between them.
 */
package com.talrario.gamesdk.tv.marketing;

import android.view.View;
import android.view.ViewTreeObserver;

final class LayoutLineListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final DetailMarkingHandler handler;

    LayoutLineListener(DetailMarkingHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onGlobalLayout() {
        // The listener removes itself first, so it runs once per registration even though layout
        // passes repeat.
        this.handler.dialog.detailMarkingText.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        if (this.handler.dialog.detailMarkingText.getLineCount() > 3) {
            this.handler.dialog.moreText.setVisibility(View.VISIBLE);
            // getLineEnd(2) is the end of the third line. Ten characters are dropped before "..."
            // is added so the ellipsis fits. Example: a line end of 120 keeps characters 0 to 109.
            // Below 10 the cut clamps to 0, giving just "...".
            int start = this.handler.dialog.detailMarkingText.getLayout().getLineEnd(2);
            this.handler.dialog.expandedText = this.handler.dialog.detailMarkingText.getText().toString();
            this.handler.dialog.collapsedText = this.handler.dialog.expandedText.subSequence(0, Math.max(0, start - 10)) + "...";
            this.handler.dialog.detailMarkingText.setText(this.handler.dialog.collapsedText);
        }
    }
}
