/*
 * Binds the dialog_subscribe_new layout: a ConstraintLayout root with a close ImageView, two
 * Buttons and three TextViews. There is no toastLayoutRoot field here. inflate creates the tree,
 * and bind resolves the six children by id in declaration order. bind returns a fully populated
 * binding or throws with the resource name of the first missing id.
 */
package com.almevex.coinconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almevex.coinconverter.R;

public final class DialogSubscribeNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  @NonNull
  public final Button yearlyBtn;

  /**
   * Private, so every instance comes from bind with all six views already found.
   */
  private DialogSubscribeNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull TextView message, @NonNull Button monthlyBtn, @NonNull TextView restoreBtn,
      @NonNull TextView text, @NonNull Button yearlyBtn) {
    this.rootView = rootView;
    this.close = close;
    this.message = message;
    this.monthlyBtn = monthlyBtn;
    this.restoreBtn = restoreBtn;
    this.text = text;
    this.yearlyBtn = yearlyBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubscribeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached, and no parent supplies the
    // root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubscribeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_subscribe_new, parent, false);
    // The explicit addView runs before bind, so a missing view throws after the root is already in
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubscribeNewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // If close is absent, the block exits at once with id equal to R.id.close, and none of the
    // other five views are searched.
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

      id = R.id.yearly_btn;
      Button yearlyBtn = ViewBindings.findChildViewById(rootView, id);
      if (yearlyBtn == null) {
        break missingId;
      }

      return new DialogSubscribeNewBinding((ConstraintLayout) rootView, close, message, monthlyBtn,
          restoreBtn, text, yearlyBtn);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows the
    // layout's id name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
