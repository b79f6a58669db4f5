package app.ui;

import kotlin.Pair;

/** One analytics event parameter (name and value), as the editor's Java actions pass them to RouteHelpers.logEvent. */
public final class EventParam {
    public final String name;
    public final Object value;

    public EventParam(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public Pair<String, Object> toPair() {
        return new Pair<>(name, value);
    }
}
