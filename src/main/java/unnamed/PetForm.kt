/*
 * Defines the saved shape of the pet form and the two local household updates built from it.
 * PetFormUpdate replaces an existing pet's form fields and keeps its id, role, members and
 * records. HouseholdUpdate adds a new pet by passing the form through the JSON that
 * PetData.readPet reads, so the fields outside the form get readPet's values.
 */
package unnamed

import org.json.JSONObject
import java.time.LocalDate

/** The pet form's fields, as they are saved. */
data class PetForm(
    @JvmField val name: String,
    @JvmField val species: String,
    @JvmField val breed: String?,
    @JvmField val sex: String,
    @JvmField val neutered: Boolean,
    @JvmField val birthday: LocalDate?,
    @JvmField val chip: String?,
    @JvmField val passport: String?,
    @JvmField val insurance: String?,
    @JvmField val vet: String?,
    @JvmField val vetPhone: String?,
    @JvmField val food: String?,
    @JvmField val notes: String?,
) {
    /** The fields under the keys that PetData reads; a missing value is an explicit null. */
    fun toJson(): JSONObject = JSONObject().put("name", name).put("species", species)
        .put("breed", PetData.toJsonValue(breed)).put("sex", sex).put("neutered", neutered)
        .put("birthday", PetData.toJsonValue(birthday?.toString())).put("chip", PetData.toJsonValue(chip))
        .put("passport", PetData.toJsonValue(passport)).put("insurance", PetData.toJsonValue(insurance))
        .put("vet", PetData.toJsonValue(vet)).put("vetPhone", PetData.toJsonValue(vetPhone))
        .put("food", PetData.toJsonValue(food)).put("notes", PetData.toJsonValue(notes))
}

/** The local update of an edited pet (case 1): the form's fields replace the pet's. */
class PetFormUpdate(private val case: Int, private val petId: Int, private val form: PetForm) : (Household) -> Household {
    /**
     * Fields outside the form, such as photo, role, care and rota, come through unchanged.
     */
    override fun invoke(household: Household): Household = PetData.updatePet(household, petId) { pet: Pet ->
        pet.copy(
            name = form.name, species = form.species, breed = form.breed, sex = form.sex, neutered = form.neutered,
            birthday = form.birthday, chip = form.chip, passport = form.passport, insurance = form.insurance,
            vet = form.vet, vetPhone = form.vetPhone, food = form.food, notes = form.notes,
        )
    }
}

/**
 * The local add of a new pet (case 28): it takes the household's next id, which holder keeps, and
 * the defaults that PetData.readPet gives what the form does not set.
 */
class HouseholdUpdate(private val form: PetForm, private val holder: PetHolder, private val case: Int) :
    (Household) -> Household {
    override fun invoke(household: Household): Household {
        // The id comes from PetData.nextId for the household passed in.
        val id = PetData.nextId(household)
        // holder is written before the pet is added, so the caller can read the new id once the
        // update has run; running the update again overwrites it with the next id.
        holder.id = id
        // The id is put into the form's JSON, so readPet gives the pet that id; the household's
        // userId is kept.
        return Household.withPets(household, household.pets + PetData.readPet(form.toJson().put("id", id)))
    }
}

/** Keeps the id of a pet added locally. */
class PetHolder {
    /**
     * Null until a HouseholdUpdate has run.
     */
    @JvmField var id: Int? = null
}
