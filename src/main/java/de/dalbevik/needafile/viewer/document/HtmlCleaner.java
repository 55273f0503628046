package de.dalbevik.needafile.viewer.document;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import unnamed.ChoreographerHolder;
import unnamed.ConfigHolder;
import unnamed.Element;
import unnamed.FormElement;
import unnamed.HtmlAppendable;
import unnamed.HtmlDocument;
import unnamed.HtmlTreeBuilder;
import unnamed.InputContext;
import unnamed.InsertionMode;
import unnamed.NodeTraversal;
import unnamed.OutputSettings;
import unnamed.ParserSettings;
import unnamed.Selector;
import unnamed.StartTagInputStream;
import unnamed.StringBuilders;
import unnamed.StringUtils;
import unnamed.Tag;
import unnamed.TagAllowList;
import unnamed.TagElement;
import unnamed.TokeniserState;

/**
 * Reduces HTML to an allow-listed set of tags, attributes and link protocols. One shared instance
 * is used for all calls.
 */
public final class HtmlCleaner {

    public static final HtmlCleaner INSTANCE = new HtmlCleaner();

    private HtmlCleaner() {
    }

    private static final TagAllowList allowed;
    static {
        TagAllowList v = new TagAllowList();
        v.allowTags("a", "b", "blockquote", "br", "caption", "cite", "code", "col", "colgroup", "dd", "div", "dl", "dt",
                "em", "h1", "h2",
            "h3", "h4", "h5", "h6", "i", "img", "li", "ol", "p", "pre", "q", "small", "span", "strike", "strong",
                "sub", "sup", "table", "tbody", "td", "tfoot", "th", "thead", "tr", "u", "ul"
        );

        v.allowAttributes("a", "href", "title");
        v.allowAttributes("blockquote", "cite");
        v.allowAttributes("col", "span", "width");
        v.allowAttributes("colgroup", "span", "width");
        v.allowAttributes("img", "align", "alt", "height", "src", "title", "width");
        v.allowAttributes("ol", "start", "type");
        v.allowAttributes("q", "cite");
        v.allowAttributes("table", "summary", "width");
        v.allowAttributes("td", "abbr", "axis", "colspan", "rowspan", "width");
        v.allowAttributes("th", "abbr", "axis", "colspan", "rowspan", "scope", "width");
        v.allowAttributes("ul", "type");

        // A URL attribute keeps its value only for the listed protocols on that tag and attribute
        // pair.
        v.allowProtocols("a", "href", "ftp", "http", "https", "mailto");
        v.allowProtocols("blockquote", "cite", "http", "https");
        v.allowProtocols("cite", "cite", "http", "https");
        v.allowProtocols("img", "src", "http", "https");
        v.allowProtocols("q", "cite", "http", "https");

        v.allowTags("hr", "s", "del", "ins", "mark", "abbr", "kbd", "samp", "var", "figure", "figcaption",
                "section", "article", "header", "footer", "main", "aside", "nav", "input"
        );

        // ":all" adds these attributes to every allowed tag.
        v.allowAttributes(":all", "id", "title", "lang", "dir");
        v.allowAttributes("input", "type", "checked", "disabled");
        // Adds data URLs to the protocols already allowed for image sources.
        v.allowProtocols("img", "src", "data");

        // Relative links are kept as written instead of being resolved against the base URI.
        v.preserveRelativeLinks = true;

        allowed = v;
    }

