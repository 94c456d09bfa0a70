/*
 * Binds a list of Perfectjamuonline entries in which each entry's viewType picks either a track
 * row (0) or a native ad row (1), so ad slots sit in the same list as tracks. Track rows show
 * title, artist and duration text and forward taps to an AdapterView.OnItemClickListener. Ad rows
 * begin loading an ad when their holder is created. The ad network comes from
 * PerfectjamuApiRes.ads_home and the unit id from id_native_home, and only the container that
 * network renders into is shown. Binding does nothing for ad rows, so a recycled ad holder keeps
 * the ad it already loaded.
 */
package com.example.perfectjamu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.bumptech.glide.Glide;
import com.example.perfectjamu.Iteams.PerfectjamuApiRes;
import com.example.perfectjamu.Iteams.Perfectjamuonline;
import com.example.perfectjamu.PerfectjamuMenuSplash;
import com.example.perfectjamu.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.logging.MoPubLog;
import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.ViewBinder;
import com.startapp.sdk.ads.banner.Mrec;

import java.util.ArrayList;
import java.util.List;

public class PerfectjamuOnlineUp extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values are matched against the viewType stored on each list entry, which
     * getItemViewType returns unchanged.
     */
    private final int VIEW_ITEM = 0;
    private final int VIEW_ADS = 1;
    List<Perfectjamuonline> listPerfectjamuonline;
    Context context;
    /**
     * Receives onItemClick with a null parent view and an id of 0, so a listener can rely only on
     * the clicked view and the position.
     */
    private AdapterView.OnItemClickListener thisOnItemClickListener;

    public PerfectjamuOnlineUp(Context fcontext, List<Perfectjamuonline> flistPerfectjamuonline) {

        this.context = fcontext;
        this.listPerfectjamuonline = flistPerfectjamuonline;
    }

    public void setOnItemClickListener(final AdapterView.OnItemClickListener clickListener) {
        this.thisOnItemClickListener = clickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The inflated layout depends only on the entry's viewType. For a list [track(0),
        // track(0), ad(1)], position 2 gets the native list layout and a NativeAdsHolder.
        if (viewType == VIEW_ITEM) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.perfectjamu_tes_online, parent, false);
            return new ViewHolder(itemView);

        } else if (viewType == VIEW_ADS) {

            View itemView = LayoutInflater.from(context).inflate(R.layout.perfectjamu_tes_native_list, parent, false);

            return new NativeAdsHolder(itemView);

        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Only track rows are filled in here. An ad row's content comes from the load its holder
        // started at creation.
        final int type = getItem(position).getViewType();

        if (type == VIEW_ITEM) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // The adapter position indexes the list directly, so ad slots must be real entries in
            // the same list, each with viewType 1.
            Perfectjamuonline perfectjamuonline = listPerfectjamuonline.get(position);
            viewHolder.trackTitle.setText(perfectjamuonline.getTrackTitle());
            viewHolder.trackUser.setText(perfectjamuonline.getTrackUser());
            viewHolder.trackDuration.setText(perfectjamuonline.getTrackDuration());
            // Every track row shows the launcher icon rather than the entry's image address. The
            // headset drawable appears only if that load fails.
            Glide.with(context)
                    .load(R.mipmap.ic_launcher)
                    .error(R.drawable.headset)
                    .into(viewHolder.trackImg);

        }

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the adapter shows zero rows instead of throwing.
        return (listPerfectjamuonline != null) ? listPerfectjamuonline.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Reading the type from the entry keeps row layouts tied to data. Changing an entry's
        // viewType requires notifying the adapter so that its holder is recreated.
        return listPerfectjamuonline.get(position).getViewType();
    }

    public Perfectjamuonline getItem(int position) {
        return listPerfectjamuonline.get(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView trackTitle, trackUser, trackDuration;
        ImageView trackImg;

        /**
         * Looks up the track row views and makes the whole row clickable through this holder's
         * onClick.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            trackImg = itemView.findViewById(R.id.onlineImg);
            trackTitle = itemView.findViewById(R.id.title_online);
            trackUser = itemView.findViewById(R.id.title_artist);
            trackDuration = itemView.findViewById(R.id.title_duration);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            if (thisOnItemClickListener != null) {
                // getLayoutPosition reports the row as currently laid out, which can differ from
                // the adapter position while an update is still pending.
                thisOnItemClickListener.onItemClick(null, v, getLayoutPosition(), 0);
            }

        }

    }

    /**
     * ============
     * ============
     * ADs TYPE NATIVE
     * ============
     * ============
     */
    public class NativeAdsHolder extends ViewHolder implements View.OnClickListener {
        /**
         * Outer container for the ad row. It is shown or hidden as a whole, and the failure
         * callbacks for the AdMob and Audience Network paths hide it so no empty gap remains.
         */
        RelativeLayout iklannative;
        private LinearLayout natadView;
        private TemplateView adTemplateView;
        private NativeAdLayout fanTemplateView;
        private LinearLayout adChoicesContainer;
        private RelativeLayout mopubNative;
        private RequestParameters mRequestParameters;
        private MaxNativeAdLoader aplvnNativeAdLoader;
        private MaxAd aplvnNativeAd;

        /**
         * super runs the track holder constructor first, which looks up the track-row ids in the
         * ad layout and sets the click listener. loadNativeAd then starts exactly one ad load per
         * created holder.
         */
        public NativeAdsHolder(View itemView) {
            super(itemView);
            iklannative = itemView.findViewById(R.id.lytNativeList);
            adTemplateView = itemView.findViewById(R.id.my_template);
            fanTemplateView = itemView.findViewById(R.id.native_list_container);
            adChoicesContainer = itemView.findViewById(R.id.ad_choices_container);
            mopubNative = itemView.findViewById(R.id.mopubNative);
            loadNativeAd(itemView);

            itemView.setOnClickListener(this);

        }

        /**
         * Picks the network from PerfectjamuApiRes.ads_home. "ad" uses the AdMob template, "fb"
         * the Audience Network native banner, "mo" MoPub, "stap" a StartApp Mrec and "aplvn"
         * AppLovin MAX. "tap" hides the whole container. Any other value, including the default
         * "off", also hides it. The mopubNative container also hosts the StartApp and AppLovin
         * views.
         */
        private void loadNativeAd(View view) {
            if (PerfectjamuApiRes.ads_home.equals("ad")) {
                iklannative.setVisibility(View.VISIBLE);
                fanTemplateView.setVisibility(View.GONE);
                adTemplateView.setVisibility(View.VISIBLE);
                mopubNative.setVisibility(View.GONE);
                // The loader uses the shared native unit id, and each loaded ad is shown in the
                // template with a default style.
                AdLoader adLoader = new AdLoader.Builder(context, PerfectjamuApiRes.id_native_home)
                        .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                            @Override
                            public void onNativeAdLoaded(NativeAd nativeAd) {
                                NativeTemplateStyle styles = new
                                        NativeTemplateStyle.Builder().build();
                                adTemplateView.setStyles(styles);
                                adTemplateView.setNativeAd(nativeAd);
                            }
                        })
                        .withAdListener(new AdListener() {

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {

                                super.onAdFailedToLoad(loadAdError);
                                // Hiding the container on failure leaves no blank ad slot in the
                                // list.
                                iklannative.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAdLoaded() {
                                iklannative.setVisibility(View.VISIBLE);
                            }
                        })
                        .withNativeAdOptions(new NativeAdOptions.Builder()
                                .build())
                        .build();

                AdRequest request = new AdRequest.Builder().build();
                adLoader.loadAd(request);

            } else if (PerfectjamuApiRes.ads_home.equals("fb")) {
                iklannative.setVisibility(View.VISIBLE);
                fanTemplateView.setVisibility(View.VISIBLE);
                adTemplateView.setVisibility(View.GONE);
                mopubNative.setVisibility(View.GONE);
                // Initialize the Audience Network SDK
                AudienceNetworkAds.initialize(context);
                // Instantiate a NativeAd object.
                final NativeBannerAd fanNativeBanner = new NativeBannerAd(context, PerfectjamuApiRes.id_native_home);
                // Registers an empty test device id with the Audience Network settings before the
                // load starts.
                AdSettings.addTestDevice("");
                // Set a listener to get notified on changes or when the native ad is loaded.
                NativeAdListener nativeAdListener = new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {
                        // Native ad finished downloading all assets
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        iklannative.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Only show the ad this listener was created for
                        if (fanNativeBanner == null || fanNativeBanner != ad) {
                            return;
                        }

                        // Only the ad created in this holder gets inflated, so a callback carrying
                        // a different ad object is ignored.
                        inflateAd(fanNativeBanner);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Callback triggered when the user clicks on the ad
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                };
                // load ads

                fanNativeBanner.loadAd(fanNativeBanner.buildLoadAdConfig().withAdListener(nativeAdListener).build());
            } else if (PerfectjamuApiRes.ads_home.equals("mo")) {
                iklannative.setVisibility(View.VISIBLE);
                adTemplateView.setVisibility(View.GONE);
                fanTemplateView.setVisibility(View.GONE);
                mopubNative.setVisibility(View.VISIBLE);

                // The SDK is initialized with the native unit id, and its completion callback
                // comes from PerfectjamuMenuSplash.initSdkListener.
                SdkConfiguration.Builder configBuilder = new SdkConfiguration.Builder(PerfectjamuApiRes.id_native_home);
                configBuilder.withLogLevel(MoPubLog.LogLevel.INFO);
                MoPub.initializeSdk(context, configBuilder.build(),
                        PerfectjamuMenuSplash.initSdkListener());
                MoPubNative mMoPubNative = new MoPubNative(context, PerfectjamuApiRes.id_native_home, new MoPubNative.MoPubNativeNetworkListener() {
                    @Override
                    public void onNativeLoad(final com.mopub.nativeads.NativeAd nativeAd) {
                        final com.mopub.nativeads.NativeAd.MoPubNativeEventListener mMoPubNativeEventListener = new com.mopub.nativeads.NativeAd.MoPubNativeEventListener() {
                            @Override
                            public void onImpression(View view) {

                            }

                            @Override
                            public void onClick(View view) {

                            }
                        };
                        // Builds the ad's view through the renderer registered on this MoPubNative
                        // below. The view is added to the mopubNative container only if that
                        // container was found in the layout.
                        final View mNativeView = new AdapterHelper(context, 0, 2).getAdView(null, null,
                                nativeAd, new ViewBinder.Builder(0).build());
                        nativeAd.setMoPubNativeEventListener(mMoPubNativeEventListener);
                        if (mopubNative != null) {
                            mopubNative.addView(mNativeView);
                        }

                    }

                    @Override
                    public void onNativeFail(NativeErrorCode nativeErrorCode) {

                    }
                });

                // Maps ids in the MoPub native layout to the ad's title, text, images, call to
                // action, privacy icon and sponsored label. The renderer is registered before
                // makeRequest, so loaded ads are drawn with this layout.
                ViewBinder viewBinderNative = new ViewBinder.Builder(R.layout.perfectjamu_mopub_native_layout)
                        .titleId(R.id.native_title)
                        .textId(R.id.native_text)
                        .mainImageId(R.id.native_main_image)
                        .iconImageId(R.id.native_icon_image)
                        .callToActionId(R.id.native_cta)
                        .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                        .sponsoredTextId(R.id.native_sponsored_text_view)
                        .build();
                MoPubStaticNativeAdRenderer adRenderer = new MoPubStaticNativeAdRenderer(viewBinderNative);
                mMoPubNative.registerAdRenderer(adRenderer);

                // Empty request parameters, kept in a field on the holder.
                mRequestParameters = new RequestParameters.Builder()
                        .build();
                mMoPubNative.makeRequest(mRequestParameters);

            } else if (PerfectjamuApiRes.ads_home.equals("tap")) {
                // This value shows no native ad in list rows. Every ad container is hidden and no
                // load is started.
                iklannative.setVisibility(View.GONE);
                fanTemplateView.setVisibility(View.GONE);
                adTemplateView.setVisibility(View.GONE);
                mopubNative.setVisibility(View.GONE);

            } else if (PerfectjamuApiRes.ads_home.equals("stap")) {
                iklannative.setVisibility(View.VISIBLE);
                fanTemplateView.setVisibility(View.GONE);
                adTemplateView.setVisibility(View.GONE);
                mopubNative.setVisibility(View.VISIBLE);

                // A StartApp Mrec is placed in the mopubNative container. This happens once per
                // holder, because loadNativeAd runs only from the constructor.
                Mrec mrecAd = new Mrec(context);

                mopubNative.addView(mrecAd);
            } else if (PerfectjamuApiRes.ads_home.equals("aplvn")) {

                iklannative.setVisibility(View.VISIBLE);
                mopubNative.setVisibility(View.VISIBLE);
                adTemplateView.setVisibility(View.GONE);
                fanTemplateView.setVisibility(View.GONE);
                // Each ad holder owns its own MAX loader, and the loaded ad is kept in
                // aplvnNativeAd so it can be destroyed when another ad arrives.
                aplvnNativeAdLoader = new MaxNativeAdLoader(PerfectjamuApiRes.id_native_home, context);
                aplvnNativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                    @Override
                    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                        // Clean up any pre-existing native ad.
                        if (aplvnNativeAd != null) {
                            aplvnNativeAdLoader.destroy(aplvnNativeAd);
                        }

                        // Save ad for cleanup.
                        aplvnNativeAd = ad;

                        // Add ad view to view.
                        mopubNative.removeAllViews();
                        // The container is cleared before the new view is added, so it holds only
                        // the latest AppLovin ad.
                        mopubNative.addView(nativeAdView);
                    }

                    @Override
                    public void onNativeAdLoadFailed(final String adUnitId, MaxError error) {
                    }

                    @Override
                    public void onNativeAdClicked(final MaxAd ad) {
                    }
                });
                // Starts the request; results arrive through the listener set above.
                aplvnNativeAdLoader.loadAd();

            } else {
                // Unknown or disabled network values hide the ad row's container.
                iklannative.setVisibility(View.GONE);
            }

        }

        /**
         * Fills the Audience Network row. It unregisters any previous view binding, inflates the
         * ad layout into fanTemplateView, puts an AdOptionsView into that layout's choices
         * container, and sets title, social context and sponsored text from the ad. It then
         * registers the layout with the icon media view, so taps on the title and the
         * call-to-action button are handled by the ad.
         */
        private void inflateAd(NativeBannerAd nativeBannerAd) {

            // Unregister last ad
            nativeBannerAd.unregisterView();
            LayoutInflater inflater = LayoutInflater.from(context);
            // Add the Ad view into the ad container.
            natadView = (LinearLayout) inflater.inflate(R.layout.perfectjamu_fan_native_list_layout, fanTemplateView, false);
            fanTemplateView.addView(natadView);

            // This local lookup searches the newly inflated ad layout and shadows the holder field
            // found in the row layout.
            RelativeLayout adChoicesContainer = natadView.findViewById(R.id.ad_choices_container);

            // Create the AdOptionsView
            AdOptionsView adOptionsView = new AdOptionsView(context, nativeBannerAd, fanTemplateView);
            // Clearing before adding leaves exactly one AdOptionsView, placed at index 0.
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            // Create native UI using the ad metadata.
            TextView nativeAdTitle = natadView.findViewById(R.id.native_ad_title);
            TextView nativeAdSocialContext = natadView.findViewById(R.id.native_ad_social_context);
            TextView sponsoredLabel = natadView.findViewById(R.id.native_ad_sponsored_label);
            MediaView nativeAdIconView = natadView.findViewById(R.id.native_icon_view);

            Button nativeAdCallToAction = natadView.findViewById(R.id.native_ad_call_to_action);
            nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // when an ad has no call to action.
            nativeAdCallToAction.setVisibility(
                    nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

            // Set the Text.
            nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
            nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
            sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

// Create a list of clickable views
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);

// Register the Title and CTA button to listen for clicks.
            nativeBannerAd.registerViewForInteraction(
                    natadView,
                    nativeAdIconView,
                    clickableViews);
        }

        @Override
        public void onClick(View v) {

            if (thisOnItemClickListener != null) {
                // Ad rows report their position the same way track rows do, so the listener has to
                // check the entry's viewType if it should ignore ad taps.
                thisOnItemClickListener.onItemClick(null, v, getLayoutPosition(), 0);
            }

        }

    }

}
