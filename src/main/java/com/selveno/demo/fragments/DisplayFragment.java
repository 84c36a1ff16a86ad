/*
 * Lets the user try text size, text colour and window brightness on a sample text. Size buttons
 * read the current size back in sp and step it by one, and colour buttons set fixed colours. Any
 * change enables a reset button that restores the default size and black. A seek bar from 0 to 100
 * sets this window's brightness as a fraction, starting at full, and leaving the view hands
 * brightness back to the system.
 */
package com.selveno.demo.fragments;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.selveno.demo.databinding.FragmentDisplayBinding;

public class DisplayFragment extends Fragment {

    private FragmentDisplayBinding binding;

    /**
     * Size in sp that the reset button restores. It is not applied at creation, so the initial
     * size comes from the layout.
     */
    private final float defaultTextSize = 18f;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = FragmentDisplayBinding.inflate(inflater, container, false);
        binding.txtExample.setTextColor(Color.BLACK);
        // Disabled until the first change, since there is nothing to reset yet. No handler
        // disables it again after a reset.
        binding.buttonDefaultSize.setEnabled(false);

        // Zoom in
        binding.btnZoomIn.setOnClickListener(v -> {
            // The size is read back from the view on each click, so repeated clicks accumulate: 18
            // sp becomes 19, then 20.
            float currentSizeInSp = getTextSizeInSp();
            float newSizeInSp = currentSizeInSp + 1;
            binding.txtExample.setTextSize(TypedValue.COMPLEX_UNIT_SP, newSizeInSp);
            binding.buttonDefaultSize.setEnabled(true);
        });

        // Zoom out
        binding.btnZoomOut.setOnClickListener(v -> {
            // Same read-back as zoom in, stepping down by one sp per click.
            float currentSizeInSp = getTextSizeInSp();
            float newSizeInSp = currentSizeInSp - 1;
            binding.txtExample.setTextSize(TypedValue.COMPLEX_UNIT_SP, newSizeInSp);
            binding.buttonDefaultSize.setEnabled(true);
        });

        // Make font color red
        binding.btnTextRed.setOnClickListener(v -> {
            binding.txtExample.setTextColor(Color.parseColor("#C30000"));
            binding.buttonDefaultSize.setEnabled(true);
        });

        // Make font color blue
        binding.btnTextBlue.setOnClickListener(v -> {
            binding.txtExample.setTextColor(Color.parseColor("#001BAA"));
            binding.buttonDefaultSize.setEnabled(true);
        });

        // Make font color green
        binding.btnTextGreen.setOnClickListener(v -> {
            binding.txtExample.setTextColor(Color.parseColor("#24A019"));
            binding.buttonDefaultSize.setEnabled(true);
        });

        // Make font color yellow
        binding.btnTextYellow.setOnClickListener(v -> {
            binding.txtExample.setTextColor(Color.parseColor("#FFDA3A"));
            binding.buttonDefaultSize.setEnabled(true);
        });

        // Reset to default text size and black color
        binding.buttonDefaultSize.setOnClickListener(v -> {
            binding.txtExample.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultTextSize);
            binding.txtExample.setTextColor(Color.BLACK);
        });

        // === SeekBar initialisieren ===
        binding.brightnessSeekBar.setMax(100);
        binding.brightnessSeekBar.setProgress(100);
        // The listener is attached only below, so the starting value is applied here by hand.
        setBrightness(100);

        binding.brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags change brightness; programmatic setProgress calls are ignored.
                if (fromUser) {
                    setBrightness(progress);
                }
            }
            @Override public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        return binding.getRoot();
    }

    /**
     * Leaving the screen hands the window's brightness back to the system setting.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        WindowManager.LayoutParams layoutParams = requireActivity().getWindow().getAttributes();
        layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        requireActivity().getWindow().setAttributes(layoutParams);
    }

    /**
     * getTextSize is in pixels; sp include the system font scale, since Android 14 non-linearly.
     */
    private float getTextSizeInSp() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return TypedValue.deriveDimension(TypedValue.COMPLEX_UNIT_SP, binding.txtExample.getTextSize(), metrics);
        }
        // Before Android 14, sp scaled linearly, so dividing pixels by scaledDensity gives sp. For
        // example, 54 px at scaledDensity 3 is 18 sp.
        return binding.txtExample.getTextSize() / metrics.scaledDensity;
    }

    private void setBrightness(int progress) {
        WindowManager.LayoutParams layoutParams = requireActivity().getWindow().getAttributes();
        // screenBrightness takes 0 to 1 and applies to this window only, so progress 40 gives 0.4.
        // The system setting itself is not changed.
        layoutParams.screenBrightness = progress / 100f;
        requireActivity().getWindow().setAttributes(layoutParams);
    }
}
