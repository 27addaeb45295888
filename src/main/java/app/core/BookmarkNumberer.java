/*
 * Splits a document into a list of BookmarkEntry ranges while visiting it. Each section start
 * opens a new entry. A paragraph with non-blank text whose outline level is from 1 to 9 and within
 * options.outlineLevel normally closes the current entry through pushEntry and opens the next one.
 * depth counts the footnotes, tables, shapes, comments and text boxes the walk is inside, and
 * paragraphs count only while it is zero and isSkipping is false; field starts and ends drive that
 * through beginSkip and endSkip. Bookmark starts go to writer with the current entry, and
 * nextEntry later steps through the collected list.
 */
package app.core;

import app.layout.ShapeAdapter;
import java.util.ArrayList;
import pdf.core.*;

public final class BookmarkNumberer extends NodeVisitor {

	/**
	 * Matches any run of characters other than hyphen, underscore, ASCII letters, digits and
	 * space.
	 */
	public static final Regex SANITIZE_PATTERN = new Regex("[^-_a-zA-Z0-9 ]*", 0);

	public String baseName;
	public String prefix;
	public String suffix;
	public EntryWriter writer;
	public boolean numbered;
	public ExportOptions options;
	/**
	 * Nesting count raised by enter() at each container start and lowered at its end; outline
	 * paragraphs count only at zero.
	 */
	public int depth;
	public BookmarkEntry current;
	public ArrayList entries;
	/**
	 * Position of the entry last returned by nextEntry.
	 */
	public int index;
	public PositionRange cursor;

	@Override
	public final int visitFieldEnd(FieldEnd fieldEnd) {
		// An end with a separator calls endSkip only when its position lies within cursor; an end
		// without one always does.
		if (fieldEnd.hasSeparator) {
			Position pos = fieldEnd.getPosition();
			if (!cursor.contains(pos)) {
				return 0;
			}
		}
		endSkip();
		return 0;
	}

	@Override
	public final int visitFieldSeparator(FieldSeparator separator) {
		Position insertionPoint = separator.getPosition();
		if (!cursor.contains(insertionPoint)) {
			endSkip();
		}
		return 0;
	}

	@Override
	public final int visitFieldStart(FieldStart fieldStart) {
		beginSkip();
		return 0;
	}

	@Override
	public final int visitFootnoteStart(FootnoteNode footnote) {
		enter();
		return 0;
	}

	@Override
	public final int visitParagraph(Paragraph paragraph) {
		if (isSkipping()) {
			return 0;
		}
		if (depth > 0) {
			return 0;
		}
		// Bit 0x8 of options.flags must be set for any paragraph to start an entry.
		int flags = options.flags;
		boolean visible = (flags & 0x8) != 0;
		if (!visible) {
			return 0;
		}
		ShapeAdapter format = paragraph.getParagraphFormat();
		boolean withHeader = (flags & 0x8) != 0;
		if (!withHeader) {
			return 0;
		}
		// The outline level comes from attribute 1000, or from its document default when the
		// paragraph has none.
		Object levelValue = ((AttributeMap) format.attributes).get(1000);
		if (levelValue == null) {
			levelValue = PropertySet.DEFAULTS.getDefault(1000);
		}
		int level = (Integer) levelValue;
		SizeValue defaultSize = Constants.DEFAULT_SIZE;
		// With outlineLevel 3, level 2 qualifies while levels 0, 4 or 10 do not.
		if (!(level > 0 && level <= 9 && level <= options.outlineLevel)) {
			return 0;
		}
		StringBuilder sb = new StringBuilder();
		for (Node child = paragraph.firstChild; child != null; child = child.nextSibling) {
			child.appendText(sb);
		}
		// Paragraphs whose text is empty or whitespace only never start an entry.
		if (Strings.trim(sb.toString(), Strings.WHITESPACE).length() == 0) {
			return 0;
		}
		if (numbered) {
			NameSet keys = ParagraphRules.KEYS;
			PropertySet currentProps = paragraph.getPropertySet(3);
			CompositeNode previousBlock = paragraph.getPreviousBlock();
			if (!Paragraph.class.isInstance(previousBlock)) {
				previousBlock = null;
			}
			Paragraph previous = (Paragraph) previousBlock;
			PropertySet previousProps = ParagraphRules.getEffectiveProperties(previous);
			Paragraph startParagraph = paragraph;
			// Walk back over preceding empty paragraphs so the entry starts at the first of them
			while (previous != null) {
				// The walk stops at a paragraph with a non-default frame format, when
				// startsNewPage holds for either paragraph, or when the earlier paragraph has
				// visible text. So a heading after two blank paragraphs starts its entry at the
				// first blank one.
				if (!previous.getFrameFormat().isDefault() || ParagraphRules.startsNewPage(previous, previousProps) || ParagraphRules.startsNewPage(startParagraph, currentProps)) {
					break;
				}
				StringBuilder sb2 = new StringBuilder();
				for (Node child = previous.firstChild; child != null; child = child.nextSibling) {
					child.appendText(sb2);
				}
				if (Strings.trim(sb2.toString(), Strings.WHITESPACE).length() != 0) {
					break;
				}
				CompositeNode previousBlock2 = previous.getPreviousBlock();
				if (!Paragraph.class.isInstance(previousBlock2)) {
					previousBlock2 = null;
				}
				// The two property sets shift back together, so each test pairs a paragraph with
				// its own properties.
				currentProps = previousProps;
				startParagraph = previous;
				previous = (Paragraph) previousBlock2;
				previousProps = ParagraphRules.getEffectiveProperties(previous);
			}
			pushEntry(startParagraph, 0, startParagraph, 0);
			return 0;
		}
		pushEntry(paragraph, 0, paragraph, 0);
		return 0;
	}

