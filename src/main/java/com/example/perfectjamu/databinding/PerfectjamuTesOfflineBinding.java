/*
 * Holds typed references to the views of the perfectjamu_tes_offline layout, whose root is a
 * CardView. inflate builds the tree, optionally adds it to a parent, and passes the root to bind.
 * bind looks up duration, genre_artist, onlineImg, title_duration, title_offline and
 * view_gallery_md, takes the root itself as lytParent, and passes everything to the private
 * constructor. The first id not found ends the call with a NullPointerException carrying that id's
 * resource name.
 */
package com.example.perfectjamu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.example.perfectjamu.R;

public final class PerfectjamuTesOfflineBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout duration;

  @NonNull
  public final TextView genreArtist;

  /**
   * Same CardView as rootView and getRoot(), not a separate child view.
   */
  @NonNull
  public final CardView lytParent;

  @NonNull
  public final ImageView onlineImg;

  @NonNull
  public final TextView titleDuration;

  @NonNull
  public final TextView titleOffline;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewGalleryMd;

  private PerfectjamuTesOfflineBinding(@NonNull CardView rootView, @NonNull LinearLayout duration,
      @NonNull TextView genreArtist, @NonNull CardView lytParent, @NonNull ImageView onlineImg,
      @NonNull TextView titleDuration, @NonNull TextView titleOffline,
      @NonNull View viewGalleryMd) {
    this.rootView = rootView;
    this.duration = duration;
    this.genreArtist = genreArtist;
    this.lytParent = lytParent;
    this.onlineImg = onlineImg;
    this.titleDuration = titleDuration;
    this.titleOffline = titleOffline;
    this.viewGalleryMd = viewGalleryMd;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PerfectjamuTesOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerfectjamuTesOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so inflate returns the card itself. Attaching happens next, only if
    // requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.perfectjamu_tes_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerfectjamuTesOfflineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in this order and stop at the first null. For example, if genre_artist is
    // missing, id is R.id.genre_artist when the break reaches the error path, and the views after
    // it are never looked up.
    missingId: {
      id = R.id.duration;
      LinearLayout duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.genre_artist;
      TextView genreArtist = rootView.findViewById(id);
      if (genreArtist == null) {
        break missingId;
      }

      // The root doubles as lytParent. The cast throws ClassCastException if the layout root is
      // not a CardView.
      CardView lytParent = (CardView) rootView;

      id = R.id.onlineImg;
      ImageView onlineImg = rootView.findViewById(id);
      if (onlineImg == null) {
        break missingId;
      }

      id = R.id.title_duration;
      TextView titleDuration = rootView.findViewById(id);
      if (titleDuration == null) {
        break missingId;
      }

      id = R.id.title_offline;
      TextView titleOffline = rootView.findViewById(id);
      if (titleOffline == null) {
        break missingId;
      }

      id = R.id.view_gallery_md;
      View viewGalleryMd = rootView.findViewById(id);
      if (viewGalleryMd == null) {
        break missingId;
      }

      // Every required view was found, so the constructor receives only non-null references.
      return new PerfectjamuTesOfflineBinding((CardView) rootView, duration, genreArtist, lytParent,
          onlineImg, titleDuration, titleOffline, viewGalleryMd);
    }
    // Builds the error text from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
