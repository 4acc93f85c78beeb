package t1;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.unit.TextUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * Compose ui-text's savers (shrunk name; Kotlin sees them as internal): each gives its restore function,
 * as {@code c} ({@code b} for the text-unit saver). {@link #b} restores a list of annotation ranges.
 */
public final class Savers {
    /** A saver's functions as the shrunk savers keep them. */
    public static final class Fns {
        public final Function1<Object, Object> b;
        public final Function1<Object, Object> c;

        Fns(Function1<Object, Object> b, Function1<Object, Object> c) {
            this.b = b;
            this.c = c;
        }
    }

    private static Function1<Object, Object> restoreOf(Saver<?, Object> saver) {
        return value -> saver.restore(value);
    }

    /** The span style saver. */
    public static final Fns i = new Fns(null, restoreOf(SaversKt.getSpanStyleSaver()));

    /** The annotation range list saver: restored through the annotated string saver with no text. */
    public static final Fns b = new Fns(null, value -> {
        AnnotatedString text = SaversKt.getAnnotatedStringSaver().restore(Arrays.asList("", value));
        if (text == null) return null;
        List<Object> ranges = new ArrayList<>();
        text.flatMapAnnotations(range -> {
            ranges.add(range);
            return Collections.singletonList(range);
        });
        return ranges;
    });

    /** The text unit saver. */
    public static final Fns x = new Fns(restoreOf(SaversKt.getSaver(TextUnit.Companion)), null);

    private Savers() {
    }
}
