/*
 * Reads a stored JSON ad configuration and uses it to load and show banner, interstitial and
 * native ads from either the Google Mobile Ads SDK or the Facebook Audience Network SDK. The
 * shared instance comes from getInstance, and its constructor runs the setup. On every call, the
 * config's network name picks the SDK, and a load also needs the app config's ad request count to
 * equal 1 and that network's show status to equal 1. The constructor copies placement ids and
 * pacing values into static fields and starts at most one SDK. After that, loadInterstitial,
 * loadBanner and loadNativeAd send requests whose results go to listener classes built with this
 * manager. Interstitials are shown through call counters that fall back to a fresh load plus an
 * immediate dismiss action, and native ads are taken from per-network caches that loadNativeAd
 * both drains and refills.
 */
package ads.config;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.garletra.livelocation.numberlocator.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Mixes process-wide settings, kept as static fields filled by the constructor, with per-instance
 * ad objects and caches. Because callers go through getInstance, every caller sees the same loaded
 * interstitials and native queues.
 */
public class AdManager {

    /**
     * The shared manager, created lazily by getInstance. It keeps whatever Context was passed to
     * getInstance most recently.
     */
    public static AdManager instance;

    /**
     * Call counter for the static showInterstitial, shared by all callers. Starting at -1 makes
     * the first pre-increment give 0, and 0 modulo any interval is 0, so the first call is always
     * allowed to try an ad.
     */
    public static int showCount = -1;

    /**
     * Separate running counts for showInterstitialAd: forceShow true advances facebookShowCounter,
     * false advances this one. Each starts at -1, so the first call of each kind counts as 0 and
     * passes the every-n-th check.
     */
    public int admobShowCounter = -1;
    public int facebookShowCounter = -1;

    /**
     * Set in the constructor from the app config's policy link, the same value privacyPolicyUrl
     * gets. It is set only when the request count is 1.
     */
    public static String adRequestKey = "";
    /**
     * The app config's policy link, opened by ActivityContinue.
     */
    public static String privacyPolicyUrl = "";
    /**
     * Assigned only inside the constructor branch that requires the count to equal 1, so this code
     * either leaves it at 0 or sets it to 1.
     */
    public static int adRequestCount;

    /**
     * Replaced on every getInstance call. Ad views, layout inflation and the Activity casts in
     * loadBanner and the show methods all use the context passed most recently.
     */
    public Context context;
    public Gson jsonParser;
    /**
     * The parsed stored configuration, or null when nothing usable was stored. Every load method
     * checks it first and then does nothing or hides the container.
     */
    public AdConfigResponse adConfig;

    /**
     * Taken from the Admob placement's first app-open id.
     */
    public static String admobAdUnit = "";


    /**
     * Admob show status from the stored config. A value of 1 makes the constructor initialize the
     * Google SDK, which takes priority over the Facebook SDK.
     */
    public static int admobEnabledFlag;

    public static String admobBannerId = "";
    public static String admobInterstitialId = "";
    /**
     * The unit that showInterstitial and showInterstitialAd pass to loadInterstitial as the Admob
     * id when they reload.
     */
    public static String admobNativeId = "";


    /**
     * How many showInterstitial calls make up one cycle; only the first call of each cycle tries
     * an ad. A value of 0 turns the check off, so every call tries to show.
     */
    public static int interstitialEvery;
    public static int interstitialInterval;


    // Facebook
    public static int facebookEnabledFlag;
    /**
     * The Facebook ids are filled the same way as the Admob ones. facebookNativeId is the
     * placement the show methods reload with.
     */
    public static String facebookBannerId = "";
    public static String facebookInterstitialId = "";
    public static String facebookNativeId = "";
    /**
     * The Facebook interstitial placement that preloadAd callers pass, the same id as facebookNativeId.
     */
    public static String nativeAdId = "";

    /**
     * Nothing in this class assigns it; loadInterstitial hands load results to AdLoadCallback
     * along with this manager. The show methods use it only when it is non-null and the configured
     * network is Admob.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitial;
    /**
     * Replaced with a new object by each Facebook load in loadInterstitial. The show methods also
     * require isAdLoaded() before calling show.
     */
    public InterstitialAd facebookInterstitial;
    /**
     * Listener for the Facebook interstitial being shown; FacebookInterstitialRelay passes the show
     * events on to it.
     */
    public InterstitialAdListener facebookShowListener;
    /**
     * Copied from the app config's refresh count, but only when the request count is 1.
     */
    public static int refreshCount;

    /**
     * The banner refresh count from the app config. getRefreshInterval reads the same value
     * straight from adConfig rather than this copy.
     */
    public static int bannerRefreshCount;

    /**
     * Cache of loaded Admob native ads. loadNativeAd takes ads from the front and starts a
     * single-ad refill while fewer than three remain.
     */
    public ArrayList<com.google.android.gms.ads.nativead.NativeAd> nativeAdQueue = new ArrayList<>();
    /**
     * Cache of Facebook native ads, held as Ad. loadNativeAd takes entries from the front and
     * casts each one to NativeAd.
     */
    public ArrayList<Ad> facebookNativeAds = new ArrayList<>();

    /**
     * Shared flag; while it is true, loadNativeAd starts no Admob refill request. Nothing in this
     * class sets it.
     */
    public static boolean loadingNative;

