/*
 * Inflates and binds the second selected-news layout, whose root is a ConstraintLayout, into an
 * object with typed references to 17 child views. inflate creates the tree from
 * R.layout.activity_selected_news_new and hands its root to bind. bind resolves each id in a fixed
 * order under that root and stops at the first missing one. It then throws a NullPointerException
 * naming that id, so a binding is returned only when the layout has every required view.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.almevex.coinconverter.R;

/**
 * Objects of this class are built only by bind, after all 17 lookups are non-null, so every public
 * field can be used without a null check.
 */
public final class ActivitySelectedNewsNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Comes from the Google flexbox library, so child views placed in it can wrap onto new lines.
   * The same id is a LinearLayout in ActivitySelectedNewsBinding.
   */
  @NonNull
  public final FlexboxLayout addCategories;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView contextText;

  @NonNull
  public final TextView creator;

  @NonNull
  public final Guideline guide1;

  @NonNull
  public final Guideline guide2;

  @NonNull
  public final ImageView iconSavedNew;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final FrameLayout likeFrame;

  @NonNull
  public final ImageView likeNew;

  @NonNull
  public final ImageView newsImage;

  @NonNull
  public final TextView newsSourceNew;

  @NonNull
  public final TextView newsTimeNew;

  @NonNull
  public final TextView source;

  /**
   * Uses the AppCompat Toolbar, whereas ActivityNewsWithViewpager2Binding types the same
   * R.id.toolbar as MaterialToolbar. Each binding resolves the id only within its own root, so
   * each layout decides the widget type.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView watchCountNew;

  @NonNull
  public final ImageView watchNew;

  /**
   * Private, so bind's null checks always come before construction. The parameter order must match
   * bind's call exactly, because several adjacent parameters share a type.
   */
  private ActivitySelectedNewsNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout addCategories, @NonNull ImageView back,
      @NonNull TextView contextText, @NonNull TextView creator, @NonNull Guideline guide1,
      @NonNull Guideline guide2, @NonNull ImageView iconSavedNew, @NonNull TextView likeCount,
      @NonNull FrameLayout likeFrame, @NonNull ImageView likeNew, @NonNull ImageView newsImage,
      @NonNull TextView newsSourceNew, @NonNull TextView newsTimeNew, @NonNull TextView source,
      @NonNull Toolbar toolbar, @NonNull TextView watchCountNew, @NonNull ImageView watchNew) {
    this.rootView = rootView;
    this.addCategories = addCategories;
    this.back = back;
    this.contextText = contextText;
    this.creator = creator;
    this.guide1 = guide1;
    this.guide2 = guide2;
    this.iconSavedNew = iconSavedNew;
    this.likeCount = likeCount;
    this.likeFrame = likeFrame;
    this.likeNew = likeNew;
    this.newsImage = newsImage;
    this.newsSourceNew = newsSourceNew;
    this.newsTimeNew = newsTimeNew;
    this.source = source;
    this.toolbar = toolbar;
    this.watchCountNew = watchCountNew;
    this.watchNew = watchNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectedNewsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes have nothing to resolve against and the
    // view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectedNewsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because true would make the inflater return the parent
    // rather than the layout root that bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_selected_news_new, parent, false);
    // Uses parent directly, so a true flag needs a non-null parent. The view is added before bind,
    // so a missing view still leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectedNewsNewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view, leaving its id for the error message.
    int id;
    // Each failed lookup ends the block, and the code jumps to the error lines with id still set.
    // For example, if back and toolbar are both absent, the break after back fires first, so the
    // error names back and toolbar is never checked.
    missingId: {
      id = R.id.addCategories;
      FlexboxLayout addCategories = ViewBindings.findChildViewById(rootView, id);
      if (addCategories == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.context_text;
      TextView contextText = ViewBindings.findChildViewById(rootView, id);
      if (contextText == null) {
        break missingId;
      }

      id = R.id.creator;
      TextView creator = ViewBindings.findChildViewById(rootView, id);
      if (creator == null) {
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

      id = R.id.icon_saved_new;
      ImageView iconSavedNew = ViewBindings.findChildViewById(rootView, id);
      if (iconSavedNew == null) {
        break missingId;
      }

      id = R.id.like_count;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.like_frame;
      FrameLayout likeFrame = ViewBindings.findChildViewById(rootView, id);
      if (likeFrame == null) {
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

      id = R.id.source;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The generic result of findChildViewById is cast to the AppCompat Toolbar at this
      // assignment. A view of another type under this id throws ClassCastException here instead of
      // the missing-id error.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      // Reached only when all 17 views exist. The root is cast to ConstraintLayout at this point,
      // so a root of another type fails here.
      return new ActivitySelectedNewsNewBinding((ConstraintLayout) rootView, addCategories, back,
          contextText, creator, guide1, guide2, iconSavedNew, likeCount, likeFrame, likeNew,
          newsImage, newsSourceNew, newsTimeNew, source, toolbar, watchCountNew, watchNew);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message for a
    // missing back view ends in id/back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
