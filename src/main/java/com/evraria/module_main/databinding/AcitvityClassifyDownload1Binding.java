/*
 * Wraps the acitvity_classify_download1 layout in one object holding its ConstraintLayout root and
 * five child views. The inflate overloads turn the layout resource into a view tree and pass its
 * root to bind. bind looks each child up by id and stores them in final public fields. If any
 * child is missing, bind throws rather than returning a partly filled object, so every field of a
 * returned instance is non-null.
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
import com.evraria.module_main.fragment.uilts.PhoneVideoView;

public final class AcitvityClassifyDownload1Binding implements ViewBinding {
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

  @NonNull
  public final PhoneVideoView videoView;

  /**
   * Private so that instances come only from bind, which has already checked every child for null
   * before calling it.
   */
  private AcitvityClassifyDownload1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPreview, @NonNull TitleBar titleBar, @NonNull TextView tvDownload,
      @NonNull TextView tvSet, @NonNull PhoneVideoView videoView) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
    this.titleBar = titleBar;
    this.tvDownload = tvDownload;
    this.tvSet = tvSet;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcitvityClassifyDownload1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcitvityClassifyDownload1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // stays false here and is done by hand below, so bind always receives the layout's own root
    // view.
    View root = inflater.inflate(R.layout.acitvity_classify_download1, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcitvityClassifyDownload1Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id first, so breaking out of this block leaves id naming the
    // first missing view. For example, if ivPreview exists but titleBar does not, id holds
    // R.id.titleBar at the throw, and tvDownload, tvSet and videoView are never checked.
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

      id = R.id.videoView;
      PhoneVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new AcitvityClassifyDownload1Binding((ConstraintLayout) rootView, ivPreview, titleBar,
          tvDownload, tvSet, videoView);
    }
    // Turns the numeric id into its resource name so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
