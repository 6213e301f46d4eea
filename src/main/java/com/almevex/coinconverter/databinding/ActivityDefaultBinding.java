/*
 * Wraps the activity_default layout, whose root is a ConstraintLayout, holding only that root
 * because no child views are bound by ID; inflate builds the hierarchy, optionally adds it to the
 * parent, and passes it to bind.
 */
package com.almevex.coinconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.almevex.coinconverter.R;

public final class ActivityDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityDefaultBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDefaultBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, a null root is rejected explicitly here; a non-null root that
    // is not a ConstraintLayout fails at the cast with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityDefaultBinding((ConstraintLayout) rootView);
  }
}
