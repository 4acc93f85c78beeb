package flow;

import java.util.Locale;

public final class FlowProvider {
    private FlowProvider() {
    }

    /** Lower-cases text in locale; the names are those of the checked values. */
    public static String lowercase(Locale checked, String checkedName, String text, Locale locale, String resultName) {
        return text.toLowerCase(locale);
    }
}
