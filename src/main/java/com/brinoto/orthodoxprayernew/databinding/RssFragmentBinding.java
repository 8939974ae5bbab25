/*
 * Binds the rss_fragment layout: a RelativeLayout root holding a ProgressBar and a ListView.
 * inflate creates the view tree, attaches it only when asked, and hands the root to bind. bind
 * finds both children by id, casts the root, and throws a NullPointerException naming whichever id
 * it failed to find first.
 */
package com.brinoto.orthodoxprayernew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoto.orthodoxprayernew.R;

public final class RssFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar checkConnectRss;

  /**
   * Filled from the root view, not a lookup, so it is the same object getRoot() returns.
   */
  @NonNull
  public final RelativeLayout listMainRl;

  @NonNull
  public final ListView listViewRss;

  private RssFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar checkConnectRss, @NonNull RelativeLayout listMainRl,
      @NonNull ListView listViewRss) {
    this.rootView = rootView;
    this.checkConnectRss = checkConnectRss;
    this.listMainRl = listMainRl;
    this.listViewRss = listViewRss;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RssFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RssFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater never attaches; a non-null parent still supplies
    // LayoutParams, and the attach below requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.rss_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RssFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null lookup breaks out here, skipping the return; id then names the missing view.
    // checkConnectRss is tested first, so it is the one reported if both children are absent.
    missingId: {
      id = R.id.checkConnectRss;
      ProgressBar checkConnectRss = ViewBindings.findChildViewById(rootView, id);
      if (checkConnectRss == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails with ClassCastException here, after
      // checkConnectRss has been found.
      RelativeLayout listMainRl = (RelativeLayout) rootView;

      id = R.id.listViewRss;
      ListView listViewRss = ViewBindings.findChildViewById(rootView, id);
      if (listViewRss == null) {
        break missingId;
      }

      return new RssFragmentBinding((RelativeLayout) rootView, checkConnectRss, listMainRl,
          listViewRss);
    }
    // getResourceName expands the id to its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
