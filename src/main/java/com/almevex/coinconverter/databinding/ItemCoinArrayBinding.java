/*
 * Builds a typed view holder for the item_coin_array row, holding a coin ImageView, a name
 * TextView and the RelativeLayout root. Inflation always goes through bind, which checks that both
 * child views exist before any reference is handed out. The root is exposed twice, as getRoot()
 * and as itemLayout, and both return the same object.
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

public final class ItemCoinArrayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView coinImage;

  @NonNull
  public final TextView coinName;

  @NonNull
  public final RelativeLayout itemLayout;

  private ItemCoinArrayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView coinImage,
      @NonNull TextView coinName, @NonNull RelativeLayout itemLayout) {
    this.rootView = rootView;
    this.coinImage = coinImage;
    this.coinName = coinName;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoinArrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinArrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens separately below. With
    // attachToParent true, a non-null parent is required.
    View root = inflater.inflate(R.layout.item_coin_array, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoinArrayBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // coin_image is checked before coin_name, so when both are missing the exception reports
    // coin_image.
    missingId: {
      id = R.id.coin_image;
      ImageView coinImage = ViewBindings.findChildViewById(rootView, id);
      if (coinImage == null) {
        break missingId;
      }

      id = R.id.coin_name;
      TextView coinName = ViewBindings.findChildViewById(rootView, id);
      if (coinName == null) {
        break missingId;
      }

      // itemLayout is the root itself rather than a child found by id, so it needs no null check
      // and is always the same object as rootView.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      return new ItemCoinArrayBinding((RelativeLayout) rootView, coinImage, coinName, itemLayout);
    }
    // The failing id is resolved to its resource name only on this error path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
