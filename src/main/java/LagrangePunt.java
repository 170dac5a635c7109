/**
 * LagrangePunt<br><br>
 * Een Lagrangepunt stelt een knooppunt van een lagrange-interpolatiekromme voor.
 */
class LagrangePunt extends Punt
{
    /**
     * Instantieert een nieuw LagrangePunt.
     *
     * @param x de x-coördinaat van het LagrangePunt
     * @param y de y-coördinaat van het LagrangePunt
     */
    public LagrangePunt(double x, double y)
    {
        // The coordinates are kept entirely by Punt. This type adds no state of its own.
        super(x, y);
    }
}
