/*
 * Saves a pet form: an existing pet is patched, and a new pet is posted or, when nothing is
 * loaded, added locally. An optional photo is then uploaded, and the UI state is updated. The save
 * outcome goes either to errorState or to a toast and onSaved, while a failed photo upload only
 * shows a toast.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import com.devquake.pets.R

class SavePetAction(
    private val pet: Pet?,
    private val repository: PetRepository,
    private val form: PetForm,
    private val context: Context,
    private val messages: SaveAction,
    private val onSaved: (Int?) -> Unit,
    private val photoState: StateValue,
    private val savingState: StateValue,
    private val errorState: StateValue,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val result = if (pet != null) {
            repository.request(
                "PATCH",
                "/pets/" + pet.id,
                form.toJson(),
                PetFormUpdate(1, pet.id, form),
            )
        } else if (!repository.store.isLoaded()) {
            // No server state: add the pet to the local data and keep its new id
            val store = repository.store
            val holder = PetHolder()
            // holder.id after this update becomes the result id, which the photo upload below
            // uses.
            store.household = HouseholdUpdate(form, holder, 28).invoke(store.household)
            store.publish(store.household)
            HouseholdStore.save(store.dataFile, store.household)
            ApiResult(true, id = holder.id)
        } else {
            repository.request("POST", "/pets", form.toJson(), null)
        }

        // For a new pet, the id comes from the server response or the local holder and may be
        // null, which skips the upload.
        val id = if (pet == null) result.id else pet.id
        val photo = photoState.value as PhotoData?
        if (result.ok && photo != null && id != null) {
            val upload = repository.uploadPhoto(id, photo)
            if (!upload.ok) {
                // A server error text takes priority; otherwise the offline flag selects the
                // network message.
                val message = upload.error
                    ?: if (upload.offline) messages.networkError else messages.defaultError
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            }
        }

        // Saving is cleared before either outcome is reported.
        savingState.value = false
        if (result.ok) {
            val createdMessage = if (pet == null) {
                context.getString(R.string.pet_created, form.name)
            } else {
                messages.updatedMessage
            }
            Toast.makeText(context, createdMessage, Toast.LENGTH_SHORT).show()
            // onSaved gets the new id only when a pet is created; updates pass null.
            onSaved.invoke(if (pet == null) result.id else null)
        } else {
            val message = if (result.offline) messages.networkError else result.error ?: messages.defaultError
            errorState.value = message
        }
    }
}
