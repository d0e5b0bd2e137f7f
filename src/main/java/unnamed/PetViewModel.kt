package unnamed

/** What the screens share: the repository of the household's pets. */
class PetViewModel(@JvmField val repository: PetRepository)

/** The messages of a save: updated, failed, no network, and sign in to share. */
class SaveAction(
    @JvmField val updatedMessage: String,
    @JvmField val defaultError: String,
    @JvmField val networkError: String,
    @JvmField val signInMessage: String,
)
