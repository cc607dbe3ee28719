/*
 * Polynomials over the ModulusGF field, stored as coefficient arrays with the highest degree first
 * and no leading zeros, except for the zero polynomial {0}. The coefficient constructor enforces
 * that form and every new result passes through it, so isZero and degree can read the array
 * directly. Both operands must share one ModulusGF instance.
 */
package ecc.galois;

public final class ModulusPoly {

    /**
     * These are held as Object and cast to ModulusGF and int[] on each use; both stay null after
     * the no-argument constructor.
     */
    public Object modulus;
    public Object coefficients;

    // 0 for a polynomial built from coefficients, 1 otherwise
    public final int mode;

    public ModulusPoly() {
        mode = 1;
    }


public ModulusPoly(ModulusGF modulus, int[] coefficients) {
    mode = 0;

    // An empty array is rejected, and leading zeros are stripped, so {0, 0, 5, 7} becomes {5, 7}
    // and {0, 0, 0} collapses to {0}.
    if (coefficients.length == 0) {
        throw new IllegalArgumentException();
    } else {
        this.modulus = modulus;
        int coefficientsLength = coefficients.length;

        if (coefficientsLength > 1 && coefficients[0] == 0) {
            int firstNonZero = 1;

            while(firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
                ++firstNonZero;
            }

            if (firstNonZero == coefficientsLength) {
                this.coefficients = new int[]{0};
            } else {
                this.coefficients = new int[coefficientsLength - firstNonZero];
                System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, ((int[])this.coefficients).length);
            }
        } else {
            // Without leading zeros the caller's array is kept as given, so later changes to it
            // show through in this polynomial.
            this.coefficients = coefficients;
        }
    }
}

public ModulusPoly add(ModulusPoly other) {
    // ModulusGF does not override equals, so this compares field instances by identity.
    if (!((ModulusGF)this.modulus).equals((ModulusGF)other.modulus)) {
        throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
    } else if (this.isZero()) {
        return other;
    } else if (other.isZero()) {
        return this;
    } else {

        // The shorter array becomes smaller, so the high-order terms of the longer one are copied
        // and only the overlapping low-order part is summed; e.g. {1, 2, 3} + {4, 5} gives {1, 6,
        // 8}.
        int[] smallerCoefficients = (int[])this.coefficients;
        int[] largerCoefficients = (int[])other.coefficients;
        if (smallerCoefficients.length > largerCoefficients.length) {
            int[] temp = smallerCoefficients;
            smallerCoefficients = largerCoefficients;
            largerCoefficients = temp;
        }

        int[] sumDiff = new int[largerCoefficients.length];
        int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);

        for(int i = lengthDiff; i < largerCoefficients.length; ++i) {
            sumDiff[i] = ((ModulusGF)this.modulus).add(smallerCoefficients[i - lengthDiff], largerCoefficients[i]);
        }

        // Passing the sum back through the constructor strips leading terms that cancel; e.g. {1,
        // 2} + {928, 0} yields {0, 2}, which becomes {2}.
        return new ModulusPoly((ModulusGF)this.modulus, sumDiff);
    }
}

/**
 * Evaluates by Horner's rule, with shortcuts for 0 (the constant term) and 1 (the sum of
 * coefficients); any other a must lie in 2 to 928, since multiply looks it up in the log table.
 */
public int evaluateAt(int a) {
    ModulusGF modulus = (ModulusGF)this.modulus;
    int result;
    if (a == 0) {
        result = this.coefficient(0);
        return result;
    } else {
        int size;
        int[] coefficients;
        int i;
        if (a == 1) {
            result = 0;
            modulus = (ModulusGF)this.modulus;
            coefficients = (int[])this.coefficients;
            size = coefficients.length;

            for(i = 0; i < size; ++i) {
                int coefficient = coefficients[i];
                result = modulus.add(result, coefficient);
            }

            return result;
        } else {
            // Horner trace for {1, 6, 8} at a = 2: 1, then 2*1+6 = 8, then 2*8+8 = 24.
            result = ((int[])this.coefficients)[0];
            size = ((int[])this.coefficients).length;

            for(i = 1; i < size; ++i) {
                result = modulus.add(modulus.multiply(a, result), ((int[])this.coefficients)[i]);
            }

            return result;
        }
    }
}

/**
 * Degree d sits at index length - 1 - d, so d must range from 0 to degree().
 */
