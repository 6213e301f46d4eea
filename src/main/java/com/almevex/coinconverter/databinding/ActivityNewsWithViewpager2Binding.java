/*
 * Inflates and binds the news screen layout with a view pager, returning one object that holds
 * typed references to its root and 22 child views. Either inflate method creates the view tree
 * from R.layout.activity_news_with_viewpager2 and passes its root to bind. bind looks up each
 * required id under that root in a fixed order. It builds the binding only when every lookup
 * succeeds, and otherwise throws with the name of the first id it could not find. Once built, a
 * binding is never changed: every field is final and set once by the private constructor.
 */
package com.almevex.coinconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.almevex.coinconverter.R;

/**
 * Instances come only from bind, which calls the private constructor after every lookup has
 * returned a view, so each public field is non-null for the life of the object.
 */
public final class ActivityNewsWithViewpager2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed as ConstraintLayout because bind casts
   * the root to that class before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allNews;

  @NonNull
  public final FrameLayout allNewsFrame;

  @NonNull
  public final Guideline allNewsViewGuide;

  @NonNull
  public final ImageView animElips;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final Guideline guide1;

  @NonNull
  public final Guideline guide2;

  @NonNull
  public final View line21;

  @NonNull
  public final View line211;

  @NonNull
  public final View line212;

  @NonNull
  public final TextView myFeed;

  @NonNull
  public final FrameLayout myNewsFrame;

  @NonNull
  public final Guideline myNewsViewGuide;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root here instead of
   * searching for a child with this id.
   */
  @NonNull
  public final ConstraintLayout newsActivityContainer;

  @NonNull
  public final ImageView newsAddIv;

  @NonNull
  public final ImageView newsFavoriteIv;

  @NonNull
  public final ImageView newsSearchIv;

  @NonNull
  public final ConstraintLayout newsToolbar;

  @NonNull
  public final ViewPager2 newsViewpager;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView top;

  @NonNull
  public final FrameLayout topNewsFrame;

  /**
   * Private so that only bind can create a binding, after all its null checks. The parameter order
   * must match the argument order of the single call in bind, since many neighbouring parameters
   * share a type and a swap would still compile.
   */
  private ActivityNewsWithViewpager2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allNews, @NonNull FrameLayout allNewsFrame,
      @NonNull Guideline allNewsViewGuide, @NonNull ImageView animElips,
      @NonNull TextView cancelButton, @NonNull Guideline guide1, @NonNull Guideline guide2,
      @NonNull View line21, @NonNull View line211, @NonNull View line212, @NonNull TextView myFeed,
      @NonNull FrameLayout myNewsFrame, @NonNull Guideline myNewsViewGuide,
      @NonNull ConstraintLayout newsActivityContainer, @NonNull ImageView newsAddIv,
      @NonNull ImageView newsFavoriteIv, @NonNull ImageView newsSearchIv,
      @NonNull ConstraintLayout newsToolbar, @NonNull ViewPager2 newsViewpager,
      @NonNull SearchView searchView, @NonNull MaterialToolbar toolbar, @NonNull TextView top,
      @NonNull FrameLayout topNewsFrame) {
    this.rootView = rootView;
    this.allNews = allNews;
    this.allNewsFrame = allNewsFrame;
    this.allNewsViewGuide = allNewsViewGuide;
    this.animElips = animElips;
    this.cancelButton = cancelButton;
    this.guide1 = guide1;
    this.guide2 = guide2;
    this.line21 = line21;
    this.line211 = line211;
    this.line212 = line212;
    this.myFeed = myFeed;
    this.myNewsFrame = myNewsFrame;
    this.myNewsViewGuide = myNewsViewGuide;
    this.newsActivityContainer = newsActivityContainer;
    this.newsAddIv = newsAddIv;
    this.newsFavoriteIv = newsFavoriteIv;
    this.newsSearchIv = newsSearchIv;
    this.newsToolbar = newsToolbar;
    this.newsViewpager = newsViewpager;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.top = top;
    this.topNewsFrame = topNewsFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsWithViewpager2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params for the root
    // element, so the root's layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsWithViewpager2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflating with attachToRoot true returns the
    // parent instead of the new layout root. Passing false means bind always gets the layout's own
    // root, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_news_with_viewpager2, parent, false);
    // A true attachToParent uses parent directly, so the caller must supply a non-null parent
    // whenever it asks to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing, the exception is thrown with
    // the new root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNewsWithViewpager2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view, leaving its id for the error message.
    int id;
    // Lookups run in the order written, and the first failure skips all the rest. For example, if
    // both guide1 and toolbar are absent, the break after guide1 fires first, so the message names
    // guide1 and toolbar is never searched.
    missingId: {
      id = R.id.all_news;
      TextView allNews = ViewBindings.findChildViewById(rootView, id);
      if (allNews == null) {
        break missingId;
      }

      id = R.id.all_news_frame;
      FrameLayout allNewsFrame = ViewBindings.findChildViewById(rootView, id);
      if (allNewsFrame == null) {
        break missingId;
      }

      id = R.id.allNewsViewGuide;
      Guideline allNewsViewGuide = ViewBindings.findChildViewById(rootView, id);
      if (allNewsViewGuide == null) {
        break missingId;
      }

      id = R.id.anim_elips;
      ImageView animElips = ViewBindings.findChildViewById(rootView, id);
      if (animElips == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.guide1;
      Guideline guide1 = ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.guide2;
      Guideline guide2 = ViewBindings.findChildViewById(rootView, id);
      if (guide2 == null) {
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

      id = R.id.my_news_frame;
      FrameLayout myNewsFrame = ViewBindings.findChildViewById(rootView, id);
      if (myNewsFrame == null) {
        break missingId;
      }

      id = R.id.myNewsViewGuide;
      Guideline myNewsViewGuide = ViewBindings.findChildViewById(rootView, id);
      if (myNewsViewGuide == null) {
        break missingId;
      }

      // The root is taken by casting rather than by searching. The cast comes after the first 13
      // lookups, so a root that is not a ConstraintLayout throws ClassCastException here only if
      // those 13 views all exist.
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

      id = R.id.newsSearch_iv;
      ImageView newsSearchIv = ViewBindings.findChildViewById(rootView, id);
      if (newsSearchIv == null) {
        break missingId;
      }

      id = R.id.newsToolbar;
      ConstraintLayout newsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (newsToolbar == null) {
        break missingId;
      }

      id = R.id.news_viewpager;
      ViewPager2 newsViewpager = ViewBindings.findChildViewById(rootView, id);
      if (newsViewpager == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findChildViewById returns a generic type, so the cast to MaterialToolbar happens at this
      // assignment, and a different widget carrying R.id.toolbar throws ClassCastException instead
      // of breaking to the missing-id message.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top;
      TextView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.top_news_frame;
      FrameLayout topNewsFrame = ViewBindings.findChildViewById(rootView, id);
      if (topNewsFrame == null) {
        break missingId;
      }

      // Reached only when all 22 lookups are non-null. The root is passed twice, once as rootView
      // and once as newsActivityContainer, so both fields refer to the same view.
      return new ActivityNewsWithViewpager2Binding((ConstraintLayout) rootView, allNews,
          allNewsFrame, allNewsViewGuide, animElips, cancelButton, guide1, guide2, line21, line211,
          line212, myFeed, myNewsFrame, myNewsViewGuide, newsActivityContainer, newsAddIv,
          newsFavoriteIv, newsSearchIv, newsToolbar, newsViewpager, searchView, toolbar, top,
          topNewsFrame);
    }
    // getResourceName returns the full resource name in package:type/entry form, so a missing top
    // view gives a message ending in id/top.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind and any inflate that called it, so a caller never receives a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
