/*
 * A Runnable holding three untyped objects. Its action code either passes a node, edge and map
 * entry to SurfaceProcessorNode.a, or passes a database, SQL string and argument array to
 * QueryInterceptorDatabase.l.
 */
package androidx.camera.core.processing;

import androidx.room.QueryInterceptorDatabase;

import java.util.Map;

public final class g0_2 implements Runnable {
    public final int b;
    public final Object c;
    public final Object d;
    public final Object e;

    /**
     * The action code comes last, after the three objects it applies to; any code other than 0
     * takes the database branch.
     */
    public g0_2(Object first, Object second, Object third, int action) {
        this.b = action;
        this.c = first;
        this.d = second;
        this.e = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.b;
        Object second = this.d;
        Object third = this.e;
        Object first = this.c;
        switch (i) {
            case 0:
                SurfaceProcessorNode.a((SurfaceProcessorNode) first, (SurfaceEdge) second, (Map.Entry) third);
                return;
            default:
                QueryInterceptorDatabase.l((QueryInterceptorDatabase) first, (String) second, (Object[]) third);
                return;
        }
    }
}
