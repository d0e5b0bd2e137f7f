/*
 * A suspend callback that, depending on kind, deletes either the pet's photo or its invite through
 * the repository, then passes the ApiResult and a matching message string to the callback.
 */
package unnamed

import android.content.Context
import com.devquake.pets.R

class RemovePhotoAction(
    private val callback: PhotoCallback,
    private val repository: PetRepository,
    private val pet: Pet,
    private val context: Context,
    private val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val id = pet.id
        if (kind == 0) {
            callback.show(
                repository.request(
                    "DELETE",
                    "/pets/$id/photo",
                    null,
                    PhotoRemoval(repository, id, 0),
                ),
                context.getString(R.string.photo_removed),
            )
        } else {
            // No local transform is passed, so when the store has nothing loaded this returns
            // requiresOnline instead of changing local data.
            callback.show(
                repository.request(
                    "DELETE",
                    "/pets/$id/invite",
                    null,
                    null,
                ),
                context.getString(R.string.revoked),
            )
        }
    }
}
