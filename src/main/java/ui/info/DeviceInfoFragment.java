/*
 * Fills a screen with device facts once its view exists. onCreateView inflates the layout, caches
 * the host activity and the TextViews, and asks AdManager for two native ads. onViewCreated then
 * writes the Bluetooth name, Build fields and display metrics into those views. It depends on the
 * references set in onCreateView, which the Fragment lifecycle runs first. The default display is
 * fetched again from the window service for each metric.
 */
package ui.info;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import ads.config.AdManager;

import com.garletra.livelocation.numberlocator.R;

import java.text.DecimalFormat;

public class DeviceInfoFragment extends Fragment {

    /**
     * Set only in onCreateView; onViewCreated writes to each one without a null check.
     */
    public TextView deviceName;
    public TextView modelName;
    public TextView brandName;
    public TextView productName;
    public TextView resolution;
    public TextView screenDensity;
    public TextView refreshRate;
    public TextView physicalSize;
    public TextView version;
    public TextView apiLevel;

    /**
     * Taken from getActivity in onCreateView, and used for the permission check and system
     * services in onViewCreated.
     */
    public Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Caches the activity and every TextView that onViewCreated writes to.
     * Both included containers get a native ad with identical arguments.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the Fragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.frm_device_info, container, false);
        activity = getActivity();

        deviceName = view.findViewById(R.id.fdi_tv_DeviceName);
        modelName = view.findViewById(R.id.fdi_tv_ModelName);
        brandName = view.findViewById(R.id.fdi_tv_BrandName);
        productName = view.findViewById(R.id.fdi_tv_ProductName);
        resolution = view.findViewById(R.id.fdi_tv_Resolution);
        screenDensity = view.findViewById(R.id.fdi_tv_ScreenDensity);
        refreshRate = view.findViewById(R.id.fdi_tv_RefreshRate);
        physicalSize = view.findViewById(R.id.fdi_tv_PhysicalSize);
        version = view.findViewById(R.id.fdi_tv_Version);
        apiLevel = view.findViewById(R.id.fdi_tv_APILevel);

        // Each call searches its own included layout for la_cl_AdsContainer, so the two ads land
        // in separate containers even though the inner id is the same.
        AdManager.getInstance(activity).loadNativeAd(
                (ViewGroup) view.findViewById(R.id.include).findViewById(R.id.la_cl_AdsContainer),
                AdManager.admobInterstitialId,
                AdManager.facebookInterstitialId,
                false,
                6);
        AdManager.getInstance(activity).loadNativeAd(
                (ViewGroup) view.findViewById(R.id.include1).findViewById(R.id.la_cl_AdsContainer),
                AdManager.admobInterstitialId,
                AdManager.facebookInterstitialId,
                false,
                6);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Falls back to "Unknown" when BLUETOOTH_CONNECT is not granted or there is no
        // default adapter. This way getName is never called on null.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // && binds tighter than ||, so the permission check applies only from API 31 (S); below
        // that, only a null adapter gives "Unknown".
        deviceName.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED || adapter == null
                ? "Unknown" : adapter.getName());
        modelName.setText(Build.MODEL);
        brandName.setText(Build.MANUFACTURER);
        productName.setText(Build.PRODUCT);

        // "window" is the value of Context.WINDOW_SERVICE; getMetrics fills the passed object in
        // place.
        Display display = ((WindowManager) activity.getSystemService("window")).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // For example, 1080 by 2340 pixels shows "1080 w  2340 h", with two spaces.
        resolution.setText(metrics.widthPixels + " w  " + metrics.heightPixels + " h");

        // Density in dpi, derived from the logical density factor
        Display densityDisplay = ((WindowManager) activity.getSystemService("window")).getDefaultDisplay();
        DisplayMetrics densityMetrics = new DisplayMetrics();
        densityDisplay.getMetrics(densityMetrics);
        // For example, a density of 2.75 gives 440; the int cast drops any fraction.
        screenDensity.setText(String.valueOf((int) (densityMetrics.density * 160.0F)));

        // The float is appended as it is, for example "60.0 Hz".
        refreshRate.setText(((WindowManager) activity.getSystemService("window")).getDefaultDisplay().getRefreshRate()
                + " Hz");

        // Screen diagonal in inches and centimetres
        Display sizeDisplay = ((WindowManager) activity.getSystemService("window")).getDefaultDisplay();
        DisplayMetrics sizeMetrics = new DisplayMetrics();
        sizeDisplay.getMetrics(sizeMetrics);
        DecimalFormat format = new DecimalFormat("#.##");
        // Pixels divided by dots per inch give inches per axis, and the division is done in float
        // because xdpi and ydpi are floats. For example, 1080 px at 400 xdpi is 2.7 in and 2340 px
        // at 400 ydpi is 5.85 in, so the diagonal is about 6.443 and shows as 6.44"(16.37 cm).
        float heightInches = sizeMetrics.heightPixels / sizeMetrics.ydpi;
        float widthInches = sizeMetrics.widthPixels / sizeMetrics.xdpi;
        double diagonalInches = Math.sqrt(widthInches * widthInches + heightInches * heightInches);
        physicalSize.setText(format.format(diagonalInches) + "\"(" + format.format(diagonalInches * 2.54) + " cm)");

        // Joining with "" passes a String; an int argument would pick setText(int), which treats
        // the number as a string resource id.
        apiLevel.setText("" + Build.VERSION.SDK_INT);
        // RELEASE is the user-visible version string, shown as it is.
        version.setText(Build.VERSION.RELEASE);
    }
}
