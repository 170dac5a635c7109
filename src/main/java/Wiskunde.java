/**
 * Static helpers on polynomials stored as coefficient arrays, index 0 the constant term. Every
 * helper returns a new array and leaves its arguments untouched.
 */
class Wiskunde {

	/**
	 * Value of the polynomial at t, by Horner's rule.
	 */
	public static double functieWaarde(double[] p, double t) {
		double waarde = 0;
		for (int i = p.length - 1; i >= 0; i--) {
			waarde = waarde * t + p[i];
		}
		return waarde;
	}

	/**
	 * Sum of two polynomials; the result is as long as the longer one.
	 */
	public static double[] telOp(double[] a, double[] b) {
		double[] som = new double[Math.max(a.length, b.length)];
		for (int i = 0; i < som.length; i++) {
			som[i] = (i < a.length ? a[i] : 0) + (i < b.length ? b[i] : 0);
		}
		return som;
	}

	/**
	 * Product of two polynomials, kept to its first lengte coefficients.
	 */
	public static double[] vermenigvuldig(double[] a, double[] b, int lengte) {
		double[] product = new double[lengte];
		for (int i = 0; i < a.length; i++) {
			for (int j = 0; j < b.length && i + j < lengte; j++) {
				product[i + j] += a[i] * b[j];
			}
		}
		return product;
	}

	/**
	 * Every coefficient multiplied by c.
	 */
	public static double[] factor(double[] p, double c) {
		double[] uitkomst = new double[p.length];
		for (int i = 0; i < p.length; i++) {
			uitkomst[i] = p[i] * c;
		}
		return uitkomst;
	}
}
