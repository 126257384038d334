/*
 * Drives the three number lookup screens and the map screen through Robolectric. With an empty
 * stored number key the results come from the bundled asset tables, and with a key set they come
 * from the LocalServer API. Each test opens a screen through open, which writes the key before the
 * screen exists, then types a number, clicks search and polls with await until a result view
 * shows. The DelhiGeocoder shadow makes geocoding fixed, so map markers and map intents can be
 * compared with the DELHI constant.
 */
package com.garletra.livelocation.numberlocator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import ads.config.AdPreferences;
import com.garletra.livelocation.numberlocator.EmulatedDevice;
import com.garletra.livelocation.numberlocator.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import stubs.LocalServer;

/** The number lookup screens, by the asset tables and by the local number API. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NumberLookupTest.DelhiGeocoder.class)
public class NumberLookupTest {
  /**
   * The geocoder shadow answers with these coordinates, so marker positions and intent extras are
   * compared against this same value.
   */
  private static final LatLng DELHI = new LatLng(28.61, 77.21);
  private LocalServer server;

  /** The platform geocoder answers only places named Delhi. */
  @Implements(Geocoder.class)
  public static class DelhiGeocoder {
    /**
     * The match is case-sensitive and max is not consulted. "New Delhi" yields one address at
     * DELHI, while "Mumbai", an empty string or null yields an empty list.
     */
    @Implementation
    protected List<Address> getFromLocationName(String name, int max) {
      Address a = new Address(Locale.ENGLISH);
      a.setLatitude(DELHI.latitude);
      a.setLongitude(DELHI.longitude);
      return name != null && name.contains("Delhi") ? List.of(a) : Collections.emptyList();
    }
  }

  @Before
  public void setUp() {
    EmulatedDevice.setUp();
  }

  @After
  public void stopServer() {
    if (server != null) server.stop();
  }

  @Test
  public void searchMobileNumberByAssetsMarksMapAndFiresActions() {
    ActivitySearchMobileNumber a = open(ActivitySearchMobileNumber.class, "");
    a.editSearchBox.setText("9810012345");
    a.imgSearch.performClick();
    // The result arrives off the main thread, so the test polls until the result layout is visible
    // rather than asserting right after the click.
    await(() -> a.RL_MNO.getVisibility() == View.VISIBLE);
    assertEquals("Airtel", a.tvCarrierName.getText().toString());
    assertEquals("Delhi", a.tvCountry.getText().toString());
    // The marker expected first in EmulatedDevice.MAP sits at DELHI because the shadow geocoder
    // resolved the place name Delhi shown in tvCountry.
    assertEquals(DELHI, ((MarkerOptions) EmulatedDevice.MAP.get(0)).getPosition());
    // Each clicked call takes the next started intent, so the actions are checked in click order:
    // the dial uri, the SMS uri, then the contact insert carrying the raw number.
    assertEquals("tel:9810012345", clicked(a, R.id.layoutCallThisNumber).getDataString());
    assertEquals("smsto:9810012345", clicked(a, R.id.layoutMessageThisNumber).getDataString());
    assertEquals("9810012345", clicked(a, R.id.layoutAddThisNumber).getStringExtra(ContactsContract.Intents.Insert.PHONE));
  }

  @Test
  public void searchMobileNumberByApi() throws Exception {
    // With a key set, the same screen asks the API. The place text is expected as city and state
    // joined by a comma with no space, and the country is expected in countryName.
    ActivitySearchMobileNumber a = open(ActivitySearchMobileNumber.class, "local-key");
    a.editSearchBox.setText("9820012345");
    a.imgSearch.performClick();
    await(() -> a.RL_MNO.getVisibility() == View.VISIBLE);
    assertEquals("Vodafone", a.tvCarrierName.getText().toString());
    assertEquals("Mumbai,Maharashtra", a.tvCountry.getText().toString());
    assertEquals("India", a.countryName);
  }

  @Test
  public void anErrorStatusOfTheApiFallsBackToTheAssetTables() throws Exception {
    ActivitySearchMobileNumber a = open(ActivitySearchMobileNumber.class, "local-key");
    ActivityMobileNumberFinder f = open(ActivityMobileNumberFinder.class, "local-key");
    // the number API answers every lookup with an error status
    HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    failing.createContext("/", ex -> {
      // A response length of -1 makes HttpServer send the 503 status with no body.
      ex.sendResponseHeaders(503, -1);
      ex.close();
    });
    failing.start();
    // Port 0 let the system choose a free port, which is read back here. Both screens were opened
    // before this switch, so each search is expected to use the new base URL.
    System.setProperty("keys.server", "http://127.0.0.1:" + failing.getAddress().getPort());
    try {
      a.editSearchBox.setText("9810012345");
      a.imgSearch.performClick();
      await(() -> a.RL_MNO.getVisibility() == View.VISIBLE);
      // The key is set, yet the expected carrier is the asset-table one from the first test, so
      // the 503 must send each screen to its asset lookup.
      assertEquals("Airtel", a.tvCarrierName.getText().toString());
      f.phoneEditText.setText("9868012345");
      f.searchButton.performClick();
      await(() -> f.showOnMapButton.getVisibility() == View.VISIBLE);
      assertEquals("MTNL", f.locationText.getText().toString());
    } finally {
      failing.stop(0);
      // System properties outlive the test, so the property is pointed back at the shared server.
      // server is non-null here only because both open calls above used a non-empty key.
      System.setProperty("keys.server", server.url());
    }
  }

  @Test
  public void unknownSeriesAsksToTryAgain() {
    ActivitySearchMobileNumber a = open(ActivitySearchMobileNumber.class, "");
    a.editSearchBox.setText("7012345678");
    a.imgSearch.performClick();
    // The test waits for any toast and then asserts its text, so a wrong message fails showing
    // that text instead of a timeout.
    await(() -> ShadowToast.getTextOfLatestToast() != null);
    assertEquals("Please Try Again", ShadowToast.getTextOfLatestToast());
    assertEquals(View.GONE, a.RL_MNO.getVisibility());
  }

  @Test
  public void mobileNumberFinderByAssetsAndApiThenShowOnMap() throws Exception {
    ActivityMobileNumberFinder f = open(ActivityMobileNumberFinder.class, "");
    f.phoneEditText.setText("9868012345");
    f.searchButton.performClick();
    await(() -> f.showOnMapButton.getVisibility() == View.VISIBLE);
    assertEquals("MTNL", f.locationText.getText().toString());
    assertEquals("Delhi", f.networkText.getText().toString());
    assertEquals("+91 9868012345", f.mobileNumberText.getText().toString());
    assertEquals("tel:9868012345", clicked(f, R.id.tvCallNow).getDataString());
    Intent map = clicked(f, R.id.tvShowOnMap);
    assertEquals(ActivityShowOnMap.class.getName(), map.getComponent().getClassName());
    assertEquals(DELHI.latitude, map.getDoubleExtra("lat", 0), 1e-9);
    assertEquals("Delhi", map.getStringExtra("location"));

    // The key changes after the finder was created, and the second search still expects the API
    // answer, so the finder reads the key at search time.
    key("local-key");
    f.phoneEditText.setText("9811012345");
    f.searchButton.performClick();
    await(() -> f.showOnMapButton.getVisibility() == View.VISIBLE);
    assertEquals("Vodafone", f.locationText.getText().toString());
    assertEquals("New Delhi,Delhi", f.networkText.getText().toString());
  }

  @Test
  public void showOnMapMarksPlaceAndNavigatesToCountryWithoutPlace() {
    // No "location" extra is given, so the navigation query is expected to use the country extra.
    Intent in = new Intent().putExtra("lat", DELHI.latitude).putExtra("longi", DELHI.longitude).putExtra("country", "India");
    ActivityShowOnMap m = Robolectric.buildActivity(ActivityShowOnMap.class, in).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(DELHI, ((MarkerOptions) EmulatedDevice.MAP.get(0)).getPosition());
    Intent nav = clicked(m, R.id.tvShowOnGoogleMap);
    assertEquals("google.navigation:q=India", nav.getDataString());
  }

  @Test
  public void searchNumberByAssetsAndShortNumber() {
    ActivitySearchNumber s = open(ActivitySearchNumber.class, "");
    s.editNumber.setText("919869012345");
    s.btnSearch.performClick();
    await(() -> s.btnCallNow.getVisibility() == View.VISIBLE);
    assertEquals("MTNL", s.tvNetwork.getText().toString());
    assertEquals("Mumbai", s.tvLocation.getText().toString());
    assertEquals("tel:919869012345", clicked(s, R.id.asn_btn_CallNow).getDataString());

    // A five-digit entry is expected to end in the Unknown Location toast, with the network field
    // reset to "-".
    s.editNumber.setText("98100");
    s.btnSearch.performClick();
    await(() -> "Unknown Location".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals("-", s.tvNetwork.getText().toString());
  }

  private <T extends Activity> T open(Class<T> cls, String numberKey) {
    key(numberKey);
    return Robolectric.buildActivity(cls).setup().get();
  }

  /** The number API key from the ad config: set, the lookups go to the local server. */
  private void key(String numberKey) {
    try {
      // The server starts once per test instance on a free port and later calls reuse it. JUnit
      // builds a new instance for each test, and stopServer ends the server.
      if (!numberKey.isEmpty() && server == null) server = new LocalServer(0);
    } catch (java.io.IOException e) {
      throw new AssertionError(e);
    }
    AdPreferences.getInstance(org.robolectric.RuntimeEnvironment.getApplication())
        .preferences.edit().putString("NUMBER_KEY", numberKey).commit();
  }

  private static Intent clicked(Activity a, int id) {
    // Returns null when the click starts nothing. Each call removes one intent from Robolectric's
    // queue of started activities.
    a.findViewById(id).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    return shadowOf(a).getNextStartedActivity();
  }

  /** Runs the main looper until done holds: the lookups run on worker threads and the network. */
  private static void await(BooleanSupplier done) {
    // The loop makes at most 400 rounds of draining the main looper and sleeping 10 ms, about 4 s
    // of sleeping, before the final assert fails with "timed out".
    for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    assertTrue("timed out", done.getAsBoolean());
  }
}
