/*
 * Text item backed by a paragraph, whose text is that paragraph's list label. getListLabel reads
 * the list id (attribute 1120) and the level (1110), both defaulting to 0, advances a fresh
 * counter for that list and formats it; getText and createRange both use that label.
 * insertBookmark appends a bookmark start and end to the paragraph, while getPageNumber and
 * indexOf throw.
 */
package app.core;

public final class PageText implements TextItem {

	public Paragraph node;
	public int pageIndex;

	@Override
	public final Paragraph getParagraph() {
		return node;
	}

	@Override
	public final boolean isVisible() {
		return true;
	}

	@Override
	public final boolean isSearchable() {
		return true;
	}

	public final String getListLabel() {
		int listId = (Integer) node.getAttribute(1120, 0);
		int listLevel = (Integer) node.getAttribute(1110, 0);
		ListDefinition list = node.getDocument().lists.getList(listId);
		// A new counter on each call, advanced once, so earlier items of the same list do not
		// change the label.
		ListCounter counter = new ListCounter(list);
		counter.advance(list, listLevel, true);
		return ListLabels.format(counter, 0, null, null);
	}

	@Override
	public final String getText() {
		return getListLabel();
	}

	@Override
	public final boolean isLocked() {
		return false;
	}

	@Override
	public final int getPageNumber() {
		throw new IllegalStateException();
	}

	@Override
	public final NodeRange createRange() {
		TextRun run = new TextRun(node.getOwnerDocument(), getListLabel());
		return new NodeRange(run, run);
	}

	@Override
	public final NodeRange insertBookmark(String name) {
		BookmarkStart start;
		BookmarkEnd end;
		start = new BookmarkStart(node.getOwnerDocument(), name, 0);
		end = new BookmarkEnd(node.getOwnerDocument(), name);
		// Both markers go after the paragraph's last child, so the bookmark encloses nothing, and
		// the returned range is empty.
		node.appendChild(start);
		node.appendChild(end);
		return NodeRange.EMPTY;
	}

	@Override
	public final int indexOf(String pattern) {
		throw new IllegalStateException();
	}

	@Override
	public final int getIndex() {
		return pageIndex;
	}
}
