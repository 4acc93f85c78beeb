/*
 * Turns a resource name and type into an Android resource id and caches each result. The name is
 * lowercased with Locale.ROOT and its dashes become underscores.
 */
package app.resources;

import flow.FlowProvider;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Locale;

import keys.KeyUtils;

import kotlin.text.StringsKt;

public final class ResourceIdLookup {
    public static final ResourceIdLookup INSTANCE = new ResourceIdLookup();

    public static final LinkedHashMap idCache = new LinkedHashMap();


    public final int resolveResourceId(Context context, String name, String resType) {
        // An empty name returns -1 at once, so no lookup is made and nothing is cached.
        if (name.length() == 0)
            return -1;
        Locale locale = Locale.ROOT;
        String replace = StringsKt.replace(FlowProvider.lowercase(locale, "ROOT", name, locale, "toLowerCase(...)"), "-", "_", false);
        // For name "My-Icon" and type "drawable", the normalized name is "my_icon" and the key
        // joins "drawable", "/" and "my_icon".
        String cacheKey = KeyUtils.join(resType, "/", replace);
        int i;
        // The lock makes the check and the insert one step, so concurrent callers never read the
        // LinkedHashMap while another caller writes to it.
        synchronized (this) {
            LinkedHashMap map = idCache;
            Integer cached = (Integer) map.get(cacheKey);
            if (cached == null) {
                int id = context.getResources().getIdentifier(replace, resType, context.getPackageName());
                // A missing resource makes getIdentifier return 0, and that 0 is cached too.
                map.put(cacheKey, id);
                return id;
            }
            i = cached;
        }
        return i;
    }
}
