/*
 * Builds a typed view holder for the item_choose_coin_list row: a RelativeLayout root with two
 * ImageViews and one TextView. Both inflate methods create the row and then hand it to bind, and
 * callers that already hold an inflated row can call bind directly. bind looks up every child once
 * and stores it in a final field, so an adapter can keep the returned object and reach the views
 * without repeated searches.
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

public final class ItemChooseCoinListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icCheckIv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView itemTv;

  private ItemChooseCoinListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icCheckIv,
      @NonNull ImageView iconIv, @NonNull TextView itemTv) {
    this.rootView = rootView;
    this.icCheckIv = icCheckIv;
    this.iconIv = iconIv;
    this.itemTv = itemTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseCoinListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseCoinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // left to the step below. So attachToParent true with a null parent fails at addView rather
    // than inside the inflater.
    View root = inflater.inflate(R.layout.item_choose_coin_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseCoinListBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookups run in the order ic_check_iv, icon_iv, item_tv and stop at the first one absent. If
    // both icon_iv and item_tv are missing, only icon_iv is named in the exception.
    missingId: {
      id = R.id.ic_check_iv;
      ImageView icCheckIv = ViewBindings.findChildViewById(rootView, id);
      if (icCheckIv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.item_tv;
      TextView itemTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTv == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout, and any other root class throws
      // ClassCastException here.
      return new ItemChooseCoinListBinding((RelativeLayout) rootView, icCheckIv, iconIv, itemTv);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
