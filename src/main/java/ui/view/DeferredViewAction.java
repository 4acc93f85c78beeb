/*
 * Runnable that, when run, calls refresh on the target ListCollector for kind 0 and requestLayout
 * for every other kind.
 */
package ui.view;

public final class DeferredViewAction implements Runnable {
    public final int kind;
    public final ListCollector target;

    /**
     * The target is fixed at construction, so running the action repeatedly repeats the same call
     * on the same object.
     */
    public DeferredViewAction(ListCollector target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                target.refresh();
                return;
            default:
                target.requestLayout();
                return;
        }
    }
}
