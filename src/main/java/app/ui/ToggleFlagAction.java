/*
 * Zero-argument action over the view model whose result type depends on mode. Mode 0 flips
 * toggleState and returns Unit, mode 1 returns a Boolean from the recording state, and any other
 * mode returns a Boolean from the timeout check.
 */
package app.ui;

public final class ToggleFlagAction implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final ViewModelState viewModel;

    public ToggleFlagAction(ViewModelState viewModelState, int mode) {
        this.mode = mode;
        this.viewModel = viewModelState;
    }

    @Override
    public final Object invoke() {

        switch (this.mode) {
            case 0: {
                ViewModelState viewModelState = this.viewModel;
                boolean toggle = (Boolean) ((androidx.compose.runtime.MutableState) viewModelState.toggleState).getValue();
                androidx.compose.runtime.MutableState updateToggle = viewModelState.toggleState;
                ((androidx.compose.runtime.MutableState) updateToggle).setValue(!toggle);

                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                ViewModelState viewModelState = this.viewModel;
                Boolean audioFlag = (Boolean) ((androidx.compose.runtime.MutableState) viewModelState.isRecording).getValue();

                // The result is TRUE only when isRecording holds true and audioPath is non-null,
                // so recording without a path yields FALSE.
                if (audioFlag.booleanValue()) {
                    String audioPath2 = (String) ((androidx.compose.runtime.MutableState) viewModelState.audioPath).getValue();

                    if (audioPath2 != null) {
                        return Boolean.TRUE;
                    }
                }
                return Boolean.FALSE;
            }
            default:
                // A remaining time of 0 still counts as TRUE; only negative values, such as -1,
                // yield FALSE.
                long isExpired = this.viewModel.timeoutRemaining();
                return Boolean.valueOf(isExpired >= 0);

        }
    }

}
