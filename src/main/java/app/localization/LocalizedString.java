package app.localization;

import android.content.Context;

import kotlin.jvm.functions.Function1;

/**
 * Wrapper resolving a localized string lazily from a context.
 *
 * @see Context
 */
public final class LocalizedString {

    /**
     * Used only for resolving localization string.
     */
    public final Context context;

    /**
     * Resolves the string from the context.
     */
    public final Function1<Context, String> localizationProvider;

    /**
     * Container for localizing strings depends on context.
     *
     * @param context                     for resolving string's resource
     * @param contextLocalizationProvider simple resolver of strings
     */
    public LocalizedString(
        Context context,
        Function1<? super Context, String> contextLocalizationProvider
    ) {
        this.context = context;
        // Casting is sound because the provider only consumes its Context argument.
        this.localizationProvider = (Function1<Context, String>) contextLocalizationProvider;
    }

    /**
     * Resolves the string for the stored context.
     */
    public final String resolve() {
        // The provider runs again on every call; nothing is cached.
        return localizationProvider.invoke(context);
    }


}
