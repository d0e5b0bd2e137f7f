/*
 * Holds a callback and two household-side actions. DeleteResultMapper returns a household with one
 * entry of one pet removed, ready for a local update. ItemActionCoroutine stores an item, then its
 * handler's result, into two shared state values.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** Runs after a care or rota task was deleted. */
fun interface DoneListener {
    fun onDone()
}

/** The local update of a deleted entry of a pet: 0 a weight entry, 1 a care task, 2 a rota task. */
class DeleteResultMapper(private val petId: Int, private val entryId: Int, private val kind: Byte) : (Household) -> Household {
    /**
     * Entries are filtered by id, so an entryId that is not present leaves the list unchanged.
     * kind picks the list: 0 weights, 1 care, and 2 or any other value the rota.
     */
    override fun invoke(household: Household): Household = PetData.updatePet(household, petId) { pet: Pet ->
        when (kind.toInt()) {
            0 -> pet.copy(weights = pet.weights.filter { it.id != entryId })
            1 -> pet.copy(care = pet.care.filter { it.id != entryId })
            else -> pet.copy(rota = pet.rota.filter { it.id != entryId })
        }
    }
}

/**
 * The action launched for one element of an event channel (case 1): the element becomes current,
 * the handler runs, and what it gives is kept as the result.
 */
class ItemActionCoroutine(
    private val item: Any?,
    private val handler: Function0<Any?>?,
    private val current: StateValue?,
    private val result: StateValue?,
    completion: Any?,
    case: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // current is set before the handler runs, so the handler can read it. A null state or
        // handler throws NullPointerException.
        current!!.value = item
        result!!.value = handler!!()
    }
}
