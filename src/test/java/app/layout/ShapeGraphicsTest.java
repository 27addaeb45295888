/*
 * Exercises ShapeAdapter's static and instance helpers from input to output. Connector lines
 * become straight, arc and circular-arrow shapes. Chart groups gain trendline paths on a layer,
 * and diagram nodes get variables and alignment constraints. Groups and images are emitted into
 * command and result lists. Small static helpers build the inputs (packed points, arrow
 * parameters, charts, plot areas, rules) and read results back out of the produced geometry, with
 * shape frames measured at 36000 per drawing unit and trendline points kept in plot units.
 */
package app.layout;

import static org.junit.Assert.*;

import app.core.*;
import java.util.ArrayList;
import java.util.HashMap;
import org.junit.Test;
import pdf.core.BeginGroupCommand;
import pdf.core.ChartPath;
import pdf.core.CommandList;
import pdf.core.Group;
import pdf.core.ImageIdSource;
import pdf.core.ImageShape;
import pdf.core.MemoryStream;
import pdf.core.PathSegment;
import pdf.core.PdfResult;
import pdf.core.PointCodec;
import pdf.core.PointList;
import pdf.core.RuleSet;

public class ShapeGraphicsTest {
    /**
     * Packs a point through PointCodec so tests can compare whole packed points with
     * assertArrayEquals.
     */
    static long p(float x, float y) {
        return PointCodec.pack(x, y);
    }

    /**
     * Reads x as the float whose bits sit in the low 32 bits of a packed point; y is read with
     * PointCodec.getY instead.
     */
    static float x(long p) {
        return Float.intBitsToFloat((int) p);
    }

    /**
     * Looks up a named guide of the shape's custom geometry and parses it as a number after
     * skipping its first four characters; a guide name that is not present fails with a
     * NullPointerException.
     */
    static double adj(ShapeAdapter shape, String name) {
        return Double.parseDouble(((CustomGeometry) shape.source).guides.get(name).substring(4));
    }

    /**
     * The shape tests derive their expected numbers from these values: for example, the 2-unit
     * thickness gives a straight line's frame height and the 2-unit head length gives the
     * arrow-head angle.
     */
    static ArrowShapeParams params() {
        ArrowShapeParams a = new ArrowShapeParams();
        a.thickness = 2;
        a.lineWidth = 10;
        a.bend = 5;
        a.headWidth = 3;
        a.headLength = 2;
        return a;
    }

    @Test
    public void lineBecomesStraightShapeWithRotatedFrame() {
        // A vertical line from (0,0) to (0,10) gives a frame 10 long and 2 (the thickness) high,
        // centred on the midpoint (0,5). Its left is 0-5=-5 and its top 5-1=4, which at 36000 per
        // unit are -180000 and 144000, and the frame is turned 90 degrees to lie along the line.
        ShapeAdapter s = ShapeAdapter.createLineShape(new ConnectorLine(p(0, 0), p(0, 10)), params());
        assertEquals(19, s.kind);
        ShapeBounds b = (ShapeBounds) s.helper;
        assertEquals(-180000, b.left, 1);
        assertEquals(144000, b.top, 1);
        assertEquals(90, b.rotation.degrees, 1e-6);
        PathFigure f = (PathFigure) ((CustomGeometry) s.source).paths.get(0);
        // The path's second step ends at the full length, 10 × 36000.
        assertEquals(360000, ((LineTo) f.get(1)).point.x, 1);
        // The label sits at the line's midpoint with the same 90-degree angle as the frame.
        PointTextBox t = (PointTextBox) s.context;
        assertEquals(0, x(t.point), 1e-4);
        assertEquals(5, PointCodec.getY(t.point), 1e-4);
        assertEquals(90, t.angle.degrees, 1e-6);
    }

