/*
 * Connects the views of the activity_selected_news_webview layout to typed fields, so callers can
 * reach each child without repeated lookups. A caller either inflates the layout through one of
 * the two inflate methods, which both end in bind, or passes an already inflated root to bind
 * directly. bind looks up each of the thirty-four ids in a fixed sequence and builds an instance
 * only once all of them are found. The first absent id stops it with a NullPointerException naming
 * that id. An instance holds only the root and the found views, and getRoot returns that root for
 * the caller to display or attach.
 */
package com.almevex.coinconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.almevex.coinconverter.R;

/**
 * Every field is final and set once in the private constructor, and instances come only from bind,
 * so each public view reference is non-null for the life of the object. The references stay tied
 * to this one inflated tree, so inflating the layout again needs a new binding.
 */
public final class ActivitySelectedNewsWebviewBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, narrowed to ConstraintLayout; it is kept private and
   * reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found below the root by its own id rather than taken from rootView, so it is a separate object
   * even though it has the same type.
   */
  @NonNull
  public final ConstraintLayout activitySelectedNewsWebview;

  @NonNull
  public final LinearLayout adContent;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final FlexboxLayout addCategories;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout bookmarkFrame;

  @NonNull
  public final ImageView closeAd;

  @NonNull
  public final TextView creator;

  @NonNull
  public final TextView ctaButton;

  @NonNull
  public final TextView descriptionShort;

  /**
   * The four guidelines are bound like every other view, so removing any of them from the layout
   * makes bind throw even if no code reads these fields.
   */
  @NonNull
  public final Guideline guide1;

  @NonNull
  public final Guideline guide2;

  @NonNull
  public final Guideline guide3;

  @NonNull
  public final Guideline guide4;

  @NonNull
  public final ImageView iconSavedNew;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final FrameLayout likeFrame;

  @NonNull
  public final ImageView likeNew;

  @NonNull
  public final ImageView linkIcon;

  @NonNull
  public final TextView navigateToWeb;

  @NonNull
  public final ImageView newsImage;

  @NonNull
  public final TextView newsSourceNew;

  @NonNull
  public final TextView newsTimeNew;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout resizyButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FrameLayout shareFrame;

  @NonNull
  public final TextView source;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView watchCountNew;

  @NonNull
  public final ImageView watchNew;

  @NonNull
  public final WebView webviewContent;

  /**
   * Private, so the only instances come from bind after each argument has been checked for null;
   * it just stores references and does no lookups of its own.
   */
  private ActivitySelectedNewsWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activitySelectedNewsWebview, @NonNull LinearLayout adContent,
      @NonNull RelativeLayout adLayout, @NonNull TextView adTitle,
      @NonNull FlexboxLayout addCategories, @NonNull ImageView back,
      @NonNull FrameLayout bookmarkFrame, @NonNull ImageView closeAd, @NonNull TextView creator,
      @NonNull TextView ctaButton, @NonNull TextView descriptionShort, @NonNull Guideline guide1,
      @NonNull Guideline guide2, @NonNull Guideline guide3, @NonNull Guideline guide4,
      @NonNull ImageView iconSavedNew, @NonNull TextView likeCount,
      @NonNull FrameLayout likeFrame, @NonNull ImageView likeNew, @NonNull ImageView linkIcon,
      @NonNull TextView navigateToWeb, @NonNull ImageView newsImage,
      @NonNull TextView newsSourceNew, @NonNull TextView newsTimeNew,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout resizyButton,
      @NonNull ScrollView scrollView, @NonNull FrameLayout shareFrame, @NonNull TextView source,
      @NonNull ImageView thumbnail, @NonNull Toolbar toolbar, @NonNull TextView watchCountNew,
      @NonNull ImageView watchNew, @NonNull WebView webviewContent) {
    this.rootView = rootView;
    this.activitySelectedNewsWebview = activitySelectedNewsWebview;
    this.adContent = adContent;
    this.adLayout = adLayout;
    this.adTitle = adTitle;
    this.addCategories = addCategories;
    this.back = back;
    this.bookmarkFrame = bookmarkFrame;
    this.closeAd = closeAd;
    this.creator = creator;
    this.ctaButton = ctaButton;
    this.descriptionShort = descriptionShort;
    this.guide1 = guide1;
    this.guide2 = guide2;
    this.guide3 = guide3;
    this.guide4 = guide4;
    this.iconSavedNew = iconSavedNew;
    this.likeCount = likeCount;
    this.likeFrame = likeFrame;
    this.likeNew = likeNew;
    this.linkIcon = linkIcon;
    this.navigateToWeb = navigateToWeb;
    this.newsImage = newsImage;
    this.newsSourceNew = newsSourceNew;
    this.newsTimeNew = newsTimeNew;
    this.progressBar = progressBar;
    this.resizyButton = resizyButton;
    this.scrollView = scrollView;
    this.shareFrame = shareFrame;
    this.source = source;
    this.thumbnail = thumbnail;
    this.toolbar = toolbar;
    this.watchCountNew = watchCountNew;
    this.watchNew = watchNew;
    this.webviewContent = webviewContent;
  }

  /**
   * Returns the root captured in bind, narrowed to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout parameters come from no container and nothing
   * is attached; the caller must place getRoot itself.
   */
  @NonNull
  public static ActivitySelectedNewsWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it. When attachToParent is true,
   * parent must be non-null because parent.addView is called on it; a null parent with true fails
   * there, before bind runs.
   */
  @NonNull
  public static ActivitySelectedNewsWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching keeps inflate returning the layout's own root rather than
    // the parent, which is the view bind needs; a non-null parent is still used to build the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.activity_selected_news_webview, parent, false);
    // The root is added after inflation and before bind, so if a lookup then fails, the view is
    // already attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child of rootView with ViewBindings.findChildViewById, which returns
   * null for an absent id, then builds the binding. It never returns null: a missing child ends in
   * NullPointerException, and a root that is not a ConstraintLayout ends in ClassCastException at
   * construction.
   */
  @NonNull
  public static ActivitySelectedNewsWebviewBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported in the exception.
    int id;
    // Ids are tried in the written order, so only the first absent one is reported; if both back
    // and toolbar were missing, the message would name back, because back is checked first.
    missingId: {
      id = R.id.activity_selected_news_webview;
      ConstraintLayout activitySelectedNewsWebview = ViewBindings.findChildViewById(rootView, id);
      if (activitySelectedNewsWebview == null) {
        break missingId;
      }

      id = R.id.ad_content;
      LinearLayout adContent = ViewBindings.findChildViewById(rootView, id);
      if (adContent == null) {
        break missingId;
      }

      id = R.id.ad_layout;
      RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.ad_title;
      TextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.addCategories;
      FlexboxLayout addCategories = ViewBindings.findChildViewById(rootView, id);
      if (addCategories == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bookmark_frame;
      FrameLayout bookmarkFrame = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkFrame == null) {
        break missingId;
      }

      id = R.id.close_ad;
      ImageView closeAd = ViewBindings.findChildViewById(rootView, id);
      if (closeAd == null) {
        break missingId;
      }

      id = R.id.creator;
      TextView creator = ViewBindings.findChildViewById(rootView, id);
      if (creator == null) {
        break missingId;
      }

      id = R.id.cta_button;
      TextView ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.description_short;
      TextView descriptionShort = ViewBindings.findChildViewById(rootView, id);
      if (descriptionShort == null) {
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

      id = R.id.guide3;
      Guideline guide3 = ViewBindings.findChildViewById(rootView, id);
      if (guide3 == null) {
        break missingId;
      }

      id = R.id.guide4;
      Guideline guide4 = ViewBindings.findChildViewById(rootView, id);
      if (guide4 == null) {
        break missingId;
      }

      id = R.id.icon_saved_new;
      ImageView iconSavedNew = ViewBindings.findChildViewById(rootView, id);
      if (iconSavedNew == null) {
        break missingId;
      }

      id = R.id.like_count;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.like_frame;
      FrameLayout likeFrame = ViewBindings.findChildViewById(rootView, id);
      if (likeFrame == null) {
        break missingId;
      }

      id = R.id.like_new;
      ImageView likeNew = ViewBindings.findChildViewById(rootView, id);
      if (likeNew == null) {
        break missingId;
      }

      id = R.id.link_icon;
      ImageView linkIcon = ViewBindings.findChildViewById(rootView, id);
      if (linkIcon == null) {
        break missingId;
      }

      id = R.id.navigateToWeb;
      TextView navigateToWeb = ViewBindings.findChildViewById(rootView, id);
      if (navigateToWeb == null) {
        break missingId;
      }

      id = R.id.news_image;
      ImageView newsImage = ViewBindings.findChildViewById(rootView, id);
      if (newsImage == null) {
        break missingId;
      }

      id = R.id.news_source_new;
      TextView newsSourceNew = ViewBindings.findChildViewById(rootView, id);
      if (newsSourceNew == null) {
        break missingId;
      }

      id = R.id.news_time_new;
      TextView newsTimeNew = ViewBindings.findChildViewById(rootView, id);
      if (newsTimeNew == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resizy_button;
      FrameLayout resizyButton = ViewBindings.findChildViewById(rootView, id);
      if (resizyButton == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shareFrame;
      FrameLayout shareFrame = ViewBindings.findChildViewById(rootView, id);
      if (shareFrame == null) {
        break missingId;
      }

      id = R.id.source;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.watch_count_new;
      TextView watchCountNew = ViewBindings.findChildViewById(rootView, id);
      if (watchCountNew == null) {
        break missingId;
      }

      id = R.id.watch_new;
      ImageView watchNew = ViewBindings.findChildViewById(rootView, id);
      if (watchNew == null) {
        break missingId;
      }

      // The last check; reaching the statement after it means all thirty-four lookups succeeded
      // and every constructor argument is non-null.
      id = R.id.webview_content;
      WebView webviewContent = ViewBindings.findChildViewById(rootView, id);
      if (webviewContent == null) {
        break missingId;
      }

      // The cast happens only after all lookups pass, so a root of the wrong type that has every
      // child still fails here with ClassCastException, not with the missing-view message.
      return new ActivitySelectedNewsWebviewBinding((ConstraintLayout) rootView,
          activitySelectedNewsWebview, adContent, adLayout, adTitle, addCategories, back,
          bookmarkFrame, closeAd, creator, ctaButton, descriptionShort, guide1, guide2, guide3,
          guide4, iconSavedNew, likeCount, likeFrame, likeNew, linkIcon, navigateToWeb, newsImage,
          newsSourceNew, newsTimeNew, progressBar, resizyButton, scrollView, shareFrame, source,
          thumbnail, toolbar, watchCountNew, watchNew, webviewContent);
    }
    // getResourceName turns the numeric id into a readable "package:type/entry" name for the
    // message; for a missing toolbar the text ends in ":id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
