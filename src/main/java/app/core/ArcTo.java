/*
 * Parameters of an elliptical arc step: the two radii, the start angle and the swing angle.
 */
package app.core;

public class ArcTo {
    public Length widthRadius;
    public Length heightRadius;
    public AngleValue startAngle;
    public AngleValue swingAngle;
}
