/*
 * Binds the bibleselector_fragment layout, giving typed access to an ExpandableListView, two
 * LinearLayouts, three TextViews and the root RelativeLayout. inflate inflates the layout without
 * attaching it, optionally adds it to parent, and hands it to bind. bind looks up six descendants
 * by id in constructor order. It either builds the binding or throws a NullPointerException naming
 * the first view not found. listMainRl and getRoot refer to the same root view.
 */
package com.brinoto.orthodoxprayernew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoto.orthodoxprayernew.R;

public final class BibleselectorFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout chooseChapterBiblell;

  @NonNull
  public final TextView continueReadingBible;

  @NonNull
  public final TextView continueReadingBibleDetails;

  @NonNull
  public final LinearLayout continueReadingBiblell;

  @NonNull
  public final ExpandableListView expandableListView;

  /**
   * Holds the root view itself, the same object as rootView.
   */
  @NonNull
  public final RelativeLayout listMainRl;

  @NonNull
  public final TextView tvBibleChooser;

  private BibleselectorFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout chooseChapterBiblell, @NonNull TextView continueReadingBible,
      @NonNull TextView continueReadingBibleDetails, @NonNull LinearLayout continueReadingBiblell,
      @NonNull ExpandableListView expandableListView, @NonNull RelativeLayout listMainRl,
      @NonNull TextView tvBibleChooser) {
    this.rootView = rootView;
    this.chooseChapterBiblell = chooseChapterBiblell;
    this.continueReadingBible = continueReadingBible;
    this.continueReadingBibleDetails = continueReadingBibleDetails;
    this.continueReadingBiblell = continueReadingBiblell;
    this.expandableListView = expandableListView;
    this.listMainRl = listMainRl;
    this.tvBibleChooser = tvBibleChooser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BibleselectorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BibleselectorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters during inflation. With attachToParent true it must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.bibleselector_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BibleselectorFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every failed lookup breaks to the throw with id still set to that view's id, so the message
    // names exactly the first missing view.
    missingId: {
      id = R.id.chooseChapterBiblell;
      LinearLayout chooseChapterBiblell = ViewBindings.findChildViewById(rootView, id);
      if (chooseChapterBiblell == null) {
        break missingId;
      }

      id = R.id.continueReadingBible;
      TextView continueReadingBible = ViewBindings.findChildViewById(rootView, id);
      if (continueReadingBible == null) {
        break missingId;
      }

      // continueReadingBible and continueReadingBibleDetails are distinct ids, and both must be
      // present.
      id = R.id.continueReadingBibleDetails;
      TextView continueReadingBibleDetails = ViewBindings.findChildViewById(rootView, id);
      if (continueReadingBibleDetails == null) {
        break missingId;
      }

      id = R.id.continueReadingBiblell;
      LinearLayout continueReadingBiblell = ViewBindings.findChildViewById(rootView, id);
      if (continueReadingBiblell == null) {
        break missingId;
      }

      id = R.id.expandableListView;
      ExpandableListView expandableListView = ViewBindings.findChildViewById(rootView, id);
      if (expandableListView == null) {
        break missingId;
      }

      // The root sits between lookups but needs none itself. A root that is not a RelativeLayout
      // would throw ClassCastException here instead of the missing-view exception.
      RelativeLayout listMainRl = (RelativeLayout) rootView;

      id = R.id.tvBibleChooser;
      TextView tvBibleChooser = ViewBindings.findChildViewById(rootView, id);
      if (tvBibleChooser == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so every constructor argument is non-null as
      // its annotation requires.
      return new BibleselectorFragmentBinding((RelativeLayout) rootView, chooseChapterBiblell,
          continueReadingBible, continueReadingBibleDetails, continueReadingBiblell,
          expandableListView, listMainRl, tvBibleChooser);
    }
    // getResourceName resolves the numeric id to a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