    /**
     * Returns the shared manager and builds it on first use. Since the stored settings are read
     * only in the constructor, later calls with a new context just swap context and do not re-read
     * them.
     */
    public static AdManager getInstance(Context con) {
        if (instance == null) {
            instance = new AdManager(con);
            instance.context = con;
            return instance;
        }
        // Updating context here is what lets showInterstitial cast manager.context to the Activity
        // it was given.
        instance.context = con;
        return instance;
    }

    /**
     * Loads the JSON saved under ADS_RES, copies its settings into the static fields and
     * initializes at most one ad SDK. getInstance runs this only the first time it is called.
     */
    public AdManager(Context con) {
        context = con;
        jsonParser = new Gson();
        // With no stored key, the empty default string reaches Gson, which returns null for empty
        // input. That leaves adConfig null, and the blocks below are skipped.
        String json = AdPreferences.getInstance(con).preferences.getString("ADS_RES", "");
        if (null != json){
            // Parse the stored ads configuration.
            adConfig = jsonParser.fromJson(json, AdConfigResponse.class);

            // A request count of 1 acts as the master switch. With any other value, no ids are
            // copied and no SDK starts, and the load methods check the same condition again.
            if (adConfig != null && adConfig.getAppConfig().getAdRequestCount() == 1) {
                bannerRefreshCount = adConfig.getAppConfig().getBannerRefreshCount();
                refreshCount = adConfig.getAppConfig().getRefreshCount();
                // Admob
                adRequestKey = adConfig.getAppConfig().getPolicyLink();
                adRequestCount = adConfig.getAppConfig().getAdRequestCount();
                AdStatusConfig admobConfig = adConfig.getPlaceIds().getAdmob();
                FacebookAdConfig facebookConfig = adConfig.getPlaceIds().getFacebookAudienceNetwork();

                // Each network block runs only when that network's section exists. A missing
                // section leaves its ids empty and its flag at 0.
                if (admobConfig != null) {
                    admobEnabledFlag = admobConfig.getAdShowStatus();
                    admobAdUnit = adConfig.getPlaceIds().getAdmob().getAppOpen1();
                    admobBannerId = admobConfig.getBanner1();
                    // The getters are crossed: admobInterstitialId receives the native id and
                    // admobNativeId the interstitial id. admobNativeId is what the show methods
                    // pass to loadInterstitial.
                    admobInterstitialId = admobConfig.getNative1();
                    admobNativeId = admobConfig.getInterstitial1();
                }
                if (facebookConfig != null) {
                    facebookEnabledFlag = facebookConfig.getAdShowStatus();
                    facebookBannerId = facebookConfig.getBanner1();
                    facebookInterstitialId = facebookConfig.getNative1();
                    facebookNativeId = facebookConfig.getInterstitial1();
                    // nativeAdId gets the same getter as facebookNativeId, so after this block the
                    // two hold the same string.
                    nativeAdId = facebookConfig.getInterstitial1();

                }


                // start init
                if (admobEnabledFlag == 1) {
                    // ADMOB
                    OnInitializationCompleteListener adMobListener = new OnInitializationCompleteListener() {
                        // Runs once the Google SDK has finished initializing. The test device list
                        // is applied only at that point, so ad requests made before this callback
                        // do not carry it.
                        @Override
                        public void onInitializationComplete(InitializationStatus adapterStatus) {
                            List<String> testDevices = Arrays.asList("49BE4D5E2F2F8A58B9E0172E8BA84075"
                                    , "D4F58560B655C8A37FFEDD5AA9AE95CD"
                                    , "2F226C1DC1C247CE4CF408660FC0CD26"
                            );

                            // Register the test devices in the request configuration
                            ArrayList<String> arrayListViaTestDevices = new ArrayList<String>();
                            arrayListViaTestDevices.clear();
                            arrayListViaTestDevices.addAll(testDevices);
                            RequestConfiguration requestConfiguration
                                    = new RequestConfiguration.Builder().setTestDeviceIds(arrayListViaTestDevices).build();
                            MobileAds.setRequestConfiguration(requestConfiguration);
                        }

                    };
                    // Initialize the Google Mobile Ads SDK.
                    MobileAds.initialize(con, adMobListener);

                } else if (facebookEnabledFlag == 1) {
                    // Facebook
                    AudienceNetworkAds.initialize(con);
                    // Reached only when the Admob flag is not 1, so at most one SDK is
                    // initialized. The test device is registered right after Facebook's initialize
                    // call.
                    AdSettings.addTestDevice("f57064b3-e499-4445-803d-35b1400a81b5");
                }
            }
            // The interstitial pacing values are read even when the request count has turned ads
            // off.
            if (adConfig != null && adConfig.getOtherConfig() != null) {
                interstitialEvery = adConfig.getOtherConfig().getInterstitialEvery();
                interstitialInterval = adConfig.getOtherConfig().getInterstitialInterval();
            }
            // The policy link is kept whether ads are on or off.
            if (adConfig != null && adConfig.getAppConfig() != null) {
                privacyPolicyUrl = adConfig.getAppConfig().getPolicyLink();
            }

        }


    }

