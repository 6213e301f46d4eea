/*
 * Gives typed access to the six views of R.layout.fragment_search: two lists, two text views, a
 * progress bar and a search box. Either inflate overload passes the new root to bind. bind finds
 * each id in turn and throws on the first absent one, so a returned binding has every field set.
 */
package com.almevex.coinconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.almevex.coinconverter.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * FastScrollRecyclerView comes from the recyclerview_fastscroll library; since the lookup casts
   * to this class, the layout must declare coin_list with that same view type.
   */
  @NonNull
  public final FastScrollRecyclerView coinList;

  /**
   * Both coinList and fiatList are kept, and the binding shows or hides none of its views, so
   * which list, message or progress bar is visible is left to the caller.
   */
  @NonNull
  public final ListView fiatList;

  @NonNull
  public final TextView noConnection;

  @NonNull
  public final TextView notFoundText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SearchView searchView;

  private FragmentSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull FastScrollRecyclerView coinList, @NonNull ListView fiatList,
      @NonNull TextView noConnection, @NonNull TextView notFoundText,
      @NonNull ProgressBar progressBar, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.coinList = coinList;
    this.fiatList = fiatList;
    this.noConnection = noConnection;
    this.notFoundText = notFoundText;
    this.progressBar = progressBar;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the inflate result, which bind needs; parent, when
    // given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error below.
    int id;
    // A break leaves id on the first missing view; e.g. with coin_list and fiat_list present but
    // no_connection absent, the error names no_connection.
    missingId: {
      id = R.id.coin_list;
      FastScrollRecyclerView coinList = ViewBindings.findChildViewById(rootView, id);
      if (coinList == null) {
        break missingId;
      }

      id = R.id.fiat_list;
      ListView fiatList = ViewBindings.findChildViewById(rootView, id);
      if (fiatList == null) {
        break missingId;
      }

      id = R.id.no_connection;
      TextView noConnection = ViewBindings.findChildViewById(rootView, id);
      if (noConnection == null) {
        break missingId;
      }

      id = R.id.notFoundText;
      TextView notFoundText = ViewBindings.findChildViewById(rootView, id);
      if (notFoundText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException after all six
      // lookups succeed.
      return new FragmentSearchBinding((RelativeLayout) rootView, coinList, fiatList, noConnection,
          notFoundText, progressBar, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
