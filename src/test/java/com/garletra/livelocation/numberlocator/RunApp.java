package com.garletra.livelocation.numberlocator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import com.google.android.gms.maps.model.MarkerOptions;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: runs the launcher activity under Robolectric, follows each activity that the shown
 * screen starts, applies the steps given as arguments and prints each screen it reaches.
 * Steps: type:ID=TEXT (setText on view R.id.ID), click:ID, tap:TEXT (the first view showing TEXT,
 * or its clickable parent; a shown dialog first), back (to a shown dialog first), wait:SECONDS (lets time and
 * network run), swipe (the app's task removed from recents), and the emulated device's steps (EmulatedDevice):
 * pos:LAT,LON[,ALT] heading:DEG gps:on|off net:off|on grant deny.
 * Set-up words before the launch: config:FILE (the config that the stand-in server serves, from stubs/data),
 * server:off (no stand-in server, so the config request fails), offline (the phone has no network).
 * Not a test: surefire skips it (its name does not end in Test).
 */
public class RunApp {
  public static void main(String[] args) throws Exception {
    boolean server = true;
    StringBuilder steps = new StringBuilder();
    for (String arg : args) {
      if (arg.startsWith("config:")) System.setProperty("stubs.config", arg.substring(7));
      else if (arg.equals("server:off")) server = false;
      else if (arg.equals("offline")) System.setProperty("runapp.offline", "true");
      else steps.append(arg).append('\n');
    }
    stubs.LocalServer local = server ? new stubs.LocalServer(8089) : null;
    // a system property: Screen runs in Robolectric's sandbox class loader
    System.setProperty("runapp.steps", steps.toString());
    Result r = JUnitCore.runClasses(Screen.class);
    r.getFailures().forEach(f -> System.err.println(f.getTrace()));
    if (local != null) local.stop();
    System.exit(r.wasSuccessful() ? 0 : 1);
  }

  @RunWith(RobolectricTestRunner.class)
  public static class Screen {
    private static final String[] MAP_TYPES = {"none", "normal", "satellite", "terrain", "hybrid"};
    private int toasts;
    private int dialogs;
    private int mapSeen;
    private String bar = "";

    @Test public void show() throws Exception {
      Context ctx = RuntimeEnvironment.getApplication();
      Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
      // the manifest's providers, which Robolectric does not install by itself (VPN library, app-open ads)
      Robolectric.setupContentProvider(app.runtime.UnifiedSdkInitProvider.class);
      Robolectric.setupContentProvider(androidx.lifecycle.ProcessLifecycleOwnerInitializer.class);
      EmulatedDevice.setUp();
      if (Boolean.getBoolean("runapp.offline")) {
        EmulatedDevice.network(false);
      }
      open(launch);
      for (String step : System.getProperty("runapp.steps", "").split("\n")) {
        if (step.isEmpty()) continue;
        System.out.println("-- " + step);
        Activity a = EmulatedDevice.top();
        String[] kv = step.split(":", 2);
        if (a == null && !kv[0].equals("wait")) break;
        Dialog d = ShadowDialog.getLatestDialog();
        if (kv[0].equals("back") && d != null && d.isShowing()) d.onBackPressed();
        else if (kv[0].equals("back")) a.onBackPressed();
        else if (kv[0].equals("swipe")) EmulatedDevice.removeTask(launch);
        else if (kv[0].equals("wait")) pass(Double.parseDouble(kv[1]));
        else if (!EmulatedDevice.step(a, kv[0], kv.length > 1 ? kv[1] : "")) act(a, kv[0], kv[1]);
        settle();
      }
      if (EmulatedDevice.top() != null) {
        System.out.println("== now " + EmulatedDevice.top().getClass().getSimpleName());
        dump(EmulatedDevice.top().getWindow().getDecorView(), "  ");
      }
    }

    private void act(Activity a, String kind, String arg) {
      String[] idText = arg.split("=", 2);
      Dialog d = ShadowDialog.getLatestDialog();
      View v;
      if (kind.equals("tap")) {
        v = d != null && d.isShowing() ? withText(d.getWindow().getDecorView(), arg) : null;
        if (v == null) v = withText(a.getWindow().getDecorView(), arg);
      } else {
        int id = a.getResources().getIdentifier(idText[0], "id", a.getPackageName());
        v = d != null && d.isShowing() ? d.findViewById(id) : null;
        if (v == null) v = a.findViewById(id);
      }
      if (v == null) throw new IllegalArgumentException("no view for " + kind + ":" + arg);
      if (kind.equals("type")) ((TextView) v).setText(idText[1]);
      else {
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
      }
    }

    /** Lets the given seconds pass on the main looper's clock and in real time (network). */
    private void pass(double seconds) throws Exception {
      for (int i = 0; i < seconds * 10; i++) {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        follow();
      }
    }

    private void open(Intent intent) throws ClassNotFoundException {
      Class<? extends Activity> cls =
          Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      Activity a = EmulatedDevice.open(cls, intent);
      EmulatedDevice.display(a.getWindow().getDecorView());
      shadowOf(Looper.getMainLooper()).idle();
      System.out.println("== " + cls.getSimpleName());
      dump(a.getWindow().getDecorView(), "  ");
      follow();
    }

    private void settle() throws ClassNotFoundException {
      shadowOf(Looper.getMainLooper()).idle();
      follow();
    }

    /** Opens each activity that was started, drops finished ones (following what a resumed top starts), prints what is new. */
    private void follow() throws ClassNotFoundException {
      Activity top = EmulatedDevice.top();
      Intent next = top == null ? null : shadowOf(top).getNextStartedActivity();
      if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
      if (toasts < shown.size()) {
        System.out.println("toast: \"" + ShadowToast.getTextOfLatestToast() + "\""
            + (shown.size() - toasts > 1 ? " (latest of " + (shown.size() - toasts) + ")" : ""));
        toasts = shown.size();
      }
      StringBuilder now = new StringBuilder();
      for (android.service.notification.StatusBarNotification n : RuntimeEnvironment.getApplication()
          .getSystemService(NotificationManager.class).getActiveNotifications()) {
        now.append(" [").append(n.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE)).append(": ")
            .append(n.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT)).append("]");
      }
      if (!bar.equals(now.toString())) {
        bar = now.toString();
        System.out.println("notifications:" + (bar.isEmpty() ? " none" : bar));
      }
      for (; mapSeen < EmulatedDevice.MAP.size(); mapSeen++) {
        Object told = EmulatedDevice.MAP.get(mapSeen);
        System.out.println("map: " + (told instanceof MarkerOptions ? "marker at " + ((MarkerOptions) told).getPosition()
            + (((MarkerOptions) told).getTitle() == null ? "" : " \"" + ((MarkerOptions) told).getTitle() + '"')
            : "type " + MAP_TYPES[(Integer) told]));
      }
      List<Dialog> ds = ShadowDialog.getShownDialogs();
      for (; dialogs < ds.size(); dialogs++) {
        System.out.println("dialog " + ds.get(dialogs).getClass().getSimpleName() + ":");
        dump(ds.get(dialogs).getWindow().getDecorView(), "  ");
      }
      if (next != null && next.getComponent() != null
          && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
        open(next);
        return;
      } else if (next != null) {
        System.out.println("intent: " + next + (next.getExtras() == null ? "" : " " + next.getExtras()));
      }
      if (EmulatedDevice.closeFinished()) {
        top = EmulatedDevice.top();
        System.out.println(top == null ? "== (app closed)" : "== back to " + top.getClass().getSimpleName());
        if (top == null) return;
        dump(top.getWindow().getDecorView(), "  ");
        settle(); // what the resumed top starts at once opens in the same step
      }
    }

    static View withText(View v, String text) {
      if (v.getVisibility() != View.VISIBLE) return null;
      if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
      if (text.contentEquals(String.valueOf(v.getContentDescription()))) return v;
      if (v instanceof ViewGroup) {
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
          View found = withText(((ViewGroup) v).getChildAt(i), text);
          if (found != null) return found;
        }
      }
      return null;
    }

    static void dump(View v, String indent) {
      if (v.getVisibility() != View.VISIBLE) return;
      StringBuilder s = new StringBuilder(indent).append(v.getClass().getSimpleName());
      if (v.getId() > 0xFFFFFF) {
        try { s.append(" #").append(v.getResources().getResourceEntryName(v.getId())); }
        catch (RuntimeException ignored) { }
      }
      if (v instanceof TextView) s.append(" text=\"").append(((TextView) v).getText()).append('"');
      if (v.getContentDescription() != null) s.append(" desc=\"").append(v.getContentDescription()).append('"');
      boolean plain = v instanceof ViewGroup && s.indexOf("#") < 0 && v.getContentDescription() == null;
      if (!plain) System.out.println(s);
      if (v instanceof ViewGroup) {
        ViewGroup g = (ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), plain ? indent : indent + "  ");
      }
    }
  }
}
