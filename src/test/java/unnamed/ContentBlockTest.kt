/*
 * Renders each ContentBlock case under Robolectric and checks both the text tree it draws and what
 * pressing its controls does. Actions go to a shared ActionHost that appends to acted.
 * Re-rendering the same tree after a state changes shows how each case follows that state. The
 * later tests go past drawing: a typeface span on a SpannableString, a pointer handler fed through
 * a channel, and HorizontalAlignment's offset arithmetic.
 */
package unnamed

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.TypefaceSpan
import androidx.compose.ui.input.pointer.PointerEvent
import com.devquake.pets.PetsApplication
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class ContentBlockTest {
    private val app = RuntimeEnvironment.getApplication() as PetsApplication
    private val day = LocalDate.of(2026, 3, 10)
    private val acted = mutableListOf<Any>()
    private val host = ActionHost { acted += it }

    /**
     * Wraps one ContentBlock case in a render and returns the tree, which can be searched, clicked
     * and rendered again.
     */
    private fun show(payload: Any?, extra: Any?, case: Byte, scope: Any) =
        render(app) { ContentBlock(payload, extra, case).invoke(scope, it, 0) }

    @Test
    fun rotaWeekShowsAChipPerDayAndSelectsThePressedOne() {
        val selected = StateValue(2L)
        val tree = show(selected, day, 0, ItemScope())
        // Eight chips run from the fixture day, and only the one at offset 2 matches the state's
        // 2L.
        val chips = (0..7).map { "Chip[enabled]: Mar ${10 + it}, 2026 value=${it == 2}" }
        // toString ends with a newline, so lines() leaves an empty last entry that dropLast
        // removes.
        assertEquals(listOf("Text: Pick a day to see who does what.") + chips, tree.toString().lines().dropLast(1))
        // Pressing the chip five days on stores its offset, 5, in the state.
        tree.find("Mar 15, 2026").click()
        assertEquals(5L, selected.value)
        // Index 6 is the chip at offset 5, since the prompt text is index 0.
        assertEquals("Chip[enabled]: Mar 15, 2026 value=true", tree.render().toString().lines()[6])
    }

    @Test
    fun openDayButtonOpensItsDay() {
        val tree = show(host, "2026-03-10", 1, ItemScope())
        assertEquals("Button[enabled]: Open day\n", tree.toString())
        tree.find("Open day").click()
        assertEquals(listOf<Any>("2026-03-10"), acted)
    }

    @Test
    fun headingPanelShowsItsHeadingThenItsContent() {
        val content = { c: Any?, _: Any? -> text("Rex", c as Composer) }
        assertEquals("Text: Pets\nText: Rex\n", show("Pets", content, 2, PanelScope()).toString())
    }

    @Test
    fun updateSheetListsEachReleaseAndCopiesTheUpdate() {
        val update = UpdateInfo(true, arrayListOf(ReleaseNotes("2.1", arrayListOf("Fixed sync", "Faster photos")), ReleaseNotes("2.0", arrayListOf())))
        val tree = show(update, host, 3, PanelScope())
        // A required update adds its notice. Each release shows its version and then one bullet
        // per note; a release with no notes shows its version alone.
        assertEquals("Text: Update available\nText: This update is required.\nText: Version 2.1\nText: • Fixed sync\nText: • Faster photos\n" +
            "Text: Version 2.0\nButton[enabled]: Copy\nText: Update from the store you installed the app from.\n", tree.toString())
        tree.find("Copy").click()
        assertEquals(listOf<Any>(update), acted)
        // A non-required update with no releases keeps only the title, the Copy button and the
        // closing line.
        assertEquals("Text: Update available\nButton[enabled]: Copy\nText: Update from the store you installed the app from.\n",
            show(UpdateInfo(false, arrayListOf()), host, 3, PanelScope()).toString())
    }

    @Test
    fun contentIsFollowedByTheBannerWhileItHasAMessage() {
        val banner = BannerState(TextStyleSpec(14f))
        val tree = show(ComposeContent { _, c, _ -> text("Rex", c as Composer) }, banner, 4, ButtonScope())
        assertEquals("Text: Rex\n", tree.toString())
        banner.show("Saved")
        // Once show sets a banner, the next render appends a full-width Surface holding the
        // message.
        assertEquals("Text: Rex\nSurface: Saved value=fillMaxWidth\n", tree.render().toString())
    }

    @Test
    fun dateLabelShowsTheDateOrClearDate() {
        assertEquals("Text: Due: Mar 10, 2026\n", show("Due", day, 5, ButtonScope()).toString())
        // A null date shows "Clear date" after the label.
        assertEquals("Text: Due: Clear date\n", show("Due", null, 5, ButtonScope()).toString())
    }

    @Test
    fun legalLinkSheetRefillsItsLinksOnEachPass() {
        val scopes = mutableSetOf<Any?>()
        val links = { scope: Any? -> scopes += scope; (scope as LinkSheetScope).links += "Privacy" to "https://example.org/privacy" }
        val tree = show(links, LinkSheetParams("Legal", host), 6, PanelScope())
        assertEquals("Text: Legal\nTextButton[enabled]: Privacy\n", tree.toString())
        // A second render gives the same tree, so the links are refilled on each pass rather than
        // added to. A single entry in scopes shows the same scope object was reused.
        assertEquals(tree.toString(), tree.render().toString())
        assertEquals(1, scopes.size)
        tree.find("Privacy").click()
        assertEquals(listOf<Any>("https://example.org/privacy"), acted)
    }

    @Test
    fun saveButtonSaysNextThenCreateOrSave() {
        val step = StepState(3)
        var existing: Pet? = null
        val tree = render(app) { ContentBlock(existing, step, 7).invoke(ButtonScope(), it, 0) }
        assertEquals("Text: Next\n", tree.toString())
        step.step = 4
        // The re-render reads the current step and the captured var existing, so changing either
        // one switches the label.
        assertEquals("Text: Create\n", tree.render().toString())
        existing = pet(1, "Rex")
        assertEquals("Text: Save\n", tree.render().toString())
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun animatedOffsetFollowsItsTargetFromFrameToFrame() {
        val target = StateValue(PackedOffset(5))
        var offset: (() -> Any?)? = null
        // The content keeps the offset provider it is given and returns a plain size modifier,
        // which case 8 hands back as its result.
        val content = { provider: Any? -> offset = provider as () -> Any?; Sizing.size(ModifierRoot.INSTANCE, 8f) }
        var modifier: Any? = null
        val tree = render(app) { modifier = ContentBlock({ target.value }, content, 8).invoke(ModifierRoot.INSTANCE, it, 0) }
        assertEquals("size(8.0)", modifier.toString())
        assertEquals(PackedOffset(5), offset!!())
        target.value = PackedOffset(9)
        tree.render()
        // The provider reads the target when called, so after the state changes and one render it
        // returns the new offset.
        assertEquals(PackedOffset(9), offset!!())
    }

    @Test
    fun typefaceSpanResolvesTheStyleWithItsDefaults() {
        val asked = mutableListOf<List<Any>>()
        val resolver = object : FontResolver {
            override fun resolve(family: FontFamilySpec?, weight: FontWeightSpec, style: Int, synthesis: Int): ResolvedTypeface {
                asked += listOf(weight, style, synthesis)
                return ResolvedTypeface(Typeface.DEFAULT_BOLD)
            }
        }
        val text = SpannableString("Rex and Tom")
        val layout = AnnotatedTextLayout(FontState(resolver, null))
        ContentBlock(text, layout, 9).invoke(SpanStyleSpec(null, null, null, null), 0, 3)
        val bold = FontWeightSpec(700)
        ContentBlock(text, layout, 9).invoke(SpanStyleSpec(null, bold, FontStyleSpec(1), FontSynthesisSpec(0)), 8, 11)
        // An all-null style reaches the resolver with normal weight, style 0 and synthesis 65535;
        // a set style passes its own three values.
        assertEquals(listOf(listOf(FontWeightSpec.NORMAL, 0, 65535), listOf(bold, 1, 0)), asked)
        val span = text.getSpans(0, 3, TypefaceSpan::class.java).single()
        assertSame(Typeface.DEFAULT_BOLD, span.typeface)
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, and the span covers exactly 0 to 3.
        assertEquals(listOf(0, 3, 33), listOf(text.getSpanStart(span), text.getSpanEnd(span), text.getSpanFlags(span)))
    }

    @Test
    fun pressGestureSendsItsPressesAndRunsTheHandlerOnRelease() = runBlocking {
        var gestures = GestureState()
        val first = gestures
        val tapped = mutableListOf<Any?>()
        var modifier: Any? = null
        val tree = render(app) { modifier = ContentBlock({ at: Any? -> tapped += at }, gestures, 10).invoke(ModifierRoot.INSTANCE, it, 0) }
        val input = (modifier as LayoutModifier).parts.single() as PointerInput
        assertSame(first, input.key)
        val events = Channel<PointerEvent>(Channel.UNLIMITED)
        // Press, release, press: only the completed pair at offset 2 reaches the handler, and
        // closing the channel leaves the second press open.
        listOf(true, false, true).forEach { events.send(PointerEvent(it, PackedOffset(2))) }
        events.close()
        input.handler.handle(events)
        assertEquals(listOf(PackedOffset(2)), tapped)
        gestures = GestureState()
        tree.render()
        // By this point the first state holds Press and Release for the tap, then Press and Cancel
        // for the unfinished press.
        assertEquals(listOf("Press", "Release", "Press", "Cancel"), first.interactions.map { it.javaClass.simpleName })
    }

    @Test
    fun horizontalAlignmentCentresWideChildrenAndClampsItsBias() {
        // Packs a width of 100 into the upper 32 bits, with 0 in the lower half.
        val space = 100L shl 32
        val start = HorizontalAlignment(HorizontalBias(-1f))
        // A 120-wide child is wider than the 100 available, so it sits at -10 and stays centred.
        assertEquals(-10, start.calculateOffset(null, space, 120, LayoutDirection.Ltr))
        assertEquals(0, start.calculateOffset(null, space, 30, LayoutDirection.Ltr))
        // A bias of 2 is clamped to 1, placing a 30-wide child at 100 - 30 = 70.
        assertEquals(70, HorizontalAlignment(HorizontalBias(2f)).calculateOffset(null, space, 30, LayoutDirection.Ltr))
        assertEquals(start, Alignments.start)
        assertNotEquals(start, Alignments.centerHorizontally)
        // The margin of 0 adds nothing, leaving 31 times the bias's hash.
        assertEquals(31 * (-1f).hashCode(), start.hashCode())
        assertEquals("Horizontal(alignment=HorizontalBias(bias=-1.0), margin=0)", start.toString())
    }
}
