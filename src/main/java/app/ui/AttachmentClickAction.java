/*
 * Handles a toolbar click that opens either the image picker or an audio chooser. Which one
 * depends on the constructor used: the five-argument constructor sets mode 1 (image) and the
 * four-argument constructor sets mode 0 (audio). Each path runs onBeforeAction first and then
 * launches the stored ActivityResultLauncher. If the launch returns, it raises static
 * external-launch flags; if it throws, it shows a toast. It then logs an analytics event either
 * way.
 */
package app.ui;

import analytics.AnalyticsHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.PickVisualMediaRequest;
import app.ads.base.AppFlags;
import app.ads.base.ContextUtils;
import kotlin.ResultKt;
import app.ads.base.RouteHelpers;
import app.ads.base.SettingsFlags;

import android.content.Context;

public final class AttachmentClickAction implements Function0 {
    /**
     * Only 1 (image branch) or 0 (audio branch) is ever set, by the two constructors.
     */
    public final int mode;
    public final Function0 onBeforeAction;
    public final AnalyticsHelper analyticsHelper;
    public final ActivityResultLauncher activityLauncher;
    public final Context context;

    public AttachmentClickAction(Function0 function0, FlowRowScope textFieldCoordinator, AnalyticsHelper analyticsHelper, ActivityResultLauncher activityLauncher, Context context) {
        this.mode = 1;
        this.onBeforeAction = function0;
        this.context = context;
        this.analyticsHelper = analyticsHelper;
        this.activityLauncher = activityLauncher;
    }

    public AttachmentClickAction(Function0 function0, AnalyticsHelper analyticsHelper, ActivityResultLauncher activityLauncher, Context context) {
        this.mode = 0;
        this.onBeforeAction = function0;
        this.context = context;
        this.analyticsHelper = analyticsHelper;
        this.activityLauncher = activityLauncher;
    }

    @Override // Function0
    public final Object invoke() {
        if (this.mode != 0) {
            ActivityResultLauncher launcher = this.activityLauncher;
            Unit unit = Unit.INSTANCE;
            this.onBeforeAction.invoke();
            // result stays the Unit singleton on success. A thrown launch turns it into a failure
            // wrapper, so the identity check below is the only failure test.
            Object result;
            try {
                ActivityResultContracts.PickVisualMedia.ImageOnly mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
                PickVisualMediaRequest request = new PickVisualMediaRequest.Builder().setMediaType(mediaType).build();
                launcher.launch(request);
                // This is set only after launch returns without throwing, so a failed launch
                // leaves the flag untouched.
                AppFlags.externalLaunch = true;
                result = unit;
            } catch (Throwable throwable) {
                result = ResultKt.createFailure(throwable);
            }
            if (result != unit) {
                ContextUtils.showToastRes(this.context, 2131820947);
            }
            // This is logged whether or not the launch failed, after any toast.
            RouteHelpers.logEvent(this.analyticsHelper, "note_add_photo_click", new EventParam[0]);
            return unit;
        }
        ActivityResultLauncher launcher = this.activityLauncher;
        Unit unit2 = Unit.INSTANCE;
        this.onBeforeAction.invoke();
        Object result2;
        try {
            launcher.launch("audio/*");
            // This path raises both flags, whereas the image path sets only AppFlags.
            SettingsFlags.externalLaunch = true;
            AppFlags.externalLaunch = true;
            result2 = unit2;
        } catch (Throwable throwable) {
            result2 = ResultKt.createFailure(throwable);
        }
        if (result2 != unit2) {
            ContextUtils.showToastRes(this.context, 2131820945);
        }
        RouteHelpers.logEvent(this.analyticsHelper, "note_audio_from_folder_click", new EventParam[0]);
        return unit2;
    }
}
