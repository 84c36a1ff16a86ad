package com.selveno.demo.fragments;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieDrawable;
import com.selveno.demo.R;
import com.selveno.demo.databinding.FragmentRfidBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * RFID-Fragment: Zustand des NFC-Adapters, Lesen von Tags im Reader-Mode und die NFC-Hardware,
 * die das Gerät meldet.
 */
public class RfidFragment extends Fragment {

    /**
     * Tag-Technologien, auf die der Reader-Mode hört.
     */
    private static final int READER_FLAGS = NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_NFC_B
            | NfcAdapter.FLAG_READER_NFC_F | NfcAdapter.FLAG_READER_NFC_V;

    /**
     * Set in onCreateView and null after onDestroyView. The reader callback checks it, because a
     * posted tag can arrive after the view is gone.
     */
    private FragmentRfidBinding binding;

    /**
     * Null on a device without NFC hardware.
     */
    private NfcAdapter nfcAdapter;

    /**
     * Set while this fragment holds the reader mode, so onPause only releases what onResume took.
     */
    private boolean readerMode = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRfidBinding.inflate(inflater, container, false);

        // NFC-Adapter holen
        nfcAdapter = NfcAdapter.getDefaultAdapter(requireContext());

        // Öffnet die NFC-Einstellungen des Systems, z. B. um NFC einzuschalten
        binding.buttonOpenNfcSettings.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_NFC_SETTINGS)));

        // Rows are added once per view. A recreated view comes with a new binding and an empty
        // table, so rows are not doubled.
        buildAddOnTable();

        return binding.getRoot();
    }


    /**
     * Runs on every resume, so returning from the NFC settings shows the new state; tags are read
     * only from here until onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        showNfcState();

        // isEnabled is checked again on every resume, because NFC can be switched on or off while
        // the fragment is paused. Reader mode needs the activity in the foreground, so it is tied
        // to onResume and onPause.
        if (nfcAdapter != null && nfcAdapter.isEnabled()) {
            nfcAdapter.enableReaderMode(requireActivity(), readerCallback, READER_FLAGS, null);
            readerMode = true;
        }
    }


    @Override
    public void onPause() {
        super.onPause();

        // The flag guards the call. nfcAdapter is null without NFC hardware, and reader mode was
        // never enabled while NFC was off.
        if (readerMode) {
            nfcAdapter.disableReaderMode(requireActivity());
            readerMode = false;
        }
    }


    /**
     * Anzeige des NFC-Zustands: Lese-Animation bei eingeschaltetem NFC, sonst die Fehler-Animation
     */
    @SuppressLint("SetTextI18n")
    private void showNfcState() {
        if (nfcAdapter == null) {
            // Without NFC hardware there is no NFC settings page to open either.
            binding.tvNfc.setText("NFC not available");
            binding.tvNfcResult.setText("This device has no NFC hardware.");
            binding.buttonOpenNfcSettings.setVisibility(GONE);
            showNfcError();
        } else if (!nfcAdapter.isEnabled()) {
            // The settings button stays visible here so the user can switch NFC on. It is hidden
            // only when there is no hardware.
            binding.tvNfc.setText("NFC disabled");
            binding.tvNfcResult.setText("Please enable NFC in the settings.");
            showNfcError();
        } else {
            binding.tvNfc.setText("NFC enabled");
            binding.tvNfcResult.setText("Hold an NFC tag to the device...");
            // The error animation may still be showing from an earlier resume with NFC off, so it
            // is hidden first.
            binding.nfcAnimationError.setVisibility(GONE);
            binding.nfcAnimation.setVisibility(VISIBLE);
            // The read animation loops until a tag replaces it with the one-shot success
            // animation.
            binding.nfcAnimation.setAnimation(R.raw.read_nfc);
            binding.nfcAnimation.setRepeatCount(LottieDrawable.INFINITE);
            binding.nfcAnimation.playAnimation();
        }
    }


    private void showNfcError() {
        // Stops the looping read animation that an earlier state may have left running.
        binding.nfcAnimation.cancelAnimation();
        binding.nfcAnimation.setVisibility(GONE);
        binding.nfcAnimationError.setVisibility(VISIBLE);
        binding.nfcAnimationError.playAnimation();
    }


    // ReaderCallback für gelesene Tags
    private final NfcAdapter.ReaderCallback readerCallback = new NfcAdapter.ReaderCallback() {
        @Override
        public void onTagDiscovered(Tag tag) {
            // Called on a binder thread; the view is only touched on the UI thread and only while
            // it still exists.
            String tagId = toHex(tag.getId());
            // getActivity is null once the fragment is detached, and the tag is then dropped.
            Activity activity = getActivity();
            if (activity == null) return;
            activity.runOnUiThread(() -> {
                // binding is checked on the UI thread, because the view can be destroyed between
                // posting the task and running it.
                if (binding != null) showTag(tagId);
            });
        }
    };


    /**
     * Anzeige eines gelesenen Tags mit der Erfolgs-Animation
     *
     * @param tagId Tag-ID als Hex, z. B. "04:A2:2B:9C"
     */
    @SuppressLint("SetTextI18n")
    private void showTag(String tagId) {
        binding.tvNfcResult.setText("Tag ID: " + tagId);
        // The success animation plays once and stays on its last frame. The read animation comes
        // back only when showNfcState runs on the next resume.
        binding.nfcAnimation.setAnimation(R.raw.nfc_success);
        binding.nfcAnimation.setRepeatCount(0);
        binding.nfcAnimation.playAnimation();
    }


    /**
     * Two upper-case hex digits per byte, separated by colons. Formatter prints a Byte as unsigned
     * for %X, so bytes {0x04, -94} give "04:A2". An empty ID gives "".
     */
    private static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            if (hex.length() > 0) hex.append(':');
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }


    /**
     * Anzeige der NFC-Hardware des Geräts; es gibt keine Liste von Add-Ons je Modell, die Zeilen
     * nennen, was das Gerät selbst meldet.
     */
    private void buildAddOnTable() {
        String device = Build.MODEL;
        PackageManager packageManager = requireContext().getPackageManager();

        List<String> nfcHardware = new ArrayList<>();
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_NFC)) {
            nfcHardware.add("Device: integrated NFC reader");
        }
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION)) {
            nfcHardware.add("Device: NFC host card emulation");
        }
        // isSecureNfcSupported exists only from API 29 (Q). The null check covers devices without
        // an adapter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && nfcAdapter != null && nfcAdapter.isSecureNfcSupported()) {
            nfcHardware.add("Device: Secure NFC");
        }
        // Null, where the device reports no NFC hardware, gives the fallback row.
        addDeviceToTable("Gefundenes Gerät: " + device, nfcHardware.isEmpty() ? null : nfcHardware);
    }


    /**
     * Einfügen der Add-Ons in die Tabelle
     *
     * @param deviceModel Get Model from Build
     * @param addOns      List of add-ons
     */
    @SuppressLint("SetTextI18n")
    private void addDeviceToTable(String deviceModel, List<String> addOns) {
        // Without reported hardware one fallback row is shown and the download section is hidden.
        if (addOns == null) {
            // A new list is built here, so the caller's argument is never modified.
            addOns = new ArrayList<>();
            addOns.add("No integrated support or add-on available.");
            binding.layoutDownloadRfid.setVisibility(GONE);
        }
        for (String addOn : addOns) {
            TableRow row = new TableRow(requireActivity());
            // setPadding takes pixels, not dp. The 32 px start padding indents each bullet row.
            row.addView(getTextView("\u2022 " + addOn, 32));
            binding.tableRfidAddOns.addView(row);
        }
    }


    private TextView getTextView(String text, int paddingStart) {
        TextView textView = new TextView(requireActivity());
        textView.setText(text);
        textView.setPadding(paddingStart, 8, 16, 8);
        return textView;
    }


    /**
     * Aufräumen des Bindings; der Reader-Mode ist in onPause schon beendet.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the view be collected, and it tells a late reader callback
        // that the view is gone.
        binding = null;
    }

}
