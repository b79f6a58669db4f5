/*
 * Lock callback for the current note selection: it receives a Boolean flag and either locks the
 * selection in the view model or opens a password screen through the injected launcher. The
 * variant only picks a switch branch, and 0 and every other value run identical steps. Results
 * from the password screens are handled by the callback the launcher was created with, not here.
 */
package app.notes;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.ads.base.ContextUtils;

import app.model.ConfirmGate;

import app.notes.ui2.NoteFeedViewModel;

import app.notes.voyager.ResultNavigator;

import app.pattern.SetPasswordScreen;
import app.pattern.VerifyPasswordScreen;

import android.content.Context;

import com.lanvavia.notes.R;

public final class ArchiveConfirmHandler implements Function1 {
    public final int variant;
    public final ConfirmGate confirmGate;
    public final NoteFeedViewModel viewModel;
    public final Context context;
    public final ResultNavigator launcher;

    public ArchiveConfirmHandler(ConfirmGate confirmGate, NoteFeedViewModel viewModel, Context context, ResultNavigator launcher, int variant) {
        this.variant = variant;
        this.confirmGate = confirmGate;
        this.viewModel = viewModel;
        this.context = context;
        this.launcher = launcher;
    }

    // Locks the selection directly when allowed, otherwise asks to set or verify the password first.
    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        // The argument must be a Boolean; null fails at the unboxing and any other type fails at
        // the cast.
        boolean locked = ((Boolean) obj).booleanValue();
        switch (variant) {
            case 0:
                ConfirmGate confirmGate = this.confirmGate;
                NoteFeedViewModel noteFeedViewModel = this.viewModel;
                Context context = this.context;
                ResultNavigator resultNavigator = this.launcher;
                // Three outcomes: false opens VerifyPasswordScreen whatever the gate says, true
                // with the gate disabled opens SetPasswordScreen, and only true with an enabled
                // gate locks at once.
                if (!locked || !confirmGate.isEnabled()) {
                    resultNavigator.launch(locked ? new SetPasswordScreen(false, false) : new VerifyPasswordScreen(false));
                } else {
                    noteFeedViewModel.setSelectedLocked(true);
                    // The toast text comes from a string resource; the two screen paths show no
                    // toast.
                    ContextUtils.showToastRes(context, R.string.unlocked_notes_public);
                }
                return Unit.INSTANCE;
            default:
                ConfirmGate confirmGate2 = this.confirmGate;
                NoteFeedViewModel noteFeedViewModel2 = this.viewModel;
                Context context2 = this.context;
                ResultNavigator resultNavigator2 = this.launcher;
                if (!locked || !confirmGate2.isEnabled()) {
                    resultNavigator2.launch(locked ? new SetPasswordScreen(false, false) : new VerifyPasswordScreen(false));
                } else {
                    noteFeedViewModel2.setSelectedLocked(true);
                    ContextUtils.showToastRes(context2, R.string.unlocked_notes_public);
                }
                return Unit.INSTANCE;
        }
    }
}
