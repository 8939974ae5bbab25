/*
 * Gives typed access to the views of the fragment_personal_list layout, whose root is a
 * ScrollView. inflate builds the tree from the layout and passes it to bind. bind looks up each
 * required child by id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. Only after every lookup succeeds does bind call the private constructor, so every
 * field of a built binding is non-null. The scrollView field is the root itself, so it and getRoot
 * return the same object.
 */
package com.brinoto.orthodoxprayernew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoto.orthodoxprayernew.R;

public final class FragmentPersonalListBinding implements ViewBinding {
  /**
   * The inflated ScrollView root, returned by getRoot and also stored in scrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * divider1 to divider7 are typed as plain View, so any view class under those ids is accepted.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  /**
   * Each LinearLayout and TextView field is a descendant of the root found by its id in bind.
   */
  @NonNull
  public final LinearLayout llCloud;

  @NonNull
  public final LinearLayout llEditEvening;

  @NonNull
  public final LinearLayout llEditMorning;

  @NonNull
  public final LinearLayout llGetFull;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llPersonalData;

  @NonNull
  public final LinearLayout llRestorePurchase;

  @NonNull
  public final LinearLayout llSupport;

  /**
   * Not a child: bind fills this by casting the root, so it is the same ScrollView as rootView.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvCloud;

  @NonNull
  public final TextView tvEditEvening;

  @NonNull
  public final TextView tvEditMorning;

  @NonNull
  public final TextView tvGetFull;

  @NonNull
  public final TextView tvPersonalData;

  @NonNull
  public final TextView tvRestorePurchase;

  @NonNull
  public final TextView tvSupport;

  /**
   * Stores the views as given; bind, its only caller, has already rejected every null.
   */
  private FragmentPersonalListBinding(@NonNull ScrollView rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull View divider5, @NonNull View divider6, @NonNull View divider7,
      @NonNull LinearLayout llCloud, @NonNull LinearLayout llEditEvening,
      @NonNull LinearLayout llEditMorning, @NonNull LinearLayout llGetFull,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llPersonalData,
      @NonNull LinearLayout llRestorePurchase, @NonNull LinearLayout llSupport,
      @NonNull ScrollView scrollView, @NonNull TextView tvCloud, @NonNull TextView tvEditEvening,
      @NonNull TextView tvEditMorning, @NonNull TextView tvGetFull, @NonNull TextView tvPersonalData,
      @NonNull TextView tvRestorePurchase, @NonNull TextView tvSupport) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.llCloud = llCloud;
    this.llEditEvening = llEditEvening;
    this.llEditMorning = llEditMorning;
    this.llGetFull = llGetFull;
    this.llMain = llMain;
    this.llPersonalData = llPersonalData;
    this.llRestorePurchase = llRestorePurchase;
    this.llSupport = llSupport;
    this.scrollView = scrollView;
    this.tvCloud = tvCloud;
    this.tvEditEvening = tvEditEvening;
    this.tvEditMorning = tvEditMorning;
    this.tvGetFull = tvGetFull;
    this.tvPersonalData = tvPersonalData;
    this.tvRestorePurchase = tvRestorePurchase;
    this.tvSupport = tvSupport;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout parameters from the XML are not applied and
   * the view stays detached.
   */
  @NonNull
  public static FragmentPersonalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always runs detached, with parent used only for layout parameters, so the returned
   * root is the layout's own root. attachToParent true then adds it via addView and needs a
   * non-null parent.
   */
  @NonNull
  public static FragmentPersonalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_personal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a tree already inflated from fragment_personal_list. A view of the wrong class under an
   * id, or a root that is not a ScrollView, gives ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public static FragmentPersonalListBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, reported after it.
    int id;
    // id tracks the last id tried, so after a break it names the missing view. Only the first miss
    // is reported: with divider3 and tvSupport both absent, the message names divider3.
    missingId: {
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.divider7;
      View divider7 = ViewBindings.findChildViewById(rootView, id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.llCloud;
      LinearLayout llCloud = ViewBindings.findChildViewById(rootView, id);
      if (llCloud == null) {
        break missingId;
      }

      id = R.id.llEditEvening;
      LinearLayout llEditEvening = ViewBindings.findChildViewById(rootView, id);
      if (llEditEvening == null) {
        break missingId;
      }

      id = R.id.llEditMorning;
      LinearLayout llEditMorning = ViewBindings.findChildViewById(rootView, id);
      if (llEditMorning == null) {
        break missingId;
      }

      id = R.id.llGetFull;
      LinearLayout llGetFull = ViewBindings.findChildViewById(rootView, id);
      if (llGetFull == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llPersonalData;
      LinearLayout llPersonalData = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalData == null) {
        break missingId;
      }

      id = R.id.llRestorePurchase;
      LinearLayout llRestorePurchase = ViewBindings.findChildViewById(rootView, id);
      if (llRestorePurchase == null) {
        break missingId;
      }

      id = R.id.llSupport;
      LinearLayout llSupport = ViewBindings.findChildViewById(rootView, id);
      if (llSupport == null) {
        break missingId;
      }

      // The cast runs after all dividers and LinearLayouts are found, so a non-ScrollView root
      // with one of those children missing reports that child first.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.tvCloud;
      TextView tvCloud = ViewBindings.findChildViewById(rootView, id);
      if (tvCloud == null) {
        break missingId;
      }

      id = R.id.tvEditEvening;
      TextView tvEditEvening = ViewBindings.findChildViewById(rootView, id);
      if (tvEditEvening == null) {
        break missingId;
      }

      id = R.id.tvEditMorning;
      TextView tvEditMorning = ViewBindings.findChildViewById(rootView, id);
      if (tvEditMorning == null) {
        break missingId;
      }

      id = R.id.tvGetFull;
      TextView tvGetFull = ViewBindings.findChildViewById(rootView, id);
      if (tvGetFull == null) {
        break missingId;
      }

      id = R.id.tvPersonalData;
      TextView tvPersonalData = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalData == null) {
        break missingId;
      }

      id = R.id.tvRestorePurchase;
      TextView tvRestorePurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvRestorePurchase == null) {
        break missingId;
      }

      id = R.id.tvSupport;
      TextView tvSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups found a view; the root is cast again for the
      // constructor.
      return new FragmentPersonalListBinding((ScrollView) rootView, divider1, divider2, divider3,
          divider4, divider5, divider6, divider7, llCloud, llEditEvening, llEditMorning, llGetFull,
          llMain, llPersonalData, llRestorePurchase, llSupport, scrollView, tvCloud, tvEditEvening,
          tvEditMorning, tvGetFull, tvPersonalData, tvRestorePurchase, tvSupport);
    }
    // Reached only by a break. getResourceName expands the numeric id to its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
