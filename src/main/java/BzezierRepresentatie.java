/**
 * Integer helpers for Bezier blending rows. BepaalRij prints a (graad+1)-square identity pattern
 * of 0s and 1s to standard output and returns the array rij as allocated, with length graad+1.
 * samenvoegen mixes two vectors element by element as (1-knoop)*v1 + knoop*v2, so an int knoop
 * gives only whole weights; for example, knoop 0 copies vector1.
 */
class BzezierRepresentatie {

    int [] BepaalRij(int knoop, int graad){
        int bezier [][] = new int [graad + 1][graad + 1];
        int levelcoeff [][] = new int[graad][graad + 1];
        int rij [] = new int[graad + 1];
        int i;
        // Waarden toekennen aan bezier voor de eerste laag LBMatrix.

        for (i = 0; i < graad + 1; i++){
            for(int j = 0; j < graad + 1; j++){
               if(i == j ){
                   bezier[i][j] = 1;
                   System.out.print("1");
                }
                   else{
                  {
                       bezier[i][j] = 0;
                       System.out.print("0");
                   }

               }
            }
            System.out.println("");
        }

      return rij;

    }
    // Verkrijgde LB coefficienten worden samengevoegd.
    int [] samenvoegen(int[] vector1, int vector2[], int knoop)
    {
        int punt1 = 1-knoop;
        int punt2 = knoop;
        int [] vectort = new int[vector1.length];
        for (int i = 0;i < vectort.length;i++){
                vectort[i]=  punt1 * vector1[i] + punt2* vector2[i];
        }
        return vectort;
    }

    public void main(String args[]) {
    }



}
