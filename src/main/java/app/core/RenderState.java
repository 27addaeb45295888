/*
 * Mutable state shared through layout. stack holds LayoutCells: pushRow makes a cell a child of
 * the current top and pushes it, and popRow pops it and drops it from its parent if it stayed
 * empty. columns are created on first use, fitsBounds tests a packed point against bounds, and
 * maxCellCount scans the document once and caches the result.
 */
package app.core;

import app.table.TableSpec;
import java.util.ArrayList;
import java.util.Iterator;
import pdf.core.*;

/**
 * Rendering state passed through the layout pipeline.
 */
public final class RenderState {

	public long stamp;
	public Metrics metrics;
	public Layout owner;
	public int columnIndex;
	public float x;
	public float y;
	public LayoutInfo layoutInfo;
	public TableSpec tableSpec;
	public int maxCount;
	public Rect2 bounds;
	public ObjectStack stack;
	public LayoutCell[] columns;

	public final void pushState(LayoutCell cell) {
		stack.push(cell);
	}

	public final void pushRow(LayoutCell cell) {
		LayoutBox top = peekRow();
		cell.parent = top;
		Utils.addItem(top.children, cell);
		pushState(cell);
	}

	public final boolean fitsBounds(long p) {
		if (!this.bounds.isEmpty()) {
			// The low 32 bits of p are the float bits of x, and PointCodec.getY gives y; empty
			// bounds accept every point.
			int xBits = (int) p;
			if (!FloatMath.atLeast(Float.intBitsToFloat(xBits), bounds.left)
					|| !FloatMath.atMost(Float.intBitsToFloat(xBits), bounds.getRight())
					|| !FloatMath.atLeast(PointCodec.getY(p), bounds.top)
					|| !FloatMath.atMost(PointCodec.getY(p), bounds.getBottom())) {
				return false;
			}
		}
		return true;
	}

	public final LayoutCell cellAt(int index) {
		LayoutCell[] columns = this.columns;
		if (columns[index] == null) {
			columns[index] = new LayoutCell();
		}
		return columns[index];
	}

	public final LayoutCell peekRow() {
		return (LayoutCell) stack.peek();
	}

	public final void popRow() {
		LayoutBox row = peekRow();
		stack.pop();
		ArrayList siblings = peekRow().children;
		int index = siblings.indexOf(row);
		if (row.children.size() == 0) {
			// An empty row is kept if it is its parent's first child or is not found among the
			// parent's children.
			if (index > 0) {
				peekRow().removeAt(index);
			}
		}
	}

	public final float computeHeight() {
		// The low 32 bits of stamp are read as a float; for example, 10.0 with margin 3 gives 3 *
		// 2 + 2 = 8.
		float minGap = Float.intBitsToFloat(((int) this.stamp)) / 5.0F;
		return metrics.margin * 2.0F + minGap;
	}

	public final int maxCellCount() {
		// 0 means not yet computed, so a document whose result is 0 is rescanned on each call.
		if (maxCount == 0) {
			ArrayList nodes = owner.document.body.getElements();
			for (Object node : nodes) {
				Element element = (Element) node;
				int kind = element.getKind();
				// Kinds 7, 8, 9 and 0xc contribute their largest row cell count; any other element
				// contributes its row count minus one, e.g. 3 for 4 rows.
				if (kind != 7 && kind != 8 && kind != 9 && kind != 0xc) {
					maxCount = Math.max(element.getRows().getCount() - 1, maxCount);
					continue;
				}
				Iterator rows = element.getRows().iterator();
				while (rows.hasNext()) {
					maxCount = Math.max(((Row) rows.next()).getCellCount(), maxCount);
				}
			}
		}
		return maxCount;
	}
}
