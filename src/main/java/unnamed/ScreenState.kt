/*
 * Holds the state that composition locals share across screens. It reads the signed-in account
 * through the application's repository. BannerState styles detail rows and keeps one message at a
 * time, which ActionRow.showBanner draws. SaveMessenger turns a change's ApiResult into a single
 * message for a MessageHost such as BannerState. SyncStatus exposes the store's sync flag and last
 * sync time to the offline indicator.
 */
package unnamed

import android.content.Context
import com.devquake.pets.PetsApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The composition local of the account state. */
object AuthLocal {
    @JvmField
    val current = LocalKey("Account")
}

/** The account state: the signed-in account, from the "account" setting that sign-in writes. */
class AuthState(private val context: Context) {
    /**
     * Returns null when the api reports no account. The application context must be the
     * PetsApplication, or the cast throws.
     */
    fun currentAccount() = (context.applicationContext as PetsApplication).viewModel().repository.api.account()?.let(::Account)
}

class Account(private val name: String) {
    fun name() = name
}

/** The composition local of the detail rows' style and banner (BannerState). */
object ActionRow {
    /**
     * The value provided under this key must be a BannerState, since showBanner casts it; when
     * that state has no banner, nothing is drawn.
     */
    @JvmField
    val current = LocalKey("Banner")

    /** The current banner, when it has a message. */
    @JvmStatic
    fun showBanner(changed: Int, composer: Composer) {
        (composer.consume(current) as BannerState).banner?.let { Banners.show(it, composer, 0) }
    }
}

/** Shows a message to the user. */
fun interface MessageHost {
    fun show(message: String)
}

/**
 * The style of detail rows' values and the banner after their content (DetailStyle is this class
 * under another name). A message shown here replaces the last; banner is its content.
 */
class BannerState(@JvmField val primaryStyle: TextStyleSpec) : MessageHost {
    @JvmField
    var message: String? = null

    @JvmField
    var banner: ((Composer, Int) -> Unit)? = null

    override fun show(message: String) {
        this.message = message
        // Message and banner are replaced together, so a later show overwrites the earlier banner.
        banner = TextContent(message, 1)
    }
}

object Banners {
    /** A surface the width of the screen in the primary colour, with the banner's content. */
    @JvmStatic
    fun show(banner: ((Composer, Int) -> Any?)?, composer: Composer, changed: Int) = Surfaces.surface(
        SizeModifiers.fillWidth, null, (composer.consume(PaletteLocal.LOCAL) as Palette).primary, 0L, 0f, 0f,
        banner ?: { _, _ -> }, composer, 0, 0,
    )
}

/**
 * Reports a change's result through its host, on its scope: the message on success; otherwise the
 * result's error text, else the network message when offline, the sign-in message when the change
 * needs the server, else the default error. A success without a message shows nothing.
 */
class SaveMessenger(private val host: MessageHost, private val scope: CoroutineScope, private val messages: SaveAction) : PhotoCallback {
    override fun show(result: ApiResult?, message: String?) {
        // The branches are tried in order, so a failed result that is offline and also needs the
        // server shows the network message. The result must not be null.
        val text = when {
            // A success with a null message returns here, before anything is launched.
            result!!.ok -> message ?: return
            result.error != null -> result.error
            result.offline -> messages.networkError
            result.requiresOnline -> messages.signInMessage
            else -> messages.defaultError
        }
        scope.launch { host.show(text) }
    }
}

/**
 * The sync state that OfflineStatus shows: offline while the store's last sync got no reply
 * (isSyncing), and when it last synced.
 */
class SyncStatus(store: HouseholdStore) {
    @JvmField
    val offline = DerivedStates.derive { store.isSyncing.value == true }

    @JvmField
    val lastSynced: ReadableState = store.lastSync
}

/** How soon a care task is due; dueStatusColor picks its colour by this order. */
enum class DueStatus { None, Overdue, Today, Soon, Later }
