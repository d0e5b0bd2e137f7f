/*
 * Syncs a household between an API client and a HouseholdStore, and sends pet changes either to
 * the server or, when the store reports nothing loaded, straight into local data. syncState sets
 * the published online, syncing and last-sync state and manages the cache file. request and
 * uploadPhoto call syncState again after a successful server answer so the store reflects the
 * change. Local-only writes go to dataFile, while server snapshots go to cacheFile.
 */
package unnamed

import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.FileOutputStream
import java.time.Instant
import java.util.UUID

class PetRepository(
    val api: ApiClient,
    val store: HouseholdStore,
    val io: PathBuilder,
) {
    suspend fun syncState() {
        // A missing account or token is handled like a sign-out: the flags reset, the current
        // household is republished and the cache file is removed.
        if (api.account() == null || api.token() == null) {
            store.isOnline.value = false
            store.isSyncing.value = false
            store.lastSync.value = null
            store.publish(store.household)
            store.cacheFile.delete()
        } else {
            val cacheFile = store.cacheFile
            // The cache file is read only when the store reports nothing loaded, which gives a
            // quick start whose lastSync is the file's modification time.
            if (!store.isLoaded()) {
                val household = HouseholdStore.load(cacheFile)
                if (household != null) {
                    store.publish(household)
                    store.isOnline.value = true
                    store.lastSync.value = Instant.ofEpochMilli(cacheFile.lastModified())
                }
            }

            val response = api.send("GET", "/app/state", null)
            val body = response.body
            // Only a 200 whose body has format equal to 1 is accepted; optInt returns 0 for a
            // missing field, so such a body falls to the else branch.
            if (response.code == 200 && body != null && body.optInt("format") == 1) {
                val household = PetData.readHousehold(body)
                store.publish(household)
                store.isOnline.value = true
                store.isSyncing.value = false
                store.lastSync.value = Instant.now()
                HouseholdStore.save(store.cacheFile, household)
            } else {
                // A 401 clears the session state as above, and code 0, which request treats as
                // offline, only sets isSyncing; other codes leave the state unchanged.
                if (response.code == 401) {
                    store.isOnline.value = false
                    store.isSyncing.value = false
                    store.lastSync.value = null
                    store.publish(store.household)
                    store.cacheFile.delete()
                } else if (response.code == 0) {
                    store.isSyncing.value = true
                }
            }
        }
    }

    suspend fun removeMember(pet: Int, member: Int): ApiResult =
        request("DELETE", "/pets/$pet/members/$member", null, null)

    suspend fun request(
        method: String,
        path: String,
        body: JSONObject?,
        target: ((Household) -> Household)?,
    ): ApiResult {
        // Without a loaded server state, changes are applied to the local data file
        if (!store.isLoaded()) {
            if (target == null) {
                return ApiResult(false, requiresOnline = true)
            }
            // The target function rebuilds the household, and its result replaces the stored one
            // before it is published and saved.
            store.household = target(store.household)
            store.publish(store.household)
            HouseholdStore.save(store.dataFile, store.household)
            return ApiResult(true)
        }

        val response = api.send(method, path, body)
        return when {
            // Any 2xx triggers a full resync; the id is kept only when positive, so the 0 that
            // optInt gives for a missing field becomes null.
            response.code in 200 until 300 -> {
                syncState()
                ApiResult(
                    true,
                    id = response.body?.optInt("id")?.takeIf { it > 0 },
                    body = response.body,
                )
            }
            response.code == 0 -> ApiResult(false, offline = true)
            else -> {
                // Failures other than offline also resync, so a 401 here clears the session; a
                // blank or missing error string becomes null.
                syncState()
                ApiResult(
                    false,
                    response.body?.optString("error")?.takeIf { it.isNotBlank() },
                )
            }
        }
    }

    suspend fun uploadPhoto(pet: Int, photo: PhotoData): ApiResult {
        if (!store.isLoaded()) {
            io.dir.mkdirs()
            FileOutputStream(io.file(pet, false)).use { it.write(photo.full) }
            FileOutputStream(io.file(pet, true)).use { it.write(photo.thumb) }
            // Seconds since the epoch, for example 1700000000123 ms becomes 1700000000.
            val updated = System.currentTimeMillis() / 1000
            store.household = PetData.updatePet(
                store.household,
                pet,
                PhotoTimeUpdate(updated, 26),
            )
            store.publish(store.household)
            HouseholdStore.save(store.dataFile, store.household)
            return ApiResult(true)
        }

        // A random UUID without dashes makes it unlikely that the boundary appears inside the
        // image bytes.
        val boundary = "acmeapps" + UUID.randomUUID().toString().replace("-", "")
        val path = "/pets/$pet/photo"
        val output = ByteArrayOutputStream()
        MultipartWriter.part(output, boundary, "photo", photo.full)
        MultipartWriter.part(output, boundary, "thumb", photo.thumb)
        output.write("--$boundary--\r\n".toByteArray())
        val bytes = output.toByteArray()

        val response = api.sendBytes("PUT", path, bytes, "multipart/form-data; boundary=$boundary")
        return when {
            response.code in 200 until 300 -> {
                syncState()
                ApiResult(true)
            }
            response.code == 0 -> ApiResult(false, offline = true)
            else -> ApiResult(
                false,
                response.body?.optString("error")?.takeIf { it.isNotBlank() },
            )
        }
    }
}
