/*
 * Two view helpers: one plays the image_click animation on a view, the other collects views of a
 * class from a view tree through a recursive walk that visits each parent before its children.
 */
package com.renvoria.mesajati.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.renvoria.mesajati.R;

import java.util.ArrayList;
import java.util.List;

public class ClickAnimUtils {

    public static void animate(View view, Context context) {
        // The animation is loaded anew on each call, so every view gets its own instance.
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.image_click));
    }

    // Every view of the given type in root's tree, root included, depth first.
    public static <T extends View> List<T> findAllOfType(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        return found;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        // isInstance also matches subclasses, e.g. asking for TextView collects Buttons too.
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        // A matching ViewGroup is still descended into, so matches nested inside a match are
        // collected as well.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), type, found);
            }
        }
    }
}