    /**
     * Static show-then-finish helper. context must be an Activity, because every path ends by
     * finishing it, either at once or after an ad closes. With b false, nothing is counted and the
     * screen finishes immediately.
     */
    public static void showInterstitial(final Context context, boolean b) {
        if (b) {
            // Example with interstitialEvery 3: successive calls get counts 0, 1, 2, 3 and 4.
            // Counts 0 and 3 go on to try an ad, and the others finish straight away.
            int count = ++showCount;
            int every = interstitialEvery;
            // Only every n-th call shows an interstitial; the others just close the screen.
            if (every != 0 && count % every != 0) {
                ((Activity) context).finish();
                return;
            }
            // getInstance also points manager.context at this same context, so the Admob ad below
            // is shown on the Activity that is finished afterwards.
            AdManager manager = AdManager.getInstance(context);
            // Finishing is moved into this callback so the screen closes only after the ad is
            // dismissed, or at once on the paths where no ad is shown.
            AdDismissCallback callback = new AdDismissCallback() {
                @Override
                public void onAdDismissed() {
                    ((Activity) context).finish();
                }
            };
            // Admob is tried first, but only when an Admob ad object exists and the configured
            // network is Admob. Otherwise the Facebook branch is considered.
            if (manager.admobInterstitial != null) {
                AdConfigResponse config = manager.adConfig;
                if (config != null && config.getAppConfig().getNetworkName().equalsIgnoreCase("Admob")) {
                    // The content callback is attached before show, so no full-screen event from
                    // this ad arrives without it.
                    manager.admobInterstitial.setFullScreenContentCallback(new AdLoadListener(manager, callback));
                    manager.admobInterstitial.show((Activity) manager.context);
                    return;
                }
            }
            InterstitialAd facebookAd = manager.facebookInterstitial;
            // Facebook needs both a non-null object and a completed load, which is checked through
            // isAdLoaded.
            if (facebookAd != null && facebookAd.isAdLoaded()) {
                AdConfigResponse config = manager.adConfig;
                if (config != null && config.getAppConfig().getNetworkName().equalsIgnoreCase("Facebookaudiencenetwork")) {
                    // facebookShowListener is swapped in before show() so that this ad's dismissal
                    // reaches the finishing callback.
                    manager.facebookShowListener = new FacebookInterstitialListener(manager, callback);
                    manager.facebookInterstitial.show();
                    return;
                }
            }
            // No ad is ready: start a load for the next time, then finish right away instead of
            // waiting for it.
            manager.loadInterstitial(admobNativeId, facebookNativeId);
            callback.onAdDismissed();

        } else ((Activity) context).finish();
    }

    /**
     * Starts an interstitial load ahead of the next screen: loadInterstitial with the Admob unit
     * and the Facebook placement.
     */
    public void preloadAd(String gtmKey, String facebookGmtKey) {
        loadInterstitial(gtmKey, facebookGmtKey);
    }

    /**
     * Requests one interstitial from whichever network the config names. With no config, a request
     * count other than 1, a disabled network or an empty id, it does nothing and reports nothing.
     */
    public void loadInterstitial(String gtmKey, String facebookGmtKey) {
        if (this.adConfig != null && this.adConfig.getAppConfig() != null && this.adConfig.getAppConfig().getAdRequestCount() == 1) {
            if (this.adConfig.getPlaceIds() != null && this.adConfig.getAppConfig().getNetworkName().equalsIgnoreCase("Admob") && this.adConfig.getPlaceIds().getAdmob() != null && this.adConfig.getPlaceIds().getAdmob().getAdShowStatus() == 1) {
                if (!(gtmKey == null || gtmKey.isEmpty())) {
                    if (this.adConfig != null && this.adConfig.getPlaceIds().getAdmob().getAdShowStatus() == 1 && this.adConfig.getAppConfig().getNetworkName().equalsIgnoreCase("Admob") && !gtmKey.isEmpty()) {
                        AdRequest.Builder builder = new AdRequest.Builder();
                        AdRequest adRequest = builder.build();
                        // The load result goes to AdLoadCallback together with this manager. This
                        // method itself stores no ad.
                        com.google.android.gms.ads.interstitial.InterstitialAd.load(this.context, gtmKey, adRequest, new AdLoadCallback(this));
                    }
                }
            } else if (this.adConfig.getPlaceIds() != null && this.adConfig.getAppConfig().getNetworkName().equalsIgnoreCase("Facebookaudiencenetwork") && this.adConfig.getPlaceIds().getFacebookAudienceNetwork() != null && this.adConfig.getPlaceIds().getFacebookAudienceNetwork().getAdShowStatus() == 1 && facebookGmtKey != null && !facebookGmtKey.isEmpty()) {
                if (this.adConfig != null && this.adConfig.getPlaceIds().getFacebookAudienceNetwork().getAdShowStatus() == 1 && this.adConfig.getAppConfig().getNetworkName().equalsIgnoreCase("Facebookaudiencenetwork") && !facebookGmtKey.isEmpty()) {
                    // Each call replaces the previous Facebook interstitial reference, loaded or
                    // not, with a new object and starts a fresh load.
                    this.facebookInterstitial = new InterstitialAd(this.context, facebookGmtKey);
                    // FacebookInterstitialRelay receives the load and show events for this object.
                    this.facebookInterstitial.loadAd(this.facebookInterstitial.buildLoadAdConfig().withAdListener(new FacebookInterstitialRelay(this)).build());
                }
            }
        }

    }


