/*
 * Builds a typed view holder for the item_rate_array row: a RelativeLayout root with a currency
 * TextView and two ImageViews, lockedImage and rateImage. Both inflate methods inflate the layout
 * and call bind. bind checks the three children in order and returns a binding only when all of
 * them exist. Holding the binding lets a row's views be reached again without a new search.
 */
package com.almevex.coinconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almevex.coinconverter.R;

public final class ItemRateArrayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView currency;

  @NonNull
  public final ImageView lockedImage;

  @NonNull
  public final ImageView rateImage;

  private ItemRateArrayBinding(@NonNull RelativeLayout rootView, @NonNull TextView currency,
      @NonNull ImageView lockedImage, @NonNull ImageView rateImage) {
    this.rootView = rootView;
    this.currency = currency;
    this.lockedImage = lockedImage;
    this.rateImage = rateImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRateArrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRateArrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params, and attaching is done by addView when the flag is
    // set. A null parent then fails with attachToParent true.
    View root = inflater.inflate(R.layout.item_rate_array, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRateArrayBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // The order is currency, locked_image, rate_image, and the first one absent ends the search.
    // With locked_image and rate_image both missing, the error names locked_image.
    missingId: {
      id = R.id.currency;
      TextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.locked_image;
      ImageView lockedImage = ViewBindings.findChildViewById(rootView, id);
      if (lockedImage == null) {
        break missingId;
      }

      id = R.id.rate_image;
      ImageView rateImage = ViewBindings.findChildViewById(rootView, id);
      if (rateImage == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout root, and a different root class throws
      // ClassCastException here.
      return new ItemRateArrayBinding((RelativeLayout) rootView, currency, lockedImage, rateImage);
    }
    // The failing id is resolved to its resource name only when an exception is about to be
    // thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