    @Test
    public void arcShapeSweepsThroughTheBend() {
        // For the chord (0,0)-(10,0) the expected circle has radius 10 and centre (5, 8.660254),
        // so its box starts at 5-10=-5 and 8.660254-10. Angle -120 from that centre points back at
        // (0,0), and a 60-degree sweep ends at (10,0).
        ConnectorLine line = new ConnectorLine(p(0, 0), p(10, 0));
        ShapeAdapter s = ShapeAdapter.createArcShape(line, params(), false);
        ShapeBounds b = (ShapeBounds) s.helper;
        assertEquals(-180000, b.left, 1);
        assertEquals((8.660254 - 10) * 36000, b.top, 5);
        PathFigure f = (PathFigure) ((CustomGeometry) s.source).paths.get(0);
        // The move starts at (0,0), which is 5 units right of the frame's left edge of -5, hence
        // 180000.
        assertEquals(180000, ((MoveTo) f.get(0)).point.x, 1);
        ArcTo arc = (ArcTo) f.get(1);
        assertEquals(-120, arc.startAngle.degrees, 1e-3);
        assertEquals(60, arc.swingAngle.degrees, 1e-3);
        assertEquals(-90, ((PointTextBox) s.context).angle.degrees, 1e-3);
        // Counter-clockwise keeps the centre and sweeps the other way round.
        assertEquals(-300, ((ArcTo) ((PathFigure) ((CustomGeometry) ShapeAdapter.createArcShape(line, params(), true)
                .source).paths.get(0)).get(1)).swingAngle.degrees, 1e-3);
    }

    @Test
    public void circularArrowPresetsAndGuides() {
        // With no arrow ends the result is a blockArc whose first guide is the start angle -120
        // and whose third is the 2-unit thickness over the 20.6-unit width on a 60000 scale.
        ConnectorLine line = new ConnectorLine(p(0, 0), p(10, 0));
        ShapeAdapter block = ShapeAdapter.createCircularArrowShape(line, params(), false, new ArrowEnds(false, false));
        assertEquals("blockArc", ((CustomGeometry) block.source).preset);
        assertEquals(-120, adj(block, "adj1"), 1e-3);
        assertEquals(2 / 20.6 * 60000, adj(block, "adj3"), 0.1);
        assertEquals(20.6 * 36000, ((ShapeBounds) block.helper).width, 1);

        // With a head at the end, the first guide uses a 23.6-unit width. Alpha is the angle the
        // 2-unit head length spans on the radius-10 circle: 2 = 2·10·sin(alpha/2), so alpha =
        // 2·asin(0.1), about 11.48 degrees. The end angle -60, taken to 300, loses alpha for the
        // head, and 240 is the start angle -120 taken into 0..360.
        ShapeAdapter end = ShapeAdapter.createCircularArrowShape(line, params(), false, new ArrowEnds(false, true));
        double alpha = Math.toDegrees(2 * Math.asin(0.1));
        assertEquals("circularArrow", ((CustomGeometry) end.source).preset);
        assertEquals(2 / 23.6 * 60000, adj(end, "adj1"), 0.1);
        assertEquals(alpha, adj(end, "adj2"), 1e-3);
        assertEquals(300 - alpha, adj(end, "adj3"), 1e-3);
        assertEquals(240, adj(end, "adj4"), 1e-3);
        // The first ArrowEnds flag alone gives the left-handed preset and both flags the
        // two-headed one.
        assertEquals("leftCircularArrow", ((CustomGeometry) ShapeAdapter.createCircularArrowShape(line, params(), false,
                new ArrowEnds(true, false)).source).preset);
        assertEquals("leftRightCircularArrow", ((CustomGeometry) ShapeAdapter.createCircularArrowShape(line, params(), false,
                new ArrowEnds(true, true)).source).preset);
    }

    /**
     * Adds one series carrying one trendline to the group and returns the group. Every series gets
     * the four categories 1 to 4 whatever the number of values, option 7 carries the period, and
     * theme colour 1 picks the second colour that render pushes.
     */
    static ChartGroup chart(ChartGroup g, int type, double[] values, int period) {
        ChartSeries s = new ChartSeries(values, new TrendCategories(new double[] {1, 2, 3, 4}, true));
        Trendline t = new Trendline(s, type);
        t.options.properties.put(7, period);
        t.format.line.themeColor = 1;
        s.trendlines.add(t);
        g.series.add(s);
        return g;
    }

