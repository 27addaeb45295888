/*
 * Element of kind 0xf whose style and variant style are looked up from its key values at indexes 1
 * and 0, and whose widest non-empty cell is measured once and cached.
 */
package app.core;

/**
 * Element that computes its widest cell once and caches the result.
 */
public final class MaxWidthCell extends Element implements WidthProvider {

	public float maxWidth = Float.NaN;

	@Override
	public final int getKind() {
		return 0xf;
	}

	@Override
	public final StyleRef getStyle() {
		return owner.findStyle((Integer) this.getKey().values.get(1));
	}

	@Override
	public final StyleRef getVariantStyle() {
		return owner.findVariantStyle((Integer) this.getKey().values.get(1), (Integer) this.getKey().values.get(0));
	}

	public final float computeMaxWidth() {
		if (!Float.isNaN(maxWidth)) {
			return maxWidth;
		}
		// Set to 0 before scanning, so an element with no non-empty cells caches 0, and NaN only
		// means not yet computed.
		maxWidth = 0.0F;
		for (Row row : getRows()) {
			for (int j = 0; j < row.getCellCount(); j = j + 1) {
				CellValue cell = row.getCells().get(j);
				if (!CellValue.isEmpty(cell)) {
					maxWidth = Math.max(maxWidth, cell.getWidth());
				}
			}
		}
		return maxWidth;
	}
}
