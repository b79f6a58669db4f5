/*
 * Immutable pairing of a widget type with a preview resource id, plus a fixed list holding one
 * entry each for NOTE and NOTE_SMALL. Equality, hashing and text form all use both fields.
 */
package app.widget;

import util.StringFormatter;

import app.widget2.WidgetType;

import java.util.List;

public final class WidgetComponent {
    public final WidgetType type;
    public final int previewResId;

    public WidgetComponent(WidgetType type, int previewResId) {
        this.type = type;
        this.previewResId = previewResId;
    }

    /**
     * Built once at class load; listOf gives a read-only list, so callers cannot add entries to
     * it.
     */
    public static final List<WidgetComponent> widgetComponents = kotlin.collections.CollectionsKt.listOf(new WidgetComponent[]{new WidgetComponent(WidgetType.NOTE, 2131231032), new WidgetComponent(WidgetType.NOTE_SMALL, 2131231033)});

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WidgetComponent)) {
            return false;
        }
        WidgetComponent other = (WidgetComponent) obj;
        WidgetType ownType = this.type;
        WidgetType otherType = other.type;
        // Types are compared by reference, so two components match only with the same type
        // instance and the same preview id.
        if (ownType != otherType) {
            return false;
        }
        return this.previewResId == other.previewResId;
    }

    public int hashCode() {
        // Consistent with equals: a type with hash h and preview id p gives 31 * h + p; the type
        // must be non-null here.
        return Integer.hashCode(this.previewResId) + (this.type.hashCode() * 31);
    }

    public String toString() {
        return StringFormatter.appendAndBuild(new StringBuilder("WidgetComponent(type=").append(this.type).append(", preview="), this.previewResId, ')');
    }
}
