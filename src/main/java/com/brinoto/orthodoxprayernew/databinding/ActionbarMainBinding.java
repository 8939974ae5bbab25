/*
 * Wraps the action bar layout's views in one object with a typed field for each, so callers reach
 * them without repeated lookups. Both inflate overloads end in bind, which fetches every child by
 * id. bind builds the instance only when all six children are found; otherwise it throws with the
 * missing view's resource name. The layout's root RelativeLayout is itself exposed as actionBar,
 * so getRoot and actionBar return the same view.
 */
package com.brinoto.orthodoxprayernew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoto.orthodoxprayernew.R;

public final class ActionbarMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final TextView actionBarTitle;

  @NonNull
  public final AutoCompleteTextView actvSearch;

  @NonNull
  public final ImageView favorities;

  @NonNull
  public final ImageView homeButton;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView night;

  private ActionbarMainBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout actionBar,
      @NonNull TextView actionBarTitle, @NonNull AutoCompleteTextView actvSearch,
      @NonNull ImageView favorities, @NonNull ImageView homeButton, @NonNull ImageView ivSearch,
      @NonNull ImageView night) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.actionBarTitle = actionBarTitle;
    this.actvSearch = actvSearch;
    this.favorities = favorities;
    this.homeButton = homeButton;
    this.ivSearch = ivSearch;
    this.night = night;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand, so the parent can still
    // supply layout parameters while bind receives the inflated root rather than the parent. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.actionbar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so breaking out of this labelled block leaves id
    // naming the first child that was not found. Lookups run in the same order as the
    // constructor's parameters.
    missingId: {
      // No lookup is needed here because the root is the action bar. A root that is not a
      // RelativeLayout fails this cast with a ClassCastException.
      RelativeLayout actionBar = (RelativeLayout) rootView;

      id = R.id.actionBarTitle;
      TextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      id = R.id.actvSearch;
      AutoCompleteTextView actvSearch = ViewBindings.findChildViewById(rootView, id);
      if (actvSearch == null) {
        break missingId;
      }

      id = R.id.favorities;
      ImageView favorities = ViewBindings.findChildViewById(rootView, id);
      if (favorities == null) {
        break missingId;
      }

      id = R.id.homeButton;
      ImageView homeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.night;
      ImageView night = ViewBindings.findChildViewById(rootView, id);
      if (night == null) {
        break missingId;
      }

      return new ActionbarMainBinding((RelativeLayout) rootView, actionBar, actionBarTitle,
          actvSearch, favorities, homeButton, ivSearch, night);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
