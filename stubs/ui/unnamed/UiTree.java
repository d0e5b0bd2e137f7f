// Stand-in for the UI toolkit's screen as the host sees it: what one render pass emitted. It prints
// as indented lines, finds an element by its text, and renders again with the same remembered slots.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class UiTree {
    private final Composer composer;
    private final Function2<? super Composer, ? super Integer, ?> content;
    public final UiElement root;

    UiTree(Composer composer, Function2<? super Composer, ? super Integer, ?> content, UiElement root) {
        this.composer = composer;
        this.content = content;
        this.root = root;
    }

    /** The first element whose text or label is the given text, or null. */
    public UiElement find(String text) {
        return root.find(text);
    }

    /** Runs the same content again, with what it remembered, and returns the new tree. */
    public UiTree render() {
        return composer.render(content);
    }

    @Override
    public String toString() {
        return root.toString();
    }
}
