package pdf.core;

/** A unit descriptor. */
public class UnitInfo {
}
