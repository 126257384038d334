/*
 * Robolectric tests of the location screens: find location, live location info, coordinates to
 * address, GPS time, the compass and compass navigator, and live weather. The phone is played by
 * EmulatedDevice: tests set its position, heading, GPS and permission answers, then build a screen
 * and compare its text views, joined by text, with the expected strings. Permission requests go
 * through Dexter, whose started DexterActivity is opened by dexterDialog and answered. Weather
 * data comes from a LocalServer on the port RetrofitClient.weatherUrl names, and asynchronous
 * results are waited for by polling with sleeps and main-looper idles.
 */
package com.garletra.livelocation.numberlocator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import com.garletra.livelocation.numberlocator.EmulatedDevice;
import com.garletra.livelocation.numberlocator.R;
import com.garletra.livelocation.numberlocator.request.RetrofitClient;
import com.garletra.livelocation.numberlocator.utils.CapturePreview;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.karumi.dexter.DexterActivity;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.TimeZone;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class LocationScreensTest {
  @Before
  public void setUp() {
    // Each test starts from EmulatedDevice.setUp() so no position, heading or permission answer
    // carries over from another test.
    EmulatedDevice.setUp();
    // Dexter takes one request at a time and keeps it in a static: close a dialog an earlier test left open
    Robolectric.buildActivity(DexterActivity.class).setup().destroy();
  }

  @Test
  public void findLocation_showsThePositionAndItsAddress_andFollowsTheDevice() {
    // With no dialog given, the answer is set before any screen asks; the screen then shows the
    // position at setup without a Dexter step.
    EmulatedDevice.answerPermissions(null, true);
    EmulatedDevice.moveTo(28.6315, 77.2167, 216);
    ActivityController<ActivityFindLocation> screen = Robolectric.buildActivity(ActivityFindLocation.class).setup();
    ActivityFindLocation a = screen.get();
    // Latitude and longitude are shown as given, followed by the city, state and country from the
    // address.
    assertEquals("28.6315 77.2167 New Delhi Delhi India", text(a.latitudeView, a.longitudeView, a.cityView, a.stateView, a.countryView));

    EmulatedDevice.moveTo(18.9220, 72.8347, 14);
    // Pausing and resuming makes the screen read the position again; 18.9220 comes back as
    // "18.922", without the trailing zero.
    screen.pause().resume();
    assertEquals("18.922 72.8347 Mumbai Maharashtra India", text(a.latitudeView, a.longitudeView, a.cityView, a.stateView, a.countryView));
  }

  @Test
  public void liveLocationInfo_asksThroughDexter_andShowsTheAddressOnceGranted() {
    EmulatedDevice.moveTo(51.5080, -0.1281, 11);
    ActivityLiveLocationInfo a = Robolectric.buildActivity(ActivityLiveLocationInfo.class).setup().get();
    // Before any grant both views are empty; text joins them with one space, hence the trim.
    assertEquals("", text(a.latitudeView, a.addressView).trim());

    // Granting in the Dexter dialog the screen started fills the latitude, longitude and full
    // address line.
    EmulatedDevice.answerPermissions(dexterDialog(), true);
    assertEquals("51.508 -0.1281 Trafalgar Square, London WC2N 5DN, UK", text(a.latitudeView, a.longitudeView, a.addressView));
  }

  @Test
  public void findLocation_deniedPermissionOrGpsOff_takesTheCodesOwnPath() {
    EmulatedDevice.moveTo(28.6315, 77.2167, 216);
    ActivityController<ActivityFindLocation> screen = Robolectric.buildActivity(ActivityFindLocation.class).setup();
    ActivityFindLocation a = screen.get();
    // Denied: the position fields stay empty, and the trim removes the joining space.
    EmulatedDevice.answerPermissions(dexterDialog(), false);
    assertEquals("", text(a.latitudeView, a.cityView).trim());
    // the closed dialog gives the screen back, which does not ask again
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    screen.pause().resume();
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

    // With GPS off, the screen shows an AlertDialog at setup; its positive button starts the
    // location source settings.
    EmulatedDevice.gps(false);
    Activity b = Robolectric.buildActivity(ActivityLiveLocationInfo.class).setup().get();
    AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(prompt.isShowing());
    // Cleared so the next started activity read below is the one started by the button.
    shadowOf(b).clearNextStartedActivities();
    prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle();
    assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(b).getNextStartedActivity().getAction());
  }

  @Test
  public void findLocFromLatLong_turnsTypedCoordinatesIntoTheAddress() {
    EmulatedDevice.answerPermissions(null, true);
    ActivityFindLocFromLatLong a = Robolectric.buildActivity(ActivityFindLocFromLatLong.class).setup().get();
    a.latitudeInput.setText("12.97");
    // Spaces around a number are accepted, as the address still resolves.
    a.longitudeInput.setText(" 77.60 ");
    a.searchButton.performClick();
    assertEquals("MG Road, Bengaluru, Karnataka 560001, India", text(a.cityView));

    // an empty or unparsable field ends the tap, leaving the last answer
    a.latitudeInput.setText("");
    // Neither the empty latitude nor "12,97" (a comma instead of a point) changes the address
    // shown.
    a.searchButton.performClick();
    a.latitudeInput.setText("12,97");
    a.searchButton.performClick();
    assertEquals("MG Road, Bengaluru, Karnataka 560001, India", text(a.cityView));

    // out of range or far from any known place: no address
    a.latitudeInput.setText("200");
    // A latitude of 200 empties the address view rather than keeping the last one.
    a.searchButton.performClick();
    assertEquals("", text(a.cityView));
  }

  @Test
  public void gpsTime_showsTheGpsTimeOfDayAndWeek() {
    TimeZone zone = TimeZone.getDefault();
    // The default zone is saved and restored in finally, so other tests in the same process see
    // their own zone.
    TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    try {
      EmulatedDevice.answerPermissions(null, true);
      // The screen reads the clock some time between before and after, so every whole second in
      // that window is an accepted answer.
      long before = System.currentTimeMillis();
      ActivityGpsTime a = Robolectric.buildActivity(ActivityGpsTime.class).setup().get();
      long after = System.currentTimeMillis();
      // GPS time runs 18 s ahead of UTC; its weeks count from 1980-01-06T00:00Z (315964800000 ms)
      SimpleDateFormat hms = new SimpleDateFormat("HH:mm:ss");
      String shown = text(a.gpsTimeView, a.gpsWeekView);
      boolean between = false;
      // before / 1000 * 1000 floors to a whole second, e.g. 1700000000123 becomes 1700000000000.
      // For each second t the expected text is the time of t + 18000 ms and the whole weeks since
      // the GPS epoch (604800000 ms a week), so t = 315964800000 + 604800000 gives week 1.
      for (long t = before / 1000 * 1000; t <= after; t += 1000) {
        between |= shown.equals(hms.format(t + 18000) + " " + (t - 315964800000L) / 604800000L);
      }
      assertTrue(shown, between);
    } finally {
      TimeZone.setDefault(zone);
    }
  }

  @Test
  public void compassNavigator_dialAndDirectionFollowTheHeading_withModesAndPosition() {
    EmulatedDevice.answerPermissions(null, true);
    EmulatedDevice.moveTo(28.6315, 77.2167, 216.44);
    ActivityCompassNavigator a = Robolectric.buildActivity(ActivityCompassNavigator.class).setup().get();
    EmulatedDevice.display(a.getWindow().getDecorView());
    // The camera preview runs on the CapturePreview.camera the screen opened.
    assertTrue(shadowOf(CapturePreview.camera).isPreviewing());
    // Coordinates show one decimal and an M' suffix: 28.6315 becomes "28.6M'", 216.44 becomes
    // "216.4M'".
    assertEquals("28.6M' 77.2M' 216.4M'", text(a.latitudeText, a.longitudeText, a.altitudeText));

    EmulatedDevice.turnTo(90);
    // The heading change reaches the views through the main looper, hence the idle before each
    // check.
    idle();
    assertEquals("90° E", text(a.compassAngleText));
    EmulatedDevice.turnTo(200);
    idle();
    // 90 degrees reads "90° E" and 200 degrees reads "200° S"; the dial's angle follows within
    // half a degree.
    assertEquals("200° S", text(a.compassAngleText));
    assertEquals(200, a.dialAngle, 0.5);

    // EmulatedDevice.MAP records what the screen told the map, in order: MarkerOptions for
    // markers, Integer map types; the first entry is the marker at the position.
    assertEquals(new LatLng(28.6315, 77.2167), ((MarkerOptions) EmulatedDevice.MAP.get(0)).getPosition());
    // Satellite mode hides the camera preview, shows the map and sets the map type, which is the
    // last MAP entry.
    assertEquals(View.GONE, pickMode(a, R.id.tv_google_maps_satelite).cameraPreview.getVisibility());
    assertEquals(View.VISIBLE, a.mapFragmentLayout.getVisibility());
    assertEquals(GoogleMap.MAP_TYPE_SATELLITE, EmulatedDevice.MAP.get(EmulatedDevice.MAP.size() - 1));
    // Night mode brings the camera preview back and swaps the dial image for the night drawable.
    assertEquals(View.VISIBLE, pickMode(a, R.id.tv_night_mode).cameraPreview.getVisibility());
    assertEquals(R.drawable.nightmodecompas, shadowOf(a.dialImage.getDrawable()).getCreatedFromResId());
  }

  @Test
  public void gpsTime_isShownWhenLocationIsDenied() {
    ActivityGpsTime a = Robolectric.buildActivity(ActivityGpsTime.class).setup().get();
    // Even after a denial the time of day is shown, in HH:mm:ss form.
    EmulatedDevice.answerPermissions(dexterDialog(), false);
    assertTrue(text(a.gpsTimeView), text(a.gpsTimeView).matches("\\d\\d:\\d\\d:\\d\\d"));
  }

  @Test
  public void compassNavigator_asksAgainAfterAnEarlierDenial() {
    // A denial recorded before the screen exists still lets the screen ask through Dexter, and
    // granting then fills the position.
    EmulatedDevice.answerPermissions(null, false);
    EmulatedDevice.moveTo(28.6315, 77.2167, 216.44);
    ActivityCompassNavigator a = Robolectric.buildActivity(ActivityCompassNavigator.class).setup().get();
    EmulatedDevice.answerPermissions(dexterDialog(), true);
    assertEquals("28.6M' 77.2M' 216.4M'", text(a.latitudeText, a.longitudeText, a.altitudeText));
  }

  @Test
  public void compassNavigator_readsThePositionAgainWhenBackOnTop() {
    EmulatedDevice.answerPermissions(null, true);
    EmulatedDevice.moveTo(28.6315, 77.2167, 216.44);
    // Opened through EmulatedDevice so the screen sits in its back stack; the plain Activity
    // opened next covers it and finishes at once.
    ActivityCompassNavigator a = (ActivityCompassNavigator) EmulatedDevice.open(ActivityCompassNavigator.class, new Intent());
    EmulatedDevice.moveTo(51.5080, -0.1281, 11);
    EmulatedDevice.open(Activity.class, new Intent()).finish();
    // The finished activity still covers the screen, so the old position remains until
    // closeFinished removes it.
    assertEquals("28.6M'", text(a.latitudeText));
    assertTrue(EmulatedDevice.closeFinished());
    // Once back on top, the screen shows the London position: 51.5, -0.1 and 11.0.
    assertEquals("51.5M' -0.1M' 11.0M'", text(a.latitudeText, a.longitudeText, a.altitudeText));
  }

  @Test
  public void compass_turnsBothImagesAndShowsThePosition() {
    EmulatedDevice.answerPermissions(null, true);
    EmulatedDevice.moveTo(51.5080, -0.1281, 11);
    ActivityCompass a = Robolectric.buildActivity(ActivityCompass.class).setup().get();
    EmulatedDevice.turnTo(315);
    idle();
    // 315 degrees reads "315° NW", followed by the position's latitude and longitude.
    assertEquals("315° NW 51.508 -0.1281", text(a.sotwLabel, a.latitudeView, a.longitudeView));
    // Both compass images turn to the heading, within half a degree.
    assertEquals(315, a.compassImage1Angle, 0.5);
    assertEquals(315, a.compassImage2Angle, 0.5);
  }

  @Test
  public void liveWeather_showsTheServersWeatherForThePosition_orSaysItIsNotAvailable() throws Exception {
    // the weather URL is read once per process: serve on its port
    LocalServer server = new LocalServer(0);
    // Port 0 is tried first; when weatherUrl names another port, that server is stopped and one is
    // started on the URL's port, so the screen's requests reach it.
    int port = URI.create(RetrofitClient.weatherUrl).getPort();
    if (port != URI.create(server.url()).getPort()) {
      server.stop();
      server = new LocalServer(port);
    }
    try {
      EmulatedDevice.answerPermissions(null, true);
      EmulatedDevice.moveTo(28.6315, 77.2167, 216);
      ActivityController<ActivityLiveWeather> screen = Robolectric.buildActivity(ActivityLiveWeather.class).setup();
      ActivityLiveWeather a = screen.get();
      // The response arrives off the main thread, so the view is polled; awaitText only waits, and
      // a mismatch shows in the assertion below.
      awaitText(a.tvHumidity, "Humidity: 48%");
      assertEquals("Connaught Place, New Delhi, Delhi 110001, India Humidity: 48% Wind: 3.1 m/s Pressure: 1006 hPa"
              + " Cloud Cover: 20% Visibility: 4.0 km Feels Like: 31.9 °C",
          text(a.tvAddress, a.tvHumidity, a.tvWind, a.tvPressure, a.tvCloudCover, a.tvVisibility, a.tvFeelsLike));

      EmulatedDevice.moveTo(18.9220, 72.8347, 14);
      // After the move, pausing and resuming makes the screen request the weather for Mumbai.
      screen.pause().resume();
      awaitText(a.tvHumidity, "Humidity: 74%");
      assertEquals("Apollo Bandar, Colaba, Mumbai, Maharashtra 400001, India", text(a.tvAddress));

      // With the server stopped, the resume's request fails; up to 100 polls of 50 ms (5 s) wait
      // for a toast to appear.
      server.stop();
      screen.pause().resume();
      for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
        Thread.sleep(50);
        idle();
      }
      assertEquals("Weather not available: check the connection", ShadowToast.getTextOfLatestToast());
      // After the failure the progress dialog is no longer showing.
      assertTrue(!a.progressDialog.isShowing());
    } finally {
      // Runs also when an assertion fails, so the port is freed for later tests.
      server.stop();
    }
  }

  private static ActivityCompassNavigator pickMode(ActivityCompassNavigator a, int mode) {
    // The types button opens a menu dialog; the chosen mode's view is clicked in it, and the
    // activity is returned so its fields can be checked inline.
    a.typesButtonLayout.performClick();
    Dialog menu = ShadowDialog.getLatestDialog();
    menu.findViewById(mode).performClick();
    return a;
  }

  /** Dexter's transparent dialog activity, which the screen started. */
  private static Activity dexterDialog() {
    // Dexter's dialog is started from the application context, so the intent is read from the
    // application's shadow and checked to target DexterActivity before it is built with that
    // intent.
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(DexterActivity.class.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(DexterActivity.class, intent).setup().get();
  }

  private static void awaitText(TextView v, String expected) throws InterruptedException {
    // Polls at most 200 times at 50 ms, about 10 s, idling the main looper each time so posted
    // results reach the view.
    for (int i = 0; i < 200 && !v.getText().toString().equals(expected); i++) {
      Thread.sleep(50);
      idle();
    }
  }

  private static void idle() {
    // Runs the tasks due on the paused main looper; Robolectric does not run them on its own.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static String text(TextView... views) {
    StringBuilder s = new StringBuilder();
    // Texts are joined with single spaces and no leading space; empty views still add a separator,
    // so two empty views give " ".
    for (TextView v : views) s.append(s.length() > 0 ? " " : "").append(v.getText());
    return s.toString();
  }
}
