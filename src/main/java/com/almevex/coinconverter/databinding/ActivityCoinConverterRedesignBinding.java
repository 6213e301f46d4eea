/*
 * Wraps one inflated copy of the activity_coin_converter_redesign layout and exposes its views as
 * typed, non-null fields so callers skip repeated id lookups. Control enters through either
 * inflate overload, which builds the view tree and hands its root to bind; bind resolves each id
 * under that root in declaration order and only then calls the private constructor. If any id
 * cannot be found, bind throws instead of returning a partly filled object. After that the binding
 * is read-only state that the caller holds for the life of the layout.
 */
package com.almevex.coinconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.almevex.coinconverter.R;

public final class ActivityCoinConverterRedesignBinding implements ViewBinding {
  /**
   * The outermost view of the layout, returned by getRoot; it is the view the caller adds to the
   * screen or passes to setContentView. It is not found by id, unlike the other fields; it is the
   * cast argument given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view found under the root by the matching id; for example,
   * adContent comes from R.id.ad_content. The field's declared type must match the view class in
   * the layout, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout adContent;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final ImageView addCoin;

  @NonNull
  public final ImageView addFiat;

  @NonNull
  public final LinearLayout adding;

  @NonNull
  public final LinearLayout adding1;

  @NonNull
  public final LinearLayout additionalInfoLayout;

  @NonNull
  public final EditText baseQuantity;

  @NonNull
  public final TextView baseType;

  @NonNull
  public final LinearLayout calc;

  @NonNull
  public final ImageView closeAd;

  @NonNull
  public final RelativeLayout coinLayout;

  @NonNull
  public final TextView coinName;

  @NonNull
  public final RecyclerView coinRecView;

  @NonNull
  public final TextView coinSymbol;

  @NonNull
  public final ImageView converterIv;

  /**
   * converterTypeLayout, internetConnectionCheck and layout are also ConstraintLayouts, but they
   * are separate descendants found by id. None of them is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout converterTypeLayout;

  @NonNull
  public final TextView ctaButton;

  @NonNull
  public final TextView descriptionShort;

  @NonNull
  public final RelativeLayout fiat;

  @NonNull
  public final RelativeLayout fiatLayout;

  @NonNull
  public final RecyclerView fiatRecView;

  @NonNull
  public final TextView firstConverterTv;

  @NonNull
  public final ImageView flagIv;

  /**
   * A Material Components button, so the layout must use that library's FloatingActionButton class
   * (or a subclass) for this id to bind.
   */
  @NonNull
  public final FloatingActionButton floatingForPosition;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final ConstraintLayout internetConnectionCheck;

  @NonNull
  public final TextView lastUpdated;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView marketCupUsd;

  @NonNull
  public final ImageView more;

  @NonNull
  public final RelativeLayout newId;

  @NonNull
  public final TextView priceBTC;

  @NonNull
  public final TextView priceUSDBTC;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView rateCurrency;

