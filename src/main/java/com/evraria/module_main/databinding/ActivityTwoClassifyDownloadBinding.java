/*
 * Wraps the activity_two_classify_download layout as a ConstraintLayout root with five children:
 * two image views, a title bar and two text views. inflate turns the layout resource into views
 * and passes the root to bind. bind resolves each child by id and stores it in a public final
 * field. If a lookup fails, bind throws with that view's resource name instead of returning.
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

public final class ActivityTwoClassifyDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView setLoadIv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvSetLoad;

  /**
   * Only bind constructs instances, and only after each of the five children has been found.
   */
  private ActivityTwoClassifyDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPreview, @NonNull ImageView setLoadIv, @NonNull TitleBar titleBar,
      @NonNull TextView tvDownload, @NonNull TextView tvSetLoad) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
    this.setLoadIv = setLoadIv;
    this.titleBar = titleBar;
    this.tvDownload = tvDownload;
    this.tvSetLoad = tvSetLoad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTwoClassifyDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTwoClassifyDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, the parent only shapes the root's layout params. The conditional addView
    // below performs attachment, so bind receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_two_classify_download, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTwoClassifyDownloadBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its id to id, so the value at the throw is the first view that
    // could not be found. For example, with ivPreview and setLoadIv present but titleBar missing,
    // R.id.titleBar is reported and tvDownload and tvSetLoad go unchecked.
    missingId: {
      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.setLoadIv;
      ImageView setLoadIv = ViewBindings.findChildViewById(rootView, id);
      if (setLoadIv == null) {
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

      id = R.id.tvSetLoad;
      TextView tvSetLoad = ViewBindings.findChildViewById(rootView, id);
      if (tvSetLoad == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException here.
      return new ActivityTwoClassifyDownloadBinding((ConstraintLayout) rootView, ivPreview,
          setLoadIv, titleBar, tvDownload, tvSetLoad);
    }
    // Turns the failing numeric id into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
