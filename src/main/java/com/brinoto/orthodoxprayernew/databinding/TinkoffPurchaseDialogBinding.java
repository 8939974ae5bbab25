/*
 * Binds the tinkoff_purchase_dialog layout, a LinearLayout root with one required TextView. The
 * inflate overloads create the root and hand it to bind. bind finds the text view and builds the
 * binding, or throws a NullPointerException naming its id.
 */
package com.brinoto.orthodoxprayernew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoto.orthodoxprayernew.R;

public final class TinkoffPurchaseDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRemove;

  private TinkoffPurchaseDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRemove) {
    this.rootView = rootView;
    this.tvRemove = tvRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TinkoffPurchaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TinkoffPurchaseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below does, and it requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.tinkoff_purchase_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TinkoffPurchaseDialogBinding bind(@NonNull View rootView) {
    // The single lookup throws directly on failure, with the resource name of the missing id in
    // the message.
    int id = R.id.tvRemove;
    TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
    if (tvRemove == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after tvRemove is found, so a missing child is reported before a root
    // of the wrong type.
    return new TinkoffPurchaseDialogBinding((LinearLayout) rootView, tvRemove);
  }
}
