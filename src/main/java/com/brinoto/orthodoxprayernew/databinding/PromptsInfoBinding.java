/*
 * Wraps the prompts_info layout, which binds no child views, only its LinearLayout root. inflate
 * inflates the layout and calls bind, and bind just checks the root and casts it.
 */
package com.brinoto.orthodoxprayernew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brinoto.orthodoxprayernew.R;

public final class PromptsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PromptsInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromptsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromptsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.prompts_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromptsInfoBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard. A null root throws
    // NullPointerException with the message rootView instead of producing a holder with a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new PromptsInfoBinding((LinearLayout) rootView);
  }
}
