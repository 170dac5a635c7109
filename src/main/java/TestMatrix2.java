/*
 * Console check of the Jama Matrix class: inverts a 2x2 and a 3x3 matrix, prints each matrix and
 * its inverse, then prints a matrix product. print(w, d) uses column width w and d decimals.
 */
import Jama.Matrix;

public class TestMatrix2 {
	public static void main (String args[]){
		// maak een matrix aan en inverteer deze
		double[][] matrixTabel = {{1.0, 2.0},{3.0, 4.0}};
		Matrix testMatrix = new Matrix(matrixTabel);
		Matrix testInverse;
		// The determinant 1*4 - 2*3 = -2 is non-zero, so an inverse exists.
		testInverse = testMatrix.inverse();
		System.out.println("matrix m: ");
		testMatrix.print(4,2);
		System.out.println("in versre matrix van m: ");
		testInverse.print(4,2);
		
		// maak een 3x3 matrix aan en inverteer deze
		double[][] matrixTabel2 = {{1.0, 0.0, 0.0},
								   {0.25,0.5, 0.25},
								   {0.0, 0.0, 1.0}};
		Matrix testMatrix2 = new Matrix(matrixTabel2);
		testMatrix2.print(5,2);
		testMatrix2.inverse().print(5,2);

		// vermenigvuldigen
		double[][] matrixTabel3 = {{2, 3.0},{2.0, 2.0}};		
		Matrix testMatrix3 = new Matrix(matrixTabel3);
		// Matrix product testMatrix × testMatrix3.
		Matrix testProduct = testMatrix.times(testMatrix3);
		testProduct.print(4,5);
		}
	}
