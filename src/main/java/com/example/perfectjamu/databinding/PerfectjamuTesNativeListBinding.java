/*
 * Holds typed references to the views of the perfectjamu_tes_native_list layout. inflate creates
 * the tree, optionally attaches it, and calls bind. bind takes the root itself as lytNativeList,
 * then looks up mopubNative, my_template and native_list_container. The first absent id ends bind
 * with a NullPointerException naming it. Otherwise all five references, root included, go to the
 * private constructor.
 */
package com.example.perfectjamu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.perfectjamu.R;
import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.TemplateView;

public final class PerfectjamuTesNativeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, since bind takes the root for this field instead of doing a lookup.
   */
  @NonNull
  public final RelativeLayout lytNativeList;

  @NonNull
  public final RelativeLayout mopubNative;

  @NonNull
  public final TemplateView myTemplate;

  @NonNull
  public final NativeAdLayout nativeListContainer;

  private PerfectjamuTesNativeListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout lytNativeList, @NonNull RelativeLayout mopubNative,
      @NonNull TemplateView myTemplate, @NonNull NativeAdLayout nativeListContainer) {
    this.rootView = rootView;
    this.lytNativeList = lytNativeList;
    this.mopubNative = mopubNative;
    this.myTemplate = myTemplate;
    this.nativeListContainer = nativeListContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerfectjamuTesNativeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerfectjamuTesNativeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the layout root comes back. It is added to parent below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.perfectjamu_tes_native_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerfectjamuTesNativeListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself becomes lytNativeList, with no lookup or null check. The cast fails with
      // ClassCastException if the root is not a RelativeLayout. id is still unassigned at this
      // point, which is allowed because no break can happen before the first id assignment.
      RelativeLayout lytNativeList = (RelativeLayout) rootView;

      id = R.id.mopubNative;
      RelativeLayout mopubNative = rootView.findViewById(id);
      if (mopubNative == null) {
        break missingId;
      }

      id = R.id.my_template;
      TemplateView myTemplate = rootView.findViewById(id);
      if (myTemplate == null) {
        break missingId;
      }

      id = R.id.native_list_container;
      NativeAdLayout nativeListContainer = rootView.findViewById(id);
      if (nativeListContainer == null) {
        break missingId;
      }

      // Reached only when all three lookups found their views.
      return new PerfectjamuTesNativeListBinding((RelativeLayout) rootView, lytNativeList,
          mopubNative, myTemplate, nativeListContainer);
    }
    // id holds the last id tried, so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
