/*
 * Exposes one shared UnitInfo, built with its no-argument constructor, as DEFAULT.
 */
package app.core;

import pdf.core.UnitInfo;

public final class UnitConstants {
    public static final UnitInfo DEFAULT = new UnitInfo();
}
