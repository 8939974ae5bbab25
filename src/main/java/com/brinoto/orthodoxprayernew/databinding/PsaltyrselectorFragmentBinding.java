/*
 * Binds psaltyrselector_fragment: a RelativeLayout root, also exposed as listMainRl, holding a
 * button, text views, linear layouts, an ExpandableListView and a ListView. Both inflate methods
 * produce a view tree and hand it to bind. bind resolves ten children by id in a fixed order and
 * takes the root itself for listMainRl. It returns a binding only when every child was found;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.brinoto.orthodoxprayernew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoto.orthodoxprayernew.R;

public final class PsaltyrselectorFragmentBinding implements ViewBinding {
  /**
   * The root view, returned by getRoot and also stored as listMainRl.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button chooseDead;

  @NonNull
  public final TextView choosePsalom;

  @NonNull
  public final LinearLayout choosePsalomll;

  @NonNull
  public final TextView continueReadingPsaltyr;

  @NonNull
  public final LinearLayout continueReadingPsaltyrll;

  @NonNull
  public final ExpandableListView expandableListPsalter;

  @NonNull
  public final ListView listDeadtoChoose;

  /**
   * Not a child: the same view as the root.
   */
  @NonNull
  public final RelativeLayout listMainRl;

  @NonNull
  public final TextView psalterChooser;

  @NonNull
  public final LinearLayout psalterChooserll;

  @NonNull
  public final TextView psalterMode;

  /**
   * Checks nothing itself and is private, so every instance comes from bind, which has already
   * ensured no argument is null.
   */
  private PsaltyrselectorFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button chooseDead, @NonNull TextView choosePsalom,
      @NonNull LinearLayout choosePsalomll, @NonNull TextView continueReadingPsaltyr,
      @NonNull LinearLayout continueReadingPsaltyrll,
      @NonNull ExpandableListView expandableListPsalter, @NonNull ListView listDeadtoChoose,
      @NonNull RelativeLayout listMainRl, @NonNull TextView psalterChooser,
      @NonNull LinearLayout psalterChooserll, @NonNull TextView psalterMode) {
    this.rootView = rootView;
    this.chooseDead = chooseDead;
    this.choosePsalom = choosePsalom;
    this.choosePsalomll = choosePsalomll;
    this.continueReadingPsaltyr = continueReadingPsaltyr;
    this.continueReadingPsaltyrll = continueReadingPsaltyrll;
    this.expandableListPsalter = expandableListPsalter;
    this.listDeadtoChoose = listDeadtoChoose;
    this.listMainRl = listMainRl;
    this.psalterChooser = psalterChooser;
    this.psalterChooserll = psalterChooserll;
    this.psalterMode = psalterMode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsaltyrselectorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsaltyrselectorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below so the inflater only uses the parent for layout params.
    // A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.psaltyrselector_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsaltyrselectorFragmentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the error.
    int id;
    // Lookups run from chooseDead down to psalterMode, and the first one that returns null leaves
    // the block. Example: if chooseDead, choosePsalom and choosePsalomll are found but
    // continueReadingPsaltyr is not, id still holds R.id.continueReadingPsaltyr and the message
    // names it.
    missingId: {
      id = R.id.chooseDead;
      Button chooseDead = ViewBindings.findChildViewById(rootView, id);
      if (chooseDead == null) {
        break missingId;
      }

      id = R.id.choosePsalom;
      TextView choosePsalom = ViewBindings.findChildViewById(rootView, id);
      if (choosePsalom == null) {
        break missingId;
      }

      id = R.id.choosePsalomll;
      LinearLayout choosePsalomll = ViewBindings.findChildViewById(rootView, id);
      if (choosePsalomll == null) {
        break missingId;
      }

      id = R.id.continueReadingPsaltyr;
      TextView continueReadingPsaltyr = ViewBindings.findChildViewById(rootView, id);
      if (continueReadingPsaltyr == null) {
        break missingId;
      }

      id = R.id.continueReadingPsaltyrll;
      LinearLayout continueReadingPsaltyrll = ViewBindings.findChildViewById(rootView, id);
      if (continueReadingPsaltyrll == null) {
        break missingId;
      }

      id = R.id.expandableListPsalter;
      ExpandableListView expandableListPsalter = ViewBindings.findChildViewById(rootView, id);
      if (expandableListPsalter == null) {
        break missingId;
      }

      id = R.id.listDeadtoChoose;
      ListView listDeadtoChoose = ViewBindings.findChildViewById(rootView, id);
      if (listDeadtoChoose == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so id is left at R.id.listDeadtoChoose, which was
      // already found. The next lookup overwrites id before any later break, so a failure message
      // always names the view that was actually missing. This cast throws a ClassCastException if
      // the root is not a RelativeLayout.
      RelativeLayout listMainRl = (RelativeLayout) rootView;

      id = R.id.psalterChooser;
      TextView psalterChooser = ViewBindings.findChildViewById(rootView, id);
      if (psalterChooser == null) {
        break missingId;
      }

      id = R.id.psalterChooserll;
      LinearLayout psalterChooserll = ViewBindings.findChildViewById(rootView, id);
      if (psalterChooserll == null) {
        break missingId;
      }

      id = R.id.psalterMode;
      TextView psalterMode = ViewBindings.findChildViewById(rootView, id);
      if (psalterMode == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new PsaltyrselectorFragmentBinding((RelativeLayout) rootView, chooseDead, choosePsalom,
          choosePsalomll, continueReadingPsaltyr, continueReadingPsaltyrll, expandableListPsalter,
          listDeadtoChoose, listMainRl, psalterChooser, psalterChooserll, psalterMode);
    }
    // Converts the integer id of the missing view into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
