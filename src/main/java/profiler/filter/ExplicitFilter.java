/*
 * Named filter whose getName returns the public, settable value field; kind goes to a_2's
 * constructor.
 */
package profiler.filter;

public final class ExplicitFilter extends com.renralin.cpuprofiler.core.data.a_2 implements NameFilter, NamedFilter {

    public ExplicitFilter(int kind) {
        super(kind);
    }

    @Override
    public final String getName() {
        return this.value;
    }

    public String value;
}
