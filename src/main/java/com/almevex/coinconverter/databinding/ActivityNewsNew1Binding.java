/*
 * Holds typed references to the views of the activity_news_new_1 layout so callers can reach them
 * without looking each one up again. Either inflate overload builds the hierarchy from that layout
 * and hands its root to bind. bind looks up each required child by id and passes them all to the
 * private constructor, and it can also be called directly on a root inflated elsewhere. The root
 * must be a ConstraintLayout and every listed id must exist below it, or bind throws before any
 * binding exists. Once built, the binding only keeps these references and exposes the root through
 * getRoot.
 */
package com.almevex.coinconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.almevex.coinconverter.R;

/**
 * The constructor is private, so bind is the only way an instance is made, and each public field
 * is final and set once from a view that bind has already checked for null.
 */
public final class ActivityNewsNew1Binding implements ViewBinding {
  /**
   * The same ConstraintLayout object that bind received; newsActivityContainer holds it too, so
   * both fields refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allNews;

  @NonNull
  public final FrameLayout allNewsFrame;

  @NonNull
  public final Guideline allNewsViewGuide;

  @NonNull
  public final ImageView animElips;

  @NonNull
  public final TextView animText;

  @NonNull
  public final ImageView animVector;

  /**
   * Typed only as View, so only the base View methods are reachable through this field without a
   * cast.
   */
  @NonNull
  public final View blur;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final FloatingActionButton floatingForPosition;

  @NonNull
  public final View framesLine;

  @NonNull
  public final GridView gridForMyFeed;

  @NonNull
  public final Guideline guide1;

  @NonNull
  public final Guideline guide2;

  @NonNull
  public final ConstraintLayout internetConnectionCheck;

  @NonNull
  public final View line21;

  @NonNull
  public final View line211;

  @NonNull
  public final View line212;

  @NonNull
  public final TextView myFeed;

  @NonNull
  public final FrameLayout myNewsFrame;

  @NonNull
  public final Guideline myNewsViewGuide;

  /**
   * Filled by casting the root itself rather than by a child lookup, so it is never a different
   * view from the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout newsActivityContainer;

  @NonNull
  public final ImageView newsAddIv;

  @NonNull
  public final ImageView newsFavoriteIv;

  @NonNull
  public final RecyclerView newsRv;

  @NonNull
  public final ImageView newsSearchIv;

  @NonNull
  public final ConstraintLayout newsToolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView top;

  @NonNull
  public final FrameLayout topNewsFrame;

  /**
   * Stores the arguments as given with no checks; the non-null guarantee comes from bind. Argument
   * order must match the call in bind exactly, because six parameters are TextView and several
   * others share types, so a swapped pair would still compile and silently bind the wrong views.
   */
  private ActivityNewsNew1Binding(@NonNull ConstraintLayout rootView, @NonNull TextView allNews,
      @NonNull FrameLayout allNewsFrame, @NonNull Guideline allNewsViewGuide,
      @NonNull ImageView animElips, @NonNull TextView animText, @NonNull ImageView animVector,
      @NonNull View blur, @NonNull TextView cancelButton,
      @NonNull FloatingActionButton floatingForPosition, @NonNull View framesLine,
      @NonNull GridView gridForMyFeed, @NonNull Guideline guide1, @NonNull Guideline guide2,
      @NonNull ConstraintLayout internetConnectionCheck, @NonNull View line21,
      @NonNull View line211, @NonNull View line212, @NonNull TextView myFeed,
      @NonNull FrameLayout myNewsFrame, @NonNull Guideline myNewsViewGuide,
      @NonNull ConstraintLayout newsActivityContainer, @NonNull ImageView newsAddIv,
      @NonNull ImageView newsFavoriteIv, @NonNull RecyclerView newsRv,
      @NonNull ImageView newsSearchIv, @NonNull ConstraintLayout newsToolbar,
      @NonNull ProgressBar progressBar, @NonNull SearchView searchView,
      @NonNull SwipeRefreshLayout swipe, @NonNull TextView title, @NonNull MaterialToolbar toolbar,
      @NonNull TextView top, @NonNull FrameLayout topNewsFrame) {
    this.rootView = rootView;
    this.allNews = allNews;
    this.allNewsFrame = allNewsFrame;
    this.allNewsViewGuide = allNewsViewGuide;
    this.animElips = animElips;
    this.animText = animText;
    this.animVector = animVector;
    this.blur = blur;
    this.cancelButton = cancelButton;
    this.floatingForPosition = floatingForPosition;
    this.framesLine = framesLine;
    this.gridForMyFeed = gridForMyFeed;
    this.guide1 = guide1;
    this.guide2 = guide2;
    this.internetConnectionCheck = internetConnectionCheck;
    this.line21 = line21;
    this.line211 = line211;
    this.line212 = line212;
    this.myFeed = myFeed;
    this.myNewsFrame = myNewsFrame;
    this.myNewsViewGuide = myNewsViewGuide;
    this.newsActivityContainer = newsActivityContainer;
    this.newsAddIv = newsAddIv;
    this.newsFavoriteIv = newsFavoriteIv;
    this.newsRv = newsRv;
    this.newsSearchIv = newsSearchIv;
    this.newsToolbar = newsToolbar;
    this.progressBar = progressBar;
    this.searchView = searchView;
    this.swipe = swipe;
    this.title = title;
    this.toolbar = toolbar;
    this.top = top;
    this.topNewsFrame = topNewsFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root, the ConstraintLayout at the top of the inflated layout, which
    // callers use when they need the whole hierarchy as one view.
    return rootView;
  }

