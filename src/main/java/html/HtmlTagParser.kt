package html

import app.markdown.render.m_2
import ww.l_2

/**
 * 用于支持富文本中嵌入 HTML 标签（如 <br> 换行和 <span style="color:…"></span> 颜色）。
 * 思路：1. 在解析链路中注册自定义渲染器，识别自定义标签；
 *      2. 颜色通过 ForegroundColorSpan 应用；
 *      3. <br> 直接插入换行关系。
 *
 */
internal class HtmlTagParser : lv.a_2() {
    /**
     * 记录当前未闭合的 HTML 标签，方便在遇到闭合标签时定位开始位置，
     * 再将标签属性应用到具体文本范围。
     */
    data class OpenTag(val name: String, val attrs: Map<String, String>, val start: Int)

    /**
     * Stack of tags still open. Each start is the builder length at the moment its tag opened.
     */
    internal val openTags = ArrayList<OpenTag>()

    /**
     * Clearing here drops tags that were never closed, so a later closing tag cannot pair with
     * them.
     */
    override fun d() {
        openTags.clear()
    }

    override fun f(builder: m_2.a_2) {
        // 针对 HtmlInline 节点注册自定义渲染器
        builder.a(l_2::class.java, HtmlTagRenderer(this))
    }

    /**
     * Group 2 holds a double-quoted value and group 3 a single-quoted one. Unquoted values never
     * match.
     */
    companion object {
        // 匹配 name="value" 或 name='value' 形式的属性
        val attributeRegex = Regex("([\\w-]+)\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)')")

        // 从 style 中取出 color 的值
        val colorStyleRegex = Regex("color\\s*:\\s*([^;]+)")
    }
}
