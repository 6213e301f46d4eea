/*
 * Binds the views of R.layout.fragment_news to fields. The inflate overloads create the tree and
 * route it to bind, which must find all fifteen ids, checked in the order below, before it calls
 * the private constructor. The first absent id stops the search and is reported by name in a
 * NullPointerException. A successful binding therefore never carries a null field, and getRoot
 * returns the LinearLayout given to bind.
 */
package com.almevex.coinconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almevex.coinconverter.R;

public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow the ids as written: SelectedWatchedCount and Selectedview keep their
   * capital letters because their ids do, while ids with underscores such as selected_news_like
   * become camelCase.
   */
  @NonNull
  public final TextView SelectedWatchedCount;

  @NonNull
  public final ImageView Selectedview;

  @NonNull
  public final LinearLayout addCategories;

  /**
   * No adapter or layout manager is set here; a RecyclerView shows no items until the caller
   * supplies both.
   */
  @NonNull
  public final RecyclerView categoriesRv;

  @NonNull
  public final LinearLayout scrolledLayout;

  @NonNull
  public final TextView selectedCategories;

  @NonNull
  public final TextView selectedContent;

  @NonNull
  public final TextView selectedCreator;

  @NonNull
  public final ImageView selectedImage;

  @NonNull
  public final ImageView selectedNewsFavorite;

  @NonNull
  public final ImageView selectedNewsLike;

  @NonNull
  public final TextView selectedNewsLikeCount;

  @NonNull
  public final TextView selectedPubDate;

  @NonNull
  public final TextView selectedSource;

  @NonNull
  public final TextView selectedTitle;

  /**
   * Several parameters share the type TextView or ImageView, so swapping two arguments in the call
   * from bind would still compile but bind the wrong views; keep that call in the same order as
   * this list.
   */
  private FragmentNewsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView SelectedWatchedCount, @NonNull ImageView Selectedview,
      @NonNull LinearLayout addCategories, @NonNull RecyclerView categoriesRv,
      @NonNull LinearLayout scrolledLayout, @NonNull TextView selectedCategories,
      @NonNull TextView selectedContent, @NonNull TextView selectedCreator,
      @NonNull ImageView selectedImage, @NonNull ImageView selectedNewsFavorite,
      @NonNull ImageView selectedNewsLike, @NonNull TextView selectedNewsLikeCount,
      @NonNull TextView selectedPubDate, @NonNull TextView selectedSource,
      @NonNull TextView selectedTitle) {
    this.rootView = rootView;
    this.SelectedWatchedCount = SelectedWatchedCount;
    this.Selectedview = Selectedview;
    this.addCategories = addCategories;
    this.categoriesRv = categoriesRv;
    this.scrolledLayout = scrolledLayout;
    this.selectedCategories = selectedCategories;
    this.selectedContent = selectedContent;
    this.selectedCreator = selectedCreator;
    this.selectedImage = selectedImage;
    this.selectedNewsFavorite = selectedNewsFavorite;
    this.selectedNewsLike = selectedNewsLike;
    this.selectedNewsLikeCount = selectedNewsLikeCount;
    this.selectedPubDate = selectedPubDate;
    this.selectedSource = selectedSource;
    this.selectedTitle = selectedTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view given to bind, not a parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the result is the layout root itself; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error below.
    int id;
    // Each lookup writes id first, so a break leaves it on the first view that was not found; e.g.
    // a layout lacking only selected_title passes fourteen checks and reports selected_title.
    missingId: {
      id = R.id.SelectedWatchedCount;
      // The generic lookup casts its result to the declared type, so a view with this id but
      // another class fails here with ClassCastException.
      TextView SelectedWatchedCount = ViewBindings.findChildViewById(rootView, id);
      if (SelectedWatchedCount == null) {
        break missingId;
      }

      id = R.id.Selectedview;
      ImageView Selectedview = ViewBindings.findChildViewById(rootView, id);
      if (Selectedview == null) {
        break missingId;
      }

      id = R.id.addCategories;
      LinearLayout addCategories = ViewBindings.findChildViewById(rootView, id);
      if (addCategories == null) {
        break missingId;
      }

      id = R.id.categoriesRv;
      RecyclerView categoriesRv = ViewBindings.findChildViewById(rootView, id);
      if (categoriesRv == null) {
        break missingId;
      }

      id = R.id.scrolledLayout;
      LinearLayout scrolledLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrolledLayout == null) {
        break missingId;
      }

      id = R.id.selected_categories;
      TextView selectedCategories = ViewBindings.findChildViewById(rootView, id);
      if (selectedCategories == null) {
        break missingId;
      }

      id = R.id.selected_content;
      TextView selectedContent = ViewBindings.findChildViewById(rootView, id);
      if (selectedContent == null) {
        break missingId;
      }

      id = R.id.selected_creator;
      TextView selectedCreator = ViewBindings.findChildViewById(rootView, id);
      if (selectedCreator == null) {
        break missingId;
      }

      id = R.id.selected_image;
      ImageView selectedImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedImage == null) {
        break missingId;
      }

      id = R.id.selected_news_favorite;
      ImageView selectedNewsFavorite = ViewBindings.findChildViewById(rootView, id);
      if (selectedNewsFavorite == null) {
        break missingId;
      }

      id = R.id.selected_news_like;
      ImageView selectedNewsLike = ViewBindings.findChildViewById(rootView, id);
      if (selectedNewsLike == null) {
        break missingId;
      }

      id = R.id.selected_news_like_count;
      TextView selectedNewsLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (selectedNewsLikeCount == null) {
        break missingId;
      }

      // The id keeps its mixed case, selected_pubDate, and the field becomes selectedPubDate.
      id = R.id.selected_pubDate;
      TextView selectedPubDate = ViewBindings.findChildViewById(rootView, id);
      if (selectedPubDate == null) {
        break missingId;
      }

      id = R.id.selected_source;
      TextView selectedSource = ViewBindings.findChildViewById(rootView, id);
      if (selectedSource == null) {
        break missingId;
      }

      id = R.id.selected_title;
      TextView selectedTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectedTitle == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast requires the root passed in to be
      // a LinearLayout.
      return new FragmentNewsBinding((LinearLayout) rootView, SelectedWatchedCount, Selectedview,
          addCategories, categoriesRv, scrolledLayout, selectedCategories, selectedContent,
          selectedCreator, selectedImage, selectedNewsFavorite, selectedNewsLike,
          selectedNewsLikeCount, selectedPubDate, selectedSource, selectedTitle);
    }
    // getResourceName gives the full resource name for the id, so the message names the view
    // instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