    /**
     * The scheme is pushed before trendlines are added, so theme colour 1 can resolve to
     * 0xFF336699, as the first trendline test checks.
     */
    static RenderContext render(ChartGroup g, PlotArea plot) {
        RenderContext ctx = new RenderContext();
        ctx.colorScheme.push(new ThemeColors(0xFF000000, 0xFF336699));
        ShapeAdapter.addTrendlines(g, plot, ctx);
        return ctx;
    }

    /**
     * A 100 × 80 plot over x up to 4 and y up to 8, so one x unit is 25 wide and one y unit 10
     * high, measured up from the bottom edge.
     */
    static PlotArea plot() {
        PlotArea a = new PlotArea();
        a.width = 100;
        a.height = 80;
        a.xMax = 4;
        a.yMax = 8;
        a.categoryCount = 4;
        a.gapWidths = new int[] {100};
        return a;
    }

    /**
     * Returns the packed points of the first outline segment of a trendline path.
     */
    static long[] points(Object path) {
        PointList l = ((PathSegment) ((ChartPath) path).outline.segments.get(0)).points;
        long[] out = new long[l.count];
        for (int i = 0; i < l.count; i++) out[i] = l.get(i);
        return out;
    }

    @Test
    public void trendlinesAreAddedToLayer24() {
        // Type 1 through 2,4,6,8 fits y = 2x: x=1, y=2 lands at (1·25, 80-2·10) = (25,60), and
        // x=4, y=8 lands at (100,0).
        ArrayList lin = render(chart(new ChartGroup(0), 1, new double[] {2, 4, 6, 8}, 2), plot()).layer(24).children;
        assertArrayEquals(new long[] {p(25, 60), p(100, 0)}, points(lin.get(0)));
        assertEquals(0xFF336699, ((ChartPath) lin.get(0)).stroke.color);

        // Type 0 through 1,2,4,8 is drawn as an open curve: three category intervals of 49 steps
        // each plus the final point give 148 points, and the last one reaches y=8, the top edge 0.
        ArrayList exp = render(chart(new ChartGroup(0), 0, new double[] {1, 2, 4, 8}, 2), plot()).layer(24).children;
        PathSegment seg = (PathSegment) ((ChartPath) exp.get(0)).outline.segments.get(0);
        assertFalse(seg.closed);
        assertEquals(3 * 49 + 1, seg.points.count);
        assertEquals(0, PointCodec.getY(seg.points.get(seg.points.count - 1)), 1e-3);
    }

    @Test
    public void barGroupsShiftMovingAveragesToTheirBars() {
        // With format property 15 set, two identical series of moving averages (type 3, period 2)
        // are drawn, each shifted sideways to its own series' position.
        LineChartGroup g = new LineChartGroup();
        g.format.properties.put(15, 1);
        chart(g, 3, new double[] {1, 3, 5, 7}, 2);
        chart(g, 3, new double[] {1, 3, 5, 7}, 2);
        ArrayList paths = render(g, plot()).layer(24).children;
        // Four paths come out for the two series, and paths 0 and 2 lie on opposite sides of the
        // category.
        assertEquals(4, paths.size());
        // The averages of 1,3 and of 3,5 are 2 and 4 at categories 2 and 3, that is x 50 and 75
        // and y 80-20=60 and 80-40=40. The 3.125 shift fits a 25-wide category whose bars fill
        // 25/(1+100/100)=12.5, split into two bars of 6.25 whose centres sit 3.125 either side.
        assertArrayEquals(new long[] {p(50 - 3.125F, 60), p(75 - 3.125F, 40)}, points(paths.get(0)));
        assertEquals(50 + 3.125F, x(points(paths.get(2))[0]), 1e-4);
    }

