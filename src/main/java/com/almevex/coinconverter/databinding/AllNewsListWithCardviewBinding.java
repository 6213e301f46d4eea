/*
 * Gives typed access to the views of the all_news_list_with_cardview layout: a ConstraintLayout
 * root holding a CardView, three Guidelines, two FrameLayouts, a RecyclerView, five ImageViews and
 * five TextViews. Both inflate overloads funnel into bind. bind looks up all sixteen child views
 * by id in a fixed order and builds the binding only if every one is found. Otherwise it throws,
 * naming the first id that was missing, so a binding that exists never has an empty field.
 */
package com.almevex.coinconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almevex.coinconverter.R;

public final class AllNewsListWithCardviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView allNewsWithCard;

  /**
   * Guideline fields are required like any other view, so a layout without these guides fails bind
   * just as a missing text view would.
   */
  @NonNull
  public final Guideline bookmarkGuide;

  @NonNull
  public final FrameLayout frameSaved;

  @NonNull
  public final Guideline guidelineIcon;

  @NonNull
  public final RecyclerView horiz;

  @NonNull
  public final ImageView iconSavedNew;

  @NonNull
  public final Guideline imageGuide;

  @NonNull
  public final FrameLayout likeCountFrame;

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
   * Private so that instances come only from bind, which has already checked that every argument
   * was found under the same root.
   */
  private AllNewsListWithCardviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView allNewsWithCard, @NonNull Guideline bookmarkGuide,
      @NonNull FrameLayout frameSaved, @NonNull Guideline guidelineIcon,
      @NonNull RecyclerView horiz, @NonNull ImageView iconSavedNew, @NonNull Guideline imageGuide,
      @NonNull FrameLayout likeCountFrame, @NonNull TextView likeCountNew,
      @NonNull ImageView likeNew, @NonNull ImageView newsImage, @NonNull TextView newsSourceNew,
      @NonNull TextView newsTimeNew, @NonNull TextView newsTitleNew, @NonNull TextView watchCountNew,
      @NonNull ImageView watchNew) {
    this.rootView = rootView;
    this.allNewsWithCard = allNewsWithCard;
    this.bookmarkGuide = bookmarkGuide;
    this.frameSaved = frameSaved;
    this.guidelineIcon = guidelineIcon;
    this.horiz = horiz;
    this.iconSavedNew = iconSavedNew;
    this.imageGuide = imageGuide;
    this.likeCountFrame = likeCountFrame;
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
  public static AllNewsListWithCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the inflater has no container to build the
    // root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllNewsListWithCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and parent is passed only for layout params. Because
    // addView below does the attaching, passing attachToParent true with a null parent fails at
    // that call.
    View root = inflater.inflate(R.layout.all_news_list_with_cardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static AllNewsListWithCardviewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // Lookups run in declaration order, from all_news_with_card first to watch_new last. The
    // labeled block lets any failed lookup jump straight to the error path with id still set.
    missingId: {
      id = R.id.all_news_with_card;
      CardView allNewsWithCard = ViewBindings.findChildViewById(rootView, id);
      if (allNewsWithCard == null) {
        break missingId;
      }

      id = R.id.bookmark_guide;
      Guideline bookmarkGuide = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkGuide == null) {
        break missingId;
      }

      id = R.id.frame_saved;
      FrameLayout frameSaved = ViewBindings.findChildViewById(rootView, id);
      if (frameSaved == null) {
        break missingId;
      }

      id = R.id.guidelineIcon;
      Guideline guidelineIcon = ViewBindings.findChildViewById(rootView, id);
      if (guidelineIcon == null) {
        break missingId;
      }

      // The RecyclerView is only located here. Its adapter and layout manager are not set by this
      // class.
      id = R.id.horiz;
      RecyclerView horiz = ViewBindings.findChildViewById(rootView, id);
      if (horiz == null) {
        break missingId;
      }

      id = R.id.icon_saved_new;
      ImageView iconSavedNew = ViewBindings.findChildViewById(rootView, id);
      if (iconSavedNew == null) {
        break missingId;
      }

      id = R.id.image_guide;
      Guideline imageGuide = ViewBindings.findChildViewById(rootView, id);
      if (imageGuide == null) {
        break missingId;
      }

      id = R.id.like_count_frame;
      FrameLayout likeCountFrame = ViewBindings.findChildViewById(rootView, id);
      if (likeCountFrame == null) {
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

      // Reached only when all sixteen lookups returned non-null. The cast throws
      // ClassCastException if the bound view is not a ConstraintLayout.
      return new AllNewsListWithCardviewBinding((ConstraintLayout) rootView, allNewsWithCard,
          bookmarkGuide, frameSaved, guidelineIcon, horiz, iconSavedNew, imageGuide, likeCountFrame,
          likeCountNew, likeNew, newsImage, newsSourceNew, newsTimeNew, newsTitleNew, watchCountNew,
          watchNew);
    }
    // Example: if the first five views exist but icon_saved_new does not, id holds
    // R.id.icon_saved_new when the block breaks. The message names that resource, and none of the
    // views after it are checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
