package app.layout;

import app.core.ArcInfo;
import app.core.ArcTo;
import app.core.ArrowEnds;
import app.core.ArrowShapeParams;
import app.core.AttributeContainer;
import app.core.AttributeEntry;
import app.core.AttributeHelper;
import app.core.AttributeProvider;
import app.core.BarLayout;
import app.core.Borders;
import app.core.ContentStream;
import app.core.PropertyBag;
import app.core.PropertyLookup;
import app.core.PropertyMap;
import app.core.ByteHolder;
import app.core.CharClassifier;
import app.core.ChartGroup;
import app.core.ChartSeries;
import app.core.ChmDirectory;
import app.core.ChmEntry;
import app.core.ChmLoadOptions;
import app.core.ChmReader;
import app.core.ComplexAttribute;
import app.core.ComplexProperty;
import app.core.CompositeNode;
import app.core.ConnectorLine;
import app.core.Constraint;
import app.core.ConstraintRef;
import app.core.ConstraintVariable;
import app.core.ContentImporter;
import app.core.ControlProperties;
import app.core.CurveFitter;
import app.core.CustomGeometry;
import app.core.DataTuple;
import app.core.DatePartFormatter;
import app.core.DefinitionTable;
import app.core.DocumentBase;
import app.core.DocumentLoader;
import app.core.DocumentNode;
import app.core.DrawingShape;
import app.core.EastAsianDateFormatter;
import app.core.EmbeddedOleData;
import app.core.EraDatePartFormatter;
import app.core.Fill;
import app.core.FillContainer;
import app.core.FontCache;
import app.core.FontIndexer;
import app.core.FontName;
import app.core.FormatConverter;
import app.core.FrameFormat;
import app.core.GroupFactory;
import app.core.GuideList;
import app.core.HtmlNode;
import app.core.ImageData;
import app.core.ImageImporter;
import app.core.ImportScope;
import app.core.IntHolder;
import app.core.KeyedVariable;
import app.core.LayoutElement;
import app.core.LayoutNode;
import app.core.LayoutNodeInfo;
import app.core.LayoutPoint;
import app.core.Length;
import app.core.Letters;
import app.core.LineChartGroup;
import app.core.LineFormat;
import app.core.LineTo;
import app.core.LinkedOleData;
import app.core.ListFormat;
import app.core.ListIdentifier;
import app.core.ListMarkerInfo;
import app.core.ListPattern;
import app.core.ListPatterns;
import app.core.LunarDatePartFormatter;
import app.core.LzxControlData;
import app.core.LzxDecoderState;
import app.core.LzxResetTable;
import app.core.LzxSection;
import app.core.MatchResult;
import app.core.MoveTo;
import app.core.NodeCollection;
import app.core.NodeIterator;
import app.core.NodeListView;
import app.core.OleData;
import app.core.OleProgIds;
import app.core.OutputHelper;
import app.core.Paragraph;
import app.core.AttributeMap;
import app.core.ParagraphAttributes;
import app.core.ParagraphDefaults;
import app.core.ParseOptions;
import app.core.ParsedDocument;
import app.core.ParsedLine;
import app.core.PathFigure;
import app.core.PathPoint;
import app.core.PlainParagraph;
import app.core.PlotArea;
import app.core.PointTextBox;
import app.core.PresetGeometries;
import app.core.PresetGeometryTextBox;
import app.core.PrimitiveVariable;
import app.core.RenderContext;
import app.core.RotationAngle;
import app.core.RtfRunProperties;
import app.core.RtfWriter;
import app.core.RunAttributes;
import app.core.RunDefaults;
import app.core.SeriesFormat;
import app.core.ShapeBase;
import app.core.ShapeBounds;
import app.core.ShapeIterator;
import app.core.SpacingValue;
import app.core.StandardDatePartFormatter;
import app.core.Style;
import app.core.StyleCollection;
import app.core.SummedVariable;
import app.core.TabStops;
import app.core.TableEntry;
import app.core.TextDocument;
import app.core.TextLoadOptions;
import app.core.TextRunAttributes;
import app.core.TextStreamReader;
import app.core.Trendline;
import app.core.TriState;
import app.core.TwipsValue;
import app.core.IdCounter;
import app.core.AngleValue;
import app.core.ValueAssignment;
import app.core.VariableRelation;
import app.core.VariableSet;
import app.core.WriterContext;
import app.core.XmlWriter;