  @NonNull
  public final TextView secondConverterTv;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  /**
   * Typed as the AndroidX AppCompat Toolbar, not android.widget.Toolbar. The layout element for
   * R.id.toolbar must be that class or a subclass, because the generic lookup result is cast to
   * this type on assignment.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes one argument per field, in the same order as the fields and the call at the end of bind.
   * Adding or removing a view means changing the field, this parameter list, its assignment, the
   * lookup block and that call together, keeping positions aligned.
   */
  private ActivityCoinConverterRedesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adContent, @NonNull RelativeLayout adLayout, @NonNull TextView adTitle,
      @NonNull ImageView addCoin, @NonNull ImageView addFiat, @NonNull LinearLayout adding,
      @NonNull LinearLayout adding1, @NonNull LinearLayout additionalInfoLayout,
      @NonNull EditText baseQuantity, @NonNull TextView baseType, @NonNull LinearLayout calc,
      @NonNull ImageView closeAd, @NonNull RelativeLayout coinLayout, @NonNull TextView coinName,
      @NonNull RecyclerView coinRecView, @NonNull TextView coinSymbol,
      @NonNull ImageView converterIv, @NonNull ConstraintLayout converterTypeLayout,
      @NonNull TextView ctaButton, @NonNull TextView descriptionShort, @NonNull RelativeLayout fiat,
      @NonNull RelativeLayout fiatLayout, @NonNull RecyclerView fiatRecView,
      @NonNull TextView firstConverterTv, @NonNull ImageView flagIv,
      @NonNull FloatingActionButton floatingForPosition,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ImageView iconView,
      @NonNull RelativeLayout infoLayout, @NonNull ConstraintLayout internetConnectionCheck,
      @NonNull TextView lastUpdated, @NonNull ConstraintLayout layout,
      @NonNull TextView marketCupUsd, @NonNull ImageView more, @NonNull RelativeLayout newId,
      @NonNull TextView priceBTC, @NonNull TextView priceUSDBTC, @NonNull ProgressBar progressBar,
      @NonNull TextView rateCurrency, @NonNull TextView secondConverterTv,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull ImageView thumbnail,
      @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adContent = adContent;
    this.adLayout = adLayout;
    this.adTitle = adTitle;
    this.addCoin = addCoin;
    this.addFiat = addFiat;
    this.adding = adding;
    this.adding1 = adding1;
    this.additionalInfoLayout = additionalInfoLayout;
    this.baseQuantity = baseQuantity;
    this.baseType = baseType;
    this.calc = calc;
    this.closeAd = closeAd;
    this.coinLayout = coinLayout;
    this.coinName = coinName;
    this.coinRecView = coinRecView;
    this.coinSymbol = coinSymbol;
    this.converterIv = converterIv;
    this.converterTypeLayout = converterTypeLayout;
    this.ctaButton = ctaButton;
    this.descriptionShort = descriptionShort;
    this.fiat = fiat;
    this.fiatLayout = fiatLayout;
    this.fiatRecView = fiatRecView;
    this.firstConverterTv = firstConverterTv;
    this.flagIv = flagIv;
    this.floatingForPosition = floatingForPosition;
    this.fragmentContainer = fragmentContainer;
    this.iconView = iconView;
    this.infoLayout = infoLayout;
    this.internetConnectionCheck = internetConnectionCheck;
    this.lastUpdated = lastUpdated;
    this.layout = layout;
    this.marketCupUsd = marketCupUsd;
    this.more = more;
    this.newId = newId;
    this.priceBTC = priceBTC;
    this.priceUSDBTC = priceUSDBTC;
    this.progressBar = progressBar;
    this.rateCurrency = rateCurrency;
    this.secondConverterTv = secondConverterTv;
    this.swipeLayout = swipeLayout;
    this.thumbnail = thumbnail;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root view on every call, typed as ConstraintLayout, which narrows the View
   * return type of the ViewBinding interface.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Use this when the caller will attach the root itself, as with setContentView. It passes a null
   * parent and false, so the root gets no layout params from a parent and nothing is attached
   * here.
   */
  @NonNull
  public static ActivityCoinConverterRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. The returned binding always wraps the
   * layout's own root, never the parent.
   */
  @NonNull
  public static ActivityCoinConverterRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false is deliberate. With true, LayoutInflater returns the
    // parent rather than the inflated root, and bind would then search and cast the wrong view.
    // Passing parent still lets the inflater build layout params suited to that parent type.
    View root = inflater.inflate(R.layout.activity_coin_converter_redesign, parent, false);
    // Attachment is done by hand after inflation. This keeps the parent's layout params on the
    // root while still giving bind the root itself. If attachToParent is true with a null parent,
    // this line throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on its own, when a view tree from this layout already exists. rootView must be the
   * ConstraintLayout root of activity_coin_converter_redesign, or the cast before construction
   * throws.
   */
  @NonNull
  public static ActivityCoinConverterRedesignBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    // The labelled block lets each failed lookup leave with one break and fall through to the
    // shared error code after it. Reaching the return inside the block means no lookup broke out.
    missingId: {
      // id is updated before each lookup so that, on a break, it still holds the id that failed.
      // For example, if ad_content is absent, the loop breaks here and the message names
      // ad_content; none of the later ids are tried.
      id = R.id.ad_content;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // has it. Its result is cast to the declared local type, so a view of another class throws a
      // ClassCastException rather than a null.
      LinearLayout adContent = ViewBindings.findChildViewById(rootView, id);
      if (adContent == null) {
        break missingId;
      }

      id = R.id.ad_layout;
      RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.ad_title;
      TextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.add_coin;
      ImageView addCoin = ViewBindings.findChildViewById(rootView, id);
      if (addCoin == null) {
        break missingId;
      }

      id = R.id.add_fiat;
      ImageView addFiat = ViewBindings.findChildViewById(rootView, id);
      if (addFiat == null) {
        break missingId;
      }

      id = R.id.adding;
      LinearLayout adding = ViewBindings.findChildViewById(rootView, id);
      if (adding == null) {
        break missingId;
      }

      id = R.id.adding1;
      LinearLayout adding1 = ViewBindings.findChildViewById(rootView, id);
      if (adding1 == null) {
        break missingId;
      }

      id = R.id.additional_info_layout;
      LinearLayout additionalInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoLayout == null) {
        break missingId;
      }

      id = R.id.base_quantity;
      EditText baseQuantity = ViewBindings.findChildViewById(rootView, id);
      if (baseQuantity == null) {
        break missingId;
      }

      id = R.id.base_type;
      TextView baseType = ViewBindings.findChildViewById(rootView, id);
      if (baseType == null) {
        break missingId;
      }

