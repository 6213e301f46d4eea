/*
 * Binds the viewpager_item layout to final fields: a ConstraintLayout root with a TextView and
 * ImageView pair, a plain View, a GridView, a RecyclerView and a ProgressBar. inflate inflates the
 * layout detached, optionally adds it to a parent, and hands it to bind. bind finds the six
 * children in a fixed order, then casts the root, and either builds the binding or throws with the
 * name of the first missing view.
 */
package com.almevex.coinconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almevex.coinconverter.R;

public final class ViewpagerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView animText;

  @NonNull
  public final ImageView animVector;

  @NonNull
  public final View blur;

  @NonNull
  public final GridView gridForMyFeed;

  @NonNull
  public final RecyclerView newsRv;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView; bind sets it from the root cast, giving callers public access to the
   * root under its own name.
   */
  @NonNull
  public final ConstraintLayout viewpager1;

  private ViewpagerItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView animText,
      @NonNull ImageView animVector, @NonNull View blur, @NonNull GridView gridForMyFeed,
      @NonNull RecyclerView newsRv, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout viewpager1) {
    this.rootView = rootView;
    this.animText = animText;
    this.animVector = animVector;
    this.blur = blur;
    this.gridForMyFeed = gridForMyFeed;
    this.newsRv = newsRv;
    this.progressBar = progressBar;
    this.viewpager1 = viewpager1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent only supplies layout params; a true flag
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.viewpager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpagerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before every search so the code after the block can report which view was
      // absent; the first missing one in this order wins, so anim_text would be reported ahead of
      // progress_bar.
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

      id = R.id.grid_for_myFeed;
      GridView gridForMyFeed = ViewBindings.findChildViewById(rootView, id);
      if (gridForMyFeed == null) {
        break missingId;
      }

      id = R.id.news_rv;
      RecyclerView newsRv = ViewBindings.findChildViewById(rootView, id);
      if (newsRv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root cast happens after all child lookups, so a missing child is reported with its ID
      // before a root of the wrong type would raise ClassCastException.
      ConstraintLayout viewpager1 = (ConstraintLayout) rootView;

      return new ViewpagerItemBinding((ConstraintLayout) rootView, animText, animVector, blur,
          gridForMyFeed, newsRv, progressBar, viewpager1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
