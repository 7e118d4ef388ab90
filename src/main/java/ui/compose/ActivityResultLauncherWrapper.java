/*
 * Adapts an ActivityLauncher to the f.c_2 base type. b forwards each launch input and its options
 * to the launcher, and c refuses every call by throwing UnsupportedOperationException.
 */
package ui.compose;

import q0.b1_2;

public final class ActivityResultLauncherWrapper extends f.c_2 {
    public static final int STABILITY_BITS = 8;
    private final ActivityLauncher launcher;
    private final b1_2 registry;

    public ActivityResultLauncherWrapper(ActivityLauncher activityLauncher, b1_2 resultRegistry) {
        this.launcher = activityLauncher;
        this.registry = resultRegistry;
    }

    @Override
    public void b(Object input, androidx.core.app.c_2 options) {
        this.launcher.launch(input, options);
    }

    @Override
    public void c() {
        throw new UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult");
    }
}
