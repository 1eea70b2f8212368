/*
 * Gives typed access to the views of activity_main. inflate builds the tree unattached and adds it
 * to parent on request. bind then finds every required child by id and throws, naming the first
 * one missing; the private constructor only stores what bind found. MainActivity uses the
 * one-argument inflate, and the three-argument form is the shape bindAdapter looks up by
 * reflection on row bindings.
 */
package com.evraria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evraria.module_main.R;
import com.youth.banner.Banner;

/**
 * Binds layout activity_main: a NestedScrollView root holding the banner, the three lists and the
 * avatar container, all required.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout mainAvatar;

  @NonNull
  public final Banner mainBanner;

  @NonNull
  public final RecyclerView mainCategory;

  @NonNull
  public final RecyclerView mainHome;

  @NonNull
  public final RecyclerView mainLive;

  private ActivityMainBinding(@NonNull NestedScrollView rootView, @NonNull FrameLayout mainAvatar,
      @NonNull Banner mainBanner, @NonNull RecyclerView mainCategory,
      @NonNull RecyclerView mainHome, @NonNull RecyclerView mainLive) {
    this.rootView = rootView;
    this.mainAvatar = mainAvatar;
    this.mainBanner = mainBanner;
    this.mainCategory = mainCategory;
    this.mainHome = mainHome;
    this.mainLive = mainLive;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; setContentView in BaseViewModelActivity attaches the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding afterwards keeps root as the inflated view, since inflate with true
    // would return parent instead.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block with id still holding the failing id;
    // only a full set of views reaches the return.
    missingId: {
      id = R.id.main_avatar;
      FrameLayout mainAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mainAvatar == null) {
        break missingId;
      }

      id = R.id.main_banner;
      Banner mainBanner = ViewBindings.findChildViewById(rootView, id);
      if (mainBanner == null) {
        break missingId;
      }

      id = R.id.main_category;
      RecyclerView mainCategory = ViewBindings.findChildViewById(rootView, id);
      if (mainCategory == null) {
        break missingId;
      }

      id = R.id.main_home;
      RecyclerView mainHome = ViewBindings.findChildViewById(rootView, id);
      if (mainHome == null) {
        break missingId;
      }

      id = R.id.main_live;
      RecyclerView mainLive = ViewBindings.findChildViewById(rootView, id);
      if (mainLive == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a NestedScrollView.
      return new ActivityMainBinding((NestedScrollView) rootView, mainAvatar, mainBanner,
          mainCategory, mainHome, mainLive);
    }
    // getResourceName gives the full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
