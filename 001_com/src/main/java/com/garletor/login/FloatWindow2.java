/*
 * Builds a cancelable floating-menu dialog from FloatLayout for the given activity and reports
 * every dismissal to CloseListener, passing true only if the close button caused it. Four tabs
 * each request a forum URL from NetClient with a tab index (0, 1, 2 or 4) and a title;
 * ForumUrlCallback then broadcasts the reply, clears autoClose, removes the big window and opens a
 * web view on the current activity. The sign-out image shows an icon from GlobalState and on click
 * opens GlobalState.signOutUrl either as a viewable URI or as an intent action, chosen by
 * GlobalState.signOutLaunchMode.
 */
package com.garletor.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.garletor.core.GlobalState;
import com.garletor.events.EventHelper;
import com.garletor.glide.b_2;
import com.garletor.layout.FloatLayout;
import com.garletor.net.BaseCallback;
import com.garletor.net.MessageUtils;
import com.garletor.net.NetClient;
import com.garletor.net.message.MsgForumUrl;
import com.garletor.ui.activity.ActivityStack;
import com.garletor.ui.floating.BigWindowManager;
import com.garletor.ui.web.WebViewLauncher;

public final class FloatWindow2 {

	private FloatLayout layout;

	private Dialog dialog;

	private CloseListener listener;

	/**
	 * Set to true only by the close button; the panel, hide button, back key and outside taps all
	 * dismiss with it still false.
	 */
	private boolean closedByUser = false;

	/**
	 * Cleared when a tab's URL loads successfully; nothing in this class sets it back to true.
	 */
	private boolean autoClose = true;

	public static interface CloseListener {
		public void onClosed(boolean closedByUser);
	}

	public FloatWindow2(final Activity activity, CloseListener listener) {
		this.listener = listener;
		layout = new FloatLayout();
		dialog = layout.createDialog(activity);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		closedByUser = false;
		// Runs for every way the dialog closes, so the listener hears about each close exactly
		// once per dismissal, with closedByUser as it stood at that moment.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if (null != FloatWindow2.this.listener) {
					FloatWindow2.this.listener.onClosed(closedByUser);
				}
			}
		});

		layout.panelView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		layout.closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The flag must be set before dismiss so the dismiss listener reports the close as
				// user-initiated.
				closedByUser = true;
				dialog.dismiss();
			}
		});

		layout.hideButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});

		layout.strategyTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View view) {
				Log.e("CREATE_WEBVIEW_ACT", "<<<<<<<<<<<<<<Title:" + "攻略" + "     TABINDEX:" + 0);
				// A new callback is built per click so the tab's title travels with its own
				// request and reaches the web view launcher.
				NetClient.requestForumUrl(view.getContext(), new ForumUrlCallback("攻略"), MsgForumUrl.class, 0);
			}
		});

		layout.giftTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View view) {
				Log.e("CREATE_WEBVIEW_ACT", "<<<<<<<<<<<<<<Title:" + "礼包" + "     TABINDEX:" + 1);
				NetClient.requestForumUrl(view.getContext(), new ForumUrlCallback("礼包"), MsgForumUrl.class, 1);
			}
		});

		layout.forumTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View view) {
				Log.e("CREATE_WEBVIEW_ACT", "<<<<<<<<<<<<<<Title:" + "论坛" + "     TABINDEX:" + 2);
				NetClient.requestForumUrl(view.getContext(), new ForumUrlCallback("论坛"), MsgForumUrl.class, 2);
			}
		});

		layout.noticeTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View view) {
				Log.e("CREATE_WEBVIEW_ACT", "<<<<<<<<<<<<<<Title:" + "通知" + "     TABINDEX:" + 4);
				NetClient.requestForumUrl(view.getContext(), new ForumUrlCallback("通知"), MsgForumUrl.class, 4);
			}
		});

		// Hiding the extra view is decided once, at construction, from the global flag.
		if (GlobalState.hideExtraView) {
			layout.extraView.setVisibility(View.GONE);
		}

		// Any exception from the image loading calls is only logged, leaving the image without its
		// icon; the click handler below is still attached.
		try {
			b_2.a(activity).a(layout.signOutImage);
			b_2.a(activity).a(GlobalState.signOutIconUrl).a(layout.signOutImage);
		} catch (Exception e) {
			Log.e("Glide", "CP使用的Glide和SDK使用的Glide包路径不同导致转对象异常");
		}
		layout.signOutImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// With no sign-out URL set, the click only logs and does nothing else.
				if (null == GlobalState.signOutUrl) {
					Log.e("SIGNOUT_URL", "signout_url 为空!>>>>>>>>");
				} else {
					if (GlobalState.signOutLaunchMode == 0) {
						Uri locationUri = Uri.parse(GlobalState.signOutUrl);
						Intent intent = new Intent(Intent.ACTION_VIEW, locationUri);
						activity.startActivity(intent);
					} else {
						Intent intent = new Intent(GlobalState.signOutUrl, Uri.parse("info://"));
						intent.putExtra("GAME_ID", GlobalState.gameId);
						intent.putExtra("GAME_ID", GlobalState.gameSource);
						intent.putExtra("GAME_ID", GlobalState.gameType);
						// If no activity handles the custom action, startActivity throws and the
						// fallback opens a fixed web page in a browser instead.
						try {
							activity.startActivity(intent);
						} catch (Exception e) {
							Uri locationUri = Uri.parse("http://portal.example");
							Intent browserIntent = new Intent(Intent.ACTION_VIEW, locationUri);
							activity.startActivity(browserIntent);
						}
					}
				}
			}
		});
		
	}

	/**
	 * Carries the tab title from the click to the web view that opens when the URL request
	 * succeeds.
	 */
	private final class ForumUrlCallback extends BaseCallback {

		private String title;

		public ForumUrlCallback(String title) {
			this.title = title;
		}

		@Override
		public void onSuccess(Context context, Object msg) {
			MsgForumUrl msgForumUrl = (MsgForumUrl) msg;
			// Subscribers are notified before the success check, so they receive failed replies as
			// well as successful ones.
			EventHelper.Instance().notify("floatwinFetchForumUrl", msgForumUrl);
			Log.e("GET_URL_CALLBACK", "<<<<<<<<<<<<<<Result:" + msgForumUrl.isSucceed());
			if (msgForumUrl.isSucceed()) {
				MsgForumUrl.ForumUrl forumUrl = msgForumUrl.getData();
				Log.e("CREATE_WEBVIEW_URL", "<<<<<<<<<<<<<<Title:" + title + "     URL:" + forumUrl.url);
				// The big window is removed before the web view is launched on whatever activity
				// is current at that moment.
				autoClose = false;
				BigWindowManager.removeBigWindow();
				Log.e("CREATE_WEBVIEW_ACT", "<<<<<<<<<<<<<<Remove big Window Success");
				WebViewLauncher.launch(ActivityStack.getCurrentActivity(), title, forumUrl.url);
			} else {
				// A reply that arrives but reports failure shows an error message and leaves all
				// windows as they are.
				MessageUtils.showMessage(context, "查询网站信息错误");
			}
		}

		@Override
		public void onFailure(Context context, String content, int type) {
			super.onFailure(context, content, type);
			// Transport failures run the base handling first, then show a short failure message.
			MessageUtils.showMessage(context, "查询网站信息失败");
		}
	}
}
