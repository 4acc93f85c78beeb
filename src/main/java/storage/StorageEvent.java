/*
 * Carries a storage event payload for delivery as a NativeEvent. toMap wraps the body together
 * with its task id, app name and event name in a new map, while getEventName always returns
 * storage_event, so the specific name such as state_changed travels only inside the map.
 */
package storage;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

import events.NativeEvent;

public final class StorageEvent implements NativeEvent {
    public final WritableMap body;
    public final String appName;
    public final String eventName;
    public final int taskId;

    public StorageEvent(WritableMap body, String eventName, String appName, int taskId) {
        this.eventName = eventName;
        this.body = body;
        this.appName = appName;
        this.taskId = taskId;
    }

    @Override
    public final WritableMap toMap() {
        StorageEvent storageEvent = this;
        WritableMap createMap = Arguments.createMap();
        createMap.putInt("taskId", storageEvent.taskId);
        createMap.putMap("body", storageEvent.body);
        createMap.putString("appName", storageEvent.appName);
        createMap.putString("eventName", storageEvent.eventName);
        return createMap;
    }

    @Override
    public final String getEventName() {
        return "storage_event";
    }
}
