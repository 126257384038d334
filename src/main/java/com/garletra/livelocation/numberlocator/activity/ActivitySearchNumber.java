/*
 * Looks up a typed phone number against two bundled asset files and shows the number, the matched
 * network and location, and a call button. The search button resets the result fields to "-" and
 * hides the call button, then starts SearchNumberTask if the box is not empty. The task trims the
 * number, matches its leading digits in data5.txt or data4.txt, and posts the result to the UI
 * thread. There is no remote lookup, no map and no toast for an unmatched number.
 */
package com.garletra.livelocation.numberlocator.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.garletra.livelocation.numberlocator.MyApp;
import com.garletra.livelocation.numberlocator.R;

import app.ui.AdSettingsHelper;
import app.ui.BackClickListener3;

import ads.config.AdManager;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import model.NumberInfo;

public class ActivitySearchNumber extends AppCompatActivity {
  public Activity activity;

  public TextView tvMobileNumber;
  public TextView tvNetwork;
  public TextView tvLocation;
  public EditText editNumber;
  public LinearLayout btnSearch;
  public LinearLayout btnCallNow;
  public TextView tvTitle;
  public Toolbar toolbar;
  public ImageView imgBack;
  public LinearLayout llDetails;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_search_number);
    activity = this;
    editNumber = findViewById(R.id.asn_edit_Number);
    btnSearch = findViewById(R.id.asn_btn_Search);
    tvMobileNumber = findViewById(R.id.asn_tv_MobileNumber);
    tvNetwork = findViewById(R.id.asn_tv_Network);
    tvLocation = findViewById(R.id.asn_tv_Location);
    btnCallNow = findViewById(R.id.asn_btn_CallNow);
    tvTitle = findViewById(R.id.tvTitle);
    imgBack = findViewById(R.id.imgBack);
    toolbar = findViewById(R.id.toolbar);
    llDetails = findViewById(R.id.llDetails);
    setSupportActionBar(toolbar);
    tvTitle.setText("Search Number");

    imgBack.setOnClickListener(new BackClickListener3(this));
    AdManager.getInstance(activity)
        .loadNativeAd(findViewById(R.id.include)
            .findViewById(R.id.la_cl_AdsContainer), AdManager.admobInterstitialId, AdManager.facebookInterstitialId, false, 1);
    AdManager.getInstance(activity)
        .loadNativeAd(findViewById(R.id.include1)
            .findViewById(R.id.la_cl_AdsContainer), AdManager.admobInterstitialId, AdManager.facebookInterstitialId, false, 4);

    btnSearch.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        MyApp.hideKeyboard(activity);
        // Clearing the old result first means a failed or unmatched search leaves "-" everywhere
        // with the call button hidden.
        tvMobileNumber.setText("-");
        tvLocation.setText("-");
        tvNetwork.setText("-");
        btnCallNow.setVisibility(View.GONE);
        String str = editNumber.getText().toString();

        // An empty box gets an inline error and focus instead of a search.
        if (str == null || str.isEmpty()) {
          editNumber.setError("Enter Mobile Number");
          editNumber.requestFocus();
        } else {
          new SearchNumberTask().execute();
        }
      }
    });

    btnCallNow.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        String number = editNumber.getText().toString();
        if (number != null && !number.isEmpty()) {
          // Opens the dialer on the typed text; the button is only visible after a successful
          // lookup.
          Intent callIntent = new Intent(Intent.ACTION_DIAL);
          callIntent.setData(Uri.parse("tel:" + number));
          startActivity(callIntent);
        }
      }
    });
  }

  @Override
  public void onBackPressed() {
    // super.onBackPressed is not called, so leaving the screen depends on
    // AdSettingsHelper.copySettings.
    AdSettingsHelper.copySettings(activity , activity);
  }

  /**
   * Reads the number from editNumber itself rather than from a parameter, then runs the same
   * prefix lookup as the other search screen.
   */
  public class SearchNumberTask extends AsyncTask<Void, Void, Void> {
    public final ActivitySearchNumber outer = ActivitySearchNumber.this;

    @Override
    protected Void doInBackground(Void... voids) {
      String number = editNumber.getText().toString();

      try {
        // Trims to ten characters: 11 drops one, 12 drops two, 13 drops three; e.g. 919876543210
        // (12 characters) becomes 9876543210.
        if (number.length() == 11) {
          number = number.substring(1, 11);
        }

        if (number.length() == 12) {
          number = number.substring(2, 12);
        }

        if (number.length() == 13) {
          number = number.substring(3, 13);
        }

        if (number == null || number.length() <= 5) {
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              Toast.makeText(activity, "Unknown Location", Toast.LENGTH_SHORT).show();
            }
          });
          return null;
        }

        String phone1 = number.substring(0, 5);
        String phone2 = number.substring(0, 4);

        String loc1 = readAssetFile(activity, "data5.txt");
        String loc2 = readAssetFile(activity, "data4.txt");

        String loc_start = null;
        NumberInfo numberInfo = new NumberInfo();

        // The five-character prefix is tried in data5.txt first and the four-character one in
        // data4.txt otherwise. The taken text starts after the prefix plus one character and ends
        // at most 100 characters past the match.
        if (loc1.indexOf(phone1) == -1) {
          int idx = loc2.indexOf(phone2);
          loc_start = idx == -1 ? "" : loc2.substring(idx + 5, Math.min(idx + 100, loc2.length()));
        } else {
          int idx = loc1.indexOf(phone1);
          loc_start = loc1.substring(idx + 6, Math.min(idx + 100, loc1.length()));
        }
        // Text over ten characters is cut at the first ",1" and split on commas; "Alpha,Beta,1xyz"
        // gives city Alpha and state Beta.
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
        final String carrier = numberInfo.city;
        final String location = numberInfo.state;
        // Both fields need at least two characters, or nothing is shown. The network view gets the
        // city field and the location view gets the state field.
        if (carrier.length() >= 2 && location.length() >= 2) {
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              tvMobileNumber.setText(editNumber.getText().toString());
              tvNetwork.setText(carrier);
              tvLocation.setText(location);
              btnCallNow.setVisibility(View.VISIBLE);
            }
          });
        }
      } catch (Exception e) {
        // Exceptions are only printed, leaving the reset "-" values on screen.
        e.printStackTrace();
      }
      return null;
    }
  }

  /**
   * Joins the asset's lines with newlines and no trailing newline; returns null on IOException.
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


}
