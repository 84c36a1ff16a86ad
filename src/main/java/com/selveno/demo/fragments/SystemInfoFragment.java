/*
 * Shows live device, battery, Bluetooth, Wi-Fi, mobile-network and screen-brightness details in a
 * swipe-to-refresh screen. onCreateView inflates the layout and hands it to updateUi, which binds
 * the views into fields, fills the device panel once, and registers three broadcast receivers
 * (battery, Bluetooth state, connectivity) and one content observer for the two brightness
 * settings. Those callbacks later rewrite the bound views through the same fields, so the fields
 * must be assigned before each registration. A swipe calls refresh, which runs updateUi again on
 * the current view, and onDetach unregisters the receivers and the observer.
 */
package com.selveno.demo.fragments;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dortarix.developertools.deviceapi.DeviceApi;
import com.selveno.demo.R;
import com.selveno.devtools.device.Device;

import java.io.BufferedReader;
import java.io.FileReader;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A Fragment whose view fields are shared between updateUi and the asynchronous receiver and
 * observer callbacks, which rewrite them on the main thread.
 */
public class SystemInfoFragment extends Fragment {

    // Battery Info

    private TextView txtBatteryStatus;
    private TextView txtBatteryPercent;
    private TextView txtBatteryTemperature;
    private TextView txtBatteryVoltage;
    private TextView txtBatteryCapacity;
    private TextView txtBatteryCycleCount;
    private TextView txtBatteryHealth;

    // Bluetooth Info

    private BluetoothAdapter bluetoothAdapter;

    private TextView txtBluetoothStatus;
    private TextView txtBluetoothMacAddress;
    private ImageView imageViewBluetooth;

    // WLAN Info

    private WifiManager wifiManager;

    private TextView txtWLANStatus;
    private TextView txtWLANMacAddress;
    private TextView txtWLANSSID;
    private TextView txtWLANFrequency;
    private TextView txtWLANMacAddressAP;
    private ImageView imageViewWLAN;

    // WWAN Info

    private TextView txtWWANStatus;
    private TextView txtWWANProvider;
    private TextView txtWWANCellular;
    private TextView txtWWANStrength;
    private ImageView imageViewWWAN;

    // Brightness Info

    private TextView txtBrightnessValue;

    /**
     * Last value read from Settings.System.SCREEN_BRIGHTNESS_MODE; it starts at 0 and keeps its
     * previous value when a read throws.
     */
    private int brightnessMode;

    /**
     * Kept as a field so refresh can clear the spinner after rebuilding the panels.
     */
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; all
     * setup happens in onCreateView.
     */
    public SystemInfoFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View rootView = inflater.inflate(R.layout.fragment_system_info, container, false);
        swipeRefreshLayout = rootView.findViewById(R.id.refreshFragment);
        // Pull-to-refresh runs refresh, which rebinds and refills every panel through updateUi.
        swipeRefreshLayout.setOnRefreshListener(this::refresh);

        // Binds views and registers listeners before the view is returned, so the receivers have
        // valid fields by the time their first broadcast arrives on the main thread.
        updateUi(rootView);

