/*
 * Null-or-empty checks overloaded by argument type, plus a builder for an e-mail footer giving the
 * app version name, device model and Android release.
 */
package com.renvoria.mesajati.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Collection;

public class EmptyChecker {

    /**
     * Overloads are picked by compile-time type: a String held in an Object variable gets only
     * this null check, so an empty string counts as non-empty here.
     */
    public static boolean isEmpty(Object object) {
        return object == null;
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static String buildEmailBody(Context context) {
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package leaves the version line blank instead of failing the footer.
            version = "";
        }
        // Starts with two blank lines and a divider so the footer sits below whatever the user
        // types.
        return "\n\n-----\nApp version: " + version
                + "\nDevice: " + Build.MODEL
                + "\nAndroid: " + Build.VERSION.RELEASE;
    }
}
