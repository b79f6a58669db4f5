/*
 * Zero-argument action that archives or trashes the current selection, with password verification
 * first when a locked note is selected and the gate is enabled. Variants 0 and 2 call
 * toggleArchiveSelected, while 1 and every other value call trashSelected. When verification is
 * needed, it only opens VerifyPasswordScreen through the launcher and returns; the operation
 * itself then runs from the launcher's result callback, which in ArchiveNoteScreen is an
 * ArchiveViewModelCallback with the matching operation.
 */
package app.notes;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.ads.base.NoteSelectionHelper;

import app.model.ConfirmGate;
import app.model.Note;

import app.notes.ui2.NoteFeedViewModel;

import app.notes.voyager.ResultNavigator;

import app.pattern.VerifyPasswordScreen;

import java.util.Collection;
import java.util.List;

public final class ArchiveSelectionAction implements Function0 {
    public final int variant;
    public final NoteFeedViewModel viewModel;
    public final ConfirmGate confirmGate;
    public final ResultNavigator launcher;

    public ArchiveSelectionAction(NoteFeedViewModel viewModel, ConfirmGate confirmGate, ResultNavigator launcher, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.confirmGate = confirmGate;
        this.launcher = launcher;
    }

    // The first locked note in the selection decides whether the password has to be verified first.
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                NoteFeedViewModel noteFeedViewModel = this.viewModel;
                // The selection is read from the view model's UI state on each call, not captured
                // at construction, so it reflects what is selected when the action fires.
                List selectedNotes = NoteSelectionHelper.selectedNotes(noteFeedViewModel.getUiState());
                int size = ((Collection) selectedNotes).size();
                // Example: the selection [unlocked, locked, locked] with the gate enabled stops at
                // index 1, launches verification and skips toggleArchiveSelected; with the gate
                // disabled it breaks at index 1 and archives at once. Later notes are never
                // inspected in either case.
                for (int i = 0; i < size; i++) {
                    if (((Note) selectedNotes.get(i)).isLocked()) {
                        if (this.confirmGate.isEnabled()) {
                            this.launcher.launch(new VerifyPasswordScreen());
                            return Unit.INSTANCE;
                        }
                        break;
                    }
                }
                // Also reached with an empty selection or one without locked notes, since the loop
                // then finds nothing; what happens with nothing selected depends on the view
                // model.
                noteFeedViewModel.toggleArchiveSelected();
                return Unit.INSTANCE;
            case 1:
                NoteFeedViewModel noteFeedViewModel2 = this.viewModel;
                List selectedNotes2 = NoteSelectionHelper.selectedNotes(noteFeedViewModel2.getUiState());
                int size2 = ((Collection) selectedNotes2).size();
                for (int i2 = 0; i2 < size2; i2++) {
                    if (((Note) selectedNotes2.get(i2)).isLocked()) {
                        if (this.confirmGate.isEnabled()) {
                            this.launcher.launch(new VerifyPasswordScreen());
                            return Unit.INSTANCE;
                        }
                        break;
                    }
                }
                // Same check as case 0, ending in trashSelected.
                noteFeedViewModel2.trashSelected();
                return Unit.INSTANCE;
            case 2:
                NoteFeedViewModel noteFeedViewModel3 = this.viewModel;
                List selectedNotes3 = NoteSelectionHelper.selectedNotes(noteFeedViewModel3.getUiState());
                int size3 = ((Collection) selectedNotes3).size();
                for (int i3 = 0; i3 < size3; i3++) {
                    if (((Note) selectedNotes3.get(i3)).isLocked()) {
                        if (this.confirmGate.isEnabled()) {
                            this.launcher.launch(new VerifyPasswordScreen());
                            return Unit.INSTANCE;
                        }
                        break;
                    }
                }
                // Variant 2 repeats case 0 step for step.
                noteFeedViewModel3.toggleArchiveSelected();
                return Unit.INSTANCE;
            // Every variant above 2, and any negative value, runs the trash path.
            default:
                NoteFeedViewModel noteFeedViewModel4 = this.viewModel;
                List selectedNotes4 = NoteSelectionHelper.selectedNotes(noteFeedViewModel4.getUiState());
                int size4 = ((Collection) selectedNotes4).size();
                for (int i4 = 0; i4 < size4; i4++) {
                    if (((Note) selectedNotes4.get(i4)).isLocked()) {
                        if (this.confirmGate.isEnabled()) {
                            this.launcher.launch(new VerifyPasswordScreen());
                            return Unit.INSTANCE;
                        }
                        break;
                    }
                }
                noteFeedViewModel4.trashSelected();
                return Unit.INSTANCE;
        }
    }
}
