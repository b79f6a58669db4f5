/*
 * Serves as the restart block for a task row. When invoked with a composer, it calls
 * NoteComposablesKt.TaskItemRow again with the fourteen arguments captured from the first call.
 * The fields are a frozen copy of those arguments, so a restart sees exactly the values of the
 * original call.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.model.NoteTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import t0.A_2;
import app.animation.m_2;

public final class ComposeRenderAction implements Function2 {
    public final NoteTask modifier;
    public final boolean enabled;
    public final m_2 spec;
    public final Function2 content;
    public final Function1 onSelect;
    public final Function0 onEdit;
    public final Function0 onShare;
    public final Function0 onDelete;
    public final Modifier composeModifier;
    public final boolean selected;
    public final A_2 dataSource;
    public final Function0 onRetry;
    public final long minMillis;
    public final long maxMillis;
    /**
     * changed and changed1 are the two change-flag words from the original call. Compose packs ten
     * parameters into each word, so fourteen arguments need two.
     */
    public final int changed;
    public final int changed1;


    public ComposeRenderAction(NoteTask modifier, boolean enabled, m_2 spec, Function2 content, Function1 onSelect, Function0 onEdit, Function0 onShare, Function0 onDelete, Modifier composeModifier, boolean selected, A_2 dataSource, Function0 onRetry, long minMillis, long maxMillis, int changed, int changed1) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.spec = spec;
        this.content = content;
        this.onSelect = onSelect;
        this.onEdit = onEdit;
        this.onShare = onShare;
        this.onDelete = onDelete;
        this.composeModifier = composeModifier;
        this.selected = selected;
        this.dataSource = dataSource;
        this.onRetry = onRetry;
        this.minMillis = minMillis;
        this.maxMillis = maxMillis;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Only the first word gets bit 0, the force flag, ORed in before updateChangedFlags
        // normalizes it; the second word is normalized unchanged. The argument order in the call
        // below must match TaskItemRow's parameters exactly, since several Function0 and long
        // values share a type and a swap would still compile.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        long minMillis = this.minMillis;
        long maxMillis = this.maxMillis;
        NoteComposablesKt.TaskItemRow(this.modifier, this.enabled, this.spec, this.content, this.onSelect, this.onEdit, this.onShare, this.onDelete, this.composeModifier, this.selected, this.dataSource, this.onRetry, minMillis, maxMillis, composer, updatedChanged, updatedChanged1);
        return Unit.INSTANCE;
    }


}
