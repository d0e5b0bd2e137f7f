/*
 * Provides the pet form screen's pieces: its text field, fixed contents, setters, step control,
 * chips, header and main button. They share the screen's MutableValue fields: setters and chips
 * write them, the header reads name and species, and SaveFormAction reads them all into a PetForm.
 * A shared StepState counts the steps 1 to 4; StepAction's back and SaveFormAction's next both
 * change it in place.
 */
package unnamed

import android.content.Context
import com.devquake.pets.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.time.LocalDate

/** The form's text field: an outlined field across the width with its label; keyboard type 4 is a phone number's. */
object FormFields {
    /**
     * The label resource is resolved inside the label's own composition, and the field always
     * fills the width.
     */
    @JvmStatic
    fun textField(value: String, onChange: (Any?) -> Any?, label: Int, keyboardType: Int, composer: Composer, changed: Int, defaults: Int) =
        UiHelpers.outlinedTextField(
            value, onChange, SizeModifiers.fillWidth, true, null, { c: Composer, _: Int -> text(Strings.get(label, c), c) }, null,
            false, null, null, keyboardType, true, 1, 1, null, null, composer, 0, 0, 0,
        )
}

/** The form's fixed contents: the back button's label, and the notes field's label and placeholder (ComposeBlock cases 12 and 13). */
@Suppress("UNCHECKED_CAST")
object ComposableSingletons {
    /**
     * The back button's label resolves R.string.dq_back on every call.
     */
    @JvmField
    val backContent = ButtonLabel(R.string.dq_back)

    @JvmField
    val labelContent = ComposeBlock(12) as (Composer, Int) -> Any?

    @JvmField
    val placeholderContent = ComposeBlock(13) as (Composer, Int) -> Any?
}

/** A field's setter: the typed text, the neutered flag, or (case 14) the picked birthday as ISO text, "" when cleared. */
class StateSetter(private val state: MutableValue, private val selector: Byte) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // For case 14 a picked date is stored as its toString text, and null is stored as an empty
        // text, which SaveFormAction's blank check turns back into no birthday. Other cases store
        // the value unchanged, for example a Boolean for neutered.
        state.value = if (selector.toInt() == 14) value?.toString() ?: "" else value
        return Unit
    }
}

/** The form's progress (case 0: the share of its 4 steps reached) and its back button (case 1: the step before). */
class StepAction(private val step: StepState, private val selector: Byte) : () -> Any? {
    override fun invoke(): Any? {
        // Case 0 returns the share reached, so step 3 gives 0.75; any other selector moves back
        // one step.
        if (selector.toInt() == 0) return step.step / 4f
        step.step--
        return Unit
    }
}

/** The form's chips, species (case 1) or sex (case 2): pressing one puts its key in the state. */
class ChipGroupContent(private val state: MutableValue, private val selector: Byte) : ComposeContent {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // Species chips use PetData.species keys with their display labels. Sex chips map male and
        // female to their strings and any other option to unknown.
        val options = if (selector.toInt() == 1) PetData.species.map { it.key to PetDisplayKt.speciesLabel(it.key) } else PetData.sexOptions.map {
            it to when (it) {
                "male" -> R.string.sex_male
                "female" -> R.string.sex_female
                else -> R.string.sex_unknown
            }
        }
        for ((key, label) in options) {
            // A chip shows as selected when its key equals the state, and pressing it stores that
            // key, so one key is selected at a time.
            Chips.filterChip(state.value == key, { state.value = key }, { c, _ -> text(Strings.get(label, c), c) }, null, false, null, null,
                null, null, composer as Composer, 0)
        }
        return Unit
    }
}

/** The form's header (case 5): the pet's picture with the name and species as they stand in the form. */
class HeaderContent(
    private val pet: Pet?,
    private val photo: MutableValue,
    private val name: MutableValue,
    private val species: MutableValue,
    private val selector: Byte,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Without a pet, one is read from JSON with id 0 and an empty name and takes readPet's
        // defaults. The name and species typed so far replace the pet's own, so the header follows
        // the form as it is filled in.
        val shown = (pet ?: PetData.readPet(JSONObject().put("id", 0).put("name", "")))
            .copy(name = name.value as String, species = species.value as String)
        PetDisplayKt.PetImage(shown, 64f, true, composer, 0, 0)
    }
}

/** The header's trailing part (case 11): the default name of the pet, as a title. */
class HeaderTrailing(private val error: MutableValue, private val defaultName: String, private val photo: MutableValue, private val selector: Byte) :
    (Composer, Int) -> Unit {
    /**
     * Only defaultName is shown; the error and photo states are not read here.
     */
    override fun invoke(composer: Composer, changed: Int) = text(defaultName, composer, (composer.consume(TypeScaleLocal.LOCAL) as TypeScale).title)
}

/**
 * The form's main button: the next step, and on the last one (4) the save. The save clears the
 * error, marks the form saving and runs SavePetAction in the screen's scope with the view model's
 * repository and the form built from the fields; blank texts and birthday are left out, as PetData
 * reads them. SavePetAction clears saving and reports its outcome.
 */
class SaveFormAction(
    private val formId: String,
    private val error: MutableValue,
    private val name: MutableValue,
    private val step: StepState,
    private val scope: CoroutineScope,
    private val species: MutableValue,
    private val breed: MutableValue,
    private val sex: MutableValue,
    private val neutered: MutableValue,
    private val birthday: MutableValue,
    private val chip: MutableValue,
    private val passport: MutableValue,
    private val insurance: MutableValue,
    private val vet: MutableValue,
    private val vetPhone: MutableValue,
    private val food: MutableValue,
    private val notes: MutableValue,
    private val saving: MutableValue,
    private val pet: Pet?,
    private val viewModel: PetViewModel,
    private val context: Context,
    private val messages: SaveAction,
    private val onSaved: (Any?) -> Any?,
    private val photo: MutableValue,
) : () -> Any? {
    override fun invoke(): Any? {
        // Steps 1 to 3 only advance; the save starts on step 4 or later.
        if (step.step < 4) {
            step.step++
            return Unit
        }
        // The casts expect text states for name, species, sex and the optional texts, and a
        // Boolean for neutered. The birthday text must be ISO, as StateSetter writes it, or parse
        // throws before the save starts.
        val form = PetForm(
            name.value as String, species.value as String, text(breed), sex.value as String, neutered.value as Boolean,
            text(birthday)?.let(LocalDate::parse), text(chip), text(passport), text(insurance), text(vet), text(vetPhone), text(food),
            text(notes),
        )
        // Clearing the error and setting saving before the launch makes the screen show saving at
        // once, with no old error left.
        error.value = null
        saving.value = true
        // The launch returns at once, and the save runs in the screen's scope.
        scope.launch {
            // The casts require photo, saving and error to be StateValue instances.
            SavePetAction(pet, viewModel.repository, form, context, messages, { onSaved(it) }, photo as StateValue, saving as StateValue,
                error as StateValue).invoke()
        }
        return Unit
    }

    /**
     * A blank text such as "  " gives null, so an empty field saves as no value.
     */
    private fun text(state: MutableValue) = (state.value as String).ifBlank { null }
}
