/*
 * Feeds the keypad grid of NinePadDialog. Each cell becomes a new Button labelled from
 * NinePadDialog.keys, and that Button is also recorded in the dialog's buttons list so the dialog
 * can move focus by label. Position 10 is shown as an ImageButton wired to
 * NinePadDeleteClickListener, position 11 gets NinePadClearClickListener, and every other position
 * gets NinePadKeyClickListener with its position.
 */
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
    /**
     * Dialog whose buttons list is filled here and whose focusCenterKey is called when position 0
     * is built.
     */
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

    public final Object getItem(int position)
    {
        return NinePadDialog.keys[position];
    }

    public final long getItemId(int position)
    {
        return position;
    }

    /**
     * convertView is ignored, so every relayout rebuilds cells and replaces the stored Button. New
     * Buttons are appended, so a list index equals its grid position only when positions are first
     * requested in ascending order.
     */
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        View view;
            PluginResourceHelper.hookContext(context);
            Button button = new Button(context);
            view = button;
            button.setFocusable(true);
            button.setText(NinePadDialog.keys[position]);
            button.setTextColor(Color.WHITE);
            button.setTextSize(16);
            button.setBackgroundResource(R.drawable.user_main_dialog_btn_selector);
            button.setGravity(Gravity.CENTER);
            if (owner.buttons.size() > position) {
                owner.buttons.set(position, button);
            } else {
                owner.buttons.add(button);
            }
            // On the first pass only the "7" button exists at this point, so the "5" key is
            // focused by this call only once buttons already holds it, for example on a rebind.
            if (position == 0)
                owner.focusCenterKey();
            PluginResourceHelper.restoreContext(context);
            // The Button for position 10 ("DEL") is still created and stored in buttons, but the
            // cell shows this ImageButton instead.
            if (position == 10)
            {
                PluginResourceHelper.hookContext(context);
                ImageButton deleteButton = new ImageButton(context);
                view = deleteButton;
                deleteButton.setBackgroundResource(R.drawable.user_main_dialog_btn_selector);
                deleteButton.setImageResource(R.drawable.icon_del);
                PluginResourceHelper.restoreContext(context);
                deleteButton.setOnClickListener(new NinePadDeleteClickListener(
                        this));
            }
            else
            {
                if (position == 11)
                {
                    button.setTextColor(Color.RED);
                    button.setOnClickListener(new NinePadClearClickListener(this));
                }
                else
                {
                    button.setOnClickListener(new NinePadKeyClickListener(this, position));
                }
            }
        return view;
    }
}
