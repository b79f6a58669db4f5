/*
 * Runs one of several small zero-argument actions, chosen by the id fixed at construction: it
 * resolves the user_preferences.pb DataStore file, shows an install or restart toast, or finishes
 * the host activity with finishAffinity. invoke returns the File for id 0 and Unit for every other
 * id.
 */
package app.preferences;

import app.ads.base.ContextUtils;

import android.app.Activity;
import android.content.Context;

import androidx.datastore.DataStoreFile;

import com.lanvavia.notes.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0<Object> {

    // Selects which of the merged actions this instance runs.
    public final int actionId;
    public final Context context;

    public ActionRunner(Context context, int i) {
        this.actionId = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                return DataStoreFile.dataStoreFile(this.context, "user_preferences.pb");
            case 1:
                ContextUtils.showToastRes(this.context, R.string.install_message);
                return Unit.INSTANCE;
            case 2:
                Activity findHostContext = ContextUtils.findHostContext(this.context);
                // A context that resolves to no Activity finishes nothing, and Unit is still
                // returned.
                if (findHostContext != null) {
                    findHostContext.finishAffinity();
                }
                return Unit.INSTANCE;
            case 3:
                ContextUtils.showToastRes(this.context, R.string.restart_message);
                return Unit.INSTANCE;
            // Ids outside 0 to 3 are not rejected; they show the same restart toast as id 3.
            default:
                ContextUtils.showToastRes(this.context, R.string.restart_message);
                return Unit.INSTANCE;
        }
    }
}