    /**
     * Fills viewGroup with the "another" native layout: icon, media, body and call to action, with
     * no headline. The old children are removed first, so the container holds only this ad.
     */
    public void populateNativeAnother(com.google.android.gms.ads.nativead.NativeAd adResponse, ViewGroup viewGroup) {

        viewGroup.setVisibility(View.VISIBLE);
        View view = LayoutInflater.from(context).inflate(R.layout.ads_new_admob_native_another, null);

        viewGroup.removeAllViews();
        viewGroup.addView(view);

        NativeAdView adView = view.findViewById(R.id.aal_nv_BaseAd);
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

        // Media content is set without a check, so the inflated layout must contain the ad_media
        // view.
        adView.getMediaView().setMediaContent(adResponse.getMediaContent());

        // A missing body becomes INVISIBLE, which keeps its space so the layout does not shift. A
        // missing icon below uses GONE instead and frees its space.
        if (adResponse.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(adResponse.getBody());
        }

        if (adResponse.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(adResponse.getCallToAction());
        }

        if (adResponse.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(adResponse.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // setNativeAd is called last, after every asset view has been registered and filled, and
        // it ties clicks and impressions to this ad.
        adView.setNativeAd(adResponse);
    }

    /**
     * Same steps as populateNativeAnother but with the default layout. It registers no icon view,
     * so no icon is shown.
     */
    public void populateNativeDefault(com.google.android.gms.ads.nativead.NativeAd adResponse, ViewGroup viewGroup) {

        viewGroup.setVisibility(View.VISIBLE);
        View view = LayoutInflater.from(context).inflate(R.layout.ads_new_admob_native_default, null);

        viewGroup.removeAllViews();
        viewGroup.addView(view);

        NativeAdView adView = view.findViewById(R.id.aal_nv_BaseAd);
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));


        adView.getMediaView().setMediaContent(adResponse.getMediaContent());

        if (adResponse.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(adResponse.getBody());
        }

        if (adResponse.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(adResponse.getCallToAction());
        }

        adView.setNativeAd(adResponse);

    }

    /**
     * The fullest Admob layout: it adds headline and star rating to the icon, media, body and
     * call-to-action assets.
     */
    public void populateNativeList(com.google.android.gms.ads.nativead.NativeAd adResponse, ViewGroup viewGroup) {
        viewGroup.setVisibility(View.VISIBLE);
        View view = LayoutInflater.from(context).inflate(R.layout.ads_new_admob_native_list, null);

        viewGroup.removeAllViews();
        viewGroup.addView(view);

        NativeAdView adView = view.findViewById(R.id.aal_nv_BaseAd);
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setStarRatingView(adView.findViewById(R.id.rating));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

        adView.getMediaView().setMediaContent(adResponse.getMediaContent());

        // A rating such as 4.5 is passed through its string form "4.5" and parsed back to the
        // float 4.5. A null rating hides the bar but keeps its space.
        if (adResponse.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStarRatingView().setVisibility(View.VISIBLE);
            ((RatingBar) adView.getStarRatingView()).setRating(Float.parseFloat(String.valueOf(adResponse.getStarRating())));
        }

        if (adResponse.getHeadline() == null) {
            adView.getHeadlineView().setVisibility(View.INVISIBLE);
        } else {
            adView.getHeadlineView().setVisibility(View.VISIBLE);
            ((TextView) adView.getHeadlineView()).setText(adResponse.getHeadline());
        }

        if (adResponse.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(adResponse.getBody());
        }

        if (adResponse.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(adResponse.getCallToAction());
        }

        if (adResponse.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(adResponse.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(adResponse);

    }

    /**
     * Compact layout with only icon, body and call to action. It registers no media view and sets
     * no media content.
     */
    public void populateNativeSmall(com.google.android.gms.ads.nativead.NativeAd adResponse, ViewGroup viewGroup) {

        viewGroup.setVisibility(View.VISIBLE);
        View view = LayoutInflater.from(context).inflate(R.layout.ads_new_admob_native_small, null);

        viewGroup.removeAllViews();
        viewGroup.addView(view);

        NativeAdView adView = view.findViewById(R.id.aal_nv_BaseAd);


        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

        if (adResponse.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);

        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(adResponse.getBody());
        }

        if (adResponse.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);

        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(adResponse.getCallToAction());
        }
        if (adResponse.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(adResponse.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(adResponse);
    }

    /**
     * Splash layout with media, body and call to action, and no icon or headline.
     */
    public void populateNativeSplash(com.google.android.gms.ads.nativead.NativeAd adResponse, ViewGroup viewGroup) {
        viewGroup.setVisibility(View.VISIBLE);
        View view = LayoutInflater.from(context).inflate(R.layout.ads_new_admob_native_splash, null);

        viewGroup.removeAllViews();
        viewGroup.addView(view);

        NativeAdView adView = view.findViewById(R.id.aal_nv_BaseAd);
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

        adView.getMediaView().setMediaContent(adResponse.getMediaContent());

        if (adResponse.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);

        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(adResponse.getBody());
        }

        if (adResponse.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);

        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(adResponse.getCallToAction());
        }

        adView.setNativeAd(adResponse);

    }

