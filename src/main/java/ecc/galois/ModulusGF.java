/*
 * Arithmetic in the prime field of 929 elements. Precomputed power and logarithm tables turn
 * multiplication and inversion into lookups, and a shared instance plus the zero and one
 * polynomials are built once.
 */
package ecc.galois;

public final class ModulusGF {

    public static final ModulusGF instance;

    static {
        instance = new ModulusGF();
    }

    // exp/log tables of GF(929) with generator 3
    public final int[] expTable;
    public final int[] logTable;

    public final ModulusPoly zero;
    public final ModulusPoly one;

    public ModulusGF() {
        expTable = new int[929];
        logTable = new int[929];

        int x = 1;
        int modulus = 929;

        for (int i = 0; i < 929; i += 1) {
            this.expTable[i] = x;
            x = x * 3 % modulus;
        }

        // Stopping at 927 keeps logTable[1] at 0, because expTable[928] is also 1.
        for (int i = 0; i < modulus - 1; ++i) {
            this.logTable[this.expTable[i]] = i;
        }

        this.zero = new ModulusPoly(this, new int[]{0});
        this.one = new ModulusPoly(this, new int[]{1});

    }

    public final int add(int a, int b) {
        return (a + b) % 929;
    }

    public final int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        } else {
            int log = this.logTable[a];
            // The inverse is 3 raised to 928 minus log a; e.g. a = 1 gives expTable[928] = 1.
            return this.expTable[928 - log];
        }
    }

    public final int multiply(int a, int b) {
        if (a != 0 && b != 0) {
            // Logs add modulo 928, the order of the multiplicative group; zero has no log, so it
            // is handled on its own.
            return this.expTable[(this.logTable[a] + this.logTable[b]) % (929 - 1)];
        } else {
            return 0;
        }
    }
}
