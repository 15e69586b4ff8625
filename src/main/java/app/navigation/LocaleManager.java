/*
 * Picks the app language and builds a context whose resources use it. getLocalization takes a
 * language code from a stored preference, or from the default locale when none is stored, and maps
 * it to a MotorityLocalization entry. wrapContext then applies that entry's locale.
 */
package app.navigation;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import com.valravel.motority.ui.utils.MotorityLocalization;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class LocaleManager {

    public static final LocaleManager INSTANCE = new LocaleManager();

    public final MotorityLocalization getLocalization(Context context) {
        String langCode = null;
        if (context != null) {
            SharedPreferences pref = context.getSharedPreferences("com.valravel.motority.storage.MotorityLocalization",
                    Context.MODE_PRIVATE);
            if (pref != null) langCode = pref.getString("com.valravel.motority.extra.lang_code", null);
        }

        // With no context, no preferences or no stored code, the language of the JVM default
        // locale is used; wrapContext sets that default, so later lookups fall back to the
        // language it chose.
        if (langCode == null) {
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
            langCode = locale.getLanguage();
        }

        if (langCode != null) {
            Intrinsics.checkNotNullParameter(langCode, "code");

            MotorityLocalization[] localizations = MotorityLocalization.values();
            for (MotorityLocalization localization : localizations) {
                if (Intrinsics.areEqual(localization.code, langCode)) {
                    return localization;
                }
            }
        }

        // A code that no entry carries gives English instead of null.
        return MotorityLocalization.ENGLISH;
    }

    public final Context wrapContext(Context context) {
        MotorityLocalization appLocale = getLocalization(context);
        Locale locale = new Locale(appLocale.code);
        // Changes the default locale for the whole process as well as for the returned context.
        Locale.setDefault(locale);
        Configuration localeConfig = new Configuration(context != null && context.getResources() != null
                ? context.getResources().getConfiguration() : null);
        localeConfig.setLocale(locale);
        return (context != null) ? context.createConfigurationContext(localeConfig) : null;
    }
}
