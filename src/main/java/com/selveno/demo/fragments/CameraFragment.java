/*
 * Takes a photo with the system camera app and shows it in an image view. openCamera creates an
 * empty file in the app's external pictures folder, exposes it through a FileProvider URI and
 * launches the capture with that URI. The result callback then displays the file named by the
 * stored photoUri. Capture starts as soon as the view is created if permission is held, otherwise
 * after a grant, and again from a button. On one specific device model the picture is decoded
 * downsampled to the view's size instead of being loaded by URI.
 */
package com.selveno.demo.fragments;

import static android.view.View.VISIBLE;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.selveno.demo.databinding.FragmentCameraBinding;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CameraFragment extends Fragment {

    private static final String TAG = "Camera";

    private FragmentCameraBinding binding;
    private ActivityResultLauncher<String> permissionLauncher;
    private ActivityResultLauncher<Uri> takePictureLauncher;
    /**
     * Set before each launch and read in the result callback. It has to be stored because the
     * contract reports only success, not the URI.
     */
    private Uri photoUri;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCameraBinding.inflate(inflater, container, false);

        // Registered before the fragment starts, as the activity result API requires. A denial is
        // only logged.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            if (isGranted) {
                openCamera();
            } else {
                Log.e(TAG, "Camera permission denied");
            }
        });

        takePictureLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(), success -> {
            // The button is shown again whatever the outcome, so the user can retry.
            binding.buttonOpenCamera.setVisibility(VISIBLE);
            if (success) {
                // Exact model match: only that model takes the downsampling path, and every other
                // model loads the image by URI.
                if (Build.MODEL.equals("X6 Pro")) {
                    setScaledImage(photoUri);
                } else {
                    binding.imageView.setImageURI(photoUri);
                }

                Log.d(TAG, "Photo saved: " + photoUri);
            } else {
                Log.e(TAG, "Failed to take picture");
            }
        });

        if (hasCameraPermission()) {
            openCamera();
        } else {
            permissionLauncher.launch(Manifest.permission.CAMERA);
        }

        binding.buttonOpenCamera.setOnClickListener(v -> openCamera());

        return binding.getRoot();
    }

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED;
    }

    private void openCamera() {
        try {
            File photoFile = createImageFile();
            photoUri = FileProvider.getUriForFile(
                    requireContext(),
                    requireContext().getPackageName() + ".fileprovider",
                    photoFile
            );
            takePictureLauncher.launch(photoUri);
        } catch (IOException e) {
            Log.e(TAG, "Error creating file", e);
        }
    }

    /**
     * Decodes the photo twice: first only its dimensions, then its pixels at a sample size reduced
     * to fit the image view. Any failure is logged, and the view keeps its previous image.
     */
    private void setScaledImage(Uri uri) {
        try {
            // Erst Bounds ermitteln, um das Bild effizient zu skalieren
            InputStream inputStream = requireContext().getContentResolver().openInputStream(uri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, only outWidth and outHeight are filled and no bitmap is
            // allocated.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();

            // ImageView-Größe abrufen
            int targetWidth = binding.imageView.getWidth();
            int targetHeight = binding.imageView.getHeight();

            // Skalierfaktor berechnen
            int scaleFactor = Math.max(
                    options.outWidth / targetWidth,
                    options.outHeight / targetHeight
            );
            options.inJustDecodeBounds = false;
            options.inSampleSize = scaleFactor;

            // Bild erneut laden und skaliert setzen
            inputStream = requireContext().getContentResolver().openInputStream(uri);
            Bitmap scaledBitmap = BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();
            binding.imageView.setImageBitmap(scaledBitmap);

        } catch (Exception e) {
            Log.e(TAG, "Error loading scaled image", e);
        }
    }

    private File createImageFile() throws IOException {
        // The timestamp has one-second resolution, but createTempFile adds a unique suffix, so two
        // shots in the same second still get distinct files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // App-specific external folder, which needs no storage permission.
        File storageDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
