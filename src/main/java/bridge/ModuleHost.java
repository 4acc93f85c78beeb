/*
 * Defines the contract a bridged module implements: identity accessors (name, id, ticket),
 * readiness and lifecycle calls (start, release, onError), configuration from a Map, and several
 * entry points that evaluate or resolve a ChipBorderSpec, execute with an IdCounter, handle a
 * ModuleRequest, dispatch a BridgeCall or call by name. Setters wire in a view listener, an event
 * sink and a weak reference, and the listener set and screen state are read back through getters.
 */
package bridge;

import app.coroutines.IdCounter;
import expo.modules.kotlin.exception.CodedException;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONException;

import errors.BridgeException;
import tickets.Ticket;
import screens.ScreenState;
import views.ViewListener;
import sinks.EventSink;

public abstract interface ModuleHost {
    public abstract String getModuleName();

    public abstract String getModuleId();

    public abstract Ticket getTicket();

    public abstract Object evaluate(ChipBorderSpec chipBorderSpec) throws BridgeException;

    public abstract boolean isReady();

    public abstract void configure(Map map) throws CodedException, JSONException;

    public abstract Object resolve(ChipBorderSpec chipBorderSpec) throws BridgeException;

    public abstract ListenerSet getListeners();

    public abstract ScreenState getScreenState();

    /**
     * Holding the referent through a WeakReference leaves it collectable, so the reference
     * returned by getReference may later yield null from get.
     */
    public abstract void setReference(WeakReference weakReference);

    public abstract void setViewListener(ViewListener viewListener);

    public abstract Object execute(IdCounter idCounter);

    public abstract Object handleRequest(ModuleRequest moduleRequest);

    public abstract void setEventSink(EventSink eventSink);

    public abstract void release();

    public abstract WeakReference getReference();

    public abstract void dispatch(BridgeCall bridgeCall) throws CodedException, JSONException;

    public abstract void start();

    public abstract void onError(Exception exc);

    public abstract Object call(String name, String argument, CallOptions callOptions);
}
