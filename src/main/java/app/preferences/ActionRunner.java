package app.preferences;

import app.ads.base.ContextUtils;
import app.ads.base.DataStoreFiles;

import J9.z_2;

import android.app.Activity;
import android.content.Context;

public final class ActionRunner implements W9.a {

    // Selects which of the merged actions this instance runs.
    public final int actionId;
    public final Context context;

    public ActionRunner(Context context, int i) {
        this.actionId = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Ids other than 0 to 2 fall to default, which shows the same restart toast as id 3.
        switch (this.actionId) {
            case 0:
                return DataStoreFiles.fileFor(this.context, "user_preferences.pb");
            case 1:
                ContextUtils.showToastRes(this.context, R.string.install_message);
                return z_2.a;
            case 2:
                Activity findHostContext = ContextUtils.findHostContext(this.context);
                // There may be no Activity for this context; then nothing is finished and z_2.a is
                // still returned.
                if (findHostContext != null) {
                    findHostContext.finishAffinity();
                }
                return z_2.a;
            case 3:
                ContextUtils.showToastRes(this.context, R.string.restart_message);
                return z_2.a;
            default:
                ContextUtils.showToastRes(this.context, R.string.restart_message);
                return z_2.a;
        }
    }
}
