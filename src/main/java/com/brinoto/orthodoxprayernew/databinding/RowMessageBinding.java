/*
 * Holds typed references to the views of the row_message layout, so callers can reach each one
 * without calling findViewById themselves. A caller either inflates the layout through one of the
 * inflate overloads, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up every required child by id in a fixed order and builds an instance only when all
 * lookups succeed. Otherwise it throws a NullPointerException naming the first id it could not
 * find. All fields are final and set once in the private constructor.
 */
package com.brinoto.orthodoxprayernew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoto.orthodoxprayernew.R;

public final class RowMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView getVotedButton;

  @NonNull
  public final RelativeLayout getVotedRipple;

  @NonNull
  public final ImageView ivDeleteMessage;

  @NonNull
  public final ImageView ivEditMessage;

  @NonNull
  public final ImageView ivPlatform;

  /**
   * Not looked up by id: bind fills this with the root view itself, so it and getRoot() return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout listMainRl;

  @NonNull
  public final RelativeLayout listMainRl2;

  @NonNull
  public final RelativeLayout listMainRl3;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvRowMessageMessage;

  @NonNull
  public final TextView tvRowMessageName;

  @NonNull
  public final TextView tvVotes;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private RowMessageBinding(@NonNull RelativeLayout rootView, @NonNull TextView getVotedButton,
      @NonNull RelativeLayout getVotedRipple, @NonNull ImageView ivDeleteMessage,
      @NonNull ImageView ivEditMessage, @NonNull ImageView ivPlatform,
      @NonNull RelativeLayout listMainRl, @NonNull RelativeLayout listMainRl2,
      @NonNull RelativeLayout listMainRl3, @NonNull TextView tvMessageTime,
      @NonNull TextView tvRowMessageMessage, @NonNull TextView tvRowMessageName,
      @NonNull TextView tvVotes) {
    this.rootView = rootView;
    this.getVotedButton = getVotedButton;
    this.getVotedRipple = getVotedRipple;
    this.ivDeleteMessage = ivDeleteMessage;
    this.ivEditMessage = ivEditMessage;
    this.ivPlatform = ivPlatform;
    this.listMainRl = listMainRl;
    this.listMainRl2 = listMainRl2;
    this.listMainRl3 = listMainRl3;
    this.tvMessageTime = tvMessageTime;
    this.tvRowMessageMessage = tvRowMessageMessage;
    this.tvRowMessageName = tvRowMessageName;
    this.tvVotes = tvVotes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout attributes have no container to
    // build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, and the root is attached by hand below; a given parent is
    // still used to build the root's LayoutParams. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.row_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a child is missing the exception is thrown while the root
    // is already in parent.
    return bind(root);
  }

  @NonNull
  public static RowMessageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw below with id still set to the failed lookup. Because lookups run in the order shown,
    // only the first missing view is reported. For example, if ivPlatform and tvVotes are both
    // absent, the message names ivPlatform.
    missingId: {
      id = R.id.getVotedButton;
      TextView getVotedButton = ViewBindings.findChildViewById(rootView, id);
      if (getVotedButton == null) {
        break missingId;
      }

      id = R.id.getVotedRipple;
      RelativeLayout getVotedRipple = ViewBindings.findChildViewById(rootView, id);
      if (getVotedRipple == null) {
        break missingId;
      }

      id = R.id.ivDeleteMessage;
      ImageView ivDeleteMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteMessage == null) {
        break missingId;
      }

      id = R.id.ivEditMessage;
      ImageView ivEditMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivEditMessage == null) {
        break missingId;
      }

      id = R.id.ivPlatform;
      ImageView ivPlatform = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatform == null) {
        break missingId;
      }

      // A cast, not a lookup: it throws ClassCastException if the root is not a RelativeLayout,
      // and only after the five lookups above have succeeded.
      RelativeLayout listMainRl = (RelativeLayout) rootView;

      id = R.id.list_main_rl2;
      RelativeLayout listMainRl2 = ViewBindings.findChildViewById(rootView, id);
      if (listMainRl2 == null) {
        break missingId;
      }

      id = R.id.list_main_rl3;
      RelativeLayout listMainRl3 = ViewBindings.findChildViewById(rootView, id);
      if (listMainRl3 == null) {
        break missingId;
      }

      id = R.id.tvMessageTime;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tvRowMessageMessage;
      TextView tvRowMessageMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvRowMessageMessage == null) {
        break missingId;
      }

      id = R.id.tvRowMessageName;
      TextView tvRowMessageName = ViewBindings.findChildViewById(rootView, id);
      if (tvRowMessageName == null) {
        break missingId;
      }

      id = R.id.tvVotes;
      TextView tvVotes = ViewBindings.findChildViewById(rootView, id);
      if (tvVotes == null) {
        break missingId;
      }

      return new RowMessageBinding((RelativeLayout) rootView, getVotedButton, getVotedRipple,
          ivDeleteMessage, ivEditMessage, ivPlatform, listMainRl, listMainRl2, listMainRl3,
          tvMessageTime, tvRowMessageMessage, tvRowMessageName, tvVotes);
    }
    // Reached only through a break; getResourceName turns the int id into its full
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
