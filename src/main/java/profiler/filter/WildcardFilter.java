/*
 * Filter rule that passes kind 1 to a_2; its public pattern field starts as "*".
 */
package profiler.filter;

public final class WildcardFilter extends com.renralin.cpuprofiler.core.data.a_2 implements NameFilter, FilterRule {

    public WildcardFilter() {
        super(1);
    }

    public final String getPattern() {
        return this.pattern;
    }

    public String pattern = "*";
}
