/*
 * Binds the dialog_rate_app layout: a RelativeLayout root holding an ImageView, a LinearLayout and
 * three TextViews. inflate builds the view tree and hands it to bind. bind resolves five children
 * by id and exposes the root twice, through getRoot and as toastLayoutRoot.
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

public final class DialogRateAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ic;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final TextView later;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView now;

  @NonNull
  public final RelativeLayout toastLayoutRoot;

  /**
   * toastLayoutRoot and rootView receive the same object from bind, so changes made through either
   * field affect the same view.
   */
  private DialogRateAppBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ic,
      @NonNull LinearLayout l1, @NonNull TextView later, @NonNull TextView message,
      @NonNull TextView now, @NonNull RelativeLayout toastLayoutRoot) {
    this.rootView = rootView;
    this.ic = ic;
    this.l1 = l1;
    this.later = later;
    this.message = message;
    this.now = now;
    this.toastLayoutRoot = toastLayoutRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only for layout params. Attaching is a separate addView call, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_rate_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateAppBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // Each break leaves id at the view that was missing. For example, if later is absent after ic
    // and l1 were found, the exception names R.id.later.
    missingId: {
      id = R.id.ic;
      ImageView ic = ViewBindings.findChildViewById(rootView, id);
      if (ic == null) {
        break missingId;
      }

      id = R.id.l1;
      LinearLayout l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.later;
      TextView later = ViewBindings.findChildViewById(rootView, id);
      if (later == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.now;
      TextView now = ViewBindings.findChildViewById(rootView, id);
      if (now == null) {
        break missingId;
      }

      // The root itself fills toastLayoutRoot without any lookup, so this step cannot report a
      // missing id. A root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout toastLayoutRoot = (RelativeLayout) rootView;

      return new DialogRateAppBinding((RelativeLayout) rootView, ic, l1, later, message, now,
          toastLayoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
