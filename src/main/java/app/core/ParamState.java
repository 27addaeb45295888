/*
 * Mutable holder of layout values: a Rect2 style, float position, offset, scale, rotation and
 * alpha, an int mode and size, and two flags.
 */
package app.core;

import pdf.core.Rect2;

public final class ParamState {
  public Rect2 style;
  public float left;
  public float top;
  public float depth;
  public float offsetX;
  public float offsetY;
  public int mode;
  public boolean visible;
  public boolean enabled;
  public float scaleX;
  public float scaleY;
  public float rotation;
  public float alpha;
  public int width;
  public int height;
}
