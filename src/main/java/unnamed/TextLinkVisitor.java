/*
 * Walks a document tree and, outside links, splits each text node into plain pieces and new link
 * nodes for the matches its detector finds. depth counts the link nodes enclosing the current
 * position, so text already inside a link is left alone. The pieces of a text node are inserted in
 * order after the original, each one after the previous piece, and the original is then removed.
 */
package unnamed;

import java.util.List;

public final class TextLinkVisitor extends LoadCallback {

    public int depth;
    public final AutolinkOptions root;

    public TextLinkVisitor(AutolinkOptions root) {
        this.depth = 0;
        this.root = root;
    }

    public @Override final void visitLink(LinkNode link) {
        // depth is raised before the children and lowered after them, so nested links stack the
        // count.
        ++this.depth;
        this.visitChildren(link);
        --this.depth;
    }

    public @Override final void visitText(TextNode text) {
        // Text under any link (depth above zero) is not scanned.
        if (this.depth == 0) {
            String literal = text.literal;
            List spans = text.spans();
            // Only a node with exactly one span has that span sliced onto its pieces. With zero
            // spans or several spans, the pieces get no span.
            TextRange span = spans.size() == 1 ? (TextRange) spans.get(0) : null;
            LinkDetector detector = this.root.detector;
            if (literal != null) {
                LinkSpanIterator result = new LinkSpanIterator(literal, new LinkScanner(detector, literal));
                DocNode node = text;

                while (result.hasNext()) {
                    TextSpan match = (TextSpan) result.next();
                    // A single plain span covering the whole text needs no change.
                    if (node == text && !result.hasNext() && !(match instanceof TypedMatch)) {
                        return;
                    }

                    int beginIndex = match.getBeginIndex();
                    int endIndex = match.getEndIndex();
                    TextNode textNode = new TextNode(literal.substring(beginIndex, endIndex));
                    if (span != null) {
                        textNode.addSpan(span.slice(beginIndex, endIndex));
                    }

                    if (match instanceof TypedMatch) {
                        String destination = textNode.literal;
                        MatchType matchType = ((TypedMatch) match).type;
                        if (matchType == MatchType.EMAIL) {
                            destination = StringJoins.join("mailto:", destination);
                        } else if (matchType == MatchType.WWW) {
                            destination = StringJoins.join("http://", destination);
                        }

                        DocNode linkNode = new LinkNode(destination, null);
                        linkNode.addChild(textNode);
                        // The link node takes the same spans as its single text child.
                        linkNode.setSpans(textNode.spans());
                        // node tracks the last piece inserted, so each piece lands after the
                        // previous one and source order is kept.
                        node.insertAfter(linkNode);
                        node = linkNode;
                        continue;
                    }

                    node.insertAfter(textNode);
                    node = textNode;
                }

                // The original is removed only after every piece is in place, because the first
                // piece is anchored after it.
                text.remove();
                return;
            }
            // A null literal at depth zero is reported through Failures.missing.
            Failures.missing("input must not be null");
        }
    }
}
