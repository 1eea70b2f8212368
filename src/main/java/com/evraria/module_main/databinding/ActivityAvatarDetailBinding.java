/*
 * Wraps the activity_avatar_detail layout as a LinearLayout root with four children: an image
 * view, a shapeable image view stored as back, and two text views. inflate produces the view tree
 * and forwards its root to bind. bind fills the public fields only when every child is found by
 * id, and otherwise throws with the missing view's name.
 */
package com.evraria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evraria.module_main.R;

public final class ActivityAvatarDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ShapeableImageView back;

  @NonNull
  public final TextView download;

  @NonNull
  public final TextView preview;

  /**
   * Reached only from bind once all four lookups have succeeded, so no field is ever null.
   */
  private ActivityAvatarDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatarImage, @NonNull ShapeableImageView back,
      @NonNull TextView download, @NonNull TextView preview) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.back = back;
    this.download = download;
    this.preview = preview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvatarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is detached and carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvatarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater derive layout params from it without
    // attaching. The explicit addView below handles attachment so that bind still gets the layout
    // root.
    View root = inflater.inflate(R.layout.activity_avatar_detail, parent, false);
    // parent has to be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvatarDetailBinding bind(@NonNull View rootView) {
    int id;
    // The id variable always holds the id of the lookup in progress, so a break carries the first
    // missing id to the throw. For example, a layout lacking download reports R.id.download, and
    // preview is never searched.
    missingId: {
      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.back;
      ShapeableImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.download;
      TextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.preview;
      TextView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new ActivityAvatarDetailBinding((LinearLayout) rootView, avatarImage, back, download,
          preview);
    }
    // Builds the message from the resource name of the id that failed, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
