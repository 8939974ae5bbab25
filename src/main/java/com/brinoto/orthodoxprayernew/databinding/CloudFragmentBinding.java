/*
 * View binding for the cloud_fragment layout. inflate builds the layout and passes it to bind,
 * which looks up each required child by id. bind then returns an instance holding typed references
 * to the RelativeLayout root, two LinearLayout rows and two TextViews. If any child is missing,
 * bind throws instead of returning a partial binding.
 */
package com.brinoto.orthodoxprayernew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoto.orthodoxprayernew.R;

public final class CloudFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout listMainRl;

  @NonNull
  public final LinearLayout retrieveFromCloudll;

  @NonNull
  public final LinearLayout saveToCloudll;

  @NonNull
  public final TextView tvRetrieveFromCloud;

  @NonNull
  public final TextView tvSaveToCloud;

  private CloudFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout listMainRl,
      @NonNull LinearLayout retrieveFromCloudll,
      @NonNull LinearLayout saveToCloudll,
      @NonNull TextView tvRetrieveFromCloud,
      @NonNull TextView tvSaveToCloud) {
    this.rootView = rootView;
    this.listMainRl = listMainRl;
    this.retrieveFromCloudll = retrieveFromCloudll;
    this.saveToCloudll = saveToCloudll;
    this.tvRetrieveFromCloud = tvRetrieveFromCloud;
    this.tvSaveToCloud = tvSaveToCloud;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated with attachToParent false and added by hand afterwards, so
    // root stays the inflated layout rather than the parent that attaching would return. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.cloud_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one error path; id still holds the last id
    // tried, so the message names the first missing view.
    missingId: {
      id = R.id.list_main_rl;
      RelativeLayout listMainRl = ViewBindings.findChildViewById(rootView, id);
      if (listMainRl == null) {
        break missingId;
      }

      id = R.id.retrieveFromCloudll;
      LinearLayout retrieveFromCloudll = ViewBindings.findChildViewById(rootView, id);
      if (retrieveFromCloudll == null) {
        break missingId;
      }

      id = R.id.saveToCloudll;
      LinearLayout saveToCloudll = ViewBindings.findChildViewById(rootView, id);
      if (saveToCloudll == null) {
        break missingId;
      }

      id = R.id.tvRetrieveFromCloud;
      TextView tvRetrieveFromCloud = ViewBindings.findChildViewById(rootView, id);
      if (tvRetrieveFromCloud == null) {
        break missingId;
      }

      id = R.id.tvSaveToCloud;
      TextView tvSaveToCloud = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveToCloud == null) {
        break missingId;
      }

      // The cast assumes the given view is a RelativeLayout; binding a view of any other type
      // throws ClassCastException.
      return new CloudFragmentBinding((RelativeLayout) rootView, listMainRl, retrieveFromCloudll, saveToCloudll, tvRetrieveFromCloud, tvSaveToCloud);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, for example
    // the one for saveToCloudll, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
