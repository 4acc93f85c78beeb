/*
 * Resolves one dependency from the sink on demand, with kind choosing which: the first registered
 * ProviderModule, that module's provider, the React application context, or values built by
 * IconView and ImageView. Kinds 0 and 1 walk the registry holders in the map's iteration order and
 * stop at the first match, so with several provider modules the earlier one wins. Any throwable
 * from a branch is rethrown unchanged through sneakyThrow.
 */
package bridge.modules;

import com.facebook.react.bridge.ReactApplicationContext;

import expo.modules.audio.AudioPlayer;
import expo.modules.ui.icon.IconView;
import expo.modules.ui.image.ImageView;

import base.BaseModule;
import errors.AppContextException;
import providers.ProviderModule;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public final class ModuleLookup implements Function0 {
    // Selects which lookup invoke() performs
    public final int kind;
    public final TimelineSink sink;

    public ModuleLookup(TimelineSink timelineSink, int i) {
        this.kind = i;
        this.sink = timelineSink;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0: {
                    Iterator it = ((Iterable) this.sink.registry.holders.values()).iterator();
                    Object found;
                    BaseModule module;
                    do {
                        if (!it.hasNext()) {
                            found = null;
                            break;
                        }
                        found = it.next();
                        module = ((ModuleHolder) found).module;
                    } while (module != null ? !(module instanceof ProviderModule) : false);
                    ModuleHolder holder = (ModuleHolder) found;
                    BaseModule result = holder != null ? holder.module : null;
                    return (ProviderModule) (result instanceof ProviderModule ? result : null);
                }
                case 1: {
                    Iterator it2 = ((Iterable) this.sink.registry.holders.values()).iterator();
                    Object found2;
                    do {
                        if (!it2.hasNext()) {
                            found2 = null;
                            break;
                        }
                        found2 = it2.next();
                    } while (!(((ModuleHolder) found2).module instanceof ProviderModule));
                    ModuleHolder holder2 = (ModuleHolder) found2;
                    BaseModule result2 = holder2 != null ? holder2.module : null;
                    ProviderModule providerModule = (ProviderModule) (result2 instanceof ProviderModule ? result2 : null);
                    // With no provider module registered, this returns null rather than throwing.
                    if (providerModule == null) {
                        return null;
                    }
                    return providerModule.provider;
                }
                case 2: {
                    String str = AudioPlayer.A;
                    ReactApplicationContext context = this.sink.contextHolder.getContext();
                    // A missing context is reported by throwing AppContextException(5) instead of
                    // returning null.
                    if (context == null) {
                        throw new AppContextException(5);
                    }
                    return context;
                }
                case 3:
                    return IconView.j(this.sink);
                default:
                    return ImageView.i(this.sink);
            }
        } catch (Throwable throwable) {
            // The original throwable, checked or not, reaches the caller as is without wrapping;
            // the throw keyword only ends the method, since sneakyThrow never returns.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
