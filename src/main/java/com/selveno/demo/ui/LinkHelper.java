/*
 * Supplies web addresses for the accessory, knowledge-base, software and support pages, chosen
 * once per process from Build.MODEL. The static initializer gives five known models their own
 * accessory and knowledge-base pages and gives every other model general pages. The support and
 * software pages are the same for all models. getSupportLink also adds the device serial and OS
 * version, read through DeviceApi, as query parameters.
 */
package com.selveno.demo.ui;

import android.content.Context;
import android.os.Build;

import com.dortarix.developertools.deviceapi.DeviceApi;

import java.net.URI;
import java.net.URISyntaxException;

public class LinkHelper {
    private static String accessoryLink;
    private static String supportLink;
    private static String kbLink;
    private static String softwareLink;

    static {
        // Runs once, when the class is first used. Build.MODEL is a constant, so the chosen values
        // stay fixed for the life of the process.
        switch (Build.MODEL) {
            case "Nautiz X21":
                accessoryLink = "https://www.vendor.example/en/products/nautiz-x21/accessories";
                kbLink = "https://www.vendor.example/support/knowledge-base/products/nautiz-x21";
                supportLink = "https://www.vendor.example/en/support/contact-support";
                softwareLink = "https://www.vendor.example/en/software";
                break;
            case "Nautiz X81":
                accessoryLink = "https://www.vendor.example/en/products/nautiz-x81/accessories";
                kbLink = "https://www.vendor.example/support/knowledge-base/products/nautiz-x81";
                supportLink = "https://www.vendor.example/en/support/contact-support";
                softwareLink = "https://www.vendor.example/en/software";
                break;
            case "ALGIZ_RT8":
                accessoryLink = "https://www.vendor.example/en/products/algiz-rt8/accessories";
                kbLink = "https://www.vendor.example/support/knowledge-base/products/algiz-rt8";
                supportLink = "https://www.vendor.example/en/support/contact-support";
                softwareLink = "https://www.vendor.example/en/software";
                break;
            case "ALGIZ_RT10":
                accessoryLink = "https://www.vendor.example/en/products/algiz-rt10/accessories";
                kbLink = "https://www.vendor.example/support/knowledge-base/products/algiz-rt10";
                supportLink = "https://www.vendor.example/en/support/contact-support";
                softwareLink = "https://www.vendor.example/en/software";
                break;
            case "X6 Pro":
                accessoryLink = "https://www.vendor.example/en/products/x6-pro/accessories";
                kbLink = "https://www.vendor.example/support/knowledge-base/products/x6-pro";
                supportLink = "https://www.vendor.example/en/support/contact-support";
                softwareLink = "https://www.vendor.example/en/software";
                break;
            default:
                accessoryLink = "https://www.vendor.example/en/products";
                kbLink = "https://www.vendor.example/support/knowledge-base";
                supportLink = "https://www.vendor.example/en/support/contact-support";
                softwareLink = "https://www.vendor.example/en/software";
        }
    }

    public static String getAccessoryLink() {
        return accessoryLink;
    }

    public static String getKbLink() {
        return kbLink;
    }

    public static String getSoftwareLink() {
        return softwareLink;
    }

    public static String getSupportLink(Context context) {
        // A new DeviceApi is requested on each call; if it comes back null, the plain support page
        // is returned without parameters.
        DeviceApi deviceApi = DeviceApi.get(context, new DeviceApi.Config().useUnitSerial(true));
        if(deviceApi == null) {
            return supportLink;
        }

        String serial;

        try {
            serial = deviceApi.getSerial();
        } catch (SecurityException e) {
            // Reading the serial can throw SecurityException. The link is still built in that
            // case, with an empty value: "sn=&os=" followed by the version.
            serial = "";
        }

        try {
            // Example: with serial ABC123 and version 2.0, the support page, which has no query,
            // becomes the same address ending in "?sn=ABC123&os=2.0".
            return appendUri(supportLink,
                    "sn=" + serial +
                            "&os=" + deviceApi.getCurrentVersion()
            ).toString();
        } catch (URISyntaxException e) {
            // Reached if the base address cannot be parsed or the rebuilt URI is invalid; the
            // plain page is returned instead.
            return supportLink;
        }
    }

    private static URI appendUri(String uri, String appendQuery) throws URISyntaxException
    {
        // Keeps any existing query and joins the new parameters after it with "&", so "a=1" plus
        // "sn=X" gives "a=1&sn=X". Scheme, authority, path and fragment are carried over
        // unchanged.
        URI oldUri = new URI(uri);

        String newQuery = oldUri.getQuery();
        if (newQuery == null) {
            newQuery = appendQuery;
        } else {
            newQuery += "&" + appendQuery;
        }

        return new URI(oldUri.getScheme(), oldUri.getAuthority(),
                oldUri.getPath(), newQuery, oldUri.getFragment());
    }
}
