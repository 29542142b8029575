/*
 * Switches the app's locale for resources in one of two ways: attachBaseContext gets a new context
 * built from a copied configuration, or an activity's existing resources are updated in place.
 */
package com.vallazo.dtdauto.motoscanphone.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import java.util.Locale;

/**
 * Applies the app's language: wrap gives a context whose resources use the locale (for
 * attachBaseContext), setLanguage switches an activity's resources to a language code.
 */
public class ContextWrapper extends android.content.ContextWrapper {

    public ContextWrapper(Context base) {
        super(base);
    }

    public static ContextWrapper wrap(Context context, Locale locale) {
        // Also sets the process-wide default locale, which affects formatting everywhere, not just
        // this context.
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLocales(new LocaleList(locale));
        return new ContextWrapper(context.createConfigurationContext(configuration));
    }

    @SuppressWarnings("deprecation")
    public static void setLanguage(Activity activity, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = activity.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        configuration.setLocales(new LocaleList(locale));
        // Changes the activity's existing Resources, so strings loaded afterwards use the
        // language; this call does not reload text already on screen.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
