/*
 * Builds the main menu as a list of tiles, each a DemoItem that opens a fragment, a link or a
 * dialog. A click goes through handleItemClick. Items without permissions go straight to
 * doNavigate; the rest are checked with Dexter. Dexter's listener either navigates, lets
 * handleCustomPermission deal with a permanently denied WRITE_SETTINGS, or shows a snackbar. The
 * snackbar's retry calls handleItemClick again with force set, which skips the rationale dialog
 * from showPermissionRationale. All navigation is handed to the listener held by
 * NavigationFragment.
 */
package com.selveno.demo.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.selveno.demo.R;
import com.selveno.demo.ui.DemoItem;
import com.selveno.demo.ui.DemoListAdapter;
import com.selveno.demo.ui.LinkHelper;

import java.util.List;

/**
 * Navigation-Fragment - Hauptmenü
 */
public class MainListFragment extends NavigationFragment {

    /**
     * Takes no arguments and returns a plain new instance; all setup happens in onCreateView.
     */
    public static MainListFragment newInstance() {
        return new MainListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every tile target below, including each fragment and the about dialog builder, is
        // created whenever the view is created, not when a tile is tapped.
        View view = inflater.inflate(R.layout.fragment_select, container, false);

        // Alle Items für die List anlegen
        DemoItem[] items = new DemoItem[]{
                new DemoItem.Builder()
                        .setTitle("Barcode")
                        .setFragment(new BarcodeFragment())
                        .setPermissions(Manifest.permission.CAMERA)
                        .setDrawable(R.drawable.ic_tile_barcode)
                        .build(),

                new DemoItem.Builder()
                        .setTitle("RFID")
                        .setFragment(new RfidFragment())
                        .setDrawable(R.drawable.ic_tile_rfid)
                        .build(),

                new DemoItem.Builder()
                        .setTitle("GNSS")
                        .setFragment(new GnssFragment())
                        .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                        .setDrawable(R.drawable.ic_tile_gnss)
                        .build(),

                new DemoItem.Builder()
                        .setTitle("Camera")
                        .setFragment(new CameraFragment())
                        .setPermissions(Manifest.permission.CAMERA)
                        .setDrawable(R.drawable.ic_tile_camera)
                        .build(),

                new DemoItem.Builder()
                        .setTitle("Display")
                        .setFragment(new DisplayFragment())
                        .setDrawable(R.drawable.ic_tile_display)
                        .build(),

                new DemoItem.Builder()
                        .setTitle("Sensor")
                        .setFragment(new SensorFragment())
                        .setDrawable(R.drawable.ic_tile_sensor)
                        .build(),

                new DemoItem.Builder()
                        .setTitle("Software")
                        .setLink(LinkHelper.getSoftwareLink())
                        .setDrawable(R.drawable.ic_tile_software)
                        .build(),

                new DemoItem.Builder()
                        .setTitle("Accessories")
                        .setLink(LinkHelper.getAccessoryLink())
                        .setDrawable(R.drawable.ic_tile_accessories)
                        .build(),

                new DemoItem.Builder()
                        .setTitle("KB Articles")
                        .setLink(LinkHelper.getKbLink())
                        .setDrawable(R.drawable.ic_tile_knowledge_base)
                        .build(),

                new DemoItem.Builder()
                        .setTitle("Support")
                        .setLink(LinkHelper.getSupportLink(requireContext()))
                        .setDrawable(R.drawable.ic_tile_support)
                        .build(),

                new DemoItem.Builder()
                        .setTitle("System Info")
                        .setFragment(new SystemInfoFragment())
                        .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE)
                        .setDrawable(R.drawable.ic_tile_system_info)
                        .build(),

                new DemoItem.Builder()
                        .setTitle(getString(R.string.tile_about))
                        .setDialog(new MaterialAlertDialogBuilder(requireContext())
                                .setTitle(R.string.app_name)
                                .setMessage("Version 1.0" + "\n\n" + "https://www.vendor.example/")
                                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss()))
                        .setDrawable(R.drawable.ic_tile_about)
                        .build()
        };

        // Listener, wenn ein Eintrag geklickt wurde
        DemoListAdapter adapter = new DemoListAdapter(items);
        // The first click passes force as false, so the rationale dialog may appear; the adapter
        // position selects the item from the array above.
        adapter.setOnItemClickListener((parent, root, position, id) -> handleItemClick(adapter.getItem(position), false));

        // RecyclerView einrichten
        RecyclerView recycler = view.findViewById(R.id.list);
        // The adapter content never changes here, so a fixed size lets the list skip re-measuring
        // itself on adapter updates.
        recycler.setHasFixedSize(true);
        // Two divider decorations, one per orientation, are layered on the same list.
        recycler.addItemDecoration(new DividerItemDecoration(recycler.getContext(), DividerItemDecoration.HORIZONTAL));
        recycler.addItemDecoration(new DividerItemDecoration(recycler.getContext(), DividerItemDecoration.VERTICAL));
        recycler.setAdapter(adapter);

        return view;
    }


    /**
     * Funktion für den Klick auf ein Listenelement
     *
     * @param item  Entsprechendes Listenelement
     * @param force Begründungs-Dialog überspringen?
     */
    private void handleItemClick(DemoItem item, boolean force) {

        // Wenn keine speziellen Berechtigungen für die Ressoucen notwendig sind, direkt weiterleiten
        if (item.getPermissions() == null || item.getPermissions().length == 0) {
            // An item with a null or empty permission array, such as a link tile or the about
            // dialog, skips the permission check entirely.
            doNavigate(item);
            return;
        }

        // Listener für Berechtigungsanfrage
        MultiplePermissionsListener fragmentPermissionsListener = new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {

                // Only a full grant navigates; the GNSS tile needs both coarse and fine location,
                // so granting just one falls through to the checks below.
                if (report.areAllPermissionsGranted()) {
                    doNavigate(item);
                    return;

                } else if (handleCustomPermission(item, report)) {
                    // handleCustomPermission has already navigated or opened system settings, so
                    // the denial snackbar is not shown.
                    return;
                }

                // Snackbar, wenn Berechtigungen nicht erteilt wurden
                Snackbar.make(requireView(), R.string.permission_denied_message, Snackbar.LENGTH_LONG)
                        .setAction(R.string.permission_denied_action, view -> handleItemClick(item, true))
                        .show();
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
                // On the retry from the snackbar, force is true, so the request continues without
                // the rationale dialog.
                if (force) {
                    token.continuePermissionRequest();
                    return;
                }
                // The token stays pending until the dialog continues or cancels it.
                showPermissionRationale(token);
            }
        };

        // Each click starts a fresh check of exactly this item's permissions against the hosting
        // activity, with results reported to the listener above.
        Dexter.withActivity(getActivity())
                .withPermissions(item.getPermissions())
                .withListener(fragmentPermissionsListener)
                .check();
    }


    /**
     * Prüfen, ob benutzerdefinierte Berechtigungen notwendig sind
     *
     * @param item   Entsprechendes Listenelement
     * @param report MultiplePermissionsReport
     */
    @SuppressLint("NewApi")
    private boolean handleCustomPermission(DemoItem item, MultiplePermissionsReport report) {

        // Acts only when some permission is permanently denied and one of the denied ones is
        // WRITE_SETTINGS. That permission is granted on a system settings screen rather than in
        // the runtime dialog, so Settings.System.canWrite is the real test.
        if (report.isAnyPermissionPermanentlyDenied()) {
            for (PermissionDeniedResponse response : report.getDeniedPermissionResponses()) {

                if (Manifest.permission.WRITE_SETTINGS.equals(response.getPermissionName())) {
                    // Writing is already allowed in settings, so the item opens despite the denied
                    // report.
                    if (Settings.System.canWrite(getContext())) {
                        doNavigate(item);
                        return true;
                    } else {
                        // Opens this app's write-settings page and shows a toast; the item itself
                        // is not opened, so the user has to tap it again after granting.
                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                        intent.setData(Uri.parse("package:" + requireContext().getPackageName()));
                        startActivity(intent);
                        Toast.makeText(getContext(), R.string.permission_system_settings_toast, Toast.LENGTH_LONG).show();
                        return true;
                    }
                }
            }
        }
        // False means no special case applied, and the caller shows the denial snackbar.
        return false;
    }


    /**
     * Res. zu Fragment weiterleiten
     *
     * @param item Res., das geöffnet werden soll
     */
    private void doNavigate(final DemoItem item) {
        // Checked in the order fragment, link, dialog: the first non-null target is used, and an
        // item with none does nothing.
        if (item.getFragment() != null) {
            navigateTo(item.getFragment());
        } else if (item.getLink() != null) {
            navigateTo(item.getLink());
        } else if (item.getDialogBuilder() != null) {
            // The builder shows a new dialog on each call, so the about tile can be opened
            // repeatedly.
            item.getDialogBuilder().show();
        }
    }


    /**
     * Dialog, begründet, warum Berechtigung notwendig sind
     *
     * @param token PermissionToken
     */
    private void showPermissionRationale(final PermissionToken token) {
        // Either button dismisses the dialog and resolves the token; leaving by back or an outside
        // tap also cancels the request through the dismiss listener.
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.permission_rationale_title)
                .setMessage(R.string.permission_rationale_message)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    dialog.dismiss();
                    token.cancelPermissionRequest();
                })
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    token.continuePermissionRequest();
                })
                .setOnDismissListener(dialog -> token.cancelPermissionRequest())
                .show();
    }

}
