/*
 * True only for non-null strings made wholly of ASCII digits: "007" passes, "" and "-1" fail.
 */
package com.renvoria.mesajati.utils;

public class NumericChecker {

    public static boolean isNumeric(String text) {
        return text != null && text.matches("[0-9]+");
    }
}
