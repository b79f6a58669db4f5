package app.ui;

public final class ToggleFlagAction implements W9.a {
    public final int mode;
    public final ViewModelState viewModel;

    public ToggleFlagAction(ViewModelState viewModelState, int mode) {
        this.mode = mode;
        this.viewModel = viewModelState;
    }

    @Override
    public final Object invoke() {

        // Mode 0 flips toggleState and returns unit. Mode 1 and every other mode return a Boolean
        // instead.
        switch (this.mode) {
            case 0: {
                ViewModelState viewModelState = this.viewModel;
                boolean toggle = (Boolean) ((c0.A1_2) viewModelState.toggleState).getValue();
                c0.t0_2 updateToggle = viewModelState.toggleState;
                ((c0.A1_2) updateToggle).setValue(!toggle);

                return J9.z_2.a;
            }
            case 1: {
                ViewModelState viewModelState = this.viewModel;
                Boolean audioFlag = (Boolean) ((c0.A1_2) viewModelState.isRecording).getValue();

                // Returns TRUE only while recording with an audio path present. A null path gives
                // FALSE even during recording.
                if (audioFlag.booleanValue()) {
                    String audioPath2 = (String) ((c0.A1_2) viewModelState.audioPath).getValue();

                    if (audioPath2 != null) {
                        return Boolean.TRUE;
                    }
                }
                return Boolean.FALSE;
            }
            default:
                long isExpired = this.viewModel.timeoutRemaining();
                // Zero remaining counts as TRUE; only negative values give FALSE.
                return Boolean.valueOf(isExpired >= 0);

        }
    }

}
