/*
 * Drives the display functions in PetDisplayKt under Robolectric with the running application.
 * render returns a tree of elements that can be found by text, clicked or typed into, then
 * rendered again to show the changed state. The tests cover the date field and its dialog, a
 * detail row with its banner, and the offline line fed by real repository syncs against a local
 * BackendServer. They also cover the cached pet photo, a confirm dialog, and the formatters for
 * ages, due days, colors and save outcomes. Server, account and token are written to the
 * "settings" preferences before the code under test reads them.
 */
package unnamed

import android.graphics.Bitmap
import com.devquake.pets.PetsApplication
import com.devquake.pets.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** Renders content through the stand-in host with the running app's Context. */
fun render(app: PetsApplication, content: (Composer) -> Unit) = UiHost.render(app) { c, _ -> content(c) }

@RunWith(RobolectricTestRunner::class)
class PetDisplayTest {
    /**
     * The running application, whose resources, preferences and view model the display code reads.
     */
    private val app = RuntimeEnvironment.getApplication() as PetsApplication
    private val day = LocalDate.of(2026, 3, 10)
    /**
     * First locale of the app's configuration, used to build the expected last-sync text.
     */
    private val locale = app.resources.configuration.locales[0]

    @Test
    fun dateFieldOpensADialogOnItsDateAndCallsBackWithThePickedDay() {
        val picked = mutableListOf<Any?>()
        // With a day set, the button reads "Due: " plus the formatted day, and its dialog opens on
        // that day.
        var tree = render(app) { PetDisplayKt.DateField("Due", day, { d: Any? -> picked += d }, null, true, null, it, 0, 0) }
        tree.find("Due: Mar 10, 2026").click()
        // A click only changes state, so render must run again before the dialog shows.
        tree = tree.render()
        assertEquals("DateDialog\n  DatePicker[enabled]: 2026-03-10\n  TextButton[enabled]: OK\n  TextButton[enabled]: Clear date\n",
            tree.toString().substringAfter("\n"))
        // Typing into the picker moves its day; OK then reports the new day and closes the dialog.
        tree.find("2026-03-10").type("2026-03-12")
        tree.render().find("OK").click()
        tree = tree.render()
        assertNull(tree.find("OK"))
        tree.find("Due: Mar 10, 2026").click()
        // Clear date reports null and also closes the dialog.
        tree.render().find("Clear date").click()
        // picked holds the typed day and then null, in call order.
        assertEquals(listOf(LocalDate.of(2026, 3, 12), null), picked)
        assertNull(tree.render().find("Clear date"))
    }

    @Test
    fun dateFieldWithoutADateStartsOnTodayWithinItsBoundsAndOnlyCancels() {
        val today = LocalDate.now()
        val picked = mutableListOf<Any?>()
        // No day is set and a bound two days ahead is given; the button then reads "Due: Clear
        // date" and the dialog opens on today.
        var tree = render(app) { PetDisplayKt.DateField("Due", null, { d: Any? -> picked += d }, null, false, today.plusDays(2), it, 0, 0x10) }
        tree.find("Due: Clear date").click()
        tree = tree.render()
        // After this entry the picker still shows today, because the next find by today's text
        // succeeds; the entry two days ahead is then accepted.
        tree.find("$today").type("${today.plusDays(1)}")
        tree = tree.render()
        tree.find("$today").type("${today.plusDays(2)}")
        tree = tree.render()
        // This dialog offers Cancel where the first test's dialog offered Clear date.
        assertEquals("DateDialog\n  DatePicker[enabled]: ${today.plusDays(2)}\n  TextButton[enabled]: OK\n  TextButton[enabled]: Cancel\n",
            tree.toString().substringAfter("\n"))
        // Cancel closes the dialog without calling back.
        tree.find("Cancel").click()
        assertEquals("OutlinedButton[enabled]: Due: Clear date\n", tree.render().toString())
        assertEquals(listOf<Any?>(), picked)
    }

