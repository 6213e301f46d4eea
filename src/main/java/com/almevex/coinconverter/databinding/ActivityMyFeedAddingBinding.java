/*
 * Connects the feed-adding screen's layout to ten typed view fields inside a ConstraintLayout
 * root, among them two ExpandableGridView grids, a SearchView, a ProgressBar and a
 * MaterialToolbar. inflate builds the tree from R.layout.activity_my_feed_adding and hands it to
 * bind. bind finds each child by id in declaration order and throws on the first one that is
 * absent. Only a fully resolved binding is returned, so callers may use every field without null
 * checks.
 */
package com.almevex.coinconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.almevex.coinconverter.ExpandableGridView.ExpandableGridView;
import com.almevex.coinconverter.R;

public final class ActivityMyFeedAddingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ExpandableGridView gridForMyFeedAdded;

  @NonNull
  public final ExpandableGridView gridForMyFeedNotAdded;

  @NonNull
  public final ImageView newsSearchIv;

  /**
   * Typed as ConstraintLayout here, so the element with id newsToolbar in this layout must be one,
   * whatever type the same id has in other layouts.
   */
  @NonNull
  public final ConstraintLayout newsToolbar;

  @NonNull
  public final ProgressBar progressBarMyFeed;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView title;

  /**
   * A MaterialToolbar, unlike the AppCompat Toolbar in the languages and news bindings;
   * MaterialToolbar extends that class, so code written against Toolbar accepts both.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityMyFeedAddingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView cancelButton,
      @NonNull ExpandableGridView gridForMyFeedAdded,
      @NonNull ExpandableGridView gridForMyFeedNotAdded, @NonNull ImageView newsSearchIv,
      @NonNull ConstraintLayout newsToolbar, @NonNull ProgressBar progressBarMyFeed,
      @NonNull SearchView searchView, @NonNull TextView title,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cancelButton = cancelButton;
    this.gridForMyFeedAdded = gridForMyFeedAdded;
    this.gridForMyFeedNotAdded = gridForMyFeedNotAdded;
    this.newsSearchIv = newsSearchIv;
    this.newsToolbar = newsToolbar;
    this.progressBarMyFeed = progressBarMyFeed;
    this.searchView = searchView;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFeedAddingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and the view stays detached
    // until the caller attaches it, for example through setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFeedAddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and addView attaches the view when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_feed_adding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFeedAddingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any lookup jump straight to the error path while id still holds that
    // lookup's value. Falling through to the return means all ten lookups succeeded.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.grid_for_myFeed_added;
      // Both grids use the same custom class, ExpandableGridView. A layout that swaps either one
      // for a plain GridView fails on this assignment with ClassCastException.
      ExpandableGridView gridForMyFeedAdded = ViewBindings.findChildViewById(rootView, id);
      if (gridForMyFeedAdded == null) {
        break missingId;
      }

      id = R.id.grid_for_myFeed_notAdded;
      ExpandableGridView gridForMyFeedNotAdded = ViewBindings.findChildViewById(rootView, id);
      if (gridForMyFeedNotAdded == null) {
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

      id = R.id.progress_bar_myFeed;
      ProgressBar progressBarMyFeed = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMyFeed == null) {
        break missingId;
      }

      id = R.id.searchView;
      // This is the platform android.widget.SearchView, so the layout must use that class rather
      // than the AndroidX one for this cast to hold.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMyFeedAddingBinding((ConstraintLayout) rootView, backButton, cancelButton,
          gridForMyFeedAdded, gridForMyFeedNotAdded, newsSearchIv, newsToolbar, progressBarMyFeed,
          searchView, title, toolbar);
    }
    // The failing id is turned back into its resource name, such as one ending id/searchView, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
