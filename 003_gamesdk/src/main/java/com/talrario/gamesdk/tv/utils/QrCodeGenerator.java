package com.talrario.gamesdk.tv.utils;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

/**
 * QR bitmaps of a given size. The ones with the SDK's logo come from QrCodeUtils (400x400) and are
 * scaled to the size asked for; each method returns null if encoding fails.
 */
public final class QrCodeGenerator {

    private QrCodeGenerator() {
    }

    /** Black modules on white, no logo, encoding content as given. */
    public static Bitmap createPlainQrCode(String content, int width, int height) {
        Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, Integer.valueOf(2));
        BitMatrix bitMatrix;
        try {
            bitMatrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        int w = bitMatrix.getWidth();
        int h = bitMatrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = bitMatrix.get(x, y) ? 0xff000000 : 0xffffffff;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    public static Bitmap createQrCode(String content, int width, int height) {
        return createPlainQrCode(content, width, height);
    }

    /** content as given, with the SDK's logo in the middle. */
    public static Bitmap createQrCodeWithIcon(String content, int width, int height) {
        Bitmap bitmap = QrCodeUtils.createRawQrBitmap(content);
        return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, width, height, false);
    }

    /** The query s behind QrCodeUtils' fixed address, with the logo. */
    public static Bitmap createPromoQrCode(String s) {
        return QrCodeUtils.createQrBitmap(s);
    }
}
