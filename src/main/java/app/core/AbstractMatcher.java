/*
 * Pairs field start, separator and end markers met during a node walk and calls onMatch for each
 * complete field. Visible starts and separators are pushed on stack. A visible end pops an
 * optional separator and then a start, and reports a match only when all live markers share the
 * same first ancestor and the start's field type is allowed. visitStoryStart parks the match state
 * and stack in the saved fields and begins with an empty stack, and visitStoryEnd puts them back.
 * Subclasses read the match fields or getMatchPosition inside onMatch, because they are cleared
 * right after it.
 */
package app.core;

import pdf.core.*;

/**
 * Visitor base that collects start, separator and end markers and reports complete matches.
 */
public abstract class AbstractMatcher extends NodeVisitor {

	public ObjectStack stack;
	public ObjectStack savedStack;
	public FieldSeparator matchSeparator;
	public FieldStart matchStart;
	public FieldEnd matchEnd;
	public Position matchAnchor;
	/**
	 * True when the constructor got no field types, in which case every field type matches.
	 */
	public final boolean anyType;
	public final int[] allowedTypes;
	/**
	 * Match state and stack of the enclosing story, held while a nested story is walked.
	 */
	public FieldStart savedStart;
	public FieldSeparator savedSeparator;
	public FieldEnd savedEnd;
	public Position savedAnchor;

	public AbstractMatcher(int... fieldTypes) {
		stack = new ObjectStack();
		savedStack = new ObjectStack();
		allowedTypes = fieldTypes;
		anyType = (fieldTypes == null || fieldTypes.length == 0);
	}

	@Override
	public int visitFieldEnd(FieldEnd fieldEnd) {
		if (!fieldEnd.isVisibleTo(this)) {
			return 0;
		}
		// Node type 23 is popped here and type 22 below. A removed separator is still popped but
		// is then treated as absent.
		FieldSeparator separator = (FieldSeparator) popIfType(23);
		if (separator != null && separator.isRemoved()) {
			separator = null;
		}
		FieldStart startNode = (FieldStart) popIfType(22);
		if (startNode != null && !startNode.isRemoved() && !fieldEnd.isRemoved()
				&& startNode.getAncestor(0) == fieldEnd.getAncestor(0)
				&& (separator == null || startNode.getAncestor(0) == separator.getAncestor(0))) {
			if (!anyType) {
				int fieldType = startNode.fieldType;
				// A field whose type is not listed is dropped: its markers are already popped, and
				// onMatch is not called.
				if (Checks.indexOf(fieldType, allowedTypes.length, allowedTypes) == -1) {
					return 0;
				}
			}
			matchStart = startNode;
			matchSeparator = separator;
			matchEnd = fieldEnd;
			onMatch();
			// Cleared after the callback so that a later getMatchPosition cannot return this match's
			// anchor.
			matchStart = null;
			matchSeparator = null;
			matchEnd = null;
			matchAnchor = null;
		}
		return 0;
	}

	@Override
	public int visitFieldSeparator(FieldSeparator separator) {
		if (separator.isVisibleTo(this)) {
			stack.push(separator);
		}
		return 0;
	}

	@Override
	public int visitFieldStart(FieldStart fieldStart) {
		if (fieldStart.isVisibleTo(this)) {
			stack.push(fieldStart);
		}
		return 0;
	}

	@Override
	public final void visitStoryEnd(StoryNode story) {
		matchStart = savedStart;
		matchSeparator = savedSeparator;
		matchEnd = savedEnd;
		matchAnchor = savedAnchor;
		stack = savedStack;
	}

	@Override
	public final int visitStoryStart(StoryNode story) {
		savedStart = matchStart;
		savedSeparator = matchSeparator;
		savedEnd = matchEnd;
		savedAnchor = matchAnchor;
		savedStack = stack;
		matchStart = null;
		matchSeparator = null;
		matchEnd = null;
		matchAnchor = null;
		stack = new ObjectStack();
		return 0;
	}

	public abstract void onMatch();

	public final Position getMatchPosition() {
		// Computed on the first call and cached in matchAnchor until the match fields are cleared.
		if (matchAnchor == null) {
			matchAnchor = Helpers.getFieldPosition(matchStart, matchSeparator, matchEnd);
		}
		return matchAnchor;
	}

	public final void visitRange(NodeRange range) {
		RangeWalker runner = new RangeWalker(2, range, true);
		runner.visitor = this;
		runner.run();
	}

	public final Node popIfType(int nodeType) {
		// Leaves the stack unchanged and returns null when the stack is empty or its top is null
		// or of another type.
		if (stack.size() > 0) {
			Node top = (Node) stack.peek();
			if (top != null) {
				if (top.getNodeType() == nodeType) {
					return (Node) stack.pop();
				}
			}
		}
		return null;
	}

	public final void visitNode(Node n) {
		try {
			// Exceptions thrown while visiting are rethrown wrapped in RuntimeException.
			n.accept(this);
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}
}