    /**
     * loadNativeAd uses this whenever isSmall is true, whatever the view code. Its view ids come
     * from the aal_ family rather than the ids the other populate methods use.
     */
    public void populateSmallNative(com.google.android.gms.ads.nativead.NativeAd adResponse, ViewGroup viewGroup) {
        viewGroup.setVisibility(View.VISIBLE);
        View view = LayoutInflater.from(context).inflate(R.layout.ads_admob_small_native, null);

        viewGroup.removeAllViews();
        viewGroup.addView(view);

        NativeAdView adView = view.findViewById(R.id.aal_nv_BaseAd);

        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.aal_tv_Heading));
        adView.setBodyView(adView.findViewById(R.id.aal_tv_Body));
        adView.setCallToActionView(adView.findViewById(R.id.aal_btn_CTA));
        adView.setStarRatingView(adView.findViewById(R.id.aal_rb_Rate));

        ((TextView) adView.getHeadlineView()).setText(adResponse.getHeadline());

        adView.getMediaView().setMediaContent(adResponse.getMediaContent());


        if (adResponse.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);

        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(adResponse.getBody());
        }

        if (adResponse.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);

        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(adResponse.getCallToAction());
        }

        // A missing rating hides the bar with GONE, whereas populateNativeList uses INVISIBLE and
        // keeps the space.
        if (adResponse.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            adResponse.getStarRating().floatValue();
            ((RatingBar) adView.getStarRatingView()).setRating(adResponse.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(adResponse);

    }

    /**
     * Builds a banner for the configured network and adds it to view. The Admob banner gets a size
     * computed from the screen; the Facebook one has a fixed 50dp height. Nothing is added when
     * the config, request count, show status or an empty id rules it out.
     */
    public void loadBanner(final ViewGroup view, String gtmKey, String facebookGtmKey) {
        if (this.adConfig != null && this.adConfig.getAppConfig() != null && this.adConfig.getAppConfig().getAdRequestCount() == 1) {
            if (this.adConfig.getPlaceIds() != null && this.adConfig.getAppConfig().getNetworkName().equalsIgnoreCase("Admob") && this.adConfig.getPlaceIds().getAdmob() != null && this.adConfig.getPlaceIds().getAdmob().getAdShowStatus() == 1) {
                if (gtmKey != null && !gtmKey.isEmpty()) {
                    AdStatusConfig admobConfig = this.adConfig.getPlaceIds().getAdmob();
                    if (admobConfig != null && admobConfig.getAdShowStatus() == 1 && !gtmKey.isEmpty()) {
                        final com.google.android.gms.ads.AdView mAdView2 = new com.google.android.gms.ads.AdView(this.context);
                        AdRequest.Builder builder = new AdRequest.Builder();
                        AdRequest adRequest = builder.build();
                        Context context = this.context;
                        // The context must be an Activity for this window-manager cast. The width
                        // used is the full screen width in dp, not the container's width.
                        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
                        DisplayMetrics outMetrics = new DisplayMetrics();
                        display.getMetrics(outMetrics);
                        float widthPixels = (float) outMetrics.widthPixels;
                        float density = outMetrics.density;
                        // Example: 1080 px at density 2.625 gives 411.4, which the int cast
                        // truncates to 411 dp.
                        int adWidth = (int) (widthPixels / density);
                        com.google.android.gms.ads.AdSize adSize = com.google.android.gms.ads.AdSize.INVALID;
                        // Screen height in dp, or -1 when it cannot be determined.
                        int adHeight = -1;
                        if (context != null) {
                            Context context2 = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                            Resources resources = context2.getResources();
                            DisplayMetrics displayMetrics;
                            if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null && resources.getConfiguration() != null) {
                                // Example: 2220 px at density 2.625 gives 845.7, which rounds to a
                                // screen height of 846 dp.
                                adHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
                            }
                        }
                        // Stays -1 when no display metrics were available. AdSize.INVALID is
                        // used then, in place of the adaptive one.
                        if (adHeight == -1) {
                            adSize = com.google.android.gms.ads.AdSize.INVALID;
                        } else {
                            // Adaptive banner height, capped at 15% of the screen height.
                            int potentialMaxHeight = Math.round(((float) adHeight) * 0.15f);
                            // Continuing the example, 15% of 846 is 126.9, which rounds to 127, so
                            // the cap is min(90, 127) = 90 dp.
                            int maxHeight = Math.min(90, potentialMaxHeight);
                            int adHeight2;
                            // Widths above 655 dp scale a 728x90 ratio and widths above 526 a
                            // 468x60 ratio; the rest scale 320x50. The bands in between get fixed
                            // heights of 81 and 68. For 411 dp, 411 / 320 * 50 = 64.2, which
                            // rounds to 64.
                            if (adWidth > 655) {
                                adHeight2 = Math.round(adWidth / 728.0f * 90.0f);
                            } else if (adWidth > 632) {
                                adHeight2 = 81;
                            } else if (adWidth > 526) {
                                adHeight2 = Math.round(adWidth / 468.0f * 60.0f);
                            } else if (adWidth > 432) {
                                adHeight2 = 68;
                            } else {
                                adHeight2 = Math.round(adWidth / 320.0f * 50.0f);
                            }
                            // The height is clamped with 50 as the floor: the example gives
                            // max(min(64, 90), 50) = 64, a 411 x 64 banner. On a short screen
                            // where the cap falls below 50, the floor of 50 still wins.
                            adSize = new com.google.android.gms.ads.AdSize(adWidth, Math.max(Math.min(adHeight2, maxHeight), 50));
                        }
                        mAdView2.setAdUnitId(gtmKey);
                        mAdView2.setAdSize(adSize);
                        mAdView2.loadAd(adRequest);
                        mAdView2.setAdListener(new AdEventListener(this));
                        // The banner goes after any existing children of view, so calling again on
                        // the same container adds one more banner.
                        view.addView(mAdView2);
                    }
                }
            } else if (this.adConfig.getPlaceIds() != null && this.adConfig.getAppConfig().getNetworkName().equalsIgnoreCase("FacebookAudienceNetwork") && this.adConfig.getPlaceIds().getFacebookAudienceNetwork() != null && this.adConfig.getPlaceIds().getFacebookAudienceNetwork().getAdShowStatus() == 1 && facebookGtmKey != null && !facebookGtmKey.isEmpty()) {
                // Facebook banners always use the fixed 50dp height, not the adaptive size.
                final AdView mAdView = new AdView(this.context, facebookGtmKey, AdSize.BANNER_HEIGHT_50);
                view.addView(mAdView);
                // The Facebook view is attached to the container before it loads, and
                // FacebookAdListener receives its events with this manager.
                mAdView.loadAd(mAdView.buildLoadAdConfig().withAdListener(new FacebookAdListener(this)).build());
            }
        }
    }

    /**
     * Instance form of the every-n-th interstitial gate. counter is the interval, forceShow
     * chooses which running count advances, and listener runs when the ad closes or at once when
     * none is shown. Unlike showInterstitial, it finishes no Activity itself.
     */
    public void showInterstitialAd(AdDismissCallback listener, boolean forceShow, int counter) {
        int count;
        if (forceShow) {
            count = this.facebookShowCounter + 1;
            this.facebookShowCounter = count;
        } else {
            count = this.admobShowCounter + 1;
            this.admobShowCounter = count;
        }
        // Example with counter 2: counts 0, 1, 2 and 3 give show, skip, show, skip. A counter of 0
        // disables the check, so every call tries to show.
        if (counter != 0 && count % counter != 0) {
            listener.onAdDismissed();
            return;
        }
        if (this.admobInterstitial != null) {
            if (this.adConfig != null && this.adConfig.getAppConfig().getNetworkName().equalsIgnoreCase("Admob")) {
                // If the ad fails to show, the listener runs without a reload. A normal dismissal
                // starts a reload first, so a fresh request is in flight for the next call.
                this.admobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                        listener.onAdDismissed();
                    }

                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        AdManager.this.loadInterstitial(AdManager.admobNativeId, AdManager.facebookNativeId);
                        listener.onAdDismissed();

                    }

                    @Override
                    public void onAdImpression() {

                    }

                    @Override
                    public void onAdShowedFullScreenContent() {

                    }
                });
                // Shown on the stored context, which must be an Activity for this cast.
                this.admobInterstitial.show((Activity) this.context);
                return;
            }
        }
        if (this.facebookInterstitial != null && this.facebookInterstitial.isAdLoaded()) {
            if (this.adConfig != null && this.adConfig.getAppConfig().getNetworkName().equalsIgnoreCase("Facebookaudiencenetwork")) {
                // Only onInterstitialDismissed adds behavior; the other overrides just call
                // through to the base class.
                this.facebookShowListener = new AbstractAdListener() {
                    @Override
                    public void onAdClicked(Ad ad) {
                        super.onAdClicked(ad);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        super.onAdLoaded(ad);
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        super.onError(ad, adError);
                        adError.getErrorMessage();
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        super.onInterstitialDismissed(ad);
                        // Here the listener runs before the reload, the reverse of the Admob
                        // dismissal order above.
                        listener.onAdDismissed();
                        AdManager.this.loadInterstitial(AdManager.admobNativeId, AdManager.facebookNativeId);
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        super.onInterstitialDisplayed(ad);
                    }
                };
                this.facebookInterstitial.show();
                return;
            }
        }
        // No ad is ready: start a load and release the caller at once rather than waiting.
        loadInterstitial(admobNativeId, facebookNativeId);
        listener.onAdDismissed();
    }

    /**
     * Shows one cached native ad in rootView and keeps the per-network cache topped up. isSmall
     * selects the small layout; otherwise view selects 1 default, 2 another, 3 splash, 4 small or
     * 6 list. With no config it hides rootView, and it also hides it at the end when the request
     * count is not 1 or no enabled network matches.
     */
    public void loadNativeAd(final ViewGroup rootView, String gtmKey, String facebookGtmKey, final boolean isSmall, final int view) {
        if (this.adConfig == null || this.adConfig.getAppConfig() == null) {
            if (rootView != null) rootView.setVisibility(View.GONE);
            return;
        }
        if (this.adConfig.getAppConfig().getAdRequestCount() == 1) {
            if (this.adConfig.getPlaceIds() != null && this.adConfig.getAppConfig().getNetworkName().equalsIgnoreCase("Admob") && this.adConfig.getPlaceIds().getAdmob() != null && this.adConfig.getPlaceIds().getAdmob().getAdShowStatus() == 1) {
                // An empty Admob id returns without hiding rootView, unlike the disabled cases
                // that reach the end of the method.
                if (gtmKey == null || gtmKey.isEmpty()) {
                    return;
                }
                if (this.nativeAdQueue.size() == 0) {
                    // Nothing cached yet: load two ads and show the first one when it arrives.
                    AdStatusConfig admobConfig = this.adConfig.getPlaceIds().getAdmob();
                    if (admobConfig != null && admobConfig.getAdShowStatus() == 1 && !gtmKey.isEmpty()) {
                        AdLoader.Builder loaderBuilder = new AdLoader.Builder(context, gtmKey);

                        NativeAdPlacer displayListener = new NativeAdPlacer(this, rootView, isSmall, view);
                        loaderBuilder.forNativeAd(displayListener);

                        AdFailureListener failedListener = new AdFailureListener(this);
                        loaderBuilder.withAdListener(failedListener);

                        AdJsonListener closedListener = new AdJsonListener(this);
                        loaderBuilder.withAdListener(closedListener);
                        AdLoader adLoader = loaderBuilder.build();

                        AdRequest build = new AdRequest.Builder().build();

                        // Two ads are asked for in one request. This path renders nothing
                        // synchronously and returns without touching rootView's visibility.
                        adLoader.loadAds(build, 2);
                    }
                    return;
                }
                AdStatusConfig admobConfig = this.adConfig.getPlaceIds().getAdmob();
                // This path needs a non-null rootView. With a null container, nothing is shown and
                // no refill starts.
                if (admobConfig != null && admobConfig.getAdShowStatus() == 1 && !gtmKey.isEmpty() && rootView != null) {
                    if (this.nativeAdQueue != null && this.nativeAdQueue.size() != 0) {
                        this.nativeAdQueue.size();

                        com.google.android.gms.ads.nativead.NativeAd nativeAd2 = this.nativeAdQueue.get(0);
                        // The ad is removed before it is rendered, so each cached ad is used at
                        // most once. Example: with two ads cached, one is shown and one remains,
                        // and because 1 < 3 a single-ad refill starts below.
                        this.nativeAdQueue.remove(0);
                        this.nativeAdQueue.size();
                        if (isSmall) {
                            populateSmallNative(nativeAd2, rootView);
                        } else if (view == 1) {
                            populateNativeDefault(nativeAd2, rootView);
                        } else if (view == 3) {
                            populateNativeSplash(nativeAd2, rootView);
                        } else if (view == 2) {
                            populateNativeAnother(nativeAd2, rootView);
                        } else if (view == 4) {
                            populateNativeSmall(nativeAd2, rootView);
                        } else if (view == 6) {
                            populateNativeList(nativeAd2, rootView);
                        }
                    }
                    // Refill the queue while fewer than three ads are cached.
                    if (true != loadingNative && this.nativeAdQueue != null && this.nativeAdQueue.size() < 3) {
                        // The refill asks for one ad at a time, unlike the two-ad first load, and
                        // uses its own set of listener classes.
                        AdLoader.Builder loaderBuilder = new AdLoader.Builder(context, gtmKey);

                        ConfigListenerAdapter configListenerAdapter = new ConfigListenerAdapter(this);
                        loaderBuilder.forNativeAd(configListenerAdapter);

                        AdLoadFailureListener listener = new AdLoadFailureListener(this);
                        loaderBuilder.withAdListener(listener);

                        AdResponseListener dismissListener = new AdResponseListener(this);
                        loaderBuilder.withAdListener(dismissListener);
                        AdLoader adLoader = loaderBuilder.build();

                        AdRequest build = new AdRequest.Builder().build();


                        adLoader.loadAd(build);
                        return;
                    }
                }
                return;
            }
            if (this.adConfig.getPlaceIds() != null && this.adConfig.getAppConfig().getNetworkName().equalsIgnoreCase("Facebookaudiencenetwork") && this.adConfig.getPlaceIds().getFacebookAudienceNetwork() != null && this.adConfig.getPlaceIds().getFacebookAudienceNetwork().getAdShowStatus() == 1) {
                if (facebookGtmKey == null || facebookGtmKey.isEmpty()) {
                    return;
                }
                // An empty or null list is replaced with a new empty one. The size test below then
                // fails, so nothing is shown on this call.
                if (this.facebookNativeAds == null || this.facebookNativeAds.size() == 0) {
                    this.facebookNativeAds = new ArrayList<>();
                }
                if (this.facebookNativeAds.size() != 0 && rootView != null) {
                    // The cached entry is cast to Facebook's NativeAd and removed before binding,
                    // so each ad is used once.
                    NativeAd nativeAd = (NativeAd) this.facebookNativeAds.get(0);
                    this.facebookNativeAds.remove(0);
                    View adView;
                    if (isSmall) {
                        rootView.setVisibility(View.VISIBLE);
                        // unregisterView detaches the ad from any earlier view before it is bound
                        // to the freshly inflated layout.
                        nativeAd.unregisterView();
                        adView = LayoutInflater.from(this.context).inflate(R.layout.ads_fb_small_native, null);
                        rootView.removeAllViews();
                        rootView.addView(adView);
                        NativeAdLayout nativeAdLayout = (NativeAdLayout) adView.findViewById(R.id.nativview);
                        TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
                        com.facebook.ads.MediaView nativeAdMedia = (com.facebook.ads.MediaView) adView.findViewById(R.id.native_ad_media);
                        TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
                        TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
                        TextView sponsoredLabel = (TextView) adView.findViewById(R.id.native_ad_sponsored_label);
                        TextView nativeAdCallToAction = (TextView) adView.findViewById(R.id.native_ad_call_to_action);
                        nativeAdTitle.setText(nativeAd.getAdvertiserName());
                        nativeAdBody.setText(nativeAd.getAdBodyText());
                        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
                        // Only these views respond to clicks; the media view is passed to
                        // registerViewForInteraction separately.
                        ArrayList<View> clickableViews = new ArrayList<>();
                        clickableViews.add(nativeAdTitle);
                        clickableViews.add(nativeAdBody);
                        clickableViews.add(nativeAdCallToAction);
                        clickableViews.add(nativeAdSocialContext);
                        // The ad-choices view is placed at index 0 of its container after the
                        // container is cleared.
                        AdOptionsView adChoicesView = new AdOptionsView(this.context, nativeAd, nativeAdLayout);
                        LinearLayout adChoicesContainer = (LinearLayout) adView.findViewById(R.id.ad_choices_container);
                        adChoicesContainer.removeAllViews();
                        adChoicesContainer.addView(adChoicesView, 0);
                        nativeAd.registerViewForInteraction(adView, nativeAdMedia, clickableViews);
                    } else {
                        rootView.setVisibility(View.VISIBLE);
                        nativeAd.unregisterView();
                        adView = LayoutInflater.from(this.context).inflate(R.layout.ads_fb_native, null);
                        rootView.removeAllViews();
                        rootView.addView(adView);
                        NativeAdLayout nativeAdLayout2 = (NativeAdLayout) adView.findViewById(R.id.nativview);
                        com.facebook.ads.MediaView nativeAdIcon = (com.facebook.ads.MediaView) adView.findViewById(R.id.native_ad_icon);
                        TextView nativeAdTitle2 = (TextView) adView.findViewById(R.id.native_ad_title);
                        com.facebook.ads.MediaView nativeAdMedia2 = (com.facebook.ads.MediaView) adView.findViewById(R.id.native_ad_media);
                        TextView nativeAdSocialContext2 = (TextView) adView.findViewById(R.id.native_ad_social_context);
                        TextView nativeAdBody2 = (TextView) adView.findViewById(R.id.native_ad_body);
                        TextView sponsoredLabel2 = (TextView) adView.findViewById(R.id.native_ad_sponsored_label);
                        TextView nativeAdCallToAction2 = (TextView) adView.findViewById(R.id.native_ad_call_to_action);
                        nativeAdTitle2.setText(nativeAd.getAdvertiserName());
                        nativeAdBody2.setText(nativeAd.getAdBodyText());
                        nativeAdSocialContext2.setText(nativeAd.getAdSocialContext());
                        nativeAdCallToAction2.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                        nativeAdCallToAction2.setText(nativeAd.getAdCallToAction());
                        sponsoredLabel2.setText(nativeAd.getSponsoredTranslation());
                        ArrayList<View> clickableViews2 = new ArrayList<>();
                        clickableViews2.add(nativeAdTitle2);
                        clickableViews2.add(nativeAdBody2);
                        clickableViews2.add(nativeAdCallToAction2);
                        clickableViews2.add(nativeAdIcon);
                        clickableViews2.add(nativeAdSocialContext2);
                        AdOptionsView adChoicesView2 = new AdOptionsView(this.context, nativeAd, nativeAdLayout2);
                        LinearLayout adChoicesContainer2 = (LinearLayout) adView.findViewById(R.id.ad_choices_container);
                        adChoicesContainer2.removeAllViews();
                        adChoicesContainer2.addView(adChoicesView2, 0);
                        // The large layout also passes the icon MediaView, which is in the
                        // clickable list too.
                        nativeAd.registerViewForInteraction(adView, nativeAdMedia2, nativeAdIcon, clickableViews2);
                    }
                }
                FacebookAdConfig facebookConfig = this.adConfig.getPlaceIds().getFacebookAudienceNetwork();
                if (facebookConfig != null) {
                    if (facebookConfig.getAdShowStatus() == 1 && !facebookGtmKey.isEmpty()) {
                        // A new Facebook native ad loads on every call through this branch,
                        // whether or not one was just shown. FacebookNativeAdListener receives
                        // this manager and the ad object.
                        NativeAd facebookNativeAd = new NativeAd(this.context, facebookGtmKey);
                        facebookNativeAd.loadAd(facebookNativeAd.buildLoadAdConfig().withAdListener(new FacebookNativeAdListener(this, facebookNativeAd)).build());
                    }
                }
                return;
            }
        }
        // Reached when the request count is not 1, or when no enabled network matches the
        // configured name.
        if (rootView != null) {
            rootView.setVisibility(View.GONE);
        }
    }


    /**
     * Returns an empty string when no config was parsed.
     */
    public String getAdNetworkName() {
        return this.adConfig == null ? "" : this.adConfig.getAppConfig().getNetworkName();
    }

    /**
     * Returns the banner refresh count from the parsed config, or 0 with no config. It is the same
     * value the constructor stores in bannerRefreshCount.
     */
    public int getRefreshInterval() {
        return this.adConfig == null ? 0 : this.adConfig.getAppConfig().getBannerRefreshCount();
    }
}
