/*
 * Wraps the item_classify_three layout as a ConstraintLayout root with a ShapeableImageView and a
 * TextView. inflate turns the layout into views and passes the root to bind. bind looks up both
 * children by id and returns them together, or throws naming the first one absent.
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

public final class ItemClassifyThreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView classifyHomeSi;

  @NonNull
  public final TextView classifyHomeTv;

  /**
   * Private, and called by bind only after both children are found, so neither field is null.
   */
  private ItemClassifyThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView classifyHomeSi, @NonNull TextView classifyHomeTv) {
    this.rootView = rootView;
    this.classifyHomeSi = classifyHomeSi;
    this.classifyHomeTv = classifyHomeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassifyThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassifyThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false yields parent-based layout params without attaching; attaching
    // is done below, keeping the returned root the layout root.
    View root = inflater.inflate(R.layout.item_classify_three, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassifyThreeBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so if classifyHomeSi is missing the throw reports
    // R.id.classifyHomeSi and classifyHomeTv is never searched. If only classifyHomeTv is missing,
    // R.id.classifyHomeTv is reported.
    missingId: {
      id = R.id.classifyHomeSi;
      ShapeableImageView classifyHomeSi = ViewBindings.findChildViewById(rootView, id);
      if (classifyHomeSi == null) {
        break missingId;
      }

      id = R.id.classifyHomeTv;
      TextView classifyHomeTv = ViewBindings.findChildViewById(rootView, id);
      if (classifyHomeTv == null) {
        break missingId;
      }

      // Needs the layout's root element to be a ConstraintLayout.
      return new ItemClassifyThreeBinding((ConstraintLayout) rootView, classifyHomeSi,
          classifyHomeTv);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
