/*
 * Butter Knife binding for CoinConverterActivity: the constructor finds eleven views by id under a
 * source view, checks each one's type, and assigns them to the activity's fields. unbind sets the
 * same fields back to null, and each binding object can be unbound only once.
 */
package com.almevex.coinconverter.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.almevex.coinconverter.R;

public class CoinConverterActivity_ViewBinding implements Unbinder {
  private CoinConverterActivity target;

  @UiThread
  public CoinConverterActivity_ViewBinding(CoinConverterActivity target) {
    // Uses the window's decor view as the source, so it must run after the activity's content has
    // been set, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoinConverterActivity_ViewBinding(CoinConverterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when an id is missing or the view has
    // another type, and it uses the quoted field description in the message.
    target.coinRecView = Utils.findRequiredViewAsType(source, R.id.coin_rec_view, "field 'coinRecView'", RecyclerView.class);
    target.fiatRecView = Utils.findRequiredViewAsType(source, R.id.fiat_rec_view, "field 'fiatRecView'", RecyclerView.class);
    target.marketCapTv = Utils.findRequiredViewAsType(source, R.id.market_cup_usd, "field 'marketCapTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_USD_BTC, "field 'priceTv'", TextView.class);
    target.priceBtcTv = Utils.findRequiredViewAsType(source, R.id.price_BTC, "field 'priceBtcTv'", TextView.class);
    target.last_updated = Utils.findRequiredViewAsType(source, R.id.last_updated, "field 'last_updated'", TextView.class);
    target.adLayout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'adLayout'", RelativeLayout.class);
    target.adTitle = Utils.findRequiredViewAsType(source, R.id.ad_title, "field 'adTitle'", TextView.class);
    target.shortDescription = Utils.findRequiredViewAsType(source, R.id.description_short, "field 'shortDescription'", TextView.class);
    target.ctaButton = Utils.findRequiredViewAsType(source, R.id.cta_button, "field 'ctaButton'", TextView.class);
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinConverterActivity target = this.target;
    // target is cleared right after this check and before the fields, so a second unbind finds it
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coinRecView = null;
    target.fiatRecView = null;
    target.marketCapTv = null;
    target.priceTv = null;
    target.priceBtcTv = null;
    target.last_updated = null;
    target.adLayout = null;
    target.adTitle = null;
    target.shortDescription = null;
    target.ctaButton = null;
    target.thumbnail = null;
  }
}
