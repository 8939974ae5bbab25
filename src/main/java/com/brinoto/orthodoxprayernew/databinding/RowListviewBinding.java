/*
 * Binds row_listview: a LinearLayout root, also exposed as cardLL, holding a nested LinearLayout
 * and four TextViews. Inflation and direct binding both go through bind. bind takes the root as it
 * is, then looks up cardTopLL, txtDate, txtDate1, txtDesc and txtTitle in that order, and throws a
 * NullPointerException naming the first one not found.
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

public final class RowListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child: this is the root itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout cardLL;

  @NonNull
  public final LinearLayout cardTopLL;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDate1;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtTitle;

  private RowListviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardLL,
      @NonNull LinearLayout cardTopLL, @NonNull TextView txtDate, @NonNull TextView txtDate1,
      @NonNull TextView txtDesc, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardLL = cardLL;
    this.cardTopLL = cardTopLL;
    this.txtDate = txtDate;
    this.txtDate1 = txtDate1;
    this.txtDesc = txtDesc;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowListviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens below only for a true attachToParent, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.row_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowListviewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the error.
    int id;
    missingId: {
      // The root is reused without a lookup, so id is untouched. A root that is not a LinearLayout
      // fails here before any child is searched.
      LinearLayout cardLL = (LinearLayout) rootView;

      // First lookup. If cardTopLL is missing, the message names it and none of the text views are
      // searched.
      id = R.id.cardTopLL;
      LinearLayout cardTopLL = ViewBindings.findChildViewById(rootView, id);
      if (cardTopLL == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      // txtDate and txtDate1 are separate ids, and each must be present.
      id = R.id.txtDate1;
      TextView txtDate1 = ViewBindings.findChildViewById(rootView, id);
      if (txtDate1 == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // All five lookups succeeded, and cardLL and the root argument refer to one view.
      return new RowListviewBinding((LinearLayout) rootView, cardLL, cardTopLL, txtDate, txtDate1,
          txtDesc, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
