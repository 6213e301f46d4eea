/*
 * Wraps the inflated coin-details layout, whose root is a RelativeLayout, and exposes each
 * identified view in it as a public final field so callers reach them without their own
 * findViewById calls. Control runs one way: either inflate overload builds the hierarchy without
 * attaching it, adds it to the parent only when asked, then hands the root to bind. bind resolves
 * every child ID and either passes all the views, in a fixed order, to the private constructor or
 * throws an exception that names the first ID it could not find. Instances share no mutable state;
 * every field is assigned once in the constructor and never changes.
 */
package com.almevex.coinconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.almevex.coinconverter.R;

/**
 * Instances can only come from bind, because the constructor is private, and since every field is
 * final a binding keeps pointing at the views found at bind time even if views are later removed
 * or replaced in the hierarchy.
 */
public final class ActivityCoinDetailsBinding implements ViewBinding {
  /**
   * The exact view passed to bind; getRoot returns it, and the public field layout holds the same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView all;

  @NonNull
  public final TextView change1hourDialog;

  @NonNull
  public final TextView change24hourDialog;

  @NonNull
  public final TextView change7dayDialog;

  @NonNull
  public final RecyclerView explorersRv;

  @NonNull
  public final TextView explorersTv;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LineChart graph;

  @NonNull
  public final ImageView graphSetting;

  @NonNull
  public final TextView graphValue;

  @NonNull
  public final TextView graphValueDate;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView lastUpdatedDialog;

  /**
   * Not a child lookup: bind assigns the root itself here, so layout and getRoot() are one and the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final LinearLayout linksLl;

  @NonNull
  public final RelativeLayout ll;

  @NonNull
  public final TextView marketCupUsdDialog;

  @NonNull
  public final TextView maxSupply;

  @NonNull
  public final TextView maxSupplyTv;

  @NonNull
  public final TextView noConnection;

  @NonNull
  public final ImageView noConnectionIv;

  @NonNull
  public final TextView oneDay;

  @NonNull
  public final TextView oneMonth;

  @NonNull
  public final TextView oneWeek;

  @NonNull
  public final TextView oneYear;

  @NonNull
  public final LinearLayout periodLayout;

  @NonNull
  public final TextView priceBTCDialog;

  @NonNull
  public final TextView priceUSDDialog;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView rankDialog;

  @NonNull
  public final ImageView redditIv;

  @NonNull
  public final TextView sixMonth;

  @NonNull
  public final TextView threeMonth;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalSupply;

  @NonNull
  public final TextView totalSupplyTv;

  @NonNull
  public final ImageView twitterIv;

  @NonNull
  public final RelativeLayout valueDate;

  @NonNull
  public final LinearLayout valueLayout;

  @NonNull
  public final TextView volume;

  @NonNull
  public final TextView volumeTv;

  @NonNull
  public final ImageView websiteIv;

  /**
   * Arguments are positional and many share the type TextView, so adding or removing a view means
   * updating the field, this parameter list, the assignments and the argument list in bind in
   * matching order; a swapped pair would still compile but bind the wrong views.
   */
  private ActivityCoinDetailsBinding(@NonNull RelativeLayout rootView, @NonNull TextView all,
      @NonNull TextView change1hourDialog, @NonNull TextView change24hourDialog,
      @NonNull TextView change7dayDialog, @NonNull RecyclerView explorersRv,
      @NonNull TextView explorersTv, @NonNull FrameLayout fragmentContainer,
      @NonNull LineChart graph, @NonNull ImageView graphSetting, @NonNull TextView graphValue,
      @NonNull TextView graphValueDate, @NonNull ImageView imageView,
      @NonNull LinearLayout infoLayout, @NonNull TextView lastUpdatedDialog,
      @NonNull RelativeLayout layout, @NonNull LinearLayout linksLl, @NonNull RelativeLayout ll,
      @NonNull TextView marketCupUsdDialog, @NonNull TextView maxSupply,
      @NonNull TextView maxSupplyTv, @NonNull TextView noConnection,
      @NonNull ImageView noConnectionIv, @NonNull TextView oneDay, @NonNull TextView oneMonth,
      @NonNull TextView oneWeek, @NonNull TextView oneYear, @NonNull LinearLayout periodLayout,
      @NonNull TextView priceBTCDialog, @NonNull TextView priceUSDDialog,
      @NonNull ProgressBar progressBar, @NonNull TextView rankDialog, @NonNull ImageView redditIv,
      @NonNull TextView sixMonth, @NonNull TextView threeMonth, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull TextView totalSupply, @NonNull TextView totalSupplyTv,
      @NonNull ImageView twitterIv, @NonNull RelativeLayout valueDate,
      @NonNull LinearLayout valueLayout, @NonNull TextView volume, @NonNull TextView volumeTv,
      @NonNull ImageView websiteIv) {
    this.rootView = rootView;
    this.all = all;
    this.change1hourDialog = change1hourDialog;
    this.change24hourDialog = change24hourDialog;
    this.change7dayDialog = change7dayDialog;
    this.explorersRv = explorersRv;
    this.explorersTv = explorersTv;
    this.fragmentContainer = fragmentContainer;
    this.graph = graph;
    this.graphSetting = graphSetting;
    this.graphValue = graphValue;
    this.graphValueDate = graphValueDate;
    this.imageView = imageView;
    this.infoLayout = infoLayout;
    this.lastUpdatedDialog = lastUpdatedDialog;
    this.layout = layout;
    this.linksLl = linksLl;
    this.ll = ll;
    this.marketCupUsdDialog = marketCupUsdDialog;
    this.maxSupply = maxSupply;
    this.maxSupplyTv = maxSupplyTv;
    this.noConnection = noConnection;
    this.noConnectionIv = noConnectionIv;
    this.oneDay = oneDay;
    this.oneMonth = oneMonth;
    this.oneWeek = oneWeek;
    this.oneYear = oneYear;
    this.periodLayout = periodLayout;
    this.priceBTCDialog = priceBTCDialog;
    this.priceUSDDialog = priceUSDDialog;
    this.progressBar = progressBar;
    this.rankDialog = rankDialog;
    this.redditIv = redditIv;
    this.sixMonth = sixMonth;
    this.threeMonth = threeMonth;
    this.title = title;
    this.toolbar = toolbar;
    this.totalSupply = totalSupply;
    this.totalSupplyTv = totalSupplyTv;
    this.twitterIv = twitterIv;
    this.valueDate = valueDate;
    this.valueLayout = valueLayout;
    this.volume = volume;
    this.volumeTv = volumeTv;
    this.websiteIv = websiteIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The covariant return type lets callers use the root as a RelativeLayout without casting,
    // while still satisfying ViewBinding.getRoot().
    return rootView;
  }

