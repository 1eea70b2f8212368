/*
 * Wraps the activity_classify_wallpaper layout as a ConstraintLayout root holding a RecyclerView
 * and a TitleBar. inflate builds the tree from the layout resource and passes its root to bind.
 * bind returns an instance only if both children are found by id, and otherwise throws naming the
 * absent one.
 */
package com.evraria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.evraria.module_main.R;

public final class ActivityClassifyWallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView classifyRy;

  @NonNull
  public final TitleBar classifyTitle;

  /**
   * Private; bind is the only caller and invokes it only after both lookups return non-null.
   */
  private ActivityClassifyWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView classifyRy, @NonNull TitleBar classifyTitle) {
    this.rootView = rootView;
    this.classifyRy = classifyRy;
    this.classifyTitle = classifyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassifyWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassifyWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment happens separately below so the
    // returned root is always the layout's root.
    View root = inflater.inflate(R.layout.activity_classify_wallpaper, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassifyWallpaperBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so if classifyRy is absent the throw reports R.id.classify_ry
    // and classifyTitle is not looked up at all.
    missingId: {
      id = R.id.classify_ry;
      RecyclerView classifyRy = ViewBindings.findChildViewById(rootView, id);
      if (classifyRy == null) {
        break missingId;
      }

      id = R.id.classify_title;
      TitleBar classifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (classifyTitle == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout for this cast.
      return new ActivityClassifyWallpaperBinding((ConstraintLayout) rootView, classifyRy,
          classifyTitle);
    }
    // Converts the missing id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
