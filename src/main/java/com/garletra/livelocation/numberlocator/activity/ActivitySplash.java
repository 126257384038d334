/*
 * Gates app start: it runs a chain of root checks and, on a device that passes them, either
 * fetches an ad configuration from a server or moves straight on when there is no network.
 * onCreate sets up the shared Retrofit client and runs the root checks. It then derives a launch
 * state from a stored date and a first-run flag, and enqueues the config call with
 * SplashAdsCallback. navigateNext reads the stored VPN key, URL, status and button flag, and
 * chooses the continue screen, one of two VPN prompt screens, or the inherited VPN connection
 * followed by ad preloading.
 */
package com.garletra.livelocation.numberlocator.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import ads.config.AdApi;
import ads.config.AdConfigResponse;
import ads.config.AdManager;
import ads.config.AdPreferences;
import ads.config.AdShowCallback;

import app.rating.AdCompletionCallback;
import app.ui.SplashAdsCallback;

import com.scottyab.rootbeer.Const;

import com.garletra.livelocation.numberlocator.MyApp;
import com.garletra.livelocation.numberlocator.R;
import com.garletra.livelocation.numberlocator.adsinit.AppOpenManager;
import com.garletra.livelocation.numberlocator.adsinit.RetrofitClient;
import com.scottyab.rootbeer.RootBeerNative;

import com.scottyab.rootbeer.RootBeer;
import com.scottyab.rootbeer.util.QLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Scanner;
import java.util.TimeZone;

public class ActivitySplash extends ActivityBaseConnectVPN {

    public Activity activity;
    public ProgressBar progressBar;
    public AdApi adApi;
    public Handler handler;
    public Runnable runnable;
    public retrofit2.Call<AdConfigResponse> configHolder;
    public static String TAG=ActivitySplash.class.getSimpleName();
    public AppOpenManager appOpenManager;
    static {
        System.loadLibrary("keys");
    }
    public native String getPostUrl();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        activity=this;
        progressBar=findViewById(R.id.pbProgress);
        handler=new Handler();
        RetrofitClient retrofitClient;
        // Creates the process-wide RetrofitClient on first use; the class lock stops two threads
        // from each building one and overwriting the other's.
        synchronized (RetrofitClient.class) {
            if (RetrofitClient.instance == null) {
                RetrofitClient.instance = new RetrofitClient();
            }
            retrofitClient = RetrofitClient.instance;
        }
        adApi=retrofitClient.retrofit.create(AdApi.class);
        RootBeer rootBeer = new RootBeer(activity);
        // isRooted starts true and is cleared only at the innermost step, so the device counts as
        // not rooted only when every check below is negative. The first positive check skips all
        // later ones.
        boolean isRooted = true;

