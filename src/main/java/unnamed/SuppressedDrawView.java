/*
 * A child-view container that overrides both draw-dispatch hooks with empty bodies, so calls to
 * them draw nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;

public final class SuppressedDrawView extends ChildViewContainer {
    // Intentionally draws nothing.
    @Override
    public final void dispatchDraw(Canvas canvas) {
    }

    @Override
    public final void dispatchGetDisplayList() {
    }

    public SuppressedDrawView(Context context) {
        super(context);
    }
}
