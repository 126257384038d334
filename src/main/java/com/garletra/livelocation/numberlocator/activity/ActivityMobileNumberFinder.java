/*
 * Looks up where a mobile number is registered and offers map and dial actions for it. The search
 * button checks the number with the CountryCodePicker, hides the keyboard and shows an
 * interstitial ad with a DialAction callback. NumberLookupTask trims the number to ten digits and
 * matches its first five or four digits against the data5.txt and data4.txt assets, which
 * readAssetFile loads. It then posts a city and state result to the UI thread. locateNumber
 * geocodes an address into the shared latitude and longitude fields and toggles the map and call
 * buttons; the map button acts only when both coordinates are non-zero.
 */
package com.garletra.livelocation.numberlocator.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garletra.livelocation.numberlocator.R;
import com.garletra.livelocation.numberlocator.countrycodepicker.CountryCodePicker;

import ads.config.AdManager;

import app.ui.AdSettingsHelper;
import app.ui.CountryChangeListener;
import app.ui.DialAction;
import app.ui.MapLocationAction;
import app.ui.PhoneTextWatcher;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Objects;

import model.NumberInfo;

// com.garletra.livelocation.numberlocator.activity.ActivityMobileNumberFinder
public class ActivityMobileNumberFinder extends AppCompatActivity implements View.OnClickListener {

    public static final String TAG = ActivityMobileNumberFinder.class.getName();
    public Activity activity;
    public ProgressDialog progressDialog;
    public CountryCodePicker countryPicker;
    public EditText phoneEditText;
    public String savedNumber;

    public TextView locationText, networkText, mobileNumberText, showOnMapButton, callNowButton;
    public ImageView searchButton, backButton;
    public ConstraintLayout detailLayout;
    /**
     * Filled only by locateNumber from the first geocoding result. A value of 0.0 on either axis
     * means no usable location, so onClick will not open the map until both are non-zero.
     */
    public double latitude, longitude;
    /**
     * Address that locateNumber retries with when geocoding the primary address throws.
     */
    public String fallbackAddress;

    @Override
    public void onClick(View v) {
        if (v == searchButton) {
            if (countryPicker.isValidNumber()) {

                // "input_method" is the value of Context.INPUT_METHOD_SERVICE. When nothing has
                // focus, a throwaway View is used so that getWindowToken is never called on null.
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService("input_method");
                View currentFocus = getCurrentFocus();
                if (currentFocus == null) currentFocus = new View(this);
                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);

                // The click only hands a DialAction to showInterstitialAd as its callback.
                // AdManager.refreshCount is passed through unchanged.
                AdManager.getInstance(activity).showInterstitialAd(new
                        DialAction(this), false, AdManager.refreshCount);

            } else {
                // An invalid number hides the earlier result panel and both action buttons, so
                // details from a previous search do not stay on screen for the new input.
                detailLayout.setVisibility(View.GONE);
                showOnMapButton.setVisibility(View.GONE);
                callNowButton.setVisibility(View.GONE);
                Toast.makeText(this, "Number is invalid\n Please enter correct number", Toast.LENGTH_SHORT).show();
            }
        }

        if (v == backButton) {
            onBackPressed();
        }

        if (v == showOnMapButton) {
            // 0.0 is both the field default and the value locateNumber leaves in place when a
            // result is unusable. A real position on the equator or the prime meridian is
            // therefore also treated as unknown.
            if (latitude != 0.0 && longitude != 0.0) {
                AdManager.getInstance(activity).showInterstitialAd(new
                        MapLocationAction(this), false, AdManager.refreshCount);
            }
        }

