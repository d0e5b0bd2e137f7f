// Stand-in for the toolkit's path builder: each call appends one node to g, the path's nodes. u
// moves, s and t draw lines (absolute, relative), m and o horizontal lines, F and G vertical lines,
// i and j curves, x and y reflected curves (absolute, relative), and g() closes the path.
package unnamed;

import java.util.ArrayList;

public final class PathCommandBuilder {
    public final ArrayList<PathNode> g = new ArrayList<>(32);

    public PathCommandBuilder(byte kind) {
    }

    public void u(float x, float y) {
        g.add(new MoveToNode(x, y));
    }

    public void s(float x, float y) {
        g.add(new PathNode('L', x, y));
    }

    public void t(float dx, float dy) {
        g.add(new PathNode('l', dx, dy));
    }

    public void m(float x) {
        g.add(new PathNode('H', x));
    }

    public void o(float dx) {
        g.add(new RelativeHorizontalLineNode(dx));
    }

    public void F(float y) {
        g.add(new PathNode('V', y));
    }

    public void G(float dy) {
        g.add(new RelativeVerticalLineNode(dy));
    }

    public void i(float x1, float y1, float x2, float y2, float x3, float y3) {
        g.add(new CurveToNode(x1, y1, x2, y2, x3, y3));
    }

    public void j(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        g.add(new PathNode('c', dx1, dy1, dx2, dy2, dx3, dy3));
    }

    public void x(float x2, float y2, float x3, float y3) {
        g.add(new ReflectiveCurveNode(x2, y2, x3, y3));
    }

    public void y(float dx2, float dy2, float dx3, float dy3) {
        g.add(new RelativeReflectiveCurveNode(dx2, dy2, dx3, dy3));
    }

    public void g() {
        g.add(CloseNode.c);
    }
}
