package app.compiled;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import java.util.List;

// The icon builders call PathBuilder by its compiled member names; each points at the real member.
public final class CompiledPath {
    /** The real builder; code in source form draws on it directly. */
    public final PathBuilder path;
    /** PathBuilder.getNodes(), the builder's own (live) list. */
    public final List<PathNode> a;

    public CompiledPath() {
        this(new PathBuilder());
    }

    public CompiledPath(PathBuilder path) {
        this.path = path;
        this.a = path.getNodes();
    }

    public void a() { path.close(); }
    public void b(float x1, float y1, float x2, float y2, float x3, float y3) { path.curveTo(x1, y1, x2, y2, x3, y3); }
    public void d(float x) { path.horizontalLineTo(x); }
    public void f(float x, float y) { path.lineTo(x, y); }
    public void h(float x, float y) { path.moveTo(x, y); }
    public void i(float y) { path.verticalLineTo(y); }
}
