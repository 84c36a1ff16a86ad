/*
 * Client for a device-services content provider that can be reached under either of two
 * authorities; when both answer, the first is preferred. The constructor resolves the authority
 * once, and every instance call then goes through the ContentResolver. Getters query a path under
 * that authority and read one string, while commands use call() with a method name and a Bundle of
 * arguments. The static getPlatform instead asks PackageManager which package provides the
 * authority and reports that package's name and version.
 */
package com.selveno.devtools.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

public class Device {

    private static final String AUTHORITY_SELVENO = "com.selveno.devtools.device";
    private static final String AUTHORITY_HANDHELD = "com.dortarix.devtools.device";
    private final Uri authorityUri;

    Context context;

    /**
     * The authority is fixed at construction; if neither provider is present, it stays null for
     * the life of this instance.
     */
    public Device(Context context) {
        this.context = context;
        this.authorityUri = getAuthority(context);
    }

    public static boolean isSupported(Context context) {
        return isSupported(context, Uri.parse("content://" + AUTHORITY_SELVENO)) ||
               isSupported(context, Uri.parse("content://" + AUTHORITY_HANDHELD));
    }

    public static Uri getAuthority(Context context) {
        // A provider counts as present when getType on its root URI returns a non-null type.
        // Returns null when neither authority answers.
        if (isSupported(context, Uri.parse("content://" + AUTHORITY_SELVENO)))
        {
            return Uri.parse("content://" + AUTHORITY_SELVENO);
        }

        if (isSupported(context, Uri.parse("content://" + AUTHORITY_HANDHELD)))
        {
            return Uri.parse("content://" + AUTHORITY_HANDHELD);
        }

        return null;
    }
    public Uri getAuthority() {
        return this.authorityUri;
    }

    private static boolean isSupported(Context context, Uri uri) {
        return context.getContentResolver().getType(uri) != null;
    }

    public static String getVersion() {
        return "0.1.0";
    }

    public boolean isSupported() {
        return isSupported(context);
    }

    /**
     * Tries the same two authorities in the same order as getAuthority and returns the first one
     * whose provider package resolves.
     */
    public static PlatformInfo getPlatform(Context context) {
        PlatformInfo platform;

        platform = getPlatform(context, AUTHORITY_SELVENO);
        if (platform != null) {
            return platform;
        }

        platform = getPlatform(context, AUTHORITY_HANDHELD);
        if (platform != null) {
            return platform;
        }

        return null;
    }

    private static PlatformInfo getPlatform(Context context, String authority) {
        PackageManager pm = context.getPackageManager();

        ProviderInfo provider = pm.resolveContentProvider(authority,
                PackageManager.GET_META_DATA);
        if (provider == null) {
            return null;
        }

        try {
            PackageInfo packageInfo = pm.getPackageInfo(provider.packageName,
                    PackageManager.GET_META_DATA);
            if (packageInfo == null) {
                return null;
            }

            // versionCode is the int field of PackageInfo, widened into the long that PlatformInfo
            // stores.
            return new PlatformInfo(packageInfo.packageName, packageInfo.versionCode,
                    packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String getSerial() {
        return getValue("serial");
    }

    public String getCurrentVersion() {
        return getValue("currentVersion");
    }

    public String getName() {
        return getValue("name");
    }

    public String getDeviceKey() {
        return getValue("deviceKey");
    }

    public void statusBarDisable(int what) {
        // Sends -1 as what2 when only the first flag set is given.
        statusBarDisable(what, -1);
    }

    public void statusBarDisable(int what, int what2) {
        Bundle extras = new Bundle();
        extras.putInt("what", what);
        extras.putInt("what2", what2);
        context.getContentResolver().call(authorityUri, "statusBarDisable", null,
                extras);
    }

    public void setAirplaneMode(boolean isAirplaneModeOn) {
        Bundle extras = new Bundle();
        extras.putBoolean("isAirplaneModeOn", isAirplaneModeOn);
        context.getContentResolver().call(authorityUri, "setAirplaneMode", null,
                extras);
    }

    public void setNodePower(String node, boolean powerOn) throws Exception {
        Bundle extras = new Bundle();
        extras.putString("node", node);
        extras.putBoolean("powerOn", powerOn);
        Bundle bundle = context.getContentResolver().call(authorityUri,
                "setNodePower", null, extras);
        // The provider reports a failure by putting a Serializable Exception under "error", and
        // that exception is rethrown here unchanged. A null reply, or one without an error, counts
        // as success.
        if (bundle != null && bundle.containsKey("error")) {
            Exception e = (Exception) bundle.getSerializable("error");
            if (e != null) {
                throw e;
            }
        }
    }

    public String getNodeState(String node) {
        Bundle extras = new Bundle();
        extras.putString("node", node);
        Bundle bundle = context.getContentResolver().call(authorityUri,
                "getNodeState", null, extras);
        // Reads the reply's "data" string, or null if that key is absent.
        return bundle.getString("data", null);
    }

    private String getValue(String key) {
        // Example: getValue("serial") queries the authority URI with "/serial" appended and
        // returns column 0 of the first row.
        Cursor cursor = context.getContentResolver()
                .query(authorityUri.buildUpon().appendPath(key).build(), null,
                        null, null, null);

        // A null or empty cursor gives null. The cursor is closed both when a value is found and
        // when the result is empty.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToNext();
            String value = cursor.getString(0);
            cursor.close();
            return value;
        }

        if (cursor != null) {
            cursor.close();
        }

        return null;
    }

    public static class PlatformInfo {

        private final String packageName;
        private final long   versionCode;
        private final String versionName;

        private PlatformInfo(String packageName, long versionCode, String versionName) {
            this.packageName = packageName;
            this.versionCode = versionCode;
            this.versionName = versionName;
        }

        public String getPackageName() {
            return packageName;
        }

        public long getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }
    }
}
