/*
 * Stand-in for the device-services content provider that the device's own service app publishes
 * under "com.selveno.devtools.device" or "com.dortarix.devtools.device". That app is part of the
 * device and is not built here; this class plays it under Robolectric (installed by the tests and
 * the start run, never by the app's manifest), with only the members that
 * com.selveno.devtools.device.Device calls, answered from the device it runs on.
 */
package com.selveno.devtools.device.services;

import android.app.StatusBarManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemProperties;
import android.provider.Settings;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Writer;
import java.util.Locale;

/**
 * Answers the device's name, serial, current version and device key by query of
 * {@code content://<authority>/<key>}, and does the status bar, airplane mode and node power work
 * through {@link #call}.
 */
public class DeviceServicesProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * The root Uri has a type, which is how clients find the provider.
     */
    @Override
    public String getType(Uri uri) {
        if (uri.getPathSegments().isEmpty()) {
            return "vnd.android.cursor.dir/vnd." + uri.getAuthority();
        }
        return null;
    }

    /**
     * One row with one column (the key) holding the value; null for a key it does not know.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        String key = uri.getLastPathSegment();
        String value = key == null ? null : getValue(key);
        if (value == null) {
            return null;
        }
        MatrixCursor cursor = new MatrixCursor(new String[]{key}, 1);
        cursor.addRow(new Object[]{value});
        return cursor;
    }

    private String getValue(String key) {
        switch (key) {
            case "name":
                return Build.MODEL;
            case "serial":
                // The service app is a system app and may read the serial itself.
                return Build.getSerial();
            case "currentVersion":
                return SystemProperties.get("ro.build.display.id");
            case "deviceKey":
                return Build.MODEL.toLowerCase(Locale.ROOT).replace(" ", "_");
            default:
                return null;
        }
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle result = new Bundle();
        switch (method) {
            case "statusBarDisable": {
                StatusBarManager statusBar = (StatusBarManager) getContext()
                        .getSystemService(Context.STATUS_BAR_SERVICE);
                statusBar.disable(extras.getInt("what"));
                // -1 means the caller gave no second set of flags.
                int what2 = extras.getInt("what2", -1);
                if (what2 != -1) {
                    statusBar.disable2(what2);
                }
                return result;
            }
            case "setAirplaneMode": {
                boolean on = extras.getBoolean("isAirplaneModeOn");
                Settings.Global.putInt(getContext().getContentResolver(),
                        Settings.Global.AIRPLANE_MODE_ON, on ? 1 : 0);
                Intent intent = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED);
                intent.putExtra("state", on);
                getContext().sendBroadcast(intent);
                return result;
            }
            case "setNodePower": {
                // The failure goes back to the caller, which rethrows it.
                try (Writer writer = new FileWriter(extras.getString("node"))) {
                    writer.write(extras.getBoolean("powerOn") ? "1" : "0");
                } catch (Exception e) {
                    result.putSerializable("error", e);
                }
                return result;
            }
            case "getNodeState": {
                try (BufferedReader reader = new BufferedReader(
                        new FileReader(extras.getString("node")))) {
                    String line = reader.readLine();
                    result.putString("data", line == null ? "" : line.trim());
                } catch (Exception e) {
                    // An unreadable node has no state: "data" stays unset.
                }
                return result;
            }
            default:
                return super.call(method, arg, extras);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only");
    }
}
