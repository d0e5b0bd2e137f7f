/*
 * Exercises PetFormScreen, the four-step form for adding or editing a pet, under Robolectric.
 * Every field lives in a StateValue or StepState owned by the test. That lets the test read back
 * what typing and clicks stored, or jump to a step by setting step and rendering again. The last
 * test runs the save path twice. With no server the pet lands in the local store; after a sync
 * with a BackendServer, Create and Save go through the server, and the published household mirrors
 * it.
 */
package unnamed

import com.devquake.pets.PetsApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** This element and every one below it. */
fun UiElement.all(): List<UiElement> = listOf(this) + children.flatMap { it.all() }

@RunWith(RobolectricTestRunner::class)
class PetFormScreenTest {
    private val app = RuntimeEnvironment.getApplication() as PetsApplication
    private val repository = app.viewModel().repository
    private val step = StepState(1)
    // name, breed, birthday, chip, passport, insurance, vet, phone, food, notes
    private val texts = List(10) { StateValue("") }
    private val species = StateValue("dog")
    private val sex = StateValue("unknown")
    private val neutered = StateValue(false)
    private val error = StateValue(null)
    private val saving = StateValue(false)
    /**
     * Collects what the form hands to its saved callback: the new pet's id, or null after an edit.
     */
    private val saved = mutableListOf<Any?>()

    /**
     * Renders the form over the shared state. Tests pass runBlocking's context as scope, so the
     * save launched by Create or Save runs as a child that runBlocking waits for.
     */
    private fun form(pet: Pet? = null, scope: CoroutineContext = EmptyCoroutineContext) = render(app) {
        val t = texts
        PetFormScreen(step, "Add pet", t[0], t[1], t[2], t[3], t[4], t[5], t[6], t[7], t[8], t[9], pet, StateValue(null), species, error,
            "New pet", sex, neutered, "pet", saving, CoroutineScope(scope), app.viewModel(), app,
            SaveAction("Updated", "Failed", "No network", "Sign in"), { value: Any? -> saved.add(value) }).invoke(CardContentScope(), it, 0)
    }

    @Test
    fun formShowsEachStepsFieldsGoesOnAndBackAndShowsItsError() {
        val tree = form()
        val first = tree.toString().lines()
        // Progress is the step over four, so step 1 shows 0.25; a new pet shows the dog
        // placeholder because species starts as "dog".
        assertEquals(listOf("Text: Step 1 of 4", "Progress: value=0.25", "Text: Add pet", "Surface: 🐕 label=circle value=size(64.0)",
            "Text: New pet", "TextField[enabled]: Name value=", "Text: Species", "Chip[enabled]: Dog value=true"), first.take(8))
        // toString ends with a newline, so the last line is empty.
        assertEquals(listOf("Chip[enabled]: Other value=false", "Button[enabled]: Next", ""), first.takeLast(3))
        tree.find("Next").click()
        val second = tree.render()
        assertEquals("Text: Step 2 of 4\nProgress: value=0.5\nText: Add pet\nTextField[enabled]: Breed value=\n" +
            "OutlinedButton[enabled]: Birthday: Clear date\nText: An estimate is fine\nText: Sex\nChip[enabled]: Unknown value=true\n" +
            "Chip[enabled]: Male value=false\nChip[enabled]: Female value=false\nText: Neutered\nSwitch[enabled]: value=false\n" +
            "OutlinedButton[enabled]: Back\nButton[enabled]: Next\n", second.toString())
        // Back lowers the shared step, not just the rendered one.
        second.find("Back").click()
        assertEquals(1, step.step)
        // Setting the step directly and rendering again shows step 3 without going through step
        // 2's Next.
        step.step = 3
        assertEquals(listOf("TextField[enabled]: Microchip number value=", "TextField[enabled]: Passport number value=",
            "TextField[enabled]: Insurance value=", "OutlinedButton[enabled]: Back"), tree.render().toString().lines().subList(3, 7))
        tree.render().find("Next").click()
        // An error set before rendering appears above the buttons on the last step, where Next
        // becomes Create.
        error.value = "Name taken"
        assertEquals("Text: Step 4 of 4\nProgress: value=1.0\nText: Add pet\nTextField[enabled]: Vet value=\n" +
            "TextField[enabled]: Vet's phone value=\nTextField[enabled]: Food value=\nTextField[enabled]: value=\n  Text: Notes\n" +
            "  Text: Anything a carer should know\nText: Name taken\nOutlinedButton[enabled]: Back\nButton[enabled]: Create\n",
            tree.render().toString())
        // Editing an existing pet labels the last button Save instead of Create.
        assertEquals("Button[enabled]: Save", form(pet(1, "Rex")).toString().lines().dropLast(1).last())
    }

