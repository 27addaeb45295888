/*
 * Comment annotation node holding author, initial, colors, an index and a level. Changing index or
 * level through the setters bumps the owning document's revision when there is one. acceptStart
 * and acceptEnd route visitors to their comment start and end hooks, and getNodeType reports 19.
 */
package app.core;

import pdf.core.*;

/**
 * Markup annotation representing a reviewable comment.
 */
public final class CommentAnnotation extends AnnotationBase implements Indexed, Leveled {

	public int index;
	public String initial;
	public String author;
	public boolean locked;
	public ColorValue color;
	public ColorValue fill;
	public int level;
	public boolean open;
	public int flags;

	public CommentAnnotation(DocumentNode doc, Story story) {
		super(doc, story);
		// -1 marks an index not yet assigned.
		index = -1;
		initial = "";
		author = "";
		fill = color = ColorValue.AUTO;
		// Each new comment takes its level from the document's nextId counter.
		level = doc.nextId();
	}

	@Override
	public final int getIndex() {
		return index;
	}

	@Override
	public final void assignIndex(int idx) {
		setIndex(idx);
	}

	@Override
	public final int getLevel() {
		return level;
	}

	@Override
	public final void setLevel(int lvl) {
		level = lvl;
		if (getDocument() != null) {
			getDocument().revision++;
		}
	}

	@Override
	public final RunFormat getEndFormat() {
		return formats.getCommentEndFormat();
	}

	@Override
	public final RunFormat getFormat() {
		return formats.getCommentFormat();
	}

	@Override
	public final int acceptEnd(NodeVisitor v) {
		return v.visitCommentEnd(this);
	}

	@Override
	public final int acceptStart(NodeVisitor v) {
		return v.visitCommentStart(this);
	}

	public final void setIndex(int v) {
		index = v;
		if (getDocument() != null) {
			getDocument().revision++;
		}
	}

	public final void setInitial(String val) {
		// Author and initial go through Checks.requireNonNull with the property name before being
		// stored.
		Checks.requireNonNull(val, "Initial");
		initial = val;
	}

	public final void setAuthor(String val) {
		Checks.requireNonNull(val, "Author");
		author = val;
	}

	@Override
	public final int getNodeType() {
		return 19;
	}
}
