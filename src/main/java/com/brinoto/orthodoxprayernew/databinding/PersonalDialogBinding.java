/*
 * Holds typed references to the views of the personal_dialog layout: a name EditText, two
 * RadioButtons inside a RadioGroup and a Spinner, all under a LinearLayout root. A caller either
 * calls inflate, which builds the view tree and hands its root to bind, or passes an already
 * inflated root straight to bind. bind looks up each child by id and builds the holder only when
 * all of them are found, so a returned instance never carries a null view. The fields are final
 * and assigned once, in the private constructor.
 */
package com.brinoto.orthodoxprayernew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoto.orthodoxprayernew.R;

public final class PersonalDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final RadioButton rbMAN;

  @NonNull
  public final RadioButton rbWoman;

  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final Spinner spStatus;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private PersonalDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull RadioButton rbMAN, @NonNull RadioButton rbWoman, @NonNull RadioGroup rgGender,
      @NonNull Spinner spStatus) {
    this.rootView = rootView;
    this.etName = etName;
    this.rbMAN = rbMAN;
    this.rbWoman = rbWoman;
    this.rgGender = rgGender;
    this.spStatus = spStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with attachToParent false, so the root gets no parent layout parameters
    // and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true inflate would return the parent rather
    // than the layout root that bind needs; attaching is done by addView instead. This means
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.personal_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.rbMAN;
      RadioButton rbMAN = ViewBindings.findChildViewById(rootView, id);
      if (rbMAN == null) {
        break missingId;
      }

      id = R.id.rbWoman;
      RadioButton rbWoman = ViewBindings.findChildViewById(rootView, id);
      if (rbWoman == null) {
        break missingId;
      }

      id = R.id.rgGender;
      RadioGroup rgGender = ViewBindings.findChildViewById(rootView, id);
      if (rgGender == null) {
        break missingId;
      }

      id = R.id.spStatus;
      Spinner spStatus = ViewBindings.findChildViewById(rootView, id);
      if (spStatus == null) {
        break missingId;
      }

      return new PersonalDialogBinding((LinearLayout) rootView, etName, rbMAN, rbWoman, rgGender,
          spStatus);
    }
    // Reached only through a break. getResourceName turns the int id into a package:type/name
    // string; for example, a missing rbWoman gives a message ending in id/rbWoman.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