        // Root apps, dangerous apps and su binary
        if (!rootBeer.detectRootManagementApps()
                && !rootBeer.detectPotentiallyDangerousApps()
                && !rootBeer.checkForBinary("su")) {
            // System properties that indicate a debuggable or insecure build
            HashMap<String, String> dangerousProps = new HashMap<>();
            dangerousProps.put("ro.debuggable", "1");
            dangerousProps.put("ro.secure", "0");
            // getprop prints lines shaped like [ro.secure]: [0]. The \A delimiter makes the
            // Scanner read all output as one token. Empty output throws NoSuchElementException,
            // which leaves propLines null, so the property check finds nothing.
            String[] propLines = null;
            try {
                InputStream inputStream = Runtime.getRuntime().exec("getprop").getInputStream();
                if (inputStream != null) {
                    propLines = new Scanner(inputStream).useDelimiter("\\A").next().split("\n");
                }
            } catch (IOException | NoSuchElementException e) {
                e.printStackTrace();
            }
            boolean hasDangerousProps = false;
            if (propLines != null) {
                for (String line : propLines) {
                    for (String key : dangerousProps.keySet()) {
                        // A line is flagged only when it names the key and also holds the
                        // bracketed bad value, so [ro.debuggable]: [0] passes and [ro.debuggable]:
                        // [1] sets the flag.
                        if (line.contains(key)) {
                            String badValue = "[" + dangerousProps.get(key) + "]";
                            if (line.contains(badValue)) {
                                QLog.v(key + " = " + badValue + " detected!");
                                hasDangerousProps = true;
                            }
                        }
                    }
                }
            }
            if (!hasDangerousProps) {
                // System paths that should not be mounted read-write
                String[] mountLines = null;
                try {
                    InputStream inputStream = Runtime.getRuntime().exec("mount").getInputStream();
                    if (inputStream != null) {
                        mountLines = new Scanner(inputStream).useDelimiter("\\A").next().split("\n");
                    }
                } catch (IOException | NoSuchElementException e) {
                    e.printStackTrace();
                }
                boolean hasRwPaths = false;
                if (mountLines != null) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    for (String line : mountLines) {
                        String[] parts = line.split(" ");
                        // The mount output layout depends on the SDK level. Above 23, a line like
                        // dev on /system type ext4 (ro,seclabel) splits into six fields, with the
                        // mount point at index 2 and the options at index 5. At 23 or below, dev
                        // /system ext4 ro,seclabel 0 0 has them at indexes 1 and 3. Shorter lines
                        // are logged and skipped.
                        if (sdkInt <= 23 && parts.length < 4 || sdkInt > 23 && parts.length < 6) {
                            QLog.e("Error formatting mount line: " + line);
                        } else {
                            String mountPoint;
                            String mountOptions;
                            if (sdkInt > 23) {
                                mountPoint = parts[2];
                                mountOptions = parts[5];
                            } else {
                                mountPoint = parts[1];
                                mountOptions = parts[3];
                            }
                            for (String path : Const.pathsThatShouldNotBeWritable) {
                                if (mountPoint.equalsIgnoreCase(path)) {
                                    if (Build.VERSION.SDK_INT > 23) {
                                        // Newer output wraps options in parentheses, so
                                        // (rw,seclabel) becomes rw,seclabel before splitting;
                                        // otherwise the first option would read (rw and never
                                        // match.
                                        mountOptions = mountOptions.replace("(", "").replace(")", "");
                                    }
                                    for (String option : mountOptions.split(",")) {
                                        if (option.equalsIgnoreCase("rw")) {
                                            QLog.v(path + " path is mounted with rw permissions! " + line);
                                            hasRwPaths = true;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                if (!hasRwPaths) {
                    String buildTags = Build.TAGS;
                    // A build tagged test-keys counts as root on its own, so the later checks run
                    // only when TAGS is null or lacks that tag.
                    if (!(buildTags != null && buildTags.contains("test-keys"))) {
                        boolean hasSuBinary;
                        Process process = null;
                        try {
                            // Any first output line from which su means the binary is on the PATH.
                            // Any failure to run the command counts as not found, and the process
                            // is destroyed in every case.
                            process = Runtime.getRuntime().exec(new String[]{"which", "su"});
                            hasSuBinary = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine() != null;
                        } catch (Throwable e) {
                            hasSuBinary = false;
                        } finally {
                            if (process != null) {
                                process.destroy();
                            }
                        }
                        if (!hasSuBinary) {
                            boolean nativeRootFound;
                            // If the native check library did not load, the native check counts as
                            // negative rather than blocking the app.
                            if (!new RootBeerNative().wasNativeLibraryLoaded()) {
                                QLog.e("We could not load the native library to test for root");
                                nativeRootFound = false;
                            } else {
                                String[] paths = Const.suPaths;
                                String[] suPaths = new String[paths.length];
                                // Appends su to each directory from Const.suPaths to form binary
                                // paths. A native result above zero counts as root, and a link
                                // error counts as negative.
                                for (int i = 0; i < paths.length; i++) {
                                    suPaths[i] = paths[i] + "su";
                                }
                                RootBeerNative rootBeerNative = new RootBeerNative();
                                try {
                                    rootBeerNative.setLogDebugMessages(true);
                                    nativeRootFound = rootBeerNative.checkForRoot(suPaths) > 0;
                                } catch (UnsatisfiedLinkError e) {
                                    nativeRootFound = false;
                                }
                            }
                            // The magisk binary check is the last gate; the device is treated as
                            // not rooted only when both it and the native check are negative.
                            if (!nativeRootFound && !rootBeer.checkForBinary("magisk")) {
                                isRooted = false;
                            }
                        }
                    }
                }
            }
        }
        // On a rooted device the splash only hides its progress bar and shows a toast. It never
        // calls navigateNext, so the user stays on this screen.
        if (isRooted) {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(activity,"For security reason app will not run on rooted devices.",Toast.LENGTH_LONG).show();
        }else {
            ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Without a connected active network, no config request is made and navigateNext works
            // from whatever VPN settings are already stored.
            if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
                getPostUrl();
                // The date is taken in the Asia/Calcutta zone with a US locale. Day changes
                // therefore follow that zone's calendar, and the month abbreviation does not vary
                // with the device language.
                Calendar calendar= Calendar.getInstance();
                calendar.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
                @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat=new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                dateFormat.setTimeZone(calendar.getTimeZone());
                String date= dateFormat.format(calendar.getTime());
                // The request state sent with the config call is 1 on the very first launch, 2 on
                // the first launch of a new day and 3 on a later launch the same day. Both storing
                // branches save today's date, so a second launch on the same day reads back an
                // equal DATE and sends 3.
                final int REQUEST_STATE;
                if(AdPreferences.getInstance(activity).preferences.getBoolean("IS_FIRST_TIME",true)) {
                    SharedPreferences.Editor editor=AdPreferences.getInstance(activity).preferences.edit();
                    editor.putString("DATE",date);
                    editor.apply();
                    SharedPreferences.Editor editor1 = AdPreferences.getInstance(activity).preferences.edit();
                    editor1.putBoolean("IS_FIRST_TIME",false);
                    editor1.apply();
                    REQUEST_STATE=1;
                }else {
                    String s_date=AdPreferences.getInstance(activity).preferences.getString("DATE","");
                    if(!date.equals(s_date)){
                        SharedPreferences.Editor editor=AdPreferences.getInstance(activity).preferences.edit();
                        editor.putString("DATE",date);
                        editor.apply();
                        REQUEST_STATE=2;
                    }else{
                        REQUEST_STATE=3;
                    }
                }
                getSignatureHash(activity);
                configHolder=adApi.fetchAdConfig(getPostUrl(),"com.garletra.livelocation.numberlocator",REQUEST_STATE,getSignatureHash(activity));
                // The call runs asynchronously and is kept in configHolder so onPause can cancel
                // it; SplashAdsCallback receives this activity to handle the result.
                configHolder.enqueue(new SplashAdsCallback(this));
            } else {
                navigateNext();
            }
        }

    }

    // Lets callbacks continue from the splash screen to the next screen
    public static void navigateNextFrom(ActivitySplash splash) {
        splash.navigateNext();
    }

    /**
     * Hashes the first signing certificate with the SHA digest, Base64-encodes it on one line and
     * replaces each '+' with '*'. Returns null when there are no signatures, when the package
     * lookup fails or when any other exception is thrown.
     */
    public final String getSignatureHash(Activity activity) {
        try {
            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            if (signatures.length > 0) {
                Signature signature = signatures[0];
                MessageDigest md;
                md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                final String currentSignature = Base64.encodeToString(md.digest(), Base64.NO_WRAP);
                return currentSignature.replace("+","*");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }catch (Exception e){
            return null;
        }
        return null;
    }
    /**
     * With no VPN key or URL, or with a VPN status of 0, this goes to ActivityContinue. Status 2
     * auto-connects when AUTO_CONNECT_VPN is set and otherwise opens ActivityConnectVPNDialog. Any
     * other status auto-connects only when it is 1 and the VPN button flag is 0, and otherwise
     * opens ActivityConnectToVPN.
     */
    public final void navigateNext(){
        String vpnKey= AdPreferences.getInstance(activity).getVpnKey();
        String vpnUrl=AdPreferences.getInstance(activity).getVpnUrl();
        if( vpnKey!=null && !vpnKey.isEmpty() && vpnUrl!=null && !vpnUrl.isEmpty() ){
            if (AdPreferences.getInstance(activity).getVpnStatus()!=0){
                if (AdPreferences.getInstance(activity).getVpnStatus()==2){
                    if(AdPreferences.getInstance(activity).preferences.getBoolean("AUTO_CONNECT_VPN",false)){
                        // Given to the inherited connectVpn as its completion callback. It
                        // preloads an interstitial and a native ad with no container. It shows an
                        // app-open ad before ActivityContinue when the manager exists, the refresh
                        // interval is 1 and the network name matches; in any other case it opens
                        // ActivityContinue directly.
                        AdCompletionCallback c=new AdCompletionCallback() {
                            @Override
                            public void onComplete() {
                                AdManager.getInstance(activity).loadInterstitial(AdManager.admobNativeId, AdManager.facebookNativeId);
                                AdManager.getInstance(activity).loadNativeAd(null,AdManager.admobInterstitialId, AdManager.facebookInterstitialId, false,3);
                                appOpenManager = ((MyApp) getApplicationContext()).appOpenManager;
                                // On this path the next screen starts from onAdShown, and nothing
                                // starts if the activity is already finishing.
                                if(appOpenManager!=null && AdManager.getInstance(activity).getRefreshInterval()==1 && AdManager.getInstance(activity).getAdNetworkName().equalsIgnoreCase("Admob")){
                                    if(!activity.isFinishing()){
                                        appOpenManager.loadAndShowAd(new AdShowCallback() {
                                            @Override
                                            public void onAdShown() {
                                                Intent intent = new Intent(activity, ActivityContinue.class);
                                                startActivity(intent);
                                            }
                                        });
                                    }
                                }else {
                                    Intent intent = new Intent(activity, ActivityContinue.class);
                                    startActivity(intent);
                                }

                            }
                        };
                        connectVpn(c);
                    }else {
                        // Without auto-connect the same app-open ad gate applies, but the target
                        // is the VPN dialog screen.
                        appOpenManager = ((MyApp) getApplicationContext()).appOpenManager;
                        if(appOpenManager!=null && AdManager.getInstance(activity).getRefreshInterval()==1 && AdManager.getInstance(activity).getAdNetworkName().equalsIgnoreCase("Admob")){
                            if(!activity.isFinishing()){
                                appOpenManager.loadAndShowAd(new AdShowCallback() {
                                    @Override
                                    public void onAdShown() {
                                        Intent intent = new Intent(activity, ActivityConnectVPNDialog.class);
                                        startActivity(intent);
                                    }
                                });
                            }
                        }
                        else {
                            Intent intent = new Intent(activity, ActivityConnectVPNDialog.class);
                            startActivity(intent);
                        }
                    }
                    
                }else {
                    if(AdPreferences.getInstance(activity).getVpnStatus()==1&&AdPreferences.getInstance(activity).getVpnButton()==0){
                        AdCompletionCallback c=new AdCompletionCallback() {
                            @Override
                            public void onComplete() {
                                AdManager.getInstance(activity).loadInterstitial(AdManager.admobNativeId, AdManager.facebookNativeId);
                                AdManager.getInstance(activity).loadNativeAd(null,AdManager.admobInterstitialId, AdManager.facebookInterstitialId, false,3);
                                appOpenManager = ((MyApp) getApplicationContext()).appOpenManager;
                                if(appOpenManager!=null && AdManager.getInstance(activity).getRefreshInterval()==1 && AdManager.getInstance(activity).getAdNetworkName().equalsIgnoreCase("Admob")){
                                    if(!activity.isFinishing()){
                                        appOpenManager.loadAndShowAd(new AdShowCallback() {
                                            @Override
                                            public void onAdShown() {
                                                Intent intent = new Intent(activity, ActivityContinue.class);
                                                startActivity(intent);
                                            }
                                        });
                                    }
                                }else {
                                    Intent intent = new Intent(activity, ActivityContinue.class);
                                    startActivity(intent);
                                }

                            }
                        };
                        connectVpn(c);
                    }else {
                        Intent intent = new Intent(activity, ActivityConnectToVPN.class);
                        startActivity(intent);
                    }
                }
                
            }else {
                Intent intent = new Intent(activity, ActivityContinue.class);
                startActivity(intent);
            }
        }else {
            Intent intent = new Intent(activity, ActivityContinue.class);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes this activity and every activity below it with the same affinity, so back exits
        // the app instead of returning anywhere.
        finishAffinity();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A pause during the config request cancels it, and Retrofit then reports the cancellation
        // to SplashAdsCallback through its failure path.
        if(configHolder !=null && !configHolder.isCanceled()){
            configHolder.cancel();
        }
        if(handler !=null && runnable !=null){
            handler.removeCallbacks(runnable);
        }
    }

}
