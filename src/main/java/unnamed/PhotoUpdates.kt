/*
 * Holds the small functions that a photo change applies. One stamps a new photo version on a pet;
 * the other deletes a pet's photo files and clears its version.
 */
package unnamed

/** Sets a pet's photo version (case 26). */
class PhotoTimeUpdate(private val version: Long, private val case: Int) : (Pet) -> Pet {
    override fun invoke(pet: Pet) = pet.copy(photo = version)
}

/** Reports a change's result with the message to show on success. */
interface PhotoCallback {
    fun show(result: ApiResult?, message: String?)
}

/** The local removal of a pet's photo (case 0): its files go and the pet has no photo version. */
class PhotoRemoval(private val repository: PetRepository, private val petId: Int, private val case: Int) :
    (Household) -> Household {
    override fun invoke(household: Household): Household {
        // Both the full file and the thumbnail are deleted before the household is rewritten, even
        // if the pet is not in it.
        repository.io.file(petId, false).delete()
        repository.io.file(petId, true).delete()
        return PetData.updatePet(household, petId) { pet: Pet -> pet.copy(photo = null) }
    }
}
