/*
 * Keeps the cursor, pager page and list contents in step with the checked month button. Months
 * one, two and three map to pages 0, 1 and 2 and to month offsets -2, -1 and 0.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.widget.RadioGroup;

import com.talrario.gamesdk.R;

final class MonthCheckListener implements RadioGroup.OnCheckedChangeListener {
    final TransactionPanel panel;

    MonthCheckListener(TransactionPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkId) {
        // moveCursor must run before checkedId is overwritten, because it reads the previous
        // selection.
        panel.moveCursor(checkId);
        panel.checkedId = checkId;
        if (checkId == R.id.rb_month_one) {
            panel.pager.setCurrentItem(0);
            panel.monthOnePanel.loadTransactions(checkId, -2);
        } else if (checkId == R.id.rb_month_two) {
            panel.pager.setCurrentItem(1);
            panel.monthTwoPanel.loadTransactions(checkId, -1);
        } else if (checkId == R.id.rb_month_three) {
            panel.pager.setCurrentItem(2);
            panel.monthThreePanel.loadTransactions(checkId, 0);
        }
    }
}
