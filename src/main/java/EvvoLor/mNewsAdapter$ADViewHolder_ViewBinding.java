/*
 * Holds the ad row's view fields for the news adapter. The constructor looks up each required view
 * in the inflated ad layout and stores it on the holder. unbind() clears every field and can run
 * only once.
 */
package EvvoLor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almevex.coinconverter.R;

public class mNewsAdapter$ADViewHolder_ViewBinding implements Unbinder {
  private mNewsAdapter.ADViewHolder target;

  @UiThread
  public mNewsAdapter$ADViewHolder_ViewBinding(mNewsAdapter.ADViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once with an exception naming the field if the layout lacks the id or
    // the view has another type, so layout and holder must stay in step.
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
    target.adTitle = Utils.findRequiredViewAsType(source, R.id.ad_title, "field 'adTitle'", TextView.class);
    target.shortDescription = Utils.findRequiredViewAsType(source, R.id.description_short, "field 'shortDescription'", TextView.class);
    target.ctaButton = Utils.findRequiredViewAsType(source, R.id.cta_button, "field 'ctaButton'", TextView.class);
    target.closeAD = Utils.findRequiredViewAsType(source, R.id.close_ad, "field 'closeAD'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    mNewsAdapter.ADViewHolder target = this.target;
    // A second unbind throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnail = null;
    target.adTitle = null;
    target.shortDescription = null;
    target.ctaButton = null;
    target.closeAD = null;
  }
}
