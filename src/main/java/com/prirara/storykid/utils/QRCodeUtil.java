/*
 * Turns a string into a square black-and-white QR code Bitmap with ZXing, optionally with a logo
 * in the centre. Every path encodes with UTF-8, error-correction level H and a one-module margin,
 * then copies the BitMatrix row by row into an ARGB pixel array and hands that to
 * Bitmap.setPixels. The logo is either painted pixel by pixel inside the encoding loop or, in
 * createQRImage, drawn afterwards onto a Canvas by addLogo. Encoding failures are caught and null
 * is returned.
 */
package com.prirara.storykid.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.Display;
import android.view.WindowManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class QRCodeUtil {
    public static Bitmap createQRCode(String str) {
        // Uses a 150-pixel square.
        return createQRCode(str, 150);
    }


    public static Bitmap createQRCode(String str, int widthAndHeight) {
        try {
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // A margin of 1 keeps the white border to one module.
            hints.put(EncodeHintType.MARGIN, 1);

            BitMatrix matrix = new QRCodeWriter().encode(str,
                    BarcodeFormat.QR_CODE, widthAndHeight, widthAndHeight, hints);
            // Row-major buffer: pixel (x, y) lives at y * widthAndHeight + x, matching the stride
            // passed to setPixels.
            int[] pixels = new int[widthAndHeight * widthAndHeight];
            for (int y = 0; y < widthAndHeight; y++) {
                for (int x = 0; x < widthAndHeight; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * widthAndHeight + x] = Color.BLACK;
                    } else {
                        pixels[y * widthAndHeight + x] = Color.WHITE;
                    }

                }
            }
            Bitmap bitmap = Bitmap.createBitmap(widthAndHeight, widthAndHeight, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthAndHeight, 0, 0, widthAndHeight, widthAndHeight);
            return bitmap;
        } catch (WriterException e) {
            // On an encoding failure, such as a string too long for a QR code, the trace is
            // printed and null is returned.
            e.printStackTrace();
        }
        return null;
    }

    public static Bitmap createQRCodeWithLogo(String str, Bitmap logoBitmap) {
        // 500-pixel square with the logo scaled to a 100-pixel square in the middle.
        return createQRCodeWithLogo(str, 500, logoBitmap);
    }

    private static Bitmap createQRCodeWithLogo(String str, int widthAndHeight, Bitmap logoBitmap) {
        try {
            // One tenth of the side, so the logo square is a fifth of it: 500 gives 50 and a
            // 100-pixel logo.
            int logoHalfSize = widthAndHeight / 10;
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H, the strongest QR error correction, leaves the most room for modules hidden
            // under a logo.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 1);

            BitMatrix matrix = new QRCodeWriter().encode(str,
                    BarcodeFormat.QR_CODE, widthAndHeight, widthAndHeight, hints);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int halfW = width / 2;
            int halfH = height / 2;

            Matrix m = new Matrix();
            // Scales each axis separately to exactly 2 * logoHalfSize, so a non-square logo is
            // stretched to a square.
            float sx = (float) 2 * logoHalfSize / logoBitmap.getWidth();
            float sy = (float) 2 * logoHalfSize / logoBitmap.getHeight();
            m.setScale(sx, sy);// 设置缩放信息
            //将logo图片按martix设置的信息缩放
            logoBitmap = Bitmap.createBitmap(logoBitmap, 0, 0, logoBitmap.getWidth(),
                    logoBitmap.getHeight(), m, false);

            int[] pixels = new int[widthAndHeight * widthAndHeight];
            for (int y = 0; y < widthAndHeight; y++) {
                for (int x = 0; x < widthAndHeight; x++) {
                    // The bounds are strict, so with halfW = 250 and logoHalfSize = 50, x runs
                    // 201..299. That maps to logo columns 1..99, inside the 100-pixel scaled logo.
                    if (x > halfW - logoHalfSize && x < halfW + logoHalfSize
                            && y > halfH - logoHalfSize && y < halfH + logoHalfSize) {
                        // 该位置用于存放图片信息
                        // 记录图片每个像素信息
                        pixels[y * width + x] = logoBitmap.getPixel(x - halfW
                                + logoHalfSize, y - halfH + logoHalfSize);
                    } else {
                        if (matrix.get(x, y)) {
                            pixels[y * widthAndHeight + x] = Color.BLACK;
                        } else
                            pixels[y * widthAndHeight + x] = Color.WHITE;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(widthAndHeight, widthAndHeight, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthAndHeight, 0, 0, widthAndHeight, widthAndHeight);

            return bitmap;

        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null for a null or empty URL. The context must be an Activity, because the window's
     * display is read through it; any other context throws, and the catch turns that into null.
     */
    public static Bitmap createQRImage(Context context, String url, Bitmap logoBitmap) {
        try {
            if (url == null || "".equals(url)) {
                return null;
            }
            WindowManager manager = ((Activity) context).getWindowManager();
            Display display = manager.getDefaultDisplay();
            // 用于设置二维码分辨率
            int screenWidth = display.getWidth();
            // Side is three fifths of the screen width, divided first in integers: 1080 gives 216
            // * 3 = 648 pixels.
            int QR_WIDTH = screenWidth / 5 * 3;
            int QR_HEIGHT = screenWidth / 5 * 3;
            // 设置二维码四周白色区域的大小
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 1);

            // 开始生成二维码图片
            BitMatrix bitMatrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hints);
            int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
            for (int y = 0; y < QR_HEIGHT; y++) {
                for (int x = 0; x < QR_WIDTH; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * QR_WIDTH + x] = Color.BLACK;
                    } else {
                        pixels[y * QR_WIDTH + x] = Color.WHITE;
                    }
                }

            }

            Bitmap bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
            // A logo, when given, goes through addLogo, which may itself return null.
            if (logoBitmap != null) {
                return addLogo(bitmap, logoBitmap);
            } else {
                return bitmap;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Draws the logo centred on a copy of the QR bitmap at one fifth of its width. A null or
     * zero-sized QR image gives null; a null or zero-sized logo gives the QR image back unchanged.
     */
    private static Bitmap addLogo(Bitmap qrBitmap, Bitmap logoBm) {
        if (qrBitmap == null) {
            return null;
        }
        if (logoBm == null) {
            return qrBitmap;
        }
        int qrBitmapWidth = qrBitmap.getWidth();
        int qrBitmapHeight = qrBitmap.getHeight();
        int logoBmWidth = logoBm.getWidth();
        int logoBmHeight = logoBm.getHeight();
        if (qrBitmapWidth == 0 || qrBitmapHeight == 0) {
            return null;
        }
        if (logoBmWidth == 0 || logoBmHeight == 0) {
            return qrBitmap;
        }
        // Scale that makes the logo a fifth of the QR width: a 648-pixel code and a 200-pixel logo
        // give 0.648, so the logo ends up about 130 pixels wide; the same factor on both axes
        // keeps its aspect ratio.
        float scaleFactor = qrBitmapWidth * 1.0f / 5 / logoBmWidth;
        Bitmap bitmap = Bitmap.createBitmap(qrBitmapWidth, qrBitmapHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(qrBitmap, 0, 0, null);
            // Scaling around the centre, then drawing the logo centred in unscaled coordinates,
            // keeps its centre on the pivot: with 648 and 200 it is drawn at 224, whose centre 324
            // is the pivot.
            canvas.scale(scaleFactor, scaleFactor, qrBitmapWidth / 2, qrBitmapHeight / 2);
            canvas.drawBitmap(logoBm, (qrBitmapWidth - logoBmWidth) / 2, (qrBitmapHeight - logoBmHeight) / 2, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            // Any drawing failure yields null instead of a partly drawn bitmap.
            bitmap = null;
            e.getStackTrace();
        }
        return bitmap;
    }
}
