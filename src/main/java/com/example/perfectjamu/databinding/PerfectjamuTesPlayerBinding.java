/*
 * Wraps the player layout's view tree in one object whose public final fields hold its views, so
 * callers reach them without doing their own lookups. Both inflate overloads end in bind. bind
 * looks up every required id under the root in a fixed order, then either passes all the views to
 * the private constructor or stops at the first one it cannot find and throws. The object keeps no
 * state beyond these references, which are set once and never reassigned, and getRoot hands back
 * the same root view that bind received.
 */
package com.example.perfectjamu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.example.perfectjamu.R;

/**
 * Instances come only from bind, since the constructor is private, so every field is non-null:
 * bind never builds one while any lookup has failed.
 */
public final class PerfectjamuTesPlayerBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout; it is kept private and reached only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adView;

  @NonNull
  public final AppCompatSeekBar audioProgressControl;

  @NonNull
  public final ImageView btnBackward;

  @NonNull
  public final ImageView btnForward;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final RelativeLayout btnPlayer;

  @NonNull
  public final ImageView btnRepeat;

  @NonNull
  public final RelativeLayout btndownload;

  @NonNull
  public final RelativeLayout btnlibrary;

  @NonNull
  public final RelativeLayout btnmenu;

  @NonNull
  public final RelativeLayout btnrete;

  @NonNull
  public final RelativeLayout btnshare;

  @NonNull
  public final ImageView download;

  @NonNull
  public final RelativeLayout imgArea;

  @NonNull
  public final ImageView imgdown;

  @NonNull
  public final ImageView imglibrary;

  @NonNull
  public final ImageView imgrete;

  @NonNull
  public final ImageView imgshare;

  @NonNull
  public final ImageView playerImg;

  @NonNull
  public final ProgressBar playerProgress;

  @NonNull
  public final RelativeLayout playerRate;

  @NonNull
  public final TextView playerTitle;

  @NonNull
  public final TextView slidepanelTimeProgress;

  @NonNull
  public final TextView slidepanelTimeTotal;

  @NonNull
  public final LinearLayout timeProgress;

  @NonNull
  public final TextView timeTotal;

  @NonNull
  public final LinearLayout titleArea;

  /**
   * Distinct from titleArea above: the two ids differ only in letter case, are looked up
   * separately, and both must be present or bind throws.
   */
  @NonNull
  public final LinearLayout titlearea;

  @NonNull
  public final RelativeLayout topRate;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null here; arguments
   * follow the same order as the lookups in bind.
   */
  private PerfectjamuTesPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adView, @NonNull AppCompatSeekBar audioProgressControl,
      @NonNull ImageView btnBackward, @NonNull ImageView btnForward, @NonNull ImageView btnPlay,
      @NonNull RelativeLayout btnPlayer, @NonNull ImageView btnRepeat,
      @NonNull RelativeLayout btndownload, @NonNull RelativeLayout btnlibrary,
      @NonNull RelativeLayout btnmenu, @NonNull RelativeLayout btnrete,
      @NonNull RelativeLayout btnshare, @NonNull ImageView download, @NonNull RelativeLayout imgArea,
      @NonNull ImageView imgdown, @NonNull ImageView imglibrary, @NonNull ImageView imgrete,
      @NonNull ImageView imgshare, @NonNull ImageView playerImg, @NonNull ProgressBar playerProgress,
      @NonNull RelativeLayout playerRate, @NonNull TextView playerTitle,
      @NonNull TextView slidepanelTimeProgress, @NonNull TextView slidepanelTimeTotal,
      @NonNull LinearLayout timeProgress, @NonNull TextView timeTotal,
      @NonNull LinearLayout titleArea, @NonNull LinearLayout titlearea,
      @NonNull RelativeLayout topRate) {
    this.rootView = rootView;
    this.adView = adView;
    this.audioProgressControl = audioProgressControl;
    this.btnBackward = btnBackward;
    this.btnForward = btnForward;
    this.btnPlay = btnPlay;
    this.btnPlayer = btnPlayer;
    this.btnRepeat = btnRepeat;
    this.btndownload = btndownload;
    this.btnlibrary = btnlibrary;
    this.btnmenu = btnmenu;
    this.btnrete = btnrete;
    this.btnshare = btnshare;
    this.download = download;
    this.imgArea = imgArea;
    this.imgdown = imgdown;
    this.imglibrary = imglibrary;
    this.imgrete = imgrete;
    this.imgshare = imgshare;
    this.playerImg = playerImg;
    this.playerProgress = playerProgress;
    this.playerRate = playerRate;
    this.playerTitle = playerTitle;
    this.slidepanelTimeProgress = slidepanelTimeProgress;
    this.slidepanelTimeTotal = slidepanelTimeTotal;
    this.timeProgress = timeProgress;
    this.timeTotal = timeTotal;
    this.titleArea = titleArea;
    this.titlearea = titlearea;
    this.topRate = topRate;
  }

  /**
   * Returns the root passed to bind, not a fresh inflation; for objects made by inflate this is
   * the top view of the layout resource.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no parent to build the root's layout params from,
   * and the result is not attached anywhere.
   */
  @NonNull
  public static PerfectjamuTesPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must not be null when attachToParent is true, or the addView call below
   * throws.
   */
  @NonNull
  public static PerfectjamuTesPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attaching is asked for, so the call
    // returns the inflated layout root rather than parent, and bind gets the right view; passing
    // parent still lets the inflater derive the root's layout params from it.
    View root = inflater.inflate(R.layout.perfectjamu_tes_player, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if a lookup then fails, the exception is thrown after
      // the view has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all these ids, not only one made by inflate;
   * findViewById also matches the root itself when its own id fits.
   */
  @NonNull
  public static PerfectjamuTesPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // Breaking out of this labelled block skips the return and lands on the throw below, with id
    // still holding the lookup that failed. For example, if adView and audio_progress_control are
    // found but btn_backward is not, the break runs while id is R.id.btn_backward, so the message
    // names btn_backward and none of the later ids is tried.
    missingId: {
      id = R.id.adView;
      RelativeLayout adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.audio_progress_control;
      AppCompatSeekBar audioProgressControl = rootView.findViewById(id);
      if (audioProgressControl == null) {
        break missingId;
      }

      id = R.id.btn_backward;
      ImageView btnBackward = rootView.findViewById(id);
      if (btnBackward == null) {
        break missingId;
      }

      id = R.id.btn_forward;
      ImageView btnForward = rootView.findViewById(id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageView btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_player;
      RelativeLayout btnPlayer = rootView.findViewById(id);
      if (btnPlayer == null) {
        break missingId;
      }

      id = R.id.btn_repeat;
      ImageView btnRepeat = rootView.findViewById(id);
      if (btnRepeat == null) {
        break missingId;
      }

      id = R.id.btndownload;
      RelativeLayout btndownload = rootView.findViewById(id);
      if (btndownload == null) {
        break missingId;
      }

      id = R.id.btnlibrary;
      RelativeLayout btnlibrary = rootView.findViewById(id);
      if (btnlibrary == null) {
        break missingId;
      }

      id = R.id.btnmenu;
      RelativeLayout btnmenu = rootView.findViewById(id);
      if (btnmenu == null) {
        break missingId;
      }

      id = R.id.btnrete;
      RelativeLayout btnrete = rootView.findViewById(id);
      if (btnrete == null) {
        break missingId;
      }

      id = R.id.btnshare;
      RelativeLayout btnshare = rootView.findViewById(id);
      if (btnshare == null) {
        break missingId;
      }

      id = R.id.download;
      ImageView download = rootView.findViewById(id);
      if (download == null) {
        break missingId;
      }

      id = R.id.imgArea;
      RelativeLayout imgArea = rootView.findViewById(id);
      if (imgArea == null) {
        break missingId;
      }

      id = R.id.imgdown;
      ImageView imgdown = rootView.findViewById(id);
      if (imgdown == null) {
        break missingId;
      }

      id = R.id.imglibrary;
      ImageView imglibrary = rootView.findViewById(id);
      if (imglibrary == null) {
        break missingId;
      }

      id = R.id.imgrete;
      ImageView imgrete = rootView.findViewById(id);
      if (imgrete == null) {
        break missingId;
      }

      id = R.id.imgshare;
      ImageView imgshare = rootView.findViewById(id);
      if (imgshare == null) {
        break missingId;
      }

      id = R.id.playerImg;
      ImageView playerImg = rootView.findViewById(id);
      if (playerImg == null) {
        break missingId;
      }

      id = R.id.playerProgress;
      ProgressBar playerProgress = rootView.findViewById(id);
      if (playerProgress == null) {
        break missingId;
      }

      id = R.id.player_rate;
      RelativeLayout playerRate = rootView.findViewById(id);
      if (playerRate == null) {
        break missingId;
      }

      id = R.id.playerTitle;
      TextView playerTitle = rootView.findViewById(id);
      if (playerTitle == null) {
        break missingId;
      }

      id = R.id.slidepanel_time_progress;
      TextView slidepanelTimeProgress = rootView.findViewById(id);
      if (slidepanelTimeProgress == null) {
        break missingId;
      }

      id = R.id.slidepanel_time_total;
      TextView slidepanelTimeTotal = rootView.findViewById(id);
      if (slidepanelTimeTotal == null) {
        break missingId;
      }

      id = R.id.time_progress;
      LinearLayout timeProgress = rootView.findViewById(id);
      if (timeProgress == null) {
        break missingId;
      }

      id = R.id.time_total;
      TextView timeTotal = rootView.findViewById(id);
      if (timeTotal == null) {
        break missingId;
      }

      id = R.id.titleArea;
      LinearLayout titleArea = rootView.findViewById(id);
      if (titleArea == null) {
        break missingId;
      }

      id = R.id.titlearea;
      LinearLayout titlearea = rootView.findViewById(id);
      if (titlearea == null) {
        break missingId;
      }

      id = R.id.top_rate;
      RelativeLayout topRate = rootView.findViewById(id);
      if (topRate == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the given view is not a RelativeLayout, even
      // if every lookup above succeeded.
      return new PerfectjamuTesPlayerBinding((RelativeLayout) rootView, adView,
          audioProgressControl, btnBackward, btnForward, btnPlay, btnPlayer, btnRepeat, btndownload,
          btnlibrary, btnmenu, btnrete, btnshare, download, imgArea, imgdown, imglibrary, imgrete,
          imgshare, playerImg, playerProgress, playerRate, playerTitle, slidepanelTimeProgress,
          slidepanelTimeTotal, timeProgress, timeTotal, titleArea, titlearea, topRate);
    }
    // Turns the numeric id into its full resource name, a string in package:type/entry form ending
    // in id/ and the entry, such as id/top_rate when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying this message, not a null result, is how a missing view
    // reaches the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
