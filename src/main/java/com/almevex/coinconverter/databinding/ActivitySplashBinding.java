/*
 * Connects the views of the activity_splash layout to typed fields: a LinearLayout root holding
 * the appName and errorMsg texts, a SpinKitView progress view, a retry text and an image. Both
 * inflate methods end in bind, which requires all five ids and throws a NullPointerException
 * naming the first one it cannot find.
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

import com.github.ybq.android.spinkit.SpinKitView;
import com.almevex.coinconverter.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final SpinKitView progress;

  @NonNull
  public final TextView retry;

  @NonNull
  public final ImageView splashIv;

  private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull TextView appName,
      @NonNull TextView errorMsg, @NonNull SpinKitView progress, @NonNull TextView retry,
      @NonNull ImageView splashIv) {
    this.rootView = rootView;
    this.appName = appName;
    this.errorMsg = errorMsg;
    this.progress = progress;
    this.retry = retry;
    this.splashIv = splashIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true, since the root is added to it with
   * addView before bind runs; if bind then throws, the root stays attached.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks ids up in the order app_name, error_msg, progress, retry, splash_iv, so if both progress
   * and retry were absent, the message would name progress. It never returns null.
   */
  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.error_msg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.progress;
      SpinKitView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.retry;
      TextView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.splash_iv;
      ImageView splashIv = ViewBindings.findChildViewById(rootView, id);
      if (splashIv == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a root of another type that has all five children
      // fails here with ClassCastException instead.
      return new ActivitySplashBinding((LinearLayout) rootView, appName, errorMsg, progress, retry,
          splashIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
