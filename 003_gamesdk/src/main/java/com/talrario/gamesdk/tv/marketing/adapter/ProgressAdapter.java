/*
 * Feeds list rows that each show a scene name, a "(done/target unit)" text and a progress bar.
 * getView inflates a row only when no recycled view is given, and caches its widgets in a
 * ViewHolder stored as the view tag. It then parses the item's "a/b" progress string into a whole
 * percentage that drives the text and the bar. All resource work in getView sits between
 * PluginResourceHelper.hookContext and restoreContext on the same context.
 */
package com.talrario.gamesdk.tv.marketing.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.bean.QueryUserMissonProgressResponse;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;

import java.util.List;

public final class ProgressAdapter extends BaseAdapter {
	private Context context;
	private List<QueryUserMissonProgressResponse.ProgressInfo> items;

	public ProgressAdapter(Context context, List<QueryUserMissonProgressResponse.ProgressInfo> list) {
		this.context = context;
		this.items = list;
	}

	@Override
	public int getCount() {
		if (items != null) {
			return items.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		if (items != null) {
			return items.get(position);
		} else {
			return "";
		}
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Paired with restoreContext just before the return, so any early return added between
		// them would skip the restore.
		PluginResourceHelper.hookContext(context);
		final ViewHolder vText;
		if (convertView == null) {
			vText = new ViewHolder();

			// Inflated with a null parent, so the row's width and height are set explicitly just
			// below from the pixels_52 dimension.
			convertView = LayoutInflater.from(context).inflate(R.layout.lv_progressbar_item, null);
			AbsListView.LayoutParams params = new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelOffset(R.dimen.pixels_52)
			);
			convertView.setLayoutParams(params);

			vText.progressText = (TextView) convertView.findViewById(R.id.tv_item_progress);
			vText.nameText = (TextView) convertView.findViewById(R.id.tv_item_name);
			vText.percentText = (TextView) convertView.findViewById(R.id.tv_percent_name);
			vText.progressBar = (ProgressBar) convertView.findViewById(R.id.pb_item);
			// A maximum of 100 lets the computed percentage go straight into the bar.
			vText.progressBar.setMax(100);

			convertView.setTag(vText);
		} else {
			vText = (ViewHolder) convertView.getTag();
		}

		String percentUnit;
		String percentValue;
		QueryUserMissonProgressResponse.ProgressInfo progressInfo = (QueryUserMissonProgressResponse.ProgressInfo) getItem(
			position);
		if (progressInfo != null) {
			if (!TextUtils.isEmpty(progressInfo.getProgressUnit())) {
				percentUnit = progressInfo.getProgressUnit();
			} else {
				percentUnit = "";
			}

			int percent;
			// Only strings containing "/" are parsed; for example "3/10" gives percent 30 and the
			// text "(3/10" plus the unit plus ")".
			if ((progressInfo.getProgress() != null) && (progressInfo.getProgress().indexOf("/") != -1)) {
				String[] dix = progressInfo.getProgress().split("/");
				int molecular;
				int denominator;
				try {
					// The numerator must be at least 0 and the denominator above 0, which also
					// rules out division by zero. Unparsable parts, or a missing second part as in
					// "5/", throw and are treated as zero below.
					if ((Double.parseDouble(dix[0]) > -1) && (Double.parseDouble(dix[1]) > 0)) {
						// The cast truncates, so 2/3 gives 66 and 12/10 gives 120.
						percent = (int) (Double.parseDouble(dix[0]) / Double.parseDouble(dix[1]) * 100);
						molecular = (int) Double.parseDouble(dix[0]);
						denominator = (int) Double.parseDouble(dix[1]);

						// a finished task shows the target as its progress
						if ((percent > 100) || (percent == 100)) {
							// For example "12/10" gives percent 120 and the text "(10/10)".
							molecular = (int) Double.parseDouble(dix[1]);
							denominator = (int) Double.parseDouble(dix[1]);
						}
						percentValue = "(" + molecular + "/" + denominator + percentUnit + ")";
					} else {
						percentValue = "";
						percent = 0;
					}
				} catch (Exception ex) {
					percentValue = "";
					percent = 0;
				}

				// Zero, which includes every invalid input, shows percentText and fills the
				// primary progress; otherwise the percentage is drawn as secondary progress. Both
				// branches set both values because a recycled row still carries the previous row's
				// state.
				if (percent == 0) {
					vText.percentText.setVisibility(View.VISIBLE);
					vText.progressBar.setSecondaryProgress(0);
					vText.progressBar.setProgress(100);
				} else {
					vText.percentText.setVisibility(View.GONE);
					vText.progressBar.setProgress(0);
					vText.progressBar.setSecondaryProgress(percent);
				}
			} else {
				percentValue = "";
				vText.percentText.setVisibility(View.VISIBLE);
				vText.progressBar.setSecondaryProgress(0);
				vText.progressBar.setProgress(100);
			}

		} else {
			percentValue = "";
			vText.percentText.setVisibility(View.VISIBLE);
			vText.progressBar.setSecondaryProgress(0);
			vText.progressBar.setProgress(100);
		}

		// percentUnit is reused here to hold the scene name shown in nameText.
		if (progressInfo != null && !TextUtils.isEmpty(progressInfo.getSceneName())) {
			percentUnit = progressInfo.getSceneName();
		} else {
			percentUnit = "";
		}

		vText.progressText.setText(percentValue);
		vText.nameText.setText(percentUnit);

		PluginResourceHelper.restoreContext(context);
		return convertView;
	}

	/**
	 * Holds a row's child views so recycled rows skip findViewById.
	 */
	private static final class ViewHolder {
		TextView progressText;
		ProgressBar progressBar;
		TextView nameText;
		TextView percentText;

		private ViewHolder() {
		}
	}
}
