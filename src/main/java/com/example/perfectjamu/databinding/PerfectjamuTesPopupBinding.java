/*
 * Wraps the popup layout in an object holding its root and five required views. Both inflate
 * overloads inflate that layout and pass its root to bind. bind looks up ic_icon, imageView_close,
 * text_innstal, textdesc and txttitle in that order and throws for the first one it cannot find.
 * Built objects are immutable and always hold every view.
 */
package com.example.perfectjamu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.perfectjamu.R;

public final class PerfectjamuTesPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icIcon;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final TextView textInnstal;

  @NonNull
  public final TextView textdesc;

  @NonNull
  public final TextView txttitle;

  /**
   * Reached only from bind once all five lookups have returned views, so each field is set to a
   * non-null reference.
   */
  private PerfectjamuTesPopupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icIcon,
      @NonNull ImageView imageViewClose, @NonNull TextView textInnstal, @NonNull TextView textdesc,
      @NonNull TextView txttitle) {
    this.rootView = rootView;
    this.icIcon = icIcon;
    this.imageViewClose = imageViewClose;
    this.textInnstal = textInnstal;
    this.textdesc = textdesc;
    this.txttitle = txttitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerfectjamuTesPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerfectjamuTesPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the layout root, not parent, is returned for bind. With
    // attachToParent true the view is added to parent before bind runs, and a null parent then
    // makes addView throw.
    View root = inflater.inflate(R.layout.perfectjamu_tes_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerfectjamuTesPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // If text_innstal is missing, the break leaves id equal to R.id.text_innstal, so textdesc and
    // txttitle are never looked up and the exception names text_innstal.
    missingId: {
      id = R.id.ic_icon;
      ImageView icIcon = rootView.findViewById(id);
      if (icIcon == null) {
        break missingId;
      }

      id = R.id.imageView_close;
      ImageView imageViewClose = rootView.findViewById(id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.text_innstal;
      TextView textInnstal = rootView.findViewById(id);
      if (textInnstal == null) {
        break missingId;
      }

      id = R.id.textdesc;
      TextView textdesc = rootView.findViewById(id);
      if (textdesc == null) {
        break missingId;
      }

      id = R.id.txttitle;
      TextView txttitle = rootView.findViewById(id);
      if (txttitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a RelativeLayout.
      return new PerfectjamuTesPopupBinding((RelativeLayout) rootView, icIcon, imageViewClose,
          textInnstal, textdesc, txttitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
