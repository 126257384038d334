/*
 * Shows CPU, ABI, Wi-Fi and telephony facts. onCreateView inflates the layout and caches the
 * activity and the TextViews. onViewCreated loads one native ad, then queries Runtime, Build,
 * WifiManager and TelephonyManager and writes each result into its view. Each read that checks a
 * runtime permission shows a placeholder when that permission is missing; the IP address and
 * operator name are read with no check.
 */
package ui.info;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import ads.config.AdManager;

import com.garletra.livelocation.numberlocator.R;

public class SystemInfoFragment extends Fragment {

    /**
     * Bound in onCreateView and written in onViewCreated, which relies on that order.
     */
    public TextView cpuCore;
    public TextView instructionSet;
    public TextView networkType;
    public TextView ipAddress;
    public TextView macAddress;
    public TextView operator;
    public TextView serviceState;

    /**
     * From getActivity; it supplies the permission checks and the "wifi" and "phone" system
     * services.
     */
    public Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreateView only binds views. Unlike DeviceInfoFragment, this fragment loads its single
        // native ad in onViewCreated.
        View view = inflater.inflate(R.layout.frm_system_info, container, false);
        activity = getActivity();

        cpuCore = view.findViewById(R.id.fsi_tv_CPUCore);
        instructionSet = view.findViewById(R.id.fsi_tv_InstructionSet);
        networkType = view.findViewById(R.id.fsi_tv_NetworkType);
        ipAddress = view.findViewById(R.id.fsi_tv_IpAddress);
        macAddress = view.findViewById(R.id.fsi_tv_MACAddress);
        operator = view.findViewById(R.id.fsi_tv_Operator);
        serviceState = view.findViewById(R.id.fsi_tv_ServiceState);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // The container is looked up inside the included layout with id include, so its
        // la_cl_AdsContainer id can repeat in other included layouts.
        AdManager.getInstance(activity).loadNativeAd(
                (ViewGroup) view.findViewById(R.id.include).findViewById(R.id.la_cl_AdsContainer),
                AdManager.admobInterstitialId,
                AdManager.facebookInterstitialId,
                false,
                6);

        // Counts the processors available to the JVM right now, for example "8"; String.valueOf
        // keeps setText(int) from reading the count as a resource id.
        cpuCore.setText(String.valueOf(Runtime.getRuntime().availableProcessors()));

        // Supported ABIs joined with " , "
        String[] abis = Build.SUPPORTED_ABIS;
        StringBuilder abiList = new StringBuilder();
        // A null or empty array leaves the text empty. For example, {arm64-v8a, armeabi-v7a} gives
        // "arm64-v8a , armeabi-v7a".
        if (abis != null && abis.length != 0) {
            for (int i = 0; i < abis.length; i++) {
                abiList.append(abis[i]);
                // No separator is added after the last entry.
                if (i < abis.length - 1) {
                    abiList.append(" , ");
                }
            }
        }
        instructionSet.setText(abiList.toString());

        // formatIpAddress reads the int low byte first, so 0x0101A8C0 prints as 192.168.1.1.
        ipAddress.setText(Formatter.formatIpAddress(((WifiManager) activity.getSystemService("wifi"))
                .getConnectionInfo().getIpAddress()));

        WifiManager wifiManager = (WifiManager) activity.getSystemService("wifi");
        // The MAC field stays blank when ACCESS_FINE_LOCATION is not granted.
        macAddress.setText(ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ? ""
                : wifiManager.getConnectionInfo().getMacAddress());

        // "phone" is Context.TELEPHONY_SERVICE; the operator name is shown exactly as returned.
        operator.setText(((TelephonyManager) activity.getSystemService("phone")).getNetworkOperatorName());

        // Left unassigned here; every branch below sets it, which Java's definite-assignment rule
        // requires before setText.
        String status;
        // State is read only when both are granted; otherwise "-" is shown. Codes 0 to 3 map
        // to the names shown, and any other code gives "Unknown".
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            // For example, a state code of 1 shows STATE_OUT_OF_SERVICE.
            switch (((TelephonyManager) activity.getSystemService("phone")).getServiceState().getState()) {
                case 0:
                    status = "STATE_IN_SERVICE";
                    break;
                case 1:
                    status = "STATE_OUT_OF_SERVICE";
                    break;
                case 2:
                    status = "STATE_EMERGENCY_ONLY";
                    break;
                case 3:
                    status = "STATE_POWER_OFF";
                    break;
                default:
                    status = "Unknown";
                    break;
            }
        } else {
            status = "-";
        }
        serviceState.setText(status);

        // Network generation from the telephony network type
        String type = "Unknown";
        // When READ_PHONE_STATE is not granted, the result stays "Unknown". It also stays
        // "Unknown" for unlisted codes such as 0 and 18 (IWLAN). In TelephonyManager's constants, 13
        // is LTE and 20 is NR.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            // Each group of cases maps to one label; for example, 15 falls in the 3G group, and 19
            // shares "4G" with 13.
            switch (((TelephonyManager) activity.getSystemService("phone")).getNetworkType()) {
                case 1:
                case 2:
                case 4:
                case 7:
                case 11:
                case 16:
                    type = "2G";
                    break;
                case 3:
                case 5:
                case 6:
                case 8:
                case 9:
                case 10:
                case 12:
                case 14:
                case 15:
                case 17:
                    type = "3G";
                    break;
                case 13:
                case 19:
                    type = "4G";
                    break;
                case 20:
                    type = "5G";
                    break;
                default:
                    break;
            }
        }
        // Written in every case, so the view is always overwritten, even when the permission is
        // missing.
        networkType.setText(type);
    }
}
