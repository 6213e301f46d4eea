/*
 * Binds the dialog_subscribe layout: a RelativeLayout root holding a close ImageView, two Buttons,
 * three TextViews and a RelativeLayout found by id. Both inflate overloads funnel into bind. bind
 * resolves seven views by id in a fixed order and throws, naming the first one absent, so a
 * constructed binding has every field set.
 */
package com.almevex.coinconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almevex.coinconverter.R;

public final class DialogSubscribeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button monthlyBtn;

  @NonNull
  public final TextView restoreBtn;

  @NonNull
  public final TextView text;

  /**
   * Unlike rootView, this field is found by id, so it is a separate view inside the root rather
   * than the root itself.
   */
  @NonNull
  public final RelativeLayout toastLayoutRoot;

  @NonNull
  public final Button yearlyBtn;

  /**
   * Private, so it is built only by bind and only after every lookup has succeeded.
   */
  private DialogSubscribeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull TextView message, @NonNull Button monthlyBtn, @NonNull TextView restoreBtn,
      @NonNull TextView text, @NonNull RelativeLayout toastLayoutRoot,
      @NonNull Button yearlyBtn) {
    this.rootView = rootView;
    this.close = close;
    this.message = message;
    this.monthlyBtn = monthlyBtn;
    this.restoreBtn = restoreBtn;
    this.text = text;
    this.toastLayoutRoot = toastLayoutRoot;
    this.yearlyBtn = yearlyBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater, so a true value
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubscribeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // The order decides the error text. If close and message are present but monthly_btn is
    // absent, id equals R.id.monthly_btn at the break, and the remaining four views are never
    // looked up.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.monthly_btn;
      Button monthlyBtn = ViewBindings.findChildViewById(rootView, id);
      if (monthlyBtn == null) {
        break missingId;
      }

      id = R.id.restore_btn;
      TextView restoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (restoreBtn == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toast_layout_root;
      RelativeLayout toastLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (toastLayoutRoot == null) {
        break missingId;
      }

      id = R.id.yearly_btn;
      Button yearlyBtn = ViewBindings.findChildViewById(rootView, id);
      if (yearlyBtn == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout. Any other type throws
      // ClassCastException instead of the missing-view error.
      return new DialogSubscribeBinding((RelativeLayout) rootView, close, message, monthlyBtn,
          restoreBtn, text, toastLayoutRoot, yearlyBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
