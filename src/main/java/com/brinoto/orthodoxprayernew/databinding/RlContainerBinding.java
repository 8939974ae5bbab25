/*
 * Binds rl_container, whose only exposed view is its RelativeLayout root, available through
 * getRoot and also as containerRl. With no children to find, bind just checks the root is non-null
 * and casts it.
 */
package com.brinoto.orthodoxprayernew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brinoto.orthodoxprayernew.R;

public final class RlContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the root; the binding holds no other view.
   */
  @NonNull
  public final RelativeLayout containerRl;

  private RlContainerBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout containerRl) {
    this.rootView = rootView;
    this.containerRl = containerRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RlContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RlContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.rl_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RlContainerBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null root is reported here with the
    // fixed message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the root is not a RelativeLayout.
    RelativeLayout containerRl = (RelativeLayout) rootView;

    return new RlContainerBinding((RelativeLayout) rootView, containerRl);
  }
}
