/*
 * Builds, once in the static block, a map from table style numbers to ShapeAdapter definitions;
 * the constructor only passes its RenderState to StyleSource. The numbers come in groups of three:
 * 1–3, 9–11, 17–19, 25–27, 33–35 and 41–43. Within a group, the first fills with shade(85), the
 * second with shade(95) and the third with the theme color at tint(25). The groups differ in line
 * style, fill mode and TextStyle argument.
 */
package app.core;

import app.layout.ShapeAdapter;

/**
 * Standard table style definitions, keyed by style number.
 */
public final class TableDefinitions extends StyleSource {

	public static final IntMap DEFINITIONS;

	static {
		DEFINITIONS = new IntMap(19);
		// Groups 1 and 9 use LineStyle(12) with fill mode 0; numbers 9 to 11 add TextStyle(0),
		// which 1 to 3 lack.
		DEFINITIONS.put(1, new ShapeAdapter(17, new LineStyle(12, (LineOptions) null), new FillStyle(0, 0, Colors.shade(85.0)), null));
		DEFINITIONS.put(2, new ShapeAdapter(17, new LineStyle(12, (LineOptions) null), new FillStyle(0, 0, Colors.shade(95.0)), null));
		DEFINITIONS.put(3, new ShapeAdapter(17, new LineStyle(12, (LineOptions) null), new FillStyle(0, Colors.THEME, Colors.tint(25.0)), null));
		DEFINITIONS.put(9, new ShapeAdapter(17, new LineStyle(12, (LineOptions) null), new FillStyle(0, 0, Colors.shade(85.0)), new TextStyle(0)));
		DEFINITIONS.put(10, new ShapeAdapter(17, new LineStyle(12, (LineOptions) null), new FillStyle(0, 0, Colors.shade(95.0)), new TextStyle(0)));
		DEFINITIONS.put(11, new ShapeAdapter(17, new LineStyle(12, (LineOptions) null), new FillStyle(0, Colors.THEME, Colors.tint(25.0)), new TextStyle(0)));
		// From 17 on there is no line style and the fill mode is 2, with TextStyle 1 for 17 to 19
		// and TextStyle 2 for 25 to 27.
		DEFINITIONS.put(17, new ShapeAdapter(17, null, new FillStyle(2, 0, Colors.shade(85.0)), new TextStyle(1)));
		DEFINITIONS.put(18, new ShapeAdapter(17, null, new FillStyle(2, 0, Colors.shade(95.0)), new TextStyle(1)));
		DEFINITIONS.put(19, new ShapeAdapter(17, null, new FillStyle(2, Colors.THEME, Colors.tint(25.0)), new TextStyle(1)));
		DEFINITIONS.put(25, new ShapeAdapter(17, null, new FillStyle(2, 0, Colors.shade(85.0)), new TextStyle(2)));
		DEFINITIONS.put(26, new ShapeAdapter(17, null, new FillStyle(2, 0, Colors.shade(95.0)), new TextStyle(2)));
		DEFINITIONS.put(27, new ShapeAdapter(17, null, new FillStyle(2, Colors.THEME, Colors.tint(25.0)), new TextStyle(2)));
		// Numbers 33 and 34 use LineStyle(0), while 35 draws its line in the theme color at
		// shade(25).
		DEFINITIONS.put(33, new ShapeAdapter(17, new LineStyle(0, (LineOptions) null), new FillStyle(0, 0, Colors.shade(85.0)), null));
		DEFINITIONS.put(34, new ShapeAdapter(17, new LineStyle(0, (LineOptions) null), new FillStyle(0, 0, Colors.shade(95.0)), null));
		DEFINITIONS.put(35, new ShapeAdapter(17, new LineStyle(Colors.THEME, Colors.shade(25.0)), new FillStyle(0, Colors.THEME, Colors.tint(25.0)), null));
		// Number 41 repeats the arguments of 25, and 42 passes no fill color where 26 used
		// shade(95).
		DEFINITIONS.put(41, new ShapeAdapter(17, null, new FillStyle(2, 0, Colors.shade(85.0)), new TextStyle(2)));
		DEFINITIONS.put(42, new ShapeAdapter(17, null, new FillStyle(2, 0, null), new TextStyle(2)));
		DEFINITIONS.put(43, new ShapeAdapter(17, null, new FillStyle(2, Colors.THEME, Colors.tint(25.0)), new TextStyle(2)));
	}

	public TableDefinitions(RenderState doc) {
		super(doc);
	}
}
