/*
 * Runs one teardown routine when a Compose disposable effect leaves composition, with kind
 * choosing the routine and target the object it works on. Each case casts target to the type it
 * expects, so a kind paired with a different target type throws ClassCastException at dispose
 * time. Kinds 0 through 16 have their own cases, and any other value falls to the default, which
 * resumes a pending continuation.
 */
package app.ui.props;

import android.app.Dialog;
import android.view.ActionMode;
import android.view.View;

import app.ui.support.t8_2;

import content.ContentScope;

public final class DisposeAction implements androidx.compose.runtime.DisposableEffectResult {
    // Selects which cleanup runs on dispose
    public final int kind;
    public final Object target;

    public DisposeAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                ((ContentScope) this.target).container.setOnHierarchyChangeListener(null);
                break;
            case 1:
                ((Dialog) this.target).setOnKeyListener(null);
                break;
            case 2:
                // Dismissing comes before disposeComposition, the same order kinds 15 and 16 use.
                J1.ComposeDialog dialog = (J1.ComposeDialog) this.target;
                dialog.dismiss();
                dialog.g.disposeComposition();
                break;
            case 3:
                J1.PopupRootView popup = (J1.PopupRootView) this.target;
                popup.f();
                // The lifecycle owner is cleared before the view is removed, and
                // removeViewImmediate detaches it synchronously instead of on a later pass.
                androidx.lifecycle.ViewTreeLifecycleOwner.set(popup, null);
                popup.p.removeViewImmediate(popup);
                break;
            case 4:
                ((P.SelectionOwner) this.target).d = null;
                break;
            case 5:
                P.SelectionState selection = (P.SelectionState) this.target;
                Hd.SelectionHandleState handle = selection.c;
                // The handle state may be absent; its b flag is cleared only when present, and the
                // reference is dropped either way.
                if (handle != null) {
                    handle.b = false;
                }
                selection.c = null;
                break;
            case 6:
                ((P.TextLayoutState) this.target).f = true;
                break;
            case 7:
                g0.CountdownTimer owner = (g0.CountdownTimer) this.target;
                b0.JobNode node = owner.e.a;
                if (node != null) {
                    kotlinx.coroutines.Job job = node.u;
                    // The job is cancelled and then cleared, so a second dispose finds null and
                    // cancels nothing; owner.j is cleared even when no job exists.
                    if (job != null) {
                        job.cancel(null);
                        node.u = null;
                    }
                }
                owner.j = null;
                break;
            case 8:
                ((j0.X_2) this.target).o();
                break;
            case 9:
                a0.AndroidTextToolbar toolbar = (a0.AndroidTextToolbar) this.target;
                F0.ToolbarMenuState bar = toolbar.e;
                D3.ToolbarCloseListener listener = bar.h;
                // The close listener and the action mode are used only when set, bar.a() always
                // runs, and the action mode reference is reset last.
                if (listener != null) {
                    listener.d();
                }
                bar.a();
                ActionMode actionMode = toolbar.h;
                if (actionMode != null) {
                    actionMode.finish();
                }
                toolbar.h = null;
                break;
            case 10:
                c0.CompositionCloseable value = (c0.CompositionCloseable) ((c0.CloseableHolder) this.target).c.getValue();
                // The holder's current value can be null, in which case nothing is closed.
                if (value != null) {
                    value.close();
                }
                break;
            case 11:
                ((f.b_2) this.target).e();
                break;
            case 12:
                ((f.d_2) this.target).e();
                break;
            case 13:
                ((j1.OnDisposeAction) this.target).b.invoke();
                break;
            case 14:
                l0.GlobalLayoutListener layoutListener = (l0.GlobalLayoutListener) this.target;
                View view = layoutListener.b;
                // The global layout listener is removed only when flag a records it as registered,
                // and the flag is then reset; the attach-state listener is removed
                // unconditionally.
                if (layoutListener.a) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                    layoutListener.a = false;
                }
                view.removeOnAttachStateChangeListener(layoutListener);
                break;
            case 15:
                l0.ModalBottomSheetDialog bottomSheet = (l0.ModalBottomSheetDialog) this.target;
                bottomSheet.dismiss();
                bottomSheet.h.disposeComposition();
                break;
            case 16:
                n0.SheetDialog sheetDialog = (n0.SheetDialog) this.target;
                sheetDialog.dismiss();
                sheetDialog.g.disposeComposition();
                break;
            default:
                kotlinx.coroutines.CancellableContinuation<Object> continuation = ((t8_2) this.target).d;
                // A null continuation means nothing is waiting, so dispose does nothing; otherwise
                // it is resumed with null.
                if (continuation != null) {
                    continuation.resumeWith(null);
                    break;
                }
                break;
        }
    }
}
