/*
 * Drives PagerView auto-play on the given looper: each accepted message advances to the next page,
 * wrapping to 0 after the last, and then re-posts itself. A message is dropped unless its what
 * equals pager.messageToken, so bumping the token cancels pending ticks.
 */
package com.talrario.gamesdk.tv.marketing.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class AutoScrollHandler extends Handler {
	final PagerView pager;

	AutoScrollHandler(PagerView pager, Looper mainLooper) {
		super(mainLooper);
		this.pager = pager;
	}

	@Override
	public void handleMessage(Message msg) {
		if (pager.autoPlaying && pager.messageToken == msg.what) {
			// do the message's work
			if (pager.getChildCount() == 0) {
				pager.currentPage = 0;
			} else {
				pager.currentPage = (pager.currentPage + 1) % pager.getChildCount();
			}
			pager.scrollToPage(pager.currentPage);

			// loop the message if we are still autoPlaying
			if (pager.autoPlaying) {
				pager.handler.sendEmptyMessageDelayed(pager.messageToken, pager.autoPlayInterval);
			}
		}
	}
}
