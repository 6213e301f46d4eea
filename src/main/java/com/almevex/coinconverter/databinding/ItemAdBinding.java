/*
 * Binds the seven views of R.layout.item_ad, whose root is a ConstraintLayout. The inflate
 * overloads inflate without attaching, optionally add the root to a parent, and pass it to bind.
 * bind checks each id in a fixed order and either builds the binding or throws
 * NullPointerException naming the first missing id.
 */
package com.almevex.coinconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almevex.coinconverter.R;

public final class ItemAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adContent;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final TextView adTitle;

  /**
   * closeAd and ctaButton get no click listeners here; any tap handling is set by the caller on
   * these fields.
   */
  @NonNull
  public final ImageView closeAd;

  @NonNull
  public final TextView ctaButton;

  @NonNull
  public final TextView descriptionShort;

  @NonNull
  public final ImageView thumbnail;

  /**
   * Only assigns fields; reached solely from bind after every lookup succeeded.
   */
  private ItemAdBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout adContent,
      @NonNull RelativeLayout adLayout, @NonNull TextView adTitle, @NonNull ImageView closeAd,
      @NonNull TextView ctaButton, @NonNull TextView descriptionShort,
      @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.adContent = adContent;
    this.adLayout = adLayout;
    this.adTitle = adTitle;
    this.closeAd = closeAd;
    this.ctaButton = ctaButton;
    this.descriptionShort = descriptionShort;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When the parent is a RecyclerView, pass attachToParent false: RecyclerView adds item views
   * itself, and a view that already has a parent cannot be added again.
   */
  @NonNull
  public static ItemAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ad, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error below.
    int id;
    // id is set just before each lookup, so on a break it names the failed one; e.g. if ad_content
    // and ad_layout are found but ad_title is not, the message reports ad_title.
    missingId: {
      id = R.id.ad_content;
      LinearLayout adContent = ViewBindings.findChildViewById(rootView, id);
      if (adContent == null) {
        break missingId;
      }

      id = R.id.ad_layout;
      RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.ad_title;
      TextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.close_ad;
      ImageView closeAd = ViewBindings.findChildViewById(rootView, id);
      if (closeAd == null) {
        break missingId;
      }

      id = R.id.cta_button;
      TextView ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.description_short;
      TextView descriptionShort = ViewBindings.findChildViewById(rootView, id);
      if (descriptionShort == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, matching getRoot's return type.
      return new ItemAdBinding((ConstraintLayout) rootView, adContent, adLayout, adTitle, closeAd,
          ctaButton, descriptionShort, thumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
