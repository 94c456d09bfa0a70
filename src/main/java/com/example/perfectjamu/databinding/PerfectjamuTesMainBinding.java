/*
 * Holds typed references to the four required views of the perfectjamu_tes_main layout under a
 * RelativeLayout root. inflate builds the tree without attaching it, optionally adds it to the
 * given parent, and passes the root to bind. bind looks up adView, nosong, progressBar and recView
 * in that order. It throws a NullPointerException naming the first one absent, so a returned
 * binding has every field non-null.
 */
package com.example.perfectjamu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.perfectjamu.R;

public final class PerfectjamuTesMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adView;

  @NonNull
  public final RelativeLayout nosong;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recView;

  private PerfectjamuTesMainBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adView,
      @NonNull RelativeLayout nosong, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recView) {
    this.rootView = rootView;
    this.adView = adView;
    this.nosong = nosong;
    this.progressBar = progressBar;
    this.recView = recView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerfectjamuTesMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerfectjamuTesMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done below, so the inflated root, not
    // the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.perfectjamu_tes_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerfectjamuTesMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break jumps past the return to the error path with id still set to the view just looked
    // up. For example, a layout lacking recView reaches the error path with id equal to
    // R.id.recView.
    missingId: {
      id = R.id.adView;
      RelativeLayout adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.nosong;
      RelativeLayout nosong = rootView.findViewById(id);
      if (nosong == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recView;
      RecyclerView recView = rootView.findViewById(id);
      if (recView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Otherwise a ClassCastException is
      // thrown here, after all lookups have passed.
      return new PerfectjamuTesMainBinding((RelativeLayout) rootView, adView, nosong, progressBar,
          recView);
    }
    // Converts the int id into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
