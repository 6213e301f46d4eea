/*
 * Binds the chart view with id graph to the activity's lineChart field and clears it again on
 * unbind. The one-argument constructor searches the window's decor view. A missing or wrongly
 * typed view fails in findRequiredViewAsType.
 */
package com.almevex.coinconverter.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.almevex.coinconverter.R;

public class CoinDetailsActivity_ViewBinding implements Unbinder {
  private CoinDetailsActivity target;

  @UiThread
  public CoinDetailsActivity_ViewBinding(CoinDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoinDetailsActivity_ViewBinding(CoinDetailsActivity target, View source) {
    this.target = target;

    target.lineChart = Utils.findRequiredViewAsType(source, R.id.graph, "field 'lineChart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinDetailsActivity target = this.target;
    // unbind may run only once: the first call nulls target, so a second call throws instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineChart = null;
  }
}
