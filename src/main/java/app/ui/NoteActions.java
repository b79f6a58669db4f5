/*
 * Navigation callback whose behaviour depends on which constructor builds it. One form opens the
 * color category screen seeded with the view model's current color. The other clears a pending
 * draft and pushes the password screen before leaving.
 */
package app.ui;

import app.ads.base.SettingsFlags;
import app.drawing.ui.ColorCategoryItem;
import app.model.ImageState;
import app.notes.voyager.ResultNavigator;
import app.pattern.ExitMode;
import app.pattern.VerifyPasswordScreen;

public final class NoteActions implements kotlin.jvm.functions.Function0 {
    public final int caseId;
    public final ResultNavigator $navigator;
    public final ViewModelState $vm;

    /**
     * Navigator-first argument order selects case 0, the color category launch.
     */
    public NoteActions(ResultNavigator resultNavigator, ViewModelState viewModelState) {
        this.caseId = 0;
        this.$navigator = resultNavigator;
        this.$vm = viewModelState;
    }

    @Override
    public final Object invoke() {

        switch (this.caseId) {
            case 0:
                ColorCategoryItem colorCategory = new ColorCategoryItem((ImageState) this.$vm.getColor().getValue());

                this.$navigator.launch(colorCategory);
                return kotlin.Unit.INSTANCE;
            default:
                ViewModelState viewModelState = this.$vm;
                // This runs only when a draft exists and SettingsFlags.passwordDisabled is false;
                // otherwise the call does nothing. The draft is cleared before the verify screen
                // is pushed with exit mode FINISH_UNTIL_NOTE.
                if (viewModelState.hasDraft() && !SettingsFlags.passwordDisabled) {
                    viewModelState.clearDraft();
                    ExitMode arg = ExitMode.FINISH_UNTIL_NOTE;
                    VerifyPasswordScreen screen = new VerifyPasswordScreen(false, false, arg);
                    this.$navigator.launch(screen);

                }
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * View-model-first argument order selects case 1, the draft and password path.
     */
    public NoteActions(ViewModelState viewModelState, ResultNavigator resultNavigator) {
        this.caseId = 1;
        this.$vm = viewModelState;
        this.$navigator = resultNavigator;
    }

}
