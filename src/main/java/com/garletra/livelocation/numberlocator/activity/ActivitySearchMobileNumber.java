/*
 * Lets the user enter a phone number with a country code picker, finds where it belongs, and
 * offers dial, message and add-contact actions on the typed number. A search first requires a
 * valid number and an interstitial ad. After the ad is dismissed, the lookup goes to a remote API
 * when a stored number key exists; otherwise LookupNumberTask matches the number's leading digits
 * against two bundled asset files on a background thread. A local match fills the result panel on
 * the UI thread and passes the location text to showLocationOnMap, which geocodes it and marks it
 * on the map stored by MapReadyCallback. Any edit to the number hides the result panel again.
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
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.garletra.livelocation.numberlocator.MyApp;
import com.garletra.livelocation.numberlocator.R;
import com.garletra.livelocation.numberlocator.countrycodepicker.CountryCodePicker;
import com.garletra.livelocation.numberlocator.request.RetrofitClient;

import app.ui.AdSettingsHelper;
import app.ui.BackClickListener2;
import app.ui.CountryChangeListener2;

import ads.config.AdDismissCallback;
import ads.config.AdManager;
import ads.config.AdPreferences;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdate;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import com.google.android.gms.maps.model.MarkerOptions;

import com.google.android.gms.maps.CameraUpdateFactory;

import api.ApiService;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import model.NumberInfo;

public class ActivitySearchMobileNumber extends AppCompatActivity {

  public Activity activity;
  public CountryCodePicker countryCodePicker;
  public EditText editSearchBox;
  public ImageView imgSearch;
  public TextView tvContactName;
  public TextView tvCarrierName;
  public TextView tvCountry;
  public RelativeLayout layoutCall;
  public RelativeLayout layoutMessage;
  public RelativeLayout layoutAddContact;
  public RelativeLayout RL_MNO;
  public ImageView imgCross;
  public ImageView imgBack;
  /**
   * Last latitude placed on the map by showLocationOnMap; the longitude is not kept.
   */
  public double latitude;
  /**
   * Geocoder query that showLocationOnMap retries with when geocoding the location text throws.
   */
  public String countryName;
  public SupportMapFragment mapFragment;
  /**
   * Assigned only in MapReadyCallback, so it stays null until the map fragment delivers its map;
   * showLocationOnMap draws on it.
   */
  public GoogleMap googleMap;
  public ProgressDialog progressDialog;

  /**
   * Shown while a remote lookup runs; the local path closes it before starting LookupNumberTask.
   */
  public ProgressDialog waitDialog;
  /**
   * Built in onCreate against the base URL returned by the native getCountryUrl.
   */
  public ApiService apiService;


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_search_mobile_number);
    this.activity = this;
    RelativeLayout layoutDropdown = findViewById(R.id.layoutDropdown);
    this.imgSearch = findViewById(R.id.imgSearchMNO);
    this.editSearchBox = findViewById(R.id.editSearchBox);
    this.tvContactName = findViewById(R.id.tvContactName);
    this.tvCarrierName = findViewById(R.id.tvCarrierName);
    this.tvCountry = findViewById(R.id.tvCountry);
    this.layoutCall = findViewById(R.id.layoutCallThisNumber);
    this.layoutMessage = findViewById(R.id.layoutMessageThisNumber);
    this.layoutAddContact = findViewById(R.id.layoutAddThisNumber);
    this.RL_MNO = findViewById(R.id.layoutMNO);
    this.imgCross = findViewById(R.id.imgCross);
    this.imgBack = findViewById(R.id.imgBack);

    CountryCodePicker ccp = findViewById(R.id.spin);
    countryCodePicker = ccp;
    // Ties the picker to the search box, so the picker's validation and full-number calls below
    // work on what the user types.
    ccp.setRegisteredPhoneNumberTextView(editSearchBox);
    if (ccp.formattingEnabled) {
      ccp.updateFormatting();
    }
    // Starts on the country whose name code is IN until the user picks another;
    // CountryChangeListener2 receives later changes.
    countryCodePicker.setDefaultCountryUsingNameCode("IN");
    // getCountryUrl is native and only resolves because the static block loaded the keys library
    // when the class was initialized.
    String countryurl = getCountryUrl();
    this.apiService = new RetrofitClient(countryurl).getApi();

    progressDialog = new ProgressDialog(activity);
    progressDialog.setMessage("Please wait..");
    progressDialog.setCancelable(false);
    progressDialog.setIndeterminate(true);


    imgBack.setOnClickListener(new BackClickListener2(this));
    countryCodePicker.setOnCountryChangeListener(new CountryChangeListener2(this));

    waitDialog = new ProgressDialog(activity);
    waitDialog.setMessage("Please Wait");
    waitDialog.setCancelable(false);
    waitDialog.setIndeterminate(true);
    // Two native ad slots, one in each included layout, differing only in the last argument (1 and
    // 4).
    AdManager.getInstance(activity)
        .loadNativeAd(findViewById(R.id.include)
            .findViewById(R.id.la_cl_AdsContainer), AdManager.admobInterstitialId, AdManager.facebookInterstitialId,
            false, 1);
    AdManager.getInstance(activity)
        .loadNativeAd(findViewById(R.id.include1)
                .findViewById(R.id.la_cl_AdsContainer), AdManager.admobInterstitialId,
            AdManager.facebookInterstitialId, false, 4);

    // The fragment is looked up once, and getMapAsync hands the map to MapReadyCallback later, so
    // googleMap is unset until then.
    if (mapFragment == null) {
      mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
      SupportMapFragment supportMapFragment = mapFragment;
      MapReadyCallback mapReadyCallback = new MapReadyCallback();
      supportMapFragment.getMapAsync(mapReadyCallback);
    }
    imgSearch.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        MyApp.hideKeyboard(activity);
        // An invalid number only gets a toast. A valid one must wait for the interstitial to be
        // dismissed before any lookup starts.
        if (countryCodePicker.isValidNumber()) {
          AdManager.getInstance(activity)
              .showInterstitialAd(new AdDismissCallback() {
                @Override
                public void onAdDismissed() {
                  // Full number with + and country code, e.g. +919876543210 (13 characters), which
                  // LookupNumberTask trims back to ten digits.
                  String numb = countryCodePicker.getFullNumberWithPlus();
                  waitDialog.show();
                  // A non-empty stored number key selects the remote lookup: the dialog stays open
                  // and SearchNumberCallback receives the result. The return skips the local path
                  // below.
                  if (AdPreferences.getInstance(activity).getNumberKey() != null && !AdPreferences.getInstance(
                      activity).getNumberKey().isEmpty()) {
                    ApiService apiService1 = RetrofitClient.createForSearchNumber().getApi();
                    HashMap<String, String> parameters = new HashMap<>();
                    parameters.put("access_key", AdPreferences.getInstance(activity).getNumberKey());
                    parameters.put("number", numb);
                    apiService1.lookupNumber(parameters)
                        .enqueue(new SearchNumberCallback(ActivitySearchMobileNumber.this, numb));
                    return;
                  }
                  // Local path: the dialog is closed first, because LookupNumberTask reports
                  // through its own toasts or the result panel.
                  waitDialog.dismiss();
                  new LookupNumberTask().execute(numb);
                }
              }, false, AdManager.refreshCount);
          return;
        }
        Toast.makeText(activity, "Please enter valid mobile number.", Toast.LENGTH_SHORT).show();
      }
    });
    layoutCall.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Dials the raw text in the search box, without the picker's country code; ACTION_DIAL
        // opens the dialer and does not place the call.
        String number = editSearchBox.getText().toString();
        if (number != null && !number.isEmpty()) {
          Intent callIntent = new Intent(Intent.ACTION_DIAL);
          callIntent.setData(Uri.parse("tel:" + number));
          startActivity(callIntent);
        }
      }
    });
    layoutMessage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Opens the messaging app on the typed number.
        startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + editSearchBox.getText())));
      }
    });

    layoutAddContact.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Opens the contacts insert screen with the typed number prefilled as the phone field.
        Intent intentInsertEdit = new Intent(ContactsContract.Intents.Insert.ACTION);
        intentInsertEdit.setType(ContactsContract.RawContacts.CONTENT_TYPE);
        intentInsertEdit.putExtra(ContactsContract.Intents.Insert.PHONE, editSearchBox.getText().toString());
        startActivity(intentInsertEdit);
      }
    });

    imgCross.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        RL_MNO.setVisibility(View.GONE);
      }
    });

    editSearchBox.addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable editable) {
      }

      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Any edit hides the previous result, so it is never shown beside a different number.
        if (RL_MNO.getVisibility() == View.VISIBLE) {
          RL_MNO.setVisibility(View.GONE);
        }
      }
    });

  }

  @Override
  public void onBackPressed() {
    // super.onBackPressed is not called, so leaving the screen depends entirely on
    // AdSettingsHelper.copySettings.
    AdSettingsHelper.copySettings(activity , activity);
  }

  private native String getCountryUrl();


  /**
   * Only stores the map for showLocationOnMap; no marker is placed until a lookup succeeds.
   */
  public class MapReadyCallback implements OnMapReadyCallback {
    @Override
    public void onMapReady(GoogleMap googleMap) {
      ActivitySearchMobileNumber.this.googleMap = googleMap;
    }
  }

  /**
   * Runs the asset lookup off the UI thread. Every view change and toast is posted back through
   * runOnUiThread.
   */
  public class LookupNumberTask extends AsyncTask<String, Void, Void> {
    public final ActivitySearchMobileNumber outer = ActivitySearchMobileNumber.this;

    @Override
    protected Void doInBackground(String... numbers) {
      String number = numbers[0];

      try {
        // Strips a leading prefix so that 11, 12 and 13 character inputs all end at ten
        // characters; e.g. +919876543210 drops +91 and keeps 9876543210. Each cut yields ten
        // characters, so at most one of the three checks applies.
        if (number.length() == 11) {
          number = number.substring(1, 11);
        }

        if (number.length() == 12) {
          number = number.substring(2, 12);
        }

        if (number.length() == 13) {
          number = number.substring(3, 13);
        }

        // Five or fewer characters cannot supply the five-character prefix taken below.
        if (number == null || number.length() <= 5) {
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              Toast.makeText(activity, "Unknown Location", Toast.LENGTH_SHORT).show();
            }
          });
          return null;
        }

        // The five-character prefix is searched in data5.txt; the four-character prefix is tried
        // in data4.txt only when that misses.
        String phone1 = number.substring(0, 5);
        String phone2 = number.substring(0, 4);

        String loc1 = readAssetFile(activity, "data5.txt");
        String loc2 = readAssetFile(activity, "data4.txt");

        String loc_start = null;
        NumberInfo numberInfo = new NumberInfo();

        // A hit takes the text after the prefix plus one more character (idx + 6 for five, idx + 5
        // for four), up to 100 characters past the match or the file end. A miss in both files
        // leaves an empty string.
        if (loc1.indexOf(phone1) == -1) {
          int idx = loc2.indexOf(phone2);
          loc_start = idx == -1 ? "" : loc2.substring(idx + 5, Math.min(idx + 100, loc2.length()));
        } else {
          int idx = loc1.indexOf(phone1);
          loc_start = loc1.substring(idx + 6, Math.min(idx + 100, loc1.length()));
        }
        // Only more than ten characters of text count as a match. It is cut at the first ",1" and
        // split on commas; e.g. "Alpha,Beta,1xyz" becomes "Alpha,Beta", so city gets Alpha and
        // state gets Beta.
        if (loc_start.length() > 10) {

          int i = loc_start.indexOf(",1");
          loc_start = loc_start.substring(0, i);
          String[] details = loc_start.split(",");
          numberInfo = new NumberInfo();

          if (details != null && details.length > 0) {
            numberInfo.city = details[0];
          } else {
            numberInfo.city = "Unknown";
          }

          if (details != null && details.length > 1) {
            numberInfo.state = details[1];
          } else {
            numberInfo.state = "Unknown";
          }
        }

        // carrier holds the city field and location the state field; without a match both keep
        // NumberInfo's initial values.
        final String carrier = numberInfo.city;
        final String location = numberInfo.state;

        // The result is shown only when both fields are non-empty. tvCountry shows the location,
        // which also goes to the geocoder.
        if (carrier != null && !carrier.isEmpty() && location != null && !location.isEmpty()) {
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              tvContactName.setText("");
              tvCarrierName.setText(carrier);
              tvCountry.setText(location);
              RL_MNO.setVisibility(View.VISIBLE);
              showLocationOnMap(ActivitySearchMobileNumber.this, location);
            }
          });
        } else {
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              Toast.makeText(activity, "Please Try Again", Toast.LENGTH_SHORT).show();
            }
          });
        }
      } catch (Exception e) {
        // Any exception ends the task with only a stack trace, so the user sees neither a result
        // nor a toast.
        e.printStackTrace();
      }
      return null;
    }
  }

  /**
   * Called on the UI thread from the task's result runnable. Geocodes the name to at most one
   * address and, when it has a position, stores the latitude, adds a marker and animates the
   * camera to zoom 9. An empty result adds nothing, while an exception retries the same steps with
   * countryName.
   */
  public static void showLocationOnMap(ActivitySearchMobileNumber activitySearchMobileNumber, String locationName) {
    Geocoder geocoder = new Geocoder(activitySearchMobileNumber.activity);
    try {
      java.util.List<Address> locations = geocoder.getFromLocationName(locationName, 1);

      if (!locations.isEmpty()) {
        Address location = locations.get(0);

        // A zero latitude or longitude is treated as having no position.
        if (location != null && location.getLatitude() != 0 && location.getLongitude() != 0) {
          double latitude = location.getLatitude();
          double longitude = location.getLongitude();

          activitySearchMobileNumber.latitude = latitude;

          LatLng loc = new LatLng(latitude, longitude);
          MarkerOptions options = new MarkerOptions();
          options.position(loc);
          options.visible(true);
          activitySearchMobileNumber.googleMap.addMarker(options);
          CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(loc, 9.0F);
          activitySearchMobileNumber.googleMap.animateCamera(cameraUpdate);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      e.getMessage();

      // Retry with the stored country name
      String fallbackAddress = activitySearchMobileNumber.countryName;
      Geocoder fallbackGeocoder = new Geocoder(activitySearchMobileNumber.activity);

      try {
        java.util.List<Address> fallbackLocations = fallbackGeocoder.getFromLocationName(fallbackAddress, 1);

        // The retry applies the same checks and drawing; a second exception is only printed.
        if (!fallbackLocations.isEmpty()) {
          Address fallbackLocation = fallbackLocations.get(0);

          if (fallbackLocation != null && fallbackLocation.getLatitude() != 0 && fallbackLocation.getLongitude() != 0) {
            double fallbackLatitude = fallbackLocation.getLatitude();
            double fallbackLongitude = fallbackLocation.getLongitude();

            activitySearchMobileNumber.latitude = fallbackLatitude;

            LatLng fallbackLoc = new LatLng(fallbackLatitude, fallbackLongitude);
            MarkerOptions options = new MarkerOptions();
            options.position(fallbackLoc);
            options.visible(true);
            activitySearchMobileNumber.googleMap.addMarker(options);
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(fallbackLoc, 9.0F);
            activitySearchMobileNumber.googleMap.animateCamera(cameraUpdate);
          }
        }
      } catch (Exception fallbackException) {
        fallbackException.printStackTrace();
        fallbackException.getMessage();
      }
    }
  }

  /**
   * Returns the asset's lines joined by single newlines with no trailing newline, or null if
   * opening or reading throws IOException. A failure on close still returns the text.
   */
  public final String readAssetFile(Context context, String filename) {
    try {
      StringBuilder total = new StringBuilder();
      InputStream is = context.getAssets().open(filename);
      BufferedReader br = new BufferedReader(new InputStreamReader(is));
      String line;
      boolean firstLine = true;
      while ((line = br.readLine()) != null) {
        if (!firstLine) {
          total.append('\n');
        } else {
          firstLine = false;
        }
        total.append(line);
      }
      String result = total.toString();
      try {
        br.close();
      } catch (IOException exc) {
        exc.toString();
      }
      return result;
    } catch (IOException e) {
      e.getMessage();
      return null;
    }
  }
  static {
    // Loads the keys native library when the class is initialized, before any instance can call
    // getCountryUrl.
    System.loadLibrary("keys");
  }



}