  @NonNull
  public static ActivityNewsNew1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters for the root, and
    // nothing is attached; the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsNew1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false: a given parent then only supplies layout
    // parameters, and the call returns the inflated root instead of the parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.activity_news_new_1, parent, false);
    // Attaching is done by hand after inflating; when attachToParent is true the parent must not
    // be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required child is missing, bind throws here after the root may already have been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNewsNew1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup breaks out of this labeled block on a null result, which skips the return. id
    // keeps the value of the lookup that failed, so the code after the block can name it. Checks
    // run in field order and only the first missing view is reported: if anim_text and blur were
    // both absent, the message would name anim_text.
    missingId: {
      id = R.id.all_news;
      // findChildViewById searches below the root, not the root itself, and returns null when
      // nothing matches. The result is assigned to the declared type, so a view of another class
      // under this id fails with ClassCastException instead of the missing-view error.
      TextView allNews = ViewBindings.findChildViewById(rootView, id);
      if (allNews == null) {
        break missingId;
      }

      id = R.id.all_news_frame;
      FrameLayout allNewsFrame = ViewBindings.findChildViewById(rootView, id);
      if (allNewsFrame == null) {
        break missingId;
      }

      id = R.id.allNewsViewGuide;
      Guideline allNewsViewGuide = ViewBindings.findChildViewById(rootView, id);
      if (allNewsViewGuide == null) {
        break missingId;
      }

      id = R.id.anim_elips;
      ImageView animElips = ViewBindings.findChildViewById(rootView, id);
      if (animElips == null) {
        break missingId;
      }

      id = R.id.anim_text;
      TextView animText = ViewBindings.findChildViewById(rootView, id);
      if (animText == null) {
        break missingId;
      }

      id = R.id.anim_vector;
      ImageView animVector = ViewBindings.findChildViewById(rootView, id);
      if (animVector == null) {
        break missingId;
      }

      id = R.id.blur;
      View blur = ViewBindings.findChildViewById(rootView, id);
      if (blur == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.floating_for_position;
      FloatingActionButton floatingForPosition = ViewBindings.findChildViewById(rootView, id);
      if (floatingForPosition == null) {
        break missingId;
      }

      id = R.id.frames_line;
      View framesLine = ViewBindings.findChildViewById(rootView, id);
      if (framesLine == null) {
        break missingId;
      }

      id = R.id.grid_for_myFeed;
      GridView gridForMyFeed = ViewBindings.findChildViewById(rootView, id);
      if (gridForMyFeed == null) {
        break missingId;
      }

      id = R.id.guide1;
      Guideline guide1 = ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.guide2;
      Guideline guide2 = ViewBindings.findChildViewById(rootView, id);
      if (guide2 == null) {
        break missingId;
      }

      id = R.id.internet_connection_check;
      ConstraintLayout internetConnectionCheck = ViewBindings.findChildViewById(rootView, id);
      if (internetConnectionCheck == null) {
        break missingId;
      }

      id = R.id.line_21;
      View line21 = ViewBindings.findChildViewById(rootView, id);
      if (line21 == null) {
        break missingId;
      }

      id = R.id.line_21_1;
      View line211 = ViewBindings.findChildViewById(rootView, id);
      if (line211 == null) {
        break missingId;
      }

      id = R.id.line_21_2;
      View line212 = ViewBindings.findChildViewById(rootView, id);
      if (line212 == null) {
        break missingId;
      }

      id = R.id.my_feed;
      TextView myFeed = ViewBindings.findChildViewById(rootView, id);
      if (myFeed == null) {
        break missingId;
      }

      id = R.id.my_news_frame;
      FrameLayout myNewsFrame = ViewBindings.findChildViewById(rootView, id);
      if (myNewsFrame == null) {
        break missingId;
      }

      id = R.id.myNewsViewGuide;
      Guideline myNewsViewGuide = ViewBindings.findChildViewById(rootView, id);
      if (myNewsViewGuide == null) {
        break missingId;
      }

      // The root is the container, so there is no lookup or null check here. This cast throws
      // ClassCastException partway through bind if the given root is not a ConstraintLayout.
      ConstraintLayout newsActivityContainer = (ConstraintLayout) rootView;

      id = R.id.newsAdd_iv;
      ImageView newsAddIv = ViewBindings.findChildViewById(rootView, id);
      if (newsAddIv == null) {
        break missingId;
      }

      id = R.id.newsFavorite_iv;
      ImageView newsFavoriteIv = ViewBindings.findChildViewById(rootView, id);
      if (newsFavoriteIv == null) {
        break missingId;
      }

      id = R.id.news_rv;
      RecyclerView newsRv = ViewBindings.findChildViewById(rootView, id);
      if (newsRv == null) {
        break missingId;
      }

      id = R.id.newsSearch_iv;
      ImageView newsSearchIv = ViewBindings.findChildViewById(rootView, id);
      if (newsSearchIv == null) {
        break missingId;
      }

      id = R.id.newsToolbar;
      ConstraintLayout newsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (newsToolbar == null) {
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

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top;
      TextView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.top_news_frame;
      FrameLayout topNewsFrame = ViewBindings.findChildViewById(rootView, id);
      if (topNewsFrame == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The root is cast again for the
      // rootView parameter, so rootView and newsActivityContainer end up as the same object.
      return new ActivityNewsNew1Binding((ConstraintLayout) rootView, allNews, allNewsFrame,
          allNewsViewGuide, animElips, animText, animVector, blur, cancelButton,
          floatingForPosition, framesLine, gridForMyFeed, guide1, guide2, internetConnectionCheck,
          line21, line211, line212, myFeed, myNewsFrame, myNewsViewGuide, newsActivityContainer,
          newsAddIv, newsFavoriteIv, newsRv, newsSearchIv, newsToolbar, progressBar, searchView,
          swipe, title, toolbar, top, topNewsFrame);
    }
    // id still holds the resource id whose lookup failed, and getResourceName expands it to its
    // full package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported only through this NullPointerException, and no partial binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
