/*
 * Turns a one-argument callback into a no-argument function. The index fixed at construction
 * decides what invoke passes to the callback and what it returns. Each call builds a new event
 * object or uses a Boolean constant, so no state carries over between calls. Indices 0 to 3 send a
 * ChipPressedEvent, 4 to 12 a ButtonPressedEvent, 13 and 14 a ValueChangeEvent, and every other
 * index a Boolean.
 */
package app.ui.props;

import app.ui.support.ValueChangeEvent;

import expo.modules.ui.ChipPressedEvent;
import expo.modules.ui.button.ButtonPressedEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EventDispatcher2 implements Function0 {
    /**
     * Selects the branch in invoke and never changes after construction. Any value outside 0 to
     * 19, negatives included, takes the default branch.
     */
    public final int index;
    /**
     * Receives the event or Boolean on every invoke. Whatever it returns is discarded.
     */
    public final Function1 callback;

    public EventDispatcher2(Function1 function1, int i) {
        this.index = i;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Cases 0 to 3 are alike: each call builds its own ChipPressedEvent, so the
                // callback gets a distinct instance per invocation.
                ChipPressedEvent chipPressedEvent = new ChipPressedEvent();
                this.callback.invoke(chipPressedEvent);
                return Unit.INSTANCE;
            case 1:
                ChipPressedEvent chipPressedEvent2 = new ChipPressedEvent();
                this.callback.invoke(chipPressedEvent2);
                return Unit.INSTANCE;
            case 2:
                ChipPressedEvent chipPressedEvent3 = new ChipPressedEvent();
                this.callback.invoke(chipPressedEvent3);
                return Unit.INSTANCE;
            case 3:
                ChipPressedEvent chipPressedEvent4 = new ChipPressedEvent();
                this.callback.invoke(chipPressedEvent4);
                return Unit.INSTANCE;
            case 4:
                // Cases 4 through 12 behave the same way: one new ButtonPressedEvent per call,
                // then Unit.
                ButtonPressedEvent buttonPressedEvent = new ButtonPressedEvent();
                this.callback.invoke(buttonPressedEvent);
                return Unit.INSTANCE;
            case 5:
                ButtonPressedEvent buttonPressedEvent2 = new ButtonPressedEvent();
                this.callback.invoke(buttonPressedEvent2);
                return Unit.INSTANCE;
            case 6:
                ButtonPressedEvent buttonPressedEvent3 = new ButtonPressedEvent();
                this.callback.invoke(buttonPressedEvent3);
                return Unit.INSTANCE;
            case 7:
                ButtonPressedEvent buttonPressedEvent4 = new ButtonPressedEvent();
                this.callback.invoke(buttonPressedEvent4);
                return Unit.INSTANCE;
            case 8:
                ButtonPressedEvent buttonPressedEvent5 = new ButtonPressedEvent();
                this.callback.invoke(buttonPressedEvent5);
                return Unit.INSTANCE;
            case 9:
                ButtonPressedEvent buttonPressedEvent6 = new ButtonPressedEvent();
                this.callback.invoke(buttonPressedEvent6);
                return Unit.INSTANCE;
            case 10:
                ButtonPressedEvent buttonPressedEvent7 = new ButtonPressedEvent();
                this.callback.invoke(buttonPressedEvent7);
                return Unit.INSTANCE;
            case 11:
                ButtonPressedEvent buttonPressedEvent8 = new ButtonPressedEvent();
                this.callback.invoke(buttonPressedEvent8);
                return Unit.INSTANCE;
            case 12:
                ButtonPressedEvent buttonPressedEvent9 = new ButtonPressedEvent();
                this.callback.invoke(buttonPressedEvent9);
                return Unit.INSTANCE;
            case 13:
                // Cases 13 and 14 differ only in the argument to ValueChangeEvent: 13 passes 1 and
                // 14 passes 0.
                ValueChangeEvent valueChangeEvent = new ValueChangeEvent(1);
                this.callback.invoke(valueChangeEvent);
                return Unit.INSTANCE;
            case 14:
                ValueChangeEvent valueChangeEvent2 = new ValueChangeEvent(0);
                this.callback.invoke(valueChangeEvent2);
                return Unit.INSTANCE;
            case 15:
                // From case 15 on, the callback gets a Boolean instead of an event. Case 15 sends
                // false and returns Unit, as the event cases do.
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 16:
                // Cases 16 to 19 return Boolean.TRUE rather than Unit after the callback runs.
                // Cases 16 and 18 send false, and 17 and 19 send true.
                this.callback.invoke(Boolean.FALSE);
                return Boolean.TRUE;
            case 17:
                this.callback.invoke(Boolean.TRUE);
                return Boolean.TRUE;
            case 18:
                this.callback.invoke(Boolean.FALSE);
                return Boolean.TRUE;
            case 19:
                this.callback.invoke(Boolean.TRUE);
                return Boolean.TRUE;
            default:
                // Reached for index 20 or above and for negative indices. For example, index 25
                // sends false and returns Unit.
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
