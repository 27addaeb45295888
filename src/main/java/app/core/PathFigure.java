package app.core;

import java.util.ArrayList;

/** One path of a geometry: MoveTo, LineTo and ArcTo commands. */
public class PathFigure extends ArrayList<Object> {
}
