/*
 * Shows the device's live GNSS position and satellite count, plus a table of positioning add-ons
 * chosen by device model. onCreateView inflates the binding and registers a permission launcher.
 * It then either starts tracking at once or asks for fine location, and a later grant also leads
 * to startGnss. startGnss registers two callbacks on the main looper. The satellite callback sets
 * the shared hasFix flag and can switch to the waiting state, and the location listener reads that
 * flag to choose between the waiting animation and the data layout filled by showLocation. When
 * the permission is held, onDestroyView removes both callbacks before dropping the binding.
 */
package com.selveno.demo.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.selveno.demo.databinding.FragmentGnssBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * GNSS-Fragment für ALGIZ-Geräte und Nautiz X6 Pro Smartphones.
 * Anzeige von Standort-Daten (Latitude, Longitude, Altitude) und Satelliten-Daten.
 */
public class GnssFragment extends Fragment {

    private static final String TAG = "GNSS";
    private FragmentGnssBinding binding;
    private ActivityResultLauncher<String> permissionLauncher;
    /**
     * System location service, fetched in onCreateView; startGnss registers and onDestroyView
     * removes both callbacks through this same instance.
     */
    private LocationManager locationManager;

    /**
     * Written only by the satellite callback and read only by the location listener; true while at
     * least four satellites are used in the fix. It starts false, so until a status update says
     * otherwise, a location with latitude exactly 0.0 keeps the waiting view.
     */
    private boolean hasFix = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The binding must exist before the permission result or either GNSS callback arrives,
        // since all of them write to its views.
        binding = FragmentGnssBinding.inflate(inflater, container, false);

        // LocationManager holen
        locationManager = (LocationManager) requireContext().getSystemService(Context.LOCATION_SERVICE);

