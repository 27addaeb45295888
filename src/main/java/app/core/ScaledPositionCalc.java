/*
 * Returns the x of point minus first and second, packed with the given y.
 */
package app.core;

import pdf.core.*;

public final class ScaledPositionCalc extends PositionCalc {

	@Override
	public final long computePosition(float first, float second, float y, long point) {
		return PointCodec.pack(Float.intBitsToFloat(((int) point)) - first - second, y);
	}
}
