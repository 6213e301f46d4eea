// Stands in for Android-SpinKit's ThreeBounce: three dots that grow and shrink in turn as the drawable's level runs.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A ProgressBar animates an indeterminate drawable that is not Animatable by running its level
 * from 0 to 10000; each dot lags the one before it by a sixth of that cycle.
 */
public class ThreeBounce extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ThreeBounce() {
        paint.setColor(Color.GRAY);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float radius = Math.min(b.width() / 6f, b.height() / 2f);
        float phase = getLevel() / 10000f;
        for (int i = 0; i < 3; i++) {
            float t = (phase - i / 6f + 1f) % 1f;
            float scale = 1f - Math.abs(2f * t - 1f);
            canvas.drawCircle(b.left + b.width() * (2 * i + 1) / 6f, b.exactCenterY(), radius * scale, paint);
        }
    }

    @Override
    protected boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
