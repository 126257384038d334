package com.garletra.livelocation.numberlocator.adsinit;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import ads.config.AdManager;
import ads.config.AdShowCallback;
import ads.config.AppOpenCallback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import com.garletra.livelocation.numberlocator.MyApp;
import com.garletra.livelocation.numberlocator.activity.ActivitySplash;

import java.util.Date;
import java.util.Objects;

/**
 * Shows an app open ad each time the process comes to the foreground, except over ActivitySplash.
 * The constructor registers this object for both activity callbacks and process lifecycle events,
 * so one instance should exist per process.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public final MyApp application;
    public Activity currentActivity;
    public long loadTime = 0;
    /**
     * Static, so it is shared by every instance. It is set true when the ad is shown and cleared
     * when it is dismissed; while true, no second show starts.
     */
    public static boolean showingAd = false;

    public AppOpenManager(MyApp myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void loadAd() {
        // Only load when app open ads are enabled in the ad settings
        if (AdManager.adRequestCount != 1 || AdManager.admobEnabledFlag != 1) return;
        if (AdManager.admobAdUnit == null || AdManager.admobAdUnit.isEmpty()) return;

        // Do not load a new ad while a fresh one is still available.
        if (isAdAvailable()) {
            return;
        }

        // Replaces any earlier load callback. A load failure only stringifies the error, so
        // appOpenAd keeps its old value and no retry is scheduled.
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                appOpenAd = ad;
                // The four-hour freshness window in isAdAvailable is measured from this timestamp.
                loadTime = (new Date()).getTime();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Objects.toString(loadAdError);
            }
        };
        // Build the ad request and start loading through the ads SDK
        AdRequest request = new AdRequest.Builder().setHttpTimeoutMillis(10000).build();
        String adUnitId = AdManager.admobAdUnit;
        AppOpenAd.load(application, adUnitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /**
     * When ads are gated off or no ad unit is set, the callback still runs, after 3000 ms. new
     * Handler() binds to the calling thread's Looper, so call this from a thread that has one,
     * such as the main thread.
     */
    public void loadAndShowAd(@NonNull final AdShowCallback callback) {
        // Unlike loadAd, this also requires bannerRefreshCount to be 1.
        if (AdManager.adRequestCount != 1 || AdManager.admobEnabledFlag != 1 || AdManager.bannerRefreshCount != 1) {
            new android.os.Handler().postDelayed(() -> {
                callback.onAdShown();
            }, 3000);
            return;
        }
        if (AdManager.admobAdUnit == null || AdManager.admobAdUnit.isEmpty()) {
            new android.os.Handler().postDelayed(() -> {
                callback.onAdShown();
            }, 3000);
            return;
        }

        // A still-fresh ad is shown at once instead of being loaded again.
        if (isAdAvailable()) {
            showAdThenContinue(callback);
            return;
        }

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                appOpenAd = ad;
                loadTime = (new Date()).getTime();
                // Show after loading
                showAdThenContinue(callback);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Objects.toString(loadAdError);
                // On load failure the flow continues immediately, without the 3000 ms delay.
                callback.onAdShown();
            }
        };
        // Build the ad request and start loading through the ads SDK
        AdRequest request = new AdRequest.Builder().setHttpTimeoutMillis(10000).build();
        String adUnitId = AdManager.admobAdUnit;
        AppOpenAd.load(application, adUnitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /**
     * callback.onAdShown() is reached in one of three ways: at once if an ad is already on screen
     * or none is fresh, when the ad is dismissed, or when showing fails.
     */
    public final void showAdThenContinue(@NonNull final AdShowCallback callback) {
        if (showingAd || !isAdAvailable()) {
            callback.onAdShown();
            return;
        }

        FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Clear existing ad and load a new one
                        appOpenAd = null;
                        showingAd = false;
                        // This must come after clearing appOpenAd. Otherwise isAdAvailable would
                        // still be true and loadAd would return without preloading.
                        loadAd();
                        // Notify callback that splash ad is complete
                        callback.onAdShown();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        showingAd = true;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        Objects.toString(adError);
                        // Continue even if ad fails to show
                        callback.onAdShown();
                    }
                };
        appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
        appOpenAd.show(currentActivity);
    }

    /**
     * Returns true when an ad is loaded and was loaded less than four hours ago. */
    public boolean isAdAvailable() {
        // 14400000 ms = 4 × 60 × 60 × 1000.
        return appOpenAd != null && (new Date()).getTime() - loadTime < 14400000L;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // A null currentActivity leaves nothing to show over.
        if (currentActivity == null || currentActivity instanceof ActivitySplash) return;
        Objects.toString(currentActivity);

        // If no fresh ad is ready, preload one for the next foreground. Nothing happens while an
        // ad is on screen.
        if (!showingAd && isAdAvailable()) {
            AppOpenCallback fullScreenContentCallback = new AppOpenCallback(this);
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);
        } else {
            if (!showingAd)
                loadAd();
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Started and resumed both update currentActivity, so it follows the latest visible
        // activity.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {}

    @Override
    public void onActivityPaused(@NonNull Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Any destroyed activity clears the reference, not only the current one. onStart then
        // skips until the next start or resume sets it again.
        currentActivity = null;
    }
}
