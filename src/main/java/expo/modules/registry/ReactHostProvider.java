/*
 * Supplies one of two values from a shared HostController when invoked. The result depends on the
 * kind chosen at construction.
 */
package expo.modules.registry;

import sequence.SequenceHelper;

import bridge.ModuleConfig;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import transactions.TransactionBlockFunction;

public final class ReactHostProvider implements Function0 {
    public final int kind;
    public final HostController controller;

    public ReactHostProvider(HostController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    // The kind selects which value of the controller this provider supplies.
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Kind 0 asks the controller's reactHostOwner for its React host on each call, so
                // the host is never cached here.
                return this.controller.reactHostOwner.getReactHost();
            default: {
                HostController controller = this.controller;
                // Any nonzero kind walks the controller's moduleConfigs through a filter built
                // from the controller and the code 14. The result of SequenceHelper.firstOrNull
                // over that sequence is then cast to ModuleConfig.
                return (ModuleConfig) SequenceHelper.firstOrNull(SequenceHelper.filtered(CollectionsKt.asSequence(controller.moduleConfigs), new TransactionBlockFunction(controller, 14)));
            }
        }
    }
}
