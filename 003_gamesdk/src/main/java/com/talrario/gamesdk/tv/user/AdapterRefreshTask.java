/*
 * Swaps the adapter's controller list for the given items when run, then tells the adapter's
 * observers both that data changed and that it was invalidated.
 */
package com.talrario.gamesdk.tv.user;

import java.util.List;

final class AdapterRefreshTask implements Runnable {
	final UserMainDialog.ControllerListAdapter adapter;
	private final List items;

	AdapterRefreshTask(UserMainDialog.ControllerListAdapter adapter, List items) {
		this.adapter = adapter;
		this.items = items;
	}

	@Override
	public final void run() {
		this.adapter.controllers.clear();
		this.adapter.controllers.addAll(this.items);
		this.adapter.notifyDataSetChanged();
		this.adapter.notifyDataSetInvalidated();
	}
}
