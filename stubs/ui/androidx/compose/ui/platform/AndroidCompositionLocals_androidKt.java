// Stand-in for the UI toolkit's Android composition locals: the Configuration (a) and the Context
// (b) that the host provides.
package androidx.compose.ui.platform;

import unnamed.LocalKey;

public final class AndroidCompositionLocals_androidKt {
    public static final LocalKey a = new LocalKey("Configuration");
    public static final LocalKey b = new LocalKey("Context");
}
