/*
 * Ranked priority levels with a strict flag: isWithin compares two levels by rank, and getFallback
 * maps a strict level to the entry one rank lower in LEVELS, or to NONE when that entry is strict
 * too.
 */
package app.level;

public final class PriorityLevel {

    public static final PriorityLevel NONE = new PriorityLevel(0, false);

    public static final PriorityLevel MINOR = new PriorityLevel(2, false);

    public static final PriorityLevel MODERATE = new PriorityLevel(4, false);

    public static final PriorityLevel MAJOR = new PriorityLevel(6, false);

    public static final PriorityLevel CRITICAL = new PriorityLevel(9, true);

    /**
     * getFallback indexes this array by rank minus one, so it relies on entry i having rank i for
     * ranks 0 to 10.
     */
    public static final PriorityLevel[] LEVELS =
            {NONE, new PriorityLevel(1, true), MINOR, new PriorityLevel(3, true),
             MODERATE, new PriorityLevel(5, true), MAJOR, new PriorityLevel(7, true),
             new PriorityLevel(8, false), CRITICAL, new PriorityLevel(10, false),
             new PriorityLevel(10, true)};

    public final int rank;

    public final boolean strict;

    public PriorityLevel(int rank, boolean strict) {
        this.rank = rank;
        this.strict = strict;
    }

    public final boolean isWithin(PriorityLevel other) {
        int ownRank = this.rank;
        int otherRank = other.rank;
        // Equal ranks count only when this level is not strict or is the CRITICAL instance itself,
        // an identity check: new PriorityLevel(3, true).isWithin(a rank 3 level) is false, while
        // CRITICAL.isWithin(a rank 9 level) is true.
        return ownRank < otherRank || ((!this.strict || CRITICAL == this) && ownRank == otherRank);
    }

    public final PriorityLevel getFallback() {
        if (this.strict) {
            // Rank 3 strict reads LEVELS[2], which is MINOR; rank 10 strict reads CRITICAL, which
            // is strict, so NONE is returned; a strict rank 0 would index -1 and throw.
            PriorityLevel level = LEVELS[this.rank - 1];
            return level.strict ? NONE : level;
        }
        return this;
    }
}
