// Stand-in for the toolkit's vector path nodes: one drawing command (as in SVG path data: M, L, l,
// H, h, V, v, C, c, S, s, Z) with its numbers. The subclasses are the nodes that callers build
// directly.
package unnamed;

import java.util.Arrays;

/**
 * No equals is defined, so two nodes with the same command and numbers are not equal. The
 * toolkit's path nodes are data classes and compare by value.
 */
public class PathNode {
    public final char command;
    public final float[] args;

    public PathNode(char command, float... args) {
        this.command = command;
        this.args = args;
    }

    @Override
    public String toString() {
        return command + Arrays.toString(args);
    }
}

final class MoveToNode extends PathNode {
    MoveToNode(float x, float y) {
        super('M', x, y);
    }
}

final class CurveToNode extends PathNode {
    CurveToNode(float x1, float y1, float x2, float y2, float x3, float y3) {
        super('C', x1, y1, x2, y2, x3, y3);
    }
}

final class ReflectiveCurveNode extends PathNode {
    ReflectiveCurveNode(float x2, float y2, float x3, float y3) {
        super('S', x2, y2, x3, y3);
    }
}

final class RelativeReflectiveCurveNode extends PathNode {
    RelativeReflectiveCurveNode(float dx2, float dy2, float dx3, float dy3) {
        super('s', dx2, dy2, dx3, dy3);
    }
}

final class RelativeHorizontalLineNode extends PathNode {
    RelativeHorizontalLineNode(float dx) {
        super('h', dx);
    }
}

final class RelativeVerticalLineNode extends PathNode {
    RelativeVerticalLineNode(float dy) {
        super('v', dy);
    }
}

final class CloseNode extends PathNode {
    static final CloseNode c = new CloseNode();

    private CloseNode() {
        super('Z');
    }
}