    /**
     * Parses html, either as a body fragment or as a whole document, and copies only allowed
     * content into a fresh document. The body's inner HTML is returned.
     */
    public final String clean(String html, boolean fragment) {
        html.getClass();

        HtmlDocument dirty;
        if (fragment) {
            dirty = new HtmlDocument("https://document.local.example/", 0);
            TagElement root = dirty.appendElement("html");

            root.appendElement("head");
            root.appendElement("body");

            // Parses the input as a fragment in the context of the body element.
            TagElement fragmentBody = dirty.body();
            HtmlTreeBuilder treeBuilder = new HtmlTreeBuilder();
            treeBuilder.initialize(new StringReader(html), new ParserSettings(treeBuilder));
            treeBuilder.state = InsertionMode.Initial;
            treeBuilder.fragmentParsing = true;
            Tag bodyTag = fragmentBody.tag;
            String contextName = bodyTag.normalName;
            (treeBuilder.contextElement = new TagElement(bodyTag, treeBuilder.baseUri, null)).attributes().addAll(fragmentBody.attributes());
            if (fragmentBody.ownerDocument() != null) {
                treeBuilder.document.quirksMode = fragmentBody.ownerDocument().quirksMode;
            }
            Tag contextTag = treeBuilder.contextElement.tag;
            boolean isHtmlNamespace = "http://www.w3.org/1999/xhtml".equals(contextTag.namespace);
            TokeniserState textState = contextTag.textState();
            if (textState == null) {
                textState = TokeniserState.Data;
            }
            contextName.getClass();
            switch (contextName) {
                case "template":
                    if (isHtmlNamespace) {
                        textState = TokeniserState.Data;
                        treeBuilder.pushInsertionMode(InsertionMode.InTemplate);
                    }
                    break;
                case "script":
                    if (isHtmlNamespace) {
                        textState = TokeniserState.ScriptData;
                        break;
                    }
                    if ("http://www.w3.org/2000/svg".equals(contextTag.namespace)) {
                        textState = TokeniserState.Data;
                    }
                    break;
                case "plaintext":
                    if (isHtmlNamespace) {
                        textState = TokeniserState.PLAINTEXT;
                    }
                    break;
                default:
                    break;
            }
            treeBuilder.tokeniser.transition(textState);
            treeBuilder.document.appendChild(treeBuilder.contextElement);
            TagElement context = treeBuilder.contextElement;
            treeBuilder.openElements.add(context);
            treeBuilder.resetInsertionMode();
            // Sets the tree builder's form element to the nearest enclosing form, if there is one.
            for (Element node = fragmentBody; node != null; node = node.parent) {
                if (node instanceof FormElement) {
                    treeBuilder.formElement = (FormElement) node;
                    break;
                }
            }
            if (isHtmlNamespace && contextName.equals("noscript")) {
                treeBuilder.pushNoscript(treeBuilder.contextElement);
            }
            treeBuilder.runParser();
            Element contextNode = treeBuilder.contextElement;
            List nodes;
            // Other nodes placed beside the context element during parsing are moved into it, so
            // every parsed node reaches the body.
            if (contextNode != null) {
                TagElement parent = contextNode.parent;
                List siblings;
                if (parent == null) {
                    siblings = Collections.EMPTY_LIST;
                } else {
                    ArrayList parentNodes = (ArrayList) parent.childNodeList();
                    ArrayList others = new ArrayList<>(parentNodes.size() - 1);
                    int size = parentNodes.size();
                    int i = 0;
                    while (i < size) {
                        Object o = parentNodes.get(i);
                        i++;
                        Element node = (Element) o;
                        if (node != contextNode) {
                            others.add(node);
                        }
                    }
                    siblings = others;
                }
                if (!siblings.isEmpty()) {
                    treeBuilder.contextElement.addChildren(siblings);
                }
                nodes = treeBuilder.contextElement.childNodes();
            } else {
                nodes = treeBuilder.document.childNodes();
            }
            fragmentBody.addChildren(nodes);
        } else {
            HtmlTreeBuilder treeBuilder = new HtmlTreeBuilder();
            treeBuilder.initialize(new StringReader(html), new ParserSettings(treeBuilder));
            treeBuilder.runParser();
            dirty = treeBuilder.document;
        }

        dirty.getClass();

        ConfigHolder cleanerVisitor = new ConfigHolder(allowed);

        String base = dirty.baseUri();
        HtmlDocument clean = new HtmlDocument(base, 0);
        TagElement root = clean.appendElement("html");
        root.appendElement("head");
        root.appendElement("body");
        TagElement body = dirty.body();
        TagElement cloneBody = clean.body();

        ChoreographerHolder cleaningVisitor = new ChoreographerHolder(cleanerVisitor, body, cloneBody);

        NodeTraversal.traverse(cleaningVisitor, body);

        clean.outputSettings = dirty.outputSettings.clone();

        // Every input that is not a checkbox is removed.
        ArrayList inputs = Selector.select("input:not([type=checkbox])", clean);

        Iterator it = inputs.iterator();

        while (true) {
            if (!it.hasNext()) break;

            Object p0 = it.next();
            Element element = (Element) p0;

            element.remove();
        }

        // The remaining inputs are checkboxes, and each is marked disabled so it is only
        // displayed.
        ArrayList checkboxes = Selector.select("input", clean);
        int checkboxCount = checkboxes.size();
        int index = 0;
        while (index < checkboxCount) {
            Object checkbox = checkboxes.get(index);
            index++;
            ((TagElement) checkbox).attr("disabled", "disabled");
        }
        // Pretty printing is off, so whitespace is kept as parsed and the trim further down does
        // not run.
        clean.outputSettings.prettyPrint = false;

        Element cleanBody = clean.body();

        StringBuilder stringBuilder = StringBuilders.borrow();

        HtmlAppendable out = HtmlAppendable.wrap(stringBuilder);

        // Only the children of body are serialized, not the body tag itself. An empty body gives
        // an empty string.
        Element n = cleanBody.firstChild();

        if (n != null) {
            OutputSettings settings;
            HtmlDocument owner = n.ownerDocument();
            if (owner != null) {
                settings = owner.outputSettings;
            } else {
                HtmlDocument dummy = new HtmlDocument("", 0);

                settings = dummy.outputSettings;
            }

            settings.getClass();

            InputContext visitor;
            if (settings.prettyPrint) {
                StartTagInputStream startTag = new StartTagInputStream(n, out, settings, (byte) 27);
                visitor = startTag;
                startTag.preserveWhitespace = false;

                for (Element ancestor = n; ancestor != null; ancestor = ancestor.parent) {
                    if ((ancestor instanceof TagElement) && ((TagElement) ancestor).tag.hasOption(64)) {
                        startTag.preserveWhitespace = true;
                        break;
                    }
                }
            } else {
                visitor = new InputContext(n, out, settings, (byte) 27);
            }

            for (; n != null; n = n.nextSibling()) {
                NodeTraversal.traverse(visitor, n);
            }
        }

        // Hands the borrowed builder back and returns its text.
        String result = StringBuilders.release(stringBuilder);

        HtmlDocument y = cleanBody.ownerDocument();

        OutputSettings outputSettings;
        if (y != null) {
            outputSettings = y.outputSettings;
        } else {
            HtmlDocument dummy = new HtmlDocument("", 0);

            outputSettings = dummy.outputSettings;
        }

        if (outputSettings.prettyPrint) {
            result = result.trim();
        }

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
