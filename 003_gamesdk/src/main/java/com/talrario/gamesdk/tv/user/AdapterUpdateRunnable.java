/*
 * Replaces a DeviceListAdapter's rows with a captured controller list and tells the attached view
 * to redraw. It clears first, so no old rows remain, and updateItems posts it to the main thread.
 */
package com.talrario.gamesdk.tv.user;

import com.talrario.homesdk.Controller;

import java.util.List;

final class AdapterUpdateRunnable implements Runnable {

    final DeviceListAdapter adapter;
    private final List<Controller> items;

    AdapterUpdateRunnable(DeviceListAdapter deviceListAdapter, List items) {
        this.adapter = deviceListAdapter;
        this.items = items;
    }

    @Override
    public final void run() {
        adapter.items.clear();
        adapter.items.addAll(this.items);
        adapter.notifyDataSetChanged();
        adapter.notifyDataSetInvalidated();
    }
}
