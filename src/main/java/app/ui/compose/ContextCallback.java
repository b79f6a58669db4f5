package app.ui.compose;

import app.backup.MediaRepository;
import app.di2.ActivityComponent;
import app.di2.DependencyComponent;
import app.openwith.BaseOpenWithActivity;
import app.openwith.OpenWithActivityInjector;
import app.widget.GeneratedComponentActivity;
import app.widget.WidgetProviderActivityInjector;

import android.content.Context;

import com.lanvavia.notes.ui.MainActivity;
import com.lanvavia.notes.ui.openwith.OpenWithActivity;
import com.lanvavia.notes.ui.widget.WidgetProviderActivity;

/**
 * Runs per-activity setup when a context becomes available. The value of kind decides which
 * activity type target is cast to. A kind that does not match target throws ClassCastException.
 */
public final class ContextCallback implements f.a {
    public final int kind;
    public final i2.s_2 target;

    public ContextCallback(i2.s_2 activityHandle, int kind) {
        this.kind = kind;
        this.target = activityHandle;
    }

    // Injects the activity's dependencies once, or restores the appcompat state.
    @Override
    public final void a(Context context) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                // The flag is set before any fields are filled. Injection then runs at most once
                // per activity instance, even if this callback fires again.
                if (!mainActivity.initialized) {
                    mainActivity.initialized = true;
                    DependencyComponent component = ((ActivityComponent) (MainActivityInjector) mainActivity.a()).singletonComponent;
                    mainActivity.analyticsHelper = x9.a.a(component.analyticsHelperProvider);
                    mainActivity.settingsStore = x9.a.a(component.settingsStoreProvider);
                    mainActivity.backupRepository = x9.a.a(component.backupRepositoryProvider);
                    return;
                }
                return;
            case 1:
                BaseOpenWithActivity openWithBase = (BaseOpenWithActivity) this.target;
                // Same once-only guard as for MainActivity. The flag lives on the base class, so
                // it is read before the cast to OpenWithActivity.
                if (!openWithBase.injected) {
                    openWithBase.injected = true;
                    OpenWithActivityInjector openWithInjector = (OpenWithActivityInjector) openWithBase.a();
                    OpenWithActivity openWithActivity = (OpenWithActivity) openWithBase;
                    DependencyComponent openWithComponent = ((ActivityComponent) openWithInjector).singletonComponent;
                    openWithActivity.mediaRepository = (MediaRepository) openWithComponent.mediaRepositoryProvider.get();
                    openWithActivity.settingsRepository = openWithComponent.settingsRepository();
                    return;
                }
                return;
            case 2:
                // Kind 2 has no once-only guard and restores appcompat state every time it runs.
                j.f_2 appCompatActivity = (j.f_2) this.target;
                j.j_2 delegate = appCompatActivity.y();
                delegate.a();
                ((R2.f_2) appCompatActivity.E.D).c("androidx:appcompat");
                delegate.c();
                return;
            default:
                // Any kind other than 0, 1 or 2 is treated as the widget activity and must be a
                // GeneratedComponentActivity.
                GeneratedComponentActivity widgetBase = (GeneratedComponentActivity) this.target;
                if (!widgetBase.injected) {
                    widgetBase.injected = true;
                    WidgetProviderActivityInjector widgetInjector = (WidgetProviderActivityInjector) widgetBase.a();
                    WidgetProviderActivity widgetActivity = (WidgetProviderActivity) widgetBase;
                    DependencyComponent widgetComponent = ((ActivityComponent) widgetInjector).singletonComponent;
                    widgetActivity.adRepository = x9.a.a(widgetComponent.analyticsHelperProvider);
                    widgetActivity.adConsent = x9.a.a(widgetComponent.settingsStoreProvider);
                    return;
                }
                return;
        }
    }
}