	@Override
	public final int visitRun(TextRun run) {
		visitInline(run);
		return 0;
	}

	@Override
	public final int visitBookmarkStart(BookmarkStart bookmarkStart) {
		if (isSkipping()) {
			return 0;
		}
		String name = bookmarkStart.name;
		// Each bookmark start seen outside skip mode is written under the entry open at that
		// point.
		BookmarkEntry parent = current;
		writer.write(parent, false, name);
		return 0;
	}

	@Override
	public final int visitFootnoteEnd(FootnoteNode footnote) {
		depth -= 1;
		return 0;
	}

	@Override
	public final int visitInlineObject(InlineObject inlineObject) {
		visitInline(inlineObject);
		return 0;
	}

	@Override
	public final int visitTableStart(TableNode table) {
		enter();
		return 0;
	}

	@Override
	public final void visitShapeStart(ShapeNode shape) {
		enter();
	}

	@Override
	public final int visitShapeEnd(ShapeNode shape) {
		depth -= 1;
		return 0;
	}

	@Override
	public final void visitTableEnd(TableNode table) {
		depth -= 1;
	}

	@Override
	public final int visitCommentEnd(CommentAnnotation comment) {
		depth -= 1;
		return 0;
	}

	@Override
	public final int visitCommentStart(CommentAnnotation comment) {
		enter();
		return 0;
	}

	@Override
	public final void visitTextBoxEnd(TextBoxNode textBox) {
		depth -= 1;
	}

	@Override
	public final int visitTextBoxStart(TextBoxNode textBox) {
		enter();
		return 0;
	}

	public final void visitInline(InlineNode inline) {
		if (!isSkipping()) {
			if (depth > 0) {
				return;
			}
			int flags = options.flags;
		}
	}

	@Override
	public final void visitSection(SectionNode node) {
		// Only section starts change entries; each one opens a fresh entry, labelled by how many
		// entries already exist.
		if (!node.isStart()) {
			if (!isSkipping()) {
				int flags = options.flags;
			}
			return;
		}
		current = new BookmarkEntry();
		current.start = node;
		assignLabel(current);
		Utils.addItem(entries, current);
	}

	public final void enter() {
		depth += 1;
	}

	/**
	 * With endOffset 0 and an open entry starting at offset 0, climbs from starter towards
	 * current.start and checks every earlier sibling at each level. Finding one of node types 5,
	 * 8, 17, 18, 21 or 26 stops the climb and the entry is split. Reaching current.start without
	 * one returns with nothing changed, so the heading stays inside that entry. Running out of
	 * parents also splits the entry.
	 */
	public final void pushEntry(Node starter, int endOffset, Node entrySource, int startOffset) {
		entries.get(entries.size() - 1);
		if (endOffset == 0) {
			if (current.startOffset == 0) {
				CompositeNode parent = starter.getParent();
				Node child = starter;
				search:
				while (parent != null) {
					child.getParent();
					Node sibling = parent.firstChild;
					while (sibling != child) {
						switch (sibling.getNodeType()) {
							case 5:
							case 8:
							case 17:
							case 18:
							case 21:
							case 26: {
								break search;
							}
						}
						sibling = sibling.nextSibling;
					}
					if (parent == current.start) {
						return;
					}
					CompositeNode next = parent.getParent();
					child = parent;
					parent = next;
				}
			}
		}
		// The current entry ends at starter. A non-null entrySource opens and appends the next
		// entry, which becomes current.
		current.end = starter;
		current.endOffset = endOffset;
		if (entrySource != null) {
			BookmarkEntry entry = new BookmarkEntry();
			entry.start = entrySource;
			entry.startOffset = startOffset;
			assignLabel(entry);
			current = entry;
			Utils.addItem(entries, entry);
		}
	}

	public final BookmarkEntry nextEntry() {
		int i = index + 1;
		// Past the last entry it returns null and leaves index unchanged.
		if (i < entries.size()) {
			index = i;
			return (BookmarkEntry) entries.get(i);
		}
		return null;
	}

	public final void assignLabel(BookmarkEntry e) {
		// The digits come from the number of entries already collected: the first entry gets none,
		// the second "-01", the eleventh "-10", and the 101st "-100". fullName wraps them in
		// baseName and suffix, and label puts them after prefix.
		int idx = entries.size();
		String digits;
		if (idx == 0) {
			digits = "";
		} else {
			digits = Strings.format("-{0:D2}", idx);
		}
		e.fullName = baseName + digits + suffix;
		e.label = StringBuilders.concat(new StringBuilder(), prefix, digits);
	}
}
