/*
 * Shows an HTML document in a WebView that cannot run scripts, use storage or load network
 * resources, embedded in Compose. buildPage wraps the page with theme colours and inset padding,
 * and the result is loaded under a fixed base URL whenever that styled string changes. One WebView
 * lives for the whole composition. It is bound to the WebSearch object while shown, and unbound
 * and destroyed on disposal. Scroll deltas and find-in-page counts are passed to the caller's
 * callbacks.
 */
package de.dalbevik.needafile.viewer.document

import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView
import de.dalbevik.needafile.R
import de.dalbevik.needafile.core.toast

/**
 * A host under the reserved .invalid domain never resolves. The link handler compares against it
 * to recognise links to fragments within the same page.
 */
private const val BASE_HOST = "document.needafile.invalid"

/**
 * Used as the base for loadDataWithBaseURL, so relative fragment links such as "#intro" resolve to
 * BASE_HOST.
 */
private const val BASE_URL = "https://$BASE_HOST/"

@Composable
fun WebContent(
    page: String,
    topInsetDp: Dp,
    bottomInsetDp: Dp,
    search: WebSearch,
    onScroll: (Float) -> Unit,
    onFindResult: (active: Int, total: Int) -> Unit,
) {
    val context = LocalContext.current
    // The scroll listener is attached only once, when the WebView is built, so it reads onScroll
    // through this state to always call the latest lambda.
    val currentOnScroll = rememberUpdatedState(onScroll)
    val colors = LocalColors.current
    // Rebuilt only when the colours, page or insets change. A new string then restarts the
    // LaunchedEffect below and reloads the content.
    val styled = remember(colors, page, topInsetDp, bottomInsetDp) {
        buildPage(
            page,
            colors.background,
            colors.onBackground,
            colors.primary,
            colors.outline,
            colors.surfaceVariant,
            topInsetDp,
            bottomInsetDp,
        )
    }
    // Remembered without keys, so settings and listeners are applied once and the same instance
    // persists across recompositions.
    val webView = remember {
        WebView(context).apply {
            // Transparent; the page sets its own background.
            setBackgroundColor(android.graphics.Color.TRANSPARENT)
            settings.apply {
                // No scripts, no storage, no file/content access, no resource requests.
                javaScriptEnabled = false
                domStorageEnabled = false
                allowFileAccess = false
                allowContentAccess = false
                blockNetworkLoads = true
                blockNetworkImage = true
                cacheMode = WebSettings.LOAD_NO_CACHE
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                // Pinch zoom without the stock on-screen zoom buttons.
                setSupportZoom(true)
                builtInZoomControls = true
                displayZoomControls = false
            }
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest,
                ): Boolean {
                    val uri = request.url
                    // In-document fragment links on the page's own host:
                    // let the WebView navigate itself.
                    if (uri.host == BASE_HOST && uri.fragment != null) return false
                    // Any other non-external URL, for example a relative link to another page, is
                    // neither opened nor navigated to. If no activity handles the VIEW intent,
                    // startActivity throws and a toast is shown instead.
                    if (HtmlCleaner.INSTANCE.isExternalLink(uri.toString())) {
                        // Only external links are handed to another app.
                        runCatching {
                            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                        }.onFailure {
                            context.toast(R.string.no_app_found)
                        }
                    }
                    // Block the WebView's own navigation either way.
                    return true
                }
            }
            // The third listener argument, which reports whether the search has finished, is
            // ignored.
            setFindListener { activeIndex, total, _ -> onFindResult(activeIndex, total) }
            // Example: a scroll from 300 to 250 reports +50, and a scroll from 250 to 300 reports
            // -50.
            setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                // Report the vertical delta; positive when scrolling towards the top.
                currentOnScroll.value((oldScrollY - scrollY).toFloat())
            }
        }
    }

    LaunchedEffect(styled) {
        // Each new styled string replaces the current content. The history URL is null.
        webView.loadDataWithBaseURL(BASE_URL, styled, "text/html", "UTF-8", null)
    }

    // Keyed on a WebView that never changes, so onDispose runs only when WebContent leaves
    // composition. Unbinding search comes first so it never holds a destroyed view.
    DisposableEffect(webView) {
        search.view = webView
        onDispose {
            // Unbind from search before the WebView is destroyed.
            search.view = null
            webView.stopLoading()
            webView.destroy()
        }
    }

    // The factory returns the remembered instance rather than creating a new one.
    AndroidView(factory = { webView }, modifier = Modifier.fillMaxSize())
}

/**
 * Wraps [page] in the themed document shell: a viewport meta for sane mobile
 * sizing, theme-derived colours, and generic prose styling. A page without a
 * `<head>` is wrapped in a minimal document first. Visual only — nothing here
 * executes or fetches.
 */
private fun buildPage(
    page: String,
    backgroundColor: Color,
    textColor: Color,
    linkColor: Color,
    outlineColor: Color,
    codeBackgroundColor: Color,
    topInsetDp: Dp,
    bottomInsetDp: Dp,
): String {
    val background = cssColor(backgroundColor)
    val onBackground = cssColor(textColor)
    val link = cssColor(linkColor)
    val outline = cssColor(outlineColor)
    val variant = cssColor(codeBackgroundColor)
    val accent = cssColor(linkColor)
    val rule = cssColor(outlineColor)
    val shell = buildString {
        // Insets are truncated to whole numbers and added to fixed margins. With a top inset of
        // 24.5dp and a bottom inset of 16dp, the padding becomes 32px top and 40px bottom.
        append(
            """
        <meta name="viewport" content="width=device-width, initial-scale=1">
        <style>
            :root { color-scheme: light dark; }
            html { background: $background; }
            body {
                margin: 0;
                padding: ${topInsetDp.value.toInt() + 8}px 20px ${bottomInsetDp.value.toInt() + 24}px;
                color: $onBackground;
                font-family: sans-serif;
                line-height: 1.55;
                overflow-wrap: break-word;
            }
            a { color: $link; }
            img { max-width: 100%; height: auto; }
            h1, h2, h3, h4 { line-height: 1.25; }
            table { border-collapse: collapse; display: block; max-width: 100%; overflow-x: auto; margin: 12px 0; border: none; }
            th, td { border: 1px solid $outline; padding: 6px 10px; vertical-align: top; }
            pre, code { background: $variant; border-radius: 6px; font-family: monospace; }
            pre { padding: 12px; overflow-x: auto; }
            code { padding: 1px 4px; }
            pre code { padding: 0; }
            blockquote { margin: 12px 0; padding-left: 12px; border-left: 4px solid $accent; }
            hr { border: none; border-top: 1px solid $rule; }
        </style>
    """,
        )
    }.trimIndent()
    val styles = shell
    // Only the exact lowercase "<head>" tag is matched, and only its first occurrence. The styles
    // go right after it. Any other page is placed inside a new html/body skeleton.
    return when {
        "<head>" in page -> page.replaceFirst("<head>", "<head>$styles")
        else -> "<html><head>$styles</head><body>$page</body></html>"
    }
}

/**
 * The RGB channels come from the packed ARGB int, while alpha uses the float from 0 to 1. Opaque
 * red 0xFFFF0000 becomes "rgba(255, 0, 0, 1.0)".
 */
private fun cssColor(color: Color): String {
    val argb = color.toArgb()
    val red = argb shr 16 and 0xFF
    val green = argb shr 8 and 0xFF
    val blue = argb and 0xFF
    return "rgba($red, $green, $blue, ${color.alpha})"
}
