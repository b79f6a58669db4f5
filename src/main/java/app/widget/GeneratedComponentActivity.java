/*
 * Hilt base activity that lazily creates one ActivityComponentManager, routes default ViewModel
 * factories through ViewModelFactories, and ties a SavedStateHandleHolder to the activity
 * lifecycle. onCreate fetches the holder from the component manager and onDestroy clears it, so
 * the holder is kept only between those two calls.
 */
package app.widget;

import app.ads.base.ViewModelFactories;

import app.ui.compose.ContextCallback;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.lanvavia.notes.ui.widget.WidgetProviderActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class GeneratedComponentActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManagerCache;
    public final Object componentLock;
    public boolean injected;
    public SavedStateHandleHolder contextHolder;

    public GeneratedComponentActivity() {
        // AppCompatActivity's own constructor already restores its state (ContextCallback kind 2).
        WidgetProviderActivity activity = (WidgetProviderActivity) this;
        this.componentLock = new Object();
        this.injected = false;
        final int i2 = 3;
        // Registered in the constructor so the listener is in place before onCreate makes the
        // context available.
        addOnContextAvailableListener(new ContextCallback(activity, i2));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        ActivityComponentManager manager;
        // Double-checked locking: the volatile field lets later calls return without taking
        // componentLock, and the second null check inside the lock stops two threads that both saw
        // null from building two managers.
        if (this.componentManagerCache == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = new ActivityComponentManager((Activity) this);
                }
                manager = this.componentManagerCache;
            }
            return manager;
        }
        return this.componentManagerCache;
    }

    // The activity's own component: ContextCallback reaches the app's singleton component behind it.
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the factory AppCompatActivity would return, so ViewModels requested without an
        // explicit factory go through ViewModelFactories.activityFactory.
        return ViewModelFactories.activityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Only an application that implements GeneratedComponentManager gets a holder; otherwise
        // contextHolder stays null, which onDestroy checks for.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            this.contextHolder = holder;
            // Extras are supplied only when the holder reports itself invalid; a valid holder
            // keeps what it already has.
            if (holder.isInvalid()) {
                holder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.contextHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}
