/*
 * Gives typed access to the views of R.layout.fragment_graph_settings. Each inflate overload
 * builds the tree and passes its root to bind. bind looks up eleven views by id in a fixed order
 * and only then calls the private constructor, so every instance has all its fields set. A layout
 * that lacks any of the ids makes bind throw rather than return a partial binding.
 */
package com.almevex.coinconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almevex.coinconverter.R;

public final class FragmentGraphSettingsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; it is private and reached only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView axisTv;

  @NonNull
  public final TextView graphTv;

  /**
   * Neither this switch nor verticalSwitch gets a listener here, so reading or reacting to their
   * checked state is left to the caller.
   */
  @NonNull
  public final Switch horizontalSwitch;

  @NonNull
  public final RelativeLayout lineGraph;

  @NonNull
  public final ImageView lineImg;

  @NonNull
  public final TextView lineTv;

  @NonNull
  public final TextView mountain;

  @NonNull
  public final RelativeLayout mountainGraph;

  @NonNull
  public final ImageView mountainImg;

  @NonNull
  public final TextView tvVertical;

  @NonNull
  public final Switch verticalSwitch;

  private FragmentGraphSettingsBinding(@NonNull RelativeLayout rootView, @NonNull TextView axisTv,
      @NonNull TextView graphTv, @NonNull Switch horizontalSwitch,
      @NonNull RelativeLayout lineGraph, @NonNull ImageView lineImg, @NonNull TextView lineTv,
      @NonNull TextView mountain, @NonNull RelativeLayout mountainGraph,
      @NonNull ImageView mountainImg, @NonNull TextView tvVertical,
      @NonNull Switch verticalSwitch) {
    this.rootView = rootView;
    this.axisTv = axisTv;
    this.graphTv = graphTv;
    this.horizontalSwitch = horizontalSwitch;
    this.lineGraph = lineGraph;
    this.lineImg = lineImg;
    this.lineTv = lineTv;
    this.mountain = mountain;
    this.mountainGraph = mountainGraph;
    this.mountainImg = mountainImg;
    this.tvVertical = tvVertical;
    this.verticalSwitch = verticalSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGraphSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached, so
    // the caller must add getRoot() somewhere for it to show.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGraphSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so inflate returns the layout root rather than parent, which is the
    // view bind expects; parent is still given so the inflater can build layout params for the
    // root.
    View root = inflater.inflate(R.layout.fragment_graph_settings, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, as addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGraphSettingsBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error below.
    int id;
    // A break leaves id on the lookup that failed; e.g. if axis_tv is found but graph_tv is not,
    // the error below names graph_tv.
    missingId: {
      id = R.id.axis_tv;
      // findChildViewById is generic, so this assignment casts its result; a view with this id but
      // another class throws ClassCastException here.
      TextView axisTv = ViewBindings.findChildViewById(rootView, id);
      if (axisTv == null) {
        break missingId;
      }

      id = R.id.graph_tv;
      TextView graphTv = ViewBindings.findChildViewById(rootView, id);
      if (graphTv == null) {
        break missingId;
      }

      id = R.id.horizontal_switch;
      Switch horizontalSwitch = ViewBindings.findChildViewById(rootView, id);
      if (horizontalSwitch == null) {
        break missingId;
      }

      id = R.id.line_graph;
      RelativeLayout lineGraph = ViewBindings.findChildViewById(rootView, id);
      if (lineGraph == null) {
        break missingId;
      }

      id = R.id.line_img;
      ImageView lineImg = ViewBindings.findChildViewById(rootView, id);
      if (lineImg == null) {
        break missingId;
      }

      id = R.id.line_tv;
      TextView lineTv = ViewBindings.findChildViewById(rootView, id);
      if (lineTv == null) {
        break missingId;
      }

      id = R.id.mountain;
      TextView mountain = ViewBindings.findChildViewById(rootView, id);
      if (mountain == null) {
        break missingId;
      }

      id = R.id.mountain_graph;
      RelativeLayout mountainGraph = ViewBindings.findChildViewById(rootView, id);
      if (mountainGraph == null) {
        break missingId;
      }

      id = R.id.mountain_img;
      ImageView mountainImg = ViewBindings.findChildViewById(rootView, id);
      if (mountainImg == null) {
        break missingId;
      }

      id = R.id.tv_vertical;
      TextView tvVertical = ViewBindings.findChildViewById(rootView, id);
      if (tvVertical == null) {
        break missingId;
      }

      id = R.id.vertical_switch;
      Switch verticalSwitch = ViewBindings.findChildViewById(rootView, id);
      if (verticalSwitch == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a root of any other class throws
      // ClassCastException even when all eleven views were found.
      return new FragmentGraphSettingsBinding((RelativeLayout) rootView, axisTv, graphTv,
          horizontalSwitch, lineGraph, lineImg, lineTv, mountain, mountainGraph, mountainImg,
          tvVertical, verticalSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
