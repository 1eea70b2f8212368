/*
 * Wraps the item_two_ry layout as a ConstraintLayout root with a ShapeableImageView and a
 * TextView. inflate builds the tree from the layout resource and passes its root to bind. bind
 * resolves both children by id and returns them with the root, or throws naming whichever required
 * id it failed to find first.
 */
package com.evraria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evraria.module_main.R;

public final class ItemTwoRyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView twoSi;

  @NonNull
  public final TextView twoTx;

  /**
   * Private; only bind calls it, after both lookups have returned non-null views.
   */
  private ItemTwoRyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView twoSi, @NonNull TextView twoTx) {
    this.rootView = rootView;
    this.twoSi = twoSi;
    this.twoTx = twoTx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTwoRyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTwoRyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded. The parent only supplies layout params, and attachment
    // happens below so the returned root stays the layout root.
    View root = inflater.inflate(R.layout.item_two_ry, parent, false);
    // Callers passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTwoRyBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so a missing two_si is reported as R.id.two_si without
    // checking two_tx, and a missing two_tx alone is reported as R.id.two_tx.
    missingId: {
      id = R.id.two_si;
      ShapeableImageView twoSi = ViewBindings.findChildViewById(rootView, id);
      if (twoSi == null) {
        break missingId;
      }

      id = R.id.two_tx;
      TextView twoTx = ViewBindings.findChildViewById(rootView, id);
      if (twoTx == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout for this cast to succeed.
      return new ItemTwoRyBinding((ConstraintLayout) rootView, twoSi, twoTx);
    }
    // Builds the message from the missing view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
