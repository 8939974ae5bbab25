/*
 * Binds the cannons_and_acathist_fragment layout, whose root RelativeLayout holds a ListView.
 * inflate creates the view unattached, optionally adds it to parent, and calls bind. bind finds
 * the ListView by id and throws a NullPointerException naming it if it is absent.
 */
package com.brinoto.orthodoxprayernew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoto.orthodoxprayernew.R;

public final class CannonsAndAcathistFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout listMainRl;

  @NonNull
  public final ListView lvMain;

  private CannonsAndAcathistFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout listMainRl, @NonNull ListView lvMain) {
    this.rootView = rootView;
    this.listMainRl = listMainRl;
    this.lvMain = lvMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CannonsAndAcathistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CannonsAndAcathistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cannons_and_acathist_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CannonsAndAcathistFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is reused as listMainRl without a lookup, so getRoot and listMainRl return the
      // same view. A root of another type fails this cast.
      RelativeLayout listMainRl = (RelativeLayout) rootView;

      id = R.id.lvMain;
      // lvMain is the only descendant looked up, so it is the only id the exception can report.
      ListView lvMain = ViewBindings.findChildViewById(rootView, id);
      if (lvMain == null) {
        break missingId;
      }

      return new CannonsAndAcathistFragmentBinding((RelativeLayout) rootView, listMainRl, lvMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