        if (v == callNowButton) {
            String Number = phoneEditText.getText().toString();
            if (Number != null && !Number.isEmpty()) {
                // ACTION_DIAL only opens the dialer with the number filled in, and the user still
                // places the call. The raw field text, including any formatting the picker added,
                // goes into the tel: URI.
                Intent intent = new Intent("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:" + Number));
                startActivity(intent);
            }
        }

    }

    /**
     * Runs the offline prefix lookup away from the main thread. Each UI change is posted back with
     * runOnUiThread, because views may only be touched on the UI thread. The number arrives as the
     * first execute argument.
     */
    public class NumberLookupTask extends AsyncTask<String, Void, Void> {
        public final ActivityMobileNumberFinder outer = ActivityMobileNumberFinder.this;

        @Override
        public Void doInBackground(String... strArr) {
            // Only the first argument is read, and a null one fails fast here.
            String str = strArr[0];
            Objects.requireNonNull(str);
            // Strip a leading country code / trunk prefix down to the 10-digit number
            if (str.length() == 11) {
                str = str.substring(1, 11);
            }
            // The length checks run one after another on the shrinking value. For example,
            // 919876543210 has 12 characters and loses two to become 9876543210, so the later
            // 13-character check no longer matches. Lengths other than 11, 12 and 13 pass through
            // unchanged.
            if (str.length() == 12) {
                str = str.substring(2, 12);
            }
            if (str.length() == 13) {
                str = str.substring(3, 13);
            }
            // Five characters or fewer cannot supply the five-digit key taken below, so the
            // unknown-location runnable is posted and the task stops.
            if (str == null || str.length() <= 5) {
                runOnUiThread(new ShowUnknownLocationRunnable(this));
                return null;
            }
            try {
                // Two keys are tried. For 9876543210 the five-digit key is 98765 and the
                // four-digit fallback is 9876. The first occurrence of the key anywhere in the
                // table text wins.
                String substring = str.substring(0, 5);
                String substring2 = str.substring(0, 4);
                String readAssetFile = readAssetFile(activity, "data5.txt");
                String readAssetFile2 = readAssetFile(activity, "data4.txt");
                int indexOf = readAssetFile.indexOf(substring);
                String str2 = "";
                if (indexOf == -1) {
                    // The 4-digit fallback skips 5 characters after the match. The window ends at
                    // the end of the file, and a prefix found in neither table gives no record.
                    int indexOf2 = readAssetFile2.indexOf(substring2);
                    str2 = indexOf2 == -1 ? "" : readAssetFile2.substring(indexOf2 + 5, Math.min(indexOf2 + 100, readAssetFile2.length()));
                } else {
                    // A five-digit hit skips six characters, the key plus one separator, and keeps
                    // at most 94 characters. The end is clamped to the file length so the
                    // substring stays in range.
                    str2 = readAssetFile.substring(indexOf + 6, Math.min(indexOf + 100, readAssetFile.length()));
                }

                NumberInfo numberInfo = new NumberInfo();

                // A window of ten characters or fewer is not parsed, and the fields keep whatever
                // NumberInfo's constructor set.
                if (str2.length() > 10) {
                    numberInfo = new NumberInfo();
                    // The record ends at the first ",1", and the text before it is split on
                    // commas. For a window "CityA,StateB,1..." this gives [CityA, StateB]. If
                    // there is no ",1", substring throws and the catch below ends the task without
                    // posting anything.
                    String[] split = str2.substring(0, str2.indexOf(",1")).split(",");
                    boolean z = true;
                    if (split == null || split.length <= 0) {
                        numberInfo.city = "Unknown";
                    } else {
                        numberInfo.city = ((String) split[0]);
                    }
                    z = split != null ? z && true : z & false;
                    // The state falls back to Unknown when the split has fewer than two fields,
                    // for example a record that holds only a city.
                    if (split.length <= 1) {
                        z &= false;
                    }
                    if (!z || !z) {
                        numberInfo.state = "Unknown";
                    } else {
                        numberInfo.state = ((String) split[1]);
                    }
                }

                String city = (String) numberInfo.city;
                String state = (String) numberInfo.state;
                // A null or empty city or state posts the try-again runnable. Otherwise both
                // strings go to SetLocationRunnable.
                if (city == null || city.isEmpty() || state == null || state.isEmpty()) {
                    runOnUiThread(new ShowTryAgainRunnable(this));
                } else {
                    runOnUiThread(new SetLocationRunnable(this, city, state));
                }
            } catch (Exception e) {
                // Asset and parsing failures are only logged, so the UI receives no result for
                // that search.
                e.printStackTrace();
            }
            return null;
        }


    }

    // Geocodes the given address; on failure retries with the fallback address
    public static void locateNumber(ActivityMobileNumberFinder finder, String str) {
        Objects.requireNonNull(finder);
        Geocoder geocoder = new Geocoder(finder);
        try {
            List<Address> locationName = geocoder.getFromLocationName(str, 1);
            // At most one match is requested. An empty list changes neither the buttons nor the
            // coordinates.
            if (!locationName.isEmpty()) {
                Address address = locationName.get(0);
                // A result at exactly 0.0 latitude or longitude counts as no location and hides
                // both buttons. The stored coordinates are not cleared, so an earlier location
                // stays in the fields.
                if (address == null || address.getLatitude() == 0.0 || address.getLongitude() == 0.0) {
                    finder.showOnMapButton.setVisibility(View.GONE);
                    finder.callNowButton.setVisibility(View.GONE);
                } else {
                    address.getLatitude();
                    address.getLongitude();
                    finder.latitude = address.getLatitude();
                    finder.longitude = address.getLongitude();
                    finder.showOnMapButton.setVisibility(View.VISIBLE);
                    finder.callNowButton.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
            // The retry runs only when the first attempt throws, not when it returns an empty
            // list. It applies the same acceptance rule to fallbackAddress. A second exception is
            // only logged, and the buttons stay as they were.
            String fallback = finder.fallbackAddress;
            Geocoder fallbackGeocoder = new Geocoder(finder);
            try {
                List<Address> fromLocationName = fallbackGeocoder.getFromLocationName(fallback, 1);
                if (!fromLocationName.isEmpty()) {
                    Address address = fromLocationName.get(0);

                    if (address == null || address.getLatitude() == 0.0 || address.getLongitude() == 0.0) {
                        finder.showOnMapButton.setVisibility(View.GONE);
                        finder.callNowButton.setVisibility(View.GONE);
                    } else {
                        address.getLatitude();
                        address.getLongitude();
                        finder.latitude = address.getLatitude();
                        finder.longitude = address.getLongitude();
                        finder.showOnMapButton.setVisibility(View.VISIBLE);
                        finder.callNowButton.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                ex.getMessage();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_mobile_number_finder);
        activity = this;

        countryPicker = (CountryCodePicker) findViewById(R.id.spin);
        phoneEditText = findViewById(R.id.ccpEtNumber);
        // The text view is registered before updateFormatting, so the update has a field to write
        // to.
        countryPicker.setRegisteredPhoneNumberTextView(phoneEditText);

        if (countryPicker.formattingEnabled) {
            countryPicker.updateFormatting();
        }

        locationText = findViewById(R.id.asn_tv_Location);
        networkText = findViewById(R.id.asn_tv_Network);
        mobileNumberText = findViewById(R.id.asn_tv_MobileNumber);

        searchButton = findViewById(R.id.amf_search_Number);
        callNowButton = findViewById(R.id.tvCallNow);
        detailLayout = findViewById(R.id.amf_cl_detail);
        backButton = findViewById(R.id.imgBack);
        showOnMapButton = findViewById(R.id.tvShowOnMap);


        // The default country comes from the CountryCode key in the allow_notify preferences. It
        // falls back to the name code IN when that key is unset.
        String countryCode = getSharedPreferences("allow_notify", 0).getString("CountryCode", "IN");
        countryPicker.setDefaultCountryUsingNameCode(countryCode);
        countryPicker.setOnCountryChangeListener(new CountryChangeListener(this));

        searchButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        showOnMapButton.setOnClickListener(this);
        callNowButton.setOnClickListener(this);

        phoneEditText.addTextChangedListener(new PhoneTextWatcher(this));

        // The dialog is set up here as non-cancelable and indeterminate, but this method does not
        // show it.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please Wait");
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);

        AdManager.getInstance(activity).loadNativeAd((ViewGroup) findViewById(R.id.la_cl_AdsContainer)
                , AdManager.admobInterstitialId, AdManager.facebookInterstitialId, false, 1);
    }


    /**
     * Reads a whole asset as text. readLine strips each line terminator, and lines are rejoined
     * with a single \n and no trailing newline, so indexOf positions count one separator per line
     * break. It returns null if the asset cannot be opened or read.
     */
    public final String readAssetFile(Context context, String str) {
        try {
            StringBuilder sb = new StringBuilder();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(context.getAssets().open(str)));
            boolean z = true;
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                // The flag suppresses the separator before the first line, so the lines "a" and
                // "b" become "a\nb".
                if (z) {
                    z = false;
                } else {
                    sb.append('\n');
                }
                sb.append(readLine);
            }
            String sb2 = sb.toString();
            try {
                bufferedReader.close();
            } catch (IOException e) {
                e.toString();
            }
            return sb2;
        } catch (IOException e2) {
            e2.getMessage();
            return null;
        }
    }

    /**
     * Back is routed to AdSettingsHelper.copySettings instead of super.onBackPressed. This
     * activity therefore closes only if that helper finishes it.
     */
    @Override
    public void onBackPressed() {
        AdSettingsHelper.copySettings(activity, activity);
    }
}
