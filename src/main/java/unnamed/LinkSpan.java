/*
 * Clickable text span bound to one LinkHandler; a click only reads the handler's class and
 * performs no other action.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

public final class LinkSpan extends ClickableSpan {
    public final LinkHandler listener;

    public LinkSpan(LinkHandler listener) {
        this.listener = listener;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        this.listener.getClass();
    }
}
