/*
 * Binds the personal_fragment layout, whose root is a RelativeLayout, to typed fields: a
 * ScrollView, many LinearLayout sections, two EditTexts and a set of TextViews. inflate builds the
 * tree and passes its root to bind, and bind can also be called on a root that was inflated
 * elsewhere. bind resolves the children by id in a fixed order and stops at the first absent one
 * with a NullPointerException naming it. Otherwise it hands every view to the private constructor,
 * so each public field of a returned holder is non-null. The root is exposed twice, through
 * getRoot and through mainRl.
 */
package com.brinoto.orthodoxprayernew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoto.orthodoxprayernew.R;

public final class PersonalFragmentBinding implements ViewBinding {
  /**
   * The same object as mainRl; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and set once in the constructor from a lookup that bind has
   * already checked, so code reading these fields never has to test for null.
   */
  @NonNull
  public final LinearLayout blagll;

  @NonNull
  public final LinearLayout childll;

  @NonNull
  public final LinearLayout deadll;

  @NonNull
  public final EditText duhInput;

  @NonNull
  public final LinearLayout krestll;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout ll5;

  @NonNull
  public final LinearLayout ll6;

  /**
   * Not found by id. bind fills it by casting rootView, so mainRl and getRoot() return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout mainRl;

  @NonNull
  public final EditText nameIpInput;

  @NonNull
  public final TextView rbNameMAN;

  @NonNull
  public final TextView rbNameWoman;

  @NonNull
  public final LinearLayout relll;

  @NonNull
  public final LinearLayout rodll;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final LinearLayout sparedown;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txt4;

  @NonNull
  public final TextView txt5;

  @NonNull
  public final TextView txt6;

  @NonNull
  public final TextView txt7;

  @NonNull
  public final TextView txt8;

  /**
   * Takes views that are already resolved and non-null. The argument order must match the call in
   * bind: many parameters share a type (LinearLayout or TextView), so swapping two of them would
   * still compile and silently wire the wrong view to a field.
   */
  private PersonalFragmentBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout blagll,
      @NonNull LinearLayout childll, @NonNull LinearLayout deadll, @NonNull EditText duhInput,
      @NonNull LinearLayout krestll, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull LinearLayout ll3, @NonNull LinearLayout ll4, @NonNull LinearLayout ll5,
      @NonNull LinearLayout ll6, @NonNull RelativeLayout mainRl, @NonNull EditText nameIpInput,
      @NonNull TextView rbNameMAN, @NonNull TextView rbNameWoman, @NonNull LinearLayout relll,
      @NonNull LinearLayout rodll, @NonNull ScrollView scrollView1, @NonNull LinearLayout sparedown,
      @NonNull TextView txt1, @NonNull TextView txt2, @NonNull TextView txt3, @NonNull TextView txt4,
      @NonNull TextView txt5, @NonNull TextView txt6, @NonNull TextView txt7,
      @NonNull TextView txt8) {
    this.rootView = rootView;
    this.blagll = blagll;
    this.childll = childll;
    this.deadll = deadll;
    this.duhInput = duhInput;
    this.krestll = krestll;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll5 = ll5;
    this.ll6 = ll6;
    this.mainRl = mainRl;
    this.nameIpInput = nameIpInput;
    this.rbNameMAN = rbNameMAN;
    this.rbNameWoman = rbNameWoman;
    this.relll = relll;
    this.rodll = rodll;
    this.scrollView1 = scrollView1;
    this.sparedown = sparedown;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txt5 = txt5;
    this.txt6 = txt6;
    this.txt7 = txt7;
    this.txt8 = txt8;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false, so the root is inflated without parent layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned View is the layout's own root and
    // not the parent. A non-null parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.personal_fragment, parent, false);
    // Attaching is done here by addView instead; parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the throw below.
    // At that point id still holds the last id that was tried, which is the one that failed.
    missingId: {
      id = R.id.blagll;
      LinearLayout blagll = ViewBindings.findChildViewById(rootView, id);
      if (blagll == null) {
        break missingId;
      }

      id = R.id.childll;
      LinearLayout childll = ViewBindings.findChildViewById(rootView, id);
      if (childll == null) {
        break missingId;
      }

      id = R.id.deadll;
      LinearLayout deadll = ViewBindings.findChildViewById(rootView, id);
      if (deadll == null) {
        break missingId;
      }

      id = R.id.duhInput;
      EditText duhInput = ViewBindings.findChildViewById(rootView, id);
      if (duhInput == null) {
        break missingId;
      }

      id = R.id.krestll;
      LinearLayout krestll = ViewBindings.findChildViewById(rootView, id);
      if (krestll == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll4;
      LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.ll5;
      LinearLayout ll5 = ViewBindings.findChildViewById(rootView, id);
      if (ll5 == null) {
        break missingId;
      }

      id = R.id.ll6;
      LinearLayout ll6 = ViewBindings.findChildViewById(rootView, id);
      if (ll6 == null) {
        break missingId;
      }

      // mainRl is the root view itself, so it is cast rather than looked up, and this step cannot
      // break out. It leaves id unchanged. If the root is not a RelativeLayout, a
      // ClassCastException is thrown here rather than the missing-view exception.
      RelativeLayout mainRl = (RelativeLayout) rootView;

      id = R.id.nameIpInput;
      EditText nameIpInput = ViewBindings.findChildViewById(rootView, id);
      if (nameIpInput == null) {
        break missingId;
      }

      id = R.id.rbNameMAN;
      TextView rbNameMAN = ViewBindings.findChildViewById(rootView, id);
      if (rbNameMAN == null) {
        break missingId;
      }

      id = R.id.rbNameWoman;
      TextView rbNameWoman = ViewBindings.findChildViewById(rootView, id);
      if (rbNameWoman == null) {
        break missingId;
      }

      id = R.id.relll;
      LinearLayout relll = ViewBindings.findChildViewById(rootView, id);
      if (relll == null) {
        break missingId;
      }

      id = R.id.rodll;
      LinearLayout rodll = ViewBindings.findChildViewById(rootView, id);
      if (rodll == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.sparedown;
      LinearLayout sparedown = ViewBindings.findChildViewById(rootView, id);
      if (sparedown == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt4;
      TextView txt4 = ViewBindings.findChildViewById(rootView, id);
      if (txt4 == null) {
        break missingId;
      }

      id = R.id.txt5;
      TextView txt5 = ViewBindings.findChildViewById(rootView, id);
      if (txt5 == null) {
        break missingId;
      }

      id = R.id.txt6;
      TextView txt6 = ViewBindings.findChildViewById(rootView, id);
      if (txt6 == null) {
        break missingId;
      }

      id = R.id.txt7;
      TextView txt7 = ViewBindings.findChildViewById(rootView, id);
      if (txt7 == null) {
        break missingId;
      }

      id = R.id.txt8;
      TextView txt8 = ViewBindings.findChildViewById(rootView, id);
      if (txt8 == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as mainRl.
      return new PersonalFragmentBinding((RelativeLayout) rootView, blagll, childll, deadll,
          duhInput, krestll, ll1, ll2, ll3, ll4, ll5, ll6, mainRl, nameIpInput, rbNameMAN,
          rbNameWoman, relll, rodll, scrollView1, sparedown, txt1, txt2, txt3, txt4, txt5, txt6,
          txt7, txt8);
    }
    // Example: if every view up to txt2 is found but txt3 is absent, id equals R.id.txt3 and the
    // message names id/txt3. txt4 to txt8 are never looked up, so only the first gap in this order
    // is reported, even when several views are missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled as a NullPointerException carrying the resource name; no partly
    // filled holder is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
