/*
 * Builds QR code bitmaps with the ZXing MultiFormatWriter, encoding UTF-8 text with a two-module
 * margin. Each set module becomes a black pixel and each clear one white. Most variants then stamp
 * a plugin drawable in the centre through overlayLogo. They differ in whether a fixed URL prefix
 * is prepended, how much of the width the logo takes, and whether a green frame is drawn. Every
 * variant returns null when encoding fails.
 */
package com.talrario.gamesdk.tv.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import com.talrario.gamesdk.R;
import com.talrario.gamesdk.tv.user.PluginResourceHelper;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

public final class QrCodeUtils
{
	/**
	 * Draws the logo centred on the QR bitmap, scaled to 1/divisor of its width,
	 * optionally with a green border around the whole image.
	 */
	private static Bitmap overlayLogo(Bitmap qrBitmap, Bitmap logoBitmap, int divisor, boolean withBorder)
	{
		if (qrBitmap == null || logoBitmap == null)
			return null;
		int width = qrBitmap.getWidth();
		int height = qrBitmap.getHeight();
		// Example: a 400-px-wide QR with divisor 3 gives a 133-px logo. A 200x100 source then gets
		// a height of 133*100/200 = 66, which keeps its aspect ratio.
		int logoWidth = width / divisor;
		int srcWidth = logoBitmap.getWidth();
		int srcHeight = logoBitmap.getHeight();
		int logoHeight = logoWidth * srcHeight / srcWidth;
		Matrix matrix = new Matrix();
		matrix.postScale((float) logoWidth / srcWidth, (float) logoHeight / srcHeight);
		Bitmap scaledLogo = Bitmap.createBitmap(logoBitmap, 0, 0, srcWidth, srcHeight, matrix, true);
		// An immutable input is copied before drawing, and then only the returned bitmap carries
		// the logo. A mutable input is drawn on in place.
		Bitmap result = qrBitmap;
		if (!result.isMutable())
			result = result.copy(Bitmap.Config.ARGB_8888, true);
		Paint paint = new Paint();
		Canvas canvas = new Canvas(result);
		// The logo is centred with integer division. For a 400x400 QR and a 133x66 logo, it lands
		// at (133, 167).
		canvas.drawBitmap(scaledLogo, (width - logoWidth) / 2, (height - logoHeight) / 2, paint);
		if (withBorder)
		{
			// The clip bounds cover the whole bitmap, so the 10-px stroke runs along the image's
			// outer edges.
			Rect rect = canvas.getClipBounds();
			paint.setColor(Color.parseColor("#9ac834"));
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(10.0F);
			paint.setAntiAlias(true);
			canvas.drawRect(rect, paint);
		}
		canvas.save(Canvas.ALL_SAVE_FLAG);
		canvas.restore();
		return result;
	}

	/**
	 * Appends data to a fixed URL prefix and encodes it; the logo is a third of the width, with no
	 * border.
	 */
	public static Bitmap createQrBitmap(String data)
	{
		// data is appended as it is, without URL encoding, so the caller must supply a valid query
		// string.
		String content = "http://qr.example/go/hnwkhd?" + data;
		Map hints = new EnumMap(EncodeHintType.class);
		hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
		hints.put(EncodeHintType.MARGIN, Integer.valueOf(2));
		Bitmap bitmap;
		BitMatrix bitMatrix;
		try
		{
			// ZXing treats 400x400 as a minimum and may return a larger matrix when the code needs
			// more pixels. That is why the width and height are read back from bitMatrix.
			bitMatrix = (new MultiFormatWriter()).encode(content, BarcodeFormat.QR_CODE, 400, 400, hints);
		}
		catch (WriterException e)
		{
			e.printStackTrace();
			return null;
		}
		int width = bitMatrix.getWidth();
		int height = bitMatrix.getHeight();
		// Pixels are row-major, so module (x, y) is stored at index y*width + x.
		int pixels[] = new int[width * height];
		int y = 0;
		while (y < height)
		{
			int rowOffset = y * width;
			for (int x = 0; x < width; x++)
			{
				boolean isSet = bitMatrix.get(x, y);
				int color = Color.WHITE;
				if (isSet)
					color = Color.BLACK;
				pixels[rowOffset + x] = color;
			}

			y++;
		}

		bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		// The return value is ignored. This works because createBitmap(width, height, config)
		// gives a mutable bitmap, so the logo is drawn onto it in place.
		overlayLogo(bitmap, BitmapFactory.decodeResource(PluginResourceHelper.getPluginResources(), R.drawable.sdk_loading_roll_view), 3, false);
		return bitmap;
	}

