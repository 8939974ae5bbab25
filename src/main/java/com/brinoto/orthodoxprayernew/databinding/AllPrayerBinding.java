/*
 * Binds the all_prayer layout to typed fields: TextViews, CheckBoxes, ImageViews, LinearLayouts,
 * nested RelativeLayouts, a ScrollView and a SeekBar. Callers either inflate through an inflate
 * overload or wrap an existing view with bind. bind looks up seventeen descendants by id and
 * throws a NullPointerException naming the first one missing. Otherwise it passes them, with the
 * root, to the private constructor. The root is exposed twice, through getRoot and as allRl.
 */
package com.brinoto.orthodoxprayernew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoto.orthodoxprayernew.R;

public final class AllPrayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike the action bar binding, here actionBar is a descendant found by id, not the root.
   */
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final TextView actionBarTitle;

  /**
   * allRl is the same object as rootView; bind casts the root instead of looking it up.
   */
  @NonNull
  public final RelativeLayout allRl;

  @NonNull
  public final TextView alltextView;

  @NonNull
  public final CheckBox checkBoxAutoScroll;

  @NonNull
  public final CheckBox checkBoxHideAb;

  @NonNull
  public final ImageView favAll;

  @NonNull
  public final ImageView homeButton;

  @NonNull
  public final RelativeLayout innerActionBar;

  @NonNull
  public final LinearLayout llAutoScroll;

  @NonNull
  public final LinearLayout llExitToRemember;

  @NonNull
  public final LinearLayout llHideAb;

  @NonNull
  public final LinearLayout llOverflowMenu;

  @NonNull
  public final ImageView night;

  @NonNull
  public final ImageView overflow;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final SeekBar seekBarAutoScroll;

  @NonNull
  public final TextView tvExitToRemember;

  /**
   * The constructor only stores references. bind is its only caller and has already ensured every
   * argument is non-null.
   */
  private AllPrayerBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout actionBar,
      @NonNull TextView actionBarTitle, @NonNull RelativeLayout allRl,
      @NonNull TextView alltextView, @NonNull CheckBox checkBoxAutoScroll,
      @NonNull CheckBox checkBoxHideAb, @NonNull ImageView favAll, @NonNull ImageView homeButton,
      @NonNull RelativeLayout innerActionBar, @NonNull LinearLayout llAutoScroll,
      @NonNull LinearLayout llExitToRemember, @NonNull LinearLayout llHideAb,
      @NonNull LinearLayout llOverflowMenu, @NonNull ImageView night,
      @NonNull ImageView overflow, @NonNull ScrollView scrollView1,
      @NonNull SeekBar seekBarAutoScroll, @NonNull TextView tvExitToRemember) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.actionBarTitle = actionBarTitle;
    this.allRl = allRl;
    this.alltextView = alltextView;
    this.checkBoxAutoScroll = checkBoxAutoScroll;
    this.checkBoxHideAb = checkBoxHideAb;
    this.favAll = favAll;
    this.homeButton = homeButton;
    this.innerActionBar = innerActionBar;
    this.llAutoScroll = llAutoScroll;
    this.llExitToRemember = llExitToRemember;
    this.llHideAb = llHideAb;
    this.llOverflowMenu = llOverflowMenu;
    this.night = night;
    this.overflow = overflow;
    this.scrollView1 = scrollView1;
    this.seekBarAutoScroll = seekBarAutoScroll;
    this.tvExitToRemember = tvExitToRemember;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllPrayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllPrayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false so the returned root is the layout's own
    // view. Adding it to parent is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.all_prayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllPrayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups go in field order and stop at the first miss. If both favAll and night were absent,
    // only favAll would be named in the exception, because id is overwritten before each search.
    missingId: {
      id = R.id.actionBar;
      RelativeLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.actionBarTitle;
      TextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      // The root needs no search. If the layout root is not a RelativeLayout, this cast throws
      // ClassCastException rather than the missing-view exception.
      RelativeLayout allRl = (RelativeLayout) rootView;

      id = R.id.alltextView;
      TextView alltextView = ViewBindings.findChildViewById(rootView, id);
      if (alltextView == null) {
        break missingId;
      }

      id = R.id.checkBoxAutoScroll;
      CheckBox checkBoxAutoScroll = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAutoScroll == null) {
        break missingId;
      }

      id = R.id.checkBoxHideAb;
      CheckBox checkBoxHideAb = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxHideAb == null) {
        break missingId;
      }

      id = R.id.favAll;
      ImageView favAll = ViewBindings.findChildViewById(rootView, id);
      if (favAll == null) {
        break missingId;
      }

      id = R.id.homeButton;
      ImageView homeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      // innerActionBar has a separate id from actionBar, so both must exist in the layout for
      // binding to succeed.
      id = R.id.innerActionBar;
      RelativeLayout innerActionBar = ViewBindings.findChildViewById(rootView, id);
      if (innerActionBar == null) {
        break missingId;
      }

      id = R.id.llAutoScroll;
      LinearLayout llAutoScroll = ViewBindings.findChildViewById(rootView, id);
      if (llAutoScroll == null) {
        break missingId;
      }

      id = R.id.llExitToRemember;
      LinearLayout llExitToRemember = ViewBindings.findChildViewById(rootView, id);
      if (llExitToRemember == null) {
        break missingId;
      }

      id = R.id.llHideAb;
      LinearLayout llHideAb = ViewBindings.findChildViewById(rootView, id);
      if (llHideAb == null) {
        break missingId;
      }

      id = R.id.llOverflowMenu;
      LinearLayout llOverflowMenu = ViewBindings.findChildViewById(rootView, id);
      if (llOverflowMenu == null) {
        break missingId;
      }

      id = R.id.night;
      ImageView night = ViewBindings.findChildViewById(rootView, id);
      if (night == null) {
        break missingId;
      }

      id = R.id.overflow;
      ImageView overflow = ViewBindings.findChildViewById(rootView, id);
      if (overflow == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.seekBarAutoScroll;
      SeekBar seekBarAutoScroll = ViewBindings.findChildViewById(rootView, id);
      if (seekBarAutoScroll == null) {
        break missingId;
      }

      // tvExitToRemember is the last required view; once it is found every field has a value and
      // construction proceeds.
      id = R.id.tvExitToRemember;
      TextView tvExitToRemember = ViewBindings.findChildViewById(rootView, id);
      if (tvExitToRemember == null) {
        break missingId;
      }

      // rootView is cast again here and passed both as the root and, through the earlier cast, as
      // allRl.
      return new AllPrayerBinding((RelativeLayout) rootView, actionBar, actionBarTitle, allRl,
          alltextView, checkBoxAutoScroll, checkBoxHideAb, favAll, homeButton, innerActionBar,
          llAutoScroll, llExitToRemember, llHideAb, llOverflowMenu, night, overflow, scrollView1,
          seekBarAutoScroll, tvExitToRemember);
    }
    // Reached only through a break; getResourceName converts the stored id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
