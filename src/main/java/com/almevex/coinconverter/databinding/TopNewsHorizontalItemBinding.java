/*
 * Holds typed references to the thirteen public views of the top_news_horizontal_item layout: the
 * ConstraintLayout root plus a Guideline, a CardView, and image, text and plain View children. The
 * two inflate overloads inflate the layout without attaching, optionally add it to the parent, and
 * pass it to bind. bind resolves twelve children in a fixed order and builds the binding only when
 * all are found. The fields are final, so binding a different root means calling bind again.
 */
package com.almevex.coinconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almevex.coinconverter.R;

public final class TopNewsHorizontalItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root once and passes it for both, so this
   * field is a public alias for the otherwise private root.
   */
  @NonNull
  public final ConstraintLayout containerHoriz;

  @NonNull
  public final Guideline guideImage;

  @NonNull
  public final CardView horizNewsItem;

  @NonNull
  public final ImageView iconSavedNew;

  @NonNull
  public final TextView likeCountNew;

  @NonNull
  public final ImageView likeNew;

  @NonNull
  public final TextView newsSourceNew;

  @NonNull
  public final TextView newsTimeNew;

  @NonNull
  public final TextView newsTitleNew;

  @NonNull
  public final ImageView topImage;

  /**
   * Typed as plain View, so only View methods are available without a cast; bind accepts whatever
   * view carries R.id.transparent.
   */
  @NonNull
  public final View transparent;

  @NonNull
  public final TextView watchCountNew;

  @NonNull
  public final ImageView watchNew;

  private TopNewsHorizontalItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerHoriz, @NonNull Guideline guideImage,
      @NonNull CardView horizNewsItem, @NonNull ImageView iconSavedNew,
      @NonNull TextView likeCountNew, @NonNull ImageView likeNew,
      @NonNull TextView newsSourceNew, @NonNull TextView newsTimeNew,
      @NonNull TextView newsTitleNew, @NonNull ImageView topImage, @NonNull View transparent,
      @NonNull TextView watchCountNew, @NonNull ImageView watchNew) {
    this.rootView = rootView;
    this.containerHoriz = containerHoriz;
    this.guideImage = guideImage;
    this.horizNewsItem = horizNewsItem;
    this.iconSavedNew = iconSavedNew;
    this.likeCountNew = likeCountNew;
    this.likeNew = likeNew;
    this.newsSourceNew = newsSourceNew;
    this.newsTimeNew = newsTimeNew;
    this.newsTitleNew = newsTitleNew;
    this.topImage = topImage;
    this.transparent = transparent;
    this.watchCountNew = watchCountNew;
    this.watchNew = watchNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopNewsHorizontalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopNewsHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here; because attaching happens through addView afterwards, a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.top_news_horizontal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopNewsHorizontalItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root cast comes first, so a root of another type throws ClassCastException before any
      // child is looked up.
      ConstraintLayout containerHoriz = (ConstraintLayout) rootView;

      // Lookups run in declaration order and each reassigns id first; if, say, the fifth lookup
      // for like_new returns null, the break leaves id at R.id.like_new and the message names it
      // even when later views are missing too.
      id = R.id.guide_image;
      Guideline guideImage = ViewBindings.findChildViewById(rootView, id);
      if (guideImage == null) {
        break missingId;
      }

      id = R.id.horiz_news_item;
      CardView horizNewsItem = ViewBindings.findChildViewById(rootView, id);
      if (horizNewsItem == null) {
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

      id = R.id.top_image;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.transparent;
      View transparent = ViewBindings.findChildViewById(rootView, id);
      if (transparent == null) {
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

      // Reached only when all twelve lookups succeeded, so every argument is non-null as the
      // annotations require.
      return new TopNewsHorizontalItemBinding((ConstraintLayout) rootView, containerHoriz,
          guideImage, horizNewsItem, iconSavedNew, likeCountNew, likeNew, newsSourceNew,
          newsTimeNew, newsTitleNew, topImage, transparent, watchCountNew, watchNew);
    }
    // getResourceName turns the integer id into a package:type/entry string, so the message ends
    // with an entry such as id/watch_new rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
