/*
 * Builds a typed view holder for the item_news_list row: a LinearLayout root with ten required
 * children. These are five TextViews, four ImageViews and the RelativeLayout likeRv. Both inflate
 * methods inflate the layout and pass it to bind. bind resolves every child once in a fixed order
 * and hands all of them to the private constructor, so a binding exists only when the whole set
 * was found. Callers such as list adapters can keep the returned object and read its public final
 * fields instead of searching the view tree again.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almevex.coinconverter.R;

public final class ItemNewsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconSaved;

  @NonNull
  public final ImageView like;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final RelativeLayout likeRv;

  @NonNull
  public final ImageView newsIcon;

  @NonNull
  public final TextView newsSource;

  @NonNull
  public final TextView newsTime;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final ImageView watch;

  @NonNull
  public final TextView watchCount;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so none of the fields is
   * ever null.
   */
  private ItemNewsListBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconSaved,
      @NonNull ImageView like, @NonNull TextView likeCount, @NonNull RelativeLayout likeRv,
      @NonNull ImageView newsIcon, @NonNull TextView newsSource, @NonNull TextView newsTime,
      @NonNull TextView newsTitle, @NonNull ImageView watch, @NonNull TextView watchCount) {
    this.rootView = rootView;
    this.iconSaved = iconSaved;
    this.like = like;
    this.likeCount = likeCount;
    this.likeRv = likeRv;
    this.newsIcon = newsIcon;
    this.newsSource = newsSource;
    this.newsTime = newsTime;
    this.newsTitle = newsTitle;
    this.watch = watch;
    this.watchCount = watchCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attachment is decided separately below.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // The ten lookups run in the order of the fields, and the first one absent ends the block. For
    // example, if news_time and watch are both missing, news_time is reported because it is
    // checked earlier.
    missingId: {
      id = R.id.icon_saved;
      ImageView iconSaved = ViewBindings.findChildViewById(rootView, id);
      if (iconSaved == null) {
        break missingId;
      }

      id = R.id.like;
      ImageView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.like_count;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.likeRv;
      // findChildViewById returns whatever type the variable asks for. If the view with this id is
      // not a RelativeLayout, the assignment throws ClassCastException instead of taking the
      // missing-view path.
      RelativeLayout likeRv = ViewBindings.findChildViewById(rootView, id);
      if (likeRv == null) {
        break missingId;
      }

      id = R.id.news_icon;
      ImageView newsIcon = ViewBindings.findChildViewById(rootView, id);
      if (newsIcon == null) {
        break missingId;
      }

      id = R.id.news_source;
      TextView newsSource = ViewBindings.findChildViewById(rootView, id);
      if (newsSource == null) {
        break missingId;
      }

      id = R.id.news_time;
      TextView newsTime = ViewBindings.findChildViewById(rootView, id);
      if (newsTime == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.watch;
      ImageView watch = ViewBindings.findChildViewById(rootView, id);
      if (watch == null) {
        break missingId;
      }

      id = R.id.watch_count;
      TextView watchCount = ViewBindings.findChildViewById(rootView, id);
      if (watchCount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root class fails here even
      // if every child was found.
      return new ItemNewsListBinding((LinearLayout) rootView, iconSaved, like, likeCount, likeRv,
          newsIcon, newsSource, newsTime, newsTitle, watch, watchCount);
    }
    // getResourceName produces the full resource name of the first missing id, so the message
    // identifies the view directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
