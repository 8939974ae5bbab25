/*
 * Binds reading_fragment: a RelativeLayout root, also exposed as listMainRl, containing a
 * ScrollView and a TextView. Inflating and binding share one route, in which the root is used as
 * it is and the two children are then resolved by id. The first child not found stops bind with a
 * NullPointerException that carries its resource name.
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

public final class ReadingFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same view as getRoot, not to a child.
   */
  @NonNull
  public final RelativeLayout listMainRl;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView tvReading;

  private ReadingFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout listMainRl, @NonNull ScrollView scrollView1,
      @NonNull TextView tvReading) {
    this.rootView = rootView;
    this.listMainRl = listMainRl;
    this.scrollView1 = scrollView1;
    this.tvReading = tvReading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; it is attached below only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.reading_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadingFragmentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the error.
    int id;
    missingId: {
      // No id is set because nothing is looked up. A non-RelativeLayout root fails at this cast
      // before either child is searched.
      RelativeLayout listMainRl = (RelativeLayout) rootView;

      // Searched before tvReading, so when both are missing the error names scrollView1.
      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.tvReading;
      TextView tvReading = ViewBindings.findChildViewById(rootView, id);
      if (tvReading == null) {
        break missingId;
      }

      // Both the root argument and listMainRl are the same view.
      return new ReadingFragmentBinding((RelativeLayout) rootView, listMainRl, scrollView1,
          tvReading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
