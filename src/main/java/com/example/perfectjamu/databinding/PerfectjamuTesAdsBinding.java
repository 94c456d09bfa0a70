/*
 * Wraps the perfectjamu_tes_ads layout and keeps only its RelativeLayout root, with no child views
 * held. inflate builds the tree, optionally adds it to a parent, and hands the root to bind.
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

public final class PerfectjamuTesAdsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private PerfectjamuTesAdsBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerfectjamuTesAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerfectjamuTesAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the returned view is the layout root. It is added to
    // parent afterwards only on request.
    View root = inflater.inflate(R.layout.perfectjamu_tes_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerfectjamuTesAdsBinding bind(@NonNull View rootView) {
    // Rejects a null root up front. Casting null would succeed and leave a binding whose getRoot()
    // returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    return new PerfectjamuTesAdsBinding((RelativeLayout) rootView);
  }
}
