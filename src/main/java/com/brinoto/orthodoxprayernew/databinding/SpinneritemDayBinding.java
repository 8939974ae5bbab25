/*
 * Binds the spinneritem_day layout, whose root is a single TextView with no children to look up.
 * inflate creates and optionally attaches it; bind checks for null and casts it.
 */
package com.brinoto.orthodoxprayernew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brinoto.orthodoxprayernew.R;

public final class SpinneritemDayBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The root is the only view, so it is the only state held.
   */
  private SpinneritemDayBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinneritemDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinneritemDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.spinneritem_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinneritemDayBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would touch rootView, and a null would pass the cast and
    // reach the constructor. This check makes bind fail at once instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    return new SpinneritemDayBinding((TextView) rootView);
  }
}