    @Test
    public void trendlineRules() {
        // Both a stacked group built with 10 and a group built with 1 report no trendline support.
        ChartGroup g = new ChartGroup(10);
        g.stacked = true;
        assertFalse(ShapeAdapter.supportsTrendlines(g));
        assertFalse(ShapeAdapter.supportsTrendlines(new ChartGroup(1)));
        // A period as long as the data, and hidden trendlines, draw nothing.
        assertTrue(render(chart(new ChartGroup(0), 3, new double[] {1, 2}, 2), plot()).layers.isEmpty());
        ChartGroup hidden = chart(new ChartGroup(0), 1, new double[] {1, 2}, 2);
        ((Trendline) hidden.series.get(0).trendlines.get(0)).visible = false;
        assertTrue(render(hidden, plot()).layers.isEmpty());
        try {
            // An unknown trendline type 9 is rejected with IllegalArgumentException rather than
            // drawn.
            render(chart(new ChartGroup(0), 9, new double[] {1, 2}, 2), plot());
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    /**
     * Builds a constraint targeting the given type, node kind and name, with the given operator
     * and value; the reference's last field is 0 in every rule built here.
     */
    static Constraint rule(int type, int forKind, String name, int op, double value) {
        Constraint c = new Constraint();
        c.target = new ConstraintRef(type, forKind, name, 0);
        c.operator = op;
        c.value = value;
        return c;
    }

    @Test
    public void diagramVariablesAssignmentsAndRelations() {
        // The root has three children, two of them named "a", each owning a type-40 variable; kind
        // 0 with the name "a" later selects both of those.
        LayoutNodeInfo info = new LayoutNodeInfo(new LayoutNode("root"));
        for (String n : new String[] {"a", "a", "b"}) {
            LayoutNodeInfo child = new LayoutNodeInfo(new LayoutNode(n));
            child.node.variables.create(40);
            info.children.add(child);
        }
        // A kind-2 reference adds a type-40 variable to the adapter's own set, but not a type-10
        // one, so find returns null for 10.
        ShapeAdapter a = new ShapeAdapter(info, 0);
        a.ensureVariable(new ConstraintRef(40, 2, null, 0));
        a.ensureVariable(new ConstraintRef(10, 2, null, 0));
        assertNotNull(a.getVariables().find(40));
        assertNull(a.getVariables().find(10));
        ConstraintRef kids = new ConstraintRef(40, 0, "a", 0);
        a.ensureVariable(kids);
        // The reference to children named "a" resolves to a sum over the two matching children's
        // variables.
        SummedVariable sum = (SummedVariable) a.findVariable(kids);
        assertEquals(2, sum.parts.size());

        // Assigning to the sum is recorded, while assigning to type 8, which was never ensured,
        // adds nothing, leaving a single assignment.
        a.assignValue(kids, 3F);
        a.assignValue(new ConstraintRef(8, 2, null, 0), 1F);
        ArrayList assigned = (ArrayList) a.getVariables().assignments;
        assertEquals(1, assigned.size());
        assertSame(sum, ((ValueAssignment) assigned.get(0)).variable);
        // The relation keeps argument order: the own type-40 variable first, the children's sum
        // second.
        a.addRelation(new ConstraintRef(40, 2, null, 0), kids, 0.5F, true);
        VariableRelation rel = (VariableRelation) ((ArrayList) a.getVariables().relations).get(0);
        assertSame(a.getVariables().find(40), rel.first);
        assertSame(sum, rel.second);

        // Of these four rules, only operator 1 with kind 2, or a named rule with the non-zero
        // value 5, counts as equality.
        assertTrue(ShapeAdapter.isEqualityConstraint(rule(16, 2, null, 1, 0)));
        assertTrue(ShapeAdapter.isEqualityConstraint(rule(16, 0, "n", 1, 5)));
        assertFalse(ShapeAdapter.isEqualityConstraint(rule(16, 0, "n", 1, 0)));
        assertFalse(ShapeAdapter.isEqualityConstraint(rule(16, 2, null, 2, 0)));
        assertEquals(61, ShapeAdapter.defaultTypeFor(true));
    }

    /**
     * Reads the two integer types that applyDirectionRules stored on the element.
     */
    static int[] types(DataTuple t) {
        return new int[] {((IntHolder) t.first).value, ((IntHolder) t.second).value};
    }

    @Test
    public void alignmentRulesPerDirection() {
        // One element is shared by all three cases. Its node maps to a related info whose rule
        // adapter holds a single type-16 rule, and the second case empties that rule set.
        LayoutElement e = new LayoutElement(new LayoutNode("n"));
        LayoutNodeInfo related = new LayoutNodeInfo(e.node);
        RuleSet rules = new RuleSet();
        rules.rules.add(rule(16, 0, "x", 1, 0));
        related.ruleAdapter = new ShapeAdapter(0, related, rules, new RuleSet());
        HashMap infos = new HashMap();
        infos.put(e.node, related);

        // No rule: the primary and the default secondary are added.
        LayoutNodeInfo info = new LayoutNodeInfo(new LayoutNode("p"));
        new ShapeAdapter(info, 0).applyDirectionRules(e, true, infos);
        // The vertical direction with no rule yields primary 19 and secondary 61, and the second
        // added constraint refers to 61, the same type that defaultTypeFor(true) returns.
        assertArrayEquals(new int[] {19, 61}, types(e.verticalTypes));
        assertEquals(2, info.addedConstraints.size());
        assertEquals(61, ((Constraint) info.addedConstraints.get(1)).reference.type);

        // A default rule as primary takes the other as secondary and drops the related node's rule.
        info = new LayoutNodeInfo(new LayoutNode("p"));
        // The equality rule on this info becomes the horizontal primary 16, with 32 as the
        // secondary, added as a constraint targeting 32.
        info.definition.constraints.add(rule(16, 0, "n", 1, 5));
        new ShapeAdapter(info, 0).applyDirectionRules(e, false, infos);
        assertArrayEquals(new int[] {16, 32}, types(e.horizontalTypes));
        assertEquals(32, ((Constraint) info.addedConstraints.get(0)).target.type);
        assertTrue(rules.rules.isEmpty());

        // The related node already has the equality rule: no own rule.
        related.definition.constraints.add(rule(61, 2, null, 1, 0));
        info = new LayoutNodeInfo(new LayoutNode("p"));
        // Because the related node's definition now carries a kind-2 type-61 equality, only one
        // constraint is added in this vertical case.
        new ShapeAdapter(info, 0).applyDirectionRules(e, true, infos);
        assertEquals(1, info.addedConstraints.size());
    }

    @Test
    public void createGroupAndImportImage() {
        // The group takes the counter's 5, the counter moves on to 6, and the begin-group command
        // written first to the list carries the same id.
        IdCounter counter = new IdCounter();
        counter.next = 5;
        CommandList commands = new CommandList();
        Group g = (Group) new ShapeAdapter(0, counter, commands, null).createGroup();
        assertEquals(5, g.id);
        assertEquals(6, counter.next);
        assertEquals(5, ((BeginGroupCommand) commands.get(0)).id);

        PdfResult result = new PdfResult();
        // When the image data gives no size, the new image shape gets a width of 32.
        MemoryStream stream = new MemoryStream(new byte[] {1, 2}, false);
        new ShapeAdapter(0, result, new TextDocument(), (ImageIdSource) () -> 0L).importImage(stream, new ImageData());
        ImageShape img = (ImageShape) result.children.get(0);
        assertEquals(32, img.size.width, 0);
        assertSame(stream, img.image);

        ImageData data = new ImageData();
        data.width = 100;
        data.height = 50;
        // The id source now returns the first image's id, so the import reuses that shape instead
        // of adding a child and updates its height to the data's 50.
        new ShapeAdapter(0, result, new TextDocument(), (ImageIdSource) () -> img.id).importImage(stream, data);
        assertEquals(1, result.children.size());
        assertEquals(50, img.size.height, 0);
    }
}
