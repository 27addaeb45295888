/*
 * Data record whose body is a sequence of child records kept in children. readBody reads nested
 * records with Helpers.readRecord until the header's body length is consumed, and writeBody writes
 * each child in list order. findChild, childCount and toString inspect the list.
 */
package app.core;

import java.util.ArrayList;
import pdf.core.*;

/**
 * Base for composite records that hold a list of child records.
 */
public abstract class CompositeAction extends DataRecord {

	public final RecordList children;

	/**
	 * The header version is always 0xf for these records, and instance goes into its instance field.
	 */
	public CompositeAction(int instance) {
		header.version = 0xf;
		header.instance = instance;
		children = new RecordList(19);
	}

	@Override
	public final void readBody(DataStream s) {
		// The end is clamped to the source length, so a header that claims more bytes than remain
		// stops at end of input. For example, at position 100 with length 50 and a 120-byte
		// source, reading stops at 120. Each readRecord must advance the position for the loop to
		// end.
		int targetLimit = this.header.length;
		RecordList list = this.children;
		long end = s.source.position() + targetLimit;
		ByteSource source = s.source;
		long endPos = Math.min(end, source.length());
		while (source.position() < endPos) {
			DataRecord child = Helpers.readRecord(s);
			Utils.addItem(list.items, child);
		}
	}

	@Override
	public void writeBody(SaveContext context) {
		RecordList list = this.children;
		ArrayList arr = list.items;
		((DataStream) context.stream).source.position();
		for (Object obj : arr) {
			((DataRecord) obj).write(context);
		}
		((DataStream) context.stream).source.position();
	}

	public final DataRecord findChild(Class clazz) {
		RecordList list = this.children;
		for (int i = 0; i < list.items.size(); i = i + 1) {
			DataRecord child = list.get(i);
			// Compares exact classes, so subclasses do not match; the first child of that class is
			// returned.
			if (child.getClass() == clazz) {
				return child;
			}
		}
		return null;
	}

	public final int childCount() {
		return children.items.size();
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		Utils.appendFormat(sb, "{0} Start\n", getClass().getName());
		Utils.appendFormat(sb, "Self: {0}\n", super.toString());
		for (int i = 0; i < children.items.size(); i = i + 1) {
			Utils.appendFormat(sb, "{0}\n", children.get(i).toString());
		}
		Utils.appendFormat(sb, "{0} End\n", getClass().getName());
		return sb.toString();
	}
}
