/*
 * Binds the support_fragment layout: a RelativeLayout root holding a ListView and a TextView.
 * inflate builds the tree, optionally attaches it, and calls bind. bind casts the root, then looks
 * up each child in turn, throwing a NullPointerException that names the first id not found.
 */
package com.brinoto.orthodoxprayernew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoto.orthodoxprayernew.R;

public final class SupportFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root: bind assigns the cast root here instead of finding a child.
   */
  @NonNull
  public final RelativeLayout listMainRl;

  @NonNull
  public final ListView lvMain;

  @NonNull
  public final TextView tvDescript;

  private SupportFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout listMainRl, @NonNull ListView lvMain, @NonNull TextView tvDescript) {
    this.rootView = rootView;
    this.listMainRl = listMainRl;
    this.lvMain = lvMain;
    this.tvDescript = tvDescript;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; the manual addView needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.support_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportFragmentBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
    // before the children are checked.
    RelativeLayout listMainRl = (RelativeLayout) rootView;

    // Each lookup throws on its own failure instead of sharing a labeled break; the effect is the
    // same, with the first missing id reported.
    int id = R.id.lvMain;
    ListView lvMain = ViewBindings.findChildViewById(rootView, id);
    if (lvMain == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // id is reused so the message for tvDescript names the right resource.
    id = R.id.tvDescript;
    TextView tvDescript = ViewBindings.findChildViewById(rootView, id);
    if (tvDescript == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SupportFragmentBinding((RelativeLayout) rootView, listMainRl, lvMain, tvDescript);
  }
}