      id = R.id.calc;
      LinearLayout calc = ViewBindings.findChildViewById(rootView, id);
      if (calc == null) {
        break missingId;
      }

      id = R.id.close_ad;
      ImageView closeAd = ViewBindings.findChildViewById(rootView, id);
      if (closeAd == null) {
        break missingId;
      }

      id = R.id.coin_layout;
      RelativeLayout coinLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinLayout == null) {
        break missingId;
      }

      id = R.id.coin_name;
      TextView coinName = ViewBindings.findChildViewById(rootView, id);
      if (coinName == null) {
        break missingId;
      }

      id = R.id.coin_rec_view;
      RecyclerView coinRecView = ViewBindings.findChildViewById(rootView, id);
      if (coinRecView == null) {
        break missingId;
      }

      id = R.id.coin_symbol;
      TextView coinSymbol = ViewBindings.findChildViewById(rootView, id);
      if (coinSymbol == null) {
        break missingId;
      }

      id = R.id.converter_iv;
      ImageView converterIv = ViewBindings.findChildViewById(rootView, id);
      if (converterIv == null) {
        break missingId;
      }

      id = R.id.converter_type_layout;
      ConstraintLayout converterTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (converterTypeLayout == null) {
        break missingId;
      }

      id = R.id.cta_button;
      TextView ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.description_short;
      TextView descriptionShort = ViewBindings.findChildViewById(rootView, id);
      if (descriptionShort == null) {
        break missingId;
      }

      id = R.id.fiat;
      RelativeLayout fiat = ViewBindings.findChildViewById(rootView, id);
      if (fiat == null) {
        break missingId;
      }

      id = R.id.fiat_layout;
      RelativeLayout fiatLayout = ViewBindings.findChildViewById(rootView, id);
      if (fiatLayout == null) {
        break missingId;
      }

      id = R.id.fiat_rec_view;
      RecyclerView fiatRecView = ViewBindings.findChildViewById(rootView, id);
      if (fiatRecView == null) {
        break missingId;
      }

      id = R.id.first_converter_tv;
      TextView firstConverterTv = ViewBindings.findChildViewById(rootView, id);
      if (firstConverterTv == null) {
        break missingId;
      }

      id = R.id.flag_iv;
      ImageView flagIv = ViewBindings.findChildViewById(rootView, id);
      if (flagIv == null) {
        break missingId;
      }

      id = R.id.floating_for_position;
      FloatingActionButton floatingForPosition = ViewBindings.findChildViewById(rootView, id);
      if (floatingForPosition == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.info_layout;
      RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.internet_connection_check;
      ConstraintLayout internetConnectionCheck = ViewBindings.findChildViewById(rootView, id);
      if (internetConnectionCheck == null) {
        break missingId;
      }

      id = R.id.last_updated;
      TextView lastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdated == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.market_cup_usd;
      TextView marketCupUsd = ViewBindings.findChildViewById(rootView, id);
      if (marketCupUsd == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.newId;
      RelativeLayout newId = ViewBindings.findChildViewById(rootView, id);
      if (newId == null) {
        break missingId;
      }

      id = R.id.price_BTC;
      TextView priceBTC = ViewBindings.findChildViewById(rootView, id);
      if (priceBTC == null) {
        break missingId;
      }

      id = R.id.price_USD_BTC;
      TextView priceUSDBTC = ViewBindings.findChildViewById(rootView, id);
      if (priceUSDBTC == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rate_currency;
      TextView rateCurrency = ViewBindings.findChildViewById(rootView, id);
      if (rateCurrency == null) {
        break missingId;
      }

      id = R.id.second_converter_tv;
      TextView secondConverterTv = ViewBindings.findChildViewById(rootView, id);
      if (secondConverterTv == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The last check in the chain. Lookups run in field order, so when several ids are missing
      // only the first one in this order is reported.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null views. The cast of rootView is not checked
      // earlier, so a non-ConstraintLayout root fails here, after the id checks.
      return new ActivityCoinConverterRedesignBinding((ConstraintLayout) rootView, adContent,
          adLayout, adTitle, addCoin, addFiat, adding, adding1, additionalInfoLayout, baseQuantity,
          baseType, calc, closeAd, coinLayout, coinName, coinRecView, coinSymbol, converterIv,
          converterTypeLayout, ctaButton, descriptionShort, fiat, fiatLayout, fiatRecView,
          firstConverterTv, flagIv, floatingForPosition, fragmentContainer, iconView, infoLayout,
          internetConnectionCheck, lastUpdated, layout, marketCupUsd, more, newId, priceBTC,
          priceUSDBTC, progressBar, rateCurrency, secondConverterTv, swipeLayout, thumbnail, title,
          toolbar);
    }
    // Turns the numeric id that failed into its full resource name, in the package:type/entry
    // form, so the message is readable. This runs only on the failure path, after a break.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name. bind never
    // returns null or a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
