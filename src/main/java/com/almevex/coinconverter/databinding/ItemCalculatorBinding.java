/*
 * Binds the seven views of R.layout.item_calculator, whose root is a LinearLayout and which
 * includes a SwipeLayout from the com.daimajia.swipe library. Inflation always goes through bind,
 * which finds each id in order. On the first missing id it throws NullPointerException with that
 * id's name, so a returned binding never has a null field.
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

import com.daimajia.swipe.SwipeLayout;
import com.almevex.coinconverter.R;

public final class ItemCalculatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView coinIcon;

  /**
   * deleteLayout and itemLayout are both LinearLayouts, so swapping them in bind or the
   * constructor would compile; they are told apart only by id.
   */
  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView lastUpdated;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceCoin;

  /**
   * The lookup casts to SwipeLayout, so the layout must declare swipe_layout as that class; no
   * swipe listeners or drag edges are set in this class.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  /**
   * Assigns fields only; every argument has been null-checked by bind.
   */
  private ItemCalculatorBinding(@NonNull LinearLayout rootView, @NonNull ImageView coinIcon,
      @NonNull LinearLayout deleteLayout, @NonNull LinearLayout itemLayout,
      @NonNull TextView lastUpdated, @NonNull TextView price, @NonNull TextView priceCoin,
      @NonNull SwipeLayout swipeLayout) {
    this.rootView = rootView;
    this.coinIcon = coinIcon;
    this.deleteLayout = deleteLayout;
    this.itemLayout = itemLayout;
    this.lastUpdated = lastUpdated;
    this.price = price;
    this.priceCoin = priceCoin;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item's root, which bind casts to
    // LinearLayout; parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalculatorBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error below.
    int id;
    // A break leaves id on the first lookup that failed; e.g. with coin_icon present but
    // delete_layout absent, the message names delete_layout.
    missingId: {
      id = R.id.coin_icon;
      ImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      id = R.id.delete_layout;
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.item_layout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.lastUpdated;
      TextView lastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdated == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_coin;
      TextView priceCoin = ViewBindings.findChildViewById(rootView, id);
      if (priceCoin == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemCalculatorBinding((LinearLayout) rootView, coinIcon, deleteLayout, itemLayout,
          lastUpdated, price, priceCoin, swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
