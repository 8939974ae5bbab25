/*
 * Binds the morning-edit layout: a root RelativeLayout and seven descendant views, among them a
 * ListView, a ScrollView, a LinearLayout and three TextViews. The inflate overloads inflate the
 * layout unattached, add it to parent only on request, and pass it to bind. bind resolves each
 * descendant by id in constructor order and returns the binding only if every one is present.
 */
package com.brinoto.orthodoxprayernew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoto.orthodoxprayernew.R;

public final class ActivityMorningEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View View1;

  @NonNull
  public final ListView morningList;

  @NonNull
  public final LinearLayout rlMain;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView textCurrent;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textsoderME;

  private ActivityMorningEditBinding(@NonNull RelativeLayout rootView, @NonNull View View1,
      @NonNull ListView morningList, @NonNull LinearLayout rlMain,
      @NonNull ScrollView scrollView1, @NonNull TextView textCurrent, @NonNull TextView textView2,
      @NonNull TextView textsoderME) {
    this.rootView = rootView;
    this.View1 = View1;
    this.morningList = morningList;
    this.rlMain = rlMain;
    this.scrollView1 = scrollView1;
    this.textCurrent = textCurrent;
    this.textView2 = textView2;
    this.textsoderME = textsoderME;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMorningEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMorningEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the inflated root as the returned view while still
    // using parent for layout parameters. The parent.addView call below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_morning_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMorningEditBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labelled block skips the constructor and falls through to the throw, with
    // id still holding the id last searched for.
    missingId: {
      id = R.id.View1;
      View View1 = ViewBindings.findChildViewById(rootView, id);
      if (View1 == null) {
        break missingId;
      }

      id = R.id.morningList;
      ListView morningList = ViewBindings.findChildViewById(rootView, id);
      if (morningList == null) {
        break missingId;
      }

      // The field name rlMain differs from the layout id rl_main, so a failure here is reported
      // under rl_main.
      id = R.id.rl_main;
      LinearLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.textCurrent;
      TextView textCurrent = ViewBindings.findChildViewById(rootView, id);
      if (textCurrent == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textsoderME;
      TextView textsoderME = ViewBindings.findChildViewById(rootView, id);
      if (textsoderME == null) {
        break missingId;
      }

      // Only here is rootView cast to RelativeLayout, so the check that all children exist happens
      // before the root's type is checked.
      return new ActivityMorningEditBinding((RelativeLayout) rootView, View1, morningList, rlMain,
          scrollView1, textCurrent, textView2, textsoderME);
    }
    // The exception carries the resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
