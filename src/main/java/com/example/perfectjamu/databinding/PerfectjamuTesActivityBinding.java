/*
 * Holds typed references to the views of the perfectjamu_tes_activity layout, so callers can reach
 * them without their own lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind can also be called directly on a tree inflated elsewhere. It looks up each
 * required id in a fixed order and hands the found views to the private constructor. A missing id
 * stops the lookups at once and raises a NullPointerException naming that id's resource. The app
 * bar view is wrapped in its own nested binding rather than kept as a raw view.
 */
package com.example.perfectjamu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.example.perfectjamu.R;
import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.TemplateView;

public final class PerfectjamuTesActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind stores this same object in the public relative field, so
   * getRoot() and relative refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adNative;

  /**
   * Nested binding built from the view with id appBar, giving access to that included layout's own
   * views rather than just its container.
   */
  @NonNull
  public final PerfectjamuAppBarMainBinding appBar;

  @NonNull
  public final CardView cardsearch;

  @NonNull
  public final CoordinatorLayout coordinatorLyt;

  @NonNull
  public final ImageButton done;

  @NonNull
  public final LinearLayout download;

  @NonNull
  public final LinearLayout library;

  @NonNull
  public final RelativeLayout lytNative;

  @NonNull
  public final LinearLayout lythome;

  @NonNull
  public final TemplateView myTemplate;

  @NonNull
  public final NativeAdLayout nativeAdContainer;

  @NonNull
  public final RelativeLayout parentView;

  @NonNull
  public final LinearLayout privacy;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rate;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final RelativeLayout relativehome;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final EditText searchthink;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final LinearLayout tophits;

  @NonNull
  public final TextView tvNoitem;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * was found. Each field is final and set once here.
   */
  private PerfectjamuTesActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adNative, @NonNull PerfectjamuAppBarMainBinding appBar,
      @NonNull CardView cardsearch, @NonNull CoordinatorLayout coordinatorLyt,
      @NonNull ImageButton done, @NonNull LinearLayout download, @NonNull LinearLayout library,
      @NonNull RelativeLayout lytNative, @NonNull LinearLayout lythome,
      @NonNull TemplateView myTemplate, @NonNull NativeAdLayout nativeAdContainer,
      @NonNull RelativeLayout parentView, @NonNull LinearLayout privacy,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout rate, @NonNull RelativeLayout relative,
      @NonNull RelativeLayout relativehome, @NonNull NestedScrollView scrollView,
      @NonNull EditText searchthink, @NonNull LinearLayout share, @NonNull LinearLayout tophits,
      @NonNull TextView tvNoitem) {
    this.rootView = rootView;
    this.adNative = adNative;
    this.appBar = appBar;
    this.cardsearch = cardsearch;
    this.coordinatorLyt = coordinatorLyt;
    this.done = done;
    this.download = download;
    this.library = library;
    this.lytNative = lytNative;
    this.lythome = lythome;
    this.myTemplate = myTemplate;
    this.nativeAdContainer = nativeAdContainer;
    this.parentView = parentView;
    this.privacy = privacy;
    this.progressBar = progressBar;
    this.rate = rate;
    this.relative = relative;
    this.relativehome = relativehome;
    this.scrollView = scrollView;
    this.searchthink = searchthink;
    this.share = share;
    this.tophits = tophits;
    this.tvNoitem = tvNoitem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerfectjamuTesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout params are not resolved against any
    // container until the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerfectjamuTesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so inflate returns the layout's own root
    // rather than the parent. The parent still supplies layout params, and the root is added by
    // hand just below.
    View root = inflater.inflate(R.layout.perfectjamu_tes_activity, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerfectjamuTesActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path below. The success
    // path returns from inside, so the code after the block runs only when a view is missing.
    // Because id is set before each lookup, it holds the first id not found. For example, if
    // adNative exists but appBar does not, id is R.id.appBar when the break happens.
    missingId: {
      id = R.id.adNative;
      RelativeLayout adNative = rootView.findViewById(id);
      if (adNative == null) {
        break missingId;
      }

      id = R.id.appBar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // Hands the found app bar view to its own binding, so that binding is resolved during this
      // same bind call.
      PerfectjamuAppBarMainBinding binding_appBar = PerfectjamuAppBarMainBinding.bind(appBar);

      id = R.id.cardsearch;
      CardView cardsearch = rootView.findViewById(id);
      if (cardsearch == null) {
        break missingId;
      }

      id = R.id.coordinator_lyt;
      CoordinatorLayout coordinatorLyt = rootView.findViewById(id);
      if (coordinatorLyt == null) {
        break missingId;
      }

      id = R.id.done;
      ImageButton done = rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      id = R.id.download;
      LinearLayout download = rootView.findViewById(id);
      if (download == null) {
        break missingId;
      }

      id = R.id.library;
      LinearLayout library = rootView.findViewById(id);
      if (library == null) {
        break missingId;
      }

      id = R.id.lytNative;
      RelativeLayout lytNative = rootView.findViewById(id);
      if (lytNative == null) {
        break missingId;
      }

      id = R.id.lythome;
      LinearLayout lythome = rootView.findViewById(id);
      if (lythome == null) {
        break missingId;
      }

      id = R.id.my_template;
      TemplateView myTemplate = rootView.findViewById(id);
      if (myTemplate == null) {
        break missingId;
      }

      id = R.id.native_ad_container;
      NativeAdLayout nativeAdContainer = rootView.findViewById(id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.parent_view;
      RelativeLayout parentView = rootView.findViewById(id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.privacy;
      LinearLayout privacy = rootView.findViewById(id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rate;
      LinearLayout rate = rootView.findViewById(id);
      if (rate == null) {
        break missingId;
      }

      // The relative field is the root itself, so it needs no lookup and no null check. The cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout relative = (RelativeLayout) rootView;

      id = R.id.relativehome;
      RelativeLayout relativehome = rootView.findViewById(id);
      if (relativehome == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.searchthink;
      EditText searchthink = rootView.findViewById(id);
      if (searchthink == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.tophits;
      LinearLayout tophits = rootView.findViewById(id);
      if (tophits == null) {
        break missingId;
      }

      id = R.id.tv_noitem;
      TextView tvNoitem = rootView.findViewById(id);
      if (tvNoitem == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root is cast again for the private rootView
      // field.
      return new PerfectjamuTesActivityBinding((RelativeLayout) rootView, adNative, binding_appBar,
          cardsearch, coordinatorLyt, done, download, library, lytNative, lythome, myTemplate,
          nativeAdContainer, parentView, privacy, progressBar, rate, relative, relativehome,
          scrollView, searchthink, share, tophits, tvNoitem);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
