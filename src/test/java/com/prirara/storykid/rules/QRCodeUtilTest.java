/*
 * Checks that QRCodeUtil.createQRCodeWithLogo returns a 500 × 500 code made of black and white
 * modules, with the logo scaled into a square at its centre.
 */
package com.prirara.storykid.rules;

import static org.junit.Assert.*;

import android.graphics.Bitmap;

import com.prirara.storykid.utils.QRCodeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRCodeUtilTest {

    static final String TEXT = "https://storykid.example/invite?code=邀请A123";
    static final int BLACK = 0xff000000, WHITE = 0xffffffff;
    static final int[] LOGO = {0xffff0000, 0xff00ff00, 0xff0000ff, 0xffffff00};

    private static int[] pixels(Bitmap bm, int size) {
        assertEquals(size, bm.getWidth());
        assertEquals(size, bm.getHeight());
        int[] px = new int[size * size];
        bm.getPixels(px, 0, size, 0, 0, size, size);
        return px;
    }

    @Test
    public void logoCoversTheCentre() {
        // 4 × 2 logo: left/right and top/bottom quadrants of distinct colours, stretched to a square
        Bitmap logo = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 4; x++) {
            for (int y = 0; y < 2; y++) {
                // x / 2 picks the column half and 2 * y the row half, so LOGO holds top-left,
                // top-right, bottom-left and bottom-right in that order.
                logo.setPixel(x, y, LOGO[(x / 2) + 2 * y]);
            }
        }
        int[] px = pixels(QRCodeUtil.createQRCodeWithLogo(TEXT, logo), 500);
        int coloured = 0;
        for (int p : px) {
            if (p != BLACK && p != WHITE) coloured++;
        }
        // Only the logo is coloured, and it covers exactly a 99 × 99 pixel square.
        assertEquals(99 * 99, coloured);
        // Points 30 px either side of the centre at 250 fall in the four quadrants of the
        // stretched logo.
        assertEquals(LOGO[0], px[220 * 500 + 220]);
        assertEquals(LOGO[1], px[220 * 500 + 280]);
        assertEquals(LOGO[2], px[280 * 500 + 220]);
        assertEquals(LOGO[3], px[280 * 500 + 280]);
    }
}