        return rootView;
    }

    /**
     * Binds every panel's views into fields, fills the device and brightness values directly, and
     * leaves battery, Bluetooth changes and network values to the registered callbacks. It runs on
     * first creation and again on each refresh with the same root view.
     */
    private void updateUi(@NonNull View rootView){

        // Device Info
        ImageButton buttonDeviceSettings = rootView.findViewById(R.id.buttonDeviceSettings);

        TextView txtDeviceModel = rootView.findViewById(R.id.txtDeviceModel);
        TextView txtDeviceOsVersion = rootView.findViewById(R.id.txtDeviceOsVersion);
        TextView txtDeviceSN = rootView.findViewById(R.id.txtDeviceSN);
        // Device is tried first; any exception from it switches to the DeviceApi path in the catch
        // block.
        try {
            Device device = new Device(requireActivity());
            txtDeviceModel.setText(device.getName());
            txtDeviceOsVersion.setText(String.format("%s - %s",
                    String.format(" - Android %s (API: %d)", Build.VERSION.RELEASE, Build.VERSION.SDK_INT),
                    device.getCurrentVersion()));
            txtDeviceSN.setText(device.getSerial());

        } catch (Exception e) {
            e.printStackTrace();
            // Fallback source configured to use the unit serial and to accept non-handheld
            // hardware.
            DeviceApi handheldDeviceApi = DeviceApi.get(requireContext(),
                    new DeviceApi.Config()
                            .useUnitSerial(true)
                            .allowNonHandheld(true));
            txtDeviceModel.setText(handheldDeviceApi.getName());
            txtDeviceOsVersion.setText(handheldDeviceApi.getCurrentVersion());
            txtDeviceOsVersion.setText(String.format("%s - %s",
                    String.format(" - Android %s (API: %d)", Build.VERSION.RELEASE, Build.VERSION.SDK_INT),
                    handheldDeviceApi.getCurrentVersion()));
            // Reading the serial can raise SecurityException on its own, so it is guarded
            // separately and shows "unknown" instead of aborting the rest of the setup.
            try {
                txtDeviceSN.setText(handheldDeviceApi.getSerial());
            } catch (SecurityException exception) {
                exception.printStackTrace();
                txtDeviceSN.setText("unknown");
            }
        }

        // Each settings button only launches the matching system settings screen; none of them
        // change values here.
        buttonDeviceSettings.setOnClickListener(view -> {
            Intent intentDeviceSettings = new Intent();
            intentDeviceSettings.setAction(Settings.ACTION_DEVICE_INFO_SETTINGS);
            startActivity(intentDeviceSettings);
        });

        // Battery Info

        ImageButton buttonBatterySettings = rootView.findViewById(R.id.buttonBatterySettings);

        txtBatteryStatus = rootView.findViewById(R.id.txtBatteryStats);
        txtBatteryPercent = rootView.findViewById(R.id.txtBatteryPercent);
        txtBatteryTemperature = rootView.findViewById(R.id.txtBatteryTemperature);
        txtBatteryVoltage = rootView.findViewById(R.id.txtBatteryVoltage);
        txtBatteryCapacity = rootView.findViewById(R.id.txtBatteryCapacity);
        txtBatteryCycleCount = rootView.findViewById(R.id.txtBatteryCycleCount);
        txtBatteryHealth = rootView.findViewById(R.id.txtBatteryHealth);

        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current
        // battery state right away and fills the battery panel without a separate read.
        IntentFilter batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);

        // The receiver is registered on the activity, so the activity is also what onDetach
        // unregisters it from.
        requireActivity().registerReceiver(batteryInfoReceiver, batteryFilter);

        buttonBatterySettings.setOnClickListener(view -> {
            Intent intentBatterySettings= new Intent();
            intentBatterySettings.setAction(Settings.ACTION_BATTERY_SAVER_SETTINGS);
            startActivity(intentBatterySettings);
        });

        Button buttonDownload = rootView.findViewById(R.id.buttonDownloadBatteryCheck);
        buttonDownload.setOnClickListener(view -> {
            Intent intentBrowser = new Intent(Intent.ACTION_VIEW);
            intentBrowser.setData(Uri.parse("https://www.vendor.example/support/knowledge-base/battery-check-121"));
            startActivity(intentBrowser);
        });

        // Bluetooth Info

        ImageButton buttonBluetoothSettings = rootView.findViewById(R.id.buttonBluetoothSettings);

        txtBluetoothStatus = rootView.findViewById(R.id.txtBluetoothStatus);
        txtBluetoothMacAddress = rootView.findViewById(R.id.txtBluetoothMacAddress);
        imageViewBluetooth = rootView.findViewById(R.id.imageViewBluetooth);

        // Null on hardware without Bluetooth; both status helpers below check for that case.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // Later on/off transitions arrive through bluetoothStateReceiver; the two calls after it
        // set the initial text and icon from the adapter's current state.
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        requireActivity().registerReceiver(bluetoothStateReceiver, filter);
        getBluetoothStatusText();
        getBluetoothStatusImage();

        buttonBluetoothSettings.setOnClickListener(view -> {
            Intent bluetoothIntent = new Intent();
            bluetoothIntent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
            startActivity(bluetoothIntent);
        });

        // WLAN Info

        ImageButton buttonWLANSettings = rootView.findViewById(R.id.buttonWLANSettings);

        txtWLANStatus = rootView.findViewById(R.id.txtWLANStatus);
        txtWLANMacAddress = rootView.findViewById(R.id.txtWLANMacAddress);
        txtWLANSSID = rootView.findViewById(R.id.txtWLANSSID);
        txtWLANFrequency = rootView.findViewById(R.id.txtWLANFrequency);
        txtWLANMacAddressAP = rootView.findViewById(R.id.txtWLANMacAddressAP);
        imageViewWLAN = rootView.findViewById(R.id.imageViewWLAN);

        // Taken from the application context so the manager is not tied to the activity instance.
        wifiManager = (WifiManager) requireActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        buttonWLANSettings.setOnClickListener(view -> {
            Intent wifiSettings = new Intent();
            wifiSettings.setAction(Settings.ACTION_WIFI_SETTINGS);
            startActivity(wifiSettings);
        });

        // WWAN Info

        ImageButton buttonWWANSettings = rootView.findViewById(R.id.buttonWWANSettings);

        txtWWANStatus = rootView.findViewById(R.id.txtWWANStatus);
        txtWWANProvider = rootView.findViewById(R.id.txtWWANProvider);
        txtWWANCellular = rootView.findViewById(R.id.txtWWANCellular);
        txtWWANStrength = rootView.findViewById(R.id.txtWWANStrength);
        imageViewWWAN = rootView.findViewById(R.id.imageViewWWAN);

        buttonWWANSettings.setOnClickListener(view -> {
            Intent wwanSettings = new Intent();
            wwanSettings.setAction(Settings.ACTION_DATA_ROAMING_SETTINGS);
            startActivity(wwanSettings);
        });

        // The WLAN and WWAN panels are not filled here; they are written only when networkReceiver
        // fires and calls getConnectivityStatus.
        requireActivity().registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // Brightness Info

        txtBrightnessValue = rootView.findViewById(R.id.txtBrightnessValue);
        // Kept local, so only updateUi writes the auto-brightness text; the observer refreshes
        // brightnessMode but not this label.
        TextView txtAutoBrightness = rootView.findViewById(R.id.txtAutoBrightness);
        ImageButton buttonBrightnessSettings = rootView.findViewById(R.id.buttonBrightnessSettings);

        buttonBrightnessSettings.setOnClickListener(view -> {
            Intent brightnessSettings = new Intent();
            brightnessSettings.setAction(Settings.ACTION_DISPLAY_SETTINGS);
            startActivity(brightnessSettings);
        });

        // Reads both settings once so the panel has values before the observer reports any change.
        getBrightnessLevel();
        getBrightnessMode();

        // Mode 1 is the automatic setting and 0 the manual one; any other value leaves the label
        // with its layout text.
        if (brightnessMode == 1) {
            txtAutoBrightness.setText(R.string.auto_brightness_on_system_info);
        }

        if (brightnessMode == 0) {
            txtAutoBrightness.setText(R.string.auto_brightness_off_system_info);
        }

        // One observer watches both the level and the mode URIs; notifyForDescendants is false, so
        // only these exact URIs trigger it.
        requireActivity().getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS),
                false, brightnessContentObserver);
        requireActivity().getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS_MODE),
                false, brightnessContentObserver);
    }

    /**
     * Undoes the registrations made in updateUi, using the same activity and the same receiver and
     * observer objects.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        requireActivity().unregisterReceiver(batteryInfoReceiver);
        requireActivity().unregisterReceiver(bluetoothStateReceiver);
        requireActivity().unregisterReceiver(networkReceiver);
        requireActivity().getContentResolver().unregisterContentObserver(brightnessContentObserver);
    }

    /**
     * Converts the stored level to a percentage, e.g. 128 / 255f * 100 = 50.196, which "%.0f%%"
     * prints as "50%". If the setting cannot be read, the exception is logged and the previous
     * text stays.
     */
    private void getBrightnessLevel() {
        try {
            float brightnessLevelFloat = Settings.System.getInt(requireActivity().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS) / 255f * 100;
            txtBrightnessValue.setText(String.format(Locale.getDefault(), "%.0f%%", brightnessLevelFloat));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only stores the mode; callers decide what to show for it.
     */
    private void getBrightnessMode(){
        try {
            brightnessMode = Settings.System.getInt(requireActivity().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With no adapter only the status is set and the MAC field keeps its layout text; when
     * Bluetooth exists the MAC shows "-" until a STATE_ON broadcast supplies an address.
     */
    private void getBluetoothStatusText(){
        if(bluetoothAdapter==null){
            txtBluetoothStatus.setText(R.string.not_supported_system_info);
        }else if(!bluetoothAdapter.isEnabled()){
            txtBluetoothStatus.setText(R.string.disabled_system_info);
            txtBluetoothMacAddress.setText("-");
        }else if(bluetoothAdapter.isEnabled()){
            txtBluetoothStatus.setText(R.string.enabled_system_info);
            txtBluetoothMacAddress.setText("-");
        }
    }

    /**
     * A missing adapter and a disabled one share the disabled icon.
     */
    private void getBluetoothStatusImage(){
        if(bluetoothAdapter!=null && bluetoothAdapter.isEnabled()){
            imageViewBluetooth.setImageDrawable(getResources().getDrawable(R.drawable.ic_bluetooth));
        }else{
            imageViewBluetooth.setImageDrawable(getResources().getDrawable(R.drawable.ic_bluetooth_disabled_black_24dp));
        }
    }

    /**
     * Codes local to this class, compared only against getNetworkConnection's result; they are not
     * the ConnectivityManager type values.
     */
    private static final int TYPE_WIFI = 1;
    private static final int TYPE_MOBILE = 2;
    private static final int TYPE_NOT_CONNECTED = 0;

    /**
     * Classifies the active network as Wi-Fi or mobile; a missing manager, no active network, or
     * any other transport type gives TYPE_NOT_CONNECTED. Unlike getNetworkClass it does not check
     * isConnected.
     */
    private int getNetworkConnection(Context context){
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;

        if (connectivityManager == null)
            return TYPE_NOT_CONNECTED;

        networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null) {

            if(networkInfo.getType() == ConnectivityManager.TYPE_WIFI)
                return TYPE_WIFI;

            if(networkInfo.getType() == ConnectivityManager.TYPE_MOBILE)
                return TYPE_MOBILE;
        }
        return TYPE_NOT_CONNECTED;
    }

    /**
     * Each branch writes both the WLAN and WWAN panels, so switching from one transport to another
     * leaves no stale values in the inactive panel.
     */
    private void getConnectivityStatus(Context context){
        int conn = getNetworkConnection(context);

        if (conn == TYPE_WIFI) {
            txtWLANStatus.setText(R.string.enabled_system_info);
            String macAddress = getWifiMacAddress();
            txtWLANMacAddress.setText(macAddress);

            // Connection details are read only in the Wi-Fi branch, after the active network has
            // been classified as Wi-Fi.
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();

            String ssid = wifiInfo.getSSID();
            txtWLANSSID.setText(ssid);

            // getFrequency is in MHz, so dividing by 1000 gives GHz; 2437 becomes 2.437 and is
            // shown as "2.437Ghz", and 5180 shows as "5.18Ghz".
            float frequencyGhz = (float) wifiInfo.getFrequency()/1000;
            txtWLANFrequency.setText(String.format("%sGhz", frequencyGhz));

            String ap = wifiInfo.getBSSID();
            txtWLANMacAddressAP.setText(ap);

            imageViewWLAN.setImageDrawable(getResources().getDrawable(R.drawable.ic_wifi));

            // While Wi-Fi carries traffic the mobile panel shows no connection and labels the
            // cellular line as Wi-Fi connected.
            txtWWANStatus.setText(R.string.wwan_no_connection_system_info);
            txtWWANProvider.setText("-");
            txtWWANCellular.setText(R.string.wifi_connected_system_info);
            txtWWANStrength.setText("-");
            imageViewWWAN.setImageDrawable(getResources().getDrawable(R.drawable.ic_signal_cellular_off_black_24dp));

        } else if (conn == TYPE_MOBILE) {
            txtWWANStatus.setText(R.string.connection_system_info);

            TelephonyManager telephonyManager = ((TelephonyManager)requireActivity().
                    getSystemService(Context.TELEPHONY_SERVICE));
            String networkOperatorName = telephonyManager.getNetworkOperatorName();
            txtWWANProvider.setText(networkOperatorName);

            // getNetworkClass queries the active network again to turn its subtype into a
            // generation label such as "4G".
            String technology = getNetworkClass(requireContext());
            txtWWANCellular.setText(technology);

            String strength;
            // getSignalStrength declares SecurityException; catching it here keeps the provider
            // and generation values already written.
            try {
                strength = getSignalStrength(requireContext());
            } catch (SecurityException e) {
                // Without location permission the cells cannot be read.
                strength = "-";
            }
            txtWWANStrength.setText(strength);

            imageViewWWAN.setImageDrawable(getResources().getDrawable(R.drawable.ic_signal_cellular_4_bar_black_24dp));

            // The mobile branch blanks every Wi-Fi field with "-" and sets the Wi-Fi-off icon.
            txtWLANStatus.setText(R.string.disabled_system_info);
            txtWLANMacAddress.setText("-");
            txtWLANSSID.setText("-");
            txtWLANFrequency.setText("-");
            txtWLANMacAddressAP.setText("-");
            imageViewWLAN.setImageDrawable(getResources().getDrawable(R.drawable.ic_signal_wifi_off_black_24dp));

        } else if (conn == TYPE_NOT_CONNECTED) {
            txtWLANStatus.setText(R.string.disabled_system_info);
            txtWLANMacAddress.setText("-");
            txtWLANSSID.setText("-");
            txtWLANFrequency.setText("-");
            txtWLANMacAddressAP.setText("-");
            imageViewWLAN.setImageDrawable(getResources().getDrawable(R.drawable.ic_signal_wifi_off_black_24dp));

            txtWWANStatus.setText(R.string.wwan_no_connection_system_info);
            txtWWANProvider.setText("-");
            txtWWANCellular.setText("-");
            txtWWANStrength.setText("-");
            imageViewWWAN.setImageDrawable(getResources().getDrawable(R.drawable.ic_signal_cellular_off_black_24dp));
        }
    }

    /**
     * Scans network interfaces for the one named wlan0 and formats its hardware address as
     * colon-separated uppercase hex pairs. It returns an empty string when no such interface
     * exists, when the address is null, or when enumeration throws.
     */
    private String getWifiMacAddress() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                if (!intf.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] mac = intf.getHardwareAddress();
                if (mac==null) return "";

                StringBuilder buf = new StringBuilder();
                // For a Byte argument %02X prints the unsigned value, so bytes 0x0A and 0xAB give
                // "0A:AB:" before the trailing colon is removed.
                for (byte aMac : mac) buf.append(String.format("%02X:", aMac));
                // The length check keeps an empty address array from deleting at index -1, so it
                // yields "".
                if (buf.length()>0) buf.deleteCharAt(buf.length()-1);
                return buf.toString();
            }
        } catch (Exception ignored) {}
        return "";
    }

    /**
     * Get the generation of the active network connection
     * @param context Context
     * @return Network generation, "?" if unknown, "-" if not connected
     */
    private static String getNetworkClass(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // isConnected separates a connected network from one that is only reported as active;
        // anything else returns "-".
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info!=null && info.isConnected()) {
            // Wi-Fi returns the same label that getConnectivityStatus uses for the cellular line.
            if(info.getType()==ConnectivityManager.TYPE_WIFI)
                return context.getString(R.string.wifi_connected_system_info);
            if(info.getType()==ConnectivityManager.TYPE_MOBILE) {
                // Maps each mobile subtype to a generation label; subtypes not listed fall to
                // default and give "?".
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                        return "2G";

                    case TelephonyManager.NETWORK_TYPE_CDMA:
                        return "2G";

                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        return "2G";

                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        return "3G";

                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        return "3G";

                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        return "3G";

                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                        return "3G";

                    case TelephonyManager.NETWORK_TYPE_GPRS:
                        return "2G";

                    case TelephonyManager.NETWORK_TYPE_GSM:
                        return "2G";

                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                        return "3G";

                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        return "3G";

                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        return "3G";

                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                        return "3G";

                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return "4G";

                    case TelephonyManager.NETWORK_TYPE_UMTS:
                        return "3G";

                    case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                        return "?";

                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return "2G";

                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                        return "3G";

                    case TelephonyManager.NETWORK_TYPE_IWLAN:
                        return "4G";

                    // LTE carrier aggregation (hidden constant)
                    case 19:
                        return "4G";

                    case TelephonyManager.NETWORK_TYPE_NR:
                        return "5G";

                    default:
                        return "?";
                }
            }
            // Connected but neither Wi-Fi nor mobile, so no generation can be given.
            return "?";
        }
        return "-";
    }

    /**
     * Walks every reported cell and keeps the dBm of registered WCDMA, GSM, LTE or CDMA cells. The
     * loop does not stop at the first match, so the last such registered cell in the list sets the
     * result; other cell kinds are skipped.
     */
    private static String getSignalStrength(Context context) throws SecurityException {
        String signalStrengthString = null;

        TelephonyManager telephonyManager = ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE));
        // getAllCellInfo may throw SecurityException, which is passed on to the caller as
        // declared.
        List<CellInfo> cellInfo = telephonyManager.getAllCellInfo();

        if (cellInfo != null) {
            for (int i = 0; i < cellInfo.size(); i++) {
                if (cellInfo.get(i).isRegistered()) {
                    if (cellInfo.get(i) instanceof CellInfoWcdma) {
                        CellInfoWcdma cellInfoWcdma = (CellInfoWcdma) cellInfo.get(i);
                        CellSignalStrengthWcdma signalStrengthWcdma = cellInfoWcdma.getCellSignalStrength();
                        signalStrengthString = String.valueOf(signalStrengthWcdma.getDbm());

                    } else if (cellInfo.get(i) instanceof CellInfoGsm) {
                        CellInfoGsm cellInfoGsm = (CellInfoGsm) cellInfo.get(i);
                        CellSignalStrengthGsm signalStrengthGsm = cellInfoGsm.getCellSignalStrength();
                        signalStrengthString = String.valueOf(signalStrengthGsm.getDbm());
                    } else if (cellInfo.get(i) instanceof CellInfoLte) {
                        CellInfoLte cellInfoLte = (CellInfoLte) cellInfo.get(i);
                        CellSignalStrengthLte signalStrengthLte = cellInfoLte.getCellSignalStrength();
                        signalStrengthString = String.valueOf(signalStrengthLte.getDbm());
                    } else if (cellInfo.get(i) instanceof CellInfoCdma) {
                        CellInfoCdma cellInfoCdma = (CellInfoCdma) cellInfo.get(i);
                        CellSignalStrengthCdma signalStrengthCdma = cellInfoCdma.getCellSignalStrength();
                        signalStrengthString = String.valueOf(signalStrengthCdma.getDbm());
                    }
                }
            }
        }
        // Appends the unit to whatever value was found, e.g. -97 becomes "-97 dBm".
        return signalStrengthString + " dBm";
    }

    /**
     * Creates com.android.internal.os.PowerProfile by reflection with the given context and calls
     * its getBatteryCapacity. Any failure in the lookup, construction or call is logged and the
     * method returns 0.
     */
    private double getBatteryCapacity(Context context) {
        Object powerProfile;
        double batteryCapacity = 0;

        final String POWER_PROFILE_CLASS = "com.android.internal.os.PowerProfile";

        try {
            powerProfile = Class.forName(POWER_PROFILE_CLASS)
                    .getConstructor(Context.class)
                    .newInstance(context);

            // invoke returns an Object; the cast unboxes it as a Double, so any other return type
            // throws and falls into the catch.
            batteryCapacity = (double) Class
                    .forName(POWER_PROFILE_CLASS)
                    .getMethod("getBatteryCapacity")
                    .invoke(powerProfile);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return batteryCapacity;
    }

    /**
     * On Android 14 and later the cycle count comes from the broadcast extra; a missing or
     * negative value, or an older release, falls through to reading sysfs on a worker thread. It
     * runs on each battery broadcast and creates a new single-thread executor each time.
     */
    private void updateCycleCount(Intent batteryInfo) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            int count = batteryInfo.getIntExtra(BatteryManager.EXTRA_CYCLE_COUNT, -1);
            // -1 is the default passed to getIntExtra, so a negative count means the extra was
            // absent.
            if (count >= 0) {
                txtBatteryCycleCount.setText(String.valueOf(count));
                return;
            }
        }

        // Background thread fallback; the executor ends its thread once the read is done.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            int sysfsValue = readCycleCountFromSysfs();
            // The worker thread cannot touch views. Only the UI thread may call setText; the
            // view's own queue holds the update if the fragment has been detached meanwhile.
            txtBatteryCycleCount.post(() -> {
                if (sysfsValue != -1) {
                    txtBatteryCycleCount.setText(String.valueOf(sysfsValue));
                } else {
                    txtBatteryCycleCount.setText("n/a");
                }
            });
        });
        // shutdown lets the submitted read finish and accepts no further tasks.
        executor.shutdown();
    }

    /**
     * Reads the first line of the sysfs file and parses it as an int, e.g. "312\n" gives 312. A
     * missing file, denied access, empty file or non-numeric text gives -1.
     */
    private int readCycleCountFromSysfs() {
        try (BufferedReader reader = new BufferedReader(new FileReader(
                "/sys/class/power_supply/battery/cycle_count"))) {
            String line = reader.readLine();
            return line != null ? Integer.parseInt(line.trim()) : -1;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Maps BatteryManager health codes to fixed English labels; any other code, including the -1
     * used when the extra is absent, gives "Unknown".
     */
    private String parseHealth(int health) {
        return switch (health) {
            case BatteryManager.BATTERY_HEALTH_DEAD -> "Dead";
            case BatteryManager.BATTERY_HEALTH_GOOD -> "Good";
            case BatteryManager.BATTERY_HEALTH_OVERHEAT -> "Overheat";
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> "Over Voltage";
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> "Failure";
            default -> "Unknown";
        };
    }

    /**
     * Handles each battery broadcast on the main thread and writes every battery field; the first
     * call comes from the sticky intent delivered at registration.
     */
    private final BroadcastReceiver batteryInfoReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent batteryInfo) {
            String action = batteryInfo.getAction();

            // Guards against other actions in case the receiver is registered with a wider filter.
            if (action != null && action.equals(Intent.ACTION_BATTERY_CHANGED)) {
                int status = batteryInfo.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                String statusFull = context.getResources().getString(R.string.battery_full);
                String statusCharging = context.getResources().getString(R.string.battery_charge);
                String statusDischarging = context.getResources().getString(R.string.battery_discharge);
                String statusNotCharging = context.getResources().getString(R.string.battery_not_charge);
                String statusUnknown = context.getResources().getString(R.string.battery_unknown);

                // Status codes outside the five listed leave the status text unchanged.
                switch (status) {
                    case BatteryManager.BATTERY_STATUS_CHARGING -> txtBatteryStatus.setText(statusCharging);
                    case BatteryManager.BATTERY_STATUS_DISCHARGING -> txtBatteryStatus.setText(statusDischarging);
                    case BatteryManager.BATTERY_STATUS_FULL -> txtBatteryStatus.setText(statusFull);
                    case BatteryManager.BATTERY_STATUS_NOT_CHARGING -> txtBatteryStatus.setText(statusNotCharging);
                    case BatteryManager.BATTERY_STATUS_UNKNOWN -> txtBatteryStatus.setText(statusUnknown);
                }

                // Battery percent
                int level = batteryInfo.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = batteryInfo.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                // level is relative to scale, and integer division truncates: level 45 with scale
                // 100 gives 45, level 181 with scale 200 gives 90.
                int levelPercent = (level * 100) / scale;

                txtBatteryPercent.setText(String.format("%d%%", levelPercent));

                // Battery temperature
                int batteryTemp = batteryInfo.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
                // The extra is in tenths of a degree Celsius, so 312 becomes 31.2 and shows
                // "31.2°C"; zero or negative readings leave the previous text.
                if (batteryTemp > 0) {
                    float temp = (float) batteryTemp / 10;
                    txtBatteryTemperature.setText(String.format("%s°C", temp));
                }

                // Battery voltage
                int batteryVoltage = batteryInfo.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
                // Shown in millivolts as reported, e.g. 4123 gives "4123mV"; a missing extra shows
                // "0mV".
                txtBatteryVoltage.setText(String.format("%dmV", batteryVoltage));

                // Battery capacity
                double batteryCapacity = getBatteryCapacity(context);
                if (batteryCapacity > 0 && batteryCapacity != 1000) {
                    txtBatteryCapacity.setText(String.format("%smAh", batteryCapacity));
                } else {
                    txtBatteryCapacity.setText("-");
                }

                // Battery cycle count
                updateCycleCount(batteryInfo);

                // Battery health
                int health = batteryInfo.getIntExtra(BatteryManager.EXTRA_HEALTH, -1);
                // Health is the last field written by this receiver.
                txtBatteryHealth.setText(parseHealth(health));
            }
        }
    };

    /**
     * Tracks Bluetooth on/off changes after the initial state set by updateUi. Any state other
     * than STATE_ON or STATE_OFF, such as the turning-on and turning-off transitions, goes to the
     * default branch.
     */
    private final BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);

                switch (state) {
                    case BluetoothAdapter.STATE_ON -> {
                        txtBluetoothStatus.setText(R.string.enabled_system_info);
                        // The address comes from the "bluetooth_address" secure setting; whatever
                        // it returns, null included, is passed to setText.
                        String address = Settings.Secure.getString(requireActivity().getContentResolver(), "bluetooth_address");
                        imageViewBluetooth.setImageDrawable(getResources().getDrawable(R.drawable.ic_bluetooth));
                        txtBluetoothMacAddress.setText(address);
                    }

                    case BluetoothAdapter.STATE_OFF -> {
                        txtBluetoothStatus.setText(R.string.disabled_system_info);
                        imageViewBluetooth.setImageDrawable(getResources().getDrawable(R.drawable.ic_bluetooth_disabled_black_24dp));
                        txtBluetoothMacAddress.setText("-");
                    }

                    default -> txtBluetoothStatus.setText(R.string.not_supported_system_info);
                }
            }
        }
    };

    /**
     * Ignores the broadcast's own extras and re-queries the active network through
     * getConnectivityStatus on every connectivity change.
     */
    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getConnectivityStatus(requireContext());
        }
    };

    /**
     * The handler on the main looper makes onChange run on the UI thread, where the brightness
     * views may be updated.
     */
    private final ContentObserver brightnessContentObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);

            // Either URI triggers both reads, since onChange(boolean) does not say which setting
            // changed.
            getBrightnessLevel();
            getBrightnessMode();
        }
    };

    private void refresh(){
        // updateUi registers the observer again, so its earlier registrations are dropped first.
        requireActivity().getContentResolver().unregisterContentObserver(brightnessContentObserver);
        // Rebinds and refills every panel and registers the battery, Bluetooth and network
        // receivers again on the activity.
        updateUi(requireView());
        // Clears the spinner the swipe started, once the panels have been rebuilt.
        swipeRefreshLayout.setRefreshing(false);
    }
}
