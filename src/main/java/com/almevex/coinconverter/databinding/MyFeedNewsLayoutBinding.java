/*
 * Binds the my_feed_news_layout layout, a ConstraintLayout root holding one GridView, to typed
 * fields. Callers either inflate the layout through one of the inflate overloads, which both end
 * in bind, or pass an already inflated root to bind directly. bind looks the grid up once, and the
 * binding then only holds the references.
 */
package com.almevex.coinconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almevex.coinconverter.R;

public final class MyFeedNewsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridView gridForMyFeed;

  private MyFeedNewsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridView gridForMyFeed) {
    this.rootView = rootView;
    this.gridForMyFeed = gridForMyFeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFeedNewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFeedNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the parent only supplies layout params; attaching is
    // done by addView below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.my_feed_news_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFeedNewsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.grid_for_myFeed;
      GridView gridForMyFeed = ViewBindings.findChildViewById(rootView, id);
      // On a missing grid the break skips the constructor while id still holds
      // R.id.grid_for_myFeed, which the code after the block turns into a resource name for the
      // exception message.
      if (gridForMyFeed == null) {
        break missingId;
      }

      return new MyFeedNewsLayoutBinding((ConstraintLayout) rootView, gridForMyFeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
