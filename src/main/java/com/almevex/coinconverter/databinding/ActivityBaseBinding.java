/*
 * Binds the views of the activity_base layout to typed final fields, so callers reach the toolbar,
 * titles, navigation entries and content frame without repeated id lookups. inflate builds the
 * view tree from R.layout.activity_base and hands its root to bind. bind looks up each child by id
 * in a fixed order and builds the holder only after every lookup has found a view. The first
 * absent view stops the search and raises a NullPointerException naming that id. bind casts the
 * root to RelativeLayout, so the layout's top element must be one.
 */
package com.almevex.coinconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almevex.coinconverter.R;

public final class ActivityBaseBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout baseNavigation;

  @NonNull
  public final ImageView bigConverterIcon;

  /**
   * Typed as a plain View rather than ImageView, so callers get only View methods on it.
   */
  @NonNull
  public final View converterIv;

  @NonNull
  public final RelativeLayout converterRl;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView newsIv;

  @NonNull
  public final RelativeLayout newsRl;

  @NonNull
  public final TextView newsTv;

  @NonNull
  public final ImageView settingsIv;

  @NonNull
  public final RelativeLayout settingsRl;

  @NonNull
  public final TextView settingsTv;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout viewStub;

  private ActivityBaseBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout baseNavigation,
      @NonNull ImageView bigConverterIcon, @NonNull View converterIv,
      @NonNull RelativeLayout converterRl, @NonNull ImageView imageView, @NonNull ImageView newsIv,
      @NonNull RelativeLayout newsRl, @NonNull TextView newsTv, @NonNull ImageView settingsIv,
      @NonNull RelativeLayout settingsRl, @NonNull TextView settingsTv, @NonNull TextView subTitle,
      @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull FrameLayout viewStub) {
    this.rootView = rootView;
    this.baseNavigation = baseNavigation;
    this.bigConverterIcon = bigConverterIcon;
    this.converterIv = converterIv;
    this.converterRl = converterRl;
    this.imageView = imageView;
    this.newsIv = newsIv;
    this.newsRl = newsRl;
    this.newsTv = newsTv;
    this.settingsIv = settingsIv;
    this.settingsRl = settingsRl;
    this.settingsTv = settingsTv;
    this.subTitle = subTitle;
    this.title = title;
    this.toolbar = toolbar;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the caller must attach getRoot() to the screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout's own root rather than the parent,
    // which bind needs; attaching, when requested, is done separately below.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: each break skips the constructor call and falls to the error path with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.base_navigation;
      // findChildViewById searches beneath rootView, not rootView itself, and returns null when
      // nothing matches.
      LinearLayout baseNavigation = ViewBindings.findChildViewById(rootView, id);
      if (baseNavigation == null) {
        break missingId;
      }

      id = R.id.big_converter_icon;
      ImageView bigConverterIcon = ViewBindings.findChildViewById(rootView, id);
      if (bigConverterIcon == null) {
        break missingId;
      }

      id = R.id.converter_iv;
      View converterIv = ViewBindings.findChildViewById(rootView, id);
      if (converterIv == null) {
        break missingId;
      }

      id = R.id.converter_rl;
      RelativeLayout converterRl = ViewBindings.findChildViewById(rootView, id);
      if (converterRl == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.news_iv;
      ImageView newsIv = ViewBindings.findChildViewById(rootView, id);
      if (newsIv == null) {
        break missingId;
      }

      id = R.id.news_rl;
      RelativeLayout newsRl = ViewBindings.findChildViewById(rootView, id);
      if (newsRl == null) {
        break missingId;
      }

      id = R.id.news_tv;
      TextView newsTv = ViewBindings.findChildViewById(rootView, id);
      if (newsTv == null) {
        break missingId;
      }

      id = R.id.settings_iv;
      ImageView settingsIv = ViewBindings.findChildViewById(rootView, id);
      if (settingsIv == null) {
        break missingId;
      }

      id = R.id.settings_rl;
      RelativeLayout settingsRl = ViewBindings.findChildViewById(rootView, id);
      if (settingsRl == null) {
        break missingId;
      }

      id = R.id.settings_tv;
      TextView settingsTv = ViewBindings.findChildViewById(rootView, id);
      if (settingsTv == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_stub;
      FrameLayout viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityBaseBinding((RelativeLayout) rootView, baseNavigation, bigConverterIcon,
          converterIv, converterRl, imageView, newsIv, newsRl, newsTv, settingsIv, settingsRl,
          settingsTv, subTitle, title, toolbar, viewStub);
    }
    // getResourceName yields the package:type/entry form, so a missing toolbar reports
    // "com.almevex.coinconverter:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning a binding with null fields, so a layout that lacks any expected
    // id fails at bind time instead of later in use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
