/*
 * List adapter that draws one row per controller, showing its brand, a masked number or its model,
 * and master and joined markers. Controllers that cannot be picked are greyed out. Rows come from
 * the adapter's own items list, which updateItems refills on the main thread, while the joined
 * state is read live from TvSessionManager for each row.
 */
package com.talrario.gamesdk.tv.user;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.common.GameLog;
import com.talrario.homesdk.Controller;

import java.util.ArrayList;
import java.util.List;

final class DeviceListAdapter extends BaseAdapter {

    final UserMainDialog dialog;
    /**
     * Refilled by AdapterUpdateRunnable on the main thread; getCount and getView read it there.
     */
    List<Controller> items = new ArrayList<Controller>();

    private DeviceListAdapter(UserMainDialog dialog) {
        this.dialog = dialog;
    }

    public final synchronized void updateItems(List<Controller> items) {
        // A new main-looper Handler is made on each call. The list is captured by reference and
        // copied into items only when the runnable runs.
        new Handler(Looper.getMainLooper()).post(new AdapterUpdateRunnable(this, items));
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup viewGroup) {
        View view = convertView;
        if (view == null) {
            // hookContext and restoreContext bracket the inflation on the dialog's context; keep
            // them paired around any inflation here.
            PluginResourceHelper.hookContext(dialog.context);
            view = LayoutInflater.from(dialog.context).inflate(R.layout.dialog_user_main_list_item, viewGroup, false);
            PluginResourceHelper.restoreContext(dialog.context);
        }

        ImageView mainControlView = (ImageView) view.findViewById(R.id.iv_main_control);
        ImageView joinView = (ImageView) view.findViewById(R.id.iv_join);
        TextView deviceNameView = (TextView) view.findViewById(R.id.tv_device_name);
        TextView deviceNumberView = (TextView) view.findViewById(R.id.tv_device_number);

        if (position < items.size()) {
            Controller player = items.get(position);
            GameLog.log(UserMainDialog.class, "device ==" + player.getImei(), true, 2);
            GameLog.log(UserMainDialog.class, "playerInfo==" + player, true, 2);
            boolean isMaster = player.isMaster();
            boolean isAdded = TvSessionManager.getInstance().getSelectedControllers().contains(player);
            int textColor = 0xFFFFFFFF;
            // A row can be picked when its controller has already joined, so it can be kicked, or
            // when its status is negative. Otherwise the row is disabled and its text is drawn in
            // translucent grey instead of opaque white.
            if (isAdded || player.getStatus() < 0) {
                view.setEnabled(true);
            } else {
                view.setEnabled(false);
                textColor = 0x50888888;
            }
            deviceNameView.setTextColor(textColor);
            deviceNumberView.setTextColor(textColor);

            GameLog.log(UserMainDialog.class, "isAdded = " + player.getBrand(), true, 2);
            String deviceName = player.getBrand();
            String deviceNumber = player.getMsisdn();
            // With no number, the model is shown. Numbers longer than seven characters keep the
            // first three and everything from index 7, so 12345678901 becomes 123****8901 and the
            // eight-character 12345678 becomes 123****8.
            if ((deviceNumber == null) || (deviceNumber.length() == 0)) {
                deviceNumber = player.getModel();
            } else if (deviceNumber.length() > 7) {
                int numLength = deviceNumber.length();
                deviceNumber = deviceNumber.substring(0, 3) + "****" + deviceNumber.substring(7, numLength);
            }

            if (isMaster) {
                mainControlView.setVisibility(View.VISIBLE);
            } else {
                mainControlView.setVisibility(View.INVISIBLE);
            }
            if (isAdded) {
                joinView.setVisibility(View.VISIBLE);
            } else {
                joinView.setVisibility(View.INVISIBLE);
            }
            deviceNameView.setText(deviceName);
            deviceNumberView.setText(deviceNumber);
        }
        return view;
    }
}
