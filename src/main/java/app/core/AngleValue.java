/*
 * Holds an angle in degrees, plus a static filter that tells whether a diagram point of one type
 * passes a required point-type filter.
 */
package app.core;

public class AngleValue {
    public final double degrees;

    public AngleValue(double degrees) {
        this.degrees = degrees;
    }

    /**
     * Diagram point-type filter. required: 1 all, 2 doc, 3 node, 4 norm, 5 nonNorm, 6 asst, 7 nonAsst,
     * 8 parTrans, 9 pres, 10 sibTrans; actual: 0 node, 1 asst, 2 doc, 3 pres, 4 parTrans, 5 sibTrans.
     */
    public static boolean pointTypeMatches(int required, int actual) {
        switch (required) {
            case 1: return true;
            case 2: return actual == 2;
            // The node filter accepts both 0 (node) and 1 (asst).
            case 3: return actual <= 1;
            case 4: return actual == 0;
            case 5: return actual != 0;
            case 6: return actual == 1;
            case 7: return actual != 1;
            case 8: return actual == 4;
            case 9: return actual == 3;
            case 10: return actual == 5;
            // Any filter code outside 1 to 10 matches nothing.
            default: return false;
        }
    }
}
