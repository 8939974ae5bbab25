/*
 * Binds psaltir_fragment: a RelativeLayout root, exposed both by getRoot and as mainListRl, that
 * contains a TextView and a ScrollView. Inflating or calling bind directly leads to the same
 * checks. The root is taken as it is, the two children are looked up by id in order, and a missing
 * child ends in a NullPointerException carrying its resource name.
 */
package com.brinoto.orthodoxprayernew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoto.orthodoxprayernew.R;

public final class PsaltirFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final RelativeLayout mainListRl;

  @NonNull
  public final TextView psaltyrMainTv;

  @NonNull
  public final ScrollView scrollView1;

  private PsaltirFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainListRl, @NonNull TextView psaltyrMainTv,
      @NonNull ScrollView scrollView1) {
    this.rootView = rootView;
    this.mainListRl = mainListRl;
    this.psaltyrMainTv = psaltyrMainTv;
    this.scrollView1 = scrollView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsaltirFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsaltirFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the parent only supplies layout params. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.psaltir_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsaltirFragmentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the error.
    int id;
    missingId: {
      // The root is used directly with no lookup, so id is not set here. A root that is not a
      // RelativeLayout fails at this cast, before any child is searched.
      RelativeLayout mainListRl = (RelativeLayout) rootView;

      // First lookup. If psaltyr_main_tv is absent, the error names it and scrollView1 is never
      // searched.
      id = R.id.psaltyr_main_tv;
      TextView psaltyrMainTv = ViewBindings.findChildViewById(rootView, id);
      if (psaltyrMainTv == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      // Both mainListRl and the root argument are the same view.
      return new PsaltirFragmentBinding((RelativeLayout) rootView, mainListRl, psaltyrMainTv,
          scrollView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
