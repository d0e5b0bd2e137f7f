/*
 * Checks ComposeBlock's selector cases and several small UI pieces under Robolectric. Rendering
 * produces a text tree whose lines read like "Text: ..." or "Icon: ...". Value cases are called
 * directly, while label, icon and wrapper cases are rendered and compared against the tree's text.
 * The rest pins ToggleNodeElement's equality, hashing and node updates, which container draws its
 * child, LinkSpan's handling of a null handler, and the defaults of a few composition locals.
 */
package unnamed

import android.graphics.Canvas
import android.view.View
import com.devquake.pets.PetsApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ComposeBlockTest {
    private val app = RuntimeEnvironment.getApplication() as PetsApplication

    /**
     * The selector is narrowed to a byte, so -1 reaches ComposeBlock as the byte -1. The tree's
     * toString is the indented text compared below.
     */
    private fun show(selector: Int) = render(app) { ComposeBlock(selector.toByte()).invoke(it, 0) }.toString()

    @Test
    fun valueCasesReturnTheirValues() {
        // Case 0 yields 4 in either direction; case 1 yields 0 for left-to-right and the given 10
        // for right-to-left.
        assertEquals(listOf(4, 4), listOf(LayoutDirection.Ltr, LayoutDirection.Rtl).map { ComposeBlock(0).invoke(7, it) })
        assertEquals(listOf(0, 10), listOf(LayoutDirection.Ltr, LayoutDirection.Rtl).map { ComposeBlock(1).invoke(10, it) })
        // Folding from "" gives "a, b", so the empty start gets no separator and each later part
        // follows ", ".
        assertEquals("a, b", listOf("a", "b").map(::Description).fold("") { acc, part -> ComposeBlock(2).invoke(acc, part) as String })
    }

    @Test
    fun labelCasesShowTheirStringsAndOthersCareWhat() {
        val labels = mapOf(3 to "Sign out", 5 to "Report a problem", 12 to "Notes", 15 to "Edit pet", 22 to "Add pet",
            25 to "Code", 28 to "What was done?", 29 to "What", -1 to "What")
        // Selector -1 ends on the same "What" label as 29.
        for ((selector, text) in labels) assertEquals("Text: $text\n", show(selector))
        assertTrue(show(17).startsWith("Text: Delete pet"))
        // Case 10 draws nothing, so its tree is empty.
        assertEquals("", show(10))
        assertTrue(show(7).contains("Care"))
    }

    @Test
    fun iconCasesShowTheirNamedVectorBuiltOnce() {
        // Showing case 6 a second time must not build a new vector, so CalendarIcons.a stays the
        // same object.
        assertEquals("Icon: Add to calendar label=Outlined.EditCalendar\n", show(6))
        val built = CalendarIcons.a
        show(6)
        assertSame(built, CalendarIcons.a)
        assertEquals(listOf('M', 'h', 'v'), built!!.paths.single().first.take(3).map { it.command })
        val icons = mapOf(8 to "Back label=AutoMirrored.Outlined.ArrowBack", 9 to "Notifications label=Outlined.Notifications",
            14 to "More options label=Outlined.MoreVert", 19 to "Remove weight label=Outlined.Delete",
            21 to "Join with a code label=Outlined.GroupAdd", 26 to "Close label=Outlined.Close")
        for ((selector, text) in icons) assertEquals("Icon: $text\n", show(selector))
        // Case 23 has no description, so only its label follows "Icon:".
        assertEquals("Icon: label=Outlined.Add\n", show(23))
        assertEquals(5, GroupIcons.b!!.paths.size)
    }

    private fun block(name: String) = object : ComposableBlock {
        val calls = mutableListOf<List<Any?>>()

        // The fake draws its name as text, so nested slots show in the tree; render records each
        // call's arguments instead.
        override fun invoke(composer: Any?, changed: Any?): Any {
            Texts.text(name, null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer as Composer, 0, 0, 0)
            return Unit
        }

        override fun render(arg1: Any?, flag: Boolean?, arg2: Any?, arg3: Any?, arg4: Any?, composer: Composer, changed: Int) {
            calls += listOf(arg1, flag, arg2, arg3, arg4, changed)
        }
    }

    @Test
    fun restartLambdasReinvokeTheirTargets() {
        val owner = block("owner")
        render(app) { ComposeLambdaWrapper(owner, "a", true, "b", "c", "d", 4).invoke(it, 0) }
        // The wrapper forwards its five arguments unchanged but passes changed 4 on as 5, with the
        // lowest bit set.
        assertEquals(listOf(listOf("a", true, "b", "c", "d", 5)), owner.calls)
        val kinds = listOf(
            ComposeLambdaWrapper(block("list"), block("detail"), block("extra"), block("content"), { }, { }, 0, 1.toByte()),
            ComposeLambdaWrapper(block("content"), "Title", ListItemStyle(), block("leading"), TrailingAction(), block("extra"), 0, 2.toByte()),
            ComposeLambdaWrapper("Item text", null, ItemColors(), ItemBorder(), block("leading"), block("content"), 0),
            ComposeLambdaWrapper(EmptyUiModifier(), FieldState("typed"), FieldStyle(), FieldPadding(), null, null, 0, 4.toByte()),
            RenderLambda("value", 0, ItemScope(), block("item"), 0),
        )
        // Each wrapper renders its header line and then its slots in the order expected here; the
        // text field shows only its typed text.
        assertEquals(
            listOf("Panes\n  Text: list\n  Text: detail\n  Text: extra\n  Text: content\n",
                "Header: Title\n  Text: leading\n  Text: content\n  Text: extra\n", "Item: Item text\n  Text: leading\n  Text: content\n",
                "TextField: typed\n", "Item: value\n  Text: item\n"),
            kinds.map { lambda -> render(app) { lambda.invoke(it, 0) }.toString() })
    }

    @Test
    fun toggleNodeElementComparesBuildsItsConfigAndItsNode() {
        val filled = mutableListOf<Any?>()
        val onToggle = object : (Any?) -> Any? {
            override fun invoke(config: Any?): Any? = filled.add(config)
        }
        val element = ToggleNodeElement(onToggle, true)
        assertEquals(element, ToggleNodeElement(onToggle, true))
        assertNotEquals(element, ToggleNodeElement(onToggle, false))
        assertNotEquals(element, ToggleNodeElement(object : (Any?) -> Any? { override fun invoke(p: Any?) = null }, true))
        // 1231 is Boolean.hashCode for true, so the hash is the callback's hash plus 31 times the
        // flag's hash.
        assertEquals(onToggle.hashCode() + 31 * 1231, element.hashCode())
        // Building the config hands it to the callback once, and its mergeDescendants follows the
        // flag.
        val config = element.buildConfig()
        assertTrue(config.mergeDescendants)
        assertEquals(listOf<Any?>(config), filled)
        assertEquals(false, ToggleNodeElement(onToggle, false).buildConfig().mergeDescendants)
        val node = element.create() as ToggleModifierNode
        assertEquals(listOf(true, false), listOf(node.checked, node.clearsDescendants))
        val other = object : (Any?) -> Any? { override fun invoke(p: Any?) = null }
        // update rewrites the existing node in place, replacing both its checked flag and its
        // callback.
        ToggleNodeElement(other, false).update(node)
        assertEquals(false, node.checked)
        assertSame(other, node.onToggle)
    }

    @Test
    fun suppressedDrawViewLinkSpanAndLocalDefaults() {
        for ((container, draws) in listOf(ChildViewContainer(app) to true, SuppressedDrawView(app) to false)) {
            var drawn = false
            val child = object : View(app) {
                override fun onDraw(canvas: Canvas) {
                    drawn = true
                }
            }
            child.setWillNotDraw(false)
            container.addView(child)
            container.measure(10, 10)
            container.layout(0, 0, 10, 10)
            container.draw(Canvas(android.graphics.Bitmap.createBitmap(10, 10, android.graphics.Bitmap.Config.ARGB_8888)))
            // Only ChildViewContainer lets its child's onDraw run; SuppressedDrawView draws
            // without it.
            assertEquals(draws, drawn)
        }
        LinkSpan(object : LinkHandler {}).onClick(View(app))
        // A LinkSpan with no handler throws NullPointerException on click, while one with a
        // default handler does not.
        assertTrue(runCatching { LinkSpan(null).onClick(View(app)) }.exceptionOrNull() is NullPointerException)
        val locals = mutableListOf<Any?>()
        // Read through the composer inside a render: the config local gives an Android
        // Configuration, and the padding and spacing defaults give 16 and 8.
        render(app) { c -> listOf(ConfigHolder.local, DefaultValues.DefaultPadding, DefaultValues.DefaultSpacing).forEach { locals += c.consume(it) } }
        assertTrue(locals[0] is android.content.res.Configuration)
        assertEquals(listOf<Any?>(16f, 8f), locals.drop(1))
        assertSame(ConfigHolder.local, ConfigHolder.local)
    }
}
