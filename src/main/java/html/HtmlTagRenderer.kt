/*
 * Turns inline HTML nodes into spans on the visitor's output, pairing tags through the parser's
 * shared openTags list: an opening tag records its name, attributes and the current output length,
 * and the matching closing tag applies a span from that position to the current length. A <br>
 * inserts a newline, a closed <span> whose color parses gets a ForegroundColorSpan, and <img>
 * becomes an image span.
 */
package html

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import app.display.ScreenUtils
import java.util.Locale
import app.markdown.render.j_2
import app.markdown.render.m_2
import app.markdown.render.p_2
import qv.a_2
import qv.i_2
import ww.l_2
import ww.t

internal class HtmlTagRenderer<N : t>(private val parser: HtmlTagParser) : j_2.c_2<N> {
    override fun a(visitor: j_2, node: N) {
        val htmlNode = node as l_2
        val raw = htmlNode.f ?: return
        val htmlText = raw.trim()
        val openTags = parser.openTags
        if (htmlText.startsWith("</")) {
            val name = htmlText.removePrefix("</").substringBefore(">")
                .trim()
                .lowercase(Locale.ROOT)
            if (name.isEmpty()) return
            // Searches from the end so the innermost open tag of that name is closed; for
            // <span><span></span> the second span is removed.
            val index = openTags.indexOfLast { it.name == name }
            if (index < 0) {
                if (name == "br") {
                    (visitor as m_2).c.a('\n')
                }
                return
            }
            val tag = openTags.removeAt(index)
            when (name) {
                "span" -> {
                    val attrStyle = tag.attrs["style"] ?: return
                    val colorValue =
                        HtmlTagParser.colorStyleRegex.find(attrStyle)?.groupValues?.get(1)
                            ?.trim() ?: return
                    val color = try {
                        Color.parseColor(colorValue)
                    } catch (e: Exception) {
                        return
                    }
                    p_2.d(
                        (visitor as m_2).c,
                        ForegroundColorSpan(color),
                        tag.start,
                        visitor.d()
                    )
                }

                else -> {}
            }
        } else if (htmlText.startsWith("<")) {
            var inner = htmlText.removePrefix("<").trimEnd().removeSuffix(">").trimEnd()
            val selfClosing = inner.endsWith("/")
            if (selfClosing) inner = inner.removeSuffix("/").trim()
            val spaceIndex = inner.indexOf(' ')
            // The name is the text up to the first space, so "<span style='color:red'>" gives name
            // "span" and raw attributes " style='color:red'".
            val name = (if (spaceIndex > 0) inner.substring(0, spaceIndex) else inner).lowercase(
                Locale.ROOT
            )
            val rawAttrs = if (spaceIndex > 0) inner.substring(spaceIndex) else ""
            val attrs = linkedMapOf<String, String>()
            HtmlTagParser.attributeRegex.findAll(rawAttrs).forEach { match ->
                val key = match.groupValues[1].lowercase(Locale.ROOT)
                // Group 2 holds double-quoted values and group 3 single-quoted ones, and only one
                // of them is filled per match.
                val value = match.groupValues[2].ifEmpty { match.groupValues[3] }
                attrs[key] = value
            }
            if (name == "br") {
                (visitor as m_2).c.a('\n')
                return
            }
            // Only tags that are neither self-closing nor img are recorded, so <img> never waits
            // for a closing tag.
            if (!selfClosing && name != "img") {
                openTags.add(HtmlTagParser.OpenTag(name, attrs, (visitor as m_2).d()))
                return
            }
            if (name == "img") {
                val src = attrs["src"] ?: return
                val widthDp = attrs["width"]?.toIntOrNull()
                val heightDp = attrs["height"]?.toIntOrNull()
                // Sizes are dp converted to pixels; a missing or non-numeric width or height gives
                // 0, which falls back to rc.f below.
                val w = widthDp?.let { ScreenUtils.dpToPx(it) } ?: 0f
                val h = heightDp?.let { ScreenUtils.dpToPx(it) } ?: 0f
                val mv = visitor as m_2
                val rc = mv.a
                val rect = if (w > 0f && h > 0f) {
                    FixedRect(w, h)
                } else {
                    rc.f
                }
                val layoutContext = a_2(src, rc.b, rect, null)
                val span = i_2(rc.a, layoutContext, 2, false)
                val start = mv.d()
                // One object-replacement character is inserted as the placeholder that the image
                // span covers.
                mv.c.a('\uFFFC')
                p_2.d(mv.c, span, start, mv.d())
            }
        }
    }
}
