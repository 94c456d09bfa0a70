/*
 * Binds the included app bar layout by looking up its one list by ID. bind fails at once with the
 * missing ID's resource name rather than returning a binding with a null list.
 */
package com.example.perfectjamu.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.perfectjamu.R;

/**
 * Holds the popular list of perfectjamu_app_bar_main, which the home layout includes as appBar.
 */
public final class PerfectjamuAppBarMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Final, and checked for null in bind, so callers can use it without a null check.
   */
  @NonNull
  public final RecyclerView recViewHome;

  private PerfectjamuAppBarMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recViewHome) {
    this.rootView = rootView;
    this.recViewHome = recViewHome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerfectjamuAppBarMainBinding bind(@NonNull View rootView) {
    int id = R.id.recViewHome;
    RecyclerView recViewHome = rootView.findViewById(id);
    if (recViewHome == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast, so bind needs a RelativeLayout root and throws ClassCastException for any
    // other view.
    return new PerfectjamuAppBarMainBinding((RelativeLayout) rootView, recViewHome);
  }
}
