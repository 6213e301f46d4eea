// Stands in for MPAndroidChart's LineChart: draws its data sets as lines (filled if asked) with axis labels and reports the point nearest a touch.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.Locale;

/**
 * Extends a plain View in this stub, unlike the library's LineChart, which sits on a chain of
 * chart base classes built on ViewGroup; this stub has no zooming, panning, grid lines or
 * highlight drawing, and it never draws the description.
 */
public class LineChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF plot = new RectF();
    private LineData data;
    private OnChartValueSelectedListener listener;
    private int noDataTextColor = Color.rgb(247, 189, 51);
    private float xMin, xMax, yMin, yMax;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        listener = l;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    /** Drops the data; the chart then shows its no-data text. */
    public void clear() {
        data = null;
        invalidate();
    }

    private boolean hasData() {
        return data != null && data.getEntryCount() > 0;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private boolean labelsShown(AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    /**
     * Labels here fall at even steps from the exact minimum to the exact maximum, while the
     * library rounds its axis labels to readable intervals.
     */
    private float step(float min, float max, AxisBase axis) {
        return (max - min) / (axis.getLabelCount() - 1);
    }

    private float labelWidth(YAxis axis) {
        if (!labelsShown(axis)) {
            return 0;
        }
        paint.setTextSize(dp(axis.getTextSize()));
        float step = step(yMin, yMax, axis);
        float width = 0;
        for (int i = 0; i < axis.getLabelCount(); i++) {
            width = Math.max(width, paint.measureText(axis.getFormattedLabel(yMin + i * step, step)));
        }
        return width + dp(4);
    }

    /** Finds the data range and the plot area left over by the labels and the legend. */
    private void computeBounds() {
        // The plot spans exactly the data range here, widened by one each way only when it is
        // flat, while the library's y axes by default add ten percent of space above and below the
        // data.
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin == xMax) {
            xMin -= 1;
            xMax += 1;
        }
        if (yMin == yMax) {
            yMin -= 1;
            yMax += 1;
        }
        float xLabels = labelsShown(xAxis) ? dp(xAxis.getTextSize()) + dp(4) : 0;
        float legendHeight = legend.isEnabled() ? dp(legend.getTextSize()) + dp(6) : 0;
        boolean top = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        plot.set(getPaddingLeft() + labelWidth(axisLeft),
                getPaddingTop() + (top ? xLabels : 0) + dp(4),
                getWidth() - getPaddingRight() - labelWidth(axisRight),
                getHeight() - getPaddingBottom() - (top ? 0 : xLabels) - legendHeight);
    }

    private float px(float x) {
        return plot.left + (x - xMin) / (xMax - xMin) * plot.width();
    }

    private float py(float y) {
        return plot.bottom - (y - yMin) / (yMax - yMin) * plot.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        if (!hasData()) {
            paint.setColor(noDataTextColor);
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        computeBounds();
        drawYLabels(canvas, axisLeft, plot.left - dp(2), Paint.Align.RIGHT);
        drawYLabels(canvas, axisRight, plot.right + dp(2), Paint.Align.LEFT);
        drawXLabels(canvas);
        for (ILineDataSet set : data.getDataSets()) {
            drawDataSet(canvas, set);
        }
        if (legend.isEnabled()) {
            drawLegend(canvas);
        }
    }

    private void drawYLabels(Canvas canvas, YAxis axis, float x, Paint.Align align) {
        if (!labelsShown(axis)) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(axis.getTextColor());
        paint.setTextSize(dp(axis.getTextSize()));
        paint.setTextAlign(align);
        float step = step(yMin, yMax, axis);
        for (int i = 0; i < axis.getLabelCount(); i++) {
            float value = yMin + i * step;
            canvas.drawText(axis.getFormattedLabel(value, step), x, py(value) + paint.getTextSize() / 3, paint);
        }
    }

    private void drawXLabels(Canvas canvas) {
        if (!labelsShown(xAxis)) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(xAxis.getTextColor());
        paint.setTextSize(dp(xAxis.getTextSize()));
        float y = xAxis.getPosition() == XAxis.XAxisPosition.TOP
                ? plot.top - dp(6) : plot.bottom + paint.getTextSize() + dp(2);
        float step = step(xMin, xMax, xAxis);
        int count = xAxis.getLabelCount();
        for (int i = 0; i < count; i++) {
            float value = xMin + i * step;
            Paint.Align align = Paint.Align.CENTER;
            if (xAxis.isAvoidFirstLastClippingEnabled() && i == 0) {
                align = Paint.Align.LEFT;
            } else if (xAxis.isAvoidFirstLastClippingEnabled() && i == count - 1) {
                align = Paint.Align.RIGHT;
            }
            paint.setTextAlign(align);
            canvas.drawText(xAxis.getFormattedLabel(value, step), px(value), y, paint);
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        int n = set.getEntryCount();
        if (n == 0) {
            return;
        }
        path.reset();
        for (int i = 0; i < n; i++) {
            Entry e = set.getEntryForIndex(i);
            if (i == 0) {
                path.moveTo(px(e.getX()), py(e.getY()));
            } else {
                path.lineTo(px(e.getX()), py(e.getY()));
            }
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(path);
            // The fill here always runs down to the plot bottom, while the library's default fill
            // formatter fills to zero when the data crosses it.
            fill.lineTo(px(set.getEntryForIndex(n - 1).getX()), plot.bottom);
            fill.lineTo(px(set.getEntryForIndex(0).getX()), plot.bottom);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) plot.left, (int) plot.top, (int) plot.right, (int) plot.bottom);
                drawable.draw(canvas);
                canvas.restore();
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor());
                paint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, paint);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(dp(set.getValueTextSize()));
        for (int i = 0; i < n; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = px(e.getX());
            float y = py(e.getY());
            if (set.isDrawCirclesEnabled()) {
                paint.setColor(set.getColor());
                canvas.drawCircle(x, y, dp(4), paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, dp(2), paint);
                }
            }
            if (set.getValueTextSize() > 0) {
                paint.setColor(set.getColor());
                canvas.drawText(String.format(Locale.US, "%.1f", e.getY()), x, y - dp(6), paint);
            }
        }
    }

    private void drawLegend(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(legend.getTextSize()));
        paint.setTextAlign(Paint.Align.LEFT);
        float x = getPaddingLeft() + dp(4);
        float y = getHeight() - getPaddingBottom() - dp(4);
        float box = dp(8);
        for (ILineDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            canvas.drawRect(x, y - box, x + box, y, paint);
            x += box + dp(4);
            paint.setColor(legend.getTextColor());
            canvas.drawText(set.getLabel(), x, y, paint);
            x += paint.measureText(set.getLabel()) + dp(12);
        }
    }

    /** A touch that lifts picks the point whose x lies nearest to it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any lifted finger counts here, with no tap slop, so ending a drag also selects the point
        // nearest in x; the library selects through its tap gesture handling and redraws the
        // chosen point highlighted.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            performClick();
            if (listener != null) {
                select(event.getX());
            }
        }
        return true;
    }

    private void select(float touchX) {
        if (!hasData()) {
            listener.onNothingSelected();
            return;
        }
        computeBounds();
        Entry nearest = null;
        for (ILineDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (nearest == null || Math.abs(px(e.getX()) - touchX) < Math.abs(px(nearest.getX()) - touchX)) {
                    nearest = e;
                }
            }
        }
        listener.onValueSelected(nearest, new Highlight(nearest.getX(), nearest.getY()));
    }
}
