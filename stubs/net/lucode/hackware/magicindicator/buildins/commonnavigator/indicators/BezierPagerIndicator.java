/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves.
 * BezierPagerIndicator draws a small filled circle under the selected title.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A dot in the first colour, centred under the selected title near the bottom of the row.
 */
public class BezierPagerIndicator extends View implements IPagerIndicator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Integer> colors = new ArrayList<>();
    private final float radius;
    private final float bottomMargin;

    private float centerX;
    private boolean hasPosition;

    public BezierPagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3.5f * density;
        bottomMargin = 3f * density;
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * The dot is drawn in the first colour; without colours nothing is drawn.
     */
    public void setColors(Integer... colors) {
        this.colors.clear();
        if (colors != null) {
            this.colors.addAll(Arrays.asList(colors));
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int index, int left, int right) {
        centerX = (left + right) / 2f;
        hasPosition = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasPosition || colors.isEmpty() || colors.get(0) == null) {
            return;
        }
        paint.setColor(colors.get(0));
        float centerY = Math.max(radius, getHeight() - bottomMargin - radius);
        canvas.drawCircle(centerX, centerY, radius, paint);
    }
}
