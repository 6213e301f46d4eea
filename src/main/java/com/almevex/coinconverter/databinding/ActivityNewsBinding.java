/*
 * Exposes the news screen's views as seventeen typed fields: a RecyclerView, a GridView, three
 * TextViews, three plain View fields, two Guidelines, three ImageViews, a LinearLayout, a
 * ProgressBar and a Toolbar. The inflate methods create the tree from R.layout.activity_news and
 * pass it to bind. bind runs sixteen id lookups in order and throws on the first that is not
 * found. The root ConstraintLayout is exposed twice, through getRoot and as newsActivityContainer.
 */
package com.almevex.coinconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almevex.coinconverter.R;

public final class ActivityNewsBinding implements ViewBinding {
  /**
   * The same object as newsActivityContainer; it is kept private and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allNews;

  @NonNull
  public final GridView gridForMyFeed;

  /**
   * Declared as plain View, so these three fields accept an element of any class with the matching
   * id.
   */
  @NonNull
  public final View line21;

  @NonNull
  public final View line211;

  @NonNull
  public final View line212;

  @NonNull
  public final TextView myFeed;

  /**
   * A Guideline has no drawn content; holding it here allows its position to be changed from code,
   * for example with setGuidePercent.
   */
  @NonNull
  public final Guideline myFeedGuide;

  /**
   * Refers to the root itself, which bind assigns by a cast instead of a lookup.
   */
  @NonNull
  public final ConstraintLayout newsActivityContainer;

  @NonNull
  public final ImageView newsAddIv;

  @NonNull
  public final ImageView newsFavoriteIv;

  @NonNull
  public final RecyclerView newsRv;

  @NonNull
  public final ImageView newsSearchIv;

  /**
   * A LinearLayout here, while the feed-adding binding types its newsToolbar as a
   * ConstraintLayout. Each binding matches its own layout, so the two fields are not
   * interchangeable.
   */
  @NonNull
  public final LinearLayout newsToolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView top;

  @NonNull
  public final Guideline topGuide;

  private ActivityNewsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView allNews,
      @NonNull GridView gridForMyFeed, @NonNull View line21, @NonNull View line211,
      @NonNull View line212, @NonNull TextView myFeed, @NonNull Guideline myFeedGuide,
      @NonNull ConstraintLayout newsActivityContainer, @NonNull ImageView newsAddIv,
      @NonNull ImageView newsFavoriteIv, @NonNull RecyclerView newsRv,
      @NonNull ImageView newsSearchIv, @NonNull LinearLayout newsToolbar,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar, @NonNull TextView top,
      @NonNull Guideline topGuide) {
    this.rootView = rootView;
    this.allNews = allNews;
    this.gridForMyFeed = gridForMyFeed;
    this.line21 = line21;
    this.line211 = line211;
    this.line212 = line212;
    this.myFeed = myFeed;
    this.myFeedGuide = myFeedGuide;
    this.newsActivityContainer = newsActivityContainer;
    this.newsAddIv = newsAddIv;
    this.newsFavoriteIv = newsFavoriteIv;
    this.newsRv = newsRv;
    this.newsSearchIv = newsSearchIv;
    this.newsToolbar = newsToolbar;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.top = top;
    this.topGuide = topGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below, and attachToParent true
    // with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups go in field order. If news_rv were absent, the nine lookups before it would resolve
    // and id would still be R.id.news_rv when the break leaves the block.
    missingId: {
      id = R.id.all_news;
      TextView allNews = ViewBindings.findChildViewById(rootView, id);
      if (allNews == null) {
        break missingId;
      }

      id = R.id.grid_for_myFeed;
      GridView gridForMyFeed = ViewBindings.findChildViewById(rootView, id);
      if (gridForMyFeed == null) {
        break missingId;
      }

      id = R.id.line_21;
      View line21 = ViewBindings.findChildViewById(rootView, id);
      if (line21 == null) {
        break missingId;
      }

      id = R.id.line_21_1;
      View line211 = ViewBindings.findChildViewById(rootView, id);
      if (line211 == null) {
        break missingId;
      }

      id = R.id.line_21_2;
      View line212 = ViewBindings.findChildViewById(rootView, id);
      if (line212 == null) {
        break missingId;
      }

      id = R.id.my_feed;
      TextView myFeed = ViewBindings.findChildViewById(rootView, id);
      if (myFeed == null) {
        break missingId;
      }

      id = R.id.myFeed_guide;
      Guideline myFeedGuide = ViewBindings.findChildViewById(rootView, id);
      if (myFeedGuide == null) {
        break missingId;
      }

      // The container is the root view itself, so it is cast directly rather than searched for
      // among the root's children. A root that is not a ConstraintLayout fails here, before the
      // later lookups run.
      ConstraintLayout newsActivityContainer = (ConstraintLayout) rootView;

      id = R.id.newsAdd_iv;
      ImageView newsAddIv = ViewBindings.findChildViewById(rootView, id);
      if (newsAddIv == null) {
        break missingId;
      }

      id = R.id.newsFavorite_iv;
      ImageView newsFavoriteIv = ViewBindings.findChildViewById(rootView, id);
      if (newsFavoriteIv == null) {
        break missingId;
      }

      id = R.id.news_rv;
      // RecyclerView comes from AndroidX, so the layout must name that class for this cast to
      // hold.
      RecyclerView newsRv = ViewBindings.findChildViewById(rootView, id);
      if (newsRv == null) {
        break missingId;
      }

      id = R.id.newsSearch_iv;
      ImageView newsSearchIv = ViewBindings.findChildViewById(rootView, id);
      if (newsSearchIv == null) {
        break missingId;
      }

      id = R.id.newsToolbar;
      LinearLayout newsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (newsToolbar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top;
      TextView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.top_guide;
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. rootView is passed both as the root and,
      // through newsActivityContainer, as a field.
      return new ActivityNewsBinding((ConstraintLayout) rootView, allNews, gridForMyFeed, line21,
          line211, line212, myFeed, myFeedGuide, newsActivityContainer, newsAddIv, newsFavoriteIv,
          newsRv, newsSearchIv, newsToolbar, progressBar, toolbar, top, topGuide);
    }
    // getResourceName gives the full name of whichever id failed, so the message points to the
    // exact element that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
