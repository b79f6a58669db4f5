package app.notes;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ads.base.RoomCoroutines;
import app.model.Note;
import app.ui.NoteScreen2;

import cafe.adriel.voyager.navigator.Navigator;

import kotlinx.datetime.LocalDate;
import kotlinx.datetime.TimeZone;
import kotlinx.datetime.TimeZoneKt;

/**
 * Opens the editor from a list. Variant 0 opens the given note; variant 3 starts a new note dated
 * on the given day (or now, given none).
 */
public final class NoteActions implements Function1 {
    public final int variant;
    public final Navigator navigator;

    public NoteActions(Navigator navigator, int variant) {
        this.variant = variant;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 3:
                LocalDate date = (LocalDate) obj;
                // Only the calendar page gives a day; a note added elsewhere is dated when it is made.
                Long timestamp = date == null ? null : TimeZoneKt.atStartOfDayIn(date, TimeZone.Companion.currentSystemDefault()).toEpochMilliseconds();
                RoomCoroutines.pushScreenIfChanged(this.navigator, new NoteScreen2(timestamp, null, null, false));
                return Unit.INSTANCE;
            default:
                RoomCoroutines.pushScreenIfChanged(this.navigator, new NoteScreen2((Note) obj));
                return Unit.INSTANCE;
        }
    }
}
