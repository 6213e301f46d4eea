/*
 * Connects the views of the activity_settings layout to typed fields: a LinearLayout root with
 * twelve required children, among them two switches and a toolbar. Either inflate method ends in
 * bind, which checks each id in turn and constructs the holder only when none is missing.
 * Otherwise it throws a NullPointerException naming the first absent id. Callers then read views
 * from the public fields and display getRoot.
 */
package com.almevex.coinconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almevex.coinconverter.R;

/**
 * All references are final and non-null once the object is built, since the private constructor is
 * reached only from bind after every lookup succeeds.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allScrolled;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final Switch darkModeSwitch;

  /**
   * Bound as a plain View, so callers get only View methods unless they cast; like the other
   * children it is required, and bind fails if the layout drops it.
   */
  @NonNull
  public final View ellipse9;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final TextView language;

  @NonNull
  public final Switch offlineModeSwitch;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView subscription;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView versionName;

  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout allScrolled,
      @NonNull TextView companyName, @NonNull Switch darkModeSwitch, @NonNull View ellipse9,
      @NonNull TextView feedback, @NonNull TextView language, @NonNull Switch offlineModeSwitch,
      @NonNull TextView rate, @NonNull TextView share, @NonNull TextView subscription,
      @NonNull Toolbar toolbar, @NonNull TextView versionName) {
    this.rootView = rootView;
    this.allScrolled = allScrolled;
    this.companyName = companyName;
    this.darkModeSwitch = darkModeSwitch;
    this.ellipse9 = ellipse9;
    this.feedback = feedback;
    this.language = language;
    this.offlineModeSwitch = offlineModeSwitch;
    this.rate = rate;
    this.share = share;
    this.subscription = subscription;
    this.toolbar = toolbar;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same flow as the one-argument form but with a container: parent supplies layout parameters
   * during inflation. When attachToParent is true, parent must be non-null, because the root is
   * then added with parent.addView before binding.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Never returns null. Ids are tried from allScrolled through version_name, so if both feedback
   * and rate were missing, only feedback would be reported because it is checked first. A root
   * that is not a LinearLayout passes every lookup and then fails the cast with
   * ClassCastException.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.allScrolled;
      LinearLayout allScrolled = ViewBindings.findChildViewById(rootView, id);
      if (allScrolled == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.dark_mode_switch;
      Switch darkModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (darkModeSwitch == null) {
        break missingId;
      }

      id = R.id.ellipse_9;
      View ellipse9 = ViewBindings.findChildViewById(rootView, id);
      if (ellipse9 == null) {
        break missingId;
      }

      id = R.id.feedback;
      TextView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.language;
      TextView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.offline_mode_switch;
      Switch offlineModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (offlineModeSwitch == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.subscription;
      TextView subscription = ViewBindings.findChildViewById(rootView, id);
      if (subscription == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.version_name;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      // Reached only when all twelve locals are non-null, which is what keeps every field
      // non-null.
      return new ActivitySettingsBinding((LinearLayout) rootView, allScrolled, companyName,
          darkModeSwitch, ellipse9, feedback, language, offlineModeSwitch, rate, share, subscription,
          toolbar, versionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
