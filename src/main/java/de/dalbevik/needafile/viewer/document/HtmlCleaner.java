/*
 * Sanitizes HTML for display and classifies link targets. The single instance shares one Safelist
 * built in static initialisation. clean parses the input and copies only allowed tags, attributes
 * and protocols into a new document. It then keeps only checkbox inputs, disables them and returns
 * the body's inner HTML. isExternalLink checks a link's scheme against
 * DocumentReadingKt.EXTERNAL_SCHEMES.
 */
package de.dalbevik.needafile.viewer.document;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Cleaner;
import org.jsoup.safety.Safelist;

import unnamed.StringUtils;

public final class HtmlCleaner {

    public static final HtmlCleaner INSTANCE = new HtmlCleaner();

    private HtmlCleaner() {
    }

    /**
     * addProtocols adds to a tag's list, so img src accepts http, https and data.
     */
    private static final Safelist allowed;
    static {
        Safelist v = new Safelist();
        v.addTags("a", "b", "blockquote", "br", "caption", "cite", "code", "col", "colgroup", "dd", "div", "dl", "dt",
                "em", "h1", "h2",
            "h3", "h4", "h5", "h6", "i", "img", "li", "ol", "p", "pre", "q", "small", "span", "strike", "strong",
                "sub", "sup", "table", "tbody", "td", "tfoot", "th", "thead", "tr", "u", "ul"
        );

        v.addAttributes("a", "href", "title");
        v.addAttributes("blockquote", "cite");
        v.addAttributes("col", "span", "width");
        v.addAttributes("colgroup", "span", "width");
        v.addAttributes("img", "align", "alt", "height", "src", "title", "width");
        v.addAttributes("ol", "start", "type");
        v.addAttributes("q", "cite");
        v.addAttributes("table", "summary", "width");
        v.addAttributes("td", "abbr", "axis", "colspan", "rowspan", "width");
        v.addAttributes("th", "abbr", "axis", "colspan", "rowspan", "scope", "width");
        v.addAttributes("ul", "type");

        v.addProtocols("a", "href", "ftp", "http", "https", "mailto");
        v.addProtocols("blockquote", "cite", "http", "https");
        v.addProtocols("cite", "cite", "http", "https");
        v.addProtocols("img", "src", "http", "https");
        v.addProtocols("q", "cite", "http", "https");

        v.addTags("hr", "s", "del", "ins", "mark", "abbr", "kbd", "samp", "var", "figure", "figcaption",
                "section", "article", "header", "footer", "main", "aside", "nav", "input"
        );

        // ":all" grants these attributes on every allowed tag.
        v.addAttributes(":all", "id", "title", "lang", "dir");
        v.addAttributes("input", "type", "checked", "disabled");
        v.addProtocols("img", "src", "data");

        // Relative URLs are checked in resolved form but kept as written.
        v.preserveRelativeLinks(true);

        allowed = v;
    }

    public final String clean(String html, boolean fragment) {
        html.getClass();

        Document dirty;
        if (fragment) {
            // Parses the input as a fragment in the context of the body element.
            dirty = Jsoup.parseBodyFragment(html, "https://document.local.example/");
        } else {
            dirty = Jsoup.parse(html);
        }

        dirty.getClass();

        // Copies only allowed nodes into a fresh document with the dirty one's base URI and
        // output settings.
        Document clean = new Cleaner(allowed).clean(dirty);

        // select returns its own list, so removing elements from the tree inside the loop does not
        // disturb iteration. Every input except a checkbox is removed.
        Iterator<Element> it = clean.select("input:not([type=checkbox])").iterator();

        while (true) {
            if (!it.hasNext()) break;

            Element element = it.next();

            element.remove();
        }

        // Only checkboxes remain after the removal. Each is forced to disabled, so task list boxes
        // show their state but cannot be toggled.
        List<Element> checkboxes = clean.select("input");
        int checkboxCount = checkboxes.size();
        int index = 0;
        while (index < checkboxCount) {
            Object checkbox = checkboxes.get(index);
            index++;
            ((Element) checkbox).attr("disabled", "disabled");
        }
        // Pretty printing is off, so whitespace is kept as parsed and the result is not trimmed.
        clean.outputSettings().prettyPrint(false);

        String result = clean.body().html();

        result.getClass();
        return result;
    }

    public final boolean isExternalLink(String href) {
        href.getClass();
        String scheme = StringUtils.substringBefore(StringUtils.trim(href).toString(), ':', "").toLowerCase(Locale.ROOT);
        scheme.getClass();
        return DocumentReadingKt.EXTERNAL_SCHEMES.contains(scheme);
    }
}
