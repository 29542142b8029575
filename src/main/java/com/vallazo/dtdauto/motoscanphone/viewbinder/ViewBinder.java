package com.vallazo.dtdauto.motoscanphone.viewbinder;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Field;

/**
 * Fills every @BindView field of the target (its class and superclasses) with
 * root.findViewById(id). A field whose view is not found is set to null.
 */
public class ViewBinder {

    /**
     * For activities (the window's views) and for views that inflated their layout into
     * themselves.
     */
    public static void bind(Object target) {
        View root;
        if (target instanceof Activity) {
            root = ((Activity) target).getWindow().getDecorView();
        } else if (target instanceof View) {
            root = (View) target;
        } else {
            throw new IllegalArgumentException("ViewBinder.bind: no views in " + target);
        }
        bind(root, target);
    }

    public static void bind(View root, Object target) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            if (c.getName().startsWith("android.") || c.getName().startsWith("androidx.")) {
                break;
            }
            for (Field field : c.getDeclaredFields()) {
                BindView bindView = field.getAnnotation(BindView.class);
                if (bindView == null) {
                    continue;
                }
                View view = root.findViewById(bindView.value());
                try {
                    field.setAccessible(true);
                    field.set(target, view);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("ViewBinder.bind: " + field, e);
                } catch (IllegalArgumentException e) {
                    throw new IllegalStateException("ViewBinder.bind: view " + view + " does not fit " + field, e);
                }
            }
        }
    }
}
