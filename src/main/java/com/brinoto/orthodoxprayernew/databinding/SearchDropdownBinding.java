/*
 * Binds the search_dropdown layout, whose LinearLayout root contains a single required TextView.
 * The inflate overloads produce the root and pass it to bind, which casts the root, finds the text
 * view by id, and either builds the binding or throws a NullPointerException with the missing id's
 * resource name.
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

public final class SearchDropdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, so it is identical to what getRoot() returns.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView txt;

  private SearchDropdownBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll,
      @NonNull TextView txt) {
    this.rootView = rootView;
    this.ll = ll;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does it instead and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.search_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchDropdownBinding bind(@NonNull View rootView) {
    // Cast happens before the lookup, so a root of the wrong type fails with ClassCastException
    // before txt is checked.
    LinearLayout ll = (LinearLayout) rootView;

    // With only one lookup, the missing-view case throws inline instead of breaking out of a
    // labeled block.
    int id = R.id.txt;
    TextView txt = ViewBindings.findChildViewById(rootView, id);
    if (txt == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SearchDropdownBinding((LinearLayout) rootView, ll, txt);
  }
}
