/*
 * Binds the search layout: inflate reads it and hands its root to bind. bind requires a
 * progressBar view and a recViewSearch view somewhere in that tree and throws naming the first one
 * missing. The object then exposes both views through final fields and the root through getRoot.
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

public final class PerfectjamuTesSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recViewSearch;

  private PerfectjamuTesSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recViewSearch) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recViewSearch = recViewSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerfectjamuTesSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerfectjamuTesSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater build the root's layout params during inflation; adding the view to
    // it is done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.perfectjamu_tes_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerfectjamuTesSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // progressBar is checked before recViewSearch, so when both are absent the message names
    // progressBar.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recViewSearch;
      RecyclerView recViewSearch = rootView.findViewById(id);
      if (recViewSearch == null) {
        break missingId;
      }

      // The cast means bind accepts only a RelativeLayout root, even when both children exist.
      return new PerfectjamuTesSearchBinding((RelativeLayout) rootView, progressBar, recViewSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