public int coefficient(int degree) {
    return ((int[])this.coefficients)[((int[])this.coefficients).length - 1 - degree];
}

public int degree() {
    return ((int[])this.coefficients).length - 1;
}

/**
 * Reading only the first entry works because the constructor leaves a leading zero only in {0}.
 */
public boolean isZero() {
    return ((int[])this.coefficients)[0] == 0;
}

/**
 * Scaling by 0 returns the field's shared zero, and scaling by 1 returns this polynomial itself
 * rather than a copy.
 */
public ModulusPoly scale(int scalar) {
    ModulusPoly result;
    if (scalar == 0) {
        result = ((ModulusGF)this.modulus).zero;
    } else if (scalar == 1) {
        result = (ModulusPoly)this;
    } else {
        int size = ((int[])this.coefficients).length;
        int[] product = new int[size];

        for(int i = 0; i < size; ++i) {
            product[i] = ((ModulusGF)this.modulus).multiply(((int[])this.coefficients)[i], scalar);
        }

        result = new ModulusPoly((ModulusGF)this.modulus, product);
    }

    return result;
}

public ModulusPoly multiply(ModulusPoly other) {
    if (!((ModulusGF)this.modulus).equals((ModulusGF)other.modulus)) {
        throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
    } else if (!this.isZero() && !other.isZero()) {
        int thisLength = ((int[])this.coefficients).length;
        int otherLength = ((int[])other.coefficients).length;
        // Factors with m and n coefficients give a product with m + n - 1; e.g. {1, 1} times {1,
        // 928}, that is (x + 1)(x - 1), gives {1, 0, 928}.
        int[] productCoefficients = new int[thisLength + otherLength - 1];

        for(int thisIndex = 0; thisIndex < thisLength; ++thisIndex) {
            int thisCoeff = ((int[])this.coefficients)[thisIndex];

            for(int productIndex = 0; productIndex < otherLength; ++productIndex) {
                productCoefficients[thisIndex + productIndex] = ((ModulusGF)this.modulus).add(productCoefficients[thisIndex + productIndex], ((ModulusGF)this.modulus).multiply(thisCoeff, ((int[])other.coefficients)[productIndex]));
            }
        }

        return new ModulusPoly((ModulusGF)this.modulus, productCoefficients);
    } else {
        // If either factor is zero, the result is the field's shared zero polynomial.
        return ((ModulusGF)this.modulus).zero;
    }
}

public ModulusPoly subtract(ModulusPoly other) {
    if (!((ModulusGF)this.modulus).equals((ModulusGF)other.modulus)) {
        throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
    } else if (other.isZero()) {
        return (ModulusPoly)this;
    } else {
        // negate each coefficient of other modulo 929, then add
        int[] otherCoefficients = (int[])other.coefficients;
        int size = otherCoefficients.length;
        int[] negativeCoefficients = new int[size];

        for(int i = 0; i < size; ++i) {
            // The final % maps a zero coefficient to 0 rather than 929, keeping every entry in 0
            // to 928; e.g. 5 becomes 924.
            negativeCoefficients[i] = (929 - otherCoefficients[i]) % 929;
        }

        return this.add(new ModulusPoly((ModulusGF)other.modulus, negativeCoefficients));
    }
}

@Override
public String toString() {

    switch(mode)
    {
        case 0 :
            // Terms print from the highest degree down, zero coefficients are skipped and a
            // coefficient of 1 is dropped except on the constant; {1, 0, 928} prints as x^2 + 928.
            StringBuilder result = new StringBuilder(this.degree() * 8);

            for(int degree = this.degree(); degree >= 0; --degree) {
                int coefficient = this.coefficient(degree);
                if (coefficient != 0) {
                    if (coefficient < 0) {
                        result.append(" - ");
                        coefficient = -coefficient;
                    } else if (result.length() > 0) {
                        result.append(" + ");
                    }

                    if (degree == 0 || coefficient != 1) {
                        result.append(coefficient);
                    }

                    if (degree != 0) {
                        if (degree == 1) {
                            result.append('x');
                        } else {
                            result.append("x^");
                            result.append(degree);
                        }
                    }
                }
            }

            return result.toString();

        default :
            // Instances from the no-argument constructor have no coefficients, so they fall back
            // to Object.toString.
            return super.toString();

    }
}

}
