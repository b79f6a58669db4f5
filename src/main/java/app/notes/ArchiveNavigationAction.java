/*
 * Zero-argument navigation callback whose integer variant, fixed at construction, picks one
 * destination on the shared navigator. Most variants hand a newly built screen to
 * RoomCoroutines.pushScreenIfChanged, variant 3 pops the current screen instead, and any value
 * outside 0 to 11 falls to the default screen. Several values share a target: 0, 1 and 11 all open
 * AppearanceScreen, and 2 and 8 both open BillingScreen(false).
 */
package app.notes;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.ads.base.RoomCoroutines;

import app.billing2.BillingScreen;

import app.backup.settings.SyncSettingsScreen;

import app.help.HelpScreen;

import app.language.LanguageScreen;

import app.notes.ui3.AppearanceScreen;

import app.ui.NoteScreen2;

import app.widget.WidgetsEntry;

import cafe.adriel.voyager.navigator.Navigator;

import trash.TrashScreen;

public final class ArchiveNavigationAction implements Function0 {
    public final int variant;
    public final Navigator navigator;

    public ArchiveNavigationAction(Navigator navigator, int variant) {
        this.variant = variant;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        // Each call builds a fresh screen object, so nothing is reused between calls; for example,
        // variant 6 creates a new ArchiveNoteScreen that gets its own unique key.
        switch (this.variant) {
            case 0:
                RoomCoroutines.pushScreenIfChanged(this.navigator, new AppearanceScreen());
                return Unit.INSTANCE;
            case 1:
                RoomCoroutines.pushScreenIfChanged(this.navigator, new AppearanceScreen());
                return Unit.INSTANCE;
            case 2:
                RoomCoroutines.pushScreenIfChanged(this.navigator, new BillingScreen(false));
                return Unit.INSTANCE;
            case 3:
                // Pops directly rather than pushing, and the boolean returned by pop is discarded.
                this.navigator.pop();
                return Unit.INSTANCE;
            case 4:
                RoomCoroutines.pushScreenIfChanged(this.navigator, new HelpScreen());
                return Unit.INSTANCE;
            case 5:
                RoomCoroutines.pushScreenIfChanged(this.navigator, new LanguageScreen(false));
                return Unit.INSTANCE;
            case 6:
                RoomCoroutines.pushScreenIfChanged(this.navigator, new ArchiveNoteScreen());
                return Unit.INSTANCE;
            case 7:
                RoomCoroutines.pushScreenIfChanged(this.navigator, new TrashScreen());
                return Unit.INSTANCE;
            case 8:
                RoomCoroutines.pushScreenIfChanged(this.navigator, new BillingScreen(false));
                return Unit.INSTANCE;
            case 9:
                RoomCoroutines.pushScreenIfChanged(this.navigator, new WidgetsEntry());
                return Unit.INSTANCE;
            case 10:
                RoomCoroutines.pushScreenIfChanged(this.navigator, new SyncSettingsScreen());
                return Unit.INSTANCE;
            case 11:
                RoomCoroutines.pushScreenIfChanged(this.navigator, new AppearanceScreen());
                return Unit.INSTANCE;
            // Reached by 12 and above and by negative values; ArchiveNoteScreen itself builds this
            // class with variant 0, which opens AppearanceScreen.
            default:
                RoomCoroutines.pushScreenIfChanged(this.navigator, new NoteScreen2());
                return Unit.INSTANCE;
        }
    }
}
