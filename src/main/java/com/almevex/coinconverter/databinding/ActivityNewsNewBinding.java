/*
 * Binds the views of the activity_news_new layout into final, typed fields. inflate builds the
 * hierarchy and passes its root to bind, and bind may also be called on an already inflated root.
 * bind looks up each child by id in a fixed order, stops at the first one it cannot find, and
 * reports that id in an exception. The root has to be a ConstraintLayout because it is cast and
 * exposed through getRoot.
 */
package com.almevex.coinconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SearchView;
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

/**
 * Instances come only from bind, since the constructor is private; the fields never change
 * afterward.
 */
public final class ActivityNewsNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allNews;

  @NonNull
  public final ImageView animElips;

  @NonNull
  public final TextView animText;

  @NonNull
  public final ImageView animVector;

  @NonNull
  public final View blur;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final GridView gridForMyFeed;

  @NonNull
  public final View line21;

  @NonNull
  public final View line211;

  @NonNull
  public final View line212;

  @NonNull
  public final TextView myFeed;

  @NonNull
  public final Guideline myFeedGuide;

  /**
   * Holds the root itself, cast in bind, and is not a separate child view.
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

  @NonNull
  public final ConstraintLayout newsToolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SearchView searchView;

  /**
   * Typed as the AndroidX AppCompat Toolbar, so the view under the toolbar id must be that class
   * or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView top;

  @NonNull
  public final Guideline topGuide;

  /**
   * Performs no validation, relying on bind's null checks. Several parameters share a type, such
   * as the TextView and Guideline ones, so the order must line up with the call in bind.
   */
  private ActivityNewsNewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView allNews,
      @NonNull ImageView animElips, @NonNull TextView animText, @NonNull ImageView animVector,
      @NonNull View blur, @NonNull TextView cancelButton, @NonNull GridView gridForMyFeed,
      @NonNull View line21, @NonNull View line211, @NonNull View line212, @NonNull TextView myFeed,
      @NonNull Guideline myFeedGuide, @NonNull ConstraintLayout newsActivityContainer,
      @NonNull ImageView newsAddIv, @NonNull ImageView newsFavoriteIv, @NonNull RecyclerView newsRv,
      @NonNull ImageView newsSearchIv, @NonNull ConstraintLayout newsToolbar,
      @NonNull ProgressBar progressBar, @NonNull SearchView searchView, @NonNull Toolbar toolbar,
      @NonNull TextView top, @NonNull Guideline topGuide) {
    this.rootView = rootView;
    this.allNews = allNews;
    this.animElips = animElips;
    this.animText = animText;
    this.animVector = animVector;
    this.blur = blur;
    this.cancelButton = cancelButton;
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
    this.searchView = searchView;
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
  public static ActivityNewsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is
    // left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, comes back for bind; a
    // given parent is used only for layout parameters.
    View root = inflater.inflate(R.layout.activity_news_new, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null lookup breaks to the code after this block, with id left at the failing resource id.
    // Lookups run in field order, so only the first absent view is named.
    missingId: {
      id = R.id.all_news;
      // Returns null when no descendant of the root has this id. A view of an unexpected class
      // under the id surfaces as ClassCastException at this assignment.
      TextView allNews = ViewBindings.findChildViewById(rootView, id);
      if (allNews == null) {
        break missingId;
      }

      id = R.id.anim_elips;
      ImageView animElips = ViewBindings.findChildViewById(rootView, id);
      if (animElips == null) {
        break missingId;
      }

      id = R.id.anim_text;
      TextView animText = ViewBindings.findChildViewById(rootView, id);
      if (animText == null) {
        break missingId;
      }

      id = R.id.anim_vector;
      ImageView animVector = ViewBindings.findChildViewById(rootView, id);
      if (animVector == null) {
        break missingId;
      }

      id = R.id.blur;
      View blur = ViewBindings.findChildViewById(rootView, id);
      if (blur == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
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

      // No lookup is needed for the container because it is the root itself; a root of another
      // class throws ClassCastException here.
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
      ConstraintLayout newsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (newsToolbar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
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

      // Runs only after all twenty-two child lookups have succeeded.
      return new ActivityNewsNewBinding((ConstraintLayout) rootView, allNews, animElips, animText,
          animVector, blur, cancelButton, gridForMyFeed, line21, line211, line212, myFeed,
          myFeedGuide, newsActivityContainer, newsAddIv, newsFavoriteIv, newsRv, newsSearchIv,
          newsToolbar, progressBar, searchView, toolbar, top, topGuide);
    }
    // getResourceName expands the failing id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