        // Permission Launcher registrieren
        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                isGranted -> {
                    // Runs after the system permission dialog closes; a grant starts tracking, and
                    // a denial only shows the denial text.
                    if (isGranted) {
                        startGnss();
                    } else {
                        binding.tvLocationResult.setText("Location permission denied");
                    }
                });

        // Prüfen, ob bereits eine Berechtigung erteilt wurde
        if (hasLocationPermission()) {
            // Permission already held: tracking starts immediately and no dialog is shown.
            startGnss();
        } else {
            // Berechtigung anfragen
            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        // The add-on table depends only on the device model, so it is built whatever the
        // permission outcome.
        buildAddOnTable();

        return binding.getRoot();
    }


    /**
     * Prüfen ob die Permission vergeben wurde
     */
    private boolean hasLocationPermission() {
        // Checks fine location only; a grant of coarse location alone counts as not permitted
        // here.
        return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Die Suche nach Satelliten und aktueller Position wird gestartet
     */
    @SuppressLint("MissingPermission")
    private void startGnss() {
        // Returns without registering any callback unless fine location is granted.
        if (!hasLocationPermission()) return;
        if (ActivityCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // GnssStatus-Callback für Satelliten
        locationManager.registerGnssStatusCallback(gnssCallback, new Handler(Looper.getMainLooper()));

        // LocationListener für Lat, Long, Altitude
        if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Uses the GPS provider only, with a minimum interval of 1000 ms and no minimum
            // distance (0 m). Updates are delivered on the main looper so the listener can touch
            // views.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0, locationListener, Looper.getMainLooper());
        }
    }


    /**
     * Anzeige von Standort-Daten (Lat, Long, Alt)
     *
     * @param location Ermittelter Standort
     */
    @SuppressLint("SetTextI18n")
    private void showLocation(@NonNull Location location) {
        // Six decimals in degrees, formatted with the default locale, so the decimal separator
        // follows the device language; for example 48.1234567 shows as 48.123457°.
        String lat = String.format("%.6f", location.getLatitude());
        String lon = String.format("%.6f", location.getLongitude());

        binding.tvLatitude.setText(String.format("%s\u00b0", lat));
        binding.tvLongitude.setText(String.format("%s\u00b0", lon));
        // Altitude is shown to one decimal, and accuracies and speed to two, each followed by its
        // unit; for example a horizontal accuracy of 3.456 shows as 3.46m.
        binding.tvAltitude.setText(String.format("%sm", String.format("%.1f", location.getAltitude())));
        binding.tvHorizontalAccuracy.setText(String.format("%sm", String.format("%.2f", location.getAccuracy())));
        binding.tvVerticalAccuracy.setText(String.format("%sm", String.format("%.2f", location.getVerticalAccuracyMeters())));
        binding.tvSpeed.setText(String.format("%sm/s", String.format("%.2f", location.getSpeed())));

        // getTime() is milliseconds since the epoch; it is shown in the device's default time zone
        // as day.month.year, hours:minutes:seconds.
        SimpleDateFormat simpleTime = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
        binding.tvTime.setText(simpleTime.format(new Date(location.getTime())));

    }


    // GnssStatusCallback für Satelliten
    private final GnssStatus.Callback gnssCallback = new GnssStatus.Callback() {
        @SuppressLint("SetTextI18n")
        @Override
        public void onSatelliteStatusChanged(GnssStatus status) {
            // Counts the satellites the receiver reports as used in the current fix, out of all
            // satellites in the status; for example 6 used of 14 shows 6/14.
            int usedInFix = 0;
            for (int index = 0; index < status.getSatelliteCount(); index++) {
                if (status.usedInFix(index)) usedInFix++;
            }
            binding.tvSatellites.setText(String.format("%d/%d", usedInFix, status.getSatelliteCount()));
            // With 3 of 10 used, the view falls back to the waiting animation and hides the data
            // layout. Reaching 4 only changes the status text and leaves the layout switch to the
            // next location update.
            if (usedInFix >= 4) { // mind. 4 Usable Satelliten für Fix notwendig
                hasFix = true;
                binding.tvLocationResult.setText("Fix");
            } else {
                hasFix = false;
                binding.tvLocationResult.setText("Waiting for satellits...");
                binding.locationAnimation.setVisibility(View.VISIBLE);
                binding.layoutLocationData.setVisibility(View.GONE);
            }
        }
    };


    // LocationListener für Standortdaten
    private final LocationListener locationListener = new LocationListener() {

        @Override
        public void onLocationChanged(@NonNull Location location) {
            // Only the combination of no fix and a latitude of exactly 0.0 keeps the animation;
            // either a fix or any other latitude shows the data.
            if (!hasFix && location.getLatitude() == 0.0) {
                binding.locationAnimation.setVisibility(View.VISIBLE);
                binding.layoutLocationData.setVisibility(View.GONE);
            } else {
                binding.locationAnimation.setVisibility(View.GONE);
                binding.layoutLocationData.setVisibility(View.VISIBLE);
                showLocation(location);
            }
        }

    };


    /**
     * Anzeige aller Add-Ons für ALGIZ-Geräte
     */
    private void buildAddOnTable() {
        // Build.MODEL is matched exactly, case included, against the map keys; an unlisted model
        // gives null from get.
        String device = android.os.Build.MODEL;

        // Maps each model string to the lines shown in the table; two different keys carry the
        // same add-on entry.
        Map<String, List<String>> addOnMap = new HashMap<>();
        List<String> x6ProAddOns = new ArrayList<>();
        x6ProAddOns.add("Add-on: NX6V2EXP-RTK");
        addOnMap.put("X6 Pro", x6ProAddOns);
        List<String> nautizX6pAddOns = new ArrayList<>();
        nautizX6pAddOns.add("Add-on: NX6V2EXP-RTK");
        addOnMap.put("NAUTIZ_X6P", nautizX6pAddOns);
        List<String> rt10AddOns = new ArrayList<>();
        rt10AddOns.add("Device: RT10-RF1-A0R (integrated ublox F9P)");
        addOnMap.put("ALGIZ_RT10", rt10AddOns);
        List<String> rt8AddOns = new ArrayList<>();
        rt8AddOns.add("Add-on: GLRTK-RT8-SET1");
        addOnMap.put("ALGIZ_RT8", rt8AddOns);
        // A null list for an unlisted model is turned into a fallback line by addDeviceToTable.
        addDeviceToTable("Gefundenes Gerät: " + device, addOnMap.get(device));
    }


    /**
     * Einfügen der Add-Ons in die Tabelle
     *
     * @param deviceModel Get Model from Build
     * @param addOns      List of add-ons
     */
    @SuppressLint("SetTextI18n")
    private void addDeviceToTable(String deviceModel, List<String> addOns) {
        // No entry for this model: a single fallback line is shown and the download layout is
        // hidden; it stays visible when add-ons exist.
        if (addOns == null) {
            addOns = new ArrayList<>();
            addOns.add("No integrated support or add-on available.");
            binding.layoutDownloadGnss.setVisibility(View.GONE);
        }
        // Each line becomes its own one-cell row with a bullet prefix and 32 px of left padding.
        for (String addOn : addOns) {
            TableRow row = new TableRow(requireActivity());
            row.addView(getTextView("\u2022 " + addOn, 32));
            binding.tableGnssAddOns.addView(row);
        }
    }


    /**
     * Padding values are raw pixels: left as given, 8 on top and bottom, 16 on the right.
     */
    private TextView getTextView(String text, int paddingStart) {
        TextView textView = new TextView(requireActivity());
        textView.setText(text);
        textView.setPadding(paddingStart, 8, 16, 8);
        return textView;
    }


    /**
     * Aufräumen der Listener, Callbacks und Binding
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removal runs only while fine location is granted, the same condition startGnss required
        // before registering.
        if (hasLocationPermission()) {
            locationManager.removeUpdates(locationListener);
            locationManager.unregisterGnssStatusCallback(gnssCallback);
        }
        // The binding is cleared last, after both callbacks that write to it have been removed.
        binding = null;
    }

}
