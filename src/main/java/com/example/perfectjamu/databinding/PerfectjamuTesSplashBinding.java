/*
 * Binds the splash layout, whose root must be a RelativeLayout holding a view with id
 * id_imgsplash. inflate reads the layout and passes its root to bind, which either wraps both
 * views or throws naming the missing id.
 */
package com.example.perfectjamu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.perfectjamu.R;

public final class PerfectjamuTesSplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idImgsplash;

  private PerfectjamuTesSplashBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idImgsplash) {
    this.rootView = rootView;
    this.idImgsplash = idImgsplash;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerfectjamuTesSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerfectjamuTesSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so this call returns the layout root; attaching, when requested,
    // is done by the addView call below with the same parent.
    View root = inflater.inflate(R.layout.perfectjamu_tes_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerfectjamuTesSplashBinding bind(@NonNull View rootView) {
    // The id is recorded first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.id_imgsplash;
      ImageView idImgsplash = rootView.findViewById(id);
      if (idImgsplash == null) {
        break missingId;
      }

      return new PerfectjamuTesSplashBinding((RelativeLayout) rootView, idImgsplash);
    }
    // With a single lookup, reaching here means id_imgsplash was not found, so the message always
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
