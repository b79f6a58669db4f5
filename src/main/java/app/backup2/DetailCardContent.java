/*
 * Composable card body that shows text taken from a RichUrl with 16 padding, then two text buttons
 * labelled from the update and reset string resources, then a spacer sized by the same 16. Each
 * button's click action is a ClickAction kept in the composer's remembered slots inside its own
 * replace group. The action is rebuilt only when one of its inputs changes, so recompositions with
 * the same inputs reuse the same action object.
 */
package app.backup2;

import app.mail.ResourceContextHolder;
import app.ui.RichUrl;
import app.ui.EditorSupportKt;
import app.R;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DetailCardContent implements Function2 {
    public final RichUrl model;
    public final ResourceContextHolder item;
    public final Function0 onClick;
    public final Function1 onSelect;

    public DetailCardContent(RichUrl model, ResourceContextHolder item, Function0 onClick, Function1 onSelect) {
        this.model = model;
        this.item = item;
        this.onClick = onClick;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ComposerImpl composerImpl;
        // Skip the content when the composer reports nothing has changed
        if ((((Number) changedObj).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            RichUrl model = this.model;
            String text = EditorSupportKt.getText(model);
            Modifier.Companion modifier = Modifier.Companion;
            float padding = 16;
            ComposeTextKt.Text(
                    text,
                    DetailCardBridges.padding(modifier, padding),
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    2,
                    false,
                    2,
                    0,
                    null,
                    null,
                    composer,
                    48,
                    3120,
                    120828
            );
            String label = StringResources.stringResource(R.string.update, composer);
            int key = 998367842;
            ComposerImpl groupComposer = (ComposerImpl) composer;
            groupComposer.startReplaceGroup(key);
            ResourceContextHolder holder = item;
            // The non-short-circuit | makes every changed check run on every composition; each
            // check reads and updates its own slot, and skipping one would shift the slots read by
            // the checks after it.
            boolean changed1 = groupComposer.changedInstance(holder) | groupComposer.changed(model);
            Function0 clickHandler = onClick;
            boolean changed2 = changed1 | groupComposer.changed(clickHandler);
            Object rememberedValue = groupComposer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // On the first composition the remembered value is the Composer empty sentinel, so the
            // action is created then even when no input reported a change.
            if (changed2 || rememberedValue == empty) {
                // ClickAction receives the holder, model and click handler plus the tag 2; the
                // reset button below builds its own with tag 3.
                rememberedValue = new ClickAction(holder, model, clickHandler, 2);
                groupComposer.updateRememberedValue(rememberedValue);
            }
            Function0 action = (Function0) rememberedValue;
            groupComposer.endReplaceGroup();

            NoteComponents.showTextButton(label, action, null, groupComposer, 0);
            String label1 = StringResources.stringResource(R.string.reset, groupComposer);
            int key1 = 998375890;
            groupComposer.startReplaceGroup(key1);
            Function1 selectHandler = onSelect;
            // The reset action depends on the select handler, model and click handler but not on
            // the holder, so a change to the holder alone keeps the remembered reset action.
            boolean changed3 = groupComposer.changed(selectHandler) | groupComposer.changed(model) | groupComposer.changed(clickHandler);
            Object rememberedValue1 = groupComposer.rememberedValue();
            if (changed3 || rememberedValue1 == empty) {
                rememberedValue1 = new ClickAction(selectHandler, model, clickHandler, 3);
                groupComposer.updateRememberedValue(rememberedValue1);
            }
            Function0 action1 = (Function0) rememberedValue1;
            groupComposer.endReplaceGroup();

            NoteComponents.showTextButton(label1, action1, null, groupComposer, 0);
            // Closes the card with a spacer whose size comes from the same 16 value used for the
            // text padding.
            DetailCardBridges.Spacer(DetailCardBridges.size(modifier, padding), groupComposer);
        }
        return Unit.INSTANCE;
    }
}
