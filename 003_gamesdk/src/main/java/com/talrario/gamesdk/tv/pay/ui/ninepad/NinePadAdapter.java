package com.talrario.gamesdk.tv.pay.ui.ninepad;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

/**
 * Each getView call builds a new view and stores a Button in owner.buttons at its grid position.
 */
final class NinePadAdapter extends BaseAdapter
{
    final NinePadDialog owner;
    private Context context;

    public NinePadAdapter(NinePadDialog ninePadDialog, Context context)
    {
        owner = ninePadDialog;
        this.context = context;
    }

    public final int getCount()
    {
        return NinePadDialog.keys.length;
    }

    public final Object getItem(int paramInt)
    {
        return NinePadDialog.keys[paramInt];
    }

    public final long getItemId(int paramInt)
    {
        return paramInt;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
        View localView;
            PluginResourceHelper.hookContext(context);
            Button localButton = new Button(context);
            localView = localButton;
            localButton.setFocusable(true);
            localButton.setText(NinePadDialog.keys[position]);
            localButton.setTextColor(Color.WHITE);
            localButton.setTextSize(16);
            localButton.setBackgroundResource(R.drawable.user_main_dialog_btn_selector);
            localButton.setGravity(Gravity.CENTER);
            // This Button is added even for index 10, where an ImageButton is returned instead, so
            // buttons holds a "DEL" label that is not on screen.
            if (owner.buttons.size() > position) {
                owner.buttons.set(position, localButton);
            } else {
                owner.buttons.add(localButton);
            }
            // Creating index 0 is used as the signal to move focus to the 5 key.
            if (position == 0)
                owner.focusCenterKey();
            PluginResourceHelper.restoreContext(context);
            // Index 10 ("DEL") is shown as a delete image rather than text.
            if (position == 10)
            {
                PluginResourceHelper.hookContext(context);
                ImageButton localImageButton = new ImageButton(context);
                localView = localImageButton;
                localImageButton.setBackgroundResource(R.drawable.user_main_dialog_btn_selector);
                localImageButton.setImageResource(R.drawable.icon_del);
                PluginResourceHelper.restoreContext(context);
                localImageButton.setOnClickListener(new NinePadDeleteClickListener(
                        this));
            }
            else
            {
                // Index 11 ("OK") keeps its text but is drawn in red.
                if (position == 11)
                {
                    localButton.setTextColor(Color.RED);
                    localButton.setOnClickListener(new NinePadClearClickListener(this));
                }
                else
                {
                    // The position is passed on, not the digit: NinePadKeyClickListener reads the
                    // digit from the label.
                    localButton.setOnClickListener(new NinePadKeyClickListener(this, position));
                }
            }
        return localView;
    }
}
