/*
 * Checks the three lambdas named PetListLambda, each built with its inputs and invoked directly
 * with a fresh scope. One draws the day cards for rota tasks, one hosts a destination with a
 * history list, and one draws a care-task row with its daily tick switch.
 */
package unnamed

import com.devquake.pets.PetsApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate
import java.time.LocalTime

@RunWith(RobolectricTestRunner::class)
class PetListLambdaTest {
    private val app = RuntimeEnvironment.getApplication() as PetsApplication
    private val day = LocalDate.of(2026, 3, 10)
    private val opened = StateValue(null)

    @Test
    fun dayCardsShowEachEntryAndOpenThePressedOne() {
        val walk = RotaTask(1, "walk", "Walk", LocalTime.of(8, 0), setOf(1), "Ann", null, null)
        val feed = RotaTask(2, "feed", "Feed", LocalTime.of(18, 30), setOf(1), null, null, null)
        val cards = PetListLambda(listOf(walk, feed), opened, day, pet(1, "Rex"), StateValue(null))
        // Each index renders one card, with time and assignee joined by a dot; a task without an
        // assignee shows only its time.
        val tree = render(app) { c -> (0..1).forEach { cards.invoke(ItemScope(), it, c, 0) } }
        assertEquals("Card[enabled]\n  Text: Walk\n  Text: 08:00 · Ann\nCard[enabled]\n  Text: Feed\n  Text: 18:30\n", tree.toString())
        tree.find("Feed").click()
        assertSame(feed, opened.value)
    }

    @Test
    fun hostShowsTheDestinationElseItsEqualInTheHistoryElseNothing() {
        val pets = Destination("pets") { _, c, _ -> text("Pets", c) }
        val rex = Destination("pet/1") { _, c, _ -> text("Rex", c) }
        val current = StateValue(rex)
        val forced = StateValue(false)
        // The host renders a destination while it is current, or while forced is true; otherwise
        // it renders nothing.
        val host = PetListLambda(TransitionState(current), rex, ContentRegistry(), forced, StateValue(listOf(pets)))
        val show = { target: Destination -> render(app) { host.invoke(AnimatedScope(), target, it, 0) }.toString() }
        assertEquals("Text: Rex\n", show(rex))
        current.value = pets
        assertEquals(listOf("Text: Pets\n", ""), listOf(show(pets), show(rex)))
        forced.value = true
        assertEquals("Text: Rex\n", show(rex))
    }

    @Test
    fun taskRowShowsTheDaysTickAndOpensOnlyAnEditablePetsTask() {
        val flea = CareTask(5, "flea", "Flea drops", null, 30, null, null)
        // Rex has a tick from the previous day by Ann and one on this day by Bob; only the tick on
        // the shown day counts.
        val rex = pet(1, "Rex", listOf(flea)).copy(ticks = listOf(TickEntry(5, day.minusDays(1), "Ann"), TickEntry(5, day, "Bob")))
        val ticked = mutableListOf<Any?>()
        val listener = TaskListener { row, on, done -> ticked.addAll(listOf(row.tick?.by, on, done)) }
        val row = { p: Pet -> render(app) { PetListLambda(p.care, p, day, listener, opened).invoke(ItemScope(), 0, it, 0) } }
        val tree = row(rex)
        assertEquals("Card[enabled]\n  Text: 🛡️ Flea drops\n  Switch[enabled]: value=true\n", tree.toString())
        tree.find("🛡️ Flea drops").click()
        // Switching off calls the listener with the row tick's author, the day and false.
        tree.root.all().single { it.kind == "Switch" }.click()
        assertSame(flea, opened.value)
        assertEquals(listOf("Bob", day, false), ticked)
        // A carer's card is not enabled, and with only the older tick the switch is off.
        val carer = row(rex.copy(role = "carer", ticks = rex.ticks.take(1)))
        assertEquals("Card\n  Text: 🛡️ Flea drops\n  Switch[enabled]: value=false\n", carer.toString())
    }
}
