package com.garletra.livelocation.numberlocator;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.zzat;
import com.google.android.gms.maps.internal.zzcc;
import com.google.android.gms.maps.internal.zzf;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.BiFunction;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The emulated phone under Robolectric, for the tests and the start (RunApp): a position from the
 * GPS provider, a geocoder that knows a few places, an accelerometer and a magnetometer that give a
 * heading, a back camera and the display's surfaces, a signed install of the app, the VPN library's notification
 * service for a bind (the system server's part), a battery, a SIM in service on LTE, the maps part of Google Play
 * services (MapsShadow), a network that can go and come back, the app's task (an activity opened over another pauses
 * it, and stops it unless translucent; finish and finishAffinity close as on a phone: TaskShadow), the removal of the
 * task from recents, and the user's answer to a permission dialog.
 * Steps for the start: pos:LAT,LON[,ALT] heading:DEGREES gps:on|off net:off|on grant deny (RunApp's swipe: removeTask).
 */
public final class EmulatedDevice {
  static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

  /** The places the geocoder knows: latitude, longitude, address line, city, state, country. */
  static final String[][] PLACES = {
    {"28.6315", "77.2167", "Connaught Place, New Delhi, Delhi 110001, India", "New Delhi", "Delhi", "India"},
    {"18.9220", "72.8347", "Apollo Bandar, Colaba, Mumbai, Maharashtra 400001, India", "Mumbai", "Maharashtra", "India"},
    {"12.9716", "77.5946", "MG Road, Bengaluru, Karnataka 560001, India", "Bengaluru", "Karnataka", "India"},
    {"51.5080", "-0.1281", "Trafalgar Square, London WC2N 5DN, UK", "London", "England", "United Kingdom"},
  };
  /** How far from a known place the geocoder still names it. */
  static final double PLACE_RADIUS_KM = 30;
  /** What the maps on screen were told, in order: each marker added (MarkerOptions) and map type set (Integer). */
  public static final List<Object> MAP = new ArrayList<>();
  /** The app's task, top first, and those in it that a finishAffinity closes with all beneath, or that are stopped. */
  public static final Deque<ActivityController<? extends Activity>> TASK = new ArrayDeque<>();
  private static final Set<Activity> AFFINITY = new HashSet<>();
  private static final Set<Activity> STOPPED = new HashSet<>();
  private static int networkId = 100;

  /**
   * GPS on; an accelerometer, a magnetometer, a back camera, a battery and a SIM in service; location permissions not
   * yet given.
   */
  public static void setUp() {
    // installed as a signed APK: the splash sends the signing certificate's hash with its config request
    Context ctx = RuntimeEnvironment.getApplication();
    try {
      android.content.pm.PackageInfo app = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(),
          PackageManager.GET_SIGNATURES | PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES
              | PackageManager.GET_RECEIVERS | PackageManager.GET_PROVIDERS);
      app.signatures = new android.content.pm.Signature[] {new android.content.pm.Signature("6c6f63616c2d6465627567")};
      shadowOf(ctx.getPackageManager()).installPackage(app);
    } catch (PackageManager.NameNotFoundException e) {
      throw new IllegalStateException(e);
    }
    gps(true);
    shadowOf(sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    shadowOf(sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
    Camera.CameraInfo back = new Camera.CameraInfo();
    back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    back.orientation = 90;
    ShadowCamera.addCameraInfo(0, back);
    Intent notifications = new Intent(ctx, com.anchorfree.sdk.SdkNotificationService.class);
    shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(notifications,
        new ComponentName(ctx, com.anchorfree.sdk.SdkNotificationService.class),
        Robolectric.setupService(com.anchorfree.sdk.SdkNotificationService.class).onBind(notifications));
    ctx.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PRESENT, true)
        .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100)
        .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB)
        .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
        .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
        .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")
        .putExtra(BatteryManager.EXTRA_TEMPERATURE, 295).putExtra(BatteryManager.EXTRA_VOLTAGE, 4100));
    TelephonyManager phone = ctx.getSystemService(TelephonyManager.class);
    ServiceState inService = new ServiceState();
    inService.setState(ServiceState.STATE_IN_SERVICE);
    shadowOf(phone).setServiceState(inService);
    shadowOf(phone).setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
    MAP.clear();
    TASK.clear();
    AFFINITY.clear();
    STOPPED.clear();
  }

  public static Activity top() {
    return TASK.isEmpty() ? null : TASK.peek().get();
  }

  /** The activity manager starts an activity on top of the task: the one beneath pauses, and stops if covered. */
  public static Activity open(Class<? extends Activity> cls, Intent intent) {
    ActivityController<? extends Activity> below = TASK.peek();
    if (below != null) below.pause();
    TASK.push(Robolectric.buildActivity(cls, intent).setup());
    android.content.res.TypedArray theme = top().obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent});
    if (below != null && !theme.getBoolean(0, false) && STOPPED.add(below.get())) below.stop();
    theme.recycle();
    return top();
  }

  /** Finished activities close, and with a finishAffinity all beneath it; a new top resumes. Whether the top changed. */
  public static boolean closeFinished() {
    Activity before = top();
    boolean affinity = false;
    for (Iterator<ActivityController<? extends Activity>> it = TASK.iterator(); it.hasNext(); ) {
      ActivityController<? extends Activity> c = it.next();
      affinity |= AFFINITY.remove(c.get());
      if (affinity || c.get().isFinishing() || c.get().isDestroyed()) {
        it.remove();
        c.close();
      }
    }
    if (top() == before) return false;
    if (top() != null && STOPPED.remove(top())) TASK.peek().restart();
    if (top() != null) TASK.peek().resume();
    return true;
  }

  /** The phone's network goes (off) or a new one comes (on): the connectivity service tells the registered callbacks. */
  public static void network(boolean on) {
    ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
    shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    android.net.Network network = ShadowNetwork.newInstance(on ? ++networkId : networkId);
    for (ConnectivityManager.NetworkCallback c : new ArrayList<>(shadowOf(cm).getNetworkCallbacks())) {
      if (on) c.onAvailable(network);
      else c.onLost(network);
    }
  }

  /** The app's task is removed from recents: its activities finish and each service that the app started hears it. */
  public static void removeTask(Intent root) {
    TASK.forEach(c -> c.get().finish());
    List<String> told = new ArrayList<>();
    for (Intent started : shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices()) {
      String name = started.getComponent().getClassName();
      if (told.contains(name)) continue;
      told.add(name);
      try {
        Robolectric.buildService(Class.forName(name).asSubclass(Service.class), started).create().get().onTaskRemoved(root);
      } catch (ClassNotFoundException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  /** A new GPS fix: it becomes the last known location and reaches the waiting listeners. */
  public static void moveTo(double lat, double lon, double altitude) {
    Location fix = new Location(LocationManager.GPS_PROVIDER);
    fix.setLatitude(lat);
    fix.setLongitude(lon);
    fix.setAltitude(altitude);
    fix.setAccuracy(5);
    fix.setTime(System.currentTimeMillis());
    fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
    shadowOf(locations()).simulateLocation(fix);
  }

  /**
   * Lying flat, its top edge pointing to the heading (degrees clockwise from magnetic north):
   * gravity along +z, the earth's field (horizontal 22 µT, down 40 µT) turned by -heading.
   */
  public static void turnTo(double heading) {
    double r = Math.toRadians(heading);
    send(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.81f);
    send(Sensor.TYPE_MAGNETIC_FIELD, (float) (-22 * Math.sin(r)), (float) (22 * Math.cos(r)), -40f);
  }

  public static void gps(boolean on) {
    shadowOf(locations()).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
  }

  /**
   * The user's answer to the permission request that the given activity made (Dexter's dialog
   * activity); with no activity or no request there, the answer is given for location. A denied permission
   * asks for a rationale until it is granted.
   */
  public static void answerPermissions(Activity requester, boolean grant) {
    ShadowActivity.PermissionsRequest request = requester == null ? null : shadowOf(requester).getLastRequestedPermission();
    String[] asked = request == null ? LOCATION : request.requestedPermissions;
    if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
    else shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(asked);
    // once denied, the phone tells the app to show a rationale before asking again
    for (String p : asked) {
      shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(p, !grant);
    }
    if (request != null) {
      int[] results = new int[asked.length];
      Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
      requester.onRequestPermissionsResult(request.requestCode, asked, results);
    }
  }

  /** The display gives each shown SurfaceView its surface, as the screen does on a phone. */
  public static void display(View v) {
    if (v.getVisibility() != View.VISIBLE) return;
    if (v instanceof SurfaceView) {
      ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) v).getFakeSurfaceHolder();
      int w = v.getWidth() > 0 ? v.getWidth() : 1080;
      int h = v.getHeight() > 0 ? v.getHeight() : 1920;
      for (SurfaceHolder.Callback c : new ArrayList<>(holder.getCallbacks())) {
        c.surfaceCreated(holder);
        c.surfaceChanged(holder, PixelFormat.RGBA_8888, w, h);
      }
    }
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) display(((ViewGroup) v).getChildAt(i));
    }
  }

  /** A start step for the device; false when the step is not one of the device's. */
  public static boolean step(Activity top, String kind, String arg) {
    switch (kind) {
      case "pos":
        String[] p = arg.split(",");
        moveTo(Double.parseDouble(p[0]), Double.parseDouble(p[1]), p.length > 2 ? Double.parseDouble(p[2]) : 0);
        return true;
      case "heading":
        turnTo(Double.parseDouble(arg));
        return true;
      case "gps":
        gps(arg.equals("on"));
        return true;
      case "net":
        network(arg.equals("on"));
        return true;
      case "grant":
      case "deny":
        answerPermissions(top, kind.equals("grant"));
        return true;
      default:
        return false;
    }
  }

  /** A map engine that records in MAP the markers and map types that it is told, and takes camera moves silently. */
  public static IGoogleMapDelegate mapEngine() {
    return engine(IGoogleMapDelegate.class, (m, args) -> {
      if (m.getName().equals("addMarker") || m.getName().equals("setMapType")) MAP.add(args[0]);
      return null;
    });
  }

  /**
   * The maps part of Google Play services, a program of the phone (not served): the maps library asks it for its
   * creator; each map fragment shows a plain view and answers getMapAsync, on the main looper, with a mapEngine().
   */
  @Implements(zzcc.class)
  public static class MapsShadow {
    @Implementation
    protected static zzf zza(Context context, MapsInitializer.Renderer renderer) {
      return engine(zzf.class, (m, args) -> !m.getName().equals("zzf") ? null : engine(IMapFragmentDelegate.class, (f, a) -> {
        if (f.getName().equals("onCreateView")) return ObjectWrapper.wrap(new FrameLayout(context));
        if (f.getName().equals("getMapAsync")) new Handler(Looper.getMainLooper()).post(() -> {
          try {
            ((zzat) a[0]).zzb(mapEngine());
          } catch (RemoteException e) {
            throw new IllegalStateException(e);
          }
        });
        return null;
      }));
    }
  }

  /** Activity.finishAffinity, which Robolectric leaves as a finish: the activity manager closes the ones beneath too. */
  @Implements(Activity.class)
  public static class TaskShadow extends ShadowActivity {
    @RealObject private Activity self;

    @Implementation
    @Override
    protected void finishAffinity() {
      super.finishAffinity();
      AFFINITY.add(self);
    }
  }

  /** An engine interface of the maps library: what answer gives, else zero, else a silent engine of the returned type. */
  @SuppressWarnings("unchecked")
  private static <T> T engine(Class<T> type, BiFunction<Method, Object[], Object> answer) {
    return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, args) -> {
      Object r = answer.apply(m, args);
      Class<?> t = m.getReturnType();
      if (r != null || t == void.class) return r;
      if (t.isPrimitive()) return Array.get(Array.newInstance(t, 1), 0);
      return t.isInterface() ? engine(t, (x, y) -> null) : null;
    });
  }

  private static void send(int type, float... values) {
    Sensor sensor = sensors().getDefaultSensor(type);
    shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
        .setSensor(sensor).setValues(values).setTimestamp(SystemClock.elapsedRealtimeNanos()).build(), sensor);
  }

  private static SensorManager sensors() {
    return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
  }

  private static LocationManager locations() {
    return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
  }

  /** The device's geocoder: the known place nearest to a position, or the places a name matches. */
  @Implements(Geocoder.class)
  public static class GeocoderShadow {
    @Implementation
    protected static boolean isPresent() {
      return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double lat, double lon, int max) {
      if (lat < -90 || lat > 90) throw new IllegalArgumentException("latitude == " + lat);
      if (lon < -180 || lon > 180) throw new IllegalArgumentException("longitude == " + lon);
      List<Address> out = new ArrayList<>();
      String[] best = null;
      double bestKm = PLACE_RADIUS_KM;
      for (String[] place : PLACES) {
        float[] metres = new float[1];
        Location.distanceBetween(lat, lon, Double.parseDouble(place[0]), Double.parseDouble(place[1]), metres);
        if (metres[0] / 1000 <= bestKm) {
          bestKm = metres[0] / 1000;
          best = place;
        }
      }
      if (best != null && max > 0) out.add(address(best));
      return out;
    }

    @Implementation
    protected List<Address> getFromLocationName(String name, int max) {
      List<Address> out = new ArrayList<>();
      for (String[] place : PLACES) {
        if (out.size() < max && place[2].toLowerCase(Locale.ROOT).contains(name.toLowerCase(Locale.ROOT).trim())) {
          out.add(address(place));
        }
      }
      return out;
    }

    private static Address address(String[] place) {
      Address a = new Address(Locale.getDefault());
      a.setLatitude(Double.parseDouble(place[0]));
      a.setLongitude(Double.parseDouble(place[1]));
      a.setAddressLine(0, place[2]);
      a.setLocality(place[3]);
      a.setAdminArea(place[4]);
      a.setCountryName(place[5]);
      return a;
    }
  }
}
