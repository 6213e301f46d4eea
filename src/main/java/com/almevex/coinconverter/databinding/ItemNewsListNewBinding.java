/*
 * Builds a typed view holder for the item_news_list_new row. The root is a ConstraintLayout
 * holding ten required children: a Guideline, four ImageViews and five TextViews. Both inflate
 * methods build the row and hand it to bind. bind resolves the children in a fixed order and
 * creates the binding only when all ten exist, otherwise it throws with the first missing id. The
 * binding keeps every child in a public final field, so a list adapter can bind a row once and
 * then update text and images directly on later passes.
 */
package com.almevex.coinconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almevex.coinconverter.R;

public final class ItemNewsListNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guideline is held like the content views even though it only positions other children and
   * shows nothing itself.
   */
  @NonNull
  public final Guideline guidelineIcon;

  @NonNull
  public final ImageView iconSavedNew;

  @NonNull
  public final TextView likeCountNew;

  @NonNull
  public final ImageView likeNew;

  @NonNull
  public final ImageView newsImage;

  @NonNull
  public final TextView newsSourceNew;

  @NonNull
  public final TextView newsTimeNew;

  @NonNull
  public final TextView newsTitleNew;

  @NonNull
  public final TextView watchCountNew;

  @NonNull
  public final ImageView watchNew;

  /**
   * Reached only from bind once every lookup has succeeded, so each field is non-null for the life
   * of the binding.
   */
  private ItemNewsListNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineIcon, @NonNull ImageView iconSavedNew,
      @NonNull TextView likeCountNew, @NonNull ImageView likeNew, @NonNull ImageView newsImage,
      @NonNull TextView newsSourceNew, @NonNull TextView newsTimeNew,
      @NonNull TextView newsTitleNew, @NonNull TextView watchCountNew,
      @NonNull ImageView watchNew) {
    this.rootView = rootView;
    this.guidelineIcon = guidelineIcon;
    this.iconSavedNew = iconSavedNew;
    this.likeCountNew = likeCountNew;
    this.likeNew = likeNew;
    this.newsImage = newsImage;
    this.newsSourceNew = newsSourceNew;
    this.newsTimeNew = newsTimeNew;
    this.newsTitleNew = newsTitleNew;
    this.watchCountNew = watchCountNew;
    this.watchNew = watchNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the row being attached here. The attachToParent
    // flag alone decides attachment below, and it needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_news_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListNewBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookups start with guidelineIcon and end with watch_new, stopping at the first absent id.
    // For example, if news_image and watch_new are both missing, news_image is reported.
    missingId: {
      id = R.id.guidelineIcon;
      // The guideline is required too, so a layout without guidelineIcon makes bind throw even
      // though the guideline holds no content.
      Guideline guidelineIcon = ViewBindings.findChildViewById(rootView, id);
      if (guidelineIcon == null) {
        break missingId;
      }

      id = R.id.icon_saved_new;
      ImageView iconSavedNew = ViewBindings.findChildViewById(rootView, id);
      if (iconSavedNew == null) {
        break missingId;
      }

      id = R.id.like_count_new;
      TextView likeCountNew = ViewBindings.findChildViewById(rootView, id);
      if (likeCountNew == null) {
        break missingId;
      }

      id = R.id.like_new;
      ImageView likeNew = ViewBindings.findChildViewById(rootView, id);
      if (likeNew == null) {
        break missingId;
      }

      id = R.id.news_image;
      ImageView newsImage = ViewBindings.findChildViewById(rootView, id);
      if (newsImage == null) {
        break missingId;
      }

      id = R.id.news_source_new;
      TextView newsSourceNew = ViewBindings.findChildViewById(rootView, id);
      if (newsSourceNew == null) {
        break missingId;
      }

      id = R.id.news_time_new;
      TextView newsTimeNew = ViewBindings.findChildViewById(rootView, id);
      if (newsTimeNew == null) {
        break missingId;
      }

      id = R.id.news_title_new;
      TextView newsTitleNew = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleNew == null) {
        break missingId;
      }

      id = R.id.watch_count_new;
      TextView watchCountNew = ViewBindings.findChildViewById(rootView, id);
      if (watchCountNew == null) {
        break missingId;
      }

      id = R.id.watch_new;
      ImageView watchNew = ViewBindings.findChildViewById(rootView, id);
      if (watchNew == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout, and any other root class throws ClassCastException
      // after all ten lookups have passed.
      return new ItemNewsListNewBinding((ConstraintLayout) rootView, guidelineIcon, iconSavedNew,
          likeCountNew, likeNew, newsImage, newsSourceNew, newsTimeNew, newsTitleNew, watchCountNew,
          watchNew);
    }
    // Only on this path is the failing id turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
