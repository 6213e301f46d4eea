/*
 * Wraps the myfeed_item layout, a CardView root with three ImageViews and a TextView, in final
 * typed fields. The inflate overloads inflate the layout and delegate to bind. bind resolves the
 * four children in a fixed order and either returns a fully populated binding or throws, naming
 * the first child it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almevex.coinconverter.R;

public final class MyfeedItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView gridBg;

  @NonNull
  public final ImageView gridImage;

  @NonNull
  public final ImageView newsAdd;

  @NonNull
  public final TextView newsSource;

  private MyfeedItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView gridBg, @NonNull ImageView gridImage, @NonNull ImageView newsAdd,
      @NonNull TextView newsSource) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.gridBg = gridBg;
    this.gridImage = gridImage;
    this.newsAdd = newsAdd;
    this.newsSource = newsSource;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyfeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyfeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by addView below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.myfeed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyfeedItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a CardView fails with
      // ClassCastException ahead of any missing-ID check; cardView and rootView end up as the same
      // object.
      CardView cardView = (CardView) rootView;

      // Each step assigns id before searching, so when a later break leaves the block, id names
      // exactly the view that was missing; with grid_bg and news_source both absent, the message
      // reports grid_bg.
      id = R.id.grid_bg;
      ImageView gridBg = ViewBindings.findChildViewById(rootView, id);
      if (gridBg == null) {
        break missingId;
      }

      id = R.id.grid_image;
      ImageView gridImage = ViewBindings.findChildViewById(rootView, id);
      if (gridImage == null) {
        break missingId;
      }

      id = R.id.news_add;
      ImageView newsAdd = ViewBindings.findChildViewById(rootView, id);
      if (newsAdd == null) {
        break missingId;
      }

      id = R.id.news_source;
      TextView newsSource = ViewBindings.findChildViewById(rootView, id);
      if (newsSource == null) {
        break missingId;
      }

      return new MyfeedItemBinding((CardView) rootView, cardView, gridBg, gridImage, newsAdd,
          newsSource);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
