/*
 * Wraps the activity_coin_converter layout in one object that holds a typed reference to each of
 * its views. The inflate methods build the view tree from the layout and pass its root to bind.
 * bind looks up every required child id in turn and either builds the object or throws naming the
 * first id it could not find. Callers then read the public final fields directly and use getRoot
 * as the content view, so no further id lookups are needed once binding succeeds.
 */
package com.almevex.coinconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almevex.coinconverter.R;

/**
 * Each instance is immutable: every field is final and set once in the private constructor, so a
 * binding always points at the views of the one tree it was built from.
 */
public final class ActivityCoinConverterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as the RelativeLayout that
   * bind cast it to.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final LinearLayout additionalInfoLayout;

  @NonNull
  public final EditText baseQuantity;

  @NonNull
  public final TextView baseType;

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

  @NonNull
  public final LinearLayout converterTypeLayout;

  @NonNull
  public final TextView ctaButton;

  @NonNull
  public final TextView descriptionShort;

  @NonNull
  public final RelativeLayout fiat;

  @NonNull
  public final RelativeLayout fiatLayout;

  @NonNull
  public final LinearLayout fiatLl;

  /**
   * Bound to fiat_price_USD_BTC, a different id from the one behind priceUSDBTC, so the two fields
   * refer to separate TextViews.
   */
  @NonNull
  public final TextView fiatPriceUSDBTC;

  @NonNull
  public final RecyclerView fiatRecView;

  @NonNull
  public final TextView firstConverterTv;

  @NonNull
  public final ImageView flagIv;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final ConstraintLayout internetConnectionCheck;

  @NonNull
  public final TextView lastUpdated;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView marketCupUsd;

  @NonNull
  public final TextView noConnection;

  @NonNull
  public final ImageView noConnectionIv;

  @NonNull
  public final ProgressBar pageProgress;

  @NonNull
  public final TextView priceUSDBTC;

  /**
   * The layout has three separate ProgressBars, bound to the progress, progress_bar and
   * page_progress ids, and each field always refers to its own view.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressLl;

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

  @NonNull
  public final Toolbar toolbar;

  private ActivityCoinConverterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adContent, @NonNull RelativeLayout adLayout,
      @NonNull TextView adTitle, @NonNull ImageView addCoin, @NonNull ImageView addFiat,
      @NonNull LinearLayout additionalInfoLayout, @NonNull EditText baseQuantity,
      @NonNull TextView baseType, @NonNull ImageView closeAd, @NonNull RelativeLayout coinLayout,
      @NonNull TextView coinName, @NonNull RecyclerView coinRecView, @NonNull TextView coinSymbol,
      @NonNull ImageView converterIv, @NonNull LinearLayout converterTypeLayout,
      @NonNull TextView ctaButton, @NonNull TextView descriptionShort, @NonNull RelativeLayout fiat,
      @NonNull RelativeLayout fiatLayout, @NonNull LinearLayout fiatLl,
      @NonNull TextView fiatPriceUSDBTC, @NonNull RecyclerView fiatRecView,
      @NonNull TextView firstConverterTv, @NonNull ImageView flagIv,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView iconView,
      @NonNull RelativeLayout infoLayout, @NonNull ConstraintLayout internetConnectionCheck,
      @NonNull TextView lastUpdated, @NonNull LinearLayout layout, @NonNull TextView marketCupUsd,
      @NonNull TextView noConnection, @NonNull ImageView noConnectionIv,
      @NonNull ProgressBar pageProgress, @NonNull TextView priceUSDBTC,
      @NonNull ProgressBar progress, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout progressLl, @NonNull TextView rateCurrency,
      @NonNull TextView secondConverterTv, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull ImageView thumbnail, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adContent = adContent;
    this.adLayout = adLayout;
    this.adTitle = adTitle;
    this.addCoin = addCoin;
    this.addFiat = addFiat;
    this.additionalInfoLayout = additionalInfoLayout;
    this.baseQuantity = baseQuantity;
    this.baseType = baseType;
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
    this.fiatLl = fiatLl;
    this.fiatPriceUSDBTC = fiatPriceUSDBTC;
    this.fiatRecView = fiatRecView;
    this.firstConverterTv = firstConverterTv;
    this.flagIv = flagIv;
    this.fragmentContainer = fragmentContainer;
    this.iconView = iconView;
    this.infoLayout = infoLayout;
    this.internetConnectionCheck = internetConnectionCheck;
    this.lastUpdated = lastUpdated;
    this.layout = layout;
    this.marketCupUsd = marketCupUsd;
    this.noConnection = noConnection;
    this.noConnectionIv = noConnectionIv;
    this.pageProgress = pageProgress;
    this.priceUSDBTC = priceUSDBTC;
    this.progress = progress;
    this.progressBar = progressBar;
    this.progressLl = progressLl;
    this.rateCurrency = rateCurrency;
    this.secondConverterTv = secondConverterTv;
    this.swipeLayout = swipeLayout;
    this.thumbnail = thumbnail;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same view object that was passed to bind, cast to RelativeLayout, as required by
   * the ViewBinding contract.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's own layout parameters are not
   * resolved against a container; this suits a root that will be passed to setContentView.
   */
  @NonNull
  public static ActivityCoinConverterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it
   * directly; with a null parent that addView call would throw.
   */
  @NonNull
  public static ActivityCoinConverterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off and attaches by hand below. This keeps the return value
    // as the layout's own root rather than the parent, which LayoutInflater returns when it
    // attaches. Passing parent still lets the inflater build layout parameters suited to that
    // container.
    View root = inflater.inflate(R.layout.activity_coin_converter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing view is reported only once the root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Fails fast: either every required view exists and a full binding is returned, or a
   * NullPointerException is thrown and no partial object escapes. The id variable is declared
   * outside the labeled block so that, after a break, it still holds the id whose lookup failed.
   */
  @NonNull
  public static ActivityCoinConverterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each break missingId skips the remaining lookups and the constructor and jumps to the error
    // code after the block. Only the final return leaves the block normally.
    missingId: {
      // Lookups run in the same order as the fields. If several views are missing, only the first
      // in that order is named; for example, with both ad_title and toolbar missing, the error
      // reports ad_title.
      id = R.id.ad_content;
      // findChildViewById searches the views below rootView, not rootView itself. If rootView is
      // not a ViewGroup, this first lookup returns null and the error names ad_content.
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

      id = R.id.additional_info_layout;
      LinearLayout additionalInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoLayout == null) {
        break missingId;
      }

      id = R.id.base_quantity;
      // The lookup's type comes from the assignment target. A view that has this id but is not an
      // EditText fails with a ClassCastException here rather than taking the null branch.
      EditText baseQuantity = ViewBindings.findChildViewById(rootView, id);
      if (baseQuantity == null) {
        break missingId;
      }

      id = R.id.base_type;
      TextView baseType = ViewBindings.findChildViewById(rootView, id);
      if (baseType == null) {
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
      LinearLayout converterTypeLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.fiat_ll;
      LinearLayout fiatLl = ViewBindings.findChildViewById(rootView, id);
      if (fiatLl == null) {
        break missingId;
      }

      id = R.id.fiat_price_USD_BTC;
      TextView fiatPriceUSDBTC = ViewBindings.findChildViewById(rootView, id);
      if (fiatPriceUSDBTC == null) {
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

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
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
      // The same rule holds for every lookup: a null result means the id was not found beneath the
      // root, while a view of the wrong class throws instead of breaking out.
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
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.market_cup_usd;
      TextView marketCupUsd = ViewBindings.findChildViewById(rootView, id);
      if (marketCupUsd == null) {
        break missingId;
      }

      id = R.id.no_connection;
      TextView noConnection = ViewBindings.findChildViewById(rootView, id);
      if (noConnection == null) {
        break missingId;
      }

      id = R.id.no_connection_iv;
      ImageView noConnectionIv = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionIv == null) {
        break missingId;
      }

      id = R.id.page_progress;
      ProgressBar pageProgress = ViewBindings.findChildViewById(rootView, id);
      if (pageProgress == null) {
        break missingId;
      }

      id = R.id.price_USD_BTC;
      TextView priceUSDBTC = ViewBindings.findChildViewById(rootView, id);
      if (priceUSDBTC == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_ll;
      LinearLayout progressLl = ViewBindings.findChildViewById(rootView, id);
      if (progressLl == null) {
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

      // Last of the required lookups; reaching the constructor call below means every id, from
      // ad_content through toolbar, was found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast of rootView happens only after all child lookups succeed. A root that is not a
      // RelativeLayout therefore throws ClassCastException here, and not the missing-view error.
      return new ActivityCoinConverterBinding((RelativeLayout) rootView, adContent, adLayout,
          adTitle, addCoin, addFiat, additionalInfoLayout, baseQuantity, baseType, closeAd,
          coinLayout, coinName, coinRecView, coinSymbol, converterIv, converterTypeLayout, ctaButton,
          descriptionShort, fiat, fiatLayout, fiatLl, fiatPriceUSDBTC, fiatRecView, firstConverterTv,
          flagIv, fragmentContainer, iconView, infoLayout, internetConnectionCheck, lastUpdated,
          layout, marketCupUsd, noConnection, noConnectionIv, pageProgress, priceUSDBTC, progress,
          progressBar, progressLl, rateCurrency, secondConverterTv, swipeLayout, thumbnail, title,
          toolbar);
    }
    // Reached only through a break, with id set to the failed lookup. getResourceName turns that
    // integer into a readable full resource name that includes the entry name, such as ad_title.
    // If the id is unknown to these Resources, this call throws its own exception before the line
    // below runs.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
