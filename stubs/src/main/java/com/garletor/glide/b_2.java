package com.garletor.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in for the image loader that the garletor login SDK bundles under this name (Glide): a(context) is
 * Glide.with, a(view) clears a view, a(url).a(imageView) loads the picture at url into it. The real Glide 3
 * needs the Android support AARs and Glide 4 AndroidX, which this build doesn't carry for one icon.
 */
public final class b_2 {
	private static final Handler MAIN = new Handler(Looper.getMainLooper());

	public static b_2 a(Context context) {
		return new b_2();
	}

	public void a(View view) {
		if (view instanceof ImageView) {
			((ImageView) view).setImageDrawable(null);
		}
	}

	public Load a(String url) {
		return new Load(url);
	}

	public static final class Load {
		private final String url;

		Load(String url) {
			this.url = url;
		}

		public void a(final ImageView view) {
			if (url == null) {
				view.setImageDrawable(null);
				return;
			}
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						InputStream in = new URL(url).openStream();
						final Bitmap bitmap = BitmapFactory.decodeStream(in);
						in.close();
						MAIN.post(new Runnable() {
							@Override
							public void run() {
								view.setImageBitmap(bitmap);
							}
						});
					} catch (Exception e) {
						// as Glide without an error picture: the view stays empty
					}
				}
			}).start();
		}
	}
}
