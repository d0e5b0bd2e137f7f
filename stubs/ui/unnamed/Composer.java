// Stand-in for the UI toolkit's composer: it runs every composable body, keeps remembered slots per
// group (by the path of group keys), answers the changed*() calls by comparing with the value stored
// at the same position, hands out the host's composition locals, and builds the tree of layout
// nodes and elements that the host returns; the effects that the content launches run in its
// CompositionScope.
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.functions.Function2;

public class Composer {
    /** Set by startReusableNode(): true when no node stood at this position in the last pass. */
    public boolean inserting;
    /** A hash of the current group path. */
    public long compoundKeyHash;

    /** One open group: its path, its slots (kept across passes) and how often each child key was used. */
    private static final class Group {
        final String path;
        final List<Object> slots;
        final Map<Object, Integer> childKeys = new HashMap<>();
        int next;

        Group(String path, List<Object> slots) {
            this.path = path;
            this.slots = slots;
        }
    }

    private final LocalMap locals;
    private final Map<String, List<Object>> slotsByPath = new HashMap<>();
    private final Set<String> visited = new HashSet<>();
    private final Deque<Group> groups = new ArrayDeque<>();
    private final Deque<UiElement> parents = new ArrayDeque<>();
    /** Where the effects that the content launches run; each pass ends with a frame. */
    final CompositionScope effects = new CompositionScope();

    Composer(LocalMap locals) {
        this.locals = locals;
    }

    /** One render pass: runs the content into a new root, then forgets the slots of groups it no longer reached. */
    UiTree render(Function2<? super Composer, ? super Integer, ?> content) {
        UiNode root = new UiNode();
        groups.clear();
        parents.clear();
        visited.clear();
        parents.push(root);
        openGroup("");
        content.invoke(this, 0);
        groups.pop();
        // Slots of groups that were not reached are simply dropped, and nothing stored in them is
        // told. Compose calls onForgotten on a remembered RememberObserver and runs a
        // DisposableEffect's onDispose when its group leaves.
        slotsByPath.keySet().retainAll(visited);
        effects.frame();
        return new UiTree(this, content, root);
    }

    // Groups

    public void startReplaceGroup(int key) {
        startGroup(key);
    }

    public Composer startRestartGroup(int key) {
        startGroup(key);
        return this;
    }

    /** Closes a group; true when the group is a node opened by startReusableNode(). */
    public void end(boolean node) {
        if (node) {
            parents.pop();
        }
        groups.pop();
        compoundKeyHash = groups.peek().path.hashCode();
    }

    public void endGroup(boolean node) {
        end(node);
    }

    public RecomposeScope endRestartGroup() {
        end(false);
        return new RecomposeScope();
    }

    /** Every body runs: nothing is skipped. */
    public boolean shouldExecute(int forced, boolean changed) {
        // Every body runs on every pass, so no composable is ever skipped. Compose instead skips a
        // restartable body whose parameters are unchanged.
        return true;
    }

    /** Never reached, since shouldExecute() is always true; the caller still closes the group. */
    public void skipToGroupEnd() {
    }

    private void startGroup(Object key) {
        Group parent = groups.peek();
        int seen = parent.childKeys.merge(key, 1, Integer::sum) - 1;
        openGroup(parent.path + "/" + key + ":" + seen);
    }

    private void openGroup(String path) {
        visited.add(path);
        groups.push(new Group(path, slotsByPath.computeIfAbsent(path, p -> new ArrayList<>())));
        compoundKeyHash = path.hashCode();
    }

    // Remembered slots

    /** The value stored at the next position of this group, or Slots.empty when none is stored yet. */
    public Object rememberedValue() {
        Group group = groups.peek();
        if (group.next == group.slots.size()) {
            group.slots.add(Slots.empty);
        }
        return group.slots.get(group.next++);
    }

    /** Stores a value at the position that rememberedValue() just read. */
    public void updateRememberedValue(Object value) {
        Group group = groups.peek();
        group.slots.set(group.next - 1, value);
    }

    public boolean changed(Object value) {
        Object old = rememberedValue();
        updateRememberedValue(value);
        return old == Slots.empty || !Objects.equals(old, value);
    }

    public boolean changed(long value) {
        return changed((Object) value);
    }

    public boolean changedInt(int value) {
        return changed((Object) value);
    }

    public boolean changedBoolean(boolean value) {
        return changed((Object) value);
    }

    public boolean changedInstance(Object value) {
        Object old = rememberedValue();
        updateRememberedValue(value);
        return old != value;
    }

    // Composition locals

    public Object consume(LocalKey key) {
        return locals.get(key);
    }

    public LocalValues currentLocals() {
        return locals;
    }

    public LocalMap currentLocalMap() {
        return locals;
    }

    // The tree

    /** Opens a node group; createNode() or useNode() follows, and end(true) closes it. */
    public void startReusableNode() {
        startGroup("node");
        inserting = groups.peek().slots.isEmpty();
    }

    public void createNode(NodeFactory factory) {
        rememberedValue();
        updateRememberedValue(factory);
        addNode(factory.create());
    }

    /** Builds this pass's node with the factory that createNode() stored here, so every tree stands alone. */
    public void useNode() {
        // A fresh node is built on every pass. In Compose, useNode reuses the node already
        // standing at this position.
        addNode(((NodeFactory) rememberedValue()).create());
    }

    private void addNode(UiNode node) {
        add(node);
        parents.push(node);
    }

    /** The layout node that the NodeUpdater setters apply to. */
    UiNode currentNode() {
        return (UiNode) parents.peek();
    }

    /**
     * For toolkit functions: adds the element under the current parent and runs the content (may be
     * null) with the element as the parent of whatever it emits.
     */
    public void emit(UiElement element, Runnable content) {
        add(element);
        if (content != null) {
            parents.push(element);
            content.run();
            parents.pop();
        }
    }

    private void add(UiElement element) {
        element.parent = parents.peek();
        element.parent.children.add(element);
    }
}
