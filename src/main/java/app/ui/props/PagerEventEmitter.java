/*
 * Collects flow values and turns each into a pager event handed to the callback, with kind
 * choosing the event type. Strings become generic payloads, integers become current or settled
 * page changes, booleans become scroll-in-progress changes, and drag interactions become drag
 * events. emit never suspends: it calls the callback directly and returns Unit, leaving the
 * continuation unused.
 */
package app.ui.props;

import expo.modules.ui.GenericEventPayload1;
import expo.modules.ui.HorizontalPagerCurrentPageChangeEvent;
import expo.modules.ui.HorizontalPagerDragInteractionEvent;
import expo.modules.ui.HorizontalPagerScrollInProgressChangeEvent;
import expo.modules.ui.HorizontalPagerSettledPageChangeEvent;

import androidx.compose.foundation.interaction.DragInteraction;
import androidx.compose.foundation.interaction.Interaction;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PagerEventEmitter implements FlowCollector {
    // Selects which event type is emitted
    public final int kind;
    public final Function1 callback;

    public PagerEventEmitter(Function1 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                this.callback.invoke(new GenericEventPayload1((String) obj));
                return Unit.INSTANCE;
            case 1:
                // intValue truncates, so a Long or Double value arriving here is narrowed to int.
                this.callback.invoke(new HorizontalPagerCurrentPageChangeEvent(((Number) obj).intValue()));
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(new HorizontalPagerSettledPageChangeEvent(((Number) obj).intValue()));
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(new HorizontalPagerScrollInProgressChangeEvent(((Boolean) obj).booleanValue()));
                return Unit.INSTANCE;
            default:
                Interaction interaction = (Interaction) obj;
                // Only drag start, stop and cancel map to a name; any other Interaction yields
                // null and is skipped without calling the callback.
                String str = interaction instanceof DragInteraction.Start ? "start" : interaction instanceof DragInteraction.Stop ? "stop" : interaction instanceof DragInteraction.Cancel ? "cancel" : null;
                if (str == null) {
                    return Unit.INSTANCE;
                }
                this.callback.invoke(new HorizontalPagerDragInteractionEvent(str));
                return Unit.INSTANCE;
        }
    }
}
