/*
 * Holds the three TextViews of the prompts_download layout and its LinearLayout root. inflate
 * creates the views and delegates to bind. bind looks up textViewChtec, textViewInfo and
 * tvDownload in that order, and either returns a holder with all three or throws a
 * NullPointerException naming the first id that is absent.
 */
package com.brinoto.orthodoxprayernew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinoto.orthodoxprayernew.R;

public final class PromptsDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewChtec;

  @NonNull
  public final TextView textViewInfo;

  @NonNull
  public final TextView tvDownload;

  private PromptsDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewChtec, @NonNull TextView textViewInfo,
      @NonNull TextView tvDownload) {
    this.rootView = rootView;
    this.textViewChtec = textViewChtec;
    this.textViewInfo = textViewInfo;
    this.tvDownload = tvDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromptsDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromptsDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout parameters. Attaching is a separate addView, so the
    // returned root is always the inflated layout and never the parent.
    View root = inflater.inflate(R.layout.prompts_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromptsDownloadBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if textViewInfo is missing, id is left at R.id.textViewInfo and the break skips
    // both tvDownload's lookup and the constructor, so the message reports id/textViewInfo.
    missingId: {
      id = R.id.textViewChtec;
      TextView textViewChtec = ViewBindings.findChildViewById(rootView, id);
      if (textViewChtec == null) {
        break missingId;
      }

      id = R.id.textViewInfo;
      TextView textViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException.
      return new PromptsDownloadBinding((LinearLayout) rootView, textViewChtec, textViewInfo,
          tvDownload);
    }
    // getResourceName itself throws Resources.NotFoundException when the id is unknown to these
    // resources, and in that case the missing-view message is never built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
