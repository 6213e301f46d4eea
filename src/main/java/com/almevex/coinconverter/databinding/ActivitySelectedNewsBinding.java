/*
 * Inflates and binds the selected-news layout, whose root is a LinearLayout, into an object with
 * typed references to 12 child views. The inflate overloads create the tree from
 * R.layout.activity_selected_news and delegate to bind. bind checks each id in turn and gives up
 * at the first one that is missing. The root is cast only at the end, when every child has been
 * found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almevex.coinconverter.R;

/**
 * Every public field is final and non-null, because the only constructor is private and is called
 * only after bind has found all 12 views.
 */
public final class ActivitySelectedNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView SelectedWatchedCount;

  @NonNull
  public final ImageView Selectedview;

  /**
   * Typed as LinearLayout here, while ActivitySelectedNewsNewBinding types the same
   * R.id.addCategories as FlexboxLayout. Each binding searches only its own root, so the two
   * layouts can use different widgets under that id.
   */
  @NonNull
  public final LinearLayout addCategories;

  @NonNull
  public final ImageView newsFavorite;

  @NonNull
  public final ImageView newsLike;

  @NonNull
  public final TextView selectedCategories;

  @NonNull
  public final TextView selectedContent;

  @NonNull
  public final TextView selectedCreator;

  @NonNull
  public final ImageView selectedImage;

  @NonNull
  public final TextView selectedPubDate;

  @NonNull
  public final TextView selectedSource;

  @NonNull
  public final TextView selectedTitle;

  /**
   * Parameters follow the same order as the arguments in bind's single call. Most of them are
   * TextView or ImageView, so a swapped pair would compile but bind the wrong views.
   */
  private ActivitySelectedNewsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView SelectedWatchedCount, @NonNull ImageView Selectedview,
      @NonNull LinearLayout addCategories, @NonNull ImageView newsFavorite,
      @NonNull ImageView newsLike, @NonNull TextView selectedCategories,
      @NonNull TextView selectedContent, @NonNull TextView selectedCreator,
      @NonNull ImageView selectedImage, @NonNull TextView selectedPubDate,
      @NonNull TextView selectedSource, @NonNull TextView selectedTitle) {
    this.rootView = rootView;
    this.SelectedWatchedCount = SelectedWatchedCount;
    this.Selectedview = Selectedview;
    this.addCategories = addCategories;
    this.newsFavorite = newsFavorite;
    this.newsLike = newsLike;
    this.selectedCategories = selectedCategories;
    this.selectedContent = selectedContent;
    this.selectedCreator = selectedCreator;
    this.selectedImage = selectedImage;
    this.selectedPubDate = selectedPubDate;
    this.selectedSource = selectedSource;
    this.selectedTitle = selectedTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectedNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectedNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root that bind
    // expects. Attaching, when asked, is done by hand on the next line, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_selected_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectedNewsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view, leaving its id for the error message.
    int id;
    // The ids are checked in the order written. For example, if news_like and selected_title are
    // both absent, the break after news_like fires first, and the error names news_like.
    missingId: {
      id = R.id.SelectedWatchedCount;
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

      id = R.id.news_favorite;
      ImageView newsFavorite = ViewBindings.findChildViewById(rootView, id);
      if (newsFavorite == null) {
        break missingId;
      }

      id = R.id.news_like;
      ImageView newsLike = ViewBindings.findChildViewById(rootView, id);
      if (newsLike == null) {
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

      // The cast to LinearLayout comes only after all 12 lookups succeed, so a root of another
      // type throws ClassCastException here rather than a missing-id error.
      return new ActivitySelectedNewsBinding((LinearLayout) rootView, SelectedWatchedCount,
          Selectedview, addCategories, newsFavorite, newsLike, selectedCategories, selectedContent,
          selectedCreator, selectedImage, selectedPubDate, selectedSource, selectedTitle);
    }
    // The message carries the full package:type/entry name of the first missing id, so it
    // identifies the exact absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
