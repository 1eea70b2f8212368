/*
 * Wraps the item_classify_home layout as a ConstraintLayout root with one ShapeableImageView,
 * classifyHomeSi. inflate builds the tree from the layout and passes its root to bind, which
 * locates the image by id and returns both, or throws when it is missing.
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

public final class ItemClassifyHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView classifyHomeSi;

  /**
   * bind is the only caller and runs it only after classifyHomeSi is found.
   */
  private ItemClassifyHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView classifyHomeSi) {
    this.rootView = rootView;
    this.classifyHomeSi = classifyHomeSi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassifyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassifyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the separate addView performs attachment, so
    // bind still gets the layout's own root.
    View root = inflater.inflate(R.layout.item_classify_home, parent, false);
    // attachToParent true assumes parent is non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassifyHomeBinding bind(@NonNull View rootView) {
    int id;
    // The only lookup is classifyHomeSi, so any break leaves id equal to that id for the message.
    missingId: {
      id = R.id.classifyHomeSi;
      ShapeableImageView classifyHomeSi = ViewBindings.findChildViewById(rootView, id);
      if (classifyHomeSi == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout.
      return new ItemClassifyHomeBinding((ConstraintLayout) rootView, classifyHomeSi);
    }
    // Names the missing view through its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
