/*
 * View binding for message_fragment. inflate builds the layout and hands it to bind, which finds
 * four required children: the list container, a RecyclerView, a ProgressBar and a
 * SwipeRefreshLayout. It wraps them together with the RelativeLayout root. Lookups run in a fixed
 * order, and the first one that finds nothing stops binding with an exception naming that id.
 */
package com.brinoto.orthodoxprayernew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoto.orthodoxprayernew.R;

public final class MessageFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout listMainRl;

  @NonNull
  public final RecyclerView lvMain;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private MessageFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout listMainRl,
      @NonNull RecyclerView lvMain,
      @NonNull ProgressBar progressBar1,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.listMainRl = listMainRl;
    this.lvMain = lvMain;
    this.progressBar1 = progressBar1;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_fragment, parent, false);
    // Attaching is done with addView after inflation, so the returned root is the layout and not
    // the parent; passing true with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id still set to the id that failed, so the
    // code after the block needs no separate flag.
    missingId: {
      id = R.id.list_main_rl;
      RelativeLayout listMainRl = ViewBindings.findChildViewById(rootView, id);
      if (listMainRl == null) {
        break missingId;
      }

      id = R.id.lvMain;
      RecyclerView lvMain = ViewBindings.findChildViewById(rootView, id);
      if (lvMain == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // Requires the bound view itself to be a RelativeLayout; any other root type fails on this
      // cast.
      return new MessageFragmentBinding((RelativeLayout) rootView, listMainRl, lvMain, progressBar1, swipeContainer);
    }
    // Turns the failing id into its resource name for a readable message; the NullPointerException
    // signals a layout that lacks a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