    @Test
    fun detailRowShowsTheAccountThenItsContentThenTheBanner() {
        var banner: BannerState? = null
        // Captures the banner state provided to the row, so the test can raise a banner after
        // rendering.
        val row = { c: Composer ->
            banner = c.consume(ActionRow.current) as BannerState
            PetDisplayKt.DetailRow("Carer", ComposeContent { _, inner, _ -> text("Rex", inner as Composer) }, c, 0, 0)
        }
        // With no account in settings, the row shows "?" between its label and its content.
        assertEquals("Text: Carer\nText: ?\nText: Rex\n", render(app, row).toString())
        app.getSharedPreferences("settings", 0).edit().putString("account", "ann").commit()
        val tree = render(app, row)
        // A banner shown after the first render appears, once rendered again, as a full-width
        // Surface below the row.
        banner!!.show("Saved")
        assertEquals("Text: Carer\nText: ann\nText: Rex\nSurface: Saved value=fillMaxWidth\n", tree.render().toString())
        // With null content, only the label and the account are shown.
        assertEquals("Text: Carer\nText: ann\n", render(app) { PetDisplayKt.DetailRow("Carer", null, it, 0, 2) }.toString())
    }

    @Test
    fun offlineStatusShowsTheLastSyncOnlyAfterASyncGotNoReply() {
        val repository = app.viewModel().repository
        // OfflineStatus reads the repository's store, so each sync below changes what the next
        // render shows.
        val tree = render(app) { PetDisplayKt.OfflineStatus(SyncStatus(repository.store), it, 0) }
        // Points settings at the given server and token, runs one full sync and returns the
        // re-rendered status text.
        fun sync(server: BackendServer, token: String?): String {
            app.getSharedPreferences("settings", 0).edit().putString("server", server.address).putString("account", "ann")
                .putString("token", token).commit()
            runBlocking { repository.syncState() }
            return tree.render().toString()
        }
        val server = BackendServer(0, "secret", PetData.toJson(Household(3, listOf(pet(1, "Rex")))))
        // This server is stopped before any use, so its address never answers.
        val stopped = BackendServer(0, "secret", server.household).apply { stop() }
        // A sync that gets no reply shows the offline text without a time, because no sync has
        // succeeded yet.
        assertEquals("Text: Offline, try again later\n", sync(stopped, "secret"))
        // A successful sync hides the status and records lastSync.
        assertEquals("", sync(server, "secret"))
        server.stop()
        val synced = repository.store.lastSync.value as Instant
        val time = synced.atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT).withLocale(locale))
        // After the server stops, the failed sync appends the last successful sync as a short
        // localized date and time.
        assertEquals("Text: Offline, try again later · $time\n", sync(server, "secret"))
        // Without a token nothing is shown, even though the server is down.
        assertEquals("", sync(server, null))
    }

    @Test
    fun petImageShowsTheCachedPhotoOnceItsLoaderHasRun() {
        val io = app.viewModel().repository.io
        // Writes a 2x2 PNG as pet 7's thumbnail file, so the loader has a cached photo to read.
        io.dir.mkdirs()
        io.file(7, true).outputStream().use { Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // With photo version 3 the image loads, and the element labelled with the pet's name holds
        // the bitmap kept under the key "7:3:true".
        val tree = render(app) { PetDisplayKt.PetImage(pet(7, "Rex").copy(photo = 3), 48f, false, it, 0, 4) }
        assertEquals("Surface: label=circle value=size(48.0)", tree.toString().lines()[0])
        assertSame(emptyState["7:3:true"]!!.bitmap, tree.find("Rex").value)
        // Without a photo version the circle shows the species emoji instead, here the dog of a
        // default pet.
        val noVersion = render(app) { PetDisplayKt.PetImage(pet(7, "Rex"), 40f, true, it, 0, 0) }
        assertEquals("Surface: 🐕 label=circle value=size(40.0)\n", noVersion.toString())
    }

    @Test
    fun sectionHeaderConfirmsOrDismisses() {
        val calls = mutableListOf<String>()
        // Delete calls dismiss before confirm and Cancel only dismisses, so the calls run dismiss,
        // confirm, dismiss.
        val tree = render(app) { PetDisplayKt.SectionHeader("Delete pet", "Sure?", "Delete", { calls += "confirm" }, { calls += "dismiss" }, it, 0) }
        assertEquals("Dialog\n  Text: Delete pet\n  Text: Sure?\n  TextButton[enabled]: Delete\n  TextButton[enabled]: Cancel\n", tree.toString())
        tree.find("Delete").click()
        tree.find("Cancel").click()
        assertEquals(listOf("dismiss", "confirm", "dismiss"), calls)
    }

    @Test
    fun formatsAgesAndDueDays() {
        val texts = mutableListOf<String?>()
        render(app) { c ->
            texts += listOf(Age(2, 1), Age(1, 0), Age(0, 3), Age(0, 0), null).map { PetDisplayKt.formatAge(it, c) }
            texts += listOf(null, day, day.plusDays(5), day.minusDays(3)).map { PetDisplayKt.formatDue(it, day, c) }
        }
        // A month count of 0 is left out, as in "1 year", an age of 0 years 0 months reads
        // "Newborn", and a missing due day reads "No date".
        assertEquals(listOf("2 years 1 month", "1 year", "3 months", "Newborn", null, "No date", "Due today", "In 5 days", "Overdue by 3 days"), texts)
    }

    @Test
    fun colorsDueDaysAndSumsUpPets() {
        val colors = ColorScheme()
        val tom = pet(2, "Tom", species = "cat").copy(breed = "Tabby", birthday = LocalDate.now().minusYears(2))
        // No due day uses the outline color, overdue and today both use primary, and two weeks
        // ahead is muted.
        render(app) { c ->
            assertEquals(listOf(colors.outline, colors.primary, colors.primary, colors.muted),
                listOf(null, day.minusDays(1), day, day.plusDays(14)).map { PetDisplayKt.dueStatusColor(it, day, c) })
            // The summary joins species label, breed and age with dots and leaves out the parts a
            // pet lacks.
            assertEquals(listOf("Cat · Tabby · 2 years", "Dog"), listOf(tom, pet(1, "Rex")).map { PetDisplayKt.petSummary(it, c) })
            assertEquals("Mar 10, 2026", PetDisplayKt.formatDate(day, c))
            assertEquals(locale, PetDisplayKt.currentLocale(c))
            assertSame(app.viewModel(), PetDisplayKt.currentViewModel(c))
        }
        // speciesLabel matches keys case-sensitively, so "Cat" falls back to the other label.
        assertEquals(listOf(R.string.species_cat, R.string.species_other), listOf("cat", "Cat").map(PetDisplayKt::speciesLabel))
    }

    @Test
    fun saveMessengerShowsEachOutcomeThroughItsHost() {
        val shown = mutableListOf<String>()
        val messengers = mutableSetOf<SaveMessenger>()
        // After rendering twice the set still holds one messenger, so the same one is kept across
        // renders.
        render(app) { messengers += PetDisplayKt.rememberSaveMessenger(MessageHost { shown += it }, it) }.render()
        listOf(ApiResult(true), ApiResult(false, "Taken", offline = true), ApiResult(false, offline = true, requiresOnline = true),
            ApiResult(false, requiresOnline = true), ApiResult(false)).forEach { messengers.single().show(it, "Done") }
        // A failure's own message wins even when offline, offline beats requiresOnline, and a bare
        // failure gets the generic text.
        assertEquals(listOf("Done", "Taken", "Offline, try again later", "Sign in to share", "Something went wrong"), shown)
    }
}