	/**
	 * Works like createQrBitmap, with the same prefix and a logo one third of the width, but also
	 * draws the green frame.
	 */
	public static Bitmap createBorderedQrBitmap(String data)
	{
		String content = "http://qr.example/go/hnwkhd?" + data;
		Map hints = new EnumMap(EncodeHintType.class);
		hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
		hints.put(EncodeHintType.MARGIN, Integer.valueOf(2));
		Bitmap bitmap;
		BitMatrix bitMatrix;
		try
		{
			bitMatrix = (new MultiFormatWriter()).encode(content, BarcodeFormat.QR_CODE, 400, 400, hints);
		}
		catch (WriterException e)
		{
			e.printStackTrace();
			return null;
		}
		int width = bitMatrix.getWidth();
		int height = bitMatrix.getHeight();
		int pixels[] = new int[width * height];
		int y = 0;
		while (y < height)
		{
			int rowOffset = y * width;
			for (int x = 0; x < width; x++)
			{
				boolean isSet = bitMatrix.get(x, y);
				int color = Color.WHITE;
				if (isSet)
					color = Color.BLACK;
				pixels[rowOffset + x] = color;
			}

			y++;
		}

		bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		overlayLogo(bitmap, BitmapFactory.decodeResource(PluginResourceHelper.getPluginResources(), R.drawable.sdk_loading_roll_view), 3, true);
		return bitmap;
	}

	/**
	 * Encodes data as given, with no prefix; the logo is a quarter of the width, with a border.
	 */
	public static Bitmap createRawQrBitmap(String data)
	{
		Map hints = new EnumMap(EncodeHintType.class);
		hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
		hints.put(EncodeHintType.MARGIN, Integer.valueOf(2));
		Bitmap bitmap;
		BitMatrix bitMatrix;
		try
		{
			// data is encoded without the URL prefix used by the two methods above.
			bitMatrix = (new MultiFormatWriter()).encode(data, BarcodeFormat.QR_CODE, 400, 400, hints);
		}
		catch (WriterException e)
		{
			e.printStackTrace();
			return null;
		}
		int width = bitMatrix.getWidth();
		int height = bitMatrix.getHeight();
		int pixels[] = new int[width * height];
		int y = 0;
		while (y < height)
		{
			int rowOffset = y * width;
			for (int x = 0; x < width; x++)
			{
				boolean isSet = bitMatrix.get(x, y);
				int color = Color.WHITE;
				if (isSet)
					color = Color.BLACK;
				pixels[rowOffset + x] = color;
			}

			y++;
		}

		bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		// A divisor of 4 on a 400-px code gives a 100-px-wide logo.
		overlayLogo(bitmap, BitmapFactory.decodeResource(PluginResourceHelper.getPluginResources(), R.drawable.sdk_loading_roll_view), 4, true);
		return bitmap;
	}

	/**
	 * Encodes data as given at the given size, black on white, with no logo; null if encoding fails.
	 */
	public static Bitmap createPlainQrBitmap(String data, int width, int height)
	{
		Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
		hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
		hints.put(EncodeHintType.MARGIN, Integer.valueOf(2));
		BitMatrix bitMatrix;
		try
		{
			// width and height are minimums here as well; the final size comes from bitMatrix.
			bitMatrix = new MultiFormatWriter().encode(data, BarcodeFormat.QR_CODE, width, height, hints);
		}
		catch (WriterException e)
		{
			e.printStackTrace();
			return null;
		}
		int w = bitMatrix.getWidth();
		int h = bitMatrix.getHeight();
		int pixels[] = new int[w * h];
		for (int y = 0; y < h; y++)
			for (int x = 0; x < w; x++)
				pixels[y * w + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
		return bitmap;
	}

	/**
	 * Same as createRawQrBitmap(String), at the given size.
	 */
	public static Bitmap createRawQrBitmap(String data, int width, int height)
	{
		// If encoding fails, overlayLogo returns early on the null bitmap and this method returns
		// null.
		Bitmap bitmap = createPlainQrBitmap(data, width, height);
		overlayLogo(bitmap, BitmapFactory.decodeResource(PluginResourceHelper.getPluginResources(), R.drawable.sdk_loading_roll_view), 4, true);
		return bitmap;
	}
}
