/*
 * Wraps the favorite-news layout, whose root is a ConstraintLayout, exposing its back and search
 * controls, cancel text, progress bar, list, title and toolbar as final fields. Either inflate
 * overload builds the hierarchy without attaching, adds it to the parent only when asked, then
 * calls bind. bind resolves each child ID in a fixed order and either builds the binding through
 * the private constructor or throws, naming the first ID not found. Instances hold nothing beyond
 * these view references, all set once.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.almevex.coinconverter.R;

public final class ActivityFavoriteNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ProgressBar favorProgress;

  @NonNull
  public final RecyclerView favoriteNewsRecycler;

  @NonNull
  public final ImageView searchButton;

  /**
   * The declared type is the platform android.widget.SearchView, so a view under this ID must be
   * that class or a subclass, or the assignment cast in bind throws ClassCastException.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Parameters are positional and must stay in the same order as the argument list in bind, since
   * swapping two of the same type would compile yet bind the wrong views.
   */
  private ActivityFavoriteNewsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView cancelButton, @NonNull ProgressBar favorProgress,
      @NonNull RecyclerView favoriteNewsRecycler, @NonNull ImageView searchButton,
      @NonNull SearchView searchView, @NonNull TextView title, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.cancelButton = cancelButton;
    this.favorProgress = favorProgress;
    this.favoriteNewsRecycler = favoriteNewsRecycler;
    this.searchButton = searchButton;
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
  public static ActivityFavoriteNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams for the root; attachToRoot is false so the returned view
    // is the layout root, and a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_favorite_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteNewsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so that its ID can be reported.
    int id;
    missingId: {
      // Lookups stop at the first failure, so if both title and toolbar are absent only title's ID
      // is reported, since it is checked first; rootView itself is never searched.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.favor_progress;
      ProgressBar favorProgress = ViewBindings.findChildViewById(rootView, id);
      if (favorProgress == null) {
        break missingId;
      }

      id = R.id.favorite_news_recycler;
      RecyclerView favoriteNewsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (favoriteNewsRecycler == null) {
        break missingId;
      }

      id = R.id.search_button;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_view;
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

      // The cast to ConstraintLayout runs only after all eight lookups succeed, so a root of the
      // wrong type surfaces as ClassCastException only when no ID is missing.
      return new ActivityFavoriteNewsBinding((ConstraintLayout) rootView, back, cancelButton,
          favorProgress, favoriteNewsRecycler, searchButton, searchView, title, toolbar);
    }
    // Reached only via a break, with id holding the failed ID; getResourceName converts it to its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
