/*
 * Binds the prompts layout: an EditText for input, two RadioButtons in a RadioGroup and a
 * TextView, under a LinearLayout root that is also exposed as layoutRoot. A caller either inflates
 * the layout, which then calls bind, or binds a root that is already inflated. bind fetches each
 * child by id, stops at the first missing one with a NullPointerException naming it, and otherwise
 * passes all the views to the private constructor.
 */
package com.brinoto.orthodoxprayernew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoto.orthodoxprayernew.R;

public final class PromptsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextDialogUserInput;

  /**
   * The same object as rootView. It is set from the root by a cast, not by an id lookup.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final RadioButton rbInputMan;

  @NonNull
  public final RadioButton rbInputWoman;

  @NonNull
  public final RadioGroup rgInput;

  @NonNull
  public final TextView textPrompt;

  private PromptsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextDialogUserInput, @NonNull LinearLayout layoutRoot,
      @NonNull RadioButton rbInputMan, @NonNull RadioButton rbInputWoman,
      @NonNull RadioGroup rgInput, @NonNull TextView textPrompt) {
    this.rootView = rootView;
    this.editTextDialogUserInput = editTextDialogUserInput;
    this.layoutRoot = layoutRoot;
    this.rbInputMan = rbInputMan;
    this.rbInputWoman = rbInputWoman;
    this.rgInput = rgInput;
    this.textPrompt = textPrompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromptsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned View is the layout root that bind expects;
    // attaching is a separate addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.prompts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromptsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.editTextDialogUserInput;
      EditText editTextDialogUserInput = ViewBindings.findChildViewById(rootView, id);
      if (editTextDialogUserInput == null) {
        break missingId;
      }

      // layoutRoot is the root itself, so this step has no null check and cannot break out. It
      // sits between lookups but does not change id, so a later failure still reports the id of
      // the child that was missing. A root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.rbInputMan;
      RadioButton rbInputMan = ViewBindings.findChildViewById(rootView, id);
      if (rbInputMan == null) {
        break missingId;
      }

      id = R.id.rbInputWoman;
      RadioButton rbInputWoman = ViewBindings.findChildViewById(rootView, id);
      if (rbInputWoman == null) {
        break missingId;
      }

      id = R.id.rgInput;
      RadioGroup rgInput = ViewBindings.findChildViewById(rootView, id);
      if (rgInput == null) {
        break missingId;
      }

      id = R.id.textPrompt;
      TextView textPrompt = ViewBindings.findChildViewById(rootView, id);
      if (textPrompt == null) {
        break missingId;
      }

      // rootView is passed both as the root and as layoutRoot.
      return new PromptsBinding((LinearLayout) rootView, editTextDialogUserInput, layoutRoot,
          rbInputMan, rbInputWoman, rgInput, textPrompt);
    }
    // Example: if rgInput is absent, id is R.id.rgInput, textPrompt is never looked up, and the
    // message ends in id/rgInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