    @Test
    fun typingAndPressingSetTheFieldStatesWithTheBirthdayAsIsoText() {
        val tree = form()
        // Fields are found by their label, and typing writes straight into the matching
        // StateValue.
        tree.find("Name").type("Tom")
        tree.find("Cat").click()
        step.step = 2
        var second = tree.render()
        second.find("Breed").type("Tabby")
        second.find("Male").click()
        // The neutered switch has no text, so it is found by kind.
        second.root.all().single { it.kind == "Switch" }.click()
        assertEquals(listOf("Tom", "cat", "Tabby", "male", true), listOf(texts[0].value, species.value, texts[1].value, sex.value, neutered.value))
        second.find("Birthday: Clear date").click()
        // The birthday dialog opens on today; OK stores the picked day as ISO text in the birthday
        // field.
        second.render().find("${LocalDate.now()}").type("2019-07-14")
        second.render().find("OK").click()
        assertEquals("2019-07-14", texts[2].value)
        second = tree.render()
        // With a birthday set, the button no longer reads "Clear date", so the first outlined
        // button is used to reopen it.
        assertNull(second.find("Birthday: Clear date"))
        second.root.all().first { it.kind == "OutlinedButton" }.click()
        second.render().find("Clear date").click()
        // Clear date empties the field rather than setting it to null.
        assertEquals("", texts[2].value)
    }

    @Test
    fun lastStepSavesANewPetLocallyOrThroughTheBackendAndChangesAnEditedOne() {
        step.step = 4
        // Food is a single space, which the saved form treats as absent.
        listOf(0 to "Tom", 2 to "2020-05-01", 6 to "Dr Who", 8 to " ").forEach { (i, value) -> texts[i].value = value }
        species.value = "cat"
        error.value = "Name taken"
        runBlocking {
            val tree = form(scope = coroutineContext)
            tree.find("Create").click()
            // The click disables Create and clears the error before the launched save runs,
            // because runBlocking runs its child only once this block returns.
            assertEquals(listOf("Button[disabled]: Create", null), listOf(tree.render().toString().lines().dropLast(1).last(), error.value))
        }
        val tom = PetForm("Tom", "cat", null, "unknown", false, LocalDate.of(2020, 5, 1), null, null, null, "Dr Who", null, null, null)
        // With no server configured, the pet is stored locally with id 1.
        assertEquals(listOf(PetData.readPet(tom.toJson().put("id", 1))), repository.store.household.pets)
        assertEquals(listOf(false, 1), listOf(saving.value, saved.single()))
        // The server starts with Rex as pet 1.
        val server = BackendServer(0, "secret", PetData.toJson(Household(3, listOf(pet(1, "Rex")))))
        app.getSharedPreferences("settings", 0).edit().putString("server", server.address).putString("account", "ann")
            .putString("token", "secret").commit()
        runBlocking { repository.syncState() }
        // Create now goes through the server, which gives the new pet id 2.
        runBlocking { form(scope = coroutineContext).find("Create").click() }
        texts[1].value = "Tabby"
        // Saving over pet 1 sends every form field, so the server's Rex takes Tom's values with
        // breed Tabby.
        runBlocking { form(pet(1, "Rex"), coroutineContext).find("Save").click() }
        server.stop()
        val pets = PetData.readHousehold(server.household).pets
        assertEquals(listOf(1, 2, null), saved)
        assertEquals(listOf(PetData.readPet(tom.copy(breed = "Tabby").toJson().put("id", 1)), PetData.readPet(tom.toJson().put("id", 2))),
            pets)
        // After the server calls, the published household matches the server's copy.
        assertEquals(pets, (repository.store.published.value as Household).pets)
    }
}
