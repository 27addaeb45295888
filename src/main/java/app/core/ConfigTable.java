/*
 * Fills one shared static IntTable at class load with 18 ShapeAdapter entries, and the constructor
 * only passes its RenderState to TableBase. Every entry gets 0x11 as its first argument, and its
 * other arguments are a Padding or null, a Border and a FillMode or null.
 */
package app.core;

import app.layout.ShapeAdapter;

public final class ConfigTable extends TableBase {
  /**
   * Shared by every ConfigTable and filled once by the static block below; callers look entries up
   * by these integer keys.
   */
  public static final IntTable TABLE = new IntTable(19);

  static {
    // Keys ending in 1, 2 and 3 in each block differ only by Border: points(25.0), points(5.0), or
    // DEFAULT_SIDES with 25.0 (scaled here, points in the later blocks).
    TABLE.put(0x1, new ShapeAdapter(0x11, new Padding(0xC, (Style) null), new Border(0, 0, Metrics.points(25.0)), null));
    TABLE.put(0x2, new ShapeAdapter(0x11, new Padding(0xC, (Style) null), new Border(0, 0, Metrics.points(5.0)), null));
    TABLE.put(0x3, new ShapeAdapter(0x11, new Padding(0xC, (Style) null), new Border(0, Metrics.DEFAULT_SIDES, Metrics.scaled(25.0)), null));

    // Same Padding and Border pattern as keys 0x1 to 0x3, plus FillMode(0).
    TABLE.put(0x9, new ShapeAdapter(0x11, new Padding(0xC, (Style) null), new Border(0, 0, Metrics.points(25.0)), new FillMode(0)));
    TABLE.put(0xA, new ShapeAdapter(0x11, new Padding(0xC, (Style) null), new Border(0, 0, Metrics.points(5.0)), new FillMode(0)));
    TABLE.put(0xB, new ShapeAdapter(0x11, new Padding(0xC, (Style) null), new Border(0, Metrics.DEFAULT_SIDES, Metrics.points(25.0)), new FillMode(0)));

    // From 0x11 there is no Padding, the Border's first argument is 2, and FillMode(1) is used.
    TABLE.put(0x11, new ShapeAdapter(0x11, null, new Border(2, 0, Metrics.points(25.0)), new FillMode(1)));
    TABLE.put(0x12, new ShapeAdapter(0x11, null, new Border(2, 0, Metrics.points(5.0)), new FillMode(1)));
    TABLE.put(0x13, new ShapeAdapter(0x11, null, new Border(2, Metrics.DEFAULT_SIDES, Metrics.points(25.0)), new FillMode(1)));

    // Same as keys 0x11 to 0x13 except for FillMode(2).
    TABLE.put(0x19, new ShapeAdapter(0x11, null, new Border(2, 0, Metrics.points(25.0)), new FillMode(2)));
    TABLE.put(0x1A, new ShapeAdapter(0x11, null, new Border(2, 0, Metrics.points(5.0)),  new FillMode(2)));
    TABLE.put(0x1B, new ShapeAdapter(0x11, null, new Border(2, Metrics.DEFAULT_SIDES, Metrics.points(25.0)), new FillMode(2)));

    // Keys 0x21 to 0x23 pass a Border with 1 and a null size, and a Padding of 0, or for 0x23 of
    // DEFAULT_SIDES with points(25.0).
    TABLE.put(0x21, new ShapeAdapter(0x11, new Padding(0, (Style) null), new Border(0, 1, null), null));
    TABLE.put(0x22, new ShapeAdapter(0x11, new Padding(0, (Style) null), new Border(0, 1, null), null));
    TABLE.put(0x23, new ShapeAdapter(0x11, new Padding(Metrics.DEFAULT_SIDES, Metrics.points(25.0)), new Border(0, 1, null), null));

    // Same as keys 0x19 to 0x1B, except that 0x2A uses the null-size Border(2, 1, null).
    TABLE.put(0x29, new ShapeAdapter(0x11, null, new Border(2, 0, Metrics.points(25.0)), new FillMode(2)));
    TABLE.put(0x2A, new ShapeAdapter(0x11, null, new Border(2, 1, null), new FillMode(2)));
    TABLE.put(0x2B, new ShapeAdapter(0x11, null, new Border(2, Metrics.DEFAULT_SIDES, Metrics.points(25.0)), new FillMode(2)));
  }

  public ConfigTable(RenderState config) {
    super(config);
  }
}