import pdf.core.BeginGroupCommand;
import pdf.core.BinaryReader;
import pdf.core.ByteUtil;
import pdf.core.CalendarSystem;
import pdf.core.ChartPath;
import pdf.core.ColorValue;
import pdf.core.CommandList;
import pdf.core.CultureData;
import pdf.core.Cultures;
import pdf.core.DataStream;
import pdf.core.DateFormatInfo;
import pdf.core.DateTimeValue;
import pdf.core.DefaultValueProvider;
import pdf.core.Element;
import pdf.core.EraCalendar;
import pdf.core.Formatting;
import pdf.core.Geometry;
import pdf.core.Group;
import pdf.core.Guard;
import pdf.core.ImageIdSource;
import pdf.core.ImageShape;
import pdf.core.ListHelper;
import pdf.core.LunarCalendar;
import pdf.core.Matrix;
import pdf.core.MemoryStream;
import pdf.core.NumberFormatter;
import pdf.core.ObjectList;
import pdf.core.OleStorage;
import pdf.core.PackedValues;
import pdf.core.PathSegment;
import pdf.core.PdfResult;
import pdf.core.PointList;
import pdf.core.RuleSet;
import pdf.core.SortedList;
import pdf.core.Size;
import pdf.core.StringSource;
import pdf.core.StringUtil;
import pdf.core.Strings;
import pdf.core.TextEncoding;
import pdf.core.TextSource;
import pdf.core.Transform;
import pdf.core.UnitConverter;
import pdf.core.VariableMap;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShapeAdapter implements HttpRequest, HttpResponse, AttributeProvider, AttributeContainer, FillContainer, GroupFactory, DocumentLoader {
    public final int kind;
    public Object source;
    public Object helper;
    public Object context;
    /** The paragraph attributes of a kind-7 format. */
    public AttributeMap attributes;

    public ShapeAdapter(int kind) {
        this.kind = kind;
    }

    public static ShapeAdapter linkedShapeOf(DrawingShape shape) {
        if (shape.getFallback() == null) {
            return null;
        }
        return ((DrawingShape) shape.getFallback()).getTextBox();
    }

    public static int countRepeats(int startIndex, int maxRepeats, String inputString) {
        char c = inputString.charAt(startIndex);
        int count = 1;
        int index = startIndex + 1;
        for (; count < maxRepeats && index < inputString.length() && inputString.charAt(index) == c; count++, index++) {}
        return count;
    }

    public static boolean supportsTrendlines(ChartGroup group) {
        if (!group.isThreeDimensional() && !group.isStacked()) {
            int type = group.getChartType();
            if (type == 0 || type == 2 || type == 4 || type == 6 || type == 10 || type == 15) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEqualityConstraint(Constraint constraint) {
        if (constraint.target.forKind == 2 || constraint.operator != 1 || constraint.reference.type != 0
                || !Geometry.nearlyEquals(constraint.value, 0.0, 1e-10)) {
            int operator = constraint.operator;
            if (operator == 1 || operator == 0) {
                return true;
            }
        }
        return false;
    }

    public static int defaultTypeFor(boolean vertical) {
        return vertical ? 61 : 16;
    }

    public static ShapeAdapter createLineShape(ConnectorLine line, ArrowShapeParams params) {
        ShapeBounds bounds = computeBounds(line, params, params.thickness);

        CustomGeometry pathGeo = new CustomGeometry();

        PathFigure geoSegment = new PathFigure();
        pathGeo.paths.add(geoSegment);

        PathPoint p = new PathPoint(0.0, bounds.height / 2.0);
        geoSegment.add(new MoveTo(p));
        p = new PathPoint(bounds.width, bounds.height / 2.0);
        geoSegment.add(new LineTo(p));

        float centerX = (float) (bounds.width / 2.0 + bounds.left) / 36000.0F;
        float centerY = (float) (bounds.height / 2.0 + bounds.top) / 36000.0F;
        long center = PackedValues.pack(centerX, centerY);

        double rotationDegrees = UnitConverter.toDegrees(line.getAngle());

        RotationAngle textAngle = new RotationAngle(rotationDegrees);
        PointTextBox textBox = new PointTextBox(center, textAngle);
        return new ShapeAdapter(19, pathGeo, bounds, textBox);
    }

    public static ShapeAdapter createArcShape(ConnectorLine line, ArrowShapeParams params, boolean counterclockwise) {
        ArcInfo info = computeArcExtent(line, params.bend, counterclockwise);

        ShapeBounds bounds = new ShapeBounds();
        long center = info.center;
        float centerX = Float.intBitsToFloat((int) center);
        float diameter = info.diameter;
        float radius = diameter / 2.0F;
        bounds.left = UnitConverter.toEmu(centerX - radius);
        bounds.top = UnitConverter.toEmu(PackedValues.getY(center) - radius);
        double size = diameter;
        bounds.width = UnitConverter.toEmu(size);
        bounds.height = UnitConverter.toEmu(size);

        CustomGeometry pathGeo = new CustomGeometry();

        // Add a path figure starting at the line's start point.
        PathFigure geoSegment = new PathFigure();
        pathGeo.paths.add(geoSegment);

        long start = line.start;
        double startX = UnitConverter.toEmu(Float.intBitsToFloat((int) start)) - bounds.left;
        double startY = UnitConverter.toEmu(PackedValues.getY(start)) - bounds.top;
        PathPoint p = new PathPoint(startX, startY);
        geoSegment.add(new MoveTo(p));

        // Add the arc.
        ArcTo arcSegment = new ArcTo();
        double half = size / 2.0;
        double xr = UnitConverter.toEmu(half);
        arcSegment.widthRadius = new Length(xr);
        double yr = UnitConverter.toEmu(half);
        arcSegment.heightRadius = new Length(yr);
        double startAngle = info.startAngle;
        double rotation = UnitConverter.toDegrees(startAngle);
        arcSegment.startAngle = new AngleValue(rotation);
        double amount = Geometry.normalizeAngle(info.endAngle - info.startAngle);
        double swing = UnitConverter.toDegrees(!info.clockwise ? amount - 6.283185307179586 : amount);
        arcSegment.swingAngle = new AngleValue(swing);
        geoSegment.add(arcSegment);

        double angle = UnitConverter.toDegrees((startAngle + info.endAngle) / 2.0);

        RotationAngle textAngle = new RotationAngle(angle);
        PointTextBox textBox = new PointTextBox(center, textAngle);
        return new ShapeAdapter(19, pathGeo, bounds, textBox);
    }

    public static ShapeAdapter createCircularArrowShape(ConnectorLine line,
            ArrowShapeParams params, boolean counterclockwise, ArrowEnds ends) {
        ArcInfo info = computeArcExtent(line, params.bend, counterclockwise);
        boolean hasStartArrow = ends.hasStartArrow();
        float ringThickness = params.thickness;
        float diameter = info.diameter;
        long center = info.center;
        boolean clockwise = info.clockwise;
        double startAngle = info.startAngle;
        double endAngle = info.endAngle;

        if (!hasStartArrow && !ends.hasEndArrow()) {
            // No arrow heads: a plain block arc.
            float arcThickness = 0.3F * ringThickness + diameter;
            ShapeBounds bounds = new ShapeBounds();
            float centerX = Float.intBitsToFloat((int) center);
            float half = arcThickness / 2.0F;
            bounds.left = UnitConverter.toEmu(centerX - half);
            bounds.top = UnitConverter.toEmu(PackedValues.getY(center) - half);
            double size = arcThickness;
            bounds.width = UnitConverter.toEmu(size);
            bounds.height = UnitConverter.toEmu(size);
            CustomGeometry pathGeo = PresetGeometries.create("blockArc");
            putAdjustment(pathGeo, "adj1", UnitConverter.toDegrees(clockwise ? startAngle : endAngle));
            putAdjustment(pathGeo, "adj2", UnitConverter.toDegrees(clockwise ? endAngle : startAngle));
            putAdjustment(pathGeo, "adj3", ringThickness / arcThickness * 0.6F * 100000.0);
            return new ShapeAdapter(19, pathGeo, bounds, new PresetGeometryTextBox(pathGeo, bounds));
        }

        float headWidth = params.headWidth;
        float arrowWidth = 0.3F * ringThickness;
        float arcThickness = arrowWidth + (diameter + headWidth);

        double alpha = Math.asin(params.headLength / diameter) * 2.0;

        ShapeBounds bounds = new ShapeBounds();
        float centerX = Float.intBitsToFloat((int) center);
        float half = arcThickness / 2.0F;
        bounds.left = UnitConverter.toEmu(centerX - half);
        bounds.top = UnitConverter.toEmu(PackedValues.getY(center) - half);
        double size = arcThickness;
        bounds.width = UnitConverter.toEmu(size);
        bounds.height = UnitConverter.toEmu(size);

        String preset;
        double arrowAngle;
        if (ends.hasStartArrow() && ends.hasEndArrow()) {
            // Double-sided arrow.
            if (!clockwise) {
                double temp = endAngle;
                endAngle = startAngle;
                startAngle = temp;
            }
            preset = "leftRightCircularArrow";
            if (counterclockwise) {
                startAngle -= alpha;
                arrowAngle = endAngle + alpha;
            } else {
                startAngle += alpha;
                arrowAngle = endAngle - alpha;
            }
        } else if (ends.hasStartArrow()) {
            if (!clockwise) {
                arrowAngle = startAngle - alpha;
                preset = "circularArrow";
                startAngle = endAngle;
            } else {
                arrowAngle = startAngle + alpha;
                startAngle = endAngle;
                preset = "leftCircularArrow";
            }
        } else if (clockwise) {
            arrowAngle = endAngle - alpha;
            preset = "circularArrow";
        } else {
            arrowAngle = endAngle + alpha;
            preset = "leftCircularArrow";
        }

        double normalizedStart = Geometry.normalizeAngle(startAngle);
        double normalizedEnd = Geometry.normalizeAngle(arrowAngle);

        CustomGeometry pathGeo = PresetGeometries.create(preset);
        putAdjustment(pathGeo, "adj1", ringThickness / arcThickness * 0.6F * 100000.0);
        putAdjustment(pathGeo, "adj2", UnitConverter.toDegrees(alpha));
        putAdjustment(pathGeo, "adj3", UnitConverter.toDegrees(normalizedEnd));
        putAdjustment(pathGeo, "adj4", UnitConverter.toDegrees(normalizedStart));
        putAdjustment(pathGeo, "adj5", (headWidth - arrowWidth) / arcThickness * 100000.0);

        return new ShapeAdapter(19, pathGeo, bounds, new PresetGeometryTextBox(pathGeo, bounds));
    }

    public static ShapeBounds computeBounds(ConnectorLine line, ArrowShapeParams params, float arrowWidth) {
        float lineWidth = params.lineWidth;
        float centerOffset = (line.length - lineWidth) / 2.0F;
        float startOffset = params.startInset + centerOffset;
        float endOffset = params.endInset + centerOffset;
        long start = line.start;
        long end = line.end;
        long from = Geometry.pointAlong(start, end, startOffset);
        float length = line.length;
        long to = Geometry.pointAlong(start, end, length - endOffset);

        float arcWidth = length - startOffset - endOffset;

        ShapeBounds bounds = new ShapeBounds();
        float fromX = Float.intBitsToFloat((int) from);
        bounds.left = UnitConverter.toEmu((Float.intBitsToFloat((int) to) + fromX) / 2.0F - arcWidth / 2.0F);
        float fromY = PackedValues.getY(from);
        bounds.top = UnitConverter.toEmu((PackedValues.getY(to) + fromY) / 2.0F - arrowWidth / 2.0F);
        bounds.width = UnitConverter.toEmu(arcWidth);
        bounds.height = UnitConverter.toEmu(arrowWidth);
        bounds.rotation = RotationAngle.fromDegrees(UnitConverter.toDegrees(line.getAngle()));

        return bounds;
    }

    public static ArcInfo computeArcExtent(ConnectorLine line, float bend, boolean counterclockwise) {
        boolean downArc;
        if (!counterclockwise ? bend > 0.0F : bend < 0.0F) {
            downArc = true;
        } else {
            downArc = false;
        }

        float radius;
        if (line.length < Math.abs(bend)) {
            radius = Math.abs(bend);
        } else {
            radius = line.length;
        }
        ArcInfo arc1 = new ArcInfo(line, radius, true, downArc);
        ArcInfo arc2 = new ArcInfo(line, radius, false, downArc);

        boolean arc1IsSmall = Geometry.normalizeAngle(arc1.endAngle - arc1.startAngle) < Math.PI;
        if (!counterclockwise ^ downArc ^ arc1IsSmall) {
            return arc1;
        }
        return arc2;
    }

    public static PathPoint toLocalPoint(long point, ShapeBounds bounds) {
        return new PathPoint(UnitConverter.toEmu(Float.intBitsToFloat((int) point)) - bounds.left,
                UnitConverter.toEmu(PackedValues.getY(point)) - bounds.top);
    }

    /** Formats a date value using the given picture. */
    public static String formatDate(int options, int calendarType, DateTimeValue value, String pattern) {
        DatePartFormatter partFormatter;
        if (calendarType != 0) {
            if (calendarType != 1) {
                if (calendarType != 2) {
                    if (calendarType != 3 && calendarType != 4) {
                        throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: calendarType");
                    }
                    partFormatter = new StandardDatePartFormatter();
                } else {
                    partFormatter = new LunarDatePartFormatter(new LunarCalendar());
                }
            } else {
                partFormatter = new EraDatePartFormatter(new EraCalendar());
            }
        } else {
            partFormatter = new StandardDatePartFormatter();
        }
        ShapeAdapter formatter;
        if (Formatting.hasFlag(options, 17)) {
            formatter = new EastAsianDateFormatter(value, new StandardDatePartFormatter());
        } else {
            formatter = new ShapeAdapter(value, partFormatter);
        }
        StringBuilder output = (StringBuilder) formatter.context;
        output.setLength(0);
        int quoted = 0;
        int consumed;
        for (int index = 0; index < pattern.length(); index += consumed) {
            char ch = pattern.charAt(index);
            part: {
                if (ch == '\'') {
                    quoted ^= 1;
                } else if (quoted != 0) {
                    output.append(ch);
                } else {
                    String rest = pattern.substring(index).toUpperCase();
                    consumed = formatter.appendAmPm(rest, new String[]{"AM/PM", "PM/AM", "A/P", "P/A", "TT"}, false);
                    if (consumed <= 0) {
                        consumed = formatter.appendAmPm(rest, new String[]{"JAM/JPM", "JPM/JAM", "AMPM", "PMAM"}, true);
                    }
                    if (consumed > 0) {
                        continue;
                    }
                    char code = pattern.charAt(index);
                    DateTimeValue date = (DateTimeValue) formatter.source;
                    if (code != 'A') {
                        longField: {
                            if (code != 'M') {
                                if (code == 'O') {
                                    String text = Formatting.toText(date.getPart(2));
                                    ListHelper.append((StringBuilder) formatter.context, text);
                                    break part;
                                }
                                if (code == 'W') {
                                    ListHelper.append(output, formatter.formatWeekdayNumber());
                                    break part;
                                }
                                if (code != 'Y') {
                                    if (code == 'a') {
                                        consumed = countRepeats(index, 3, pattern);
                                        output.append(formatter.formatLetterA(consumed));
                                        continue;
                                    }
                                    if (code == 'w') {
                                        output.append(formatter.formatWeekMarker());
                                        break part;
                                    }
                                    if (code != 'y') {
                                        String marker = "\u4e0b\u5348";
                                        int hour12 = 12;
                                        if (code == 'R') {
                                            consumed = countRepeats(index, 2, pattern);
                                            if (consumed > 1) {
                                                if (((DateTimeValue) formatter.source).getHour() < 12) {
                                                    marker = "\u4e0a\u5348";
                                                }
                                                ((StringBuilder) formatter.context).append(marker);
                                            }
                                            int hour = date.getHour();
                                            String hourText;
                                            if (consumed == 1) {
                                                hourText = Formatting.toText(hour);
                                            } else {
                                                int remainder = hour % 12;
                                                if (remainder != 0) {
                                                    hour12 = remainder;
                                                }
                                                hourText = Integer.toString(hour12);
                                            }
                                            ListHelper.append(output, hourText);
                                            continue;
                                        }
                                        if (code == 'S') {
                                            consumed = formatter.appendDatePart(index, 2, pattern);
                                            continue;
                                        }
                                        if (code != 'd') {
                                            if (code == 'e') {
                                                consumed = countRepeats(index, 2, pattern);
                                                ListHelper.append(output, formatter.formatDay(consumed, index, pattern));
                                                continue;
                                            }
                                            if (code == 'g') {
                                                consumed = countRepeats(index, 3, pattern);
                                                ListHelper.append(output, formatter.formatEra(consumed));
                                                continue;
                                            }
                                            if (code != 'h' && code != 'm') {
                                                if (code == 'n') {
                                                    consumed = countRepeats(index, 2, pattern);
                                                    ListHelper.append(output, EastAsianDateFormatter.formatMonth(consumed, index, date, pattern));
                                                    continue;
                                                }
                                                if (code == 'r') {
                                                    consumed = countRepeats(index, 2, pattern);
                                                    if (consumed > 1) {
                                                        if (((DateTimeValue) formatter.source).getHour() < 12) {
                                                            marker = "\u4e0a\u5348";
                                                        }
                                                        ((StringBuilder) formatter.context).append(marker);
                                                    }
                                                    int remainder = date.getHour() % 12;
                                                    if (remainder != 0) {
                                                        hour12 = remainder;
                                                    }
                                                    String hourText = Formatting.toText(hour12);
                                                    ListHelper.append((StringBuilder) formatter.context, hourText);
                                                    continue;
                                                }
                                                if (code != 's') {
                                                    hour24: switch (code) {
                                                        case 'C':
                                                            {
                                                                String seconds = Formatting.toText((int) (date.getTicks() / 10000000L % 60L));
                                                                ListHelper.append((StringBuilder) formatter.context, seconds);
                                                                break part;
                                                            }
                                                        case 'D':
                                                            break longField;
                                                        case 'E':
                                                            consumed = countRepeats(index, formatter.getMaxWeekdayLength(), pattern);
                                                            ListHelper.append(output, formatter.formatWeekday(consumed));
                                                            continue;
                                                        default:
                                                            switch (code) {
                                                                case 'G':
                                                                    consumed = countRepeats(index, 2, pattern);
                                                                    ListHelper.append(output, formatter.formatEra(consumed + 1));
                                                                    continue;
                                                                case 'H':
                                                                    break hour24;
                                                                case 'I':
                                                                    {
                                                                        String minutes = Formatting.toText(date.getMinute());
                                                                        ListHelper.append((StringBuilder) formatter.context, minutes);
                                                                        break;
                                                                    }
                                                                default:
                                                                    {
                                                                        output.append(code);
                                                                        break;
                                                                    }
                                                            }
                                                            break part;
                                                    }
                                                    consumed = formatter.appendDatePart(index, 2, pattern);
                                                    continue;
                                                }
                                                consumed = formatter.appendDatePart(index, 2, pattern);
                                                continue;
                                            }
                                            consumed = formatter.appendDatePart(index, 2, pattern);
                                            continue;
                                        }
                                    }
                                }
                            }
                        }
                        consumed = formatter.appendDatePart(index, 4, pattern);
                        continue;
                    }
                    String text = Formatting.toText(date.getPart(3));
                    ListHelper.append((StringBuilder) formatter.context, text);
                }
            }
            consumed = 1;
        }
        return output.toString();
    }

    public static void putAdjustment(CustomGeometry geometry, String name, double value) {
        GuideList guides = geometry.guides;
        guides.set(name, StringUtil.format("val {0}", NumberFormatter.format(value)), false);
    }

    /** Adds the trendline paths of the group's series to the render context. */
    public static void addTrendlines(ChartGroup chartGroup, PlotArea plotArea, RenderContext context) {
        if (supportsTrendlines(chartGroup)) {
            ShapeAdapter adapter = new ShapeAdapter(16);
            adapter.source = chartGroup;
            adapter.helper = plotArea;
            adapter.context = context;
            int i = 0;
            while (true) {
                ChartGroup group = (ChartGroup) adapter.source;
                if (i >= group.getSeries().getCount()) {
                    return;
                }
                ChartSeries series = group.getSeries().get(i);
                if (series.trendlines.size() != 0) {
                    ArrayList trendlines = series.trendlines;
                    int size = trendlines.size();
                    int position = 0;
                    while (position < size) {
                        Object item = trendlines.get(position);
                        position++;
                        Trendline trendline = (Trendline) item;
                        if (!trendline.isVisible()) {
                            continue;
                        }

                        switch (trendline.getType()) {
                            case 1:
                            {
                                if (trendline.points == null) trendline.computePoints();

                                long[] samplePoints = adapter.computeSamplePoints(trendline.points, trendline);
                                adapter.addTrendlineSegment(samplePoints[0],
                                        samplePoints[samplePoints.length - 1], trendline.getFormat());
                                break;
                            }

                            case 0:
                            case 2:
                            case 4:
                            case 5:
                            {
                                if (trendline.points == null) trendline.computePoints();

                                long[] samplePoints = adapter.computeSamplePoints(trendline.points, trendline);

                                SeriesFormat appearance = trendline.getFormat();
                                long[] bezierPoints = CurveFitter.smooth(samplePoints, true);
                                ChartPath path = new ChartPath();
                                ArrayList segments = path.outline.segments;
                                PointList pointList = new PointList(bezierPoints, true);
                                PathSegment segment = new PathSegment(0);
                                segment.closed = false;
                                segment.setPoints(pointList);
                                ListHelper.add(segments, segment);

                                LineFormat line = appearance.getLine();
                                RenderContext renderContext = (RenderContext) adapter.context;
                                path.stroke = FormatConverter.toStroke(line, null, renderContext.colorScheme.current(), 0);
                                Element layer = renderContext.layer(24);
                                path.parent = layer;
                                ListHelper.add(layer.children, path);
                                break;
                            }

                            case 3: // Moving average
                            {
                                int period = (Integer) trendline.options.properties.get(7);

                                if (trendline.points == null) trendline.computePoints();

                                PointList samples = trendline.points;
                                if (period >= samples.count) {
                                    break;
                                }

                                if (samples == null) trendline.computePoints();

                                long[] samplePoints = adapter.computeSamplePoints(trendline.points, trendline);
                                if (group.getChartType() == 10) {
                                    LineChartGroup lineGroup = (LineChartGroup) group;

                                    int seriesCount = lineGroup.getSeries().getCount();
                                    int groupIndex = lineGroup.getIndex();
                                    int overlap = lineGroup.getOverlap();
                                    float categoryWidth = ((PlotArea) adapter.helper).categoryWidth(seriesCount,
                                            groupIndex, overlap);

                                    float groupWidth = seriesCount * categoryWidth;
                                    float seriesOffset = BarLayout.seriesOffset(categoryWidth, seriesCount, i,
                                            lineGroup.getOverlap(), lineGroup.getCategoryAxis().getScaling());

                                    Matrix transform = new Matrix();
                                    if (adapter.isHorizontal()) {
                                        transform.translate(0.0F, -(categoryWidth / 2.0F + (seriesOffset - groupWidth / 2.0F)));
                                    } else {
                                        transform.translate(categoryWidth / 2.0F + (seriesOffset - groupWidth / 2.0F), 0.0F);
                                    }
                                    transform.transformPoints(samplePoints, samplePoints.length);
                                }

                                int averageCount = samplePoints.length - (period - 1);
                                long[] averages = new long[averageCount];

                                for (int ii = 0; ii < averageCount; ii++) {
                                    float x = 0.0F;
                                    float y = 0.0F;
                                    for (int p = 0; p < period; p++) {
                                        long point = samplePoints[ii + p];
                                        x = adapter.isHorizontal() ? Float.intBitsToFloat((int) point) + x
                                                : Float.intBitsToFloat((int) point);
                                        y = adapter.isHorizontal() ? PackedValues.getY(point) : PackedValues.getY(point) + y;
                                    }

                                    if (adapter.isHorizontal()) {
                                        x /= (float) period;
                                    }
                                    if (!adapter.isHorizontal()) {
                                        y /= (float) period;
                                    }

                                    averages[ii] = PackedValues.pack(x, y);
                                }

                                int ii = 0;
                                while (ii < averageCount - 1) {
                                    long from = averages[ii];
                                    ii++;
                                    adapter.addTrendlineSegment(from, averages[ii], trendline.getFormat());
                                }
                                break;
                            }

                            default:
                                throw new IllegalArgumentException(
                                        "Unexpected TrendlineType");
                        }
                    }
                }
                i++;
            }
        }
    }

    public static boolean compareByMode(int mode, long p1, long p2) {
        boolean result;

        switch (mode) {
            case 0:
                result = Float.intBitsToFloat((int) p1) > Float.intBitsToFloat((int) p2);
                break;

            case 1:
                result = Float.intBitsToFloat((int) p1) < Float.intBitsToFloat((int) p2);
                break;

            case 2:
                result = PackedValues.getY(p1) > PackedValues.getY(p2);
                break;

            case 3:
                result = PackedValues.getY(p1) < PackedValues.getY(p2);
                break;

            default:
                throw new IllegalStateException();

        }

        return result;
    }

    public static boolean sameLinkTarget(DrawingShape sourceShape, DrawingShape targetShape) {
        if ((sourceShape.markupLanguage != targetShape.markupLanguage) ||
                (!(sourceShape.getDocument() == null) && sourceShape.getDocument() != targetShape.getDocument())) {
            return false;
        }

        if ((sourceShape.markupLanguage) == 0) {
            int chainId = sourceShape.linkChainId;
            int linkedChainId = sourceShape.linkedChainId;
            if (chainId <= 0 && linkedChainId <= 0) {
                return false;
            }
            int expectedChainId = (chainId > 0) ? chainId : linkedChainId;
            int expectedSequence = (chainId > 0) ? 1 : sourceShape.linkSequence + 1;

            if ((targetShape.linkedChainId != expectedChainId) || (targetShape.linkSequence != expectedSequence)) {
                return false;
            }
        } else if (sourceShape.getNextShapeId() != targetShape.getShapeId()) {
            return false;
        }

        return true;
    }

    public double getFirstLineIndent() {
        return ((Integer) ((ParagraphAttributes) source).getValue(1170)).intValue() / 20.0;
    }

    public void setColorIndex(int value) {
        ((RunAttributes) source).set(140, value);
    }

    public float getEffectiveFontSize() {
        double size = getFontSize();
        return (float) (isSubscript() || ((Integer) AttributeHelper.getValue((RunAttributes) source, 210)).intValue() == 1
                ? size * 0.6200000047683716 : size);
    }

    public String getFontName(int script) {
        switch (script) {
            case 2:
                return FontName.resolve(AttributeHelper.getValue((RunAttributes) source, 270), (DefinitionTable) context);

            case 3:
                return getAsciiFontName();

            case 1:
                return FontName.resolve(AttributeHelper.getValue((RunAttributes) source, 235), (DefinitionTable) context);
        }
        return FontName.resolve(AttributeHelper.getValue((RunAttributes) source, 240), (DefinitionTable) context);
    }

    public void setVerticalAlignment(int value) {
        ((RunAttributes) source).set(210, value);
    }

    public ColorValue getHighlightColor() {
        return (ColorValue) AttributeHelper.getValue((RunAttributes) source, 20);
    }

    @Override
    public void setFill(Fill fill) {
        if (fill == null || fill.getFillType() != 5 && fill.getFillType() != 1 && fill.getFillType() != 3) {
            throw new IllegalStateException("Invalid fill type for this object.");
        }
        fill.owner = this;
        ((RunAttributes) source).set(830, fill);
    }

    public void setBoolean(int index, boolean value) {
        ((RunAttributes) source).set(index, TriState.of(value));
    }

    public EmbeddedOleData getEmbeddedOleData() {
        OleData data = getOleData();
        return data instanceof EmbeddedOleData ? (EmbeddedOleData) data : null;
    }

    public boolean isHidden() {
        return AttributeHelper.getBool((RunAttributes) source, 130);
    }

    public int getFontStyle() {
        int style = isBold() ? 1 : 0;
        return isItalic() ? style | 2 : style;
    }

    public boolean isItalic() {
        return AttributeHelper.getBool((RunAttributes) source, 70);
    }

    public int getOleAspect() {
        return (Integer) getShapeAttribute(4118);
    }

    public int getLayoutFlow() {
        return ((DrawingShape) source).getTextBoxFormat().getLayoutFlow();
    }

    public boolean hasEqualityRule(int type) {
        ArrayList constraints = ((LayoutNodeInfo) source).definition.constraints;
        int size = constraints.size();
        int position = 0;
        while (position < size) {
            Object item = constraints.get(position);
            position++;
            Constraint constraint = (Constraint) item;
            if (constraint.target.forKind == 2 && isEqualityConstraint(constraint) && constraint.target.type == type) {
                return true;
            }
        }
        return false;
    }

    public double getLineSpacing() {
        return ((SpacingValue) ((ParagraphAttributes) source).getValue(1430)).getTwips() / 20.0;
    }

    public double getIndentRight() {
        return ((Integer) ((ParagraphAttributes) source).getValue(1160)).intValue() / 20.0;
    }

    public int appendDatePart(int index, int maxLength, String pattern) {
        int length = countRepeats(index, maxLength, pattern);
        DatePartFormatter partFormatter = (DatePartFormatter) helper;
        DateTimeValue value = (DateTimeValue) this.source;
        char code = pattern.charAt(index);
        char lowered = code == 'Y' || code == 'D' || code == 'S' ? Character.toLowerCase(code) : code;
        CultureData culture = Cultures.current();
        int[] calendarIds = culture.info.calendarIds;
        int count = calendarIds.length;
        CalendarSystem[] calendars = new CalendarSystem[count];
        for (int i = 0; i < count; i++) {
            calendars[i] = CultureData.createCalendar(calendarIds[i]);
        }
        int i = 0;
        DateFormatInfo formatInfo;
        while (true) {
            formatInfo = null;
            if (i >= count) {
                if (partFormatter.supports(lowered, length)) {
                    culture = partFormatter.getCulture();
                } else {
                    culture = null;
                }
                break;
            }
            if (calendars[i].getClass() == (Class) partFormatter.calendarType) {
                break;
            }
            i++;
        }
        if (culture != null) {
            formatInfo = culture.getDateFormat();
            if (formatInfo.calendar.getClass() != (Class) partFormatter.calendarType) {
                formatInfo = formatInfo.copy();
                formatInfo.setCalendar((CalendarSystem) partFormatter.calendar);
            }
        }
        String text;
        if (formatInfo == null) {
            text = partFormatter.format(value, lowered, length);
        } else {
            boolean hadDay = partFormatter.hasDay;
            boolean appendDay = true;
            partFormatter.hasDay = hadDay || lowered == 'd';
            StringBuilder builder = new StringBuilder(length + 1);
            if (length == 1) {
                builder.append('%');
            }
            ListHelper.appendRepeated(lowered, length, builder);
            partFormatter.prepare(value, builder, lowered, length, culture, pattern, index);
            int lcid = culture.getLcid();
            if (lcid != 1029 && lcid != 1032 && lcid != 1045 && lcid != 1049 && lcid != 1051
                    && lcid != 1063 && lcid != 2073 && lcid != 1058 && lcid != 1059 || !partFormatter.hasDay
                    || lowered != 'M') {
                appendDay = false;
            }
            // Month names in these cultures take their genitive form when a day follows.
            if (appendDay) {
                builder.append("dd");
            }
            text = value.format(builder.toString(), formatInfo);
            if (appendDay) {
                text = text.substring(0, text.length() - 2);
            }
        }
        ListHelper.append((StringBuilder) context, text);
        return length;
    }

    public double getBorderSpacing() {
        return ((Integer) ((ParagraphAttributes) source).getValue(1310)).intValue() / 20.0;
    }

    public double getBorderWidth() {
        return ((TwipsValue) ((ParagraphAttributes) source).getValue(1650)).twips / 20.0;
    }

    public ColorValue getColor() {
        return (ColorValue) AttributeHelper.getValue((RunAttributes) source, 160);
    }

    public int getBidiLanguage() {
        return (Integer) AttributeHelper.getValue((RunAttributes) source, 380);
    }

    public String formatEra(int count) {
        DateTimeValue value = (DateTimeValue) this.source;
        if (count != 1) {
            if (count != 2) {
                if (count != 3) {
                    return "";
                }
                DataTuple era = EastAsianDateFormatter.findEra(value);
                if (era != null) {
                    return (String) era.second;
                }
                return "";
            }
            DataTuple era = EastAsianDateFormatter.findEra(value);
            if (era != null) {
                return (String) era.third;
            }
            return "";
        }
        DataTuple era = EastAsianDateFormatter.findEra(value);
        if (era != null) {
            return (String) era.fourth;
        }
        return "";
    }

    public void setColor(ColorValue color) {
        RunAttributes attributes = (RunAttributes) this.source;
        attributes.set(160, color);
        if (attributes.getDirect(500) != null) {
            attributes.remove(500);
        }
        if (attributes.getDirect(510) != null) {
            attributes.remove(510);
        }
        if (attributes.getDirect(520) != null) {
            attributes.remove(520);
        }
    }

    public int getLanguage() {
        return (Integer) AttributeHelper.getValue((RunAttributes) source, 340);
    }

    public String formatLetterA(int count) {
        return StringUtil.repeat('a', count);
    }

    public Object getOrCreateComplex(int key) {
        ParagraphAttributes attributes = (ParagraphAttributes) this.source;
        Object value = attributes.getDirect(key);
        if (value != null) {
            return value;
        }
        ComplexAttribute copy = ((ComplexAttribute) ParagraphDefaults.INSTANCE.getDefault(key)).deepClone();
        attributes.set(key, copy);
        return copy;
    }

    public int getEastAsianLanguage() {
        return (Integer) AttributeHelper.getValue((RunAttributes) source, 390);
    }

    public String formatWeekday(int count) {
        return Formatting.lookupName(4, ((DateTimeValue) source).getDayOfWeek());
    }

    public void setOleAspect(int value) {
        setShapeAttribute(4118, value);
    }

    @Override
    public DataStream getStream() {
        return null;
    }

    public void setShapeAttribute(int key, Object value) {
        ((ShapeBase) source).setShapeAttribute(key, value);
    }

    public void writeFontAttributes(boolean complexScript, boolean useComplexList) {
        ArrayList attributes;
        if (useComplexList) {
            attributes = ((RtfRunProperties) source).complexAttributes;
        } else {
            attributes = ((RtfRunProperties) source).latinAttributes;
        }
        int size = attributes.size();
        int position = 0;
        while (position < size) {
            Object item = attributes.get(position);
            position++;
            AttributeEntry entry = (AttributeEntry) item;
            Object value = entry.value;
            RtfWriter writer = (RtfWriter) this.context;
            int key = entry.key;
            int language = 1024;
            switch (key) {
                case 60:
                case 250:
                    writer.writeToggle(complexScript ? "\\ab" : "\\b", ((TriState) value).toBoolean());
                    continue;
                case 70:
                case 260:
                    writer.writeToggle(complexScript ? "\\ai" : "\\i", ((TriState) value).toBoolean());
                    continue;
                case 190:
                case 350:
                    {
                        String keyword = complexScript ? "\\afs" : "\\fs";
                        writer.writeValue((Integer) value, keyword);
                        continue;
                    }
                case 230:
                case 270:
                    if (complexScript) {
                        writer.writeValue(((FontIndexer) helper).indexOf((FontName) value), "\\af");
                    }
                    continue;
                case 340:
                case 380:
                    if (complexScript) {
                        writer.writeValue((Integer) value, "\\alang");
                        continue;
                    }
                    if (!((RtfRunProperties) source).suppressLanguage) {
                        language = (Integer) value;
                    }
                    writer.writeValue(language, "\\lang");
                    writer.writeValue((Integer) value, "\\langnp");
                    continue;
                case 390:
                    if (!complexScript) {
                        if (!((RtfRunProperties) source).suppressLanguage) {
                            language = (Integer) value;
                        }
                        writer.writeValue(language, "\\langfe");
                        writer.writeValue((Integer) value, "\\langfenp");
                    }
                    continue;
                default:
                    {
                        StringUtil.format("Unhandled font attribute: {0}", key);
                        continue;
                    }
            }
        }
    }

    public String getFontNameForText() {
        RunAttributes attributes = (RunAttributes) this.source;
        TextRunAttributes fontInfo = attributes instanceof TextRunAttributes ? (TextRunAttributes) attributes : null;
        if (fontInfo != null && StringUtil.hasText(fontInfo.text)) {
            int charType = CharClassifier.classify(fontInfo.text.charAt(0));
            if (charType == 1) {
                return FontName.resolve(AttributeHelper.getValue((RunAttributes) this.source, 235), (DefinitionTable) context);
            }
            if (charType == 0) {
                Object hint = attributes.getDirect(400);
                if (hint != null && ((Integer) hint).intValue() == 1) {
                    return FontName.resolve(AttributeHelper.getValue((RunAttributes) this.source, 235), (DefinitionTable) context);
                }
            }
        }

        return getAsciiFontName();
    }

    public Object getShapeAttribute(int key) {
        return ((ShapeBase) source).getShapeAttribute(key);
    }

    public String getAsciiFontName() {
        return FontName.resolve(AttributeHelper.getValue((RunAttributes) source, 230), (DefinitionTable) context);
    }

    public ConstraintVariable findVariable(ConstraintRef ref) {
        if (ref.type == 0) {
            return null;
        }
        if (ref.forKind == 2) {
            return getVariables().find(ref.type);
        }
        VariableMap keyed = (VariableMap) getVariables().keyed;
        Object[] args = new Object[4];
        args[0] = ref.type;
        args[1] = ref.forKind;
        args[2] = ref.forName;
        args[3] = ref.pointType;
        return (KeyedVariable) keyed.get(StringUtil.format("{0}-{1}-{2}-{3}", args));
    }

    public DataTuple getOleNativeData() {
        if (helper == null && StringUtil.areEqual(getProgId(), OleProgIds.PACKAGE.id)
                && getOleData() instanceof EmbeddedOleData) {
            EmbeddedOleData ole = (EmbeddedOleData) getOleData();
            helper = new DataTuple();
            OleStorage storage = ole.storage;
            ByteHolder nativeData;
            if (storage.indexOf("\u0001Ole10Native") >= 0) {
                MemoryStream nativeStream = storage.openStream("\u0001Ole10Native");
                BinaryReader reader = new BinaryReader(nativeStream, 1);
                nativeData = new ByteHolder(0);
                nativeData.data = reader.readBytes(reader.readInt32());
            } else {
                nativeData = null;
            }
            if (nativeData != null) {
                TextEncoding encoding = TextEncoding.getEncoding(1251);
                byte[] bytes = (byte[]) nativeData.data;
                MemoryStream dataStream = new MemoryStream(bytes, true);
                try {
                    BinaryReader dataReader = new BinaryReader(dataStream, encoding, 1);
                    try {
                        ((DataTuple) helper).readFrom(dataReader);
                    } finally {
                        dataReader.stream.close();
                    }
                } finally {
                    dataStream.close();
                }
            }
        }
        return (DataTuple) helper;
    }

    public boolean isKeepWithNext() {
        return (Boolean) ((ParagraphAttributes) source).getValue(1060);
    }

    public void ensureVariable(ConstraintRef ref) {
        int type = ref.type;
        if (type != 0) {
            int forKind = ref.forKind;
            if (forKind == 2) {
                switch (type) {
                    case 35:
                    case 36:
                    case 37:
                    case 38:
                    case 39:
                    case 40:
                    case 41:
                    case 42:
                    case 43:
                    case 44:
                    case 45:
                    case 46:
                    case 47:
                    case 48:
                    case 49:
                    case 50:
                    case 51:
                    case 52:
                    case 53:
                    case 54:
                    case 55:
                    case 56:
                    case 57:
                    case 58:
                    case 59:
                    case 60:
                        if (getVariables().find(type) == null) {
                            getVariables().create(type);
                            return;
                        }
                        break;
                    default:
                        break;
                }
            } else {
                VariableMap keyed = (VariableMap) getVariables().keyed;
                Object[] args = new Object[4];
                args[0] = ref.type;
                args[1] = ref.forKind;
                args[2] = ref.forName;
                args[3] = ref.pointType;
                if ((KeyedVariable) keyed.get(StringUtil.format("{0}-{1}-{2}-{3}", args)) == null) {
                    LayoutNodeInfo info = (LayoutNodeInfo) this.source;
                    SummedVariable variable = new SummedVariable(ref, info.node);
                    getVariables().add(variable);
                    ArrayList parts = variable.parts;
                    ArrayList found = new ArrayList<>();
                    ArrayList related = info.getRelatedNodes(forKind == 0);
                    int size = related.size();
                    int position = 0;
                    while (position < size) {
                        Object item = related.get(position);
                        position++;
                        LayoutNodeInfo relatedInfo = (LayoutNodeInfo) item;
                        LayoutNode node = relatedInfo.node;
                        String forName = ref.forName;
                        boolean matches;
                        if (!StringUtil.hasText(forName) || StringUtil.areEqual(forName, node.name)) {
                            int requiredType = ref.pointType;
                            if (requiredType == 0) {
                                matches = true;
                            } else if (node.points.size() != 0) {
                                matches = AngleValue.pointTypeMatches(requiredType, ((LayoutPoint) node.points.get(0)).type);
                            } else {
                                matches = false;
                            }
                        } else {
                            matches = false;
                        }
                        if (matches) {
                            PrimitiveVariable nodeVariable = relatedInfo.node.variables.find(type);
                            if (nodeVariable != null) {
                                ListHelper.add(found, nodeVariable);
                            }
                        }
                    }
                    ListHelper.addAll(parts, found);
                }
            }
        }
    }

    public double getTopMargin() {
        return ((Integer) AttributeHelper.getValue((RunAttributes) source, 200)).intValue() / 2.0;
    }

    public void writeRun(ShapeAdapter run, String text, int index) {
        if (StringUtil.hasText(text) && !run.isHidden()) {
            XmlWriter writer = (XmlWriter) helper;
            writer.startElement("Run");
            OutputHelper.writeRunProperties(writer, run, index, (WriterContext) context, false);
            FontCache fonts = ((TextDocument) source).getFontCache();
            String fontName = run.getAsciiFontName();
            writer.writeText(fonts.getFont(run.getFontStyle(), fontName).encode(text));
            writer.endElement(false);
        }
    }

    public String getProgId() {
        return (String) getShapeAttribute(4113);
    }

    public String formatDay(int count, int index, String pattern) {
        int day = ((DateTimeValue) source).getPart(0);
        String text = Integer.toString(day);
        if (count > 1 && day < 10) {
            return Strings.concat("0", text);
        }
        return text;
    }

    public double getIndentLeft() {
        return ((Integer) ((ParagraphAttributes) source).getValue(1150)).intValue() / 20.0;
    }

    public Borders getBorders() {
        switch (kind) {
            case 5:
                {
                    RunAttributes attributes = (RunAttributes) this.source;
                    Borders borders = (Borders) attributes.getDirect(370);
                    if (borders == null) {
                        borders = new Borders(this, 370);
                        attributes.set(370, borders);
                    }
                    return borders;
                }
            default:
                {
                    ParagraphAttributes attributes = (ParagraphAttributes) this.source;
                    Borders borders = (Borders) attributes.getDirect(1460);
                    if (borders == null) {
                        borders = new Borders(this, 1460);
                        attributes.set(1460, borders);
                    }
                    return borders;
                }
        }
    }

    public double getFontSize() {
        return ((Integer) AttributeHelper.getValue((RunAttributes) source, 190)).intValue() / 2.0;
    }

    /** Reads the next line of plain text and detects list markers in it. */
    public PlainParagraph readParagraph(TextStreamReader reader) {
        TextLoadOptions options = (TextLoadOptions) this.context;
        int mode = options.leadingSpaceMode;
        TextSource textSource = (TextSource) this.source;
        String line = textSource.readLine();
        DataStream stream = textSource.stream;
        int indent = 0;
        reader.attach(stream, false);
        if (line == null) {
            return new PlainParagraph(2);
        }
        String trimmedEnd = StringUtil.trimEnd(' ', line);
        if (mode == 1) {
            trimmedEnd = StringUtil.trimStart(' ', trimmedEnd);
        }
        String trimmed = StringUtil.trim(' ', trimmedEnd);
        if ("".equals(trimmed)) {
            PlainParagraph empty = new PlainParagraph(3);
            if (trimmedEnd.length() != 0 && trimmedEnd.charAt(trimmedEnd.length() - 1) == '\f') {
                empty.pageBreak = true;
            }
            return empty;
        }
        int paragraphKind;
        separator: {
            if (trimmed.length() >= 5
                    && (trimmed.charAt(0) == '*' || trimmed.charAt(0) == '-' || trimmed.charAt(0) == '=' || trimmed.charAt(0) == '~')) {
                int i = 0;
                while (true) {
                    if (i >= trimmed.length()) {
                        paragraphKind = 4;
                        break separator;
                    }
                    if (trimmed.charAt(i) != trimmed.charAt(0)) {
                        break;
                    }
                    i++;
                }
            }
            paragraphKind = 0;
        }
        boolean leading = true;
        int leadingWidth = 0;
        for (int i = 0; leading && i < trimmedEnd.length(); i++) {
            if (trimmedEnd.charAt(i) == ' ') {
                leadingWidth++;
            } else if (trimmedEnd.charAt(i) == '\t') {
                leadingWidth += 4;
            } else {
                leading = false;
            }
        }
        String text;
        ListMarkerInfo marker;
        if (mode == 2 && leadingWidth > 0) {
            text = trimmedEnd;
            marker = null;
        } else {
            text = StringUtil.trimStart(' ', trimmedEnd);
            if (paragraphKind != 4) {
                boolean detectRoman = options.detectRoman;
                ListPattern[] patterns = ListPatterns.patterns;
                patterns[0].enabled = detectRoman;
                int length = patterns.length;
                int p = 0;
                while (true) {
                    if (p >= length) {
                        marker = null;
                        break;
                    }
                    ListPattern pattern = patterns[p];
                    MatchResult match = pattern.match(text);
                    if (match != null) {
                        String[] parts = (String[]) match.groups;
                        if (parts.length <= 8) {
                            String markerText = (String) match.value;
                            char first = Character.toLowerCase(markerText.charAt(0));
                            int patternKind = pattern.kind;
                            boolean accepted;
                            if (patternKind != 2 && patternKind != 1 || Guard.indexOf(first, Letters.ROMAN_DIGITS, 7) == -1
                                    || (char) (first - 1) != ListPatterns.lastLetter) {
                                accepted = true;
                            } else {
                                accepted = false;
                            }
                            if (accepted) {
                                ListPatterns.lastLetter = first;
                            }
                            if (accepted) {
                                marker = new ListMarkerInfo();
                                marker.pattern = pattern;
                                marker.parts = parts;
                                marker.marker = markerText;
                                break;
                            }
                        }
                    }
                    p++;
                }
                if (marker != null) {
                    marker.indent = leadingWidth;
                    int index = ((ArrayList) helper).size() - 1;
                    ParsedLine parentLine;
                    while (true) {
                        if (index < 0) {
                            parentLine = null;
                            break;
                        }
                        parentLine = (ParsedLine) ((ArrayList) helper).get(index);
                        if (parentLine.listInfo != null) {
                            break;
                        }
                        index--;
                    }
                    String[] parts = (String[]) marker.parts;
                    ListPattern pattern = (ListPattern) marker.pattern;
                    parent: {
                        if (parentLine != null) {
                            ListMarkerInfo parentInfo = parentLine.listInfo;
                            if (pattern.continuable && pattern == (ListPattern) parentInfo.pattern && pattern.isStartMarker(parts[parts.length - 1])) {
                                int depth = parts.length - 1;
                                String[] parentParts = (String[]) parentInfo.parts;
                                if (depth == parentParts.length) {
                                    int k = 0;
                                    while (true) {
                                        if (k >= parts.length - 1) {
                                            break parent;
                                        }
                                        if (!StringUtil.areEqual(parts[k], parentParts[k])) {
                                            break;
                                        }
                                        k++;
                                    }
                                }
                            }
                        }
                        parentLine = null;
                    }
                    marker.parentLine = parentLine;
                    int candidateIndex = ((ArrayList) helper).size() - 1;
                    ParsedLine sibling = null;
                    for (; candidateIndex >= 0; candidateIndex--) {
                        ParsedLine candidate = (ParsedLine) ((ArrayList) helper).get(candidateIndex);
                        if (parentLine == candidate) {
                            break;
                        }
                        ListMarkerInfo candidateInfo = candidate.listInfo;
                        if (candidateInfo != null) {
                            ListPattern candidatePattern = (ListPattern) candidateInfo.pattern;
                            boolean follows;
                            check: {
                                if (candidatePattern != pattern) {
                                    follows = false;
                                } else if (candidatePattern.unordered) {
                                    follows = true;
                                } else {
                                    String[] candidateParts = (String[]) candidateInfo.parts;
                                    if (candidateParts.length == parts.length) {
                                        int k = 0;
                                        while (true) {
                                            if (k >= candidateParts.length - 1) {
                                                String[] lastParts = (String[]) candidateInfo.parts;
                                                String next = candidatePattern.nextMarker(lastParts[lastParts.length - 1]);
                                                String[] ownParts = (String[]) marker.parts;
                                                follows = StringUtil.areEqual(next, ownParts[ownParts.length - 1]);
                                                break check;
                                            }
                                            if (!StringUtil.areEqual(candidateParts[k], parts[k])) {
                                                break;
                                            }
                                            k++;
                                        }
                                    }
                                    follows = false;
                                }
                            }
                            if (follows) {
                                ListMarkerInfo info = candidate.listInfo;
                                boolean unordered = ((ListPattern) info.pattern).unordered;
                                if (unordered && info.indent == marker.indent) {
                                    sibling = candidate;
                                    break;
                                }
                                if (!unordered && (sibling == null || Math.abs(info.indent - marker.indent) < Math.abs(sibling.listInfo.indent - marker.indent))) {
                                    sibling = candidate;
                                }
                            }
                        }
                        if (parentLine == null) {
                            ListMarkerInfo info = candidate.listInfo;
                            if (info != null && (ParsedLine) info.parentLine == null) {
                                ListPattern infoPattern = (ListPattern) info.pattern;
                                boolean startsList;
                                if (!infoPattern.unordered) {
                                    String[] infoParts = (String[]) info.parts;
                                    startsList = infoParts.length == 1 && infoPattern.isStartMarker(infoParts[0]);
                                } else {
                                    startsList = true;
                                }
                                if (startsList) {
                                    break;
                                }
                            }
                        }
                    }
                    marker.siblingLine = sibling;
                    if (sibling == null) {
                        ListPattern ownPattern = (ListPattern) marker.pattern;
                        boolean startsList;
                        if (!ownPattern.unordered) {
                            String[] ownParts = (String[]) marker.parts;
                            startsList = ownParts.length == 1 && ownPattern.isStartMarker(ownParts[0]);
                        } else {
                            startsList = true;
                        }
                        if (!startsList && (ParsedLine) marker.parentLine == null) {
                            marker = null;
                        }
                    }
                } else {
                    marker = null;
                }
                if (marker != null) {
                    int end;
                    for (end = ((String) marker.marker).length(); end < text.length() && text.charAt(end) == ' '; end++) {}
                    text = StringUtil.remove(0, end, text);
                    indent = leadingWidth + end;
                    paragraphKind = 1;
                } else {
                    indent = leadingWidth;
                }
            } else {
                indent = leadingWidth;
                marker = null;
            }
        }
        PlainParagraph paragraph = new PlainParagraph(text, indent, paragraphKind);
        if (trimmedEnd.length() != 0 && trimmedEnd.charAt(trimmedEnd.length() - 1) == '\f') {
            paragraph.pageBreak = true;
        }
        paragraph.listInfo = marker;
        return paragraph;
    }

    public double getComplexScriptFontSize() {
        return ((Integer) AttributeHelper.getValue((RunAttributes) source, 350)).intValue() / 2.0;
    }

    public void assignValue(ConstraintRef ref, float value) {
        ConstraintVariable variable = findVariable(ref);
        if (ref.forKind == 2 && ref.type == 8) {
            return;
        }
        ArrayList assignments = (ArrayList) getVariables().assignments;
        ValueAssignment assignment = new ValueAssignment();
        assignment.variable = variable;
        assignment.value = value;
        ListHelper.add(assignments, assignment);
    }

    public String getSourceFile() {
        String backupObjectName = (String) getShapeAttribute(4114);
        return !StringUtil.hasText(backupObjectName) && getOleNativeData() != null && (byte[]) getOleNativeData().second == null
                ? (String) getOleNativeData().third : backupObjectName;
    }

    public void setOleData(OleData value) {
        if (value == null) {
            throw new NullPointerException("value");
        }

        setShapeAttribute(4112, value);

        helper = null;

        try {
            if (getEmbeddedOleData() != null) {
                ControlProperties controlProperties = ControlProperties.parse(getEmbeddedOleData().storage);
                if (controlProperties != null) {
                    setShapeAttribute(826, (controlProperties.flags & 0x40) != 0);
                    return;
                }
            }
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String getOleClassName() {
        return (String) getShapeAttribute(4115);
    }

    public LinkedOleData getLinkedOleData() {
        OleData data = getOleData();
        return data instanceof LinkedOleData ? (LinkedOleData) data : null;
    }

    public double getSpaceAfter() {
        return ((Integer) ((ParagraphAttributes) source).getValue(1220)).intValue() / 20.0;
    }

    public int getOutlineLevel() {
        return (Integer) ((ParagraphAttributes) source).getValue(1510);
    }

    public double getSpaceBefore() {
        return ((Integer) ((ParagraphAttributes) source).getValue(1200)).intValue() / 20.0;
    }

    public int appendAmPm(String text, String[] markers, boolean localized) {
        int length = 0;
        for (String marker : markers) {
            if (StringUtil.startsWith(5, text, marker)) {
                length = marker.length();
                break;
            }
        }
        if (length > 0) {
            String value = localized ? getLocalizedAmPm() : ((DateTimeValue) source).format("tt");
            ListHelper.append((StringBuilder) context, value);
        }
        return length;
    }

    @Override
    public Object getAttribute(int key) {
        switch (kind) {
            case 5:
                return ((RunAttributes) source).fetch(key);
            default:
                return ((ParagraphAttributes) source).fetch(key);
        }
    }

    public Style getStyle() {
        switch (kind) {
            case 5:
                {
                    Object value = ((RunAttributes) this.source).getDirect(50);
                    int index = (Integer) (value == null ? RunDefaults.INSTANCE.getDefault(50) : value);
                    return ((StyleCollection) helper).getByIndex(index, 10);
                }
            default:
                {
                    StyleCollection styles = (StyleCollection) helper;
                    Style style;
                    if (styles == null) {
                        style = null;
                    } else {
                        ParagraphAttributes attributes = (ParagraphAttributes) this.source;
                        int index;
                        if (attributes.getFormatOverride(0) != null) {
                            index = (Integer) attributes.getFormatOverride(0);
                        } else {
                            Object value = ((ParagraphAttributes) this.source).getDirect(1000);
                            index = (Integer) (value == null ? ParagraphDefaults.INSTANCE.getDefault(1000) : value);
                        }
                        style = styles.getByIndex(index, 0);
                    }
                    return style;
                }
        }
    }

    @Override
    public void addHeader(String key, String val) {
        ((URLConnection) source).addRequestProperty(key, val);
    }

    @Override
    public Element createGroup() {
        IdCounter counter = (IdCounter) this.source;
        int id = counter.next;
        counter.next = id + 1;
        Group group = new Group();
        group.id = id;
        BeginGroupCommand command = new BeginGroupCommand();
        command.id = id;
        ((CommandList) helper).add(command);
        return group;
    }

    public boolean isSubscript() {
        return ((Integer) AttributeHelper.getValue((RunAttributes) source, 210)).intValue() == 2;
    }

    @Override
    public String getUrl() {
        return ((RequestTarget) context).url;
    }

    public TabStops getTabStops() {
        ParagraphAttributes attributes = (ParagraphAttributes) this.source;
        TabStops tabStops = (TabStops) attributes.getDirect(1140);
        if (tabStops == null) {
            tabStops = new TabStops();
            attributes.set(1140, tabStops);
        }
        return tabStops;
    }

    @Override
    public Object getDirectAttribute(int key) {
        switch (kind) {
            case 5:
                return ((RunAttributes) source).getDirect(key);
            default:
                return ((ParagraphAttributes) source).getDirect(key);
        }
    }

    public int getColorIndex() {
        return (Integer) AttributeHelper.getValue((RunAttributes) source, 140);
    }

    @Override
    public DefinitionTable getFontTable() {
        return (DefinitionTable) context;
    }

    public boolean hasSourceFile() {
        return StringUtil.hasText(getSourceFile());
    }

    @Override
    public HttpResponse execute() throws IOException {
        Map<String, List<String>> headers = ((URLConnection) source).getRequestProperties();
        URL origin = ((URLConnection) source).getURL();
        ((URLConnection) source).connect();
        RequestTarget target = (RequestTarget) this.context;
        int code = getResponseCode();
        int redirects = 0;
        for (; HttpStatus.INSTANCE.isRedirect(code); code = getResponseCode()) {
            release();
            if (++redirects > 10) {
                throw new ProtocolException(Strings.concat(redirects, "Too many redirect requests: "));
            }
            String loc = ((URLConnection) source).getHeaderField("Location");
            if (loc == null) {
                throw new ProtocolException("Response code is " + code + " but can't find Location field");
            }
            // A relative Location resolves against the current URL; only http(s) is followed.
            URL next = new URL(((URLConnection) source).getURL(), loc);
            if (!next.getProtocol().equals("http") && !next.getProtocol().equals("https")) {
                throw new ProtocolException("Redirect to unsupported scheme: " + next.getProtocol());
            }
            boolean sameOrigin = next.getProtocol().equals(origin.getProtocol())
                    && next.getHost().equalsIgnoreCase(origin.getHost()) && next.getPort() == origin.getPort();
            target.url = next.toString();
            helper = next;
            URLConnection connection = ((URL) helper).openConnection();
            source = connection;
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).setInstanceFollowRedirects(false);
            }
            for (Map.Entry<String, List<String>> header : headers.entrySet()) {
                String key = header.getKey();
                // Credentials go to the origin that they were set for.
                if (!sameOrigin && ("Authorization".equalsIgnoreCase(key) || "Cookie".equalsIgnoreCase(key))) {
                    continue;
                }
                for (String val : header.getValue()) {
                    addHeader(key, val);
                }
            }
            ((URLConnection) source).connect();
        }
        return this;
    }

    @Override
    public String findHeader(String header) {
        return ((URLConnection) source).getHeaderField(header);
    }

    public boolean isRightToLeft() {
        return ((Integer) ((ParagraphAttributes) source).getValue(1120)).intValue() != 0;
    }

    @Override
    public DefaultValueProvider getDefaults() {
        switch (kind) {
            case 5:
                return null;
            default:
                return ParagraphDefaults.DEFAULTS;
        }
    }

    public void setAlignment(int value) {
        ((ParagraphAttributes) source).set(1020, value);
    }

    public void addDefaultRule(int direction, LayoutElement element) {
        Constraint rule = new Constraint();
        rule.target = new ConstraintRef(direction, 0, element.node.name, 0);
        ListHelper.add(((LayoutNodeInfo) source).addedConstraints, rule);
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return ((URLConnection) source).getInputStream();
    }

    @Override
    public int getResponseCode() throws IOException {
        URLConnection connection = (URLConnection) this.source;
        if (connection instanceof HttpURLConnection) {
            return ((HttpURLConnection) connection).getResponseCode();
        }
        return 0;
    }

    @Override
    public boolean setRequestMethodHEAD() throws ProtocolException {
        URLConnection connection = (URLConnection) this.source;
        if (connection instanceof HttpURLConnection) {
            ((HttpURLConnection) connection).setRequestMethod("HEAD");
            return true;
        }
        return false;
    }

    public void setBold(boolean value) {
        setBoolean(60, value);
    }

    public void addTrendlineSegment(long from, long to, SeriesFormat appearance) {
        RenderContext renderContext = (RenderContext) this.context;
        Element layer = renderContext.layer(24);
        ChartPath path = ChartPath.line(from, to);
        path.stroke = FormatConverter.toStroke(appearance.getLine(), null, renderContext.colorScheme.current(), 0);
        path.parent = layer;
        ListHelper.add(layer.children, path);
    }

    @Override
    public Object resolveAttribute(int key) {
        switch (kind) {
            case 5:
                return ((RunAttributes) source).fetch(key);
            default:
                return ((ParagraphAttributes) source).fetch(key);
        }
    }

    public void setFirstLineIndent(double value) {
        ParagraphAttributes attributes = (ParagraphAttributes) this.source;
        attributes.remove(1175);
        attributes.set(1170, UnitConverter.toTwips(value));
    }

    public void applyDirectionRules(LayoutElement element, boolean vertical, HashMap nodeInfos) {
        LayoutNodeInfo related = (LayoutNodeInfo) nodeInfos.get(element.node);
        LayoutNodeInfo info = (LayoutNodeInfo) this.source;
        ArrayList constraints = info.definition.constraints;
        int size = constraints.size();
        int primary = 0;
        int position = 0;
        int secondary;
        while (true) {
            if (position >= size) {
                secondary = 0;
                break;
            }
            Object item = constraints.get(position);
            position++;
            Constraint constraint = (Constraint) item;
            ConstraintRef target = constraint.target;
            boolean applies;
            check: {
                if (target.forKind == 0) {
                    String name = element.node.name;
                    if (StringUtil.areEqual(target.forName, name)) {
                        int type = constraint.target.type;
                        if (type != 2) {
                            if (type == 9) {
                                applies = vertical;
                                break check;
                            }
                            if (type != 11 && type != 16) {
                                if (type == 19 || type == 24) {
                                    applies = vertical;
                                    break check;
                                }
                                if (type != 32) {
                                    if (type != 61) {
                                        applies = false;
                                        break check;
                                    }
                                    applies = vertical;
                                    break check;
                                }
                            }
                        }
                        applies = !vertical;
                    } else {
                        applies = false;
                    }
                } else {
                    applies = false;
                }
            }
            if (!applies || !isEqualityConstraint(constraint)) {
                continue;
            }
            if (primary == 0) {
                primary = constraint.target.type;
                continue;
            }
            secondary = constraint.target.type;
            if (secondary != primary) {
                break;
            }
        }
        boolean addOwnRule;
        if (primary == 0) {
            primary = vertical ? 19 : 32;
            ArrayList added = info.addedConstraints;
            Constraint rule = new Constraint();
            rule.target = new ConstraintRef(vertical ? 19 : 32, 0, element.node.name, 0);
            ListHelper.add(added, rule);
            secondary = defaultTypeFor(vertical);
            addOwnRule = true;
        } else if (secondary == 0) {
            boolean isDefault = primary == 61 || primary == 16;
            addOwnRule = !isDefault;
            if (!isDefault) {
                secondary = defaultTypeFor(vertical);
            } else {
                secondary = vertical ? 19 : 32;
                ArrayList added = info.addedConstraints;
                Constraint rule = new Constraint();
                rule.target = new ConstraintRef(vertical ? 19 : 32, 0, element.node.name, 0);
                ListHelper.add(added, rule);
            }
        } else {
            addOwnRule = false;
        }
        if (vertical) {
            DataTuple types = element.verticalTypes;
            ((IntHolder) types.first).value = primary;
            ((IntHolder) types.second).value = secondary;
        } else {
            DataTuple types = element.horizontalTypes;
            ((IntHolder) types.first).value = primary;
            ((IntHolder) types.second).value = secondary;
        }
        element.update();
        if (addOwnRule && related.ruleAdapter.hasEqualityRule(defaultTypeFor(vertical))) {
            addOwnRule = false;
        } else {
            ShapeAdapter rules = related.ruleAdapter;
            int type = defaultTypeFor(vertical);
            ((RuleSet) rules.helper).removeRule(type, 0, false);
            ((RuleSet) rules.context).removeRule(type, 0, false);
        }
        if (addOwnRule) {
            ArrayList added = info.addedConstraints;
            Constraint rule = new Constraint();
            int type = defaultTypeFor(vertical);
            rule.target = new ConstraintRef(type, 0, element.node.name, 0);
            rule.reference = new ConstraintRef(defaultTypeFor(vertical));
            ListHelper.add(added, rule);
        }
    }

    @Override
    public Map findAllHeaders() {
        return ((URLConnection) source).getHeaderFields();
    }

    public void setHidden(boolean value) {
        setBoolean(130, value);
    }

    @Override
    public void setAttribute(int key, ComplexProperty value) {
        switch (kind) {
            case 5:
                ((RunAttributes) source).set(key, value);
                return;
            default:
                ((ParagraphAttributes) source).set(key, value);
                return;
        }
    }

    public void setItalic(boolean value) {
        setBoolean(70, value);
    }

    public void addRelation(ConstraintRef first, ConstraintRef second, float factor, boolean enabled) {
        ConstraintVariable firstVariable = findVariable(first);
        ConstraintVariable secondVariable = findVariable(second);
        ArrayList relations = (ArrayList) getVariables().relations;
        VariableRelation relation = new VariableRelation();
        relation.first = firstVariable;
        relation.second = secondVariable;
        relation.factor = factor;
        relation.enabled = enabled;
        ListHelper.add(relations, relation);
    }

    @Override
    public Map getHeaders() {
        return ((URLConnection) source).getRequestProperties();
    }

    public void setIndentRight(double value) {
        ParagraphAttributes attributes = (ParagraphAttributes) this.source;
        attributes.remove(1165);
        attributes.set(1160, UnitConverter.toTwips(value));
    }

    public void breakForwardLink() {
        DrawingShape shape = (DrawingShape) this.source;
        if (shape.markupLanguage == 0) {
            SortedList chain = new SortedList();
            int chainId = shape.linkChainId;
            if (chainId <= 0) {
                chainId = shape.linkedChainId;
            }
            NodeCollection shapes = new NodeCollection(shape.getDocument(), 7);
            ShapeIterator iterator = new ShapeIterator(shapes);
            while (true) {
                boolean hasNext = iterator.hasNext();
                int sequence = 0;
                if (!hasNext) {
                    break;
                }
                ShapeBase candidate = (DrawingShape) iterator.next();
                if (candidate.linkedChainId != chainId && candidate.linkChainId != chainId) {
                    continue;
                }
                if (candidate.linkChainId <= 0) {
                    sequence = candidate.linkSequence;
                }
                chain.add(sequence, candidate);
            }
            int position;
            if (shape.linkChainId > 0) {
                position = 0;
            } else {
                position = shape.linkSequence;
            }
            if (chain.count > 1) {
                relinkRange(chain, 0, position);
                if (position + 1 < chain.count) {
                    relinkRange(chain, position + 1, chain.count - 1);
                }
                shape.removeAttribute(138);
                DrawingShape fallback = (DrawingShape) shape.getFallback();
                if (fallback != null) {
                    fallback.getTextBox().breakForwardLink();
                }
            }
            return;
        }
        shape.removeAttribute(138);
    }

    public void setBorderWidth(double value) {
        TwipsValue width = (TwipsValue) getOrCreateComplex(1650);
        int twips = UnitConverter.toTwips(value);
        width.checkWritable();
        width.twips = twips;
    }

    public void relinkRange(SortedList chain, int from, int to) {
        if (from == to) {
            ShapeBase single = (ShapeBase) chain.getValueAt(from, null);
            single.linkChainId = 0;
            single.linkedChainId = 0;
            single.linkSequence = 0;
            return;
        }
        DocumentNode shape = (DrawingShape) this.source;
        DocumentBase document = shape.getDocument();
        int id = document.nextStoryId;
        document.nextStoryId = id + 1;
        ShapeBase first = (ShapeBase) chain.getValueAt(from, null);
        first.linkChainId = id;
        first.linkedChainId = 0;
        first.linkSequence = 0;
        if (!first.hasChildNodes()) {
            first.appendChild(new Paragraph(shape.getDocument()));
        }
        for (int step = 1; step <= to - from; step++) {
            ShapeBase next = (ShapeBase) chain.getValueAt(from + step, null);
            next.linkChainId = 0;
            next.linkedChainId = id;
            next.linkSequence = step;
        }
    }

    public void clearFormatting() {
        ((ParagraphAttributes) source).clearAll();
    }

    public void setFontName(String name) {
        Guard.checkNotNull(name, "value");
        FontName ascii = FontName.parse(name);
        ((RunAttributes) source).set(230, ascii);
        FontName complex = FontName.parse(name);
        ((RunAttributes) source).set(270, complex);
        FontName farEast = FontName.parse(name);
        ((RunAttributes) source).set(235, farEast);
        FontName other = FontName.parse(name);
        ((RunAttributes) source).set(240, other);
    }

    public void importImage(MemoryStream stream, ImageData image) {
        long id = ((ImageIdSource) context).getImageId();
        if (id == 0L && ((PdfResult) this.source).children.size() == 0) {
            ImageShape placeholder = new ImageShape(PackedValues.pack(0.0F, 0.0F), Size.of(32.0F, 32.0F), Transform.identity(), null);
            Element parent = (PdfResult) this.source;
            placeholder.parent = parent;
            ListHelper.add(parent.children, placeholder);
            id = placeholder.id;
        }
        PdfResult result = (PdfResult) this.source;
        ImageImporter.importImage(result, id, stream, image, ((DocumentBase) helper).getFontCache());
    }

    public int getAlignment() {
        return (Integer) ((ParagraphAttributes) source).getValue(1020);
    }

    public void linkTo(ShapeAdapter target) {
        if (target == null) {
            breakForwardLink();
            return;
        }
        ShapeAdapter current = this;
        ShapeAdapter next = target;
        String error;
        while (true) {
            DrawingShape shape = (DrawingShape) current.source;
            error = "Invalid target textbox.";
            if (shape == null) {
                break;
            }
            DrawingShape targetShape = (DrawingShape) next.source;
            if (targetShape == null || shape.getShapeId() == targetShape.getShapeId()) {
                break;
            }
            if (shape.getDocument() == null || shape.getDocument() != targetShape.getDocument()) {
                error = "Parent document of the linked textboxes must be the same.";
                break;
            }
            int shapeType = shape.getShapeType();
            if (!(shapeType == 202 || shape.hasChildNodes()) || targetShape.getShapeType() != 202 && !targetShape.hasChildNodes()) {
                error = "Please, make sure both shapes are able to store a text.";
                break;
            }
            String text = targetShape.getText();
            if (!StringUtil.areEqual(text, "") && !"\r".equals(text)) {
                error = "Target textbox must be empty.";
                break;
            }
            byte targetMarkup = targetShape.markupLanguage;
            byte markup = shape.markupLanguage;
            if (markup != targetMarkup) {
                error = "Source and target textboxes must use the same markup language (DML/VML).";
                break;
            }
            ShapeAdapter linked = (ShapeAdapter) current.context;
            findNext: {
                if (!(!Guard.same(current, linked) && sameLinkTarget((DrawingShape) current.source, (DrawingShape) linked.source))) {
                    current.context = null;
                    NodeCollection shapes = new NodeCollection(shape.getDocument(), 7);
                    ShapeIterator iterator = new ShapeIterator(shapes);
                    DrawingShape candidate;
                    do {
                        if (!iterator.hasNext()) {
                            break findNext;
                        }
                        candidate = (DrawingShape) iterator.next();
                    } while (!sameLinkTarget(shape, candidate));
                    current.context = candidate.getTextBox();
                }
            }
            if (current.context != null) {
                error = "This textbox already has a link.";
                break;
            }
            ShapeAdapter previous = (ShapeAdapter) next.helper;
            findPrevious: {
                if (Guard.same(previous, next) || !sameLinkTarget((DrawingShape) previous.source, (DrawingShape) next.source)) {
                    next.helper = null;
                    NodeCollection shapes = new NodeCollection(targetShape.getDocument(), 7);
                    ShapeIterator iterator = new ShapeIterator(shapes);
                    DrawingShape candidate;
                    do {
                        if (!iterator.hasNext()) {
                            break findPrevious;
                        }
                        candidate = (DrawingShape) iterator.next();
                    } while (!sameLinkTarget(candidate, targetShape));
                    next.helper = candidate.getTextBox();
                }
            }
            if (next.helper != null) {
                error = "Target textbox must not be a part of another linked chain.";
                break;
            }
            if ((((DrawingShape) current.source).getStoryNode(3) != null) == (targetShape.getStoryNode(3) != null)) {
                boolean hasStory = ((DrawingShape) current.source).getStoryNode(4) != null;
                boolean targetHasStory = targetShape.getStoryNode(4) != null;
                if (hasStory == targetHasStory) {
                    if (markup == 0) {
                        current = linkedShapeOf(shape);
                        next = linkedShapeOf(targetShape);
                        if (current != null && next != null) {
                            continue;
                        }
                    }
                    error = "";
                    break;
                }
            }
            error = "Different story types of textboxes.";
            break;
        }
        if (StringUtil.hasText(error)) {
            throw new IllegalArgumentException(error);
        }
        DrawingShape shape = (DrawingShape) this.source;
        byte markup = shape.markupLanguage;
        DrawingShape targetShape = (DrawingShape) target.source;
        if (markup == 0) {
            int chainId = shape.linkChainId;
            int linkedChainId = shape.linkedChainId;
            if (chainId > 0) {
                targetShape.linkedChainId = chainId;
                targetShape.linkSequence = 1;
            } else if (linkedChainId > 0) {
                targetShape.linkedChainId = linkedChainId;
                targetShape.linkSequence = shape.linkSequence + 1;
            } else {
                DocumentBase document = shape.getDocument();
                int id = document.nextStoryId;
                document.nextStoryId = id + 1;
                shape.linkChainId = id;
                targetShape.linkedChainId = id;
                targetShape.linkSequence = 1;
            }
            targetShape.removeAllChildren();
            ShapeAdapter fallback = linkedShapeOf(shape);
            ShapeAdapter targetFallback = linkedShapeOf(targetShape);
            if (fallback != null && targetFallback != null) {
                fallback.linkTo(targetFallback);
            }
            return;
        }
        shape.setNextShapeId(targetShape.getShapeId());
    }

    public void writeFontGroups(String complexGroup, String latinGroup, boolean complexFromComplexList, boolean latinFromComplexList) {
        RtfWriter writer = (RtfWriter) this.context;
        writer.writeText(complexGroup);
        writeFontAttributes(true, complexFromComplexList);
        writer.writeText(latinGroup);
        writeFontAttributes(false, latinFromComplexList);
    }

    public boolean isStrikethrough() {
        return AttributeHelper.getBool((RunAttributes) source, 120);
    }

    public void setTopMargin(double value) {
        ((RunAttributes) source).set(200, UnitConverter.toHalfPoints(value));
    }

    public boolean isDisplayAsIcon() {
        return (Boolean) getShapeAttribute(4116);
    }

    public void setProgId(String value) {
        Guard.checkString(value, "value");
        setShapeAttribute(4113, value);
    }

    public boolean isComplexScript() {
        switch (kind) {
            case 5:
                return AttributeHelper.getBool((RunAttributes) source, 265);
            default:
                return (Boolean) ((ParagraphAttributes) source).getValue(1560);
        }
    }

    public void setIndentLeft(double value) {
        ParagraphAttributes attributes = (ParagraphAttributes) this.source;
        attributes.remove(1155);
        attributes.set(1150, UnitConverter.toTwips(value));
    }

    public long[] computeSamplePoints(PointList samples, Trendline trendLine) {
        int count = samples.count;
        long[] points = new long[count];

        // Determine if the category is direct or indirect
        boolean indirect = trendLine.getCategories().isIndirect();
        for (int i = 0; i < count; i++) {
            float x = Float.intBitsToFloat((int) samples.get(i));

            // If indirect, use the indirect value.
            if (indirect) {
                int floor = (int) x;
                int previous = floor - 1;
                float delta = x - floor;
                double value = trendLine.getCategories().get(previous).getValue();
                if (delta > 0.0F) {
                    value += (trendLine.getCategories().get(floor).getValue() - trendLine.getCategories().get(previous).getValue()) * delta;
                }
                x = (float) value;
            }

            // The y co-ordinate is unchanged.
            double y = PackedValues.getY(samples.get(i));
            points[i] = ((PlotArea) helper).toDevice(x, y, false);
        }

        return points;
    }

    @Override
    public void release() {
        try {
            InputStream in = ((URLConnection) source).getInputStream();
            if (in != null) {
                in.close();
            }
        } catch (IOException e) {
            // ignore
        }
    }

    public boolean isBold() {
        return AttributeHelper.getBool((RunAttributes) source, 60);
    }

    public void setFontSize(double value) {
        ((RunAttributes) source).set(190, UnitConverter.toHalfPoints(value));
    }

    public OleData getOleData() {
        return (OleData) getShapeAttribute(4112);
    }

    /** Reads a compiled HTML help file and imports its topics. */
    @Override
    public void load() {
        ChmReader chm = new ChmReader();
        chm.htmlFiles = new HashMap<>();
        chm.resources = new HashMap<>();
        DataStream stream = (DataStream) this.source;
        BinaryReader binary = new BinaryReader(stream, 1);
        chm.binaryReader = binary;
        chm.scope = new ImportScope((TextDocument) this.context);
        chm.topics = new ObjectList();
        chm.pending = new ObjectList();
        chm.options = (ChmLoadOptions) helper;
        if (!"ITSF".equals(new String(binary.readChars(4)))) {
            throw new IllegalStateException("Expected initial header start signature 'ITSF' here but got something else.");
        }
        int version = binary.readInt32();
        stream.seek(stream.getPosition() + 12L);
        int lcid = binary.readInt32();
        TextEncoding encoding = TextEncoding.getEncoding(65001);
        try {
            encoding = TextEncoding.getEncoding(CultureData.getCulture(lcid).getTextInfo().codePage);
        } catch (IllegalArgumentException | UnsupportedOperationException e) {}
        stream.seek(stream.getPosition() + 48L);
        long directoryOffset = binary.readInt64();
        long directoryLength = binary.readInt64();
        long contentOffset = (version & 0xffffffffL) >= 3L ? binary.readInt64() : directoryOffset + directoryLength;
        binary.stream.seek(directoryOffset);
        chm.contentOffset = contentOffset;
        if (!"ITSP".equals(new String(binary.readChars(4)))) {
            throw new IllegalStateException("Expected directory header start signature 'ITSP' here but got something else.");
        }
        DataStream directory = binary.stream;
        directory.seek(directory.getPosition() + 12L);
        int chunkSize = binary.readInt32();
        directory.seek(directory.getPosition() + 12L);
        int chunkIndex = binary.readInt32();
        directory.seek(directory.getPosition() + 48L);
        HashMap entries = new HashMap<>();
        long chunksStart = binary.stream.getPosition();
        while (chunkIndex >= 0) {
            long size = chunkSize & 0xffffffffL;
            long chunkStart = chunkIndex * size + chunksStart;
            DataStream chunkStream = binary.stream;
            chunkStream.seek(chunkStart);
            String signature = new String(binary.readChars(4));
            if ("PMGI".equals(signature)) {
                chunkStream.seek(size - 4L + chunkStream.getPosition());
                chunkIndex++;
            } else {
                if (!"PMGL".equals(signature)) {
                    throw new IllegalStateException("Unknown chunk type.");
                }
                int freeSpace = binary.readInt32();
                chunkStream.seek(chunkStream.getPosition() + 8L);
                chunkIndex = binary.readInt32();
                long chunkEnd = chunkStart + size - freeSpace;
                while (chunkStream.getPosition() < chunkEnd) {
                    long nameLength = ChmEntry.readEncodedInt(binary);
                    if (nameLength < 0L || nameLength > Integer.MAX_VALUE || nameLength > chunkEnd - chunkStream.getPosition()) {
                        throw new IllegalStateException("Directory entry has malformed data.");
                    }
                    byte[] nameBytes = binary.readBytes((int) nameLength);
                    String name = StringUtil.stripNulls(TextEncoding.getEncoding(65001).getString(nameBytes));
                    if (StringUtil.startsWith(5, name, "/")) {
                        name = name.substring(1);
                    }
                    boolean compressed = ChmEntry.readEncodedInt(binary) == 1L;
                    long offset = ChmEntry.readEncodedInt(binary);
                    long length = ChmEntry.readEncodedInt(binary);
                    ChmEntry entry = new ChmEntry();
                    entry.compressed = compressed;
                    entry.offset = offset;
                    entry.length = length;
                    if (StringUtil.hasText(name)) {
                        PackedValues.put(entries, name, entry);
                    }
                }
            }
        }
        ChmDirectory chmDirectory = new ChmDirectory();
        chmDirectory.entries = entries;
        chm.directory = chmDirectory;
        ChmEntry resetTableEntry = chm.findEntry("::dataspace/storage/mscompressed/transform/{7fc28940-9d31-11d0-9b27-00a0c91e9c7c}/instancedata/resettable");
        ChmEntry contentEntry = chm.findEntry("::dataspace/storage/mscompressed/content");
        ChmEntry controlEntry = chm.findEntry("::dataspace/storage/mscompressed/controldata");
        LzxResetTable resetTable;
        if (resetTableEntry != null && !resetTableEntry.compressed && contentEntry != null && !contentEntry.compressed
                && controlEntry != null && !controlEntry.compressed) {
            byte[] bytes = chm.readEntry(resetTableEntry);
            long base = chm.contentOffset;
            MemoryStream tableStream = new MemoryStream(bytes, true);
            BinaryReader tableReader = new BinaryReader(tableStream, 1);
            tableStream.seek(tableStream.getPosition() + 4L);
            int blockCount = tableReader.readInt32();
            tableStream.seek(tableStream.getPosition() + 4L);
            int headerLength = tableReader.readInt32();
            tableStream.seek(tableStream.getPosition() + 8L);
            long compressedLength = tableReader.readInt64();
            long blockSize = tableReader.readInt64();
            if (blockCount < 0 || headerLength < 0 || headerLength > bytes.length
                    || (long) blockCount * 8L > bytes.length - (long) headerLength) {
                throw new IllegalStateException("Reset table has malformed data.");
            }
            tableStream.seek(headerLength);
            long[] blockOffsets = new long[blockCount + 1];
            int i = 0;
            long contentStart;
            while (true) {
                contentStart = contentEntry.offset;
                if (i >= blockCount) {
                    break;
                }
                blockOffsets[i] = tableReader.readInt64() + (base + contentStart);
                i++;
            }
            blockOffsets[blockCount] = base + contentStart + compressedLength;
            resetTable = new LzxResetTable();
            resetTable.blockSize = blockSize;
            resetTable.blockOffsets = blockOffsets;
        } else {
            resetTable = null;
        }
        if (resetTable != null) {
            ChmEntry controlDataEntry = chm.findEntry("::dataspace/storage/mscompressed/controldata");
            LzxControlData controlData;
            if (controlDataEntry == null) {
                controlData = null;
            } else {
                byte[] bytes = chm.readEntry(controlDataEntry);
                MemoryStream controlStream = new MemoryStream(bytes, true);
                BinaryReader controlReader = new BinaryReader(controlStream, 1);
                controlStream.seek(controlStream.getPosition() + 4L);
                if (!"LZXC".equals(new String(controlReader.readChars(4)))) {
                    throw new IllegalStateException("Expected section compressed data start signature 'LZXC' here but got something else.");
                }
                int controlVersion = controlReader.readInt32();
                int resetInterval = controlReader.readInt32();
                int windowSize = controlReader.readInt32();
                int windowBytes = controlVersion == 2 ? windowSize * 32768 : windowSize;
                controlData = new LzxControlData((byte) 0, 6);
                controlData.resetInterval = resetInterval;
                controlData.windowSize = windowBytes;
            }
            if (controlData != null) {
                LzxSection section = new LzxSection();
                section.resetInterval = controlData.resetInterval;
                LzxDecoderState decoder = new LzxDecoderState();
                decoder.pretreeTable = new int[104];
                decoder.pretreeLengths = new byte[84];
                decoder.mainTreeTable = new int[5408];
                decoder.mainTreeLengths = new byte[720];
                decoder.lengthTable = new int[4596];
                decoder.lengthLengths = new byte[314];
                decoder.alignedTable = new int[144];
                decoder.alignedLengths = new byte[72];
                int windowSize = controlData.windowSize;
                int bit = 1;
                int bits = 1;
                while (bit != 0 && (bit & 0xffffffffL & windowSize) == 0L) {
                    bit <<= 1;
                    bits++;
                }
                int windowBits = (bit == 0 ? 0 : bits) - 1;
                if (windowBits < 15 || windowBits > 21 || windowSize < 0 || windowSize > 1 << 21) {
                    throw new IllegalStateException("Invalid window size.");
                }
                decoder.window = new byte[windowSize];
                decoder.mainTreeElements = ((windowBits == 20 ? 42 : windowBits == 21 ? 50 : windowBits << 1) << 3) + 256;
                decoder.reset();
                section.decoder = decoder;
                section.blockSize = resetTable.blockSize;
                section.blockOffsets = (long[]) resetTable.blockOffsets;
                section.reader = binary;
                chm.lzxSection = section;
            }
        }
        ChmEntry systemEntry = chm.findEntry("#system");
        String contentsFile;
        String defaultTopic;
        if (systemEntry != null) {
            byte[] bytes = chm.readEntry(systemEntry);
            int offset = 4;
            contentsFile = null;
            defaultTopic = null;
            while (offset < bytes.length) {
                int dataStart = offset + 4;
                if (dataStart >= bytes.length) {
                    break;
                }
                short code = ByteUtil.readInt16(offset, bytes);
                offset += 2;
                int length = ByteUtil.readInt16(offset, bytes);
                if (code != 0 && code != 2) {
                    offset = length + dataStart;
                    continue;
                }
                offset = dataStart + length;
                if (offset > bytes.length) {
                    break;
                }
                if (length > 0) {
                    length--;
                    String value = StringUtil.stripNulls(encoding.getString(dataStart, length, bytes));
                    if (Formatting.isNotEmpty(value)) {
                        if (code == 0) {
                            contentsFile = value;
                        } else {
                            defaultTopic = value;
                        }
                    }
                }
            }
        } else {
            defaultTopic = null;
            contentsFile = null;
        }
        String contents;
        if (!StringUtil.hasText(defaultTopic) || !ChmReader.isUsablePath(contentsFile)) {
            ChmEntry windowsEntry = chm.findEntry("#windows");
            ChmEntry stringsEntry = chm.findEntry("#strings");
            if (windowsEntry != null && stringsEntry != null) {
                byte[] windowBytes = chm.readEntry(windowsEntry);
                byte[] stringBytes = chm.readEntry(stringsEntry);
                int topicStart = ByteUtil.readInt32(112, windowBytes);
                int topicEnd;
                for (topicEnd = topicStart; topicEnd < stringBytes.length && stringBytes[topicEnd] != 0; topicEnd++) {}
                String windowTopic = StringUtil.stripNulls(encoding.getString(topicStart, topicEnd - topicStart, stringBytes));
                int contentsStart = ByteUtil.readInt32(104, windowBytes);
                int contentsEnd;
                for (contentsEnd = contentsStart; contentsEnd < stringBytes.length && stringBytes[contentsEnd] != 0; contentsEnd++) {}
                contents = StringUtil.stripNulls(encoding.getString(contentsStart, contentsEnd - contentsStart, stringBytes));
                if (!StringUtil.hasText(defaultTopic)) {
                    defaultTopic = windowTopic;
                }
                if (ChmReader.isUsablePath(contentsFile)) {
                    contents = contentsFile;
                }
            } else {
                contents = contentsFile;
            }
        } else {
            contents = contentsFile;
        }
        ArrayList files = new ArrayList<>();
        if (StringUtil.hasText(defaultTopic)) {
            ListHelper.add(files, defaultTopic);
        }
        if (ChmReader.isUsablePath(contents)) {
            ChmEntry contentsEntry = chm.findEntry(Formatting.concat("", contents));
            if (contentsEntry != null) {
                byte[] bytes = chm.readEntry(contentsEntry);
                ObjectList known = new ObjectList(files);
                String html = encoding.getString(bytes);
                ParseOptions parseOptions = new ParseOptions(2);
                StringSource htmlSource = new StringSource(html);
                ParsedDocument parsed;
                try {
                    parsed = ParsedDocument.parse(htmlSource, parseOptions, false);
                } finally {
                    htmlSource.close();
                }
                OutputHelper.collectTopics((HtmlNode) parsed.root, files, known);
            }
        }
        ImportScope scope = chm.scope;
        TextDocument document = scope.document;
        String baseUri = document.baseUri;
        ContentImporter importer = document.importer;
        try {
            document.baseUri = "";
            document.importer = chm;
            chm.importFiles(files);
        } finally {
            TextDocument restored = scope.document;
            restored.baseUri = baseUri;
            restored.importer = importer;
        }
    }

    public void setComplexScriptFontSize(double value) {
        ((RunAttributes) source).set(350, UnitConverter.toHalfPoints(value));
    }

    public VariableSet getVariables() {
        return ((LayoutNodeInfo) source).node.variables;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 3:
                return String.format("<UrlConnectionConfigure url=%s headers=%s>", (String) source, (Map) context);
            default:
                return super.toString();
        }
    }

    public NodeListView getChildNodes() {
        if (context == null) {
            CompositeNode node = (CompositeNode) this.source;
            NodeListView view = new NodeListView(0);
            view.iterator = new NodeIterator(node, 8, true);
            context = view;
        }
        return (NodeListView) context;
    }

    public void setSourceFile(String value) {
        Guard.checkString(value, "value");
        setShapeAttribute(4114, value);
    }

    public TableEntry getListDefinition() {
        if (source == null) {
            ListFormat format = (ListFormat) helper;
            if (format != null) {
                if (format.listId == null) {
                    format.listId = new ListIdentifier();
                }
                int id = format.listId.value;
                DefinitionTable table;
                TableEntry entry;
                if (id != 0 && (table = (DefinitionTable) this.context) != null) {
                    id--;
                    entry = table.get(id);
                } else {
                    entry = null;
                }
                source = entry;
            }
        }
        return (TableEntry) source;
    }

    public ComplexProperty getShading() {
        PropertyMap attributes = (PropertyMap) this.source;
        ComplexProperty property = (ComplexProperty) attributes.getDirect(360);
        if (property == null) {
            property = new ComplexProperty(this, 360);
            attributes.set(360, property);
        }
        return property;
    }

    public void setSpaceAfter(double value) {
        Guard.checkRange(value, 0.0, 1584.0, true, "SpaceAfter");
        ParagraphAttributes attributes = (ParagraphAttributes) this.source;
        attributes.remove(1225);
        attributes.set(1220, UnitConverter.toTwips(value));
    }

    /** True for a horizontal (bar-like) chart group, where the category axis runs vertically. */
    public boolean isHorizontal() {
        ChartGroup group = (ChartGroup) this.source;
        return group.getChartType() == 10 && ((Integer) group.getFormat().properties.get(15)).intValue() == 0;
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    public void setSpaceBefore(double value) {
        Guard.checkRange(value, 0.0, 1584.0, true, "SpaceBefore");
        ParagraphAttributes attributes = (ParagraphAttributes) this.source;
        attributes.remove(1205);
        attributes.set(1200, UnitConverter.toTwips(value));
    }

    public int getMaxWeekdayLength() {
        return 4;
    }

    public FrameFormat getFrame() {
        if (context == null) {
            context = new FrameFormat(this);
        }
        return (FrameFormat) context;
    }

    public void setOutline(boolean value) {
        setBoolean(80, value);
    }

    public String getLocalizedAmPm() {
        if (((DateTimeValue) source).getHour() < 12) {
            return "\u4e0a\u5348";
        }
        return "\u4e0b\u5348";
    }

    public boolean isSmallCaps() {
        return AttributeHelper.getBool((RunAttributes) source, 170);
    }

    public void setStyle(Style style) {
        switch (kind) {
            case 5:
                {
                    if (style == null) {
                        throw new NullPointerException("value");
                    }
                    StyleCollection styles = (StyleCollection) helper;
                    if (styles != null && style.getDocument() != styles.document) {
                        throw new IllegalArgumentException("This style belongs to a different document.");
                    }
                    if (style.type != 2) {
                        throw new IllegalArgumentException("This style is not a character style.");
                    }
                    ((RunAttributes) source).set(50, style.index);
                    return;
                }
            default:
                {
                    if (style == null) {
                        throw new NullPointerException("value");
                    }
                    if (style.getDocument() != ((StyleCollection) helper).document) {
                        throw new IllegalArgumentException("This style belongs to a different document.");
                    }
                    if (style.type != 1) {
                        throw new IllegalArgumentException("This style is not a paragraph style.");
                    }
                    ((ParagraphAttributes) source).set(1000, style.index);
                    return;
                }
        }
    }

    public String formatWeekdayNumber() {
        DateTimeValue value = (DateTimeValue) this.source;
        int day = value.getDayOfWeek();
        if (value.getDayOfWeek() == 0) {
            return "\u65e5";
        }
        return Formatting.toText(day);
    }

    public boolean isAllCaps() {
        return AttributeHelper.getBool((RunAttributes) source, 180);
    }

    public void setStyleByIdentifier(int identifier) {
        setStyle(((StyleCollection) helper).getByIdentifier(identifier));
    }

    public String formatWeekMarker() {
        return "w";
    }

    public ShapeAdapter(int kind, Object source, Object helper, Object context) {
        this.kind = kind;
        this.source = source;
        this.helper = helper;
        this.context = context;
    }

    public ShapeAdapter(Object source, int kind) {
        this.kind = kind;
        this.helper = null;
        this.context = null;
        this.source = source;
    }

    public ShapeAdapter(String url, Map headers, byte[] data) {
        this.kind = 3;
        this.source = url;
        this.helper = data;
        this.context = headers;
    }

    public ShapeAdapter(ListFormat format, DefinitionTable listTable) {
        this.kind = 14;
        this.helper = format;
        this.context = listTable;
    }

    public ShapeAdapter(ParagraphAttributes attributes, StyleCollection styles) {
        this.kind = 7;
        this.source = this.attributes = attributes;
        this.helper = styles;
    }

    public ShapeAdapter(DateTimeValue value, DatePartFormatter partFormatter) {
        this.kind = 21;
        this.context = new StringBuilder();
        this.source = value;
        this.helper = partFormatter;
    }

    public ShapeAdapter(RunAttributes source, DocumentBase document) {
        this.kind = 5;
        this.source = source;
        properties = new PropertyLookup(source);
        if (document != null) {
            this.helper = document.styles;
            this.context = document.getFontTable();
            document.getFontCache();
        }
    }

    // DocumentSession's paragraph and run views: properties, and the readings of paragraph keys 1090, 1280, 1490.
    public Object properties;

    public ShapeAdapter(ContentStream attributes, StyleCollection styles) {
        this((ParagraphAttributes) attributes, styles);
        properties = new PropertyBag(attributes);
    }

    public boolean isBidi() {
        return isRightToLeft();
    }

    public boolean hasContextualSpacing() {
        return (Boolean) ((ParagraphAttributes) source).getValue(1280);
    }

    public boolean hasPageBreakBefore() {
        return (Boolean) ((ParagraphAttributes) source).getValue(1090);
    }

    public int getVerticalAlignment() {
        return (Integer) ((ParagraphAttributes) source).getValue(1490);
    }
}
