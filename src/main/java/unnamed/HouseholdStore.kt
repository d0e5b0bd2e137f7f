/*
 * Keeps the household in memory and exposes it, along with the sync flags, as observable state
 * values. The household is seeded at construction from the data file, or is an empty household
 * with user 0. publish changes only what observers see and touches neither the household field nor
 * the files. load and save move a household between a file and JSON through PetData.
 */
package unnamed

import org.json.JSONObject
import java.io.File

/**
 * The household on this device: the local data file, the cache of the server's state, and the
 * household that the app shows (published) with the sync states.
 */
class HouseholdStore(@JvmField val dataFile: File, @JvmField val cacheFile: File) {
    /**
     * Read once, when the store is built. A missing or unreadable file gives userId 0 and no pets.
     */
    var household: Household = load(dataFile) ?: Household(0, emptyList())

    /**
     * Starts equal to household, but publish updates only this value.
     */
    @JvmField val published = StateValue(household)
    @JvmField val isOnline = StateValue(false)
    @JvmField val isSyncing = StateValue(false)
    @JvmField val lastSync = StateValue(null)

    fun publish(household: Household) {
        published.value = household
    }

    /** Server state is loaded while the store is online; until then changes go to the data file. */
    fun isLoaded() = isOnline.value == true

    companion object {
        /** The household saved in the file, or null when there is none or it can't be read. */
        @JvmStatic
        fun load(file: File): Household? =
            runCatching { PetData.readHousehold(JSONObject(file.readText())) }.getOrNull()

        @JvmStatic
        fun save(file: File, household: Household) {
            // The whole file is replaced in one write, and a write failure is thrown to the
            // caller.
            file.writeText(PetData.toJson(household).toString())
        }
    }
}
