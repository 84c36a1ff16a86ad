/*
 * Shows the barcode scanning options for the running device and decodes barcodes from the rear
 * camera. On view creation it registers a camera permission request, fills a table from a lookup
 * keyed by device model, and wires buttons that switch between the camera panel and the hardware
 * scanner panel. Each resume starts the camera when permission is held and asks for it otherwise;
 * a grant also starts it. Starting binds a preview and an image analyzer to the fragment's
 * lifecycle, and frames go on one background thread to a barcode scanner. The executor and scanner
 * live until the view is destroyed.
 */
package com.selveno.demo.fragments;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.selveno.demo.databinding.FragmentBarcodeBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BarcodeFragment extends Fragment {

    private static final String TAG = "Barcode";

    private FragmentBarcodeBinding binding;
    private ActivityResultLauncher<String> permissionLauncher;
    /**
     * Single thread that runs frame analysis. It is created lazily in bindCameraUseCases and shut
     * down in onDestroyView.
     */
    private ExecutorService cameraExecutor;
    /**
     * Scanner currently feeding the analyzer, kept so it can be closed when it is replaced or when
     * the view goes.
     */
    private BarcodeScanner barcodeScanner;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentBarcodeBinding.inflate(inflater, container, false);

        // Registered during onCreateView, before the fragment starts, as the activity result API
        // requires. A grant starts the camera directly; a denial is only logged.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            if (isGranted) {
                startCamera();
            } else {
                Log.e(TAG, "Camera permission denied");
            }
        });

        binding.tvHardwareBarcodeResult.requestFocus();
        buildAddOnTable();
        openCloseCamera();

        return binding.getRoot();
    }

    // Table building method
    private void buildAddOnTable() {
        // Build.MODEL is the exact key matched below. A model with no entry falls through to the
        // fallback in addDeviceToTable.
        String model = Build.MODEL;
        // Maps a model string to the lines shown for it. Lookups are exact and case-sensitive, so
        // each spelling of a model needs its own key.
        Map<String, List<String>> deviceAddOns = new HashMap<>();

        // X9P - Integrated 2D
        List<String> x9pScanner = new ArrayList<>();
        x9pScanner.add("Device: NX9V2-RF1-AS0 (integrated 2D)");
        deviceAddOns.put("Nautiz X9P", x9pScanner);

        // X2 - Integrated 1D and 2D
        List<String> x2Scanner = new ArrayList<>();
        x2Scanner.add("Device: NX2-C-RF1-1D (integrated 1D)");
        x2Scanner.add("Device: NX2-C-RF1-2D (integrated 2D)");
        deviceAddOns.put("Nautiz X2", x2Scanner);

        // X41 - Integrated 1D and 2D
        List<String> x41Scanner = new ArrayList<>();
        x41Scanner.add("Device: NX41-RF1-1D (integrated 1D)");
        x41Scanner.add("Device: NX41-RF1-2D (integrated 2D)");
        deviceAddOns.put("Nautiz X41", x41Scanner);

        // X6 Pro - Add-on NX6V2EXP-BC
        List<String> x6ProBarcode = new ArrayList<>();
        x6ProBarcode.add("Add-on: NX6V2EXP-BC");
        deviceAddOns.put("X6 Pro", x6ProBarcode);

        // NAUTIZ_X6P - Add-on NX6V2EXP-BC
        List<String> x6PlusBarcode = new ArrayList<>();
        x6PlusBarcode.add("Add-on: NX6V2EXP-BC");
        deviceAddOns.put("NAUTIZ_X6P", x6PlusBarcode);

        // X21 and NX21EE
        List<String> x21Barcode = new ArrayList<>();
        x21Barcode.add("Device: NX21-RF1-2D (integrated 2D)");
        x21Barcode.add("Device: NX21-RF1-FR (integrated Flexrange)");
        deviceAddOns.put("Nautiz X21", x21Barcode);
        // Both keys share one list instance, so changing that list changes what either model
        // shows.
        deviceAddOns.put("NX21EE", x21Barcode);

        // Add information based on current model
        addDeviceToTable("Gefundenes Gerät: " + model, deviceAddOns.get(model));
    }

    /**
     * Adds one table row per string. A null list means the model is unknown: one fallback line is
     * shown, and both the download and hardware scanner sections are hidden. An empty non-null
     * list adds no rows and hides nothing.
     */
    private void addDeviceToTable(String deviceModel, List<String> addOns) {

        if (addOns == null) {
            addOns = new ArrayList<>();
            addOns.add("No integrated support or add-on available.");

            binding.layoutDownloadScanner.setVisibility(GONE);
            binding.layoutHardwareScanner.setVisibility(GONE);
        }

        for (String addOn : addOns) {
            TableRow row = new TableRow(requireActivity());
            TextView deviceText = new TextView(requireActivity());
            deviceText.setText("• " + addOn);
            // Padding values are in pixels, not dp, so the visual spacing varies with screen
            // density.
            deviceText.setPadding(32, 8, 16, 8);
            row.addView(deviceText);
            binding.tableScannerAddOns.addView(row);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so returning to the fragment rebinds the camera.
        // bindCameraUseCases unbinds the previous use cases first.
        if (hasCameraPermission()) {
            startCamera();
        } else {
            requestCameraPermission();
        }
    }

    /**
     * Shuts down the analysis executor and closes the scanner with the view; a later startCamera
     * builds new ones.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (cameraExecutor != null) {
            cameraExecutor.shutdown();
            cameraExecutor = null;
        }
        if (barcodeScanner != null) {
            barcodeScanner.close();
            barcodeScanner = null;
        }

        binding = null;
    }

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestCameraPermission() {
        // The result arrives in the callback registered in onCreateView.
        permissionLauncher.launch(Manifest.permission.CAMERA);
    }

    /**
     * The open handler shows the camera layout and its result text and hides the hardware detail.
     * The close and hardware handlers both restore the reverse state. These handlers only change
     * visibility, so the camera stays bound and analysing either way.
     */
    private void openCloseCamera() {

        binding.openCameraScanner.setOnClickListener(v -> {
            binding.layoutCamera.setVisibility(VISIBLE);
            binding.openCameraScanner.setVisibility(GONE);
            binding.closeCameraScanner.setVisibility(VISIBLE);
            binding.tvCameraBarcodeResult.setVisibility(VISIBLE);
            binding.layoutHardwareScannerDetail.setVisibility(GONE);
        });

        binding.closeCameraScanner.setOnClickListener(v -> {
            binding.layoutCamera.setVisibility(GONE);
            binding.openCameraScanner.setVisibility(VISIBLE);
            binding.closeCameraScanner.setVisibility(GONE);
            binding.tvCameraBarcodeResult.setVisibility(GONE);
            binding.layoutHardwareScannerDetail.setVisibility(VISIBLE);
        });

        binding.openHardwareScanner.setOnClickListener(v -> {
            binding.layoutCamera.setVisibility(GONE);
            binding.openCameraScanner.setVisibility(VISIBLE);
            binding.closeCameraScanner.setVisibility(GONE);
            binding.tvCameraBarcodeResult.setVisibility(GONE);
            binding.layoutHardwareScannerDetail.setVisibility(VISIBLE);
        });
    }

    private void startCamera() {
        // getInstance returns a future. The listener below runs on the main executor once the
        // provider is ready.
        final ListenableFuture<ProcessCameraProvider> cameraProviderFuture =
                ProcessCameraProvider.getInstance(requireContext());

        cameraProviderFuture.addListener(() -> {
            // The view may be gone by the time the provider is ready.
            if (binding == null) return;
            try {
                // get does not block here, because the listener only fires after the future has
                // completed. A failure surfaces as ExecutionException and is printed.
                ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                bindCameraUseCases(cameraProvider);
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
            }
        }, ContextCompat.getMainExecutor(requireContext()));
    }

    /**
     * The executor is made once per view; unbindAll() drops earlier use cases before the new ones
     * are bound, and the earlier scanner is closed.
     */
    private void bindCameraUseCases(ProcessCameraProvider cameraProvider) {
        if (cameraExecutor == null) cameraExecutor = Executors.newSingleThreadExecutor();
        Preview preview = new Preview.Builder().build();
        preview.setSurfaceProvider(binding.previewViewBarcode.getSurfaceProvider());

        // KEEP_ONLY_LATEST drops frames that arrive while one is still being analysed. The
        // analyzer always gets the newest frame, and a slow scan does not build a queue.
        ImageAnalysis imageAnalysis = new ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build();

        // All formats are enabled, so each frame is checked against every symbology the library
        // supports.
        BarcodeScannerOptions options = new BarcodeScannerOptions.Builder()
                .setBarcodeFormats(Barcode.FORMAT_ALL_FORMATS)
                .build();
        BarcodeScanner scanner = BarcodeScanning.getClient(options);

        // Each frame goes to the scanner built in this call, captured by the lambda rather than
        // read from the field.
        imageAnalysis.setAnalyzer(cameraExecutor, imageProxy -> processImageProxy(scanner, imageProxy));

        CameraSelector cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                .build();

        // The old use cases are unbound before their scanner is closed. bindToLifecycle then ties
        // the new ones to this fragment, so CameraX stops them when the fragment's lifecycle ends.
        cameraProvider.unbindAll();
        if (barcodeScanner != null) barcodeScanner.close();
        barcodeScanner = scanner;
        cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageAnalysis);
    }

    private void processImageProxy(BarcodeScanner scanner, @NonNull ImageProxy imageProxy) {
        // Passes the frame's rotation so the scanner can read the image in its upright
        // orientation.
        InputImage inputImage = InputImage.fromMediaImage(
                imageProxy.getImage(),
                imageProxy.getImageInfo().getRotationDegrees()
        );

        // The proxy is closed only in the completion listener, after either success or failure.
        // ImageAnalysis delivers no new frame until the current one is closed, so leaving this out
        // would stall analysis.
        scanner.process(inputImage)
                .addOnSuccessListener(this::handleBarcodes)
                .addOnFailureListener(Exception::printStackTrace)
                .addOnCompleteListener(task -> imageProxy.close());
    }

    private void handleBarcodes(List<Barcode> barcodes) {
        // Results can arrive after onDestroyView has cleared the binding. Those results and empty
        // frames are ignored, so the last shown value stays on screen.
        if (binding == null || barcodes.isEmpty()) return;

        // Only the first barcode of a frame is shown: with two codes in view, the list order
        // decides which one appears.
        Barcode barcode = barcodes.get(0);
        String barcodeValue = barcode.getRawValue();
        Log.d(TAG, "Latest Barcode detected: " + barcodeValue);

        // The text is set on the UI thread, and binding is read inside the posted runnable.
        requireActivity().runOnUiThread(() -> binding.tvCameraBarcodeResult.setText(barcodeValue));
    }
}
