/*
 * Fills one transaction row from a ConsumeHistoryInfo with a date, a description and an amount,
 * blanking each one whose source is empty. The base adapter receives the transaction list and the
 * row layout. bindView switches resources through PluginResourceHelper and restores them at the
 * end.
 */
package com.talrario.gamesdk.tv.campaigns.ui;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.talrario.billingsdk.domain.resp.ConsumeHistoryInfo;
import com.talrario.gamesdk.R;
import com.talrario.gamesdk.common.StringUtil;
import com.talrario.gamesdk.tv.campaigns.dialog.BaseListAdapter;
import com.talrario.gamesdk.tv.campaigns.dialog.DateHelper;
import com.talrario.gamesdk.tv.campaigns.dialog.DialogViewHolder;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

import java.util.List;

/**
 * Adapter for transaction list.
 */
final class TransactionListAdapter
        extends BaseListAdapter {
    final TransactionListView owner;

    TransactionListAdapter(TransactionListView listView, Context context,
                           List transactions) {
        super(context, transactions, R.layout.user_center_list_item_transaction);
        owner = listView;
    }

    @Override
    public final void bindView(DialogViewHolder dialogViewHolder, Object item) {
        ConsumeHistoryInfo transaction = (ConsumeHistoryInfo) item;
        // Every lookup below happens between this hook and the restoreContext call at the end of
        // the method, so new resource reads belong inside the pair.
        PluginResourceHelper.hookContext(context);

        TextView dealDate = (TextView) dialogViewHolder.findView(R.id.tv_deal_date);
        TextView dealMoney = (TextView) dialogViewHolder.findView(R.id.tv_deal_money);
        TextView dealDesc = (TextView) dialogViewHolder.findView(R.id.tv_deal_desc);

        if (transaction != null) {
            if (!TextUtils.isEmpty(transaction.getTimeStamp())) {
                // The date is shown in yyyy-MM-dd form through DateHelper.
                dealDate.setText(DateHelper.reformatTimestamp(transaction.getTimeStamp(), "yyyy-MM-dd"));
            } else {
                dealDate.setText("");
            }

            // The description prefers the product name, falls back to the product description, and
            // then to an empty string.
            if (!TextUtils.isEmpty(transaction.getProductName())) {
                dealDesc.setText(transaction.getProductName());
            } else if (!TextUtils.isEmpty(transaction.getProductDesc())) {
                dealDesc.setText(transaction.getProductDesc());
            } else {
                dealDesc.setText("");
            }

            if (!TextUtils.isEmpty(transaction.getFee())) {
                // The amount reads as a prefix string, then the fee formatted by
                // StringUtil.formatMoney, then a currency suffix; the prefix and suffix come from
                // string resources.
                dealMoney.setText(context.getResources()
                        .getString(R.string.lint_reduce_phone_bill)
                        + StringUtil.formatMoney(transaction.getFee())
                        + context.getResources().getString(R.string.lint_rmb));
            } else {
                dealMoney.setText("");
            }
        } else {
            dealDesc.setText("");
            dealMoney.setText("");
            dealDate.setText("");
        }

        PluginResourceHelper.restoreContext(context);
    }
}
