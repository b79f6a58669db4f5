/*
 * Listener run once an activity's context is available; kind selects the setup. Kinds 0, 1 and the
 * default take dependencies from the singleton component reached through the activity's generated
 * component. Each of these is guarded by a flag on the instance, so a repeated call does nothing.
 * Kind 2 sets up the AppCompat delegate and gives it its saved state. The target must be the class
 * that its kind casts to.
 */
package app.ui.compose;

import app.backup.MediaRepo;
import app.di2.ActivityComponent;
import app.di2.ManualDependencyContainer;
import app.openwith.BaseOpenWithActivity;
import app.widget.GeneratedComponentActivity;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import dagger.internal.DoubleCheck;

import com.lanvavia.notes.ui.MainActivity;
import com.lanvavia.notes.ui.openwith.OpenWithActivity;
import com.lanvavia.notes.ui.widget.WidgetProviderActivity;

public final class ContextCallback implements OnContextAvailableListener {
    public final int kind;
    public final ComponentActivity target;

    public ContextCallback(ComponentActivity activityHandle, int kind) {
        this.kind = kind;
        this.target = activityHandle;
    }

    // Injects the activity's dependencies once, or restores the appcompat state.
    @Override
    public final void onContextAvailable(Context context) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                // The flag is set before the fields are filled, so a second callback on the same
                // activity returns early.
                if (!mainActivity.initialized) {
                    mainActivity.initialized = true;
                    ManualDependencyContainer component = ((ActivityComponent) mainActivity.generatedComponent()).getSingletonComponent();
                    // DoubleCheck.lazy wraps each provider, so the object is made on the first get
                    // and reused after that. The activity holds Lazy wrappers, not the objects
                    // themselves.
                    mainActivity.analyticsHelper = DoubleCheck.lazy(component.getAnalyticsHelperProvider());
                    mainActivity.prefDataSource = DoubleCheck.lazy(component.getSettingsStoreProvider());
                    mainActivity.backupRepository = DoubleCheck.lazy(component.getBackupRepositoryProvider());
                    return;
                }
                return;
            case 1:
                BaseOpenWithActivity openWithBase = (BaseOpenWithActivity) this.target;
                if (!openWithBase.injected) {
                    openWithBase.injected = true;
                    OpenWithActivity openWithActivity = (OpenWithActivity) openWithBase;
                    ManualDependencyContainer openWithComponent = ((ActivityComponent) openWithBase.generatedComponent()).getSingletonComponent();
                    // Unlike the lazy fields in kind 0, the media repository is fetched from its
                    // provider right away and cast to MediaRepo.
                    openWithActivity.mediaRepository = (MediaRepo) openWithComponent.getMediaRepositoryProvider().get();
                    openWithActivity.settingsRepository = openWithComponent.settingsRepository();
                    return;
                }
                return;
            case 2:
                AppCompatActivity appCompatActivity = (AppCompatActivity) this.target;
                AppCompatDelegate delegate = appCompatActivity.getDelegate();
                // installViewFactory runs before onCreate, so the delegate's inflater factory is
                // in place before creation.
                delegate.installViewFactory();
                // consumeRestoredStateForKey hands back the bundle saved under this key once and
                // then removes it. It gives null when nothing was saved, as on a first launch.
                delegate.onCreate(appCompatActivity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
                return;
            default:
                GeneratedComponentActivity widgetBase = (GeneratedComponentActivity) this.target;
                if (!widgetBase.injected) {
                    widgetBase.injected = true;
                    // The cast requires the GeneratedComponentActivity to be a
                    // WidgetProviderActivity. This activity gets lazy analytics and settings
                    // fields but no backup repository.
                    WidgetProviderActivity widgetActivity = (WidgetProviderActivity) widgetBase;
                    ManualDependencyContainer widgetComponent = ((ActivityComponent) widgetBase.generatedComponent()).getSingletonComponent();
                    widgetActivity.analyticsHelper = DoubleCheck.lazy(widgetComponent.getAnalyticsHelperProvider());
                    widgetActivity.prefDataSource = DoubleCheck.lazy(widgetComponent.getSettingsStoreProvider());
                    return;
                }
                return;
        }
    }
}
