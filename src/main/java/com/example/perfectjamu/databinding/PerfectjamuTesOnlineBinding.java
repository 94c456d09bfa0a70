/*
 * Holds typed references to the views of the perfectjamu_tes_online layout, whose root is a
 * CardView. inflate builds the tree, optionally adds it to a parent, and passes the root to bind.
 * bind looks up duration, online, onlineImg, title_artist, title_duration, title_online and
 * view_gallery_md in that order, and uses the root itself as lytParent. Any id not found aborts
 * with a NullPointerException naming it. Otherwise the private constructor receives the root and
 * all eight views.
 */
package com.example.perfectjamu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.example.perfectjamu.R;

public final class PerfectjamuTesOnlineBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout duration;

  /**
   * Same CardView as rootView; bind fills this field from the root rather than from a lookup.
   */
  @NonNull
  public final CardView lytParent;

  @NonNull
  public final RelativeLayout online;

  @NonNull
  public final ImageView onlineImg;

  @NonNull
  public final TextView titleArtist;

  @NonNull
  public final TextView titleDuration;

  @NonNull
  public final TextView titleOnline;

  /**
   * Typed as plain View, so callers can use only View methods on it without casting.
   */
  @NonNull
  public final View viewGalleryMd;

  private PerfectjamuTesOnlineBinding(@NonNull CardView rootView, @NonNull LinearLayout duration,
      @NonNull CardView lytParent, @NonNull RelativeLayout online, @NonNull ImageView onlineImg,
      @NonNull TextView titleArtist, @NonNull TextView titleDuration, @NonNull TextView titleOnline,
      @NonNull View viewGalleryMd) {
    this.rootView = rootView;
    this.duration = duration;
    this.lytParent = lytParent;
    this.online = online;
    this.onlineImg = onlineImg;
    this.titleArtist = titleArtist;
    this.titleDuration = titleDuration;
    this.titleOnline = titleOnline;
    this.viewGalleryMd = viewGalleryMd;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PerfectjamuTesOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerfectjamuTesOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attach false so the returned view is the card rather than the parent. The card is added
    // by hand below only when attachToParent is true.
    View root = inflater.inflate(R.layout.perfectjamu_tes_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerfectjamuTesOnlineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks to the error path, with id naming the view just
    // tried. For example, with duration and online present but onlineImg absent, id is
    // R.id.onlineImg there.
    missingId: {
      id = R.id.duration;
      LinearLayout duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      // Taken from the root with no lookup. The cast throws ClassCastException when the root is
      // not a CardView.
      CardView lytParent = (CardView) rootView;

      id = R.id.online;
      RelativeLayout online = rootView.findViewById(id);
      if (online == null) {
        break missingId;
      }

      id = R.id.onlineImg;
      ImageView onlineImg = rootView.findViewById(id);
      if (onlineImg == null) {
        break missingId;
      }

      id = R.id.title_artist;
      TextView titleArtist = rootView.findViewById(id);
      if (titleArtist == null) {
        break missingId;
      }

      id = R.id.title_duration;
      TextView titleDuration = rootView.findViewById(id);
      if (titleDuration == null) {
        break missingId;
      }

      id = R.id.title_online;
      TextView titleOnline = rootView.findViewById(id);
      if (titleOnline == null) {
        break missingId;
      }

      id = R.id.view_gallery_md;
      View viewGalleryMd = rootView.findViewById(id);
      if (viewGalleryMd == null) {
        break missingId;
      }

      // The root is cast once more for rootView, so rootView and lytParent are one object.
      return new PerfectjamuTesOnlineBinding((CardView) rootView, duration, lytParent, online,
          onlineImg, titleArtist, titleDuration, titleOnline, viewGalleryMd);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
