/*
 * Stand-in for the device that hosts the app: Robolectric starts PetsApplication from the manifest,
 * the settings that sign-in would write are taken from system properties (pets.server, pets.account,
 * pets.token), and the app's own view model syncs and prints the household that it then shows.
 *
 * Run: mvn test -Dtest=AppHost -Dpets.server=http://127.0.0.1:8080 -Dpets.account=ann -Dpets.token=secret
 */
package unnamed

import com.devquake.pets.PetsApplication
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppHost {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication() as PetsApplication
        val settings = app.getSharedPreferences("settings", 0).edit()
        for (key in listOf("server", "account", "token")) System.getProperty("pets.$key")?.let { settings.putString(key, it) }
        settings.commit()
        val repository = app.viewModel().repository
        runBlocking { repository.syncState() }
        println("online: ${repository.store.isOnline.value}, last sync: ${repository.store.lastSync.value}")
        println(PetData.toJson(repository.store.published.value as Household).toString(2))
    }
}
