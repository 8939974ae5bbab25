/*
 * Binds the psalter_reader layout: a RelativeLayout root holding an action bar with a title, two
 * image views and a ViewPager. The inflate methods create the view tree and pass it to bind, which
 * resolves all five children by id, one after another. If a child is absent, bind stops at the
 * first missing one and throws a NullPointerException that names it.
 */
package com.brinoto.orthodoxprayernew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brinoto.orthodoxprayernew.R;

public final class PsalterReaderBinding implements ViewBinding {
  /**
   * The layout's root view, reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found as a child of the root, so it is a different view from the one getRoot returns.
   */
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final TextView actionBarTitle;

  @NonNull
  public final ImageView homeButton;

  @NonNull
  public final ImageView night;

  @NonNull
  public final ViewPager psalterPager;

  private PsalterReaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull TextView actionBarTitle,
      @NonNull ImageView homeButton, @NonNull ImageView night,
      @NonNull ViewPager psalterPager) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.actionBarTitle = actionBarTitle;
    this.homeButton = homeButton;
    this.night = night;
    this.psalterPager = psalterPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsalterReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsalterReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only contributes layout params. It is added
    // afterwards only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.psalter_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsalterReaderBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the error.
    int id;
    // Each lookup stores its id before searching, so after a break, id holds the view that was not
    // found. Example: if actionBar and actionBarTitle are found but homeButton is not, the message
    // names homeButton, and night and psalter_pager are never searched.
    missingId: {
      id = R.id.actionBar;
      RelativeLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.actionBarTitle;
      TextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      id = R.id.homeButton;
      ImageView homeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.night;
      ImageView night = ViewBindings.findChildViewById(rootView, id);
      if (night == null) {
        break missingId;
      }

      // The resource id is psalter_pager, while the field is named psalterPager.
      id = R.id.psalter_pager;
      ViewPager psalterPager = ViewBindings.findChildViewById(rootView, id);
      if (psalterPager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new PsalterReaderBinding((RelativeLayout) rootView, actionBar, actionBarTitle,
          homeButton, night, psalterPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