  @NonNull
  public static ActivityCoinDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no container to build LayoutParams from, so the
    // root's layout_ attributes are not applied until something else gives it a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes become LayoutParams for that
    // parent; attachToRoot stays false so the inflater returns the layout's own root rather than
    // the parent, which bind must receive. Attaching is done separately by addView.
    View root = inflater.inflate(R.layout.activity_coin_details, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoinDetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so that its ID can be reported.
    int id;
    // The return at the end of this labelled block is reached only when every lookup succeeds; any
    // break jumps past it with id still holding the ID that failed. The label and the String named
    // missingId after the block do not clash, because Java keeps labels and variables in separate
    // namespaces.
    missingId: {
      // Lookups run in this fixed order and stop at the first failure, so only one missing ID is
      // ever reported: if both graph and title are absent, the message names graph, because
      // R.id.graph is checked before R.id.title.
      id = R.id.all;
      TextView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.change_1hour_dialog;
      TextView change1hourDialog = ViewBindings.findChildViewById(rootView, id);
      if (change1hourDialog == null) {
        break missingId;
      }

      id = R.id.change_24hour_dialog;
      TextView change24hourDialog = ViewBindings.findChildViewById(rootView, id);
      if (change24hourDialog == null) {
        break missingId;
      }

      id = R.id.change_7day_dialog;
      TextView change7dayDialog = ViewBindings.findChildViewById(rootView, id);
      if (change7dayDialog == null) {
        break missingId;
      }

      id = R.id.explorersRv;
      RecyclerView explorersRv = ViewBindings.findChildViewById(rootView, id);
      if (explorersRv == null) {
        break missingId;
      }

      id = R.id.explorers_tv;
      TextView explorersTv = ViewBindings.findChildViewById(rootView, id);
      if (explorersTv == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.graph;
      LineChart graph = ViewBindings.findChildViewById(rootView, id);
      if (graph == null) {
        break missingId;
      }

      id = R.id.graph_setting;
      ImageView graphSetting = ViewBindings.findChildViewById(rootView, id);
      if (graphSetting == null) {
        break missingId;
      }

      id = R.id.graph_value;
      TextView graphValue = ViewBindings.findChildViewById(rootView, id);
      if (graphValue == null) {
        break missingId;
      }

      id = R.id.graph_value_date;
      TextView graphValueDate = ViewBindings.findChildViewById(rootView, id);
      if (graphValueDate == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.last_updated_dialog;
      TextView lastUpdatedDialog = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdatedDialog == null) {
        break missingId;
      }

      // The root cannot be found through findChildViewById, which skips rootView itself, so it is
      // cast directly; id is left unchanged here, so this step can never be reported as a missing
      // view, and a root of another type fails with ClassCastException at this cast.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.links_ll;
      LinearLayout linksLl = ViewBindings.findChildViewById(rootView, id);
      if (linksLl == null) {
        break missingId;
      }

      id = R.id.ll;
      RelativeLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.market_cup_usd_dialog;
      TextView marketCupUsdDialog = ViewBindings.findChildViewById(rootView, id);
      if (marketCupUsdDialog == null) {
        break missingId;
      }

      id = R.id.max_supply;
      TextView maxSupply = ViewBindings.findChildViewById(rootView, id);
      if (maxSupply == null) {
        break missingId;
      }

      id = R.id.max_supply_tv;
      TextView maxSupplyTv = ViewBindings.findChildViewById(rootView, id);
      if (maxSupplyTv == null) {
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

      id = R.id.oneDay;
      TextView oneDay = ViewBindings.findChildViewById(rootView, id);
      if (oneDay == null) {
        break missingId;
      }

      id = R.id.oneMonth;
      TextView oneMonth = ViewBindings.findChildViewById(rootView, id);
      if (oneMonth == null) {
        break missingId;
      }

      id = R.id.oneWeek;
      TextView oneWeek = ViewBindings.findChildViewById(rootView, id);
      if (oneWeek == null) {
        break missingId;
      }

      id = R.id.oneYear;
      TextView oneYear = ViewBindings.findChildViewById(rootView, id);
      if (oneYear == null) {
        break missingId;
      }

      id = R.id.period_layout;
      LinearLayout periodLayout = ViewBindings.findChildViewById(rootView, id);
      if (periodLayout == null) {
        break missingId;
      }

      id = R.id.priceBTC_dialog;
      TextView priceBTCDialog = ViewBindings.findChildViewById(rootView, id);
      if (priceBTCDialog == null) {
        break missingId;
      }

      id = R.id.priceUSD_dialog;
      TextView priceUSDDialog = ViewBindings.findChildViewById(rootView, id);
      if (priceUSDDialog == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rank_dialog;
      TextView rankDialog = ViewBindings.findChildViewById(rootView, id);
      if (rankDialog == null) {
        break missingId;
      }

      id = R.id.reddit_Iv;
      ImageView redditIv = ViewBindings.findChildViewById(rootView, id);
      if (redditIv == null) {
        break missingId;
      }

      id = R.id.sixMonth;
      TextView sixMonth = ViewBindings.findChildViewById(rootView, id);
      if (sixMonth == null) {
        break missingId;
      }

      id = R.id.threeMonth;
      TextView threeMonth = ViewBindings.findChildViewById(rootView, id);
      if (threeMonth == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The declared type is the androidx.appcompat Toolbar, so a view under this ID must be that
      // class or a subclass, or the assignment cast throws.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total_supply;
      TextView totalSupply = ViewBindings.findChildViewById(rootView, id);
      if (totalSupply == null) {
        break missingId;
      }

      id = R.id.total_supply_tv;
      TextView totalSupplyTv = ViewBindings.findChildViewById(rootView, id);
      if (totalSupplyTv == null) {
        break missingId;
      }

      id = R.id.twitter_Iv;
      ImageView twitterIv = ViewBindings.findChildViewById(rootView, id);
      if (twitterIv == null) {
        break missingId;
      }

      id = R.id.value_date;
      RelativeLayout valueDate = ViewBindings.findChildViewById(rootView, id);
      if (valueDate == null) {
        break missingId;
      }

      id = R.id.value_layout;
      LinearLayout valueLayout = ViewBindings.findChildViewById(rootView, id);
      if (valueLayout == null) {
        break missingId;
      }

      id = R.id.volume;
      TextView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      id = R.id.volume_tv;
      TextView volumeTv = ViewBindings.findChildViewById(rootView, id);
      if (volumeTv == null) {
        break missingId;
      }

      id = R.id.website_Iv;
      ImageView websiteIv = ViewBindings.findChildViewById(rootView, id);
      if (websiteIv == null) {
        break missingId;
      }

      // Every argument is non-null at this point because each null result broke out above; layout
      // and the cast rootView are passed as two arguments but are the same object.
      return new ActivityCoinDetailsBinding((RelativeLayout) rootView, all, change1hourDialog,
          change24hourDialog, change7dayDialog, explorersRv, explorersTv, fragmentContainer, graph,
          graphSetting, graphValue, graphValueDate, imageView, infoLayout, lastUpdatedDialog,
          layout, linksLl, ll, marketCupUsdDialog, maxSupply, maxSupplyTv, noConnection,
          noConnectionIv, oneDay, oneMonth, oneWeek, oneYear, periodLayout, priceBTCDialog,
          priceUSDDialog, progressBar, rankDialog, redditIv, sixMonth, threeMonth, title, toolbar,
          totalSupply, totalSupplyTv, twitterIv, valueDate, valueLayout, volume, volumeTv,
          websiteIv);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full
    // "package:type/entry" name for the message, and throws Resources.NotFoundException if those
    // resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, so the report identifies
    // which view the layout lacks, not merely that one was null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
