/*
 * Result callback for the password screen that finishes a pending selection action: variants 0 and
 * 2 trash the selection, and 1 and every other value toggle its archive state.
 */
package app.notes;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.notes.ui2.NoteFeedViewModel;

import app.pattern.ArchiveAction;

public final class ArchiveViewModelCallback implements Function1 {
    public final int variant;
    public final NoteFeedViewModel viewModel;

    public ArchiveViewModelCallback(NoteFeedViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    // Runs the selection action once the verification screen returned a result.
    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        NoteFeedViewModel noteFeedViewModel = this.viewModel;
        // A non-null result that is not an ArchiveAction fails this cast; the value is never read
        // beyond the null test.
        ArchiveAction archiveAction = (ArchiveAction) obj;
        switch (variant) {
            case 0:
                // A null result leaves the selection untouched, so only a non-null ArchiveAction
                // carries out the operation.
                if (archiveAction != null) {
                    noteFeedViewModel.trashSelected();
                }
                return Unit.INSTANCE;
            case 1:
                if (archiveAction != null) {
                    noteFeedViewModel.toggleArchiveSelected();
                }
                return Unit.INSTANCE;
            case 2:
                if (archiveAction != null) {
                    noteFeedViewModel.trashSelected();
                }
                return Unit.INSTANCE;
            default:
                if (archiveAction != null) {
                    noteFeedViewModel.toggleArchiveSelected();
                }
                return Unit.INSTANCE;
        }
    }
}
