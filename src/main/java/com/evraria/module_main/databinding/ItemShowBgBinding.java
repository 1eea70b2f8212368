/*
 * Wraps the item_show_bg layout as a ConstraintLayout root with one ShapeableImageView field named
 * itemMainHomeRy. inflate creates the view tree and passes its root to bind. bind finds that image
 * by id and returns both views, or throws naming the missing id.
 */
package com.evraria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evraria.module_main.R;

public final class ItemShowBgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView itemMainHomeRy;

  /**
   * Reached only through bind after the image lookup succeeds.
   */
  private ItemShowBgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView itemMainHomeRy) {
    this.rootView = rootView;
    this.itemMainHomeRy = itemMainHomeRy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowBgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs only the root's layout params; the addView below does the attaching, so
    // bind receives the layout root.
    View root = inflater.inflate(R.layout.item_show_bg, parent, false);
    // Attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowBgBinding bind(@NonNull View rootView) {
    int id;
    // With one required child, any break means itemMainHomeRy was not found, and id holds its id.
    missingId: {
      id = R.id.itemMainHomeRy;
      ShapeableImageView itemMainHomeRy = ViewBindings.findChildViewById(rootView, id);
      if (itemMainHomeRy == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout.
      return new ItemShowBgBinding((ConstraintLayout) rootView, itemMainHomeRy);
    }
    // The error message carries the resource name of the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
