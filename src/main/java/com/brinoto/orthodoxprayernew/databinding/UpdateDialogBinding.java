/*
 * Binds the update_dialog layout, whose root is itself the one TextView exposed. inflate builds
 * and optionally attaches it; bind rejects null, casts the root, and stores that same view in both
 * fields.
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

public final class UpdateDialogBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The root view itself, not a child, so it equals getRoot().
   */
  @NonNull
  public final TextView tvUpdDialog;

  private UpdateDialogBinding(@NonNull TextView rootView, @NonNull TextView tvUpdDialog) {
    this.rootView = rootView;
    this.tvUpdDialog = tvUpdDialog;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens below instead of in the inflater, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateDialogBinding bind(@NonNull View rootView) {
    // No child lookup touches rootView, so without this check a null would be cast and stored in
    // both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    TextView tvUpdDialog = (TextView) rootView;

    return new UpdateDialogBinding((TextView) rootView, tvUpdDialog);
  }
}
