// Stand-in for the UI toolkit's Android composition locals: the Configuration and the Context that
// the host provides.
package androidx.compose.ui.platform;

import unnamed.LocalKey;

public final class AndroidCompositionLocals_androidKt {
    /**
     * Compose declares both of these as ProvidableCompositionLocals.
     */
    public static final LocalKey LocalConfiguration = new LocalKey("Configuration");
    public static final LocalKey LocalContext = new LocalKey("Context");
}
