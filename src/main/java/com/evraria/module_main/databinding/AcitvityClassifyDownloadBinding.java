/*
 * Wraps the acitvity_classify_download layout as a ConstraintLayout root plus four child views: a
 * preview image, a title bar and two text views. inflate builds the view tree and hands its root
 * to bind. bind resolves each child by id and either returns a fully populated instance or throws
 * naming the first id it could not find.
 */
package com.evraria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.evraria.module_main.R;

public final class AcitvityClassifyDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvSet;

  /**
   * Only bind calls this, after each child has passed its null check, which is what lets every
   * field be marked non-null.
   */
  private AcitvityClassifyDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPreview, @NonNull TitleBar titleBar, @NonNull TextView tvDownload,
      @NonNull TextView tvSet) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
    this.titleBar = titleBar;
    this.tvDownload = tvDownload;
    this.tvSet = tvSet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcitvityClassifyDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcitvityClassifyDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded. The parent only supplies layout params here,
    // and the manual addView below keeps the returned root equal to the inflated layout root.
    View root = inflater.inflate(R.layout.acitvity_classify_download, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcitvityClassifyDownloadBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before every lookup, so after a break it still holds the id that came back
    // null. Checks run in the order ivPreview, titleBar, tvDownload, tvSet, and stop at the first
    // gap.
    missingId: {
      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvSet;
      TextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      // Casting assumes the layout's top element is a ConstraintLayout.
      return new AcitvityClassifyDownloadBinding((ConstraintLayout) rootView, ivPreview, titleBar,
          tvDownload, tvSet);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
