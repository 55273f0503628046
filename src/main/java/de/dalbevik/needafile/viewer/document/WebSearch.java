/*
 * Drives in-page search on an attached WebView. find highlights all matches of a query
 * asynchronously, or clears the highlights when the query is empty. next steps forward or backward
 * through the matches. Every call does nothing while no view is set, and next then returns null
 * instead of Unit.
 */
package de.dalbevik.needafile.viewer.document;

import android.webkit.WebView;

import unnamed.Unit;

public final class WebSearch {
        public static final int $stable = 8;
        private WebView view;

        public final WebView getView() {
            return this.view;
        }

        public final void setView(WebView view) {
            this.view = view;
        }

        public final void find(String query) {
            if (query.length() == 0) {
                WebView webView = this.view;
                if (webView != null) {
                    webView.clearMatches();
                }
            } else {
                WebView webView = this.view;
                if (webView != null) {
                    webView.findAllAsync(query);
                }
            }
        }

        public final Unit next(boolean forward) {
            WebView webView = this.view;
            if (webView != null) {
                webView.findNext(forward);
                return Unit.INSTANCE;
            }
            return null;
        }
    }
