/*
 * Robolectric runner that swaps in its own test environment through the runner's dependency
 * injector, so every test class run with it boots the app with the manifest's content providers
 * installed. The nested environment differs from AndroidTestEnvironment only by the flag set in
 * its constructor.
 */
package cn.org.dorradex;

import javax.inject.Named;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.internal.AndroidTestEnvironment;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.ShadowProvider;
import org.robolectric.pluginapi.Sdk;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric as the app's host, starting it as Android does: the content providers of the manifest
 * (utilcode's, which initialises its Utils) are installed before Application.onCreate.
 */
public class AppRunner extends RobolectricTestRunner {

    public AppRunner(Class<?> testClass) throws InitializationError {
        // Binding TestEnvironmentSpec to ProviderInstallingEnvironment makes the injector build
        // that subclass in place of the default AndroidTestEnvironment, while the injector's other
        // bindings keep Robolectric's defaults.
        super(testClass, defaultInjector().bind(AndroidSandbox.TestEnvironmentSpec.class,
                new AndroidSandbox.TestEnvironmentSpec(ProviderInstallingEnvironment.class)).build());
    }

    public static class ProviderInstallingEnvironment extends AndroidTestEnvironment {
        public ProviderInstallingEnvironment(@Named("runtimeSdk") Sdk runtimeSdk, @Named("compileSdk") Sdk compileSdk, ShadowProvider[] shadowProviders,
                TestEnvironmentLifecyclePlugin[] lifecyclePlugins) {
            super(runtimeSdk, compileSdk, shadowProviders, lifecyclePlugins);
            // Set in the constructor, so the flag is already on when the environment later sets up
            // the application.
            setInstallContentProviders(true);
        }
    }
}
