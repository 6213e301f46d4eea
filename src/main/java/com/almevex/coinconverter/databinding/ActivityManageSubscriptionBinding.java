/*
 * Holds typed references to fifteen child views of the subscription screen, whose root is a
 * ConstraintLayout; among them are three buttons, several text views and a nested
 * ConstraintLayout. The inflate methods build the view tree and hand it to bind, which resolves
 * every id in a fixed order. A binding is built only when every view is found, so each public
 * field is non-null from construction on. Callers use getRoot as the screen's content and read the
 * fields directly.
 */
package com.almevex.coinconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.almevex.coinconverter.R;

public final class ActivityManageSubscriptionBinding implements ViewBinding {
  /**
   * The top ConstraintLayout of the inflated layout. It has no id lookup of its own and is only
   * stored and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FloatingActionButton floatingForPosition;

  @NonNull
  public final ConstraintLayout internetConnectionCheck;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final Button monthlyBtn;

  @NonNull
  public final LinearLayout privacy;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView termsOfUse;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button updateBtn;

  @NonNull
  public final Button yearlyBtn;

  private ActivityManageSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull FloatingActionButton floatingForPosition,
      @NonNull ConstraintLayout internetConnectionCheck, @NonNull TextView message,
      @NonNull LinearLayout messageLayout, @NonNull TextView messageTv, @NonNull Button monthlyBtn,
      @NonNull LinearLayout privacy, @NonNull TextView privacyPolicy,
      @NonNull TextView termsOfUse, @NonNull TextView text, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull Button updateBtn, @NonNull Button yearlyBtn) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.floatingForPosition = floatingForPosition;
    this.internetConnectionCheck = internetConnectionCheck;
    this.message = message;
    this.messageLayout = messageLayout;
    this.messageTv = messageTv;
    this.monthlyBtn = monthlyBtn;
    this.privacy = privacy;
    this.privacyPolicy = privacyPolicy;
    this.termsOfUse = termsOfUse;
    this.text = text;
    this.title = title;
    this.toolbar = toolbar;
    this.updateBtn = updateBtn;
    this.yearlyBtn = yearlyBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied and the view stays
    // detached until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the root's layout_ attributes, and the
    // addView call below attaches it only when asked. A true flag with a null parent fails on that
    // call.
    View root = inflater.inflate(R.layout.activity_manage_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageSubscriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first missing view. For example, if message is
    // absent, the three earlier views resolve, id is left at R.id.message, and the break skips the
    // remaining lookups and the constructor.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.floating_for_position;
      FloatingActionButton floatingForPosition = ViewBindings.findChildViewById(rootView, id);
      if (floatingForPosition == null) {
        break missingId;
      }

      id = R.id.internet_connection_check;
      ConstraintLayout internetConnectionCheck = ViewBindings.findChildViewById(rootView, id);
      if (internetConnectionCheck == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_layout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.monthly_btn;
      // Each assignment casts the found view to the declared type, so a layout that gives
      // monthly_btn another class fails here with ClassCastException rather than reaching the
      // missing-view path.
      Button monthlyBtn = ViewBindings.findChildViewById(rootView, id);
      if (monthlyBtn == null) {
        break missingId;
      }

      id = R.id.privacy;
      LinearLayout privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.terms_of_use;
      TextView termsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUse == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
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

      id = R.id.update_btn;
      Button updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      id = R.id.yearly_btn;
      Button yearlyBtn = ViewBindings.findChildViewById(rootView, id);
      if (yearlyBtn == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityManageSubscriptionBinding((ConstraintLayout) rootView, contentLayout,
          floatingForPosition, internetConnectionCheck, message, messageLayout, messageTv,
          monthlyBtn, privacy, privacyPolicy, termsOfUse, text, title, toolbar, updateBtn,
          yearlyBtn);
    }
    // getResourceName turns the last id tried into its full package, type and entry name, so the
    // message for the earlier example ends in id/message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException here reports a layout that lacks a required view, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
